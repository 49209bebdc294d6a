/*
 * Builds file-system paths inside an AR material suit and reads two JSON files from it. Every path
 * starts from getMaterialDir, which is the suit root from MontageConfigManager plus the material
 * number, and then appends an ar/res subpath. The per-feature getters also add styleone and a
 * folder name. getPartPath and getAccessoryPath map integer ids onto those getters.
 * loadPersonalData parses PersonalInfo.json into a bean, and loadArVersion stores the version from
 * version.json in MontageConfigManager under the material id.
 */
package com.elrovio.camera.montage;

import android.text.TextUtils;

import com.elrovio.camera.montage.bean.MontagePersonalDataBean;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.library.storage.IoUtils;
import com.renvozo.webview.utils.GsonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 素材路径相关类
 */

public class MontageArPaths {
    /**
     * The value starts and ends with a separator so it can sit between the material directory and
     * a bare folder name; for material number 1001 on Android, getBodyPath yields suitDir +
     * "1001/ar/res/styleone/body".
     */
    private static final String STYLE_DIR = File.separator + "ar" + File.separator + "res" + File.separator + "styleone" + File.separator;

    //获取某个套装文件夹路径
    public static String getMaterialDir(ArMaterial material){
        // A null material gives null here rather than throwing.
        if(material == null) return null;
        // No separator is added between the suit root and the number, so the result is a child
        // folder only if getSuitDir already ends in one.
        return MontageConfigManager.getSuitDir()+material.getNumber();
    }
    //获取各功能文件夹路径
    public static String getBodyPath(ArMaterial material) {
        return getMaterialDir(material)+ STYLE_DIR +"body";
    }

    public static String getFacePath(ArMaterial material) {
        return getMaterialDir(material)+ STYLE_DIR + "face";
    }

    public static String getHairPath(ArMaterial material) {
        return getMaterialDir(material)+ STYLE_DIR +"hair";
    }

    public static String getEyePath(ArMaterial material) {
        return getMaterialDir(material)+ STYLE_DIR +"eye";
    }

    public static String getEyebrowPath(ArMaterial material) {
        return getMaterialDir(material)+ STYLE_DIR +"eyebrow";
    }

    public static String getMouthPath(ArMaterial material) {
        return getMaterialDir(material)+ STYLE_DIR +"mouth";
    }


    public static String getBlushPath(ArMaterial material) {
        return getMaterialDir(material)+ STYLE_DIR +"blush";
    }

    public static String getGlassesPath(ArMaterial material) {
        return getMaterialDir(material)+ STYLE_DIR +"glasses";
    }

    public static String getHatPath(ArMaterial material) {
        return getMaterialDir(material)+ STYLE_DIR +"hat";
    }

    public static String getEarringPath(ArMaterial material) {
        return getMaterialDir(material)+ STYLE_DIR +"earring";
    }

    public static String getNecklacePath(ArMaterial material) {
        return getMaterialDir(material)+ STYLE_DIR +"necklace";
    }

    public static String getSkinColorPath(ArMaterial material) {
        return getMaterialDir(material)+ STYLE_DIR +"skincolor";
    }

    public static String getBackgroundPath(ArMaterial material) {
        return getMaterialDir(material)+ STYLE_DIR +"bg";
    }

    public static String getForegroundPath(ArMaterial material) {
        return getMaterialDir(material)+ STYLE_DIR + "fg";
    }

    public static String getMolePath(ArMaterial material){
        return getMaterialDir(material) + STYLE_DIR +"mole";
    }

    public static String getMustachePath(ArMaterial material){
        return getMaterialDir(material) + STYLE_DIR +"mustache";
    }

    public static String getFrecklePath(ArMaterial material){
        return getMaterialDir(material) + STYLE_DIR +"freckle";
    }

    public static String getPersonalInfoPath(ArMaterial material){
        // PersonalInfo.json and version.json sit directly in ar/res, one level above the styleone
        // feature folders.
        return getMaterialDir(material) + File.separator + "ar" + File.separator + "res" + File.separator + "PersonalInfo.json";
    }

    public static String getVersionFilePath(ArMaterial material){
        return getMaterialDir(material) + File.separator + "ar" + File.separator + "res" + File.separator + "version.json";
    }

    public static String getScreenshotPath(ArMaterial material){
        // The file name comes from the current time in milliseconds, so each call gives a new name
        // unless two calls fall in the same millisecond.
        return getMaterialDir(material) + File.separator + "ar" + File.separator + "res" + File.separator +System.currentTimeMillis() + ".png";
    }

