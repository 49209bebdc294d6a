/*
 * These helpers drive the app's pages under Robolectric the way a user moves through them. Each
 * step runs the main looper so that posted work is done, clicks or touches a view, and then builds
 * the page that the click started from the intent Robolectric recorded for it. The helpers chain
 * together: toHome uses launchAndSkip and next, and invitePage and toEditor both start from
 * toHome. The list helpers lay a list out before they look up a row, because a RecyclerView has no
 * children until it is laid out. Calls share the main looper, the application's and each page's
 * queue of started intents, and the AppSettings flag set before launch.
 */
package com.elrovio.beautyplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.miniapp.MiniAppItem;
import com.elrovio.beautyplus.start.StartUpAdvertActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.album.AlbumPicture;
import com.elrovio.mypage.album.BpAlbumActivity;
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.studio.sub.SubTabEnum;
import com.elrovio.widget.UserProtocolDialog;
import com.elrovio.widget.recycler.BaseViewHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurfaceView;

import app.settings.AppSettings;

/** The program's start for the job tests: the launcher, and the pages that follow it as each one starts the next. */
public final class AppStart {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private AppStart() {
    }

    /** The launcher page, built and left by its skip button while it shows (with no ad to show it has gone on by itself). */
    public static StartUpAdvertActivity launchAndSkip() {
        // setup() takes the launcher through create, start and resume, so it is showing before
        // skip runs its looper.
        return skip(Robolectric.buildActivity(StartUpAdvertActivity.class).setup().get());
    }

    /** Leaves the launcher page by its skip button while it shows. */
    public static StartUpAdvertActivity skip(StartUpAdvertActivity launcher) {
        // Idling first lets the launcher run its posted work. If that work has already finished
        // the page, the skip button is not clicked.
        shadowOf(Looper.getMainLooper()).idle();
        if (!launcher.isFinishing()) {
            launcher.findViewById(R.id.rl_start_ad_skip_in_top).performClick();
        }
        return launcher;
    }

    /** A returning user's start (the onboarding was seen on an earlier run): the launcher, then the home page. */
    public static NewHomeActivity toHome() {
        // This must be set before the launcher starts. Without it the launcher goes to the
        // onboarding (as the onboarding test relies on), and the cast to NewHomeActivity fails.
        AppSettings.setShowOnBoardingNew(false);
        return (NewHomeActivity) next(launchAndSkip());
    }

    /** The invite page, the web page that settings' referral entry opens from home. */
    public static Activity invitePage() {
        NewHomeActivity home = toHome();
        home.findViewById(R.id.ivSetting).performClick();
        // next takes the intent that the settings click started and builds the settings page from
        // it.
        Activity settings = next(home);
        settings.findViewById(R.id.tv_referral).performClick();
        Activity page = next(settings);
        if (page instanceof NewHomeActivity) { // the launcher's second start of home, single top: on a device the same page
            // getNextStartedActivity removes each intent it returns, so this second call takes the
            // page started after home.
            page = next(settings);
        }
        return page;
    }

    /** Accepts the terms that home shows a new user: the dialog's Accept button, after the message that names it. */
    public static Dialog acceptTerms() {
        // getLatestDialog gives the dialog shown most recently; the assertion makes sure it is the
        // terms dialog and that it is still up.
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms instanceof UserProtocolDialog && terms.isShowing());
        ArrayList<View> accept = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects, in tree order, every view whose text contains "Accept",
        // so the message is matched as well as the button.
        terms.getWindow().getDecorView().findViewsWithText(accept, "Accept", View.FIND_VIEWS_WITH_TEXT);
        // The button comes after the message in the tree, so the last match is the one clicked.
        // The idle then runs the work the click posts.
        accept.get(accept.size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return terms;
    }

    /** Runs the main looper, its clock going with the real one, until {@code done} holds (the app's background work posts back to it), at most 60 s (a CI machine short of CPU runs several times slower). */
    public static void idleUntil(Callable<Boolean> done) {
        try {
            // The check runs before each pass. Each pass sleeps 20 ms of real time and advances
            // the looper 20 ms, so both clocks move together, giving about 3000 passes at most
            // within the 60 000 ms.
            for (long end = System.currentTimeMillis() + 60_000; !done.call(); Thread.sleep(20)) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                // idleFor moves the looper's clock forward 20 ms and runs every message that falls
                // due in that time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        } catch (Exception e) {
            // AssertionError is an Error, not an Exception, so the timeout above passes this catch
            // unchanged. Only exceptions from done or from the sleep are wrapped.
            throw new AssertionError(e);
        }
    }

