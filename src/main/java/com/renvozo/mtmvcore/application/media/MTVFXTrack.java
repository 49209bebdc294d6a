/*
 * Wraps a native effect track behind a long handle kept in the inherited mNativeContext field.
 * Static factories ask the native side for a new handle and wrap it only when it is non-zero, and
 * every instance method passes that handle as the first argument of a matching native call.
 * Styling, animation, content lookup, measurement, frame capture and track linking are thin
 * forwards, so the Java layer adds only null guards, zero-handle checks and the pixel-to-Bitmap
 * conversion. Each public method opens with ANRTrace.e and closes with ANRTrace.a using one shared
 * id, on every return path. After dispose, later calls forward handle 0.
 */
package com.renvozo.mtmvcore.application.media;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.renvozo.media.mtmvcore.MTITrack;
import com.renvozo.media.mtmvcore.MTVFXContent;
import com.res.ANRTrace;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@Keep
public class MTVFXTrack extends MTITrack {

    /**
     * Hands the raw handle to MTITrack's constructor; unlike the create factories, nothing here
     * rejects 0, so direct callers must check it themselves.
     */
    public MTVFXTrack(long l) {
        super(l);
    }


    // #region Creation

    public static int registerFont(String filePath, String fontFamily) {
        ANRTrace.e(56897);
        // Needs no track instance or handle; the native int result is returned as-is.
        int result = MTVFXTrack.nativeRegisterFont(filePath, fontFamily);
        ANRTrace.a(56897);
        return result;
    }

    public static MTVFXTrack create(long filePtr) {
        ANRTrace.e(56893);
        // Adopts a handle produced elsewhere, mapping 0 to null so callers need only one check for
        // "no track".
        MTVFXTrack track = (filePtr != 0) ? new MTVFXTrack(filePtr) : null;
        ANRTrace.a(56893);
        return track;
    }

    public static MTVFXTrack create(String file, long startTime, long duration) {
        ANRTrace.e(56894);
        // A null path returns null before any native call, closing the trace pair first so the e/a
        // calls stay matched.
        if (file == null) {
            ANRTrace.a(56894);
            return null;
        }
        // A 0 handle is treated as failure: track stays null and null is returned, so no Java
        // object ever wraps handle 0.
        long searchTypePtr = MTVFXTrack.nativeCreate(file, startTime, duration);
        MTVFXTrack track = null;
        if (searchTypePtr != 0) {
            track = new MTVFXTrack(searchTypePtr);
        }
        ANRTrace.a(56894);
        return track;
    }

    public static MTVFXTrack creatMusic(String file, long startTime, long duration, long volume) {
        ANRTrace.e(56895);
        // Same null guard as create(String, long, long); only the extra volume argument differs.
        if (file == null) {
            ANRTrace.a(56895);
            return null;
        }
        // The four arguments reach nativeCreateMusic in order, and a 0 result again yields null.
        long searchTypePtr = MTVFXTrack.nativeCreateMusic(file, startTime, duration, volume);
        MTVFXTrack track = null;
        if (searchTypePtr != 0) {
            track = new MTVFXTrack(searchTypePtr);
        }
        ANRTrace.a(56895);
        return track;
    }


    public static MTVFXTrack createFont(String file, String content, long anim, long volume) {
        ANRTrace.e(56896);
        // file and content are passed to the native side as given, with no null check here; only
        // the returned handle is tested.
        long result = nativeCreateFont(file, content, anim, volume);
        MTVFXTrack track = (result != 0) ? new MTVFXTrack(result) : null;
        ANRTrace.a(56896);
        return track;
    }

    public MTVFXTrack clone() {
        ANRTrace.e(56898);
        // The native side copies the track behind this handle and returns another handle, which is
        // wrapped in a new Java object; 0 yields null.
        long result = nativeClone(mNativeContext);
        MTVFXTrack track = (result != 0) ? new MTVFXTrack(result) : null;
        ANRTrace.a(56898);
        return track;
    }

