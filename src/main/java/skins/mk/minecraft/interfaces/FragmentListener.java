/*
 * Callback asking the host to swap the shown fragment, given tag, title and video list.
 */
package skins.mk.minecraft.interfaces;

public interface FragmentListener {
    void changeFragment(String tag, boolean addToStack, String title,String VideoList);
}
