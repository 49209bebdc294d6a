package com.elrovio.beautyplus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** An image load scales as it asks: by default as its view's scale type says, with the centre-crop options cropped. */
@RunWith(AppTestRunner.class)
public class ImageOptionsTest {

    @Test
    public void aLoadIsTransformedOnlyAsItAsks() {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(Glide.with(app).load(new File("picture.png")).isTransformationSet());
        assertTrue(Glide.with(app).load(new File("picture.png")).apply(ImageOptions.withCenterCrop())
                .getTransformations().get(Bitmap.class) instanceof CenterCrop);
    }
}
