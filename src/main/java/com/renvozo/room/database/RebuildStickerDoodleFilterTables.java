/*
 * Rebuilds STICKER_MATERIAL_GROUP, DOODLE_MATERIAL and FILTER_GROUP_INFO in that order so each
 * gains a localInsertTime integer column defaulting to 0. Every table goes through the same four
 * steps: create a NEW_ prefixed table with the full target schema, copy all rows with INSERT ...
 * SELECT, drop the old table, then rename the new one into its place. The copy names every old
 * column except localInsertTime, so copied rows take its default of 0. The SELECTs read columns
 * added by AddStickerCustomColumns and AddUpdateAtColumns, so those must already be present when
 * this runs.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

/**
 * 重建 STICKER_MATERIAL_GROUP、DOODLE_MATERIAL、FILTER_GROUP_INFO 三张表，
 * 各增加 localInsertTime 字段，并把原表数据迁移到新表。
 * 迁移方式：建新表 + 拷贝数据 + Drop 旧表 + Rename 新表
 */
public final class RebuildStickerDoodleFilterTables extends Migration {
    /**
     * Package-private, so only code in this package can build it with its version pair.
     */
    RebuildStickerDoodleFilterTables(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /**
     * Each table's four steps must stay in order. The copy reads the old table, so the drop must
     * come after it, and the rename needs the name that the drop frees. In each INSERT ... SELECT
     * the two column lists are paired by position, not by name, so a column added to one list must
     * go in the same slot of the other. For example, a sticker group with GroupId 7 and updateAt
     * 42 comes out with GroupId 7, updateAt 42 and localInsertTime 0.
     */
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // If a SELECT names a column the old table lacks, SQLite rejects the statement and the
        // migration throws before that table is dropped. Each new table keeps the old primary key
        // column, so rows keep their GroupId or DoodleId.
        ANRTrace.begin(25883);

        // new table
        database.execSQL("CREATE TABLE IF NOT EXISTS `NEW_STICKER_MATERIAL_GROUP` (`GroupId` INTEGER NOT NULL, `GroupName` TEXT, `GroupPaidState` INTEGER NOT NULL, `GroupTag` INTEGER NOT NULL, `InternalState` INTEGER NOT NULL, `DownloadType` INTEGER NOT NULL, `GroupSceneImage` TEXT, `GroupThumbnail` TEXT, `GroupCoverImage` TEXT, `GroupSort` INTEGER NOT NULL, `CategoryId` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `LockLocalState` INTEGER NOT NULL, `NeedShow` INTEGER NOT NULL, `StickerEnableTint` INTEGER NOT NULL DEFAULT(0), `StickerCreator` TEXT, `StickerBg` TEXT, `updateAt` INTEGER NOT NULL DEFAULT(0), `displayIcon` Text, `localInsertTime` INTEGER NOT NULL DEFAULT(0), PRIMARY KEY(`GroupId`))");
        // insert data
        database.execSQL("INSERT INTO NEW_STICKER_MATERIAL_GROUP (GroupId, GroupName, GroupPaidState, GroupTag, InternalState, " +
                "DownloadType, GroupSceneImage, GroupThumbnail, GroupCoverImage, GroupSort, CategoryId, isAvailable, " +
                "LockLocalState, NeedShow, StickerEnableTint, StickerCreator, StickerBg, updateAt, displayIcon) " +
                "SELECT GroupId, GroupName, GroupPaidState, GroupTag, InternalState, DownloadType, GroupSceneImage, GroupThumbnail, " +
                "GroupCoverImage, GroupSort, CategoryId, isAvailable, LockLocalState, NeedShow, StickerEnableTint, " +
                "StickerCreator, StickerBg, updateAt, displayIcon " +
                "FROM STICKER_MATERIAL_GROUP");
        // drop old table
        database.execSQL("DROP TABLE STICKER_MATERIAL_GROUP");
        // rename new table
        database.execSQL("ALTER TABLE NEW_STICKER_MATERIAL_GROUP RENAME TO STICKER_MATERIAL_GROUP");

        // new table
        database.execSQL("CREATE TABLE IF NOT EXISTS `NEW_DOODLE_MATERIAL` (`DoodleId` INTEGER NOT NULL, `DoodleThumbnail` TEXT, `DoodleFile` TEXT, `PaidState` INTEGER NOT NULL, `DoodleTag` INTEGER NOT NULL, `DoodleRecommendState` INTEGER NOT NULL, `DownloadType` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `CanEditColor` INTEGER NOT NULL, `ProductId` TEXT, `DoodleAmount` INTEGER NOT NULL, 'ListDisplay' INTEGER NOT NULL, `NeedShow` INTEGER NOT NULL, `CategoryId` INTEGER NOT NULL, `DoodleSort` INTEGER NOT NULL, `DoodleCollectState` INTEGER NOT NULL, `DoodleCollectTime` INTEGER NOT NULL, `DownloadState` INTEGER NOT NULL, `InternalState` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL DEFAULT(0), `localInsertTime` INTEGER NOT NULL DEFAULT(0), PRIMARY KEY(`DoodleId`))");
        // insert data
        database.execSQL("INSERT INTO NEW_DOODLE_MATERIAL (DoodleId, DoodleThumbnail, DoodleFile, PaidState, DoodleTag, " +
                "DoodleRecommendState, DownloadType, isAvailable, CanEditColor, ProductId, DoodleAmount, ListDisplay, " +
                "NeedShow, CategoryId, DoodleSort, DoodleCollectState, DoodleCollectTime, DownloadState, InternalState, updateAt) " +
                "SELECT DoodleId, DoodleThumbnail, DoodleFile, PaidState, DoodleTag, DoodleRecommendState, DownloadType, " +
                "isAvailable, CanEditColor, ProductId, DoodleAmount, ListDisplay, NeedShow, CategoryId, DoodleSort, " +
                "DoodleCollectState, DoodleCollectTime, DownloadState, InternalState, updateAt " +
                "FROM DOODLE_MATERIAL");
        // drop old table
        database.execSQL("DROP TABLE DOODLE_MATERIAL");
        // rename new table
        database.execSQL("ALTER TABLE NEW_DOODLE_MATERIAL RENAME TO DOODLE_MATERIAL");

        // new table
        database.execSQL("CREATE TABLE IF NOT EXISTS `NEW_FILTER_GROUP_INFO` (`GroupId` INTEGER NOT NULL, `FilterCount` INTEGER NOT NULL, `GroupName` TEXT, `GroupDesc` TEXT, `DownloadType` INTEGER NOT NULL, `GroupPaidState` INTEGER NOT NULL, `GroupThumbnail` TEXT, `GroupPaidInfo` TEXT, `isAvailable` INTEGER NOT NULL, `GroupSort` INTEGER NOT NULL, `GroupTag` INTEGER NOT NULL, `InternalState` INTEGER NOT NULL, `GroupPrice` TEXT, `CategoryId` INTEGER NOT NULL, `GroupColor` TEXT, `updateAt` INTEGER NOT NULL DEFAULT(0), `localInsertTime` INTEGER NOT NULL DEFAULT(0), PRIMARY KEY(`GroupId`))");
        // insert data
        database.execSQL("INSERT INTO NEW_FILTER_GROUP_INFO (GroupId, FilterCount, GroupName, GroupDesc, DownloadType, " +
                "GroupPaidState, GroupThumbnail, GroupPaidInfo, isAvailable, GroupSort, GroupTag, InternalState, " +
                "GroupPrice, CategoryId, GroupColor, updateAt) " +
                "SELECT GroupId, FilterCount, GroupName, GroupDesc, DownloadType, GroupPaidState, GroupThumbnail, " +
                "GroupPaidInfo, isAvailable, GroupSort, GroupTag, InternalState, GroupPrice, CategoryId, " +
                "GroupColor, updateAt " +
                "FROM FILTER_GROUP_INFO");
        // drop old table
        database.execSQL("DROP TABLE FILTER_GROUP_INFO");
        // rename new table
        database.execSQL("ALTER TABLE NEW_FILTER_GROUP_INFO RENAME TO FILTER_GROUP_INFO");
        // Every NOT NULL column without a default in a NEW_ table gets its value only from the
        // copy, so each such column must appear in both lists of its INSERT.
        ANRTrace.end(25883);
    }
}
