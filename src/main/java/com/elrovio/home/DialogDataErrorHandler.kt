/*
 * Clears the cached online dialog list whenever its request fails, whatever the error.
 */
package com.elrovio.home

/**
 * description: 对用于数据请求失败的状态进行处理
 */
internal object DialogDataErrorHandler : (Throwable) -> Unit {

    override fun invoke(data: Throwable) {
        // 如果因发生任何错误, 则对已缓存数据进行清空
        OnlineDialogRepo.setCache(OnlineDialogRepo.cacheKey, null)
    }
}
