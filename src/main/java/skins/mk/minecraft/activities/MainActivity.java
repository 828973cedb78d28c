/*
 * Loads every sound once when created and lists the text of each sound's title, in query order,
 * through a plain ArrayAdapter. A tap stores the chosen sound's id in SharedPrefs, stops the
 * shared MusicPlayer if it is playing, has MusicPlayerHelper init a player and then starts
 * MediaPlayerActivity, which reads that id back. onCreate also shows the SecurityDialog view and
 * starts the fullscreen ad preload, the offer wall load and a RequestTask.
 */
package skins.mk.minecraft.activities;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import skins.mk.minecraft.db.factory.HelperFactory;
import skins.mk.minecraft.db.tables.items.Sound;
import skins.mk.minecraft.mediaplayer.MusicPlayer;
import skins.mk.minecraft.mediaplayer.MusicPlayerHelper;
import skins.mk.minecraft.sharedpreferences.SharedPrefs;
import skins.mk.minecraft.utils.OfferWallUtils;
import skins.mk.minecraft.utils.RequestTask;
import skins.mk.minecraft.utils.SDKUtils;
import skins.mk.minecraft.utils.SecurityDialog;

/**
 * The launcher: lists the sounds of the database by title and opens the player for the one tapped.
 */
public class MainActivity extends ListActivity {

    /**
     * Starts empty, so a failed query leaves nothing to list. Index i here matches row i of the
     * adapter, which onListItemClick relies on to map a tapped position back to its Sound.
     */
    private List<Sound> sounds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> titles = new ArrayList<>();
        try {
            sounds = HelperFactory.getHelper().getSoundDao().getAllSounds();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        for (Sound sound : sounds) {
            titles.add(sound.getTitle().getText());
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));

        new AlertDialog.Builder(this)
                .setView(SecurityDialog.getView(this))
                .setPositiveButton(android.R.string.ok, null)
                .show();
        SDKUtils.preloadFullscreenAd(this, true);
        OfferWallUtils.loadOfferWall(this, null);
        new RequestTask(this).execute();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Stored before the player is set up; MediaPlayerActivity passes this id to init when its
        // player is empty.
        new SharedPrefs(this).setSoundID(sounds.get(position).getSoundId());
        MusicPlayer musicPlayer = MusicPlayerHelper.getMusicPlayer();
        // The shared player may be null when no sound has been opened yet, hence the check before
        // isPlaying.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            MusicPlayerHelper.stopMusicPlayer();
        }
        MusicPlayerHelper.initMusicPlayer(getApplicationContext());
        startActivity(new Intent(this, MediaPlayerActivity.class));
    }

    @Override
    protected void onDestroy() {
        OfferWallUtils.getLongRunningTaskFutureDestroy();
        super.onDestroy();
    }
}
