package com.elrovio.util

import com.elrovio.studio.function.BaseSubFragment

/**
 * A studio function (segment, AI enhance, relight, ...) is a pro module: using it asks for a
 * subscription.
 */
fun BaseSubFragment.isProModule(): Boolean = FragmentUtils.isStudioFunctionFragment(this)

/**
 * Neither a pro function nor a special effect with its own paid materials (mosaic, style, makeup,
 * ...): nothing on it needs the pro prompt.
 */
fun BaseSubFragment.isFreeModule(): Boolean =
    !FragmentUtils.isStudioFunctionFragment(this) && !FragmentUtils.isSpecialEffectFragment(this)
