/*
 * Loads looping background music and three short effects, then offers static play and pause calls
 * for use anywhere. The constructor fills the static fields, so an instance must exist before any
 * static method runs; GameState.init builds it. updateBgm decides from musicEnabled and
 * GameState.gameRunning.
 */
package com.elvario;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.solmetro.taste.R;

import java.util.HashMap;

public class SoundManager
{

    public SoundManager(boolean flag, boolean flag1, Context context)
    {
        musicEnabled = flag;
        effectsEnabled = flag1;
        // Allows at most three effect streams at once, on stream type 3 (the music stream).
        soundPool = new SoundPool(3, 3, 100);
        soundIds = new HashMap();
        soundCache = new HashMap();
        bgmPlayer = MediaPlayer.create(context, R.raw.game_bgm);
        bgmPlayer.setLooping(true);
        // The map keys are the names that playSound later receives.
        soundIds.put("game_girl", Integer.valueOf(soundPool.load(context, R.raw.game_girl, 1)));
        soundIds.put("game_man", Integer.valueOf(soundPool.load(context, R.raw.game_man, 1)));
        soundIds.put("game_jiao", Integer.valueOf(soundPool.load(context, R.raw.game_jiao, 1)));
    }

    public static void updateBgm()
    {
        if(bgmPlayer != null)
        {
            if(musicEnabled)
            {
                // Music starts only when it is enabled, the game is running and it isn't already
                // playing. When music is disabled, a playing track is paused.
                if(GameState.gameRunning && !bgmPlayer.isPlaying())
                {
                    bgmPlayer.start();
                    return;
                }
            }
            else if(bgmPlayer.isPlaying())
            {
                bgmPlayer.pause();
                return;
            }
        }
    }

    public static void playSound(Object obj, int i)
    {
        // The second argument is the loop count: 0 plays once and 1 plays twice. A name missing
        // from the map unboxes null and throws NullPointerException.
        soundPool.play(((Integer)soundIds.get(obj)).intValue(), 1.0F, 1.0F, 1, i, 1.0F);
    }

    public static void playBgm()
    {
        if(bgmPlayer != null)
        {
            bgmPlayer.start();
        }
    }

    public static void pauseBgm()
    {
        if(bgmPlayer != null)
        {
            bgmPlayer.pause();
        }
    }

    public static boolean musicEnabled = true;
    public boolean effectsEnabled = true;
    public static SoundPool soundPool;
    public static HashMap soundIds;
    public static HashMap soundCache;
    public static MediaPlayer bgmPlayer;
}
