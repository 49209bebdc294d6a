/*
 * Single-flag picture record that @Keep shields from shrinking and renaming.
 */
package com.elrovio.studio.formula.convert

import androidx.annotation.Keep

@Keep
data class FormulaPicture(val isMain: Boolean)
