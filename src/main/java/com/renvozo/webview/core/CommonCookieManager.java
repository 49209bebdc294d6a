/*
 * Wraps the platform CookieManager in a process-wide singleton that forwards each call and catches
 * exceptions, so callers never see them: queries fall back to false or null, and actions print or
 * log the error. Each method brackets its work with ANRTrace.start and ANRTrace.end, with the end
 * in a finally block so it runs on every return. Methods marked RequiresApi need LOLLIPOP or
 * later, and callers must check the version first.
 */
package com.renvozo.webview.core;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.renvozo.webview.utils.WebUtils;
import com.res.ANRTrace;

/**
 * 将CookieManager用通用类包装，调用时捕获异常，避免出现Crash
 * 
 *
 */
public class CommonCookieManager {

	private static final String TAG = "CommonCookieManager";

	/**
	 * Volatile so that the double-checked creation in getInstance hands other threads a fully
	 * constructed object.
	 */
	private static volatile CommonCookieManager instance;

	private CookieManager cookieManager;

	/**
	 * Private monitor taken by every public instance method except getCookie; it orders only calls
	 * made through this wrapper, not direct CookieManager use elsewhere.
	 */
	private final Object lock = new Object();

	static {
		ANRTrace.start(60181);
		instance = null;
		ANRTrace.end(60181);
	}

	private CommonCookieManager() {
		cookieManager = CookieManager.getInstance();
	}

	/**
	 * The method is already synchronized, so the inner null checks and class lock repeat that
	 * guard; the first call builds the instance and every later call reuses it.
	 */
	public static synchronized CommonCookieManager getInstance() {
		ANRTrace.start(60166);
		try {
			if (instance == null) {
				synchronized (CommonCookieManager.class) {
					if (instance == null) {
						instance = new CommonCookieManager();
					}
				}
			}

			return instance;
		} finally {
			ANRTrace.end(60166);
		}
	}

	/**
	 * A false result means either that cookies are off or that the platform call threw; the two
	 * cases cannot be told apart.
	 */
	public boolean isAcceptCookie() {
		ANRTrace.start(60179);
		try {
			synchronized (lock) {
				return cookieManager.acceptCookie();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			ANRTrace.end(60179);
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public boolean isAcceptThirdPartyCookies(WebView webview) {
		ANRTrace.start(60175);
		try {
			synchronized (lock) {
				return cookieManager.acceptThirdPartyCookies(webview);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			ANRTrace.end(60175);
		}
	}

	/**
	 * The exception is caught inside the lock, so it goes to WebUtils.error with the method name
	 * rather than to the stack trace print used by the other methods.
	 */
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public void flush() {
		ANRTrace.start(60171);
		try {
			synchronized (lock) {
				try {
					WebUtils.info(TAG, "--- flush start !");
					cookieManager.flush();
					WebUtils.info(TAG, "--- flush end !");
				} catch (Exception e) {
					WebUtils.error(TAG, "flush", e);
				}
			}
		} finally {
			ANRTrace.end(60171);
		}
	}

	/**
	 * Reads without the lock, so it can run while another thread holds it for a set or remove;
	 * returns null when the platform call throws.
	 */
	public String getCookie(String url) {
		ANRTrace.start(60180);
		try {
			return cookieManager.getCookie(url);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			ANRTrace.end(60180);
		}
	}


	public boolean hasCookies() {
		ANRTrace.start(60178);
		try {
			synchronized (lock) {
				return cookieManager.hasCookies();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			ANRTrace.end(60178);
		}
	}

	/**
	 * Unlike the callback variant below, this gives no signal of when removal finishes.
	 */
	public void removeAllCookie() {
		ANRTrace.start(60169);
		try {
			synchronized (lock) {
				WebUtils.warn(TAG, "removeAllCookie");
				cookieManager.removeAllCookie();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ANRTrace.end(60169);
		}
	}

	/**
	 * If the platform call throws, the exception is swallowed and the callback may never be
	 * called, so a caller waiting on it should not rely on it alone.
	 */
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public void removeAllCookies(ValueCallback<Boolean> callback) {
		ANRTrace.start(60170);
		try {
			synchronized (lock) {
				WebUtils.warn(TAG, "removeAllCookies with callback ");
				cookieManager.removeAllCookies(callback);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ANRTrace.end(60170);
		}

	}

	/**
	 * Start and end lines are logged around the call, so a start line with no matching end marks a
	 * call that failed or did not return.
	 */
	public void removeExpiredCookie() {
		ANRTrace.start(60172);
		try {
			synchronized (lock) {
				try {
					WebUtils.info(TAG, "--- removeExpiredCookie start !");
					cookieManager.removeExpiredCookie();
					WebUtils.info(TAG, "--- removeExpiredCookie end !");
				} catch (Exception e) {
					WebUtils.error(TAG, "removeExpiredCookie", e);
				}
			}
		} finally {
			ANRTrace.end(60172);
		}
	}

	public void removeSessionCookie() {
		ANRTrace.start(60167);
		try {
			synchronized (lock) {
				WebUtils.warn(TAG, "removeSessionCookie");
				cookieManager.removeSessionCookie();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ANRTrace.end(60167);
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public void removeSessionCookies(ValueCallback<Boolean> callback) {
		ANRTrace.start(60168);
		try {
			synchronized (lock) {
				WebUtils.warn(TAG, "removeSessionCookies with callback");
				cookieManager.removeSessionCookies(callback);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ANRTrace.end(60168);
		}
	}


	public void setAcceptCookie(boolean accept) {
		ANRTrace.start(60173);
		try {
			synchronized (lock) {
				WebUtils.info(TAG, "--- setAcceptCookie(" + accept + ")");
				cookieManager.setAcceptCookie(accept);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ANRTrace.end(60173);
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public void setAcceptThirdPartyCookies(WebView webview, boolean accept) {
		ANRTrace.start(60174);
		try {
			synchronized (lock) {
				WebUtils.info(TAG, "--- setAcceptThirdPartyCookies(" + accept + ")");
				cookieManager.setAcceptThirdPartyCookies(webview, accept);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ANRTrace.end(60174);
		}
	}

	/**
	 * Any exception is printed and dropped, so the caller gets no sign that the cookie was not
	 * stored.
	 */
	public void setCookie(String url, String value) {
		ANRTrace.start(60176);
		try {
			synchronized (lock) {
				// the cookie value is left out of the log since it may hold session data
				WebUtils.debug(TAG, "setCookie:" + url);
				cookieManager.setCookie(url, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ANRTrace.end(60176);
		}
	}

	/**
	 * Unlike setCookie, this writes no debug line; the callback receives the platform's result,
	 * but if the call throws it may never fire.
	 */
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public void setCookieWithCallback(String url, String value, ValueCallback<Boolean> callback) {
		ANRTrace.start(60177);
		try {
			synchronized (lock) {
				cookieManager.setCookie(url, value, callback);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ANRTrace.end(60177);
		}
	}



}
