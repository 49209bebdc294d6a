/*
 * Creates the formula material table FORMULA_MATERIAL_DUFFLE and its category table
 * FORMULA_CATEGORY when Room runs this upgrade. Each table is keyed by a text id, and both use IF
 * NOT EXISTS.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

/**
 * 改图配方表结构迁移
 */
public final class FormulaMaterialMigration extends Migration {

    FormulaMaterialMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(11283);

        // Every INTEGER column here is NOT NULL with no default, so inserts must supply all of
        // them. Sort is declared TEXT, so ordering by it compares strings: "10" comes before "9".
        database.execSQL("CREATE TABLE IF NOT EXISTS `FORMULA_MATERIAL_DUFFLE` " +
                "(`FormulaId` TEXT NOT NULL, `FormulaThumbnail` TEXT, `FormulaConfig` TEXT, " +
                "`PaidState` INTEGER NOT NULL, `ProductsInfo` TEXT, `IconRatio` TEXT, " +
                "`CreateTime` INTEGER NOT NULL, `HotState` INTEGER NOT NULL, " +
                "`HotSort` INTEGER NOT NULL, `RecommendState` INTEGER NOT NULL, " +
                "`RecommendSort` INTEGER NOT NULL, `NewState` INTEGER NOT NULL, " +
                "`EndedAt` INTEGER NOT NULL, `Sort` TEXT, " +
                "`RecentUseTime` INTEGER NOT NULL, `CategoryId` TEXT, " +
                "`DownloadState` INTEGER NOT NULL, `InternalState` INTEGER NOT NULL, " +
                "PRIMARY KEY(`FormulaId`))");

        // The tables share CategoryId only by matching values, with no foreign key declared. If
        // FORMULA_CATEGORY already exists, it is kept unchanged.
        database.execSQL("CREATE TABLE IF NOT EXISTS `FORMULA_CATEGORY` " +
                "(`CategoryId` TEXT NOT NULL, `CategoryName` TEXT," +
                " `CategorySort` INTEGER NOT NULL, `InternalState` INTEGER NOT NULL," +
                " PRIMARY KEY(`CategoryId`))");

        ANRTrace.end(11283);
    }
}
