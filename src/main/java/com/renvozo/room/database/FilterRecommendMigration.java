/*
 * Room upgrade step that adds seven columns, three to FILTER_GROUP and four to FILTER; the text
 * columns are nullable and the integer flags default to 0.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class FilterRecommendMigration extends Migration {
    FilterRecommendMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(27613);
        // SQLite's ALTER TABLE adds only one column per statement, so each column needs its own
        // call.
        database.execSQL("alter table FILTER_GROUP ADD COLUMN 'REPEAT_INFO' TEXT");
        database.execSQL("alter table FILTER_GROUP ADD COLUMN 'IS_RECOMMEND' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("alter table FILTER_GROUP ADD COLUMN 'IS_CONTAIN_RECOMMEND_FILTER' INTEGER NOT NULL DEFAULT(0)");
        // Both tables must already exist at startVersion, or the first ALTER against a missing
        // table throws and the upgrade does not finish.
        database.execSQL("alter table FILTER ADD COLUMN 'SAMPLE_PICTURE' TEXT");
        database.execSQL("alter table FILTER ADD COLUMN 'FILE' TEXT");
        database.execSQL("alter table FILTER ADD COLUMN 'IS_DOWNLOAD' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("alter table FILTER ADD COLUMN 'IS_RECOMMEND' INTEGER NOT NULL DEFAULT(0)");
        ANRTrace.end(27613);
    }
}
