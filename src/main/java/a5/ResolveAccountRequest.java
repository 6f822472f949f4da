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
public final class ResolveAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new v_2();
    public final int version;
    public final Account account;
    public final int code;
    public final GoogleSignInAccount signInAccount;

    public ResolveAccountRequest(int version, Account account, int code, GoogleSignInAccount googleSignInAccount) {
        this.version = version;
        this.account = account;
        this.code = code;
        this.signInAccount = googleSignInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // An int field's header is its size (4) in the high 16 bits and its id in the low 16.
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
        SafeParcelWriter.writeParcelable(parcel, 2, this.account, flags, false);
        parcel.writeInt(262147);
        parcel.writeInt(this.code);
        SafeParcelWriter.writeParcelable(parcel, 4, this.signInAccount, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
