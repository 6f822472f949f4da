/*
 * Runs the main screen. onCreate wires the views, dialogs and a VPN state listener. connect()
 * applies the chosen server's config and then starts a task that runs again each second. That
 * task, runMainTask, shows the elapsed time and the traffic counters and stores them in the static
 * lastDuration, lastUpload and lastDownload for the disconnect summary. disconnectVpn stops the
 * VPN and the task, and resetUi clears the figures. A back press shows an app-open ad first if one
 * is loaded, and otherwise opens the exit dialog straight away.
 */
package com.norvitix.vpnproxy.turbovpn.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdConfigLoader;
import ads.AdManager;

import app.ui.handlers.AdCloseClickListener;
import app.ui.handlers.DialogClickListener;
import app.ui.handlers.DisconnectConfirmListener;
import app.ui.handlers.ExitAppClickListener;
import app.ui.handlers.MainTaskRunnable;
import app.ui.handlers.RateUsClickListener;
import app.ui.handlers.ServerPreferences;
import app.ui.handlers.StatsUpdateRunnable;
import app.ui.handlers.VpnStateCallback;

import com.norvitix.vpnproxy.turbovpn.R;
import com.norvitix.vpnproxy.turbovpn.ads.Vpn_AppOpenManagerNew;
import com.norvitix.vpnproxy.turbovpn.model.ServerModel;

import connection.ConnectionInfo;

import java.util.Locale;

import o9.i_2;

/**
 * Main screen: the chosen server, connect and disconnect, the connection's time and traffic, and
 * the exit dialog on back.
 */
public class V_MainActivity extends AppCompatActivity {
    /** True while the exit dialog is up (or about to come up after the app-open ad). */
    public static boolean adShowing = false;
    /** Figures of the current session, stored under the *_dis keys on disconnect. */
    public static String lastUpload = "";
    public static String lastDownload = "";
    public static String lastDuration = "";

    /**
     * Despite the name, this field holds the dialog_main_exit layout with the exit-app, rate-us
     * and close buttons that a back press opens. exitDialog holds the error layout instead.
     */
    public Dialog disconnectDialog;
    public Dialog exitDialog;
    /**
     * Set to disconnectDialog just before the app-open ad is shown on back.
     */
    public Dialog pendingDialog;
    public SharedPreferences.Editor connectionEditor;
    public ServerModel server;
    public String upload;
    public String download;
    public TextView timerText, packetText, uploadText, downloadText;
    public TextView statusText, serverName, exitMessage;
    public Button connectButton;
    public boolean connected = false;
    /**
     * Taken from elapsedRealtime, so the timer is not affected by changes to the wall clock.
     */
    public long connectedAt;
    /**
     * Bound to the main looper, so the posted task can update views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public MainTaskRunnable mainTask = new MainTaskRunnable(this);
    public VpnStateCallback stateCallback;

    /**
     * Shows the time since connecting and takes the VPN's traffic into upload and download, then
     * runs again a second later while connected.
     */
    public static void runMainTask(V_MainActivity activity) {
        if (!activity.connected) {
            return;
        }
        // Elapsed time is split into hours, minutes and seconds. For example, 3725 seconds gives
        // 3725/3600 = 1, 3725/60 % 60 = 2 and 3725 % 60 = 5, so the timer shows 01:02:05.
        long seconds = (SystemClock.elapsedRealtime() - activity.connectedAt) / 1000;
        lastDuration = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        activity.timerText.setText(lastDuration);
        // Upload comes from i_2.bytesOut and download from i_2.bytesIn, and both are formatted as
        // megabytes.
        activity.upload = formatMb(i_2.bytesOut);
        activity.download = formatMb(i_2.bytesIn);
        activity.packetText.setText("Packet Received: " + activity.download);
        activity.handler.post(new StatsUpdateRunnable(activity));
        // The task posts itself again one second later. It stops when disconnectVpn or onDestroy
        // removes it, or when connected is false on the next run.
        activity.handler.postDelayed(activity.mainTask, 1000);
    }

