package com.elrovio.studio.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.billing.activity.ProActivity;
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.studio.bean.BaseLayerInfo;
import com.elrovio.studio.bean.FilterLayerInfo;
import com.elrovio.studio.formula.convert.FormulaConvertFactory;
import com.elrovio.studio.sub.SubTabEnum;
import com.elrovio.widget.mask.MaskContainer;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.recycler.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.List;

/**
 * The formula store, from the editor's formula tab: it lists the material server's (its stand-in's) formulas, the
 * built-in one among them, with no error mask over them, the paid one marked premium. The server's free formula picked goes back to
 * the editor, which downloads its config from the server and applies it to the picture, and the picture is saved. The
 * server's paid formula, picked on a later visit, is applied with its paid filter, downloaded from the server too; with it
 * on the picture the save asks the unpaid user for the subscription.
 */
@RunWith(AppTestRunner.class)
public class FormulaStoreActivityTest {

    @Test
    public void theServersFormulaPickedInTheStoreIsDownloadedAndAppliedInTheEditor() throws Exception {
        ImageStudioActivity studio = AppStart.toEditor();
        // The server's paid formula must be in the repository before the store opens, or the store
        // would list fewer formulas.
        AppStart.idleUntil(() -> FormulaRepo.INSTANCE.getFormulaById("BP_TEM_00000102") != null);
        View formulaTab = AppStart.panel(studio, SubTabEnum.Formula).getView();
        FormulaStoreActivity store = open(studio, formulaTab);
        // No mask is shown, so the list is not covered by an error or empty state.
        assertNull(((MaskContainer) store.findViewById(R.id.mask)).getCurrentMask());
        RecyclerView list = store.findViewById(R.id.rv);
        // The "All" page: the pro-store row, the built-in formula and the server's two, the paid one premium.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.GONE, formula(list, "BP_TEM_00000017").findViewById(R.id.premiumIcon).getVisibility());
        assertEquals(View.GONE, formula(list, "BP_TEM_00000101").findViewById(R.id.premiumIcon).getVisibility());
        assertEquals(View.VISIBLE, formula(list, "BP_TEM_00000102").findViewById(R.id.premiumIcon).getVisibility());
        pick(studio, store, "BP_TEM_00000101");
        // The editor applies the picked formula once its materials' repositories have synced with the material server
        // (its stand-in), its config downloaded from it: its layers, the picture and filter 116, are the picture's; the
        // picture is saved.
        assertTrue(new File(FormulaConfig.INSTANCE.getMaterialDir(), "BP_TEM_00000101/config.json").exists());
        List<BaseLayerInfo> layers = studio.getViewModel().getLayerManager().getLayerInfos();
        AppStart.idleUntil(() -> layers.stream().anyMatch(layer -> layer instanceof FilterLayerInfo
                && ((FilterLayerInfo) layer).getFilter().getFilterId() == 116));
        assertTrue(layers.contains(studio.getViewModel().getPictureLayer()));
        studio.getBinding().saveBtn.performClick();
        AppStart.idleUntil(() -> studio.getViewModel().getSavedEvent().getValue() != null);
        assertTrue(new File(studio.getViewModel().getSavedEvent().getValue()).exists());

        pick(studio, open(studio, formulaTab), "BP_TEM_00000102");
        AppStart.idleUntil(() -> layers.stream().anyMatch(layer -> layer instanceof FilterLayerInfo
                && ((FilterLayerInfo) layer).getFilter().getFilterId() == 51021));
        // The last saved path is kept so the check below can show that the paid formula's save
        // wrote nothing new.
        String saved = studio.getViewModel().getSavedEvent().getValue();
        studio.getBinding().saveBtn.performClick();
        // The save opens the paywall instead of saving.
        AppStart.next(studio, ProActivity.class);
        assertEquals(saved, studio.getViewModel().getSavedEvent().getValue());
    }

    /** The store opened by the formula tab's shop entry, laid out on the screen. */
    private static FormulaStoreActivity open(ImageStudioActivity studio, View formulaTab) throws Exception {
        shopEntry(formulaTab, studio.getString(R.string.formula_shop)).performClick();
        FormulaStoreActivity store = AppStart.next(studio, FormulaStoreActivity.class);
        // Laid out once so the list is created. After the wait it is laid out again so its rows
        // get view holders; formula() needs those.
        AppStart.layOut(store.getWindow().getDecorView());
        AppStart.idleUntil(() -> store.findViewById(R.id.rv) != null);
        AppStart.layOut(store.getWindow().getDecorView());
        return store;
    }

    /** The formula tapped in the store, which hands it back to the editor; the editor applies it. */
    private static void pick(ImageStudioActivity studio, FormulaStoreActivity store, String id) {
        AppStart.touch(formula(store.findViewById(R.id.rv), id));
        // The store hands the formula back only in its result, so it must finish first.
        AppStart.idleUntil(store::isFinishing);
        // The store's result is passed to the editor by hand, as the test environment does not
        // deliver it between activities.
        shadowOf(studio).receiveResult(shadowOf(studio).getNextStartedActivityForResult().intent, shadowOf(store).getResultCode(),
                shadowOf(store).getResultIntent());
        FormulaViewModel formulas = new ViewModelProvider(studio).get(FormulaViewModel.class);
        // Done only once the props carry this id and the conversion has reached STATE_COMPLETE. A
        // formula applied earlier does not pass.
        AppStart.idleUntil(() -> formulas.getProps().getValue() != null && id.equals(formulas.getProps().getValue().getJsFormula().getFormulaId())
                && formulas.getProps().getValue().getStatus().getCode() == FormulaConvertFactory.STATE_COMPLETE);
    }

    /** The tile of the formula of that id in the list. */
    private static View formula(RecyclerView list, String id) {
        List<? extends ItemWrapper> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getData() instanceof JsFormula && id.equals(((JsFormula) items.get(i).getData()).getFormulaId())) {
                // Null for a row that is not laid out. An id missing from the items throws below
                // instead.
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError(id + " not listed");
    }

    /** The formula panel's shop entry: the view showing the shop's name. */
    private static View shopEntry(View view, String text) {
        // contentEquals compares the CharSequence text, so a styled text with the same characters
        // matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // Depth-first search. It returns null when no view shows the text, and the click then
        // fails.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shopEntry(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
