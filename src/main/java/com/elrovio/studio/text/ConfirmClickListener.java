/*
 * Click handler that commits the edit. It writes the field text and the page's justify value into
 * the layer's TextGroupParam when either one differs. It always hides the keyboard and dismisses
 * the page, even when the view model has no layer info or group param.
 */
package com.elrovio.studio.text;

import android.text.TextUtils;
import android.view.View;

import com.elrovio.beautyplus.databinding.TextEditPageBinding;
import com.elrovio.camera.animation.KeyboardUtils;
import com.elrovio.studio.bean.TextLayerInfo;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

final class ConfirmClickListener implements android.view.View.OnClickListener {
    final TextEditPageBinding binding;
    final TextEditPage owner;

    ConfirmClickListener(TextEditPageBinding binding, TextEditPage owner) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        ANRTrace.begin(17015);
        TextLayerInfo layerInfo = TextEditPage.viewModelOf(this.owner).getTextLayerInfo();
        if (layerInfo != null) {
            TextGroupParam groupParam = layerInfo.getTextGroupParam();
            if (groupParam != null) {
                String input = binding.inputField.getText().toString();
                String newText = input;
                // An empty field is stored as null rather than as an empty string.
                if (TextUtils.isEmpty(input)) {
                    newText = null;
                }

                // areEqual is null-safe. For example, stored text "Hi" with justify 34, a field
                // holding "Hi" and a page justify of 34 skip the update, while an emptied field
                // (null) or a different justify triggers it.
                if (!Intrinsics.areEqual(groupParam.getText(), newText) || groupParam.getJustify() != TextEditPage.getJustify(this.owner)) {
                    groupParam.setJustify(TextEditPage.getJustify(this.owner));
                    groupParam.setText(newText);
                    // The dismiss event is set to false only when the text or justify actually
                    // changed.
                    TextEditPage.viewModelOf(this.owner).getDismissEvent().setValue(Boolean.valueOf(false));
                }
            }
        }

        KeyboardUtils.hideKeyboard(binding.inputField);
        owner.dismiss();
        ANRTrace.end(17015);
    }
}
