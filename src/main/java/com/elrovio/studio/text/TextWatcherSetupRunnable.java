/*
 * Deferred setup of auto-sizing for the page's input field. It sizes the field once for the
 * layer's stored text, then attaches an AutoSizeTextWatcher so that later edits resize it.
 */
package com.elrovio.studio.text;

import android.widget.EditText;

import com.elrovio.beautyplus.databinding.TextEditPageBinding;
import com.elrovio.studio.bean.TextLayerInfo;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

final class TextWatcherSetupRunnable implements Runnable {
    final TextEditPageBinding binding;
    final TextEditPage owner;

    TextWatcherSetupRunnable(TextEditPageBinding binding, TextEditPage owner) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ANRTrace.begin(22866);
        EditText inputField = binding.inputField;
        Intrinsics.checkNotNullExpressionValue(inputField, "viewBiding.textEdit");
        AutoSizeTextWatcher watcher = new AutoSizeTextWatcher(inputField);
        EditText sizedField = binding.inputField;
        // Sizes from the view model's stored text rather than from the field, using an empty
        // string when any step is missing, which matches what initViews put into the field.
        TextLayerInfo layerInfo = TextEditPage.viewModelOf(this.owner).getTextLayerInfo();
        TextGroupParam groupParam;
        String text;
        if (layerInfo == null || (groupParam = layerInfo.getTextGroupParam()) == null
                || (text = groupParam.getText()) == null) {
            text = "";
        }

        // The size computed by the watcher is applied with unit 1 before the watcher starts
        // listening.
        sizedField.setTextSize(1, watcher.calculateTextSize(text));
        // Only edits made after this point reach the watcher.
        inputField.addTextChangedListener(watcher);
        ANRTrace.end(22866);
    }
}
