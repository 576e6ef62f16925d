/*
 * Drives the online game through the touch screens into a Play Games room, which in these tests
 * connects at once with this device and its invited or auto-matched opponents. A test reaches a
 * room either by quickGame's taps or through online, which opens a picker whose result Robolectric
 * hands back. Peer moves and requests come in through receive, and this device's moves through
 * moves. The asserts then read static state on GameScreen, SampleGame and MainMenuScreen.
 */
package com.zalvevik.chainreaction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public class OnlineTest extends GameTest {
	/**
	 * Packs a peer message as a type byte followed by a big-endian int i*1000+j, so receive('U',
	 * 2, 2) sends 'U' and then 2002. One frame plus settle lets the game apply the message before
	 * the caller asserts.
	 */
	private void receive(char type, int i, int j) {
		game.onRealTimeMessageReceived(
				new RealTimeMessage(ByteBuffer.allocate(5).put((byte) type).putInt(i * 1000 + j).array()));
		frames(1);
		settle();
	}

	/**
	 * Reaches a room by auto-match. The first tap opens the online view, the second signs in while
	 * the main menu stays up, and the third starts the quick game.
	 */
	private void quickGame() {
		tap(240, 355);
		tap(240, 280);
		assertTrue(game.isGoogleSignedIn());
		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
		tap(240, 280);
	}

	/**
	 * Opens the online view and taps the entry at height y, which must start an activity for
	 * result with requestCode. The returned record lets the test feed that activity's result back.
	 */
	private IntentForResult online(int y, int requestCode) {
		tap(240, 355);
		tap(240, y);
		IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(requestCode, started.requestCode);
		return started;
	}

	@Test
	public void theOnlineViewAndItsBackArrow() {
		tap(240, 355);
		assertTrue(MainMenuScreen.multiGulel_clicked);
		tap(35, 35);
		assertFalse(MainMenuScreen.multiGulel_clicked);
	}

	@Test
	public void aQuickGameSeatsThisDeviceAndTradesMovesUntilGameOver() {
		quickGame();
		assertTrue(game.getCurrentScreen() instanceof GameScreen);
		assertTrue(game.mMultiplayer);
		assertEquals(2, SampleGame.totalParticipants);
		// The room lists this device first, yet the expected seats follow the participant ids in
		// alphabetical order: p_auto1 is seat 0, and this device plays second.
		assertArrayEquals(new String[] { "p_auto1", "p_me" }, game.playerNames);
		assertEquals(1, SampleGame.myTurn);
		// It is not this device's turn yet, so this move is expected to leave (0,0) empty.
		moves(0, 0);
		assertEquals(0, GameScreen.cell[0][0].totalAtoms);
		receive('U', 0, 0);
		assertEquals(Color.RED, GameScreen.cell[0][0].color);
		moves(0, 1);
		assertEquals(Color.GREEN, GameScreen.cell[0][1].color);
		assertEquals(1, game.mScore);
		receive('U', 0, 0);
		assertEquals("GameOver", GameScreen.state.name());
		assertEquals("p_auto1", game.playerNames[GameScreen.playerColors.indexOf(GameScreen.players.get(0).color)]);
		assertTrue(Games.Leaderboards.best.containsKey("YOUR_LEADERBOARD_ID"));
		tap(240, 480);
		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
		assertFalse(game.mMultiplayer);
		assertNull(game.mRoomId);
		// a CPU game after the room: this device plays player 1 alone
		tap(35, 35);
		tap(238, 460);
		tap(240, 280);
		moves(2, 4);
		assertEquals(0, GameScreen.currentPlayer);
		assertEquals(2, GameScreen.visibleCells.size());
	}

	@Test
	public void aRestartThatEveryoneAgreesToStartsANewGame() {
		quickGame();
		receive('U', 2, 2);
		receive('R', 0, 0);
		assertEquals("Restart", GameScreen.state.name());
		tap(70, 440);
		assertEquals("Running", GameScreen.state.name());
		assertTrue(GameScreen.visibleCells.isEmpty());
		assertTrue(game.mMultiplayer);
		assertEquals(1, SampleGame.myTurn);
	}

	@Test
	public void invitedPlayersMakeTheRoomAndALostSeatMovesMyTurn() {
		IntentForResult started = online(355, 10000);
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		// Inviting ann and bob makes a three-seat room in which p_me is expected at seat 2, after
		// p_ann and p_bob.
		shadowOf(game).receiveResult(started.intent, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra(Games.EXTRA_PLAYER_IDS, new ArrayList<String>(Arrays.asList("ann", "bob"))));
		assertFalse(wait.isShowing());
		assertEquals(3, GameScreen.players.size());
		assertEquals(2, SampleGame.myTurn);
		receive('U', 0, 0);
		receive('U', 0, 1);
		moves(5, 8);
		receive('U', 0, 0);
		// bob (seat 1) is out, so this device is now player 1 of two
		assertEquals(2, GameScreen.players.size());
		assertEquals(1, SampleGame.myTurn);
		assertEquals(1, GameScreen.currentPlayer);
		// Back and then the button at (240,415) ask for a restart. One peer's 'R' leaves the game
		// waiting in Restart, and only the 'N' message resumes play with restartcount reset.
		game.onBackPressed();
		tap(240, 415);
		assertEquals("Restart", GameScreen.state.name());
		receive('R', 0, 0);
		assertEquals("Restart", GameScreen.state.name());
		receive('N', 0, 0);
		assertEquals("Running", GameScreen.state.name());
		assertEquals(0, GameScreen.restartcount);
	}

	@Test
	public void anAcceptedInvitationJoinsItsRoom() {
		IntentForResult started = online(430, 10001);
		// Constructing the Invitation registers it under its id, which the room join looks up to
		// find the inviter, so it must exist before the result is delivered.
		Intent data = new Intent().putExtra(Multiplayer.EXTRA_INVITATION, new Invitation("inv1", new Participant("zed", "Zed")));
		shadowOf(game).receiveResult(started.intent, Activity.RESULT_OK, data);
		assertTrue(game.getCurrentScreen() instanceof GameScreen);
		assertArrayEquals(new String[] { "p_me", "p_zed" }, game.playerNames);
		assertEquals(0, SampleGame.myTurn);
	}

	@Test
	public void theLeaderboardSignsInFirst() {
		// The first call only signs in and starts nothing; the activity with request code 1939
		// starts only on a call made once signed in.
		MainMenuScreen.updateView();
		assertTrue(game.isGoogleSignedIn());
		assertNull(shadowOf(game).getNextStartedActivityForResult());
		MainMenuScreen.updateView();
		assertEquals(1939, shadowOf(game).getNextStartedActivityForResult().requestCode);
	}
}
