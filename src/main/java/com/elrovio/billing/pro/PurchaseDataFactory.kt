/*
 * Supplies a new, empty MutableLiveData of purchase lists each time it is invoked.
 */
package com.elrovio.billing.pro

import androidx.lifecycle.MutableLiveData
import com.renvozo.global.billing.purchase.data.MTGPurchase

internal object PurchaseDataFactory : () -> MutableLiveData<List<MTGPurchase>> {

    override fun invoke(): MutableLiveData<List<MTGPurchase>> = MutableLiveData()
}
