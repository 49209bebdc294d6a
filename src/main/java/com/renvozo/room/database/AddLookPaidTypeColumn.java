/*
 * Adds an integer paidType column to LOOK_MATERIAL as a Room migration.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class AddLookPaidTypeColumn extends Migration {

    AddLookPaidTypeColumn(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(3351);
        // The single-quoted name is accepted by SQLite as the column name here, and each existing
        // look row gets 0.
        database.execSQL("ALTER TABLE LOOK_MATERIAL ADD COLUMN 'paidType' INTEGER NOT NULL DEFAULT(0)");
        ANRTrace.end(3351);
    }
}
