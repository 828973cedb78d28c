/*
 * Single-method contract for objects that display their element when asked.
 */
package skins.mk.minecraft.interfaces;

public interface IDisplayElement {
    public void displayElement();
}
