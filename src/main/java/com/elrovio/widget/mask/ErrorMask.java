/*
 * Builds the error page in code: a white vertical column that centres a 48 dp refresh icon above
 * the network error text.
 */
package com.elrovio.widget.mask;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.res.provider.ResID;
import com.res.provider.ResSTRING;

/**
 * The "error" state: the network error message and a refresh button (id refreshIcon) that pages
 * hook their retry to.
 */
public class ErrorMask extends Mask {

    @NonNull
    @Override
    public View onCreateView(@NonNull Context context, @NonNull ViewGroup parent) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        // Being clickable, the mask consumes touches so they do not reach the content beneath it.
        layout.setClickable(true);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        ImageView refresh = new ImageView(context);
        // Pages find the button by this id to attach their retry action.
        refresh.setId(ResID.refreshIcon);
        refresh.setImageResource(android.R.drawable.ic_popup_sync);
        // The icon has no text of its own, so the error message doubles as its spoken description.
        refresh.setContentDescription(context.getString(ResSTRING.error_network));
        layout.addView(refresh, new LinearLayout.LayoutParams(size, size));
        TextView message = new TextView(context);
        message.setText(ResSTRING.error_network);
        message.setTextColor(Color.DKGRAY);
        message.setGravity(Gravity.CENTER);
        layout.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }
}
