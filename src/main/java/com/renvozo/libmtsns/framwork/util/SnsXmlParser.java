/*
 * Builds PlatformConfig objects from an XML file. The file comes from the app assets, or from the
 * filesystem when configPath has a file: URI. Each non-root element with more than one attribute
 * names a class as basePackage.tagName.NameAttribute. That class is instantiated by reflection,
 * and every attribute is passed to the matching set<attribute> method, with values for primitive
 * fields converted by parseValue. configPath is static state shared by all callers and must be set
 * before readPlatformConfigs to take effect. Missing classes, fields or setters raise the
 * unchecked ParseXmlException.
 */
package com.renvozo.libmtsns.framwork.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.renvozo.libmtsns.framwork.activity.PlatformConfig;
import com.res.ANRTrace;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SnsXmlParser {

    private static final String TAG                = "SnsXmlParser";
    /**
     * ROOT_TAG elements are skipped. ATTR_NAME supplies the class's last segment. An element needs
     * more attributes than MIN_ATTRIBUTE_COUNT to be parsed.
     */
    private static final String ROOT_TAG           = "ShareInfo";
    private static final String ATTR_NAME          = "Name";
    private static final int    MIN_ATTRIBUTE_COUNT  = 1;
    private static final String DEFAULT_CONFIG_FILE = "ShareSDK.xml";// 默认的配置文件

    /**
     * When null or empty, readPlatformConfigs reads DEFAULT_CONFIG_FILE from assets.
     */
    private static String configPath;

    /**
     * Returns a boxed value for the six numeric primitives. Other types, such as boolean or char,
     * and unparsable text give null. Example: "15" with short.class gives Short 15, while "abc"
     * with int.class prints a stack trace and gives null.
     */
    public static Object parseValue(String value, Class<?> type) {
        ANRTrace.begin(53978);
        SNSLog.debug("value:" + value + " type:" + type.getSimpleName());
        try {
            if (type.equals(int.class)) {
                return Integer.valueOf(value).intValue();
            } else if (type.equals(float.class)) {
                return Float.valueOf(value).floatValue();
            } else if (type.equals(long.class)) {
                return Long.valueOf(value).longValue();
            } else if (type.equals(double.class)) {
                return Double.valueOf(value).doubleValue();
            } else if (type.equals(byte.class)) {
                return Byte.valueOf(value).byteValue();
            } else if (type.equals(short.class)) {
                return Short.valueOf(value).shortValue();
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        } finally {
            ANRTrace.end(53978);
        }

        return null;
    }

    public static PlatformConfig parsePlatformConfig(String lPackageName, XmlPullParser xmlParser) {
        ANRTrace.begin(53977);
        String xmlTag = xmlParser.getName();
        SNSLog.debug("START_TAG name:" + xmlTag);
        // 跳过根节点
        if (xmlTag.equals(ROOT_TAG)) {
            ANRTrace.end(53977);
            return null;
        }
        int attributeCount = xmlParser.getAttributeCount();
        // Elements with 0 or 1 attributes are skipped, so Name alone is not enough.
        if (MIN_ATTRIBUTE_COUNT >= attributeCount) {
            ANRTrace.end(53977);
            return null;
        }
        String platformName = xmlParser.getAttributeValue(null, ATTR_NAME);
        StringBuilder classPathBuiler = new StringBuilder();
        // Example: base package "com.x", element Platform, Name="Demo" gives class
        // "com.x.Platform.Demo".
        classPathBuiler.append(lPackageName).append(".").append(xmlTag).append(".").append(platformName);
        String classPath = classPathBuiler.toString();
        SNSLog.debug("classPath:" + classPath);
        PlatformConfig config = null;
        try {
            Class<?> configClass = Class.forName(classPath);
            try {
                config = (PlatformConfig) configClass.newInstance();
                // Every attribute, Name included, maps to "set" plus the attribute name verbatim.
                // So Name calls setName and appId calls setappId, and the setter's spelling must
                // match the attribute exactly.
                for (int attributeIndex = 0; attributeIndex < attributeCount; attributeIndex++) {
                    Object attibuteValue = xmlParser.getAttributeValue(attributeIndex);
                    String attributeName = xmlParser.getAttributeName(attributeIndex);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("set").append(attributeName);
                    String methodName = stringBuilder.toString();
                    Field field = ReflectionUtils.findField(config, attributeName);
                    if (null == field) {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append("The class:").append(classPath).append(" has not exist the field-->").append(attributeName);
                        throw new ParseXmlException(stringBuilder.toString());
                    }
                    Class<?> typeClass = field.getType();
                    // Primitive fields get a value converted by parseValue, which may be null if
                    // conversion fails. Other field types receive the raw attribute string.
                    if (typeClass.isPrimitive()) {
                        attibuteValue = parseValue((String) attibuteValue, typeClass);
                    }
                    Object method = ReflectionUtils.invokeMethod(config, methodName, new Class<?>[]{typeClass}, new Object[]{attibuteValue});
                    // A result judged null by ReflectionUtils is treated as a missing setter.
                    if (ReflectionUtils.isNullValue(method)) {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append("The class:").append(classPath).append(" has not exist the method-->").append(methodName);
                        throw new ParseXmlException(stringBuilder.toString());
                    }
                }

            } catch (InstantiationException e) {
                config = null;
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            } catch (IllegalAccessException e) {
                config = null;
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            }
        } catch (ClassNotFoundException classNotFoundException) {
            classNotFoundException.printStackTrace();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(classNotFoundException.getMessage()).append(" class not found");
            throw new ParseXmlException(stringBuilder.toString());
        } finally {
            ANRTrace.end(53977);
        }

        return config;
    }

    public static List<PlatformConfig> readPlatformConfigs(Context context) {
        ANRTrace.begin(53976);
        List<PlatformConfig> results = new ArrayList<PlatformConfig>();
        // A null context yields an empty list rather than an exception.
        if (null == context) {
            ANRTrace.end(53976);
            return results;
        }
        // Prefix for every config class name; if it is empty, the method throws at its end.
        String lPackName = ShareLibraryUtil.getBasePackageName();
        if (!TextUtils.isEmpty(lPackName)) {
            SNSLog.debug("lPackName:" + lPackName);
            XmlPullParserFactory factory;
            try {
                factory = XmlPullParserFactory.newInstance();
                XmlPullParser xmlParser = factory.newPullParser();
                try {
                    InputStream is;
                    if (TextUtils.isEmpty(configPath)) {
                        is = context.getAssets().open(DEFAULT_CONFIG_FILE);
                    } else {
                        if (configPath.startsWith("file:")) {
                            is = new FileInputStream(Uri.parse(configPath).getPath());
                        } else {
                            is = context.getAssets().open(configPath);
                        }
                    }
                    xmlParser.setInput(is, "UTF-8");
                    int eventType = xmlParser.getEventType();

                    // Each START_TAG is handed to parsePlatformConfig while the parser is still
                    // positioned on it, so attributes are read from that element.
                    while (XmlPullParser.END_DOCUMENT != eventType) {
                        SNSLog.debug("eventType:" + eventType);
                        switch (eventType) {
                        case XmlPullParser.START_TAG:
                            PlatformConfig config = parsePlatformConfig(lPackName, xmlParser);
                            if (null != config) {
                                results.add(config);
                            }
                        default:
                            break;
                        }

                        // Advances to the next event; END_DOCUMENT ends the loop.
                        eventType = xmlParser.next();

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } finally {
                ANRTrace.end(53976);
            }

            return results;
        }
        ANRTrace.end(53976);
        throw new ParseXmlException("The Package Path is not set valid should xxx.xx.framework.i");
    }

    public static void setConfigPath(String configPath){
        ANRTrace.begin(53979);
        // Only later calls to readPlatformConfigs see the change; null or empty restores the
        // default asset.
        SnsXmlParser.configPath = configPath;
        ANRTrace.end(53979);
    }

    /**
     * Unchecked, so reflection and configuration errors propagate through readPlatformConfigs
     * without throws declarations.
     */
    public static class ParseXmlException extends RuntimeException {

        private static final long serialVersionUID = -7325572783098897364L;

        public ParseXmlException(String detailMessage) {
            super(detailMessage);
        }

        public ParseXmlException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        public ParseXmlException(Throwable throwable) {
            super(throwable);
        }

    }

}
