/*
 * Changes the model Robolectric reports through ShadowBuild.setModel and checks PreviewSizeFilter,
 * FilterItem, FlashModeFilter and FocusModeFilter after each change. Their answers are expected to
 * follow the current model, so a block-list entry affects one model only.
 */
package com.renvozo.library.camera.filter;

import android.app.Application;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.compat.FilterItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/**
 * The camera offers a device's preview sizes and flash modes less those its model is blocked from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceBlockListFiltersTest {

    @Test
    public void aBlockedModelLosesOnlyItsBlockedSizesAndBackFlashModes() {
        ShadowBuild.setModel("Pixel 7");
        assertTrue(PreviewSizeFilter.isValid(new MTCamera.PreviewSize(1920, 1080)));
        assertTrue(FilterItem.isPreviewSizeSupported(new MTCamera.PreviewSize(1920, 1080)));
        assertTrue(FlashModeFilter.isSupportedForBack("torch"));
        // A zero width fails even on a model with no block, so a size is checked for more than the
        // block list.
        assertFalse(PreviewSizeFilter.isValid(new MTCamera.PreviewSize(0, 1080)));

        ShadowBuild.setModel("HUAWEI MT7-TL10");
        assertFalse(PreviewSizeFilter.isValid(new MTCamera.PreviewSize(1920, 1080)));
        assertFalse(FilterItem.isPreviewSizeSupported(new MTCamera.PreviewSize(1920, 1080)));
        // The blocked model keeps its other sizes, and only 1920x1080 is refused.
        assertTrue(PreviewSizeFilter.isValid(new MTCamera.PreviewSize(1280, 720)));
        assertTrue(FilterItem.isPreviewSizeSupported(new MTCamera.PreviewSize(1280, 720)));

        ShadowBuild.setModel("OPPO R11");
        // Flash blocking depends on the facing: the back camera loses torch, the front keeps it,
        // and focus modes stay allowed.
        assertFalse(FlashModeFilter.isSupportedForBack("torch"));
        assertTrue(FlashModeFilter.isSupportedForFront("torch"));
        assertTrue(FocusModeFilter.isSupportedForBack("auto"));
    }
}
