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
    public final IBinder b;
    public final ConnectionResult c;
    public final boolean e;
    public final boolean d;
    public final int a;

    /**
     * Argument order matches the call in x_2, so firstFlag goes to d and secondFlag goes to e.
     */
    public w_2(int version, IBinder binder, ConnectionResult result, boolean firstFlag, boolean secondFlag) {
        this.a = version;
        this.b = binder;
        this.c = result;
        this.d = firstFlag;
        this.e = secondFlag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        int version = this.a;
        parcel.writeInt(262145);
        parcel.writeInt(version);
        // The ids written here must match x_2: 2 binder, then 3 c. After that, d is written before
        // e, and x_2 reads them back as ids 4 and 5.
        SafeParcelWriter.writeIBinder(parcel, 2, this.b, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.c, flags, false);
        int firstFlag = this.d ? 1 : 0;
        parcel.writeInt(262148);
        parcel.writeInt(firstFlag);
        int secondFlag = this.e ? 1 : 0;
        parcel.writeInt(262149);
        parcel.writeInt(secondFlag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Two instances are equal when c matches and Objects.equal accepts both f() results. The fields
     * a, d and e are not compared.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other != null) {
            if (this != other) {
                if (!(other instanceof w_2)) {
                    return result;
                } else if (!this.c.equals(((w_2) other).c)) {
                    return result;
                } else if (!Objects.equal(this.f(), ((w_2) other).f())) {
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
    public final IAccountAccessor f() {
        IAccountAccessor accessor;
        IBinder binder = this.b;
        if (binder == null) {
            accessor = null;
        } else {
            accessor = IAccountAccessor.Stub.asInterface(binder);
        }
        return accessor;
    }
}
