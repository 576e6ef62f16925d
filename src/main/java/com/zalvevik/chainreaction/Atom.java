/*
 * An atom is a dot at pixel coordinates on a board of 80-pixel cells. setMove aims it at a
 * neighbouring cell's centre, and update steps it 5 pixels per call until it arrives. On arrival
 * it leaves its old cell and adds a new Atom to the target cell, which may explode in turn.
 */
package com.zalvevik.chainreaction;

import android.graphics.Color;
import android.util.Log;

public class Atom {
	 int x,y,nx,ny,ox,oy,ni,nj,oi,oj; 
	 int nucleus,color;
	 public float speedx,speedy;
	 public boolean explode;
	public Atom(int X,int Y) 
	{
		x=y=nx=ny=ox=oy=0;
		nucleus=6;
		color=Color.CYAN;
		speedx=0;speedy=0;
		explode=false;
		init(X,Y);		
	}
	public void init(int X,int Y)
	{
		nucleus=6;
		color=Color.CYAN;
		speedx=0;speedy=0;explode=false;
		x=X;y=Y;nx=X;ny=Y;ox=x;oy=y;
	}
	public void setMove(int dx,int dy)
	{
		// The +40 turns a cell's top-left corner into its centre, e.g. corner (80,0) gives target
		// (120,40).
		nx=dx+40;ny=dy+40;
		explode=true;
		// Only one speed is set, so the atom travels along a single axis, with x checked first.
		if(nx>x)speedx=5f; else if(nx<x)speedx=-5f;else if(ny>y)speedy=5f; else if(ny<y)speedy=-5f;
	}
	public void update()
	{
		
		if(explode)
		{
			// It arrives when it is within 16 pixels of the target (radius 10 plus nucleus 6).
			if(circlesIntersect(x, y, 10, nx, ny, nucleus))
			{		
				
				try{
						GameScreen.countExplosion--;
					    // The old cell comes from ox/80 and the target from (nx-40)/80, since nx
					    // is a centre; e.g. nx=120 gives column 1.
					    oi=ox/80;oj=oy/80;ni=(nx-40)/80;nj=(ny-40)/80;
						GameScreen.cell[oi][oj].atoms.remove(this);
						if(GameScreen.cell[oi][oj].totalAtoms==0)GameScreen.visibleCells.remove(GameScreen.cell[oi][oj]);
						init(nx,ny);
						// The sound plays at most once per source cell, and only if this atom
						// brings the target to its explode size.
						if(!GameScreen.cell[oi][oj].soundPlayed && GameScreen.cell[ni][nj].totalAtoms+1>=GameScreen.cell[ni][nj].explodeSize){if(GameScreen.bombEnabled)Assets.explode.play(.7f); else Assets.pop.play(1f);GameScreen.cell[oi][oj].soundPlayed=true;} 
						
						GameScreen.cell[ni][nj].addAtom(new Atom(nx,ny), false);
						
						}catch(Exception e){Log.d("ExplodeError", "lax"+e.getMessage());}	
				
			}	
			
			else
			{x+=speedx;y+=speedy;}	
		}
		
	}
	private boolean circlesIntersect(int c1X,int c1Y,float c1Radius,int c2X, int c2Y,float c2Radius){
		 
        
        int distanceX = c2X - c1X;
        int distanceY = c2Y - c1Y;
 
        float magnitude = (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY);
        return magnitude < c1Radius + c2Radius;
}
	

}
