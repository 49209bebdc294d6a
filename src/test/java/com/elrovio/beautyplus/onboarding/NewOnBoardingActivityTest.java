/*
 * A first launch, with the onboarding flag left unset, must lead from the launcher to the
 * onboarding. The test taps "continue" until the subscription's close button appears, checking
 * each new page's title, text and icon glyph against the view model's current page, and that the
 * glyph is drawn wholly within its view. Closing the page must then reach home with the onboarding
 * recorded as seen and home's list filled.
 */
package com.elrovio.beautyplus.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.onboarding.model.OnboardingPage;
import com.elrovio.home.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.settings.AppSettings;

/** The first launch: the launcher, the onboarding pages the user taps through, then the home page with its entries. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the icon's glyph measured as on a device
public class NewOnBoardingActivityTest {

    @Test
    public void theFirstLaunchGoesThroughTheOnboardingToTheHomePage() throws InterruptedException {
        // Nothing set the onboarding flag, so the launcher goes to the onboarding page; the cast
        // fails if it goes elsewhere.
        NewOnBoardingActivity onboarding = (NewOnBoardingActivity) AppStart.next(AppStart.launchAndSkip());
        // A ViewModelProvider over the activity returns the instance stored in that activity, the
        // same one its pages read.
        BoardingViewModel pages = new ViewModelProvider(onboarding).get(BoardingViewModel.class);
        AppStart.idleUntil(() -> pages.getCurrentPage() != null);
        OnboardingPage first = pages.getCurrentPage();
        assertEquals(first.getTitle(), ((TextView) onboarding.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(first.getContent(), ((TextView) onboarding.findViewById(R.id.tv_content)).getText().toString());

        // "continue" through the pages (a tap while a page's video starts is not counted): pages 2 and 3 each show
        // their own title, text and icon once their video starts; after the last one the page offers the
        // subscription, with a close button
        View close = onboarding.findViewById(R.id.ivClose);
        ViewGroup icon = onboarding.findViewById(R.id.ifv_icon);
        // Before any tap, the first page's glyph is the icon view's first child.
        assertShownWhole(onboarding, (TextView) icon.getChildAt(0));
        int turned = 0;
        // The loop stops once the close button shows, with 10 taps as its upper bound.
        for (int taps = 0; close.getVisibility() != View.VISIBLE && taps < 10; taps++) {
            OnboardingPage shown = pages.getCurrentPage();
            Thread.sleep(600); // a user's taps are apart (the page takes one tap in 500 ms)
            onboarding.findViewById(R.id.flNext).performClick();
            OnboardingPage page = pages.getCurrentPage();
            // The pages are compared by reference: a tap the page ignored leaves the same object
            // current, so it is not counted.
            if (page != null && page != shown) {
                turned++;
                AppStart.idleUntil(() -> page.getTitle().equals(
                        ((TextView) onboarding.findViewById(R.id.tvTitle)).getText().toString()));
                assertEquals(page.getContent(), ((TextView) onboarding.findViewById(R.id.tv_content)).getText().toString());
                // The new page's glyph is taken as the icon view's last child.
                TextView glyph = (TextView) icon.getChildAt(icon.getChildCount() - 1);
                assertEquals(onboarding.getString(page.getNodes().get(0).getIconFontRes()), glyph.getText().toString());
                assertShownWhole(onboarding, glyph);
            }
            // Two seconds of looper time let the page's video start and its transitions finish
            // before the next tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // Two turns means the first page went to page 2 and then to page 3 before the subscription
        // appeared.
        assertEquals(2, turned);
        assertEquals(View.GONE, onboarding.findViewById(R.id.tvNext).getVisibility());
        close.performClick();

        NewHomeActivity home = (NewHomeActivity) AppStart.next(onboarding);
        // Closing the onboarding must have cleared the flag, so a later launch goes straight to
        // home.
        assertFalse(AppSettings.shouldShowOnBoarding());
        RecyclerView entries = home.findViewById(R.id.rv_content);
        AppStart.idleUntil(() -> entries.getAdapter().getItemCount() > 0);
        assertEquals(4, entries.getAdapter().getItemCount()); // the top ad banner, the bundled content and the subscription entry
    }

    /** The icon's glyph, its ink as the page lays it out, lies within the icon's view, which cuts off what does not. */
    private static void assertShownWhole(NewOnBoardingActivity onboarding, TextView glyph) {
        // Layout comes first, so the glyph's width, height and baseline are real values.
        AppStart.layOut(onboarding.getWindow().getDecorView());
        String text = glyph.getText().toString();
        Rect ink = new Rect();
        glyph.getPaint().getTextBounds(text, 0, text.length(), ink);
        // getTextBounds measures from the drawing origin on the baseline, so the bounds are
        // shifted by the left padding and the baseline. For example, a top of -40 with a baseline
        // at 60 becomes 20 in the view.
        ink.offset(glyph.getTotalPaddingLeft(), glyph.getBaseline());
        assertTrue(text + " at " + ink, new Rect(0, 0, glyph.getWidth(), glyph.getHeight()).contains(ink));
    }
}
