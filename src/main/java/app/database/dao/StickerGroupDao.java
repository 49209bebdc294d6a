/*
 * Declares the Room access for StickerGroup rows in the STICKER_MATERIAL_GROUP table, keyed by the
 * integer GroupId column, with Room generating the implementation. Groups are written singly or in
 * arrays, looked up by id or listed in full. keys() satisfies MaterialStore by returning every
 * GroupId.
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

import com.renvozo.template.bean.StickerGroup;

import java.util.List;

/**
 * 贴纸素材组数据库操作
 */
@Dao
public interface StickerGroupDao extends MaterialStore<StickerGroup, Integer> {

    /**
     * An insert replaces any group whose GroupId is already stored rather than failing, and the
     * single-group form below behaves the same way.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroups(@Nullable StickerGroup[] stickerGroups);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroup(@Nullable StickerGroup stickerGroup);

    @Update
    void updateGroup(@Nullable StickerGroup stickerGroup);

    @Update
    void updateGroups(@Nullable StickerGroup[] stickerGroups);

    @Delete
    void deleteGroup(@Nullable StickerGroup stickerGroup);

    @Delete
    void deleteGroups(@Nullable StickerGroup[] stickerGroups);


    /**
     * Ids come back in no guaranteed order, since the query has no ORDER BY.
     */
    @Override
    @NonNull
    @Query("select GroupId from STICKER_MATERIAL_GROUP")
    List<Integer> keys();

    /**
     * Nullable: a key with no matching row gives no group to return, so callers should
     * still check the result.
     */
    @Nullable
    @Query("select * from STICKER_MATERIAL_GROUP where GroupId = :key")
    StickerGroup getGroupById(@Nullable Integer key);

    @NonNull
    @Query("select * from STICKER_MATERIAL_GROUP")
    List<StickerGroup> getAllGroups();


}
