/*
 * Drives the doodle store through the photo editor, with the pen engine shadow named in Config
 * recording the brush it is given. The test switches the shadow connectivity between none and the
 * network saved at the start. It taps store rows found by the pen id tagged on their images and
 * hands each store result back to the editor by hand. It watches the repository's material states,
 * the activity-scoped material view model's selection and the editor's focused layer. Touches are
 * dispatched at window coordinates, so views are laid out before each one.
 */
package com.elrovio.store.doodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ConfirmCancelComponentBinding;
import com.elrovio.billing.activity.ProActivity;
import com.elrovio.store.XDownloadButton;
import com.elrovio.studio.IconStrip;
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.studio.StudioCanvasContainer;
import com.elrovio.studio.bean.BaseLayerInfo;
import com.elrovio.studio.bean.DoodleLayerInfo;
import com.elrovio.studio.doodle.DoodleCategory;
import com.elrovio.studio.doodle.DoodleConfig;
import com.elrovio.studio.doodle.DoodleFragment;
import com.elrovio.studio.doodle.DoodleSelection;
import com.elrovio.studio.doodle.DoodleMaterialViewModel;
import com.elrovio.studio.doodle.NewDoodleRepository;
import com.elrovio.studio.sub.SubTabEnum;
import com.elrovio.studio.text.FocusBoxHandler;
import com.elrovio.widget.mask.MaskContainer;
import com.renvozo.core.magicpen.ShadowNativeGLMagicPen;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The doodle pen store, opened from the photo editor's Doodle tab (its store icon): without a network it shows its error
 * mask, whose refresh tells of it; back online, refresh loads the material server's (its stand-in's) pens and the mask
 * goes. It lists the built-in pens and the server's, the paid ones locked (a trial). The server's free pen, tapped, is
 * downloaded from the server and, tapped again, comes back to the tab, whose pen engine draws with the brush of the
 * downloaded pen's config: a finger's stroke with it on the picture, confirmed, is a doodle layer, and the picture is saved.
 * On a later visit the server's paid pen, tried, comes back to the tab too; its doodle is a paid layer, whose premium
 * badge asks the unpaid user for the subscription.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowNativeGLMagicPen.class)
public class DoodleStoreActivityTest {

