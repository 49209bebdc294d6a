package com.elrovio.store.sticker;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.template.bean.StickerGroup;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

//贴纸详情页——尾注ViewHolder
public final class StickerCreatorFooterHolder extends BaseViewHolder<StickerGroup> {
    @NonNull
    private final Context context;
    @NonNull
    private final ViewGroup parent;


    public StickerCreatorFooterHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_sticker_detail_footer);
        this.context = context;
        this.parent = parent;
    }

    /**
     * ItemView数据绑定
     */
    @Override
    public void onBindViewHolder(int position, @Nullable ItemWrapper<StickerGroup> data, @Nullable List<Object> payloads) {
        ANRTrace.e(8225);
        super.onBindViewHolder(position, data, payloads);
        // The TextView is looked up on every bind rather than cached, so each bind works only on
        // the view in the current itemView.
        TextView tvCreator = itemView.findViewById(ResID.tv_creator);
        StringBuilder creatorTxt = new StringBuilder();
        // The same fixed prefix starts the text in both branches, so only the name after it
        // changes.
        creatorTxt.append("Copyright \u24d2");
        // The conditional chain makes a null wrapper, a null payload and an empty or null creator
        // all take the default branch.
        if (TextUtils.isEmpty(data != null && data.getData() != null ? data.getData().getStickerCreator() : null)) {
            creatorTxt.append("\ufe0fSampleStudio");
        } else {
            // This branch runs only when the creator string is non-empty, so the wrapper and its
            // payload are both non-null here and the name is appended as it is.
            creatorTxt.append(data != null ? data.getData().getStickerCreator() : "");
        }
        tvCreator.setText(creatorTxt.toString());
        ANRTrace.a(8225);
    }

    @NonNull
    public final Context getContext() {
        ANRTrace.e(8226);
        Context context = this.context;
        ANRTrace.a(8226);
        return context;
    }

    @NonNull
    public final ViewGroup getParent() {
        ANRTrace.e(8227);
        ViewGroup parent = this.parent;
        ANRTrace.a(8227);
        return parent;
    }
}
