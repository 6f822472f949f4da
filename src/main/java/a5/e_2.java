package a5;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Account-accessor binder interface.
 */
public interface e_2 extends IInterface {

    /**
     * X gives the accessor for a binder: the one attached to it in this process if there is one,
     * otherwise a proxy holding the binder.
     */
    final class a_2 implements e_2 {
        private static final String DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor";
        private final IBinder binder;

        private a_2(IBinder binder) {
            this.binder = binder;
        }

        public static e_2 X(IBinder binder) {
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof e_2) {
                return (e_2) local;
            }
            return new a_2(binder);
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }
}
