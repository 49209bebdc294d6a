/*
 * Adds an integer BEAUTY_LEVEL column to AR_MATERIAL as a Room migration from startVersion to
 * endVersion.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class AddArBeautyLevelColumn extends Migration {

    AddArBeautyLevelColumn(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(24939);
        // SQLite requires a non-null default when adding a NOT NULL column, so every row present
        // before the upgrade gets -1.
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'BEAUTY_LEVEL' INTEGER NOT NULL DEFAULT(-1)");
        ANRTrace.end(24939);
    }
}
