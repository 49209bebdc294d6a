package com.renvozo.mtmvcore.backend.android;

import java.lang.reflect.Method;
import org.aspectj.lang.JoinPoint;

public class OnlineMaterial {
    public static int ANRTrace;
    public static Object super;

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdDisplayed() {
    }

    public void onAdLoadFailed(int errorCode) {
    }

    public void onAdDismissed() {
    }

    public static class MakeupMaterial {
    }

    public static class Filter {
    }

    public static class DefaultConstructorMarker {
    }

    public static Object invokeAroundBody1(OnlineMaterial onlineMaterial, Method method, Object value, Object[] objects, JoinPoint joinPoint) {
        return null;
    }

    public static Object invokeAroundBody0(OnlineMaterial onlineMaterial, Method method, Object value, Object[] objects, JoinPoint joinPoint) {
        return null;
    }

    public static Object invokeAroundBody3(OnlineMaterial onlineMaterial, Method method, Object value, Object[] objects, JoinPoint joinPoint) {
        return null;
    }

    public static Object invokeAroundBody2(OnlineMaterial onlineMaterial, Method method, Object value, Object[] objects, JoinPoint joinPoint) {
        return null;
    }
}
