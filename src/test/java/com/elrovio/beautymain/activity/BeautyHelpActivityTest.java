package com.elrovio.beautymain.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.PushSchemeActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ConfirmCancelComponentBinding;
import com.elrovio.mypage.album.AlbumPicture;
import com.elrovio.mypage.album.BpAlbumActivity;
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.function.AdjustFragment;
import com.elrovio.widget.XSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import app.settings.AppSettings;

/** A link to the editor's sharpen, on a picture from the album: the editor opens sharpen at the link's strength, and its help button opens the beauty help. */
@RunWith(AppTestRunner.class)
public class BeautyHelpActivityTest {

    @Test
    public void aLinkOpensTheEditorsSharpenWhoseHelpOpensTheBeautyHelp() throws Exception {
        AppSettings.setShowOnBoardingNew(false);
        AppSettings.setUserDataPrivacyAgreed(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        AlbumPicture.put();

        Activity scheme = Robolectric.buildActivity(PushSchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("beautyplus://p_edit/f_sharpen?photo_type=photo_user&strength=40"))).setup().get();
        Activity launcher = AppStart.next(scheme);
        launcher.findViewById(R.id.rl_start_ad_skip_in_top).performClick();
        Activity home = AppStart.next(launcher);
        shadowOf(launcher).getNextStartedActivity(); // the launcher's second start of home
        ShadowDialog.getLatestDialog().dismiss(); // the beta tips; then the link is routed
        BpAlbumActivity album = AppStart.next(home, BpAlbumActivity.class);
        RecyclerView list = album.findViewById(R.id.rv_album);
        AppStart.layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImageStudioActivity studio = AppStart.next(album, ImageStudioActivity.class);

        AppStart.idleUntil(() -> studio.getSupportFragmentManager().findFragmentByTag(ImageStudioActivity.SUB_MODULE_KEY) instanceof AdjustFragment);
        AdjustFragment adjust = (AdjustFragment) studio.getSupportFragmentManager().findFragmentByTag(ImageStudioActivity.SUB_MODULE_KEY);
        AppStart.idleUntil(adjust::isProcessorReady);
        assertEquals(40, (int) ((XSeekBar) adjust.getView().findViewById(R.id.xsb_auto)).getProgress());

        ConfirmCancelComponent bar = AppStart.find(adjust.getView(), ConfirmCancelComponent.class);
        ((ConfirmCancelComponentBinding) DataBindingUtil.getBinding(bar.getChildAt(0))).ivHelp.performClick();
        BeautyHelpActivity help = AppStart.next(studio, BeautyHelpActivity.class);
        RecyclerView features = help.findViewById(R.id.beauty_help_recyclerview);
        assertEquals(17, features.getAdapter().getItemCount()); // the strategy header and the 16 features
    }
}
