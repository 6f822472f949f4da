/*
 * Rebuilds a ResolveAccountRequest from a parcel in the SafeParcel field format.
 * validateObjectHeader gives the end offset, and each loop pass reads one field header and
 * dispatches on its id. ensureAtEnd then checks that reading stopped exactly at that offset. Ids 1
 * and 3 are ints, 2 is an Account and 4 is a GoogleSignInAccount; an absent id leaves its value at
 * 0 or null.
 */
package a5;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class v_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        int code = 0;
        // Fields may come in any order, and a repeated id overwrites the earlier value, so the
        // last occurrence wins.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            // The char cast keeps the low 16 bits of the header as the field id. The whole readInt
            // is still passed to each reader, because the field size lives in the upper bits.
            if (c == 1) {
                version = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        // Any other id is skipped rather than failing the read.
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        googleSignInAccount = 
                            SafeParcelReader.createParcelable(
                                parcel, 
                                readInt, 
                                GoogleSignInAccount.CREATOR
                            );
                    }
                } else {
                    code = SafeParcelReader.readInt(parcel, readInt);
                }
            } else {
                account = SafeParcelReader.createParcelable(parcel, readInt, Account.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResolveAccountRequest(version, account, code, googleSignInAccount);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResolveAccountRequest[size];
    }
}
