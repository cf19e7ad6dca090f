/*
 * Callbacks the game world raises toward its hosting context.
 */
package com.elvario;

public interface GameEventListener
{
    public abstract void onShow();

    public abstract void onEvent(int i, String s, String s1);

    public abstract void onHide();
}