    // #endregion

    public void dispose() {
        ANRTrace.e(56945);
        // Releases the native track, then zeroes the field so later calls forward 0 instead of the
        // released value; a second dispose passes 0 to nativeDispose.
        nativeDispose(mNativeContext);
        mNativeContext = 0;
        ANRTrace.a(56945);
    }

    public boolean saveToFile(String filePath) {
        ANRTrace.e(56899);
        // The success flag comes straight from the native side; no path check happens in Java.
        boolean result = nativeSaveToFile(mNativeContext, filePath);
        ANRTrace.a(56899);
        return result;
    }


    public void setConfigDirPath(String path) {
        ANRTrace.e(56900);
        // Among the path setters only this one drops a null argument; setFontDir, setFontPath and
        // setImageDir forward null unchanged.
        if (path == null) {
            ANRTrace.a(56900);
            return;
        }
        nativeSetConfigDirPath(mNativeContext, path);
        ANRTrace.a(56900);
    }

    // #region Resources Setup
    public String getConfigDirPath() {
        ANRTrace.e(56901);
        // Read from the native side on each call; nothing is cached in Java.
        String s = nativeGetConfigDirPath(mNativeContext);
        ANRTrace.a(56901);
        return s;
    }

    public float getMemorySize() {
        ANRTrace.e(56902);
        // The float comes from the native side unchanged; no unit conversion happens here.
        float result = nativeGetMemorySize(mNativeContext);
        ANRTrace.a(56902);
        return result;
    }

    public void setFontDir(String dir) {
        ANRTrace.e(56903);
        // Forwarded unchanged with no null check.
        nativeSetFontDir(mNativeContext, dir);
        ANRTrace.a(56903);
    }

    public void setFontPath(String filepath) {
        ANRTrace.e(56904);
        nativeSetFontPath(mNativeContext, filepath);
        ANRTrace.a(56904);
    }

    public void setFontSize(float sizePt) {
        ANRTrace.e(56905);
        // No range check: zero or negative sizes reach the native side as given.
        nativeSetFontSize(mNativeContext, sizePt);
        ANRTrace.a(56905);
    }

    public float getFontSize() {
        ANRTrace.e(56906);
        // Reads the current size back from the native side rather than from any Java copy.
        float result = nativeGetFontSize(mNativeContext);
        ANRTrace.a(56906);
        return result;
    }

    public void setFontFamily(String name, String fallback) {
        ANRTrace.e(56907);
        // name and fallback map positionally to the second and third native arguments.
        nativeSetFontFamily(mNativeContext, name, fallback);
        ANRTrace.a(56907);
    }

    public void setStrokeColor(int color, boolean useColor) {
        ANRTrace.e(56908);
        // color and useColor are forwarded in that order.
        nativeSetStrokeColor(mNativeContext, color, useColor);
        ANRTrace.a(56908);
    }

    public void setFontColor(int color, boolean useColor) {
        ANRTrace.e(56909);
        // Uses the three-argument native overload, so the useColor flag travels with the color.
        nativeSetFontColor(mNativeContext, color, useColor);
        ANRTrace.a(56909);
    }

    public void setFontColor(int color) {
        ANRTrace.e(56910);
        // Calls the separate two-argument native overload rather than passing a default flag to
        // the three-argument one.
        nativeSetFontColor(mNativeContext, color);
        ANRTrace.a(56910);
    }

    public void setString(String str) {
        ANRTrace.e(56911);
        // The text goes to the native side as given, null included.
        nativeSetString(mNativeContext, str);
        ANRTrace.a(56911);
    }

    public String getString() {
        ANRTrace.e(56912);
        // Returns the native side's current text, which may differ from what was last set here if
        // the native side changes it.
        String str = nativeGetString(mNativeContext);
        ANRTrace.a(56912);
        return str;
    }

