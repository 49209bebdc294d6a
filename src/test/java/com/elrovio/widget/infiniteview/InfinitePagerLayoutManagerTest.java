package com.elrovio.widget.infiniteview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppTestRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A paged banner with more pages than it shows scrolls without taking its centred page off the screen and putting it back each frame. */
@RunWith(AppTestRunner.class)
public class InfinitePagerLayoutManagerTest {

    @Test
    public void scrollingTheBannerLeavesItsCentredPageInPlace() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView banner = new RecyclerView(page);
        banner.setLayoutManager(new InfinitePagerLayoutManager());
        banner.setAdapter(new Pages(10)); // ten pages of 800 px, three of them shown in a 1080 px banner
        page.setContentView(banner, new ViewGroup.LayoutParams(1080, 600));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, banner.getChildCount());

        int[] removed = {0};
        banner.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                removed[0]++;
            }
        });
        for (int i = 0; i < 3; i++) {
            banner.scrollBy(20, 0); // a finger's drag, a frame at a time; no page leaves or enters
        }
        assertEquals(0, removed[0]);
    }

    private static final class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        Pages(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(800, 600));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
