/*
 * Room upgrade step that adds two integer columns to FR_ENTITY, both 0 on existing rows.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class FrEntityAskColumnsMigration extends Migration {
    FrEntityAskColumnsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(6466);
        // FR_ENTITY is created by FrEntityArHelpMigration, so that step must sit earlier in the
        // version chain than this one.
        database.execSQL("alter table FR_ENTITY ADD COLUMN 'todayHasAsk' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("alter table FR_ENTITY ADD COLUMN 'askUserNameCount' INTEGER NOT NULL DEFAULT(0)");
        ANRTrace.end(6466);
    }
}
