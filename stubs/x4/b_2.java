// Stand-in for play-services' connection result (shrunk name x4.b_2; the served ConnectionResult is final).
package x4;

import android.os.Parcel;
import android.os.Parcelable;

public final class b_2 extends b5.a_2 {
    public static final Parcelable.Creator<b_2> CREATOR = new Parcelable.Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel parcel) {
            return new b_2(parcel.readInt());
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };

    public final int statusCode;

    public b_2(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).statusCode == statusCode;
    }

    @Override
    public int hashCode() {
        return statusCode;
    }
}
