package app.database.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.LookMaterial;

import java.util.List;

/**
 * 滤镜数据表 数据访问操作
 */
@Dao
public interface LookMaterialDao extends MaterialStore<LookMaterial, Long> {

    /**
     * 插入滤镜数据
     *
     * @param lookMaterial 滤镜数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMaterial(@Nullable LookMaterial lookMaterial);

    /**
     * Rows whose primary key already exists are replaced, so re-inserting a fetched list refreshes
     * it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMaterials(@Nullable LookMaterial[] lookMaterials);

    /**
     * Update matches rows by primary key; an entity with no matching row changes nothing.
     */
    @Update
    void updateMaterial(@Nullable LookMaterial lookMaterial);

    @Update
    void updateMaterials(@Nullable LookMaterial[] lookMaterials);

    /**
     * 获取所有滤镜id
     *
     * @return
     */
    @NonNull
    @Override
    @Query("select id from look_material")
    List<Long> keys();

    /**
     * 获取所有滤镜数据
     *
     * @return
     */
    @NonNull
    @Query("select * from look_material")
    List<LookMaterial> getAll();

    /**
     * 获取status == 1的滤镜
     *
     * @return
     */
    @Nullable
    @Query("select * from look_material where status = 1")
    List<LookMaterial> getActiveMaterials();

    /**
     * 根据id获取LookMaterial对象
     *
     * @param key 滤镜id
     * @return LookMaterial对象
     */
    @Nullable
    @Query("select * from look_material where id = :key")
    LookMaterial getById(@Nullable Long key);

    /**
     * Delete matches by primary key only, so other field values on the passed object do not
     * matter.
     */
    @Delete
    void deleteMaterial(@Nullable LookMaterial lookMaterial);

    /**
     * Keys with no stored row are ignored.
     */
    @Delete
    void deleteMaterials(@Nullable LookMaterial[] lookMaterials);

    /** Every stored look material (what the repository loads at start): same as {@link #getAll()}. */
    default List<LookMaterial> loadMaterials() {
        return getAll();
    }

    /** Stores the material, replacing its row when it is already there: {@link #insertMaterial}. */
    default void save(@Nullable LookMaterial lookMaterial) {
        insertMaterial(lookMaterial);
    }
}
