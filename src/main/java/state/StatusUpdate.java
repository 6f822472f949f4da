/*
 * Holds one fixed int code for a VPN status, and the three constants name the codes 0 to 2.
 */
package state;

/**
 * One VPN status change.
 */
public class StatusUpdate {
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    public final int code;

    public StatusUpdate(int code) {
        this.code = code;
    }
}
