/*
 * Declares the Room access methods for MOSAIC_LOCAL_ENTITY rows keyed by a String mosaic_id, under
 * the same MaterialStore contract as the category store. Inserts replace rows that have the same
 * key, and the list queries filter on the status and is_paid columns.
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

import com.elrovio.beautymain.data.MosaicLocalEntity;

import java.util.List;

@Dao
public interface MosaicLocalDao extends MaterialStore<MosaicLocalEntity,String> {

    /**
     * REPLACE means that inserting a mosaic whose key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMosaic(@Nullable MosaicLocalEntity mosaic);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMosaics(@Nullable MosaicLocalEntity[] mosaics);

    @Delete
    void deleteMosaic(@Nullable MosaicLocalEntity mosaic);

    @Delete
    void deleteMosaics(@Nullable MosaicLocalEntity[] mosaics);

    @Update
    void updateMosaic(@Nullable MosaicLocalEntity mosaic);

    @Update
    void updateMosaics(@Nullable MosaicLocalEntity[] mosaics);

    /**
     * Returns every mosaic_id, whatever its status.
     */
    @Override
    @NonNull
    @Query("select mosaic_id from MOSAIC_LOCAL_ENTITY ")
    List<String> keys();


    /**
     * A key that matches nothing yields null.
     */
    @Nullable
    @Query("select * from MOSAIC_LOCAL_ENTITY where mosaic_id=:key ")
    MosaicLocalEntity findMosaic(@Nullable String key);


    /**
     * Only rows with status 1, ordered from the highest sort value down.
     */
    @Nullable
    @Query("select * from  MOSAIC_LOCAL_ENTITY where status=1 order by sort DESC")
    List<MosaicLocalEntity> listActiveMosaics();

    /**
     * Returns the goods ids of rows that have both status 1 and is_paid 1; without DISTINCT, an id
     * shared by several rows appears once for each of them.
     */
    @Nullable
    @Query("select goods_id from  MOSAIC_LOCAL_ENTITY where status=1 and is_paid=1")
    List<String> listPaidGoodsIds();
}
