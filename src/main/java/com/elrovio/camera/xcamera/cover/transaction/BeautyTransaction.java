/*
 * Reacts to a router entity whose type is "facial" by switching the camera's bottom panel to the
 * effect function and its effect tab to beauty. The two view models it drives are fetched through
 * getViewModel only on first use, via Kotlin lazies. Both getters return those cached instances.
 * Cover setup and entering do nothing here.
 */
package com.elrovio.camera.xcamera.cover.transaction;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.router.RouterEntityKt;
import com.elrovio.camera.xcamera.cover.AbsTransaction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BeautyTransaction extends AbsTransaction {
    /**
     * LazyKt.lazy defaults to synchronized initialization, so getViewModel runs at most once per
     * transaction instance, even when the first access comes from two threads at once.
     */
    @NonNull
    private final Lazy<BottomFunctionViewModel> bottomFunctionModel = LazyKt.lazy(new kotlin.jvm.functions.Function0<BottomFunctionViewModel>() {
        @NonNull
        @Override
        public BottomFunctionViewModel invoke() {
            BottomFunctionViewModel bottomFunctionModel = getViewModel(BottomFunctionViewModel.class);
            return bottomFunctionModel;
        }
    });
    @NonNull
    private final Lazy<EffectFunctionViewModel> effectFunctionModel = LazyKt.lazy(new kotlin.jvm.functions.Function0<EffectFunctionViewModel>() {
        @NonNull
        @Override
        public EffectFunctionViewModel invoke() {
            EffectFunctionViewModel functionModel = getViewModel(EffectFunctionViewModel.class);
            return functionModel;
        }
    });

    @Override
    public void initCover() {
    }

    @Override
    public void handleRouterEntity(@NonNull RouterEntity routerEntity) {
        String type = RouterEntityKt.getType(routerEntity);
        // A null type, or any value other than "facial", leaves both view models unchanged; the
        // bottom function is set to EFFECT before the effect tab is chosen.
        if (type != null && type.equals("facial")) {
            getBottomFunctionModel().setFunction(BottomFunction.EFFECT);
            getEffectFunctionModel().setEffectFunction(EffectFunction.Beauty);
        }
    }

    @Override
    public void onEnter() {
    }

    @NonNull
    public final BottomFunctionViewModel getBottomFunctionModel() {
        return bottomFunctionModel.getValue();
    }

    @NonNull
    public final EffectFunctionViewModel getEffectFunctionModel() {
        return effectFunctionModel.getValue();
    }
}
