/*
 * Runs one Robolectric test through the editor's function modules on a picture picked from the
 * album. Native graphics mode means painted masks hold real pixels. openStudio sets the studio
 * field, and the instance helpers all read it. open taps a function in its tab list via
 * tapFunction and panel, then waits for the processor and the slide-in; close presses confirm or
 * cancel and waits for the fragment to detach. lastResult reads the last image result to see what
 * a confirm recorded. Each module is closed before the next one opens, since every module is found
 * under the same SUB_MODULE_KEY tag.
 */
package com.elrovio.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ConfirmCancelComponentBinding;
import com.elrovio.beautyplus.databinding.FragmentImageSegmentBinding;
import com.elrovio.beautyplus.databinding.StudioDefocusBinding;
import com.elrovio.billing.activity.ProActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.album.AlbumPicture;
import com.elrovio.mypage.album.BpAlbumActivity;
import com.elrovio.repository.child.makeup.MakeupGroup;
import com.elrovio.studio.component.AutoManualComponent;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.effect.BeautyEffect;
import com.elrovio.studio.effect.MakeupEffect;
import com.elrovio.studio.effect.SoftFocusEffect;
import com.elrovio.studio.effect.StyleEffect;
import com.elrovio.studio.function.AiEnhanceFragment;
import com.elrovio.studio.function.BaseSubFragment;
import com.elrovio.studio.function.MosaicFragment;
import com.elrovio.studio.function.StyleFragment;
import com.elrovio.studio.function.makeup.StudioMakeupFragment;
import com.elrovio.studio.layer.DeFocusLayer;
import com.elrovio.studio.layer.PaintMaskLayer;
import com.elrovio.studio.sub.FunctionSubTabFragment;
import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.studio.sub.SubTabEditFragment;
import com.elrovio.studio.sub.SubTabEnum;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.core.magicpen.ShadowNativeGLMagicPen;
import com.renvozo.core.processor.ShadowImageSegment;
import com.renvozo.mtlab.MTAiInterface.ShadowAiEngine;
import com.renvozo.mtlab.arkernelinterface.ShadowARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelPlistDataInterfaceJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/**
 * The editor's functions on a picture with a face (the face engine's stand-in finds one): each opens from its tab,
 * takes a change by its own controls (Segment's and Mosaic's brushes a finger's stroke on the picture), and its confirm
 * puts its effect on the picture's layers; the picture is then saved. Remold lists its parts as it opens; AI enhance
 * and Segment, subscribers' functions, stop at the paywall.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // strokes drawn into the brushes' masks as on a device
@Config(shadows = {ShadowAiEngine.class, ShadowARKernelInterfaceNativeBasicClass.class,
        ShadowARKernelPlistDataInterfaceJNI.class, ShadowARKernelInterfaceJNI.class, ShadowNativeGLMagicPen.class,
        ShadowImageSegment.class})
public class StudioFunctionsTest {

    // Set by openStudio and read by every instance helper; it is null until then.
    private ImageStudioActivity studio;

    @Test
    public void theFunctionsOpenTakeAChangeAndReachThePicturesLayersAndTheSave() throws Exception {
        // Must run first, because every later step reads the studio field it sets.
        openStudio();

        // Remold's part list is filled as it opens, from the faces its GL set-up reads.
        BaseSubFragment remold = open(SubTabEnum.Beauty, SubModuleEnum.Remold);
        // Each child of the container is cast to a RecyclerView, one list per part group.
        ViewGroup parts = remold.getView().findViewById(R.id.ll_container);
        // Passes once any visible part list has at least one item; hidden or empty lists do not
        // count.
        AppStart.idleUntil(() -> {
            for (int i = 0; i < parts.getChildCount(); i++) {
                RecyclerView part = (RecyclerView) parts.getChildAt(i);
                if (part.getVisibility() == View.VISIBLE && part.getAdapter().getItemCount() > 0) return true;
            }
            return false;
        });
        // Remold is only checked for opening, so it is cancelled.
        close(remold, false);

        // Segment opens with its paint tools bound and its mask over the picture; its pen (Add) picked, a stroke on the
        // picture paints the mask, a step to undo; its confirm asks for the subscription.
        BaseSubFragment segment = open(SubTabEnum.Edit, SubModuleEnum.Segment);
        // The binding is taken from the fragment's root view to reach its tool list.
        RecyclerView tools = DataBindingUtil.<FragmentImageSegmentBinding>getBinding(segment.getView()).toolList;
        // Waits for all three tools to be bound before tapping one.
        AppStart.idleUntil(() -> tools.getAdapter().getItemCount() == 3);
        // The segment's first layer is the mask that the stroke paints.
        DeFocusLayer mask = (DeFocusLayer) segment.getLayers().get(0);
        // Position 1 is the Add pen.
        tap(tools, 1);
        stroke();
        // The first undoable step proves that the stroke reached the mask.
        AppStart.idleUntil(() -> mask.undoStack().canUndo());
        int[] pixels = new int[mask.getMaskBitmap().getWidth() * mask.getMaskBitmap().getHeight()];
        // All of the mask's pixels are copied row by row, with the stride equal to the bitmap
        // width.
        mask.getMaskBitmap().getPixels(pixels, 0, mask.getMaskBitmap().getWidth(), 0, 0, mask.getMaskBitmap().getWidth(), mask.getMaskBitmap().getHeight());
        assertTrue(java.util.Arrays.stream(pixels).anyMatch(pixel -> pixel != 0)); // the mask was clear
        // press rather than close is used here, because the fragment stays while the paywall
        // opens.
        press(segment, true);
        AppStart.idleUntil(() -> {
            // getNextStartedActivity removes each intent it returns, so the loop drops other
            // intents until a ProActivity one appears.
            android.content.Intent next = shadowOf(studio).getNextStartedActivity();
            return next != null && ProActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // After the paywall, the segment is cancelled so that nothing is applied.
        close(segment, false);

        // Style: its one style picked.
        StyleFragment style = (StyleFragment) open(SubTabEnum.Edit, SubModuleEnum.Style);
        // The style list is read through the fragment's mViewBinding field directly.
        RecyclerView styles = style.mViewBinding.rvChild;
        AppStart.idleUntil(() -> styles.getAdapter().getItemCount() == 2); // none and the style
        // Position 1 skips the none entry.
        tap(styles, 1);
        // Confirming waits until the picked style has switched the effect result on.
        AppStart.idleUntil(() -> style.getEffectResult().isEnabled());
        close(style, true);
        AppStart.idleUntil(() -> lastResult() instanceof StyleEffect); // recorded on the render side

        // Defocus lists its effects; the first (flare) picked.
        BaseSubFragment defocus = open(SubTabEnum.Edit, SubModuleEnum.DeFocus);
        RecyclerView effects = DataBindingUtil.<StudioDefocusBinding>getBinding(defocus.getView()).rvAuto;
        // The adapter may still be null at first, so both the adapter and its nine items are
        // waited for.
        AppStart.idleUntil(() -> effects.getAdapter() != null && effects.getAdapter().getItemCount() == 9);
        tap(effects, 0);
        // The first entry's effect id is 101.
        assertEquals(101, ((SoftFocusEffect) defocus.getEffectResult()).getEntity().mEffectId);
        // Confirmed, and the defocus effect then becomes the last image result.
        close(defocus, true);
        AppStart.idleUntil(() -> lastResult() instanceof SoftFocusEffect);

        // AI enhance opens with the enhanced picture blended in; its confirm asks for the subscription.
        BaseSubFragment enhance = open(SubTabEnum.Edit, SubModuleEnum.AiEnhance);
        assertTrue(enhance instanceof AiEnhanceFragment);
        // The effect is already enabled on opening, before any tap.
        assertTrue(enhance.getEffectResult().isEnabled());
        press(enhance, true);
        AppStart.idleUntil(() -> {
            android.content.Intent next = shadowOf(studio).getNextStartedActivity();
            return next != null && ProActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Cancelled after the paywall check, like Segment.
        close(enhance, false);

        // Makeup lists the repository's groups; a lipstick colour picked enables it.
        StudioMakeupFragment makeup = (StudioMakeupFragment) open(SubTabEnum.Beauty, SubModuleEnum.Makeup);
        RecyclerView groups = makeup.getViewBinding().recyclerView;
        // Groups load asynchronously, so the test waits for at least one.
        AppStart.idleUntil(() -> groups.getAdapter().getItemCount() > 0);
        // The first group's type must be 3 before it is tapped.
        assertEquals(3, ((MakeupGroup) ((MultiTypeAdapter) groups.getAdapter()).getItemKey(0)).getType()); // lipstick
        tap(groups, 0);
        // The pager's first child is cast to RecyclerView and holds the pages.
        RecyclerView pages = (RecyclerView) makeup.getViewBinding().viewPager.getChildAt(0);
        AppStart.idleUntil(() -> pages.getChildCount() > 0);
        // AppStart.find returns the colour list inside the first page.
        RecyclerView colours = AppStart.find(pages.getChildAt(0), RecyclerView.class);
        AppStart.idleUntil(() -> colours.getAdapter().getItemCount() == 2); // none and the colour
        // Position 1 skips the none entry.
        tap(colours, 1);
        // The colour enables the effect at once, so no wait is needed.
        assertTrue(makeup.getEffectResult().isEnabled());
        close(makeup, true);
        AppStart.idleUntil(() -> lastResult() instanceof MakeupEffect);

        // Mosaic: a stroke with its first mosaic on the picture is a stroke of its pen; its confirm puts it on the layers.
        // (Its magnifier shares the canvas's GL thread, which runs once the window gives the canvas its surface.)
        AppStart.giveSurface((android.view.SurfaceView) studio.getBinding().canvasContainer.getGlLayer().getLayerView());
        // Mosaic is opened only once the view model reports GL ready.
        AppStart.idleUntil(() -> studio.getViewModel().isGlReady());
        MosaicFragment mosaic = (MosaicFragment) open(SubTabEnum.Edit, SubModuleEnum.Mosaic);
        // Drawing waits until a mosaic is selected by default.
        AppStart.idleUntil(() -> mosaic.getAdapter().getSelectedItem() != null);
        stroke();
        // One stroke gives exactly one history snapshot.
        AppStart.idleUntil(() -> mosaic.getProcessor().getHistoryList().snapshotItems().size() == 1);
        close(mosaic, true);
        AppStart.idleUntil(() -> lastResult() instanceof BeautyEffect);
        // The confirmed result is a BeautyEffect holding exactly one beauty.
        assertEquals(1, ((BeautyEffect) lastResult()).getBeauties().size());

        // Teeth whitening, switched to manual by its switch: a finger's stroke paints its mask.
        BaseSubFragment teeth = open(SubTabEnum.Beauty, SubModuleEnum.TeethWhiten);
        // Touching the switch's vClick view puts teeth whitening into manual mode, which adds the
        // brush layer.
        AppStart.touch(AppStart.find(teeth.getView(), AutoManualComponent.class).findViewById(R.id.vClick));
        // The first PaintMaskLayer among the fragment's layers is used; get throws if there is
        // none.
        PaintMaskLayer brush = (PaintMaskLayer) teeth.getLayers().stream().filter(PaintMaskLayer.class::isInstance).findFirst().get();
        stroke();
        // The brush's mask bitmap is read back after the stroke to confirm it was painted.
        Bitmap painted = brush.getMaskBuffer().getMaskBitmap();
        int[] dots = new int[painted.getWidth() * painted.getHeight()];
        painted.getPixels(dots, 0, painted.getWidth(), 0, 0, painted.getWidth(), painted.getHeight());
        // Any nonzero pixel shows that the stroke painted the mask.
        assertTrue(java.util.Arrays.stream(dots).anyMatch(pixel -> pixel != 0)); // the brush stayed off
        // Cancelled, so teeth whitening adds no result to the picture.
        close(teeth, false);

        studio.getBinding().saveBtn.performClick();
        AppStart.idleUntil(() -> studio.getViewModel().getSavedEvent().getValue() != null);
        // The saved event's value must name a file that exists.
        assertTrue(new File(studio.getViewModel().getSavedEvent().getValue()).isFile());
    }

    /** A finger drawn across the middle of the picture on the canvas. */
    private void stroke() {
        // Draws on the canvas view that the studio field holds, the same view for every module.
        View canvas = studio.getBinding().canvasContainer;
        AppStart.layOut(canvas); // the editor's placeholder layout leaves the canvas no height
        // The stroke is centred on the laid-out canvas.
        float x = canvas.getWidth() / 2f, y = canvas.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Moves step 40 by 20 pixels from (x-100, y-50); the fifth reaches (x+100, y+50), where
        // the up lands.
        canvas.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x - 100, y - 50, 0));
        for (int i = 1; i <= 5; i++) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x - 100 + 40 * i, y - 50 + 20 * i, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x + 100, y + 50, 0));
        // Idling afterwards lets the main thread process the stroke before the caller checks its
        // result.
        idle();
    }

    /** Home's album entry, the picture picked, the editor loaded with it (a face found) and its first tab open. */
    private void openStudio() throws Exception {
        // Storage permissions are granted before the album reads the picture and the editor saves.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // External storage reports 1,048,576 blocks, with 524,288 of them free and available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        // AlbumPicture.put supplies the picture that the album lists.
        AlbumPicture.put();
        NewHomeActivity home = AppStart.toHome();
        // Drains every intent the home screen started while launching, so the album intent can be
        // picked up next.
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        home.findViewById(R.id.go_album_container).performClick();
        BpAlbumActivity album = AppStart.next(home, BpAlbumActivity.class);
        RecyclerView list = album.findViewById(R.id.rv_album);
        // Position 1 of the album list is the picture opened.
        tap(list, 1);
        studio = AppStart.next(album, ImageStudioActivity.class);
        // Waits until the view model is valid and the Beauty tab's fragment exists under its enum
        // name.
        AppStart.idleUntil(() -> studio.getViewModel().isValid()
                && studio.getSupportFragmentManager().findFragmentByTag(SubTabEnum.Beauty.name()) != null);
        // Exactly one face must be found on the picture.
        assertEquals(1, studio.getViewModel().getDetectData().getFaceDataBox().getFaceCount());
    }

    /** The effect the picture took last. */
    private Object lastResult() {
        // Returns the most recent entry of the picture layer's image results.
        return studio.getViewModel().getPictureLayer().getImageResults().getLast();
    }

    /** The tab's panel, opened by its tab in the bottom bar. */
    private Fragment panel(SubTabEnum tab) {
        // The tab's child index is its enum ordinal, and its fragment tag is its enum name.
        studio.getBinding().tabLayout.getChildAt(tab.ordinal()).performClick();
        idle();
        return studio.getSupportFragmentManager().findFragmentByTag(tab.name());
    }

    private void tapFunction(SubTabEnum tab, SubModuleEnum module) {
        Fragment panel = panel(tab);
        // The Edit tab's panel may be a SubTabEditFragment, while the other tabs use
        // FunctionSubTabFragment.
        RecyclerView functions = panel instanceof SubTabEditFragment ? ((SubTabEditFragment) panel).getViewBinding().rvFunction
                : ((FunctionSubTabFragment) panel).getViewBinding().rvFunction;
        // The position comes from the edit module list for the Edit tab and from the general
        // module list for every other tab.
        tap(functions, (tab == SubTabEnum.Edit ? SubTabEnum.Companion.getEditModules() : SubTabEnum.Companion.getModules()).indexOf(module));
    }

    /** The function tapped in its tab's list, once its panel has slid in and its GL set-up is done. */
    private BaseSubFragment open(SubTabEnum tab, SubModuleEnum module) {
        tapFunction(tab, module);
        BaseSubFragment fragment = (BaseSubFragment) studio.getSupportFragmentManager().findFragmentByTag(ImageStudioActivity.SUB_MODULE_KEY);
        assertNotNull(module.name(), fragment);
        // A translationY of 0 marks the end of the slide-in; both conditions are polled together.
        AppStart.idleUntil(() -> fragment.isProcessorReady() && fragment.getView().getTranslationY() == 0f);
        return fragment;
    }

    private void close(BaseSubFragment fragment, boolean confirm) {
        press(fragment, confirm);
        // Waits until the fragment has detached, so the next open does not find it under the
        // shared tag.
        AppStart.idleUntil(() -> !fragment.isAdded());
    }

    private static void press(BaseSubFragment fragment, boolean confirm) {
        // Each function carries its own bar inside its view.
        ConfirmCancelComponent bar = AppStart.find(fragment.getView(), ConfirmCancelComponent.class);
        ConfirmCancelComponentBinding buttons = DataBindingUtil.getBinding(bar.getChildAt(0));
        (confirm ? buttons.confirmButton : buttons.cancelButton).performClick();
        idle();
    }

    private static void tap(RecyclerView list, int position) {
        // Scrolling and then laying out makes sure a view holder exists for the position before it
        // is clicked.
        list.scrollToPosition(position);
        AppStart.layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void idle() {
        // Runs the main looper's queued tasks that are due now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
