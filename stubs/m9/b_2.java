// Stand-in for the OpenVPN library's VPN profile (shrunk name m9.b_2); not the real library.
package m9;

import android.content.Context;
import android.text.TextUtils;

import com.norvitix.vpnproxy.turbovpn.R;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    /** Profile name. */
    public String b;
    /** Package name of the app that made the profile. */
    public String Z;
    /** Device model strings. */
    public String w;
    public String v;

    /** What the parser found. */
    public final List<Remote> remotes = new ArrayList<>();
    public String ca;
    public boolean authUserPass;

    /**
     * Checks the profile: returns R.string.no_error_found, or the id of a string naming the
     * fault.
     */
    public int a(Context context) {
        if (remotes.isEmpty()) {
            return R.string.no_remote_defined;
        }
        if (TextUtils.isEmpty(ca)) {
            return R.string.no_ca_cert;
        }
        return R.string.no_error_found;
    }

    public static class Remote {
        public final String host;
        public final int port;
        public final String proto;

        public Remote(String host, int port, String proto) {
            this.host = host;
            this.port = port;
            this.proto = proto;
        }
    }
}