    @Test
    public void theStoreOpenedFromTheDoodleTabLoadsTheServersPensAndHandsTheFreeAndThePaidPenToTheEditor() throws Exception {
        // The network present when the test starts is kept so it can be restored once the offline
        // checks are done.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null); // no network at first
        ImageStudioActivity studio = AppStart.toEditor();
        // The tab's index in the tab layout is the enum constant's ordinal, and its fragment is
        // tagged with the constant's name.
        studio.getBinding().tabLayout.getChildAt(SubTabEnum.Doodle.ordinal()).performClick();
        AppStart.idleUntil(() -> studio.getSupportFragmentManager().findFragmentByTag(SubTabEnum.Doodle.name()) != null
                && NewDoodleRepository.INSTANCE.getMaterialById("BRU_BASE_2") != null);
        DoodleFragment tab = (DoodleFragment) studio.getSupportFragmentManager().findFragmentByTag(SubTabEnum.Doodle.name());
        AppStart.idleUntil(() -> tab.getProcessor() != null); // the tab shown, its pen engine made once the picture draws
        // The view model is scoped to the activity, so this is the one instance kept for the
        // editor; drawsWith reads the chosen pen from it.
        DoodleMaterialViewModel pens = new ViewModelProvider(studio).get(DoodleMaterialViewModel.class);

        // The first visit opens on "All", under the error mask: the built-in pens only, nothing from the server. Its
        // refresh tells of the network; back online, it loads the server's pens and the mask goes.
        DoodleStoreActivity store = open(studio, tab, false);
        MaskContainer mask = store.findViewById(R.id.mask);
        assertEquals("error", mask.getCurrentMask());
        AppStart.touch(store.findViewById(R.id.refreshIcon));
        assertEquals(store.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        assertEquals("error", mask.getCurrentMask());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        AppStart.touch(store.findViewById(R.id.refreshIcon));
        // Waits for the mask to clear and the shown page's list to reach five items; page returns
        // null until its fragment has a view.
        AppStart.idleUntil(() -> mask.getCurrentMask() == null && page(store) != null && page(store).getAdapter().getItemCount() == 5);
        // The pro-store row, the built-in pens and the server's, the paid ones locked.
        AppStart.layOut(store.getWindow().getDecorView());
        RecyclerView list = page(store);
        assertEquals("Try", button(pen(list, "BRU_NEW_2")));
        assertEquals("Try", button(pen(list, "BRU_BASE_2")));
        AppStart.touch(pen(list, "BRU_NEW_1")); // downloads it
        AppStart.idleUntil(() -> NewDoodleRepository.INSTANCE.getMaterialById("BRU_NEW_1").getDownloadState() == 1);
        // A downloaded pen's files go in a folder named by its id under the material directory,
        // and its config file must be there.
        String downloaded = DoodleConfig.INSTANCE.getMaterialDirectory() + "BRU_NEW_1";
        assertTrue(new File(downloaded, "config.mtpe").exists());
        AppStart.layOut(store.getWindow().getDecorView());
        Thread.sleep(500); // the user's next tap
        AppStart.touch(pen(list, "BRU_NEW_1")); // uses it
        back(studio, store);
        AppStart.idleUntil(() -> drawsWith(pens, "BRU_NEW_1"));
        // The processor keeps its engine in a private field, read here by reflection;
        // Shadow.extract returns the shadow from the Config annotation, which records the brush.
        ShadowNativeGLMagicPen engine = Shadow.extract(ReflectionHelpers.getField(tab.getProcessor(), "magicPen"));
        // Waits until the engine's brush is the brush.png in the downloaded pen's folder.
        AppStart.idleUntil(() -> (downloaded + "/brush.png").equals(engine.getBrush())); // the pen's brush, from its config
        draw(studio, tab, "BRU_NEW_1");
        assertTrue(doodle(studio).getWidth() > 0 && !doodle(studio).isNeedPro());
        studio.getBinding().saveBtn.performClick();
        AppStart.idleUntil(() -> studio.getViewModel().getSavedEvent().getValue() != null);
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // bitmap, so the size is read without loading the pixels.
        BitmapFactory.Options saved = new BitmapFactory.Options();
        saved.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(studio.getViewModel().getSavedEvent().getValue(), saved);
        assertEquals(400, saved.outWidth); // the picture's size
        assertEquals(300, saved.outHeight);

        // A later visit opens on "Hot", which lists the hot pen; its "All" tag shows them all again: the server's paid pen,
        // tried (downloaded, then used). Its doodle is a paid layer, whose premium badge asks for the subscription.
        View penPanel = tab.getBinding().toolbarLayout; // where the store is opened from: back in sight once the first doodle is confirmed
        // Waits until the panel is fully opaque and back at its resting position before its store
        // icon is tapped again.
        AppStart.idleUntil(() -> penPanel.getAlpha() == 1f && penPanel.getTranslationY() == 0f);
        DoodleStoreActivity later = open(studio, tab, true);
        AppStart.touch(pen(page(later), "BRU_NEW_2"));
        AppStart.idleUntil(() -> NewDoodleRepository.INSTANCE.getMaterialById("BRU_NEW_2").getDownloadState() == 1);
        AppStart.layOut(later.getWindow().getDecorView());
        Thread.sleep(500);
        AppStart.touch(pen(page(later), "BRU_NEW_2"));
        back(studio, later);
        AppStart.idleUntil(() -> drawsWith(pens, "BRU_NEW_2"));
        draw(studio, tab, "BRU_NEW_2");
        assertTrue(doodle(studio).isNeedPro());
        FocusBoxHandler box = studio.getBinding().canvasContainer.getGestureLayer().getPrimaryHandler();
        // Item 8 of the focus box's private icon strip is the badge. Its rect is in strip
        // coordinates, so it is shifted by the strip's left and top, taken from the box's private
        // methods.
        RectF badge = new RectF(((IconStrip) ReflectionHelpers.getField(box, "extras")).getItemRect(8)); // under the box
        badge.offset(ReflectionHelpers.callInstanceMethod(box, "stripLeft"), ReflectionHelpers.callInstanceMethod(box, "stripTop"));
        // Two coordinate pairs make a down and an up at the same point, which is a tap.
        finger(studio.getBinding().canvasContainer, badge.centerX(), badge.centerY(), badge.centerX(), badge.centerY()); // tapped
        // getNextStartedActivity takes one intent off the queue on each call, so the wait keeps
        // polling until the subscription page's intent appears.
        AppStart.idleUntil(() -> {
            Intent next = shadowOf(studio).getNextStartedActivity();
            return next != null && ProActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /**
     * A finger drawn across the picture with the pen of that id, where the window shows the canvas, and the doodle
     * confirmed: the focused layer is its doodle.
     */
    private static void draw(ImageStudioActivity studio, DoodleFragment tab, String id) {
        AppStart.layOut(studio.getWindow().getDecorView());
        StudioCanvasContainer canvas = studio.getBinding().canvasContainer;
        // The picture's rect in its own pixels is mapped first by the canvas's initial matrix and
        // then by its total matrix, which gives where the container draws it.
        RectF picture = new RectF(0, 0, canvas.getCanvasWidth(), canvas.getCanvasHeight());
        canvas.getCanvasInitMatrix().getMatrix().mapRect(picture);
        canvas.getTotalMatrix().getMatrix().mapRect(picture);
        float x = picture.left, y = picture.top, w = picture.width(), h = picture.height();
        // Four points along a diagonal at fixed fractions of the picture; for a picture mapped to
        // 400 by 300 at the origin they are (80, 75), (160, 150), (240, 150) and (320, 225).
        finger(canvas, x + w / 5, y + h / 4, x + w * 2 / 5, y + h / 2, x + w * 3 / 5, y + h / 2, x + w * 4 / 5, y + h * 3 / 4);
        // Waits until the latest stroke on the processor's undo stack was drawn with the requested
        // pen.
        AppStart.idleUntil(() -> {
            List<DoodleSelection> strokes = tab.getProcessor().getUndoStack();
            return !strokes.isEmpty() && id.equals(strokes.get(strokes.size() - 1).getDoodle().getId());
        });
        // Its confirm: the page's confirm bar, shown while the pen draws, tapped where the window shows it.
        View confirm = ((ConfirmCancelComponentBinding) DataBindingUtil.getBinding(studio.getBinding().confirmCancelComponent.getChildAt(0)))
                .confirmButton;
        AppStart.layOut(studio.getWindow().getDecorView());
        // The touch is dispatched at the view's window position, so the view must be shown and
        // have a size to be hit.
        assertTrue("the confirm shown", confirm.isShown() && confirm.getWidth() > 0 && confirm.getHeight() > 0);
        AppStart.touch(confirm);
        AppStart.idleUntil(() -> doodle(studio) != null && doodle(studio).getDoodle().get(0).getDoodle().getId().equals(id));
        AppStart.layOut(studio.getWindow().getDecorView());
    }

    /** The focused layer, a doodle (null if another). */
    private static DoodleLayerInfo doodle(ImageStudioActivity studio) {
        BaseLayerInfo focused = studio.getViewModel().getLayerManager().getFocusLayerInfo();
        return focused instanceof DoodleLayerInfo ? (DoodleLayerInfo) focused : null;
    }

    /** A finger on a view where the window shows it: down at the first (x, y), moved through the others, up at the last. */
    private static void finger(View view, float... points) {
        int[] at = new int[2];
        // Points are relative to the view, and adding its window position gives the coordinates
        // dispatched from the root view.
        view.getLocationInWindow(at);
        // All events share one down time, and each is 20 ms per array index later, so successive
        // points come 40 ms apart.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i += 2) {
            // The first pair is the down, the last the up and every pair between a move; a single
            // pair gives only a down, and points must come in x, y pairs.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = at[0] + points[i], y = at[1] + points[i + 1];
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, action, x, y, 0));
        }
        // Runs the main looper's queued work so whatever the touches posted is done before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The store opened by the tab's store icon, on its "All" page (on a later visit from "Hot", by its "All" tag). */
    private static DoodleStoreActivity open(ImageStudioActivity studio, DoodleFragment tab, boolean later) throws Exception {
        tab.getBinding().doodleImage.performClick();
        DoodleStoreActivity store = AppStart.next(studio, DoodleStoreActivity.class);
        AppStart.layOut(store.getWindow().getDecorView());
        AppStart.idleUntil(() -> page(store) != null);
        ViewPager2 pages = DoodleStoreActivity.getBindingOf(store).viewPager;
        // Finds the index of the tag keyed "-8", the page the store ends on; if no tag has that
        // key, get runs past the end and throws.
        List<DoodleCategory> tags = NewDoodleRepository.INSTANCE.getVisibleCategories();
        int all = 0;
        while (!"-8".equals(tags.get(all).keys())) all++;
        if (later) {
            assertEquals("-6", tags.get(pages.getCurrentItem()).keys());
            assertEquals(2, page(store).getAdapter().getItemCount()); // the pro-store row and the hot pen
            RecyclerView strip = DoodleStoreActivity.getBindingOf(store).recyclerView;
            // The strip is scrolled and laid out so the target tag has a holder to click.
            strip.scrollToPosition(all); // the tag strip swiped to it
            AppStart.layOut(strip);
            strip.findViewHolderForAdapterPosition(all).itemView.performClick();
        }
        int shown = all;
        AppStart.idleUntil(() -> pages.getCurrentItem() == shown && page(store) != null);
        AppStart.layOut(store.getWindow().getDecorView());
        return store;
    }

    /** The row of the pen of that id in the list. */
    private static View pen(RecyclerView list, String id) {
        // Searches only the rows that currently have views, matching the pen id stored as the
        // image's tag, so a row scrolled out of view is reported as not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View image = list.getChildAt(i).findViewById(R.id.group_image);
            if (image != null && id.equals(image.getTag())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(id + " not listed");
    }

    private static String button(View pen) {
        return ((XDownloadButton) pen.findViewById(R.id.xdb)).getTvDownloadNext().getText().toString();
    }

    /** The store, done with its pick, hands it back to the editor. */
    private static void back(ImageStudioActivity studio, DoodleStoreActivity store) {
        AppStart.idleUntil(store::isFinishing);
        // The store's result is delivered by hand: receiveResult pairs the intent the editor
        // started for a result with the store's result code and data, and calls the editor's
        // result handling.
        shadowOf(studio).receiveResult(shadowOf(studio).getNextStartedActivityForResult().intent, shadowOf(store).getResultCode(),
                shadowOf(store).getResultIntent());
    }

    /** The pen list of the page the store shows. */
    private static RecyclerView page(DoodleStoreActivity store) {
        ViewPager2 pages = DoodleStoreActivity.getBindingOf(store).viewPager;
        // ViewPager2's fragment adapter tags each page fragment "f" followed by its item id,
        // looked up here with the current position; the result is null until that fragment exists
        // and has a view.
        Fragment page = store.getSupportFragmentManager().findFragmentByTag("f" + pages.getCurrentItem());
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv);
    }

    private static boolean drawsWith(DoodleMaterialViewModel pens, String id) {
        // No selection yet counts as not drawing with the pen.
        DoodleSelection selection = pens.getSelectionLive().getValue();
        return selection != null && id.equals(selection.getDoodle().getId());
    }
}
