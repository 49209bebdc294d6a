/*
 * Adapts a ResponseCallback<Any> to receive OpenLabApi.LabResponse, passing only the
 * media_info_list on success and forwarding failures.
 */
package com.renvozo.http.api

import com.elrovio.camera.animation.ListUtils
import com.res.ANRTrace
import app.net.ResponseCallback

class LabResponseCallback internal constructor(private val callback: ResponseCallback<Any>) : ResponseCallback<OpenLabApi.LabResponse> {

    override fun onSuccess(result: OpenLabApi.LabResponse?) {
        ANRTrace.e(18699)
        handleResponse(result)
        ANRTrace.a(18699)
    }

    override fun onFailure(e: Throwable?) {
        ANRTrace.e(18700)
        super.onFailure(e)
        callback.onFailure(e)
        ANRTrace.a(18700)
    }

    /**
     * 处理 response.
     */
    fun handleResponse(result: OpenLabApi.LabResponse?) {
        ANRTrace.e(18698)
        // A null result, or a list that ListUtils.isEmpty reports as empty, becomes onFailure with
        // an IllegalStateException, so the wrapped callback is not handed an empty list.
        result
            ?.takeIf { !ListUtils.isEmpty(result.media_info_list) }
            ?.let { callback.onSuccess(it.media_info_list) }
            ?: callback.onFailure(IllegalStateException("empty media info list"))
        ANRTrace.a(18698)
    }
}
