/*
 * Holds the game's images, sounds, music and preferences in static fields shared by every screen.
 * load records the game, and loadSounds then uses that game's audio to create the sounds and a
 * looping theme. Images and preferences are filled in by the loading screen.
 */
package com.zalvevik.chainreaction;

import android.content.SharedPreferences;

import com.zalvevik.framework.Image;
import com.zalvevik.framework.Music;
import com.zalvevik.framework.Sound;

public class Assets {
	public static Image fleader,gleader,QplayPressed,Qplay,dot,fb,bomb,bombon,bomboff,playerson,gulel2,playersoff,help,back_ic,settings_ic,soundoff,soundon,musicoff,musicon,share_ic,brag,close,upload;
	public static Music theme;
	public static Sound click,explode,pop;
	public static Image[] bomb_blasts;
	public static SampleGame samplegame;
	public static SharedPreferences prefs;
	public static SharedPreferences.Editor prefsEditor;
	/**
	 * Only stores the game. loadSounds reads samplegame, so it must run after this.
	 */
	public static void load(SampleGame game)
	{		
		samplegame=game;
	}
	public static void loadshoot()
	{

	
	}
	public static void loadSounds()
	{		
		// Each call creates new Sound and Music objects and overwrites these fields.
		click=samplegame.getAudio().createSound("click.mp3");
		explode= samplegame.getAudio().createSound("sounds/explode.mp3");
		pop= samplegame.getAudio().createSound("sounds/pop.wav");
		theme= samplegame.getAudio().createMusic("lexi.wav");
		theme.setLooping(true);
		theme.setVolume(0.6f);
	}
	

}
