/*
 * Checks the outside services the game wires in: Facebook login feeding the scoreboard id,
 * interstitial ads around local and online games, the analytics tracker, SkeletonTurn's persisted
 * form, and the social menu's intents and dialog. The login and ad classes used here answer at
 * once, so login succeeds synchronously and an ad request only ever reports loading.
 */
package com.zalvevik.chainreaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.zalvevik.framework.implementation.AndroidGame;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

public class ServicesTest extends GameTest {
	@Test
	public void facebookLoginSetsTheIdThatTheScoreboardStores() {
		// The LoginManager used here reports success synchronously, so no frames are needed
		// between login and the check.
		MainMenuScreen.statusbar.login();
		assertEquals(LoginManager.USER_ID, SampleGame.fbid);
		MainMenuScreen.showfleader();
		assertEquals(LoginManager.USER_ID, AndroidGame.prefs.getString("fbid", ""));
		assertEquals("com.zalvevik.chainreaction.SCOREBOARD", shadowOf(game).getNextStartedActivity().getAction());
	}

	@Test
	public void aNewLocalGameLoadsAnInterstitialButAnOnlineOneDoesNot() {
		tap(240, 355);
		tap(240, 280);
		tap(240, 280);
		assertTrue(game.mMultiplayer);
		game.onBackPressed();
		tap(240, 480);
		// The ad object here stays loading once asked, so isLoading records whether loadAd ran;
		// leaving the online game must not have called it.
		assertFalse(game.interstitial.isLoading());
		tap(35, 35);
		tap(240, 280);
		assertTrue(game.interstitial.isLoading());
	}

	@Test
	public void theAppViewIsTrackedWhenTheActivityStarts() {
		GameApplication application = (GameApplication) game.getApplication();
		assertEquals("Chain Reaction Android",
				application.getTracker(GameApplication.TrackerName.APP_TRACKER).getScreenName());
	}

	@Test
	public void skeletonTurnRoundTripsItsData() {
		SkeletonTurn turn = new SkeletonTurn();
		turn.data = "3-5";
		turn.turnCounter = 7;
		// Worked case: data "3-5" is expected to split at the dash into i 3 and j 5, with
		// turnCounter 7 surviving the round trip.
		SkeletonTurn back = SkeletonTurn.unpersist(turn.persist());
		assertEquals(3, back.i);
		assertEquals(5, back.j);
		assertEquals(7, back.turnCounter);
		assertEquals("3-5", back.data);
		// A null array gives an empty turn with counter 0 rather than an exception.
		back = SkeletonTurn.unpersist(null);
		assertEquals(0, back.turnCounter);
		assertEquals("", back.data);
		// Without a dash the whole string is read as i, and empty data still keeps the counter.
		turn.data = "35";
		assertEquals(35, SkeletonTurn.unpersist(turn.persist()).i);
		turn.data = "";
		assertEquals(7, SkeletonTurn.unpersist(turn.persist()).turnCounter);
	}

	@Test
	public void socialMenuBoxesOpenAGameTheHomeIntentAndAShare() {
		game.setScreen(new SocialMenu(game));
		tap(400, 360);
		assertEquals("com.zalvevik.chainreaction.HOMEACTIVITY", shadowOf(game).getNextStartedActivity().getAction());
		tap(85, 440);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(game).getNextStartedActivity().getAction());
		tap(400, 250);
		assertTrue(game.getCurrentScreen() instanceof GameScreen);
		SocialMenu menu = new SocialMenu(game);
		game.setScreen(menu);
		menu.showmenu("News", "Today's paper", 0);
		ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		assertEquals("Today's paper", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
		// Back on the social menu ends the process outright instead of starting another activity.
		game.onBackPressed();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertNull(shadowOf(game).getNextStartedActivity());
	}
}
