/*
 * Acts as the presenter for an in-app web page, turning page navigation into native actions and
 * passing results back to the view. PageNavigationClient inspects every URL the page tries to load
 * and sends it to one of several places: a command script, a social app, the system browser, an
 * intent, or the app router. WebJsCallback receives the scripts' requests for sharing, camera,
 * album, HTTP and file downloads. Share callbacks save title, text, type, url and openMode on the
 * handler, and downloadShareImage later reads them once storage permission is granted. One
 * AudioRecorder is shared by the start and end record commands and is stopped in onDestroy.
 */
package com.elrovio.beautyplus.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.settings.SubscribeManager;
import app.http.HttpClientManager;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.download.range.RangeDownloadTask;
import app.toast.ToastUtils;
import f.k.webview.callback.CommonWebViewListener;
import f.k.webview.callback.MTCommandScriptListener;

import com.elrovio.beautyplus.router.RouterDispatcher;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.router.RouterUriConverter;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.beautyplus.web.mtscript.AudioRecordGetScript;
import com.elrovio.beautyplus.web.mtscript.CheckAudioPermissionScript;
import com.elrovio.beautyplus.web.mtscript.GetAppVersionScript;
import com.elrovio.beautyplus.web.mtscript.GetLanguageScript;
import com.elrovio.beautyplus.web.mtscript.GetStatusScript;
import com.elrovio.beautyplus.web.mtscript.GetUserIdScript;
import com.elrovio.beautyplus.web.mtscript.MTCommandOpenAlbumScript;
import com.elrovio.beautyplus.web.mtscript.MTCommandOpenCameraScript;
import com.elrovio.beautyplus.web.mtscript.MTCommandOpenWebViewScript;
import com.elrovio.beautyplus.web.mtscript.MTCommandSaveImageScript;
import com.elrovio.beautyplus.web.mtscript.MTCommandSaveVideoScript;
import com.elrovio.beautyplus.web.mtscript.MTCommandSharePageInfoScript;
import com.elrovio.beautyplus.web.mtscript.MTCommandVibrateScript;
import com.elrovio.beautyplus.web.mtscript.MTGoSubsActScript;
import com.elrovio.beautyplus.web.mtscript.PostSupportScript;
import com.elrovio.beautyplus.web.mtscript.PostValueScript;
import com.elrovio.beautyplus.web.mtscript.StartTaskScript;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.mypage.album.BpAlbumJumpRouter;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.util.AppTools;
import com.elrovio.util.ApiRequestUtil;
import com.elrovio.util.DownloadCache;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.MainThread2;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.AudioRecorder;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.util.NamedTask;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.BaseMTScript;
import com.renvozo.webview.mtscript.RequestConfig;
import com.renvozo.webview.mtscript.ScriptResponse;
import com.res.provider.ResSTRING;

