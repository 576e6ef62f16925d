/* Stand-in for Google Play Games' RealTimeMessageReceivedListener: called with each message from a peer. */
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeMessageReceivedListener {
	void onRealTimeMessageReceived(RealTimeMessage message);
}
