/*
 * Reads the advertising id and a boolean flag from the Google Play services advertising id service
 * over a raw Binder connection. fetchAdvertisingInfo must run off the main thread. It first checks
 * that the Play Store package is installed, then binds to the service with an explicit intent and
 * blocks on AdvertisingConnection until onServiceConnected hands the binder over through a
 * one-slot queue. AdInfo2 wraps that binder and issues two parcel transactions, whose results are
 * packed into an immutable AdInfo, and the service is unbound whether the calls succeed or throw.
 */
package com.renvozo.countrylocation.location;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.res.ANRTrace;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public class AdvertisingIdClient2 {
    /**
     * Immutable result holder whose constructor is package-private, so only code in this package
     * can build one.
     */
    public static final class AdInfo {
        private final String id;
        private final boolean limitAdTracking;

        AdInfo(String str, boolean z) {
            id = str;
            limitAdTracking = z;
        }

        /**
         * getId and getAdvertisingId both delegate to getId2, so all three accessors return the
         * same stored value.
         */
        public String getId() {
            return getId2();
        }

        public String getAdvertisingId() {
            return getId2();
        }

        public String getId2() {
            ANRTrace.e(59895);
            String str = id;
            ANRTrace.a(59895);
            return str;
        }

        /**
         * Returns the boolean that the transaction-2 reply produced when fetchAdvertisingInfo
         * built this object.
         */
        public boolean getLimitAdTracking() {
            ANRTrace.e(59896);
            boolean z = limitAdTracking;
            ANRTrace.a(59896);
            return z;
        }
    }

    // Binder proxy for the Google Play advertising id service
    private static final class AdInfo2 implements IInterface {
        /**
         * Binder received in onServiceConnected; every call on this proxy goes straight through
         * it.
         */
        private IBinder mBinder;

        public AdInfo2(IBinder iBinder) {
            this.mBinder = iBinder;
        }

        /**
         * Sends transaction code 2 with the interface token and the argument written as the int 1
         * or 0, then reads the reply int, mapping any nonzero value to true. Both parcels are
         * recycled on the throwing path and on the normal path, so neither is used after this
         * returns.
         */
        public boolean setLimitAdTracking(boolean z) throws RemoteException {
            ANRTrace.e(59954);
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean result;
            try {
                // The token must match the descriptor the remote side checks, otherwise the
                // service rejects the transaction.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(z ? 1 : 0);
                mBinder.transact(2, data, reply, 0);
                // Rethrows any exception the service wrote into the reply, before the payload is
                // read.
                reply.readException();
                result = reply.readInt() != 0;
            } catch (Throwable th) {
                reply.recycle();
                data.recycle();
                ANRTrace.a(59954);
                throw th;
            }
            reply.recycle();
            data.recycle();
            ANRTrace.a(59954);
            return result;
        }

        @Override
        public IBinder asBinder() {
            ANRTrace.e(59952);
            IBinder iBinder = mBinder;
            ANRTrace.a(59952);
            return iBinder;
        }

        /**
         * Transaction code 1 carries only the interface token, and the reply holds the id string.
         * The finally block recycles both parcels after the string has already been read out.
         */
        public String getId() throws RemoteException {
            ANRTrace.e(59953);
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                mBinder.transact(1, data, reply, 0);
                reply.readException();
                String readString = reply.readString();
                return readString;
            } finally {
                reply.recycle();
                data.recycle();
                ANRTrace.a(59953);
            }
        }
    }

    // Hands the service binder over to the waiting caller; it can be taken only once
    private static final class AdvertisingConnection implements ServiceConnection {
        /**
         * Set on the first getBinder call before it blocks, so a second call throws
         * IllegalStateException even while the first is still waiting.
         */
        boolean retrieved;
        /**
         * A capacity of 1 holds exactly the one binder handed from the connection callback to the
         * waiting thread.
         */
        private final LinkedBlockingQueue<IBinder> queue;

        private AdvertisingConnection() {
            this.retrieved = false;
            this.queue = new LinkedBlockingQueue<>(1);
        }

        public IBinder getBinder() throws InterruptedException {
            ANRTrace.e(59864);
            if (this.retrieved) {
                IllegalStateException illegalStateException = new IllegalStateException();
                ANRTrace.a(59864);
                throw illegalStateException;
            }
            this.retrieved = true;
            // take blocks with no timeout until onServiceConnected puts the binder, which is why
            // callers on the main thread are refused.
            IBinder iBinder = this.queue.take();
            ANRTrace.a(59864);
            return iBinder;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ANRTrace.e(59862);
            try {
                // If the queue is already full, put blocks; an interrupt while waiting is
                // swallowed and the binder is dropped.
                this.queue.put(iBinder);
            } catch (InterruptedException e) {
            }
            ANRTrace.a(59862);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            ANRTrace.e(59863);
            ANRTrace.a(59863);
        }
    }

    /**
     * Throws IllegalStateException on the main thread, rethrows the package lookup failure when
     * the Play Store is missing, and throws IOException when bindService returns false. Interrupts
     * and remote exceptions from the binder calls pass through after unbinding.
     */
    public static AdInfo fetchAdvertisingInfo(Context context) throws Exception {
        ANRTrace.e(59947);
        // ServiceConnection callbacks arrive on the main thread, so blocking there in getBinder
        // would wait forever.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                // Only checks that the package is present; the returned PackageInfo is discarded.
                context.getPackageManager().getPackageInfo("com.android.vending", 0);
            } catch (Exception e2) {
                ANRTrace.a(59947);
                throw e2;
            }
            AdvertisingConnection connection = new AdvertisingConnection();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            // Restricting the intent to the Play services package makes it explicit, which
            // bindService requires on current Android releases.
            intent.setPackage("com.google.android.gms");
            // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not already
            // running.
            if (context.bindService(intent, connection, 1)) {
                AdInfo adInfo;
                try {
                    try {
                        AdInfo2 adInfo2 = new AdInfo2(connection.getBinder());
                        // getId runs first, then transaction 2 with true; both results go into the
                        // returned AdInfo.
                        adInfo = new AdInfo(adInfo2.getId(), adInfo2.setLimitAdTracking(true));
                    } catch (Exception e) {
                        ANRTrace.a(59947);
                        throw e;
                    }
                } catch (Throwable th) {
                    // Unbinding on both the failure and success paths keeps the service connection
                    // from leaking.
                    context.unbindService(connection);
                    ANRTrace.a(59947);
                    throw th;
                }
                context.unbindService(connection);
                ANRTrace.a(59947);
                return adInfo;
            }
            IOException iOException = new IOException("Google Play connection failed");
            ANRTrace.a(59947);
            throw iOException;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Cannot be called from the main thread");
        ANRTrace.a(59947);
        throw illegalStateException;
    }
}
