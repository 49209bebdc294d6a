/*
 * Function object that builds a fresh CategorySyncer on every invocation.
 */
package com.elrovio.studio.doodle

import com.res.ANRTrace

object CategorySyncerFactory : () -> CategorySyncer {
    override fun invoke(): CategorySyncer {
        ANRTrace.begin(1606)
        return CategorySyncer().apply { ANRTrace.end(1606) }
    }
}
