/*
 * Adds three integer columns to AR_MATERIAL as a Room migration, each NOT NULL with default 0, so
 * every existing row reads 0 in all of them.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class AddArNeckLockColumns extends Migration {

    AddArNeckLockColumns(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Each migration in this package brackets its SQL with ANRTrace begin and end calls that
        // share one numeric id.
        ANRTrace.begin(7991);
        // 是否带有锁定点
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'IS_NECK_LOCK_POINT' INTEGER NOT NULL DEFAULT(0)");
        // 脖子锁定素材是否已下载
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'IS_NECK_LOCK_DOWNLOAD' INTEGER NOT NULL DEFAULT(0)");
        // 是否手势素材
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'IS_HAND_POSE' INTEGER NOT NULL DEFAULT(0)");
        ANRTrace.end(7991);
    }
}
