/*
 * Room upgrade step that adds a nullable text column to FILTER_GROUP, creates FILTER_EXPLAIN and
 * adds an integer column to AR_MATERIAL.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class FilterExplainMigration extends Migration {
    FilterExplainMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(35268);
        database.execSQL("alter table FILTER_GROUP ADD COLUMN 'ID_GROUP_EXPLAIN' TEXT");
        // NUMBER is an INTEGER PRIMARY KEY, which SQLite treats as the rowid, so no two explain
        // rows can share a number.
        database.execSQL("CREATE TABLE IF NOT EXISTS 'FILTER_EXPLAIN'('NUMBER' INTEGER PRIMARY KEY NOT NULL DEFAULT(0),'VERSION_CONTROL' INTEGER NOT NULL DEFAULT(0),'MIN_VERSION' TEXT,'MAX_VERSION' TEXT,'SORT' INTEGER NOT NULL DEFAULT(0),'COLOR' TEXT,'NAME' TEXT)");
        // Existing materials read 0 in LOCATIONS.
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'LOCATIONS' INTEGER NOT NULL DEFAULT(0)");
        ANRTrace.end(35268);
    }
}
