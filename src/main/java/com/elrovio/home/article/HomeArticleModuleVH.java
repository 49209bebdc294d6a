/*
 * Shows a titled home-page module whose articles scroll horizontally in a nested RecyclerView. The
 * constructor wires the rvArticle list to a MultiTypeAdapter, an InfinitePagerLayoutManager and a
 * SpacingDecoration. bindData then sets the title and hands the module's article list to that
 * adapter, which builds one ArticleItemViewHolder per article.
 */
package com.elrovio.home.article;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.databinding.ItemHomeArticleBinding;
import com.elrovio.beautyplus.databinding.ItemHomeArticleModuleBinding;
import com.elrovio.home.BaseHomeModuleVH;
import com.elrovio.home.entity.ArticleItem;
import com.elrovio.home.entity.ContentModule;
import com.elrovio.util.GlideProxy;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.infiniteview.InfinitePagerLayoutManager;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

/**
 * 首页文章模块组件
 */
public final class HomeArticleModuleVH extends BaseHomeModuleVH<ContentModule> {


    /**
     * Adapter that bindData fills with articles; it is created once per holder in the constructor.
     */
    @NonNull
    private MultiTypeAdapter adapter;


    public HomeArticleModuleVH(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_home_article_module);
        adapter = new MultiTypeAdapter(context);
        // The returned binding is not kept, so every method looks its views up by id with
        // findViewById instead.
        ItemHomeArticleModuleBinding.bindView(itemView);
        ((RecyclerView) itemView.findViewById(ResID.rvArticle)).setAdapter(adapter);
        ((RecyclerView) itemView.findViewById(ResID.rvArticle)).setLayoutManager(new InfinitePagerLayoutManager(false));
        ((RecyclerView) itemView.findViewById(ResID.rvArticle)).addItemDecoration(new SpacingDecoration());
    }

    @NonNull
    public final MultiTypeAdapter getArticleAdapter() {
        ANRTrace.enter(41766);
        MultiTypeAdapter adapter = this.adapter;
        ANRTrace.exit(41766);
        return adapter;
    }

    /**
     * Swapping the adapter only changes which one bindData fills; the RecyclerView keeps the
     * adapter attached in the constructor unless it is set on it again.
     */
    public final void setArticleAdapter(@NonNull MultiTypeAdapter adapter) {
        ANRTrace.enter(41767);
        this.adapter = adapter;
        ANRTrace.exit(41767);
    }

    @Override
    public void bindData(int position, @Nullable ItemWrapper<ContentModule> itemWrapper, @Nullable List<Object> payloads) {
        ANRTrace.enter(41768);
        super.bindData(position, itemWrapper, payloads);
        // A null wrapper or null data leaves a null module, so the title is cleared and addItems
        // still runs, receiving a null list.
        ContentModule module = itemWrapper == null ? null : itemWrapper.getData();
        ((TextView) itemView.findViewById(ResID.tvTitle)).setText(module == null ? null : module.getTitle());
        adapter.addItems(module == null ? null : module.getArticleList(), ArticleItemViewHolder.class);
        ANRTrace.exit(41768);
    }

    /**
     * Binds one article card: its title, its summary and a circular picture loaded through
     * GlideProxy.
     */
    public static final class ArticleItemViewHolder extends BaseViewHolder<ArticleItem> {

        public ArticleItemViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, ResLAYOUT.item_home_article);
            // Pending data-binding work is flushed once at creation, before any bind call.
            ItemHomeArticleBinding.from(itemView).executePendingBindings();
        }

        @Override
        public void bindData(int position, @Nullable ItemWrapper<ArticleItem> itemWrapper, @Nullable List<Object> payloads) {
            ANRTrace.enter(34551);
            super.bindData(position, itemWrapper, payloads);
            // With a null article every field gets null, so a recycled card's text is cleared and
            // Glide is given a null URL.
            ArticleItem article = itemWrapper == null ? null : itemWrapper.getData();
            ((TextView) itemView.findViewById(ResID.tvTile)).setText(article == null ? null : article.getTitle());
            ((TextView) itemView.findViewById(ResID.tvSummary)).setText(article == null ? null : article.getSummary());
            GlideProxy.createBuilder(mContext)
                    .setUrl(article == null ? null : article.getPicture())
                    .setPlaceholder(0)
                    .setErrorRes(400)
                    .into((CircleImageView) itemView.findViewById(ResID.ivImage));
            ANRTrace.exit(34551);
        }
    }



}
