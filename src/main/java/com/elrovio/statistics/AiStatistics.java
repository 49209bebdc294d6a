/*
 * Turns face and scene recognition on a bitmap into analytics events and event parameters.
 * reportAgeGenderRace runs face detection on a background task and feeds the first face's age,
 * gender and race into reportAge, reportGender and reportEthnicity. Each of those hands off to a
 * private put method that filters the raw value or maps it to a label before passing it to
 * AnalyticsAgent2. getImageRecognitionParams instead runs the scene recognition module on the
 * calling thread and returns its third-level categories and scores as a map for the caller to
 * attach to its own event.
 */
package com.elrovio.statistics;

import android.graphics.Bitmap;

import com.elrovio.beautyplus.face.EngineFrames;
import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFace;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtlab.MTAiInterface.MTImageRecognitionModule.MTImageRecognition;
import com.renvozo.mtlab.MTAiInterface.MTImageRecognitionModule.MTImageRecognitionOption;
import com.renvozo.mtlab.MTAiInterface.MTImageRecognitionModule.MTImageRecognitionResult;
import com.renvozo.mtlab.MTAiInterface.MeituAiEngine;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import app.core.context.AppContext;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class AiStatistics {

    /**
     * 识别年龄
     */
    static void reportAge(int age) {
        putAge(age);
    }

    /**
     * 识别性别
     */
    static void reportGender(int gender) {
        putGender(gender);
    }

    /**
     * 识别人种
     */
    static void reportEthnicity(int ethnicity) {
        putEthnicity(ethnicity);
    }

    /**
     * 场景识别
     */
    public static Map<String, String> getImageRecognitionParams(Bitmap bitmap) {
        // The map is returned in every case, so callers get an empty map rather than null when the
        // bitmap is missing or invalid, or when nothing is kept.
        Map<String, String> eventMap = new HashMap<>(4);
        if (bitmap == null) {
            return eventMap;
        }
        NativeBitmap nativeBitmap = NativeBitmap.createBitmap(bitmap);
        if (nativeBitmap == null || nativeBitmap.getWidth() <= 0 || nativeBitmap.getHeight() <= 0) {
            return eventMap;
        }

        // 创建engine
        MeituAiEngine engine = new MeituAiEngine(AppContext.getContext(), 0);
        engine.setModelDirectory("MTAiModel");

        // enable ImageRecognition 第三层
        MTImageRecognitionOption option = new MTImageRecognitionOption();
        option.option = 1L;
        engine.registerModule(18, option);
        MTAiEngineEnableOption enableOption = new MTAiEngineEnableOption();
        enableOption.imageRecognitionOption = option;

        MTAiEngineResult result = engine.run(EngineFrames.createFrame(nativeBitmap), enableOption);
        //ImageRecognitionResult 第三层 内容
        if (result != null && result.imageRecognitionResult != null) {

            MTImageRecognition[] thirdLevelRecognitions = result.imageRecognitionResult.thirdLevelRecognitions;
            if (thirdLevelRecognitions != null && thirdLevelRecognitions.length > 0) {
                StringBuilder thirdId = new StringBuilder();
                StringBuilder thirdScore = new StringBuilder();
                DecimalFormat df = new DecimalFormat("0.000");
                // Category 250 is skipped, and ids and scores stay paired by index because both
                // builders are appended in the same branch. For categories 12, 250, 7 with scores
                // 0.91234, 0.5, 0.3 the builders end as "12,7," and "0.912,0.300,".
                for (int i = 0; i < thirdLevelRecognitions.length; i++) {
                    if (thirdLevelRecognitions[i].category != 250) {
                        thirdId.append(thirdLevelRecognitions[i].category).append(",");
                        thirdScore.append(df.format(thirdLevelRecognitions[i].score)).append(",");
                    }
                }
                // The trailing comma is cut off, giving "12,7"; if every entry was skipped the
                // builder is empty and the key is left out of the map.
                if (thirdId.length() > 0) {
                    eventMap.put("image_third_id", thirdId.substring(0, thirdId.length() - 1));
                }
                if (thirdScore.length() > 0) {
                    eventMap.put("image_third_score", thirdScore.substring(0, thirdScore.length() - 1));
                }
            }
        }
        //engine unregister ImageRecognition
        engine.unregisterModule(18);
        nativeBitmap.recycle();
        return eventMap;
    }

    /**
     * 上传年龄
     */
    private static void putAge(int age) {
        // Ages outside 0 to 100 inclusive are dropped without sending any event.
        if (age < 0 || age > 100) {
            return;
        }
        AnalyticsAgent2.logSingleParamEvent("userinform_photoage", "age", String.valueOf(age));
    }

    /**
     * 上传性别
     */
    private static void putGender(int gender) {
        String g;
        // Only 1 maps to the first label; every other value, including negative or unknown ones,
        // is reported as the second label.
        if (gender == 1) {
            g = "男";
        } else {
            g = "女";
        }
        AnalyticsAgent2.logSingleParamEvent("userinform_photogender", "data", g);
    }

    /**
     * 上传人种
     */
    private static void putEthnicity(int ethnicity) {
        Map<String, String> map = new HashMap<>(4);
        // Values 0 through 5 each get their own label and anything else falls back to the last
        // label, so the event always carries a data entry.
        if (ethnicity == 0) {
            map.put("data", "白种人");
        } else if (ethnicity == 1) {
            map.put("data", "黄种人");
        } else if (ethnicity == 2) {
            map.put("data", "黑种人");
        } else if (ethnicity == 3) {
            map.put("data", "印度北部");
        } else if (ethnicity == 4) {
            map.put("data", "印度南部");
        } else if (ethnicity == 5) {
            map.put("data", "东南亚");
        } else {
            map.put("data", "未知");
        }
        AnalyticsAgent2.logEventInternal("userinform_ethnicity", map);
    }

    /**
     * 上传场景
     */
    private static void putScenes(boolean hasPerson, boolean hasCat, boolean hasDog) {
        Map<String, String> map = new HashMap<>(4);
        // With no flag set a single fallback label is sent. Otherwise each set flag adds its label
        // and a comma in parameter order, and the final comma is removed, so hasPerson with hasDog
        // gives two labels joined by one comma.
        if (!hasPerson && !hasCat && !hasDog) {
            map.put("scenes", "其他");
        } else {
            StringBuilder builder = new StringBuilder();
            if (hasPerson) {
                builder.append("人,");
            }
            if (hasCat) {
                builder.append("猫,");
            }
            if (hasDog) {
                builder.append("狗,");
            }
            String result = builder.toString();
            map.put("scenes", result.substring(0, result.length() - 1));
        }
        AnalyticsAgent2.logEventInternal("userinform_photoscenes", map);
    }

    public static void reportAgeGenderRace(final Bitmap source) {
        // Detection runs inside a named task submitted to TaskExecutor, so this method returns at
        // once and the events are sent later from that task.
        TaskExecutor.execute(new NamedTask("statisticAgeGenderRace") {
            @Override
            public void execute() {
                if (!BitmapUtil.isValid(source)) {
                    return;
                }
                NativeBitmap nativeBitmap = NativeBitmap.createBitmap(source);
                if (nativeBitmap != null && !nativeBitmap.isRecycled() && nativeBitmap.getWidth() != 0 && nativeBitmap.getHeight() != 0) {
                    MTFaceResult faceResult = FaceDetector.getInstance().detectFaceNative(nativeBitmap);
                    if (faceResult != null && faceResult.faces != null && faceResult.faces.length > 0) {
                        // Only the first face is reported even when several are found; age uses
                        // its value field while gender and race use their top field.
                        MTFace mtFace = faceResult.faces[0];
                        AiStatistics.reportAge(mtFace.age.value);

                        AiStatistics.reportGender(mtFace.gender.top);
                        AiStatistics.reportEthnicity(mtFace.race.top);
                    }
                    nativeBitmap.recycle();
                }
            }
        });
    }

}
