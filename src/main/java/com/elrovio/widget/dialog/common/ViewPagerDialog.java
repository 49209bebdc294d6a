/*
 * Shows a swipeable series of images with a title above each, a row of dot indicators and a close
 * button, set up through a Builder. build() only hands the Builder to a new dialog. setupContent
 * later reads it to create one ImageView, one dot and one title TextView per title, and gives the
 * images to a ViewPagerAdapter. While the pager scrolls, onPageScrolled cross-fades the stacked
 * titles and onPageSelected moves the selected dot.
 */
package com.elrovio.widget.dialog.common;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elrovio.beautyplus.databinding.DialogCommonViewpagerBinding;
import com.elrovio.util.ResourceUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.provider.ResCOLOR;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTYLE;

import framework.dialog.BaseDialog;
import framework.kit.core.adapter.ViewPagerAdapter;
import app.toast.ShapeDrawables;
import app.toast.StateDrawables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewPagerDialog extends BaseDialog<DialogCommonViewpagerBinding> implements ViewPager.OnPageChangeListener {
    /**
     * Set once by Builder.build(). setupContent dismisses the dialog when it is null.
     */
    private Builder builder;
    /**
     * Title TextViews in page order, filled by setupContent. onPageScrolled indexes this list by
     * page position.
     */
    private List<TextView> indicators = new ArrayList<>();


    public static class Builder {
        private List<String> titles;
        private List<Integer> images;
        private List<String> descriptions;
        private boolean showDots;
        private boolean dismissOnClick;


        public List<String> getTitles() {
            return titles;
        }

        public Builder setTitles(List<String> titles) {
            this.titles = titles;
            return this;
        }

        /**
         * Arrays.asList gives a fixed-size list backed by the given array.
         */
        public Builder setTitlesArray(String... titles) {
            this.titles = Arrays.asList(titles);
            return this;
        }

        public List<Integer> getImages() {
            return images;
        }

        public Builder setImages(List<Integer> images) {
            this.images = images;
            return this;
        }

        public Builder setImagesArray(Integer... images) {
            this.images = Arrays.asList(images);
            return this;
        }

        public List<String> getDescriptions() {
            return descriptions;
        }

        public Builder setDescriptions(List<String> descriptions) {
            this.descriptions = descriptions;
            return this;
        }

        public Builder setDescriptionsArray(String... descriptions) {
            this.descriptions = Arrays.asList(descriptions);
            return this;
        }

        public boolean isShowDots() {
            return showDots;
        }

        public Builder setShowDots(boolean showDots) {
            this.showDots = showDots;
            return this;
        }

        public boolean isDismissOnClick() {
            return dismissOnClick;
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public ViewPagerDialog build() {
            ViewPagerDialog dialog = new ViewPagerDialog();
            dialog.setBuilder(this);
            return dialog;
        }
    }

    public void onConfirmClicked(View view) {
        onConfirmClick(view);
    }

    /**
     * Clicking the pager area closes the dialog only when showDots is true; otherwise the click
     * does nothing.
     */
    private void onConfirmClick(View view) {
        if (builder.isShowDots()) {
            dismiss();
        }
    }

    public void onCloseClicked(View view) {
        onCloseClick(view);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void setBuilder(Builder builder) {
        this.builder = builder;
    }

    @Override
    protected int getAnimationStyle() {
        return ResSTYLE.center_zoom_in_animation;
    }

    @Override
    protected int getLayoutResId() {
        return ResLAYOUT.dialog_common_viewpager;
    }

    @Override
    protected void setupContent() {
        if (builder == null) {
            dismiss();
            return;
        }
        binding.viewPager.addOnPageChangeListener(this);
        List<View> views = new ArrayList<>();
        // A null titles list throws here. With zero or one title the indicator row is hidden, and
        // with zero titles the pager adapter gets an empty view list.
        if (builder.titles.size() <= 1) {
            binding.indicatorLayout.setVisibility(View.GONE);
        }
            for (int i = 0; i < builder.titles.size(); i++) {
                //创建ViewPager视图
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // Index i must exist in images, so images needs at least as many entries as
                // titles.
                imageView.setImageResource(builder.images.get(i));
                views.add(imageView);

                View dotView = new View(getContext());
                // Two drawables with 3dp rounded corners, one black and one grey, are combined
                // into a selected-state background. The dot's selected flag chooses between them.
                GradientDrawable normal = ShapeDrawables.INSTANCE.createCornerShape(getResources().getColor(ResCOLOR.black)
                        , DeviceUtils.dpToPxInt(3));
                GradientDrawable grey = ShapeDrawables.INSTANCE.createCornerShape(getResources().getColor(ResCOLOR.color_b2b2b2)
                        , DeviceUtils.dpToPxInt(3));
                dotView.setBackground(StateDrawables.createSelectedDrawable(grey,normal));
                LinearLayout.LayoutParams dotLayoutParams = new LinearLayout.LayoutParams(
                        DeviceUtils.dpToPxInt(6),
                        DeviceUtils.dpToPxInt(6));
                // Each dot after the first gets a 9dp left margin, which spaces out the 6dp dots.
                if (i != 0) {
                    dotLayoutParams.setMargins(DeviceUtils.dpToPxInt(9), 0, 0, 0);
                }
                dotView.setLayoutParams(dotLayoutParams);
                binding.indicatorLayout.addView(dotView);
                dotView.setSelected(i == 0);

                TextView textView = new TextView(getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                textView.setTextColor(ResourceUtil.getColor(ResCOLOR.Gray_A));
                textView.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));
                // Only the first title starts visible. The others sit stacked at alpha 0 in the
                // header until scrolling fades them in.
                textView.setAlpha(i == 0?1:0);
                textView.setText(builder.getTitles().get(i));
                indicators.add(textView);
                binding.headerLayout.addView(textView);
            }

        // A click on the pager area runs the confirm path, and the image button runs the close
        // path, which always dismisses.
        binding.pagerContainer.setOnClickListener(new PagerClickListener(this));
        binding.imageButton.setOnClickListener(new CloseClickListener(this));

        binding.viewPager.setAdapter(new ViewPagerAdapter(views));
    }


    /**
     * i is the page on the left and v is the fraction scrolled toward the next page. In the first
     * half title i fades out and i+1 is hidden; in the second half i is hidden and i+1 fades in,
     * so at v = 0.5 neither title shows. For v = 0.25, title i gets 1 - 0.25/0.5 = 0.5; for v =
     * 0.75, title i+1 gets (0.75 - 0.5)/0.5 = 0.5.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
        Debug.log(i + "移动" + v);
        if(v<=0.5f){
            indicators.get(i).setAlpha(1 -v/0.5f);
            // The size check is there because page i may be the last one, which has no next title
            // to hide.
            if(indicators.size()>i+1){
                indicators.get(i+1).setAlpha(0);
            }
        }else{
            indicators.get(i+1).setAlpha((v-0.5f)/0.5f);
            indicators.get(i).setAlpha(0);
        }
    }

    /**
     * Selects dot i and deselects every other dot, so that only one dot looks active.
     */
    @Override
    public void onPageSelected(int i) {
        //指示器滑动
        for (int j = 0; j < binding.indicatorLayout.getChildCount(); j++) {
            View childAt = binding.indicatorLayout.getChildAt(j);
            childAt.setSelected(i == j);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Routes pager-area clicks to onConfirmClicked on the dialog it was created for.
     */
    static final class PagerClickListener implements View.OnClickListener {
        private final ViewPagerDialog dialog;

        PagerClickListener(ViewPagerDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.onConfirmClicked(v);
        }
    }

    static final class CloseClickListener implements View.OnClickListener {
        private final ViewPagerDialog dialog;

        CloseClickListener(ViewPagerDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.onCloseClicked(v);
        }
    }
}
