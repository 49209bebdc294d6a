package com.renvozo.mtmvcore.backend.android;

public class AndroidApplication {
    private Object context;
    private Object applicationListener;
    private Object windowManager;

    public Object getContext() {
        return context;
    }

    public void log(String text, String text2) {
    }

    public Object getApplicationListener() {
        return applicationListener;
    }

    public Object getWindowManager() {
        return windowManager;
    }
}
