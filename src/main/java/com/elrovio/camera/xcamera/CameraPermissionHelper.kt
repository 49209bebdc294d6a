/*
 * Asks for camera, storage and, on first use only, microphone permissions, then turns the grant
 * results into one integer posted on a LiveData for observers. requestCameraPermissions drops
 * permissions that are already granted and sends the request. handlePermissionResult is then fed
 * the arrays from the permission callback. A permanent denial ends the scan at once with code 6 or
 * 7. Otherwise denials are collected and summarised after the loop, and analytics events are
 * logged for each permission reached.
 */
package com.elrovio.camera.xcamera

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.GooglePlayServicesUtils
import com.elrovio.util.PermissionUtil
import app.settings.CameraConfig2

class CameraPermissionHelper(val activity: Activity) {
    /**
     * Receives at most one state code per handled result; nothing is posted when camera and
     * storage are both granted.
     */
    var permissionState = MutableLiveData<Int>()

    //权限检测管理
    // State codes: 8 check failed below Android M, 6/7 camera/storage denied for good, 3/4/5 camera/storage/both denied
    fun handlePermissionResult(requestCode: Int,
                               permissions: Array<out String>,
                               grantResults: IntArray) {
        val marshmallow = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
        var isCameraPermissionDenied = false
        var isStoragePermissionDenied = false
        for (i in permissions.indices) {
            // Denied while no rationale may be shown is handled as a permanent refusal. The early
            // returns skip analytics for the later entries and also skip the summary; for example,
            // a permanently denied CAMERA ahead of WRITE_EXTERNAL_STORAGE posts 6 and logs nothing
            // for storage.
            if (grantResults[i] == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {//勾选：之后不再提示
                if (Manifest.permission.CAMERA == permissions[i] && PackageManager.PERMISSION_GRANTED != grantResults[i]) {
                    // Code 8 replaces the normal code only when Play Services is unavailable and
                    // the SDK is below M; the same test recurs in each branch below.
                    if (!GooglePlayServicesUtils.isGooglePlayServicesAvailable(activity) && !marshmallow) {
                        permissionState.value = 8
                        return
                    }
                    permissionState.value = 6
                    return
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permissions[i] && PackageManager.PERMISSION_GRANTED != grantResults[i]) {
                    if (!GooglePlayServicesUtils.isGooglePlayServicesAvailable(activity) && !marshmallow) {
                        permissionState.value = 8
                        return
                    }
                    permissionState.value = 7
                    return
                }
            } else if (Manifest.permission.CAMERA == permissions[i] && PackageManager.PERMISSION_GRANTED != grantResults[i]) {
                isCameraPermissionDenied = true
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permissions[i] && PackageManager.PERMISSION_GRANTED != grantResults[i]) {
                isStoragePermissionDenied = true
            }

            //统计权限申请情况
            if (Manifest.permission.RECORD_AUDIO == permissions[i]) {
                AnalyticsAgent2.logEventInternal("microphone_auth_appr", null)
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    AnalyticsAgent2.logEventInternal("microphone_auth_yes", null)
                }
            } else if (Manifest.permission.CAMERA == permissions[i]) {
                AnalyticsAgent2.logEventInternal("camera_auth_appr", null)
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    AnalyticsAgent2.logEventInternal("camera_auth_yes", null)
                }
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permissions[i]) {
                AnalyticsAgent2.logEventInternal("album_auth_appr", null)
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    AnalyticsAgent2.logEventInternal("album_auth_yes", null)
                }
            }
        }
        // For example, camera denied and storage granted leads to 3, storage only denied to 4, and
        // both denied to 5.
        if (isCameraPermissionDenied && isStoragePermissionDenied) {
            if (!GooglePlayServicesUtils.isGooglePlayServicesAvailable(activity) && !marshmallow) {
                permissionState.value = 8
                return
            }
            permissionState.value = 5
        } else if (isCameraPermissionDenied && !isStoragePermissionDenied) {
            if (!GooglePlayServicesUtils.isGooglePlayServicesAvailable(activity) && !marshmallow) {
                permissionState.value = 8
                return
            }
            permissionState.value = 3
        } else if (!isCameraPermissionDenied && isStoragePermissionDenied) {
            if (!GooglePlayServicesUtils.isGooglePlayServicesAvailable(activity) && !marshmallow) {
                permissionState.value = 8
                return
            }
            permissionState.value = 4
        }
    }

    fun requestCameraPermissions() {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.CAMERA)
        // Audio is asked for only on the first call; the flag is cleared right after, whatever the
        // user answers later.
        if (CameraConfig2.isFirstOpenAudioPermission(activity)) {
            permissions.add(Manifest.permission.RECORD_AUDIO)
            CameraConfig2.setFirstOpenAudioPermission(activity, false)
        }

        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (permissions.size < 1) {
            return
        }
        //处理已有相机权限时逻辑
        for (i in permissions.indices.reversed()) {
            val pValue = PermissionUtil.checkPermission(activity, permissions[i])
            if (pValue == PackageManager.PERMISSION_GRANTED) {
                permissions.removeAt(i)
            }
        }
        // Nothing is requested when everything is already granted, so no permission result arrives
        // in that case.
        if (permissions.size > 0) {
            ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), 1)
        }
    }

}
