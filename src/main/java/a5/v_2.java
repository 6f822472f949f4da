package a5;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class v_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields are read until end. A field that never appears keeps its default of 0 or null.
        int end = b5.c_2.r(parcel);
        int version = 0;
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id: 1 version, 2
            // account, 3 code, 4 sign-in account.
            char c = (char) readInt;
            if (c == 1) {
                version = b5.c_2.n(parcel, readInt);
            } else if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        // Any other id is handed to q rather than failing the read.
                        b5.c_2.q(parcel, readInt);
                    } else {
                        googleSignInAccount = 
                            b5.c_2.d(
                                parcel, 
                                readInt, 
                                GoogleSignInAccount.CREATOR
                            );
                    }
                } else {
                    code = b5.c_2.n(parcel, readInt);
                }
            } else {
                account = b5.c_2.d(parcel, readInt, Account.CREATOR);
            }
        }
        b5.c_2.j(parcel, end);
        return new u_2(version, account, code, googleSignInAccount);
    }

    @Override
    public final Object[] newArray(int size) {
        return new u_2[size];
    }
}
