/*
 * Declares Room access to the makeup_group table, keyed by an Integer id, and plugs it into
 * MaterialStore through keys(). Room writes the SQL for the annotated insert, update and delete
 * methods.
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

import com.elrovio.repository.child.makeup.MakeupGroup;

import java.util.List;

/**
 * 妆容 群组类 dao
 */
@Dao
public interface MakeupGroupDao extends MaterialStore<MakeupGroup, Integer> {

	/**
	 * REPLACE turns an insert with an existing id into an overwrite of that row.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insert(@Nullable MakeupGroup top);

	@Override
	@Query("select id from makeup_group")
	@NonNull
	List<Integer> keys();

	/**
	 * getAll and getAllNullable run the same query and differ only in their nullability
	 * annotation.
	 */
	@Query("select * from makeup_group")
	@NonNull
	List<MakeupGroup> getAll();
	
	@Query("select * from makeup_group")
	@Nullable
	List<MakeupGroup> getAllNullable();
	
	@Query("select * from makeup_group where id = :key")
	@NonNull
	MakeupGroup getById(@Nullable Integer key);

	@Delete
	void delete(@Nullable MakeupGroup top);

	@Update
	void update(@Nullable MakeupGroup top);

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertAll(@Nullable MakeupGroup[] array);

	@Delete
	void deleteAll(@Nullable MakeupGroup[] array);

	/**
	 * Updates match rows by primary key; array elements with no stored row change nothing.
	 */
	@Update
	void updateAll(@Nullable MakeupGroup[] array);
}
