/*
 * Tracks upload beans in three maps (uploading, pending and canceling). Each map holds a bean
 * under itself, so a lookup with an equal bean returns the instance that was stored. getBeanState
 * reports a single state, checking pending first, then canceling, then uploading. removeByState
 * and remove clear the maps according to that state. The maps are plain HashMaps with no locking
 * in this class.
 */
package com.renvozo.mtuploader;

import com.renvozo.mtuploader.bean.MtUploadBean;
import com.renvozo.mtuploader.util.UploadLog;

import java.util.HashMap;

/**
 * 上传Bean的状态的管理类
 */
class UploadBeanStateManager {
    private static final String TAG = "UploadBeanStateManager";

    static final int STATE_NONE = 0;
    static final int STATE_UPLOADING = 1;
    static final int STATE_PENDING = 2;
    static final int STATE_CANCELING = 3;

    private final HashMap<MtUploadBean, MtUploadBean> uploadingBeans = new HashMap<>();
    private final HashMap<MtUploadBean, MtUploadBean> pendingBeans = new HashMap<>();
    private final HashMap<MtUploadBean, MtUploadBean> cancelingBeans = new HashMap<>();

    void addCanceling(MtUploadBean bean) {
        UploadLog.debug("UploadBeanStateManager", "addCancelUploadBean " + bean.getId());
        // A bean that moves to canceling leaves the pending map but stays in uploading until
        // removeByState clears it.
        pendingBeans.remove(bean);
        cancelingBeans.put(bean, bean);
    }

    void clearAll() {
        uploadingBeans.clear();
        cancelingBeans.clear();
        pendingBeans.clear();
    }

    MtUploadBean getUploading(MtUploadBean bean) {
        return uploadingBeans.get(bean);
    }

    /**
     * Returns the live map, not a copy, so a caller that changes it changes this manager's state.
     */
    HashMap<MtUploadBean, MtUploadBean> getPendingBeans() {
        return pendingBeans;
    }

    int getBeanState(MtUploadBean bean) {
        if (isPending(bean)) {
            return STATE_PENDING;
        }
        if (isCanceling(bean)) {
            return STATE_CANCELING;
        }
        if (uploadingBeans.containsKey(bean)) {
            return STATE_UPLOADING;
        }
        return STATE_NONE;
    }

    HashMap<MtUploadBean, MtUploadBean> getUploadingBeans() {
        return uploadingBeans;
    }

    boolean isPending(MtUploadBean bean) {
        return pendingBeans.containsKey(bean);
    }

    boolean isCanceling(MtUploadBean bean) {
        return cancelingBeans.containsKey(bean);
    }

    void addPending(MtUploadBean bean) {
        pendingBeans.put(bean, bean);
    }

    void addUploading(MtUploadBean bean) {
        uploadingBeans.put(bean, bean);
    }

    /**
     * Each case also clears the other maps a bean in that state may occupy: canceling drops
     * uploading too, and pending drops all three. The return is the bean from the map that matches
     * the state, or null if it is absent or the state is STATE_NONE.
     */
    MtUploadBean removeByState(MtUploadBean bean, int state) {
        log("removeBeanByState");
        switch (state) {
            case STATE_UPLOADING:
                return uploadingBeans.remove(bean);
            case STATE_CANCELING:
                uploadingBeans.remove(bean);
                return cancelingBeans.remove(bean);
            case STATE_PENDING:
                cancelingBeans.remove(bean);
                uploadingBeans.remove(bean);
                return pendingBeans.remove(bean);
            case STATE_NONE:
            default:
                return null;
        }
    }

    MtUploadBean removePendingIgnoreState(MtUploadBean bean) {
        UploadLog.debug(TAG, "removePendingUploadIgnoreState PendingUpload count " + pendingBeans.size());
        return pendingBeans.remove(bean);
    }

    private void log(String message) {
        StringBuilder builder = new StringBuilder();
        builder.append(message);
        builder.append(" mUploading: ");
        builder.append(uploadingBeans.size());
        builder.append(" mUploadCanceling: ");
        builder.append(cancelingBeans.size());
        builder.append(" mPendingUpload: ");
        builder.append(pendingBeans.size());
        UploadLog.debug(TAG, builder.toString());
    }


    // The uploader's stop path reads the state and takes the bean out under these names.
    int getState(MtUploadBean bean) {
        return getBeanState(bean);
    }

    /** The bean as held, pending or uploading. */
    MtUploadBean get(MtUploadBean bean) {
        // Pending wins when the bean is in both maps; canceling beans are not looked up here.
        MtUploadBean held = pendingBeans.get(bean);
        return held != null ? held : uploadingBeans.get(bean);
    }

    /** Marks the bean canceling and returns it as held. */
    MtUploadBean cancel(MtUploadBean bean) {
        // Read before addCanceling, which takes the bean out of pending, so the held instance
        // isn't lost.
        MtUploadBean held = get(bean);
        addCanceling(bean);
        return held;
    }

    MtUploadBean remove(MtUploadBean bean) {
        // A null bean gives null. Otherwise the current state picks which maps are cleared: a bean
        // that is both pending and canceling reads as pending and is removed from all three.
        return bean == null ? null : removeByState(bean, getBeanState(bean));
    }
}
