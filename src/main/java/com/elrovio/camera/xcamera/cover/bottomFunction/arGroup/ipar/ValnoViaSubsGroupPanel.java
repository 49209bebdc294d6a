package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArGroupPagerAdapter;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.BaseArGroupPanel;

/**
 * Page of the IP store group (group type 9) in the IP AR tab: every IP material, subscription ones
 * included, listed as the base panel lists a group.
 */
@SuppressLint("ViewConstructor")
public class ValnoViaSubsGroupPanel extends BaseArGroupPanel {

    /**
     * Same constructor as the normal IP group page. This class overrides nothing, so any
     * difference in listing comes from BaseArGroupPanel.
     */
    public ValnoViaSubsGroupPanel(Context context, LifecycleOwner lifecycleOwner, ArGroupPagerAdapter groupChecker) {
        super(context, lifecycleOwner, groupChecker);
    }
}
