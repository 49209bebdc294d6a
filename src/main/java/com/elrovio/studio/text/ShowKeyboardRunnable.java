/*
 * Runnable that asks for the soft keyboard on the page's input field; it is posted to the field
 * right after focus is requested, so it runs on a later turn of the queue.
 */
package com.elrovio.studio.text;

import com.elrovio.beautyplus.databinding.TextEditPageBinding;
import com.elrovio.camera.animation.KeyboardUtils;
import com.res.ANRTrace;

final class ShowKeyboardRunnable implements Runnable {
    final TextEditPageBinding binding;

    ShowKeyboardRunnable(TextEditPageBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        ANRTrace.begin(31511);
        KeyboardUtils.showKeyboardPosted(binding.inputField);
        ANRTrace.end(31511);
    }
}
