/*
 * Declares the Room reads and writes for the MAKEUP_ENTITY table, whose key column _id is an
 * Integer. Inserts replace an existing row with the same key, while updates and deletes find their
 * rows by key. keys, getAll and getById are the store-level reads that MaterialStore asks for;
 * getAllMakeups gives the same rows as getAll.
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

import com.elrovio.camera.makeup.MakeupEntity;

import java.util.List;

/**
 * 美妆页面素材表操作类
 *
 */
@Dao
public interface MakeupEntityDao extends MaterialStore<MakeupEntity, Integer> {

    /**
     * 获取所有美妆素材对象集合
     *
     * @return 美妆素材对象集合
     */
    @Nullable
    @Query("select * from MAKEUP_ENTITY")
    List<MakeupEntity> getAllMakeups();

    /**
     * 给定的美妆素材对象
     *
     * @param makeup 美妆素材对象
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMakeup(@Nullable MakeupEntity makeup);

    /**
     * 给定的美妆素材对象数组
     *
     * @param makeups 美妆素材对象数组
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMakeups(@Nullable MakeupEntity[] makeups);

    /**
     * 更新给定的美妆素材对象
     *
     * @param makeupEntity 美妆素材对象
     */
    @Update
    void updateMakeup(@Nullable MakeupEntity makeupEntity);

    /**
     * 给定的更新美妆素材对象数组
     *
     * @param makeupEntities 更新美妆素材对象数组
     */
    @Update
    void updateMakeups(@Nullable MakeupEntity[] makeupEntities);

    /**
     * 删除给定的美妆素材对象
     * @param entity 美妆素材对象
     */
    @Delete
    void deleteMakeup(@Nullable MakeupEntity entity);

    /**
     * 删除给定的美妆素材对象数组
     * @param entities 美妆素材对象数组
     */
    @Delete
    void deleteMakeups(@Nullable MakeupEntity[] entities);

    /**
     * Returns every _id in the table. SQLite table names ignore case, so MAKEUP_ENTITY here and
     * makeup_entity in getAll name the same table.
     */
    @NonNull
    @Override
    @Query("select _id from MAKEUP_ENTITY")
    List<Integer> keys();

    /**
     * Runs the same query as getAllMakeups, so the two can be used interchangeably.
     */
    @Nullable
    @Query("select * from makeup_entity")
    List<MakeupEntity> getAll();

    /**
     * A null key is bound as SQL NULL, which equals no value, so that call returns null just as a
     * key with no stored row does.
     */
    @Nullable
    @Query("select * from MAKEUP_ENTITY where _id=:key")
    MakeupEntity getById(@Nullable Integer key);
}
