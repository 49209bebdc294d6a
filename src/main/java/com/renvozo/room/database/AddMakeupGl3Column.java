/*
 * Adds an integer isSupportGl3 column to MAKEUP_MATERIAL as a Room migration.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class AddMakeupGl3Column extends Migration {

    AddMakeupGl3Column(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(8492);
        // NOT NULL needs a non-null default when the column is added, so every existing makeup row
        // reads 0.
        database.execSQL("ALTER TABLE MAKEUP_MATERIAL ADD COLUMN 'isSupportGl3' INTEGER NOT NULL DEFAULT(0)");
        ANRTrace.end(8492);
    }
}
