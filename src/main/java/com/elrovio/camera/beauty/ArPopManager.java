/*
 * Decides whether an AR material's popup should appear and shows it as a dialog, counting
 * impressions per material. shouldShow looks up the material's popup bean, drops expired ones, and
 * checks the stored show count and the picture file. It leaves the bean, id, count and picture
 * path in fields that the show methods read, so it must return true first. A non-zero jump type
 * gives a button that opens a URL; type 0 gives a share button for the picture. Nested listener
 * classes route clicks back to the handle methods, and showing or acting raises the stored count
 * so the popup stops qualifying.
 */
package com.elrovio.camera.beauty;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.settings.ArDownloadConfig;
import app.core.context.AppContext;

import com.elrovio.beautyplus.advert.ArBusinessBean;
import com.elrovio.beautyplus.advert.ArPopRepository;
import com.elrovio.beautyplus.advert.ArPopWindowBean;
import com.elrovio.beautyplus.advert.ArPopWindowCache;
import com.elrovio.beautyplus.advert.ArPopWindowManager;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.delegate.process.ImageShareDelegate;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.widget.dialog.delegate.ContentDialogDelegate;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.DialogButton;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.elrovio.widget.dialog.delegate.tips.PictureConfig;
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.provider.ResSTRING;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArPopManager {

    /**
     * Event names for the AnalyticsAgent2 impression and share-click logs; the Firebase calls use
     * their own event names.
     */
    private static final String SHARE_IMP_EVENT = "ARshare_imp";
    private static final String SHARE_CLICK_EVENT = "ARshare_clk";

    /**
     * popRepository and popWindowManager point at the same ArPopWindowManager once init has run,
     * and both stay null before it.
     */
    private ArPopRepository popRepository;
    private ArPopWindowManager popWindowManager;
    /**
     * Bean found by the latest shouldShow lookup. It stays set even when shouldShow then returns
     * false, and the show and click handlers read it.
     */
    private ArPopWindowBean popBean;
    /**
     * Material number from the latest shouldShow call that got past the hasShown check; show
     * counts are stored under it.
     */
    private int currentArId;
    /**
     * Set once a popup is shown; from then on shouldShow returns false for this manager, and no
     * code here clears it.
     */
    private boolean hasShown;
    private Context context;
    /**
     * Local picture path computed in shouldShow, only when the count check passes; the dialogs
     * decode it and the share handlers send it.
     */
    private String popupPicturePath;
    /**
     * Stored show count read in shouldShow; showing writes back showCount + 1.
     */
    private int showCount;

    public interface ArPopListener {
        void onShared();
        void onJumped();
        void onDismissed();
    }

    /**
     * 上报分享渠道点击
     */
    public static void reportShareClick(int materialId, String type) {
        final String SHARE_TYPE_EVENT = "分享渠道";
        Map<String, String> eventMap = new HashMap<>(4);
        // The material id goes into the key, so materialId 12 with type System logs {ar12=System}
        // to Firebase, while AnalyticsAgent2 gets the type alone.
        eventMap.put("ar" + materialId, type);
        FirebaseAgent.logEventWithParams(AppContext.getContext(), "ARCONFIRMCLICK", eventMap);
        AnalyticsAgent2.logEventWithParam(SHARE_CLICK_EVENT, SHARE_TYPE_EVENT, type);
    }

    /**
     * 展示弹窗
     */
    public static void reportShowEvent(int materialId) {
        final String MATERIAL_ID_EVENT = "AR素材ID";
        Map<String, String> eventMap = new HashMap<>(4);
        // Both backends get the id prefixed with ar, so materialId 12 logs arId=ar12.
        eventMap.put("arId", "ar" + materialId);
        FirebaseAgent.logEventWithParams(AppContext.getContext(), "ARCONFIRMSHOW", eventMap);
        AnalyticsAgent2.logEventWithParam(SHARE_IMP_EVENT, MATERIAL_ID_EVENT, "ar" + materialId);
    }

    public void init(Context context) {
        // Kept for starting jump intents, and in the share-and-finish path it is finished as an
        // Activity once sharing ends.
        this.context = context;
        // One ArPopWindowManager, built over a cache for this context, serves as both the
        // repository and the window manager.
        ArPopWindowCache popCache = new ArPopWindowCache(context);
        ArPopWindowManager cacheManager = new ArPopWindowManager(context, popCache);
        popWindowManager = cacheManager;
        popRepository = cacheManager;
    }

    /**
     * Returns true only if all of these hold: no popup has been shown yet, the material number is
     * not 0 or -1, and a bean of a style other than 2 exists. The bean must also be unexpired, its
     * stored count must be below its show limit, and its picture file must exist.
     */
    public boolean shouldShow(int materialNumber) {
        if (hasShown) return false;
        // Stored before the validity checks, so even a rejected call changes the id that later
        // show and count writes use.
        currentArId = materialNumber;
        // popRepository is null when init has not run.
        if (materialNumber == 0 || materialNumber == -1 || popRepository == null) {
            return false;
        }
        popBean = popRepository.findByMaterialNumber(materialNumber);
        if (popBean == null || popBean.getStyle() == 2) {
            return false;
        }
        if (popBean != null) {
            Debug.e("AR_PUSH_TAG", "过期时间=====" + popBean.getEndTime());
            // End times are in seconds, hence the millisecond clock divided by 1000. An end time
            // of 0 never expires, while an end time of 1000 with now at 1500 removes the bean from
            // the repository.
            long now = System.currentTimeMillis() / 1000L;
            Debug.e("AR_PUSH_TAG", "现在时间=====" + now);
            // 过期的弹窗不再展示，并从缓存中删除
            if (popBean.getEndTime() <= now && popBean.getEndTime() != 0) {
                Debug.e("AR_PUSH_TAG", "窗口过期了，不显示且删除数据=====");
                popRepository.removePopWindow(popBean);
                return false;
            }
            // Per-material count persisted by ArDownloadConfig. The show methods write count + 1,
            // and the click handlers write the bean's limit.
            showCount = ArDownloadConfig.getShowTimes(materialNumber);
            // The && short-circuits. With showCount 3 and a limit of 3 the result is false and
            // popupPicturePath keeps its previous value; otherwise the path is built from the bean
            // id and picture name and must name an existing file.
            return showCount < popBean.getShowTimes() && (!TextUtils.isEmpty(popupPicturePath = StoragePaths.getArResourcePath(popBean.getId(), popBean.getPopupPicture())) && FileUtils.isFileExists(popupPicturePath));
        }
        return false;
    }

    /**
     * Walks the list from the last entry backwards and returns the first material whose shouldShow
     * is true, or 0 if none is. Entries before the chosen one in the list are visited afterwards
     * and passed to countMaterialShow. For example, [5, 7, 9] with 9 rejected and 7 accepted
     * returns 7 and then counts 5.
     */
    public int pickArIdToShow(List<Integer> materialNumberList) {
        int arIdShow = 0;
        if (materialNumberList != null && !materialNumberList.isEmpty()) {
            if (materialNumberList != null && !materialNumberList.isEmpty()) {
                for (int i = materialNumberList.size() - 1; i >= 0; i--) {
                    Debug.e("zpb", "ar id =" + materialNumberList.get(i));
                    // After a match shouldShow is no longer called, so popBean, currentArId and
                    // showCount stay those of the chosen material.
                    if (arIdShow == 0) {
                        if (shouldShow(materialNumberList.get(i))) {
                            arIdShow = materialNumberList.get(i);
                        }
                    } else {
                        countMaterialShow(materialNumberList.get(i));
                    }
                }
            }
        }
        return arIdShow;
    }

    /**
     * Adds one to the stored count of materialNumber for each entry in the current bean's material
     * list with that number, so a number listed twice is raised by two. Nothing happens when
     * popBean or its list is null or empty.
     */
    public void countMaterialShow(int materialNumber) {
        if (popBean != null) {
            List<ArBusinessBean> materialList = popBean.getMaterialList();
            if (materialList == null || materialList.isEmpty()) {
                return;
            }
            for (int i = 0; i < materialList.size(); i++) {
                if (materialList.get(i).getMaterialNumber() == materialNumber) {
                    ArDownloadConfig.setShowTimes(materialNumber, ((ArDownloadConfig.getShowTimes(materialNumber)) + 1));
                }
            }
        }
    }

    /**
     * Needs a prior true shouldShow, since it reads popBean, popupPicturePath, currentArId and
     * showCount from that call. A non-zero jump type gives a button with the bean's own label that
     * jumps via the stored context. Type 0 gives a localized share button that shares and then
     * finishes the stored context, plus a dismiss listener. Either way the impression is logged,
     * the stored count becomes showCount + 1, and hasShown is set.
     */
    public void showPopup(FragmentActivity activity, String filePath, boolean isPreCameraMode, ArPopListener listener) {
        if (popBean == null) {
            return;
        }
        if (popBean.getJumpType() != 0) {
            DelegateDialogFragment delegateDialogFragment = new DelegateDialogFragment();
            VideoPictureTipsDialogConfig config = new VideoPictureTipsDialogConfig();
            PictureConfig pictureConfig = new PictureConfig();
            // The picture comes from popupPicturePath, which shouldShow checked to exist.
            pictureConfig.setBitmap(BitmapUtil.decodeFilePath(popupPicturePath));
            config.setPictureConfig(pictureConfig);

            config.setTitle(popBean.getPopupTitle());

            ArrayList<String> contents = new ArrayList<>();
            contents.add(popBean.getPopupContent());
            config.setContent(contents);

            ArrayList<DialogButton> buttons = new ArrayList<>();
            buttons.add(new DialogButton(1, popBean.getButtonContent(), new ArPopButtonListener(this, listener)));
            config.setButtons(buttons);
            // The dialog can be closed by back, by an outside touch or by a close button without
            // pressing the action button.
            config.setCancelable(true);
            config.setCanceledOnTouchOutside(true);
            config.setShowClose(true);

            XDialogKt.popupCenter(config);
            delegateDialogFragment.setDelegate(new ContentDialogDelegate(delegateDialogFragment, config));
            delegateDialogFragment.showDialog();
        } else {
            DelegateDialogFragment delegateDialogFragment = new DelegateDialogFragment();
            VideoPictureTipsDialogConfig config = new VideoPictureTipsDialogConfig();
            PictureConfig pictureConfig = new PictureConfig();
            pictureConfig.setBitmap(BitmapUtil.decodeFilePath(popupPicturePath));
            config.setPictureConfig(pictureConfig);

            config.setTitle(popBean.getPopupTitle());

            ArrayList<String> contents = new ArrayList<>();
            contents.add(popBean.getPopupContent());
            config.setContent(contents);

            ArrayList<DialogButton> buttons = new ArrayList<>();
            buttons.add(new DialogButton(1, ResourceUtil.getString3(ResSTRING.share), new ShareClickListener(this, activity)));
            config.setButtons(buttons);
            config.setCancelable(true);
            config.setCanceledOnTouchOutside(true);
            config.setShowClose(true);

            XDialogKt.popupCenter(config);
            delegateDialogFragment.setDelegate(new ContentDialogDelegate(delegateDialogFragment, config));
            // Reports onDismissed to the listener whenever this share dialog is dismissed.
            delegateDialogFragment.setDismissListener(new FilterItem(listener));
            delegateDialogFragment.showDialog();
        }
        reportShowEvent(currentArId);
        // For example, a stored count of 2 becomes 3; once the count reaches the bean's limit,
        // shouldShow rejects the material.
        ArDownloadConfig.setShowTimes(currentArId, showCount + 1);
        hasShown = true;
    }

    /**
     * Same two layouts as showPopup, with two differences: the jump button starts its intent from
     * the given activity, and the share button calls onShared when sharing finishes instead of
     * finishing the stored context. Only the share variant gets a dismiss listener.
     */
    public void showPopupWithDismiss(FragmentActivity mActivity, String filePath, boolean isPreCameraMode, ArPopListener listener) {
        if (popBean == null) {
            return;
        }
        if (popBean.getJumpType() != 0) {
            DelegateDialogFragment delegateDialogFragment = new DelegateDialogFragment();
            VideoPictureTipsDialogConfig config = new VideoPictureTipsDialogConfig();
            PictureConfig pictureConfig = new PictureConfig();
            pictureConfig.setBitmap(BitmapUtil.decodeFilePath(popupPicturePath));
            config.setPictureConfig(pictureConfig);

            config.setTitle(popBean.getPopupTitle());

            ArrayList<String> contents = new ArrayList<>();
            contents.add(popBean.getPopupContent());
            config.setContent(contents);

            ArrayList<DialogButton> buttons = new ArrayList<>();
            buttons.add(new DialogButton(1, popBean.getButtonContent(), new JumpClickListener(this, mActivity, listener)));
            config.setButtons(buttons);
            config.setCancelable(true);
            config.setCanceledOnTouchOutside(true);
            config.setShowClose(true);

            XDialogKt.popupCenter(config);
            delegateDialogFragment.setDelegate(new ContentDialogDelegate(delegateDialogFragment, config));
            delegateDialogFragment.showDialog();
        } else {
            DelegateDialogFragment delegateDialogFragment = new DelegateDialogFragment();
            VideoPictureTipsDialogConfig config = new VideoPictureTipsDialogConfig();
            PictureConfig pictureConfig = new PictureConfig();
            pictureConfig.setBitmap(BitmapUtil.decodeFilePath(popupPicturePath));
            config.setPictureConfig(pictureConfig);

            config.setTitle(popBean.getPopupTitle());

            ArrayList<String> contents = new ArrayList<>();
            contents.add(popBean.getPopupContent());
            config.setContent(contents);

            ArrayList<DialogButton> buttons = new ArrayList<>();
            buttons.add(new DialogButton(1, ResourceUtil.getString3(ResSTRING.share), new SystemShareListener(this, mActivity, listener)));
            config.setButtons(buttons);
            config.setCancelable(true);
            config.setCanceledOnTouchOutside(true);
            config.setShowClose(true);

            XDialogKt.popupCenter(config);
            delegateDialogFragment.setDelegate(new ContentDialogDelegate(delegateDialogFragment, config));
            delegateDialogFragment.setDismissListener(new DismissListener(listener));
            delegateDialogFragment.showDialog();
            reportShowEvent(currentArId);
        }
        // As in showPopup, the stored count becomes showCount + 1 and later shouldShow calls on
        // this manager return false.
        ArDownloadConfig.setShowTimes(currentArId, showCount + 1);
        hasShown = true;
    }

    /**
     * Jump type 1 opens the URL in the in-app WebActivity, and any other type sends an ACTION_VIEW
     * intent for the URL. Afterwards the stored count is set to the bean's limit so the material
     * no longer qualifies; a limit of 3 stores 3, and 3 < 3 fails.
     */
    private Unit onJumpConfirm(ArPopListener listener, DelegateDialogFragment dialog) {
        if (popBean != null) {
            if (popBean.getJumpType() == 1) {
                Intent webIntent = new Intent();
                webIntent.setClass(context, WebActivity.class);
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a Context
                // that is not an Activity, and the stored context is typed only as Context.
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webIntent.putExtra("url", popBean.getJumpUrl());
                context.startActivity(webIntent);
            } else {
                Intent webIntent = new Intent();
                webIntent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(popBean.getJumpUrl());
                webIntent.setData(uri);
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(webIntent);
            }
            if (listener != null) {
                listener.onJumped();
            }
        }
        ArDownloadConfig.setShowTimes(currentArId, popBean.getShowTimes());
        dialog.dismiss();
        return null;
    }

    /**
     * Caps the count, logs a System share click, hands the popup picture to ImageShareDelegate
     * through a DelegateHolder on the activity, and closes the dialog. When the share finishes,
     * the stored context is finished if it is an Activity.
     */
    private Unit onSystemShareConfirm(FragmentActivity activity, DelegateDialogFragment dialog) {
        ArDownloadConfig.setShowTimes(currentArId, popBean.getShowTimes());
        reportShareClick(currentArId, "System");
        new DelegateHolder(activity).dispatch(new ImageShareDelegate(popupPicturePath) {
            @Override
            public void onShareFinished() {
                if (context instanceof Activity) ((Activity) context).finish();
            }
        });
        dialog.dismiss();
        return null;
    }

    /**
     * Static, so the static nested dismiss listeners, which hold no manager, can call it.
     */
    static void notifyDismiss(ArPopListener listener) {
        if (listener != null) {
            listener.onDismissed();
        }
    }

    /**
     * Same jump rules as onJumpConfirm, but the intent starts from the given activity, so no
     * new-task flag is set; the WebActivity target is still resolved against the stored context.
     */
    private Unit onJumpWithActivity(FragmentActivity activity, ArPopListener listener, DelegateDialogFragment dialog) {
        if (popBean != null) {
            if (popBean.getJumpType() == 1) {
                Intent intent = new Intent();
                intent.setClass(context, WebActivity.class);
                intent.putExtra("url", popBean.getJumpUrl());
                ((Activity) activity).startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(popBean.getJumpUrl());
                intent.setData(uri);
                ((Activity) activity).startActivity(intent);
            }
            if (listener != null) {
                listener.onJumped();
            }
        }
        ArDownloadConfig.setShowTimes(currentArId, popBean.getShowTimes());
        dialog.dismiss();
        return null;
    }

    /**
     * Same as onSystemShareConfirm, except that a finished share calls the callback's onShared,
     * when one is given, instead of finishing the stored context.
     */
    private Unit onSystemShareWithCallback(FragmentActivity activity, ArPopListener callback, DelegateDialogFragment dialog) {
        ArDownloadConfig.setShowTimes(currentArId, popBean.getShowTimes());
        reportShareClick(currentArId, "System");
        new DelegateHolder(activity).dispatch(new ImageShareDelegate(popupPicturePath) {
            @Override
            public void onShareFinished() {
                if (callback != null) callback.onShared();
            }
        });
        dialog.dismiss();
        return null;
    }

    /**
     * Same null-guarded onDismissed call as notifyDismiss, used by DismissListener.
     */
    static void notifyDismissAfterShare(ArPopListener listener) {
        if (listener != null) {
            listener.onDismissed();
        }
    }

    /**
     * Public entry points that the nested button listeners call; each one forwards to the private
     * handler of the same purpose.
     */
    public Unit handleJumpConfirm(ArPopListener listener, DelegateDialogFragment dialog) {
        return onJumpConfirm(listener, dialog);
    }

    public Unit handleSystemShareConfirm(FragmentActivity activity, DelegateDialogFragment dialog) {
        return onSystemShareConfirm(activity, dialog);
    }

    public Unit handleJumpWithActivity(FragmentActivity activity, ArPopListener listener, DelegateDialogFragment dialog) {
        return onJumpWithActivity(activity, listener, dialog);
    }

    public Unit handleSystemShareWithCallback(FragmentActivity activity, ArPopListener callback, DelegateDialogFragment dialog) {
        return onSystemShareWithCallback(activity, callback, dialog);
    }

    /** The popup's own button: opens its jump target from the stored context. */
    static final class ArPopButtonListener implements Function1<DelegateDialogFragment, Unit> {
        private final ArPopManager manager;
        private final ArPopListener listener;

        ArPopButtonListener(ArPopManager manager, ArPopListener listener) {
            this.manager = manager;
            this.listener = listener;
        }

        /**
         * Called with the dialog fragment that the button belongs to; the handler dismisses that
         * fragment itself.
         */
        @Override
        public Unit invoke(DelegateDialogFragment dialog) {
            return manager.handleJumpConfirm(listener, dialog);
        }
    }

    /** The share button: shares the popup picture, then finishes the stored activity. */
    static final class ShareClickListener implements Function1<DelegateDialogFragment, Unit> {
        private final ArPopManager manager;
        private final FragmentActivity activity;

        /**
         * Holds the activity given to showPopup, which the handler uses only to host the share
         * delegate.
         */
        ShareClickListener(ArPopManager manager, FragmentActivity activity) {
            this.manager = manager;
            this.activity = activity;
        }

        @Override
        public Unit invoke(DelegateDialogFragment dialog) {
            return manager.handleSystemShareConfirm(activity, dialog);
        }
    }

    /** The popup's own button, opening its jump target from the given activity. */
    static final class JumpClickListener implements Function1<DelegateDialogFragment, Unit> {
        private final ArPopManager manager;
        private final FragmentActivity activity;
        private final ArPopListener listener;

        /**
         * Holds the activity given to showPopupWithDismiss, from which the jump intent is started.
         */
        JumpClickListener(ArPopManager manager, FragmentActivity activity, ArPopListener listener) {
            this.manager = manager;
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public Unit invoke(DelegateDialogFragment dialog) {
            return manager.handleJumpWithActivity(activity, listener, dialog);
        }
    }

    /** The share button, telling the listener once sharing has finished. */
    static final class SystemShareListener implements Function1<DelegateDialogFragment, Unit> {
        private final ArPopManager manager;
        private final FragmentActivity activity;
        private final ArPopListener listener;

        /**
         * The listener receives onShared once the share delegate reports that it has finished.
         */
        SystemShareListener(ArPopManager manager, FragmentActivity activity, ArPopListener listener) {
            this.manager = manager;
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public Unit invoke(DelegateDialogFragment dialog) {
            return manager.handleSystemShareWithCallback(activity, listener, dialog);
        }
    }

    /** Tells the listener that the share popup was closed. */
    static final class FilterItem implements DialogInterface.OnDismissListener {
        private final ArPopListener listener;

        FilterItem(ArPopListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Runs on each dismissal of the share dialog built by showPopup.
            notifyDismiss(listener);
        }
    }

    /** Tells the listener that the share popup was closed. */
    static final class DismissListener implements DialogInterface.OnDismissListener {
        private final ArPopListener listener;

        DismissListener(ArPopListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Runs on each dismissal of the share dialog built by showPopupWithDismiss.
            notifyDismissAfterShare(listener);
        }
    }
}
