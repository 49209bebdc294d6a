/*
 * Room upgrade step that adds an integer column, default 0, to NEW_FILTER and two nullable text
 * columns to AR_MATERIAL.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class FilterListDisplayMigration extends Migration {
    FilterListDisplayMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(19324);
        // Existing filters read 0 in DisplayInList.
        database.execSQL("alter table NEW_FILTER add column 'DisplayInList' integer not null default(0)");
        // With no default, existing materials hold NULL in PAID_TYPE and NEW_AR.
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'PAID_TYPE' TEXT");
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'NEW_AR' TEXT");
        ANRTrace.end(19324);
    }
}
