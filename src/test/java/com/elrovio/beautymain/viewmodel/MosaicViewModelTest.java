/*
 * Exercises MosaicViewModel.selectMaterial and isMaterialAvailable on entities built by
 * material(). A paid material is published as unavailable and is not downloaded; it counts as
 * available once a watched or purchased flag under its goods id is set. A free material raises
 * no-network when offline; when online it is published as downloading and later as downloaded.
 * Each test idles the main looper before reading the LiveData values.
 */
package com.elrovio.beautymain.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.core.context.AppContext;
import app.settings.CameraConfig2;

import com.elrovio.beautymain.data.MosaicLocalEntity;
import com.renvozo.library.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MosaicViewModelTest {

    /**
     * The goods id is derived from the id; e.g. 501 gives mosaic_goods_501, the key the
     * CameraConfig2 flags are set under. paid 1 marks a paid material and 0 a free one. Brush size
     * 3 is checked later to be unchanged.
     */
    private static MosaicLocalEntity material(String id, int paid) {
        MosaicLocalEntity entity = new MosaicLocalEntity();
        entity.setMosaicId(id);
        entity.setIsPaid(paid);
        entity.setGoodsId("mosaic_goods_" + id);
        entity.setFile("http://localhost:1/mosaic/" + id + ".zip");
        entity.setBrushSize(3);
        return entity;
    }

    @Test
    public void aPaidMosaicIsHeldBackUntilBoughtOrWatched() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setApplication(app);
        BaseApplication.setApplication(app);
        MosaicViewModel model = new MosaicViewModel(app);
        MosaicLocalEntity paid = material("501", 1);

        model.selectMaterial(1, paid);
        shadowOf(Looper.getMainLooper()).idle();
        // The very same paid object is reported as unavailable, and nothing is downloading.
        assertSame(paid, model.getUnavailableLive().getValue());
        assertNull(model.getDownloadingLive().getValue());
        assertEquals(3, paid.getBrushSize());

        // Either flag alone makes 501 available. 502 has neither flag and stays unavailable, while
        // the free 503 needs none.
        CameraConfig2.setWatched("mosaic_goods_501", true);
        assertTrue(model.isMaterialAvailable(paid));
        CameraConfig2.setWatched("mosaic_goods_501", false);
        CameraConfig2.setPurchased("mosaic_goods_501", true);
        assertTrue(model.isMaterialAvailable(paid));
        assertFalse(model.isMaterialAvailable(material("502", 1)));
        assertTrue(model.isMaterialAvailable(material("503", 0)));
    }

    @Test
    public void aFreeMosaicIsDownloadedOnlineAndGoesBackToBeDownloadedWhenTheDownloadFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setApplication(app);
        BaseApplication.setApplication(app);
        MosaicViewModel model = new MosaicViewModel(app);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The current network info is kept so that it can be restored after the offline case.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the free material is not downloaded; noNetwork is set to TRUE
        // instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MosaicLocalEntity offline = material("601", 0);
        model.selectMaterial(1, offline);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, model.getNoNetworkLive().getValue());
        assertNull(model.getDownloadingLive().getValue());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        MosaicLocalEntity free = material("602", 0);
        model.selectMaterial(2, free);
        shadowOf(Looper.getMainLooper()).idle();
        // Once online, the entity is published as downloading as soon as the main looper idles.
        assertSame(free, model.getDownloadingLive().getValue());
        // The download completes later, so the test polls every 50 ms for up to 20 seconds. It
        // idles the main looper on each pass so the posted result is delivered.
        long until = System.currentTimeMillis() + 20000;
        while (model.getDownloadedLive().getValue() == null && System.currentTimeMillis() < until) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(free, model.getDownloadedLive().getValue());
        // The brush size is still 3 after the download.
        assertEquals(3, free.getBrushSize());
    }
}
