/* Stand-in for Google Play Games' Participant: a player in a room, known in it by a participant id. */
package com.google.android.gms.games.multiplayer;

public class Participant {
	private final String playerId;
	private final String displayName;

	public Participant(String playerId, String displayName) {
		this.playerId = playerId;
		this.displayName = displayName;
	}

	public String getParticipantId() {
		return "p_" + playerId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getPlayerId() {
		return playerId;
	}
}