import kotlin.Unit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class WebPageHandler implements WebPageContract.WebPagePresenter {
	private static final String TAG = WebPageHandler.class.getSimpleName();

	/**
	 * Share modes kept in openMode: MODE_DIRECT shares a ready media path with text from
	 * routerEntity, MODE_PICK passes the saved share type and text to the view.
	 */
	public static final int MODE_DIRECT = 1;
	public static final int MODE_PICK   = 2;

	/**
	 * JSON keys read from the parameter strings of camera and album commands.
	 */
	public static final String KEY_MODE = "mode";
	public static final String KEY_ENCODING = "base64";
	public static final String KEY_FD = "fd";
	public static final String KEY_CROP = "crop";

	/**
	 * Static, so the value set by onOpenCamera is shared by every handler instance and returned by
	 * getClientSign.
	 */
	private static String        sClientSign;
	private        WebPageContract.WebPageView view;
	private        Activity                  activity;
	/**
	 * Created lazily by the first startRecord command and reused by endRecord, so both commands
	 * work on the same recording.
	 */
	private        AudioRecorder             asyncTask;
	/**
	 * Starts at 0, which matches neither mode, until a share callback sets it; onShareMedia sets
	 * it last, so MODE_DIRECT wins over the MODE_PICK that onShare writes.
	 */
	private        int                       openMode 	= 0;
	private        String                    shareType;
	private        String                    url;
	private        String                    title;
	private        String                    text;
	private        String                    from;
	private        String                    entryType;
	/**
	 * Stays 0 unless the four-argument constructor is used; reported as the event value by
	 * reportEntryClick.
	 */
	private        int                       pushId     = 0;
	/**
	 * Written and read only through the static package accessors below.
	 */
	private        PostValueScript mtScriptHandler;
	/**
	 * Never assigned in this class, so the text lookups and router calls that read it must allow
	 * for null.
	 */
	private        RouterEntity    routerEntity;

	public WebPageHandler(Activity activity, WebPageContract.WebPageView view) {
		this.view = view;
		this.activity = activity;
	}

	/**
	 * Used when the page was opened from a tracked entry point, so reportEntryClick can log pushId
	 * under entryType.
	 */
	public WebPageHandler(Activity activity, WebPageContract.WebPageView view, int pushId , String entryType) {
		this.activity = activity;
		this.view = view;
		this.pushId = pushId;
		this.entryType = entryType;
	}

	// Package access for the storage permission callback that asked on this handler's behalf.

	static Activity getActivity(WebPageHandler handler) {
		return handler.activity;
	}

	/**
	 * Stores a script on the handler for a caller that holds only the handler reference.
	 */
	static void setMtScriptHandler(WebPageHandler handler, PostValueScript script) {
		handler.mtScriptHandler = script;
	}

	static PostValueScript getMtScriptHandler(WebPageHandler handler) {
		return handler.mtScriptHandler;
	}

	/**
	 * Lets the permission callback start the share download after access has been granted.
	 */
	static void callDownloadShareImage(WebPageHandler handler, String url) {
		handler.downloadShareImage(url);
	}

	/**
	 * Runs on a background task and reads the url field saved by a share callback, not its own
	 * parameter. Remote URLs are first downloaded to a local file. Local paths are shared
	 * directly, and in MODE_DIRECT they must exist first.
	 */
	private void downloadShareImage(final String url) {
		TaskExecutor.submit(new NamedTask("DownloadShareImageTask") {
			@Override
			public void execute() {
				if (URLUtil.isHttpsUrl(WebPageHandler.this.url) || URLUtil.isHttpUrl(WebPageHandler.this.url)) {

					// A null or empty result means the download failed, and then nothing is shared
					// and no error is shown.
					String source = DownloadCache.downloadTo(WebPageHandler.this.url, "html");
					if (!TextUtils.isEmpty(source)) {
						// If the returned path has a "!" the file is renamed to the part before
						// it. For example "x/a.jpg!tmp" is renamed to "x/a.jpg", and that shorter
						// path is shared even when the rename fails.
						String[] split = source.split("!");
						if (split.length > 1) {
							File srcFile = new File(source);
							File dstFile = new File(split[0]);
							if (srcFile.renameTo(dstFile)) {
								// Success
								Debug.d("rename succeeded");
							} else {
								// Rename failed !
								Debug.d("rename failed");
							}
							source = split[0];
						}
						// Direct mode passes no share type and takes its text from the router
						// entity, or an empty string when there is none.
						if (openMode == MODE_DIRECT) {
							view.onShareImage(null, title, routerEntity != null ? routerEntity.getParameter("text") : "", source, openMode, from);
						} else {
							view.onShareImage(shareType, title, text, source, openMode, from);
						}
					}
				} else {
					if (openMode == MODE_DIRECT) {

						// Only direct mode checks that the local file exists, because its path
						// comes straight from the page's media command.
						if (FileUtils.exists(WebPageHandler.this.url)) {
							view.onShareImage(null, title, routerEntity != null ? routerEntity.getParameter("text") : "", WebPageHandler.this.url, openMode, from);
						} else {
							// The failure toast and loading-state change are posted to the main
							// thread because execute runs on a worker thread.
							MainThread2.runOnMainThread(() -> showReadFailure());
						}
					} else {
						view.onShareImage(shareType, title, text, WebPageHandler.this.url, openMode, from);
					}
				}
			}

			private void showReadFailure() {
				ToastUtils.postShortRes(ResSTRING.picture_read_fail);
				view.toggleLoading(false);
			}
		});
	}

	/**
	 * Maps the path segment of a web link to a string resource used as the native app link. Names
	 * are matched case-insensitively against a fixed list, and any other name falls back to the
	 * attention URL resource.
	 */
	private String getFacebookAppUrl(String username) {
		if (username.equalsIgnoreCase("BeautyPlusSouthKorea")) {
			return activity.getString(ResSTRING.facebook_app_keroea_url);
		} else if (username.equalsIgnoreCase("BeautyPlusJapan")) {
			return activity.getString(ResSTRING.facebook_app_japan_url);
		} else if (username.equalsIgnoreCase("BeautyPlusIndonesia")) {
			return activity.getString(ResSTRING.facebook_app_indonesia_url);
		} else if (username.equalsIgnoreCase("BeautyPlusThailand")) {
			return activity.getString(ResSTRING.facebook_app_thailand_url);
		} else if (username.equalsIgnoreCase("BeautyPlusPhilippines")) {
			return activity.getString(ResSTRING.facebook_app_philippines_url);
		} else if (username.equalsIgnoreCase("BeautyPlusMeIndia")) {
			return activity.getString(ResSTRING.facebook_app_meIndia_url);
		} else if (username.equalsIgnoreCase("BeautyPlusAppVietnam")){
			return activity.getString(ResSTRING.facebook_app_vietnam_url);
		}
		return activity.getString(ResSTRING.facebook_app_attention_url);
	}

	/**
	 * Sends the same pushId to both analytics backends under the "webviewtrans" event.
	 */
	private void reportOutPush() {
		HashMap<String, String> params = new HashMap<>(4);
		params.put("机外push webview跳转", String.valueOf(pushId));
		FirebaseAgent.logEventWithParams(activity, String.valueOf("webviewtrans"), params);
		AnalyticsAgent2.logSingleParamEvent("webviewtrans",String.valueOf("机外push webview跳转"),String.valueOf(pushId));
	}

	/**
	 * Logs only for the "out_push", "share_ad" and "home_ad4" entry types. An empty or null
	 * entryType, or any other value, logs nothing.
	 */
	public void reportEntryClick() {
		if (!TextUtils.isEmpty(entryType)) {
			switch (entryType) {
				case "out_push":
					reportOutPush();
					break;
				case "share_ad":
				case "home_ad4":
					AnalyticsAgent2.logSingleParamEvent("ad_popularize","广告ID点击量",String.valueOf(pushId));
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Returns the pictures directory path saved by the last onOpenCamera call, or null if no
	 * camera command has run yet.
	 */
	@Override
	public String getClientSign() {
		return sClientSign;
	}

	@Override
	public void requestShareImage(final String url) {
		// Asks for write storage permission through a delegate on the activity, so the activity
		// must be a FragmentActivity or the cast throws. The callback receives this handler and
		// the URL to share.
		new DelegateHolder((FragmentActivity) activity).dispatch(new WebPermissionCallback(this, Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE"), false,url));
	}

	@Override
	public void onDestroy() {
		// Stops the recorder only if a startRecord command ever created one.
		if (asyncTask != null) {
			asyncTask.stop();
		}
	}

	/**
	 * Web view listener that decides what each URL load does. Its int entryType shadows the outer
	 * String field, and here it only controls whether entry clicks are reported and intent URLs
	 * are opened.
	 */
	public class PageNavigationClient implements CommonWebViewListener {
		private int entryType = 0;
		// The handler this client belongs to, for its permission callback.
		final WebPageHandler owner = WebPageHandler.this;

		public PageNavigationClient(int entryType) {
			this.entryType = entryType;
		}

		@Override
		public void onPageStarted(WebView webView, String url, Bitmap favicon) {

		}

		@Override
		public void onPageFinished(WebView webView, String url) {
			view.onPageStateChanged();
		}

		/**
		 * Any load error makes the view cancel its dialog, whatever the error code.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			WebPageHandler.this.view.onDialogCancel();
		}

		@Override
		public boolean shouldIntercept(CommonWebView view) {
			return false;
		}

		/**
		 * Checks prefixes in a fixed order, so the first match wins. Command URLs start their
		 * script and return true. Recognized external links are handed to the view, and most
		 * branches that do not return early reach the final return true. Only unknown URLs fall
		 * through to the router, and they return whatever the router reports, so an unhandled URL
		 * loads normally.
		 */
		@Override
		public boolean shouldOverrideUrl(CommonWebView webView, Uri uri) {
			final String url = uri.toString();
			if (url.startsWith("mtcommand://getUpOriginVersion")) {
				GetAppVersionScript script = new GetAppVersionScript(activity, webView, uri);
				script.execute();
				return true;
			} else if (url.startsWith("mtcommand://openSubscribe")) {
				MTGoSubsActScript action = new MTGoSubsActScript(activity, webView, uri);
				action.execute();
			} else if (url.startsWith("mtcommand://getSubscriptionStatus")) {
				GetStatusScript script = new GetStatusScript(activity, webView, uri);
				script.execute();
			} else if (url.startsWith("beautyplus://getLanguage")) {
				GetLanguageScript script = new GetLanguageScript(activity, webView, uri);
				script.execute();
				return true;
			} else if (url.startsWith("beautyplus://getClientSign")) {
				GetUserIdScript script = new GetUserIdScript(activity, webView, uri);
				script.execute();
				return true;
			} else if (url.startsWith("mtcommand://queryRecord")) {
				CheckAudioPermissionScript script = new CheckAudioPermissionScript(activity, webView, uri);
				script.execute();
				return true;
			} else if (url.startsWith(MTCommandOpenWebViewScript.Companion.getOpenWebViewUrl())) {
				BaseMTScript script = new MTCommandOpenWebViewScript(activity, webView, uri);
				script.setCommandHandler(new WebJsCallback());
				script.execute();
				return true;
			} else if (url.startsWith("mtcommand://requestRecord")) {
				// Recording permission is requested first, and the permission callback gets this
				// client plus the web view and URI to continue the command.
				new DelegateHolder((FragmentActivity) activity).dispatch(new WebViewPermissionCallback(this, Arrays.asList("android.permission.RECORD_AUDIO"), false, webView, uri));
				return true;
			} else if (url.startsWith("mtcommand://startRecord")) {
				if (asyncTask == null) {
					asyncTask = new AudioRecorder();
				}
				PostSupportScript postSupportScript = new PostSupportScript(activity, webView, uri, asyncTask);
				postSupportScript.execute();
				return true;
			} else if (url.startsWith("mtcommand://endRecord")) {
				AudioRecordGetScript audioRecordGetScript = new AudioRecordGetScript(activity, webView, uri, asyncTask);
				audioRecordGetScript.execute();
				return true;
			} else if (url.startsWith("mtcommand://sharePageInfo")) {
				BaseMTScript script = new MTCommandSharePageInfoScript(activity, webView, uri);
				script.setCommandHandler(new WebJsCallback());
				script.execute();
				return true;
			} else if (url.startsWith(MTCommandSaveVideoScript.Companion.getCommandUrl())) {
				BaseMTScript script = new MTCommandSaveVideoScript(activity, webView, uri);
				script.setCommandHandler(new WebJsCallback());
				script.execute();
				return true;
			} else if (url.startsWith(MTCommandSaveImageScript.Companion.getCommandUrl())) {
				BaseMTScript script = new MTCommandSaveImageScript(activity, webView, uri);
				script.setCommandHandler(new WebJsCallback());
				script.execute();
				return true;
			} else if (url.startsWith(MTCommandOpenAlbumScript.Companion.getOpenPhotoLibraryUrl())) {
				BaseMTScript script = new MTCommandOpenAlbumScript(activity, webView, uri);
				script.setCommandHandler(new WebJsCallback());
				script.execute();
				return true;
			} else if (url.startsWith(MTCommandOpenCameraScript.Companion.getOpenCameraUrl())) {
				BaseMTScript script = new MTCommandOpenCameraScript(activity, webView, uri);
				script.setCommandHandler(new WebJsCallback());
				script.execute();
				return true;
			}else if (url.startsWith(MTCommandVibrateScript.Companion.getCommandUrl())) {
				BaseMTScript script = new MTCommandVibrateScript(activity, webView, uri);
				script.setCommandHandler(new WebJsCallback());
				script.execute();
				return true;
			}else if (url.startsWith("market://")) {
				if (this.entryType == 0) {
					reportEntryClick();
				}
				view.openUriInBrowser(uri);
			} else if (url.contains("onelink")) {
				view.openUriInBrowser(uri);

			} else if (url.startsWith("http://www.instagram.com/") || url.startsWith("https://www.instagram.com/")) {
				if (this.entryType == 0) {
					reportEntryClick();
				}
				if (AppTools.isPackageInstalled(activity, "com.instagram.android")) {
					String username = "";
					if (url.startsWith("http://www.instagram.com/")) {
						username = url.replace("http://www.instagram.com/", "");
					} else if (url.startsWith("https://www.instagram.com/")) {
						username = url.replace("https://www.instagram.com/", "");
					}

					Uri u = Uri.parse("https://instagram.com/_u/" + username);
					view.openAppByPackage("com.instagram.android", u, url);
				} else {
					view.loadUrlFromCallback(url);
				}
			} else if (url.startsWith("http://twitter.com/") || url.startsWith("https://twitter.com/")) {
				if (this.entryType == 0) {
					reportEntryClick();
				}
				if (AppTools.isPackageInstalled(activity, "com.twitter.android")) {
					String username = "";
					if (url.startsWith("http://twitter.com/")) {
						username = url.replace("http://twitter.com/", "");
					} else if (url.startsWith("https://twitter.com/")) {
						username = url.replace("https://twitter.com/", "");
					}

					Uri u = Uri.parse("twitter://user?screen_name=" + username);
					view.openAppByPackage("com.twitter.android", u, url);
				} else {
					view.loadUrlFromCallback(url);
				}
			} else if (url.startsWith("http://www.facebook.com/") || url.startsWith("https://www.facebook.com/")) {
				if (this.entryType == 0) {
					reportEntryClick();
				}
				if (AppTools.isPackageInstalled(activity, "com.facebook.katana")) {
					String username = "";
					if (url.startsWith("http://www.facebook.com/")) {
						username = url.replace("http://www.facebook.com/", "");
					} else if (url.startsWith("https://www.facebook.com/")) {
						username = url.replace("https://www.facebook.com/", "");
					}

					String appUrl = getFacebookAppUrl(username);

					Uri u = Uri.parse(appUrl);
					view.openAppByPackage("com.facebook.katana", u, url);
				} else {
					view.loadUrlFromCallback(url);
				}
			} else if (url.startsWith("snssdk")) {
				try {
					if (activity != null) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
					}
				} catch (Exception e2) {
				}
			}
			else if(url.contains("mzxj://")){
				if (this.entryType == 0) {
					reportEntryClick();
				}
				view.handleRouterResult(6, uri, routerEntity);
			}else if(url.startsWith("beautyplus://datoutie")) {
				view.handleRouterResult(8, uri, routerEntity);
			}else if (url.startsWith("intent://")) {
				if (this.entryType == 0) {
					view.openIntentUri(uri);
				}
			} else if(url.startsWith("mtcommand://go2AppSetting")) {
				StartTaskScript script = new StartTaskScript(activity,webView,uri);
				script.execute();
				return true;
			} else {
				// Unknown URLs are converted into a router entity and offered to the app router.
				// When the router handles one, the view shows its dialog, logs the entry click and
				// receives the converted entity.
				RouterEntity convertRouterEntity = RouterUriConverter.INSTANCE.convertRouterEntity(new RouterEntity(uri));
				boolean handled = RouterDispatcher.INSTANCE.routeEntity(activity, convertRouterEntity);
				if (handled) {
					view.showShareDialog();
					if (this.entryType == 0) {
						reportEntryClick();
					}
					view.onRouterEntity(convertRouterEntity);
				}
				return handled;
			}
			return true;
		}

		/**
		 * Returning false leaves download requests to the web view's default handling.
		 */
		@Override
		public boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
			return false;
		}

		@Override
		public boolean onHandleUri(CommonWebView webView, Uri uri) {
			view.loadUri(uri);
			return true;
		}
	}

	/**
	 * Receives results and requests from the command scripts that shouldOverrideUrl created with a
	 * command handler, and turns them into view updates, navigation, HTTP calls and saved share
	 * fields.
	 */
	public class WebJsCallback implements MTCommandScriptListener {

		@Override
		public void onShareEnabled(Context context, boolean enabled) {
			view.toggleLoading(enabled);
		}

		@Override
		public void onStateChanged(Context context, boolean state) {

		}

		/**
		 * Saves the pictures directory as the client sign before opening the camera. The optional
		 * JSON maps "mode" to the "type" parameter, "item" to "content" and "fd" to a boolean
		 * extra. If the JSON cannot be parsed, the camera still opens with no entity.
		 */
		@Override
		public boolean onOpenCamera(Context context, String params) {

			sClientSign = StoragePaths.getPicturesDir();
			if (!TextUtils.isEmpty(params)){
				RouterEntity webViewToCamera = new RouterEntity();
				try {
					JSONObject jObject = new JSONObject(params);
					if(jObject.has(WebPageHandler.KEY_MODE)){
						webViewToCamera.addParameter("type",jObject.getString(WebPageHandler.KEY_MODE));
					}
					if(jObject.has("item")){
						webViewToCamera.addParameter("content",jObject.getString("item"));
					}
					if(jObject.has(WebPageHandler.KEY_FD)){
						// The value is read as a string and parsed, so only text equal to "true"
						// ignoring case gives true.
						webViewToCamera.addExtraInfo(WebPageHandler.KEY_FD, Boolean.parseBoolean(jObject.getString(WebPageHandler.KEY_FD)));
					}
					webViewToCamera.setHost("p_camera");
					GoFunctionUtils.openCameraWithEntityAndSource(activity, sClientSign, webViewToCamera);
				} catch (Exception e) {
					e.printStackTrace();
					GoFunctionUtils.openCameraWithEntityAndSource(activity, sClientSign, null);
				}
			}else {
				GoFunctionUtils.openCameraWithEntityAndSource(activity, sClientSign, null);
			}

			return true;
		}

		/**
		 * Saves the share details for a later downloadShareImage and puts the handler in pick
		 * mode. The result callback is not used.
		 */
		@Override
		public void onShare(Context context, String url, String title, String text, String type, ResultCallback resultCallback) {
			WebPageHandler.this.title = title;
			WebPageHandler.this.text = text;
			WebPageHandler.this.shareType = type;
			WebPageHandler.this.url = url;
			view.onShareCallback(null, title, null, url);
			openMode = MODE_PICK;
		}

		@Override
		public void onPageEvent(Context context, WebView webView, String data) {

		}

		/**
		 * Adds request signatures to the parameters before posting. Returns the body only for
		 * status 200, and null for any other status, a null response or an exception.
		 */
		@Override
		public String doHttpPost(Context context, String url, HashMap<String, String> params, HashMap<String, String> extras, RequestConfig config) {
			try {
				HttpRequest httpRequest = new HttpRequest("POST", url, extras, ApiRequestUtil.addSignatures(url, params));
				HttpResponse response = HttpClientManager.getInstance().execute(httpRequest);
				if (response != null) {
					if (response.getStatusCode() == 200) {
						return response.getBodyString();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Same as doHttpPost, but sends the parameters unsigned and ignores extras.
		 */
		@Override
		public String doHttpGet(Context context, String url, HashMap<String, String> params, RequestConfig config) {

			try {
				HttpRequest httpRequest = new HttpRequest("GET", url, params);
				HttpResponse response = HttpClientManager.getInstance().execute(httpRequest);
				if (response != null) {
					if (response.getStatusCode() == 200) {
						return response.getBodyString();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public void logEvent(Context context, String eventid, HashMap<String, String> params) {
			AnalyticsAgent2.logEventInternal(eventid,params);
		}


		/**
		 * Creates the parent directories of the save path before queueing a range download to that
		 * path. The callback is told about success or failure when the download ends.
		 */
		@Override
		public void downloadFile(Context context, String url, String savePath, final FileCallback fileCallback) {
			HttpRequest request = new HttpRequest();
			File file = new File(savePath);
			if (!file.exists()) {
				file.getParentFile().mkdirs();
			}

			request.setUrl(url);
			HttpClientManager.getInstance().enqueue(request, new RangeDownloadTask(savePath) {
				@Override
				public void onError(HttpRequest request, int errorCode, Exception exception) {
					Debug.e(TAG,"onDownloadFile-onException:"+errorCode);
					if (fileCallback != null) {
						fileCallback.onError();
					}
				}

				@Override
				public void onResume(long done, long total) {

				}

				@Override
				public void onWriting(long done, long total, long speed) {

				}

				@Override
				public void onFinish(long done, long total, long time) {
					Debug.e(TAG,"onDownloadFile-onWriteFinish:"+done);
					if (fileCallback != null) {
						fileCallback.onSuccess();
					}
				}
			});
		}

		/**
		 * Stores the media path, reuses onShare to record the text and notify the view, and then
		 * changes the mode to direct. That order matters because onShare sets MODE_PICK.
		 */
		@Override
		public void onShareMedia(Context context, String text, String videoPath, int mode, ResultCallback resultCallback) {
			WebPageHandler.this.url = videoPath;
			onShare(context, videoPath, null, text, null, resultCallback);
			openMode = MODE_DIRECT;
		}

		/**
		 * Preloads three ad slots only for users who are not subscribed, then reads options from
		 * the JSON string and opens the album picker.
		 */
		@Override
		public boolean onOpenAlbum(Context activity, String file) {
			if (!SubscribeManager.isSubscribed()) {
				HWBusinessSDK.preloadAdvert(activity.getString(ResSTRING.ad_slot_album));
				HWBusinessSDK.preloadAdvert(activity.getString(ResSTRING.ad_slot_save_via_selfie));
				HWBusinessSDK.preloadAdvert(activity.getString(ResSTRING.ad_slot_banner_ai_beauty));
			}

			// Defaults used when the JSON is absent or broken, because a parse failure is only
			// logged.
			boolean isFd = false;
			String crop = null;
			try {
				JSONObject jObject = new JSONObject(file);
				// The key is looked up only if its text appears anywhere in the raw string. A
				// missing or wrong-typed value throws and leaves the rest of the defaults in
				// place.
				if(file.contains(KEY_FD)) {
					isFd = jObject.getBoolean(KEY_FD);
				}
				if(file.contains(KEY_CROP)) {
					crop = jObject.getString(KEY_CROP);
				}
				// An "IDPhoto" mode forces fd on, whatever the fd key said.
				if("IDPhoto".equals(file.contains(KEY_MODE) ? jObject.getString(KEY_MODE) : null)){
					isFd = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The picker calls openAlbum with the chosen image, and the context must be a
			// FragmentActivity for the cast to work.
			BpAlbumJumpRouter.INSTANCE.openH5AspectRatioAlbum((FragmentActivity) activity,isFd,crop,imageInfo -> openAlbum(imageInfo));
			return true;
		}

		/**
		 * Always loads the URL in the current page, whatever openExternal or the download URL say.
		 */
		@Override
		public void onOpenUrl(Context context, boolean openExternal, String url, String downloadurl, ScriptResponse scriptResponse) {
			view.loadUrlFromCallback(url);
		}

		public void setLoading(boolean isShow){
			view.onLoadingState(isShow);
		}
		public void dismissLoading() {
			view.hideLoading();
		}

		public void showShareDialog(String url,String title, boolean hiddenShareButton,String pathType) {
			view.openWebPage(url,title,hiddenShareButton,pathType);
		}

		/**
		 * Posts the chosen image's path back to the page's album script. It returns null to
		 * satisfy the Kotlin Unit callback type.
		 */
		private Unit openAlbum(CAImageInfo imageInfo) {
			view.showShareDialog();
			MTCommandOpenAlbumScript.Companion.postImageInfo(view.getWebView(), imageInfo.getImagePath());
			return null;
		}

		/**
		 * Works like onShare but uses the save name as the title and also keeps shareText as the
		 * "from" value passed to onShareImage.
		 */
		public void saveShareInfo(Context context, String url, String saveName, String text, String type, String shareText, ResultCallback resultCallback) {
			WebPageHandler.this.title = saveName;
			WebPageHandler.this.text = text;
			WebPageHandler.this.shareType = type;
			WebPageHandler.this.from = shareText;
			WebPageHandler.this.url = url;
			view.onShareCallback(null, title, null, url);
			openMode = MODE_PICK;
		}
	}
}
