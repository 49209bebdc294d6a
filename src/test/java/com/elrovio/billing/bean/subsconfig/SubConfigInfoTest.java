/*
 * Parses subscription config JSON through GsonHolder.fromJson3 and checks two rules. Fields of the
 * wrong JSON type come back null while the rest of the entry still parses. setConfigContentColor
 * copies each config's cont_color onto every one of its contents.
 */
package com.elrovio.billing.bean.subsconfig;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elrovio.util.GsonHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A plain Application replaces the app's own, so none of the app's startup runs.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class SubConfigInfoTest {

    @Test
    public void aMalformedValueReadsAsNullAndTheRestOfTheConfigStays() {
        // countdown is a string, titleo_color is an object missing a channel, and titlet_color is
        // an array; each is the wrong shape for its field.
        SubConfigInfo info = GsonHolder.fromJson3("{\"promotion\":[{\"name\":\"Go Pro\","
                + "\"countdown\":\"soon\",\"titleo_color\":{\"r\":1,\"g\":2},\"titlet_color\":[1,2],"
                + "\"cont_color\":\"#FF3366\",\"content\":[{\"cont_text\":\"No ads\"}]}]}", SubConfigInfo.class);
        // The promotion array has one entry here, and that entry is read.
        Config promotion = info.getPromotionConfig();
        assertEquals("Go Pro", promotion.getName());
        assertNull(promotion.getCountdown());
        assertNull(promotion.getTitleColor());
        assertNull(promotion.getTitle2Color());
        assertEquals("No ads", promotion.getContents().get(0).getTitle());
    }

    @Test
    public void eachConfigsContentColorGoesToItsContents() {
        SubConfigInfo info = GsonHolder.fromJson3("{\"promotion\":[{\"cont_color\":\"#FF3366\","
                + "\"content\":[{\"cont_text\":\"No ads\"},{\"cont_text\":\"All filters\"}]}],"
                + "\"activity\":[{\"cont_color\":\"#00AA55\",\"content\":[{\"cont_text\":\"Sale\"}]}]}", SubConfigInfo.class);
        // Before this call the contents carry no title color of their own.
        info.setConfigContentColor();
        // The second content gets the color too, so every item is covered and not only the first.
        assertEquals("#FF3366", info.promotionConfig.get(0).getContents().get(1).getTitleColor());
        assertEquals("#00AA55", info.activityConfigs.get(0).getContents().get(0).getTitleColor());
    }
}
