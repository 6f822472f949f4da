/*
 * Feeds a configuration string to an o9.a_2 through i and takes an m9.b_2 model from c. It sets
 * the file pattern on the model and checks it with model.a. If the check passes, it sets the
 * package name and the two model strings, then hands the model to h_2.d and then i_2.c. An empty
 * input, a failed check or a read error all surface as RemoteException.
 */
package ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import com.norvitix.vpnproxy.turbovpn.R;

import java.io.IOException;
import java.io.StringReader;

import o9.h_2;
import o9.i_2;

/**
 * Parses a configuration string into a profile, validates it and hands the profile on.
 */
public class AdConfigLoader {

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public static void applyConfig(Context context, final String json, final String filePattern, final String deviceModel, final String buildModel) throws RemoteException {
        // TextUtils.isEmpty accepts null, so both null and empty strings end in the "config is
        // empty" exception.
        if (!TextUtils.isEmpty(json)) {
            o9.a_2 parser = new o9.a_2();
            try {
                parser.i(new StringReader(json));
                m9.b_2 model = parser.c();
                model.b = filePattern;
                // model.a returns a string resource id, and anything other than
                // R.string.no_error_found rejects the model. The thrown message is the text of the
                // resource returned by a second call to model.a.
                int errorCode = model.a(context);
                if (errorCode == R.string.no_error_found) {
                    model.Z = context.getPackageName();
                    model.w=deviceModel;
                    model.v=buildModel;
                    h_2.d(context, model);
                    i_2.c(model,context);
                } else {
                    throw new RemoteException(context.getString(model.a(context)));
                }
            } catch (IOException|o9.a_2.a_3 e) {
                // IOException and o9.a_2.a_3 are rethrown as RemoteException carrying only their
                // message.
                throw new RemoteException(e.getMessage());
            }
        } else {
            throw new RemoteException("config is empty");
        }
    }

}
