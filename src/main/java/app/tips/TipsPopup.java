/*
 * Shows a small popup menu of up to four text rows, filled by setTextIds or setTexts, which hide
 * the rows past the number of entries given. A tap on a row sets dismissedByClick and reports the
 * row's 1-based position to the ClickListener. The next dismiss then skips the dismiss callback.
 * Dismissing any other way, such as an outside touch, runs that callback. dismiss clears the flag
 * every time it runs.
 */
package app.tips;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTYLE;

public class TipsPopup extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View contentView;

    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView text4;
    private ClickListener itemListener;
    /**
     * Runs on dismissal only when the dismissal did not follow a row tap.
     */
    private Runnable dismissCallback;
    /**
     * Set by onClick and cleared by dismiss. If a tap is never followed by a dismiss, it stays
     * true and suppresses the callback on the next dismissal.
     */
    private boolean dismissedByClick = false;

    public TipsPopup(Context context) {
        super(context);
        this.context = context;
        // Inflated with a null parent, so the layout root's size parameters are not applied; width
        // and height are set explicitly below.
        contentView = LayoutInflater.from(context).inflate(ResLAYOUT.bec_pop_window_tips, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(ResSTYLE.setting_pop_anim);
        // A non-null, fully transparent background combined with outside touchability lets a touch
        // outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);

        text1 = (TextView) contentView.findViewById(ResID.textview1);
        text1.setOnClickListener(this);
        text2 = (TextView) contentView.findViewById(ResID.textview2);
        text2.setOnClickListener(this);
        text3 = (TextView) contentView.findViewById(ResID.textview3);
        text3.setOnClickListener(this);
        text4 = (TextView) contentView.findViewById(ResID.textview4);
        text4.setOnClickListener(this);

    }

    /**
     * This is not PopupWindow's own OnDismissListener; the Runnable is called from the overridden
     * dismiss below.
     */
    public void setOnDismissListener(Runnable onDismissCallback) {
        ANRTrace.e(20055);
        this.dismissCallback = onDismissCallback;
        ANRTrace.a(20055);
    }

    /**
     * Values are resource ids for TextView.setText(int). Only lengths 1 to 4 change anything, so
     * for example two ids fill rows 1 and 2 and hide rows 3 and 4. With five or more ids no branch
     * matches and the rows keep their previous text and visibility.
     */
    public void setTextIds(int... ids) {
        ANRTrace.e(20057);
        // Null or empty input leaves every row as it was.
        if (ids == null || ids.length == 0) {
            ANRTrace.a(20057);
            return;
        }

        if (ids.length == 1) {
            text1.setText(ids[0]);
            text1.setVisibility(View.VISIBLE);
            text2.setVisibility(View.GONE);
            text3.setVisibility(View.GONE);
            text4.setVisibility(View.GONE);
        }
        if (ids.length == 2) {
            text1.setText(ids[0]);
            text1.setVisibility(View.VISIBLE);
            text2.setText(ids[1]);
            text2.setVisibility(View.VISIBLE);
            text3.setVisibility(View.GONE);
            text4.setVisibility(View.GONE);
        }
        if (ids.length == 3) {
            text1.setText(ids[0]);
            text1.setVisibility(View.VISIBLE);
            text2.setText(ids[1]);
            text2.setVisibility(View.VISIBLE);
            text3.setText(ids[2]);
            text3.setVisibility(View.VISIBLE);
            text4.setVisibility(View.GONE);
        }
        if (ids.length == 4) {
            text1.setText(ids[0]);
            text1.setVisibility(View.VISIBLE);
            text2.setText(ids[1]);
            text2.setVisibility(View.VISIBLE);
            text3.setText(ids[2]);
            text3.setVisibility(View.VISIBLE);
            text4.setText(ids[3]);
            text4.setVisibility(View.VISIBLE);
        }
        ANRTrace.a(20057);
    }

    /**
     * Uses the same row logic as setTextIds, but with literal strings instead of resource ids.
     */
    public void setTexts(String... texts) {
        ANRTrace.e(20058);
        if (texts == null || texts.length == 0) {
            ANRTrace.a(20058);
            return;
        }

        if (texts.length == 1) {
            text1.setText(texts[0]);
            text1.setVisibility(View.VISIBLE);
            text2.setVisibility(View.GONE);
            text3.setVisibility(View.GONE);
            text4.setVisibility(View.GONE);
        }
        if (texts.length == 2) {
            text1.setText(texts[0]);
            text1.setVisibility(View.VISIBLE);
            text2.setText(texts[1]);
            text2.setVisibility(View.VISIBLE);
            text3.setVisibility(View.GONE);
            text4.setVisibility(View.GONE);
        }
        if (texts.length == 3) {
            text1.setText(texts[0]);
            text1.setVisibility(View.VISIBLE);
            text2.setText(texts[1]);
            text2.setVisibility(View.VISIBLE);
            text3.setText(texts[2]);
            text3.setVisibility(View.VISIBLE);
            text4.setVisibility(View.GONE);
        }
        if (texts.length == 4) {
            text1.setText(texts[0]);
            text1.setVisibility(View.VISIBLE);
            text2.setText(texts[1]);
            text2.setVisibility(View.VISIBLE);
            text3.setText(texts[2]);
            text3.setVisibility(View.VISIBLE);
            text4.setText(texts[3]);
            text4.setVisibility(View.VISIBLE);
        }
        ANRTrace.a(20058);
    }

    public void setItemListener(ClickListener listenter) {
        ANRTrace.e(20056);
        this.itemListener = listenter;
        ANRTrace.a(20056);
    }


    /**
     * The anchor only supplies the window to attach to. With zero offsets the popup sits in that
     * window's top-right corner.
     */
    public void showAtTopRight(View anchor) {
        ANRTrace.e(20061);
        showAtLocation(anchor, Gravity.RIGHT | Gravity.TOP, 0, 0);
        ANRTrace.a(20061);
    }

    public void showAtBottomRight(View anchor) {
        ANRTrace.e(20062);
        showAtLocation(anchor, Gravity.RIGHT | Gravity.BOTTOM, 0, 0);
        ANRTrace.a(20062);
    }

    /**
     * Rows are numbered 1 to 4, and other numbers are ignored. A disabled row is dimmed to half
     * opacity, and its click listener is not called.
     */
    public void disableItem(int item) {
        ANRTrace.e(20059);
        switch (item) {
            case 1:
                text1.setEnabled(false);
                text1.setAlpha(0.5f);
                break;
            case 2:
                text2.setEnabled(false);
                text2.setAlpha(0.5f);
                break;
            case 3:
                text3.setEnabled(false);
                text3.setAlpha(0.5f);
                break;
            case 4:
                text4.setEnabled(false);
                text4.setAlpha(0.5f);
                break;
        }
        ANRTrace.a(20059);
    }

    /**
     * Sets the enabled state back to true and alpha to 1 for the chosen case. Numbers outside 1 to
     * 4 are ignored.
     */
    public void enableItem(int item) {
        ANRTrace.e(20060);
        switch (item) {
            case 1:
                text1.setEnabled(true);
                text1.setAlpha(1f);
                break;
            case 2:
                text2.setEnabled(true);
                text2.setAlpha(1f);
                break;
            case 3:
                text3.setEnabled(true);
                text3.setAlpha(1f);
                text4.setEnabled(true);
                text4.setAlpha(1f);
                break;
            case 4:
                text4.setEnabled(true);
                text4.setAlpha(1f);
                break;
        }
        ANRTrace.a(20060);
    }

    /**
     * Receives the 1-based row number, from 1 for textview1 through 4 for textview4.
     */
    public interface ClickListener {
        public void onItemClick(int which);
    }

    @Override
    public void dismiss() {
        ANRTrace.e(20054);
        // The superclass dismiss runs first, so the callback runs after the window has been
        // dismissed.
        super.dismiss();

        if (!dismissedByClick && dismissCallback != null) {
            dismissCallback.run();
        }
        // Cleared after every dismissal, so the next dismissal that does not follow a tap runs the
        // callback.
        dismissedByClick = false;
        ANRTrace.a(20054);
    }

    @Override
    public void onClick(View v) {
        ANRTrace.e(20063);
        // Each case sets dismissedByClick before notifying the listener, so a dismiss called from
        // inside onItemClick already sees the flag and skips the callback.
        switch (v.getId()) {
            case ResID.textview1:
                dismissedByClick = true;
                if (itemListener != null) {
                    itemListener.onItemClick(1);
                }
                break;
            case ResID.textview2:
                dismissedByClick = true;
                if (itemListener != null) {
                    itemListener.onItemClick(2);
                }
                break;
            case ResID.textview3:
                dismissedByClick = true;
                if (itemListener != null) {
                    itemListener.onItemClick(3);
                }
                break;
            case ResID.textview4:
                dismissedByClick = true;
                if (itemListener != null) {
                    itemListener.onItemClick(4);
                }
                break;
            default:
                break;
        }
        ANRTrace.a(20063);
    }
}
