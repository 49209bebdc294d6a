/*
 * Returns the makeup material DAO from MakeupMaterialRepository's database each time it is
 * invoked.
 */
package com.elrovio.repository.child.makeup

import app.database.dao.MakeupMaterialDao

internal object MakeupMaterialDaoProvider : () -> MakeupMaterialDao {
    override fun invoke(): MakeupMaterialDao {
        return MakeupMaterialRepository.database.makeupMaterialDao()
    }

}
