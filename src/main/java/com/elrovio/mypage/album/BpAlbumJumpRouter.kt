/*
 * Opens the shared album screen, BpAlbumActivity, in many preset modes, each built as an
 * AlbumSetting sent under "EXTRA_ALBUM_SETTING". Each entry method sets a numeric source and
 * feature flags, then either starts the activity directly or passes the intent and a Kotlin
 * callback to a DelegateHolder built on the calling activity. Some modes also set an
 * onImageSelectCallback that decides what happens once an image is picked. After the launch, most
 * methods call backWithAnimation, which runs a push-up or push-down transition only when the
 * setting's backUpDownAnimate is true.
 */
package com.elrovio.mypage.album

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.elrovio.beautyplus.router.RouterEntity
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.beautyplus.web.CropPhotoActivity
import com.elrovio.cloudalbum.bean.CAImageInfo
import com.elrovio.studio.sticker.CustomStickerActivity
import com.elrovio.studio.sub.SubTabEnum
import com.elrovio.util.TransitionUtils
import com.elrovio.util.ResourceUtil
import com.elrovio.util.delegate.DelegateHolder
import com.res.provider.ResSTRING

object BpAlbumJumpRouter {

    // ---- 工具方法 ----

    fun backWithAnimation(activity: Activity, setting: AlbumSetting, pushUp: Boolean = true) {
        if (!setting.backUpDownAnimate) return
        if (pushUp) {
            TransitionUtils.pushUpTransition(activity)
        } else {
            TransitionUtils.pushDownTransition(activity)
        }
    }

    // ---- 公开 API ----

    fun openAlbumHome(activity: Activity) {
        // backUpDownAnimate is false here, so the backWithAnimation call below runs no transition.
        val setting = AlbumSetting().apply {
            source = 1
            backIconIsHome = false
            backUpDownAnimate = false
        }
        activity.startActivity(
            Intent(activity, BpAlbumActivity::class.java).apply {
                putExtra("EXTRA_ALBUM_SETTING", setting)
            }
        )
        backWithAnimation(activity, setting)
    }

    fun openDirectPreview(activity: Activity) {
        // Sets no animation flag. Whether a transition runs depends on AlbumSetting's default for
        // backUpDownAnimate.
        val setting = AlbumSetting().apply {
            source = 7
            directToBigPreview = true
            needBucketTips = false
            needPuzzle = false
            needShowAd = false
        }
        activity.startActivity(
            Intent(activity, BpAlbumActivity::class.java).apply {
                putExtra("EXTRA_ALBUM_SETTING", setting)
            }
        )
        backWithAnimation(activity, setting)
    }

    fun openSelectImageAlbum(activity: FragmentActivity, imageCallback: (CAImageInfo) -> Unit) {
        // This is the only DelegateHolder mode that sets backUpDownAnimate to true, so it is the
        // only one that plays the push-up transition after dispatch.
        val setting = AlbumSetting().apply {
            source = 6
            needPuzzle = false
            needPreviewBigPhoto = false
            needShowMoreFunction = false
            backIconIsHome = false
            backUpDownAnimate = true
            onImageSelectCallback = AlbumReturnImageCallback()
        }
        // The intent is not started here. It is wrapped with imageCallback in an
        // ImageSelectRequest, and the DelegateHolder on this activity handles the launch and the
        // callback.
        DelegateHolder(activity).dispatch(
            AlbumReturnImageCallback.ImageSelectRequest(
                Intent(activity, BpAlbumActivity::class.java).apply {
                    putExtra("EXTRA_ALBUM_SETTING", setting)
                }, imageCallback
            )
        )
        backWithAnimation(activity, setting)
    }

    fun openAlbumForSource14(activity: FragmentActivity, imageCallback: (CAImageInfo) -> Unit) {
        // Like openCropAlbum, but with needCrop false. GIFs and the "more function" entry are
        // turned off.
        val setting = AlbumSetting().apply {
            source = 14
            canSelectGif = false
            needCrop = false
            needPuzzle = false
            backIconIsHome = false
            backUpDownAnimate = false
            needShowMoreFunction = false
            onImageSelectCallback = AlbumReturnImageCallback()
        }
        DelegateHolder(activity).dispatch(
            AlbumReturnImageCallback.ImageSelectRequest(
                Intent(activity, BpAlbumActivity::class.java).apply {
                    putExtra("EXTRA_ALBUM_SETTING", setting)
                }, imageCallback
            )
        )
        backWithAnimation(activity, setting)
    }

