/*
 * Shows a full-screen, non-cancelable progress dialog with a message, a progress view and a cancel
 * button, plus a self-running demo. setMessage may be called before the dialog is created: the
 * text is kept and applied in onCreate, while progress values set before then are dropped. Tapping
 * cancel runs the stored listener and then dismisses. showTestProgress shows the dialog and hands
 * it to a background ProgressTask, which posts ten progress steps to the main thread and then
 * posts the dismissal.
 */
package com.elrovio.comic.widget;

import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.util.NamedTask;
import com.elrovio.video.LoadingProgressView;
import com.elrovio.widget.dialog.BaseDialog;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;

public class LoadingDialog extends BaseDialog implements View.OnClickListener {
    private LoadingProgressView progressView;
    private TextView cancelView;
    private TextView messageView;
    private OnCancelListener cancelListener;
    private String message;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Demo entry point: the task thread never touches the dialog itself; every update goes through
     * MainThread2.postToMain.
     */
    public static void showTestProgress(Context context) {
        LoadingDialog dialog = new LoadingDialog(context, ResSTYLE.updateDialog);
        dialog.setMessage(ResourceUtil.getString(ResSTRING.downloading));
        dialog.setCancelListener(di -> dialog.dismiss());
        dialog.show();
        TaskExecutor.execute(new ProgressTask("test", dialog));
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Keeps the text so onCreate can apply it if the view does not exist yet; after creation it
     * also updates the view at once.
     */
    public void setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * Ignored until onCreate has found the progress view; nothing is kept, so a value set earlier
     * is lost.
     */
    public void setProgressValue(int value) {
        if (progressView != null) {
            progressView.setProgress(value);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps the debouncer reports as repeats are dropped, so the listener and dismiss are not
        // run twice by a double tap.
        if (ClickDebouncer.isRepeatClick()) {
            return;
        }
        if (v.getId() == ResID.tvCancel) {
            // The listener is called here by hand, before dismissing; it is never registered with
            // the dialog's own cancel mechanism.
            if (cancelListener != null) {
                cancelListener.onCancel(this);
            }
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResLAYOUT.progress_dialog_layout);
        getWindow().setWindowAnimations(ResSTYLE.center_zoom_in_animation);
        progressView = findViewById(ResID.lpv_progress);
        cancelView = findViewById(ResID.tvCancel);
        messageView = findViewById(ResID.tv_download);
        // Applies text given to setMessage before the dialog was created.
        if (message != null) {
            messageView.setText(message);
        }
        cancelView.setOnClickListener(this);
        progressView.setColorAndSize(Color.parseColor("#FFFFFF"));
        // Back key and outside touches cannot close the dialog, so the cancel view is the only way
        // out for the user.
        setCancelable(false);

        // A transparent background and match-parent size let the layout's own content cover the
        // whole screen.
        getWindow().setBackgroundDrawable(
                new ColorDrawable(ResourceUtil.getColor(ResCOLOR.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    // 模拟进度：每秒增加10%，结束后关闭弹窗
    static final class ProgressTask extends NamedTask {
        private final LoadingDialog dialog;

        ProgressTask(String name, LoadingDialog dialog) {
            super(name);
            this.dialog = dialog;
        }

        @Override
        public void execute() {
            // Ten steps one second apart post 10, 20, ..., 100; an interrupted sleep is only
            // logged and the loop goes on to the next step.
            for (int i = 0; i < 10; i++) {
                try {
                    Thread.sleep(1000);
                    MainThread2.postToMain(new ProgressRunnable(this, (i + 1) * 10));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Posted after the last progress update, so the dialog closes once 100 has been sent.
            MainThread2.postToMain(dialog::dismiss);
        }

        /**
         * Carries one progress value to the main thread and reaches the dialog through the task it
         * holds.
         */
        static final class ProgressRunnable implements Runnable {
            private final ProgressTask outer;
            private final int progress;

            ProgressRunnable(ProgressTask out, int progress) {
                this.outer = out;
                this.progress = progress;
            }

            @Override
            public void run() {
                outer.dialog.setProgressValue(progress);
            }
        }
    }
}
