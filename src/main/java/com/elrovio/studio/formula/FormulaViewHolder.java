/*
 * Binds one formula row. The thumbnail box gets a fixed height and a width scaled by the formula's
 * ratio, then the new and premium badges are toggled, the thumbnail is loaded into the round icon
 * view, the stroke corner is set and the card is tagged with the formula id. When the wrapper or
 * its data is null, nothing beyond the base bind happens, so the views keep whatever the previous
 * item left. Child views are looked up again on every bind.
 */
package com.elrovio.studio.formula;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.elrovio.comic.StrokeView;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class FormulaViewHolder extends BaseViewHolder<JsFormula> {

    /**
     * 90dp converted to pixels once per holder; only the width varies per item.
     */
    private final int thumbnailHeight = ViewUtils.dpToPx(90);

    public FormulaViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_formula_viewholder);
    }

    @Override
    public void onBindViewHolder(int position, @Nullable ItemWrapper<JsFormula> item, @Nullable List<Object> payloads) {
        ANRTrace.enter(38738);
        super.onBindViewHolder(position, item, payloads);
        if (item != null) {
            JsFormula jsFormula = item.getData();
            if (jsFormula != null) {
                View thumbnailContainer = itemView.findViewById(ResID.thumbnailContainer);
                ViewGroup.LayoutParams layoutParams = thumbnailContainer.getLayoutParams();
                layoutParams.height = thumbnailHeight;
                // Width is the fixed height times the item's ratio, truncated: a 270px height with
                // ratio 0.5625 gives 151px.
                layoutParams.width = (int) (layoutParams.height * jsFormula.getWHRatio());
                thumbnailContainer.setLayoutParams(layoutParams);
                ImageView newIcon = itemView.findViewById(ResID.newIcon);
                newIcon.setVisibility(jsFormula.isNew() ? View.VISIBLE : View.GONE);
                ImageView premiumIcon = itemView.findViewById(ResID.premiumIcon);
                premiumIcon.setVisibility(jsFormula.isNeedPaid() ? View.VISIBLE : View.GONE);
                // The URL is read again from item.getData(), which is the same non-null object
                // checked above.
                GlideProxy.createBuilder(mContext)
                        .setUrl(item.getData().getFormulaThumbnail())
                        .into((CircleImageView) itemView.findViewById(ResID.formulaIcon));
                ((StrokeView) itemView.findViewById(ResID.stroke)).setCorner(ViewUtils.dpToPxF(8));
                CardView cardView = itemView.findViewById(ResID.card);
                // The card carries the formula id as its tag, so whoever handles the card can
                // identify the bound formula.
                cardView.setTag(jsFormula.getFormulaId());
            }
        }
        ANRTrace.exit(38738);
    }
}
