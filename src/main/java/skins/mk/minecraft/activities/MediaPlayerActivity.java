/*
 * Drives the MusicPlayer held by MusicPlayerHelper and registers itself as that player's listener,
 * so track and state callbacks refresh the title, artist and play label. The play, next and back
 * buttons map straight to player calls. Repeat steps through three modes and shuffle toggles, and
 * both relabel their buttons at once through showModes. The views are bound before the listener is
 * set because its callbacks write to them.
 */
package skins.mk.minecraft.activities;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.sql.SQLException;

import skins.mk.minecraft.R;
import skins.mk.minecraft.db.factory.HelperFactory;
import skins.mk.minecraft.mediaplayer.MusicPlayer;
import skins.mk.minecraft.mediaplayer.MusicPlayerHelper;
import skins.mk.minecraft.sharedpreferences.SharedPrefs;

/**
 * The player screen. It keeps a player that plays already, and loads every sound of the database
 * into an empty one, starting at the sound that the launcher stored.
 */
public class MediaPlayerActivity extends Activity implements MusicPlayer.MusicPlayerListener {

    private MusicPlayer musicPlayer;
    private TextView trackTitle;
    private TextView trackArtist;
    private Button playButton;
    private Button repeatButton;
    private Button shuffleButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        trackTitle = findViewById(R.id.trackTitle);
        trackArtist = findViewById(R.id.trackArtist);
        playButton = findViewById(R.id.playButton);
        repeatButton = findViewById(R.id.repeatButton);
        shuffleButton = findViewById(R.id.shuffleButton);

        // Creates the shared player here as well, so the screen also works when MainActivity has
        // not made one.
        if (MusicPlayerHelper.getMusicPlayer() == null) {
            MusicPlayerHelper.initMusicPlayer(getApplicationContext());
        }
        musicPlayer = MusicPlayerHelper.getMusicPlayer();
        musicPlayer.setMusicPlayerListener(this);
        // Only an empty player gets the full sound list and the start id; a player that already
        // holds sounds is used as it is.
        if (musicPlayer.isEmpty()) {
            try {
                musicPlayer.setSounds(HelperFactory.getHelper().getSoundDao().getAllSounds());
                // getSoundID returns the id MainActivity stored on the tap. A database or IO
                // failure is only printed, and the screen still opens.
                musicPlayer.init(new SharedPrefs(this).getSoundID());
            } catch (SQLException | IOException e) {
                e.printStackTrace();
            }
        }

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (musicPlayer.isPlaying()) {
                    musicPlayer.stopPlay();
                } else {
                    musicPlayer.startPlay();
                }
            }
        });
        findViewById(R.id.nextButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                musicPlayer.next();
            }
        });
        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                musicPlayer.back();
            }
        });
        // From mode 2 the step gives (2 + 1) % 3 = 0, so repeat cycles off, track, all and back to
        // off.
        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_REPEATE, SINGLE_TRACK_REPEATE and REPEATE_ALL are 0, 1 and 2.
                musicPlayer.setRepeateMode((musicPlayer.getRepeateMode() + 1) % 3);
                showModes();
            }
        });
        shuffleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                musicPlayer.enableShuffleRepeate(!musicPlayer.isShuffleEnabled());
                showModes();
            }
        });

        // The listener covers later changes; these two calls fill the labels for the state found
        // on opening.
        onTrackChanged();
        showModes();
    }

    private void showModes() {
        // Indexed by the repeat mode, so getRepeateMode must return 0, 1 or 2, or this throws
        // ArrayIndexOutOfBoundsException.
        String[] repeatModes = {"Repeat: off", "Repeat: track", "Repeat: all"};
        repeatButton.setText(repeatModes[musicPlayer.getRepeateMode()]);
        shuffleButton.setText(musicPlayer.isShuffleEnabled() ? "Shuffle: on" : "Shuffle: off");
    }

    @Override
    public void onStateChanged(boolean isPaused) {
        // The label names the action a tap will take, so a paused player shows Play.
        playButton.setText(isPaused ? "Play" : "Pause");
    }

    @Override
    public void onTrackChanged() {
        MediaMetadataRetriever retriever = musicPlayer.getMediaMetadataRetriever();
        trackTitle.setText(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
        trackArtist.setText(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
        // A loaded but stopped track counts as paused, so the label reads Play.
        onStateChanged(!musicPlayer.isPlaying());
    }
}
