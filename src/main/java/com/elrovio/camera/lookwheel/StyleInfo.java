/*
 * Holds one style entry for the look wheel: its id, display name, background color, preview
 * drawable, download state and the folder that holds its effect files. The constructor picks the
 * effect path once. It uses the debug folder when debug mode is on; otherwise it uses a folder
 * under the app data styleInfo directory. setInnerStyle may later switch it to the relative inner
 * path. Preview bitmap size and measured name bounds are kept in transient rects, so they are not
 * serialized.
 */
package com.elrovio.camera.lookwheel;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.util.AppTools;
import com.elrovio.util.ResourceUtil;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.res.ANRTrace;

import app.settings.AppSettings;

import java.io.File;
import java.io.Serializable;

public class StyleInfo implements Serializable {
    /**
     * Absolute folder for downloaded styles; each style's files sit at ROOT_PATH plus its styleId.
     */
    public static final String ROOT_PATH = StoragePaths.appDataDir + "/" + "styleInfo/";
    /**
     * Relative prefix for built-in styles, with no app data directory in front.
     */
    public static final String INNER_PATH = "styleInfo/";

    /**
     * Single shared folder; while debug mode is on, every style points here regardless of its id.
     */
    public static final String DEBUG_PATH = StoragePaths.appDataDir + "/" + "DebugPlist";
    /**
     * 正在下载和压缩中
     */
    public static final int DOWNLOAD_AND_ZIPING = 102;
    /**
     * 下载、压缩、都OK
     */
    public static final int DOWNLOAD_AND_ZIP_OK = 103;

    private String styleId;
    private String mName;
    /**
     * 预览图资源，如果是本地资源，设置drawable Id
     */
    @DrawableRes
    private int mDrawableRes;
    /**
     * 预览图None特效 一定要加这个Flag
     */
    private boolean mDisableEffect;
    /**
     * 背景色
     */
    private String mBgColor;
    /**
     * 预览图Bitmap的尺寸, 包含长度和宽度
     */
    private transient Rect mBitmapInfo;
    /**
     * 预览图绘制的名字的rect, 包含长度和宽度
     */
    private transient Rect mNameAreaInfo = new Rect();
    /**
     * 下载进度
     */
    private int mDownloadProgress;
    /**
     * 判断是在线还是内置
     */
    private boolean isInnerStyle;
    /**
     * 本地路径
     */
    private String mLocalEffectPath;
    /**
     * 服务器请求链接
     */
    private String mOnlieEffectUrl;
    /**
     * Returned by reference from getDrawNameArea, so all callers share and can change this one
     * instance.
     */
    private transient RectF mDrawNameArea = new RectF();
    /**
     * 调试特效方案的模式
     */
    private boolean mIsDebugEffectMode = false;
    /**
     * 特效对象
     */
    private EffectBean mEffectBean;

    StyleInfo(String styleId, String name, String bgColor, @DrawableRes int drawableRes, String onlieEffectUrl) {
        this.styleId = styleId;
        this.mName = name;
        this.mDrawableRes = drawableRes;
        this.mOnlieEffectUrl = onlieEffectUrl;
        this.mBgColor = bgColor;
        // Debug mode needs all three checks to pass: isTestFeatureDisabled, the debug effect tool
        // setting, and DEBUG_PATH existing on disk.
        mIsDebugEffectMode =
                AppTools.isTestFeatureDisabled() &&
                        AppSettings.isDebugEffectTool(BaseApplication.getApplication()) &&
                        new File(DEBUG_PATH).exists();
        if (mIsDebugEffectMode) {
            mLocalEffectPath = DEBUG_PATH;
        } else {
            // isInnerStyle is still false in a new object, so this always picks ROOT_PATH;
            // setInnerStyle can change it afterwards.
            mLocalEffectPath = (isInnerStyle ? INNER_PATH : ROOT_PATH) + styleId;
        }
        // The cast requires drawableRes to resolve to a BitmapDrawable; if the bitmap is not
        // valid, mBitmapInfo stays null.
        BitmapDrawable bitmapDrawable = ((BitmapDrawable) ResourceUtil.getDrawable(drawableRes));
        if (BitmapUtil.isValid(bitmapDrawable.getBitmap())) {
            setBitmapInfo(new Rect(0, 0, bitmapDrawable.getBitmap().getWidth(), bitmapDrawable.getBitmap().getHeight()));
        }
    }

    public int getBgColor() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // mBgColor must hold a valid color string.
        return Color.parseColor(mBgColor);
    }

    public void setBgColor(String bgColor) {
        this.mBgColor = bgColor;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public boolean isDisableEffect() {
        return mDisableEffect;
    }

    public Rect getBitmapInfo() {
        return mBitmapInfo;
    }

    public void setBitmapInfo(Rect bitmapInfo) {
        this.mBitmapInfo = bitmapInfo;
    }

    public void setDisableEffect(boolean disableEffect) {
        this.mDisableEffect = disableEffect;
    }

    public int getDownloadProgress() {
        return mDownloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.mDownloadProgress = downloadProgress;
    }

    public boolean isInnerStyle() {
        return isInnerStyle;
    }

    public void setInnerStyle(boolean innerStyle) {
        isInnerStyle = innerStyle;
        // Only a true value rewrites the path, and only outside debug mode; passing false leaves
        // the current path unchanged.
        if (isInnerStyle && !mIsDebugEffectMode) {
            mLocalEffectPath = INNER_PATH + styleId;
        }
    }

    public String getLocalEffectPath() {
        return mLocalEffectPath;
    }

    /**
     * Returns true if ROOT_PATH already exists or mkdir created it; mkdir creates only the last
     * folder, so it fails when a parent is missing.
     */
    public boolean checkRootPathExist() {
        File rootFile = new File(ROOT_PATH);
        if (!rootFile.exists()) {
            return rootFile.mkdir();
        }
        return true;
    }

    public boolean isFileExist() {
        // The root folder is checked first even when the path is an inner or debug one, so a
        // failed mkdir makes those report false too.
        if (checkRootPathExist()) {
            return new File(mLocalEffectPath).exists();
        }
        return false;
    }

    public String getOnlieEffectUrl() {
        return mOnlieEffectUrl;
    }

    public void setOnlieEffectUrl(String onlieEffectUrl) {
        this.mOnlieEffectUrl = onlieEffectUrl;
    }

    public Rect getNameAreaInfo() {
        // An empty rect means not measured yet; after the first call the cached bounds are reused.
        // An empty name is replaced by "Default" for good, then measured at 12 dp converted to
        // pixels.
        if (mNameAreaInfo.isEmpty()) {
            if (TextUtils.isEmpty(getName())) {
                mName = "Default";
            }
            TextPaint textPaint;
            textPaint = new TextPaint();
            textPaint.setTextSize(DeviceUtils.dpToPxInt(12.0f));
            textPaint.getTextBounds(getName(), 0, getName().length(), mNameAreaInfo);
        }
        return mNameAreaInfo;
    }

    public int getDrawableRes() {
        return mDrawableRes;
    }

    public EffectBean getEffectBean() {
        return mEffectBean;
    }

    public RectF getDrawNameArea() {
        return mDrawNameArea;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }
}
