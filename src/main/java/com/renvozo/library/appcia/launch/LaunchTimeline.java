/*
 * Declares the launch callbacks for scenes, splash, app init, ad load and show, main page init,
 * data load and display, which LaunchRecord implements by stamping timestamps. It also exposes
 * stage values 0 to 5 both as interface fields and through the nested Stage class.
 */
package com.renvozo.library.appcia.launch;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.annotation.AnnotationRetention;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface LaunchTimeline {

    /**
     * Gives access to the single Stage instance created in its static block.
     */
    Stage STAGE = Stage.INSTANCE;
    int STAGE_0 = 0;
    int STAGE_1 = 1;
    int STAGE_2 = 2;
    int STAGE_3 = 3;
    int STAGE_4 = 4;
    int STAGE_5 = 5;

    /**
     * 添加场景
     * @param scene 具体场景内容
     */
    void startScene(@NonNull String scene);

    /**
     * 结束场景
     * @param s 具体场景内容
     */
    void endScene(@NonNull String s);

    /**
     * 上报闪屏广告是否获取显示
     * @param ready  显示-true ,没有显示 -false
     */
    void markSplashShown(boolean ready);

    /**
     * 标记当前时间为应用初始化完成时间
     */
    void markAppInit();

    /**
     * 主页面数据加载开始
     */
    void markMainDataLoadStart();

    /**
     * 主页面数据加载完毕时间
     */
    void markMainDataLoaded();

    /**
     * 主页面显示
     */
    void markMainShown(boolean ready);

    /**
     * 主页面初始化完成时间
     */
    void markMainInit();

    /**
     * 上报广告
     * @param type 广告类型
     */
    void setAdType(int type);

    /**
     * 是否接入完成
     */
    void setReady(boolean ready);

    /**
     * 广告真正请求时间
     */
    void markAdLoadStart();

    /**
     * 广告加载完毕时间
     */
    void markAdReady();

    /**
     * 广告显示
     */
    void markAdShowStart();

    /**
     * 广告显示完毕
     */
    void markAdShowEnd();

    /**
     * 主页面默认显示
     * @param index 默认显示的位置
     */
    void setDefaultPage(int index);

    /**
     * Holds the same six stage values as the interface fields; the private constructor leaves
     * INSTANCE as the only instance.
     */
    final class Stage {
        public static final int STAGE_0 = 0;
        public static final int STAGE_1 = 1;
        public static final int STAGE_2 = 2;
        public static final int STAGE_3 = 3;
        public static final int STAGE_4 = 4;
        public static final int STAGE_5 = 5;

        static final Stage INSTANCE;

        static {
            ANRTrace.begin(52612);
            INSTANCE = new Stage();
            ANRTrace.end(52612);
        }

        private Stage() {
        }

        /**
         * Kept only in source under both Java and Kotlin retention, so it has no effect at
         * runtime.
         */
        @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
        @Retention(RetentionPolicy.SOURCE)
        public @interface StageSource {

        }
    }

}
