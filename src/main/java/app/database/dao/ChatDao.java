/*
 * Declares the Room DAO for Chat rows stored in the CHAT table and keyed by a Float ID. Room
 * generates the implementation. Both inserts replace a row whose key already exists, while updates
 * and deletes find rows by the entity's primary key.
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

import com.renvozo.template.bean.Chat;

import java.util.List;

/**
 * 聊天数据操作接口定义
 */
@Dao
public interface ChatDao extends MaterialStore<Chat,Float>{
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChats(@Nullable Chat[] chats);

    /**
     * Returns only rows whose UID equals userId; a null userId makes the comparison `UID = NULL`,
     * which matches no row.
     */
    @Nullable
    @Query("select * from chat where UID = :userId order by UID desc")
    List<Chat> getChatsByUser(@Nullable String userId);

    @Update
    void updateChat(@Nullable Chat chat);

    @Update
    void updateChats(@Nullable Chat[] chats);

    @Nullable
    @Query("select * from CHAT where ID = :key")
    Chat getChatById(@Nullable Float key);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChat(@Nullable Chat chat);

    @Delete
    void deleteChat(@Nullable Chat chat);

    @Delete
    void deleteChats(@Nullable Chat[] chats);

    /**
     * Returns every ID in CHAT and narrows the MaterialStore keys method to Float keys.
     */
    @Override
    @NonNull
    @Query("select ID from CHAT")
    List<Float> keys();
}
