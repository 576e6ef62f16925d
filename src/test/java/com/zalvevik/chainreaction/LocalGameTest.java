/*
 * Plays games on the real game screen by tapping, and checks turns, capture, explosion limits,
 * chains, the CPU, the pause menu, the saved best score and music. Cell (i, j) is tapped at the
 * centre of its 80-pixel square, with i along x and j along y.
 */
package com.zalvevik.chainreaction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.zalvevik.framework.implementation.AndroidGame;

import org.junit.Test;

public class LocalGameTest extends GameTest {
	private void play() {
		tap(240, 280);
		assertTrue(game.getCurrentScreen() instanceof GameScreen);
	}

	private Cell cell(int i, int j) {
		return GameScreen.cell[i][j];
	}

	@Test
	public void twoPlayersTakeTurnsCaptureAndTheLastOneLeftWins() {
		play();
		tap(240, 760);
		// below the board: no move is counted
		assertEquals(0, GameScreen.totalAtoms);
		moves(0, 0, 0, 1);
		assertEquals(Color.GREEN, cell(0, 1).color);
		moves(0, 1);
		// another player's cell: refused, and the turn stays
		assertEquals(0, GameScreen.currentPlayer);
		assertEquals(1, cell(0, 1).totalAtoms);
		// Red's second atom in corner (0,0) reaches the corner's limit of two.
		tap(40, 40);
		// the corner explodes; the turn waits for the atoms to land
		assertEquals(2, GameScreen.countExplosion);
		assertEquals(0, GameScreen.currentPlayer);
		assertTrue(cell(0, 0).blast_visible);
		settle();
		// The blast took over (0,1) and added one atom to (1,0); green, left without a cell, drops
		// out.
		assertEquals(Color.RED, cell(0, 1).color);
		assertEquals(2, cell(0, 1).totalAtoms);
		assertEquals(1, cell(1, 0).totalAtoms);
		assertEquals(0, cell(0, 0).totalAtoms);
		assertEquals(1, GameScreen.players.size());
		assertEquals("GameOver", GameScreen.state.name());
		// The game-over restart button starts a fresh board with both players.
		tap(240, 415);
		assertEquals("Running", GameScreen.state.name());
		assertEquals(2, GameScreen.players.size());
		assertTrue(GameScreen.visibleCells.isEmpty());
	}

	@Test
	public void cellsExplodeAtTwoInACornerThreeOnAnEdgeAndFourInside() {
		play();
		// Each entry is the column, the row and the atom count at which that cell explodes.
		int[][] cells = { { 0, 0, 2 }, { 0, 4, 3 }, { 2, 4, 4 } };
		int row = 0;
		for (int[] c : cells) {
			for (int n = 1; n < c[2]; n++) {
				// Green answers down column 5, a new row each time, so none of its cells ever
				// explode.
				moves(c[0], c[1], 5, row++);
				assertEquals(n, cell(c[0], c[1]).totalAtoms);
			}
			moves(c[0], c[1]);
			assertEquals(0, cell(c[0], c[1]).totalAtoms);
			assertEquals(1, GameScreen.currentPlayer);
			moves(5, row++);
		}
		// (1,4) sits beside both the edge cell (0,4) and the inner cell (2,4), so it got one atom
		// from each.
		assertEquals(2, cell(1, 4).totalAtoms);
		assertEquals(Color.RED, cell(1, 4).color);
	}

	@Test
	public void explosionsChainIntoFullNeighbours() {
		play();
		// Red fills (1,0) to two, then (0,0) to two, while green plays down column 5.
		moves(1, 0, 5, 8, 1, 0, 5, 6, 0, 0, 5, 4, 0, 0);
		// (0,0) fills (1,0) to three, which explodes on into (2,0), (1,1) and back to (0,0)
		assertEquals(0, cell(1, 0).totalAtoms);
		assertEquals(1, cell(0, 0).totalAtoms);
		assertEquals(1, cell(2, 0).totalAtoms);
		assertEquals(1, cell(1, 1).totalAtoms);
		assertEquals(1, cell(0, 1).totalAtoms);
		assertEquals(1, GameScreen.currentPlayer);
	}

	@Test
	public void theCpuAnswersEveryMoveOfPlayerOne() {
		// A stored count of 1 means one person against the CPU, which makes a second player.
		prefs("players", 1);
		play();
		assertEquals(2, GameScreen.players.size());
		moves(2, 4);
		// The CPU moved straight away, so the turn is back with player 0.
		assertEquals(0, GameScreen.currentPlayer);
		int green = 0;
		for (Cell c : GameScreen.visibleCells)
			if (c.color == Color.GREEN)
				green++;
		assertEquals(1, green);
		assertEquals(Color.RED, cell(2, 4).color);
	}

	@Test
	public void theCpuPicksOnlyAnEmptyOrItsOwnCell() {
		prefs("players", 1);
		play();
		GameScreen screen = (GameScreen) game.getCurrentScreen();
		for (Cell[] column : GameScreen.cell)
			for (Cell c : column)
				c.color = Color.RED;
		// With currentPlayer set to 1 and every cell red except the black (3,6), AiClick has one
		// choice.
		cell(3, 6).color = Color.BLACK;
		GameScreen.currentPlayer = 1;
		assertArrayEquals(new int[] { 3, 6 }, screen.AiClick());
		cell(3, 6).color = Color.RED;
		// Now the only cell that is not red is green, the colour of player 1, and AiClick picks
		// it.
		cell(4, 2).color = Color.GREEN;
		assertArrayEquals(new int[] { 4, 2 }, screen.AiClick());
	}

	@Test
	public void backPausesWithResumeRestartAndMenu() {
		play();
		moves(2, 2);
		game.onBackPressed();
		assertEquals("Paused", GameScreen.state.name());
		// The pause menu's buttons: y=350 resumes, y=415 restarts on an empty board, y=480 returns
		// to the menu.
		tap(240, 350);
		assertEquals("Running", GameScreen.state.name());
		game.onBackPressed();
		tap(240, 415);
		assertEquals("Running", GameScreen.state.name());
		assertTrue(GameScreen.visibleCells.isEmpty());
		game.onBackPressed();
		tap(240, 480);
		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
	}

	@Test
	public void pauseKeepsTheBestScoreWithItsCheckAndResetsBothWhenTampered() {
		play();
		GameScreen.score = 40;
		// Pausing saves the better score together with its check value from encrypt.
		game.onBackPressed();
		assertEquals(40, AndroidGame.prefs.getLong("score", 0));
		assertEquals(game.encrypt(40), AndroidGame.prefs.getLong("highscore", 0));
		GameScreen.score = 30;
		tap(240, 350);
		game.onBackPressed();
		assertEquals(40, AndroidGame.prefs.getLong("score", 0));
		// A check value that does not match the score makes the next pause store zero for both.
		AndroidGame.prefsEditor.putLong("highscore", 41).commit();
		tap(240, 350);
		game.onBackPressed();
		assertEquals(0, AndroidGame.prefs.getLong("score", -1));
		assertEquals(game.encrypt(0), AndroidGame.prefs.getLong("highscore", 0));
	}

	@Test
	public void theThemePlaysInAGameOnlyWithMusicOn() {
		play();
		assertFalse(Assets.theme.isPlaying());
		game.onBackPressed();
		tap(240, 480);
		prefs("music", true);
		play();
		assertTrue(Assets.theme.isPlaying());
		game.onBackPressed();
		assertFalse(Assets.theme.isPlaying());
	}
}
