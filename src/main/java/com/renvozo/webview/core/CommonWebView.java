/*
 * Extends the platform WebView with fixed settings, a user-agent suffix, a download listener, and
 * its own view and chrome clients, all installed by every constructor through initWebView. A page
 * load either goes straight to a URL or is handed to the module utility, which later calls
 * onModularResult; that callback reloads the stored redirectUrl on the UI thread. The static
 * fields hold process-wide configuration that every instance shares. onPause and onResume track a
 * paused flag and inject a resume script on every resume except the first. destroy releases
 * helpers and detaches the view before the platform teardown.
 */
package com.renvozo.webview.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.webview.download.DownloadApkListener;
import com.renvozo.webview.download.DownloadHelper;
import com.renvozo.webview.mtscript.CommandScript;
import com.renvozo.webview.mtscript.H5Config;
import com.renvozo.webview.mtscript.ImageBase64Saver;
import com.renvozo.webview.mtscript.MTCommandDispatcher;
import com.renvozo.webview.mtscript.MTCommandSharePhotoScript;
import com.renvozo.webview.mtscript.MTJavaScriptFactory;
import com.renvozo.webview.mtscript.miniprogram.MiniProgramCommandScript;
import com.renvozo.webview.utils.WebFileUtils;
import com.renvozo.webview.utils.WebH5ModularUtils;
import com.renvozo.webview.utils.WebH5ModularUtils.ModularResultCallback;
import com.renvozo.webview.utils.WebUtils;

