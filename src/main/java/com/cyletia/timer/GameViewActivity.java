package com.cyletia.timer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.a.a.storage.DataSaver;
import com.a.a.storage.GameData;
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
        GameView.screenWidth = Math.max(metrics.widthPixels, metrics.heightPixels);
        GameView.screenHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
        GameView.hostActivity = this;
        Globals.context = getApplicationContext();
        prefs = getSharedPreferences("laotouPrefs", Context.MODE_PRIVATE);
        gameHandler = new Handler(Looper.getMainLooper());
        LevelMapScreen.saveData = LevelMapScreen.passState = DataSaver.loadData(this);
        LevelMapScreen.achievements = UnlockLauncher.loadFlags(this);
        SoundPlayer.init(this);
        new MenuLoader(this);
        setContentView(new GameView(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key would close the game in the middle of play; the screens have their own
        // back buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Starts the saved progress over: a fresh record, saved. */
    public static void clearState() {
        LevelMapScreen.saveData = LevelMapScreen.passState = new GameData();
        DataSaver.saveData(GameView.hostActivity, LevelMapScreen.saveData);
    }
}
