/*
 * Declares a Room DAO for DialogDataEntity rows in the ONLINE_DIALOG_ENTITY table, and Room
 * supplies the implementation from the annotations. The string Rid column is the lookup key for
 * findDialogByKey and keys(). Update, insert and delete each come in an array form and a
 * single-entity form.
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

import com.elrovio.home.entity.DialogDataEntity;

import java.util.List;

@Dao
public interface DialogDataDao extends MaterialStore<DialogDataEntity, String> {

    @Update
    void updateDialogArray(@Nullable DialogDataEntity[] dialogDataEntities);

    @Update
    void updateDialog(@Nullable DialogDataEntity DialogDataEntity);

    /**
     * REPLACE makes an entity whose key already exists overwrite that row instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDialogArray(@Nullable DialogDataEntity[] newEntities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDialog(@Nullable DialogDataEntity newEntity);

    @Delete
    void deleteDialogArray(@Nullable DialogDataEntity[] dialogDataEntities);

    @Delete
    void deleteDialog(@Nullable DialogDataEntity dialogDataEntity);

    @Nullable
    @Query("select * from ONLINE_DIALOG_ENTITY where Rid = :key")
    DialogDataEntity findDialogByKey(@Nullable String key);

    /**
     * Gives MaterialStore the Rid of every row; an empty table yields an empty list.
     */
    @Override
    @NonNull
    @Query("select Rid from ONLINE_DIALOG_ENTITY")
    List<String> keys();

    @NonNull
    @Query("select * from ONLINE_DIALOG_ENTITY")
    List<DialogDataEntity> getAllDialogs();


    @NonNull
    @Query("select * from ONLINE_DIALOG_ENTITY")
    List<DialogDataEntity> getAllDialogRecords();
}
