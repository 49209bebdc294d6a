package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArGroupPagerAdapter;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.BaseArGroupPanel;

/**
 * Page of one IP group (group type 16) in the IP AR tab, listed as the base panel lists a group.
 */
@SuppressLint("ViewConstructor")
public class ValnoViaNormalGroupPanel extends BaseArGroupPanel {

    /**
     * Adds nothing to the base panel: the context, the lifecycle owner and the pager adapter (as
     * group checker) are passed on unchanged.
     */
    public ValnoViaNormalGroupPanel(Context context, LifecycleOwner lifecycleOwner, ArGroupPagerAdapter groupChecker) {
        super(context, lifecycleOwner, groupChecker);
    }
}
