/*
 * Creates a new GmsManager on every invocation, usable as a plain function.
 */
package com.elrovio.billing.pro

/**
 * 创建manager
 */
internal object InstanceFactory : () -> GmsManager {

    override fun invoke(): GmsManager = GmsManager()
}
