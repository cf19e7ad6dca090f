/*
 * Loads every bitmap the game draws into public static fields when an instance is constructed, and
 * holds fixed per-index tables that go with them. Other classes read these statics directly, so a
 * GameResources must be built from a Context before FallingItem, SlotPanel or ResultOverlay draw;
 * each construction reloads and replaces them. It also holds loadedKeys and imageMap, which
 * ImageLoadTask fills with downloaded bitmaps keyed by URL and SlotPanel reads back by each
 * RankEntry's detail.
 */
package com.elvario;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;

import com.solmetro.taste.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Game resource management
 */
public class GameResources {
    public static Bitmap baseLaunchBitmap;
    public static Bitmap bulletBitmap;
    public static Bitmap baseBitmap;
    public static Bitmap bloodBitmap;
    public static Bitmap frameBitmap;
    /**
     * SlotPanel draws index 1 for each counted miss and index 0 for the rest.
     */
    public static Bitmap[] kuluBitmaps = new Bitmap[2];
    public static Bitmap button1Bitmap;
    public static Bitmap button2Bitmap;
    public static Bitmap buttonFrameBitmap;
    public static Bitmap buttonCrossBitmap;
    public static Bitmap buttonNumberBitmap;
    public static Bitmap waitBitmap;
    public static Bitmap userBodyBitmap;
    public static Bitmap wheelBitmap;
    public static Bitmap gameOverBitmap;
    /**
     * Only indices 7, 8 and 9 are filled by the constructor; the others stay null.
     */
    public static Bitmap[] headBitmaps = new Bitmap[16];
    public static Bitmap[] hitTextBitmaps = new Bitmap[11];
    public static int[] hitTextIds = new int[]{R.drawable.game_hit_text0,
            R.drawable.game_hit_text1,
            R.drawable.game_hit_text2,
            R.drawable.game_hit_text3,
            R.drawable.game_hit_text4,
            R.drawable.game_hit_text5,
            R.drawable.game_hit_text6,
            R.drawable.game_hit_text7,
            R.drawable.game_hit_text8,
            R.drawable.game_hit_text9,
            R.drawable.game_hit_text10};
    /**
     * One value per hit text, matched to hitTextIds and hitTextBitmaps by index.
     */
    public static int[] hitTextOffsets = new int[]{2, 2, 32, 28, 2, 2, 92, 34, 20, 18, 2};
    public static Bitmap[] walkTextBitmaps = new Bitmap[11];
    public static int[] walkTextIds = new int[]{R.drawable.game_walk_text0,
            R.drawable.game_walk_text1,
            R.drawable.game_walk_text2,
            R.drawable.game_walk_text3,
            R.drawable.game_walk_text4,
            R.drawable.game_walk_text5,
            R.drawable.game_walk_text6,
            R.drawable.game_walk_text7,
            R.drawable.game_walk_text8,
            R.drawable.game_walk_text9,
            R.drawable.game_walk_text10};
    /**
     * One value per walk text, matched to walkTextIds by index.
     */
    public static int[] walkTextOffsets = new int[]{94, 88, 62, 47, 11, 2, 37, 18, 3, 18, 23};
    public static Bitmap[] userBitmaps = new Bitmap[16];
    /**
     * userXs, userYs, userIds, userLevels and userScales are parallel 16-entry tables, and index i
     * in each describes the same entry of userBitmaps.
     */
    public static int[] userXs = new int[]{50, 38, 29, 126, 49, 147, 127, 123, 117, 141, 130, 56, 56, 41, 126, 69};
    public static int[] userYs = new int[]{60, 50, 35, 50, 55, 39, 38, 107, 92, 56, 83, 71, 69, 43, 55, 58};
    public static int[] userIds = new int[]{R.drawable.game_user0, R.drawable.game_user1, R.drawable.game_user2, R.drawable.game_user3,
            R.drawable.game_user4, R.drawable.game_user5, R.drawable.game_user6, R.drawable.game_user7,
            R.drawable.game_user7, R.drawable.game_user7, R.drawable.game_user10, R.drawable.game_user11,
            R.drawable.game_user12, R.drawable.game_user13, R.drawable.game_user14, R.drawable.game_user15,};
    public static int[] userLevels = new int[]{1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 2, 2, 2, 2, 2, 1};
    public static float[] userScales = new float[]{8, 8, 8, 8, 5, 6, 6, 6, 6, 6, 5, 5, 5, 5, 4, 6};
    public static Bitmap userDefaultBitmap;
    /**
     * Six entries, matching FallingItem's random.nextInt(6) pick.
     */
    public static Bitmap[] obstacleBitmaps = new Bitmap[6];
    /**
     * ResultOverlay indexes this with leftIndex and skips it when leftIndex is -1.
     */
    public static Bitmap[] leftNumberBitmaps = new Bitmap[5];
    /**
     * Filled from gameOverIds, which has the same 13 entries; ResultOverlay indexes it with
     * rightIndex.
     */
    public static Bitmap[] rightNumberBitmaps = new Bitmap[13];
    public static int[] gameOverIds = new int[]{R.drawable.game_over_text0,
            R.drawable.game_over_text1,
            R.drawable.game_over_text2,
            R.drawable.game_over_text3,
            R.drawable.game_over_text4,
            R.drawable.game_over_text5,
            R.drawable.game_over_text6,
            R.drawable.game_over_text7,
            R.drawable.game_over_text8,
            R.drawable.game_over_text9,
            R.drawable.game_over_text10,
            R.drawable.game_over_text11,
            R.drawable.game_over_text12};
    public static Paint paint;

