/*
 * Stores default-configuration data in one lazily created DefaultConfig preference store: the
 * chosen config name, per-key config strings, a country string, an age value, a change flag, a
 * last logged version and a recognized-user flag. Static accessors fetch that singleton through
 * getInstance and each reads or writes one key. When given a null context they return empty,
 * false, 0 or a state constant. The recognized flag is also cached in a static field, which
 * refreshRecognized copies from the store and isRecognized returns.
 */
package app.settings;

import android.content.Context;

import com.elrovio.util.common.SharedPrefStore;
import com.res.ANRTrace;

import app.core.context.AppContext;

public class DefaultConfig extends SharedPrefStore {

	public DefaultConfig(Context context, String name) {
		super(context, name);
	}

	private static DefaultConfig instance;
	/**
	 * In-memory copy of the stored recognized flag; false until refreshRecognized runs.
	 */
	private static boolean recognized = false;

	public static final String noAgeKey = "KEY_DEFAULT_CONFIG_NOAGE_KEY";
	public static final String changeDefaultConfigKey = "KEY_CHANGE_DEFAULT_CONFIG";

	public static final String unuseKey = "KEY_DEFAULT_CONFIG_UNUSE";

	public static final String notUsedState = "DEFAULT_CONFIG_NOT_USED";
	public static final String usingState = "DEFAULT_CONFIG_USING";
	public static final String matchedState = "DEFAULT_CONFIG_MACTHED";
	public static final String usedState = "DEFAULT_CONFIG_USED";
	public static final String discardState = "DEFAULT_CONFIG_DISCARD";

	private static final String beautyConfigName = " BEAUTYDEFAULTCONFIG";

	public static final String keyPrefix = "default_config_";

	private static final String configUseKey = "KEY_DEFAULT_CONFIGUSE";

	/**
	 * Built from keyPrefix as "default_config_all_country"; setConfigByKey with that same string
	 * would target this entry.
	 */
	private static final String allCountryKey = keyPrefix + "all_country";

	public static final String logLastVersionKey = "KEY_LOG_LAST_VERSION_DEFAULT_CONFIG";

    public static final String configKey = "KEY_DEFAULT_CONFIG_KEY";

	private static final String userRecognizedKey = " USER_IS_RECONIZED";

	/**
	 * The first context wins: the store is created once under the class lock and reused for every
	 * later call, whatever context that call passes.
	 */
	private static SharedPrefStore getInstance(Context context) {
		synchronized (DefaultConfig.class) {
            ANRTrace.enter(14768);
			if (instance == null) {
				instance = new DefaultConfig(context, beautyConfigName);
			}
            ANRTrace.exit(14768);
			return instance;
		}
	}

	/**
	 * Removes every key in this store, including the recognized flag, while the cached recognized
	 * field keeps its value until refreshRecognized runs again.
	 */
	public static void clear(Context context) {
        ANRTrace.enter(14769);
		getInstance(context).clear();
        ANRTrace.exit(14769);
	}

	public static void setConfigUse(Context context, String configName) {
        ANRTrace.enter(14770);
		if (context == null) {
            ANRTrace.exit(14770);
			return;
		}
		getInstance(context).putString2(configUseKey, configName);
        ANRTrace.exit(14770);
	}

	public static String getConfigUse(Context context) {
        ANRTrace.enter(14771);
		if (context == null) {
            ANRTrace.exit(14771);
			// There are two different fallbacks here: a null context gives notUsedState, while a
			// missing key gives unuseKey. Callers comparing against the state constants must also
			// handle unuseKey.
			return notUsedState;
		}
		String queryName = getInstance(context)
				.getString2(configUseKey, unuseKey);
        ANRTrace.exit(14771);
		return queryName;
	}

	public static void setAllCountry(Context context, String country) {
        ANRTrace.enter(14772);
		if (context == null) {
            ANRTrace.exit(14772);
			return;
		}
		getInstance(context).putString2(allCountryKey, country);
        ANRTrace.exit(14772);
	}

	public static String getAllCountry(Context context) {
        ANRTrace.enter(14773);
		if (context == null) {
            ANRTrace.exit(14773);
			return "";
		}
		String allCountris = getInstance(context).getString2(allCountryKey, "");
        ANRTrace.exit(14773);
		return allCountris;
	}

