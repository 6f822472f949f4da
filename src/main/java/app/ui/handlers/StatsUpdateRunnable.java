/*
 * Each run passes the activity's upload and download fields to its updateStats method, reading
 * them at run time, not at construction.
 */
package app.ui.handlers;

import com.norvitix.vpnproxy.turbovpn.activity.V_MainActivity;

// Runnable to update upload and download statistics
public class StatsUpdateRunnable implements Runnable {
    public final V_MainActivity activity;

    public StatsUpdateRunnable(V_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateStats(activity.upload, activity.download);
    }
}
