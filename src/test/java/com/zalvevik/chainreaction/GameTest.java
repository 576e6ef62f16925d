package com.zalvevik.chainreaction;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.zalvevik.framework.implementation.AndroidAudio;
import com.zalvevik.framework.implementation.AndroidFastRenderView;
import com.zalvevik.framework.implementation.AndroidGame;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.List;

/** Starts SampleGame as the launcher does, on a 480x800 screen, and plays taps through its view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {
	SampleGame game;
	AndroidFastRenderView view;

	@Before
	public void start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// The app's statics outlive one test in Robolectric's class loader.
		MainMenuScreen.multiGulel_clicked = MainMenuScreen.settings_clicked = MainMenuScreen.help_clicked = false;
		SampleGame.myTurn = 99;
		SampleGame.fbid = "";
		game = Robolectric.buildActivity(SampleGame.class).setup().get();
		view = (AndroidFastRenderView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		frames(1);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			view.frame(1);
	}

	void tap(int x, int y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		frames(1);
	}

	/** Taps cells (i, j) in turn, each after the explosions before it have ended. */
	void moves(int... ij) {
		for (int k = 0; k < ij.length; k += 2) {
			tap(ij[k] * 80 + 40, ij[k + 1] * 80 + 40);
			settle();
		}
	}

	/** Runs the loop until the explosions have ended and the turn has passed. */
	void settle() {
		for (int n = 0; n < 1000 && GameScreen.countExplosion != 0; n++)
			frames(1);
		frames(2);
	}

	void prefs(String key, Object value) {
		if (value instanceof Integer)
			AndroidGame.prefsEditor.putInt(key, (Integer) value);
		else
			AndroidGame.prefsEditor.putBoolean(key, (Boolean) value);
		AndroidGame.prefsEditor.commit();
	}

	/** The effects SoundPool has played; Robolectric keeps no count for sounds loaded from assets. */
	int playedSounds() throws Exception {
		Field pool = AndroidAudio.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		Field played = ShadowSoundPool.class.getDeclaredField("playedSounds");
		played.setAccessible(true);
		return ((List<?>) played.get(shadowOf((SoundPool) pool.get(game.getAudio())))).size();
	}
}
