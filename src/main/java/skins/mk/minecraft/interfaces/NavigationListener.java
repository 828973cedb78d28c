/*
 * Callback asking the host to open a screen by title, optionally on the back stack.
 */
package skins.mk.minecraft.interfaces;

public interface NavigationListener {

    void openScreen(String title, boolean addToStack);
}
