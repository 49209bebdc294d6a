/*
 * Keeps a map from original keys to upload beans and, when the Qiniu KeyGenerator asks for a key,
 * returns the prefix joined with that bean's client id, upload key and id. putBean has to run for
 * a key before gen is asked for it, and removeBean drops the entry when it is no longer needed.
 */
package com.renvozo.mtuploader;

import com.renvozo.mtuploader.bean.MtUploadBean;
import com.renvozo.mtuploader.util.UploadLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.qiniu.android.storage.KeyGenerator;

/**
 * 下游上传信息key id填充生成器
 */
public class UploadIdKeyGenerator implements KeyGenerator {
    private static final String TAG = "UploadIdKeyGenerator";
    private String prefix;

    //原始的key作为Bean的id映射
    private Map<String, MtUploadBean> beans = new HashMap<>();

    public UploadIdKeyGenerator(String prefix) {
        this.prefix = prefix;
    }

    //构建当前的uploadId key
    public static String buildKey(String prefix, MtUploadBean bean) {
        return prefix + beanIdentity(bean);
    }

    //返回上传Bean对应的key特征值
    public static String beanIdentity(MtUploadBean bean) {
        // Plain string concatenation, so a null field appears as "null"; for example, client id
        // "c", upload key "k" and id "1" give "ck1".
        return bean.getClientId() + bean.getUploadKey() + bean.getId();
    }

    @Override
    public String gen(String key, File file) {
        // A key that was never put, or was already removed, yields null here, and buildKey then
        // throws a NullPointerException inside beanIdentity.
        MtUploadBean bean = beans.get(key);
        String keyGen = buildKey(prefix, bean);
        UploadLog.debug(TAG, "keyGen :" + keyGen);
        return keyGen;
    }

    public void putBean(String key, MtUploadBean bean) {
        beans.put(key, bean);
    }

    public void removeBean(String key) {
        beans.remove(key);
    }
}