    private static String formatMb(long bytes) {
        // Divides by 1048576 (2^20), so 5242880 bytes shows as "5.00 MB". Locale.US keeps the
        // decimal point a dot on every device.
        return String.format(Locale.US, "%.2f MB", bytes / 1048576.0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        timerText = findViewById(R.id.timer_text);
        packetText = findViewById(R.id.packet_text);
        uploadText = findViewById(R.id.upload_text);
        downloadText = findViewById(R.id.download_text);
        statusText = findViewById(R.id.status_text);
        serverName = findViewById(R.id.server_name);
        connectButton = findViewById(R.id.connect_button);

        findViewById(R.id.server_row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(V_MainActivity.this, V_ServerListActivity.class));
            }
        });
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connected) {
                    confirmDisconnect();
                } else {
                    connect();
                }
            }
        });

        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_main_error);
        exitMessage = exitDialog.findViewById(R.id.error_message);
        // This listener is given the activity, while the cancel button in confirmDisconnect gives
        // its listener the dialog itself.
        exitDialog.findViewById(R.id.error_ok).setOnClickListener(new DialogClickListener(this));

        disconnectDialog = new Dialog(this);
        disconnectDialog.setContentView(R.layout.dialog_main_exit);
        disconnectDialog.findViewById(R.id.exit_app).setOnClickListener(new ExitAppClickListener(this));
        disconnectDialog.findViewById(R.id.rate_us).setOnClickListener(new RateUsClickListener(this));
        disconnectDialog.findViewById(R.id.exit_close).setOnClickListener(new AdCloseClickListener(this));

        stateCallback = new VpnStateCallback(this);
        // Registered here and removed in onDestroy, so every created instance gets exactly one add
        // and one remove.
        i_2.addStateListener(stateCallback);
        showServer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The server may have been changed on the server list screen.
        showServer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        i_2.removeStateListener(stateCallback);
        // Stops the one-second task so it does not keep running after the activity is destroyed.
        handler.removeCallbacks(mainTask);
    }

    private void showServer() {
        // The chosen server is read again from ServerPreferences on every call. An empty name
        // means no server has been chosen, so the prompt is shown instead.
        server = new ServerPreferences(this).getServer();
        if (server.name.isEmpty()) {
            serverName.setText(R.string.main_choose_server);
        } else {
            serverName.setText(server.name);
        }
    }

    public void connect() {
        statusText.setText(R.string.main_status_connecting);
        try {
            // Applies the server's OpenVPN text and name together with the device model and
            // product. A RemoteException puts its message in the error dialog and returns with
            // connected still false. The status text is left at connecting.
            AdConfigLoader.applyConfig(this, server.ovpn, server.name, Build.MODEL, Build.PRODUCT);
        } catch (RemoteException e) {
            exitMessage.setText(e.getMessage());
            exitDialog.show();
            return;
        }
        // The flags are set only after applyConfig succeeds. The start time is taken here, so the
        // first run one second later shows 00:00:01.
        connected = true;
        AdManager.vpnConnected = true;
        // Copies the remote host as it stands after the config is applied. The disconnect screen
        // reads this value as the IP.
        ConnectionInfo.ipAddress = i_2.remote.host;
        connectedAt = SystemClock.elapsedRealtime();
        statusText.setText(getString(R.string.main_status_connected, server.name));
        connectButton.setText(R.string.main_disconnect);
        handler.postDelayed(mainTask, 1000);
    }

    private void confirmDisconnect() {
        // A new confirmation dialog is built on each tap.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_main_disconnect);
        dialog.findViewById(R.id.disconnect_confirm).setOnClickListener(new DisconnectConfirmListener(this, dialog));
        dialog.findViewById(R.id.disconnect_cancel).setOnClickListener(new DialogClickListener(dialog));
        dialog.show();
    }

    /**
     * Stops the VPN and the ticking.
     */
    public void disconnectVpn() {
        // Stops the VPN and the task, and resets only the status text and the button. The timer
        // and traffic texts are left for resetUi.
        i_2.stop();
        connected = false;
        handler.removeCallbacks(mainTask);
        statusText.setText(R.string.main_status_not_connected);
        connectButton.setText(R.string.main_connect);
    }

    /**
     * Puts the screen back to disconnected.
     */
    public void resetUi() {
        statusText.setText(R.string.main_status_not_connected);
        connectButton.setText(R.string.main_connect);
        timerText.setText("00:00:00");
        packetText.setText("Packet Received: ");
        uploadText.setText("00:00 MB/s");
        downloadText.setText("00:00 MB/s");
    }

    /**
     * Besides updating the two texts, this keeps the values in statics so they outlive the
     * activity for the disconnect summary.
     */
    public void updateStats(String upload, String download) {
        uploadText.setText(upload);
        downloadText.setText(download);
        lastUpload = upload;
        lastDownload = download;
    }

    @Override
    public void onBackPressed() {
        // Set before either branch, so it is true whether the dialog opens now or after the ad.
        adShowing = true;
        if (Vpn_AppOpenManagerNew.appOpenAd != null) {
            // The exit dialog opens when the ad is dismissed.
            Dialog loadingDialog = ProgressDialog.show(this, "", getString(R.string.main_loading_ad), true);
            // The loading dialog and this activity travel to the ad callback together in a
            // DialogHolder.
            pendingDialog = disconnectDialog;
            Vpn_AppOpenManagerNew.appOpenAd.a(new FullScreenAdCallback(new DialogHolder(loadingDialog, this)));
            Vpn_AppOpenManagerNew.appOpenAd.b(this);
            // An app-open ad shows once.
            Vpn_AppOpenManagerNew.appOpenAd = null;
        } else {
            disconnectDialog.show();
        }
    }

    /**
     * Pairs the loading dialog with the activity, so the full-screen ad callback can reach both.
     */
    public static class DialogHolder {
        public Dialog dialog;
        public V_MainActivity mainActivity;

        public DialogHolder(Dialog dialog, V_MainActivity mainActivity) {
            this.dialog = dialog;
            this.mainActivity = mainActivity;
        }
    }
}
