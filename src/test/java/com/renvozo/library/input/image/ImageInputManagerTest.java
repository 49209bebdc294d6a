package com.renvozo.library.input.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.RectF;

import com.elrovio.beautyplus.AppTestRunner;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.preview.info.bitmap.FrameSource;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;

/** A manager built through its Builder applies the input's size, the full-frame crop and the builder's crop-output choice. */
@RunWith(AppTestRunner.class)
public class ImageInputManagerTest {

    @Test(timeout = 10000)
    public void aBuiltManagerTakesTheInputSizeTheFullFrameCropAndTheCropOutputChoice() throws Exception {
        ImageInputManager manager = new ImageInputManager.Builder().setUseCropOutput(false).build();
        // setInputData waits (postSync) until its task ran on the engine thread, after the earlier posted setters.
        manager.setInputData(new FrameSource() {
            @Override public int getWidth() { return 640; }
            @Override public int getHeight() { return 480; }
            @Override public int getRotation() { return 0; }
        });

        // The preview info is private to the engine's render params; no public getter reaches it.
        PreviewInfoManager info = (PreviewInfoManager) field(field(field(manager, "engine"), "renderParams"), "engine");
        assertEquals(new FrameSize(640, 480), info.getTextureSize());
        assertEquals(new RectF(0, 0, 1, 1), info.getCropRect());
        assertFalse(info.isCropOutputEnabled());
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
