package com.elrovio.beautyplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.concurrent.Callable;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.miniapp.MiniAppItem;
import com.elrovio.beautyplus.start.StartUpAdvertActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.album.AlbumPicture;
import com.elrovio.mypage.album.BpAlbumActivity;
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.studio.sub.SubTabEnum;
import com.elrovio.widget.recycler.BaseViewHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import app.settings.AppSettings;

/** The program's start for the job tests: the launcher, and the pages that follow it as each one starts the next. */
public final class AppStart {

    private AppStart() {
    }

    /** The launcher page, built and left by its skip button while it shows (with no ad to show it has gone on by itself). */
    public static StartUpAdvertActivity launchAndSkip() {
        return skip(Robolectric.buildActivity(StartUpAdvertActivity.class).setup().get());
    }

    /** Leaves the launcher page by its skip button while it shows. */
    public static StartUpAdvertActivity skip(StartUpAdvertActivity launcher) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!launcher.isFinishing()) {
            launcher.findViewById(R.id.rl_start_ad_skip_in_top).performClick();
        }
        return launcher;
    }

    /** A returning user's start (the onboarding was seen on an earlier run): the launcher, then the home page. */
    public static NewHomeActivity toHome() {
        AppSettings.setShowOnBoardingNew(false);
        return (NewHomeActivity) next(launchAndSkip());
    }

    /** Runs the main looper, its clock going with the real one, until {@code done} holds (the app's background work posts back to it), at most 10 s. */
    public static void idleUntil(Callable<Boolean> done) {
        try {
            for (long end = System.currentTimeMillis() + 10_000; !done.call(); Thread.sleep(20)) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Measures and lays out a view on a 1080x1920 screen, as the window does on a device (Robolectric's window is smaller). */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The page that {@code from} started last, built with the intent it was started with. */
    public static Activity next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no page");
        }
        Activity activity;
        try {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The mini apps page's entry of the given name, as the page lists it. */
    public static View miniAppEntry(Activity miniApps, String name) {
        RecyclerView list = miniApps.findViewById(R.id.rv_feature);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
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
        if (cls.isInstance(view)) return cls.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    /** The photo editor as home's edit entry opens it with the album's picture (AlbumPicture), its first tab open. */
    public static ImageStudioActivity toStudio() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        AlbumPicture.put();
        NewHomeActivity home = toHome();
        while (shadowOf(home).getNextStartedActivity() != null) { }
        home.findViewById(R.id.go_album_container).performClick();
        Activity album = next(home, BpAlbumActivity.class);
        RecyclerView pictures = album.findViewById(R.id.rv_album);
        idleUntil(() -> pictures.getAdapter().getItemCount() == 2);
        layOut(pictures);
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImageStudioActivity studio = next(album, ImageStudioActivity.class);
        idleUntil(() -> studio.getViewModel().isValid()
                && studio.getSupportFragmentManager().findFragmentByTag(SubTabEnum.Beauty.name()) != null);
        return studio;
    }

    /** The page that [from] starts, once the tasks its click runs in the background are done. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) Thread.sleep(50);
        }
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
