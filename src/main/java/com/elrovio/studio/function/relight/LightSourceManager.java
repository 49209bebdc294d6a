/*
 * Keeps the relight lights: a list of FaceLight entries, one BiasLight and one AmbienceLight built
 * at construction, and an index into the list choosing the selected face light. getLights and
 * getFaceLights return the same live list, and getPrimaryLight and getBackgroundLight the same
 * BiasLight.
 */
package com.elrovio.studio.function.relight;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.animation.ListUtils;
import com.res.ANRTrace;

import java.util.ArrayList;

public final class LightSourceManager {
    /**
     * Live list given out by getLights and getFaceLights, so lights added by callers become
     * selectable.
     */
    @NonNull
    private final ArrayList<FaceLight> lights;
    @NonNull
    private final BiasLight primaryLight;
    @NonNull
    private final AmbienceLight secondaryLight;
    /**
     * Starts at 0, which only selects a light once the list has one.
     */
    private int selectedIndex;

    public LightSourceManager() {
        this.lights = new ArrayList<>();
        // Every orb here starts with no x limits, radius 1, pixelRadius 50 and pixelHeight 100
        // until configure sets a radius.
        this.primaryLight = new BiasLight(new LightOrb(0F, 0F, 1.0F, 50, 100, 0));
        // The two ambient orbs differ only in angle, 65 and 85.
        this.secondaryLight = new AmbienceLight(new LightOrb(0F, 0F, 1.0F, 50, 100, 65), new LightOrb(0F, 0F, 1.0F, 50, 100, 85));
    }

    @NonNull
    public final AmbienceLight getSecondaryLight() {
        ANRTrace.e(28575);
        @NonNull AmbienceLight ambienceLight = secondaryLight;
        ANRTrace.a(28575);
        return ambienceLight;
    }

    @NonNull
    public final BiasLight getPrimaryLight() {
        ANRTrace.e(28574);
        @NonNull BiasLight biasLight = primaryLight;
        ANRTrace.a(28574);
        return biasLight;
    }

    public final int getSelectedIndex() {
        ANRTrace.e(28576);
        int i = selectedIndex;
        ANRTrace.a(28576);
        return i;
    }

    @NonNull
    public final ArrayList<FaceLight> getLights() {
        ANRTrace.e(28573);
        @NonNull ArrayList<FaceLight> arrayList = lights;
        ANRTrace.a(28573);
        return arrayList;
    }

    /** The manual panels' name for {@link #getLights()}: one light per detected face. */
    @NonNull
    public final ArrayList<FaceLight> getFaceLights() {
        return lights;
    }

    /** The manual panels' name for {@link #getPrimaryLight()}: the light behind the subject. */
    @NonNull
    public final BiasLight getBackgroundLight() {
        return primaryLight;
    }

    @Nullable
    public final FaceLight getSelectedLight() {
        ANRTrace.e(28578);
        FaceLight faceLight = null;
        // Gives null whenever ListUtils.isValidIndex does not accept selectedIndex for lights.
        if (ListUtils.isValidIndex(lights, selectedIndex)) {
            faceLight = lights.get(selectedIndex);
        }
        ANRTrace.a(28578);
        return faceLight;
    }

    public final void setSelectedIndex(int i) {
        ANRTrace.e(28577);
        selectedIndex = i;
        // The index is stored even when no light exists there; enabling the chosen light leaves
        // any previously enabled lights as they are.
        if (lights.size() > i) {
            lights.get(i).setEnabled(true);
        }
        ANRTrace.a(28577);
    }

}
