/*
 * Adds three integer flag columns to AR_MATERIAL as a Room migration, all NOT NULL with default 0.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class AddArHumanPostureColumns extends Migration {

    AddArHumanPostureColumns(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(33098);

        // Existing rows read 0 in each new column. If any of these columns already exists, SQLite
        // rejects the statement and the migration throws.
        database.execSQL("ALTER TABLE AR_MATERIAL ADD COLUMN 'IS_HUMAN_POSTURE' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("ALTER TABLE AR_MATERIAL ADD COLUMN 'IS_HUMAN_DOWNLOAD' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("ALTER TABLE AR_MATERIAL ADD COLUMN 'IS_HUMAN_DOWNLOADING' INTEGER NOT NULL DEFAULT(0)");
        ANRTrace.end(33098);
    }
}
