/*
 * Reads a w_2 back from a SafeParcel-format parcel, as the counterpart of w_2.writeToParcel.
 * Fields are taken in whatever order they appear until the end offset from validateObjectHeader,
 * and ensureAtEnd then confirms the final position. Id 1 is version, 2 a binder, 3 a
 * ConnectionResult, and 4 and 5 the two booleans; a missing id keeps 0, null or false.
 */
package a5;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class x_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        IBinder iBinder = null;
        ConnectionResult result = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast yields the low 16 bits of the header as the id, and readInt is passed
            // whole so each reader can take the size from the upper bits. A later duplicate id
            // overwrites an earlier one.
            switch ((char) readInt) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    iBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 3:
                    result = SafeParcelReader.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
                    break;
                case 4:
                    firstFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 5:
                    secondFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped instead of failing the read.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows the w_2 constructor, so ids 4 and 5 become firstFlag and
        // secondFlag.
        return new w_2(version, iBinder, result, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new w_2[size];
    }
}
