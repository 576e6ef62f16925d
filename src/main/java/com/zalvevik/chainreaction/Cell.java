/*
 * A Cell is one square of the board, holding its atoms, its owner's colour and the count at which
 * it explodes. playerInput and peerInput pick the current player and call addAtom. addAtom takes
 * the cell over, moves score between players, spreads the atoms for display and, at the critical
 * count, explodes, sending atoms to neighbours through Atom.setMove. GameScreen's static grid,
 * visible and blast lists, countExplosion and player list are shared state changed here, and the
 * static player must be set before addAtom runs.
 */
package com.zalvevik.chainreaction;

import android.graphics.Color;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public class Cell {
	public ArrayList<Atom> atoms;
	int  position;
	public int color;
	int x,y,indexi,indexj,totalAtoms;
	public  int explodeSize;
	boolean explode;
	public static Player player;
	public boolean soundPlayed;
	public boolean blast_visible;
	public Animation blastanim;
	public Cell(int pos,int X,int Y)
	{
		explodeSize=4;soundPlayed=false;blast_visible=false;
		totalAtoms=0;blastanim=new Animation();
		blastanim.addFrame(Assets.bomb_blasts[1], 200);
		blastanim.addFrame(Assets.bomb_blasts[2], 200);
		blastanim.addFrame(Assets.bomb_blasts[3], 200);
		blastanim.addFrame(Assets.bomb_blasts[4], 200);
		atoms=new ArrayList<Atom>();		
		color=Color.BLACK;
		explode=false;
		position=pos;
		x=X*80;y=Y*80;
		indexi=X;indexj=Y;
		// Corners (0 to 3) explode at 2 atoms, edges (4 to 7) at 3 and other positions at 4, one
		// per neighbour.
		if(position==1 || position==2 || position==0 || position==3)explodeSize=2;else if((position==7 || position==6 || position==5 || position==4) && atoms.size()<2)explodeSize=3;else explodeSize=4;		
	}
	public void update()
	{
		if(blast_visible)
		{
			if(blastanim.done){blastanim.done=false;blast_visible=false;}
		blastanim.update(60,false);
		}
	}
	public void removeAtom(Atom ato)
	{if(totalAtoms>0){atoms.remove(ato);	Log.d("size in aatom:","cell:"+Integer.toString(indexi)+","+Integer.toString(indexj)+" :"+Integer.toString(atoms.size()));}	}
	
	public void addAtom(Atom ato,boolean invoker)
	{
		
			
			
			
			// capturing another player's cell moves its atoms to the current player's score
			if(color!=player.color && totalAtoms!=0)
			{player.score+=totalAtoms;
			// Finds the previous owner by colour, takes the captured atoms from its score and
			// removes it from play once it has none left.
			r:for(Player p:GameScreen.players)
			{
			if(p.color==color)
			{p.score-=totalAtoms;
				if(p.score<=0)
				{
					// myTurn moves down when an earlier player is removed, so it keeps pointing at
					// the same player, and becomes 99 if that player itself is removed.
					if(SampleGame.myTurn>GameScreen.players.indexOf(p)){--SampleGame.myTurn;}
					else if(SampleGame.myTurn==GameScreen.players.indexOf(p))SampleGame.myTurn=99;
					GameScreen.players.remove(p);	
					GameScreen.totalPlayers=GameScreen.players.size();
					// currentPlayer is looked up again because the removal shifts every later
					// index.
					GameScreen.currentPlayer=GameScreen.players.indexOf(player);										
				}
				break r;
				
			}
			} 
			
			}
		color=player.color;
		// A cell joins visibleCells only with its first atom.
		if(totalAtoms==0)GameScreen.visibleCells.add(GameScreen.cell[indexi][indexj]);
		totalAtoms++;	
		explode=false;soundPlayed=false;atoms.add(ato);
		normalize();
		// normalize has put every atom at the centre, so this spreads them: two atoms go 10 pixels
		// left and right, and with three the second and third also move 10 pixels down and up.
		switch (totalAtoms)
		{
			
			
			case 2:atoms.get(0).x-=10;atoms.get(1).x+=10;break;
			case 3:atoms.get(0).x-=10;atoms.get(1).x+=10;atoms.get(1).y+=10;atoms.get(2).x+=10;atoms.get(2).y-=10;break;			
		
		}
			
			
			if(totalAtoms>=explodeSize)
			{
				// countExplosion counts atoms in flight, and Atom.update lowers it as each one
				// arrives.
				explode=true;GameScreen.countExplosion+=explodeSize;
				GameScreen.blastCells.add(GameScreen.cell[indexi][indexj]);
				explode();
				if(invoker)if(GameScreen.bombEnabled)Assets.explode.play(.7f);else Assets.pop.play(1f);
				
			}
			else
				{
					// Only a direct move that does not explode passes the turn, wrapping with
					// modulo; e.g. with 3 players, player 2 passes to 0.
					if(invoker){GameScreen.currentPlayer++;GameScreen.currentPlayer%=GameScreen.totalPlayers;Log.d("totalPlyer",""+GameScreen.totalPlayers);}
					
					
						
				}
			
			
		
	}
	public boolean checkExplode()
	{
		return totalAtoms>=explodeSize;
	}
	/**
	 * A move counts only on an empty cell or one the current player owns. mScore encodes the cell
	 * as indexi*1000+indexj, e.g. (3,5) gives 3005, before the move is broadcast.
	 */
	public void playerInput(Atom ato)
	{		player=GameScreen.players.get(GameScreen.currentPlayer);if(totalAtoms==0 || color==player.color){Assets.samplegame.mScore=indexi*1000+indexj;player.score++;addAtom(ato, true);Assets.samplegame.broadcastScore('U', GameScreen.currentPlayer);}
	}
	/**
	 * Same as playerInput, for a move received from a peer, but with no broadcast.
	 */
	public void peerInput(Atom ato)
	{		player=GameScreen.players.get(GameScreen.currentPlayer);if(totalAtoms==0 || color==player.color){player.score++;addAtom(ato, true);}
	}
	public void explode()
	{
		// Only the remainder stays in the count, e.g. 5 atoms at size 4 leave 1. The atoms stay in
		// the list until each one arrives and Atom.update removes it.
		totalAtoms%=explodeSize;
		if(GameScreen.bombEnabled){blastanim.done=false;blast_visible=true;}
		normalize();
		try{
			// Each case sends one atom to each neighbour, passing that neighbour's corner, which
			// setMove turns into its centre. An exception, such as too few atoms, is only logged.
			switch(position)
			{
			case 0:atoms.get(0).setMove(x+80, y); atoms.get(1).setMove(x, y+80);break;//UPPER LEFT
			case 1:atoms.get(0).setMove(x-80, y); atoms.get(1).setMove(x, y+80);break;//UPPER RIGHT
			case 2:atoms.get(0).setMove(x-80, y); atoms.get(1).setMove(x, y-80);break;//LOWER RIGHT
			case 3:atoms.get(0).setMove(x+80, y); atoms.get(1).setMove(x, y-80);break;//LOWER LEFT
			case 4:atoms.get(0).setMove(x+80, y); atoms.get(1).setMove(x-80, y);atoms.get(2).setMove(x, y+80);break;//TOP EDGE
			case 5:atoms.get(0).setMove(x, y-80); atoms.get(1).setMove(x, y+80);atoms.get(2).setMove(x-80, y);break;//RIGHT EDGE
			case 6:atoms.get(0).setMove(x+80, y); atoms.get(1).setMove(x-80, y);atoms.get(2).setMove(x, y-80);break;//BOTTOM EDGE
			case 7:atoms.get(0).setMove(x, y+80); atoms.get(1).setMove(x, y-80);atoms.get(2).setMove(x+80, y);break;//LEFT EDGE
			case 8:atoms.get(0).setMove(x+80, y); atoms.get(1).setMove(x-80, y);atoms.get(2).setMove(x, y+80);atoms.get(3).setMove(x, y-80);break;//center cells
		
			}
		}catch(Exception e)
			{Log.d ("ExplodeSIze Error:",Integer.toString(atoms.size()));}
				
	}
	public void normalize()
	{		
		for(Atom a:atoms)
			{
				// Puts the atom on the cell's centre pixel, e.g. cell (1,2) gives (120,200).
				a.x=indexi*80+40; a.y=indexj*80+40;
				
			}	
			
		
	}
	

}
