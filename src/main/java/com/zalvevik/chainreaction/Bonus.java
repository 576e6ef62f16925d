/*
 * A floating score label that rises one pixel per update and hides after 30 pixels or once it
 * passes the top edge.
 */
package com.zalvevik.chainreaction;

public class Bonus {
	public int centerX,centerY,speedX,speedY,d,color;
	public boolean visible;
	public String score;
	public Bonus(int x,int y,String score,int colr)
	{
		d=0;
		centerX=x;
		centerY=y;
		visible=true;
		speedY=-1;
		color=colr;
		this.score=score;
	}
	public void update()
	{
		centerY+=speedY;
		d+=Math.abs(speedY);
		if(d>30 || centerY<0)visible=false;

	}

}
