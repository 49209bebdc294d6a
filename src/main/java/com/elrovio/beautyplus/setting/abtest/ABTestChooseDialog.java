/*
 * Shows one A/B test group as a tappable list in a dialog and reports the user's pick through
 * OnTestChosenListener. setupViews reads the option list from the "data" argument and the locally
 * stored code string, then builds one row per option, marking rows whose code text appears in that
 * string. Tapping a marked row reports its code with fresh set to true. Tapping another row first
 * reports every marked code with true, then the tapped one with false. Every path then dismisses
 * the dialog, so the listener must be set before a row is tapped.
 */
package com.elrovio.beautyplus.setting.abtest;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elrovio.beautyplus.databinding.DialogAbtestChooseTestBinding;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;
import framework.dialog.BaseDialog;
import app.settings.AbTestConfig;
import app.core.context.AppContext;

import java.util.List;

public class ABTestChooseDialog extends BaseDialog {
    /**
     * Null until setOnTestChosenListener is called; until then a tap only dismisses the dialog.
     */
    private OnTestChosenListener listener;

    @Override
    protected int getLayoutResId() {
        ANRTrace.begin(30587);
        ANRTrace.end(30587);
        return ResLAYOUT.dialog_abtest_choose_test;
    }

    @Override
    protected void setupViews() {
        ANRTrace.begin(30588);
        DialogAbtestChooseTestBinding binding = (DialogAbtestChooseTestBinding) viewBinding;
        binding.ivClose.setOnClickListener(v -> dismissDialog(v));
        // The arguments must hold a list under "data"; a missing bundle or key fails here or at
        // the size() call, before any row is built.
        List<ABTestDataEnum> optionList = (List<ABTestDataEnum>) getArguments().getSerializable("data");

        //判断具体内容
        String currentSelectedCode = AbTestConfig.getLocalConfig(AppContext.getContext());

        // Walks backwards, so rows appear in reverse list order: with three options the layout
        // gets option 2, divider, option 1, divider, option 0, and no divider follows the last row
        // added.
        for (int index = optionList.size() - 1; index >= 0; index--) {
            ABTestDataEnum item = optionList.get(index);
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    com.renvozo.library.device2.DeviceUtils.dpToPxInt(40.0F)));
            tv.setTextColor(Color.BLACK);
            tv.setText(item.getName() + " " + item.getCode());
            tv.setTextSize(14);
            // A row counts as selected when the code's decimal text occurs anywhere in the stored
            // comma string; such rows get a grey background instead of the pressed-state selector.
            if (currentSelectedCode.contains(String.valueOf(item.getCode()))) {
                tv.setBackgroundColor(ContextCompat.getColor(getContext(), ResCOLOR.color_c4c4c4));
                tv.setOnClickListener(v -> onTestChosen(item, v));
            } else {
                Drawable div = ContextCompat.getDrawable(getContext(), ResDRAWABLE.selector_item_bg);
                tv.setBackground(div);
                tv.setOnClickListener(v -> chooseGroup(optionList, item, v));
            }
            binding.llTestList.addView(tv);
            if (index > 0) {
                View line = new View(getContext());
                line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        com.renvozo.library.device2.DeviceUtils.dpToPxInt(0.5F)));
                line.setBackgroundColor(ContextCompat.getColor(getContext(), ResCOLOR.color_e6e5e8));
                binding.llTestList.addView(line);
            }
        }
        ANRTrace.end(30588);
    }

    private void onTestChosen(ABTestDataEnum item, View view) {
        ANRTrace.begin(30591);
        if (listener != null) {
            listener.onTestChosen(item.getCode(), true);
        }
        dismiss();
        ANRTrace.end(30591);
    }

    private void chooseGroup(List<ABTestDataEnum> data, ABTestDataEnum item, View view) {
        ANRTrace.begin(30590);
        if (listener != null) {
            for (ABTestDataEnum temp : data) {
                // Read again on every pass because each true callback can rewrite the stored
                // string before the next option is checked.
                String currentSelectedCode = AbTestConfig.getLocalConfig(AppContext.getContext());
                if (currentSelectedCode.contains(String.valueOf(temp.getCode()))) {
                    listener.onTestChosen(temp.getCode(), true);
                }
            }
            // Sent last, so the new code is reported only after the previously marked codes in
            // this group.
            listener.onTestChosen(item.getCode(), false);
        }
        dismiss();
        ANRTrace.end(30590);
    }

    private void dismissDialog(View view) {
        ANRTrace.begin(30592);
        dismiss();
        ANRTrace.end(30592);
    }

    public void setOnTestChosenListener(OnTestChosenListener listener) {
        ANRTrace.begin(30589);
        this.listener = listener;
        ANRTrace.end(30589);
    }

    public interface OnTestChosenListener {
        /**
         * fresh is true for codes already selected and false for the newly picked one.
         */
        void onTestChosen(int code, boolean fresh);
    }
}
