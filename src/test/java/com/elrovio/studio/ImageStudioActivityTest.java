/*
 * Drives the photo editor end to end under Robolectric, starting from the editor that
 * AppStart.toEditor returns. The test opens each tab's panel and taps list items and confirm bars,
 * then polls the view model's layer list through AppStart.idleUntil until the expected change
 * shows. The helpers share no state and read only the activity they are given. confirm lays out
 * the whole window before touching, stroke sends a down, move and up sequence, and indexOf turns a
 * predicate on adapter data into a position for AppStart.tap. The steps must run in this order,
 * because each undo check depends on which layer was added just before it.
 */
package com.elrovio.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ComponentUndoRedoBinding;
import com.elrovio.beautyplus.databinding.ConfirmCancelComponentBinding;
import com.elrovio.studio.bean.BaseLayerInfo;
import com.elrovio.studio.bean.BgLayerInfo;
import com.elrovio.studio.bean.DoodleLayerInfo;
import com.elrovio.studio.bean.FilterLayerInfo;
import com.elrovio.studio.bean.StickerLayerInfo;
import com.elrovio.studio.bean.TextLayerInfo;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.doodle.DoodleFragment;
import com.elrovio.studio.function.AdjustFragment;
import com.elrovio.studio.sub.FunctionSubTabFragment;
import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.studio.sub.SubTabEnum;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.template.bean.Filter;
import com.renvozo.core.magicpen.ShadowNativeGLMagicPen;
import com.renvozo.mtlab.arkernelinterface.ShadowARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelPlistDataInterfaceJNI;
import com.renvozo.template.bean.Sticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.function.Predicate;

/**
 * The photo editor, from the launcher (home -> album -> a picture): the edit tab's adjust applied; a filter, a sticker,
 * a text and a background picked by a tap, each a layer of the picture; undo takes the last step back; the picture saved;
 * a doodle drawn with a pen, the pen engine given its brush, is a layer, which undo takes back. The filter's and the
 * doodle's edits are confirmed by the page's confirm bar, which shows while they edit, named for the doodle tab while it
 * draws; a filter left unconfirmed is cancelled as another tab opens, and the bar goes; the filter tab opened again, a
 * filter confirmed there is one step, which undo takes back.
 * The text layer is drawn by the AR engine (its stand-ins), the doodle by the pen engine (its stand-in).
 */
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowARKernelInterfaceNativeBasicClass.class, ShadowARKernelPlistDataInterfaceJNI.class,
        ShadowARKernelInterfaceJNI.class, ShadowNativeGLMagicPen.class})
public class ImageStudioActivityTest {

