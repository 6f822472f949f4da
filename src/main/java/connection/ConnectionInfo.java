package connection;

/**
 * Address of the server the VPN is connected to (the remote host as the config gives it).
 */
public class ConnectionInfo {
    public static String ipAddress = "";
}