    fun openHelpSelfieAlbum(activity: Activity, endAnchorPath: String) {
        // Limits the album with a path prefix from StoragePaths and passes endAnchorPath unchanged
        // as filterPathTime. onlySupportDelete is also set.
        val setting = AlbumSetting().apply {
            source = 8
            directToBigPreview = true
            needPuzzle = false
            needBucketTips = false
            needShowAd = false
            onlySupportDelete = true
            filterPathPrefix = StoragePaths.getHelpSelfiePrefix()
            filterPathTime = endAnchorPath
        }
        activity.startActivity(
            Intent(activity, BpAlbumActivity::class.java).apply {
                putExtra("EXTRA_ALBUM_SETTING", setting)
            }
        )
        backWithAnimation(activity, setting)
    }

    fun openAlbumBySource(activity: FragmentActivity, source: Int) {
        val setting = AlbumSetting().apply {
            // Any source other than 3 becomes 2. For example, passing 5 or 0 stores 2, and passing
            // 3 stores 3.
            this.source = if (source == 3) 3 else 2
            directToBigPreview = true
            needBucketTips = false
            needShowAd = false
        }
        activity.startActivity(
            Intent(activity, BpAlbumActivity::class.java).apply {
                putExtra("EXTRA_ALBUM_SETTING", setting)
            }
        )
        backWithAnimation(activity, setting)
    }

    fun openAiEditor(activity: Activity, mode: Int) {
        // The AI edit mode goes into its own Bundle, which is attached below as "EXTRA_BUNDLE"
        // next to the setting.
        val bundle = Bundle().apply { putInt("EXTRA_AI_EDIT_MODE", mode) }
        val setting = AlbumSetting().apply {
            source = 11
            needShowAd = false
            needShowMoreFunction = false
            needPreviewBigPhoto = false
            backIconIsHome = false
            backUpDownAnimate = false
            needPuzzle = false
            canSelectGif = false
            // The picked image is handled by AiEditorImageSelectCallback, not returned to this
            // caller, so the method takes no callback of its own.
            onImageSelectCallback = AiEditorImageSelectCallback()
        }
        activity.startActivity(
            Intent(activity, BpAlbumActivity::class.java).apply {
                putExtra("EXTRA_ALBUM_SETTING", setting)
                putExtra("EXTRA_BUNDLE", bundle)
            }
        )
        backWithAnimation(activity, setting)
    }

    fun openCropAlbum(activity: FragmentActivity, imageCallback: (CAImageInfo) -> Unit) {
        // Same delegate flow as openAlbumForSource14, but with needCrop true and source 5.
        val setting = AlbumSetting().apply {
            source = 5
            canSelectGif = false
            needCrop = true
            needPuzzle = false
            backIconIsHome = false
            backUpDownAnimate = false
            needShowMoreFunction = false
            onImageSelectCallback = AlbumReturnImageCallback()
        }
        DelegateHolder(activity).dispatch(
            AlbumReturnImageCallback.ImageSelectRequest(
                Intent(activity, BpAlbumActivity::class.java).apply {
                    putExtra("EXTRA_ALBUM_SETTING", setting)
                }, imageCallback
            )
        )
        backWithAnimation(activity, setting)
    }

    fun openEasyEditor(activity: Activity, backUp: Boolean = false) {
        val setting = AlbumSetting().apply {
            source = 9
            needShowAd = false
            needPreviewBigPhoto = false
            needShowMoreFunction = false
            canSelectGif = false
            needPuzzle = false
            // One parameter drives both flags. With the default backUp = false, backWithAnimation
            // returns early. With true, the back icon is marked as home and push-up runs.
            backIconIsHome = backUp
            backUpDownAnimate = backUp
            onImageSelectCallback = EasyEditorImageSelectCallback()
        }
        activity.startActivity(
            Intent(activity, BpAlbumActivity::class.java).apply {
                putExtra("EXTRA_ALBUM_SETTING", setting)
            }
        )
        backWithAnimation(activity, setting)
    }

