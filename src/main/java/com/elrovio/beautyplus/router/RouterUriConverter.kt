/*
 * Turns the app's old deep links, which use a numeric or named host plus query keys, into the
 * newer form built from an authority, path segments and query keys, and pairs each new authority
 * with the handler that opens it. registerRoutes fills the shared RouterDispatcher with handler
 * and rule pairs. convertRouterEntity takes an incoming entity, picks a builder helper by host,
 * and returns a fresh RouterEntity whose authority is one of the registered ones. Each helper sets
 * the authority first, then appends path segments, then query parameters, so the order of segments
 * and keys follows the order of the calls. The nested handlers are the actions the dispatcher runs
 * for a matched authority.
 */
package com.elrovio.beautyplus.router

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import com.elrovio.aieditor.AiEditorActivity
import com.elrovio.autocamera.AutoCameraActivity
import com.elrovio.beautyplus.miniapp.MiniAppActivity
import com.elrovio.beautyplus.router.RouterExec as ResultCallback
import com.elrovio.beautyplus.setting.SettingActivity
import com.elrovio.beautyplus.setting.about.AboutActivity
import com.elrovio.beautyplus.setting.camerasetting.ImageQualitySettingActivity
import com.elrovio.billing.activity.ProActivityLauncher
import com.elrovio.camera.xcamera.CameraNewActivity
import com.elrovio.mypage.album.BpAlbumJumpRouter
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.studio.sub.SubTabEnum
import com.elrovio.util.GoFunctionUtils
import com.elrovio.util.TransitionUtils
import com.elrovio.util.printLog as logDebug
import com.elrovio.widget.PrivacyUtil

/**
 * 旧Router协议 → 新Router协议的转换器
 *
 * 旧格式示例：
 *   beautyplus://1?mode=101&effect=114&rightId=xxx
 *   beautyplus://2?tab=21&subModule=xxx&id=xxx&rightId=xxx
 *
 * 新格式：
 *   beautyplus://p_camera/m_selfie?type=ar&content=xxx&category=xxx
 *   beautyplus://p_edit/t_creative/xxx?style=yyy&category=zzz
 */
object RouterUriConverter {

    /**
     * Must run before converted entities are dispatched, because the authorities produced by
     * convertRouterEntity only resolve through these registrations.
     */
    fun registerRoutes() {
        RouterDispatcher.INSTANCE.apply {
            registerAll(CameraRouteHandler(), RouterMatchRule("p_camera"))
            register(WebViewRouteHandler(), RouterMatchRule("p_webview"))
            register(ExternalLinkRouteHandler(), RouterMatchRule("p_external_link"))
            // Unlike the other rules, these two match on query parameter names instead of an
            // authority, so this handler is tied to links that carry minVersion or
            // androidMinVersion.
            registerAll(
                MinVersionRouter(),
                RouterMatchRule(null, null, listOf("minVersion" to "*")),
                RouterMatchRule(null, null, listOf("androidMinVersion" to "*"))
            )
            registerAll(ColorPlusRouter(AiEditorActivity::class.java), RouterMatchRule("p_ai_editor"))
            register(OtherCameraRouter(), RouterMatchRule("p_ip_store"))
            register(AlbumJumpRouter(), RouterMatchRule("p_easy_editor"))
            register(ActivityLauncher(AutoCameraActivity::class.java), RouterMatchRule("p_group_selfie"))
            register(ParamJumpRouter(), RouterMatchRule("p_id_photo"))
            register(ActivityJumpRouter(), RouterMatchRule("p_homepage"))
            // One handler instance serves two authorities; p_hand_over is what AI editor feature
            // 303 converts to.
            registerAll(ActivityLauncher(MiniAppActivity::class.java), RouterMatchRule("p_mini_app"), RouterMatchRule("p_hand_over"))
            registerAll(FeedbackRouteHandler(), RouterMatchRule("p_feedback"))
            registerAll(ActivityLauncher(SettingActivity::class.java), RouterMatchRule("p_settings"))
            registerAll(SubscriptionRouteHandler(), RouterMatchRule("p_subscription"))
            register(ActivityLauncher(AboutActivity::class.java), RouterMatchRule("p_about"))
            register(ActivityLauncher(ImageQualitySettingActivity::class.java), RouterMatchRule("14"))
            register(ThirdViewRouteHandler(), RouterMatchRule("beautyplus://thirdview"))
            register(CollageRouteHandler(), RouterMatchRule("p_collage"))
            registerAll(PhotoRouter(), RouterMatchRule("p_edit"))
        }
    }

