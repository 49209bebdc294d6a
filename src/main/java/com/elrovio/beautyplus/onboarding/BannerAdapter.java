/*
 * Feeds a RecyclerView one image card per string in the list. onCreateViewHolder hands off to
 * createBannerHolder, which inflates the item layout and wraps it in a BannerViewHolder that finds
 * its ImageView once. onBindViewHolder hands off to bindBanner, which passes the string at that
 * position to a GlideProxy builder made from the activity and targets the holder's image.
 * getItemCount reads the list size on every call.
 */
package com.elrovio.beautyplus.onboarding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.util.GlideProxy;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
    @NonNull
    private final Activity activity;

    @NonNull
    private final List<String> banners;

    /**
     * Kotlin's Intrinsics checks throw a NullPointerException on a null argument. The list
     * reference is stored as given, so the item count follows whatever the caller's list holds.
     */
    public BannerAdapter(@NonNull Activity activity, @NonNull List<String> banners) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(banners, "banners");
        this.activity = activity;
        this.banners = banners;
    }

    @NonNull
    public final Activity getActivity() {
        ANRTrace.e(15960);
        Activity activity = this.activity;
        ANRTrace.a(15960);
        return activity;
    }

    @NonNull
    public final List<String> getBanners() {
        ANRTrace.e(15961);
        List<String> banners = this.banners;
        ANRTrace.a(15961);
        return banners;
    }

    @NonNull
    public BannerViewHolder createBannerHolder(@NonNull ViewGroup parent, int viewType) {
        ANRTrace.e(15957);
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only so the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(ResLAYOUT.sub_banner_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026em_layout, parent, false)");
        BannerViewHolder holder = new BannerViewHolder(view);
        ANRTrace.a(15957);
        return holder;
    }

    public void bindBanner(@NonNull BannerViewHolder holder, int position) {
        ANRTrace.e(15958);
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position indexes banners directly, so it must be below getItemCount. A recycled
        // holder gets a fresh load for its new position.
        GlideProxy.createBuilder(this.activity).load(this.banners.get(position)).into(holder.getBannerImage());
        ANRTrace.a(15958);
    }

    @Override
    public int getItemCount() {
        ANRTrace.e(15959);
        int size = this.banners.size();
        ANRTrace.a(15959);
        return size;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ANRTrace.e(15957);
        BannerViewHolder holder = createBannerHolder(parent, viewType);
        ANRTrace.a(15957);
        return holder;
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        ANRTrace.e(15958);
        bindBanner((BannerViewHolder) holder, position);
        ANRTrace.a(15958);
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final ImageView bannerImage;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The lookup runs once per holder, so binding never searches the item tree. A layout
            // without iv_banner fails here with a NullPointerException.
            View findViewById = itemView.findViewById(ResID.iv_banner);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_banner)");
            this.bannerImage = (ImageView) findViewById;
        }

        @NonNull
        public final ImageView getBannerImage() {
            ANRTrace.e(20716);
            ImageView bannerImage = this.bannerImage;
            ANRTrace.a(20716);
            return bannerImage;
        }
    }
}
