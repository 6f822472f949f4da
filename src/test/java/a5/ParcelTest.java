/*
 * Robolectric tests that write safe-parcel objects into a Parcel, rewind it and read them back
 * through each class's CREATOR. The first test round-trips w_2 with a binder that has an attached
 * interface. The second round-trips a ResolveAccountRequest. The third builds a header by hand
 * with a field id that ResolveAccountRequest's reader does not know.
 */
package a5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    @Test
    public void resolveResponseRoundTripsThroughItsCreator() {
        final Binder binder = new Binder();
        IAccountAccessor accessor = new IAccountAccessor() {
            @Override
            public Account getAccount() {
                return null;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
        // Attaching the accessor under this descriptor is what lets the later assertSame expect
        // the very same accessor object back from the read copy.
        binder.attachInterface(accessor, "com.google.android.gms.common.internal.IAccountAccessor");
        w_2 original = new w_2(2, binder, new ConnectionResult(7), true, false);

        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // Rewinds to the start, because writeToParcel leaves the position at the end, where
        // createFromParcel would find nothing to read.
        parcel.setDataPosition(0);
        w_2 read = w_2.CREATOR.createFromParcel(parcel);

        assertEquals(2, read.version);
        assertEquals(new ConnectionResult(7), read.connectionResult);
        assertTrue(read.firstFlag);
        assertFalse(read.secondFlag);
        assertSame(accessor, read.getAccountAccessor());
        // Besides the field checks, the whole read object must compare equal to the one that was
        // written.
        assertEquals(original, read);
    }

    @Test
    public void resolveRequestReadsBackThroughItsCreator() {
        Account account = new Account("user@example.com", "com.google");
        GoogleSignInAccount signIn = GoogleSignInAccount.createDefault();
        Parcel parcel = Parcel.obtain();
        new ResolveAccountRequest(1, account, 5, signIn).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResolveAccountRequest read = ResolveAccountRequest.CREATOR.createFromParcel(parcel);

        assertEquals(1, read.version);
        assertEquals(account, read.account);
        assertEquals(5, read.code);
        assertEquals(signIn, read.signInAccount);
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Writes field 1 with value 3 and field 3 with value 4, the ids that ResolveAccountRequest
        // uses for version and code.
        SafeParcelWriter.writeInt(parcel, 1, 3);
        // Field 9 has no meaning for this reader, so it must skip the field by its header size and
        // still reach field 3 after it.
        SafeParcelWriter.writeString(parcel, 9, "unknown", false);
        SafeParcelWriter.writeInt(parcel, 3, 4);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        ResolveAccountRequest read = ResolveAccountRequest.CREATOR.createFromParcel(parcel);

        assertEquals(3, read.version);
        // Fields 2 and 4 are never written, so the reader must leave the account and the sign-in
        // account null.
        assertNull(read.account);
        assertEquals(4, read.code);
        assertNull(read.signInAccount);
    }
}