    /**
     * Returns the input unchanged when the scheme is not the app's, when the host is null, or when
     * the host has no case below. Otherwise the output is a new entity holding only the parameters
     * each helper copies, so old keys that no helper maps are dropped.
     */
    fun convertRouterEntity(originRouterEntity: RouterEntity): RouterEntity {
        "转换前协议：${originRouterEntity.uriString}".logDebug("Router")

        if (originRouterEntity.scheme != "beautyplus") return originRouterEntity

        val uriBuilder = Uri.Builder().scheme(originRouterEntity.scheme)

        // The Elvis return leaves the whole function with the original entity, so a null host
        // never reaches a builder. Several old hosts share one target; for example, 8 and
        // subscribe both become p_subscription.
        when (originRouterEntity.host ?: return originRouterEntity) {
            "1" -> buildCameraUri(originRouterEntity, uriBuilder)
            "2" -> buildEditUri(originRouterEntity, uriBuilder)
            "3" -> buildAiEditorUri(originRouterEntity, uriBuilder)
            "4" -> uriBuilder.authority("p_homepage")
            "5" -> uriBuilder.authority("p_settings")
            "6" -> uriBuilder.authority("p_feedback")
            "7" -> uriBuilder.authority("p_about")
            "8", "subscribe" -> uriBuilder.authority("p_subscription")
            "103", "movie",
            "zipai", "style" -> {
                buildSelfieUri(originRouterEntity, uriBuilder)
            }
            "magic" -> {
                buildEditModeUri(originRouterEntity, uriBuilder)
            }
            "meiyan" -> {
                buildEditModeUri(originRouterEntity, uriBuilder)
            }
            "17" -> uriBuilder.authority("p_ip_store")
            "12" -> uriBuilder.authority("p_id_photo")
            "16", "webview" -> {
                uriBuilder.authority("p_webview")
                // Only url is carried over. A webview link without it gets the authority but no
                // query, and WebViewRouteHandler then returns false.
                originRouterEntity.getParameter("url")?.let { uriBuilder.appendQueryParameter("url", it) }
            }
            else -> return originRouterEntity
        }

        return RouterEntity(uriBuilder.build()).also {
            "转换后协议：${it.uriString}".logDebug("Router")
        }
    }

    // ==================== 模块转换器 ====================

    /** 转换相机跳转协议 */
    private fun buildCameraUri(entity: RouterEntity, builder: Uri.Builder) {
        builder.authority("p_camera")
        // A missing or unlisted mode adds no path segment, which leaves a bare p_camera authority.
        entity.getParameter("mode")?.let { mode ->
            when (mode) {
                "101" -> builder.appendPath("m_selfie")
                "102" -> builder.appendPath("m_movie")
                "103" -> builder.appendPath("m_video")
            }
        }
        entity.getParameter("effect")?.let { effect ->
            when (effect) {
                "111" -> builder.appendQueryParameter("type", "look")
                "112" -> builder.appendQueryParameter("type", "filter")
                "113" -> builder.appendQueryParameter("type", "ar")
                "114" -> {
                    builder.appendQueryParameter("type", "makeup")
                    // rightId is read only for effect 114 and becomes style; every other effect
                    // ignores it.
                    entity.getParameter("rightId")?.let { builder.appendQueryParameter("style", it) }
                }
                "115" -> builder.appendQueryParameter("type", "facial")
                "116" -> builder.appendQueryParameter("type", "giphy")
                "117" -> builder.appendQueryParameter("type", "arSearch")
            }
        }
        // id, keyword and item all map to content and are checked in that order.
        // appendQueryParameter adds a key instead of replacing it, so a link with two of them
        // yields two content entries.
        entity.getParameter("id")?.let { builder.appendQueryParameter("content", it) }
        entity.getParameter("keyword")?.let { builder.appendQueryParameter("content", it) }
        entity.getParameter("item")?.let { builder.appendQueryParameter("content", it) }
        entity.getParameter("theme")?.let { builder.appendQueryParameter("category", it) }
    }

