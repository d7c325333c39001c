package com.cyletia.timer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import billing.BillingService;

import com.a.a.a.ui.PlayerCharacter;
import com.a.a.storage.DataSaver;
import com.a.a.storage.GameData;
import com.a.a.storage.SizeCalculator;
import com.a.a.storage.UnlockLauncher;
import com.game.media.SoundPlayer;
import com.game.screen.LevelMapScreen;
import com.game.screen.MenuLoader;

/** Sets up the screen size, the sounds and the sprite loading, then shows the GameView. */
public class GameViewActivity extends Activity {
    public static SharedPreferences prefs;
    public static Handler gameHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The longer side is taken as the width, so layout is landscape whatever the current
        // orientation.
        GameView.screenWidth = Math.max(metrics.widthPixels, metrics.heightPixels);
        GameView.screenHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
        GameView.hostActivity = this;
        Globals.context = getApplicationContext();
        prefs = getSharedPreferences("laotouPrefs", Context.MODE_PRIVATE);
        // Purchase answers are handled on the main thread; arg1 carries the offer code.
        gameHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                purchased(msg.arg1, BillingService.purchase(msg.arg1));
            }
        };
        // Both fields hold the same record, so a change made through either one shows in the
        // other.
        LevelMapScreen.saveData = LevelMapScreen.passState = DataSaver.loadData(this);
        LevelMapScreen.skillUses = UnlockLauncher.loadFlags(this);
        SoundPlayer.init(this);
        new MenuLoader(this);
        setContentView(new GameView(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key would close the game in the middle of play; the screens have their own
        // back buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the activity is not finished.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The answer to an offer (arg1: 2 relive, 3..5 coin packs, 4 with restartRequested the hammer,
     * 6 and 8 bundles, 9 the forge's maximum). A paid answer opens the purchase gate.
     */
    static void purchased(int code, boolean paid) {
        if (paid) {
            // Any paid answer sets this, whatever the offer code.
            LevelMapScreen.activateState = 1;
        }
        if (code == 2) {
            // A relive answer arrives during a level, so currentScene is expected to be set.
            PlayerCharacter board = GameView.currentScene.hero;
            if (paid) {
                board.heal(SizeCalculator.maxHealth);
            } else {
                // Refused: the run ends as when the relive is declined.
                board.playing = false;
                board.locked = true;
                board.playDeath();
                // Sends the hero far off to the right and shrinks its box to a point at x -100, so
                // nothing meets it.
                board.x_position = 50000.0F;
                board.hitBox.set(-100.0F, 0, -100.0F, 0);
            }
            // Updates resume whether or not the relive was paid.
            GameView.updatesEnabled = true;
        } else if (code == 4 && GameSceneRenderer.restartRequested) {
            // Cleared before the answer is acted on, so a second code 4 does nothing until the
            // flag is set again.
            GameSceneRenderer.restartRequested = false;
            if (paid) {
                // commit writes at once, before skipPromo takes effect.
                prefs.edit().putInt("DATA_LAOTOOU", 1).commit();
                GameSceneRenderer.skipPromo = true;
            }
            GameView.updatesEnabled = true;
        }
    }

    /** Starts the saved progress over: a fresh record, saved. */
    public static void clearState() {
        // One fresh record goes into both fields, then is written out.
        LevelMapScreen.saveData = LevelMapScreen.passState = new GameData();
        DataSaver.saveData(GameView.hostActivity, LevelMapScreen.saveData);
    }
}