    public void setAlignment(int hAlign, int vAlign) {
        ANRTrace.e(56913);
        // Sets both axes in one native call instead of two separate setHAlignment and
        // setVAlignment calls.
        nativeSetAlignment(mNativeContext, hAlign, vAlign);
        ANRTrace.a(56913);
    }

    public void setHAlignment(int hAlign) {
        ANRTrace.e(56914);
        // The int is not checked against the TextHAlignment constants below before it is
        // forwarded.
        nativeSetHAlignment(mNativeContext, hAlign);
        ANRTrace.a(56914);
    }

    public void setVAlignment(int vAlign) {
        ANRTrace.e(56915);
        // Likewise unchecked against the TextVAlignment constants.
        nativeSetVAlignment(mNativeContext, vAlign);
        ANRTrace.a(56915);
    }

    public void setOverflow(int overflow) {
        ANRTrace.e(56916);
        // Unchecked; the LabelOverflow constants below hold the values 0 to 3.
        nativeSetOverflow(mNativeContext, overflow);
        ANRTrace.a(56916);
    }

    public void enableOutline(int color, int width, boolean extend) {
        ANRTrace.e(56917);
        // color, width and extend are forwarded in order; disableOutline is the matching off
        // switch.
        nativeEnableOutline(mNativeContext, color, width, extend);
        ANRTrace.a(56917);
    }

    public void disableOutline() {
        ANRTrace.e(56918);
        // Takes no arguments, so any outline settings live on the native side.
        nativeDisableOutline(mNativeContext);
        ANRTrace.a(56918);
    }

    public void enableBackColor(int backColor) {
        ANRTrace.e(56919);
        // The five enableBackColor overloads each call the native overload with the same extra
        // parameters: the int variants take a color, the String variants an image path.
        nativeEnableBackColor(mNativeContext, backColor);
        ANRTrace.a(56919);
    }

    public void enableBackColor(int backColor, float offsetY, float stretchX, float stretchY, float anchorY) {
        ANRTrace.e(56920);
        // Adds offsetY, stretchX, stretchY and anchorY, forwarded in that order.
        nativeEnableBackColor(mNativeContext, backColor, offsetY, stretchX, stretchY, anchorY);
        ANRTrace.a(56920);
    }

    public void enableBackColor(int backColor, float offsetY, float stretchX, float stretchY, float anchorY, int opacity) {
        ANRTrace.e(56921);
        // Only this variant carries an opacity argument.
        nativeEnableBackColor(mNativeContext, backColor, offsetY, stretchX, stretchY, anchorY, opacity);
        ANRTrace.a(56921);
    }

    public void enableBackColor(String imagePath) {
        ANRTrace.e(56922);
        // Image-backed variant: the path is passed with no null check.
        nativeEnableBackColor(mNativeContext, imagePath);
        ANRTrace.a(56922);
    }

    public void enableBackColor(String imagePath, float offsetY, float stretchX, float stretchY, float anchorY) {
        ANRTrace.e(56923);
        // Image variant with the same four float parameters as the color variant, but no opacity.
        nativeEnableBackColor(mNativeContext, imagePath, offsetY, stretchX, stretchY, anchorY);
        ANRTrace.a(56923);
    }

    public void disableBackColor() {
        ANRTrace.e(56924);
        // Off switch for every enableBackColor variant.
        nativeDisableBackColor(mNativeContext);
        ANRTrace.a(56924);
    }

    public void enableShadow(int color, float offsetX, float offsetY, int opacity) {
        ANRTrace.e(56925);
        // color, the two offsets and opacity are forwarded in order.
        nativeEnableShadow(mNativeContext, color, offsetX, offsetY, opacity);
        ANRTrace.a(56925);
    }

    public void disableShadow() {
        ANRTrace.e(56926);
        // Turns the shadow off on the native side.
        nativeDisableShadow(mNativeContext);
        ANRTrace.a(56926);
    }
    // #endregion

