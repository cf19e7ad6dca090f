/*
 * Holds the game's shared state in static fields: screen scaling, resources, sound, scores, the
 * miss count, entry lists and the event listener. init must run before anything reads these
 * fields. It sets the scale factors, the context and the lists, and it builds the SoundManager
 * that the static sound calls rely on. startLevel resets the per-round counters and starts the
 * music. pauseGame clears the running flag that the view's loop checks before each draw and
 * update.
 */
package com.elvario;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

public class GameState
{
    public static Handler getMainHandler()
    {
        // The handler is created on first call from appContext, so init must have run before this.
        if(mainHandler == null)
        {
            mainHandler = new MainThreadHandler(appContext.getMainLooper());
        }
        
        return mainHandler;
    }

    public static void startLevel(int l)
    {
        level = l;
        gameRunning = true;
        gameOver = false;
        missCount = 0;
        manScore = 0;
        girlScore = 0;
        SoundManager.playBgm();
    }

    public static void init(Activity activity, Context context)
    {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        // Each axis is scaled independently, so the picture can stretch. For example, a
        // 1080-pixel-wide screen gives scaleX = 1080 / 480 = 2.25.
        scaleX = screenWidth / designWidth;
        scaleY = screenHeight / designHeight;

        appContext = context;
        GameState.activity = activity;
        sound = new SoundManager(true, true, context);

        // resources is built only once and is kept across later init calls.
        if(resources == null)
        {
            resources = new GameResources(context);
        }
        
        // The lists are recreated on every init, which drops any entries already held.
        itemQueue = new ArrayList();
        // Throws ClassCastException unless the context passed in implements GameEventListener.
        listener = (GameEventListener)context;
        collected = new ArrayList();
        pending = new ArrayList();
    }

    public static void pauseGame()
    {
        gameRunning = false;
        SoundManager.pauseBgm();
    }

    public static boolean isGameRunning()
    {
        return gameRunning;
    }

    public static void pauseMusic()
    {
        SoundManager.pauseBgm();
    }

    public static void resumeMusic()
    {
        SoundManager.updateBgm();
    }

    public static boolean isInputEnabled()
    {
        return inputEnabled;
    }

    public static int getLevel()
    {
        return level;
    }

    public static Context appContext;
    public static Activity activity;
    public static float designWidth = 480F;
    public static float designHeight = 780F;
    public static float screenWidth;
    public static float screenHeight;
    public static float scaleX;
    public static float scaleY;
    public static boolean gameOver = false;
    public static GameResources resources;
    public static SoundManager sound;
    public static int missCount;
    public static List itemQueue;
    public static boolean inputEnabled = true;
    public static boolean gameRunning;
    public static int manScore = 0;
    public static int girlScore = 0;
    public static boolean musicOn = true;
    public static List<RankEntry> collected;
    public static GameEventListener listener;
    public static List<RankEntry> pending;
    private static Handler mainHandler;
    private static int level;
}
