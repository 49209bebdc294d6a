/*
 * Declares Room reads and writes for TEXT_TEMPLATE_MATERIAL, keyed by the string column m_id, in
 * single and array forms. Inserts replace any row with the same key, while updates and deletes
 * find their rows by key. getAllSortedBySort orders rows by sort, whereas getAll has no ORDER BY.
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

import com.elrovio.studio.text.TextTemplateMaterial;

import java.util.List;

/**
 * 文字模版数据表
 */
@Dao
public interface TextTemplateMaterialDao extends MaterialStore<TextTemplateMaterial, String> {

    /**
     * A template whose m_id is already stored replaces that row rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTemplate(@Nullable TextTemplateMaterial textTemplateMaterial);

    /**
     * Each template's row is found by its key; templates whose key is not stored change nothing.
     */
    @Update
    void updateTemplates(@Nullable TextTemplateMaterial[] textTemplateMaterials);

    /**
     * 插入文字模板数据
     *
     * @param templateMaterials 模板集合
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTemplates(@Nullable TextTemplateMaterial[] templateMaterials);

    /**
     * Returns every stored m_id, in no set order.
     */
    @NonNull
    @Override
    @Query("select m_id from TEXT_TEMPLATE_MATERIAL")
    List<String> keys();

    @NonNull
    @Query("select * from TEXT_TEMPLATE_MATERIAL")
    List<TextTemplateMaterial> getAll();

    /**
     * 根据id获取文字模板数据
     *
     * @return 文字模板
     */
    @Nullable
    @Query("select * from TEXT_TEMPLATE_MATERIAL where m_id = :key")
    TextTemplateMaterial getById(@Nullable String key);

    /**
     * Removes the rows matching each template's key; keys with no row are passed over.
     */
    @Delete
    void deleteTemplates(@Nullable TextTemplateMaterial[] textTemplateMaterial);

    /**
     * Ascending by sort; rows with equal sort values have no fixed order among themselves.
     */
    @NonNull
    @Query("select * from TEXT_TEMPLATE_MATERIAL order by sort asc")
    List<TextTemplateMaterial> getAllSortedBySort();

    /**
     * Removes the single row with this template's key, if there is one.
     */
    @Delete
    void deleteTemplate(@Nullable TextTemplateMaterial textTemplateMaterial);

    @Update
    void updateTemplate(@Nullable TextTemplateMaterial textTemplateMaterial);
}
