package com.renvozo.library.arswitch;

import static org.junit.Assert.assertEquals;

import com.elrovio.beautyplus.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** While the normal camera is opening, the switch callback hears that it opened and that its first frame came. */
@RunWith(AppTestRunner.class)
public class ArCoreCameraSwitchControllerTest {

    @Test
    public void theOpeningNormalCameraReportsItsOpenAndFirstFrameToTheCallback() {
        ArCoreCameraSwitchController controller =
                new ArCoreCameraSwitchController(RuntimeEnvironment.getApplication(), false);
        final List<String> heard = new ArrayList<>();
        controller.setSwitchCallback(new ArCoreCameraSwitchController.SwitchCallback() {
            @Override
            public void onNormalCameraOpened() {
                heard.add("opened");
            }

            @Override
            public void onNormalCameraFirstFrame() {
                heard.add("first frame");
            }
        });

        // What the normal camera tells its nodes as it opens and shows its first frame.
        controller.getNormalListener().afterCameraOpen(null, null);
        controller.getNormalListener().onFirstFrameAvailable();

        assertEquals(Arrays.asList("opened", "first frame"), heard);
    }
}
