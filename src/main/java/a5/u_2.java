package a5;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Account-resolve request. CREATOR is v_2, which reads the ids written here: 1 version, 2 account,
 * 3 code, 4 sign-in account.
 */
public final class u_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<u_2> CREATOR = new v_2();
    public final int a;
    public final Account b;
    public final int c;
    public final GoogleSignInAccount d;

    public u_2(int version, Account account, int code, GoogleSignInAccount googleSignInAccount) {
        this.a = version;
        this.b = account;
        this.c = code;
        this.d = googleSignInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // An int field's header is its size (4) in the high 16 bits and its id in the low 16.
        parcel.writeInt(262145);
        parcel.writeInt(this.a);
        SafeParcelWriter.writeParcelable(parcel, 2, this.b, flags, false);
        parcel.writeInt(262147);
        parcel.writeInt(this.c);
        SafeParcelWriter.writeParcelable(parcel, 4, this.d, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
