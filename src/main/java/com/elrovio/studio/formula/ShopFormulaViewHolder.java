/*
 * Binds a formula card in the shop list through view binding. Card width is computed once as half
 * of the shorter screen side minus 44dp, and each bind derives the thumbnail height from the
 * item's ratio. Each bind also reconfigures the download button, shows the premium badge for paid
 * formulas, loads the thumbnail over a gray placeholder and tags the card with the formula id. The
 * constructor's context is kept for image loading and exposed through getItemContext.
 */
package com.elrovio.studio.formula;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.elrovio.beautyplus.databinding.ItemShopFormulaBinding;
import com.elrovio.store.XDownloadButton;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class ShopFormulaViewHolder extends BaseViewHolder<JsFormula> {

    @NonNull
    private final Context context;

    /**
     * Example: a 1080px shorter side and 44dp at 3x density (132px) give (1080 - 132) / 2 = 474.0.
     */
    private final float cardWidth;

    private ItemShopFormulaBinding binding;

    public ShopFormulaViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_shop_formula);
        this.context = context;
        // Must follow the super call, because itemView is inflated there from item_shop_formula.
        binding = ItemShopFormulaBinding.bind(itemView);
        cardWidth = (DeviceUtils.getMinScreenSide() - ViewUtils.dpToPx(44)) / 2f;
        binding.executePendingBindings();
    }

    @Override
    public void onBindViewHolder(int position, @NonNull ItemWrapper<JsFormula> item, @Nullable List<Object> payloads) {
        ANRTrace.enter(35585);
        super.onBindViewHolder(position, item, payloads);
        ViewGroup.LayoutParams layoutParams = binding.thumbnailContainer.getLayoutParams();
        layoutParams.width = (int) cardWidth;
        // Height is width divided by the ratio, truncated: width 474 with ratio 0.75 gives 632.
        layoutParams.height = (int) (cardWidth / item.getData().getWHRatio());
        binding.thumbnailContainer.setLayoutParams(layoutParams);
        // 是否免费配方
        boolean freeFormula = item.getData().getPaidState() == 0;
        // 下载按钮
        XDownloadButton.Executer.setDownloadBefore$default(binding.downloadButton.resetExecuter().withStage(3),
                        "Use", ViewUtils.dpToPxF(36), 0.0F, 4, null)
                .withStyle(3)
                .withProgressMode(true)
                .execute();
        // premium icon
        binding.premiumIcon.setVisibility(freeFormula ? View.GONE : View.VISIBLE);
        // 缩略图
        GlideProxy.createBuilder(context)
                .setPlaceholder(new ColorDrawable(ViewUtils.getColor(ResCOLOR.Gray_PlaceHolder)))
                .setUrl(item.getData().getFormulaThumbnail())
                .into(binding.avatarImage);
        View rootView = itemView;
        CardView cardView = rootView.findViewById(ResID.card);
        // The card tag holds the formula id, matching what FormulaViewHolder sets on its card.
        cardView.setTag(item.getData().getFormulaId());
        ANRTrace.exit(35585);
    }

    @NonNull
    public final Context getItemContext() {
        ANRTrace.enter(35586);
        Context result = context;
        ANRTrace.exit(35586);
        return result;
    }

}
