/* Stand-in for Google Play Games' RoomUpdateListener: told when a room has connected. */
package com.google.android.gms.games.multiplayer.realtime;

public interface RoomUpdateListener {
	void onRoomConnected(int statusCode, Room room);
}