import com.res.provider.ResSTRING;
import f.k.webview.callback.CommonWebViewListener;
import f.k.webview.callback.MTCommandScriptListener;
import f.k.webview.callback.MiniProgramHandler;
import f.k.webview.callback.WebPageLogEventListener;
import f.k.webview.callback.WebPageTimeEventListener;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommonWebView extends WebView implements ModularResultCallback {

	/**
	 * Tag used by every log call in this class, through both WebUtils and android.util.Log.
	 */
	public final static String TAG = "CommonWebView";
	/**
	 * These static flags are shared by all instances. useSoftLayer is read only inside
	 * initWebView, so changing it affects only views constructed afterwards.
	 */
	private static boolean writeLog = false;
	private static boolean isForTest = false;
	private static boolean isForDeveloper = false;
	private static boolean useSoftLayer = false;
	private static int softId;
	/**
	 * Per-instance override of the static softId. A negative value, including the initial -1,
	 * means unset, and getCurrentSoftId then falls back to the static value.
	 */
	private int currentSoftId = -1;
	private static ArrayList<String> extraHostWhiteList;
	private static H5Config webH5Config;
	private boolean paused;
	/**
	 * Starts true so that the first onResume after construction does not inject the resume script.
	 */
	private boolean skipFirstResume = true;

	private CommonWebViewClient webViewClient;
	private CommonWebChromeClient webChromeClient;
	private CommonWebViewListener commonWebViewListener;
	private MTCommandScriptListener mtCommandScriptListener;
	private WebPageTimeEventListener webPageTimeEventListener;
	private WebPageLogEventListener webPageLogEventListener;
	private MiniProgramHandler commandScriptHandler;
	private DownloadApkListener downloadApkListener;
	/**
	 * Set by loadRedirectWithParams and loaded later by reloadRedirectUrl, either at once or after
	 * a module finishes unpacking.
	 */
	private String redirectUrl;
	/**
	 * 用以保存动态加载的外部数据
	 */
	@SuppressWarnings("unused")
	private String extraData;
	/**
	 * 用以保存js代码中需要动态添加的参数或是需要webview发送的cookie或头部信息等
	 */
	@SuppressWarnings("unused")
	private Map<String, String> extraJsInitParams;
	/**
	 * While false, downloads whose URL WebUtils.isApkUrl recognizes are dropped before any
	 * listener sees them.
	 */
	private boolean canDownloadApk = true;
	/**
	 * Defaults to false, so long-pressing an image adds no menu item until
	 * setIsCanSaveImageOnLongPress(true) is called.
	 */
	private boolean canSaveImageOnLongPress = false;
	/**
	 * Runs scripts that have a result callback. destroy clears it.
	 */
	JavascriptExecutor jsExecutor = new JavascriptExecutor();

	public CommonWebView(Context context) {
		super(context);

		initWebView();
	}

	public CommonWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initWebView();
	}

	public CommonWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initWebView();
	}

	/**
	 * 注册自定义 {@link CommandScript}   <br>
	 * 注意：这里是调用继承自{@link CommandScript}的类中的 {@link CommandScript#register(CommandScript)}
	 */
	public static void registerScript(CommandScript script) {
		// Registration goes to the static CommandScript registry, so it applies to every web view
		// in the process, not just one instance.
		CommandScript.register(script);
	}

	/**
	 * 取消注册某个 {@link CommandScript} <br>
	 * 注意：这里是调用继承自{@link CommandScript}的类中的 {@link CommandScript#unregister(CommandScript)}
	 */
	@SuppressWarnings("unused")
	public static void unregisterScript(CommandScript script) {
		CommandScript.unregister(script);
	}

	/**
	 * 执行模块化下载成功的重载当前[重定向]链接的操作
	 */
	private void reloadRedirectUrl(boolean useCache) {
		// Nothing loads when no URL is stored, or when the host Activity is finishing, destroyed,
		// or not an Activity at all. A module result that arrives after the screen has closed is
		// therefore dropped.
		if (TextUtils.isEmpty(redirectUrl) || !isActivityValid()) {
			return;
		}
		if (useCache) {
			// clearCache(false) clears only the in-memory cache and keeps the disk files. It runs
			// only when the flag is true, which happens for a 1004 result that asks for it.
			clearCache(false);
		}
		loadUrl(redirectUrl);
	}

	/**
	 * 直接访问页面地址
	 *
	 */
	public void loadRedirect(String redirectUrl) {
		// With a null module name, this loads the URL at once through reloadRedirectUrl(false).
		loadRedirectWithData(redirectUrl, null, null, null);
	}

	/**
	 * 目的：支持模块化下载某个模块文件成功后，重新载入时访问指定的文件名路径。
	 *
	 * @param url   要加载的页面链接
	 * @param moduleName 要加载的模块名
	 * @param relativePath  模块下要跳转的文件路径
	 * @param extraData  待加载的页面所需要的额外数据，可以传null
	 */
	public void loadRedirectWithData(String url, String moduleName, String relativePath, String extraData) {
		loadRedirectWithParams(url, moduleName, relativePath, extraData, null);
	}

	/**
	 * 启动模块化加载流程
	 * 有模块名时交由模块化工具处理，否则直接加载页面链接
	 *
	 * @param redirectUrl  要加载的页面链接
	 * @param moduleName   要加载的模块名
	 * @param relativePath 模块下要跳转的文件路径
	 * @param extraData    待加载的页面所需要的额外数据，可以传null
	 * @param extraJsInitParams  加载H5时通知JS带去的参数
	 */
	public void loadRedirectWithParams(String redirectUrl, String moduleName, String relativePath,
									   String extraData,
									   Map<String, String> extraJsInitParams) {
		// All three fields are assigned before the empty check. Calling this with an empty URL
		// therefore wipes the previously stored URL, extra data and parameters, and loads nothing.
		this.redirectUrl = redirectUrl;
		this.extraData = extraData;
		this.extraJsInitParams = extraJsInitParams;
		if (TextUtils.isEmpty(redirectUrl)) {
			return;
		}
		if (!TextUtils.isEmpty(moduleName)) {
			// Loading is deferred here: this view is passed in as the callback, and the page is
			// loaded only when onModularResult later receives 1004.
			WebH5ModularUtils.loadModule(moduleName, relativePath, this);
		} else {
			// With no module, the page loads immediately through the one-argument loadUrl, and the
			// cache is kept.
			reloadRedirectUrl(false);
		}
	}

	/**
	 * 支持动态添加cookie等附属属性
	 *
	 * @param headers  需要动态添加的头部参数
	 */
	public void loadRedirectWithHeaders(final String redirectUrl, final Map<String, String> headers) {
		// The map is stored as extraJsInitParams, which callers read back through
		// getExtraJsInitParams. reloadRedirectUrl itself passes no headers to loadUrl.
		loadRedirectWithParams(redirectUrl, null, null, null, headers);
	}

	/**
	 * 模块化处理结果回调，1003 解压中，1004 解压成功，1005 解压失败
	 */
	@Override
	public void onModularResult(final int state, final boolean clearCache) {
		// This check also guarantees that the cast of getContext() to Activity below succeeds.
		if (!isActivityValid()) {
			return;
		}
		((Activity) getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				switch (state) {
					case 1003:
						WebUtils.debug(TAG, "MODULAR_UNCOMPRESS_ZIPPING");
						if (mtCommandScriptListener != null) {
							mtCommandScriptListener.onWebViewLoading(getContext(), true);
						}
						break;
					case 1004:
						WebUtils.info(TAG, "MODULAR_UNCOMPRESS_SUCCESS");
						// reloadRedirectUrl checks the Activity again, so a state that arrives
						// while the screen is closing loads nothing. The loading indicator is
						// hidden either way.
						reloadRedirectUrl(clearCache);
						if (mtCommandScriptListener != null) {
							mtCommandScriptListener.onWebViewLoading(getContext(), false);
						}
						break;
					case 1005:
						WebUtils.error(TAG, "MODULAR_UNCOMPRESS_FAILED");
						if (mtCommandScriptListener != null) {
							mtCommandScriptListener.onWebViewLoading(getContext(), false);
						}
						break;
					default:
						break;
				}
			}
		});
	}

	@SuppressWarnings("unused")
	public static void setWriteLog(boolean writeLog) {
		CommonWebView.writeLog = writeLog;
	}

	public static boolean getWriteLog() {
		return writeLog;
	}

	public static void setIsForTest(boolean isForTest) {
		CommonWebView.isForTest = isForTest;
	}

	@SuppressWarnings("unused")
	public static boolean getIsForTest() {
		return isForTest;
	}

	public static void setIsForDeveloper(boolean isForDeveloper) {
		CommonWebView.isForDeveloper = isForDeveloper;
	}

	@SuppressWarnings("unused")
	public static boolean getIsForDeveloper() {
		return isForDeveloper;
	}

	/**
	 * 设置软件Id
	 *
	 * @param softId 软件Id
	 */
	@SuppressWarnings("unused")
	public static void setSoftId(int softId) {
		CommonWebView.softId = softId;
	}

	public static int getSoftId() {
		return softId;
	}

	public int getCurrentSoftId() {
		// Example: with currentSoftId -1 and softId 5 this returns 5. After setCurrentSoftId(0) it
		// returns 0, because only negative values fall back to the static value.
		return currentSoftId < 0 ? softId : currentSoftId;
	}

	public static void setUseSoftLayer(boolean useSoftLayer) {
		CommonWebView.useSoftLayer = useSoftLayer;
	}

	public static boolean getUseSoftLayer() {
		return CommonWebView.useSoftLayer;
	}

	/**
	 * 用以处理长按图片保存
	 */
	private void addSaveImageMenuItem(ContextMenu menu) {
		if (!canSaveImageOnLongPress) {
			return;
		}

		HitTestResult hitTestResult;
		// If getHitTestResult throws, the menu is left without the save item instead of
		// propagating the error.
		try {
			hitTestResult = getHitTestResult();
		} catch (Exception e) {
			return;
		}

		if (hitTestResult != null) {
			int type = hitTestResult.getType();
			// Only a plain image, or an image inside a link, gets the save item.
			if (type == HitTestResult.IMAGE_TYPE
					|| type == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
				// 点击菜单保存图片
				OnMenuItemClickListener l = new OnMenuItemClickListener() {

					@Override
					public boolean onMenuItemClick(MenuItem item) {
						try {
							String picUrl = hitTestResult.getExtra();
							if (!TextUtils.isEmpty(picUrl)) {
								// For a data URI, the text is split on "base64,", and only a
								// result of exactly two parts is saved. Example:
								// "data:image/png;base64,AAA" splits into "data:image/png;" and
								// "AAA", and "AAA" is saved. If the marker is missing or repeated,
								// nothing is saved.
								if (picUrl.startsWith("data:image")) {
									String[] split = picUrl.split("base64,");
									if (split.length == 2) {
										ImageBase64Saver.saveBase64Image(split[1]);
									}
								} else {
									// new URL parses the text, so a malformed or relative address
									// throws MalformedURLException. That is caught below and
									// nothing is downloaded. The click is reported as handled in
									// every case.
									picUrl = new URL(picUrl).toString();
									DownloadHelper.saveImage(picUrl);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						return true;
					}
				};

				String webViewSaveTitle = getContext().getString(
                        ResSTRING.saveImageTitle
				);
				// The item uses this view's id as its item id, with group 0 and order 0.
				menu.add(0, getId(), 0, webViewSaveTitle).setOnMenuItemClickListener(l);// 设置点击事件监听器
			}
		}
	}

	public static void initEnvironment(Context globalContext) {
		WebUtils.debug(TAG, "initEnvironmentWithSystemCore");
		try {
			// A registration failure is logged and swallowed, so callers of initEnvironment never
			// see an exception.
			registerDefaultScripts();
		} catch (Exception e) {
			WebUtils.error(TAG, "initEnvironmentWithSystemCore failure");
			e.printStackTrace();
		}
	}

	/**
	 * 注册一些默认使用的脚本
	 */
	protected static void registerDefaultScripts() {
		CommandScript.register(new MiniProgramCommandScript());
	}

	private void setupChromeClient() {
		// The client is installed through the overridden setWebChromeClient, which accepts only
		// CommonWebChromeClient instances.
		webChromeClient = new CommonWebChromeClient();
		webChromeClient.setWebView(this);
		setWebChromeClient(webChromeClient);
	}

	@SuppressWarnings("unused")
	public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
		// Every constructor creates the chrome client, so the null check matters only if a
		// subclass skips initWebView.
		if (webChromeClient != null) {
			WebUtils.debug(TAG,
					"onActivityResult requestCode:"
							+ requestCode + " resultCode:" + resultCode
			);
			webChromeClient.onActivityResult(requestCode, resultCode, data);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// An exception while applying settings is printed and skipped. The download listener and
		// both clients are still installed after it.
		try {
			WebSettings settings = getSettings();
			setUserAgent(settings);
			applyWebSettings(settings);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setupDownloadListener();
		setupWebViewClient();
		setupChromeClient();

		// This goes through the overridden setLayerType, which applies the layer only when
		// isSystemCore is true.
		if (useSoftLayer) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			Log.e(TAG, "current web Layer: " + getLayerType());
		}
		Log.e(TAG, "current web core: " + getWebCoreDes());
	}

	/**
	 * 兼容中文适配相关代码
	 */
	protected void setUserAgent(WebSettings settings) {
		String currentUserAgent = settings.getUserAgentString();
		StringBuilder targetUserAgent = new StringBuilder();
		targetUserAgent.append(currentUserAgent);
		// The suffix comes from the context and getWebLanguage and is appended after a space to
		// the existing string. Calling this twice on the same settings appends the suffix twice.
		targetUserAgent.append(" ").append(WebUtils.buildUserAgent(getContext(), getWebLanguage()));
		String targetUA = targetUserAgent.toString();
		settings.setUserAgentString(targetUA);
		WebUtils.info(TAG, "current userAgent is:" + targetUA);
	}

	/**
	 * 进行本类所需要的settings的设置
	 *
	 * @param settings webview的属性集合类
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	protected void applyWebSettings(WebSettings settings) {

		try {
			// The JavaScript switch has its own try, so a failure here does not stop the remaining
			// settings from being applied.
			settings.setJavaScriptEnabled(true);
		} catch (Exception ignore) {
		}
		settings.setPluginState(PluginState.ON);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setAllowFileAccess(true);

		// using new webview
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);

		// allow open/new windows
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		// using database/cache strategy
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setGeolocationEnabled(true);

		// misc
		settings.setLayoutAlgorithm(LayoutAlgorithm.NORMAL);
		settings.setDisplayZoomControls(false);
		settings.setTextZoom(100);
		settings.setAppCacheEnabled(true);

		// 无网络时优先使用缓存
		if (!NetworkUtils.isNetworkAvailable(getContext())) {
			settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		// Mixed-content compatibility mode is set only on API 21 and later, and only for the
		// system core.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isSystemCore()) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			settings.setMediaPlaybackRequiresUserGesture(false);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// File access stays enabled above, but pages loaded from file URLs cannot read other
			// files or content from other origins.
			settings.setAllowFileAccessFromFileURLs(false);
			settings.setAllowUniversalAccessFromFileURLs(false);
		}
	}

	/**
	 * 根据网络状况，仅在有网的时候reload。
	 */
	@Override
	public void reload() {
		// When there is no network, reload does nothing at all. When online with a real URL on the
		// system core, the current URL is loaded again instead of calling super.reload. The string
		// "null" is treated like an empty URL.
		if (NetworkUtils.isNetworkAvailable(getContext())) {
			String url = getUrl();
			if (isSystemCore() && !TextUtils.isEmpty(url) && !"null".equals(url)) {
				loadUrl(url);
			} else {
				super.reload();
			}
		}
	}

	public void loadBlankPage() {
		loadUrl(MTJavaScriptFactory.clearBodyScript());
	}

	private void setupDownloadListener() {
		setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url,
										String userAgent,
										String contentDisposition,
										String mimetype,
										long contentLength) {
				//屏蔽静默下载
				if (!canDownloadApk) {
					if (WebUtils.isApkUrl(url)) {
						WebUtils.warn(TAG, "current can not download apk file!");
						return;
					}
				}
				// A listener that returns true takes over the download. Otherwise DownloadHelper
				// downloads the file and reports to downloadApkListener, which may still be null.
				if (commonWebViewListener != null
						&& commonWebViewListener.onDownloadFile(
						url, userAgent, contentDisposition, mimetype, contentLength
				)) {
					return;
				}
				DownloadHelper.downloadAppWithCallback(url, downloadApkListener);
			}
		});
	}

	private void setupWebViewClient() {
		// This goes through the overridden setWebViewClient, which also links the client back to
		// this view.
		webViewClient = new CommonWebViewClient();
		webViewClient.setCommonWebView(this);
		setWebViewClient(webViewClient);
	}

	public static void setExtraHostWhiteList(ArrayList<String> extraHostWhiteList) {
		// The list is stored by reference and shared by every instance. Later changes the caller
		// makes to the same list are visible here.
		CommonWebView.extraHostWhiteList = extraHostWhiteList;
	}

	public static ArrayList<String> getExtraHostWhiteList() {
		return extraHostWhiteList;
	}

	public static void setWebH5Config(H5Config webH5Config) {
		CommonWebView.webH5Config = webH5Config;
	}

	public static H5Config getWebH5Config() {
		// A default H5Config is created on first access, so this getter never returns null.
		if (CommonWebView.webH5Config == null) {
			CommonWebView.webH5Config = new H5Config();
		}
		return CommonWebView.webH5Config;
	}

	public static void setAppProviderAuthority(String authority) {
		WebFileUtils.setProviderAuthority(authority);
	}

	@Deprecated
	public void setUseCompatibleMode(boolean useCompatibleMode) {
		return;
	}

	public void setCurrentSoftId(int currentSoftId) {
		this.currentSoftId = currentSoftId;
	}

	public void setDownloadApkListener(DownloadApkListener downloadApkListener) {
		this.downloadApkListener = downloadApkListener;
	}

	public CommonWebViewListener getCommonWebViewListener() {
		return commonWebViewListener;
	}

	public void setMTCommandScriptListener(MTCommandScriptListener mtCommandScriptListener) {
		this.mtCommandScriptListener = mtCommandScriptListener;
	}

	public MiniProgramHandler getCommandScriptHandler() {
		return commandScriptHandler;
	}

	public void setMTCommandScriptHandler(MiniProgramHandler commandScriptHandler) {
		this.commandScriptHandler = commandScriptHandler;
	}

	public DownloadApkListener getDownloadApkListener() {
		return downloadApkListener;
	}

	public MTCommandScriptListener getMTCommandScriptListener() {
		return mtCommandScriptListener;
	}

	public String getExtraData() {
		return extraData;
	}

	public void clearExtraData() {
		// After clearing, getExtraData returns an empty string, not null.
		this.extraData = "";
	}

	public Map<String, String> getExtraJsInitParams() {
		return extraJsInitParams;
	}

	public void clearExtraJsInitParams() {
		// Does nothing if no parameter map was passed to the last load, because the field is then null.
		if (extraJsInitParams != null) {
			// clear() empties the map object the caller passed in, because the field holds that
			// same reference.
			extraJsInitParams.clear();
		}
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public WebPageTimeEventListener getWebPageTimeEventListener() {
		return webPageTimeEventListener;
	}

	public void setWebPageTimeEventListener(WebPageTimeEventListener webPageTimeEventListener) {
		this.webPageTimeEventListener = webPageTimeEventListener;
	}

	public WebPageLogEventListener getWebPageLogEventListener() {
		return webPageLogEventListener;
	}

	public void setWebPageLogEventListener(WebPageLogEventListener webPageLogEventListener) {
		this.webPageLogEventListener = webPageLogEventListener;
	}

	public void executeJavascript(final String script) {
		executeJavascriptWithCallback(script, null);
	}

	/**
	 * 执行带回调的JavaScript函数
	 */
	public void executeJavascriptWithCallback(final String script, JsCallback callback) {
		// The whole script is logged at debug level. Without a callback, the script is sent as a
		// javascript: URL and its result is discarded.
		WebUtils.debug(TAG, "executeJavascript: " + script);
		if (callback != null) {
			jsExecutor.executeJs(this, script, callback);
		} else {
			loadUrl("javascript:" + script);
		}
	}

	public void setCommonWebViewListener(CommonWebViewListener commonWebViewListener) {
		this.commonWebViewListener = commonWebViewListener;
	}

	@Override
	public void loadUrl(String url) {
		// Exceptions from the platform load are printed and swallowed, so callers never receive a
		// thrown load failure.
		try {
			WebUtils.debug(TAG, "loadUrl : " + url);
			super.loadUrl(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
		try {
			WebUtils.debug(
					TAG,
					"loadUrl : " + url + "\nheaders : " + additionalHttpHeaders
			);
			super.loadUrl(url, additionalHttpHeaders);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreateContextMenu(ContextMenu menu) {
		super.onCreateContextMenu(menu);
		// The save item is appended after the platform has filled in its own menu entries.
		addSaveImageMenuItem(menu);
	}

	@Override
	public void onPause() {
		WebUtils.debug(TAG, "onPause");

		// The flag is set before the platform pause runs. On resume it is cleared after the
		// platform resume.
		paused = true;
		super.onPause();
	}

	@Override
	public void onResume() {
		WebUtils.debug(TAG, "onResume");
		super.onResume();
		paused = false;

		// Example: the first resume only clears the skip flag. After a later pause, each resume
		// injects the resume script, provided it is not empty.
		if (skipFirstResume) {
			skipFirstResume = false;
		} else {
			String resumeScript = MTJavaScriptFactory.getResumeScript();
			if (!TextUtils.isEmpty(resumeScript)) {
				executeJavascript(resumeScript);
			}
		}
	}


	@SuppressWarnings("unused")
	public boolean isPaused() {
		return paused;
	}

	/**
	 * @param canSaveImageOnLongPress the canSaveImageOnLongPress to set
	 */
	public void setIsCanSaveImageOnLongPress(boolean canSaveImageOnLongPress) {
		this.canSaveImageOnLongPress = canSaveImageOnLongPress;
	}


	/**
	 * 是否能下载APK
	 */
	public void setIsCanDownloadApk(boolean canDownloadApk) {
		this.canDownloadApk = canDownloadApk;
	}

	public boolean isCanDownloadApk() {
		return canDownloadApk;
	}

	protected boolean isActivityValid() {
		// A non-Activity context, such as the application context, counts as invalid. That
		// disables both module reloads and module result callbacks.
		if (!(getContext() instanceof Activity)) {
			return false;
		}
		Activity activity = (Activity) getContext();
		if (activity.isFinishing()) {
			return false;
		}
		// isDestroyed exists only from API 17. On older devices, only isFinishing is checked.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
			return false;
		}
		return true;
	}

	@Override
	public void setWebViewClient(WebViewClient client) {
		// Any other client, including null, throws IllegalArgumentException. The client therefore
		// cannot be removed by passing null.
		if (client instanceof CommonWebViewClient) {
			webViewClient = (CommonWebViewClient) client;
			webViewClient.setCommonWebView(this);
			super.setWebViewClient(client);
		} else {
			throw new IllegalArgumentException("client must instanceof CommonWebViewClient");
		}
	}

	@Override
	public void setWebChromeClient(WebChromeClient client) {
		if (client instanceof CommonWebChromeClient) {
			webChromeClient = (CommonWebChromeClient) client;
			webChromeClient.setWebView(this);
			super.setWebChromeClient(client);
		} else {
			throw new IllegalArgumentException("client must instanceof CommonWebChromeClient");
		}
	}

	@Override
	public void setDrawingCacheEnabled(boolean enabled) {
		// With isSystemCore returning true here, every call reaches super. A subclass that returns
		// false has enabling ignored with a warning, while disabling still passes through.
		if (!isSystemCore()) {
			if (enabled) {
				WebUtils
						.warn(
								TAG,
								"X5 CORE can not call webview.setDrawingCacheEnabled(true). Ignore this invoke."
						);
				return;
			}
		}
		super.setDrawingCacheEnabled(enabled);
	}


	@Override
	public void setLayerType(int layerType, Paint paint) {
		// A subclass that reports a non-system core has every layer change ignored, including the
		// software layer requested in initWebView.
		if (isSystemCore()) {
			super.setLayerType(layerType, paint);
		} else {
			WebUtils
					.warn(TAG, "X5 CORE can not call webview.setLayerType(). Ignore this invoke.");
		}
	}

	/**
	 * 从父布局中移除，并清空无障碍服务持有的监听，避免WebView泄漏。
	 */
	protected void releaseSystemCoreLeak() {
		try {
			// The view's children are removed and the view is detached from its parent first. The
			// parent is cast to ViewGroup, and any failure lands in the catch below.
			removeAllViews();
			ViewGroup parent = (ViewGroup) getParent();
			if (parent != null) {
				parent.removeView(this);
			}
			if (isSystemCore()) {
				AccessibilityManager asms =
						(AccessibilityManager) getContext()
								.getSystemService(Context.ACCESSIBILITY_SERVICE);
				// getDeclaredField throws NoSuchFieldException instead of returning null when the
				// private field is absent. That case ends in the warning below. Clearing the list
				// or map removes every listener held there, not only this view's.
				Field mAccessibilityStateChangeListeners = asms.getClass()
						.getDeclaredField("mAccessibilityStateChangeListeners");
				if (mAccessibilityStateChangeListeners != null) {
					mAccessibilityStateChangeListeners.setAccessible(true);
					Object listeners = mAccessibilityStateChangeListeners.get(asms);
					if (listeners == null) {
						return;
					}
					//noinspection rawtypes
					if (listeners instanceof List) {
						//noinspection rawtypes
						((List) listeners).clear();
					} else {
						//noinspection rawtypes
						if (listeners instanceof Map) {
							//noinspection rawtypes
							((Map) listeners).clear();
						} else {
							return;
						}
					}
				}
			}
		} catch (Exception e) {
			WebUtils
					.warn(TAG, "releaseSystemCoreLeak interrupt\n" + e.toString());
		}
	}

	@Override
	public void destroy() {
		WebUtils.debug(TAG, "destroy");
		// The order is: clear the pending share-photo state, release references, clear the JS
		// executor, and only then call the platform destroy, so the view is still usable during
		// cleanup.
		MTCommandSharePhotoScript.clearPendingInstance();

		releaseSystemCoreLeak();
		jsExecutor.clear();
		super.destroy();
	}

	public String getWebCoreDes() {
		// This description is written to the log at the end of initWebView.
		return "SYSTEM";
	}

	public boolean isSystemCore() {
		// Returning true here selects the system-core branches in applyWebSettings, reload,
		// setDrawingCacheEnabled, setLayerType and releaseSystemCoreLeak. A subclass override
		// changes all of them.
		return true;
	}

	public String getFileProviderAuthority() {
		return "";
	}

	public String getWebLanguage() {
		// This is called during construction through setUserAgent. A subclass override therefore
		// runs before that subclass's own fields are initialized.
		return WebUtils.getLocaleLanguage();
	}

}
