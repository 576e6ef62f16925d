/*
 * Stand-in for Google Play Games, a game server that is not served here. Leaderboards keep each
 * board's best score; a room connects at once with the signed-in player and the invited or
 * auto-matched participants; sent messages go nowhere.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Games {
	public static final String EXTRA_PLAYER_IDS = "players";
	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();
	public static final RealTimeMultiplayerApi RealTimeMultiplayer = new RealTimeMultiplayerApi();
	public static final InvitationsApi Invitations = new InvitationsApi();
	public static final PlayersApi Players = new PlayersApi();

	public static class LeaderboardsApi {
		public final Map<String, Long> best = new HashMap<String, Long>();

		public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboard", leaderboardId);
		}

		public synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Long old = best.get(leaderboardId);
			// Only a higher score replaces the stored best and nothing leaves the device, unlike
			// Play Games, which submits each score to its servers.
			if (old == null || old < score)
				best.put(leaderboardId, score);
		}
	}

	public static class RealTimeMultiplayerApi {
		private int rooms;

		public interface ReliableMessageSentCallback {
		}

		public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
			return new Intent("com.google.android.gms.games.SELECT_OPPONENTS").putExtra("min", minPlayers)
					.putExtra("max", maxPlayers);
		}

		public void create(GoogleApiClient client, RoomConfig config) {
			ArrayList<Participant> others = new ArrayList<Participant>();
			for (String playerId : config.invitees)
				others.add(new Participant(playerId, playerId));
			for (int i = 1; i <= config.autoMatchPlayers; i++)
				others.add(new Participant("auto" + i, "Opponent " + i));
			connect(config, others);
		}

		public void join(GoogleApiClient client, RoomConfig config) {
			ArrayList<Participant> others = new ArrayList<Participant>();
			others.add(Invitation.received.get(config.invitationId).getInviter());
			connect(config, others);
		}

		private void connect(RoomConfig config, ArrayList<Participant> others) {
			ArrayList<Participant> participants = new ArrayList<Participant>();
			participants.add(new Participant(GoogleApiClient.PLAYER_ID, "You"));
			participants.addAll(others);
			// The room connects synchronously with status 0, unlike Play Games, which reports
			// onRoomCreated first and connects later, asynchronously.
			config.listener.onRoomConnected(0, new Room("room" + (++rooms), participants));
		}

		public void leave(GoogleApiClient client, RoomUpdateListener listener, String roomId) {
		}

		public int sendReliableMessage(GoogleApiClient client, ReliableMessageSentCallback callback, byte[] messageData,
				String roomId, String recipientParticipantId) {
			// Nothing is sent here; Play Games returns a token id instead of a fixed 0.
			return 0;
		}
	}

	public static class InvitationsApi {
		public Intent getInvitationInboxIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_INVITATIONS");
		}
	}

	public static class PlayersApi {
		public String getCurrentPlayerId(GoogleApiClient client) {
			return GoogleApiClient.PLAYER_ID;
		}
	}
}
