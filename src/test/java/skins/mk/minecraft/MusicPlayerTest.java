/*
 * Robolectric tests of sound playback through the launcher list and the player screen. Before each
 * test, three bundled mp3 assets get 1000 ms of fake media info, a title and an artist in
 * Robolectric's media shadows, and each is stored as a Sound with a title Text. choose() taps a
 * row, opens MediaPlayerActivity from the started intent and keeps it in screen, which shown() and
 * click() then read, so choose() must run first in every test. The tests drive the shared
 * MusicPlayer from MusicPlayerHelper through screen buttons, notification broadcasts and simulated
 * time on the main looper.
 */
package skins.mk.minecraft;

import static android.media.MediaMetadataRetriever.METADATA_KEY_ARTIST;
import static android.media.MediaMetadataRetriever.METADATA_KEY_TITLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import skins.mk.minecraft.activities.MainActivity;
import skins.mk.minecraft.activities.MediaPlayerActivity;
import skins.mk.minecraft.db.factory.HelperFactory;
import skins.mk.minecraft.db.tables.items.Sound;
import skins.mk.minecraft.db.tables.items.Text;
import skins.mk.minecraft.mediaplayer.MusicPlayer;
import skins.mk.minecraft.mediaplayer.MusicPlayerHelper;

public class MusicPlayerTest extends AppTestCase {

    /**
     * Track length in milliseconds; playToTheEnd() idles 10 ms past it.
     */
    private static final int DURATION = 1000;
    private static final String[] NAMES = {"first", "second", "third"};

    private final Context context = RuntimeEnvironment.getApplication();
    private MediaPlayerActivity screen;

