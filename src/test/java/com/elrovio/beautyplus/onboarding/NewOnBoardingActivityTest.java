package com.elrovio.beautyplus.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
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

import java.time.Duration;

import app.settings.AppSettings;

/** The first launch: the launcher, the onboarding pages the user taps through, then the home page with its entries. */
@RunWith(AppTestRunner.class)
public class NewOnBoardingActivityTest {

    @Test
    public void theFirstLaunchGoesThroughTheOnboardingToTheHomePage() {
        NewOnBoardingActivity onboarding = (NewOnBoardingActivity) AppStart.next(AppStart.launchAndSkip());
        BoardingViewModel pages = new ViewModelProvider(onboarding).get(BoardingViewModel.class);
        AppStart.idleUntil(() -> pages.getCurrentPage() != null);
        OnboardingPage first = pages.getCurrentPage();
        assertEquals(first.getTitle(), ((TextView) onboarding.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(first.getContent(), ((TextView) onboarding.findViewById(R.id.tv_content)).getText().toString());

        // "continue" through the pages (a tap while a page's video starts is not counted); after the last one
        // the page offers the subscription, with a close button
        View close = onboarding.findViewById(R.id.ivClose);
        for (int taps = 0; close.getVisibility() != View.VISIBLE && taps < 10; taps++) {
            onboarding.findViewById(R.id.flNext).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            if (taps == 0) {
                assertNotSame(first, pages.getCurrentPage());
            }
        }
        assertEquals(View.GONE, onboarding.findViewById(R.id.tvNext).getVisibility());
        close.performClick();

        NewHomeActivity home = (NewHomeActivity) AppStart.next(onboarding);
        assertFalse(AppSettings.shouldShowOnBoarding());
        RecyclerView entries = home.findViewById(R.id.rv_content);
        AppStart.idleUntil(() -> entries.getAdapter().getItemCount() > 0);
        assertEquals(3, entries.getAdapter().getItemCount());
    }
}
