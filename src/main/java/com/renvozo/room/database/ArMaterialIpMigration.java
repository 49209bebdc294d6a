/*
 * Room upgrade step that adds three columns to AR_MATERIAL_GROUP: one integer flag defaulting to 0
 * and two nullable text columns.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class ArMaterialIpMigration extends Migration {
    ArMaterialIpMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(15701);
        database.execSQL("alter table AR_MATERIAL_GROUP ADD COLUMN 'IS_IP' INTEGER NOT NULL DEFAULT(0)");
        // These two text columns carry no default, so rows that exist before the upgrade hold NULL
        // in both.
        database.execSQL("alter table AR_MATERIAL_GROUP ADD COLUMN 'AD_SLOT_ID' TEXT");
        database.execSQL("alter table AR_MATERIAL_GROUP ADD COLUMN 'IP_LOGO' TEXT");
        ANRTrace.end(15701);
    }
}
