/*
 * Opens the CakeVPNPreference store once, at construction, and rebuilds the saved server from it
 * as a ServerModel.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvitix.vpnproxy.turbovpn.model.ServerModel;

public class ServerPreferences {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public ServerPreferences(Context context) {
        preferences = context.getSharedPreferences("CakeVPNPreference", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public ServerModel getServer() {
        // A missing key yields the given default, so a server that was never saved comes back with
        // all five fields empty rather than null; the argument order follows ServerModel's
        // constructor.
        return new ServerModel(
                preferences.getString("server_country", ""),
                preferences.getString("server_flag", ""),
                preferences.getString("server_ovpn", ""),
                preferences.getString("server_ovpn_user", ""),
                preferences.getString("server_ovpn_password", ""));
    }
}
