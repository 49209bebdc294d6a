/*
 * Reads security-program entries from an XML resource and keeps those that apply to this device.
 * For each SecurityProgram tag, parseProgram reads the styled attributes, matches board and
 * manufacturer against Build and, when a package name is given, looks that package up among the
 * installed packages. That lookup goes through MethodAspect's around advice, using the static part
 * built once in the static initializer and a PackageListClosure that calls back into
 * queryInstalledPackages.
 */
package com.renvozo.library.camera.security;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.XmlRes;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.library.camera.CameraResources;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.xmlpull.v1.XmlPullParser;

/**
 * 安全程序（杀毒软件、模块之类）探测器，用于分析静态安全程序数据集合
 */
public class SecurityProgramsFinder {

    /** getInstalledPackages 调用点的静态连接点 */
    private static JoinPoint.StaticPart installedPackagesPart;
    /**
     * Application context of the one passed in, used for styled attributes, the package manager
     * and resources.
     */
    private Context appContext;

    static {
        ANRTrace.e(46223);
        initJoinPoints();
        ANRTrace.a(46223);
    }

    public SecurityProgramsFinder(Context context) {
        appContext = context.getApplicationContext();
    }

    @Nullable
    private MTCamera.SecurityProgram parseProgram(@NonNull AttributeSet attrs) {
        ANRTrace.e(46222);
        // The TypedArray is recycled on each of the three return paths below.
        TypedArray typedArray = appContext.obtainStyledAttributes(attrs, CameraResources.StyleableIds.tagAttrs);
        String label = typedArray.getString(CameraResources.StyleableIds.indexTag2);
        String pkgName = typedArray.getString(CameraResources.StyleableIds.indexTag3);
        String board = typedArray.getString(CameraResources.StyleableIds.indexTag0);
        String brand = typedArray.getString(CameraResources.StyleableIds.indexTag1);
        // model and product are not compared with the device; they are only copied into the
        // result.
        String model = typedArray.getString(CameraResources.StyleableIds.indexTag4);
        String product = typedArray.getString(CameraResources.StyleableIds.indexTag5);
        // An empty board matches any device; otherwise it must equal Build.BOARD, ignoring case.
        boolean bBoard = false;
        if (TextUtils.isEmpty(board) || Build.BOARD.equalsIgnoreCase(board)) {
            bBoard = true;
        }
        // Brand matching also requires the board match: with board empty and brand "x" on a
        // manufacturer "X" device the result is true, while a board mismatch gives false whatever
        // the brand.
        boolean bBrand = bBoard;
        if (!TextUtils.isEmpty(brand)) {
            bBrand = bBoard && Build.MANUFACTURER.equalsIgnoreCase(brand);
        }
        // With a package name, an entry yields a result only if that package is installed and the
        // device matched; otherwise it falls through to null.
        if (!TextUtils.isEmpty(pkgName)) {
            PackageManager packageManager = appContext.getPackageManager();
            // 已安装应用列表经由切面查询
            JoinPoint joinPoint = Factory.makeJP(installedPackagesPart, this, packageManager, Conversions.intObject(0));
            // The cast assumes the advice returns the List the closure produced.
            List<PackageInfo> installedPackages = (List<PackageInfo>) MethodAspect.aspectOf().aroundGetInstalledPackages(
                    new PackageListClosure(new Object[]{this, packageManager, Conversions.intObject(0), joinPoint})
                            .linkClosureAndJoinPoint(4112));
            for (PackageInfo packageInfo : installedPackages) {
                if (pkgName.equals(packageInfo.packageName) && bBrand) {
                    // An empty label falls back to the installed app's own label.
                    if (TextUtils.isEmpty(label)) {
                        label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                    }
                    Intent intent;
                    Intent launchIntent = packageManager.getLaunchIntentForPackage(packageInfo.packageName);
                    if (launchIntent != null) {
                        intent = launchIntent;
                    } else {
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + appContext.getPackageName()));
                    }
                    MTCamera.SecurityProgram program =
                            new MTCamera.SecurityProgram(label,
                                    intent,
                                    packageInfo.versionCode,
                                    packageInfo.versionName,
                                    pkgName,
                                    board,
                                    brand,
                                    model,
                                    product);
                    typedArray.recycle();
                    ANRTrace.a(46222);
                    return program;
                }
            }
        } else if (bBrand) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + appContext.getPackageName()));
            MTCamera.SecurityProgram program = new MTCamera.SecurityProgram(label, intent,
                    0, null, pkgName, board, brand, model, product);
            typedArray.recycle();
            ANRTrace.a(46222);
            return program;
        }
        typedArray.recycle();
        ANRTrace.a(46222);
        return null;
    }

    /**
     * Describes the PackageManager.getInstalledPackages(int) call returning List as a method-call
     * static part for the around advice.
     */
    private static void initJoinPoints() {
        ANRTrace.e(46225);
        Factory factory = new Factory("<Unknown>", SecurityProgramsFinder.class);
        installedPackagesPart = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "getInstalledPackages", "android.content.pm.PackageManager", "int", "arg0", "",
                        "java.util.List"), 0);
        ANRTrace.a(46225);
    }

    /**
     * The real query, reached through PackageListClosure.run; finder and joinPoint are not used
     * here.
     */
    static final List<PackageInfo> queryInstalledPackages(SecurityProgramsFinder finder, PackageManager manager, int flags,
            JoinPoint joinPoint) {
        ANRTrace.e(46224);
        List<PackageInfo> installedPackages = manager.getInstalledPackages(flags);
        ANRTrace.a(46224);
        return installedPackages;
    }

    /**
     * 解析安全程序集合
     */
    @Nullable
    public List<MTCamera.SecurityProgram> loadPrograms(@XmlRes int resId) {
        ANRTrace.e(46221);
        // Stays null when the root tag is not SecurityPrograms or on any exception; a matching
        // root with no qualifying entries gives an empty list.
        List<MTCamera.SecurityProgram> programs = null;
        int eventType;
        try {
            XmlResourceParser parser = appContext.getResources().getXml(resId);
            // The AttributeSet reads through the parser, so parseProgram sees the attributes of
            // whichever tag the parser is on.
            AttributeSet attrs = Xml.asAttributeSet(parser);
            // Skips to the first start tag; on an empty document getName returns null and the
            // check below returns null.
            do {
                eventType = parser.next();
            } while (eventType != XmlPullParser.START_TAG && eventType != XmlPullParser.END_DOCUMENT);
            if (!"SecurityPrograms".equals(parser.getName())) {
                ANRTrace.a(46221);
                return programs;
            }
            programs = new ArrayList<>();
            while (true) {
                eventType = parser.next();
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    break;
                }
                // Matches SecurityProgram start tags at any depth; all other tags are ignored.
                if (eventType == XmlPullParser.START_TAG && parser.getName().equals("SecurityProgram")) {
                    MTCamera.SecurityProgram program = parseProgram(attrs);
                    if (program != null) {
                        programs.add(program);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error("SecurityProgramsFinder", "Failed to find doubtful security guards: "
                        + e.getMessage());
            }
            programs = null;
        }
        ANRTrace.a(46221);
        return programs;
    }

}
