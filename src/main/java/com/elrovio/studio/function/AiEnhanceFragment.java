package com.elrovio.studio.function;

/**
 * The AI enhance function's page, one of the studio functions that render the whole picture
 * ({@code FragmentUtils.isStudioFunctionFragment}). Its sub-module names no page class of its own
 * yet, so this is the type that such a page extends.
 */
public abstract class AiEnhanceFragment extends BaseSubFragment {
}
