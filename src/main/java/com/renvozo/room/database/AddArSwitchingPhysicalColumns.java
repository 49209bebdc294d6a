/*
 * Adds the IS_SWITCHING and IS_PHYSICAL integer columns to AR_MATERIAL as a Room migration.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class AddArSwitchingPhysicalColumns extends Migration {

    AddArSwitchingPhysicalColumns(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(23187);
        // Both columns are NOT NULL with default 0, so rows that exist before the upgrade read 0.
        // A column that already exists makes the statement throw.
        database.execSQL("ALTER TABLE AR_MATERIAL ADD COLUMN 'IS_SWITCHING' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("ALTER TABLE AR_MATERIAL ADD COLUMN 'IS_PHYSICAL' INTEGER NOT NULL DEFAULT(0)");
        ANRTrace.end(23187);
    }
}
