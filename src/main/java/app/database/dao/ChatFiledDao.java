package app.database.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.ChatFiled;

import java.util.List;

/**
 * Room DAO for CHAT_FILED. Inserts replace rows on key conflict, while updates match rows by
 * primary key and leave rows that do not exist untouched.
 */
@Dao
public interface ChatFiledDao extends MaterialStore<ChatFiled, Long> {
    /**
     * 更新单条记录
     *
     * @param item 要更新的记录
     */
    @Update()
    void updateChatFiled(@Nullable ChatFiled item);

    /**
     * 插入图片路径和token，冲突时替换
     *
     * @param chatFiled 要插入的记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChatFiledEntry(@Nullable ChatFiled chatFiled);


    /**
     * 批量插入图片路径和token，冲突时替换
     *
     * @param chatFiled 要插入的记录数组
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChatFiledArray(@Nullable ChatFiled[] chatFiled);

    /**
     * 根据用户id获取记录，按主键升序
     *
     * @param userId 用户id
     * @return 该用户的记录
     */
    @Nullable
    @Query("select * from CHAT_FILED where UID = :userId order by _id asc")
    List<ChatFiled> getByUserId(@Nullable String userId);

    /**
     * 获取所有主键
     *
     * @return 所有主键
     */
    @Override
    @NonNull
    @Query("select _id from CHAT_FILED")
    List<Long> keys();

    /**
     * 根据主键获取记录
     *
     * @param key 图片的主键
     * @return 对应的记录
     */
    @Nullable
    @Query("select * from CHAT_FILED where _id = :key")
    ChatFiled getById(@Nullable Long key);


    /**
     * 根据path获取token
     *
     * @param imagePath 图片本地存储路径
     * @return chatfiled
     */
    @Nullable
    @Query("select * from CHAT_FILED where IMAGE_PATH = :imagePath")
    List<ChatFiled> getByImagePath(@Nullable String imagePath);


    /**
     * 根据token查询表中的数据
     *
     * @param token 服务端返回的token
     * @return token对应的记录，按TOKEN升序
     */
    @Nullable
    @Query("select * from CHAT_FILED where TOKEN = :token order by TOKEN asc")
    List<ChatFiled> getByToken(@Nullable String token);


    /**
     * 更新单条记录
     *
     * @param item 要更新的记录
     */
    @Update()
    void updateChatFiledEntry(@Nullable ChatFiled item);

    /**
     * 批量更新记录
     *
     * @param list 要更新的记录数组
     */
    @Update()
    void updateChatFiledArray(@Nullable ChatFiled[] list);

    /**
     * 批量更新记录
     */
    @Update()
    void updateChatFiledBatch(@Nullable ChatFiled[] tokens);

}
