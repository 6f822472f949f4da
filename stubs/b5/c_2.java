// Stand-in for play-services' safe-parcel reader (shrunk name b5.c_2); hands on to the served SafeParcelReader.
package b5;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class c_2 {
    // Reads the object header and returns the position where the object ends.
    public static int r(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int n(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static boolean k(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static IBinder m(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static <T extends Parcelable> T d(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    // Skips a field whose id the reader doesn't know.
    public static void q(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    // Checks that reading stopped exactly at the object's end.
    public static void j(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
