/*
 * Holds one native object handle, created in the constructor. Every public method forwards to a
 * native method with that handle as the first argument and returns the native boolean or bitmap,
 * or nothing. The calls cover three kinds of pen setup, a background image or colors, surface and
 * frame callbacks, touch input, pan and zoom, undo and redo, and rendering the result to a view, a
 * bitmap or a file. All calls share the handle, and it is cleared only in finalize after
 * nFinalize, so release and glRelease leave it in place.
 */
package com.renvozo.mtlab.beautyplus.magicpen;

import android.graphics.Bitmap;

import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class NativeGLMagicPen {
    /**
     * 针对性改痘 super soft edge 马赛克
     * @param isLastStep 是否是最后一步马赛克
     *
     */
    private native boolean nMosaicPenInit(long nativhandle, float[] res_path, String cacheDir, String shader_path, int mask_width, boolean isLastStep);

    /**
     * 消除斑点，魔法笔
     * @param cacheDir 缓存目录
     * @param shader_path shader 路径
     * @param mask_width mask的宽度
     */
    private native boolean nMagicPenInit(long nativhandle, float[] res_path, String cacheDir, String shader_path, int mask_width);

    /**
     * 魔术笔，空笔刷
     * @param cacheDir 缓存目录
     * @param mask_width mask的宽度
     */
    private native boolean nMagicColorPenInit(long nativhandle, float[] res_path, String cacheDir, int mask_width);
    /**
     * Takes the native instance pointer of a NativeBitmap, as initBackground obtains it, instead
     * of a Java Bitmap.
     */
    private native boolean nBackgroundInit(long nativhandle, long native_backgroundbitmap);
    /**
     * This is the Bitmap-object counterpart of nBackgroundInit, used by initBackgroundBitmap.
     */
    private native boolean nBackgroundInit_bitmap(long nativhandle, Bitmap bitmap);
    private native boolean nSetParticleColor(long nativhandle, int r, int g, int b, int a);
    private native boolean nSetBackgroundColor(long nativhandle, int r, int g, int b, int a);
    private native boolean nOnSurfaceCreated(long nativhandle);
    private native boolean nOnSurfaceChanged(long nativhandle, int width, int height);
    private native boolean nOnDrawFrame(long nativhandle, float perentGrayScale);
    private native boolean nRenderToView(long nativhandle);
    /**
     * There are three save entry points: one takes a NativeBitmap pointer, one returns a Bitmap,
     * and one takes a file path.
     */
    private native boolean nRenderForSave(long nativhandle, long native_background_bitmap);
    private native Bitmap nRenderForSave_bitmap(long nativhandle);
    private native boolean nRenderForSave_path(long nativhandle, String path);
    private native boolean nUndo(long nativhandle);
    private native boolean nRedo(long nativhandle);
    private native boolean nRelease(long nativhandle);
    private native boolean nGLRelease(long nativhandle);
    private native boolean nScale(long nativhandle, float scale);
    private native boolean nTranslate(long nativhandle, float dx, float dy);
    private native boolean nTranslateInCenter(long nativhandle, float dx, float dy);
    private native boolean nTranslateInOrigin(long nativhandle, float dx, float dy);
    private native boolean nScaleWithFocus(long nativhandle, float scale, float x, float y);//scale ，中心点
    private native boolean nScaleWithFocusNoLimit(long nativhandle, float scale, float x, float y);//scale ，中心点
    private native boolean nCanUndo(long nativhandle);
    private native boolean nCanRedo(long nativhandle);
    private native boolean nHasProcess(long nativhandle);
    private native boolean nOnFingerMove(long nativhandle, float x, float y);
    private native boolean nOnFingerDown(long nativhandle, float x, float y);
    private native boolean nSetDensity(long nativhandle, float density);
    private native boolean nSetMosaicPenSize(long nativhandle, float size);
    private native boolean nSetMagicPenSize(long nativhandle, float size);
    private native boolean nShowOriginalTexture(long nativhandle, boolean isShow);
    /**
     * The caller's array is handed to native code; getTranslateInOrigin passes it through
     * unchanged.
     */
    private native boolean nGetTranslateInOrigin(long nativhandle, float[] out_translate_origin);
    private native boolean nResetTransLate(long nativhandle);
    /**
     * This is the only native method without a handle parameter, and its result becomes
     * nativeHandle in the constructor.
     */
    private native long nCreate();
    /**
     * Called only from finalize.
     */
    private native boolean nFinalize(long nativhandle);

    public static final int PEN_MODE_0 = 0;
    public static final int PEN_MODE_1 = 1;
    public static final int PEN_MODE_2 = 2;
    public static final int PEN_MODE_3 = 3;
    public static final int PEN_MODE_4 = 4;
    public static final int PEN_MODE_5 = 5;
    public static final int PEN_MODE_6 = 6;
    public static final int PEN_MODE_7 = 7;
    public static final int PEN_MODE_8 = 8;
    public static final int PEN_MODE_9 = 9;
    public static final int PEN_MODE_10 = 10;
    public static final int PEN_MODE_11 = 11;
    public static final int PEN_MODE_12 = 12;
    public static final int PEN_MODE_13 = 13;
    public static final int PEN_MODE_14 = 14;


    /**
     * The native object pointer from nCreate, passed first to every native call. It is 0 before
     * construction finishes and after finalize.
     */
    private long nativeHandle = 0;
    //mosaicPen
    public boolean initMosaicPen( float[] left_top_right_height,
                                  String cacheDir, String shader_path,
                                  int mask_width,boolean isLastStep)
    {
        ANRTrace.e(62434);
        // Takes the same arguments as initMagicPen plus isLastStep, and the float array goes to
        // the native res_path parameter unchanged.
        boolean result=nMosaicPenInit(nativeHandle,left_top_right_height,cacheDir,shader_path,mask_width,isLastStep);
        ANRTrace.a(62434);
        return result;
    }

    //MagicPen
    public boolean initMagicPen(float[] left_top_right_height, String cacheDir, String shader_path, int mask_width)
    {
        ANRTrace.e(62432);
        boolean result=nMagicPenInit(nativeHandle,left_top_right_height,cacheDir,shader_path,mask_width);
        ANRTrace.a(62432);
        return result;
    }

    public boolean initMagicColorPen(float[] left_top_right_height, String cacheDir, int mask_width)
    {
        ANRTrace.e(62433);
        // Unlike the two init methods above, this one passes no shader path.
        boolean result=nMagicColorPenInit(nativeHandle,left_top_right_height,cacheDir,mask_width);
        ANRTrace.a(62433);
        return result;
    }

    public boolean initBackground(NativeBitmap nativebackgroundbitmap)
    {
        ANRTrace.e(62430);
        // nativeInstance() is called on the argument before the native call, so a null
        // NativeBitmap throws NullPointerException here.
        boolean result=nBackgroundInit(nativeHandle,nativebackgroundbitmap.nativeInstance());
        ANRTrace.a(62430);
        return result;
    }

    public boolean initBackgroundBitmap(Bitmap bitmap)
    {
        ANRTrace.e(62431);
        // The Bitmap object itself goes to native code, not a native pointer as in initBackground.
        boolean result=nBackgroundInit_bitmap(nativeHandle,bitmap);
        ANRTrace.a(62431);
        return result;
    }

    public boolean setParticleColor(int r, int g, int b, int a)
    {
        ANRTrace.e(62435);
        // The four channels are passed as ints with no range checks on the Java side.
        boolean result=nSetParticleColor(nativeHandle,r,g,b,a);
        ANRTrace.a(62435);
        return result;
    }

    public boolean setBackgroundColor(int r, int g, int b, int a)
    {
        ANRTrace.e(62436);
        boolean result=nSetBackgroundColor(nativeHandle,r,g,b,a);
        ANRTrace.a(62436);
        return result;
    }

    public boolean onSurfaceCreated()
    {
        ANRTrace.e(62437);
        boolean result=nOnSurfaceCreated(nativeHandle);
        ANRTrace.a(62437);
        return result;
    }

    public boolean onSurfaceChanged(int width, int height)
    {
        ANRTrace.e(62438);
        // Width and height are forwarded without checks, so zero or negative values reach native
        // code as they are.
        boolean result=nOnSurfaceChanged(nativeHandle,width,height);
        ANRTrace.a(62438);
        return result;
    }

    public boolean onDrawFrame(float perentGrayScale)
    {
        ANRTrace.e(62439);
        boolean result=nOnDrawFrame(nativeHandle,perentGrayScale);
        ANRTrace.a(62439);
        return result;
    }

    /**
     * 显示到view
     */
    public boolean renderToView()
    {
        ANRTrace.e(62440);
        boolean result=nRenderToView(nativeHandle);
        ANRTrace.a(62440);
        return result;
    }

    //保存
    /**
     * 保存成一张NativeBitmap
     */
    public NativeBitmap renderForSaveNativeBitmap()
    {
        ANRTrace.e(62441);
        // Each call creates a new NativeBitmap with createBitmap() and hands it to native code
        // through its native instance.
        NativeBitmap bm = NativeBitmap.createBitmap();
        // The boolean from nRenderForSave is not checked, so the bitmap is returned whatever the
        // native result was.
        nRenderForSave(nativeHandle,bm.nativeInstance());
        ANRTrace.a(62441);
        return bm;
    }

    /**
     * @param absolutePath 路径，不应该为空
     */
    public boolean renderForSaveToPath(String absolutePath)
    {
        ANRTrace.e(62442);
        boolean result=nRenderForSave_path(nativeHandle,absolutePath);
        ANRTrace.a(62442);
        return result;
    }


    /**
     * 获取返回的bitmap
     */
    public Bitmap renderForSaveBitmap()
    {
        ANRTrace.e(62443);
        // Native code creates the Bitmap, and this method returns it without a null check.
        Bitmap result=nRenderForSave_bitmap(nativeHandle);
        ANRTrace.a(62443);
        return result;
    }

    /**
     * 释放资源
     */
    public boolean release()
    {
        ANRTrace.e(62444);
        // nativeHandle is left unchanged here, so later calls and finalize still pass the same
        // value.
        boolean result=nRelease(nativeHandle);
        ANRTrace.a(62444);
        return result;
    }

    /**
     * 只释放GL资源
     */
    public boolean glRelease()
    {
        ANRTrace.e(62445);
        // Like release, this leaves nativeHandle as it is.
        boolean result=nGLRelease(nativeHandle);
        ANRTrace.a(62445);
        return result;
    }

    public NativeGLMagicPen()
    {
        // nativeHandle is assigned from nCreate only here, and only finalize resets it to 0.
        this.nativeHandle = nCreate();
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(62429);
        // nFinalize runs before the handle is zeroed and before super.finalize, so it still
        // receives the handle value.
        nFinalize(nativeHandle);
        nativeHandle = 0;
        super.finalize();
        ANRTrace.a(62429);
    }
    //是否可以撤销
    public boolean canUndo()
    {
        ANRTrace.e(62455);
        // canUndo, canRedo and hasProcess only query state held by the native object, and no
        // history is kept in Java.
        boolean result = nCanUndo(nativeHandle);
        ANRTrace.a(62455);
        return result;
    }

    //是否可以重做
    public boolean canRedo()
    {
        ANRTrace.e(62456);
        boolean result = nCanRedo(nativeHandle);
        ANRTrace.a(62456);
        return result;
    }

    //检测是否修改
    public boolean hasProcess()
    {
        ANRTrace.e(62457);
        boolean result = nHasProcess(nativeHandle);
        ANRTrace.a(62457);
        return result;
    }

    //撤销
    public boolean undo()
    {
        ANRTrace.e(62446);
        boolean result = nUndo(nativeHandle);
        ANRTrace.a(62446);
        return result;
    }

    //重做
    public boolean redo()
    {
        ANRTrace.e(62447);
        boolean result = nRedo(nativeHandle);
        ANRTrace.a(62447);
        return result;
    }

    //缩放
    public boolean scale(float scale)
    {
        ANRTrace.e(62448);
        // The class stores no scale or offset in Java: values go straight to native code, and
        // getTranslateInOrigin is the only call that reads the position back.
        boolean result = nScale(nativeHandle, scale);
        ANRTrace.a(62448);
        return result;
    }

    //平移
    public boolean translate(float dx, float dy)
    {
        ANRTrace.e(62449);
        boolean result = nTranslate(nativeHandle, dx, dy);
        ANRTrace.a(62449);
        return result;
    }

    /*还原到中心位置的平移*/
    public boolean translateInCenter(float dx, float dy)
    {
        ANRTrace.e(62450);
        boolean result = nTranslateInCenter(nativeHandle, dx, dy);
        ANRTrace.a(62450);
        return result;
    }

    /*相对原点的平移*/
    public boolean translateInOrigin(float dx, float dy)
    {
        ANRTrace.e(62451);
        boolean result = nTranslateInOrigin(nativeHandle, dx, dy);
        ANRTrace.a(62451);
        return result;
    }

    /*获取相对原点的平移量*/
    public boolean getTranslateInOrigin(float[] out_translate_origin)
    {
        ANRTrace.e(62452);
        boolean result = nGetTranslateInOrigin(nativeHandle, out_translate_origin);
        ANRTrace.a(62452);
        return result;
    }

    /*以x,y为中心点缩放*/
    public boolean scaleWithFocus(float scale, float x, float y)
    {
        ANRTrace.e(62453);
        boolean result = nScaleWithFocus(nativeHandle, scale, x, y);
        ANRTrace.a(62453);
        return result;
    }

    /*以x,y为中心点缩放，不限制范围*/
    public boolean scaleWithFocusNoLimit(float scale, float x, float y)
    {
        ANRTrace.e(62454);
        boolean result = nScaleWithFocusNoLimit(nativeHandle, scale, x, y);
        ANRTrace.a(62454);
        return result;
    }

    //设置屏幕密度
    public boolean setDensity(float density)
    {
        ANRTrace.e(62458);
        // Density is forwarded as given and is not read from the Android display metrics here.
        boolean result = nSetDensity(nativeHandle, density);
        ANRTrace.a(62458);
        return result;
    }

    //当手指移动的时候
    public boolean onFingerMove(float x, float y)
    {
        ANRTrace.e(62459);
        // Touch coordinates go to native code in whatever units the caller uses, with no
        // conversion here.
        boolean result = nOnFingerMove(nativeHandle, x, y);
        ANRTrace.a(62459);
        return result;
    }

    //手指点击的时候；
    public boolean onFingerDown(float x, float y)
    {
        ANRTrace.e(62460);
        // Down and move are separate calls, and the class does not track whether a down came
        // before a move.
        boolean result = nOnFingerDown(nativeHandle, x, y);
        ANRTrace.a(62460);
        return result;
    }

    //调整使用针对性改痘的时候的画笔大小
    public boolean setMosaicPenSize(float size)
    {
        ANRTrace.e(62461);
        // The size goes to native code unchanged, and the two pen-size setters call different
        // native methods.
        boolean result = nSetMosaicPenSize(nativeHandle, size);
        ANRTrace.a(62461);
        return result;
    }

    //调整魔法笔的大小
    public boolean setMagicPenSize(float size)
    {
        ANRTrace.e(62462);
        boolean result = nSetMagicPenSize(nativeHandle, size);
        ANRTrace.a(62462);
        return result;
    }

    //设置是否显示原图的纹理，如果传入true，则表示显示原图的纹理；
    //如果传入false，则表示显示我们编辑之后的纹理；
    public void setShowOriginalTexture(boolean isShowOriginTexture)
    {
        ANRTrace.e(62463);
        // Unlike the other wrappers, this method returns void, so the boolean from
        // nShowOriginalTexture is discarded.
        nShowOriginalTexture(nativeHandle, isShowOriginTexture);
        ANRTrace.a(62463);
    }


}
