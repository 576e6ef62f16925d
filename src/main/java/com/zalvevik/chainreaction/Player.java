package com.zalvevik.chainreaction;

/**
 * Class for storing player state.
 * 
 */
public class Player  {
	
	/** Score for this Player.*/
	public int score;
	
	/** Integer color of this Player.*/
	public int color;
	
	/** Standard constructor.*/
	public Player(int Color) {
		// Only color is set; score starts at 0.
		this.color 	= Color;
	}
	
	public void update() {
	}
	
}