    @Test
    public void aPictureIsEditedThroughEachPanelUndoneAndSaved() throws Exception {
        // The 400 pixel width checked here is the width the saved file must still have later in
        // the test.
        ImageStudioActivity studio = AppStart.toEditor();
        assertEquals(400, studio.getViewModel().getImageData().getBitmapWidth());
        // There is exactly one tab view per SubTabEnum constant, so a tab's index can be taken
        // from the enum.
        assertEquals(SubTabEnum.values().length, studio.getBinding().tabLayout.getChildCount());

        // The edit tab's adjust: picked, a slider moved, confirmed; the picture takes the effect.
        FunctionSubTabFragment edit = (FunctionSubTabFragment) AppStart.panel(studio, SubTabEnum.Edit);
        // The position tapped is the module's index in the edit module list, so the adapter must
        // list the modules in that same order.
        AppStart.tap(edit.getViewBinding().rvFunction, SubTabEnum.Companion.getEditModules().indexOf(SubModuleEnum.Adjust));
        // The opened function fragment is found by the shared SUB_MODULE_KEY tag, so only the
        // current function can be looked up this way.
        AdjustFragment adjust = (AdjustFragment) studio.getSupportFragmentManager().findFragmentByTag(ImageStudioActivity.SUB_MODULE_KEY);
        // The slider is moved only after the fragment reports that its processor is ready.
        AppStart.idleUntil(adjust::isProcessorReady);
        ((XSeekBar) adjust.getView().findViewById(R.id.xsb_auto)).setProgress(50);
        // Adjust carries its own confirm bar inside its view, while the filter and doodle panels
        // use the page's bar further down.
        confirm(studio, AppStart.find(adjust.getView(), ConfirmCancelComponent.class));
        // The effect group is checked only after confirming has removed the fragment from the
        // activity.
        AppStart.idleUntil(() -> !adjust.isAdded());
        // The confirmed adjust shows up as the fragment's effect group among the picture layer's
        // image results.
        assertTrue(studio.getViewModel().getPictureLayer().getImageResults().contains(adjust.getEffectGroup()));
        // The effect group's label is read as a file path, and that file must exist on disk.
        assertTrue("the adjusted picture kept", new File(adjust.getEffectGroup().getLabel()).exists());

        // Each panel's pick, by a tap, is a layer of the picture.
        RecyclerView filters = AppStart.panel(studio, SubTabEnum.Filter).getView().findViewById(R.id.rv);
        // The filter's position comes from the adapter data by id 120 rather than from a fixed
        // index, so a change in list order does not move the tap.
        AppStart.tap(filters, indexOf(filters, data -> data instanceof Filter && ((Filter) data).getFilterId() == 120));
        // assertLayer waits until a matching layer appears instead of checking once, so
        // asynchronous layer creation is covered.
        assertLayer(studio, layer -> layer instanceof FilterLayerInfo && ((FilterLayerInfo) layer).getFilter().getFilterId() == 120);
        // The filter being edited shows the page's confirm bar over the panel; confirmed, the bar goes and the filter stays.
        confirm(studio, studio.getBinding().confirmCancelComponent);
        // Once confirmed, the frame holding the page's bar is hidden again.
        assertFalse(studio.getBinding().confirmCancelFrame.isShown());
        // The filter with id 120 is still a layer after the bar closes.
        assertLayer(studio, layer -> layer instanceof FilterLayerInfo && ((FilterLayerInfo) layer).getFilter().getFilterId() == 120);
        // Another filter picked and left unconfirmed as the next tab opens is cancelled: the bar goes with it.
        AppStart.tap(filters, indexOf(filters, data -> data instanceof Filter && ((Filter) data).getFilterId() == 116));
        // A second pick, filter 116, brings the bar back, and this pending state is what the next
        // tab switch has to cancel.
        assertTrue(studio.getBinding().confirmCancelFrame.isShown());

        // Opening another tab while filter 116 is unconfirmed is the step that cancels it.
        Fragment stickerPanel = AppStart.panel(studio, SubTabEnum.Stickers);
        assertFalse(studio.getBinding().confirmCancelFrame.isShown());
        // Only one filter layer may remain: filter 120 kept and filter 116 dropped.
        assertEquals(1, layers(studio).stream().filter(layer -> layer instanceof FilterLayerInfo).count());
        // The sticker panel holds one child fragment per page, and each page's list is searched
        // for the sticker.
        for (Fragment page : stickerPanel.getChildFragmentManager().getFragments()) {
            RecyclerView stickers = page.getView().findViewById(R.id.rv_sticker);
            int sticker = indexOf(stickers, data -> data instanceof Sticker && ((Sticker) data).getStickerId() == 3000011);
            // The sticker is tapped only on pages whose list contains id 3000011; on other pages
            // indexOf gives -1 and the page is skipped.
            if (sticker >= 0) AppStart.tap(stickers, sticker);
        }
        assertLayer(studio, layer -> layer instanceof StickerLayerInfo && ((StickerLayerInfo) layer).getSticker().getStickerId() == 3000011);

        // Text templates come from the panel's templatePanel list.
        RecyclerView templates = AppStart.panel(studio, SubTabEnum.Text).getView().findViewById(R.id.templatePanel);
        AppStart.tap(templates, 1); // after the empty template: the built-in one
        // The template is recognised by the template id of the text layer's group parameter.
        assertLayer(studio, layer -> layer instanceof TextLayerInfo
                && "BP_TEX_00000001".equals(((TextLayerInfo) layer).getTextGroupParam().getTemplate().getTemplateId()));

        // Tapping position 0 picks the first gradient, and any background layer then satisfies the
        // check.
        RecyclerView gradients = AppStart.panel(studio, SubTabEnum.Background).getView().findViewById(R.id.rv_gradient);
        AppStart.tap(gradients, 0);
        assertLayer(studio, layer -> layer instanceof BgLayerInfo);

        // Undo takes back the last step (the background); the text before it stays.
        View undo = ((ComponentUndoRedoBinding) DataBindingUtil.getBinding(studio.getBinding().undoRedoComponent.getChildAt(0))).ifvUndo;
        // The background was the last step, so it is the one this undo should remove.
        undo.performClick();
        // Undo is asynchronous, so the test waits until no background layer is left.
        AppStart.idleUntil(() -> layers(studio).stream().noneMatch(layer -> layer instanceof BgLayerInfo));
        // The text layer added before the background must survive the undo.
        assertTrue(layers(studio).stream().anyMatch(layer -> layer instanceof TextLayerInfo));

        studio.getBinding().saveBtn.performClick();
        // The saved event's value is the path of the written file, and it stays null until the
        // save finishes.
        AppStart.idleUntil(() -> studio.getViewModel().getSavedEvent().getValue() != null);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile reads only the header and fills outWidth and
        // outHeight without decoding the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(studio.getViewModel().getSavedEvent().getValue(), size);
        // The saved picture keeps the loaded 400 by 300 size.
        assertEquals(400, size.outWidth);
        assertEquals(300, size.outHeight);

        // A doodle pen picked by a tap, a stroke drawn with it on the picture and confirmed: the doodle is a layer of the
        // picture; undo takes it back.
        DoodleFragment doodle = (DoodleFragment) AppStart.panel(studio, SubTabEnum.Doodle);
        // The first child page's list is used, and position 0 is the pen that is picked.
        AppStart.tap(doodle.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv), 0);
        // Drawing must wait until the renderer's pipeline is the doodle's edit engine, or the
        // stroke would not reach the pen.
        AppStart.idleUntil(() -> doodle.getEditEngine() != null && studio.getViewModel().getRenderer().getPipeline() == doodle.getEditEngine());
        View canvas = studio.getBinding().canvasContainer;
        AppStart.layOut(canvas); // the editor's placeholder layout leaves the canvas no height
        // The stroke runs 200 by 100 pixels across the centre; on a 1080 by 1920 canvas it goes
        // from (440, 910) to (640, 1010).
        stroke(canvas, canvas.getWidth() / 2f - 100, canvas.getHeight() / 2f - 50, canvas.getWidth() / 2f + 100, canvas.getHeight() / 2f + 50);
        // One stroke gives exactly one entry on the processor's undo stack.
        AppStart.idleUntil(() -> doodle.getProcessor().getUndoStack().size() == 1);
        // The processor's private magicPen field is read by reflection, and Shadow.extract turns
        // it into the test's pen class so the loaded brush can be checked.
        ShadowNativeGLMagicPen pen = Shadow.extract(ReflectionHelpers.getField(doodle.getProcessor(), "magicPen"));
        assertEquals("the picked pen's brush, from its config", "studio/doodle/BRU_BASE_1/brush.png", pen.getBrush());
        // While the pen draws, the page bar's name label shows the doodle_pen string.
        assertEquals("the bar named for the doodle tab", studio.getString(R.string.doodle_pen),
                ((ConfirmCancelComponentBinding) DataBindingUtil.getBinding(studio.getBinding().confirmCancelComponent.getChildAt(0))).tvName.getText().toString());
        confirm(studio, studio.getBinding().confirmCancelComponent); // the page's confirm bar, shown once the pen was picked
        // The doodle layer must have a positive width, so an empty layer does not pass the check.
        assertLayer(studio, layer -> layer instanceof DoodleLayerInfo && ((DoodleLayerInfo) layer).getWidth() > 0);
        assertFalse(studio.getBinding().confirmCancelFrame.isShown());
        // The same undo view serves every undo, and here it removes the doodle.
        undo.performClick();
        AppStart.idleUntil(() -> layers(studio).stream().noneMatch(layer -> layer instanceof DoodleLayerInfo));

