/*
 * Plays a list of asset-backed sounds in order, shuffled or on repeat, and mirrors the current
 * track in a status-bar notification. Track changes go through loadTrack, which reads title,
 * artist and cover with a MediaMetadataRetriever, re-prepares the player and fills the RemoteViews
 * layout; start then posts that layout as a notification. Notification buttons send broadcasts
 * that the nested receiver turns into calls on the player registered by the latest constructor.
 * The static started flag, shared by every instance, decides whether the play button pauses or
 * resumes, and a caller-set MusicPlayerListener hears about track and pause changes.
 */
package skins.mk.minecraft.mediaplayer;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import skins.mk.minecraft.R;
import skins.mk.minecraft.activities.MediaPlayerActivity;
import skins.mk.minecraft.db.tables.items.Sound;
import skins.mk.minecraft.interfaces.OnButtonsClickListener;

public class MusicPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener, OnButtonsClickListener {

    /**
     * Repeat modes stored in repeateMode; SINGLE_TRACK_REPEATE switches on the player's own
     * looping, while the other two are handled in onCompletion.
     */
    public static final int NO_REPEATE = 0;
    public static final int SINGLE_TRACK_REPEATE = 1;
    public static final int REPEATE_ALL = 2;
    /**
     * Broadcast actions attached to the notification's play, next, close and back buttons and
     * matched by SwitchButtonListener.
     */
    public static final String WIDGET_BUTTON = "skins.mk.minecraft.WIDGET_BUTTON";
    public static final String WIDGET_BUTTON_NEXT = "skins.mk.minecraft.WIDGET_BUTTON_NEXT";
    public static final String WIDGET_BUTTON_CLOSE = "skins.mk.minecraft.WIDGET_BUTTON_CLOSE";
    public static final String WIDGET_BUTTON_BACK = "skins.mk.minecraft.WIDGET_BUTTON_BACK";

    /**
     * Index into sounds of the loaded track; next, back, onCompletion and selectSound move it.
     */
    private int currentSound = 0;
    private int repeateMode = NO_REPEATE;
    public boolean shuffleEnabled = false;
    private Random random = new Random();
    private List<Sound> sounds;
    private NotificationManager mNotificationManager;
    /**
     * Notification text built by setName as "artist - track".
     */
    private String name;
    private String artist;
    private String track;
    private final Context context;
    private MediaMetadataRetriever metadataRetriever;
    /**
     * Static so the static receiver can read it; true while playback runs, which makes the play
     * button act as pause.
     */
    private static boolean started;
    private MusicPlayerListener musicPlayerListener;
    private Notification musicNotification;
    private PendingIntent resultPendingIntent;
    /**
     * Expanded notification layout reused across tracks; loadTrack and init update its cover and
     * text, and the button methods swap the play icon.
     */
    private RemoteViews view;

    /**
     * Receives notification button broadcasts and forwards each one to the static clickListener.
     */
    public static class SwitchButtonListener extends BroadcastReceiver {

        /**
         * Static, so each new MusicPlayer replaces the previous one as the target of every
         * receiver instance.
         */
        private static OnButtonsClickListener clickListener;

        private static void setListener(OnButtonsClickListener listener) {
            clickListener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The play button toggles: while started it pauses via stopPlay, which keeps the
            // notification, otherwise it resumes via startPlay. Any action not listed here is only
            // logged.
            if (intent.getAction().equals(WIDGET_BUTTON)) {
                if (started) {
                    if (clickListener != null) {
                        clickListener.stopPlay();
                    }
                } else {
                    if (clickListener != null) {
                        clickListener.startPlay();
                    }
                }
            } else if (intent.getAction().equals(WIDGET_BUTTON_NEXT)) {
                if (clickListener != null) {
                    clickListener.next();
                }
            } else if (intent.getAction().equals(WIDGET_BUTTON_BACK)) {
                if (clickListener != null) {
                    clickListener.back();
                }
            } else if (intent.getAction().equals(WIDGET_BUTTON_CLOSE)) {
                // Close maps to pause(), which removes the notification, unlike stopPlay.
                if (clickListener != null) {
                    clickListener.pause();
                }
            }

            Log.d("BUTTON_INTENT", intent.getAction());

        }
    }

