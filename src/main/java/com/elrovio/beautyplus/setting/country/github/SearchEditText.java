package com.elrovio.beautyplus.setting.country.github;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The country list's search box: a single-line text field whose keyboard action is "search"; the
 * screen filters its list from the text watcher it adds.
 */
public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        // Chains to the platform's edit-text style so the box keeps the normal EditText look;
        // passing 0 would drop it.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // A hint from the layout is kept; the platform's search text is used only when none is
        // set.
        if (getHint() == null) {
            setHint(android.R.string.search_go);
        }
    }
}
