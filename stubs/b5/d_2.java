// Stand-in for play-services' safe-parcel writer (shrunk name b5.d_2); hands on to the served SafeParcelWriter.
package b5;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class d_2 {
    // Begins an object and returns the position to hand to k. The served writer always writes the
    // object header id, 20293, which is the only id callers pass.
    public static int j(Parcel parcel, int headerId) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    // Ends the object begun at start, writing its size into the header.
    public static void k(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void c(Parcel parcel, int id, IBinder binder, boolean writeNull) {
        SafeParcelWriter.writeIBinder(parcel, id, binder, writeNull);
    }

    public static void d(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }
}
