/*
 * Wraps FaceDetectUtil.calculateAvgBrightness as a Kotlin function reference object that takes
 * five arguments. getName, getOwner and getSignature give the reflection metadata: the method
 * name, the owning class and the JVM descriptor, which is a byte array, three ints and a RectF,
 * returning int. Callers use the shared INSTANCE. The generic invoke casts and unboxes its Object
 * arguments, then calls the typed invoke, which calls the utility.
 */
package com.elrovio.camera.xcamera;

import android.graphics.RectF;

import com.renvozo.mtlab.beautyplus.utils.FaceDetectUtil;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * 指向 FaceDetectUtil.calculateAvgBrightness 的函数引用。
 */
final class FaceExposureFunction extends FunctionReference implements Function5 {
    public static final FaceExposureFunction INSTANCE;

    @Override
    public final String getName() {
        ANRTrace.begin(34802);
        String str = "calculateAvgBrightness";
        ANRTrace.end(34802);
        return str;
    }

    @Override
    public final KDeclarationContainer getOwner() {
        ANRTrace.begin(34801);
        KDeclarationContainer owner = Reflection.getOrCreateKotlinClass(FaceDetectUtil.class);
        ANRTrace.end(34801);
        return owner;
    }

    @Override
    public final String getSignature() {
        ANRTrace.begin(34803);
        String str = "calculateAvgBrightness([BIIILandroid/graphics/RectF;)I";
        ANRTrace.end(34803);
        return str;
    }

    FaceExposureFunction() {
        // Arity 5 matches Function5 and the five parameters of the target.
        super(5);
    }

    public final int invoke(byte[] data, int width, int height, int stride, RectF rect) {
        ANRTrace.begin(34800);
        int calculateAvgBrightness = FaceDetectUtil.calculateAvgBrightness(data, width, height, stride, rect);
        ANRTrace.end(34800);
        return calculateAvgBrightness;
    }

    @Override
    public Object invoke(Object data, Object width, Object height, Object stride, Object rect) {
        ANRTrace.begin(34800);
        // Passing an argument of the wrong type throws ClassCastException. A null width, height or
        // stride throws NullPointerException when unboxed. The typed overload opens trace section
        // 34800 again, nested inside this one.
        int brightness = invoke((byte[]) data, ((Integer) width).intValue(), ((Integer) height).intValue(), ((Integer) stride).intValue(), (RectF) rect);
        ANRTrace.end(34800);
        return brightness;
    }

    static {
        ANRTrace.begin(34804);
        INSTANCE = new FaceExposureFunction();
        ANRTrace.end(34804);
    }
}
