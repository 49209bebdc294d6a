/*
 * Declares Room reads and writes for the TEXT_FRONT_MATERIAL table of TextFontMaterial objects
 * under the MaterialStore contract with String keys, where keys and findById both use the m_id
 * column. Inserts replace clashing rows, while updates and deletes match rows by primary key.
 * Queries return all rows, all keys, the row count or one row by id.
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

import com.elrovio.studio.text.TextFontMaterial;

import java.util.List;

/**
 * 文本的字体
 */
@Dao
public interface TextFontMaterialDao extends MaterialStore<TextFontMaterial, String> {

    /**
     * 向数据中插入一个TextFontMaterial的bean对象。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@Nullable TextFontMaterial materials);

    /**
     * 删除一个TextFontMaterial。
     */
    @Delete
    void delete(@Nullable TextFontMaterial material);

    /**
     * 向数据中插入一个TextFontMaterial的bean对象数组。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(@Nullable TextFontMaterial[] materials);

    /**
     * 从数据库中取出数据表的行数。
     */
    @Query("select count(1) from TEXT_FRONT_MATERIAL")
    int count();

    /**
     * 取得id主键数组。
     */
    @Override
    @NonNull
    @Query("select m_id from TEXT_FRONT_MATERIAL")
    List<String> keys();

    /**
     * 通过id主键取得对应的bean对象。
     */
    @Nullable
    @Override
    @Query("select * from TEXT_FRONT_MATERIAL where m_id = :key")
    TextFontMaterial findById(@Nullable String key);

    /**
     * 获得所有TextFontMaterial对象。
     */
    @NonNull
    @Query("select * from TEXT_FRONT_MATERIAL")
    List<TextFontMaterial> getAll();

    /**
     * Matches by primary key with no conflict strategy set, so a constraint clash aborts the
     * update. An object with no stored row changes nothing.
     */
    @Override
    @Update
    void update(@Nullable TextFontMaterial material);

    /**
     * Deletes each row whose primary key equals an element's key; the other fields of the elements
     * are not compared.
     */
    @Delete
    void deleteAll(@Nullable TextFontMaterial[] ts);

    /**
     * Each element's row is found by primary key, and elements with no stored row are skipped.
     */
    @Override
    @Update
    void updateAll(@Nullable TextFontMaterial[] t);
}
