/*
 * Declares the Room queries and writes for NEW_DOODLE_CATEGORY behind the generic MaterialStore
 * contract. keys lists every CategoryId, getCategoryName loads every full row, and getById loads
 * one row. The insert, update and delete methods take either single entities or arrays. No state
 * is kept between calls, and each method is one statement against the table.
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

import com.elrovio.studio.doodle.DoodleCategory;

import java.util.List;

/**
 * Room generates the implementation for the NEW_DOODLE_CATEGORY table. Its key type is String,
 * unlike the integer-keyed doodle materials.
 */
@Dao
public interface NewDoodleCategoryDao extends MaterialStore<DoodleCategory, String> {

    /**
     * Reads only the key column, so the list has one entry per row and is empty for an empty
     * table.
     */
    @Override
    @Query("select CategoryId from NEW_DOODLE_CATEGORY")
    @NonNull
    List<String> keys();

    @Query("select * from NEW_DOODLE_CATEGORY")
    @NonNull
    List<DoodleCategory> getCategoryName();

    /**
     * A key with no matching row makes the generated query return null.
     */
    @Query("select * from NEW_DOODLE_CATEGORY where CategoryId = :key")
    @Nullable
    DoodleCategory getById(@Nullable String key);

    /**
     * REPLACE turns inserting an existing CategoryId into an overwrite of that row.
     */
    @Insert(onConflict = REPLACE)
    void insert(@Nullable DoodleCategory category);

    /**
     * Every array element follows the same REPLACE rule, so when a CategoryId repeats in the
     * array, the last copy is the one left.
     */
    @Insert(onConflict = REPLACE)
    void insertAll(@Nullable DoodleCategory[] item);

    /**
     * Updates and deletes match rows by the entity's primary key. Items without a matching row
     * change nothing.
     */
    @Update
    void update(@Nullable DoodleCategory category);

    @Update
    void updateAll(@Nullable DoodleCategory[] items);

    @Delete
    void delete(@Nullable DoodleCategory item);

    @Delete
    void deleteAll(@Nullable DoodleCategory[] category);
}
