/*
 * Main menu screen that combines a games menu, a settings panel, a help panel and a status bar,
 * and routes each frame's update and draw between them by the static flags settings_clicked and
 * help_clicked. Drawing is gated by the static needPaint flag: paint redraws everything only while
 * it is set and then clears it, so anything that changes what the menu shows must set needPaint
 * again. Platform actions such as the leaderboard, sign-in, login and activity launches are
 * wrapped in Runnables and posted to the activity's UI thread through Assets.samplegame. The back
 * key opens an exit dialog whose Ok button ends the whole process.
 */
package com.zalvevik.chainreaction;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.zalvevik.chainreaction.common.GamesMenu;
import com.zalvevik.chainreaction.common.Help;
import com.zalvevik.chainreaction.common.Settings;
import com.zalvevik.chainreaction.common.StatusBar;
import com.zalvevik.framework.Game;
import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Image;
import com.zalvevik.framework.Input;
import com.zalvevik.framework.Screen;

import java.util.List;

public class MainMenuScreen extends Screen {

    private Image stone;
    private Image singleshot;
    /**
     * These flags are static, so they are class-wide and keep their values after this screen is
     * replaced. update and paint read settings_clicked and help_clicked, and updateView reads
     * gulel_clicked, which starts true.
     */
    public static boolean gulel_clicked = true;
    public static boolean balloons_clicked = false;
    public static boolean target_clicked = false;
    public static boolean settings_clicked = false;
    public static boolean multiGulel_clicked = false;
    public static boolean facebook_leaderboard = false;
    public static boolean timerGulel_clicked = true;
    public static boolean deathMatchGulel_clicked = false;
    public static boolean gameChosen_clicked = true;
    public static boolean help_clicked = false;
    String CurrentMenu;
    Paint paint;
    private Image dImage[] = new Image[4];
    /**
     * This is captured once from SampleGame.prefs when the class is initialised, so a later
     * reassignment of SampleGame.prefs is not seen here.
     */
    static SharedPreferences prefs = SampleGame.prefs;
    long targetHighscore = 0;
    public static StatusBar statusbar;
    /**
     * Set this to true to request one redraw. paint clears it after a successful draw.
     */
    public static boolean needPaint = true;

    GamesMenu gamesMenu;
    Settings settings;
    Help help;
    /**
     * This is taken from SampleGame.prefsEditor each time an instance is constructed.
     */
    SharedPreferences.Editor prefsEditor = SampleGame.prefsEditor;

    /**
     * Stops the theme track if it is playing, sets needPaint so the first paint call draws, and
     * builds the sub-panels. The black, anti-aliased, size-30 paint is used by DrawButton for its
     * labels.
     */
    public MainMenuScreen(Game game) {
        super(game);

        if (Assets.theme.isPlaying()) {
            Assets.theme.stop();
        }

        needPaint = true;
        gamesMenu = new GamesMenu();
        statusbar = new StatusBar();
        settings = new Settings();
        help = new Help();

        paint = new Paint();
        paint.setTextSize(30);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
    }

    /**
     * Writes fbid to preferences only when it is non-empty, so an empty id never overwrites a
     * stored one. It then always commits and starts the scoreboard activity by its action string,
     * all on the UI thread.
     */
    public static void showfleader() {
        Runnable runnable = new Runnable() {
            public void run() {
                Intent intent = new Intent(
                        "com.zalvevik.chainreaction.SCOREBOARD");
                if (!SampleGame.fbid.equalsIgnoreCase("")) {
                    SampleGame.prefsEditor.putString("fbid", SampleGame.fbid);
                }
                SampleGame.prefsEditor.commit();
                Assets.samplegame.startActivity(intent);
            }

        };
        Assets.samplegame.runOnUiThread(runnable);
    }

    /**
     * Does nothing unless gulel_clicked is set. If the user is signed in, it opens the Games
     * leaderboard intent for the fixed leaderboard id with request code 1939, and any exception
     * from building or starting that intent is swallowed. If the user is not signed in, it starts
     * sign-in instead.
     */
    public static void updateView() {
        Runnable runnable = new Runnable() {
            public void run() {
                if (gulel_clicked) {
                    if(Assets.samplegame.isGoogleSignedIn()) {
                        try {
                            Assets.samplegame.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(Assets.samplegame.getApiClient(), "CgkI_vKis4geEAIQAQ"), 1939);
                        } catch(Exception e) {
                        }
                    } else {
                        Assets.samplegame.GoogleSignIn();
                    }
                }
            }

        };

