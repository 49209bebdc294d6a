/*
 * Room upgrade step that discards all makeup data: it drops three makeup tables, recreates
 * MAKEUP_GROUP and MAKEUP_MATERIAL empty with onlineId as TEXT, and adds a nullable text column to
 * LOOK_MATERIAL.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class MakeupTablesRebuildMigration extends Migration {
    MakeupTablesRebuildMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(34550);
        // The tables are dropped rather than altered because SQLite's ALTER TABLE cannot change a
        // column's type, such as onlineId from INTEGER to TEXT, and every stored row is lost.
        database.execSQL("drop table if exists MAKEUP_MATERIAL");
        database.execSQL("drop table if exists MAKEUP_GROUP");
        // MAKEUP_STYLE_MATERIAL is dropped and not created again below, so it no longer exists
        // after this step.
        database.execSQL("drop table if exists MAKEUP_STYLE_MATERIAL");
        database.execSQL("CREATE TABLE IF NOT EXISTS `MAKEUP_GROUP` ('id' INTEGER NOT NULL DEFAULT(0), 'onlineId' TEXT NOT NULL, 'name' TEXT,'applyModel' TEXT,'moreStyle' INTEGER NOT NULL DEFAULT(0),'sort' INTEGER Not NULL DEFAULT(0),'status' INTEGER Not NULL DEFAULT(1),'isAvailable' INTEGER Not NULL DEFAULT(1),'materialMd5' TEXT,'isInside' INTEGER NOT NULL DEFAULT(0), PRIMARY KEY(`id`))");
        // onlineId and groupId are TEXT NOT NULL with no default, so every insert must supply
        // both; configType now defaults to 2 instead of 1.
        database.execSQL("CREATE TABLE IF NOT EXISTS `MAKEUP_MATERIAL` ('id' INTEGER NOT NULL DEFAULT(0), 'onlineId' TEXT NOT NULL,'groupId' TEXT NOT NULL,'isInside'INTEGER NOT NULL DEFAULT(0), 'name' TEXT,'applyModel' TEXT,'default' INTEGER NOT NULL DEFAULT(0),'url' TEXT ,'icon' TEXT, 'defaultAlpha' INTEGER NOT NULL DEFAULT(0),'downloadType' INTEGER Not NULL DEFAULT(1),'isDownloaded' INTEGER Not NULL DEFAULT(0),'sort' INTEGER Not NULL DEFAULT(0),'status' INTEGER Not NULL DEFAULT(1),'isAvailable' INTEGER Not NULL DEFAULT(1),'configType' integer not null default(2),'paidType' integer not null default(0),'color' text,'tag' integer not null default(0),'styleConfig' text, PRIMARY KEY(`id`))");
        database.execSQL("alter table LOOK_MATERIAL add column 'singleMakeup' text");
        ANRTrace.end(34550);
    }
}