    /**
     * Starts with an empty sound list and no looping, and wires itself as both its own completion
     * listener and the button listener. The PendingIntent built here opens MediaPlayerActivity
     * over its parent stack when the notification body is tapped.
     */
    public MusicPlayer(Context context) {
        this.context = context;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        sounds = new ArrayList<>();
        setLooping(false);
        setOnCompletionListener(this);
        SwitchButtonListener switchButtonListener = new SwitchButtonListener();
        SwitchButtonListener.setListener(this);
        context.registerReceiver(switchButtonListener, new IntentFilter());

        Intent resultIntent = new Intent(context, MediaPlayerActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MediaPlayerActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        view = new RemoteViews(context.getPackageName(), R.layout.player_notification);
    }

    /**
     * Chooses what follows a finished track. Single-track repeat does nothing here because looping
     * replays the track. Shuffle picks any index, possibly the same one. Otherwise both modes
     * advance by one and wrap at the end (e.g. index 2 of 3 sounds becomes 0), but NO_REPEATE
     * first clears started, so loadTrack prepares track 0 without playing it. musicPlayerListener
     * must be set before any track completes, since onTrackChanged is called on it directly.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (repeateMode != SINGLE_TRACK_REPEATE) {
            if (shuffleEnabled) {
                currentSound = random.nextInt(sounds.size());
                try {
                    loadTrack();
                    musicPlayerListener.onTrackChanged();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                // With shuffle off, a repeateMode outside the three constants matches no case and
                // leaves the finished track as it is.
                switch (repeateMode) {
                    case NO_REPEATE:
                        if (currentSound < sounds.size() - 1) {
                            currentSound++;
                            try {
                                loadTrack();
                                musicPlayerListener.onTrackChanged();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            currentSound = 0;
                            started = false;
                            try {
                                loadTrack();
                                musicPlayerListener.onTrackChanged();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case REPEATE_ALL:
                        if (currentSound < sounds.size() - 1) {
                            currentSound++;
                            try {
                                loadTrack();
                                musicPlayerListener.onTrackChanged();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            currentSound = 0;
                            try {
                                loadTrack();
                                musicPlayerListener.onTrackChanged();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }

            }
        }
    }

    /**
     * Replaces the list without resetting currentSound; callers pick the starting track through
     * init.
     */
    public void setSounds(List<Sound> sounds) {
        this.sounds = sounds;
    }

    public boolean isEmpty() {
        return sounds.size() == 0;
    }

    /**
     * Sets currentSound to the first sound whose id equals chooseSound; with no match,
     * currentSound keeps its previous value.
     */
    private void selectSound(String chooseSound) {
        for (int i = 0; i < sounds.size(); i++) {
            if (sounds.get(i).getSoundId().equals(chooseSound)) {
                currentSound = i;
                break;
            }
        }
    }

    /**
     * Switches the player to sounds[currentSound]: metadata first, then reset, setDataSource and
     * prepare, because a player that already holds a source takes a new one only after reset. The
     * descriptor is closed after prepare. Playback restarts only when started is true, so a paused
     * player stays paused on the new track. A missing asset throws IOException before the player
     * is touched.
     */
    private void loadTrack() throws IOException {
        AssetFileDescriptor fileDescriptor = context.getAssets().openFd(sounds.get(currentSound).getValue());
        // The previous retriever is released before it is replaced, so one handed out earlier by
        // getMediaMetadataRetriever is released too.
        if (metadataRetriever != null) {
            metadataRetriever.release();
        }
        metadataRetriever = new MediaMetadataRetriever();
        metadataRetriever.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                fileDescriptor.getLength());

        track = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        artist = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);


