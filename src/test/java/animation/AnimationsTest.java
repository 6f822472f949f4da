/*
 * Checks that a dialog button's action is held back until a timed delay ends. The click first
 * leaves the ad flag and dialog as they were. Once the main looper idles, the flag is set and the
 * dialog is closed.
 */
package animation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import ads.AdManager;

import com.norvitix.vpnproxy.turbovpn.R;
import com.norvitix.vpnproxy.turbovpn.activity.V_Disconnect_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationsTest {

    @Test
    public void clickHandlersActionRunsWhenItsBounceEnds() {
        V_Disconnect_Activity activity = Robolectric.setupActivity(V_Disconnect_Activity.class);
        AdManager.adsEnabled = false;
        activity.dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(AdManager.adsEnabled);
        assertTrue(activity.dialog.isShowing());

        long clickedAt = SystemClock.uptimeMillis();
        // Running the queued work must move the clock on by at least 100 ms before the action
        // fires, so the delay is part of what is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SystemClock.uptimeMillis() - clickedAt >= 100);
        assertTrue(AdManager.adsEnabled);
        assertFalse(activity.dialog.isShowing());
    }
}
