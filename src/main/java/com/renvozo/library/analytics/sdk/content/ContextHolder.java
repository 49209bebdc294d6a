package com.renvozo.library.analytics.sdk.content;

/**
 * Holds the current TeemoContext, shared between the SDK and its content provider.
 */
public interface ContextHolder {
    TeemoContext getContext();

    void setContext(TeemoContext context);
}