        reset();
        setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                fileDescriptor.getLength());
        prepare();
        fileDescriptor.close();
        // setName runs before the text views are filled, so they show the Unknown fallbacks when
        // tags are missing.
        setName();

        // Embedded cover art goes into the notification; tracks without any show the music_disk
        // drawable.
        byte[] art = metadataRetriever.getEmbeddedPicture();
        if (art != null) {
            InputStream is = new ByteArrayInputStream(art);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            view.setImageViewBitmap(R.id.notificationCover, bitmap);
        } else {
            view.setImageViewResource(R.id.notificationCover, R.drawable.music_disk);
        }

        view.setTextViewText(R.id.notificationTitle, track);
        view.setTextViewText(R.id.notificationArtist, artist);


        if (started) {
            start();
        }
    }

    /**
     * Loads the sound whose id is chooseSound, or currentSound when chooseSound is null or empty,
     * and always starts playing it. Unlike loadTrack it calls no reset and releases no earlier
     * retriever, so it expects a player that holds no data source yet, as right after
     * construction. An empty list makes sounds.get throw IndexOutOfBoundsException.
     */
    public void init(String chooseSound) throws IOException {
        if (!TextUtils.isEmpty(chooseSound)) {
            selectSound(chooseSound);
        }
        AssetFileDescriptor fileDescriptor = context.getAssets().openFd(sounds.get(currentSound).getValue());
        metadataRetriever = new MediaMetadataRetriever();
        metadataRetriever.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                fileDescriptor.getLength());
        track = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);

        artist = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);

        byte[] art = metadataRetriever.getEmbeddedPicture();
        if (art != null) {
            InputStream is = new ByteArrayInputStream(art);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            view.setImageViewBitmap(R.id.notificationCover, bitmap);
        } else {
            view.setImageViewResource(R.id.notificationCover, R.drawable.music_disk);
        }

        setName();
        view.setTextViewText(R.id.notificationTitle, track);
        view.setTextViewText(R.id.notificationArtist, artist);


        setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                fileDescriptor.getLength());
        prepare();
        fileDescriptor.close();
        // Full volume on both channels, then start(), which also posts the notification and sets
        // started.
        setVolume(1.0F, 1.0F);
        start();
    }

    /**
     * Returns the retriever for the current track; loadTrack releases and replaces it on each
     * change.
     */
    public MediaMetadataRetriever getMediaMetadataRetriever() {
        return metadataRetriever;
    }

    public void setMusicPlayerListener(MusicPlayerListener musicPlayerListener) {
        this.musicPlayerListener = musicPlayerListener;
    }

    /**
     * Fills an empty or null artist and track with fallback text in place, then joins them; e.g.
     * no artist tag and title Song gives "Unknown artist - Song".
     */
    public void setName() {
        if (TextUtils.isEmpty(artist)) {
            artist = "Unknown artist";
        }
        if (TextUtils.isEmpty(track)) {
            track = "Unknown track";
        }

        name = artist + " - " + track;
    }

    /**
     * Only SINGLE_TRACK_REPEATE turns looping on; any other value, including unknown ones, turns
     * it off.
     */
    public void setRepeateMode(int repeateMode) {
        this.repeateMode = repeateMode;
        switch (repeateMode) {
            case MusicPlayer.SINGLE_TRACK_REPEATE:
                setLooping(true);
                break;
            default:
                setLooping(false);
        }
    }

    /**
     * When true, next, back and onCompletion pick a random index; onCompletion still leaves
     * single-track repeat to looping.
     */
    public void enableShuffleRepeate(boolean shuffleRepeate) {
        this.shuffleEnabled = shuffleRepeate;
    }

    public boolean isShuffleEnabled() {
        return shuffleEnabled;
    }

    public int getRepeateMode() {
        return repeateMode;
    }

    /**
     * Starts playback and posts the notification: the plain one before Jelly Bean, the one with
     * the button layout from Jelly Bean on. loadTrack and init come through here, so each track
     * start rebuilds the notification; startPlay calls super.start() to skip that.
     */
    @Override
    public void start() {
        super.start();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            addNotification();
        } else {
            addNotification16();
        }
        started = true;
    }

    /**
     * Each button gets a broadcast PendingIntent; all use request code 0, but their differing
     * actions keep them separate.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void addNotification16() {

        Intent switchIntent = new Intent(WIDGET_BUTTON);
        PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(context, 0, switchIntent, 0);
        view.setOnClickPendingIntent(R.id.notificationPlay, pendingSwitchIntent);

        switchIntent = new Intent(WIDGET_BUTTON_NEXT);
        pendingSwitchIntent = PendingIntent.getBroadcast(context, 0, switchIntent, 0);
        view.setOnClickPendingIntent(R.id.notificationNext, pendingSwitchIntent);

        switchIntent = new Intent(WIDGET_BUTTON_CLOSE);
        pendingSwitchIntent = PendingIntent.getBroadcast(context, 0, switchIntent, 0);
        view.setOnClickPendingIntent(R.id.notificationClose, pendingSwitchIntent);

        switchIntent = new Intent(WIDGET_BUTTON_BACK);
        pendingSwitchIntent = PendingIntent.getBroadcast(context, 0, switchIntent, 0);
        view.setOnClickPendingIntent(R.id.notificationBack, pendingSwitchIntent);

        musicNotification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.player)
                .setContentTitle("Now playing:")
                .setTicker(name)
                .setContentText(name)
                .setContentIntent(resultPendingIntent)
                .setOngoing(true)
                .build();
        // The play button shows the pause image because this runs only as playback starts.
        view.setImageViewResource(R.id.notificationPlay, R.drawable.pause_button_bg);

        // The button layout becomes the expanded view, while the collapsed view shows name;
        // notification id 0 replaces any earlier player notification.
        musicNotification.bigContentView = view;
        mNotificationManager.notify(0, musicNotification);
    }


    /**
     * Older platforms get a text-only notification with no buttons; tapping it opens
     * MediaPlayerActivity.
     */
    private void addNotification() {
        mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.player)
                        .setContentTitle("Now playing:")
                        .setContentText(name)
                        .setOngoing(true);
        mBuilder.setContentIntent(resultPendingIntent);
        mNotificationManager.notify(0, mBuilder.build());
    }


    /**
     * Removes every notification this app has posted, not just id 0, before stopping; unlike
     * pause, it does not notify musicPlayerListener.
     */
    @Override
    public void stop() {
        mNotificationManager.cancelAll();
        super.stop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setImageViewResource(R.id.notificationPlay, R.drawable.play_button_bg);
        }
        started = false;
    }

    /**
     * Also reached from the notification's close button; the notification goes away and the
     * listener is told playback is paused.
     */
    @Override
    public void pause() {
        mNotificationManager.cancelAll();
        super.pause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setImageViewResource(R.id.notificationPlay, R.drawable.play_button_bg);
        }
        musicPlayerListener.onStateChanged(true);
        started = false;
    }

    /**
     * Callback for the UI: onStateChanged reports pause (true) or play (false), and onTrackChanged
     * reports that currentSound moved.
     */
    public interface MusicPlayerListener {
        void onStateChanged(boolean isPaused);

        void onTrackChanged();
    }

    /**
     * Moves forward one track, wrapping from the last to index 0 (e.g. with 4 sounds, 3 becomes
     * 0), or jumps to a random index with shuffle. The new track keeps playing only if started was
     * true. An IOException is printed, and the listener is still told of the change.
     */
    @Override
    public void next() {
        if (shuffleEnabled) {
            currentSound = random.nextInt(sounds.size());
        } else {
            if (currentSound < sounds.size() - 1) {
                currentSound++;
            } else {
                currentSound = 0;
            }
        }


        try {
            loadTrack();
        } catch (IOException e) {
            e.printStackTrace();
        }
        musicPlayerListener.onTrackChanged();
    }

    /**
     * Moves back one track, wrapping from 0 to the last index (e.g. with 4 sounds, 0 becomes 3),
     * or to a random index with shuffle.
     */
    @Override
    public void back() {
        if (shuffleEnabled) {
            currentSound = random.nextInt(sounds.size());
        } else {
            if (currentSound > 0) {
                currentSound--;
            } else {
                currentSound = sounds.size() - 1;
            }
        }
        try {
            loadTrack();
        } catch (IOException e) {
            e.printStackTrace();
        }
        musicPlayerListener.onTrackChanged();
    }


    /**
     * Resumes without the notification rebuild that start() does; from Jelly Bean on, it reposts
     * the stored notification with the pause image, relying on start() having built
     * musicNotification earlier.
     */
    @Override
    public void startPlay() {
        super.start();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setImageViewResource(R.id.notificationPlay, R.drawable.pause_button_bg);
            mNotificationManager.notify(0, musicNotification);
        }
        musicPlayerListener.onStateChanged(false);
        started = true;
    }

    /**
     * Pauses but, unlike pause(), keeps the notification, reposting it with the play image so the
     * button can resume.
     */
    @Override
    public void stopPlay() {
        super.pause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setImageViewResource(R.id.notificationPlay, R.drawable.play_button_bg);
            mNotificationManager.notify(0, musicNotification);
        }
        musicPlayerListener.onStateChanged(true);
        started = false;
    }
}
