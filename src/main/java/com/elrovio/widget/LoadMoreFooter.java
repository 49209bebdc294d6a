/*
 * Supplies a footer for the SmartRefreshLayout library; its content is a layout inflated once in
 * the constructor and returned by getView.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class LoadMoreFooter extends SimpleComponent implements com.scwang.smart.refresh.layout.api.RefreshFooter {

    private View footerView;

    public LoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a null root, layout parameters declared on the layout's root element are not
        // applied at inflation.
        footerView = LayoutInflater.from(context).inflate(ResLAYOUT.refresh_footer, null, false);
    }

    @NonNull
    @Override
    public View getView() {
        ANRTrace.e(27623);
        View footerView = this.footerView;
        ANRTrace.a(27623);
        return footerView;
    }
}
