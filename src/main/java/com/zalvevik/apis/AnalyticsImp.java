/*
 * Sends Google Analytics hits for the game: the constructor keeps the activity and the
 * GoogleAnalytics instance, track sends one app-view hit under a fixed screen name, and onStart
 * dispatches hits held locally.
 */
package com.zalvevik.apis;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zalvevik.chainreaction.GameApplication;
import com.zalvevik.framework.implementation.AndroidGame;

public class AnalyticsImp 
{
	private GoogleAnalytics mInstance;
	private Tracker mTracker;
	AndroidGame base;
   public AnalyticsImp(AndroidGame act)
	   {
	   base=act;
	   mInstance=GoogleAnalytics.getInstance(act);
	   }
   
   public void onCreate()
   {
	  
   }
   
   public void track()
   {
	   // The cast requires the activity's Application to be a GameApplication.
	   mTracker = ((GameApplication) base.getApplication()).getTracker(GameApplication.TrackerName.APP_TRACKER);
	   mTracker.setScreenName("Chain Reaction Android");		      
	   mTracker.send(new HitBuilders.AppViewBuilder().build());		
	   System.out.println("sending tracer hits to Google Analytics");
   }
   public void onStart()
   {
	   
		mInstance.dispatchLocalHits();
   }
}
