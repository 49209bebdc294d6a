package com.elrovio.advertisiting;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad page that the share dialog's surprise-ad icon opens. The ad networks are not
 * part of this build, so the page only says that an ad would show here and closes on request.
 */
public class ImageShareAdvertActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is built in code, so there is no layout resource to keep in step.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText("Ad");
        root.addView(title);
        Button close = new Button(this);
        close.setText("Close");
        // Closing only finishes this activity; no result is returned to the caller.
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
    }
}
