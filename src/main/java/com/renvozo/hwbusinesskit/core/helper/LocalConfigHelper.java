/*
 * Loads and saves the Business config as JSON with Gson. There are two sources: a saved copy in
 * the app's files directory, written by writeLocalConfig and read by loadLocalConfig, and a
 * default config. The default comes from the bundled asset unless a preferences flag shows that
 * appendLocalPlatformConfig has written a merged copy to the files directory. parse turns a stream
 * into a Business and closes it, giving null when the stream is null, the text is empty or parsing
 * fails. Only the Business overloads that read or write the saved copy lock on the class.
 */
package com.renvozo.hwbusinesskit.core.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renvozo.hwbusinesskit.core.bean.Business;
import com.renvozo.hwbusinesskit.core.config.HWBusinessSPConfig;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.storage.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class LocalConfigHelper {
    //是否修改过默认的本地配置，default： 为false
    private static final String KEY_HAS_MODIFY_DEFAULT_LOCAL_CONFIG = "KEY_HAS_MODIFY_DEFAULT_LOCAL_CONFIG";

    /**
     * 本地保存Business文件的名称
     */
    private static final String LOCAL_CONFIG_NAME = "hw-business-data";
    /**
     * 默认的本地配置文件的名称
     */
    private static final String DEFAULT_LOCAL_CONFIG_NAME = "hw-business-config.json";


    /**
     * 获取本地保存Business文件的路劲
     */
    private static String getLocalConfigFilePath(Context context) {
        String localConfigFilePath;
        // When getFilesDir returns null, the path is built by hand from the package name.
        if (context.getFilesDir() != null) {
            localConfigFilePath = context.getFilesDir() + File.separator + LOCAL_CONFIG_NAME;
        } else {
            localConfigFilePath = "/data/data/" + context.getApplicationInfo().packageName + "/files/" + LOCAL_CONFIG_NAME;
        }
        return localConfigFilePath;
    }

    /**
     * 获取默认的本地配置文件的路劲
     */
    private static String getDefaultLocalConfigFilePath(Context context) {
        // Same fallback as getLocalConfigFilePath, but for the default config's file name.
        String localConfigFilePath;
        if (context.getFilesDir() != null) {
            localConfigFilePath = context.getFilesDir() + File.separator + DEFAULT_LOCAL_CONFIG_NAME;
        } else {
            localConfigFilePath = "/data/data/" + context.getApplicationInfo().packageName + "/files/" + DEFAULT_LOCAL_CONFIG_NAME;
        }
        return localConfigFilePath;
    }

    /**
     * 读取本地保存的 Business
     */
    public static Business loadLocalConfig(Context context, Gson gson) {
        // Shares its lock with writeLocalConfig, so a read never overlaps a write of the same
        // file.
        synchronized (LocalConfigHelper.class) {
            InputStream inputStream = null;
            try {
                // On IOException the stream stays null and parse returns null.
                inputStream = IoUtils.openFile(getLocalConfigFilePath(context));
            } catch (IOException e) {
                TestLog.log(e);
            }
            return parse(gson, inputStream);
        }
    }

    /**
     * 读取本地保存的 Business
     */
    public static InputStream loadLocalConfig(Context context) {
        // Unlike the Gson overload, this takes no lock and does not close the stream, so the
        // caller owns it; null means the file could not be opened.
        try {
            return IoUtils.openFile(getLocalConfigFilePath(context));
        } catch (IOException e) {
            TestLog.log(e);
            return null;
        }
    }

    /**
     * 写入本地存储 Business
     */
    public static void writeLocalConfig(Context context, Gson gson, Business business) {
        synchronized (LocalConfigHelper.class) {
            // A null business writes nothing and leaves the saved file as it was.
            if (business != null) {
                FileUtils.writeStringToFile(gson.toJson(business), getLocalConfigFilePath(context));
            }
        }
    }

    /**
     * 读取默认的business
     */
    public static Business loadDefaultLocalConfig(Context context, Gson gson) {
        InputStream inputStream = null;
        AssetManager assets = context.getAssets();
        //是否修改过默认的本地配置
        HWBusinessSPConfig spConfig = HWBusinessSPConfig.getInstance();
        try {
            // The flag is set only after appendLocalPlatformConfig writes a merged copy; from then
            // on that file replaces the asset.
            if (spConfig.getBoolean(KEY_HAS_MODIFY_DEFAULT_LOCAL_CONFIG, false)) {
                inputStream = IoUtils.openFile(getDefaultLocalConfigFilePath(context));
            } else if (assets != null) {
                inputStream = IoUtils.openAsset(assets, DEFAULT_LOCAL_CONFIG_NAME);
            }
        } catch (IOException e) {
            TestLog.log(e);
        }
        // Null if neither source could be opened.
        return parse(gson, inputStream);
    }

    /**
     * 读取默认的business
     */
    public static InputStream loadDefaultLocalConfig(Context context) {
        InputStream inputStream = null;
        //是否修改过默认的本地配置
        HWBusinessSPConfig spConfig = HWBusinessSPConfig.getInstance();
        try {
            // Any exception, not only IOException, leaves the returned stream null; a non-null
            // stream must be closed by the caller.
            if (spConfig.getBoolean(KEY_HAS_MODIFY_DEFAULT_LOCAL_CONFIG, false)) {
                inputStream = IoUtils.openFile(getDefaultLocalConfigFilePath(context));
            } else {
                AssetManager assets = context.getAssets();
                if (assets != null) {
                    inputStream = IoUtils.openAsset(assets, DEFAULT_LOCAL_CONFIG_NAME);
                }
            }
        } catch (Exception e) {
            TestLog.log(e);
        }
        return inputStream;
    }

    public static Business parse(Gson gson, InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        String json = null;
        try {
            // If reading fails, json stays null and the method returns null.
            json = IoUtils.readString(inputStream);
        } catch (IOException e) {
            TestLog.log(e);
        } finally {
            // The stream is always closed here, even on success, so callers must not reuse it.
            IoUtils.closeQuietly(inputStream);
        }
        if (!TextUtils.isEmpty(json)) {
            Business business = null;
            try {
                // A malformed document is logged and gives null instead of throwing.
                business = gson.fromJson(json, Business.class);
            } catch (Exception e) {
                TestLog.log("本地配置解析失败");
                TestLog.log(e);
            }
            return business;
        }
        return null;
    }

    /**
     * 追加本地Json
     */
    public static String appendLocalPlatformConfig(Context context, String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        InputStream inputStream = null;
        try {
            // Always starts from the bundled asset, not from a copy written by an earlier append.
            inputStream = IoUtils.openAsset(context.getAssets(),DEFAULT_LOCAL_CONFIG_NAME);
            String json = IoUtils.readString(inputStream);
            StringBuilder builder = new StringBuilder(json);
            // Inserts "," and jsonStr just before the last two characters. For example "{"a":[1]}"
            // with "2" becomes "{"a":[1,2]}". insert changes builder itself, so builder.toString()
            // below returns the merged text.
            if(FileUtils.writeStringToFile(builder.insert(json.length() - 2, "," + jsonStr).toString(), getDefaultLocalConfigFilePath(context))){
                //设置已经修改过本地默认的json
                HWBusinessSPConfig.getInstance().putValue(KEY_HAS_MODIFY_DEFAULT_LOCAL_CONFIG, true);
                TestLog.log("追加本地hw-business-config成功");
                return builder.toString();
            }else{
                TestLog.log("追加本地hw-business-config失败："+jsonStr);
            }
        } catch (IOException e) {
            TestLog.log(e);
        } finally {
            // Closes the asset stream on every path, including a failed write.
            IoUtils.closeQuietly(inputStream);
        }
        return null;
    }

    /**
     * 获取指定名称的Json的数据
     */
    public static String getLocalPlatformConfig(Context context, String jsonName) {
        InputStream inputStream = null;
        String json = null;
        try {
            // Opens any asset by name; if opening or reading fails, the method returns null.
            inputStream = IoUtils.openAsset(context.getAssets(),jsonName);
            json = IoUtils.readString(inputStream);
        } catch (IOException e) {
            TestLog.log(e);
        }
        return json;
    }
}
