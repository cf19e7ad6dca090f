/*
 * Owns the play field: background falling items, projectiles fired from the cannon, and at most 20
 * enemies. update advances one frame of logic and draw renders one frame. Touches aim the cannon
 * and, when shotTimer allows it, fire a projectile. A projectile hitting an enemy raises a score
 * or the miss count and notifies GameState.listener. Enemies spawn either as a bonus entry or from
 * GameState.itemQueue. After more than two misses the game is over: chooseSpawn picks a spawn type
 * and id from LevelTables by score, and the result overlay takes all touches.
 */
package com.elvario;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameWorld
{
    public GameWorld(Context context)
    {
        bullets = new ArrayList();
        // Creates one to three items spaced leftward by 100. For example, item 0 gets x in
        // 351..450 and item 1 gets x in 251..350.
        int i = random.nextInt(3) + 1;
        bubbles = new ArrayList();
        
        for(int j = 0; j < i; j++)
        {
            bubbles.add(new FallingItem(450 - random.nextInt(100) - j * 100, 10 +  random.nextInt(400)));
        }

        spawnTimer = new ElapsedTimer();
        shotTimer = new ElapsedTimer();
        itemTimer = new ElapsedTimer();
        GameState.listener.onShow();
    }

    public void reset()
    {
        // creatures is static and is replaced here, so any code reading GameWorld.creatures sees
        // the fresh list after reset.
        creatures = new ArrayList();
        hero = new Cannon();
        hud = new SlotPanel();
        cursor = new ResultOverlay();
    }

    public void onTouch(int i, int j, MotionEvent event)
    {
        // Once the game is over only the overlay gets touches, and a click on it sends event 4.
        if(GameState.gameOver)
        {
            if(cursor.onTouch(i, j, event))
            {
                GameState.listener.onEvent(4, "", "");
            }
            
            return;
        }
        if(GameState.isInputEnabled())
        {
            // While the panel is open the cannon ignores touches and no shot is fired.
            if(!hud.open)
            {
                hero.onTouch(i, j, event);
            }
            hud.onTouch(i, j, event);
            // Any touch action that passes these checks can fire, not only a press. The touch must
            // lie below the panel's button height, and shotTimer is asked with 1000.
            if(!hud.open && j > hud.getButtonHeight() && shotTimer.hasElapsed(1000))
            {
                bullets.add(new Projectile(hero.getMaxX(), hero.getMaxY(), hero.getAngle()));
                SoundManager.playSound("game_jiao", 1);
            }
        }
    }

    public void draw(Canvas canvas, Paint paint)
    {
        int i;
        for(i = 0; i < bubbles.size(); i++)
        {
            ((FallingItem)bubbles.get(i)).draw(canvas, paint);
        }

        for(i = 0; i < bullets.size(); i++)
        {
            ((Projectile)bullets.get(i)).draw(canvas, paint);
        }

        // Draw order sets layering: items, then projectiles, then enemies, then the panel and
        // cannon, with the overlay last on top.
        i = 0;
        while(i < creatures.size())
        {
            creatures.get(i).draw(canvas, paint);
            i++;
        }
        
        hud.draw(canvas, paint);
        hero.draw(canvas, paint);
        // spawnType and spawnId stay -1 until chooseSpawn sets them.
        cursor.drawOverlay(canvas, paint, spawnType, spawnId);
    }

    public void update()
    {
        updateBubbles();
        hero.reset();
        updateCreatures();
        updateBullets();
        hud.reset();
        
        // In game over condition
        if(GameState.missCount > 2)
        {
            // update keeps running while GameState reports the game running, so chooseSpawn is
            // called again on every later frame.
            GameState.gameOver = true;
            chooseSpawn();
        }
    }

    public void chooseSpawn()
    {
        int i;
        int j;
        int m;

        // Thresholds are in descending order, so the first one passed is the highest reached. At
        // level 0 a manScore of 120 first passes 100 at index 2, which gives spawnId 2 with type
        // 4.
        if(GameState.getLevel() == 0)
        {
            for(i = 0; i < LevelTables.manScoreLevelsA.length; i++)
            {
                if(GameState.manScore > LevelTables.manScoreLevelsA[i])
                {
                    spawnId = LevelTables.manSpawnIdsA[i];
                    spawnType = 4;
                    break;
                }
            }

            // This loop runs after the man loop, so a girlScore above 10 overwrites the man
            // result. If neither score passes any threshold, spawnId and spawnType keep their
            // previous values.
            for(j = 0; j < LevelTables.girlScoreLevelsA.length; j++)
            {
                if(GameState.girlScore > LevelTables.girlScoreLevelsA[j])
                {
                    spawnId = LevelTables.girlSpawnIdsA[j];
                    spawnType = 0;
                    break;
                }
            }
        }

        if(GameState.getLevel() == 1)
        {
            for(i = 0; i < LevelTables.manScoreLevelsB.length; i++)
            {
                if(GameState.manScore > LevelTables.manScoreLevelsB[i])
                {
                    spawnId = LevelTables.manSpawnIdsB[i];
                    spawnType = 1;
                    break;
                }
            }

            for(m = 0; m < LevelTables.girlScoreLevelsB.length; m++)
            {
                if(GameState.girlScore > LevelTables.girlScoreLevelsB[m])
                {
                    spawnId = LevelTables.girlSpawnIdsB[m];
                    // Picks spawnType 2 or 3 at random.
                    spawnType = random.nextInt(2) + 2;
                    break;
                }
            }
        }
    }

    public void updateBubbles()
    {
        for(int i = 0; i < bubbles.size(); i++)
        {
            if(((FallingItem)bubbles.get(i)).isOffScreen())
            {
                // Decrementing after removal keeps the index on the element that slid into this
                // slot.
                bubbles.remove(i);
                i--;
            }
            else
            {
                ((FallingItem)bubbles.get(i)).move();
            }
        }

        // While the last item is right of x=50, a new item is added up to 100 further left. This
        // step expects at least one item to remain after the removals above.
        if(((FallingItem)bubbles.get(bubbles.size() - 1)).getX() > 50F)
        {
            bubbles.add(new FallingItem(((FallingItem)bubbles.get(bubbles.size() - 1)).getX() - random.nextInt(100), 10 + random.nextInt(400)));
        }
    }

    public void updateCreatures()
    {
        for(int i = 0; i < creatures.size(); i++)
        {
            creatures.get(i).update();

            // An enemy is dropped once its sprite x passes 480 (the design width) or once its own
            // isOffscreenSeen reports true.
            if(creatures.get(i).getSpriteX() > 480 || creatures.get(i).isOffscreenSeen())
            {
                creatures.remove(i);
                i--;
            }
        }

        // A spawn needs spawnTimer to allow 1500 and fewer than 20 enemies alive.
        if(spawnTimer.hasElapsed(1500) && creatures.size() < 20)
        {
            // One spawn in three on average is a bonus entry built in place. It returns early, so
            // the queue isn't polled on that frame.
            if(rollBonus())
            {
                // The first argument is minCreatureY(), which is zero or the smallest sprite x;
                // the second is random in 0..399.
                creatures.add(new Enemy(minCreatureY(), random.nextInt(400), new RankEntry(131, "", "", "", "", true)));
                return;
            }
            RankEntry dataitem = pollItem();
            if(dataitem != null)
            {
                creatures.add(new Enemy(minCreatureY(), random.nextInt(400), dataitem));
            }
        }
    }
    
    public boolean rollBonus()
    {
        return random.nextInt(3) == 0;
    }

    public RankEntry pollItem()
    {
        RankEntry backItem = null;
        // Takes the oldest queued entry first. When the queue is empty, no enemy spawns and onShow
        // is sent when itemTimer allows 7000.
        if(GameState.itemQueue.size() > 0)
        {
            backItem = (RankEntry)GameState.itemQueue.get(0);
            GameState.itemQueue.remove(0);
        }
        else
        if(itemTimer.hasElapsed(7000))
        {
            GameState.listener.onShow();
        }
        
        return backItem;
    }
    
    public int minCreatureY()
    {
        // Starting at 0 caps the result at 0. For example, sprites at 30 and -40 give -40, and
        // sprites at 30 and 60 give 0.
        int mini = 0;

        for(int i = 0; i < creatures.size(); i++)
        {
            if(mini > creatures.get(i).getSpriteX())
            {
                mini = creatures.get(i).getSpriteX();
            }
        }

        return mini;
    }

    public void updateBullets()
    {
        int i = 0;
        if(bullets.size() <= 0)
        {
            return;
        }
       
        // Every projectile moves first; hit testing happens afterward against the new positions.
        for(int j = 0; j < bullets.size(); j++)
        {
            if(bullets.get(j) != null)
            {
                ((Projectile)bullets.get(j)).step();
            }
        }

        // While input is disabled there is no hit testing, but projectiles still move and are
        // culled below.
        if(GameState.isInputEnabled())
        {
            for(int k = 0; k < bullets.size(); k++)
            {
                if(!((Projectile)bullets.get(k)).isActive())
                {
                    continue;
                }
                
                for(int l = 0; l < creatures.size(); l++)
                {
                    // Enemies already dying can't be hit again.
                    if(creatures.get(l).isDying())
                    {
                        continue;
                    }
                    
                    if(creatures.get(l).collides(((Projectile)bullets.get(k)).getX(), ((Projectile)bullets.get(k)).getY(), ((Projectile)bullets.get(k)).getWidth(), ((Projectile)bullets.get(k)).getHeight()))
                    {
                     
                        creatures.get(l).setDying(true);
                        ((Projectile)bullets.get(k)).setHidden(true);
                        
                        // Hitting an enemy whose entry has isFlag set counts a miss instead of a
                        // score.
                        if(creatures.get(l).getGame().isFlag())
                        {
                            GameState.missCount++;
                        }
                        else
                        {
                            // Half the time a hit entry is also collected, up to 99 entries, and
                            // the listener gets event 3 with its image url.
                            int m1 = random.nextInt(2);
                            
                            if(m1 == 0)
                            {
                                if(GameState.collected.size() < 99)
                                {
                                    GameState.collected.add(creatures.get(l).getGame());
                                    GameState.listener.onEvent(3, creatures.get(l).getGame().getDetail(), "");
                                }
                            }
                            
                            // creatureKinds is indexed by enemy type: 1 raises manScore, 2 raises
                            // girlScore, and 0 raises neither. Each scoring hit has a one-in-eight
                            // chance of a voice effect.
                            if(LevelTables.creatureKinds[creatures.get(l).getType()] == 1)
                            {
                                GameState.manScore++;
                                int m = random.nextInt(8);
                                if(m == 0)
                                {
                                    SoundManager.playSound("game_man", 0);
                                }
                            }
                            
                            if(LevelTables.creatureKinds[creatures.get(l).getType()] == 2)
                            {
                                GameState.girlScore++;
                                i = random.nextInt(8);
                                if(i == 0)
                                {
                                    SoundManager.playSound("game_girl", 0);
                                }
                            }
                        }

                        // A hit deactivates every projectile in flight, not just this one, and
                        // break leaves the enemy loop for this projectile.
                        int n = 0;
                        while(n < bullets.size())
                        {
                            ((Projectile)bullets.get(n)).deactivate();
                            n++;
                        }
                        
                        GameState.listener.onHide();
                        break;
                    }
                }
                
            }
            
        }

        int dataitem = 0;
        
        // Projectiles outside -50..2000 on either axis are removed, with the index stepped back
        // after each removal.
        while(dataitem < bullets.size())
        {
            if(((Projectile)bullets.get(dataitem)).getX() < -50F || ((Projectile)bullets.get(dataitem)).getX() > 2000F || ((Projectile)bullets.get(dataitem)).getY() < -50F || ((Projectile)bullets.get(dataitem)).getY() > 2000F)
            {
                bullets.remove(dataitem);
                dataitem--;
            }
            dataitem++;
        }
    }
    
    
    public static List<Enemy> creatures;
    private Cannon hero;
    private SlotPanel hud;
    private ResultOverlay cursor;
    private int spawnType = -1;
    private int spawnId = -1;
    private Random random = new Random();
    private List bullets;
    private List bubbles;
    private ElapsedTimer spawnTimer;
    private ElapsedTimer shotTimer;
    private ElapsedTimer itemTimer;
}
