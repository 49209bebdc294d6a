package com.elrovio.studio.formula;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.mypage.album.BpAlbumActivity;
import com.elrovio.mypage.album.BpAlbumJumpRouter;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.util.delegate.process.FormulaSelectDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The formula store: opened as the editor's formula panel opens it, it lists the built-in formula, which is free and is taken back to the editor. */
@RunWith(AppTestRunner.class)
public class FormulaStoreActivityTest {

    @Test
    public void theStoreListsTheBuiltInFormulaAndReturnsIt() {
        // The editor is reached through the album, which loads the formula data.
        Activity home = AppStart.toHome();
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        BpAlbumJumpRouter.INSTANCE.openAlbumHome(home);
        BpAlbumActivity album = (BpAlbumActivity) AppStart.next(home);
        AppStart.idleUntil(() -> FormulaRepo.INSTANCE.getFormulaById("BP_TEM_00000017") != null);
        String[] taken = {null};
        // ShopClickListener's store entry.
        new DelegateHolder(album).dispatch(new FormulaSelectDelegate() {
            @Override
            public void onFormulaSelected(String formulaId) {
                taken[0] = formulaId;
            }
        });
        FormulaStoreActivity store = (FormulaStoreActivity) AppStart.next(album);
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

        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivityForResult().intent, shadowOf(store).getResultCode(),
                shadowOf(store).getResultIntent());
        assertEquals("BP_TEM_00000017", taken[0]);
    }
}
