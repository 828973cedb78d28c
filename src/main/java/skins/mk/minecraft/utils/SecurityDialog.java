/*
 * Builds the security_dialog layout and turns its privacy-policy label into an underlined link
 * that opens WebActivity.
 */
package skins.mk.minecraft.utils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import skins.mk.minecraft.R;
import skins.mk.minecraft.activities.WebActivity;

public class SecurityDialog {

    public static View getView(final Context context) {

        View view = View.inflate(context, R.layout.security_dialog, null);

        final TextView privacyPolicyText = view.findViewById(R.id.privacy_policy_text);
        SpannableString contentPrivacyPolicy = new SpannableString(view.getResources().getString(R.string.settings_privacy_policy_name));
        // The span runs from 0 to the full length, so the whole label is underlined.
        contentPrivacyPolicy.setSpan(new UnderlineSpan(), 0, contentPrivacyPolicy.length(), 0);
        privacyPolicyText.setText(contentPrivacyPolicy);
        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent browserIntent = new Intent(context, WebActivity.class);
                // WebActivity is started with "private" under the "type" extra, directly from the
                // given context.
                browserIntent.putExtra("type", "private");
                context.startActivity(browserIntent);
            }
        });

        // Returned with no parent, since inflate was given a null root; the caller must attach it.
        return view;
    }
}
