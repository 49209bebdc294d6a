/*
 * Creates the TEXT_FRONT table as a Room migration, keyed by a TEXT font id.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

/**
 * 创建 TEXT_FRONT 表
 */
public final class CreateTextFrontTable extends Migration {
    CreateTextFrontTable(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(8588);
        // FontLanguage, TextFrontThumbnail and FileUrl are nullable. FrontSort, DownloadState and
        // InternalState are NOT NULL without defaults, so each insert must set them. An existing
        // table is left untouched.
        database.execSQL("CREATE TABLE IF NOT EXISTS `TEXT_FRONT` (`TextFontId` TEXT NOT NULL, `FontLanguage` TEXT ,`TextFrontThumbnail` TEXT, `FrontSort` INTEGER NOT NULL, `FileUrl` TEXT, `DownloadState` INTEGER NOT NULL, `InternalState` INTEGER NOT NULL, PRIMARY KEY(`TextFontId`))");
        ANRTrace.end(8588);
    }
}
