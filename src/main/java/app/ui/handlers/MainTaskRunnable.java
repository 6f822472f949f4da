/*
 * Wraps V_MainActivity.runMainTask in a Runnable, bound to the activity given at construction, so
 * it can be posted or scheduled.
 */
package app.ui.handlers;

import com.norvitix.vpnproxy.turbovpn.activity.V_MainActivity;

// Runnable that executes the main task
public class MainTaskRunnable implements Runnable {
    public final V_MainActivity activity;

    public MainTaskRunnable(V_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        V_MainActivity.runMainTask(activity);
    }
}
