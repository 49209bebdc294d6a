/*
 * A vertical LinearLayout that shows one seek-bar row per entry of a style item's effect
 * parameters. setData rebuilds the ProgressItem list in map order, inflates and appends rows only
 * when there are more parameters than rows, never removes rows, hides the surplus, and fills each
 * visible row with its title, progress and a tag holding its ProgressItem. Each row's seek-bar
 * listener forwards touch-down, changing, changed and release events to the current
 * MultiProgressListener along with the row's root view, so a receiver can read the tag to learn
 * which parameter moved. The listener is read when an event fires, so it may be set before or
 * after setData.
 */
package com.elrovio.studio.function.style;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemStyleSeekbarBinding;
import com.elrovio.studio.bean.StylizeItem;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.XSeekBar;
import com.renvozo.library.app.util.ResUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResID;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MultiSeekBarView extends LinearLayout{

    /**
     * Raw map from view id to view, created on first lookup and emptied only by clearViewCache.
     */
    private HashMap viewCache;

    public void clearViewCache() {
        ANRTrace.e(1510);
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
        ANRTrace.a(1510);
    }

    /**
     * A null from findViewById is stored too, but get then returns null again and counts as a
     * miss, so ids absent from the layout are searched on every call.
     */
    public View getViewById(int id) {
        ANRTrace.e(1509);
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        ANRTrace.a(1509);
        return view;
    }

    public MultiSeekBarView(@Nullable Context context) {
        this(context, null);
    }

    public MultiSeekBarView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * One binding per inflated row, kept in the same order as this layout's children; it only
     * grows.
     */
    private final List<ItemStyleSeekbarBinding> seekBarBindings = new ArrayList<>();

    /**
     * Rebuilt on each setData; entry i belongs to the row bound at index i.
     */
    private final List<ProgressItem> seekBarItems = new ArrayList<>();

    /**
     * Runs from the two-argument constructor, which the one-argument constructor also reaches, so
     * every instance gets vertical orientation and 10dp of bottom padding.
     */
    public final void init() {
        ANRTrace.e(1507);
        setOrientation(VERTICAL);
        setPadding(0,0,0, DeviceUtils.dpToPxInt(10.0F));
        ANRTrace.a(1507);
    }

    public final void setData(@Nullable StylizeItem styleItem) {
        ANRTrace.e(1508);
        // A null item or null parameter map returns early and leaves the rows showing the previous
        // data.
        if ((styleItem != null ? styleItem.getEffectParams() : null) == null) {
            ANRTrace.a(1508);
            return;
        }
        LinkedHashMap<String, Integer> effectParams = styleItem.getEffectParams();
        if (effectParams == null) {
            Intrinsics.throwNpe();
        }

        seekBarItems.clear();
        // LinkedHashMap iterates in insertion order, which fixes which row shows which parameter;
        // a null Integer value throws when unboxed for setProgress.
        for (Map.Entry<String, Integer> entry : effectParams.entrySet()) {
            ProgressItem progressItem = new ProgressItem();
            progressItem.setTitle(entry.getKey());
            progressItem.setProgress(entry.getValue());
            seekBarItems.add(progressItem);
        }

        // 如果bar不够，自增bar
        int delta = effectParams.size() - seekBarBindings.size();
        // For example 3 existing rows and 5 parameters give delta 2, so two rows are added; 5 rows
        // and 3 parameters give -2, nothing is added and the loop below hides two rows.
        if (delta > 0) {
            // 需要新增控件
            for (int i = 0; i < delta; i++) {
                // inflate完成后，把view放置入集合里
                ItemStyleSeekbarBinding viewBinding = ItemStyleSeekbarBinding.inflate(LayoutInflater.from(getContext()));
                seekBarBindings.add(viewBinding);
                // Captured by the listener so each row reports its own view rather than whichever
                // row was created last.
                final View itemView = viewBinding.getRoot();
                viewBinding.seekBar.addListener(new ItemProgressListener() {
                    @NonNull
                    @Override
                    public View getItemView() {
                        ANRTrace.e(27907);
                        View view = itemView;
                        ANRTrace.a(27907);
                        return view;
                    }

                    @Override
                    public void onTouchDown(int progressId, float progress) {
                        ANRTrace.e(27908);
                        // The XSeekBar default runs first, then the event is passed on.
                        ItemProgressListener.DefaultImpls.onTouchDown(this, progressId, progress);
                        // Read at event time; while no listener is set the event is dropped.
                        MultiProgressListener multiProgressChangeListener = getMultiProgressChangeListener();
                        if(multiProgressChangeListener != null){
                            multiProgressChangeListener.onTouchDown(getItemView(), progressId, progress);
                        }
                        ANRTrace.a(27908);
                    }

                    @Override
                    public void onProgressChanging(int progressId, float progress, boolean fromUser) {
                        ANRTrace.e(27910);
                        // A value that is still changing is passed on as onProgressChanged, so the
                        // receiver sees in-drag and settled changes through one callback, told
                        // apart only by fromUser.
                        ItemProgressListener.DefaultImpls.onProgressChanging(this, progressId, progress, fromUser);
                        MultiProgressListener multiProgressChangeListener = getMultiProgressChangeListener();
                        if(multiProgressChangeListener != null){
                            multiProgressChangeListener.onProgressChanged(getItemView(), progressId, progress, fromUser);
                        }
                        ANRTrace.a(27910);
                    }

                    @Override
                    public void onProgressChanged(int progressId, float progress, boolean fromUser) {
                        ANRTrace.e(27909);
                        ItemProgressListener.DefaultImpls.onProgressChanged(this, progressId, progress, fromUser);
                        MultiProgressListener multiProgressChangeListener = getMultiProgressChangeListener();
                        if(multiProgressChangeListener != null){
                            multiProgressChangeListener.onProgressChanged(getItemView(), progressId, progress, fromUser);
                        }
                        ANRTrace.a(27909);
                    }

                    @Override
                    public void onTouchRelease(int progressId, float progress, boolean respectFromUser) {
                        ANRTrace.e(27911);
                        ItemProgressListener.DefaultImpls.onTouchRelease(this, progressId, progress, respectFromUser);
                        MultiProgressListener multiProgressChangeListener = getMultiProgressChangeListener();
                        if(multiProgressChangeListener != null){
                            multiProgressChangeListener.onTouchRelease(getItemView(), progressId, progress, respectFromUser);
                        }
                        ANRTrace.a(27911);
                    }
                });

                // Appended after all existing rows, so the child order keeps matching
                // seekBarBindings indexes; having no parent at inflation, the row gets
                // LinearLayout's default layout params.
                this.addView(itemView);
            }
        }



        // Walks every row, not just the new ones, because surplus rows from an earlier, longer
        // parameter set must be hidden.
        int size = seekBarBindings.size();
        for (int i = 0; i < size; i++) {
            View itemView = seekBarBindings.get(i).getRoot();
            // With 5 rows and 3 parameters, rows 3 and 4 are hidden and lose their tag, so a
            // receiver reading a stale tag gets null.
            if (i >= effectParams.size()) {
                itemView.setTag(null);
                ViewUtils.gone(itemView);
            } else {
                ProgressItem progressItem = seekBarItems.get(i);
                ViewUtils.visible(itemView);
                TextView sb_title = itemView.findViewById(ResID.sb_title);
                // The parameter key is used as a string resource name looked up in the app
                // package, and the id found is what setText receives.
                sb_title.setText(ResUtils.getIdentifier(progressItem.getTitle(), "string", "com.elrovio.beautyplus"));
                // The tag is how a MultiProgressListener maps the reported row view back to its
                // parameter.
                itemView.setTag(progressItem);
                ((XSeekBar) itemView.findViewById(ResID.sb)).setProgress(progressItem.getProgress());
            }
        }
        ANRTrace.a(1508);
    }

    /**
     * Holds the receiver for every row's forwarded events; null means events are dropped.
     */
    private MultiProgressListener multiProgressChangeListener;

    @Nullable
    public final MultiProgressListener getMultiProgressChangeListener() {
        ANRTrace.e(1505);
        MultiProgressListener multiProgressListener = multiProgressChangeListener;
        ANRTrace.a(1505);
        return multiProgressListener;
    }

    public final void setMultiProgressChangeListener(@Nullable MultiProgressListener listener) {
        ANRTrace.e(1506);
        this.multiProgressChangeListener = listener;
        ANRTrace.a(1506);
    }

    /**
     * A parameter key and its progress for one row; setData fills both from a map entry.
     */
    public static final class ProgressItem {
        public final int getProgress() {
            ANRTrace.e(17727);
            int value = this.progress;
            ANRTrace.a(17727);
            return value;
        }

        public final void setProgress(int value) {
            ANRTrace.e(17728);
            this.progress = value;
            ANRTrace.a(17728);
        }

        @Nullable
        public final String getTitle() {
            ANRTrace.e(17725);
            String value = this.title;
            ANRTrace.a(17725);
            return value;
        }

        public final void setTitle(@Nullable String value) {
            ANRTrace.e(17726);
            this.title = value;
            ANRTrace.a(17726);
        }

        public ProgressItem() {
        }

        @Nullable
        private String title;
        /**
         * The default of 100 holds only until setProgress is called, which setData always does.
         */
        private int progress = 100;
    }

    /**
     * A seek-bar listener that also knows its row view, so forwarded events can name the row that
     * fired them.
     */
    public interface ItemProgressListener extends XSeekBar.ProgressListener {
        @NonNull
        View getItemView();

        /**
         * Static helpers that run XSeekBar's default behavior for each event; the overrides in
         * setData call them before forwarding.
         */
        final class DefaultImpls {
            public static void onProgressChanging(ItemProgressListener $this, int progressId, float progress, boolean fromUser) {
                ANRTrace.e(34045);
                XSeekBar.ProgressListener.DefaultImpls.onProgressChanging($this, progressId, progress, fromUser);
                ANRTrace.a(34045);
            }

            public static void onProgressChanged(ItemProgressListener $this, int progressId, float progress, boolean fromUser) {
                ANRTrace.e(34044);
                XSeekBar.ProgressListener.DefaultImpls.onProgressChanged($this, progressId, progress, fromUser);
                ANRTrace.a(34044);
            }

            public static void onTouchDown(ItemProgressListener $this, int progressId, float progress) {
                ANRTrace.e(34043);
                XSeekBar.ProgressListener.DefaultImpls.onTouchDown($this, progressId, progress);
                ANRTrace.a(34043);
            }

            public static void onTouchRelease(ItemProgressListener $this, int progressId, float progress, boolean respectFromUser) {
                ANRTrace.e(34046);
                XSeekBar.ProgressListener.DefaultImpls.onTouchRelease($this, progressId, progress, respectFromUser);
                ANRTrace.a(34046);
            }
        }
    }

    /**
     * Receives seek-bar events from every row, each with that row's root view as the first
     * argument.
     */
    public interface MultiProgressListener {

        void onProgressChanged(@NonNull View view, int progressId, float progress, boolean fromUser);

        void onTouchDown(@NonNull View view, int progressId, float progress);

        void onTouchRelease(@NonNull View view, int progressId, float progress, boolean respectFromUser);

        void onProgressFinished(@NonNull View view, int progressId, float progress, boolean fromUser);

        /**
         * Default bodies that do nothing except throw when the view argument is null.
         */
        final class ListenerDefaults {

            public static void onProgressChanged(MultiProgressListener $this, @NonNull View view, int progressId, float progress, boolean isInChoice) {
                ANRTrace.e(25377);
                Intrinsics.checkNotNullParameter(view, "view");
                ANRTrace.a(25377);
            }

            public static void onTouchRelease(MultiProgressListener $this, @NonNull View view, int progressId, float progress, boolean isInChoice) {
                ANRTrace.e(25376);
                Intrinsics.checkNotNullParameter(view, "view");
                ANRTrace.a(25376);
            }

            public static void onTouchDown(MultiProgressListener $this, @NonNull View view, int progressId, float progress) {
                ANRTrace.e(25375);
                Intrinsics.checkNotNullParameter(view, "view");
                ANRTrace.a(25375);
            }

            public static void onProgressFinished(MultiProgressListener $this, @NonNull View view, int progressId, float progress, boolean respectFromUser) {
                ANRTrace.e(25378);
                Intrinsics.checkNotNullParameter(view, "view");
                ANRTrace.a(25378);
            }
        }
    }
}
