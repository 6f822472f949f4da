/*
 * Shows the summary of a finished VPN session and a rating dialog. Five figures are read from the
 * share_pref_connection preferences under the *_dis keys, and a key that is missing shows an empty
 * string. The dialog's rating bar and its rate, share and cancel buttons each get a handler from
 * app.ui.handlers. The rate handler is given an editor on the same preferences that are checked
 * before the dialog is shown.
 */
package com.norvitix.vpnproxy.turbovpn.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.handlers.CancelClickListener;
import app.ui.handlers.RateClickListener;
import app.ui.handlers.RatingChangeListener;
import app.ui.handlers.ShareClickListener;

import com.norvitix.vpnproxy.turbovpn.R;

/**
 * Shown after a disconnect: the finished session that DisconnectConfirmListener stored, and the
 * rating dialog until the user has rated once.
 */
public class V_Disconnect_Activity extends AppCompatActivity {
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disconnect);
        // These are the same preferences and keys that the disconnect flow writes, so the names
        // must stay the same on both sides.
        SharedPreferences preferences = getSharedPreferences("share_pref_connection", MODE_PRIVATE);
        ((TextView) findViewById(R.id.txt_location_dis)).setText(preferences.getString("location_dis", ""));
        ((TextView) findViewById(R.id.txt_upload_dis)).setText(preferences.getString("upload_dis", ""));
        ((TextView) findViewById(R.id.txt_download_dis)).setText(preferences.getString("download_dis", ""));
        ((TextView) findViewById(R.id.txt_duration_dis)).setText(preferences.getString("duration_dis", ""));
        ((TextView) findViewById(R.id.txt_ip_add_dis)).setText(preferences.getString("ip_add_dis", ""));

        // The dialog is built and all four handlers are attached on every onCreate, even when the
        // rate flag means it will not be shown.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rate);
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setOnRatingBarChangeListener(new RatingChangeListener(this));
        dialog.findViewById(R.id.btn_rate).setOnClickListener(new RateClickListener(this, preferences.edit()));
        dialog.findViewById(R.id.btn_share).setOnClickListener(new ShareClickListener(this));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new CancelClickListener(this));
        // RateClickListener stores "rate" in these preferences, and the dialog is not offered again.
        if (!preferences.getBoolean("rate", false)) {
            dialog.show();
        }
    }
}
