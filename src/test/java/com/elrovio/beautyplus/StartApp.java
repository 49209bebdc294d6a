package com.elrovio.beautyplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.onboarding.BoardingViewModel;
import com.elrovio.beautyplus.onboarding.NewOnBoardingActivity;
import com.elrovio.beautyplus.start.StartUpAdvertActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start in its host, Robolectric (README: {@code mvn -B test -Dtest=StartApp}; its name is no test's,
 * so {@code mvn test} leaves it out): the application with the manifest's providers (AppTestRunner), the launcher,
 * then the app going on as on a first launch: the onboarding's pages, then home. Each page's screen is drawn as on a
 * phone's screen, 1080x1920 at 480 dpi, and written to target/screens/start-N-PAGE.png, its path printed.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    /**
     * This counts the screens shot so far, so N in the file name starts at 1 and follows the order
     * of the pages.
     */
    private int shots;

    @Test
    public void start() throws IOException, InterruptedException {
        StartUpAdvertActivity launcher = Robolectric.buildActivity(StartUpAdvertActivity.class).setup().get();
        shoot(launcher);
        NewOnBoardingActivity onboarding = (NewOnBoardingActivity) AppStart.next(AppStart.skip(launcher));
        // its pages show once the country is located; the user goes on through them, and after the last one its
        // close button leads home
        BoardingViewModel pages = new ViewModelProvider(onboarding).get(BoardingViewModel.class);
        AppStart.idleUntil(() -> pages.getCurrentPage() != null);
        View close = onboarding.findViewById(R.id.ivClose);
        // The loop ends when the close button shows. The cap of 10 taps ends the run if it never
        // shows. Each page is shot before it is tapped away.
        for (int taps = 0; close.getVisibility() != View.VISIBLE && taps < 10; taps++) {
            shoot(onboarding);
            Thread.sleep(600); // a user's taps are apart (the page takes one tap in 500 ms)
            onboarding.findViewById(R.id.flNext).performClick();
            // Two seconds of looper time let the next page's video start and its views settle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        shoot(onboarding);
        close.performClick();
        Activity home = AppStart.next(onboarding);
        RecyclerView entries = home.findViewById(R.id.rv_content);
        // Home's entries load in the background, so they are waited for before the shot.
        AppStart.idleUntil(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() > 0);
        shoot(home);
    }

    /** The page's window drawn on a 1080x1920 screen, written as a PNG whose path is printed. */
    private void shoot(Activity page) throws IOException {
        View window = page.getWindow().getDecorView();
        AppStart.layOut(window);
        // The qualifiers' 360x640 dp at xxhdpi (3x) gives 1080x1920 px, the size layOut uses.
        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // shots is incremented before use, so the first file is start-1-StartUpAdvertActivity.png.
        File png = new File("target/screens", "start-" + ++shots + "-" + page.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless; the quality argument does not change the output.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getPath());
    }
}