    /** Measures and lays out a view on a 1080x1920 screen, as the window does on a device (Robolectric's window is smaller). */
    public static void layOut(View view) {
        // EXACTLY specs force the view to 1080x1920 whatever its layout params ask for; layout
        // then places its children inside that box.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The page that {@code from} started last, built with the intent it was started with. */
    public static Activity next(Activity from) {
        // Idling lets the click's posted work start the page before the started-intent queue is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no page");
        }
        Activity activity;
        try {
            // The page's class is loaded from the intent's component name, and the page is built
            // with that same intent, so it gets the extras it was started with.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // This idle runs what the new page posted during setup, so callers see it settled.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The mini apps page's entry of the given name, as the page lists it. */
    public static View miniAppEntry(Activity miniApps, String name) {
        RecyclerView list = miniApps.findViewById(R.id.rv_feature);
        // The adapter may be filled by background work, so the wait lasts until it has items;
        // layOut then creates the rows as children.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        // Only rows laid out on the 1920-pixel screen are children, so an entry further down is
        // not found and null is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            MiniAppItem item = (MiniAppItem) ((BaseViewHolder<?>) list.getChildViewHolder(list.getChildAt(i))).getData();
            if (name.equals(item.getName())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first view of [cls] in [view]'s tree. */
    public static <T extends View> T find(View view, Class<T> cls) {
        // The search is depth-first with the view itself checked first. A view that is not a
        // ViewGroup stops the loop at once.
        if (cls.isInstance(view)) return cls.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A picture of the user's own opened in the photo editor, as a new user does it: home's album entry, the picture
     * picked (AlbumPicture's), the editor with it loaded and its first tab's panel open.
     */
    public static ImageStudioActivity toEditor() throws Exception {
        // The permissions, mounted storage and free-space stats are set before the album page
        // reads storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19); // 2 GB free
        AlbumPicture.put();
        NewHomeActivity home = toHome();
        // The loop's condition removes every intent home has started so far, so next(home, ...)
        // below sees only the album page that the click starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        home.findViewById(R.id.go_album_container).performClick();
        BpAlbumActivity album = next(home, BpAlbumActivity.class);
        RecyclerView list = album.findViewById(R.id.rv_album);
        idleUntil(() -> list.getAdapter().getItemCount() == 2); // the picture under its date
        // Row 0 is the date header, so the picture is row 1.
        tap(list, 1);
        ImageStudioActivity studio = next(album, ImageStudioActivity.class);
        // The editor's drawing view gets its surface callbacks here, as a device's window would
        // give them; the wait below includes the GL layer being ready.
        giveSurface((SurfaceView) studio.getBinding().canvasContainer.getGlLayer().getLayerView());
        // The first tab's panel is looked up by the name of the first SubTabEnum value, which is
        // the tag it is added under.
        idleUntil(() -> studio.getViewModel().isGlReady()
                && studio.getSupportFragmentManager().findFragmentByTag(SubTabEnum.values()[0].name()) != null);
        return studio;
    }

    /** The tab's panel, opened by its tab in the bottom bar once it has slid in. */
    public static Fragment panel(ImageStudioActivity studio, SubTabEnum tab) {
        // This relies on the tab bar's children following SubTabEnum's order, so that the ordinal
        // picks the tab's view.
        studio.getBinding().tabLayout.getChildAt(tab.ordinal()).performClick();
        idleUntil(() -> {
            Fragment panel = studio.getSupportFragmentManager().findFragmentByTag(tab.name());
            // Alpha 1 and translationY 0 mark the end of the panel's slide-in; a panel returned
            // earlier could still be moving.
            return panel != null && panel.getView().getAlpha() == 1f && panel.getView().getTranslationY() == 0f;
        });
        // The window is laid out again so the new panel's views have sizes and positions before a
        // test touches them.
        layOut(studio.getWindow().getDecorView());
        return studio.getSupportFragmentManager().findFragmentByTag(tab.name());
    }

    /** The window gives a drawing view its surface (1080x1500), as on a device: its holder's callbacks hear of it. */
    public static void giveSurface(SurfaceView view) {
        // The holder hands out a new Surface over a new SurfaceTexture on every getSurface call.
        ShadowSurfaceView.FakeSurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return new Surface(new SurfaceTexture(1));
            }
        };
        // Every callback registered on the view's holder hears surfaceCreated and then
        // surfaceChanged, in the order a device calls them.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1500);
        }
    }

    /** Taps the item at [position] of a list, laid out as on the screen. */
    public static void tap(RecyclerView list, int position) {
        // Scrolling and then laying out binds a holder at the position; without the layout,
        // findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger's tap on the middle of a view where its window shows it: the window's views are handed the touch from the
     * top, so a view that covers it (a mask) takes the tap instead.
     */
    public static void touch(View view) {
        int[] at = new int[2];
        // getLocationInWindow gives the view's top-left corner in window pixels. For example, a
        // view at (100, 200) that is 300x100 is touched at (250, 250).
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The events go to the root view, so the window's normal hit-testing decides which view
        // takes the touch.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event shares the down event's downTime and comes 50 ms later, which makes it a
        // short tap rather than a long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page that [from] starts, once the tasks its click runs in the background are done. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) throws InterruptedException {
        Intent intent = null;
        // Polls up to 100 times with 50 ms sleeps, about 5 s in all, because the click's
        // background tasks start the page from another thread.
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) Thread.sleep(50);
        }
        assertNotNull(intent);
        // The started page must be the expected class before it is built with the intent.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
