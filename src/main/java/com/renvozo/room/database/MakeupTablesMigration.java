/*
 * Room upgrade step that creates three makeup tables keyed by id, then adds one integer column to
 * NEW_FILTER and two to LOOK_MATERIAL, all defaulting to 0.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class MakeupTablesMigration extends Migration {
    MakeupTablesMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(13208);
        // Here onlineId is an INTEGER, and MakeupTablesRebuildMigration drops this table and
        // recreates it with onlineId as TEXT.
        database.execSQL("CREATE TABLE IF NOT EXISTS `MAKEUP_GROUP` ('id' INTEGER NOT NULL DEFAULT(0), 'onlineId' INTEGER NOT NULL DEFAULT(0), 'name' TEXT,'applyModel' TEXT,'moreStyle' INTEGER NOT NULL DEFAULT(0),'sort' INTEGER Not NULL DEFAULT(0),'status' INTEGER Not NULL DEFAULT(1),'isAvailable' INTEGER Not NULL DEFAULT(1),'materialMd5' TEXT,'isInside' INTEGER NOT NULL DEFAULT(0), PRIMARY KEY(`id`))");
        // default is an SQL keyword, so the column named default parses only because it is quoted;
        // status and isAvailable default to 1, not 0.
        database.execSQL("CREATE TABLE IF NOT EXISTS `MAKEUP_MATERIAL` ('id' INTEGER NOT NULL DEFAULT(0), 'onlineId' INTEGER NOT NULL DEFAULT(0),'groupId' INTEGER NOT NULL DEFAULT(0),'isInside'INTEGER NOT NULL DEFAULT(0), 'name' TEXT,'applyModel' TEXT,'default' INTEGER NOT NULL DEFAULT(0),'url' TEXT ,'icon' TEXT, 'defaultAlpha' INTEGER NOT NULL DEFAULT(0),'downloadType' INTEGER Not NULL DEFAULT(1),'isDownloaded' INTEGER Not NULL DEFAULT(0),'sort' INTEGER Not NULL DEFAULT(0),'status' INTEGER Not NULL DEFAULT(1),'isAvailable' INTEGER Not NULL DEFAULT(1), PRIMARY KEY(`id`))");
        // configType defaults to 1 in this table, and MakeupTablesRebuildMigration moves
        // configType and styleConfig into MAKEUP_MATERIAL and drops this table without recreating
        // it.
        database.execSQL("CREATE TABLE IF NOT EXISTS `MAKEUP_STYLE_MATERIAL` ('id' INTEGER NOT NULL DEFAULT(0), 'onlineId' INTEGER NOT NULL DEFAULT(0),'groupId' INTEGER NOT NULL DEFAULT(0), 'name' TEXT,'icon' TEXT,'configType' INTEGER NOT NULL DEFAULT(1),'styleConfig' TEXT, 'default' INTEGER NOT NULL DEFAULT(0),'isInside' INTEGER NOT NULL DEFAULT(0),'sort' INTEGER NOT NULL DEFAULT(0), PRIMARY KEY(`id`))");
        database.execSQL("alter table NEW_FILTER add column 'tag' integer not null default(0)");
        // Each column needs its own ALTER TABLE, and existing looks read 0 in both startedAt and
        // endedAt.
        database.execSQL("alter table LOOK_MATERIAL add column 'startedAt' integer not null default(0)");
        database.execSQL("alter table LOOK_MATERIAL add column 'endedAt' integer not null default(0)");
        ANRTrace.end(13208);
    }
}