        Assets.samplegame.runOnUiThread(runnable);
    }

    public void login() {
        Runnable runnable = new Runnable() {
            public void run() {
                Assets.samplegame.loginToFacebook();
            }

        };
        Assets.samplegame.runOnUiThread(runnable);
    }

    public void showname() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
            }
        };

        Assets.samplegame.runOnUiThread(runnable);
    }

    /**
     * settings.update runs whenever settings_clicked is set, and then exactly one of help.update
     * or gamesMenu.update runs. With settings open and help closed, both settings and the games
     * menu receive updates.
     */
    @Override
    public void update(float deltaTime) {
         if(settings_clicked)
            settings.update();

        if(help_clicked)
            help.update();
        else {
            gamesMenu.update();
        }
    }

    /**
     * Drains the pending touch events and sets needPaint once per event, so any touch schedules a
     * redraw. With no events, needPaint keeps its previous value. Any exception while reading
     * events is swallowed.
     */
    public void demoUpdate() {
        try {
            List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
            int len = touchEvents.size();
            for (int j = 0; j < len; j++) {
                Input.TouchEvent event = touchEvents.get(j);

                if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                }

                if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {

                }

                if (event.type == Input.TouchEvent.TOUCH_UP) {

                }
                needPaint = true;
            }

        } catch (Exception e) {

        }
    }

    public void playUpdate() {
    }

    /**
     * The test is strict on every edge. For x=100 and width=50, only event.x from 101 to 148
     * passes, so the outermost pixel on each side is excluded.
     */
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a vertical dialog that shows the message text, then the Ok, Rate this app and Cancel
     * buttons in that order, top to bottom.
     */
    public void showmenu(final String title, String text) {
        final Dialog dialog = new Dialog(Assets.samplegame);
        LinearLayout layout = new LinearLayout(Assets.samplegame);
        layout.setOrientation(LinearLayout.VERTICAL);
        final TextView tv = new TextView(Assets.samplegame);

        tv.setText(text);
        dialog.setTitle(title);
        layout.addView(tv);

        final Button cancelButton = new Button(Assets.samplegame);

        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        final Button rateButton = new Button(Assets.samplegame);

        rateButton.setText("Rate this app");
        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Opens the app's store listing through a market URI from a runnable posted to
                    // the UI thread, then closes the dialog.
                    Runnable runnable = new Runnable() {
                        public void run() {
                            Assets.samplegame.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.zalvevik.chainreaction")));
                        }
                    };
                    Assets.samplegame.runOnUiThread(runnable);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        final Button okButton = new Button(Assets.samplegame);

        okButton.setText("Ok");
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Killing the app's own pid terminates the whole app, and the dialog goes with
                    // it.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        });

        layout.addView(okButton);
        layout.addView(rateButton);
        layout.addView(cancelButton);
        dialog.setContentView(layout);

        dialog.show();
    }

    /**
     * Fills the rectangle with the given colour and alpha, then draws the label in black 30-size
     * paint offset 30 right and 35 down. For example, a button at (20, 100) gets its label at (50,
     * 135).
     */
    public void DrawButton(int x, int y, int width, int height, String text,
                           int color, int alpha) {
        Graphics g = game.getGraphics();
        g.drawRect(x, y, width, height, color, alpha);
        g.drawString(text, x + 30, y + 35, Color.BLACK, paint);
    }

    @Override
    public void paint(float deltaTime) {
        try {
            // When a redraw is due, the steps run in this order: the full background, then the
            // games menu, then settings or help on top (settings wins if both flags are set), and
            // the status bar last so it stays uppermost.
            if (needPaint) {
                Graphics g = game.getGraphics();
                //draw background
                g.drawRect(0, 0, 480, 800, 0xEBEAE8, 255);
                // Refreshes the cached menu name from SampleGame on every redraw.
                CurrentMenu = SampleGame.CurrentMenu;
                gamesMenu.draw(g);
                if(settings_clicked)
                    settings.draw(g);
                else if(help_clicked)
                    help.draw(g);
                statusbar.draw(g);
                // needPaint is cleared only after every draw step has succeeded. If a draw throws,
                // the flag stays true and the next paint call tries again.
                needPaint = false;
                Log.d("Paint working:", "yes");
            }
        } catch (Exception e) {
            Log.d("Exception errorer:", "lax" + e.getMessage());
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }

    /**
     * Drops the image references and the menu name, then asks the VM for a collection. The
     * sub-panels and the paint are kept.
     */
    public void nullify() {
        stone = null;
        singleshot = null;
        dImage = null;
        CurrentMenu = null;
        System.gc();
    }
    /**
     * The back key does not leave at once; it asks for confirmation through the exit dialog.
     */
    @Override
    public void backButton() {
        showmenu("Exit", "Are you sure you want to Exit?");
    }
}
