package com.elrovio.util

import app.settings.SubscribeManager
import com.elrovio.studio.function.BaseSubFragment

/** A sub-function whose module every user may apply. */
fun BaseSubFragment.isFreeModule(): Boolean = !subModuleEnum.isVip

/** A subscribers' sub-function the user has not unlocked: not subscribed and no trial of its effect left. */
fun BaseSubFragment.isProModule(): Boolean =
    subModuleEnum.isVip && !SubscribeManager.isSubscribed() && !effectResult.canUse()
