/*
 * Runs one chain-reaction match on a 6 by 9 board: reset builds the cells, players, colours and
 * paints, update sends each frame's touches to the handler for the current GameState, and paint
 * draws the matching screen. In the running state, a move comes from a local touch, from AiClick
 * for the CPU, or from the peer coordinates in SampleGame, and is placed as an Atom through the
 * target cell. While countExplosion is nonzero, touches are ignored and the blast cells and their
 * atoms are updated each frame. Once it is back to zero, finishedExplosion advances currentPlayer.
 * Most board and turn state is public static, so reset must run before update or paint use it. The
 * paused, restart and game-over states handle the menus, a multiplayer restart handshake counted
 * in restartcount, high-score storage and leaderboard submission.
 */
package com.zalvevik.chainreaction;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Participant;
import com.zalvevik.framework.Game;
import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Image;
import com.zalvevik.framework.Input.TouchEvent;
import com.zalvevik.framework.Screen;
import com.zalvevik.framework.implementation.AndroidGame;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameScreen extends Screen {
	boolean gotomenu=false;
	boolean saveStatus=false;
	/**
	 * ci and cj hold the pixel centre of a bomb cell in drawRunningUI, and cid holds the winner
	 * colour's index in drawMultiGameOverUI.
	 */
	int ci, cj, cid;
	Image dot;
	static int paintcount = 0;
	/**
	 * Set after a local move and cleared when the CPU or peer branch runs, so the CPU answers each
	 * human move once.
	 */
	boolean cpuTurn;

	public static ArrayList<Integer> playerColors;
	public static ArrayList<Player> players;

	public static ArrayList<Integer> background;
	int backgroundColor;
	/**
	 * The board is X columns by Y rows of 80-pixel squares, so it spans 480 by 720 pixels and
	 * leaves room below it on the 800-pixel canvas.
	 */
	public static final int X = 6;
	public static final int Y = 9;
	/**
	 * While this is nonzero, updateRunning ignores touches and animates the explosions instead.
	 */
	public static int countExplosion = 0;

	/**
	 * Indexed as cell[column][row], matching the touch mapping where x / 80 gives the column.
	 */
	public static Cell[][] cell;
	public static ArrayList<Cell> blastCells;
	public static ArrayList<Cell> visibleCells;
	public static int totalAtoms = 0;
	public static int currentPlayer = 0;
	public static boolean cpuEnabled=true;
	/**
	 * Chooses the AiClick strategy: 0 picks any legal cell at random, and 1 scores every legal
	 * cell.
	 */
	public static int aiskill=1; // 0 Random, 1 Easy
	public static int totalPlayers;
	public static long score;
	public static boolean bombEnabled;
	Paint paint, paint1, paint2,scorepaint;
	public static GameState state;
	int menuX,menuY,resumeX,resumeY,restartX,restartY;
	int ovY=250;
	int ovX=240;
	Graphics g = game.getGraphics();
	/**
	 * drawRunningUI redraws only while this is true and then clears it, so every state change that
	 * alters the board must set it.
	 */
	public static boolean needPaint;
	AdRequest adRequest;
	public boolean finishedExplosion;
	/**
	 * drawGameOverUI draws its overlay once while this is true, and reset sets it back to true.
	 */
	public boolean over = true;
	int gridColor=Color.WHITE;
	public boolean resetturns=false;
	public boolean dialogshown=false;
	boolean pressed = false;
	/**
	 * acknRestart marks that this device has asked for or accepted a restart. peerUpdated signals
	 * that SampleGame.peeri and peerj hold a peer move.
	 */
	public static boolean acknRestart, peerUpdated;
	/**
	 * Counts restart acceptances and is compared with SampleGame.totalParticipants. The value -1
	 * marks a refusal.
	 */
	public static int restartcount;
	enum GameState {
		Ready,
		Running,
		Paused,
		GameOver,
		Restart
	}

	public GameScreen(Game game) {
		super(game);
		reset();
	}

	public void reset(){

		if(AndroidGame.adsEnabled && !Assets.samplegame.mMultiplayer ){
		
			// The interstitial is shown and reloaded on the UI thread, because Android view work
			// must run there and not on the game loop thread.
			Assets.samplegame.runOnUiThread(new Runnable() { 
				@Override
				public void run() {
					Assets.samplegame.interstitial.show();
					Assets.samplegame.interstitial.loadAd(AndroidGame.adRequest);
				}
			});
			
		}
		dot=Assets.dot;
		cpuTurn=false;
		// The overlay buttons are laid out from ovX and ovY. With ovY at 250, resume sits at y
		// 370, restart at 430 and menu at 490, all centred on x 240.
		restartX=ovX;
		cpuEnabled=false;
		restartY=ovY+180;
		resumeX=restartX;
		resumeY=restartY-60;
		menuX=ovX;
		menuY=ovY+240;
		dialogshown=true;
		if(SampleGame.myTurn == 99 && Assets.samplegame.mMultiplayer){
		}

		bombEnabled=AndroidGame.prefs.getBoolean("bomb", true); 

		finishedExplosion=false;

		// In multiplayer the player count is the room's participant count, and the CPU stays
		// disabled.
		if(Assets.samplegame.mMultiplayer){
			totalPlayers=Assets.samplegame.mParticipants.size();


		}
		else{
			totalPlayers = AndroidGame.prefs.getInt("players", 2);
			// One player in the preferences means a human against the CPU, so the game runs with
			// two players and player index 1 is the computer.
			if(totalPlayers==1){
				totalPlayers=2;
				cpuEnabled=true;
			}
		}
		background=new ArrayList<Integer>();
		visibleCells = new ArrayList<Cell>();
		blastCells=new ArrayList<Cell>();
		background.add(Color.BLACK);
		background.add(Color.GRAY);
		background.add(Color.LTGRAY);
		background.add(Color.WHITE);
		// The stored preference is an index into these four colours, so it must be between 0 and
		// 3.
		backgroundColor=background.get(AndroidGame.prefs.getInt("background", 0));
		currentPlayer = 0;
		acknRestart = false;
		peerUpdated = false;
		over = true;
		countExplosion = 0;
		restartcount = 0;
		totalAtoms = 0;
		needPaint = true;
		Assets.theme.seekBegin();
		Assets.theme.play();
		playerColors = new ArrayList<Integer>();
		playerColors.add(Color.RED);
		playerColors.add(Color.GREEN);
		playerColors.add(Color.BLUE);
		playerColors.add(Color.CYAN);
		playerColors.add(Color.YELLOW);
		playerColors.add(Color.MAGENTA);
		playerColors.add(Color.DKGRAY);
		playerColors.add(Color.rgb(100, 120, 70));
		// The first Cell argument is 0 to 3 for the four corners, 4 to 7 for the top, right,
		// bottom and left edges, and 8 for interior cells. This loop fills the top and bottom
		// edges and the interior, and the lines below fill the corners and the side columns, so
		// every slot is set exactly once.
		cell=new Cell[X][Y];
		for (int i = 1; i < X-1; i++) {
			cell[i][0]=new Cell(4,i,0);
			cell[i][Y-1]=new Cell(6,i,Y-1);
			for (int j = 1; j < Y-1; j++) {
				cell[i][j]=new Cell(8,i,j);
			}
		}

		cell[0][0]=new Cell(0,0,0);
		cell[X-1][0]=new Cell(1,X-1,0);
		cell[0][Y-1]=new Cell(3,0,Y-1);
		cell[X-1][Y-1]=new Cell(2,X-1,Y-1);
		for (int i = 1; i < Y-1; i++) {
			cell[0][i]=new Cell(7,0,i);
			cell[X-1][i]=new Cell(5,X-1,i);
		}
		paint = new Paint();
		paint.setTextSize(30);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		scorepaint = new Paint();
		scorepaint.setTextSize(30);
		scorepaint.setColor(Color.BLACK);
		paint1 = new Paint();
		paint2 = new Paint();
		paint2.setTextSize(100);
		paint2.setTextAlign(Paint.Align.CENTER);
		paint2.setAntiAlias(true);
		paint2.setColor(Color.WHITE);
		players = new ArrayList<Player>();
		for (int i = 0; i < totalPlayers; i++) {

			// Players take colours from playerColors in order, so at most eight players fit, since it
			// holds eight colours.
			players.add(new Player(playerColors.get(i)));
		}
		// Play begins directly in Running rather than Ready.
		state = GameState.Running;
	}

	@Override
	public void update(float deltaTime) {
		// Any exception from a state handler is swallowed here, so the frame ends quietly and the
		// next frame runs as normal.
		try {

			List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
			if (state == GameState.Ready)
				updateReady(touchEvents);
			else if (state == GameState.Running)
				updateRunning(touchEvents, deltaTime);
			else if (state == GameState.Paused)
				updatePaused(touchEvents);
			else if (state == GameState.GameOver)
				updateGameOver(touchEvents);
			else if (state == GameState.Restart) {
				updateRestart(touchEvents);
			}
		} catch (Exception e) {
		}
	}

	private void updateReady(List<TouchEvent> touchEvents) {

		int len = touchEvents.size();
		for (int j = 0; j < len; j++) {
			TouchEvent event = touchEvents.get(j);
			if (event.type == TouchEvent.TOUCH_DOWN) {

			}

			if (event.type == TouchEvent.TOUCH_DRAGGED) {

			}

			// Any touch release leaves Ready, starts play and restarts the theme from the
			// beginning.
			if (event.type == TouchEvent.TOUCH_UP) {
				state = GameState.Running;
				needPaint = true;
				Assets.theme.seekBegin();
				Assets.theme.play();
			}
		}

	}

	private void updateRestart(List<TouchEvent> touchEvents) {

		int len = touchEvents.size();
		for (int j = 0; j < len; j++) {
			TouchEvent event = touchEvents.get(j);
			if (event.type == TouchEvent.TOUCH_DOWN) {

			}

			if (event.type == TouchEvent.TOUCH_DRAGGED) {

			}

			if (event.type == TouchEvent.TOUCH_UP) {
				// After this device has acknowledged, only the Main Menu area responds while it
				// waits for the others.
				if (acknRestart) {
					if(inBounds(event, menuX-100, menuY-40, 200, 60) ){
						nullify();
						if(Assets.samplegame.mMultiplayer){
							Assets.samplegame.resetGameVars();
							Assets.samplegame.leaveRoom();
						}
						needPaint = true;
						goToMenu();
					}
				} else {
					// These boxes cover the "Yes" and "No" labels that drawRestartUI places at x
					// 40 and x 430 on y 460.
					if (inBounds(event, 20, 410, 100, 60)) {
						acknRestart = true;
						restartcount++;
						Assets.samplegame.broadcastScore('R', currentPlayer);
					} else if (inBounds(event, 400, 410, 100, 60)) {
						restartcount=-1;
						Assets.samplegame.broadcastScore('N', currentPlayer);
						state=GameState.Running;
					}
				}
			}
		}

		// The restart happens when the count equals the number of participants. For example, with
		// three participants it needs three acceptances before the game variables are reset, turns
		// are published and the board is rebuilt.
		if (restartcount==SampleGame.totalParticipants) {
			Assets.samplegame.resetGameVars();
			Assets.samplegame.mMultiplayer=true;
			Assets.samplegame.publishTurns();
			reset();
		}
		else if(restartcount==-1){
			restartcount=0;
			acknRestart=false;
			resume();
			state=GameState.Running;
		}
	}
	/**
	 * Builds a dialog in code with a title, a message line and an Ok button that dismisses it.
	 */
	public void showmenu(String head,String msg){
		final Dialog dialog=new Dialog(Assets.samplegame);
		LinearLayout layout=new LinearLayout(Assets.samplegame);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView tv=new TextView(Assets.samplegame);
		tv.setText(msg);
		dialog.setTitle(head);
		layout.addView(tv);
		Button okButton=new Button(Assets.samplegame);
		okButton.setText("Ok");
		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialog.dismiss();	
				} catch (Exception e) {
				}
			}

		});
		layout.addView(okButton);
		dialog.setContentView(layout);
		dialog.show();

	}
	private void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {
		try {
			
			// In multiplayer, once myTurn holds a value other than 99, dialogshown is cleared.
			if(SampleGame.myTurn!=99 && dialogshown && Assets.samplegame.mMultiplayer){
				dialogshown=false;
			}
			if (countExplosion == 0) {
				int len = touchEvents.size();
					for (int j = 0; j < len; j++) {
						TouchEvent event = touchEvents.get(j);
						if (event.type == TouchEvent.TOUCH_DOWN) {
							// A release counts only after a press has been seen, and pressed is
							// cleared after each release.
							pressed = true;
						}

						if (event.type == TouchEvent.TOUCH_DRAGGED) {

						}

						if (event.type == TouchEvent.TOUCH_UP && pressed) {
							Log.d("myTurn is:", "" + SampleGame.myTurn);
							Log.d("currentPlayer is:", "" + currentPlayer);
							// Because && binds tighter than ||, a move is accepted when the game
							// is single-player with no CPU or it is player 0's turn, or when
							// currentPlayer equals SampleGame.myTurn.
							if (!Assets.samplegame.mMultiplayer && (!cpuEnabled || currentPlayer==0)
									|| currentPlayer == SampleGame.myTurn) {
								// A touch below the board's Y rows is no move.
								if (countExplosion == 0 && event.y < Y * 80) {
									// The touch is snapped to its cell's centre and mapped back to
									// the index. For example, a touch at (170, 250) gives cell (2,
									// 3), centre (200, 280), then index (2, 3) again.
									int xn = event.x / 80;
									int yn = event.y / 80;

									xn = xn * 80 + 40;
									yn = yn * 80 + 40;
									Atom atom = new Atom(xn, yn);
									Log.d("Myscore:", "" + players.get(currentPlayer).score);
									totalAtoms++;
									xn = xn / 80;
									yn = yn / 80;
									cell[xn][yn].playerInput(atom);
									// Marks that the CPU may answer this move in the branch below.
									cpuTurn=true;
									
								}
							}
							pressed = false;
							needPaint = true;
						}
					}
					// This reads as peerUpdated, or the CPU being enabled, at player index 1, with
					// a move pending. Both flags are cleared before the move is applied, so it is
					// applied once.
					if (peerUpdated || cpuEnabled && currentPlayer==1 && cpuTurn) {
						peerUpdated = false;
						cpuTurn=false;
						try {
						if (cpuEnabled && !Assets.samplegame.mMultiplayer) {
							Log.d("singleCPU","line1");
							// AiClick returns -99 for both coordinates when it picks nothing.
							// Indexing the board with -99 then throws, and the catch below logs
							// the exception.
							int coords[]=AiClick();
							Log.d("singleCPU","line2");
							int xn,yn;
							xn=coords[0];
							yn=coords[1];
							Log.d("singleCPU","line3");
							xn = xn * 80 + 40;
							yn = yn * 80 + 40;
							Atom atom = new Atom(xn, yn);
							totalAtoms++;
							xn = xn / 80;
							yn = yn / 80;
							cell[xn][yn].playerInput(atom);
							Log.d("singleCPU","line4");
							}
						else {
							
							// The peer branch places the opponent's move at the indices stored in
							// SampleGame, using peerInput instead of playerInput.
							int xn = SampleGame.peeri;
							int yn = SampleGame.peerj;
							xn = xn * 80 + 40;
							yn = yn * 80 + 40;
							Atom atom = new Atom(xn, yn);
							totalAtoms++;
							cell[xn / 80][yn / 80].peerInput(atom);
						}
						needPaint = true;
						} catch (Exception e) {
							Log.d("singleEWrrror",e.getMessage());
						
						}
					}
					if (finishedExplosion) {
						finishedExplosion=false;
						// The turn passes only after an explosion phase has ended. The modulo
						// wraps it, so with three players index 2 goes back to 0.
						currentPlayer++;
						currentPlayer %= totalPlayers;
						// Removing the list's own elements empties it for the next turn's
						// explosions.
						blastCells.removeAll(blastCells);
					}
					// The grid lines take the colour of the player whose turn it is.
					gridColor=players.get(currentPlayer).color;
					needPaint=true;
			}
			else {
				// Set during every explosion frame, so the first quiet frame afterwards advances
				// the turn.
				finishedExplosion=true;
				// explosion occurs
						for (int j = 0; j < blastCells.size(); j++) {
							Cell cell = blastCells.get(j);
							// color change and atom update
							if (bombEnabled) {
								// Cells update themselves only in bomb mode, while their atoms
								// always update.
								cell.update();
							}
							for (Atom atom : cell.atoms) {
								atom.update();

							}
						}
					needPaint = true;
			}
		}catch (Exception e) {
			Log.e("updateRunning", "turn failed", e);
		}
	}

	private boolean inBounds(TouchEvent event, int x, int y, int width,
			int height) {
		// The bounds are strict on both sides. For x 140 and width 200, only x from 141 to 338 is
		// accepted.
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	private void updatePaused(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				// Each button's touch box is 200 pixels wide, centred on its label, and sits just
				// above the label's baseline.
				if (inBounds(event,resumeX-100,resumeY-50,200,60)) {
					needPaint = true;
					if(!inBounds(event, 0, 0, 35, 35))
						resume();
				}
				else if(inBounds(event, restartX-100,restartY-45,200,60)){
						// In multiplayer, Restart starts the handshake by counting this device's
						// own acceptance. A single-player game rebuilds the board at once.
						if(Assets.samplegame.mMultiplayer){
							Assets.samplegame.broadcastScore('R',currentPlayer);
							GameScreen.acknRestart=true;
							GameScreen.restartcount++;
							state=GameState.Restart;
						}
						else 
							reset();
				}
				else if(inBounds(event, menuX-100, menuY-40, 200, 60)){
						// Leaving for the menu drops this screen's data and, in multiplayer,
						// resets the game variables and leaves the room.
						nullify();
						if(Assets.samplegame.mMultiplayer){
							Assets.samplegame.resetGameVars();
							Assets.samplegame.leaveRoom();
						}
						needPaint = true;
						goToMenu();
					}
			}
		}
	}

	private void updateGameOver(List<TouchEvent> touchEvents) {
		// This runs every frame in GameOver, so the theme is paused and the score submission is
		// attempted each frame while the client is connected. Any failure is ignored.
		Assets.theme.pause();
		try {
			
			if(Assets.samplegame.getApiClient().isConnected()){
				Games.Leaderboards.submitScore(Assets.samplegame.getApiClient(), 
						"YOUR_LEADERBOARD_ID", score);
			}
		} catch (Exception e) {
		}
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {

			}
			if (event.type == TouchEvent.TOUCH_UP) {
				if (inBounds(event,restartX-100,restartY-45,200,60)) {
					if(Assets.samplegame.mMultiplayer){
						Assets.samplegame.broadcastScore('R',currentPlayer);
						GameScreen.acknRestart=true;
						GameScreen.restartcount++;
						state=GameState.Restart;
					}
					else 
					reset();
				}
				else if(inBounds(event, menuX-100,menuY-40,200,60)){
					nullify();
					if(Assets.samplegame.mMultiplayer){
						Assets.samplegame.resetGameVars();
						Assets.samplegame.leaveRoom();
					}
					needPaint = true;
					goToMenu();
				}
			}
		}
	}

	@Override
	public void paint(float deltaTime) {
	try {
		if (state == GameState.Running) 
			drawRunningUI();
		else if (state == GameState.Ready)
			drawReadyUI();
		else if (state == GameState.Paused)
			drawPausedUI();
		else if (state == GameState.Restart) {
			drawRestartUI();
		}
		else if (state == GameState.GameOver){
			// The multiplayer game-over screen names the winner from the room's participants
			// instead of by player number.
			if(Assets.samplegame.mMultiplayer)
				drawMultiGameOverUI();
			else
			drawGameOverUI();
		}
		}catch (Exception e) {
	}
	}

	@Override
	public void pause() {
		if (Assets.theme.isPlaying())
			Assets.theme.pause();
		if (state == GameState.Running)
			state = GameState.Paused;
		// The high score is stored as encrypt(score) next to the plain score. If the stored pair
		// does not match, both are reset to zero. Otherwise the pair is updated only when the
		// current score is higher.
		if(Assets.samplegame.encrypt(AndroidGame.prefs.getLong("score", 0))==AndroidGame.prefs.getLong("highscore", 0)){			
			if(AndroidGame.prefs.getLong("score", 0)<score){
				AndroidGame.prefsEditor.putLong("highscore", Assets.samplegame.encrypt(score));
				AndroidGame.prefsEditor.putLong("score", score);
				AndroidGame.prefsEditor.commit();
			}
		}else {
			AndroidGame.prefsEditor.putLong("highscore", Assets.samplegame.encrypt(0));
			AndroidGame.prefsEditor.putLong("score", 0);
			AndroidGame.prefsEditor.commit();
		}
		if(AndroidGame.adsEnabled && !Assets.samplegame.mMultiplayer ){
			
			Assets.samplegame.runOnUiThread(new Runnable() { 
				@Override
				public void run() {
					Assets.samplegame.interstitial.show();
					Assets.samplegame.interstitial.loadAd(AndroidGame.adRequest);
				}
			});
			
		}
	}

	@Override
	public void resume() {
		// This acts only from Paused, so calling it in any other state changes nothing.
		if (state == GameState.Paused){
			state = GameState.Running;
			needPaint=true;
			if (!Assets.theme.isPlaying()) {
				Assets.theme.play();
			}
		}

	}

	@Override
	public void dispose() {

	}
	/**
	 * Returns the chosen {column, row}, or {-99, -99} when no cell was chosen.
	 */
	public int[] AiClick(){
		
		int[] coords=new int[2];
		int r,c,aic=-99,air=-99;
		coords[0]=-99;
		coords[1]=-99;
		Random ran=new Random();
		if(totalPlayers!=1)
			switch (aiskill) {
			case 0://Random
				 aic=ran.nextInt(X);
				 air=ran.nextInt(Y);
				// Keeps drawing random cells until it finds one in the current player's colour or
				// BLACK.
				for(;cell[aic][air].color!=players.get(currentPlayer).color && cell[aic][air].color!=Color.BLACK; aic=ran.nextInt(X),air=ran.nextInt(Y));
				coords[0]=aic;
				coords[1]=air;
				break;
			case 1: ////EasyMode
				
				// In Easy mode each cell in the player's colour or BLACK scores 5 plus a random 0
				// to 7. A BLACK cell gains 3 for each side that faces off the board. Each opponent
				// neighbour adds 5 if it needs at least as many atoms to explode as this cell, and
				// 10 more if it is one atom short. Otherwise the neighbour subtracts 5, and 10
				// more if it is one atom short.
				int currscore,tempc,tempr,tempscore=-99,tempbest=-99;
				for(r=0;r<Y;r++)
					for(c=0;c<X;c++)
						if(cell[c][r].color==players.get(currentPlayer).color || cell[c][r].color==Color.BLACK){
							currscore=cell[c][r].totalAtoms;
							tempscore=5;
							tempscore+=ran.nextInt(8);
							for(int i=0;i<4;i++){
								tempc=c;
								tempr=r;
								switch (i) {
								case 0: tempr--;break;
								case 1: tempc++;break;
								case 2: tempr++;break;
								case 3: tempc--;break;
								default:

								}
								// For example, a BLACK corner cell has two sides off the board, so
								// it scores 5 + r + 6 before its neighbours are counted.
								if(tempr>=Y || tempr<0 || tempc>=X || tempc<0 )
								{
									if(cell[c][r].color==Color.BLACK)
										tempscore+=3;
								}
								else{
									if(cell[tempc][tempr].color!=players.get(currentPlayer).color && cell[tempc][tempr].color!=Color.BLACK){
										if(cell[tempc][tempr].explodeSize-cell[tempc][tempr].totalAtoms>=cell[c][r].explodeSize-cell[c][r].totalAtoms){
											tempscore+=5; // Add a factor for self atoms destruction
											if(cell[tempc][tempr].totalAtoms==cell[tempc][tempr].explodeSize-1)
												tempscore+=10;
										}
										else{
											tempscore-=5;
											if(cell[tempc][tempr].totalAtoms==cell[tempc][tempr].explodeSize-1)
												tempscore-=10;
										}
									}
								}
								
							}
							Log.d("tempscore",tempscore+"");
							Log.d("tempbest",tempbest+"");
							// The comparison is strict, so among tied scores the first one found
							// in row-major order wins.
							if(tempscore>tempbest){ 
								tempbest=tempscore;
								Log.d("AI", "aic");
	
								aic=c;
								air=r;
							}
						}
				if(aic!=-99 && air!=-99){
					coords[0]=aic;
					coords[1]=air;
				}
				break;
		}
		return coords;		
	}
	private void goToMenu() {
		game.setScreen(new MainMenuScreen(game));
	}

	
	private void drawRunningUI() {
		if(needPaint){
			// Clears the full 480 by 800 canvas, then draws Y + 1 horizontal lines at 0 to 720 and
			// X + 1 vertical lines at 0 to 480.
			g.drawRect(0, 0, 480, 800, backgroundColor, 255);
		int x = 0, y = 0, x2 = X * 80, y2 = 0;
		for (int i = 0; i <= Y * 80; i += 80)
			g.drawLine(x, y + i, x2, y2 + i, gridColor);
		x = 0;
		y = 0;
		x2 = 0;
		y2 = Y * 80;
		for (int i = 0; i <= X * 80; i += 80)
			g.drawLine(x + i, y, x2 + i, y2, gridColor);
		try {
			for (int k = 0; k < visibleCells.size(); k++) {
				Cell cell = visibleCells.get(k);
				int i = cell.indexi, j = cell.indexj;

				// In bomb mode, a cell one atom short of exploding shows a single dot and the bomb
				// image instead of its atoms. For cell (2, 3), the centre is (200, 280) and the
				// dot is drawn at (183, 263).
				if (bombEnabled && cell.totalAtoms==cell.explodeSize-1){
					ci = i * 80 + 40;
					cj = j * 80 + 40;
					g.drawBallImage(dot, ci-17, cj-17, cell.color);
					g.drawImage(Assets.bomb, ci, cj-22);

				}
				else{
					for (Atom atom : cell.atoms) {
						g.drawBallImage(dot, atom.x-17, atom.y-17, cell.color);
						}
				}
				// The current frame of the cell's blast animation covers its whole 80-pixel
				// square.
				if (cell.blast_visible)
					g.drawImage(cell.blastanim.getImage(), i * 80,
							j * 80);
			}
		} catch (Exception e) {
			Log.d("Error", "Yes");
			Log.d("Error", e.getMessage());
		}

		// A player count of one ends the game on the next update.
		if (totalPlayers == 1)
			state = GameState.GameOver;
		needPaint= false;
		}
	}

	private void drawReadyUI() {
		Graphics g = game.getGraphics();
		paint.setTextAlign(Paint.Align.LEFT);
		g.drawARGB(155, 0, 0, 0);
		g.drawString("Tap to Start.", 350, 420, Color.WHITE, paint);

	}

	private void drawPausedUI() {
		Graphics g = game.getGraphics();
		g.drawARGB(100, 0, 0, 0);
		paint2.setTextSize(50);
		g.drawString("Resume", resumeX, resumeY, Color.WHITE, paint2);
		g.drawString("Restart", restartX, restartY, Color.WHITE, paint2);
		g.drawString("Menu", menuX, menuY, Color.WHITE, paint2);
	}
	private void drawRestartUI() {
		Graphics g = game.getGraphics();
		// Draws a dark panel behind the restart prompt, with text whose content depends on whether
		// this device has already acknowledged.
		g.drawRect(ovX - 220, ovY, 450, 300, Color.BLACK, 200);
		g.drawARGB(155, 0, 0, 0);
		paint.setTextAlign(Paint.Align.CENTER);
		paint2.setTextSize(30);
		g.drawString("Game Restart", ovX, ovY, Color.WHITE, paint2);
		if (acknRestart) {
			g.drawString("Wait for Acknowledgment...", ovX-20, ovY + 80,
					Color.WHITE, paint);
			g.drawString("Main Menu", menuX, menuY, Color.WHITE, paint);
		}
		else{
			g.drawString("Players wants to Restart..",
					ovX-20, ovY + 80, Color.WHITE, paint2);
			g.drawString("Yes", 40, 460, Color.WHITE, paint2);
			g.drawString("No", 430, 460, Color.WHITE,
					 paint2);
		}
	}
	private void drawGameOverUI() {
		// The overlay is drawn only once per game, because over is cleared here and only reset
		// sets it again.
		if(over){
			over = false;
			paint.setTextAlign(Paint.Align.CENTER);
			Graphics g = game.getGraphics();
			g.drawRect(ovX - 220, ovY, 450, 300, Color.BLACK, 200);
			g.drawARGB(155, 0, 0, 0);
			paint2.setTextSize(50);
			g.drawString("GAME OVER", ovX, ovY + 60, Color.WHITE, paint2);
			// The winner is always players.get(0). Its label is the colour's position in playerColors
			// plus one, so GREEN shows "Player 2".
			g.drawString("Winner is : Player "
					+ (playerColors.indexOf(players.get(0).color) + 1), restartX, restartY
					- 60, players.get(0).color, paint);
			g.drawString("Restart", restartX, restartY, Color.WHITE, paint2);
			g.drawString("Main Menu", menuX, menuY, Color.WHITE,
					paint);
		}
		}
	private void drawMultiGameOverUI() {
		// Sets myTurn to 99 once per screen instance, guarded by resetturns.
		if(!resetturns){
			SampleGame.myTurn=99;
			resetturns=true;
		}
		paint.setTextAlign(Paint.Align.CENTER);
		Graphics g = game.getGraphics();
		// cid is the winner colour's index in playerColors, and that index selects the entry in
		// playerNames compared with each participant id.
		cid=playerColors.indexOf(players.get(0).color);
		g.drawRect(ovX - 220, ovY, 450, 300, Color.BLACK, 200);
		g.drawARGB(155, 0, 0, 0);
		paint2.setTextSize(50);
		g.drawString("GAME OVER", ovX, ovY + 60, Color.WHITE, paint2);
		// The winner line appears only if some participant id matches, and the loop stops at the
		// first match.
		for (Participant p : Assets.samplegame.mParticipants){
			if (p.getParticipantId().equalsIgnoreCase(Assets.samplegame.playerNames[cid])){
				g.drawString("Winner is : " +p.getDisplayName(), restartX, restartY
					- 60, players.get(0).color, paint);
				break;
			}
		}
		
		g.drawString("Restart", restartX, restartY, Color.WHITE, paint2);
		g.drawString("Main Menu", menuX, menuY, Color.WHITE, paint);

	}

	/**
	 * Drops references before leaving for the menu. The static board fields stay null until reset
	 * builds them again.
	 */
	private void nullify() {
		adRequest=null;
		state = null;
		playerColors = null;
		players = null;
		paint = null;
		scorepaint=null;
		paint1 = null;
		paint2 = null;
		cell = null;
		System.gc();
	}

	public void updateView(final String url) {
		// The Toast is created on the UI thread, as Android requires.
		Assets.samplegame.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(Assets.samplegame, url,
						Toast.LENGTH_LONG).show();
			}
		});

	}

	public static void score() {
		// Broadcasts 'U' with the current player before packing the score.
		Assets.samplegame.broadcastScore('U',currentPlayer);
		int thisScore=0;
		try {
			// Pack the score behind an 'L' marker byte, then read the four score bytes back as an int
			byte buff[]=new byte[5];
			
			buff[0]='L';
			int start=1;
			// The cast keeps the low 32 bits of the long score. Reading the bytes back gives the
			// same int, so 300 becomes 00 00 01 2C and then 300, which goes into mScore.
			byte buf[] = ByteBuffer.allocate(4).putInt((int) GameScreen.score).array();
			for (int i = 0; i < buf.length; i++)
				buff[start+i]=buf[i];
			for (int i = 1; i < buff.length; i++)
			    thisScore = (thisScore << 8) + (buff[i] & 0xFF);
		} catch (Exception e) {
			Log.d("GAMESCREEN_score()", "mscoregamescreen"+e.getMessage());
		}

		Assets.samplegame.mScore = thisScore;
		
	}

	@Override
	public void backButton(){
		// The back button acts as a pause, so it also saves the high score and may show an
		// interstitial.
		pause();
	}
	public void animate() {
	}
}
