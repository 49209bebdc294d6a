/*
 * Picture-quality settings screen. onCreate binds the layout and hides either the high or the
 * super row depending on PictureQualityPrefs.getDeviceLevel. It then wires all four rows to
 * onClick and marks the stored level. onClick saves the tapped row's level through
 * PictureQualityPrefs.setPictureQuality and repaints with updateQualityViews. Levels 0 to 3 match
 * the high, perfect, 4K and super rows.
 */
package com.elrovio.beautyplus.setting.camerasetting;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.databinding.QualityBindingBase;
import com.elrovio.widget.title.BackTitleItem;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResLAYOUT;

import app.settings.PictureQualityPrefs;

public class ImageQualitySettingActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Stays null until onCreate runs, so updateQualityViews and onClick depend on onCreate having
     * run first.
     */
    private QualityBindingBase binding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ANRTrace.e(37399);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, ResLAYOUT.activity_image_quality);
        int deviceLevel = PictureQualityPrefs.getDeviceLevel();
        // Device levels 2 and 3 offer the super option instead of the high one
        if (deviceLevel == 3
                || deviceLevel == 2) {
            binding.highQualityItem.setVisibility(View.GONE);
            binding.highQualityExtraView.setVisibility(View.GONE);
        } else {
            binding.superQualityItem.setVisibility(View.GONE);
            binding.superQualityExtraView.setVisibility(View.GONE);
        }
        // Listeners are set on all four rows, including the hidden one; a GONE view receives no
        // taps.
        binding.highQualityItem.setOnClickListener(this);
        binding.perfectQualityItem.setOnClickListener(this);
        binding.quality4kItem.setOnClickListener(this);
        binding.superQualityItem.setOnClickListener(this);

        // The back item in the title bar hands off to onBackPressed.
        binding.titleBar.addLeftItem(new BackTitleItem() {
            @Override
            public void onItemClick(View view) {
                ANRTrace.e(31587);
                ImageQualitySettingActivity.this.onBackPressed();
                ANRTrace.a(31587);
            }
        });
        // Reads the saved level so the check mark matches the stored preference each time the
        // screen opens.
        int level= PictureQualityPrefs.getPictureQuality(this);
        updateQualityViews(level);
        ANRTrace.a(37399);
    }

    // Shows the check mark and highlights the label of the selected quality level
    private void updateQualityViews(int level){
        ANRTrace.e(37401);
        // Each row tests level against its own constant, so a value outside 0 to 3 leaves every
        // check hidden and every label black.
        binding.highQualityCheck.setVisibility(level == 0? View.VISIBLE : View.GONE);
        binding.highQualityText.setTextColor(level == 0? getResources().getColor(ResCOLOR.color_fb5986) : getResources().getColor(ResCOLOR.black));

        binding.perfectQualityCheck.setVisibility(level == 1? View.VISIBLE : View.GONE);
        binding.perfectQualityText.setTextColor(level == 1? getResources().getColor(ResCOLOR.color_fb5986) : getResources().getColor(ResCOLOR.black));

        binding.quality4kCheck.setVisibility(level == 2? View.VISIBLE : View.GONE);
        binding.quality4kText.setTextColor(level == 2? getResources().getColor(ResCOLOR.color_fb5986) : getResources().getColor(ResCOLOR.black));

        binding.superQualityCheck.setVisibility(level == 3? View.VISIBLE : View.GONE);
        binding.superQualityText.setTextColor(level == 3? getResources().getColor(ResCOLOR.color_fb5986) : getResources().getColor(ResCOLOR.black));
        ANRTrace.a(37401);
    }


    @Override
    public void onClick(View v) {
        ANRTrace.e(37400);
        // Case values are raw view ids. Each case saves one level and then repaints, so the
        // preference and the screen stay in step; an unknown id falls to default and changes
        // nothing.
        switch (v.getId()){
            case 2131297567:
                PictureQualityPrefs.setPictureQuality(this,2);
                updateQualityViews(2);
                break;
            case 2131297568:
                PictureQualityPrefs.setPictureQuality(this,0);
                updateQualityViews(0);
                break;
            case 2131297569:
                PictureQualityPrefs.setPictureQuality(this,1);
                updateQualityViews(1);
                break;
            case 2131297570:
                PictureQualityPrefs.setPictureQuality(this,3);
                updateQualityViews(3);
                break;
            default:
                break;
        }
        ANRTrace.a(37400);
    }

}