    // #region Animations

    public void runAction(String actionPath, int actionType) {
        ANRTrace.e(56927);
        // The action path and type go to the three-argument nativeRunAction overload.
        nativeRunAction(mNativeContext, actionPath, actionType);
        ANRTrace.a(56927);
    }

    public void runAction(String actionPath, int actionType, int duration, boolean repeat) {
        ANRTrace.e(56928);
        // Adds duration and the repeat flag, using the five-argument overload.
        nativeRunAction(mNativeContext, actionPath, actionType, duration, repeat);
        ANRTrace.a(56928);
    }

    public void updateAction(long start, long duration, int actionType) {
        ANRTrace.e(56929);
        // Despite its name, this calls the nativeRunAction overload typed (long, long, long, int),
        // so start and duration fill the two long slots and actionType the int slot; no action
        // path is sent.
        nativeRunAction(mNativeContext, start, duration, actionType);
        ANRTrace.a(56929);
    }

    public void enableActions() {
        ANRTrace.e(56930);
        // Paired with disableActions; each is a single native call with no state held in Java.
        nativeEnableActions(mNativeContext);
        ANRTrace.a(56930);
    }

    public void disableActions() {
        ANRTrace.e(56931);
        // The off switch for enableActions, with no arguments beyond the handle.
        nativeDisableActions(mNativeContext);
        ANRTrace.a(56931);
    }

    public void runEffect(String effectTag) {
        ANRTrace.e(56932);
        // Effect by tag alone, using the two-argument native overload.
        nativeRunEffect(mNativeContext, effectTag);
        ANRTrace.a(56932);
    }

    public void runEffect(String effectTag, int duration, boolean repeat) {
        ANRTrace.e(56933);
        // duration and repeat go to the four-argument native overload.
        nativeRunEffect(mNativeContext, effectTag, duration, repeat);
        ANRTrace.a(56933);
    }

    public MTVFXContent getContent(String path) {
        ANRTrace.e(56934);
        // The content object is built by the native side and returned unchanged.
        MTVFXContent content = nativeGetContent(mNativeContext, path);
        ANRTrace.a(56934);
        return content;
    }

    public MTVFXContent[] getContents(int type) {
        ANRTrace.e(56935);
        // The array comes from the native side as returned; the type int is not checked here.
        MTVFXContent[] contents = nativeGetContents(mNativeContext, type);
        ANRTrace.a(56935);
        return contents;
    }

    public void enableColorRange(int[] colors, float start, float end) {
        ANRTrace.e(56936);
        // The colors array reference and the start and end floats are passed as given, with no
        // length or range check.
        nativeEnableColorRange(mNativeContext, colors, start, end);
        ANRTrace.a(56936);
    }

    public void disableColorRange() {
        ANRTrace.e(56937);
        // Off switch for enableColorRange.
        nativeDisableColorRange(mNativeContext);
        ANRTrace.a(56937);
    }

    public void setTextDelegate(String tag, String text) {
        ANRTrace.e(56938);
        // The String-String overload; the int overload below shares the native name but binds to a
        // different signature.
        nativeSetTextDelegate(mNativeContext, tag, text);
        ANRTrace.a(56938);
    }

    public void setTextDelegate(String tag, int align) {
        ANRTrace.e(56939);
        // Same tag, but with an int align value instead of text.
        nativeSetTextDelegate(mNativeContext, tag, align);
        ANRTrace.a(56939);
    }

    public void setCurrentText(String text) {
        ANRTrace.e(56940);
        // The text is forwarded as given.
        nativeSetCurrentText(mNativeContext, text);
        ANRTrace.a(56940);
    }

    public int getSupportTextNum() {
        ANRTrace.e(56941);
        // The count is returned as the native side reports it.
        int result = nativeGetSupportTextNum(mNativeContext);
        ANRTrace.a(56941);
        return result;
    }

