/*
 * Builds its WebView in code as the whole content and loads the policy HTML from a string with a
 * null base URL. A missing type, or any other type, leaves the page blank.
 */
package skins.mk.minecraft.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import skins.mk.minecraft.utils.htmls.PrivatePolicy;

/**
 * Shows the privacy policy when started with the extra "type" = "private".
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        if ("private".equals(getIntent().getStringExtra("type"))) {
            webView.loadDataWithBaseURL(null, PrivatePolicy.getText(this), "text/html", "UTF-8", null);
        }
    }
}
