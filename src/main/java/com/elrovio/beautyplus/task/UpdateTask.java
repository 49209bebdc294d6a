/*
 * Handles the second stage of the update check: after BaseUpdateTask yields an update record (or
 * null), onUpdateResult fetches the operation config, and on success handleResponse and then
 * saveConfig apply it. handleResponse first decides whether to announce the update, then picks a
 * push message, then writes remote feature switches into local settings. The callback's onSuccess
 * can therefore run twice, once with the update and once with a push config. A failed config
 * request reports errorCode through onFailure.
 */
package com.elrovio.beautyplus.task;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elrovio.camera.mvp.helper.ArMaterialDownloader;
import com.elrovio.push.bean.AbTestKey;
import com.elrovio.push.bean.AbTestLayer;
import com.elrovio.push.bean.DigestField;
import com.elrovio.push.bean.DigestMethod;
import com.elrovio.push.bean.PushItem;
import com.elrovio.push.bean.PushMessage;
import com.elrovio.push.bean.UpdateBean;
import com.elrovio.push.util.PushUtil;
import com.elrovio.util.AppTools;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.common.GeometryUtils;
import com.renvozo.http.api.OperationApi;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.app.util.AppUtils;

import app.settings.AppSettings;
import app.settings.ArMaterialConfig;
import app.settings.CameraConfig2;
import app.settings.PushIdPrefs;
import app.net.ApiClient;
import app.net.ApiResponse;
import app.net.ResponseCallback;

import app.core.context.AppContext;

import java.io.File;

public class UpdateTask extends BaseUpdateTask {

    /**
     * Each switch comes from abTest.layer and must pass PushUtil.matchesRange before its value is
     * used, but the switches differ on a missing or out-of-range entry. Update and praise are
     * turned off when missing and left as they are when out of range. Pull-AR and
     * user-data-privacy are left as they are in both cases. List-H5, Giphy and Camera2 are turned
     * off in both cases. A null application, abTest or layer changes nothing.
     */
    private void applyPushSwitches(Application application, @NonNull DigestMethod response) {
        if (application != null) {
            AbTestKey abTestKey = response.abTest;
            if (abTestKey != null) {
                AbTestLayer pushDetail = abTestKey.layer;
                if (pushDetail != null) {

                    if (null == pushDetail.updateSwitch) {
                        AppSettings.setUpdateSwitch(application, false);
                    } else if (PushUtil.matchesRange(pushDetail.updateSwitch)) {
                        AppSettings.setUpdateSwitch(application, pushDetail.updateSwitch.enabled);
                    }

                    if (null == pushDetail.praiseSwitch) {
                        AppSettings.setPraiseSwitch(application, false);
                    } else if (PushUtil.matchesRange(pushDetail.praiseSwitch)) {
                        AppSettings.setPraiseSwitch(application, pushDetail.praiseSwitch.enabled);
                    }

                    if (null != pushDetail.pullArSwitch) {
                        if (PushUtil.matchesRange(pushDetail.pullArSwitch)) {
                            ArMaterialConfig.setPullArOnOff(AppContext.getContext(),pushDetail.pullArSwitch.enabled);
                        }
                    }

                    if (null != pushDetail.arListH5Switch && PushUtil.matchesRange(pushDetail.arListH5Switch)) {
                        ArMaterialConfig.setListH5Entrance(AppContext.getContext(), pushDetail.arListH5Switch.enabled);
                    } else {
                        ArMaterialConfig.setListH5Entrance(AppContext.getContext(), false);
                    }

                    if (null != pushDetail.giphySwitch) {
                        if (PushUtil.matchesRange(pushDetail.giphySwitch)) {
                            ArMaterialConfig.setGiphySwitch(application, pushDetail.giphySwitch.enabled);
                        } else {
                            ArMaterialConfig.setGiphySwitch(application, false);
                        }
                    } else {
                        ArMaterialConfig.setGiphySwitch(application, false);
                    }

                    if (null != pushDetail.camera2Switch) {
                        if (PushUtil.matchesRange(pushDetail.camera2Switch)) {
                            CameraConfig2.setCamera2Switch(pushDetail.camera2Switch.enabled);
                        } else {
                            CameraConfig2.setCamera2Switch(false);
                        }
                    } else {
                        CameraConfig2.setCamera2Switch(false);
                    }

                    if (null != pushDetail.userDataPrivacySwitch && PushUtil.matchesRange(pushDetail.userDataPrivacySwitch)) {
                        AppSettings.setOnlineUserDataPrivacySwitch(pushDetail.userDataPrivacySwitch.enabled);
                    }

                    if (null != pushDetail.buttonPicture && PushUtil.matchesRange(pushDetail.buttonPicture)) {

                        // A matching entry with an empty URL clears the stored button picture.
                        if (TextUtils.isEmpty(pushDetail.buttonPicture.url)) {
                            ArMaterialConfig.setButtonPictureBean(application, null);
                        } else {

                            // The type is parsed with 0 as the default; types other than 4 and 5
                            // leave the stored picture unchanged.
                            int type = GeometryUtils.parseIntOrDefault(pushDetail.buttonPicture.type, 0);

                            // Type 4 is an image fetched through Glide at a 35 dp override size
                            // with data disk caching; the entry is stored only if the returned
                            // file exists, otherwise the previous picture stays.
                            if (type == 4) {
                                RequestOptions requestOptions = new RequestOptions()
                                        .skipMemoryCache(false)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .centerCrop()
                                        .override(DeviceUtils.dpToPxIntWithContext(application, 35.0F));

                                File targetFile = GlideProxy.download(pushDetail.buttonPicture.url, requestOptions);
                                if (targetFile != null && targetFile.exists()) {
                                    ArMaterialConfig.setButtonPictureBean(application, pushDetail.buttonPicture);
                                }
                            } else if (type == 5) {
                                // With nothing stored, a download simply starts. With a stored
                                // entry, it is cleared and re-downloaded only when the stored URL
                                // is empty or differs and the new material is not yet ready. This
                                // branch never stores the new entry itself.
                                PushItem pushItem = ArMaterialConfig.getButtonPictureBean(application);
                                if (pushItem == null) {
                                    ArMaterialDownloader.getInstance().downloadMaterial(pushDetail.buttonPicture);
                                } else {
                                    if ((TextUtils.isEmpty(pushItem.url) || !pushItem.url.equals(pushDetail.buttonPicture.url))
                                            && !ArMaterialDownloader.getInstance().isMaterialReady(pushDetail.buttonPicture)) {
                                        ArMaterialConfig.setButtonPictureBean(application, null);
                                        ArMaterialDownloader.getInstance().downloadMaterial(pushDetail.buttonPicture);
                                    }
                                }
                            }
                        }

                    } else {
                        // A missing or out-of-range button picture entry clears the stored one.
                        ArMaterialConfig.setButtonPictureBean(application, null);
                    }
                }
            }
        }
    }

