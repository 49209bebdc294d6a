/*
 * Room DAO for ArMaterialGroup rows keyed by the integer NUMBER column. Inserts overwrite a
 * conflicting row instead of failing, and deletes and updates find their rows by the entity's
 * primary key.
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

import com.renvozo.template.bean.ArMaterialGroup;

import java.util.List;
import java.util.Set;

@Dao
public interface ArMaterialGroupDao extends MaterialStore<ArMaterialGroup,Integer> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(@Nullable ArMaterialGroup[] groups);

    @Delete
    void deleteAll(@Nullable ArMaterialGroup[] groups);

    @Delete
    void delete(@Nullable ArMaterialGroup group);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@Nullable ArMaterialGroup group);

    @Update
    void update(@Nullable ArMaterialGroup currGroup);

    @Update
    void updateAll(@Nullable ArMaterialGroup[] groups);

    /**
     * Keys come back in ascending IP_GROUP_SORT order, unlike getAll, whose query has no ORDER BY.
     */
    @Override
    @NonNull
    @Query("select NUMBER from AR_MATERIAL_GROUP order by IP_GROUP_SORT ASC")
    List<Integer> keys();

    @Nullable
    @Query("select * from ar_material_group")
    List<ArMaterialGroup> getAll();

    /**
     * A null key turns the test into NUMBER = NULL, which matches no row, so the result is null.
     */
    @Nullable
    @Query("select * from AR_MATERIAL_GROUP where NUMBER = :key")
    ArMaterialGroup getById(@Nullable Integer key);


    /**
     * Room expands the set into one bound parameter per element.
     */
    @Nullable
    @Query("select * from AR_MATERIAL_GROUP where NUMBER not in (:groupsIds) ")
    List<ArMaterialGroup> getAllNotIn(@Nullable Set<Integer> groupsIds);

}
