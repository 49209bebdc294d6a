package com.elrovio.billing.pro

import com.elrovio.beautyfilter.NoStickLiveData

/**
 * 订阅购买结果事件
 */
internal object SubscribeResultEventFactory : () -> NoStickLiveData<Boolean> {

    /**
     * Each call returns a new NoStickLiveData for purchase results.
     */
    override fun invoke(): NoStickLiveData<Boolean> = NoStickLiveData()
}