        // The filter tab opened again: a filter picked and confirmed is one step, which undo takes back.
        RecyclerView filtersAgain = AppStart.panel(studio, SubTabEnum.Filter).getView().findViewById(R.id.rv);
        // Filter 1301 is picked after the earlier 120 layer, which still exists.
        AppStart.tap(filtersAgain, indexOf(filtersAgain, data -> data instanceof Filter && ((Filter) data).getFilterId() == 1301));
        confirm(studio, studio.getBinding().confirmCancelComponent);
        assertLayer(studio, layer -> layer instanceof FilterLayerInfo && ((FilterLayerInfo) layer).getFilter().getFilterId() == 1301);
        undo.performClick();
        // The check looks for id 1301 alone, since the earlier filter 120 layer stays after this
        // undo.
        AppStart.idleUntil(() -> layers(studio).stream().noneMatch(layer -> layer instanceof FilterLayerInfo
                && ((FilterLayerInfo) layer).getFilter().getFilterId() == 1301));
    }

    /** The bar's confirm, shown on the page with a size, tapped where the window shows it. */
    private static void confirm(ImageStudioActivity studio, ConfirmCancelComponent bar) {
        // The confirm button lives in the data binding of the bar's first child view.
        View confirm = ((ConfirmCancelComponentBinding) DataBindingUtil.getBinding(bar.getChildAt(0))).confirmButton;
        // Laying out the whole decor view gives the button real bounds, which the assertion and
        // the touch below rely on.
        AppStart.layOut(studio.getWindow().getDecorView());
        // The button must be shown and have a nonzero width and height before it is touched.
        assertTrue("the confirm shown", confirm.isShown() && confirm.getWidth() > 0 && confirm.getHeight() > 0);
        // A touch, unlike performClick, goes through the window at the button's location.
        AppStart.touch(confirm);
    }

    /** A finger drawn across a view from one point to another. */
    private static void stroke(View view, float fromX, float fromY, float toX, float toY) {
        // Every event shares the same down time, so they form a single gesture.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Five moves 20 ms apart step linearly toward the end point; going from x 100 to 300 gives
        // 140, 180, 220, 260 and 300.
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 5, fromY + (toY - fromY) * i / 5, 0));
        }
        // The up event lands 120 ms after the down, at the end point that the last move already
        // reached.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static int indexOf(RecyclerView list, Predicate<Object> data) {
        // The list's adapter must be a MultiTypeAdapter; its items are wrapped, and the test
        // matches on each item's getData.
        List<? extends ItemWrapper> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        // A null item list is treated like an empty one.
        for (int i = 0; items != null && i < items.size(); i++) {
            if (data.test(items.get(i).getData())) return i;
        }
        // -1 means that no item matched.
        return -1;
    }

    private static List<BaseLayerInfo> layers(ImageStudioActivity studio) {
        // The layer list is read again on each call, so lambdas polled by idleUntil always see the
        // current layers.
        return studio.getViewModel().getLayerManager().getLayerInfos();
    }

    private static void assertLayer(ImageStudioActivity studio, Predicate<BaseLayerInfo> layer) {
        // This waits through idleUntil rather than asserting at once, so it fails only if no
        // matching layer ever appears.
        AppStart.idleUntil(() -> layers(studio).stream().anyMatch(layer));
    }
}
