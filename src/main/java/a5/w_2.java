package a5;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class w_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<w_2> CREATOR = new x_2();
    public final IBinder binder;
    public final ConnectionResult connectionResult;
    public final boolean secondFlag;
    public final boolean firstFlag;
    public final int version;

    /**
     * Argument order matches the call in x_2.
     */
    public w_2(int version, IBinder binder, ConnectionResult result, boolean firstFlag, boolean secondFlag) {
        this.version = version;
        this.binder = binder;
        this.connectionResult = result;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        int version = this.version;
        parcel.writeInt(262145);
        parcel.writeInt(version);
        // The ids written here must match x_2: 2 binder, then 3 connectionResult. After that,
        // firstFlag is written before secondFlag, and x_2 reads them back as ids 4 and 5.
        SafeParcelWriter.writeIBinder(parcel, 2, this.binder, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.connectionResult, flags, false);
        int firstFlag = this.firstFlag ? 1 : 0;
        parcel.writeInt(262148);
        parcel.writeInt(firstFlag);
        int secondFlag = this.secondFlag ? 1 : 0;
        parcel.writeInt(262149);
        parcel.writeInt(secondFlag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Two instances are equal when connectionResult matches and Objects.equal accepts both
     * getAccountAccessor() results. The version and the two flags are not compared.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other != null) {
            if (this != other) {
                if (!(other instanceof w_2)) {
                    return result;
                } else if (!this.connectionResult.equals(((w_2) other).connectionResult)) {
                    return result;
                } else if (!Objects.equal(this.getAccountAccessor(), ((w_2) other).getAccountAccessor())) {
                    return result;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            return result;
        }
    }

    /**
     * Returns null when no binder was read. Otherwise the binder is passed to
     * IAccountAccessor.Stub.asInterface on every call.
     */
    public final IAccountAccessor getAccountAccessor() {
        IAccountAccessor accessor;
        IBinder binder = this.binder;
        if (binder == null) {
            accessor = null;
        } else {
            accessor = IAccountAccessor.Stub.asInterface(binder);
        }
        return accessor;
    }
}
