/*
 * Room upgrade step that adds one nullable text column to LOCAL_IMAGE.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class LocalImageEditRecordMigration extends Migration {
    LocalImageEditRecordMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(27082);
        // With no default, images recorded before the upgrade hold NULL in IMG_EDIT_RECORD until a
        // value is written.
        database.execSQL("ALTER TABLE LOCAL_IMAGE ADD COLUMN 'IMG_EDIT_RECORD' TEXT");
        ANRTrace.end(27082);
    }
}
