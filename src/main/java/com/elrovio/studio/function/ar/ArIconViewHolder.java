/*
 * Displays one AR panel item as a centred glyph on a rounded grey tile. The nested factory builds
 * the item view in code, and the constructor passes that view to the base holder and keeps a
 * reference to the glyph view. Binding sets the glyph text from the item's string resource and
 * adjusts the text size for two kinds of item.
 */
package com.elrovio.studio.function.ar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArPanelItem;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.round.RoundDelegate;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ArIconViewHolder extends BaseViewHolder<ArPanelItem> {
    /**
     * Shared factory used by every constructor call to build the item view before the base holder
     * is set up.
     */
    public static final Factory FACTORY;
    @NonNull
    private IconFrontView iconView;

    static {
        ANRTrace.begin(24945);
        FACTORY = new Factory();
        ANRTrace.end(24945);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The ids given here are the contract with the constructor: ifv_icon must stay on the
         * glyph view, or the lookup there fails its null check.
         */
        @NonNull
        public final View createContentView(@NonNull Context context) {
            ANRTrace.begin(32822);
            Intrinsics.checkNotNullParameter(context, "context");
            RoundFrameLayout roundFrameLayout = new RoundFrameLayout(context);
            RoundDelegate delegate = roundFrameLayout.getDelegate();
            Intrinsics.checkNotNullExpressionValue(delegate, "fl.delegate");
            // Rounding and fill go through the layout's delegate, fetched again each time from the
            // frame.
            delegate.setCornerRadius(10);
            delegate = roundFrameLayout.getDelegate();
            Intrinsics.checkNotNullExpressionValue(delegate, "fl.delegate");
            delegate.setBackgroundColor(ViewUtils.getColor(ResCOLOR.Gray_Background));
            roundFrameLayout.setId(ResID.rl_content);
            TextView iconFrontView = new IconFrontView(context);
            iconFrontView.setId(ResID.ifv_icon);
            // 17 is Gravity.CENTER, so the glyph is centred inside the text view, which itself
            // fills the tile.
            iconFrontView.setGravity(17);
            iconFrontView.setTextColor(ViewUtils.getColor(ResCOLOR.Gray_A));
            // The size set here is the default; binding overrides it only for kinds 4 and 6.
            iconFrontView.setTextSize(30.0f);
            // -1 for both sizes is MATCH_PARENT, so the glyph view covers the whole rounded tile.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            layoutParams.gravity = 17;
            roundFrameLayout.addView(iconFrontView, layoutParams);
            ANRTrace.end(32822);
            return roundFrameLayout;
        }
    }

    public ArIconViewHolder(@NonNull Context context, @Nullable ViewGroup viewGroup) {
        // The content view is created before the base constructor runs so that itemView already
        // holds the glyph when the lookup below happens.
        super(context, viewGroup, FACTORY.createContentView(context));
        Intrinsics.checkNotNullParameter(context, "context");
        View findViewById = this.itemView.findViewById(ResID.ifv_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById<Ic\u2026FrontView>(R.id.ifv_icon)");
        IconFrontView iconFrontView = (IconFrontView) findViewById;
        this.iconView = iconFrontView;
    }

    @NonNull
    public final IconFrontView getIconView() {
        ANRTrace.begin(24942);
        IconFrontView iconFrontView = this.iconView;
        ANRTrace.end(24942);
        return iconFrontView;
    }

    public final void setIconView(@NonNull IconFrontView iconFrontView) {
        ANRTrace.begin(24943);
        Intrinsics.checkNotNullParameter(iconFrontView, "<set-?>");
        this.iconView = iconFrontView;
        ANRTrace.end(24943);
    }

    @Override
    public void onBindViewHolder(int i, @Nullable ItemWrapper<ArPanelItem> itemWrapper, @Nullable List<Object> list) {
        ANRTrace.begin(24944);
        super.onBindViewHolder(i, itemWrapper, list);
        ArPanelItem arPanelItem;
        // A missing wrapper or missing data leaves the recycled view showing whatever it showed
        // before.
        if (itemWrapper != null && (arPanelItem = (ArPanelItem) itemWrapper.getData()) != null) {
            // Views are recycled, so a kind other than 4 or 6 keeps the size left by the last
            // bind. For example, a kind-6 item bound after a kind-4 item goes back to 30, but a
            // kind-5 item bound after it stays at 24.
            switch (arPanelItem.getKind()) {
                case 4:
                    this.iconView.setTextSize(24.0f);
                    break;
                case 6:
                    this.iconView.setTextSize(30.0f);
                    break;
            }
            // The item's resource id names a string that is shown as the glyph text.
            this.iconView.setText(ViewUtils.getString(arPanelItem.getResId()));
        }
        ANRTrace.end(24944);
    }
}
