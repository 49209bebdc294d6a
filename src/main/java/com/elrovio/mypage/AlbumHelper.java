package com.elrovio.mypage;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.album.provider.BucketInfo;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.mypage.album.BpAlbumViewModel;

import java.util.List;

import kotlin.Pair;

/**
 * The album's big-photo preview: a full-screen pager over the images of the selected bucket,
 * opened at the tapped image. BigPhotoTransitionHelper adds, shows and hides it and drives the
 * open/close animation through {@link #setAnimationProgress}; while that runs the pager stays
 * hidden and only the background fades. Page tags are the image positions, the same tags the
 * album grid gives its cells, so {@link #getCurrentPhotoTag()} finds the cell to fly back to.
 *
 * Modes: {@link #MODE_BROWSE} plain preview, {@link #MODE_CROP} the preview was opened to pick the
 * image for cropping, {@link #MODE_AMPLIFY} the enlarge button was used while cropping is on.
 */
public class AlbumHelper extends Fragment {

    public static final int MODE_BROWSE = 0;
    public static final int MODE_CROP = 1;
    public static final int MODE_AMPLIFY = 2;

    /**
     * Stored only; nothing in this class acts on it.
     */
    private int mode = MODE_BROWSE;
    /**
     * This is used while the pager does not exist; once it does, the pager's current item wins.
     */
    private int selectedPosition;
    /**
     * Starts at 1, so a preview shown without any animation is fully opaque and its pager visible.
     */
    private float animationProgress = 1f;
    @Nullable
    private FrameLayout rootView;
    @Nullable
    private BigPhotoViewPager photoPager;
    @Nullable
    private ImageView closeView;
    @Nullable
    private List<CAImageInfo> images;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getSelectedPosition() {
        return photoPager != null ? photoPager.getCurrentItem() : selectedPosition;
    }

    /** The image to open at; applied at once when the pager already exists. */
    public void setSelectedPosition(int position) {
        // Negative positions clamp to 0. When the pager has too few pages, onBucketData applies
        // the position once the data arrives.
        this.selectedPosition = Math.max(position, 0);
        if (photoPager != null && photoPager.getCount() > selectedPosition) {
            // false: no scroll animation, because the open transition covers the jump.
            photoPager.setCurrentItem(selectedPosition, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        // Clickable so touches on the preview do not fall through to the grid beneath it.
        root.setClickable(true);

        BigPhotoViewPager pager = new BigPhotoViewPager(requireActivity());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // 48dp in pixels, e.g. 144 px at density 3.
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        ImageView close = new ImageView(inflater.getContext());
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setScaleType(ImageView.ScaleType.CENTER);
        close.setOnClickListener(new PageClickListener(this));
        root.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START));

        rootView = root;
        photoPager = pager;
        closeView = close;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so it sees the same bucket the album grid selected.
        BpAlbumViewModel viewModel = new ViewModelProvider(requireActivity()).get(BpAlbumViewModel.class);
        viewModel.getSelectedBucketData().observe(getViewLifecycleOwner(), this::onBucketData);
        // Applies a progress set before the view existed, which setAnimationProgress could not
        // apply then.
        applyAnimationProgress();
    }

    private void onBucketData(@Nullable Pair<BucketInfo, List<CAImageInfo>> data) {
        // A null pair clears the pager's data.
        images = data == null ? null : data.getSecond();
        if (photoPager == null) {
            return;
        }
        photoPager.setData(images);
        // An out-of-range position leaves the pager on whatever page it shows.
        if (images != null && selectedPosition < images.size()) {
            photoPager.setCurrentItem(selectedPosition, false);
        }
    }

    @Override
    public void onDestroyView() {
        // Dropped with the view, so the getters here return null until the view is created again.
        rootView = null;
        photoPager = null;
        closeView = null;
        super.onDestroyView();
    }

    /** Click handler of the preview's buttons; the close button goes back to the grid. */
    public void handleClick(@Nullable View view) {
        if (view != null && view == closeView && getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /** The tag of the image on screen (its position in the bucket), or null before the pager exists. */
    @Nullable
    public Object getCurrentPhotoTag() {
        // Boxed as an Integer, the same type the pages are looked up by in getImageDrawable.
        return photoPager == null ? null : photoPager.getCurrentItem();
    }

    /** The drawable of the image on screen, for the close animation; null when not loaded. */
    @Nullable
    public Drawable getImageDrawable() {
        if (photoPager == null) {
            return null;
        }
        // Null when the current page has not been laid out yet.
        View page = photoPager.findViewWithTag(photoPager.getCurrentItem());
        if (page == null) {
            return null;
        }
        View photo = page.findViewById(com.res.provider.ResID.iv_photo);
        return photo instanceof ImageView ? ((ImageView) photo).getDrawable() : null;
    }

    /**
     * Progress of the open (zoomIn) or close animation, 0 = grid, 1 = preview. The pager is
     * shown only at 1 of an opening; meanwhile the transition image stands in for it.
     */
    public void setAnimationProgress(float fraction, boolean zoomIn) {
        // Clamped to [0, 1]: 1.2 becomes 1, -0.1 becomes 0.
        animationProgress = Math.max(0f, Math.min(fraction, 1f));
        if (!zoomIn && animationProgress >= 1f) {
            // The close animation starts at 1; the pager hides at once so the flying image is seen.
            animationProgress = 0.999f;
        }
        applyAnimationProgress();
    }

    private void applyAnimationProgress() {
        if (rootView == null || photoPager == null) {
            return;
        }
        boolean settled = animationProgress >= 1f;
        // Background alpha follows progress: 0.5 gives alpha 128, 1 gives opaque black.
        rootView.setBackgroundColor(Color.argb(Math.round(255 * animationProgress), 0, 0, 0));
        // INVISIBLE rather than GONE, so the pager keeps its layout and page during the animation.
        photoPager.setVisibility(settled ? View.VISIBLE : View.INVISIBLE);
        if (closeView != null) {
            closeView.setVisibility(settled ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** True while the open or close animation runs. */
    public boolean isBusy() {
        // Exactly 0 or 1 counts as settled; the 0.999 set when a close starts counts as busy.
        return animationProgress > 0f && animationProgress < 1f;
    }

    /**
     * Back while the preview is open: returns true when the preview used it itself (a transition
     * is running, so the back is swallowed), false when the caller should close the preview.
     */
    public boolean closePreview() {
        // Back is consumed only while a transition runs.
        return isBusy();
    }
}