    public static MontagePersonalDataBean loadPersonalData(ArMaterial material)  {
        FileInputStream inputS = null;
        InputStreamReader in = null;
        BufferedReader read = null;
        // Lines are appended without their terminators, so the collected text is the whole file
        // joined onto one line; JSON still parses as long as no string value spans a line break.
        StringBuilder builder = new StringBuilder();
        try {
            // Read failures, including a missing file, are only printed; the parse below still
            // runs on whatever was collected, which may be empty or partial.
            inputS = new FileInputStream(getPersonalInfoPath(material));
            in = new InputStreamReader(inputS);
            read = new BufferedReader(in);
            String line=null;
            while ((line = read.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // The readers are closed in finally, so the stream is released after both success and
            // failure.
            IoUtils.closeQuietly(read);
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(inputS);
        }
        String jsonStr = builder.toString();
        MontagePersonalDataBean data = GsonUtils.getGson().fromJson(jsonStr, MontagePersonalDataBean.class);
        return data;
    }

    public static void loadArVersion(ArMaterial material)  {
        FileInputStream inputS = null;
        InputStreamReader in = null;
        BufferedReader read = null;
        StringBuilder builder = new StringBuilder();
        try {
            inputS = new FileInputStream(getVersionFilePath(material));
            in = new InputStreamReader(inputS);
            read = new BufferedReader(in);
            String line=null;
            while ((line = read.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            // 读取失败时版本记为0
            MontageConfigManager.setArVersion(material.getId(),0);
        }finally {
            IoUtils.closeQuietly(read);
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(inputS);
        }
        String jsonStr = builder.toString();
        // This substring check guards the parse: a file that lacks ar_version leaves the stored
        // version untouched, and so does an empty builder after a failed read, which keeps the 0
        // set in the catch.
        if(!TextUtils.isEmpty(jsonStr) && jsonStr.contains("ar_version")) {
            try {
                JSONObject obj = new JSONObject(jsonStr);
                // getInt throws JSONException when the value cannot be read as a number, and that
                // also leaves the stored version unchanged; for example, {"ar_version":"abc"} sets
                // nothing.
                int version = obj.getInt("ar_version");
                MontageConfigManager.setArVersion(material.getId(),version);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Part ids map to folders as 1 body, 2 face, 3 hair, 4 eye, 5 eyebrow, 6 mouth, 7 blush, 9
     * mustache, 10 background, 11 mole, 12 freckle and 13 foreground. Any other id, such as 8,
     * falls through and returns the empty string.
     */
    public static String getPartPath(@MontageConfigManager.MontagePartId int partId, ArMaterial material) {
        String path = "";
        switch (partId) {
            case 1:
                path = MontageArPaths.getBodyPath(material);
                break;
            case 2:
                path = MontageArPaths.getFacePath(material);
                break;
            case 3:
                path = MontageArPaths.getHairPath(material);
                break;
            case 4:
                path = MontageArPaths.getEyePath(material);
                break;
            case 5:
                path = MontageArPaths.getEyebrowPath(material);
                break;
            case 6:
                path = MontageArPaths.getMouthPath(material);
                break;
            case 7:
                path = MontageArPaths.getBlushPath(material);
                break;
            case 10:
                path = MontageArPaths.getBackgroundPath(material);
                break;
            case 13:
                path = MontageArPaths.getForegroundPath(material);
                break;
            case 9:
                path = MontageArPaths.getMustachePath(material);
                break;
            case 12:
                path = MontageArPaths.getFrecklePath(material);
                break;
            case 11:
                path = MontageArPaths.getMolePath(material);
                break;
        }
        return path;
    }

    /**
     * Accessory ids have their own numbering: 2 earring, 3 glasses, 4 hat, 5 necklace and 99 skin
     * color. Here 5 means necklace, while part id 5 means eyebrow, and unlisted ids return the
     * empty string.
     */
    public static String getAccessoryPath(@MontageConfigManager.MontageAccessoryId int accessoryId, ArMaterial material) {
        String path = "";
        switch (accessoryId) {
            case 5:
                path = MontageArPaths.getNecklacePath(material);
                break;
            case 4:
                path = MontageArPaths.getHatPath(material);
                break;
            case 3:
                path = MontageArPaths.getGlassesPath(material);
                break;
            case 2:
                path = MontageArPaths.getEarringPath(material);
                break;
            case 99:
                path = MontageArPaths.getSkinColorPath(material);
                break;
        }
        return path;
    }
}
