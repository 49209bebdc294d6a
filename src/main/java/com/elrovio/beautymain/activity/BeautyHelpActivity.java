/*
 * Shows a scrolling help screen for beauty editing features: a header row, then one row per
 * feature with a picture, a title and a description. onCreate reads the requested feature from the
 * intent, builds the list and scrolls to that feature's row. It then fills picture URLs either
 * from cached JSON (when the network state isn't 1) or from a network request handled by
 * HelpInfoCallback. Both paths write URLs by feature id - 1 and then call reorderPictures, so
 * pictureUrls, titleKeys and tipKeys share featureOrder indexing, which the adapter reads as row -
 * 1. The network error dialog is shown at most once per screen.
 */
package com.elrovio.beautymain.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.data.BeautyHelpInfo;
import com.elrovio.beautymain.utils.HelpInfoManager;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.databinding.BeautyHelpItemBinding;
import com.elrovio.util.AppTools;
import com.elrovio.util.GlideProxy;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.title.BackTitleItem;
import com.elrovio.widget.title.XTitleBar;
import com.google.gson.reflect.TypeToken;
import com.renvozo.http.api.OperationApi;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.library.app.util.ResUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.feedback.util.PreReleaseConfig;
import com.renvozo.webview.utils.GsonUtils;
import com.res.provider.ResDIMEN;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import app.net.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeautyHelpActivity extends BaseActivity {

    /**
     * Intent extra holding the feature id to scroll to; onCreate falls back to FEATURE_SMOOTH when
     * it is absent.
     */
    public static final String HELP_TYPE_EXTRA_KEY = "EXTRA_KEY_HELP_TYPE";

    // 美型 - 缩放
    public static final int FEATURE_SCALE = 1;
    // 美型 - 磨皮
    public static final int FEATURE_SMOOTH = 2;
    // 美型 - 色度
    public static final int FEATURE_TONES = 3;
    // 美型 - 重塑
    public static final int FEATURE_REMOLD = 4;
    // 美型 - 祛痘
    public static final int FEATURE_ACNE = 5;
    // 美型 - 祛除皱纹
    public static final int FEATURE_REMOVE_WRINKLE = 6;
    // 美型 - 瘦脸
    public static final int FEATURE_SLIM = 7;
    // 美型 - 修容
    public static final int FEATURE_COUNTOURING = 8;
    // 美型 - 拉长脸
    public static final int FEATURE_TALLER = 9;
    // 美型 - 大眼
    public static final int FEATURE_EYES_ENLARGE = 10;
    // 美型 - 窄鼻
    public static final int FEATURE_NARROW_NOSE = 11;
    // 美型 - 亮眼
    public static final int FEATURE_EYES_BRIGHTEN = 12;
    // 美型 - 祛除黑眼圈
    public static final int FEATURE_DARK_CIRCLES = 13;
    // 美型 - 美牙
    public static final int FEATURE_TEETH_WHITEN = 14;
    // 美型 - 油光
    public static final int FEATURE_OILINESS = 15;
    // 美型 - 高光
    public static final int FEATURE_HIGHLIGHT = 16;

    /**
     * Feature id whose row the list scrolls to when setupViews runs.
     */
    private int helpType = FEATURE_SMOOTH;

    private RecyclerView recyclerView;
    private FeatureAdapter adapter;
    /**
     * Cleared the first time showErrorDialog shows its dialog, so later calls from either load
     * path do nothing.
     */
    private boolean errorDialogPending = true;

    /**
     * Display order of the rows after the header. Ids run in numeric order except OILINESS (15) at
     * index 2 and HIGHLIGHT (16) at index 10; reorderPictures and the scroll mapping in setupViews
     * both reproduce this, so changing the order means changing both.
     */
    private int[] featureOrder = {FEATURE_SCALE, FEATURE_SMOOTH, FEATURE_OILINESS, FEATURE_TONES, FEATURE_REMOLD,
            FEATURE_ACNE, FEATURE_REMOVE_WRINKLE, FEATURE_SLIM, FEATURE_COUNTOURING, FEATURE_TALLER, FEATURE_HIGHLIGHT,
            FEATURE_EYES_ENLARGE, FEATURE_NARROW_NOSE, FEATURE_EYES_BRIGHTEN, FEATURE_DARK_CIRCLES, FEATURE_TEETH_WHITEN};

    /**
     * String resource names resolved at bind time through getStringByName, indexed like
     * featureOrder; both key arrays must keep the same length and order as featureOrder.
     */
    private String[] titleKeys = {
            "beauty_help_scale",              // FEATURE_SCALE
            "beauty_main_smooth" ,            // FEATURE_SMOOTH
            "t_edit_oiliness",                // FEATURE_OILINESS
            "beauty_main_tones",              // FEATURE_TONES
            "beauty_main_remold",             // FEATURE_REMOLD
            "beauty_main_acne",               // FEATURE_ACNE
            "beauty_main_remove_wrinkle",     // FEATURE_REMOVE_WRINKLE
            "beauty_main_slim",               // FEATURE_SLIM
            "beauty_main_countouring",        // FEATURE_COUNTOURING
            "beauty_main_taller",             // FEATURE_TALLER
            "t_highlight",                    // FEATURE_HIGHLIGHT
            "beauty_main_eyes_enlarge",       // FEATURE_EYES_ENLARGE
            "beauty_main_narrow_nose",        // FEATURE_NARROW_NOSE
            "beauty_main_eyes_brighten",      // FEATURE_EYES_BRIGHTEN
            "beauty_main_dark_circles",       // FEATURE_DARK_CIRCLES
            "beauty_main_beauty_teeth",       // FEATURE_TEETH_WHITEN
    };
    /**
     * Description resource names indexed like featureOrder; the FEATURE_TALLER entry is not read
     * because that row uses fixed strings.
     */
    private String[] tipKeys = {
            "beauty_submodule_scale_help_tip",            // FEATURE_SCALE
            "beauty_submodule_smooth_help_tip",           // FEATURE_SMOOTH
            "t_edit_oiliness_help_title",                 // FEATURE_OILINESS
            "beauty_submodule_tones_help_tip",            // FEATURE_TONES
            "beauty_submodule_remold_help_tip",           // FEATURE_REMOLD
            "beauty_submodule_acne_help_tip",             // FEATURE_ACNE
            "beauty_submodule_remove_wrinkle_help_tip",   // FEATURE_REMOVE_WRINKLE
            "beauty_submodule_slim_help_tip",             // FEATURE_SLIM
            "beauty_submodule_countouring_help_tip",      // FEATURE_COUNTOURING
            "beauty_submodule_taller_help_tip",           // FEATURE_TALLER
            "t_guide_beauty_photo_stuning",               // FEATURE_HIGHLIGHT
            "beauty_submodule_eyes_enlarge_help_tip",     // FEATURE_EYES_ENLARGE
            "beauty_submodule_narrow_nose_help_tip",      // FEATURE_NARROW_NOSE
            "beauty_submodule_eyes_brighten_help_tip",    // FEATURE_EYES_BRIGHTEN
            "beauty_submodule_dark_circles_help_tip",     // FEATURE_DARK_CIRCLES
            "beauty_submodule_teeth_whiten_help_tip",     // FEATURE_TEETH_WHITEN
    };

    /**
     * The fill step indexes this by feature id - 1, and reorderPictures then converts it to
     * featureOrder indexing. It always has featureOrder.length slots; a feature id outside 1..16
     * is skipped.
     */
    private String[] pictureUrls = new String[featureOrder.length];

    // Accessors used by HelpInfoCallback
    String[] getPictureUrls() {
        // Returns the field itself, so HelpInfoCallback writes its URLs straight into this array.
        return pictureUrls;
    }

    void setPictureUrls(String[] pictureUrls) {
        // Replaces the array the adapter reads; callers follow this with notifyDataSetChanged.
        this.pictureUrls = pictureUrls;
    }

    String getCurrentVersionName() {
        // May be null when the package lookup fails; the value goes into the version range checks.
        return getVersionName();
    }

    FeatureAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResLAYOUT.beauty_help);
        // Read before setupViews, which uses it to pick the first scroll row.
        helpType = getIntent().getIntExtra(HELP_TYPE_EXTRA_KEY, FEATURE_SMOOTH);
        // The adapter must exist before either load path runs, since both end with
        // adapter.notifyDataSetChanged.
        setupViews();
        // 网络不可用，使用本地存储的数据
        if (1 != NetworkUtils.getNetworkState(this)) {
            loadHelpInfoFromCache();
        } else {
            // The response arrives later on HelpInfoCallback, which fills the pictures and caches
            // the JSON that the offline path reads.
            requestHelpInfo();
        }
        // 错误提示框
        if (!NetworkUtils.isNetworkEnabled(this)) {
            // This check is separate from the state check above, so with no network the dialog can
            // be requested both here and by an empty cache; errorDialogPending lets only the first
            // request through.
            showErrorDialog(null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears HelpInfoManager's pull flag each time the screen leaves the foreground.
        HelpInfoManager.clearPullHelpInfoFlag();
    }

    private String getStringByName(String stringName) {
        // getIdentifier returns 0 for an unknown name; getString(0) then throws NotFoundException,
        // which is logged, and the method returns null.
        int stringId = getResources().getIdentifier(stringName, "string", getPackageName());
        String resStr = null;
        try {
            resStr = getResources().getString(stringId);
        } catch (Resources.NotFoundException e) {
            Debug.printStackTrace(e);
        }
        return resStr;
    }

    private String getVersionName() {
        PackageManager packageManager = getPackageManager();
        String versionName = null;
        try {
            // Flags 0 asks only for basic package info, which includes versionName; on any failure
            // the method returns null.
            versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            Debug.logException(e);
        }
        return versionName;
    }

    private void setupViews() {
        XTitleBar xtb = (XTitleBar) findViewById(ResID.xtb);
        xtb.addLeftItem(new BackTitleItem() {
            @Override
            public void onItemClick(View view) {
                // The fade-out transition is set right after finish so the screen fades instead of
                // using the default exit animation.
                finish();
                overridePendingTransition(0, android.R.anim.fade_out);
            }
        });

        recyclerView = (RecyclerView) findViewById(ResID.beauty_help_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new FeatureAdapter(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // scrolled is set once the list has moved further than one top bar height;
            // scrollOffset sums every dy and serves as a fallback distance.
            private boolean scrolled = false;
            private int scrollOffset = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;

                // Example: with a 48 px top bar, a distance of 650 px gives a ratio of about 13.5,
                // so scrolled becomes true; at 40 px it stays false.
                scrolled = ((float) getScrollDistance(recyclerView) / ResUtils.getDimension(ResDIMEN.top_bar_height)) > 1f;
            }

            private int getScrollDistance(RecyclerView recyclerView) {
                // Without a LinearLayoutManager the position-based estimate can't be made, so the
                // running dy sum is used instead.
                if (recyclerView == null || recyclerView.getLayoutManager() == null
                        || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                    return scrollOffset;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                View firstView = layoutManager.findViewByPosition(firstPosition);
                if (firstView != null) {
                    int itemHeight = firstView.getHeight();
                    int invisibleHeight = firstView.getTop();
                    // Assumes the rows above have the height of the first visible one. Example:
                    // first visible position 2, height 300, top -50 gives 2 * 300 - (-50) = 650.
                    return firstPosition * itemHeight - invisibleHeight;
                }
                // Used when the first visible position has no laid-out view, as before the first
                // layout.
                return scrollOffset;
            }
        });
        recyclerView.setAdapter(adapter);

        // Maps the help type to an adapter position, where position 0 is the header. OILINESS is
        // at index 2 in featureOrder, so it maps to row 3. HIGHLIGHT is at index 10, so it maps to
        // row 11. SCALE and SMOOTH map to their own value. Ids from 3 to 9 sit one index later
        // because OILINESS comes before them, so they map to id + 1 (TONES (3) maps to row 4); ids
        // from 10 to 14 come after HIGHLIGHT too, so they map to id + 2 (EYES_ENLARGE (10): row 12).
        if (helpType == FEATURE_OILINESS) {
            scrollToItem(linearLayoutManager, recyclerView, 3);
        } else if (helpType == FEATURE_HIGHLIGHT) {
            scrollToItem(linearLayoutManager, recyclerView, 11);
        } else if (helpType <= FEATURE_SMOOTH) {
            scrollToItem(linearLayoutManager, recyclerView, helpType);
        } else {
            scrollToItem(linearLayoutManager, recyclerView, helpType < FEATURE_EYES_ENLARGE ? helpType + 1 : helpType + 2);
        }
    }

    /**
     * Scrolls so the row at the given position becomes visible, aligning it to the top edge when
     * it is already on screen.
     */
    public static void scrollToItem(LinearLayoutManager layoutManager, RecyclerView view, int position) {
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();

        int lastItemPosition = layoutManager.findLastVisibleItemPosition();

        // Before the list has been laid out, both find methods return RecyclerView.NO_POSITION
        // (-1), so a call from setupViews with a positive position falls to the last branch.
        if (position <= firstItemPosition) {
            view.scrollToPosition(position);
        } else if (position <= lastItemPosition) {
            // getChildAt counts from the first visible child, so the index is position minus
            // firstItemPosition; scrolling by that child's top moves it to the top edge.
            int top = view.getChildAt(position - firstItemPosition).getTop();
            view.scrollBy(0, top);
        } else {
            view.scrollToPosition(position);
        }
    }

    /**
     * 展示错误信息
     *
     * @param messageStr 提示 string
     */
    private void showErrorDialog(String messageStr) {
        // Only the first call shows anything, and nothing is shown once the activity is finishing.
        if (errorDialogPending && !isFinishing()) {
            CommonDialog.showNetworkErrorDialog(this);
            errorDialogPending = false;
        }
    }

    /**
     * Row 0 is the header (view type 0). Rows 1 to featureOrder.length are features (type 1), each
     * bound with index row - 1 into featureOrder, titleKeys, tipKeys and pictureUrls.
     */
    public class FeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        public FeatureAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                View view = LayoutInflater.from(context).inflate(ResLAYOUT.beauty_help_item, parent, false);
                BeautyHelpItemBinding binding = BeautyHelpItemBinding.bind(view);
                binding.executePendingBindings();
                return new FeatureViewHolder(view);
            } else {
                // 第一个item上方有一段文字说明布局
                return new StrategyViewHolder(LayoutInflater.from(context).inflate(ResLAYOUT.beauty_help_strategy_item, parent, false));
            }
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);

            if (holder instanceof FeatureAdapter.FeatureViewHolder) {
                ((FeatureAdapter.FeatureViewHolder) holder).bind(holder.getAdapterPosition() - 1);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FeatureAdapter.FeatureViewHolder) {
                ((FeatureAdapter.FeatureViewHolder) holder).bind(holder.getAdapterPosition() - 1);
            }
        }

        @Override
        public int getItemCount() {
            // One header plus one row per featureOrder entry: 17 rows for the 16 features.
            return 1 + featureOrder.length;
        }

        public class StrategyViewHolder extends RecyclerView.ViewHolder {
            public StrategyViewHolder(View itemView) {
                super(itemView);
            }
        }

        public class FeatureViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;
            private TextView titleView;
            private TextView descriptionView;

            public FeatureViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(ResID.beauty_help_iv);
                titleView = (TextView) itemView.findViewById(ResID.beauty_help_title_tv);
                descriptionView = (TextView) itemView.findViewById(ResID.beauty_help_text_tv);

                // Sets the picture height to screen width minus 40 dp, the same width given to
                // Glide in bind.
                int width = DeviceUtils.getScreenWidth();
                int padding = DeviceUtils.dip2px(40.0F);
                int widthWithoutPadding = width - padding;
                imageView.getLayoutParams().height = widthWithoutPadding;
            }

            public void bind(int position) {
                // position is already the featureOrder index, so pictureUrls must be in
                // featureOrder order here, which reorderPictures ensures.
                GlideProxy.createBuilder((Activity) context)
                        .load(pictureUrls[position])
                        .placeholder(ResDRAWABLE.ic_studio_help_default)
                        .width(DeviceUtils.getScreenWidth() - DeviceUtils.dip2px(40.0F))
                        .cornerRadius(10)
                        .into(imageView);

                // Two features ignore their key entries: TEETH_WHITEN takes a fixed title, and
                // TALLER takes a fixed title and description.
                if (featureOrder[position] == FEATURE_TEETH_WHITEN) {
                    titleView.setText(ResSTRING.whiten);
                    descriptionView.setText(getStringByName(tipKeys[position]));
                } else if (featureOrder[position] == FEATURE_TALLER) {
                    titleView.setText(ResSTRING.reshape);
                    descriptionView.setText(ResSTRING.drag_the_slider_to_reshape);
                } else {
                    titleView.setText(getStringByName(titleKeys[position]));
                    descriptionView.setText(getStringByName(tipKeys[position]));
                }
            }
        }
    }

    /**
     * 从缓存中加载
     */
    public void loadHelpInfoFromCache() {
        String iniStr = HelpInfoManager.getHelpInfo();
        // A missing or empty cache leaves nothing to show, so the error dialog is requested
        // instead of filling the list.
        if (TextUtils.isEmpty(iniStr)) {
            String failed = getString(ResSTRING.error_network);
            showErrorDialog(failed);
        } else {
            // 得到 map 封装的数据
            Type type = new TypeToken<HashMap<String, BeautyHelpInfo>>() {
            }.getType();
            // The cached JSON is an object whose values are BeautyHelpInfo entries; the keys
            // aren't used, only each entry's feature id.
            Map<String, BeautyHelpInfo> map = GsonUtils.getGson().fromJson(iniStr, type);

            String currentVersionName = getVersionName();
            for (BeautyHelpInfo info : map.values()) {
                // Entries whose version range doesn't include this app's version are skipped.
                if (!AppTools.isVersionInRange(info.getVersionControl(), currentVersionName
                        , info.getMaxVersion(), info.getMinVersion())) {
                    continue;
                }
                int feature = info.getFeature();
                if (feature < 1 || feature > pictureUrls.length) {
                    continue;
                }
                // Slots here run by feature id - 1: OILINESS (15) goes to slot 14, and
                // reorderPictures later moves it to index 2. Entries that share a feature id
                // overwrite each other in map iteration order.
                pictureUrls[feature - 1] = info.getPicture();
            }
            pictureUrls = reorderPictures(pictureUrls);
            adapter.notifyDataSetChanged();
        }
    }

    public void requestHelpInfo() {
        String domain;
        // Picks one of four help URLs from the test-feature and pre-release settings; the value is
        // only logged here, and the request below goes through ApiClient's OperationApi service.
        if (AppTools.isTestFeatureDisabled()) {
            if (PreReleaseConfig.isVerifiedOutsideFormal()) {
                domain = getString(ResSTRING.beauty_help_url_debug_pre);
            } else {
                domain = getString(ResSTRING.beauty_help_url_debug);
            }
        } else {
            if (PreReleaseConfig.isVerifiedOutsideFormal()) {
                domain = getString(ResSTRING.beauty_help_url_not_debug_pre);
            } else {
                domain = AppTools.getApiBaseUrl(this) + getString(ResSTRING.beauty_help_url_not_debug);
            }
        }
        Debug.d("Domain: " + domain);

        // The result comes back on HelpInfoCallback, which holds this activity and checks that it
        // hasn't been destroyed before touching the list.
        ApiClient.getService(OperationApi.class).fetchHelpTips().build().enqueue(new HelpInfoCallback(this));
    }

    @Override
    public void onBackPressed() {
        // The fade transition is set before super finishes the activity.
        overridePendingTransition(0, android.R.anim.fade_out);
        super.onBackPressed();
    }

    /**
     * Converts an array indexed by feature id - 1 into featureOrder indexing by moving two
     * entries. Trace with ids 1..16: removing slot 14 (id 15) and inserting it at 2 gives
     * 1,2,15,3..14,16; removing slot 15 (id 16) and inserting it at 10 gives
     * 1,2,15,3..9,16,10..14, which matches featureOrder. The input must be in feature-id order.
     */
    public String[] reorderPictures(String[] pictures) {
        List<String> pictureList = new ArrayList<>(Arrays.asList(pictures));
        // Move the oiliness and highlight pictures to their positions in featureOrder
        if (pictures.length >= FEATURE_OILINESS) {
            pictureList.add(2, pictureList.remove(FEATURE_OILINESS - 1));
        }
        if (pictures.length >= FEATURE_HIGHLIGHT) {
            pictureList.add(10, pictureList.remove(FEATURE_HIGHLIGHT - 1));
        }
        // Returns a new array; callers assign it back to pictureUrls.
        return pictureList.toArray(new String[]{});
    }

    /**
     * onCreate replaces this value with the intent extra, and setupViews reads it once to scroll,
     * so a later call doesn't move the list.
     */
    public void setHelpType(int helpType) {
        this.helpType = helpType;
    }

}
