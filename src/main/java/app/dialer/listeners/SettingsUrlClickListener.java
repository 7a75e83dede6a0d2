/*
 * Opens the stored url in whichever app handles ACTION_VIEW for it, started from the settings
 * activity.
 */
package app.dialer.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.revesoft.itelmobiledialer.dialer.SettingsActivity;

public final class SettingsUrlClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final String url;

    public SettingsUrlClickListener(SettingsActivity activity, String url) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse accepts any string without checking it. If no installed app handles the
        // resulting Uri, startActivity throws ActivityNotFoundException.
        browserIntent.setData(Uri.parse(url));
        activity.startActivity(browserIntent);
    }
}
