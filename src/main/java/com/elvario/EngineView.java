/*
 * Runs the game loop on its own thread for the shared GameWorld. surfaceCreated starts the thread
 * and surfaceDestroyed stops and joins it. In between, run draws and then updates the world on
 * each pass while GameState reports the game running. Drawing scales the canvas from design units
 * to screen pixels, and touches are divided by the same factors before they reach the world.
 * GameState.init must therefore have set scaleX and scaleY first.
 */
package com.elvario;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class EngineView extends SurfaceView
    implements android.view.SurfaceHolder.Callback, Runnable
{

    public EngineView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        holder = getHolder();
        holder.addCallback(this);

        paint = new Paint();
        paint.setColor(-16777216);
        paint.setTextSize(17F);
        paint.setAntiAlias(true);
        setFocusable(true);

        // engine is static, so only the first view builds a GameWorld and later views reuse it.
        // Its constructor calls GameState.listener.onShow, so GameState.init must already have
        // run.
        if(engine == null)
        {
            engine = new GameWorld(context);
        }
        resetGame();
    }

    public void drawFrame()
    {
        try
        {
            canvas = holder.lockCanvas();
            // lockCanvas returns null while the surface isn't ready, and the frame is then
            // skipped.
            if(canvas == null)
            {
                return;
            }
            canvas.drawColor(Color.parseColor("#00BFFF"));
            canvas.save();
            // The world draws in 480x780 design units, and restore removes this scale again once
            // drawing is done.
            canvas.scale(GameState.scaleX, GameState.scaleY);
            engine.draw(canvas, paint);
            canvas.restore();
            
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            return;
        }
        finally
        {
             // Posting runs even after an exception, so the surface is never left locked.
             if(canvas != null)
             {
                holder.unlockCanvasAndPost(canvas);
             }
        }
    }

    public void resetGame()
    {
        engine.reset();
    }

    public void updateGame()
    {
        engine.update();
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        int i;
        int x;
        int y;

        i = (int)event.getX();
        // Converts screen pixels to design units. On a 960-pixel-wide screen scaleX is 2, so a
        // touch at x=300 becomes 150.
        x = (int)((float)i / GameState.scaleX);
        
        i = (int)event.getY();
        y = (int)((float)i / GameState.scaleY);

        engine.onTouch(x, y, event);

        return true;
    }

    public void run()
    {
        // running is volatile, so the loop sees the false value that surfaceDestroyed writes from
        // another thread.
        while (running)
        {
            long l = System.currentTimeMillis();
            if (GameState.isGameRunning())
            {
                drawFrame();
                updateGame();
            }

            long l2 = System.currentTimeMillis();

            // Each pass gets a 37 ms budget, about 27 passes a second. A pass that took 12 ms
            // sleeps for 25 ms, and a pass longer than 37 ms starts the next one at once. While
            // the game is paused the loop keeps cycling at this rate without drawing.
            if (l2 - l < 37L)
            {
                try
                {
                    Thread.sleep(37L - (l2 - l));
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k)
    {
    }

    public void surfaceCreated(SurfaceHolder surfaceholder)
    {
        running = true;
        gameThread = new Thread(this);
        gameThread.start();
    }

    public void surfaceDestroyed(SurfaceHolder surfaceholder)
    {
        // Clears the flag and waits for the loop to end after its current pass.
        running = false;
        try
        {
            gameThread.join();
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }

    public static GameWorld engine;
    private Paint paint;
    private SurfaceHolder holder;
    private Thread gameThread;
    private volatile boolean running;
    private Canvas canvas;
}
