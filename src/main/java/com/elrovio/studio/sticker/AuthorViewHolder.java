/*
 * Binds one StickerAuthor row. The constructor inflates the author item layout. Each bind writes
 * the author's name into tvAuthor, and substitutes a fixed default name when the name is null or
 * empty.
 */
package com.elrovio.studio.sticker;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class AuthorViewHolder extends BaseViewHolder<StickerAuthor> {

    public static final Companion Companion;

    /**
     * Shown whenever getAuthorName returns null or an empty string.
     */
    private static final String defaultAuthorName = "PhotoStudio";

    static {
        ANRTrace.enter(18723);
        Companion = new Companion();
        ANRTrace.exit(18723);
    }

    public AuthorViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_sticker_author_layout);
    }

    @Override
    public void onBindViewHolder(int position, @NonNull ItemWrapper<StickerAuthor> item, @Nullable List<Object> payloads) {
        ANRTrace.enter(18722);
        super.onBindViewHolder(position, item, payloads);
        // The name may be null; TextUtils.isEmpty treats null like the empty string, so both fall
        // back to the default.
        String authorName = item.getEntity().getAuthorName();
        // The view is looked up again on every bind rather than cached in a field.
        TextView view = itemView.findViewById(ResID.tvAuthor);
        view.setText(
                (TextUtils.isEmpty(authorName) ? defaultAuthorName : authorName)
        );
        ANRTrace.exit(18722);
    }

    /**
     * Holds no members; it only gives the static Companion field its type.
     */
    public static final class Companion {
        private Companion() {}
    }
}
