/*
 * Fills one layer list row with a preview that depends on the layer's type. The constructor
 * creates the view binding from itemView and saves the thumbnail background's ConstantState. bind
 * runs the parent bind, restores that background, then picks a branch by layer info subtype to
 * show a background preview, a text preview or an icon thumbnail and set the type label. Branches
 * that have an image leave its path in a local, which is loaded through Glide after the branches,
 * and the pro badge is set last from the item data.
 */
package com.elrovio.studio.gesture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.elrovio.beautyplus.databinding.ItemLayerManageListBinding;
import com.elrovio.camera.ui2.RoundRectOutline;
import com.elrovio.comic.widget.StrokeTextView;
import com.elrovio.studio.bean.BaseLayerInfo;
import com.elrovio.studio.bean.BgLayerInfo;
import com.elrovio.studio.bean.DoodleLayerInfo;
import com.elrovio.studio.bean.FilterLayerInfo;
import com.elrovio.studio.bean.PictureLayerInfo;
import com.elrovio.studio.bean.StickerLayerInfo;
import com.elrovio.studio.bean.TextLayerInfo;
import com.elrovio.studio.formula.convert.FormulaText;
import com.elrovio.studio.function.background.BackgroundView;
import com.elrovio.studio.sticker.StickerManager;
import com.elrovio.studio.text.TextGroupParam;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.template.bean.StickerGroup;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 图层缩略图管理
 **/
public final class LayerThumbnailViewHolder extends BaseLayerViewHolder {
    /**
     * Created on the first getViewBinding call from the existing itemView; the constructor calls
     * getViewBinding, so the binding already exists before any bind.
     */
    private final Lazy<ItemLayerManageListBinding> binding;
    @NonNull
    private final RoundRectOutline cornerRadius;
    /**
     * Kept as a ConstantState rather than a Drawable so each bind can build a new drawable from
     * it; null when the layout gives the thumbnail background no drawable, in which case bind
     * clears the background.
     */
    @Nullable
    private final Drawable.ConstantState defaultThumbnailBackground;

