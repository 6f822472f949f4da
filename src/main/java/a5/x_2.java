package a5;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class x_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b5.c_2.r(parcel);
        int version = 0;
        IBinder iBinder = null;
        x4.b_2 result = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        // Reads fields until end, and the low 16 bits of each header are the field id. Fields that
        // never appear keep 0, null or false.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    version = b5.c_2.n(parcel, readInt);
                    break;
                case 2:
                    iBinder = b5.c_2.m(parcel, readInt);
                    break;
                case 3:
                    result = b5.c_2.d(parcel, readInt, x4.b_2.CREATOR);
                    break;
                case 4:
                    firstFlag = b5.c_2.k(parcel, readInt);
                    break;
                case 5:
                    secondFlag = b5.c_2.k(parcel, readInt);
                    break;
                default:
                    // Unknown ids are handed to q instead of failing the read.
                    b5.c_2.q(parcel, readInt);
                    break;
            }
        }
        b5.c_2.j(parcel, end);
        // Argument order follows the w_2 constructor, so ids 4 and 5 become d and e.
        return new w_2(version, iBinder, result, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new w_2[size];
    }
}
