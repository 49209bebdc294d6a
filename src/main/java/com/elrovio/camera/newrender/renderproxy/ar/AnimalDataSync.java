/*
 * Passes per-frame animal detection results from the AnimalInfo component to the AR kernel.
 * requestData turns the AnimalInfo component on or off according to the kernel's needs. When the
 * component exists and rendering is ready, updateNativeData runs syncAnimalData. That method
 * copies each animal's ID, label, score, rectangle and landmarks into a new
 * ARKernelAnimalInterfaceJNI. It can divide the coordinates by the person and face counts first.
 * It also builds an animal-type code for the camera helper, then hands the filled object to the
 * kernel.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import com.elrovio.camera.data.AnimalInfo;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelAnimalInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.renvozo.mtobjdetect.MTAnimalData;
import com.res.ANRTrace;

import java.util.Map;

/**
 * 动物检测数据同步
 *
 */

public class AnimalDataSync extends RenderProxyBase{

    private final static int ANIMAL_COUNT_KEY = 0;
    private final static int ANIMAL_LABEL_KEY = 1;
    private final static int ANIMAL_RECT_KEY = 2;
    private final static int ANIMAL_SCORE_KEY = 3;

    private void syncAnimalData(AnimalInfo animalInfo) {
        ANRTrace.e(41844);
        MTAnimalData animalData = animalInfo.getAnimalData();

        // A new interface object is built on every sync, so nothing set for an earlier frame is
        // present in what the kernel receives now.
        ARKernelAnimalInterfaceJNI arKernelAnimalInterfaceJNI = new ARKernelAnimalInterfaceJNI();
        int count = animalData.getAnimalCount();

        // The count is set before any per-index setter. When the count is zero the loop is
        // skipped, animal stays 0, and the kernel still gets an object reporting zero animals.
        arKernelAnimalInterfaceJNI.setAnimalCount(count);
        // 记录检测到的动物种类：1、2 各对应一种，3 表示两种都有
        int animal = 0;
        for (int i = 0; i < count; i++) {
            arKernelAnimalInterfaceJNI.setAnimalID(i, animalData.getAnimalFaceId(i));
            int label = animalData.getAnimalLabel(i);
            // Label 2 adds type 1 and label 1 adds type 2, so the codes are swapped relative to
            // the labels. For labels 2 then 1, animal goes 0 → 1 → 3. For labels 1 then 1, it goes
            // 0 → 2 → 2.
            if (label == 2) {
                arKernelAnimalInterfaceJNI.setAnimalLabel(i, 2);
                if (animal == 2 || animal == 3) {
                    animal = 3;
                } else {
                    animal = 1;
                }
            } else if (label == 1) {
                arKernelAnimalInterfaceJNI.setAnimalLabel(i, 1);
                if (animal == 1 || animal == 3) {
                    animal = 3;
                } else {
                    animal = 2;
                }
            } else {
                // Any label other than 1 or 2 is sent as 0 and leaves the animal-type code
                // unchanged.
                arKernelAnimalInterfaceJNI.setAnimalLabel(i, 0);
            }
            arKernelAnimalInterfaceJNI.setScore(i, animalData.getScore(i));

            // The rectangle arrives as two corners. For example, corners (10,20) and (110,70) are
            // sent as origin (10,20) with width 100 and height 50, after any scaling below.
            float[] animalRect = animalData.getAnimalRects(i);
            int personCount = animalInfo.getPersonCount();
            int faceCount = animalInfo.getFaceCount();
            // Scaling happens only under the AR config with both counts positive, which rules out
            // dividing by zero. X values are divided by personCount and y values by faceCount. For
            // example, x=360 with personCount 720 becomes 0.5. Otherwise the raw values are passed
            // on.
            if (getRenderProxy() != null && getRenderProxy().useArConfig && personCount > 0 && faceCount > 0) {
                animalRect[0] = animalRect[0] / personCount;
                animalRect[1] = animalRect[1] / faceCount;
                animalRect[2] = animalRect[2] / personCount;
                animalRect[3] = animalRect[3] / faceCount;
            }

            //算法返回的矩形为左上角和右下角，AR需要左上角和矩形形式，所以需要转一下
            arKernelAnimalInterfaceJNI.setAnimalRect(i, animalRect[0], animalRect[1], animalRect[2] - animalRect[0], animalRect[3] - animalRect[1]);
            float[] animalPoints = animalData.getAnimalLandmarks(i);
            // Landmarks are read as interleaved x,y pairs and scaled under the same rule as the
            // rectangle. A null landmark array skips scaling and is passed on as is.
            if (getRenderProxy() != null && getRenderProxy().useArConfig && animalPoints != null && personCount > 0 && faceCount > 0) {
                for (int index = 0; index < animalPoints.length; index += 2) {
                    animalPoints[index] = animalPoints[index] / personCount;
                    animalPoints[index + 1] = animalPoints[index + 1] / faceCount;
                }
            }
            arKernelAnimalInterfaceJNI.setLandmark2D(i, animalPoints);
        }

        // The camera helper gets the combined type once, after every animal has been seen, not per
        // animal.
        if (getRenderProxy().getCameraHelper() != null) {
            getRenderProxy().getCameraHelper().setAnimalType(animal);
        }

        if (getRenderProxy().getKernel() != null) {
            getRenderProxy().getKernel().setNativeData(arKernelAnimalInterfaceJNI);
        }
        ANRTrace.a(41844);
    }

    /**
     * 向ARKernel同步动物数据
     */
    @Override
    public void updateNativeData(int nflip, int triggerType, boolean needSkip) {
        ANRTrace.e(41843);
        // Syncing is skipped on a frame when the AnimalInfo component is missing or rendering
        // isn't ready yet.
        AnimalInfo animalInfo = getRenderProxy().getComponent(AnimalInfo.class);
        if (animalInfo != null && getRenderProxy().isRenderReady()) {
            syncAnimalData(animalInfo);
        }
        ANRTrace.a(41843);
    }

    /**
     * 获取渲染需要的数据
     */
    @Override
    public void requestData(Map<Integer, ARKernelPlistDataInterfaceJNI> partPlistsMap, ARKernelRenderProxy.MakeupApplyRequest request) {
        ANRTrace.e(41842);
        // The AnimalInfo component is enabled exactly when the kernel reports that it needs data
        // type 5, and disabled otherwise.
        boolean enable = getRenderProxy().getKernel().needDataRequireType(5);
        getRenderProxy().setComponentEnabled(enable, AnimalInfo.class);
        ANRTrace.a(41842);
    }
}