	/**
	 * Writes any caller-chosen key into the same store, so passing configKey, noAgeKey or another
	 * key used here replaces that entry.
	 */
	public static void setConfigByKey(Context context, String key, String config) {
        ANRTrace.enter(14774);
		if (context == null) {
            ANRTrace.exit(14774);
			return;
		}
		getInstance(context).putString2(key, config);
        ANRTrace.exit(14774);
	}

	public static String getConfigByKey(Context context, String configKey) {
        ANRTrace.enter(14775);
		if (context == null) {
            ANRTrace.exit(14775);
			return "";
		}
		String result = getInstance(context).getString2(configKey, "");
        ANRTrace.exit(14775);
		return result;
	}

	public static void setConfig(Context context, String config) {
        ANRTrace.enter(14776);
		if (context == null) {
            ANRTrace.exit(14776);
			return;
		}
		getInstance(context).putString2(DefaultConfig.configKey, config);
        ANRTrace.exit(14776);
	}

	public static String getConfig(Context context) {
        ANRTrace.enter(14777);
		if (context == null) {
            ANRTrace.exit(14777);
			return "";
		}
		String allCountris = getInstance(context).getString2(configKey, "");
        ANRTrace.exit(14777);
		return allCountris;
	}

	public static void setNoAge(Context context, String noAge) {
        ANRTrace.enter(14778);
		if (context == null) {
            ANRTrace.exit(14778);
			return;
		}
		getInstance(context).putString2(noAgeKey, noAge);
        ANRTrace.exit(14778);
	}

	public static String getNoAge(Context context) {
        ANRTrace.enter(14779);
		if (context == null) {
            ANRTrace.exit(14779);
			return "";
		}
		String noage = getInstance(context).getString2(noAgeKey, "");
        ANRTrace.exit(14779);
		return noage;
	}

	public static void setChangeDefaultConfig(Context context,
			boolean isChangeDefaultConfig) {
        ANRTrace.enter(14780);
		if (context == null) {
            ANRTrace.exit(14780);
			return;
		}
		getInstance(context).putBoolean2(changeDefaultConfigKey,
				isChangeDefaultConfig);
        ANRTrace.exit(14780);
	}
	
	public static boolean isChangeDefaultConfig(Context context) {
        ANRTrace.enter(14781);
		if (context == null) {
            ANRTrace.exit(14781);
			return false;
		}
		boolean isChangeCountry = getInstance(context).getBoolean2(changeDefaultConfigKey,
				false);
        ANRTrace.exit(14781);
		return isChangeCountry;
	}

	public static void setLogLastVersion(Context context, int lastVersion) {
        ANRTrace.enter(14782);
		if (context == null) {
            ANRTrace.exit(14782);
			return;
		}
		getInstance(context).putInt2(logLastVersionKey, lastVersion);
        ANRTrace.exit(14782);
	}

	/**
	 * Defaults to 0 for both a null context and a never-written version.
	 */
	public static int getLogLastVersion(Context context) {
        ANRTrace.enter(14783);
		if (context == null) {
            ANRTrace.exit(14783);
			return 0;
		}
		int lastVersion = getInstance(context).getInt2(logLastVersionKey, 0);
        ANRTrace.exit(14783);
		return lastVersion;
	}

	/**
	 * Only ever writes true; the stored flag goes back to false only when clear wipes the store.
	 */
	public static void markUserRecognized() {
        ANRTrace.enter(14784);
		getInstance(AppContext.getContext()).putBoolean2(userRecognizedKey, true);
        ANRTrace.exit(14784);
	}

	public static boolean isUserRecognized() {
        ANRTrace.enter(14785);
		boolean isUserRecognized = getInstance(AppContext.getContext()).getBoolean2(
				userRecognizedKey, false);
        ANRTrace.exit(14785);
		return isUserRecognized;
	}

	public static void refreshRecognized() {
        ANRTrace.enter(14786);
		// Copies the stored flag into the static field, and isRecognized then answers from memory
		// without reading the store.
		recognized = isUserRecognized();
        ANRTrace.exit(14786);
	}

	public static boolean isRecognized() {
        ANRTrace.enter(14787);
		//只是内存取值操作
        ANRTrace.exit(14787);
		return recognized;
	}
}
