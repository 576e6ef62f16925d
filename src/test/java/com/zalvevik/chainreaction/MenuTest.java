/*
 * Taps the main menu's boxes and checks what each one stores or opens: the player-count tiles,
 * settings, help, share and the exit dialog, and that taps outside every box do nothing.
 */
package com.zalvevik.chainreaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Process;
import android.view.ViewGroup;

import com.zalvevik.chainreaction.common.Methods;
import com.zalvevik.framework.Input.TouchEvent;
import com.zalvevik.framework.implementation.AndroidGame;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

public class MenuTest extends GameTest {
	@Test
	public void playerTilesStoreTheCountForTheNextGame() {
		// The tile at y=530 stores five players, and the next game seats five.
		tap(238, 530);
		assertEquals(5, AndroidGame.prefs.getInt("players", 0));
		tap(240, 280);
		assertEquals(5, GameScreen.players.size());
		game.onBackPressed();
		tap(240, 480);
		// The tile at y=460 stores one player, which brings in the CPU as the second.
		tap(238, 460);
		assertEquals(1, AndroidGame.prefs.getInt("players", 0));
		tap(240, 280);
		assertTrue(GameScreen.cpuEnabled);
		assertEquals(2, GameScreen.players.size());
	}

	@Test
	public void settingsAreStoredAndReadWhereTheyAct() throws Exception {
		tap(445, 35);
		assertTrue(MainMenuScreen.settings_clicked);
		int played = playedSounds();
		// Turning sound off still plays this tap's click, but no later tap makes a sound.
		tap(130, 230);
		assertEquals(played + 1, playedSounds());
		assertFalse(AndroidGame.prefs.getBoolean("sound", true));
		// These two toggles and the tile at (308,410) leave music on, bomb off and background 3.
		tap(270, 230);
		tap(390, 230);
		tap(308, 410);
		assertEquals(played + 1, playedSounds());
		assertTrue(AndroidGame.prefs.getBoolean("music", false));
		assertFalse(AndroidGame.prefs.getBoolean("bomb", true));
		assertEquals(3, AndroidGame.prefs.getInt("background", 0));
		// The point (435,110) closes this panel, and closes help in the next test too.
		tap(435, 110);
		assertFalse(MainMenuScreen.settings_clicked);
		tap(240, 280);
		GameScreen screen = (GameScreen) game.getCurrentScreen();
		// Background 3 shows as white on the game screen.
		assertEquals(Color.WHITE, screen.backgroundColor);
		assertTrue(Assets.theme.isPlaying());
		moves(0, 0, 5, 8);
		// With bomb off, a corner explosion shows no blast.
		tap(40, 40);
		assertFalse(GameScreen.cell[0][0].blast_visible);
	}

	@Test
	public void helpShowsTheRulesUntilItsCloseIcon() {
		tap(375, 35);
		assertTrue(MainMenuScreen.help_clicked);
		// The play button does nothing while help is open.
		tap(240, 280);
		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
		tap(435, 110);
		assertFalse(MainMenuScreen.help_clicked);
	}

	@Test
	public void shareOpensAChooserForPlainText() {
		tap(305, 35);
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
	}

	@Test
	public void backOnTheMenuAsksToExit() {
		game.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		// Button 3 of the exit dialog only closes it.
		buttons.getChildAt(3).performClick();
		assertFalse(dialog.isShowing());
		game.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		// Button 2 opens the game's store page.
		buttons.getChildAt(2).performClick();
		assertEquals("market://details?id=com.zalvevik.chainreaction",
				shadowOf(game).getNextStartedActivity().getDataString());
		game.onBackPressed();
		buttons = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		// Button 1 ends the process.
		buttons.getChildAt(1).performClick();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void aTouchOutsideEveryBoxChangesNothing() {
		tap(240, 720);
		tap(29, 530);
		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
		assertFalse(MainMenuScreen.settings_clicked || MainMenuScreen.help_clicked || MainMenuScreen.multiGulel_clicked);
		// No player count was stored; -1 is only the default passed to getInt.
		assertEquals(-1, AndroidGame.prefs.getInt("players", -1));
		TouchEvent event = new TouchEvent();
		event.x = 340;
		event.y = 231;
		// x=340 itself is outside, because the left edge is strict.
		assertFalse(Methods.inBounds(event, 340, 230, 120, 40));
		event.x = 458;
		assertTrue(Methods.inBounds(event, 340, 230, 120, 40));
		// The right limit is x+width-1, so 459 falls outside the box.
		event.x = 459;
		assertFalse(Methods.inBounds(event, 340, 230, 120, 40));
		event.x = 341;
		// In the same way, y+height-1 = 269 falls outside.
		event.y = 269;
		assertFalse(Methods.inBounds(event, 340, 230, 120, 40));
	}
}
