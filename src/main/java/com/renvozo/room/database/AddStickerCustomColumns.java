/*
 * Adds a custom flag to STICKER_MATERIAL as a Room migration, and adds a tint flag, a creator and
 * a background field to STICKER_MATERIAL_GROUP.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class AddStickerCustomColumns extends Migration {
    AddStickerCustomColumns(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(32738);
        // Existing sticker rows read 0 in custom, and existing groups read 0 in StickerEnableTint.
        database.execSQL("ALTER TABLE STICKER_MATERIAL ADD COLUMN 'custom' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("ALTER TABLE STICKER_MATERIAL_GROUP ADD COLUMN 'StickerEnableTint' INTEGER NOT NULL DEFAULT(0)");
        // StickerCreator and StickerBg are nullable TEXT, so existing groups hold NULL.
        // RebuildStickerDoodleFilterTables later copies all three group columns, so they must
        // exist before it runs.
        database.execSQL("ALTER TABLE STICKER_MATERIAL_GROUP ADD COLUMN 'StickerCreator' TEXT");
        database.execSQL("ALTER TABLE STICKER_MATERIAL_GROUP ADD COLUMN 'StickerBg' TEXT");
        ANRTrace.end(32738);
    }
}
