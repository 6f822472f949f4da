/*
 * Subclass of StateListener whose status-update and reset handlers do nothing; the activity
 * argument is discarded.
 */
package app.ui.handlers;

import com.norvitix.vpnproxy.turbovpn.activity.V_MainActivity;
import state.StateListener;
import state.StatusUpdate;

// Listener with empty handlers
public class VpnStateCallback extends StateListener {
    public VpnStateCallback(V_MainActivity activity) {
    }

    @Override
    public void onStatusUpdate(StatusUpdate status) {
    }

    @Override
    public void onReset() {
    }
}
