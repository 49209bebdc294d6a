/*
 * Opens the editor, taps Smooth in the beauty tab and waits for its fragment to finish its GL
 * setup. Then, for each of thirteen functions, it points the smooth fragment's confirm bar at that
 * function, taps the help icon and builds the help page that the tap started. Each page must list
 * 17 rows. Laid out one row high, it must show that function's row first, with the expected title
 * and a non-empty tip. The same fragment and bar serve every function; between rounds only the
 * submodule in the bar's view model changes.
 */
package com.elrovio.beautymain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ComponentAutoManualBinding;
import com.elrovio.beautyplus.databinding.ConfirmCancelComponentBinding;
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.studio.component.AutoManualComponent;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.function.SmoothFragment;
import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.studio.sub.SubTabEditFragment;
import com.elrovio.studio.sub.SubTabEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

/** The editor's smoothing opens (on its GL thread) from the beauty tab, and each beauty function's help opens the help page at its own row, with its title and tip. */
@RunWith(AppTestRunner.class)
public class BeautyHelpActivityTest {

    @Test
    public void smoothOpensAndEachFunctionsHelpOpensAtItsOwnRow() throws Exception {
        ImageStudioActivity studio = AppStart.toEditor();
        SubTabEditFragment beauty = (SubTabEditFragment) studio.getSupportFragmentManager().findFragmentByTag(SubTabEnum.Beauty.name());
        // The tap lands on Smooth's index in the modules list, so reordering the modules moves the
        // tap with it.
        AppStart.tap(beauty.getViewBinding().rvFunction, SubTabEnum.Companion.getModules().indexOf(SubModuleEnum.Smooth));
        // The sub-module fragment is added under the single SUB_MODULE_KEY tag, so the wait ends
        // once that tag holds a SmoothFragment.
        AppStart.idleUntil(() -> studio.getSupportFragmentManager().findFragmentByTag(ImageStudioActivity.SUB_MODULE_KEY) instanceof SmoothFragment);
        SmoothFragment smooth = (SmoothFragment) studio.getSupportFragmentManager().findFragmentByTag(ImageStudioActivity.SUB_MODULE_KEY);
        AppStart.idleUntil(smooth::isProcessorReady); // its GL work done (the magnifier on the GL context)

        // The help page's title of each function with help.
        Map<SubModuleEnum, Integer> titles = new LinkedHashMap<>();
        // LinkedHashMap keeps this insertion order, so the functions are checked, and the first
        // failure is reported, in the order written.
        titles.put(SubModuleEnum.Smooth, R.string.beauty_main_smooth);
        titles.put(SubModuleEnum.Tones, R.string.beauty_main_tones);
        titles.put(SubModuleEnum.Remold, R.string.beauty_main_remold);
        titles.put(SubModuleEnum.Acne, R.string.beauty_main_acne);
        titles.put(SubModuleEnum.RemoveWrinkle, R.string.beauty_main_remove_wrinkle);
        titles.put(SubModuleEnum.Slim, R.string.beauty_main_slim);
        titles.put(SubModuleEnum.Countouring, R.string.beauty_main_countouring);
        titles.put(SubModuleEnum.EyeEnlarge, R.string.beauty_main_eyes_enlarge);
        titles.put(SubModuleEnum.NoseSwing, R.string.beauty_main_narrow_nose);
        titles.put(SubModuleEnum.EyeBrightness, R.string.beauty_main_eyes_brighten);
        titles.put(SubModuleEnum.DarkCircles, R.string.beauty_main_dark_circles);
        // TeethWhiten and CleanOil take their titles from strings outside the beauty_main set.
        titles.put(SubModuleEnum.TeethWhiten, R.string.whiten);
        titles.put(SubModuleEnum.CleanOil, R.string.t_edit_oiliness);
        // The help shows in the manual mode (the brushing the tips tell of): the user switches to it.
        AutoManualComponent mode = AppStart.find(smooth.getView(), AutoManualComponent.class);
        ((ComponentAutoManualBinding) DataBindingUtil.getBinding(mode.getChildAt(0))).divider.performClick();
        // The help icon is in the bar's data-bound layout. It is reached through the binding of
        // the bar's first child.
        ConfirmCancelComponent bar = AppStart.find(smooth.getView(), ConfirmCancelComponent.class);
        View help = ((ConfirmCancelComponentBinding) DataBindingUtil.getBinding(bar.getChildAt(0))).ivHelp;
        for (Map.Entry<SubModuleEnum, Integer> function : titles.entrySet()) {
            // The view model is scoped to the smooth fragment. Setting its submodule is the only
            // thing that changes which function the help tap refers to.
            new ViewModelProvider(smooth).get(ConfirmCancelComponent.ConfirmCancelViewModel.class).getSubModule().setValue(function.getKey());
            assertEquals(View.VISIBLE, help.getVisibility());
            help.performClick();
            // getNextStartedActivity removes the intent it returns, so each round reads only the
            // intent its own tap started.
            Intent opened = shadowOf(studio).getNextStartedActivity();
            assertEquals(BeautyHelpActivity.class.getName(), opened.getComponent().getClassName());
            // Only create runs, so the page's content and the row it scrolls to come from the
            // intent alone.
            BeautyHelpActivity page = Robolectric.buildActivity(BeautyHelpActivity.class, opened).create().get();
            RecyclerView rows = page.findViewById(R.id.beauty_help_recyclerview);
            assertEquals(17, rows.getAdapter().getItemCount()); // the strategy header and the 16 features
            // Laid out first in a window one row high, the page shows the row it scrolled to.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            // A viewport 100 pixels high holds at most the first visible row, so child 0 is the
            // row the page scrolled to for this function.
            rows.layout(0, 0, 1080, 100);
            View row = rows.getChildAt(0);
            // The function's name is the failure message, so a wrong title tells which function
            // failed.
            assertEquals(function.getKey().name(), page.getString(function.getValue()),
                    ((TextView) row.findViewById(R.id.beauty_help_title_tv)).getText().toString());
            assertFalse(function.getKey().name(), ((TextView) row.findViewById(R.id.beauty_help_text_tv)).getText().toString().isEmpty());
            page.finish();
        }
    }
}
