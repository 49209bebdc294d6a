/*
 * Grid cell that shows one TextTemplateMaterial: its icon thumbnail, a loading spinner or download
 * icon for its download state, and badges for paid and new materials. The data binding is created
 * lazily over itemView and reached through getViewBinding. The thumbnail, spinner and download
 * icon are looked up by id on itemView. Every bind tags the root view with the material id and
 * redraws state and badges. The icon is reloaded only on a bind without payloads, so partial
 * updates change just the state and badges.
 */
package com.elrovio.studio.text;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.databinding.ItemTextTemplateLayoutBinding;
import com.elrovio.studio.sticker.StickerItemDecoration;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.RotateLoadingView;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

/**
 * @Description 文字模板条目
 */
public final class TextTemplateViewHolder extends BaseViewHolder<TextTemplateMaterial> {

    /**
     * The lazy field is assigned only after the BaseViewHolder constructor returns. getViewBinding
     * therefore works from this class's constructor body onward, binding itemView once on first
     * use.
     */
    private final Lazy viewBindingLazy = LazyKt.lazy(
            new Function0() {
                @Override
                public Object invoke() {
                    ANRTrace.e(18741);
                    ItemTextTemplateLayoutBinding binding = createBinding();
                    ANRTrace.a(18741);
                    return binding;
                }

                public final ItemTextTemplateLayoutBinding createBinding() {
                    ANRTrace.e(18742);
                    ItemTextTemplateLayoutBinding binding = ItemTextTemplateLayoutBinding.bindView(TextTemplateViewHolder.this.itemView);
                    ANRTrace.a(18742);
                    return binding;
                }
            }
    );

    public TextTemplateViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_text_template_layout);

        // Both getViewBinding calls in this constructor return the one binding the lazy created on
        // the first call.
        ViewDataBinding binding = this.getViewBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "mViewBinding");
        View root = binding.getRoot();
        StickerItemDecoration.Companion decoration =
                StickerItemDecoration.Companion;
        // Width and height are both set to the decoration's item width, which makes every cell a
        // square of that size.
        ViewUtils2.setViewWidth(root, decoration.getItemWidth());

        binding = this.getViewBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "mViewBinding");
        ViewUtils2.setViewHeight(binding.getRoot(), decoration.getItemWidth());
    }


    public final ItemTextTemplateLayoutBinding getViewBinding(){
        ANRTrace.e(2554);
        ItemTextTemplateLayoutBinding binding=(ItemTextTemplateLayoutBinding)this.viewBindingLazy.getValue();
        ANRTrace.a(2554);
        return binding;
    }

    @Override
    public void onBindViewHolder(int position, @NonNull ItemWrapper<TextTemplateMaterial> item,
                     @Nullable List<Object> payloads){
        ANRTrace.e(2555);
        Intrinsics.checkNotNullParameter(item,"item");
        super.onBindViewHolder(position,item,payloads);
        ViewDataBinding binding = this.getViewBinding();
        Intrinsics.checkNotNullExpressionValue(binding,"mViewBinding");
        View root=binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root,"mViewBinding.root");
        // The root's tag is overwritten with the material id on every bind, full or partial.
        root.setTag(item.getData().getId());
        boolean flag;
        GlideProxy.RequestBuilder builder;
        // Null or empty payloads mean a full bind; only then is the icon reloaded, with
        // placeholder_stickers_45 shown until it arrives.
        if(payloads!=null&&!payloads.isEmpty()){
            flag=false;
        }else{
            flag=true;
        }

        if(flag){
            builder=GlideProxy.createBuilder(mContext).setUrl(item.getData().getIcon()).setPlaceholder(ResDRAWABLE.placeholder_stickers_45);
            View itemView=this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView,"itemView");
            ImageView thumb=(ImageView)itemView.findViewById(ResID.ivThumb);
            builder.into(thumb);
        }

        Object entity=item.getData();
        Intrinsics.checkNotNullExpressionValue(entity,"item.entity");
        this.updateDownloadState((TextTemplateMaterial)entity);
        ImageView image=this.getViewBinding().thirdImage;
        // thirdImage is shown for any non-zero paidType, and secondImage follows needShowNew.
        if(item.getData().getPaidType()!=0){
            flag=true;
        }else{
            flag=false;
        }

        ViewUtils2.setVisible(image, flag);
        image = this.getViewBinding().secondImage;
        ViewUtils2.setVisible(image, item.getData().needShowNew());
        ANRTrace.a(2555);
    }

    private final void updateDownloadState(TextTemplateMaterial material){
        ANRTrace.e(2556);
        View itemView;
        // isDownloading is tested first, so a record that both needs a download and has progress
        // shows the spinner. For example, downloadState 0, internalState 0 and progress 40 show
        // the spinner and hide the download icon.
        if(material.isDownloading()){
            itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            RotateLoadingView loadingView = (RotateLoadingView)itemView.findViewById(ResID.rlv);
            Intrinsics.checkNotNullExpressionValue(loadingView,"itemView.rlv");
            ViewUtils.visible((View)loadingView);
            itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView,"itemView");
            ImageView downloadView = (ImageView)itemView.findViewById(ResID.ivDownload);
            Intrinsics.checkNotNullExpressionValue(downloadView,"itemView.ivDownload");
            ViewUtils.gone((View)downloadView);
        }else if(material.needDownload()){
            itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView,"itemView");
            RotateLoadingView loadingView = (RotateLoadingView)itemView.findViewById(ResID.rlv);
            Intrinsics.checkNotNullExpressionValue(loadingView,"itemView.rlv");
            ViewUtils.gone((View)loadingView);
            itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView,"itemView");
            ImageView downloadView = (ImageView)itemView.findViewById(ResID.ivDownload);
            Intrinsics.checkNotNullExpressionValue(downloadView,"itemView.ivDownload");
            ViewUtils.visible((View)downloadView);
        }else{
            itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView,"itemView");
            RotateLoadingView loadingView = (RotateLoadingView)itemView.findViewById(ResID.rlv);
            Intrinsics.checkNotNullExpressionValue(loadingView,"itemView.rlv");
            ViewUtils.gone((View)loadingView);
            itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView,"itemView");
            ImageView downloadView = (ImageView)itemView.findViewById(ResID.ivDownload);
            Intrinsics.checkNotNullExpressionValue(downloadView,"itemView.ivDownload");
            ViewUtils.gone((View)downloadView);
        }

        ANRTrace.a(2556);
    }
}