    private void handleResponse(@NonNull DigestMethod response, UpdateBean data) {
        Application application = (Application) AppContext.getContext();

        // The update is handled before the push pick, so an update result reaches the callback
        // ahead of a push result.
        notifyUpdate(data);

        PushMessage pickup = PushUtil.pickValidPush(application, response.pushMessages);
        if (pickup != null) {
            getCallback().onSuccess(new BaseUpdateTask.UpdateResult(null, pickup));
        }

        applyPushSwitches(application, response);
    }

    /**
     * Null data clears the home new-software flag, and on a new version's first run the record is
     * neither marked nor announced. Otherwise the record is marked as seen, and the update goes to
     * the callback only when its id is not a push id and its update type is 1.
     */
    private void notifyUpdate(UpdateBean data) {
        Application application = (Application) AppContext.getContext();
        if (data == null) {
            AppSettings.setShowHomeNewSoftware(application, false);
            return;

        } else if (AppSettings.isNewVersionFirstRun(application)) {
            return;
        }

        markUpdateShown(data);

        if (PushIdPrefs.isPushId(application, data.getId())) {
            return;
        }

        if (data.getUpdatetype() == 1) {
            getCallback().onSuccess(new BaseUpdateTask.UpdateResult(data, null));
        }
    }

    private void markUpdateShown(UpdateBean data) {
        Application application = (Application) AppContext.getContext();
        // The first time an id is seen the flag is set and the id recorded, so a later call with
        // the same id changes nothing.
        if (!PushIdPrefs.isLoadPushId(application, data.getId())) {
            AppSettings.setShowHomeNewSoftware(application, true);
            PushIdPrefs.addLoadPushId(application, data.getId());
        }
    }

    private void saveConfig(DigestField config) {
        if (config == null) {
            return;
        }

        Application application = (Application) AppContext.getContext();

        // Work happens only when the stored md5 differs from the config's: stored "a" and incoming
        // "b" stores "b" and refreshes the links, while a second call with "b" does nothing. A
        // null entrance still stores the md5 but leaves the links as they were.
        String md5 = CameraConfig2.getSelfieUpdateMd5(application);
        if (!md5.equals(config.md5)) {
            CameraConfig2.setSelfieUpdateMd5(application, config.md5);
            if (config.entrance != null) {
                DigestField.VersionRange obtainRange = config.entrance;
                String currentVersion = AppUtils.getVersionName();
                // Links are kept only when the app's version name falls in the entrance's range
                // under its rule; otherwise both are set to empty strings.
                if (AppTools.isVersionInRange(
                        obtainRange.versionRule,
                        currentVersion,
                        obtainRange.minVersion,
                        obtainRange.maxVersion
                )) {
                    CameraConfig2.setSelfieViewIconLink(application, obtainRange.iconLink);
                    CameraConfig2.setSelfieViewLink(application, obtainRange.link);
                } else {
                    CameraConfig2.setSelfieViewIconLink(application, "");
                    CameraConfig2.setSelfieViewLink(application, "");
                }
            }
        }
    }

    @Override
    protected void onUpdateResult(UpdateBean result) {
        ApiClient.getService(OperationApi.class).fetchOperationConfig(new ResponseCallback<ApiResponse<DigestMethod>>() {

            @Override
            public void onResponse(ApiResponse<DigestMethod> dataForCampaigns) {
                // A response without data calls no callback method.
                if (dataForCampaigns != null && dataForCampaigns.getData() != null) {
                    UpdateTask.this.handleResponse(dataForCampaigns.getData(), result);
                    UpdateTask.this.saveConfig(dataForCampaigns.getData().selfieConfig);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Reports the inherited errorCode, which BaseUpdateTask sets to -1.
                getCallback().onFailure(UpdateTask.this.errorCode);
            }
        });
    }
}
