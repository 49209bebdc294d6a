/*
 * Declares a Room DAO for FilterGroup rows in FILTER_GROUP_INFO, keyed by the integer GroupId, and
 * Room supplies the implementation. Inserts replace a row on a key conflict, while updates and
 * deletes match by primary key.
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

import com.renvozo.template.bean.FilterGroup;

import java.util.List;

@Dao
public interface FilterGroupDao extends MaterialStore<FilterGroup, Integer> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroupArray(@Nullable FilterGroup[] filterGroups);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroup(@Nullable FilterGroup filterGroup);

    @Update
    void updateGroupArray(@Nullable FilterGroup[] filterGroups);

    @Update
    void updateGroup(@Nullable FilterGroup filterGroup);

    @Delete
    void deleteGroupArray(@Nullable FilterGroup[] filterGroups);

    @Delete
    void deleteGroup(@Nullable FilterGroup filterGroup);

    /**
     * filter_group_info is the same table as FILTER_GROUP_INFO, because SQLite ignores case in
     * table names; an empty table gives an empty list.
     */
    @NonNull
    @Query("select * from filter_group_info")
    List<FilterGroup> getAllGroups();

    /**
     * Returns null when no group has this id.
     */
    @Nullable
    @Query("select * from FILTER_GROUP_INFO where GroupId=:key")
    FilterGroup findGroupById(@Nullable Integer key);

    /**
     * Gives MaterialStore every GroupId in the table.
     */
    @Override
    @NonNull
    @Query("select GroupId from FILTER_GROUP_INFO")
    List<Integer> keys();
}
