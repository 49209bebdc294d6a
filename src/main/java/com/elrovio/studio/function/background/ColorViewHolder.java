/*
 * Recycler view holder for one colour-background item. bindData passes the item's pinned state,
 * its background data and the adapter's stroke payload to the item view's GradientDrawer, shows
 * the pro badge for paid colours and tags the item view with the colour id. The data-binding
 * object is created on the first getMViewBinding() call and then reused by every later bind of the
 * recycled view.
 */
package com.elrovio.studio.function.background;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.BackgroundColorItemBinding;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ColorViewHolder extends BaseViewHolder<BackgroundType> {

    /**
     * Kotlin lazy runs ViewBindingFactory once, on the first getValue(), and caches the binding it
     * returns.
     */
    private final Lazy mViewBinding$delegate;
    public static final Companion Companion;

    @NonNull
    public static final String STROKE_TAG = "NEED_STROKE";

    static {
        ANRTrace.begin(28275);
        Companion = new Companion(null);
        ANRTrace.end(28275);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored and the call only delegates to the private constructor;
         * the static initializer uses it to create the single Companion.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ColorViewHolder(@Nullable Context context, @Nullable ViewGroup viewGroup) {
        super(context, viewGroup, ResLAYOUT.item_background_color);
        // Lazily binds the item view on first access
        final class ViewBindingFactory extends Lambda implements Function0 {
            final ColorViewHolder holder;

            ViewBindingFactory(ColorViewHolder holder) {
                super(0);
                this.holder = holder;
            }

            public final BackgroundColorItemBinding create() {
                ANRTrace.begin(3359);
                BackgroundColorItemBinding binding = BackgroundColorItemBinding.bind(holder.itemView);
                // Applies queued data-binding updates immediately instead of waiting for the next
                // frame.
                binding.executePendingBindings();
                ANRTrace.end(3359);
                return binding;
            }

            @Override
            public Object invoke() {
                ANRTrace.begin(3358);
                BackgroundColorItemBinding binding = create();
                ANRTrace.end(3358);
                return binding;
            }
        }
        // Binding to itemView is deferred to first access, so the constructor does no view lookup.
        this.mViewBinding$delegate = LazyKt.lazy(new ViewBindingFactory(this));
    }

    @Override
    public void bindData(int index, @Nullable ItemWrapper<BackgroundType> itemWrapper, @Nullable List<Object> list) {
        String str;
        ANRTrace.begin(28274);
        super.bindData(index, itemWrapper, list);
        if (itemWrapper != null) {
            // setHighlighted invalidates the item view at once, so a pinned item gets its
            // selection ring.
            getMViewBinding().backgroundItemView.getGradientDrawer().setHighlighted(itemWrapper.isPinned());
            getMViewBinding().backgroundItemView.getGradientDrawer().updateBackground(itemWrapper.getData());
            GradientDrawer gradientDrawer = getMViewBinding().backgroundItemView.getGradientDrawer();
            MultiTypeAdapter adapter = getAdapter();
            // The outline is on only when the adapter-wide payload equals "NEED_STROKE", so every
            // item of that adapter shares it. setStroke does not redraw, but the redraw that
            // updateBackground posted above runs later and picks up the new flag.
            gradientDrawer.setStroke(Intrinsics.areEqual(adapter.getPayload(), "NEED_STROKE"));
            BackgroundColor backgroundColor = itemWrapper.getData().getBackgroundColor();
            // The badge shows only for a non-null, paid colour. Items without a colour hide it,
            // which also resets a recycled view.
            if (backgroundColor != null && backgroundColor.isPaid()) {
                ImageView imageView = getMViewBinding().ivPro;
                ViewUtils.visible(imageView);
            } else {
                ImageView imageView2 = getMViewBinding().ivPro;
                ViewUtils.gone(imageView2);
            }
        }
        BackgroundType backgroundType;
        BackgroundColor backgroundColor2;
        // The tag becomes the colour id, or null when the wrapper, its data or its colour is
        // missing, so a recycled view does not keep the previous item's id.
        if (itemWrapper != null && (backgroundType = itemWrapper.getData()) != null
                && (backgroundColor2 = backgroundType.getBackgroundColor()) != null) {
            str = backgroundColor2.getId();
        } else {
            str = null;
        }
        View view = this.itemView;
        view.setTag(str);
        ANRTrace.end(28274);
    }

    public final BackgroundColorItemBinding getMViewBinding() {
        ANRTrace.begin(28273);
        // The first call triggers the bind in ViewBindingFactory; later calls return the cached
        // binding.
        BackgroundColorItemBinding backgroundColorItemBinding = (BackgroundColorItemBinding) this.mViewBinding$delegate.getValue();
        ANRTrace.end(28273);
        return backgroundColorItemBinding;
    }
}
