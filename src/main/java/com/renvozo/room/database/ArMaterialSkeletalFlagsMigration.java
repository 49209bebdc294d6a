/*
 * Room upgrade step that adds two integer flag columns to AR_MATERIAL, each 0 for existing rows.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class ArMaterialSkeletalFlagsMigration extends Migration {
    ArMaterialSkeletalFlagsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(23037);
        // SQLite rejects adding a column that already exists, so this step can run only once, from
        // startVersion.
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'IS_SKELETAL' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'IS_SKELETON_DOWNLOAD' INTEGER NOT NULL DEFAULT(0)");
        ANRTrace.end(23037);
    }
}
