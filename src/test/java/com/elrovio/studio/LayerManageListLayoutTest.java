package com.elrovio.studio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.studio.bean.PictureLayerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import app.core.context.AppContext;

/** In the layer panel, a layer that is focused before its row exists shows its row highlighted once the list gets it. */
@RunWith(AppTestRunner.class)
public class LayerManageListLayoutTest {

    @Test
    public void theFocusedLayersNewRowIsHighlighted() {
        AppContext.setApplication(RuntimeEnvironment.getApplication());
        LayerManageListLayout list = new LayerManageListLayout(RuntimeEnvironment.getApplication());
        PictureLayerInfo photo = new PictureLayerInfo();
        photo.setParentKey("photo");
        PictureLayerInfo added = new PictureLayerInfo();
        added.setParentKey("added");

        list.setDataList(Collections.singletonList(photo));
        list.setSelected(added); // the new layer is focused before the panel lists it
        list.setDataList(Arrays.asList(photo, added));

        assertTrue(list.getContainerItemFrames().get("added").getViewHolder().isItemSelected());
        assertFalse(list.getContainerItemFrames().get("photo").getViewHolder().isItemSelected());
    }
}