    /** 转换编辑跳转协议 */
    private fun buildEditUri(entity: RouterEntity, builder: Uri.Builder) {
        builder.authority("p_edit")
        // tab picks the first path segment. A value outside 21 to 23 appends nothing, so the
        // subModule segment below becomes the first segment.
        val tab: Int = entity.getParameterInt("tab")
        when (tab) {
            21 -> builder.appendPath("t_edit")
            22 -> builder.appendPath("t_retouch")
            23 -> builder.appendPath("t_creative")
        }
        // subModule 先按 SubModuleEnum 匹配，匹配不到再按 SubTabEnum 匹配
        val subModuleId: Int = entity.getParameterInt("subModule")

        // A SubModuleEnum match wins, so SubTabEnum is checked only for ids that SubModuleEnum
        // does not know.
        val subModule = SubModuleEnum.fromId(subModuleId)
        if (subModule != null) {
            when (subModule) {
                SubModuleEnum.Remold -> { // remold
                    // Remold and BodyShape refine the segment by the id parameter: a known id
                    // yields that enum's dictValue as the path.
                    val remoldId: Int = entity.getParameterInt("id")
                    val remold = com.elrovio.studio.effect.remold.RemoldEnum.values().find { it.id == remoldId }
                    // 找到对应的 RemoldEnum 时使用其词条值
                    if (remold != null)  {
                        val dictValue = remold.dictValue
                        builder.appendPath(dictValue)
                        // Removing id keeps it from also being copied into content below, because
                        // it is already expressed by the path segment.
                        entity.removeParameter("id")
                    } else { // 找不到时跳转脸型重塑
                        // With an unknown id the segment falls back to f_facial_reshape and id is
                        // kept, so it is still passed on as content.
                        builder.appendPath("f_facial_reshape")
                    }
                }
                SubModuleEnum.BodyShape -> { // body shape
                    val bodyShapeId: Int = entity.getParameterInt("id")
                    val bodyShape = com.elrovio.studio.effect.bodyshape.BodyShapeEnum.values().find { it.id == bodyShapeId }
                    if (bodyShape != null)  {
                        builder.appendPath(bodyShape.dictValue)
                        entity.removeParameter("id")
                    } else {
                        // Same fallback rule as Remold: an unknown id gives f_reshape_manual and
                        // id stays to become content.
                        builder.appendPath("f_reshape_manual")
                    }
                }
                else -> builder.appendPath(subModule.dictValue)
            }
        } else {
            val subTab = SubTabEnum.fromId(subModuleId)
            if (subTab != null) {
                builder.appendPath(subTab.dictValue)
            }
        }

        // rightId 对应新协议的 style
        entity.getParameter("rightId")?.let { builder.appendQueryParameter("style", it) }
        entity.getParameter("id")?.let { builder.appendQueryParameter("content", it) }
        entity.getParameter("item")?.let { builder.appendQueryParameter("content", it) }
        entity.getParameter("theme")?.let { builder.appendQueryParameter("category", it) }
        // Both theme and category map to category, so a link with both produces two category
        // entries, with theme first.
        entity.getParameter("category")?.let { builder.appendQueryParameter("category", it) }
    }

    /** 转换AI编辑跳转协议 */
    private fun buildAiEditorUri(entity: RouterEntity, builder: Uri.Builder) {
        // With no feature parameter, or a value not listed, no authority is set, so the result
        // carries only the scheme.
        entity.getParameter("feature")?.let { feature ->
            when (feature) {
                "300" -> {
                    builder.authority("p_ai_editor")
                    // Only feature 300 reads mode. The other features map straight to an authority
                    // and ignore every other parameter.
                    entity.getParameter("mode")?.let { mode ->
                        when (mode) {
                            "3001" -> builder.appendPath("f_photo_repair")
                            "3002" -> builder.appendPath("f_night_photo")
                            "3003" -> builder.appendPath("f_person_remove")
                            "3004" -> builder.appendPath("f_remove_background")
                            "3005" -> builder.appendPath("f_color_plus")
                        }
                    }
                }
                "301" -> builder.authority("p_easy_editor")
                "302" -> builder.authority("p_group_selfie")
                "303" -> builder.authority("p_hand_over")
                "304" -> builder.authority("p_ip_store")
            }
        }
    }

    /** 转换自拍相机协议 */
    private fun buildSelfieUri(entity: RouterEntity, builder: Uri.Builder) {
        // The m_selfie segment is fixed whatever the old host was, so 103, movie, zipai and style
        // all open it; mode only sets the type query.
        builder.authority("p_camera")
        builder.appendPath("m_selfie")
        entity.getParameter("mode")?.let { mode ->
            when (mode) {
                "ar" -> builder.appendQueryParameter("type", "ar")
                "filter" -> builder.appendQueryParameter("type", "filter")
            }
        }
        entity.getParameter("id")?.let { builder.appendQueryParameter("content", it) }
        entity.getParameter("item")?.let { builder.appendQueryParameter("content", it) }
        entity.getParameter("theme")?.let { builder.appendQueryParameter("category", it) }
        entity.getParameter("category")?.let { builder.appendQueryParameter("category", it) }
    }

