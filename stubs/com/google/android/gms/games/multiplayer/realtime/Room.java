/* Stand-in for Google Play Games' Room: its id and its participants. */
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

/**
 * Built from a given id and participant list, unlike Play Games, where Room is an interface.
 */
public class Room {
	private final String roomId;
	private final ArrayList<Participant> participants;

	public Room(String roomId, ArrayList<Participant> participants) {
		this.roomId = roomId;
		this.participants = participants;
	}

	public String getRoomId() {
		return roomId;
	}

	public ArrayList<Participant> getParticipants() {
		return participants;
	}

	public String getParticipantId(String playerId) {
		for (Participant p : participants)
			if (p.getPlayerId().equals(playerId))
				return p.getParticipantId();
		return null;
	}
}
