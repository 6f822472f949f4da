package state;

/**
 * Receives the VPN's status updates.
 */
public abstract class StateListener {
    public abstract void onStatusUpdate(StatusUpdate status);

    public abstract void onReset();
}
