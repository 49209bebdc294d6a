/*
 * Room upgrade step that creates FR_ENTITY and adds eight columns to AR_MATERIAL; existing
 * material rows get NULL or the stated default.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class FrEntityArHelpMigration extends Migration {
    FrEntityArHelpMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(5153);
        // id is an INTEGER PRIMARY KEY, the rowid alias, and scanCount defaults to 1 unlike the
        // other integers here, so an insert that omits it stores 1.
        database.execSQL("CREATE TABLE IF NOT EXISTS 'FR_ENTITY' ('id' INTEGER PRIMARY KEY NOT NULL DEFAULT(0),'gender' INTEGER NOT NULL DEFAULT(0),'color' INTEGER NOT NULL DEFAULT(0),'name' TEXT,'faceVerbsString' TEXT,'scanCount' INTEGER NOT NULL DEFAULT(1),'lastShowTime' TEXT);");
        // Text columns added without a default hold NULL on old rows.
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'AR_HELP_TITLE' TEXT");
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'AR_HELP_RULE' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'AR_HELP_URL' TEXT");
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'AR_HELP_IS_DOWNLOAD' INTEGER NOT NULL DEFAULT(0)");
        // MAKE_LEVEL is the only column here that defaults to -1, so existing materials read -1
        // rather than 0.
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'MAKE_LEVEL' INTEGER NOT NULL DEFAULT(-1)");
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'AR_HELP_TIP_TYPE' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'PREVIEW_URL' TEXT");
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'IP_COLOR_CODE' TEXT");
        ANRTrace.end(5153);
    }
}
