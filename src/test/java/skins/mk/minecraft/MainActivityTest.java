/*
 * Robolectric tests of the launcher screen, each started through launch() from AppTestCase. One
 * stores a sound and its title text in the database before launch and checks that the list shows
 * only that title. The other finds the privacy policy link in the dialog shown at launch and
 * checks that it is underlined. It then clicks the link, builds the web screen from the intent
 * that the click started, and checks which name the loaded page holds.
 */
package skins.mk.minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import skins.mk.minecraft.activities.MainActivity;
import skins.mk.minecraft.activities.WebActivity;
import skins.mk.minecraft.db.factory.HelperFactory;
import skins.mk.minecraft.db.tables.items.Sound;
import skins.mk.minecraft.db.tables.items.Text;

public class MainActivityTest extends AppTestCase {

    @Test
    public void listsStoredSoundsByTheirTitleText() throws Exception {
        // The Sound's third argument is the key of the Text row whose last field holds the title,
        // so the list is expected to show "Creeper Song" and not "s1".
        HelperFactory.getHelper().getSoundDao().create(new Sound("s1", "sounds/first.mp3", "title_s1"));
        HelperFactory.getHelper().getTextDAO().create(new Text("title_s1", true, "", "Creeper Song"));

        MainActivity activity = launch();

        assertEquals(1, activity.getListAdapter().getCount());
        // The adapter item is expected to be the title string itself, not the Sound row.
        assertEquals("Creeper Song", activity.getListAdapter().getItem(0));
    }

    @Test
    public void privacyPolicyLinkOpensThePolicyWithTheAppName() {
        MainActivity activity = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView link = dialog.findViewById(R.id.privacy_policy_text);

        assertEquals("Privacy policy", link.getText().toString());
        // Exactly one UnderlineSpan over the link text is expected.
        assertEquals(1, ((Spanned) link.getText()).getSpans(0, link.length(), UnderlineSpan.class).length);

        link.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records started intents, so the intent is replayed into a fresh
        // WebActivity by hand.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The WebView is taken as the first child of the content view, which assumes the screen
        // sets it directly as its content.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        String page = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("Skin Gallery"));
        assertFalse(page.contains("ExampleCo"));
    }
}
