/*
 * Declares Room access to the AR_MATERIAL_PAID_INFO table, keyed by a Long _id, and exposes it as
 * a MaterialStore through keys(). Room generates the SQL for each annotated insert, update and
 * delete method.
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

import com.renvozo.template.bean.ArMaterialPaidInfo;

import java.util.List;

@Dao
public interface ArMaterialPaidInfoDao extends MaterialStore<ArMaterialPaidInfo, Long>{

	/**
	 * REPLACE makes an insert whose _id already exists overwrite that row instead of failing.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertAll(@Nullable ArMaterialPaidInfo[] array);

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insert(@Nullable ArMaterialPaidInfo top);

	@Update
	void updateAll(@Nullable ArMaterialPaidInfo[] array);

	@Update
	void update(@Nullable ArMaterialPaidInfo top);

	@Delete
	void delete(@Nullable ArMaterialPaidInfo top);

	@Delete
	void deleteAll(@Nullable ArMaterialPaidInfo[] array);


	@Query("select * from AR_MATERIAL_PAID_INFO")
	@Nullable
	List<ArMaterialPaidInfo> getAll();

	/**
	 * The lookup matches the _id column; no matching row leaves nothing to return despite the
	 * NonNull mark.
	 */
	@Query("select * from AR_MATERIAL_PAID_INFO where _id=:key")
	@NonNull
	ArMaterialPaidInfo getById(@Nullable Long key);

	/**
	 * Reads only the _id column, which MaterialStore uses as the key list.
	 */
	@Override
	@Query("select _id from AR_MATERIAL_PAID_INFO")
	@NonNull
	List<Long> keys();

}