    /**
     * URLs handed to ImageLoadTask, each added before its fetch.
     */
    public static List loadedKeys = new ArrayList();
    /**
     * Maps an image URL to the bitmap ImageLoader returned; SlotPanel treats a null lookup as not
     * yet loaded and draws userDefaultBitmap instead.
     */
    public static HashMap imageMap = new HashMap();

    /**
     * Loads the plain bitmaps first, then the indexed arrays. Every field it assigns is static, so
     * the last instance built wins.
     */
    public GameResources(Context context) {
        baseLaunchBitmap = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_base_lunch);
        bulletBitmap = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_bullet);
        baseBitmap = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_base);
        // userDefaultBitmap also sets the size of SlotPanel's slot hit boxes.
        userDefaultBitmap = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_user_moren);
        bloodBitmap = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_blood);
        userBodyBitmap = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_user_body);

        frameBitmap = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_kuang);
        waitBitmap = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_wait);

        kuluBitmaps[0] = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_kulou);
        kuluBitmaps[1] = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_kulou_x);

        headBitmaps[7] = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_user7_head);
        headBitmaps[8] = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_user8_head);
        headBitmaps[9] = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_user9_head);

        // Each loop runs to its bitmap array's length, so the matching id array must have at least
        // that many entries.
        for (int i = 0; i < userBitmaps.length; i++) {
            userBitmaps[i] = GraphicsUtil.loadBitmap(context.getResources(), userIds[i]);
        }

        for (int i = 0; i < hitTextBitmaps.length; i++) {
            hitTextBitmaps[i] = GraphicsUtil.loadBitmap(context.getResources(), hitTextIds[i]);
        }

        for (int i = 0; i < walkTextBitmaps.length; i++) {
            walkTextBitmaps[i] = GraphicsUtil.loadBitmap(context.getResources(), walkTextIds[i]);
        }

        // consecutive drawable ids
        for (int i = 0; i < leftNumberBitmaps.length; i++) {
            // Loads five bitmaps whose resource ids are this literal base plus 0 to 4, so those
            // drawables must keep consecutive ids.
            leftNumberBitmaps[i] = GraphicsUtil.loadBitmap(context.getResources(), 2130838045 + i);
        }

        for (int i = 0; i < rightNumberBitmaps.length; i++) {
            rightNumberBitmaps[i] = GraphicsUtil.loadBitmap(context.getResources(), gameOverIds[i]);
        }

        // consecutive drawable ids
        for (int i = 0; i < obstacleBitmaps.length; i++) {
            // Same scheme for the six obstacle bitmaps, from a different literal base.
            obstacleBitmaps[i] = GraphicsUtil.loadBitmap(context.getResources(), 2130838039 + i);
        }

        button1Bitmap = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_button1);
        button2Bitmap = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_button2);
        buttonFrameBitmap = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_button_kuang);
        buttonCrossBitmap = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_button_cha);
        buttonNumberBitmap = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_button_number);
        wheelBitmap = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_user15_lunzi);
        gameOverBitmap = GraphicsUtil.loadBitmap(context.getResources(), R.drawable.game_gameover);

        paint = new Paint();
        // Alpha 64 of 255 makes anything drawn with this paint about one quarter opaque.
        paint.setAlpha(64);
    }
}
