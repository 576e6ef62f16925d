/*
 * A button type whose constructor ignores its arguments and whose update does nothing.
 */
package com.zalvevik.chainreaction;

public class Buttons {
public int centerX,centerY,speedX,speedY;
	public Buttons(int x,int y,float time,String fruitname)
	{
		
	}
	public void update()
	{
		
	}
}
