/*
 * Playback commands; MusicPlayer implements them, and its notification receiver calls them on
 * button presses.
 */
package skins.mk.minecraft.interfaces;

public interface OnButtonsClickListener {
    void startPlay();
    void next();
    void back();
    void pause();
    void stopPlay();
}
