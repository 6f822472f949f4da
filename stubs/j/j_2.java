// Stand-in for the activities' base class (shrunk name j.j_2 of the compat activity); a plain Activity.
package j;

import android.app.Activity;

public class j_2 extends Activity {
}
