/*
 * Declares Room access to the AR_MATERIAL table of ArMaterial objects under the MaterialStore
 * contract with Integer keys, where keys and findById both use the NUMBER column. Inserts replace
 * clashing rows, while updates and deletes match rows by primary key. Reads return all rows, group
 * 6 ordered by newest download, or a single row.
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

import com.renvozo.template.bean.ArMaterial;

import java.util.List;

/**
 * AR素材
 */
@Dao
public interface ArMaterialDao extends MaterialStore<ArMaterial, Integer> {
    /**
     * 取得分组6的素材，按下载时间倒序。
     */
    @Nullable
    @Query("select * from AR_MATERIAL where GROUP_NUMBER = 6 order by download_time desc")
    List<ArMaterial> getGroupSixMaterials();

    /**
     * 获得所有ArMaterial对象。
     */
    @Nullable
    @Query("select * from ar_material")
    List<ArMaterial> getAll();

    /**
     * 取得id主键数组。
     */
    @Override
    @NonNull
    @Query("select NUMBER from AR_MATERIAL")
    List<Integer> keys();

    /**
     * 通过id主键取得对应的bean对象。
     */
    @Nullable
    @Override
    @Query("select * from AR_MATERIAL where NUMBER = :key")
    ArMaterial findById(@Nullable Integer key);

    /**
     * 向数据中插入一个ArMaterial的bean对象数组。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(@Nullable ArMaterial[] materials);

    /**
     * Rows are matched by the entity's primary key, and an element with no stored row is skipped.
     * No conflict strategy is set, so a constraint clash aborts the update.
     */
    @Override
    @Update
    void updateAll(@Nullable ArMaterial[] t);

    /**
     * 通过NUMBER取得对应的bean对象。
     */
    @Nullable
    @Query("select * from AR_MATERIAL where NUMBER == (:ids)")
    ArMaterial findByNumber(int ids);

    /**
     * 向数据中插入一个ArMaterial的bean对象。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@Nullable ArMaterial materials);

    /**
     * Single-object form of updateAll, with the same matching and abort rules.
     */
    @Override
    @Update
    void update(@Nullable ArMaterial t);

    /**
     * Removes each row whose primary key equals an element's key; the other fields of the elements
     * play no part.
     */
    @Delete
    void deleteAll(@Nullable ArMaterial[] t);

    /**
     * Single-object delete; if no row matches, nothing is removed.
     */
    @Delete
    void delete(@Nullable ArMaterial t);
}
