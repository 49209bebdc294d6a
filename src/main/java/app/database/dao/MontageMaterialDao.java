/*
 * Declares a Room DAO for MontageMaterialEntity rows in the MONTAGE_MATERIAL_ENTITY table, with
 * single and array insert, update and delete plus filtered reads. The gender filters use
 * `material_gender IN (:gender,3)`, so rows with gender 3 are returned for every argument; for
 * example, gender 1 returns rows with 1 and 3. LIKE parameters take the caller's pattern as given:
 * any % wildcards must be in the string, and without them LIKE acts as an equality that ignores
 * ASCII case. The category queries also keep only status 1 rows and sort by material_sort, highest
 * first.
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

import com.elrovio.camera.montage.MontageMaterialEntity;

import java.util.List;

@Dao
public interface MontageMaterialDao extends MaterialStore<MontageMaterialEntity,String> {

    /**
     * REPLACE means a material whose key already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = REPLACE)
    void insertMaterial(@Nullable MontageMaterialEntity material);

    @Insert(onConflict = REPLACE)
    void insertMaterials(@Nullable MontageMaterialEntity[] materials);

    /**
     * Room matches the row by primary key; an entity with no stored row changes nothing.
     */
    @Update
    void updateMaterial(@Nullable MontageMaterialEntity material);

    @Update
    void updateMaterials(@Nullable MontageMaterialEntity[] materials);

    @Delete
    void deleteMaterial(@Nullable MontageMaterialEntity material);

    @Delete
    void deleteMaterials(@Nullable MontageMaterialEntity[] materials);

    @Query("select * from  MONTAGE_MATERIAL_ENTITY")
    @Nullable
    List<MontageMaterialEntity> getAllMaterials();

    /**
     * Selects the id column, which is separate from material_id as returned by getMaterialIds.
     */
    @Override
    @Query("select id from MONTAGE_MATERIAL_ENTITY")
    @NonNull
    List<String> keys();

    /**
     * 根据分类id和选色限制查素材数据
     * @param colorLimit 选色限制，根据传入的素材id来限制
     */
    @Query("select * from  MONTAGE_MATERIAL_ENTITY where category_id = :categoryId and status=1 and material_id like :colorLimit and material_gender IN (:gender,3) order by material_sort DESC")
    @Nullable
    List<MontageMaterialEntity> queryByCategoryAndColor(@Nullable String categoryId, @Nullable String colorLimit, int gender);

    /**
     * 根据分类id查素材数据
     */
    @Query("select * from  MONTAGE_MATERIAL_ENTITY where category_id = :categoryId and status=1 and material_gender IN (:gender,3) order by material_sort DESC")
    @Nullable
    List<MontageMaterialEntity> queryByCategoryAndGender(@Nullable String categoryId, int gender);

    /**
     * Nullable: with no matching id Room finds no row, so the query itself gives null
     * itself.
     */
    @Nullable
    @Query("select * from MONTAGE_MATERIAL_ENTITY where id = :key")
    MontageMaterialEntity getById(@Nullable String key);

    /**
     * Counts every row regardless of status or gender; an empty table gives 0.
     */
    @Query("select count(1) from  MONTAGE_MATERIAL_ENTITY ")
    int count();

    /**
     * 获取所有素材的id
     */
    @Query("select material_id from  MONTAGE_MATERIAL_ENTITY")
    @Nullable List<String> getMaterialIds();

    /**
     * 通过素材类型获取素材id
     */
    @Query("select material_id from  MONTAGE_MATERIAL_ENTITY where material_id like :typeLimit and material_gender IN (:gender,3)")
    @Nullable List<String> getMaterialIdsByType(@Nullable String typeLimit, int gender);

    /**
     * 通过性别获取付费素材的商品id
     */
    @Query("select material_goods_id from  MONTAGE_MATERIAL_ENTITY where material_is_paid = 1 and material_gender IN (:gender,3)")
    @Nullable List<String> getPaidGoodsIdsByGender(int gender);

    /**
     * 获取付费素材的商品id
     */
    @Query("select material_goods_id from  MONTAGE_MATERIAL_ENTITY where material_is_paid = 1")
    @Nullable List<String> getPaidGoodsIds();
}
