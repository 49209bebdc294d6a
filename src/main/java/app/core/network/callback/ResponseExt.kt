@file:JvmName("ResponseExt")

package app.core.network.callback

import app.net.ApiResponse
import app.network.callback.RequestWrapper
import app.network.callback.ResponseHandler
import com.google.gson.reflect.TypeToken

/**
 * Sends the request; the data of a successful response goes to onData (a failed request calls
 * nothing).
 */
inline fun <reified T> RequestWrapper<ApiResponse<T>>.response(crossinline onData: (T?) -> Unit) {
    // The anonymous TypeToken subclass records ApiResponse<T> with the reified T, the type the
    // handler parses.
    val handler = ResponseHandler<ApiResponse<T>>(object : TypeToken<ApiResponse<T>>() {}.type)
    handler.setOnSuccess { onData(it?.data) }
    request.enqueue(handler)
}
