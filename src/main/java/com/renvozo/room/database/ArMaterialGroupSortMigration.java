/*
 * Room upgrade step that adds one integer sort column, 0 by default, to AR_MATERIAL_GROUP.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class ArMaterialGroupSortMigration extends Migration {
    ArMaterialGroupSortMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(28764);
        // Every existing row gets 0, so ordering by this column ties them until other values are
        // written.
        database.execSQL("alter table AR_MATERIAL_GROUP ADD COLUMN 'IP_GROUP_SORT' INTEGER not null default(0)");
        ANRTrace.end(28764);
    }
}
