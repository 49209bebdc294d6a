/*
 * Declares a Room DAO for DoodleCategory rows in the DOODLE_CATEGORY table, and Room generates its
 * implementation. Inserts replace conflicting rows. Updates and deletes match rows by the entity's
 * primary key. keys() lists every CategoryId, and getById finds one category by that column.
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

import com.renvozo.template.bean.DoodleCategory;

import java.util.List;

@Dao
public interface DoodleCategoryDao extends MaterialStore<DoodleCategory, Integer> {
    /**
     * REPLACE means inserting a category whose key already exists overwrites that row.
     */
    @Insert(onConflict = REPLACE)
    public void insertCategory(@Nullable DoodleCategory category);

    @Insert(onConflict = REPLACE)
    public void insertCategories(@Nullable DoodleCategory[] category);

    @Update
    public void updateCategory(@Nullable DoodleCategory category);

    @Update
    public void updateCategories(@Nullable DoodleCategory[] category);

    @Delete
    public void deleteCategory(@Nullable DoodleCategory category);

    @Delete
    public void deleteCategories(@Nullable DoodleCategory[] category);

    @Query("select * from DOODLE_CATEGORY")
    @NonNull
    List<DoodleCategory> getAllCategories();

    /**
     * Returns only the CategoryId column for every row; an empty table gives an empty list.
     */
    @Override
    @Query("select CategoryId from DOODLE_CATEGORY")
    @NonNull
    public List<Integer> keys();

    @Query("select * from DOODLE_CATEGORY where CategoryId = :key")
    @NonNull
    public DoodleCategory getById(@Nullable Integer key);
}
