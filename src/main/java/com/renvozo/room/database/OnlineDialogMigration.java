/*
 * Creates the ONLINE_DIALOG_ENTITY table, keyed by the text Rid, if it does not already exist,
 * with the SQL placed between paired ANRTrace calls.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

/**
 * 创建线上弹窗表
 */
public final class OnlineDialogMigration extends Migration {

    OnlineDialogMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(15636);

        // Every integer column is NOT NULL with no default, so each insert must give all of them a
        // value. PopupConfig is the only column that may be NULL, and an existing table of this
        // name is kept unchanged.
        database.execSQL("CREATE TABLE IF NOT EXISTS `ONLINE_DIALOG_ENTITY` " +
                "(`Rid` TEXT NOT NULL, `SubStatus` INTEGER NOT NULL, `UserStatus` INTEGER NOT NULL, " +
                "`DeviceLevel` INTEGER NOT NULL, `Weight` INTEGER NOT NULL, " +
                "`Bout` INTEGER NOT NULL, `Number` INTEGER NOT NULL, " +
                "`TriggerType` INTEGER NOT NULL, `PopupType` INTEGER NOT NULL, " +
                "`PopupConfig` TEXT, `createdAt` INTEGER NOT NULL, " +
                "`updateAt` INTEGER NOT NULL, PRIMARY KEY(`Rid`))");

        ANRTrace.end(15636);
    }
}