    @Before
    public void storeSounds() throws Exception {
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        for (String name : NAMES) {
            String asset = "sounds/" + name + ".mp3";
            DataSource source;
            // Only the start offset is needed, and try-with-resources closes the descriptor
            // straight after.
            try (AssetFileDescriptor descriptor = context.getAssets().openFd(asset)) {
                source = DataSource.toDataSource("asset@" + descriptor.getStartOffset());
            }
            // A duration of DURATION and a preparation delay of 0, so prepare completes at once.
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(DURATION, 0));
            // The player screen is expected to show these metadata values, not the database
            // titles.
            ShadowMediaMetadataRetriever.addMetadata(source, METADATA_KEY_TITLE, "Title " + name);
            ShadowMediaMetadataRetriever.addMetadata(source, METADATA_KEY_ARTIST, "Artist " + name);
            HelperFactory.getHelper().getSoundDao().create(new Sound(name, asset, "title_" + name));
            HelperFactory.getHelper().getTextDAO().create(new Text("title_" + name, true, "", name));
        }
    }

    /** Taps a sound in the launcher and opens the player screen that the tap starts. */
    private MusicPlayer choose(int position) {
        MainActivity main = launch();
        // The view is null and the row id equals the position, which is enough for the list's
        // click listener.
        main.getListView().performItemClick(null, position, position);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), started.getComponent().getClassName());
        screen = Robolectric.buildActivity(MediaPlayerActivity.class, started).setup().get();
        // The player is read from the static holder, so tests can compare it across screens.
        return MusicPlayerHelper.getMusicPlayer();
    }

    private String shown(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    private void broadcast(String action) {
        context.sendBroadcast(new Intent(action));
        // Running queued main-looper work lets the broadcast reach its receiver before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void playToTheEnd() {
        // Advancing the main looper clock 1010 ms passes the 1000 ms track, so the shadow player
        // reports completion and the next-track rule runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DURATION + 10));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void choosingASoundPlaysItAndPostsTheNotification() {
        // Row 1 is the second stored sound, so the screen and notification show "Title second" and
        // "Artist second".
        MusicPlayer player = choose(1);

        assertTrue(player.isPlaying());
        assertEquals("Title second", shown(R.id.trackTitle));
        assertEquals("Artist second", shown(R.id.trackArtist));
        assertEquals("Pause", shown(R.id.playButton));
        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        assertEquals("Now playing:", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Artist second - Title second", notification.extras.getString(Notification.EXTRA_TEXT));
        // The content intent is expected to rebuild a back stack with MainActivity under
        // MediaPlayerActivity.
        Intent[] backStack = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), backStack[0].getComponent().getClassName());
        assertEquals(MediaPlayerActivity.class.getName(), backStack[1].getComponent().getClassName());
    }

    @Test
    public void screenControlsMoveThroughTheListAndToggle() {
        MusicPlayer player = choose(0);

        // Starting on first: next gives second, two more give third and then wrap to first, and
        // back from first wraps to third.
        click(R.id.nextButton);
        assertEquals("Title second", shown(R.id.trackTitle));
        click(R.id.nextButton);
        click(R.id.nextButton);
        assertEquals("Title first", shown(R.id.trackTitle));
        click(R.id.backButton);
        assertEquals("Title third", shown(R.id.trackTitle));
        assertTrue(player.isPlaying());

        click(R.id.playButton);
        assertFalse(player.isPlaying());
        assertEquals("Play", shown(R.id.playButton));
        click(R.id.nextButton);
        assertEquals("Title first", shown(R.id.trackTitle));
        assertFalse("skipping while paused stays paused", player.isPlaying());
        click(R.id.playButton);
        assertTrue(player.isPlaying());
        assertEquals("Pause", shown(R.id.playButton));
    }

    @Test
    public void repeatModesDecideWhatComesAfterTheLastTrack() {
        // Row 2 is the last track, so playing to the end with repeat off moves to first and stops.
        MusicPlayer player = choose(2);
        assertEquals("Repeat: off", shown(R.id.repeatButton));
        playToTheEnd();
        assertEquals("Title first", shown(R.id.trackTitle));
        assertFalse("no repeat stops after the last track", player.isPlaying());
        assertEquals("Play", shown(R.id.playButton));

        // Back from first returns to third, play resumes it, and the repeat button cycles off,
        // then track, then all, then off.
        click(R.id.backButton);
        click(R.id.playButton);
        click(R.id.repeatButton);
        assertEquals(MusicPlayer.SINGLE_TRACK_REPEATE, player.getRepeateMode());
        assertEquals("Repeat: track", shown(R.id.repeatButton));
        // Track repeat restarts third and keeps playing.
        playToTheEnd();
        assertEquals("Title third", shown(R.id.trackTitle));
        assertTrue(player.isPlaying());

        click(R.id.repeatButton);
        assertEquals(MusicPlayer.REPEATE_ALL, player.getRepeateMode());
        // Repeat all goes from third to first and then from first to second.
        playToTheEnd();
        assertEquals("Title first", shown(R.id.trackTitle));
        assertTrue("repeat all wraps and plays on", player.isPlaying());
        playToTheEnd();
        assertEquals("Title second", shown(R.id.trackTitle));

        click(R.id.repeatButton);
        assertEquals(MusicPlayer.NO_REPEATE, player.getRepeateMode());
        // With repeat off, shuffle on is expected to keep playing at every track end.
        click(R.id.shuffleButton);
        assertEquals("Shuffle: on", shown(R.id.shuffleButton));
        for (int i = 0; i < 5; i++) {
            playToTheEnd();
            assertTrue("shuffle never stops", player.isPlaying());
        }
    }

    @Test
    public void notificationButtonsControlThePlayingPlayer() {
        MusicPlayer player = choose(0);

        // WIDGET_BUTTON toggles pause and play, and the screen label follows the player.
        broadcast(MusicPlayer.WIDGET_BUTTON);
        assertFalse(player.isPlaying());
        assertEquals("Play", shown(R.id.playButton));
        broadcast(MusicPlayer.WIDGET_BUTTON);
        assertTrue(player.isPlaying());

        broadcast(MusicPlayer.WIDGET_BUTTON_NEXT);
        assertEquals("Title second", shown(R.id.trackTitle));
        broadcast(MusicPlayer.WIDGET_BUTTON_BACK);
        assertEquals("Title first", shown(R.id.trackTitle));

        // Close is expected to stop the player and cancel its notification.
        broadcast(MusicPlayer.WIDGET_BUTTON_CLOSE);
        assertFalse(player.isPlaying());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void reopeningTheScreenKeepsThePlayingPlayer() {
        MusicPlayer player = choose(0);
        click(R.id.nextButton);

        // The screen is rebuilt without a start intent, so it must take the running player and its
        // current track, second.
        screen = Robolectric.buildActivity(MediaPlayerActivity.class).setup().get();

        assertSame(player, MusicPlayerHelper.getMusicPlayer());
        assertTrue(player.isPlaying());
        assertEquals("Title second", shown(R.id.trackTitle));
    }

    @Test
    public void choosingAgainStopsTheOldPlayerForAFreshOne() {
        MusicPlayer first = choose(0);
        // Choosing again replaces the player, and the first instance is expected to stop.
        MusicPlayer second = choose(2);

        assertFalse(first.isPlaying());
        assertTrue(second.isPlaying());
        assertEquals("Title third", shown(R.id.trackTitle));
    }
}
