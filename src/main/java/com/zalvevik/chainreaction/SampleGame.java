package com.zalvevik.chainreaction;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.zalvevik.apis.AnalyticsImp;
import com.zalvevik.framework.Screen;
import com.zalvevik.framework.implementation.AndroidGame;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher activity. Its first screen loads the assets; it joins the screens to Play Games
 * sign-in, rooms and messages, and to Facebook login, ads and analytics.
 */
public class SampleGame extends AndroidGame implements RoomUpdateListener, RealTimeMessageReceivedListener {
	/** This device's seat in an online game; 99 when it has none. */
	public static int myTurn = 99;
	public static int totalParticipants;
	/** The cell of the last move received from a peer. */
	public static int peeri, peerj;
	public static String fbid = "";
	public static String CurrentMenu;
	/** The cell of this device's last move, i*1000+j. */
	public int mScore;
	public boolean mMultiplayer;
	public ArrayList<Participant> mParticipants;
	/** Participant ids by seat. */
	public String[] playerNames;
	public InterstitialAd interstitial;
	GoogleApiClient mGoogleApiClient;
	String mRoomId, mMyId;
	ProgressDialog mWaitDialog;
	AnalyticsImp analytics;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGoogleApiClient = new GoogleApiClient.Builder(this).build();
		adRequest = new AdRequest.Builder().build();
		interstitial = new InterstitialAd(this);
		analytics = new AnalyticsImp(this);
		analytics.track();
	}

	@Override
	public void onStart() {
		super.onStart();
		analytics.onStart();
	}

	@Override
	public Screen getInitScreen() {
		Assets.load(this);
		return new LoadingScreen(this);
	}

	/**
	 * The check value stored beside the best score, so that an edited score is found out. It is 0
	 * for 0, as a new install stores neither.
	 */
	public long encrypt(long score) {
		return Long.rotateLeft(score * 0x9E3779B97F4A7C15L, 17);
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	public boolean isGoogleSignedIn() {
		return mGoogleApiClient.isConnected();
	}

	public void GoogleSignIn() {
		mGoogleApiClient.connect();
	}

	public void loginToFacebook() {
		LoginManager.getInstance().registerCallback(CallbackManager.Factory.create(),
				new FacebookCallback<LoginResult>() {
					@Override
					public void onSuccess(LoginResult result) {
						fbid = result.getAccessToken().getUserId();
					}
				});
		LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
	}

	private RoomConfig.Builder roomConfig() {
		return RoomConfig.builder(this).setMessageReceivedListener(this);
	}

	public void startQuickGame() {
		Games.RealTimeMultiplayer.create(mGoogleApiClient,
				roomConfig().setAutoMatchCriteria(RoomConfig.createAutoMatchCriteria(1, 1, 0)).build());
	}

	public void switchToWaitScreen(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mWaitDialog = ProgressDialog.show(SampleGame.this, "", message);
			}
		});
	}

	private void dismissWaitScreen() {
		if (mWaitDialog != null)
			mWaitDialog.dismiss();
	}

	/** Request 10000 brings the chosen opponents, 10001 the accepted invitation. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			dismissWaitScreen();
		} else if (requestCode == 10000) {
			Games.RealTimeMultiplayer.create(mGoogleApiClient,
					roomConfig().addPlayersToInvite(data.getStringArrayListExtra(Games.EXTRA_PLAYER_IDS)).build());
		} else if (requestCode == 10001) {
			Invitation invitation = data.getExtras().getParcelable(Multiplayer.EXTRA_INVITATION);
			Games.RealTimeMultiplayer.join(mGoogleApiClient,
					roomConfig().setInvitationIdToAccept(invitation.getInvitationId()).build());
		}
	}

	@Override
	public void onRoomConnected(int statusCode, Room room) {
		mRoomId = room.getRoomId();
		mMyId = room.getParticipantId(Games.Players.getCurrentPlayerId(mGoogleApiClient));
		mParticipants = room.getParticipants();
		publishTurns();
		mMultiplayer = true;
		dismissWaitScreen();
		setScreen(new GameScreen(this));
	}

	/** Seats the participants in the order of their ids, which every device computes alike. */
	public void publishTurns() {
		playerNames = new String[mParticipants.size()];
		for (int i = 0; i < playerNames.length; i++)
			playerNames[i] = mParticipants.get(i).getParticipantId();
		Arrays.sort(playerNames);
		myTurn = Arrays.asList(playerNames).indexOf(mMyId);
		totalParticipants = playerNames.length;
	}

	public void resetGameVars() {
		mMultiplayer = false;
		myTurn = 99;
	}

	public void leaveRoom() {
		if (mRoomId != null)
			Games.RealTimeMultiplayer.leave(mGoogleApiClient, this, mRoomId);
		mRoomId = null;
	}

	/**
	 * Sends a move ('U', with the cell in mScore), a restart request ('R') or a refusal ('N') to
	 * the other participants.
	 */
	public void broadcastScore(char type, int player) {
		if (mRoomId == null)
			return;
		byte[] message = ByteBuffer.allocate(5).put((byte) type).putInt(mScore).array();
		for (Participant p : mParticipants)
			if (!p.getParticipantId().equals(mMyId))
				Games.RealTimeMultiplayer.sendReliableMessage(mGoogleApiClient, null, message, mRoomId,
						p.getParticipantId());
	}

	@Override
	public void onRealTimeMessageReceived(RealTimeMessage rtm) {
		ByteBuffer message = ByteBuffer.wrap(rtm.getMessageData());
		char type = (char) message.get();
		if (type == 'U') {
			int cell = message.getInt();
			peeri = cell / 1000;
			peerj = cell % 1000;
			GameScreen.peerUpdated = true;
		} else if (type == 'R') {
			GameScreen.restartcount++;
			GameScreen.state = GameScreen.GameState.Restart;
		} else if (type == 'N') {
			GameScreen.restartcount = -1;
		}
	}
}