    public void setImageDir(String dir) {
        ANRTrace.e(56942);
        // The directory is forwarded without a null check.
        nativeSetImageDir(mNativeContext, dir);
        ANRTrace.a(56942);
    }

    public void setImageDelegate(String tag, int align) {
        ANRTrace.e(56943);
        // Image counterpart of setTextDelegate(String, int).
        nativeSetImageDelegate(mNativeContext, tag, align);
        ANRTrace.a(56943);
    }

    public int getSupportImageNum() {
        ANRTrace.e(56944);
        int result = nativeGetSupportImageNum(mNativeContext);
        // The count comes straight from the native side.
        ANRTrace.a(56944);
        return result;
    }

    public void removeAllActions() {
        ANRTrace.e(56946);
        // Clears actions on the native side; the Java object holds no action list to reset.
        nativeRemoveAllActions(mNativeContext);
        ANRTrace.a(56946);
    }

    public void setTimeOffset(long offset) {
        ANRTrace.e(56947);
        // The long offset is forwarded unchanged.
        nativeSetTimeOffset(mNativeContext, offset);
        ANRTrace.a(56947);
    }

    // #endregion

    // #region Extract Information

    public float getTextHeight() {
        ANRTrace.e(56949);
        // Each measurement getter reads the native side afresh, so values reflect the latest text
        // and style settings.
        float result = nativeGetTextHeight(mNativeContext);
        ANRTrace.a(56949);
        return result;
    }

    public float getTextWidth() {
        ANRTrace.e(56948);
        float result = nativeGetTextWidth(mNativeContext);
        ANRTrace.a(56948);
        return result;
    }

    public float getTextCenterY() {
        ANRTrace.e(56951);
        float result = nativeGetTextCenterY(mNativeContext);
        ANRTrace.a(56951);
        return result;
    }

    public float getTextCenterX() {
        ANRTrace.e(56950);
        float result = nativeGetTextCenterX(mNativeContext);
        ANRTrace.a(56950);
        return result;
    }

