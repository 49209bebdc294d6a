/*
 * Drives a bottom panel where the user gathers images for a puzzle: addImage and onImageRemoved
 * edit one list that PuzzleSelectAdapter displays, and updateCount keeps the count label and OK
 * button in step with its size. Delete taps in the adapter come back here through
 * OnImageRemovedListener and are passed on to an optional OnPuzzleListener. The OK button leads to
 * startPuzzle, which copies the list into an Intent and opens PuzzleActivity. showPanel and
 * hidePanel either switch visibility at once or slide the panel, and the animated hide also
 * empties the list.
 */
package com.elrovio.mypage.puzzle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.mypage.album.AlbumSetting;
import com.elrovio.puzzle.patchedworld.frame.PuzzleActivity;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.AppTools;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResANIM;
import com.res.provider.ResID;
import com.res.provider.ResSTRING;

import app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PuzzlePanel implements PuzzleSelectAdapter.OnImageRemovedListener {
    public static final String PUZZLE_MODE_KEY = "KEY_PUZZLE_MODE";
    public static final String PUZZLE_DATA_KEY = "KEY_PUZZLE_DATA";
    public static final String PUZZLE_NUM_KEY = "KEY_PUZZLE_NUM";
    private static final int MAX_PUZZLE_COUNT = 9;
    private Animation hideAnimation;
    private TextView okButton;
    private TextView countView;
    private int selectedCount;
    private Animation showAnimation;
    /**
     * The same list object is handed to the adapter, so every change here must be followed by a
     * notify call on the adapter to show up on screen.
     */
    private List<CAImageInfo> images;
    private PuzzleSelectAdapter adapter;
    private View rootView;
    private RecyclerView recyclerView;
    private OnPuzzleListener listener;


    /**
     * The OK button starts disabled, matching the state updateCount sets for an empty list;
     * setupRecyclerView also creates the images list, so it must run before any add or remove
     * call.
     */
    public PuzzlePanel(final Context context, View view) {
        this.rootView = view;
        this.recyclerView = (RecyclerView) view.findViewById(ResID.rv_puzzle);
        this.countView = (TextView) view.findViewById(ResID.tv_count);
        this.okButton = (TextView) view.findViewById(ResID.tv_ok);
        this.okButton.setOnClickListener(v -> onOkClick(context, v));
        this.okButton.setEnabled(false);
        setupRecyclerView(context);
    }

    private void startPuzzle(Context context) {
        ANRTrace.e(23137);
        // Nothing is started for a destroyed screen or an empty selection, which the disabled OK
        // button normally prevents.
        if (AppTools.isActivityDestroyed(context) || this.images == null || this.images.isEmpty()) {
            ANRTrace.a(23137);
            return;
        }
        AnalyticsAgent2.logSimpleEvent("puzzle_start_clk");
        Intent intent = new Intent(context, PuzzleActivity.class);
        // A separate copy goes into the Intent, so later edits to the panel's list do not change
        // what the puzzle screen receives.
        ArrayList arrayList = new ArrayList(this.images);
        // A single selected image is duplicated so the puzzle gets two pieces.
        if (arrayList.size() == 1) {
            try {
                // If cloning fails the exception is dropped and the puzzle gets the single image
                // only.
                arrayList.add((CAImageInfo) ((CAImageInfo) arrayList.get(0)).clone());
            } catch (Exception unused) {
            }
        }
        // Assumes the context is an Activity; the puzzle mode extra is added only when the
        // launching Intent carried an AlbumSetting with a router entity, using that entity's last
        // path segment.
        Intent intent2 = ((Activity) context).getIntent();
        if (intent2.getSerializableExtra("EXTRA_ALBUM_SETTING") instanceof AlbumSetting) {
            AlbumSetting albumSetting = (AlbumSetting) intent2.getSerializableExtra("EXTRA_ALBUM_SETTING");
            if (albumSetting != null && albumSetting.getRouterEntity() != null) {
                intent.putExtra(PUZZLE_MODE_KEY, albumSetting.getRouterEntity().getLastPathSegment());
            }
        }
        intent.putExtra(PUZZLE_DATA_KEY, arrayList);
        // Sent after the duplication, so one selected image gives a count of 2.
        intent.putExtra(PUZZLE_NUM_KEY, arrayList.size());
        context.startActivity(intent);
        ANRTrace.a(23137);
    }

    private void setupRecyclerView(Context context) {
        ANRTrace.e(23141);
        this.images = new ArrayList();
        if (this.recyclerView != null) {
            this.adapter = new PuzzleSelectAdapter(context, this.images);
            this.adapter.setListener(this);
            // Orientation 0 is horizontal, not reversed, so thumbnails run left to right.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
            // Gives 10dp before the first thumbnail and 5dp after each one.
            this.recyclerView.addItemDecoration(new SpaceItemDecoration(DeviceUtils.dpToPxInt(10.0f), DeviceUtils.dpToPxInt(5.0f)));
            this.recyclerView.setAdapter(this.adapter);
        }
        ANRTrace.a(23141);
    }

    private void handleOkClick(Context context, View view) {
        ANRTrace.e(23147);
        startPuzzle(context);
        ANRTrace.a(23147);
    }

    private void updateCount() {
        ANRTrace.e(23143);
        // With three images the label shows "3" and OK is enabled; with none the label is hidden
        // and OK disabled.
        int size = this.images == null ? 0 : this.images.size();
        this.selectedCount = size;
        if (size == 0) {
            this.countView.setVisibility(View.GONE);
            this.okButton.setEnabled(false);
        } else {
            this.countView.setText(String.valueOf(size));
            this.countView.setVisibility(View.VISIBLE);
            this.okButton.setEnabled(true);
        }
        ANRTrace.a(23143);
    }

    @Override
    public void onImageRemoved(CAImageInfo cAImageInfo) {
        ANRTrace.e(23142);
        // The image is removed by equals, then the adapter is refreshed, the outside listener
        // told, and the count redrawn, in that order, so the listener sees the list already
        // without the image.
        if (this.images != null && !this.images.isEmpty()) {
            this.images.remove(cAImageInfo);
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
            if (this.listener != null) {
                this.listener.onImageRemoved(cAImageInfo);
            }
            updateCount();
        }
        ANRTrace.a(23142);
    }

    public void addImage(Context context, CAImageInfo cAImageInfo) {
        ANRTrace.e(23144);
        if (this.images == null) {
            ANRTrace.a(23144);
            return;
        }
        // Nine is the cap: with nine images a tenth add shows the limit message and leaves the
        // list unchanged.
        if (this.images.size() >= 9) {
            if (!AppTools.isActivityDestroyed(context)) {
                ToastUtils.postShortText(context.getString(ResSTRING.puzzle_max));
            }
            ANRTrace.a(23144);
            return;
        }
        this.images.add(cAImageInfo);
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        if (!this.images.isEmpty()) {
            // Scrolls so the image just added, at the end of the list, is in view.
            this.recyclerView.scrollToPosition(this.images.size() - 1);
        }
        updateCount();
        ANRTrace.a(23144);
    }

    public void hidePanel(Context context, boolean z) {
        ANRTrace.e(23140);
        // A non-animated hide only hides the root view and keeps the selection; the animated hide
        // below also clears it.
        if (!z) {
            if (this.rootView != null) {
                this.rootView.setVisibility(View.GONE);
            }
        } else {
            // The animation and its listener are built once and reused on later calls.
            if (this.hideAnimation == null) {
                this.hideAnimation = AnimationUtils.loadAnimation(context, ResANIM.slide_out_to_bottom);
                this.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationRepeat(Animation animation) {
                        ANRTrace.e(32095);
                        ANRTrace.a(32095);
                    }

                    public void onAnimationStart(Animation animation) {
                        ANRTrace.e(32093);
                        ANRTrace.a(32093);
                    }

                    public void onAnimationEnd(Animation animation) {
                        ANRTrace.e(32094);
                        if (PuzzlePanel.this.rootView.getVisibility() == View.VISIBLE) {
                            PuzzlePanel.this.rootView.setVisibility(View.GONE);
                        }
                        // Empties the shared list and hides the count label once the slide-out
                        // ends; the OK button state is not changed here.
                        PuzzlePanel.this.images.clear();
                        PuzzlePanel.this.adapter.notifyDataSetChanged();
                        PuzzlePanel.this.countView.setVisibility(View.GONE);
                        ANRTrace.a(32094);
                    }
                });
            }
            if (this.rootView != null) {
                this.rootView.startAnimation(this.hideAnimation);
            }
        }
        ANRTrace.a(23140);
    }

    public boolean isFull() {
        ANRTrace.e(23145);
        // Uses the same limit of nine as addImage.
        boolean z = this.images.size() >= 9;
        ANRTrace.a(23145);
        return z;
    }

    public void onOkClick(Context context, View view) {
        handleOkClick(context, view);
    }

    public void setListener(OnPuzzleListener onPuzzleListener) {
        ANRTrace.e(23138);
        this.listener = onPuzzleListener;
        ANRTrace.a(23138);
    }

    public void showPanel(Context context, boolean z) {
        ANRTrace.e(23139);
        if (!z) {
            // This branch uses rootView without a null check, unlike the animated branch.
            this.rootView.setVisibility(View.VISIBLE);
        } else {
            // Built once and reused; the view is made visible before the animation starts so the
            // slide is drawn, and onAnimationStart repeats that check.
            if (this.showAnimation == null) {
                this.showAnimation = AnimationUtils.loadAnimation(context, ResANIM.slide_in_from_bottom);
                this.showAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationRepeat(Animation animation) {
                        ANRTrace.e(42271);
                        ANRTrace.a(42271);
                    }

                    public void onAnimationStart(Animation animation) {
                        ANRTrace.e(42269);
                        if (PuzzlePanel.this.rootView.getVisibility() != View.VISIBLE) {
                            PuzzlePanel.this.rootView.setVisibility(View.VISIBLE);
                            ANRTrace.a(42269);
                            return;
                        }
                        ANRTrace.a(42269);
                    }

                    public void onAnimationEnd(Animation animation) {
                        ANRTrace.e(42270);
                        ANRTrace.a(42270);
                    }
                });
            }
            if (this.rootView != null) {
                this.rootView.setVisibility(View.VISIBLE);
                this.rootView.startAnimation(this.showAnimation);
            }
        }
        ANRTrace.a(23139);
    }

    /**
     * With exactly one image the new one is inserted at the index instead of replacing: for [A],
     * index 1 gives [A, B] and index 0 gives [B, A]. With two or more, an in-range index replaces
     * that slot and any other index is ignored.
     */
    public void setImageAt(int i2, CAImageInfo cAImageInfo) {
        ANRTrace.e(23146);
        if (this.images == null || this.images.isEmpty()) {
            ANRTrace.a(23146);
            return;
        }
        // The count label is not refreshed here even when the list grows.
        if (this.images.size() == 1) {
            this.images.add(i2, cAImageInfo);
            this.adapter.notifyDataSetChanged();
        } else if (i2 >= 0 && i2 < this.images.size()) {
            this.images.set(i2, cAImageInfo);
            this.adapter.notifyDataSetChanged();
        }
        ANRTrace.a(23146);
    }

    public interface OnPuzzleListener {
        void onImageRemoved(CAImageInfo cAImageInfo);
    }

    /**
     * For three items with values 10dp and 5dp: item 0 gets 10dp on its left and 5dp on its right,
     * items 1 and 2 get 5dp on the right only.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int leftSpacing;
        private int spacing;

        public SpaceItemDecoration(int i2, int i3) {
            this.leftSpacing = i2;
            this.spacing = i3;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            ANRTrace.e(24918);
            if (recyclerView.getChildLayoutPosition(view) == 0) {
                rect.left = this.leftSpacing;
            }
            rect.right = this.spacing;
            ANRTrace.a(24918);
        }
    }
}
