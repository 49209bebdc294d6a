/*
 * Shows and hides the soft keyboard through the application context's InputMethodManager. As an
 * instance, it watches a content view's layouts and tells a listener when the keyboard appears or
 * goes. Each global layout compares the root view's height with the window's visible frame; a gap
 * above 500 pixels counts as shown, and the listener hears only changes between the two states.
 * The constructor registers the instance with the view tree observer, so release must be called to
 * unregister it and drop the view and listener.
 */
package com.elrovio.camera.animation;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.core.context.AppContext;

public class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 隐藏输入法
     */
    public static void hideKeyboard(View v) {
        // A null view is ignored; only its window token is needed to hide the keyboard.
        if (v == null) {
            return;
        }
        Context context = AppContext.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(EditText text) {
        InputMethodManager imm = (InputMethodManager) AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(text, 0);
    }

    /**
     * 立即显示键盘
     */
    public static void showKeyboardPosted(EditText text) {
        // A zero delay still posts, so the request runs after work already queued on the view
        // rather than at once.
        showKeyboardDelayed(text, 0);
    }

    /**
     * 延时显示键盘
     */
    public static void showKeyboardDelayed(EditText text, long delayMs) {
        if (text == null) {
            return;
        }
        text.postDelayed(new ShowKeyboardRunnable(text), delayMs);
    }

    private KeyboardListener listener;
    private Rect visibleFrame;
    /**
     * Last reported state; a notification fires only when a layout flips it.
     */
    private boolean keyboardShowing;
    private View contentView;
    /**
     * Gap recorded when the keyboard is first seen; it is not updated while the keyboard stays
     * shown.
     */
    private int keyboardHeight;

    /**
     * Constructor.
     *
     * @param listener the listener to be notified about keyboard extensions.
     */
    public KeyboardUtils(View contentVi, KeyboardListener listener) {
        this.visibleFrame = new Rect();
        this.contentView = contentVi;
        this.listener = listener;
        contentVi.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public void release() {
        if (contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        listener = null;
        contentView = null;
    }

    public interface KeyboardListener {
        void onKeyboardShown(int extensionHeight);

        void onKeyboardHidden();
    }

    @Override
    public void onGlobalLayout() {
        // Retrieve visible rectangle inside window
        contentView.getWindowVisibleDisplayFrame(visibleFrame);
        // Example: root height 2400 and visible frame height 1500 give 900, which is above 500, so
        // the keyboard counts as shown with height 900.
        final int heightDiff = contentView.getRootView().getHeight() - visibleFrame.height();
        // Decide whether keyboard is visible or not
        if (heightDiff > 500) {
            // Notify listener about keyboard being shown
            if (!keyboardShowing) {
                keyboardHeight = heightDiff;
                keyboardShowing = true;
                if (null != listener) {
                    listener.onKeyboardShown(keyboardHeight);
                }
            }
        } else {
            // Notify listener about keyboard being hidden
            if (keyboardShowing) {
                keyboardShowing = false;
                if (null != listener) {
                    listener.onKeyboardHidden();
                }
            }
        }
    }

    /** Asks for the keyboard on the text once the view's queue reaches it. */
    private static final class ShowKeyboardRunnable implements Runnable {
        private final EditText text;

        ShowKeyboardRunnable(EditText text) {
            this.text = text;
        }

        @Override
        public void run() {
            showKeyboard(text);
        }
    }
}
