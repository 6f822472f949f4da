// Stand-in for the OpenVPN library's VPN starter and the device's VPN service (shrunk name
// o9.i_2); not the real library. No tunnel is opened: it counts itself connected to the profile's
// first remote, and its traffic figures are set by whoever runs it in place of real traffic.
package o9;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import m9.b_2;
import state.StateListener;
import state.StatusUpdate;

public class i_2 {
    /** The remote connected to, null while not connected. */
    public static b_2.Remote remote;
    public static long bytesIn;
    public static long bytesOut;

    private static final List<StateListener> listeners = new ArrayList<>();

    public static void addStateListener(StateListener listener) {
        listeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }

    public static void c(b_2 profile, Context context) {
        bytesIn = 0;
        bytesOut = 0;
        send(StatusUpdate.CONNECTING);
        remote = profile.remotes.get(0);
        send(StatusUpdate.CONNECTED);
    }

    public static void stop() {
        if (remote == null) {
            return;
        }
        remote = null;
        send(StatusUpdate.DISCONNECTED);
    }

    private static void send(int code) {
        for (StateListener listener : new ArrayList<>(listeners)) {
            listener.onStatusUpdate(new StatusUpdate(code));
        }
    }
}
