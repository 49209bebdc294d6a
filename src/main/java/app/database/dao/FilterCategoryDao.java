/*
 * Declares the Room data-access methods for filter categories, and Room builds their
 * implementation from the annotations. The queries read FILTER_CATEGORY_INFO, inserts replace any
 * conflicting row, and @Update and @Delete match rows by the entity's primary key. keys()
 * overrides the store interface's method and returns Integer ids.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrovio.beautyfilter.FilterCategoryEntity;

import java.util.List;

@Dao
public interface FilterCategoryDao extends MaterialStore<FilterCategoryEntity, Integer> {

    @NonNull
    @Override
    @Query("select CategoryId from FILTER_CATEGORY_INFO")
    List<Integer> keys();

    /**
     * SQLite table names ignore case, so this reads the same table as getAllCategories. The two
     * methods differ only in their nullability annotations.
     */
    @NonNull
    @Query("select * from filter_category_info")
    List<FilterCategoryEntity> getAll();

    @Nullable
    @Query("select * from FILTER_CATEGORY_INFO")
    List<FilterCategoryEntity> getAllCategories();

    /**
     * A null key compares as NULL and matches no row, so the result is null, as it is when no id
     * matches.
     */
    @Nullable
    @Query("select * from FILTER_CATEGORY_INFO where CategoryId=:key")
    FilterCategoryEntity getById(@Nullable Integer key);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull FilterCategoryEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(@Nullable FilterCategoryEntity[] args);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllList(@NonNull List<FilterCategoryEntity> entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCategory(@Nullable FilterCategoryEntity entity);

    @Update
    void update(@NonNull FilterCategoryEntity entity);

    @Update
    void updateAll(@Nullable FilterCategoryEntity[] args);

    @Update
    void updateAllList(@NonNull List<FilterCategoryEntity> entity);

    @Update
    void updateCategory(@Nullable FilterCategoryEntity entity);

    @Delete
    void delete(@Nullable FilterCategoryEntity entity);

    @Delete
    void deleteAll(@Nullable FilterCategoryEntity[] args);

    @Delete
    void deleteAllList(@NonNull List<FilterCategoryEntity> entity);
}
