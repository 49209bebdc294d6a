/*
 * Maps the names that the ad views, the web page and the GIF view look up onto the app's own
 * layout, id, drawable, string, styleable and style resources. Many names are aliases that share
 * one value, so code may use any spelling of a view id or drawable and get the same resource. The
 * nested classes hold only constants read statically; nothing here is created or changed at run
 * time.
 */
package com.sdk.api;

import com.res.provider.ResATTR;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;
import com.res.provider.ResSTYLEABLE;

/**
 * The ad views' resource ids under the names the views use. Each one is the app's resource of the
 * same thing: the brand video card layouts and their views, the volume icons, the market web page.
 */
public final class ResourceIds {
    /**
     * Never instantiated; only the nested constants are used.
     */
    private ResourceIds() {
    }

    /**
     * Holds only the landscape under21 card, which differs from Layout2.under21VideoCard, the
     * non-landscape one.
     */
    public static final class Layout {
        public static final int under21_video_card_view = ResLAYOUT.brand_under21_vc_video_landscape;
    }

    /**
     * video_card is the landscape layout and video_card_player the non-landscape one, so the two
     * names are not interchangeable.
     */
    public static final class Layout2 {
        public static final int under21VideoCard = ResLAYOUT.brand_under21_vc_video;
        public static final int video_card = ResLAYOUT.brand_vc_video_landscape;
        public static final int video_card_player = ResLAYOUT.brand_vc_video;
        public static final int LAYOUT_APP_WEB_ACTIVITY = ResLAYOUT.activity_app_web;
    }

    /**
     * Each alias is assigned from the first name of its group, so changing that first id moves
     * every alias with it; mp4Viewer and video_view both follow mp4_viewer, for example.
     */
    public static final class Id {
        public static final int mp4_viewer = ResID.brand_vc_mp4_viewer;
        public static final int mp4Viewer = mp4_viewer;
        public static final int video_view = mp4_viewer;
        public static final int skip = ResID.button_skip;
        public static final int skip_view = skip;
        public static final int count_down = ResID.brand_vc_button_seconds;
        public static final int countDown = count_down;
        public static final int count_down_view = count_down;
        public static final int learn_more = ResID.brand_vc_button_learn_more;
        public static final int learnMore = learn_more;
        public static final int learn_more_view = learn_more;
        public static final int progress_bar = ResID.brand_vc_progress_bar;
        public static final int progressBar = progress_bar;
        public static final int sponsored = ResID.brand_vc_sponsored_view;
        public static final int sponsored_view = sponsored;
        public static final int mute = ResID.brand_vc_button_mute_unmute;
        public static final int mute_button = mute;
        public static final int replay_layout = ResID.brand_vc_replay_layout;
        public static final int replayLayout = replay_layout;
        public static final int replay = ResID.brand_vc_replay_button;
        public static final int replay_button = replay;
        /**
         * The end card and the background are the viewer's cover and shadow views, not separate
         * layouts.
         */
        public static final int end_card = ResID.brand_vc_mp4_viewer_cover;
        public static final int endCard = end_card;
        public static final int end_card_view = end_card;
        /**
         * finish_layer and endView point at the full screen root view, the one id in this block
         * outside the brand_vc family besides the web page ids below.
         */
        public static final int finish_layer = ResID.full_screen_brand_root_view;
        public static final int endView = finish_layer;
        public static final int background = ResID.brand_vc_mp4_viewer_shadow;
        public static final int background_view = background;
        public static final int aspect_layout = ResID.brand_vc_mp4_viewer_container;
        public static final int aspect_ratio_layout = aspect_layout;
        /**
         * From here on the ids use plain shared names rather than brand_vc ones, so they match any
         * view in the app's layouts that carries the same id.
         */
        public static final int container = ResID.container;
        public static final int layout_normal = ResID.normal;
        public static final int progress = ResID.loading_progress;
        public static final int title = ResID.webview_title;
        public static final int url = ResID.webview_url;
        public static final int webView = ResID.webview;
        public static final int loading_icon = ResID.loading;
        public static final int header_back = ResID.back;
    }

    /**
     * The same two drawables as Drawable2; a muted or unmuted icon compares equal whichever class
     * names it.
     */
    public static final class Drawable {
        public static final int ic_muted = ResDRAWABLE.brand_volume_off;
        public static final int ic_unmuted = ResDRAWABLE.brand_volume_on;
    }

    /**
     * All six names resolve to just two drawables: the three off names share one value and the
     * three on names the other.
     */
    public static final class Drawable2 {
        public static final int muted = ResDRAWABLE.brand_volume_off;
        public static final int unmuted = ResDRAWABLE.brand_volume_on;
        public static final int volume_off = ResDRAWABLE.brand_volume_off;
        public static final int volume_on = ResDRAWABLE.brand_volume_on;
        public static final int ic_volume_off = ResDRAWABLE.brand_volume_off;
        public static final int ic_volume_on = ResDRAWABLE.brand_volume_on;
    }

    /**
     * Distinct from the lowercase string class below only by case: this one holds the learn more
     * label, that one the download confirmation.
     */
    public static final class Strings {
        public static final int learn_more = ResSTRING.brand_learn_more_text;
        public static final int learnMore = learn_more;
    }

    /** The download confirmation that DialogHelper shows off Wi-Fi. */
    public static final class string {
        public static final int confirm_title = ResSTRING.sdk_download_confirm_title;
        public static final int confirm_message = ResSTRING.sdk_download_confirm_message;
        public static final int confirm_negative = ResSTRING.sdk_download_confirm_negative;
        public static final int confirm_positive = ResSTRING.sdk_download_confirm_positive;
        public static final int confirm_toast = ResSTRING.sdk_download_confirm_toast;
    }

    /** GifMovieView's attributes: the GIF resource and whether it starts paused. */
    public static final class Styleable {
        /**
         * ATTRS is the attribute array passed to obtainStyledAttributes; the two int constants
         * after it name single attributes within that styleable.
         */
        public static final int[] ATTRS = ResSTYLEABLE.GifMoviewView;
        public static final int RESOURCE_ID_ATTR = ResSTYLEABLE.GifMoviewView_gif;
        public static final int BOOLEAN_ATTR = ResSTYLEABLE.GifMoviewView_paused;
        /**
         * Passed as the defStyleAttr of obtainStyledAttributes; Android falls back to
         * DefStyle.DEF_STYLE_RES only when this is 0 or the theme does not set it.
         */
        public static final int DEF_STYLE_ATTR = ResATTR.gifMoviewViewStyle;
    }

    /**
     * The style resource used as the last default for GifMovieView attributes that neither the
     * layout nor the theme supplies.
     */
    public static final class DefStyle {
        public static final int DEF_STYLE_RES = ResSTYLE.Widget_GifMoviewView;
    }
}
