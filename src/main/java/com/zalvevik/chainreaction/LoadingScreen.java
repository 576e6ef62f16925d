/*
 * A screen that does all its loading in update. It opens the private highScore preferences, loads
 * the sounds, reads the blast frames and interface images through the game's graphics, then
 * switches to MainMenuScreen. Assets.load must already have set Assets.samplegame, since the
 * preferences and sounds come from it. Its pause, resume, dispose, back and paint methods do
 * nothing.
 */
package com.zalvevik.chainreaction;

import android.content.Context;

import com.zalvevik.framework.Game;
import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Image;
import com.zalvevik.framework.Screen;

public class LoadingScreen extends Screen {

	public LoadingScreen(Game game) {
		super(game);

	}
	@Override
	public void update(float deltaTime)
	{
		Graphics g = game.getGraphics();
		Assets.prefs=Assets.samplegame.getSharedPreferences("highScore",
			     Context.MODE_PRIVATE);
		// Size 5 with index 0 left unset, since the loop below and Cell's animation use only
		// frames 1 to 4.
		Assets.bomb_blasts=new Image[5];
		Assets.prefsEditor=Assets.prefs.edit();
		Assets.loadshoot();
		// Each call recreates the sounds and music, so after three calls the fields hold the last
		// set.
		Assets.loadSounds();
		Assets.loadSounds();
		Assets.loadSounds();
		for(int i=1;i<5;i++)
		{
			// Builds the paths blast/blast1.png to blast/blast4.png.
			Assets.bomb_blasts[i]=g.newImage("blast/blast"+Integer.toString(i)+".png", Graphics.ImageFormat.RGB565);
		}
		Assets.close=g.newImage("dialog/close.png", Graphics.ImageFormat.RGB565);
	    Assets.settings_ic=g.newImage("dialog/settings.png", Graphics.ImageFormat.RGB565);
	    Assets.back_ic=g.newImage("dialog/back.png", Graphics.ImageFormat.RGB565);
	    Assets.bomb=g.newImage("bomb.png", Graphics.ImageFormat.RGB565);
		Assets.bombon=g.newImage("icons/bomb_ic.png", Graphics.ImageFormat.RGB565);
		Assets.gulel2=g.newImage("icons/download.png", Graphics.ImageFormat.RGB565);
	    Assets.playerson=g.newImage("Buttons/playeron.png", Graphics.ImageFormat.RGB565);
	    Assets.playersoff=g.newImage("Buttons/playeroff.png", Graphics.ImageFormat.RGB565);
	    Assets.bomboff=g.newImage("icons/bomb_dis_ic.png", Graphics.ImageFormat.RGB565);
	    Assets.share_ic=g.newImage("dialog/share.png", Graphics.ImageFormat.RGB565);
	    Assets.fb=g.newImage("fb.png", Graphics.ImageFormat.RGB565);
	    Assets.dot=g.newImage("dot.png",Graphics.ImageFormat.RGB565);
	    Assets.soundoff=g.newImage("soff.png",Graphics.ImageFormat.RGB565);
	    Assets.soundon=g.newImage("son.png",Graphics.ImageFormat.RGB565);
	    Assets.musicoff=g.newImage("moff.png",Graphics.ImageFormat.RGB565);
	    Assets.musicon=g.newImage("mon.png",Graphics.ImageFormat.RGB565);
	    Assets.Qplay=g.newImage("Buttons/b1.png",Graphics.ImageFormat.RGB565);
	    Assets.QplayPressed=g.newImage("Buttons/b2.png",Graphics.ImageFormat.RGB565);
	    Assets.gleader=g.newImage("Buttons/gleader.png",Graphics.ImageFormat.RGB565);
	    Assets.fleader=g.newImage("Buttons/fleader.png",Graphics.ImageFormat.RGB565);
	    Assets.help=g.newImage("help.png",Graphics.ImageFormat.RGB565);
	    Assets.upload=g.newImage("upload.png",Graphics.ImageFormat.RGB565);
		// Setting the main menu straight after loading replaces this screen, so the menu follows
		// the loading at once.
		game.setScreen( new MainMenuScreen(game));
		}
	
	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void backButton() {

	}

	@Override
	public void paint(float deltaTime) 
	{
		

		
	}

}
