/*
 * Binds one AR panel entry to a square icon cell. The constructor sizes the frame and the icon
 * from the shorter screen side, and bind loads the entry's image and sets badge overlays and
 * padding by the entry's kind. The static sizes are computed once when the class loads and are
 * shared by every holder. A full bind with no payloads reloads the image. A partial bind with
 * payloads keeps the current image and only re-applies the tag, badges and padding.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.databinding.AbstractPressImageViewBinding;
import com.elrovio.camera.montage.MontageHelper;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ArFunctionItemHolder extends BaseViewHolder {
    public static final Companion Companion;

    /**
     * Inset applied on all four sides of the icon, for kind-3 entries only: 7 dp converted to
     * whole pixels.
     */
    private static final int iconPadding;

    /**
     * Side length in pixels of the square cell, as 59/375 of the shorter screen side; e.g. 1080 px
     * gives 1080*59/375 = 169.92, which the int cast truncates to 169.
     */
    private static final int iconSize;

    /**
     * Binding of the inflated item_ar_function view; after the constructor, bind dereferences it
     * without a further check.
     */
    private final AbstractPressImageViewBinding binding;

    static {
        ANRTrace.e(12195);
        Companion = new Companion(null);
        iconPadding = DeviceUtils.dpToPxInt(7.0F);
        iconSize = (int) (DeviceUtils.getMinScreenSide() * 59.0F / 375.0F);
        ANRTrace.a(12195);
    }

    public ArFunctionItemHolder(@Nullable Context context, @Nullable ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_ar_function);

        // The layout inflated by the superclass constructor must have a data-binding root; if bind
        // returns null, the next check throws and the holder is never built.
        binding = (AbstractPressImageViewBinding) DataBindingUtil.bind(this.itemView);

        AbstractPressImageViewBinding binding = this.binding;
        if (binding == null)
            Intrinsics.throwNpe();

        // The frame and the image get the same square size, so the icon fills its cell.
        ViewUtils2.setHeight(binding.flContainer, iconSize);
        ViewUtils2.setWidth(binding.flContainer, iconSize);
        ViewUtils2.setHeight(binding.ivIcon, iconSize);
        ViewUtils2.setWidth(binding.ivIcon, iconSize);
    }

    /**
     * Fills the cell for position pos. The item's entity must be an ArPanelItem, or the casts
     * below throw ClassCastException. Kind 3 gets a jump badge and a padded icon, and kind 5 gets
     * a premium corner badge that depends on purchase state.
     */
    @Override
    public void bind(int pos, @NonNull ItemWrapper t, @Nullable List payloads) {
        ANRTrace.e(12194);
        Intrinsics.checkNotNullParameter(t, "item");
        super.bind(pos, t, payloads);

        ViewDataBinding binding = this.binding;
        if (binding == null)
            Intrinsics.throwNpe();

        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "mViewBinding!!.root");
        // Stores the adapter position on the root view, so code reading the view's tag can recover
        // which entry the cell shows.
        view.setTag(pos);

        // A null or empty payload list means a full rebind, so the icon is loaded again with a
        // placeholder shown until the image arrives; partial updates skip the reload.
        if (payloads == null || payloads.isEmpty()) {
            GlideProxy.RequestBuilder requestBuilder = GlideProxy.with(mContext);
            Object b = t.getEntity();
            Intrinsics.checkNotNullExpressionValue(b, "item.entity");
            requestBuilder.load(((ArPanelItem) b).getResId()).placeHolder(ResDRAWABLE.selfie_ar_icon_placeholder).into(this.binding.ivIcon);
        }

        Object b = t.getEntity();
        Intrinsics.checkNotNullExpressionValue(b, "item.entity");
        // Only kind 3 shows the right-side jump badge; every other kind sets it to GONE, so a
        // reused view does not keep an earlier badge.
        if (((ArPanelItem) b).getKind() == 3) {
            this.binding.ivRight.setImageResource(ResDRAWABLE.selfie_ar_icon_jump);
            ImageView ivRight = this.binding.ivRight;
            Intrinsics.checkNotNullExpressionValue(ivRight, "mViewBinding.ivRight");
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ImageView ivRight = this.binding.ivRight;
            Intrinsics.checkNotNullExpressionValue(ivRight, "mViewBinding.ivRight");
            ivRight.setVisibility(View.GONE);
        }

        Object b2 = t.getEntity();
        Intrinsics.checkNotNullExpressionValue(b2, "item.entity");
        // The top-right badge is only touched for kind 5; for other kinds its visibility is left
        // unchanged here.
        if (((ArPanelItem) b2).getKind() == 5) {
            // Shown with the premium corner image when MontageHelper.shouldShowPurchase() is true,
            // hidden otherwise.
            if (MontageHelper.shouldShowPurchase()) {
                this.binding.ivRightTop.setImageResource(ResDRAWABLE.common_corner_premium_white);
                ImageView ivRightTop = this.binding.ivRightTop;
                Intrinsics.checkNotNullExpressionValue(ivRightTop, "mViewBinding.ivRightTop");
                ivRightTop.setVisibility(View.VISIBLE);
            } else {
                ImageView ivRightTop = this.binding.ivRightTop;
                Intrinsics.checkNotNullExpressionValue(ivRightTop, "mViewBinding.ivRightTop");
                ivRightTop.setVisibility(View.GONE);
            }
        }

        Object b3 = t.getEntity();
        Intrinsics.checkNotNullExpressionValue(b3, "item.entity");
        // Kind 3 icons are inset by iconPadding on each side; e.g. at density 3 that is 21 px, so
        // a 169 px cell shows a 127 px image. Every other kind resets padding to zero, because the
        // view may be reused.
        if (((ArPanelItem) b3).getKind() == 3) {
            this.binding.ivIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        } else {
            this.binding.ivIcon.setPadding(0, 0, 0, 0);
        }
        ANRTrace.a(12194);
    }

    /**
     * Has no fields or methods besides its constructors; its single instance is created in the
     * static initializer.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
