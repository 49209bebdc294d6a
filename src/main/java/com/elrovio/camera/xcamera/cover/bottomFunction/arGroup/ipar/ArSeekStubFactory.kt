/*
 * Supplies a new ViewStub for the AR seek layout each time it is invoked, so callers can use it as
 * a plain function.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar

import android.content.Context
import android.view.ViewStub
import com.res.provider.ResLAYOUT

internal class ArSeekStubFactory(private val context: Context) : () -> ViewStub {
    override fun invoke(): ViewStub {
        return createStub()
    }

    private fun createStub(): ViewStub {
        return ViewStub(context, ResLAYOUT.layout_ar_seek_new)
    }
}
