package com.renvozo.library.renderkit.engine.listener;

public class ExceptionCallback {
}
