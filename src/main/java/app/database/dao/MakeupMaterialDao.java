/*
 * Declares the Room DAO for makeup_material rows keyed by an Integer id; Room generates the
 * implementation. Besides single and batch insert, update and delete, where inserts replace a row
 * that has the same key, it offers lookups that filter by makeupType together with configType, or
 * by isSupportGl3.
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

import com.elrovio.repository.child.makeup.MakeupMaterial;

import java.util.List;

/**
 * 美妆 数据操作接口
 */
@Dao
public interface MakeupMaterialDao extends MaterialStore<MakeupMaterial,Integer> {
    /**
     * getAll and findAll run the same query and differ only in the nullability annotation on their
     * result.
     */
    @NonNull
    @Query("select * from makeup_material")
    List<MakeupMaterial> getAll();

    @Nullable
    @Query("select * from makeup_material")
    List<MakeupMaterial> findAll();

    /**
     * Returns null when no row has this id.
     */
    @Nullable
    @Query("select * from makeup_material where id = :key")
    MakeupMaterial getById(@Nullable Integer key);

    /**
     * Replaces any stored material with the same key, so calling it again with the same array
     * leaves one row per id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMakeups(@Nullable MakeupMaterial[] s);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMakeup(@Nullable MakeupMaterial material);

    @Delete
    void deleteMakeups(@Nullable MakeupMaterial[] materials);

    @Delete
    void deleteMakeup(@Nullable MakeupMaterial materials);

    @Update
    void updateMakeups(@Nullable MakeupMaterial[] materials);

    @Update
    void updateMakeup(@Nullable MakeupMaterial materials);

    /**
     * Lists every id in makeup_material, giving the Integer key type that MaterialStore uses here.
     */
    @Override
    @NonNull
    @Query("select id from makeup_material")
    List<Integer> keys();

    /**
     * 根据素材类型获取 configType 为 1 的素材列表
     */
    @NonNull
    @Query("select * from makeup_material where makeupType = :makeupType and configType == 1")
    List<MakeupMaterial> getConfigOneByType(int makeupType);

    /**
     * 根据素材类型获取 configType 为 2 的素材列表
     */
    @NonNull
    @Query("select * from makeup_material where makeupType = :makeupType and configType == 2")
    List<MakeupMaterial> getConfigTwoByType(int makeupType);

    /**
     * 获取所有非gl3 美妆素材
     */
    @Nullable
    @Query("select * from makeup_material where isSupportGl3 == 0")
    List<MakeupMaterial> getNonGl3Makeups();
}
