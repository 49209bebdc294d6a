/*
 * Room upgrade step that adds to AR_MATERIAL_GROUP an integer column defaulting to 0 and a
 * nullable text column.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class ArMaterialGroupLiteralMigration extends Migration {
    ArMaterialGroupLiteralMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(19767);
        database.execSQL("alter table AR_MATERIAL_GROUP ADD COLUMN 'LITERAL_ICON' INTEGER NOT NULL DEFAULT(0)");
        // With no NOT NULL and no default, every existing group row holds NULL in LITERAL.
        database.execSQL("alter table AR_MATERIAL_GROUP ADD COLUMN 'LITERAL' TEXT");
        ANRTrace.end(19767);
    }
}
