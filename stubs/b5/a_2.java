// Stand-in for play-services' safe-parcelable base class (shrunk name b5.a_2); hands on to the served AbstractSafeParcelable.
package b5;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class a_2 extends AbstractSafeParcelable {
}
