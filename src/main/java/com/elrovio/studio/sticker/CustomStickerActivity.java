package com.elrovio.studio.sticker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.billing.activity.ProActivity;
import com.elrovio.util.TaskExecutor;

/**
 * Makes a custom sticker from the photo picked in the album ("extra_path"): the photo is shown,
 * and confirming saves its visible pixels as a new custom sticker (MaskStickerMaker), which goes
 * to the sticker history, then closes with RESULT_OK. With "EXTRA_SHOW_PRO_BANNER" the page also
 * offers the Pro page, which grants nothing by itself.
 */
public class CustomStickerActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String path = getIntent().getStringExtra("extra_path");
        boolean showProBanner = getIntent().getBooleanExtra(MaskStickerMaker.extraShowProBanner, false);
        // ViewModelProvider keeps the same MaskStickerMaker across configuration changes, while
        // the photo is decoded again on each onCreate.
        final MaskStickerMaker maker = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(MaskStickerMaker.class);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        if (showProBanner) {
            TextView banner = new TextView(this);
            banner.setText("Pro");
            banner.setOnClickListener(v -> startActivity(new Intent(this, ProActivity.class)));
            root.addView(banner);
        }
        // decodeFile gives null for a missing or unreadable file. The confirm button then stays
        // disabled, so saveMaskAsSticker never gets a null photo from here.
        final Bitmap photo = path == null ? null : BitmapFactory.decodeFile(path);
        ImageView preview = new ImageView(this);
        preview.setAdjustViewBounds(true);
        preview.setImageBitmap(photo);
        // A height of 0 with weight 1 lets the preview take all the space left after the banner
        // and the button.
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button confirm = new Button(this);
        confirm.setText("Make sticker");
        confirm.setEnabled(photo != null);
        confirm.setOnClickListener(v -> {
            // Disabling the button first keeps a second tap from saving the same photo twice while
            // the save runs.
            v.setEnabled(false);
            // The save runs on the executor. RESULT_OK is set, and the page closed on the main
            // thread, only after saveMaskAsSticker returns.
            TaskExecutor.execute("CustomStickerSave", () -> {
                maker.saveMaskAsSticker(photo);
                runOnUiThread(() -> {
                    setResult(RESULT_OK);
                    finish();
                });
            });
        });
        root.addView(confirm);
        setContentView(root);
    }
}
