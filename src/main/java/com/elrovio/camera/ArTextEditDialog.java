/*
 * Full-screen dialog fragment for entering short text with a length limit. onCreate sets the
 * style, onCreateView inflates the data-binding layout, and onViewCreated restores the last
 * confirmed text, installs the length filter and wires the buttons. Clicks report to
 * TextEditListener without dismissing the dialog; dismissal happens through the edit field's
 * cancel callback. The setters must be called before the view is created, since text and maxLength
 * are read only then.
 */
package com.elrovio.camera;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.databinding.FragmentArTextEditBinding;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTYLE;

public class ArTextEditDialog extends CommonDialog implements View.OnClickListener{

    public static final String TAG = "ArTextEditFragment";

    private TextEditListener listener;
    /**
     * Last confirmed text; it is restored into the field each time the view is created, until
     * clearText sets it to null.
     */
    private String text;
    /**
     * Applied as a length filter in onViewCreated; changing it later only affects the next view.
     */
    private int maxLength = 5;

    private FragmentArTextEditBinding binding;

    /**
     * Passed to the edit field as its cancel callback; it allows state loss, so it can run after
     * state has been saved.
     */
    private void dismissDialog() {
        ANRTrace.begin(14897);
        dismissAllowingStateLoss();
        ANRTrace.end(14897);
    }

    public void clearText() {
        ANRTrace.begin(14895);
        text = null;
        ANRTrace.end(14895);
    }

    public void setMaxLength(int maxLength) {
        ANRTrace.begin(14896);
        this.maxLength = maxLength;
        ANRTrace.end(14896);
    }

    public void setListener(TextEditListener listener) {
        ANRTrace.begin(14894);
        this.listener = listener;
        ANRTrace.end(14894);
    }

    @Override
    public void onClick(View v) {
        ANRTrace.begin(14892);
        // The first id reports cancellation and the second confirms; neither case closes the
        // dialog.
        switch (v.getId()) {
            case 2131297480:
                if (listener != null) {
                    listener.onCancelled();
                }
                break;
            case 2131297481:
                // Stored so that reopening the dialog shows the confirmed text.
                text = binding.editText.getText().toString();
                if (listener != null) {
                    listener.onTextConfirmed(binding.editText.getText().toString());
                }
                break;
            default:
                break;
        }
        ANRTrace.end(14892);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ANRTrace.begin(14890);
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style is set before the fragment creates its Dialog.
        setStyle(CommonDialog.STYLE_NORMAL, ResSTYLE.ar_text_style);
        ANRTrace.end(14890);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ANRTrace.begin(14888);
        binding = DataBindingUtil.inflate(inflater, ResLAYOUT.fragment_ar_text_edit, container, false);
        View view = binding.getRoot();
        ANRTrace.end(14888);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ANRTrace.begin(14893);
        super.onDismiss(dialog);
        ANRTrace.end(14893);

    }

    @Override
    public void onStart() {
        ANRTrace.begin(14891);
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final int width = ViewGroup.LayoutParams.MATCH_PARENT;
            final int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
        ANRTrace.end(14891);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ANRTrace.begin(14889);
        super.onViewCreated(view, savedInstanceState);
        // Keeps the keyboard open and pans the window, rather than resizing it, so the field stays
        // visible.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A null text leaves the field empty.
        binding.editText.setText(text);
        binding.editText.setSelection(text != null ? text.length() : 0);
        binding.editText.setSelection(0);
        // For example, with maxLength 5, input beyond the fifth character is rejected.
        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        binding.clearButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.editText.setOnCancelDialogImp(this::dismissDialog);
        ANRTrace.end(14889);
    }

    /**
     * Both methods are called only from onClick.
     */
    public interface TextEditListener {
        void onTextConfirmed(String text);
        void onCancelled();
    }
}
