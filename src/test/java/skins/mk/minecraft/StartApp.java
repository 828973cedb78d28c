/*
 * Starts StandInServer on its data folder and launches MainActivity under Robolectric. It then
 * pumps the main looper 20 times with 50 ms sleeps, about one second, so background loads can post
 * their results. Finally it prints the title, the dialog's link text and OK label, and every list
 * item. The finally block releases the database helper and stops the server even when a step
 * throws.
 */
package skins.mk.minecraft;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import skins.mk.minecraft.activities.MainActivity;
import skins.mk.minecraft.db.factory.HelperFactory;
import standin.StandInServer;

/**
 * Not a test: starts the app in its host, Robolectric, beside the stand-in server of stubs/, and
 * prints what the screen shows. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer standIn = StandInServer.start(StandInServer.DATA);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int i = 0; i < 20; i++) {
                // Each idle runs whatever background threads have posted since the last one.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            System.out.println("=== " + activity.getTitle());
            TextView link = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.privacy_policy_text);
            System.out.println("Dialog: [" + link.getText() + "] [" + activity.getString(android.R.string.ok) + "]");
            ListAdapter sounds = activity.getListAdapter();
            System.out.println("Sounds: " + sounds.getCount());
            for (int i = 0; i < sounds.getCount(); i++) {
                System.out.println("  " + sounds.getItem(i));
            }
        } finally {
            // Releasing the helper here, before the server stops, runs even if launch fails.
            HelperFactory.releaseHelper();
            standIn.stop();
        }
    }
}
