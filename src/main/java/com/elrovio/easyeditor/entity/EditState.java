/*
 * Holds the full edit settings of one picture: a list of global EditEffects, one map per face from
 * face-effect id to FaceEffect, a CropState, and lookup lists of filters and makeup entities.
 * Effect entries are created by the constructor for global effects and by resizeFaceLists for
 * faces. The copy and update methods then write only value and index into those entries. So two
 * states built the same way line up entry by entry, which copyFrom and isSameAs rely on. The
 * lookup data is shared by reference between a state and any state copied from it.
 */
package com.elrovio.easyeditor.entity;

import android.util.SparseArray;

import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.easyeditor.faceedit.FaceEffectUtils;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EditState {
    private List<EditEffect> editEffects;
    private List<SparseArray<FaceEffect>> faceEffectLists;
    private CropState cropState;
    private FilterLookupData filterData;

    public EditState() {
        faceEffectLists = new ArrayList<>();
        cropState = new CropState();
        // copyFrom and isSameAs pair this list with another state's by position, so all states
        // need the same length and order.
        this.editEffects = FaceEffectUtils.getAllEditEffects();
        this.filterData = new FilterLookupData();
    }

    /**
     * A null source to copyFrom leaves this default state as built.
     */
    public EditState(EditState source) {
        this();
        copyFrom(source);
    }

    public void copyFrom(EditState source) {
        ANRTrace.enter(8345);
        try {
            if (source == null || source.faceEffectLists == null || source.getEditEffects() == null)
                return;
            // Takes the source's lookup object itself, so later setFilters or setCameraEffects on
            // either state are seen by both.
            filterData = source.filterData;
            // A face-count mismatch rebuilds this state's maps, discarding their values, before
            // the per-face copy.
            if (faceEffectLists.size() != source.faceEffectLists.size()) {
                resizeFaceLists(source.faceEffectLists.size());
            }
            int i = 0;
            for (; i < source.faceEffectLists.size(); i++) {
                SparseArray<FaceEffect> list = faceEffectLists.get(i);
                SparseArray<FaceEffect> sourceList = source.faceEffectLists.get(i);
                // Entries are paired by position with valueAt, which lines up because
                // resizeFaceLists puts every face-effect type into each map. Only value and index
                // are copied; enabled is not.
                for (int j = 0; j < sourceList.size(); j++) {
                    FaceEffect sourceEffect = sourceList.valueAt(j);
                    FaceEffect myEffect = list.valueAt(j);
                    myEffect.setValue(sourceEffect.getValue());
                    myEffect.setIndex(sourceEffect.getIndex());
                }
            }
            // Loops over this state's count and reads the source at the same position, so the
            // source needs at least as many edit effects.
            for (i = 0; i < editEffects.size(); i++) {
                EditEffect sourceEffect = source.getEditEffects().get(i);
                EditEffect myEffect = editEffects.get(i);
                myEffect.setValue(sourceEffect.getValue());
                myEffect.setIndex(sourceEffect.getIndex());
            }
            // The crop is copied, not shared, so editing this state's crop leaves the source's
            // untouched.
            cropState = new CropState(source.getCropState());
        } finally {
            ANRTrace.exit(8345);
        }
    }


    /**
     * Linear search by id; null when no list was set or nothing matches.
     */
    public Filter findFilter(int filterId) {
        ANRTrace.enter(8359);
        try {
            if (filterData.filters == null) return null;
            for (Filter filter : filterData.filters) {
                if (filter.getFilterId() == filterId) {
                    return filter;
                }
            }
            return null;
        } finally {
            ANRTrace.exit(8359);
        }
    }

    /**
     * area picks the list from the SparseArray; null when the lookup data, that area's list or a
     * matching id is missing.
     */
    public MakeupEntity findCameraEffect(int area, int effectId) {
        ANRTrace.enter(8358);
        try {
            if (filterData.cameraEffects == null) return null;
            List<MakeupEntity> effects = filterData.cameraEffects.get(area);
            if (effects != null) {
                for (MakeupEntity effect : effects) {
                    if (effect.getId() == effectId) {
                        return effect;
                    }
                }
            }
            return null;
        } finally {
            ANRTrace.exit(8358);
        }
    }

    /**
     * Since copyFrom shares the instance, changes to it reach the state and all its copies.
     */
    private class FilterLookupData {
        public SparseArray<List<MakeupEntity>> cameraEffects;
        public List<Filter> filters;
    }

    public FaceEffect getGaldaRixEffect() {
        ANRTrace.enter(8360);
        try {
            // Face 0 stands for every face because resizeFaceLists puts one shared GaldaRix
            // instance in each map; at least one face must exist, or List.get throws.
            return getFaceEffect(0, FaceEffectEnum.GaldaRix);
        } finally {
            ANRTrace.exit(8360);
        }
    }

    public List<SparseArray<FaceEffect>> getFaceEffectLists() {
        ANRTrace.enter(8342);
        try {
            return faceEffectLists;
        } finally {
            ANRTrace.exit(8342);
        }
    }

    public CropState getCropState() {
        ANRTrace.enter(8343);
        try {
            return cropState;
        } finally {
            ANRTrace.exit(8343);
        }
    }

    public List<EditEffect> getEditEffects() {
        ANRTrace.enter(8341);
        try {
            return editEffects;
        } finally {
            ANRTrace.exit(8341);
        }
    }

    public EditEffect getEditEffect(EditEffectEnum editEffectEnum) {
        ANRTrace.enter(8356);
        try {
            for (EditEffect editEffect : editEffects) {
                if (editEffect.getType() == editEffectEnum) {
                    return editEffect;
                }
            }
            return null;
        } finally {
            ANRTrace.exit(8356);
        }
    }

    public EditEffect getEnhanceEffect() {
        ANRTrace.enter(8354);
        try {
            for (EditEffect editEffect : editEffects) {
                if (editEffect.getType() == EditEffectEnum.Enhance) {
                    return editEffect;
                }
            }
            return null;
        } finally {
            ANRTrace.exit(8354);
        }
    }

    public SparseArray<FaceEffect> getFaceEffects(final int faceIndex) {
        ANRTrace.enter(8340);
        try {
            // A face past the end gets a new empty map each call, and writes to it are not kept; a
            // negative index still throws.
            if (faceIndex >= faceEffectLists.size()) return new SparseArray<>();
            return faceEffectLists.get(faceIndex);
        } finally {
            ANRTrace.exit(8340);
        }
    }

    public FaceEffect getFaceEffect(int faceIndex, FaceEffectEnum faceEffectEnum) {
        ANRTrace.enter(8346);
        try {
            // No bounds check on faceIndex; returns null if the type's id is absent from that map.
            return faceEffectLists.get(faceIndex).get(faceEffectEnum.getId());
        } finally {
            ANRTrace.exit(8346);
        }
    }

    public EditEffect getFilterEffect() {
        ANRTrace.enter(8355);
        try {
            for (EditEffect editEffect : editEffects) {
                if (editEffect.getType() == EditEffectEnum.Filter) {
                    return editEffect;
                }
            }
            return null;
        } finally {
            ANRTrace.exit(8355);
        }
    }

    public Filter getFilter() {
        ANRTrace.enter(8357);
        try {
            EditEffect effect = getFilterEffect();
            if (effect != null && filterData.filters != null) {
                // The filter effect's index holds the filter id: index 7 finds the filter whose
                // getFilterId is 7.
                return findFilter(effect.getIndex());
            }
            return null;
        } finally {
            ANRTrace.exit(8357);
        }
    }

    public boolean hasAnyEdit() {
        ANRTrace.enter(8361);
        try {
            return hasEditsIncludingCrop(true);
        } finally {
            ANRTrace.exit(8361);
        }
    }

    public boolean hasEditsIncludingCrop(boolean includeCrop) {
        ANRTrace.enter(8362);
        try {
            if (faceEffectLists == null || editEffects == null)
                return false;
            // Checks run in order: any active face effect, then any active global effect other
            // than CropRotate. The crop comes last and counts only when includeCrop is true.
            for (SparseArray<FaceEffect> effectArray : faceEffectLists) {
                for (int i = 0; i < effectArray.size(); i++) {
                    if (FaceEffectUtils.isFaceEffectActive(effectArray.valueAt(i))) {
                        return true;
                    }
                }
            }
            for (EditEffect effect : editEffects) {
                if (effect.getType() != EditEffectEnum.CropRotate && FaceEffectUtils.isEditEffectActive(effect)) {
                    return true;
                }
            }
            if (includeCrop && (cropState.isCropped() || cropState.isTransformed())) {
                return true;
            }
            return false;
        } finally {
            ANRTrace.exit(8362);
        }
    }

    public void resizeFaceLists(int faceCount) {
        ANRTrace.enter(8339);
        try {
            // Earlier maps are dropped, so every face's prior values are lost; faceCount 0 leaves
            // no faces.
            faceEffectLists.clear();
            // A single GaldaRix instance is placed in every face's map. A change made through one
            // face shows on all faces.
            FaceEffect galdaRix = new FaceEffect(FaceEffectEnum.GaldaRix);
            for (int i = 0; i < faceCount; i++) {
                SparseArray<FaceEffect> faceEffectList = new SparseArray<>();
                for (FaceEffectEnum faceEffectEnum : FaceEffectEnum.values()) {
                    if (faceEffectEnum == FaceEffectEnum.GaldaRix) {
                        faceEffectList.put(faceEffectEnum.getId(), galdaRix);
                    } else {
                        faceEffectList.put(faceEffectEnum.getId(), new FaceEffect(faceEffectEnum));
                    }
                }
                faceEffectLists.add(faceEffectList);
            }
        } finally {
            ANRTrace.exit(8339);
        }
    }

    /**
     * Uses FaceEffect.equals, so value, type and index must all match.
     */
    public boolean isSameFaceEffect(int faceIndex, FaceEffect effect) {
        ANRTrace.enter(8347);
        try {
            if (faceIndex >= faceEffectLists.size()) return false;
            FaceEffect myEffect = faceEffectLists.get(faceIndex).get(effect.getType().getId());
            return Objects.equals(myEffect, effect);
        } finally {
            ANRTrace.exit(8347);
        }
    }

    public boolean isSameCrop(CropState source) {
        ANRTrace.enter(8349);
        try {
            return Objects.equals(source, cropState);
        } finally {
            ANRTrace.exit(8349);
        }
    }

    public boolean isSameAs(EditState source) {
        ANRTrace.enter(8350);
        try {
            if (source == null || source.faceEffectLists == null || source.getEditEffects() == null)
                return false;
            // Walks the source's faces and reads this state at the same index, so this state needs
            // at least as many faces.
            for (int i = 0; i < source.faceEffectLists.size(); i++) {
                SparseArray<FaceEffect> list = faceEffectLists.get(i);
                SparseArray<FaceEffect> sourceList = source.faceEffectLists.get(i);
                for (int j = 0; j < sourceList.size(); j++) {
                    FaceEffect sourceEffect = sourceList.valueAt(j);
                    FaceEffect myEffect = list.valueAt(j);
                    // A differing index only matters while the effect has a non-zero value.
                    if (myEffect.getValue() != sourceEffect.getValue() || myEffect.getIndex() != sourceEffect.getIndex() && myEffect.getValue() != 0) {
                        return false;
                    }
                }
            }
            for (int i = 0; i < editEffects.size(); i++) {
                EditEffect sourceEffect = source.getEditEffects().get(i);
                EditEffect myEffect = editEffects.get(i);
                if (myEffect.getValue() != sourceEffect.getValue() || myEffect.getIndex() != sourceEffect.getIndex()) {
                    return false;
                }
            }
            // CropState.equals ignores aspect and crop mode, so a difference only there still
            // counts as the same.
            if (!cropState.equals(source.cropState)) {
                return false;
            }
            return true;
        } finally {
            ANRTrace.exit(8350);
        }
    }

    public boolean isSameEditEffect(EditEffect effect) {
        ANRTrace.enter(8348);
        try {
            if (effect == null || editEffects == null) return false;
            for (EditEffect myEffect : editEffects) {
                if (myEffect.getType() == effect.getType()) {
                    // The first entry of that type decides; false when no entry has the type.
                    return myEffect.getValue() == effect.getValue() && myEffect.getIndex() == effect.getIndex();
                }
            }
            return false;
        } finally {
            ANRTrace.exit(8348);
        }
    }

    public void setCropState(CropState cropState) {
        ANRTrace.enter(8344);
        try {
            // Keeps the given object itself, so later changes to it show here, unlike
            // copyCropValues, which copies into the existing crop.
            this.cropState = cropState;
        } finally {
            ANRTrace.exit(8344);
        }
    }

    public void setFilters(List<Filter> filters) {
        ANRTrace.enter(8338);
        try {
            this.filterData.filters = filters;
        } finally {
            ANRTrace.exit(8338);
        }
    }

    public void setCameraEffects(SparseArray<List<MakeupEntity>> cameraEffects) {
        ANRTrace.enter(8337);
        try {
            this.filterData.cameraEffects = cameraEffects;
        } finally {
            ANRTrace.exit(8337);
        }
    }

    /**
     * Writes each field into this state's own CropState; the rectangle goes through setCropRect,
     * so the argument's RectF is not kept.
     */
    public void copyCropValues(CropState cropEffect) {
        ANRTrace.enter(8353);
        try {
            if (cropEffect == null) {
                return;
            }
            cropState.setAspect(cropEffect.getAspect());
            cropState.setScale(cropEffect.getScale());
            cropState.setRotation(cropEffect.getRotation());
            cropState.setCropRect(cropEffect.getCropRect());
            cropState.setRatioX(cropEffect.getRatioX());
            cropState.setRatioY(cropEffect.getRatioY());
            cropState.setCropMode(cropEffect.getCropMode());
        } finally {
            ANRTrace.exit(8353);
        }
    }

    public void updateEditEffect(EditEffect effect) {
        ANRTrace.enter(8352);
        try {
            if (effect == null || editEffects == null) return;
            for (EditEffect myEffect : editEffects) {
                // There is no break, so every entry of that type is updated.
                if (myEffect.getType() == effect.getType()) {
                    myEffect.setValue(effect.getValue());
                    myEffect.setIndex(effect.getIndex());
                }
            }
        } finally {
            ANRTrace.exit(8352);
        }
    }

    public void updateFaceEffect(int faceIndex, FaceEffect effect) {
        ANRTrace.enter(8351);
        try {
            if (faceIndex >= faceEffectLists.size())
                return;
            final SparseArray<FaceEffect> list = faceEffectLists.get(faceIndex);
            // Unknown types are ignored. Updating GaldaRix changes the one shared instance, so
            // every face sees the new value.
            FaceEffect myEffect = list.get(effect.getType().getId());
            if (myEffect != null) {
                myEffect.setIndex(effect.getIndex());
                myEffect.setValue(effect.getValue());
            }
        } finally {
            ANRTrace.exit(8351);
        }
    }



    /** Same as {@link #getEditEffects()}. */
    public List<EditEffect> getEffects() {
        return getEditEffects();
    }
}
