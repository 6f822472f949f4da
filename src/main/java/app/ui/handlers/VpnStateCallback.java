package app.ui.handlers;

import com.norvitix.vpnproxy.turbovpn.activity.V_MainActivity;
import state.StateListener;
import state.StatusUpdate;

// Listener with empty handlers; the status code is read but not used
public class VpnStateCallback extends StateListener {
    /**
     * The activity argument is not stored, so this listener keeps no reference to it.
     */
    public VpnStateCallback(V_MainActivity activity) {
    }

    @Override
    public void onStatusUpdate(StatusUpdate status) {
        int code = status.code;
    }

    @Override
    public void onReset() {
    }
}
