/*
 * Callbacks for a loading task: one about the internet connection, one delivering the loaded RSS
 * entries.
 */
package skins.mk.minecraft.interfaces;

import java.util.List;

import skins.mk.minecraft.models.rss.RSSEntry;

public interface IAsyncTask {
    public void onConnectionInternet();
    public void onLoadFinished(List<RSSEntry> entryList);

}
