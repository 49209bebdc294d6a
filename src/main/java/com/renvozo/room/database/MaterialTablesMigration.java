/*
 * Rebuilds the material schema in one pass. It first drops obsolete tables, among them
 * FILTER_EXPLAIN, PURCHASE, the image tables and the DECORATION pair created by
 * DecorationTablesMigration. It then creates MAKEUP_MATERIAL, TEXTURE_MATERIAL, GRADIENT_MATERIAL,
 * TEXT_TEMPLATE_MATERIAL and TEXT_FRONT_MATERIAL. Every drop uses IF EXISTS, so a table missing on
 * a given device is skipped instead of failing the upgrade. Rows in dropped tables are discarded,
 * not copied into the new ones.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

/**
 * 素材模块数据库表结构迁移
 */
public final class MaterialTablesMigration extends Migration {

    MaterialTablesMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(26222);

        //①删除旧的数据库表
        database.execSQL("drop table if exists AR_DIY_MATERIAL");
        database.execSQL("drop table if exists AR_DIY_MATERIAL_GROUP");
        database.execSQL("drop table if exists FR_ENTITY");

        //②删除滤镜表
        database.execSQL("drop table if exists FILTER_EXPLAIN");

        //③删除图片分类和图片表
        database.execSQL("drop table if exists IMAGE_CLASSIFY");
        database.execSQL("drop table if exists CLOUD_IMAGE");
        database.execSQL("drop table if exists LOCAL_IMAGE");

        //④删除购买表
        database.execSQL("drop table if exists PURCHASE");


        //⑤删除旧的装修表
        database.execSQL("drop table if exists DECORATION");
        // This removes the DECORATION and DECORATIONGROUP tables together with their rows, so a
        // database that already ran DecorationTablesMigration loses its decoration data at this
        // step.
        database.execSQL("drop table if exists DECORATIONGROUP");


        //⑥删除美妆表
        database.execSQL("drop table if exists MAKEUP_MATERIAL");
        // MAKEUP_MATERIAL is dropped just above and recreated just below with a new column set.
        // Without that drop, an existing table would survive the IF NOT EXISTS create and keep its
        // old columns.
        database.execSQL("drop table if exists MAKEUP_GROUP");

        //①新建新素材表
        database.execSQL("CREATE TABLE IF NOT EXISTS `MAKEUP_MATERIAL` ('id' INTEGER NOT NULL DEFAULT(0), " +
                "'onlineId' TEXT NOT NULL," +
                "'isInside'INTEGER NOT NULL DEFAULT(0), " +
                "'makeupType'INTEGER NOT NULL DEFAULT(0)," +
                "'name' TEXT," +
                "'icon' TEXT," +
                "'configType' integer not null default(2)," +
                "'styleConfig' text," +
                "'url' TEXT ," +
                "'color' text," +
                "'paidType' integer not null default(0), " +
                "'defaultAlpha' INTEGER NOT NULL DEFAULT(0)," +
                "'downloadType' INTEGER Not NULL DEFAULT(1)," +
                "'isDownloaded' INTEGER Not NULL DEFAULT(0)," +
                "'sort' INTEGER Not NULL DEFAULT(0)," +
                "'isSupportGl3' INTEGER NOT NULL DEFAULT(0)," +
                "'isNew' integer not null default(0)," +
                "'isNewTime' integer not null default(0)," +
                "'endedAt' integer not null default(0)," +
                "'recommends' TEXT, " +
                "PRIMARY KEY(`id`))");

        // Unlike MAKEUP_MATERIAL, this table is not dropped first, so an existing TEXTURE_MATERIAL
        // keeps its columns. downloadState and internalState have no default and must be set on
        // every insert. download_type defaults to 1, and the other integer flags default to 0.
        database.execSQL("CREATE TABLE IF NOT EXISTS `TEXTURE_MATERIAL` " +
                "(`m_id` TEXT NOT NULL,`icon` TEXT, `name` TEXT, `file` TEXT, `is_new_time` INTEGER NOT NULL DEFAULT(0), " +
                "'is_new' Integer not null default(0), `ended_at` Integer not null default(0), " +
                "`download_type` INTEGER not null default(1), `paid_type` INTEGER not null default(0), `sort` INTEGER not null default(0), " +
                "`downloadState` INTEGER NOT NULL, `config` TEXT, `internalState` INTEGER NOT NULL," +
                " PRIMARY KEY(`m_id`))");

        // This table has the same column layout as TEXTURE_MATERIAL and is keyed by the text m_id,
        // so two rows with the same m_id cannot coexist.
        database.execSQL("CREATE TABLE IF NOT EXISTS `GRADIENT_MATERIAL` " +
                "(`m_id` TEXT NOT NULL,`icon` TEXT, `name` TEXT, `file` TEXT, `is_new_time` INTEGER NOT NULL DEFAULT(0), " +
                "'is_new' Integer not null default(0), `ended_at` Integer not null default(0), " +
                "`download_type` INTEGER not null default(1), `paid_type` INTEGER not null default(0), `sort` INTEGER not null default(0), " +
                "`downloadState` INTEGER NOT NULL, `config` TEXT, `internalState` INTEGER NOT NULL," +
                " PRIMARY KEY(`m_id`))");
        // This is a third table with the same layout, written out separately, so editing one of
        // these three CREATE statements leaves the other two as they are.
        database.execSQL("CREATE TABLE IF NOT EXISTS `TEXT_TEMPLATE_MATERIAL` " +
                "(`m_id` TEXT NOT NULL,`icon` TEXT, `name` TEXT, `file` TEXT, `is_new_time` INTEGER NOT NULL DEFAULT(0), " +
                "'is_new' Integer not null default(0), `ended_at` Integer not null default(0), " +
                "`download_type` INTEGER not null default(1), `paid_type` INTEGER not null default(0), `sort` INTEGER not null default(0), " +
                "`downloadState` INTEGER NOT NULL, `config` TEXT, `internalState` INTEGER NOT NULL," +
                " PRIMARY KEY(`m_id`))");


        //删除TEXT_FRONT后新建TEXT_FRONT_MATERIAL表
        database.execSQL("drop table if exists TEXT_FRONT");
        // TEXT_FRONT is dropped just above and its rows are not copied. In place of the config
        // column used by the three tables above, this replacement has a category text column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `TEXT_FRONT_MATERIAL` " +
                "(`m_id` TEXT NOT NULL, `icon` TEXT, `name` TEXT, `file` TEXT, `is_new_time` INTEGER NOT NULL DEFAULT(0), " +
                "`is_new` INTEGER NOT NULL DEFAULT(0), `ended_at` INTEGER NOT NULL DEFAULT(0), " +
                "`download_type` INTEGER not null default(1), `paid_type` INTEGER not null default(0), " +
                "`sort` INTEGER not null default(0), `downloadState` INTEGER NOT NULL, " +
                "`category` TEXT, `internalState` INTEGER NOT NULL, " +
                "PRIMARY KEY(`m_id`))");
        // Closes the ANRTrace span opened with the same number at the start of migrate.
        ANRTrace.end(26222);
    }
}
