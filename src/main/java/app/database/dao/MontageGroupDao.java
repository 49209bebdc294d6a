/*
 * Declares the Room DAO for MONTAGE_GROUP_ENTITY rows keyed by a String id; Room generates the
 * implementation. It provides batch and single insert, update and delete, where inserts replace a
 * row that has the same key. The read queries sort by group_sort or filter on availability and
 * gender. Two update queries set the new-girl or new-man flag on all groups that share a
 * category_id, and the remaining queries return keys, category ids or the row count.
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

import com.elrovio.camera.montage.MontageGroup;

import java.util.List;

@Dao
public interface MontageGroupDao extends MaterialStore<MontageGroup,String> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroups(@Nullable MontageGroup[] groups);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroup(@Nullable MontageGroup group);

    @Update
    void updateGroup(@Nullable MontageGroup group);

    @Update
    void updateGroups(@Nullable MontageGroup[] groups);

    @Delete
    void deleteGroups(@Nullable MontageGroup[] groups);

    @Delete
    void deleteGroup(@Nullable MontageGroup group);

    /**
     * 获取所有分组，并根据排序标识升序排列(升序排列)
     */
    @Nullable
    @Query("select * from MONTAGE_GROUP_ENTITY order by group_sort ASC")
    List<MontageGroup> getAllSorted();

    /**
     * 获取可用且性别为 gender 或 3 的分组，按排序标识升序排列
     * @param gender  性别
     */
    @Nullable
    @Query("select * from MONTAGE_GROUP_ENTITY where group_is_available=1 and group_gender IN (:gender,3) order by group_sort ASC")
    List<MontageGroup> getAvailableByGender(int gender);


    /**
     * Lists every group id and narrows the MaterialStore keys method to String keys.
     */
    @Override
    @NonNull
    @Query("select id from MONTAGE_GROUP_ENTITY")
    List<String> keys();

    /**
     * Returns null when no group has this id, and also when the key is null, since `id = NULL`
     * matches no row.
     */
    @Nullable
    @Query("select * from MONTAGE_GROUP_ENTITY where id = :key")
    MontageGroup getById(@Nullable String key);

    /** 按分类 id 更新新增女生状态 */
    @Query("UPDATE MONTAGE_GROUP_ENTITY SET group_is_new_girl = :state WHERE category_id = :categoryId")
    public void setNewGirlState(@Nullable String categoryId, int state);

    /**
     * Works like setNewGirlState but writes group_is_new_man, changing every row in the category
     * at once; a null categoryId updates nothing.
     */
    @Query("UPDATE MONTAGE_GROUP_ENTITY SET group_is_new_man = :state WHERE category_id = :categoryId")
    public void setNewManState(@Nullable String categoryId, int state);

    /**
     * Has no DISTINCT, so a category holding several groups appears once per group, in no set
     * order.
     */
    @Nullable
    @Query("select category_id from  MONTAGE_GROUP_ENTITY")
    List<String> getCategoryIds();

    /**
     * Counts every row in the table and returns 0 when it is empty.
     */
    @Query("select count(1) from MONTAGE_GROUP_ENTITY")
    int count();
}