    public Bitmap getImageAtPosition(final long position) {
        ANRTrace.e(56952);
        // Frame size comes from the inherited getWidth and getHeight, cast to int.
        final int width = (int) this.getWidth();
        final int height = (int) this.getHeight();
        // Returns null only when both dimensions are 0; otherwise the buffer is sized from
        // whatever they are.
        if (width == 0 && height == 0) {
            ANRTrace.a(56952);
            return null;
        }
        // 4 bytes per pixel, filled by the native side
        final ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.LITTLE_ENDIAN);
        // The 4 passed here is bytes per pixel and must match the factor used for the allocation.
        // For example, 100x50 gives 100*50*4 = 20000 bytes, which the native side fills in place
        // through the direct buffer.
        if (this.nativeGetImageAtPosition(this.mNativeContext, buffer, width, height, 4, position)) {
            // ARGB_8888 also uses 4 bytes per pixel, so the 20000-byte buffer matches the Bitmap's
            // pixel storage exactly.
            final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // copyPixelsFromBuffer reads from the buffer's current position, so rewinding makes
            // the copy start at the first pixel.
            buffer.rewind();
            bitmap.copyPixelsFromBuffer(buffer);
            // Resets position and limit after the copy; the pixels are already in the Bitmap.
            buffer.clear();
            ANRTrace.a(56952);
            return bitmap;
        }
        // When the native side reports failure, no Bitmap is created and null is returned.
        ANRTrace.a(56952);
        return null;
    }

    // #endregion

    public boolean setMusic(MTVFXTrack track) {
        ANRTrace.e(56953);
        // A null track sends handle 0, and the native result for that case is returned.
        if (track == null) {
            boolean isUnbind = nativeSetMusic(this.mNativeContext, 0);
            ANRTrace.a(56953);
            return isUnbind;
        }
        // Passes the other track's handle; the return value is the native flag as-is.
        boolean isUnbind = nativeSetMusic(this.mNativeContext, track.mNativeContext);
        ANRTrace.a(56953);
        return isUnbind;
    }

    public boolean bind(MTITrack track, int mode) {
        ANRTrace.e(56954);
        // A null track returns false without any native call.
        if (track == null) {
            ANRTrace.a(56954);
            return false;
        }
        // The other track's handle comes from MTITrack.getCPtr, and mode is forwarded unchanged.
        boolean result = nativeBind(mNativeContext, MTITrack.getCPtr(track), mode);
        ANRTrace.a(56954);
        return result;
    }

    public boolean unbind() {
        ANRTrace.e(56955);
        // The native flag is returned as-is.
        boolean result = nativeUnbind(mNativeContext);
        ANRTrace.a(56955);
        return result;
    }


    /**
     * The three static factories return a new handle, and the Java callers treat 0 as "no track".
     */
    private static native long nativeCreate(String filePath, long startTime, long duration);

    private static native long nativeCreateMusic(String filePath, long startTime, long duration,
        long volume);

    private static native long nativeCreateFont(String fontPath, String text, long duration,
        long reTimes);

    /**
     * An instance method that still takes the handle explicitly, like every other instance native
     * here.
     */
    private native long nativeClone(long ptr);

    private native boolean nativeSaveToFile(long nativeContext, String filePath);

    private native void nativeDispose(long nativeContext);

    private native void nativeEnableActions(long nativeContext);

    private native void nativeDisableActions(long nativeContext);

    private native void nativeRunEffect(long nativeContext, String name, int centerTime,
        boolean reverse);

    private native void nativeRunEffect(long nativeContext, String name);

    private native void nativeRemoveAllActions(long nativeContext);

    private native int nativeGetSupportImageNum(long nativeContext);

    private native void nativeSetTimeOffset(long nativeContext, long centerTime);

    private native String nativeGetConfigDirPath(long nativeContext);

    private native void nativeSetConfigDirPath(long nativeContext, String path);

    private native float nativeGetMemorySize(long nativeContext);

    private native void nativeSetFontDir(long nativeContext, String dirPath);

    private native void nativeSetFontPath(long nativeContext, String filePath);

    private native void nativeSetFontSize(long nativeContext, float size);

    private native float nativeGetFontSize(long nativeContext);

    private static native int nativeRegisterFont(String filePath, String fontFamily);

    private native void nativeSetFontFamily(long nativeContext, String fontFamily, String filePath);

    private native void nativeSetStrokeColor(long nativeContext, int width, boolean setShowColor);

    private native void nativeSetFontColor(long nativeContext, int rgb);

    private native void nativeSetFontColor(long nativeContext, int rgb, boolean anti);

    private native void nativeSetString(long nativeContext, String text);

    private native String nativeGetString(long nativeContext);

    private native void nativeSetAlignment(long nativeContext, int vAlignment, int bottom);

    private native void nativeSetHAlignment(long nativeContext, int vAlignment);

    private native void nativeSetVAlignment(long nativeContext, int vAlignment);

    private native void nativeSetOverflow(long nativeContext, int textVAlignmentTop);

    private native void nativeEnableOutline(long nativeContext, int textVAlignmentCenter,
        int textVAlignmentBotton, boolean overflowNone);

    private native void nativeDisableOutline(long nativeContext);

    private native void nativeEnableBackColor(long nativeContext, int overflowClamp);

    /**
     * The nativeEnableBackColor overloads are told apart only by their parameter lists, which must
     * match the public calls above.
     */
    private native void nativeEnableBackColor(long nativeContext, int overflowShrink, float overflowResizeHeight, float alert, float objectType, float normal);

    private native void nativeEnableBackColor(long nativeContext, int labelBackLine, float labelBackContent, float labelBackCharacter, float enableMask, float anchorY, int maskAlpha);

    private native void nativeDisableBackColor(long nativeContext);

    private native void nativeEnableBackColor(long nativeContext, String labelBackLineAlpha);

    private native void nativeEnableBackColor(long nativeContext, String labelActionMid, float labelActionOut, float labelActionIn, float labelActionAll, float textVAlignmentTop);

    /**
     * This overload is the one updateAction reaches.
     */
    private native void nativeRunAction(long nativeContext, long type, long clipPtr, int actionPtr);

    private native void nativeRunAction(long nativeContext, String vfxPath, int actionType);

    private native void nativeRunAction(long nativeContext, String vfxPath, int actionType, int duration, boolean repeat);

    private native void nativeEnableShadow(long nativeContext, int type, float clipPtr, float actionPtr, int startOffset);

    private native void nativeDisableShadow(long nativeContext);

    private native void nativeEnableColorRange(long nativeContext, int[] startRgb, float endRgb, float tempRgb);

    private native void nativeDisableColorRange(long nativeContext);

    private native void nativeSetTextDelegate(long nativeContext, String textVFXPath,
        String textTemplatePath);

    private native void nativeSetTextDelegate(long nativeContext, String textId, int textIndex);

    private native void nativeSetCurrentText(long nativeContext, String textVFXPath);

    private native void nativeSetImageDir(long nativeContext, String vfxPath);

    private native void nativeSetImageDelegate(long nativeContext, String vfxPath,
        int alignSeparation);

    private native MTVFXContent nativeGetContent(long nativeContext, String tag);

    private native MTVFXContent[] nativeGetContents(long nativeContext, int imgAlign);

    private native float nativeGetTextWidth(long nativeContext);

    private native float nativeGetTextHeight(long nativeContext);

    private native float nativeGetTextCenterX(long nativeContext);

    private native float nativeGetTextCenterY(long nativeContext);

    private native boolean nativeGetImageAtPosition(long nativeContext, ByteBuffer byteBuffer,
        int width, int height, int imgAlign, long position);

    /**
     * Takes two handles; setMusic passes 0 as the second when there is no music track.
     */
    private native boolean nativeSetMusic(long ptr1, long ptr2);

    private native int nativeGetSupportTextNum(long nativeContext);

    private native boolean nativeUnbind(long nativeContext);

    private native boolean nativeBind(long nativeContext, long ptr, int overflowShrink);


    // #region Consts

    public final static int TimeTypeABS = 0;
    /**
     * TimeTypeABS and TimeTypeREL are 0 and 1.
     */
    public final static int TimeTypeREL = 1;


    /**
     * Horizontal codes 0 to 2; setHAlignment and setAlignment forward ints without checking them
     * against these.
     */
    public final static int TextHAlignmentLeft = 0;
    public final static int TextHAlignmentCenter = 1;
    public final static int TextHAlignmentRight = 2;

    /**
     * Vertical codes 0 to 2, spelled TextVAlignmentBotton as declared.
     */
    public final static int TextVAlignmentTop = 0;
    public final static int TextVAlignmentCenter = 1;
    public final static int TextVAlignmentBotton = 2;

    /**
     * Overflow codes 0 to 3, the range setOverflow's argument is compared against nowhere in Java.
     */
    public final static int LabelOverflowNone = 0;
    public final static int LabelOverflowClamp = 1;
    public final static int LabelOverflowShrink = 2;
    public final static int LabelOverflowResizeHeight = 3;

    /**
     * LabelBack codes 0 to 3, declared in the order Content, Line, LineAlpha, Character.
     */
    public final static int LabelBackContent = 0;
    public final static int LabelBackLine = 1;
    public final static int LabelBackLineAlpha = 2;
    public final static int LabelBackCharacter = 3;

    /**
     * LabelAction codes 0 to 3: Mid, In, Out, All.
     */
    public final static int LabelActionMid = 0;
    public final static int LabelActionIn = 1;
    public final static int LabelActionOut = 2;
    public final static int LabelActionAll = 3;    // #endregion
}
