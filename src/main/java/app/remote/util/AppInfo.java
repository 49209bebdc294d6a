/*
 * Reads and caches app and device details: version name, device description, signing certificate
 * hash and package name. Each value is stored in a static field on the first lookup that yields a
 * value and is returned from there afterwards, while a lookup that yields null is tried again on
 * the next call. The version lookup goes through the cached package name.
 */
package app.remote.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@RestrictTo(Scope.LIBRARY_GROUP)
public final class AppInfo {
    private static String versionName = null;
    private static String deviceInfo = null;
    private static String signatureHash = null;
    private static String packageName = null;

    public static String getVersionName(Context context) {
        if (versionName == null) {
            try {
                // An unknown package is caught below and leaves versionName null, so the method
                // returns null.
                PackageInfo info = context.getPackageManager().getPackageInfo(getAppPackageName(context), 0);
                if (info != null) {
                    versionName = info.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // ignore
            }
        }
        return versionName;
    }

    public static String getDeviceInfo() {
        if (deviceInfo == null) {
            // The four build fields are joined with slashes, as brand/product/device/model.
            deviceInfo = new StringBuilder()
                    .append(Build.BRAND).append('/')
                    .append(Build.PRODUCT).append('/')
                    .append(Build.DEVICE).append('/')
                    .append(Build.MODEL)
                    .toString();
        }
        return deviceInfo;
    }

    public static String getSignatureHash(Context context) {
        if (signatureHash == null) {
            try {
                // 获取包的信息
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(),
                        PackageManager.GET_SIGNATURES);
                // 获取应用的签名
                Signature[] signatures = packageInfo.signatures;
                // Apps with no signing certificate or with several get no hash, and the method
                // returns null.
                if (signatures == null || signatures.length != 1) {
                    // only a single signing certificate is hashed
                } else {
                    // The SHA-1 digest of the certificate is rendered as upper-case hex with no
                    // byte dropped, so the 20 digest bytes give 40 characters.
                    final MessageDigest md5 = getMessageDigest("SHA1");
                    if (md5 != null) {
                        byte[] digest = md5.digest(packageInfo.signatures[0].toByteArray());
                        //签名
                        signatureHash = HexUtils.toHexDroppingTrailingZero(digest, false);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                //ignore
            }
        }
        return signatureHash;
    }

    public static String getAppPackageName(Context context) {
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    public static MessageDigest getMessageDigest(String algorithm) {
        // Asks for the algorithm up to two times and returns null rather than throwing if neither
        // attempt succeeds.
        for (int i = 0; i < 2; ++i) {
            try {
                MessageDigest d = MessageDigest.getInstance(algorithm);
                if (d != null) {
                    return d;
                }
            } catch (NoSuchAlgorithmException e) {
                // Ignore
            }
        }
        return null;
    }

}
