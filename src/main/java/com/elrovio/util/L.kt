package com.elrovio.util

/**
 * Logs this text under the given tag through the app's log switch (LogUtils), as in
 * `"startScroll".L("Fling")`.
 */
fun String.L(tag: String) {
    // Nothing is logged while LogUtils is off; an empty tag falls back to the default tag.
    LogUtils.printLog(this, tag)
}
