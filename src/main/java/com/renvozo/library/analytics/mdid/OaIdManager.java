/*
 * Resolves the device oaid through one OaIdSupplier picked at class load from the upper-cased
 * Build.MANUFACTURER, reaching it by a bound service spoken to over raw Binder transactions, a
 * content provider query, or a class loaded by reflection. Calls go in a fixed order:
 * updateSupport checks the privacy switch and isInstalled, then isSupported (which for service
 * suppliers binds and waits), and only then does readOaid ask the supplier for the value.
 * requestOaidAsync runs that sequence on a new thread and reports to a callback, which
 * onProcessStart uses to store a changed oaid, while getOaid runs it on the caller's thread. The
 * support flags are static and shared by every call, and each supplier kind keeps its first
 * non-empty oaid in a static cache.
 */
package com.renvozo.library.analytics.mdid;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.renvozo.library.analytics.AnalyticsSdk;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.observer.ControlLifecycle;
import com.renvozo.library.analytics.observer.Event;
import com.renvozo.library.analytics.storage.StorageManager;
import com.renvozo.library.analytics.app.util.DeviceUtil;
import com.renvozo.library.analytics.gid.GidHelper;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.TeemoContext;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static com.renvozo.library.analytics.storage.StorageKey.KEY_DEVICE_ID_ADVERTISINGID;
import static com.renvozo.library.analytics.storage.StorageKey.KEY_DEVICE_ID_OAID;