    fun openAlbumDefaultLastBucket(
        activity: FragmentActivity,
        imageCallback: (CAImageInfo) -> Unit
    ) {
        val setting = AlbumSetting().apply {
            // defaultSelectLastBucket is turned on here, and bucket tips are turned off.
            source = 12
            needPreviewBigPhoto = false
            canSelectGif = false
            needPuzzle = false
            backIconIsHome = false
            backUpDownAnimate = false
            needBucketTips = false
            needShowMoreFunction = false
            defaultSelectLastBucket = true
            onImageSelectCallback = AlbumReturnImageCallback()
        }
        DelegateHolder(activity).dispatch(
            AlbumReturnImageCallback.ImageSelectRequest(
                Intent(activity, BpAlbumActivity::class.java).apply {
                    putExtra("EXTRA_ALBUM_SETTING", setting)
                }, imageCallback
            )
        )
        backWithAnimation(activity, setting)
    }

    fun openOneFaceAlbum(
        activity: FragmentActivity,
        imageCallback: (CAImageInfo, Int) -> Unit
    ) {
        // All three face flags are set together, and a choose-face tip string is shown. The
        // caller's callback receives an extra Int besides the image.
        val setting = AlbumSetting().apply {
            source = 4
            canSelectGif = false
            backIconIsHome = false
            backUpDownAnimate = false
            needPuzzle = false
            needHasFace = true
            needBackImage = true
            needOnlyOneFace = true
            needShowMoreFunction = false
            selectImageTips = ResourceUtil.getString(ResSTRING.montage_choose_face_photo)
            onImageSelectCallback = AlbumReturnOneFaceImageCallback()
        }
        // Uses OneFaceImageRequest instead of ImageSelectRequest, because this callback has the
        // two-argument (CAImageInfo, Int) shape.
        DelegateHolder(activity).dispatch(
            AlbumReturnOneFaceImageCallback.OneFaceImageRequest(
                Intent(activity, BpAlbumActivity::class.java).apply {
                    putExtra("EXTRA_ALBUM_SETTING", setting)
                }, imageCallback
            )
        )
        backWithAnimation(activity, setting)
    }

    fun openRouterTryAlbum(
        activity: Activity,
        routerEntity: RouterEntity,
        backToRouter: Boolean = false
    ) {
        val setting = AlbumSetting().apply {
            this.routerEntity = routerEntity
            source = 6
            needPuzzle = false
            needShowMoreFunction = false
            // Inverted from backToRouter. With the default false, the back icon is marked as home
            // and push-up plays. With true, both are off.
            backIconIsHome = !backToRouter
            backUpDownAnimate = !backToRouter
            // Uses the filter banner text only when the router's "subModule" parameter equals
            // SubTabEnum.Filter.id. Any other value uses the generic try-feature text.
            topBannerTips = if (routerEntity.getParameterInt("subModule") == SubTabEnum.Filter.id)
                ResourceUtil.getString(ResSTRING.select_to_try_filter)
            else
                ResourceUtil.getString(ResSTRING.select_to_try_feature)
        }
        activity.startActivity(
            Intent(activity, BpAlbumActivity::class.java).apply {
                putExtra("EXTRA_ALBUM_SETTING", setting)
            }
        )
        backWithAnimation(activity, setting)
    }

