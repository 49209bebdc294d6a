/*
 * Click handler that discards the edit: it empties the input field, hides the keyboard and
 * dismisses the owning page, without writing anything to the layer's TextGroupParam.
 */
package com.elrovio.studio.text;

import android.view.View;

import com.elrovio.beautyplus.databinding.TextEditPageBinding;
import com.elrovio.camera.animation.KeyboardUtils;
import com.res.ANRTrace;

final class ClearTextClickListener implements android.view.View.OnClickListener {
    final TextEditPageBinding binding;
    final TextEditPage owner;

    ClearTextClickListener(TextEditPageBinding binding, TextEditPage owner) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        ANRTrace.begin(2078);
        // Clearing the field fires any text watcher that is already attached to it, such as the
        // auto-size watcher.
        binding.inputField.setText((CharSequence) "");
        KeyboardUtils.hideKeyboard(binding.inputField);
        owner.dismiss();
        ANRTrace.end(2078);
    }
}
