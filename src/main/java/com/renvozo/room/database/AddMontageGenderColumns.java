/*
 * Adds a gender integer column to both montage tables as a Room migration, group_gender on groups
 * and material_gender on materials.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class AddMontageGenderColumns extends Migration {
    AddMontageGenderColumns(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(17720);
        // Both gender columns default to 3 rather than 0, so every group and material row that
        // exists before the upgrade reads 3.
        database.execSQL("alter table MONTAGE_GROUP_ENTITY ADD COLUMN 'group_gender' INTEGER NOT NULL DEFAULT(3)");
        database.execSQL("alter table MONTAGE_MATERIAL_ENTITY ADD COLUMN 'material_gender' INTEGER NOT NULL DEFAULT(3)");
        ANRTrace.end(17720);
    }
}
