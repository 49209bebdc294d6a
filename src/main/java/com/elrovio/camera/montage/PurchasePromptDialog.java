/*
 * Shows a full-screen purchase prompt whose layout, text and analytics source come in through the
 * Builder. build stores these values in the fragment arguments, and onCreateView reads them back,
 * logs an impression and inflates the chosen layout. onViewCreated then fills in the text and
 * wires the accept button, which dismisses the dialog.
 */
package com.elrovio.camera.montage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTYLE;

/**
 * 付费提示弹板
 */
public class PurchasePromptDialog  extends CommonDialog {
    public static final String KEY_CONTENT_LAYOUT = "KEY_CONTENT_LAYOUT";
    public static final String KEY_STR_RES = "KEY_STR_RES";
    public static final String KEY_SOURCE = "KEY_SOURCE";
    private TextView acceptView;
    private TextView contentView;
    private int source;

    private int strRes;

    public static class Builder {
        private int layoutRes;
        private int source;

        private int strRes;

        public Builder setLayoutRes(@LayoutRes int resId) {
            layoutRes = resId;
            return this;
        }

        public Builder setStrRes(@StringRes int resId) {
            strRes = resId;
            return this;
        }

        public Builder setSource(@SourceType int source){
            this.source = source;
            return this;
        }

        /**
         * 构建Dialog
         */
        public PurchasePromptDialog build() {
            // Every key is written even when its setter was never called, so an unset value
            // arrives as 0 rather than missing.
            Bundle params = new Bundle();
            params.putInt(KEY_SOURCE,source);
            params.putInt(KEY_CONTENT_LAYOUT, layoutRes);
            params.putInt(KEY_STR_RES,strRes);
            PurchasePromptDialog dialog = new PurchasePromptDialog();
            dialog.setArguments(params);
            return dialog;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, ResSTYLE.fullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arg = getArguments();
        if (arg == null) {
            // Without arguments the default layout is used and no fields are read, so strRes stays
            // 0, no text is set and no impression is logged.
            return inflater.inflate(ResLAYOUT.dialog_purchase_prompt, container, false);
        }
        int layoutId = arg.getInt(KEY_CONTENT_LAYOUT);
        // The -1 default applies only when the key is absent; a Builder without setStrRes supplies
        // 0, which is why onViewCreated rejects both values.
        strRes = arg.getInt(KEY_STR_RES,-1);
        source = arg.getInt(KEY_SOURCE);
        reportImpression();
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        acceptView = (TextView) view.findViewById(ResID.tv_accept);
        contentView = (TextView) view.findViewById(ResID.tv_content);
        // The caller chooses the layout, so either view may be missing and is skipped when null.
        if(contentView != null && strRes != -1 && strRes != 0){
            contentView.setText(strRes);
        }
        if (acceptView != null){
            acceptView.setOnClickListener(v -> onAcceptClick(v));
        }
    }

    private void dismissDialog(View view) {
        // Allowing state loss lets the accept click dismiss the dialog even after the host has
        // saved its state.
        dismissAllowingStateLoss();
    }

    public void onAcceptClick(View v){
        dismissDialog(v);
    }

    public interface AcceptListener{
        void onAccept();
    }
    public interface CancelListener{
        void onCancel();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The dialog is not shown when it is already added or visible, or when its saved state has
        // been recorded, since committing then would throw IllegalStateException.
        if (!isAdded() && !isVisible() && !isStateSaved()) {
            super.show(manager, tag);
        }
    }


    private void reportImpression(){
        // Only SourceType.VALUE (1) logs an event; any other source, including the default 0,
        // shows the dialog silently.
        if(source == SourceType.VALUE){
            AnalyticsAgent2.logSimpleEvent("Montage_purchase_imp");
        }
    }


    public @interface SourceType{
        int VALUE = 1;
    }
}
