/*
 * Room upgrade step that creates IMAGE_CLASSIFY, keyed by a text path, and adds an integer date
 * column to LOCAL_IMAGE.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class ImageClassifyMigration extends Migration {
    ImageClassifyMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(8004);
        // A TEXT primary key is not a rowid alias and SQLite would allow NULL in it, so NOT NULL
        // is what keeps null paths out; each path maps to one classification.
        database.execSQL("CREATE TABLE IF NOT EXISTS 'IMAGE_CLASSIFY' ('PATH' TEXT PRIMARY KEY NOT NULL,'CLASSIFICATION' INTEGER NOT NULL DEFAULT(0) );");
        database.execSQL("ALTER TABLE LOCAL_IMAGE ADD COLUMN 'IMG_DATE' INTEGER NOT NULL DEFAULT(0)");
        ANRTrace.end(8004);
    }
}
