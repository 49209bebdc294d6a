/*
 * Logs analytics for one saved selfie or album photo, choosing events from the photo's flags and
 * the mDestination code. Null data and movie-mode photos log nothing. Camera shots can log
 * logBdEvent events for photos without filter or AR, or with filter only, then a Firebase check or
 * share-page event. Album photos log only the quickbeautify Firebase events. New users get extra
 * Firebase events for camera shots.
 */
package com.elrovio.statistics;

import android.content.Context;

import com.elrovio.camera.fastcapture.SelfiePhotoData;

import app.core.context.AppContext;
import app.settings.AppSettings;

import java.util.HashMap;
import java.util.Map;

/****
 *  Selfie 页面的一些统计代码实现
 * */
public class SelfieStatisticsReporter {

    public static final String EMPTY_STRING = "";

    public static void reportSelfieSave(int mDestination, SelfiePhotoData photoData) {
        if (photoData == null) {
            return;
        }
        if (photoData.isMovieMode()) {
            //电影模式不做统计
            return;
        }

        Context context = AppContext.getContext();
        if (!photoData.isFromAlbum()) {
            //无AR 无滤镜，表示图片没有任何美化
            if (photoData.getFilterId() == 0 && !photoData.isFromAlbum() && !photoData.isAr()) {
                AnalyticsAgent2.logBdEvent(context, "selfiesave_noARnofilter");
            }

            //只有滤镜
            if (!(photoData.isUseLookPresetFilter() || photoData.isAr())) {
                Map<String, String> map = new HashMap<>(8);
                map.put("特效ID", String.valueOf(photoData.getFilterId()));
                map.put("滤镜分类", String.valueOf(photoData.getFilterGroup()));
                AnalyticsAgent2.logBdEventInternal(context, "selfiesave_onlyfilter", map);
            }
        }

        if (photoData.isFromAlbum()) {
            Map<String, String> firebaseMap = new HashMap<>(4);
            // The reported level is one higher than the stored one: 0 is sent as "1".
            firebaseMap.put("beautylevel", String.valueOf(photoData.getBeautyLevel() + 1));
            // Group 5001 with filter id 12 gives "NT12"; group 3 with id 7 gives "OL7".
            firebaseMap.put("filter_id", ChannelType.typeForCode(photoData.getFilterGroup()) + "" + photoData.getFilterId());
            // Destination 2 selects the share-page event; every other value selects the check
            // event.
            if (mDestination != 2) {
                FirebaseAgent.logEventWithParams(context, "quickbeautify_check", firebaseMap);
            } else {
                FirebaseAgent.logEventWithParams(context, "quickbeautify_sharepage", firebaseMap);
            }
        } else {
            if (mDestination != 2) {
                Map<String, String> map = SelfieStatisticBean.getSelfieStatisticParams(photoData.getStatisticBean());
                // Only destination 3 reports "on"; the same map, including this key, is reused for
                // the new-user event.
                map.put("quick_selfie_settings", mDestination == 3 ? "on" : "off");
                FirebaseAgent.logEventWithParams(context, "take_selfie_check", map);

                if (AppSettings.isNewUser(context)) {
                    FirebaseAgent.logEventWithParams(context, "new_user_take_selfie_check", map);
                }
            } else {
                FirebaseAgent.logEventWithParams(context, "take_selfie_sharepage", SelfieStatisticBean.getSelfieStatisticParams(photoData.getStatisticBean()));
            }
        }

        if (!photoData.isFromAlbum() && AppSettings.isNewUser(context)) {
            // Only an AR material id other than -1 and 0 counts as an AR selfie.
            if (photoData.getArMaterialId() != -1 && photoData.getArMaterialId() != 0) {
                FirebaseAgent.logEvent(context, "new_user_take_ARselfie_check");
            } else {
                FirebaseAgent.logEvent(context, "new_user_take_noARselfie_check");
            }
        }
    }

}
