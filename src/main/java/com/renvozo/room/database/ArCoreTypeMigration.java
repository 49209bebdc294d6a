/*
 * Room upgrade step that adds an integer column, defaulting to 0, to AR_MATERIAL and to
 * MAKEUP_ENTITY.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class ArCoreTypeMigration extends Migration {
    ArCoreTypeMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(15132);
        // SQLite accepts an added NOT NULL column only with a non-null default, and existing rows
        // take that default.
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'AR_CORE_TYPE' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("alter table MAKEUP_ENTITY ADD COLUMN 'apply_model' INTEGER NOT NULL DEFAULT(0)");
        ANRTrace.end(15132);
    }
}
