package com.elrovio.billing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The subscription (Pro) page. Callers open it with the "SubSource" extra telling where the user
 * came from, and read the subscription state again once it closes; the page itself grants
 * nothing (billing is a stand-in that answers unpaid), so closing it returns RESULT_CANCELED.
 */
public class ProActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String subSource = getIntent().getStringExtra("SubSource");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText(subSource == null ? "Pro" : "Pro: " + subSource);
        root.addView(title);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> onBackPressed());
        root.addView(close);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
