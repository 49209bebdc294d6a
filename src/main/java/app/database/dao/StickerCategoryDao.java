/*
 * Declares Room queries for StickerCategory rows in the STICKER_CATEGORY table, keyed by an
 * Integer CategoryId as the MaterialStore type arguments state. Room runs each method from its
 * annotation: inserts replace conflicting rows, updates and deletes match entities by primary key,
 * and the selects return all rows, one row or the list of keys.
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

import com.renvozo.template.bean.StickerCategory;

import java.util.List;

@Dao
public interface StickerCategoryDao extends MaterialStore<StickerCategory, Integer> {
    /**
     * Matches by primary key only; an entity with no matching row deletes nothing.
     */
    @Delete
    void deleteStickerCategory(@Nullable StickerCategory entity);

    /**
     * With REPLACE, a row colliding on a unique key is overwritten rather than causing an error.
     */
    @Insert(onConflict = REPLACE)
    void insertStickerCategory(@Nullable StickerCategory entity);

    @Insert(onConflict = REPLACE)
    void insertStickerCategories(@Nullable StickerCategory[] entity);

    @Update
    void updateStickerCategory(@Nullable StickerCategory entity);

    @Update
    void updateStickerCategories(@Nullable StickerCategory[] entity);

    /**
     * Room runs the whole array delete as one transaction, so the elements are removed together or
     * not at all.
     */
    @Delete
    void deleteStickerCategories(@Nullable StickerCategory[] entity);

    /**
     * Returns an empty list, not null, when the table has no rows.
     */
    @Query("select * from STICKER_CATEGORY")
    @NonNull
    List<StickerCategory> getAllStickerCategories();

    /**
     * Returns null when the query matches no row for an absent or null key; callers should not
     * rely on a non-null result.
     */
    @Nullable
    @Query("select * from STICKER_CATEGORY where CategoryId = :key")
    StickerCategory getStickerCategory(@Nullable Integer key);

    /**
     * Lists one CategoryId per row, serving as the MaterialStore key listing for sticker
     * categories.
     */
    @Override
    @Query("select CategoryId from STICKER_CATEGORY")
    @NonNull
    List<Integer> keys();
}