    public LayerThumbnailViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_layer_manage_list);
        this.binding = LazyKt.lazy(new Function0<ItemLayerManageListBinding>() {
            public final ItemLayerManageListBinding createBinding() {
                ANRTrace.e(464);
                ItemLayerManageListBinding from = ItemLayerManageListBinding.from(LayerThumbnailViewHolder.this.itemView);
                ANRTrace.a(464);
                return from;
            }

            @Override
            public ItemLayerManageListBinding invoke() {
                ANRTrace.e(463);
                ItemLayerManageListBinding result = createBinding();
                ANRTrace.a(463);
                return result;
            }
        });
        // Built once per holder from a value of 8.0f and handed out by getCornerRadius for callers
        // to apply.
        this.cornerRadius = new RoundRectOutline(8.0f);
        // Forces the lazy binding to be created here and flushes pending bindings, so the
        // thumbnail background read next reflects the inflated layout.
        getViewBinding().executePendingBindings();
        Drawable thumbnailBg = getViewBinding().thumbnailBackground.getBackground();
        this.defaultThumbnailBackground = thumbnailBg != null ? thumbnailBg.getConstantState() : null;
    }

    @NonNull
    public final RoundRectOutline getCornerRadius() {
        ANRTrace.e(21850);
        RoundRectOutline roundRectOutline = this.cornerRadius;
        ANRTrace.a(21850);
        return roundRectOutline;
    }

    public final ItemLayerManageListBinding getViewBinding() {
        ANRTrace.e(21849);
        ItemLayerManageListBinding value = (ItemLayerManageListBinding) this.binding.getValue();
        ANRTrace.a(21849);
        return value;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void bind(int position, @NonNull ItemWrapper<BaseLayerInfo> item, @Nullable List<Object> payloads) {
        Number colorFilter;
        ANRTrace.e(21851);
        // Path of the image to load into iconThumbnail after the branches; it stays null for rows
        // that draw no image, which skips the Glide load.
        String str;
        Intrinsics.checkNotNullParameter(item, "item");
        super.bind(position, item, payloads);
        // Restores a fresh copy of the layout's background before branching, because the sticker
        // branch paints thumbnailBackground with a colour and the holder may be reused for a
        // different layer type.
        Drawable.ConstantState defaultBg = this.defaultThumbnailBackground;
        getViewBinding().thumbnailBackground.setBackground(defaultBg != null ? defaultBg.newDrawable() : null);
        BaseLayerInfo baseLayerInfo = (BaseLayerInfo) item.getData();
        StickerLayerInfo stickerLayerInfo;
        // Background layers show only the BackgroundView preview: the filter name, icon and text
        // preview are hidden, and str stays null, so no image is loaded.
        if (baseLayerInfo instanceof BgLayerInfo) {
            StrokeTextView strokeTextView = getViewBinding().filterName;
            Intrinsics.checkNotNullExpressionValue(strokeTextView, "viewBinding.filterName");
            ViewUtils.gone(strokeTextView);
            ImageView imageView = getViewBinding().iconThumbnail;
            Intrinsics.checkNotNullExpressionValue(imageView, "viewBinding.iconThumbnail");
            ViewUtils.gone(imageView);
            TextView textView = getViewBinding().textThumbnail;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.textThumbnail");
            ViewUtils.gone(textView);
            BackgroundView backgroundView = getViewBinding().backgroundThumbnail;
            Intrinsics.checkNotNullExpressionValue(backgroundView, "viewBinding.backgroundThumbnail");
            ViewUtils.visible(backgroundView);
            getViewBinding().backgroundThumbnail.setBackgroundInfo((BgLayerInfo) baseLayerInfo);
            ((TextView) getViewBinding().layerTypeName).setText(ResSTRING.if_edit_bg_subicon);
            str = null;
        } else {
            // Every other layer type first resets the shared icon state (visible, no padding, no
            // tint, FIT_CENTER), shows the card and hides the background and text previews. This
            // keeps settings from a previously bound sticker, doodle or picture row from leaking
            // into this one, and the branches below change only what differs.
            StrokeTextView strokeTextView2 = getViewBinding().filterName;
            Intrinsics.checkNotNullExpressionValue(strokeTextView2, "viewBinding.filterName");
            ViewUtils.gone(strokeTextView2);
            ImageView imageView2 = getViewBinding().iconThumbnail;
            Intrinsics.checkNotNullExpressionValue(imageView2, "viewBinding.iconThumbnail");
            ViewUtils.visible(imageView2);
            imageView2 = getViewBinding().iconThumbnail;
            Intrinsics.checkNotNullExpressionValue(imageView2, "viewBinding.iconThumbnail");
            ViewUtils.setPadding(imageView2, 0);
            imageView2 = getViewBinding().iconThumbnail;
            Intrinsics.checkNotNullExpressionValue(imageView2, "viewBinding.iconThumbnail");
            imageView2.setColorFilter(null);
            ImageView imageView3 = getViewBinding().iconThumbnail;
            Intrinsics.checkNotNullExpressionValue(imageView3, "viewBinding.iconThumbnail");
            imageView3.setScaleType(ScaleType.FIT_CENTER);
            CardView cardView = getViewBinding().layerThumbnail;
            Intrinsics.checkNotNullExpressionValue(cardView, "viewBinding.layerThumbnail");
            ViewUtils.visible(cardView);
            BackgroundView backgroundView2 = getViewBinding().backgroundThumbnail;
            Intrinsics.checkNotNullExpressionValue(backgroundView2, "viewBinding.backgroundThumbnail");
            ViewUtils.gone(backgroundView2);
            TextView textView2 = getViewBinding().textThumbnail;
            Intrinsics.checkNotNullExpressionValue(textView2, "viewBinding.textThumbnail");
            ViewUtils.gone(textView2);
            // Filter rows show the filter name on top of the icon and load the filter's thumbnail
            // image.
            if (baseLayerInfo instanceof FilterLayerInfo) {
                StrokeTextView strokeTextView3 = getViewBinding().filterName;
                Intrinsics.checkNotNullExpressionValue(strokeTextView3, "viewBinding.filterName");
                ViewUtils.visible(strokeTextView3);
                TextView textView3 = getViewBinding().filterName;
                Intrinsics.checkNotNullExpressionValue(textView3, "viewBinding.filterName");
                FilterLayerInfo filterLayerInfo = (FilterLayerInfo) baseLayerInfo;
                textView3.setText(filterLayerInfo.getFilter().getFilterName(false));
                ((TextView) getViewBinding().layerTypeName).setText(ResSTRING.if_edit_filter_subicon);
                str = filterLayerInfo.getFilter().getFilterThumbnail();
            } else if (baseLayerInfo instanceof TextLayerInfo) {
                // Text rows swap the icon for a text preview and load no image.
                ImageView imageView5 = getViewBinding().iconThumbnail;
                Intrinsics.checkNotNullExpressionValue(imageView5, "viewBinding.iconThumbnail");
                ViewUtils.gone(imageView5);
                TextView textView4 = getViewBinding().textThumbnail;
                Intrinsics.checkNotNullExpressionValue(textView4, "viewBinding.textThumbnail");
                ViewUtils.visible(textView4);
                TextView textView5 = getViewBinding().textThumbnail;
                Intrinsics.checkNotNullExpressionValue(textView5, "viewBinding.textThumbnail");
                TextLayerInfo textLayerInfo = (TextLayerInfo) baseLayerInfo;
                TextGroupParam textGroupParam = textLayerInfo.getTextGroupParam();
                // The preview text is chosen in order: the formula text if there is one, then the
                // group's plain text, then the default text. For example, with no formula and
                // plain text "", the empty string is turned into null by the check below, and the
                // default text is shown.
                String text = null;
                FormulaText formulaText = textGroupParam.getFormulaText();
                if (formulaText != null) {
                    text = formulaText.getText();
                }
                if (text == null) {
                    textGroupParam = textLayerInfo.getTextGroupParam();
                    text = textGroupParam.getText();
                    if (text != null && TextUtils.isEmpty(text)) {
                        text = null;
                    }
                }
                if (text == null) {
                    text = TextGroupParam.Companion.getDefaultText();
                }
                textView5.setText(text);
                ((TextView) getViewBinding().layerTypeName).setText(ResSTRING.if_edit_text_subicon);
                str = null;
            } else if (baseLayerInfo instanceof PictureLayerInfo) {
                ((TextView) getViewBinding().layerTypeName).setText(ResSTRING.if_edit_pic_subicon);
                // Picture rows crop the texture to fill the icon instead of using the FIT_CENTER
                // set above.
                imageView2 = getViewBinding().iconThumbnail;
                Intrinsics.checkNotNullExpressionValue(imageView2, "viewBinding.iconThumbnail");
                imageView2.setScaleType(ScaleType.CENTER_CROP);
                str = ((PictureLayerInfo) baseLayerInfo).getTexturePath();
            } else if (baseLayerInfo instanceof StickerLayerInfo) {
                // Sticker rows inset the icon by 4dp, tint it when the layer carries a tint
                // colour, and colour the tile from the sticker's group.
                imageView2 = getViewBinding().iconThumbnail;
                Intrinsics.checkNotNullExpressionValue(imageView2, "viewBinding.iconThumbnail");
                ViewUtils.setPadding(imageView2, ViewUtils.dpToPx(4));
                ((TextView) getViewBinding().layerTypeName).setText(ResSTRING.if_edit_sticker_subicon);
                stickerLayerInfo = (StickerLayerInfo) baseLayerInfo;
                colorFilter = stickerLayerInfo.getTintColor();
                if (colorFilter != null) {
                    getViewBinding().iconThumbnail.setColorFilter(colorFilter.intValue());
                }
                // The background colour is set only when the sticker's group is found. If the
                // group is missing, thumbnailBackground keeps the original background restored
                // at the start of this method.
                StickerGroup group = StickerManager.INSTANCE.getGroup(stickerLayerInfo.getSticker().getGroupId());
                if (group != null) {
                    // A group with no background string falls back to the gray background colour;
                    // otherwise the string goes to Color.parseColor, which throws
                    // IllegalArgumentException if it cannot read it as a colour.
                    if (TextUtils.isEmpty(group.getStickerBg())) {
                        getViewBinding().thumbnailBackground.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.Gray_Background));
                    } else {
                        getViewBinding().thumbnailBackground.setBackgroundColor(Color.parseColor(group.getStickerBg()));
                    }
                }
                str = ((StickerLayerInfo) baseLayerInfo).getThumbnailPath();
            } else if (baseLayerInfo instanceof DoodleLayerInfo) {
                // Doodle rows use the same 4dp inset as stickers, with no tint or tile colour, and
                // load the texture path.
                imageView2 = getViewBinding().iconThumbnail;
                Intrinsics.checkNotNullExpressionValue(imageView2, "viewBinding.iconThumbnail");
                ViewUtils.setPadding(imageView2, ViewUtils.dpToPx(4));
                ((TextView) getViewBinding().layerTypeName).setText(ResSTRING.if_edit_doodle_subicon);
                str = ((DoodleLayerInfo) baseLayerInfo).getTexturePath();
            } else {
                // Any other layer type leaves str null, so no image is requested for it.
                str = null;
            }
        }
        // Only a non-null path is handed to Glide, which loads it into iconThumbnail using this
        // holder's context.
        if (str != null) {
            GlideProxy.createBuilder(this.context).load(str).into(getViewBinding().iconThumbnail);
        }
        // The pro badge is set to visible or gone on every bind, since a recycled row would
        // otherwise keep the badge of the item it showed before.
        if (item.getData().isNeedPro()) {
            ImageView imageView4 = getViewBinding().proIcon;
            Intrinsics.checkNotNullExpressionValue(imageView4, "viewBinding.proIcon");
            ViewUtils.visible(imageView4);
        } else {
            ImageView imageView4 = getViewBinding().proIcon;
            Intrinsics.checkNotNullExpressionValue(imageView4, "viewBinding.proIcon");
            ViewUtils.gone(imageView4);
        }
        ANRTrace.a(21851);
    }
}
