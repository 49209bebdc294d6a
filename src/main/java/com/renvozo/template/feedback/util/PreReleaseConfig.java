/*
 * Holds pre-release settings in one SharedPrefStore instance: a formal-environment flag, an IAP
 * switch, a verified flag and an expiry in seconds. verifyPreReleasePassword posts a password on a
 * background task and stores the status and expiry from the reply. The getters combine these
 * values: isVerifiedAndValid needs verified and unexpired, isVerifiedOutsideFormal also needs the
 * formal flag off, and isIapAvailable uses them to gate the IAP switch. Every accessor goes
 * through AppContext.getContext(), so the whole app shares one state.
 */
package com.renvozo.template.feedback.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.elrovio.util.AppTools;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.SharedPrefStore;
import com.elrovio.util.NamedTask;
import com.renvozo.hwbusinesskit.core.utils.SingleInstanceUtil;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.core.context.AppContext;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class PreReleaseConfig extends SharedPrefStore {

	/**
	 * Status value in the server reply that counts as verified.
	 */
	public static final int STATUS_VERIFIED = 1;

	private static final String PREF_NAME = "PreReleaseConfig ";
	private static final String VERIFY_STATUS_KEY = "KEY_VERIFY_STATUS";
	private static final String VERIFY_EXPIRE_KEY = "KEY_VERIFY_EXPIRE_AT";
	private static final String FORMAL_ENV_SWITCH_KEY = "KEY_FORMAL_EVIRONMENT_SWITCH";
	private static final String IAP_SWITCH_KEY = "KEY_IAP_SWITCH";

	public PreReleaseConfig(Context context, String prefFile) {
		super(context, prefFile);
	}
	
	public static boolean isFormalEnvironment(){
		ANRTrace.enter(42361);
		boolean formal = getInstance(AppContext.getContext()).getBoolean2(FORMAL_ENV_SWITCH_KEY, false);
		ANRTrace.exit(42361);
		return formal;
	}

	public static boolean isIapEnabled(){
		ANRTrace.enter(42363);
		boolean enabled = getInstance(AppContext.getContext()).getBoolean2(IAP_SWITCH_KEY, false);
		ANRTrace.exit(42363);
		return enabled;
	}

	/**
	 * 预发布环境已通过验证，并且不是正式环境
	 */
	public static boolean isVerifiedOutsideFormal(){
		ANRTrace.enter(42365);
		boolean result = !isFormalEnvironment() && isVerified() && isVerifyNotExpired();
		ANRTrace.exit(42365);
		return result;
	}

	/**
	 * 预发布环境验证有效
	 */
	public static boolean isVerifiedAndValid(){
		ANRTrace.enter(42367);
		boolean result = isVerified() && isVerifyNotExpired();
		ANRTrace.exit(42367);
		return result;
	}

	private static PreReleaseConfig instance;

	/**
	 * Synchronized lazy singleton; the context from the first call builds the store.
	 */
	private static synchronized SharedPrefStore getInstance(Context context) {
		ANRTrace.enter(42355);
		if (instance == null) {
			instance = new PreReleaseConfig(context, PREF_NAME);
		}
		PreReleaseConfig current = instance;
		ANRTrace.exit(42355);
		return current;
	}

	public static long getVerifyExpireAt(){
		ANRTrace.enter(42358);
		long expireAt = getInstance(AppContext.getContext()).getLong2(VERIFY_EXPIRE_KEY, 0);
		ANRTrace.exit(42358);
		return expireAt;
	}

	public static boolean isVerified(){
		ANRTrace.enter(42356);
		boolean verified = getInstance(AppContext.getContext()).getBoolean2(VERIFY_STATUS_KEY, false);
		ANRTrace.exit(42356);
		return verified;
	}
	
	/**
	 * && binds tighter than ||, so the result is true only when the IAP switch is on and either
	 * the pre-release verification holds or AppTools.isTestFeatureDisabled() is true. With the
	 * switch off, the result is false in every case.
	 */
	public static boolean isIapAvailable(){
		ANRTrace.enter(42366);
		boolean available = (isVerifiedOutsideFormal() && isIapEnabled()) ||
				AppTools.isTestFeatureDisabled() && isIapEnabled();
		ANRTrace.exit(42366);
		return available;
	}

	public static void setFormalEnvironment(boolean formal){
		ANRTrace.enter(42362);
		getInstance(AppContext.getContext()).putBoolean2(FORMAL_ENV_SWITCH_KEY, formal);
		ANRTrace.exit(42362);
	}
	
	public static void setIapSwitch(boolean open){
		ANRTrace.enter(42364);
		getInstance(AppContext.getContext()).putBoolean2(IAP_SWITCH_KEY, open);
		ANRTrace.exit(42364);
	}

	/**
	 * The value is seconds since the epoch and is compared against the current time divided by
	 * 1000.
	 */
	public static void setVerifyExpireAt(long expireSecondsTime){
		ANRTrace.enter(42360);
		getInstance(AppContext.getContext()).putLong2(VERIFY_EXPIRE_KEY, expireSecondsTime);
		ANRTrace.exit(42360);
	}

	public static void setVerified(boolean verified){
		ANRTrace.enter(42357);
		getInstance(AppContext.getContext()).putBoolean2(VERIFY_STATUS_KEY, verified);
		ANRTrace.exit(42357);
	}

	public static boolean isVerifyNotExpired(){
		ANRTrace.enter(42359);
		// With the default of 0 this is false, so an unset expiry counts as expired; a value equal
		// to the current second still counts as valid.
		boolean notExpired = (System.currentTimeMillis() / 1000) <= getVerifyExpireAt();
		ANRTrace.exit(42359);
		return notExpired;
	}

	public interface VerifyCallback {
		void onFinish();
	}

	/**
	 * The request runs on a TaskExecutor task. callback.onFinish runs in the finally block on that
	 * task's thread, whether the password was empty, the request failed, or the status was stored.
	 */
	public static void verifyPreReleasePassword(final Context context, final String password, final VerifyCallback callback) {
		ANRTrace.enter(42368);
		TaskExecutor.execute(new NamedTask("VerifyPreReleasePWTask") {
			@Override
			public void execute() {
				try {
					ANRTrace.enter(26516);
					try {
						if (!TextUtils.isEmpty(password)) {
							String domain = context.getString(ResSTRING.pre_verify_debug);
							FormBody.Builder formBodyBuilder = new FormBody.Builder();
							formBodyBuilder.add("phrase_word", password);
							FormBody formBody = formBodyBuilder.build();
							OkHttpClient okhttp = new OkHttpClient();
							// The pre_verify_debug string is the URL unless
							// isTestFeatureDisabled() is false, in which case the API base URL
							// plus pre_verify is used.
							if (!AppTools.isTestFeatureDisabled()) {
								domain = AppTools.getApiBaseUrl(context) + context.getString(ResSTRING.pre_verify);
							}
							Debug.d("Domain: " + domain);
							Response responses = okhttp.newCall(new Request.Builder().url(domain).post(formBody).build()).execute();
							if (responses != null && responses.isSuccessful() && responses.body() != null) {
								String res = responses.body().string();
								// The stored values change only for an HTTP 200 reply whose body
								// contains "success". Its "data" field is then parsed with Gson
								// into PreVerifyResult.
								if (responses.code() == 200 && res.contains("success")) {
									JSONObject json = new JSONObject(res);
									String data = json.has("data") ? json.getString("data") : "";
									PreVerifyResult verify = SingleInstanceUtil.getGson().fromJson(data, PreVerifyResult.class);
									setVerified(verify.status == STATUS_VERIFIED);
									setVerifyExpireAt(verify.expire_at);
								}
							}
						}
					} catch (Exception e) {
						// Any exception is logged, and the stored verification values keep their
						// previous state.
						Log.d("dev log", e.getMessage());
					} finally {
						if (callback != null) {
							callback.onFinish();
						}
					}
				} finally {
					ANRTrace.exit(26516);
				}
			}
		});
		ANRTrace.exit(42368);
	}

	/** Whether the pre-release hosts are in use: same as {@link #isVerifiedOutsideFormal()}. */
	public static boolean isPreRelease() {
		return isVerifiedOutsideFormal();
	}
}