/**
 * Process-wide singleton that also reacts to process start through ControlLifecycle; the supplier
 * choice and support state live in static fields, so the instance itself holds no state.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class OaIdManager implements ControlLifecycle {
    private static final String TAG = "OaIdManager";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile OaIdManager instance = null;
    /**
     * Chosen once at class load; null for any manufacturer string the factory has no case for,
     * which makes the lookup paths below return null, "" or false.
     */
    private static final OaIdSupplier provider = OaIdSupplier.Factory.create(Build.MANUFACTURER.toUpperCase());
    private static TeemoContext sdkContext = TeemoContext.getInstance();
    /**
     * Written only by updateSupport, and only while providerAvailable is true, so once true it is
     * not reset to false here; readOaid refuses to query until it holds.
     */
    private static boolean oaidSupported = false;
    /**
     * Result of the last checkProviderAvailable; this flag, not oaidSupported, is what the
     * callback receives as isSupport.
     */
    private static boolean providerAvailable = false;

    /**
     * Gate for every supplier call: false when the C_MSA_IDS privacy control is off, when no
     * supplier exists, or when isInstalled throws, so nothing is bound or queried without that
     * switch.
     */
    private boolean checkProviderAvailable() {
        try {
            if (sdkContext != null && provider != null && sdkContext.isPrivacyControlEnabled(PrivacyControl.C_MSA_IDS)) {
                return provider.isInstalled(sdkContext.getContext());
            }
        } catch (Throwable t) {
            return false;
        }
        return false;
    }

    public static OaIdManager getInstance() {
        if (instance == null) {
            synchronized (OaIdManager.class) {
                if (instance == null) {
                    instance = new OaIdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before readOaid, since readOaid only queries once oaidSupported holds; for service
     * suppliers isSupported binds and can block the calling thread for up to about a second.
     */
    private void updateSupport() {
        if (provider == null || sdkContext.getContext() == null) {
            return;
        }
        providerAvailable = checkProviderAvailable();
        if (providerAvailable) {
            oaidSupported = provider.isSupported(sdkContext.getContext());
        }
    }

    /**
     * Returns whatever the supplier yields, null when support was not established, and null rather
     * than an exception when the supplier throws.
     */
    private String readOaid() {
        try {
            if (sdkContext != null && provider != null && oaidSupported) {
                return provider.getOaid(sdkContext.getContext());
            }
        } catch (Throwable t) {
            return null;
        }

        return null;
    }

    /**
     * Handles only the advertising id: a stored value is reused, otherwise DeviceUtil is asked for
     * a fresh one, and a non-empty result is both handed to AnalyticsSdk and written back. For
     * example, when GidHelper.getAds() returns a non-empty value the stored id is ignored and
     * DeviceUtil is asked again on each call.
     */
    private void persistOaid() {
        StorageManager storage = TeemoContext.getInstance().getStorage();
        // Starts empty so that, when the gid module already has an id, the emptiness check below
        // forces a fresh lookup.
        String oldAdvertisingId = "";
        // Reuse the stored advertising id only while the gid module has none
        if (TextUtils.isEmpty(GidHelper.getAds())) {
            oldAdvertisingId = storage.getValue(KEY_DEVICE_ID_ADVERTISINGID);
        }
        String advertisingId = oldAdvertisingId;
        if (TextUtils.isEmpty(oldAdvertisingId)) {
            advertisingId = DeviceUtil.DeviceIds.getGoogleAdvertisingId(sdkContext.getContext());
        }

        // An empty result leaves both AnalyticsSdk and the stored value untouched.
        if (!TextUtils.isEmpty(advertisingId)) {
            AnalyticsSdk.setAdvertising(advertisingId);
            storage.setValue(KEY_DEVICE_ID_ADVERTISINGID, advertisingId);
        }
    }

    /**
     * Runs the lookup on a background thread so process start is not held up by the service bind
     * wait; any failure to start it is swallowed.
     */
    @Override
    public void onProcessStart(Event<String> event) {
        try {
            requestOaidAsync(new OaIdCallback() {
                @Override
                public void onOaidResult(boolean isSupport, String oaid) {
                    // isSupport is false when the privacy switch is off, no supplier exists or the
                    // supplier is not installed; nothing is stored then.
                    if (!isSupport) {
                        return;
                    }
                    StorageManager storageManager = TeemoContext.getInstance().getStorage();
                    // Written only when non-empty and different from the stored value, so repeated
                    // starts that see the same oaid do no write.
                    if (oaid != null && !oaid.isEmpty() && !oaid.equals(storageManager.getValue(KEY_DEVICE_ID_OAID))) {
                        AnalyticsLog.error(TAG, "OnSupport ->OaIdManager oaid = " + oaid);
                        storageManager.setValue(KEY_DEVICE_ID_OAID, oaid);
                    }
                }
            });
        } catch (Throwable t) {
        }
    }

    /**
     * Invoked once per requestOaidAsync on the worker thread; oaid may be null even when isSupport
     * is true, as when isSupported failed after isInstalled succeeded.
     */
    public interface OaIdCallback {
        void onOaidResult(boolean isSupport, String oaid);
    }

    /**
     * Each call starts a new thread, and concurrent calls share the static flags and supplier
     * caches.
     */
    public void requestOaidAsync(final OaIdCallback callback) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        updateSupport();
                        String oaid = readOaid();
                        // persistOaid runs only after the callback returns, so a callback that
                        // throws skips it through the catch below.
                        callback.onOaidResult(providerAvailable, oaid);
                        persistOaid();
                    } catch (Exception e) {

                    }
                }
            }).start();
        } catch (Throwable t) {
        }
    }

    /**
     * Synchronous form: runs the same support check on the calling thread, so service suppliers
     * may wait on the bind; returns "" when support is not established and otherwise the supplier
     * value, which can still be null.
     */
    public String getOaid() {
        updateSupport();
        if (!oaidSupported) {
            return "";
        }
        return readOaid();
    }

    /**
     * Base for suppliers reached through a bound service: isSupported binds through a
     * ServiceConnector and getOaid sends one Binder transaction through OaidServiceProxy.
     * Subclasses give the package, optional service class and action, and the interface
     * descriptor, and may override the four protected hooks that fill the transaction.
     */
    private static class AbstractServiceProvider implements OaIdSupplier {
        /**
         * Static, so the first non-empty oaid is kept for the process and later calls skip the
         * transaction.
         */
        private static String cachedOaid = null;
        /**
         * Install result cached across all service suppliers once installedChecked is set.
         */
        private static boolean cachedInstalled = false;
        private static boolean installedChecked = false;
        private ServiceConnector service;
        private String interfaceDescriptor;
        private String packageName;
        private String serviceName;
        private String actionName;
        /**
         * One latch shared by every instance and counted down only once; after the first
         * connection every later await returns at once.
         */
        private static final CountDownLatch bindLatch = new CountDownLatch(1);

        public AbstractServiceProvider(@NonNull String packageName, @Nullable String serviceName, @Nullable String actionName, @NonNull String interfaceDescriptor) {
            this.packageName = packageName;
            this.serviceName = serviceName;
            this.actionName = actionName;
            this.interfaceDescriptor = interfaceDescriptor;
        }

        @Override
        public boolean isSupported(Context context) {
            if (context == null || TextUtils.isEmpty(packageName)) {
                return false;
            }
            // Created lazily once per instance and reused, so a proxy from an earlier bind is
            // kept.
            if (service == null) {
                service = new ServiceConnector(interfaceDescriptor, bindLatch);
            }
            Intent intent = new Intent();
            // With no service class the intent is narrowed by package only and the action picks
            // the service; with one, the explicit component is used.
            if (TextUtils.isEmpty(serviceName)) {
                intent.setPackage(packageName);
            } else {
                ComponentName name = new ComponentName(packageName, serviceName);
                intent.setComponent(name);
            }
            if (!TextUtils.isEmpty(actionName)) {
                intent.setAction(actionName);
            }
            // Reports whether bindService succeeded, not whether a binder arrived within the wait.
            return service.bindAndWait(context, intent);
        }

        @Override
        public boolean isInstalled(Context context) {
            try {
                if (installedChecked) {
                    return cachedInstalled;
                }
                if (context == null || TextUtils.isEmpty(packageName)) {
                    cachedInstalled = false;
                } else {
                    // getPackageInfo throws when the package is absent, and the catch returns
                    // false without caching, so a missing package is looked up again on the next
                    // call.
                    PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                    // A version code below 1 counts as not installed on both branches.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // Not cached on this path; checked again on the next call
                        return info != null && info.getLongVersionCode() >= 1;
                    } else {
                        cachedInstalled =info != null && info.versionCode >= 1;
                    }
                }
                installedChecked = true;
                return cachedInstalled;
            } catch (Throwable t) {
                return false;
            }
        }

        @Override
        public String getOaid(Context context) {
            try {
                // Queries only while nothing is cached and a proxy exists; the proxy is null when
                // the bind wait ended before onServiceConnected ran.
                if (TextUtils.isEmpty(cachedOaid) && service != null && service.getProxy() != null) {
                    cachedOaid = service.getProxy().queryOaid(getTargetPackage(context), getAppSignature(context), getOaidType(), getServiceVersion());
                    // Once a value is cached the connection is no longer needed, so it is unbound.
                    if (!TextUtils.isEmpty(cachedOaid) && service != null) {
                        context.unbindService(service);
                    }
                }
            } catch (Throwable t) {

            }
            // Null when no query ran, and "" when the transaction failed, since queryOaid reports
            // failure as an empty string.
            return cachedOaid;
        }

        /**
         * Default hooks return null, which queryOaid skips, so by default the parcel carries only
         * the interface token.
         */
        protected String getTargetPackage(Context context) {
            return null;
        }


        /**
         * Used by queryOaid as the Binder transaction code.
         */
        protected int getServiceVersion() {
            return 1;
        }

        protected String getOaidType() {
            return null;
        }

        protected String getAppSignature(Context context) {
            return null;
        }
    }

    /**
     * Content-provider supplier with an empty path whose install check falls back to querying the
     * provider's "support" row when the authority does not resolve.
     */
    public static class MeizuProvider extends ContentProviderSupplier {
        public MeizuProvider() {
            super("com.meizu.flyme.openidsdk", "");
        }

        @Override
        public boolean isInstalled(Context context) {
            try {
                // The base check returns the shared cached providerFound once checked, so while it
                // is false this fallback query runs again on every call.
                if (!super.isInstalled(context)) {
                    Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
                    // The row is asked for by passing "support" as a selection argument with no
                    // selection clause; the answer comes back in the "value" column.
                    Cursor provider = context.getContentResolver().query(uri, null, null, new String[]{"support"}, null);
                    if (provider == null) {
                        return false;
                    } else {
                        provider.moveToFirst();
                        int columnIndex = provider.getColumnIndex("value");
                        if (columnIndex < 0) {
                            // No "value" column counts as not installed, and the result is marked
                            // checked.
                            providerFound = false;
                        } else {
                            String result = provider.getString(columnIndex);
                            if (!TextUtils.isEmpty(result)) {
                                // Only "0" means installed; for example "1" gives false, while an
                                // empty value returns false without marking the result checked.
                                providerFound = "0".equals(result);
                            } else {
                                return false;
                            }
                        }
                    }
                } else {
                    providerFound = true;
                }
            } catch (Throwable t) {
                providerFound = false;
                return false;
            }
            checked = true;
            return providerFound;
        }

        @Override
        public String getOaid(Context context) {
            // Asks for the "oaid" row; the base query sends this array as selection arguments and
            // reads the "value" column.
            setProjection(new String[]{"oaid"});
            return super.getOaid(context);
        }
    }

    /**
     * Hand-written Binder client: writes the interface token and up to three strings, then reads
     * back an exception marker and one string.
     */
    public static class OaidServiceProxy implements IInterface {
        private IBinder binder;
        private String descriptor;

        private OaidServiceProxy(IBinder binder, String descriptor) {
            this.binder = binder;
            this.descriptor = descriptor;
        }

        /**
         * A null binder gives null, which getOaid treats as not connected; a local object
         * implementing this type is returned as is, otherwise the binder is wrapped.
         */
        static OaidServiceProxy asInterface(IBinder binder, String descriptor) {
            if (binder == null)
                return null;
            IInterface tin = binder.queryLocalInterface(descriptor);
            if (tin instanceof OaidServiceProxy) {
                return (OaidServiceProxy) tin;
            }
            return new OaidServiceProxy(binder, descriptor);
        }

        /**
         * Strings are written only when non-empty, so the parcel layout depends on which hooks
         * return values; for example the default hooks send only the token with code 1, while a
         * subclass returning package, signature hash and type sends the token plus three strings
         * with code 1.
         */
        String queryOaid(String targetPackage, String appSignature, String type, int version) {
            String res = "";
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(descriptor);
                if (!TextUtils.isEmpty(targetPackage)) {
                    data.writeString(targetPackage);
                }
                if (!TextUtils.isEmpty(appSignature)) {
                    data.writeString(appSignature);
                }
                if (!TextUtils.isEmpty(type)) {
                    data.writeString(type);
                }

                // The service version is used as the transaction code
                binder.transact(version, data, reply, 0);
                // Rethrows an exception reported by the remote side, which the catch turns into
                // "".
                reply.readException();
                res = reply.readString();
            }catch (Throwable t) {
                try {
                    data.recycle();
                    reply.recycle();
                }catch (Exception e) {

                }
                res = "";
            }
            return res;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }

    /**
     * Bound by explicit component without an action, using the default hooks, so the transaction
     * carries only the token with code 1.
     */
    public static class SamsungProvider extends AbstractServiceProvider {
        private static final String SAMSUNG_PACKAGE = "com.samsung.android.deviceidservice";
        private static final String SAMSUNG_SERVICE = "com.samsung.android.deviceidservice.DeviceIdService";
        private static final String SAMSUNG_DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

        public SamsungProvider() {
            super(SAMSUNG_PACKAGE, SAMSUNG_SERVICE, null, SAMSUNG_DESCRIPTOR);
        }

        @Override
        public boolean isSupported(Context context) {
            return super.isSupported(context);
        }

        @Override
        public boolean isInstalled(Context context) {
            return super.isInstalled(context);
        }

        @Override
        public String getOaid(Context context) {
            return super.getOaid(context);
        }
    }

    /**
     * Bound by package plus action with no component, using the default hooks.
     */
    public static class HuaweiProvider extends AbstractServiceProvider {
        private static final String HUAWEI_PACKAGE = "com.huawei.hwid";
        private static final String HUAWEI_ACTION = "com.uodis.opendevice.OPENIDS_SERVICE";
        private static final String HUAWEI_DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

        public HuaweiProvider() {
            super(HUAWEI_PACKAGE, null, HUAWEI_ACTION, HUAWEI_DESCRIPTOR);
        }

        @Override
        public boolean isSupported(Context context) {
            return super.isSupported(context);
        }

        @Override
        public boolean isInstalled(Context context) {
            return super.isInstalled(context);
        }

        @Override
        public String getOaid(Context context) {
            return super.getOaid(context);
        }
    }

    /**
     * Bound by explicit component plus action; the transaction carries only the token.
     */
    public static class AsusProvider extends AbstractServiceProvider {
        private static final String ASUS_PACKAGE = "com.asus.msa.SupplementaryDID";
        private static final String ASUS_SERVICE = "com.asus.msa.SupplementaryDID.SupplementaryDIDService";
        private static final String ASUS_ACTION = "com.asus.msa.action.ACCESS_DID";
        private static final String ASUS_DESCRIPTOR = "com.asus.msa.SupplementaryDID.IDidAidlInterface";

        public AsusProvider() {
            super(ASUS_PACKAGE, ASUS_SERVICE, ASUS_ACTION, ASUS_DESCRIPTOR);
        }

        @Override
        public boolean isSupported(Context context) {
            return super.isSupported(context);
        }

        @Override
        public boolean isInstalled(Context context) {
            return super.isInstalled(context);
        }

        @Override
        public String getOaid(Context context) {
            return super.getOaid(context);
        }

        /**
         * Sent as transaction code 2 instead of the base default 1.
         */
        @Override
        protected int getServiceVersion() {
            return 2;
        }
    }

    /**
     * Bound by explicit component without an action, using the default hooks.
     */
    public static class ZuiProvider extends AbstractServiceProvider {
        private static final String ZUI_PACKAGE = "com.zui.deviceidservice";
        private static final String ZUI_SERVICE = "com.zui.deviceidservice.DeviceidService";
        private static final String ZUI_DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";

        public ZuiProvider() {
            super(ZUI_PACKAGE, ZUI_SERVICE, null, ZUI_DESCRIPTOR);
        }

        @Override
        public boolean isSupported(Context context) {
            return super.isSupported(context);
        }

        @Override
        public boolean isInstalled(Context context) {
            return super.isInstalled(context);
        }

        @Override
        public String getOaid(Context context) {
            return super.getOaid(context);
        }
    }

    /**
     * Turns the asynchronous bind callback into a blocking call: onServiceConnected stores the
     * binder and counts down the latch, and bindAndWait turns whatever binder is present after the
     * wait into a proxy.
     */
    public static class ServiceConnector implements ServiceConnection {
        private IBinder binder;
        private String descriptor;
        private OaidServiceProxy proxy;
        private CountDownLatch latch;

        ServiceConnector(String descriptor, CountDownLatch latch) {
            this.descriptor = descriptor;
            this.latch = latch;
        }

        boolean bindAndWait(Context context, Intent intent) {
            try {
                if (context == null) {
                    return false;
                }
                // An existing proxy skips rebinding. A new bind happens while none is held, as
                // after a wait that timed out or once onServiceDisconnected has cleared it.
                if (proxy != null) {
                    return true;
                }
                // BIND_AUTO_CREATE starts the service if it is not already running.
                boolean bindService = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                // Wait until onServiceConnected delivers the binder
                if (bindService) {
                    // This await blocks the calling thread until onServiceConnected runs, for at
                    // most a second, since that callback comes on the main thread and getOaid
                    // reaches here on the caller's thread (requestOaidAsync on its own worker).
                    latch.await(1000, TimeUnit.MILLISECONDS);
                }
                // If onServiceConnected ran during the wait, the proxy is built now; a connection
                // that arrives later only stores the binder, which becomes a proxy on the next
                // call, when the already counted latch no longer waits.
                proxy = OaidServiceProxy.asInterface(binder, descriptor);
                // Can be true while the proxy is still null, which getOaid handles by skipping the
                // query.
                return bindService;
            } catch (Throwable t) {
                return false;
            }
        }

        OaidServiceProxy getProxy() {
            return proxy;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // Runs on the main thread; the binder is stored before countDown, so the waiting
                // thread sees it once released.
                binder = service;
                latch.countDown();
            }catch (Throwable t) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The oaid cached in AbstractServiceProvider survives this, so a disconnect only
            // matters while no oaid is cached.
            proxy = null;
            binder = null;
        }
    }

    /**
     * Loads a platform class by name and calls its getOAID(Context) method by reflection;
     * isSupported is always true, so support rests only on isInstalled finding the class.
     */
    public static class ReflectionProvider implements OaIdSupplier {
        private static String cachedOaid = null;
        private Class providerClass = null;

        @Override
        public boolean isSupported(Context context) {
            return true;
        }

        @Override
        @SuppressLint("PrivateApi")
        public boolean isInstalled(Context context) {
            try {
                // isInstalled must run before getOaid because it sets providerClass; otherwise
                // getOaid fails inside its catch and yields null.
                providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            } catch (Throwable t) {
                return false;
            }
            return true;
        }


        @Override
        public String getOaid(Context context) {
            if (TextUtils.isEmpty(cachedOaid)) {
                Object instance = null;
                try {
                    // Needs an accessible no-argument constructor; any failure leaves the cache
                    // null.
                    instance = providerClass.newInstance();
                    Method oaid = providerClass.getMethod("getOAID", Context.class);
                    Object value = oaid.invoke(instance, context);
                    // A null return stays null rather than becoming the text "null", so the next
                    // call tries again.
                    cachedOaid = value == null ? null : String.valueOf(value);
                } catch (Throwable t) {
                    cachedOaid = null;
                }
            }
            return cachedOaid;
        }
    }

    /**
     * Reads the "value" column at path IdentifierId/OAID under its authority, with no selection
     * arguments.
     */
    public static class VivoProvider extends ContentProviderSupplier {
        public VivoProvider() {
            super("com.vivo.vms.IdProvider", "IdentifierId/OAID");
        }
    }

    public static class ContentProviderSupplier implements OaIdSupplier {
        /**
         * Static and shared by all content-provider suppliers, including subclasses.
         */
        private static String cachedOaid = null;
        private String authority;
        /**
         * checked belongs to the instance while providerFound is shared, so a new instance
         * rechecks and overwrites the shared value.
         */
        protected boolean checked = false;
        protected static boolean providerFound = false;
        private String path;
        private String[] projection;

        public ContentProviderSupplier(@NonNull String authority, @NonNull String path) {
            this.authority = authority;
            this.path = path;
        }


        @Override
        public boolean isSupported(Context context) {
            return true;
        }

        @Override
        public boolean isInstalled(Context context) {
            if (checked) {
                return providerFound;
            }
            if (context == null) {
                return false;
            }
            try {
                PackageManager manager = context.getPackageManager();
                // resolveContentProvider gives null when no provider has that authority.
                providerFound = manager != null && manager.resolveContentProvider(authority, 0) != null;
            } catch (Throwable t) {
                providerFound = false;
            }
            checked = true;
            return providerFound;
        }


        @Override
        public String getOaid(Context context) {
            if (TextUtils.isEmpty(cachedOaid)) {
                Cursor cursor = null;
                Uri uri = Uri.parse("content://" + authority + "/" + path);
                try {
                    // The projection field is passed as selection arguments; the real projection
                    // argument is null, so all columns come back.
                    cursor = context.getContentResolver().query(uri, null, null, projection, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        // An empty cursor or a missing column makes this read throw, and the catch
                        // leaves the cache null so the next call queries again.
                        cachedOaid = cursor.getString(cursor.getColumnIndex("value"));
                    }
                } catch (Throwable t) {
                    cachedOaid = null;
                } finally {
                    // Closed on every path, including after a failed read.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable t) {

                        }
                    }
                }
            }
            return cachedOaid;
        }

        protected void setProjection(String[] projection) {
            this.projection = projection;
        }
    }

    /**
     * Sends the caller's package name, the SHA-1 hex of its first signing certificate and the type
     * "OUID", with transaction code 1.
     */
    public static class HeytapProvider extends AbstractServiceProvider {
        private static final String HEYTAP_PACKAGE = "com.heytap.openid";
        private static final String HEYTAP_SERVICE = "com.heytap.openid.IdentifyService";
        private static final String HEYTAP_ACTION = "action.com.heytap.openid.OPEN_ID_SERVICE";
        private static final String HEYTAP_DESCRIPTOR = "com.heytap.openid.IOpenID";
        private String targetPackage;
        private String signatureHash;

        public HeytapProvider() {
            super(HEYTAP_PACKAGE, HEYTAP_SERVICE, HEYTAP_ACTION, HEYTAP_DESCRIPTOR);
        }

        @Override
        public boolean isSupported(Context context) {
            return super.isSupported(context);
        }

        @Override
        public boolean isInstalled(Context context) {
            return super.isInstalled(context);
        }

        @Override
        public String getOaid(Context context) {
            return super.getOaid(context);
        }

        @Override
        protected String getTargetPackage(Context context) {
            // Cached per instance after the first lookup.
            if (TextUtils.isEmpty(targetPackage)) {
                targetPackage = context.getPackageName();
            }
            return targetPackage;
        }

        @SuppressLint("PackageManagerGetSignatures")
        @Override
        protected String getAppSignature(Context context) {
            if (TextUtils.isEmpty(signatureHash)) {
                try {
                    targetPackage = getTargetPackage(context);
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(targetPackage, PackageManager.GET_SIGNATURES);
                    Signature[] signatures = packageInfo.signatures;
                    if (signatures != null && signatures.length > 0) {
                        byte[] bytes = signatures[0].toByteArray();
                        MessageDigest md = MessageDigest.getInstance("SHA1");
                        byte[] digest = md.digest(bytes);
                        StringBuilder hash = new StringBuilder();
                        // Two lowercase hex digits per byte
                        for (byte b : digest) {
                            // For example byte 0x0A gives 0x10A, hex "10a", trimmed to "0a"; byte
                            // -1 masks to 0xFF, gives "1ff", trimmed to "ff".
                            hash.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                        }

                        // When there is no signature or the lookup throws, this stays null, so the
                        // lookup is retried on the next call.
                        signatureHash = hash.toString();
                    }
                } catch (Throwable t) {

                }
            }
            return signatureHash;
        }

        @Override
        protected String getOaidType() {
            return "OUID";
        }
    }

    /**
     * Contract used in the order isInstalled, isSupported, getOaid, through
     * checkProviderAvailable, updateSupport and readOaid.
     */
    private interface OaIdSupplier {
        boolean isSupported(Context context);
        boolean isInstalled(Context context);
        String getOaid(Context context);

        class Factory {
            /**
             * Matches the upper-cased manufacturer exactly; several strings map to the same
             * supplier, and any other string yields null.
             */
            public static OaIdSupplier create(String manufacturer) {
                switch (manufacturer) {
                    case "XIAOMI":
                    case "REDMI":
                    case "BLACKSHARK":
                        return new ReflectionProvider();
                    case "OPPO":
                        return new HeytapProvider();
                    case "SAMSUNG":
                        return new SamsungProvider();
                    case "HONOR":
                    case "HUA_WEI":
                    case "HUAWEI":
                        return new HuaweiProvider();
                    case "VIVO":
                    case "IQOO":
                        return new VivoProvider();
                    case "MEIZU":
                        return new MeizuProvider();
                    default:
                        return null;
                }
            }
        }
    }

}
