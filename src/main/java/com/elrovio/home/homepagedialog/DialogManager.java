package com.elrovio.home.homepagedialog;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.elrovio.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 控制弹窗职责链
 */
public final class DialogManager {

    /**
     * Keyed by priority, so adding a second controller with the same priority replaces the first.
     */
    private final SparseArray<HomeDialogController> dialogs = new SparseArray<>();
    /**
     * Kept in insertion order, not sorted. That order is the order the chain tries controllers in,
     * so they must be added from the highest-ranked first.
     */
    private final List<Integer> priorities = new ArrayList<>();

    @NonNull
    public DialogManager addDialog(@NonNull HomeDialogController dialogController) {
        dialogController.setControllerChain(this);
        dialogs.put(dialogController.getPriority(), dialogController);
        if (!priorities.contains(dialogController.getPriority()))
            priorities.add(dialogController.getPriority());
        return this;
    }

    public final boolean hasVisibleDialog() {
        for (int priority : priorities) {
            HomeDialogController dialog = dialogs.get(priority);
            if (dialog != null && dialog.isShowing2())
                return true;
        }
        return false;
    }

    /**
     * 弹出优先级之后一个合适的弹窗
     *
     * @param priority 弹窗的优先级
     */
    public final void showNextAfter(final int priority) {
        // A priority that was never added gives -1, and the last priority has no successor; in
        // both cases nothing is shown.
        int currentIndex = priorities.indexOf(priority);
        if (currentIndex != -1 && currentIndex + 1 < priorities.size()) {
            int size = priorities.size();
            for (int i = currentIndex + 1; i < size; i++) {
                // Only the first later controller whose canShow is true is shown. The ones skipped
                // are not retried.
                HomeDialogController dialog = dialogs.get(priorities.get(i));
                if (dialog != null && dialog.canShow()) {
                    dialog.setEnabled(true);
                    dialog.show3();
                    break;
                }
            }
        }
    }

    public final void showFirstAvailable() {
        // Does nothing while any registered dialog is still showing, which avoids stacking
        // dialogs.
        if (!hasVisibleDialog()) {
            for (int priority : priorities) {
                HomeDialogController dialog = dialogs.get(priority);
                if (dialog != null && dialog.canShow()) {
                    ViewUtils.log(">>>>>>>弹窗展示了>>>>>>>"+priority,"homedialog");
                    dialog.setEnabled(true);
                    dialog.show3();
                    break;
                }
            }
        }
    }

    /**
     * Shows one controller directly, with no ordering and no visibility check. The optional
     * argument is passed to setEnabled.
     */
    public final void showDialog(int priority, boolean optional) {
        HomeDialogController dialog = dialogs.get(priority);
        if (dialog != null && dialog.canShow()) {
            dialog.setEnabled(optional);
            dialog.show3();
        }
    }

}
