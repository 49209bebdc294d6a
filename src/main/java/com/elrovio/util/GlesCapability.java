/*
 * Probes whether the current OpenGL ES context can render into a floating-point RGBA texture. It
 * attaches a throwaway 32×32 texture to a throwaway framebuffer and checks completeness, first
 * with 32-bit and then with 16-bit float channels. It must run on a thread with a current GL
 * context, and it leaves framebuffer 0 and texture 0 bound with the viewport at 32×32.
 */
package com.elrovio.util;

import android.opengl.GLES20;
import android.util.Log;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

public class GlesCapability {

    public static boolean checkFloatFramebufferSupport() {
        ANRTrace.e(19304);
        int[] iArr = new int[1];
        GLES20.glGenFramebuffers(1, iArr, 0);
        GLES20.glBindFramebuffer(36160, iArr[0]);
        int[] iArr2 = new int[1];
        GLES20.glGenTextures(1, iArr2, 0);
        GLES20.glBindTexture(3553, iArr2[0]);
        // 34836 is GL_RGBA32F, allocated as GL_FLOAT with no initial pixels.
        GLES20.glTexImage2D(3553, 0, 34836, 32, 32, 0, 6408, 5126, null);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        int i = 32;
        GLES20.glViewport(0, 0, 32, 32);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, iArr2[0], 0);
        // Status 36053 is GL_FRAMEBUFFER_COMPLETE. i records the channel bit depth that passed,
        // and it is only logged: 32, or 16 after the retry with 34842 (GL_RGBA16F), or 0.
        boolean z = 36053 == GLES20.glCheckFramebufferStatus(36160);
        if (!z) {
            GLES20.glBindTexture(3553, iArr2[0]);
            GLES20.glTexImage2D(3553, 0, 34842, 32, 32, 0, 6408, 5126, null);
            GLES20.glViewport(0, 0, 32, 32);
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, iArr2[0], 0);
            z = 36053 == GLES20.glCheckFramebufferStatus(36160);
            if (z) {
                i = 16;
            } else {
                i = 0;
            }
        }
        GLES20.glDeleteFramebuffers(1, iArr, 0);
        GLES20.glDeleteTextures(1, iArr2, 0);
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glBindTexture(3553, 0);
        // GL errors from the probe are only logged; they do not change the result, which is true
        // when either format passed.
        int glGetError = GLES20.glGetError();
        if (glGetError != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("glGetError()=");
            stringBuilder.append(glGetError);
            Log.e("GLES30Util", stringBuilder.toString());
        }
        StringBuilder stringBuilder3 = new StringBuilder();
        stringBuilder3.append("nSupportBite=");
        stringBuilder3.append(i);
        stringBuilder3.append(", result=");
        stringBuilder3.append(z);
        Debug.trace("GLES30Util", stringBuilder3.toString());
        ANRTrace.a(19304);
        return z;
    }
}