    fun openPuzzleAlbum(activity: Activity, routerEntity: RouterEntity? = null) {
        // routerEntity may be null and is stored unchanged. backUpDownAnimate is left at
        // AlbumSetting's default.
        val setting = AlbumSetting().apply {
            source = 6
            needPuzzle = true
            directToPuzzle = true
            this.routerEntity = routerEntity
        }
        activity.startActivity(
            Intent(activity, BpAlbumActivity::class.java).apply {
                putExtra("EXTRA_ALBUM_SETTING", setting)
                // Assigning flags replaces any earlier flags rather than adding to them. Only
                // FLAG_ACTIVITY_CLEAR_TOP is set. So if a BpAlbumActivity already sits in the
                // task, the activities above it are closed and it is brought forward.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )
        backWithAnimation(activity, setting)
    }

    fun openAlbumInNewTask(activity: Activity) {
        // Sends no animation and never calls backWithAnimation, so no push transition follows the
        // launch.
        val setting = AlbumSetting().apply {
            source = 1
            needBucketTips = false
        }
        activity.startActivity(
            Intent(activity, BpAlbumActivity::class.java).apply {
                putExtra("EXTRA_ALBUM_SETTING", setting)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )
    }

    fun openAlbumInNewTaskSimple(activity: Activity) {
        // Same setting and same flag as openAlbumInNewTask.
        val setting = AlbumSetting().apply {
            source = 1
            needBucketTips = false
        }
        activity.startActivity(
            Intent(activity, BpAlbumActivity::class.java).apply {
                putExtra("EXTRA_ALBUM_SETTING", setting)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )
    }

    fun openCustomStickerAlbum(activity: FragmentActivity, showProBanner: Boolean) {
        val setting = AlbumSetting().apply {
            source = 13
            canSelectGif = false
            needPuzzle = false
            backIconIsHome = false
            backUpDownAnimate = false
            needShowMoreFunction = false
            needShowAd = false
            needPreviewBigPhoto = false
            // Inside the callback, activity is the parameter passed to onImageSelect, not the
            // caller of openCustomStickerAlbum. showProBanner is captured from the outer call. The
            // album activity is neither finished nor given a result here.
            onImageSelectCallback = object : OnImageSelectCallback {
                override fun onImageSelect(activity: Activity, albumJumpInfo: AlbumJumpInfo) {
                    activity.startActivity(
                        Intent(activity, CustomStickerActivity::class.java).apply {
                            putExtra("extra_path", albumJumpInfo.imageInfo.imagePath)
                            putExtra("EXTRA_SHOW_PRO_BANNER", showProBanner)
                        }
                    )
                }
            }
        }
        activity.startActivity(
            Intent(activity, BpAlbumActivity::class.java).apply {
                putExtra("EXTRA_ALBUM_SETTING", setting)
            }
        )
        backWithAnimation(activity, setting)
    }

    fun openH5AspectRatioAlbum(
        activity: FragmentActivity,
        needFace: Boolean,
        ratio: String?,
        imageCallback: (CAImageInfo) -> Unit
    ) {
        // needFace sets three fields at once: needHasFace, needOnlyOneFace and noOneFaceAlert.
        // Passing false turns all three off.
        val setting = AlbumSetting().apply {
            source = 6
            needPreviewBigPhoto = false
            canSelectGif = false
            needPuzzle = false
            backIconIsHome = false
            backUpDownAnimate = false
            needHasFace = needFace
            needOnlyOneFace = needFace
            noOneFaceAlert = needFace
            needShowMoreFunction = false
            // Overrides AlbumReturnImageCallback's onImageSelect. The outer imageCallback is still
            // passed separately in the request built below.
            onImageSelectCallback = object : AlbumReturnImageCallback() {
                override fun onImageSelect(activity: Activity, albumJumpInfo: AlbumJumpInfo) {
                    // Reads the ratio from the jump info's extra bundle. TextUtils.isEmpty treats
                    // both a null and an empty string as "no ratio", so either case skips
                    // cropping.
                    val ratioStr = albumJumpInfo.extraBundle?.getString("EXTRA_RATIO")
                    if (!TextUtils.isEmpty(ratioStr)) {
                        // With a ratio such as "3:4", the picked image and the ratio go to
                        // CropPhotoActivity through a DelegateHolder on the album activity. The
                        // cropped image that comes back is set as RESULT_OK under "EXTRA_IMAGE",
                        // and then the album activity finishes.
                        DelegateHolder(activity as FragmentActivity).dispatch(
                            AlbumReturnImageCallback.ImageSelectRequest(
                                Intent(activity, CropPhotoActivity::class.java).apply {
                                    putExtra("EXTRA_IMAGE", albumJumpInfo.imageInfo)
                                    putExtra("EXTRA_RATIO", ratioStr)
                                }
                            ) { imageInfo ->
                                activity.setResult(Activity.RESULT_OK, Intent().apply {
                                    putExtra("EXTRA_IMAGE", imageInfo)
                                })
                                activity.finish()
                            }
                        )
                    } else {
                        // Without a ratio, the image as picked is returned as RESULT_OK under the
                        // same "EXTRA_IMAGE" key, so callers read one key either way.
                        activity.setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("EXTRA_IMAGE", albumJumpInfo.imageInfo)
                        })
                        activity.finish()
                    }
                }
            }
        }
        DelegateHolder(activity).dispatch(
            AlbumReturnImageCallback.ImageSelectRequest(
                Intent(activity, BpAlbumActivity::class.java).apply {
                    putExtra("EXTRA_ALBUM_SETTING", setting)
                    // The caller's ratio is put in "EXTRA_BUNDLE" under "EXTRA_RATIO", the same
                    // key the callback above reads from the jump info's extraBundle. A null ratio
                    // is stored as null, which leads to the no-crop branch.
                    putExtra("EXTRA_BUNDLE", Bundle().apply { putString("EXTRA_RATIO", ratio) })
                }, imageCallback
            )
        )
        backWithAnimation(activity, setting)
    }
}
