/*
 * ViewPager adapter that shows one page per template attribute. It builds a TextFontPage for the
 * Font attribute and a TextStylePage for each other attribute. Pages and their root views are
 * cached by attribute id rather than by position. A page is therefore built once, and its view is
 * re-added to the container whenever the pager asks for that position again. getPage exposes the
 * cached page objects to callers.
 */
package com.elrovio.studio.text;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.elrovio.studio.sticker.TextFragment;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * 艺术文字分页适配器
 */
public final class TextPagerAdapter extends PagerAdapter {

    @NonNull
    private final TextFragment fragment;
    private TextConfig.TemplateAttrEnum[] templateAttrs;
    /**
     * Root views keyed by attribute id; destroyItem only detaches a view, so entries live as long
     * as the adapter.
     */
    private final SparseArray<View> viewCache;
    /**
     * Page objects keyed by the same ids; getPage returns null for a position the pager has not
     * yet instantiated.
     */
    private final SparseArray<Object> pageCache;

    public TextPagerAdapter(@NonNull TextFragment fragment, @NonNull TextConfig.TemplateAttrEnum[] dataList) {
        this.fragment = fragment;
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.templateAttrs=dataList;
        this.viewCache = new SparseArray<>();
        this.pageCache = new SparseArray<>();
    }

    @NonNull
    public final TextFragment getFragment(){
        ANRTrace.e(19243);
        TextFragment fragment=this.fragment;
        ANRTrace.a(19243);
        return fragment;
    }

    @Nullable
    public final Object getPage(int position){
        ANRTrace.e(19242);
        Object page=this.pageCache.get(templateAttrs[position].getId());
        ANRTrace.a(19242);
        return page;
    }

    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ANRTrace.e(19240);
        Intrinsics.checkNotNullParameter(container,"container");
        Intrinsics.checkNotNullParameter(object,"object");
        container.removeView((View)object);
        ANRTrace.a(19240);
    }

    @Override
    public int getCount() {
        ANRTrace.e(19238);
        int count=this.templateAttrs.length;
        ANRTrace.a(19238);
        return count;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        ANRTrace.e(19239);
        Intrinsics.checkNotNullParameter(object,"object");
        ANRTrace.a(19239);
        // -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged makes the pager destroy and
        // re-instantiate every item. The caches turn that into a re-attach rather than a rebuild.
        return -2;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ANRTrace.e(19241);
        Intrinsics.checkNotNullParameter(container,"container");
        View cacheView=this.viewCache.get(templateAttrs[position].getId());
        View view;
        // A cached view must already be detached by destroyItem, and ids must be unique in the
        // array, because adding a View that still has a parent throws.
        if(cacheView!=null){
            container.addView(cacheView);
            view=cacheView;
        }else {
            if(templateAttrs[position].getId()== TextConfig.TemplateAttrEnum.Font.getId()){
                TextFontPage myTextFontPage=new TextFontPage(fragment);
                pageCache.put(templateAttrs[position].getId(),myTextFontPage);
                view=myTextFontPage.getRoot();
            }else {
                TextStylePage myTextStylePage=new TextStylePage(fragment,templateAttrs[position]);
                pageCache.put(templateAttrs[position].getId(),myTextStylePage);
                view=myTextStylePage.getRootView();
            }
            viewCache.put(templateAttrs[position].getId(),view);
            container.addView(view);
        }
        Intrinsics.checkNotNullExpressionValue(view,"if (cacheView != null) {\u2026           view\n        }");
        // The view itself is the key object handed to the pager. That is why isViewFromObject
        // compares by identity and destroyItem casts the object back to View.
        Object item = view;
        ANRTrace.a(19241);
        return item;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        ANRTrace.e(19237);
        Intrinsics.checkNotNullParameter(view,"view");
        Intrinsics.checkNotNullParameter(object,"object");
        boolean same;
        if(view==object){
            same=true;
        }else{
            same=false;
        }
        ANRTrace.a(19237);
        return same;
    }


}
