/*
 * Room data access for the STICKER_MATERIAL table, keyed by stickerId, with lookups, a key list
 * for MaterialStore, and single or batch writes.
 */
package app.database.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.Sticker;

import java.util.List;

@Dao
public interface StickerDao extends MaterialStore<Sticker, Integer> {
    /**
     * Returns null when no row has the given stickerId.
     */
    @Nullable
    @Query("select * from STICKER_MATERIAL where stickerId = :key")
    Sticker getSticker(@Nullable Integer key);

    @NonNull
    @Query("select * from STICKER_MATERIAL")
    List<Sticker> getAllStickers();

    @Override
    @NonNull
    @Query("select stickerId from STICKER_MATERIAL")
    List<Integer> keys();

    /**
     * A sticker whose primary key is already stored replaces that row instead of failing.
     */
    @Insert(onConflict = REPLACE)
    void insertStickers(@Nullable Sticker[] stickers);

    @Delete
    void deleteStickers(@Nullable Sticker[] stickers);

    /**
     * Rows are matched by primary key, so unstored stickers change nothing.
     */
    @Update
    void updateStickers(@Nullable Sticker[] stickers);


    @Insert(onConflict = REPLACE)
    void insertSticker(@Nullable Sticker sticker);

    @Delete
    void deleteSticker(@Nullable Sticker sticker);

    @Update
    void updateSticker(@Nullable Sticker sticker);
}
