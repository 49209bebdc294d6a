/*
 * Holds the state of a formula picker as LiveData events for the page: a category list, the flat
 * list of all their formulas, the recently used formulas and the selected formula. A category
 * index goes through scrollToCategory, which turns it into a position in the flat list and posts
 * formulaSelectEvent. A scroll position comes back through onFormulaScrolled, which maps it to its
 * category and posts categorySelectEvent; both methods share selectedCategoryIndex. applyFormula
 * finds the formula's position, records it as selected and hands it to FormulaConvertFactory,
 * whose result reaches convertResultEvent only while that formula is still selected.
 * RepoDataObserver fills the lists through the static accessors.
 */
package com.elrovio.studio.formula;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.studio.bean.LayerManager;
import com.elrovio.studio.bean.PictureLayerInfo;
import com.elrovio.studio.formula.convert.FormulaConvertFactory;
import com.elrovio.studio.formula.convert.FormulaConvertWrapper;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class FormulaViewModel extends AndroidViewModel {
    /**
     * Categories in display order; the category with id "-9" is skipped whenever positions in the
     * flat formula list are counted, so its formulas occupy no positions there.
     */
    @NonNull
    private ArrayList<FormulaCategory> categories = new ArrayList();
    /**
     * Display formulas of every category other than "-9", concatenated in category order; its
     * indexes are the positions posted on formulaSelectEvent, and an id may appear more than once,
     * which is why applyFormula can search from either end.
     */
    private ArrayList<JsFormula> formulas = new ArrayList();
    /**
     * Copy of the repository's recent formulas; this same list object is what recentFormulasEvent
     * carries.
     */
    private ArrayList<JsFormula> recentFormulas = new ArrayList();
    @NonNull
    private final MutableLiveData<Integer> categorySelectEvent = new MutableLiveData();
    @NonNull
    private final MutableLiveData<Integer> formulaSelectEvent = new MutableLiveData();
    @NonNull
    private final MutableLiveData<Boolean> loadingEvent = new MutableLiveData();
    @NonNull
    private final MutableLiveData<List<JsFormula>> recentFormulasEvent = new MutableLiveData();
    @NonNull
    private final MutableLiveData<Pair<Integer, Integer>> scrollPositionEvent = new MutableLiveData();
    private String formulaId;
    @NonNull
    private final MutableLiveData<JsFormula> currentFormulaEvent = new MutableLiveData();
    /**
     * Category last selected in either scroll direction; onFormulaScrolled compares against it so
     * an unchanged category is not posted again.
     */
    private int selectedCategoryIndex;
    /**
     * Category id to formula id to the marker 1, filled by markFormulaShown so that each pair is
     * reported once.
     */
    @NonNull
    private final HashMap<String, HashMap<String, Integer>> shownFormulas = new HashMap();
    /**
     * Built on first use by its initializer; getFormulaRepoDataEvent reads it as a
     * MediatorLiveData carrying the categories and the flat formula list.
     */
    @NonNull
    private final Lazy formulaRepoDataEvent = LazyKt.lazy(new FormulaViewModelFormulaRepoDataEventInitializer(this));
    @NonNull
    private final MutableLiveData<FormulaConvertWrapper> convertResultEvent = new MutableLiveData();
    /**
     * Compared with every convert result in applyFormula's callback, so results for a formula that
     * is no longer selected are dropped.
     */
    @Nullable
    private JsFormula selectedFormula;
    private boolean isReady;

    public final boolean isReady() {
        ANRTrace.begin(38566);
        boolean ready = this.isReady;
        ANRTrace.end(38566);
        return ready;
    }

    @Nullable
    public final JsFormula getSelectedFormula() {
        ANRTrace.begin(38564);
        JsFormula formula = this.selectedFormula;
        ANRTrace.end(38564);
        return formula;
    }

    @NonNull
    public final MutableLiveData<Integer> getCategorySelectEvent() {
        ANRTrace.begin(38551);
        MutableLiveData<Integer> event = this.categorySelectEvent;
        ANRTrace.end(38551);
        return event;
    }

    @NonNull
    public final String getSelectedCategoryId() {
        ANRTrace.begin(38571);
        // With no value posted yet the index defaults to 1, and an index outside the list or a
        // category with a null id yields the fallback "-2"; with one category and no value, for
        // example, 1 is out of range and "-2" is returned.
        Integer categoryIndex = this.categorySelectEvent.getValue();
        if (categoryIndex == null) {
            categoryIndex = 1;
        }

        boolean inRange = this.categories.size() > categoryIndex && categoryIndex >= 0;
        String categoryId = inRange?((FormulaCategory)this.categories.get(categoryIndex.intValue())).getCategoryId():null;
        if(categoryId == null) {
            categoryId = "-2";
        }

        ANRTrace.end(38571);
        return categoryId;
    }

    @NonNull
    public final MutableLiveData<Pair<Integer, Integer>> getScrollPositionEvent() {
        ANRTrace.begin(38555);
        MutableLiveData<Pair<Integer, Integer>> event = this.scrollPositionEvent;
        ANRTrace.end(38555);
        return event;
    }

    @NonNull
    public final MutableLiveData<JsFormula> getCurrentFormulaEvent() {
        ANRTrace.begin(38556);
        MutableLiveData<JsFormula> event = this.currentFormulaEvent;
        ANRTrace.end(38556);
        return event;
    }

    @NonNull
    public final ArrayList<FormulaCategory> getCategories() {
        ANRTrace.begin(38549);
        ArrayList<FormulaCategory> list = this.categories;
        ANRTrace.end(38549);
        return list;
    }

    @NonNull
    public final MutableLiveData<FormulaConvertWrapper> getConvertResultEvent() {
        ANRTrace.begin(38563);
        MutableLiveData<FormulaConvertWrapper> event = this.convertResultEvent;
        ANRTrace.end(38563);
        return event;
    }

    @NonNull
    public final MediatorLiveData<Pair<List<FormulaCategory>, List<JsFormula>>> getFormulaRepoDataEvent() {
        ANRTrace.begin(38558);
        MediatorLiveData<Pair<List<FormulaCategory>, List<JsFormula>>> event = (MediatorLiveData)this.formulaRepoDataEvent.getValue();
        ANRTrace.end(38558);
        return event;
    }

    @NonNull
    public final MutableLiveData<Integer> getFormulaSelectEvent() {
        ANRTrace.begin(38552);
        MutableLiveData<Integer> event = this.formulaSelectEvent;
        ANRTrace.end(38552);
        return event;
    }

    @NonNull
    public final HashMap<String, HashMap<String, Integer>> getShownFormulas() {
        ANRTrace.begin(38557);
        HashMap<String, HashMap<String, Integer>> map = this.shownFormulas;
        ANRTrace.end(38557);
        return map;
    }

    @NonNull
    public final MutableLiveData<Boolean> getLoadingEvent() {
        ANRTrace.begin(38553);
        MutableLiveData<Boolean> event = this.loadingEvent;
        ANRTrace.end(38553);
        return event;
    }

    @NonNull
    public final MutableLiveData<List<JsFormula>> getRecentFormulasEvent() {
        ANRTrace.begin(38554);
        MutableLiveData<List<JsFormula>> event = this.recentFormulasEvent;
        ANRTrace.end(38554);
        return event;
    }

    /**
     * Returns true only the first time a category and formula id pair is seen, creating the inner
     * map on demand: markFormulaShown("a", "f") gives true, then false on every later call with
     * the same pair.
     */
    public final boolean markFormulaShown(@NonNull String category, @NonNull String formulaId) {
        ANRTrace.begin(38570);
        HashMap categoryMap = (HashMap)this.shownFormulas.get(category);
        HashMap innerMap = categoryMap;
        if(categoryMap == null) {
            innerMap = new HashMap();
            this.shownFormulas.put(category, innerMap);
        }

        if(!innerMap.containsKey(formulaId)) {
            innerMap.put(formulaId, Integer.valueOf(1));
            ANRTrace.end(38570);
            return true;
        } else {
            ANRTrace.end(38570);
            return false;
        }
    }

    /**
     * Takes the formula id from the entity's "id" parameter, falling back to "content"; a null
     * entity leaves the previous id in place. RepoDataObserver later looks this id up and posts
     * the formula on currentFormulaEvent.
     */
    public final void applyRouterEntity(@Nullable RouterEntity entity) {
        ANRTrace.begin(38562);
        if(entity != null) {
            this.formulaId = entity.getParameter("id");
            if(this.formulaId == null) {
                this.formulaId = entity.getParameter("content");
            }
        }

        ANRTrace.end(38562);
    }

    public final void setReady(boolean ready) {
        ANRTrace.begin(38567);
        this.isReady = ready;
        ANRTrace.end(38567);
    }

    public final void setSelectedFormula(@Nullable JsFormula formula) {
        ANRTrace.begin(38565);
        this.selectedFormula = formula;
        ANRTrace.end(38565);
    }

    /**
     * Only the reference is replaced; the flat formulas list is not rebuilt here.
     */
    public final void setCategories(@NonNull ArrayList<FormulaCategory> categories) {
        ANRTrace.begin(38550);
        this.categories = categories;
        ANRTrace.end(38550);
    }

    /**
     * Turns a category index into the position of that category's first formula by summing the
     * display sizes of the categories before it, skipping "-9". With A of 3 formulas, then "-9",
     * then C of 2, scrollToCategory(2, 0) adds 3 for A, skips index 1, adds 1 for C and posts 3;
     * nothing is posted when 3 is already the current position.
     */
    public final void scrollToCategory(int categoryIndex, int currentPosition) {
        ANRTrace.begin(38561);
        this.selectedCategoryIndex = categoryIndex;
        int index = 0;
        int start = 0;
        Iterator iterator = this.categories.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            // Guards the int counter against wrapping negative past Integer.MAX_VALUE.
            if(index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            int count;
            FormulaCategory category = (FormulaCategory)item;
            if(!Intrinsics.areEqual(category.getCategoryId(), "-9")) {
                if(categoryIndex == index) {
                    // The target category only adds its first formula
                    Collection list = category.getDisplayFormulaList();
                    boolean isEmpty;
                    if(list != null && !list.isEmpty()) {
                        isEmpty = false;
                    } else {
                        isEmpty = true;
                    }

                    count = isEmpty ^ true?1:0;
                } else {
                    List list = category.getDisplayFormulaList();
                    count = list != null?list.size():0;
                }

                start += count;
                if(categoryIndex == index) {
                    // For an empty target the count is 0, so this lands on the last position of
                    // the earlier categories, or -1 when none precede it.
                    int formulaIndex = start - 1;
                    if(currentPosition != formulaIndex) {
                        this.formulaSelectEvent.setValue(Integer.valueOf(formulaIndex));
                    }
                    ANRTrace.end(38561);
                    return;
                }
            }

            index++;
        }

        // Reached only when the index is out of range or names the "-9" category; nothing is
        // posted then.
        ANRTrace.end(38561);
    }

    /**
     * Maps a flat list position back to its category: a running total of display sizes, skipping
     * "-9", is compared with the position, and the first category whose last position reaches it
     * wins. With the sizes above, position 4 passes A's last position 2 but not C's last position
     * 4, so index 2 is chosen; it is posted only when it differs from selectedCategoryIndex, and a
     * position past the end changes nothing.
     */
    public final void onFormulaScrolled(int currentPosition) {
        ANRTrace.begin(38559);
        int index = 0;
        int start = 0;
        Iterator iterator = this.categories.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            if(index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            FormulaCategory category = (FormulaCategory)item;
            if(!Intrinsics.areEqual(category.getCategoryId(), "-9")) {
                List list = category.getDisplayFormulaList();
                start += list != null?list.size():0;
                if(currentPosition <= start - 1) {
                    if(index != this.selectedCategoryIndex) {
                        this.selectedCategoryIndex = index;
                        this.categorySelectEvent.setValue(Integer.valueOf(index));
                    }
                    ANRTrace.end(38559);
                    return;
                }
            }

            index++;
        }

        ANRTrace.end(38559);
    }

    /**
     * Stamps the formula with the current time and saves it through FormulaRepo before the recent
     * list is reread from the repository. When a "-9" category exists, that list is copied into
     * recentFormulas, posted, and the same copy becomes the category's display list; without one
     * only the save happens, and a null formula does nothing.
     */
    public final void recordRecentFormula(@Nullable JsFormula formula) {
        ANRTrace.begin(38560);
        if(formula != null) {
            formula.setRecentUseTime(System.currentTimeMillis());
            FormulaRepo.INSTANCE.saveFormula(formula);
            Iterator iterator = this.categories.iterator();

            // "-9" is the category that shows the recently used formulas
            Object item;
            do {
                if(!iterator.hasNext()) {
                    item = null;
                    break;
                }

                item = iterator.next();
            } while(!Intrinsics.areEqual(((FormulaCategory)item).getCategoryId(), "-9"));

            FormulaCategory recentCategory = (FormulaCategory)item;
            if(recentCategory != null) {
                List recent = CollectionsKt.toMutableList(FormulaRepo.INSTANCE.getRecentFormulas());
                this.recentFormulas.clear();
                this.recentFormulas.addAll((Collection)recent);
                this.recentFormulasEvent.setValue(this.recentFormulas);
                recentCategory.setDisplayFormulaList(recent);
            }
        }

        ANRTrace.end(38560);
    }

    /**
     * A null entity leaves everything unchanged. Otherwise the formula's flat list position is
     * found by id and posted when isNeedTriggerScroll is set and a match exists, and the formula
     * becomes selectedFormula before the conversion starts.
     */
    public final void applyFormula(@Nullable final JsFormula entity, @NonNull final PictureLayerInfo mainPictureLayerInfo, @NonNull final LayerManager layerInfoManager, final boolean isReselect, boolean isRecommendFirst, final boolean isNeedTriggerScroll) {
        ANRTrace.begin(38568);
        Intrinsics.checkNotNullParameter(mainPictureLayerInfo, "mainPictureLayerInfo");
        Intrinsics.checkNotNullParameter(layerInfoManager, "layerInfoManager");
        if(entity != null) {
            // Searched from the first formula when the recommended one comes first, else from the last one down
            IntProgression range;
            if(isRecommendFirst) {
                range = RangesKt.until(0, this.formulas.size());
            } else {
                range = RangesKt.downTo(CollectionsKt.getLastIndex(this.formulas), 0);
            }

            // If the id sits at positions 2 and 7, isRecommendFirst yields 2 and otherwise 7. On
            // an empty list both ranges are empty, the check below fails and index becomes -1.
            int index = range.getFirst();
            int last = range.getLast();
            int step = range.getStep();
            found: {
                if(step >= 0 ? index <= last : index >= last) {
                    while(true) {
                        if(Intrinsics.areEqual(entity.getFormulaId(), ((JsFormula)this.formulas.get(index)).getFormulaId())) {
                            // Leaves the labelled block with the match, skipping the -1 assignment
                            // below.
                            break found;
                        }

                        if(index == last) {
                            break;
                        }

                        index += step;
                    }
                }

                index = -1;
            }

            if(isNeedTriggerScroll && index != -1) {
                this.formulaSelectEvent.setValue(Integer.valueOf(index));
            }

            // Set before the conversion starts so that a result from an earlier call fails the
            // callback's check.
            this.selectedFormula = entity;

            // Publishes a convert result only while its formula is still the selected one
            final class ApplyFormulaCallback extends Lambda implements Function1 {
                ApplyFormulaCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object result) {
                    ANRTrace.begin(26635);
                    invoke((FormulaConvertWrapper)result);
                    Unit unit = Unit.INSTANCE;
                    ANRTrace.end(26635);
                    return unit;
                }

                public final void invoke(@NonNull FormulaConvertWrapper result) {
                    ANRTrace.begin(26636);
                    if(Intrinsics.areEqual(result.getJsFormula(), FormulaViewModel.this.getSelectedFormula())) {
                        // postValue is used so the callback does not have to run on the main
                        // thread.
                        FormulaViewModel.this.getConvertResultEvent().postValue(result);
                    }
                    ANRTrace.end(26636);
                }
            }

            Function1 callback = new ApplyFormulaCallback();
            FormulaConvertFactory.Companion.applyFormula(new FormulaConvertWrapper(entity, mainPictureLayerInfo, layerInfoManager, isReselect), callback);
        }

        ANRTrace.end(38568);
    }

    /**
     * Fills defaults for the last three flags when their mask bits are set: 8 gives isReselect
     * false, 16 gives isRecommendFirst true and 32 gives isNeedTriggerScroll true. Mask 24, for
     * example, keeps the given isNeedTriggerScroll and uses false and true for the other two.
     */
    public static void applyFormula$default(FormulaViewModel model, JsFormula entity, PictureLayerInfo mainPictureLayerInfo, LayerManager layerInfoManager, boolean isReselect, boolean isRecommendFirst, boolean isNeedTriggerScroll, int mask, Object marker) {
        ANRTrace.begin(38569);
        if((mask & 8) != 0) {
            isReselect = false;
        }

        if((mask & 16) != 0) {
            isRecommendFirst = true;
        }

        if((mask & 32) != 0) {
            isNeedTriggerScroll = true;
        }

        model.applyFormula(entity, mainPictureLayerInfo, layerInfoManager, isReselect, isRecommendFirst, isNeedTriggerScroll);
        ANRTrace.end(38569);
    }

    /**
     * These static accessors give RepoDataObserver read and write access to the private list and
     * id fields.
     */
    public static final ArrayList getFormulas(FormulaViewModel $this) {
        ANRTrace.begin(38572);
        ArrayList formulas = $this.formulas;
        ANRTrace.end(38572);
        return formulas;
    }

    public static final void setFormulas(FormulaViewModel $this, ArrayList formulas) {
        ANRTrace.begin(38573);
        $this.formulas = formulas;
        ANRTrace.end(38573);
    }

    public static final ArrayList getRecentFormulas(FormulaViewModel $this) {
        ANRTrace.begin(38574);
        ArrayList recentFormulas = $this.recentFormulas;
        ANRTrace.end(38574);
        return recentFormulas;
    }

    public static final void setRecentFormulas(FormulaViewModel $this, ArrayList recentFormulas) {
        ANRTrace.begin(38575);
        $this.recentFormulas = recentFormulas;
        ANRTrace.end(38575);
    }

    public static final String getFormulaId(FormulaViewModel $this) {
        ANRTrace.begin(38576);
        String formulaId = $this.formulaId;
        ANRTrace.end(38576);
        return formulaId;
    }

    public static final void setFormulaId(FormulaViewModel $this, String formulaId) {
        ANRTrace.begin(38577);
        $this.formulaId = formulaId;
        ANRTrace.end(38577);
    }

    public FormulaViewModel(@NonNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /** The convert results of the applied formulas, as the studio page observes them. */
    public final MutableLiveData<FormulaConvertWrapper> getProps() {
        return this.convertResultEvent;
    }

    /** True when the formula came in by a link: its own category is reported, not the selected one. */
    public final boolean getUseFormulaCategory() {
        return this.formulaId != null;
    }

    /** Applies with the defaults: not a reselect, the recommended copy first, the list scrolls to it. */
    public final void applyFormula(@Nullable JsFormula entity, @NonNull PictureLayerInfo mainPictureLayerInfo, @NonNull LayerManager layerInfoManager) {
        applyFormula(entity, mainPictureLayerInfo, layerInfoManager, false, true, true);
    }
}