    /** 转换编辑模式协议（magic/meiyan host） */
    private fun buildEditModeUri(entity: RouterEntity, builder: Uri.Builder) {
        // Shared by the magic and meiyan hosts, so both convert the same way. Matching is
        // case-sensitive, so only the exact string Remodel maps to f_facial_reshape.
        builder.authority("p_edit")
        entity.getParameter("mode")?.let { mode ->
            when (mode) {
                "ai_beauty" -> builder.appendPath("f_hd_retouch")
                "filter" -> builder.appendPath("f_filter")
                "remover" -> builder.appendPath("f_remover_select")
                "Remodel" -> builder.appendPath("f_facial_reshape")
            }
        }
        entity.getParameter("id")?.let { builder.appendQueryParameter("content", it) }
        entity.getParameter("item")?.let { builder.appendQueryParameter("content", it) }
        entity.getParameter("theme")?.let { builder.appendQueryParameter("category", it) }
        entity.getParameter("category")?.let { builder.appendQueryParameter("category", it) }
    }

    /** 是否为自拍相机路径 */
    fun isSelfiePath(pathString: String): Boolean {
        // Returns true for each of the three camera mode segments that buildCameraUri can append,
        // not only m_selfie.
        return pathString == "m_selfie" || pathString == "m_video" || pathString == "m_movie"
    }

    /** 检查是否为订阅链接 */
    fun isSubscriptionUrl(url: String?): Boolean {
        // Recognises the old hosts subscribe and 8 as well as the converted p_subscription, so it
        // gives the same answer before or after convertRouterEntity. A null url gives false.
        return url != null && (url.startsWith("beautyplus://subscribe") || url.startsWith("beautyplus://8") || url.startsWith("beautyplus://p_subscription"))
    }

    // ==================== 路由处理器 ====================

    /** 相机路由 */
    class CameraRouteHandler : ResultCallback {
        override fun execute(activity: Activity, routerEntity: RouterEntity): Boolean {
            // When the camera is not ready nothing is opened, yet true is still returned.
            if (!CameraNewActivity.isCameraReady) return true
            GoFunctionUtils.openCameraWithEntity(activity, routerEntity)
            return true
        }
    }

    /** WEBVIEW router协议 **/
    class WebViewRouteHandler : ResultCallback {
        override fun execute(activity: Activity, routerEntity: RouterEntity): Boolean {
            val url: String? = routerEntity.getParameter("url")
            // An empty or null url returns false. Otherwise the page opens through openWebPage,
            // while ExternalLinkRouteHandler uses the browser call instead.
            if (!TextUtils.isEmpty(url)) { GoFunctionUtils.openWebPage(activity, url); return true }
            return false
        }
    }

    /** EXTERNAL_LINK router协议 **/
    class ExternalLinkRouteHandler : ResultCallback {
        override fun execute(activity: Activity, routerEntity: RouterEntity): Boolean {
            val url: String? = routerEntity.getParameter("url")
            if (!TextUtils.isEmpty(url)) { GoFunctionUtils.openUrlInBrowser(activity, url); return true }
            return false
        }
    }

    /** 订阅router **/
    class SubscriptionRouteHandler : ResultCallback {
        override fun execute(activity: Activity, routerEntity: RouterEntity): Boolean {
            // The whole entity is forwarded together with a fixed source label.
            ProActivityLauncher.startProWithDeepLink(activity, "首页跳转订阅卡片", routerEntity)
            return true
        }
    }

    /** 反馈路由 */
    class FeedbackRouteHandler : ResultCallback {
        override fun execute(activity: Activity, routerEntity: RouterEntity): Boolean {
            // Only a user who has agreed to the GDPR protocol is sent to the FAQ page; everyone
            // else lands on home, and both cases return true.
            if (app.settings.AppSettings.isAgreeGdprProtocol(activity)) GoFunctionUtils.openZendeskFaq(activity)
            else GoFunctionUtils.openHome(activity)
            return true
        }
    }

    /** 第三方页面路由 */
    class ThirdViewRouteHandler : ResultCallback {
        override fun execute(activity: Activity, routerEntity: RouterEntity): Boolean {
            // The full original URI is handed on unchanged, and the push-up transition is applied
            // after the launch call.
            GoFunctionUtils.openAppFromUri(activity, routerEntity.uri)
            TransitionUtils.pushUpTransition(activity)
            return true
        }
    }

    /** 拼图路由 */
    class CollageRouteHandler : ResultCallback {
        override fun execute(activity: Activity, routerEntity: RouterEntity): Boolean {
            // The entity is passed whole to the album opener, and then the same push-up transition
            // follows.
            BpAlbumJumpRouter.openPuzzleAlbum(activity, routerEntity)
            TransitionUtils.pushUpTransition(activity)
            return true
        }
    }
}
