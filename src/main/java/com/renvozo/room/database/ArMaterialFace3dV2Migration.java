/*
 * Room upgrade step that adds two integer flag columns to AR_MATERIAL, both 0 for rows that
 * already exist.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class ArMaterialFace3dV2Migration extends Migration {
    ArMaterialFace3dV2Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // The begin and end calls share one id and wrap both statements, so any new statement
        // belongs between them.
        ANRTrace.begin(12187);
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'IS_FACE_3D_V2' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'IS_FACE_3D_V2_DOWNLOAD' INTEGER NOT NULL DEFAULT(0)");
        ANRTrace.end(12187);
    }
}
