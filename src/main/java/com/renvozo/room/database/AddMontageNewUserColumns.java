/*
 * Extends both montage tables as a Room migration. It adds new-user flags to groups and materials,
 * and payment, goods, sample and version fields to materials. Both tables must already exist, as
 * created by CreateMontageTables.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class AddMontageNewUserColumns extends Migration {
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(33896);
        // The group flag columns are NOT NULL with default 0, so every existing group reads 0 for
        // both.
        database.execSQL("alter table MONTAGE_GROUP_ENTITY ADD COLUMN 'group_is_new_girl' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("alter table MONTAGE_GROUP_ENTITY ADD COLUMN 'group_is_new_man' INTEGER NOT NULL DEFAULT(0)");

        database.execSQL("alter table MONTAGE_MATERIAL_ENTITY ADD COLUMN 'material_is_new_girl' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("alter table MONTAGE_MATERIAL_ENTITY ADD COLUMN 'material_is_new_man' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("alter table MONTAGE_MATERIAL_ENTITY ADD COLUMN 'material_is_paid' INTEGER NOT NULL DEFAULT(0)");
        // These TEXT columns have no NOT NULL or DEFAULT, so rows that exist before the upgrade
        // hold NULL in them.
        database.execSQL("alter table MONTAGE_MATERIAL_ENTITY ADD COLUMN 'material_goods_id' TEXT");
        database.execSQL("alter table MONTAGE_MATERIAL_ENTITY ADD COLUMN 'material_sample_url' TEXT");
        database.execSQL("alter table MONTAGE_MATERIAL_ENTITY ADD COLUMN 'material_limit_version' TEXT");
        ANRTrace.end(33896);
    }

    /**
     * Package-private, so only code in this package can build it with its version pair.
     */
    AddMontageNewUserColumns(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
