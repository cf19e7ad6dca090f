/*
 * Receives the gift confirmed in GiftSelectDialog, or null when none was selected.
 */
package com.solmetro.taste;

public interface GiftSelectCallback {
    void onGiftSelected(com.solmetro.classes.ChatMessage chatMessage);
}
