/*
 * Installs success and failure callbacks on a dialog list request handler; success caches or
 * clears the data by update key, then stores that key.
 */
package com.elrovio.home

import com.elrovio.home.entity.DialogDataEntity
import app.net.ApiResponse
import app.network.callback.ResponseHandler
import app.settings.AppSettings

internal class DialogDataRequestHandler(private val cacheUpdate: String) : (ResponseHandler<ApiResponse<List<DialogDataEntity>>>) -> Unit {

    override fun invoke(handler: ResponseHandler<ApiResponse<List<DialogDataEntity>>>) {
        // 对接口请求结果进行处理
        handler.onSuccess = {
            if (it.update == cacheUpdate) {
                // An update key equal to the one passed in clears the cache instead of refilling
                // it.
                OnlineDialogRepo.setCache(OnlineDialogRepo.cacheKey, null)
            } else {
                OnlineDialogRepo.setCache(OnlineDialogRepo.cacheKey, it.data)
            }

            // 暂存 update key值
            AppSettings.setOnlineDialogUpdate(it.update)
        }

        handler.onFailure = DialogDataErrorHandler
    }
}
