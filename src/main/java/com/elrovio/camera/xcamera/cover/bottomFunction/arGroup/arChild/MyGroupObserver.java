package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import androidx.lifecycle.Observer;

import com.renvozo.template.bean.ArMaterialGroup;

/**
 * The "my" group reloaded (a material added or deleted) refills the panel.
 */
final class MyGroupObserver implements Observer<ArMaterialGroup> {
    private final MyArGroupPanel panel;

    MyGroupObserver(MyArGroupPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onChanged(ArMaterialGroup value) {
        // The group is passed as received, so the panel refills from the whole group each time.
        panel.updateGroup(value);
    }
}
