package com.elrovio.studio.formula;

import static org.junit.Assert.assertEquals;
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
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.studio.bean.BaseLayerInfo;
import com.elrovio.studio.bean.FilterLayerInfo;
import com.elrovio.studio.formula.convert.FormulaConvertFactory;
import com.elrovio.studio.sub.SubTabEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

/**
 * The formula store, from the editor's formula tab: it lists the built-in formula, free; the one picked goes back to the
 * editor, which applies it to the picture, and the picture is saved.
 */
@RunWith(AppTestRunner.class)
public class FormulaStoreActivityTest {

    @Test
    public void aFormulaPickedInTheStoreIsAppliedInTheEditor() throws Exception {
        ImageStudioActivity studio = AppStart.toEditor();
        AppStart.idleUntil(() -> FormulaRepo.INSTANCE.getFormulaById("BP_TEM_00000017") != null);
        View formulaTab = AppStart.panel(studio, SubTabEnum.Formula).getView();
        shopEntry(formulaTab, studio.getString(R.string.formula_shop)).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(studio).peekNextStartedActivityForResult();
        FormulaStoreActivity store = AppStart.next(studio, FormulaStoreActivity.class);
        AppStart.layOut(store.getWindow().getDecorView());
        AppStart.idleUntil(() -> store.findViewById(R.id.rv) != null);
        RecyclerView list = store.findViewById(R.id.rv);
        AppStart.layOut(list);
        // The "All" page: the pro-store row and the built-in formula, free.
        assertEquals(2, list.getAdapter().getItemCount());
        View formula = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, formula.findViewById(R.id.premiumIcon).getVisibility());
        formula.performClick();
        AppStart.idleUntil(store::isFinishing);

        shadowOf(studio).receiveResult(opened.intent, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
        // The editor applies the picked formula once its materials' repositories have synced with the material server
        // (its stand-in): its layers, the picture and filter 120, are the picture's; the picture is saved.
        FormulaViewModel formulas = new ViewModelProvider(studio).get(FormulaViewModel.class);
        AppStart.idleUntil(() -> formulas.getProps().getValue() != null
                && formulas.getProps().getValue().getStatus().getCode() == FormulaConvertFactory.STATE_COMPLETE);
        assertEquals("BP_TEM_00000017", formulas.getProps().getValue().getJsFormula().getFormulaId());
        List<BaseLayerInfo> layers = studio.getViewModel().getLayerManager().getLayerInfos();
        AppStart.idleUntil(() -> layers.stream().anyMatch(layer -> layer instanceof FilterLayerInfo
                && ((FilterLayerInfo) layer).getFilter().getFilterId() == 120));
        assertTrue(layers.contains(studio.getViewModel().getPictureLayer()));
        studio.getBinding().saveBtn.performClick();
        AppStart.idleUntil(() -> studio.getViewModel().getSavedEvent().getValue() != null);
        assertTrue(new File(studio.getViewModel().getSavedEvent().getValue()).exists());
    }

    /** The formula panel's shop entry: the view showing the shop's name. */
    private static View shopEntry(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shopEntry(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
