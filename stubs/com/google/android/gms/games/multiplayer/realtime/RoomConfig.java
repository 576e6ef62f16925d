/* Stand-in for Google Play Games' RoomConfig: whom a room is made with, and who hears of it. */
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

public class RoomConfig {
	public RoomUpdateListener listener;
	public RealTimeMessageReceivedListener messageListener;
	public ArrayList<String> invitees = new ArrayList<String>();
	public int autoMatchPlayers;
	public String invitationId;

	public static Builder builder(RoomUpdateListener listener) {
		return new Builder(listener);
	}

	public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
		Bundle criteria = new Bundle();
		// Max and bit mask are ignored, and exactly the minimum is auto-matched, unlike Play
		// Games, which matches between the minimum and maximum.
		criteria.putInt("min_automatch_players", minAutoMatchPlayers);
		return criteria;
	}

	public static class Builder {
		private final RoomConfig config = new RoomConfig();

		Builder(RoomUpdateListener listener) {
			config.listener = listener;
		}

		public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) {
			config.messageListener = listener;
			return this;
		}

		public Builder setAutoMatchCriteria(Bundle criteria) {
			config.autoMatchPlayers = criteria.getInt("min_automatch_players");
			return this;
		}

		public Builder addPlayersToInvite(ArrayList<String> playerIds) {
			config.invitees.addAll(playerIds);
			return this;
		}

		public Builder setInvitationIdToAccept(String invitationId) {
			config.invitationId = invitationId;
			return this;
		}

		public RoomConfig build() {
			return config;
		}
	}
}
