/*
 * Caches upload tokens in the SQLite token table so later uploads can reuse them. saveTokens
 * stores every bean after the first as its own group, with one row per provider item. Group ids
 * continue past the table's current maximum, and all rows of one call share a single start time.
 * The sequence column marks which provider was preferred. getTokenBean reads the rows that match
 * an upload key, file type and suffix in group and sequence order, skips expired rows and rebuilds
 * the first live group into a bean. It then deletes every group it read, so a returned token
 * leaves the cache, and if only expired rows remain it empties the whole table.
 */
package com.renvozo.mtuploader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.renvozo.mtuploader.bean.MtBusinessBean;
import com.renvozo.mtuploader.bean.MtTokenBean;
import com.renvozo.mtuploader.bean.MtTokenItem;
import com.renvozo.mtuploader.bean.MtUploadBean;
import com.renvozo.mtuploader.util.UploadLog;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public class TokenDbCacher {
	/**
	 * Values written to the orders column and kept in a bean's order list.
	 */
	private static final String ORDER_QINIU = "qiniu";
	private static final String ORDER_MTYUN = "mtyun";

	/**
	 * Column names; they must match the table that TokenDbHelper creates.
	 */
	public static final String COLUMN_ORDERS = "orders";
	public static final String COLUMN_GROUP_ID = "groupid";
	public static final String COLUMN_SEQUENCE = "sequence";
	public static final String COLUMN_START_TIME = "starttime";
	public static final String COLUMN_BACKUP_URL = "backup_url";
	public static final String COLUMN_KEY = "key";
	public static final String COLUMN_TOKEN = "token";
	public static final String COLUMN_URL = "url";
	public static final String COLUMN_CHUNK_SIZE = "chunk_size";
	public static final String COLUMN_CONNECT_TIMEOUT = "connect_timeout";
	public static final String COLUMN_SOCKET_TIMEOUT = "socket_timeout";
	public static final String COLUMN_TTL = "ttl";
	public static final String COLUMN_UPLOAD_KEY = "uploadkey";
	public static final String COLUMN_FILE_TYPE = "filetype";
	public static final String COLUMN_SUFFIX = "suffix";

	private static final String TAG = "MTUploadTokenDBCacher";

	/**
	 * @param tokenBeans 包含两个token
	 * @param startTime  起始时间
	 * @param groupId    组id
	 */
	private void addTokenValues(List<ContentValues> contentValues, MtTokenBean tokenBeans,
								   long startTime, int groupId, MtBusinessBean uploadBean) {
		ANRTrace.e(55681);
		List<String> ordersList = tokenBeans.getOrder();
		// Only the first entry of the order list decides preference. The provider named there gets
		// sequence 0 and the other gets 1, and if it names neither provider both rows get 1.
		// Example: order [qiniu, mtyun] gives qiniu 0 and mtyun 1. An empty order list throws on
		// this get(0).
		boolean isQiniuPreferred = ORDER_QINIU.equals(ordersList.get(0));
		boolean isQiniuBackup = !isQiniuPreferred;
		boolean isMtyunPreferred = ORDER_MTYUN.equals(ordersList.get(0));
		boolean isMtyunBackup = !isMtyunPreferred;

		// The mtyun row is appended first, but the sequence column, not insertion order, decides
		// read order. A missing provider item simply adds no row.
		MtTokenItem mtyunTokenItem = tokenBeans.getMtyun();
		if (mtyunTokenItem != null) {
			ContentValues mtyunValues = toContentValues(mtyunTokenItem, "mtyun",
					startTime, groupId, isMtyunBackup, uploadBean);
			contentValues.add(mtyunValues);
		}

		MtTokenItem qiniuTokenItem = tokenBeans.getQiniu();
		if (qiniuTokenItem != null) {
			ContentValues qiniuValues = toContentValues(qiniuTokenItem, "qiniu",
					startTime, groupId, isQiniuBackup, uploadBean);
			contentValues.add(qiniuValues);
		}
		ANRTrace.a(55681);
	}

	/**
	 * 根据orders列将item设置为mtyun或qiniu，并记录顺序
	 */
	private void setTokenItem(Cursor cursor, MtTokenBean tokenBean, MtTokenItem item) {
		ANRTrace.e(55686);
		// Any orders value other than mtyun, including null, is read as qiniu. Rows arrive sorted
		// by sequence, so the appended names rebuild the preferred-first order that addTokenValues
		// saved.
		String tmpOrderStr = cursor.getString(cursor.getColumnIndex(COLUMN_ORDERS));
		if (ORDER_MTYUN.equals(tmpOrderStr)) {
			tokenBean.setMtyun(item);
			tokenBean.getOrder().add(ORDER_MTYUN);
		} else {
			tokenBean.setQiniu(item);
			tokenBean.getOrder().add(ORDER_QINIU);
		}
		ANRTrace.a(55686);
	}

	//存入数据库
	private ContentValues toContentValues(MtTokenItem item, String order, long startTime,
										  int groupId, boolean isBackup, MtBusinessBean uploadBean) {
		ANRTrace.e(55682);
		String bakupUrl = item.getBackupUrl();
		String key = item.getKey();
		String token = item.getToken();
		String url = item.getUrl();
		int chunk_size = item.getChunkSize();
		int connect_timeout = item.getConnectTimeout();
		int socket_timeout = item.getSocketTimeout();
		int ttl = item.getTtl();

		// The upload key, file type and suffix are stored on each row so that getTokenBean selects
		// only tokens cached for the same kind of upload. Every column is declared not null in the
		// table.
		String uploadkey = uploadBean.getUploadKey();
		String filetype = uploadBean.getFileType();
		String suffix = uploadBean.getSuffix();

		ContentValues values = new ContentValues();
		values.put(COLUMN_ORDERS, order);
		values.put(COLUMN_GROUP_ID, groupId);
		// Sequence 0 marks the preferred provider and 1 the backup. getTokenBean sorts on this
		// value within a group.
		values.put(COLUMN_SEQUENCE, isBackup ? 1 : 0);
		values.put(COLUMN_START_TIME, startTime);
		values.put(COLUMN_BACKUP_URL, bakupUrl);
		values.put(COLUMN_KEY, key);
		values.put(COLUMN_TOKEN, token);
		values.put(COLUMN_URL, url);
		values.put(COLUMN_CHUNK_SIZE, chunk_size);
		values.put(COLUMN_CONNECT_TIMEOUT, connect_timeout);
		values.put(COLUMN_SOCKET_TIMEOUT, socket_timeout);
		values.put(COLUMN_TTL, ttl);
		values.put(COLUMN_UPLOAD_KEY, uploadkey);
		values.put(COLUMN_FILE_TYPE, filetype);
		values.put(COLUMN_SUFFIX, suffix);
		ANRTrace.a(55682);
		return values;
	}

	//从数据库中取出
	private GroupSequence readGroupSequence(Cursor cursor) {
		ANRTrace.e(55687);
		// Captures the row's group and sequence so the group can be deleted after the cursor is
		// closed.
		GroupSequence groupSequence = new GroupSequence(cursor.getInt(cursor.getColumnIndex(COLUMN_GROUP_ID)),
				cursor.getInt(cursor.getColumnIndex(COLUMN_SEQUENCE)));
		ANRTrace.a(55687);
		return groupSequence;
	}

	private MtTokenItem readTokenItem(Cursor cursor, int ttl) {
		ANRTrace.e(55688);
		MtTokenItem item = new MtTokenItem();
		item.setBackupUrl(cursor.getString(cursor.getColumnIndex(COLUMN_BACKUP_URL)));
		item.setKey(cursor.getString(cursor.getColumnIndex(COLUMN_KEY)));
		item.setToken(cursor.getString(cursor.getColumnIndex(COLUMN_TOKEN)));
		item.setUrl(cursor.getString(cursor.getColumnIndex(COLUMN_URL)));
		item.setChunkSize(cursor.getInt(cursor.getColumnIndex(COLUMN_CHUNK_SIZE)));
		item.setConnectTimeout(cursor.getInt(cursor.getColumnIndex(COLUMN_CONNECT_TIMEOUT)));
		item.setSocketTimeout(cursor.getInt(cursor.getColumnIndex(COLUMN_SOCKET_TIMEOUT)));
		// The caller passes ttl in because it has already read it from this row for the expiry
		// check.
		item.setTtl(ttl);
		ANRTrace.a(55688);
		return item;
	}

	/**
	 * @param table 表名
	 * @return 当前token数据库中最大的group值
	 */
	private int queryMaxGroupId(Context context, String table) {
		ANRTrace.e(55683);
		// Sorting group ids descending with limit 1 yields the largest id. An empty table gives 0,
		// so the first group saved is 1.
		Cursor cursor = UploadDbUtil.query(context, table, new String[]{COLUMN_GROUP_ID},
				null, null, COLUMN_GROUP_ID + " DESC", "1");
		if (cursor.moveToFirst()) {
			UploadLog.debug(TAG, "groupid:" + cursor.getInt(0));
			int maxGroupId = cursor.getInt(0);
			ANRTrace.a(55683);
			return maxGroupId;
		}
		ANRTrace.a(55683);
		return 0;
	}
	
	private boolean isExpired(long startTimeMills, int ttl) {
		ANRTrace.e(55689);
		long passTimeMills = System.currentTimeMillis() - startTimeMills;
		// startTime is in milliseconds and ttl in seconds. Example: ttl 600 expires once 600,000
		// ms have passed since the save, and a ttl of 0 counts as expired at once.
		boolean expired = passTimeMills >= ttl * 1000;
		ANRTrace.a(55689);
		return expired;
	}

	private void deleteGroups(Context context, List<GroupSequence> list) {
		ANRTrace.e(55691);
		if (list == null || list.isEmpty()) {
			ANRTrace.a(55691);
			return;
		}
		for (GroupSequence groupSequence : list) {
			// Deletes by group id alone, so both provider rows of a group go together. A group
			// listed twice only costs an extra delete that matches nothing.
			UploadDbUtil.delete2(context, TokenDbHelper.TABLE_TOKEN, "groupid=?", new String[]{String.valueOf(groupSequence.getGroupId())});
		}
		ANRTrace.a(55691);
	}

	private void closeAndCleanup(Context context, Cursor cursor, List<GroupSequence> list) {
		ANRTrace.e(55685);
		// Closes the cursor before deleting the recorded groups; every return of getTokenBean
		// passes through here.
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		deleteGroups(context, list);
		ANRTrace.a(55685);
	}

	public TokenDbCacher() {}

	/**
	 * 按groupid从小到大查询token，直到找到未过期的token。
	 * @return 若未找到未过期的，则返回null。
	 */
	public MtTokenBean getTokenBean(Context context, String tableName, MtUploadBean tokenBeans) {
		ANRTrace.e(55684);
		MtTokenBean bean = null;
		Cursor cursor;
		List<GroupSequence> deleteGroupSequenceList = new ArrayList<>();
		int count;
		int index = 0;
		int groupId = 0;
		int ttl;
		long startTime;
		MtTokenItem mtTokenItem;
		// Null fields are replaced by empty strings so that every selection argument is a string.
		String uploadkey = tokenBeans.getUploadKey() == null ? "" : tokenBeans.getUploadKey();
		String filetype = tokenBeans.getFileType() == null ? "" : tokenBeans.getFileType();
		String suffix = tokenBeans.getSuffix() == null ? "" : tokenBeans.getSuffix();
		// Rows come ordered oldest group first, and within a group the preferred row (sequence 0)
		// comes before the backup.
		cursor = UploadDbUtil.query(context, tableName, null, "uploadkey=? AND filetype=? AND suffix=?",
				new String[]{uploadkey, filetype, suffix}, "groupid ASC, sequence ASC", null);
		UploadLog.debug(TAG, "token amount before get:" + cursor.getCount());
		//有返回结果才能继续
		if (cursor != null && cursor.moveToFirst()) {
			// groupId is the group currently being assembled into tmpBean, starting with the first
			// row's group.
			groupId = cursor.getInt(cursor.getColumnIndex(COLUMN_GROUP_ID));
			MtTokenBean tmpBean = new MtTokenBean();
			if (tmpBean.getOrder() == null) {
				tmpBean.setOrder(new ArrayList<String>());
			}
			// count bounds the loop by the row count. It grows only when a row is consumed,
			// because the group-change branch undoes its own increment.
			for (count = index; count < cursor.getCount(); ) {
				if (cursor.getInt(cursor.getColumnIndex(COLUMN_GROUP_ID)) == groupId) {
					ttl = cursor.getInt(cursor.getColumnIndex(COLUMN_TTL));
					startTime = cursor.getLong(cursor.getColumnIndex(COLUMN_START_TIME));
					mtTokenItem = readTokenItem(cursor, ttl);
					// An expired row queues its group for deletion and discards whatever tmpBean
					// held, so a returned bean holds only rows read after the last expired one.
					if (isExpired(startTime, ttl)) {
						UploadLog.debug(TAG, "token expire:" + mtTokenItem.toString());
						//若该token已过期
						deleteGroupSequenceList.add(readGroupSequence(cursor));
						// When the expired row is the last one, no live token exists for this
						// filter, and the whole table is cleared, not only the matching rows.
						if (!cursor.moveToNext()) {
							//没有找到未过期的token
							UploadDbUtil.clearTable(context, tableName);
							closeAndCleanup(context, cursor, deleteGroupSequenceList);
							ANRTrace.a(55684);
							return null;
						} else {
							//清除之前的数据，重新开始设值
							tmpBean.clearBean();
						}
					} else {
						//当前是有效的token
						setTokenItem(cursor, tmpBean, mtTokenItem);
						// A group that is being returned is also queued for deletion, so each
						// cached token is handed out once.
						deleteGroupSequenceList.add(readGroupSequence(cursor));
						if (!cursor.moveToNext()) {
							//如果没有了，也返回
							if (isTokenBeanValid(tmpBean)) {
								bean = tmpBean;
								closeAndCleanup(context, cursor, deleteGroupSequenceList);
								UploadLog.debug(TAG, "get token from db:" + bean.toString());
								ANRTrace.a(55684);
								return bean;
							}
						}
					}
				} else {
					// A row from a later group closes the current one. A filled bean is returned,
					// and the row under the cursor is not queued, so it stays cached.
					if (isTokenBeanValid(tmpBean)) {
						bean = tmpBean;
						closeAndCleanup(context, cursor, deleteGroupSequenceList);
						UploadLog.debug(TAG, "get token from db:" + bean.toString());
						ANRTrace.a(55684);
						return bean;
					}
					// With an empty bean, groupId steps up by one and count is held, so the same
					// row is examined again until groupId reaches its group. Example: rows g1
					// expired, g2 mtyun seq 0, g2 qiniu seq 1, then g3. g1 is queued and cleared,
					// groupId moves to 2, both g2 rows fill the bean, and the g3 row returns it
					// with order [mtyun, qiniu] while groups 1 and 2 are deleted.
					count--;
					groupId++;
				}
				count++;
			}
		}
		closeAndCleanup(context, cursor, deleteGroupSequenceList);
		ANRTrace.a(55684);
		return bean;
	}
	
	/**
	 * 将除第一个以外的token保存到数据库中
	 */
	public void saveTokens(Context context, List<MtTokenBean> tokenBeans, MtBusinessBean uploadBean) {
		ANRTrace.e(55680);
		// The first bean is never cached, so fewer than two beans leaves nothing to store.
		if (tokenBeans == null || tokenBeans.size() <= 1){
			ANRTrace.a(55680);
			return;
		}
		long startTimeMills = System.currentTimeMillis();
		int maxGroupId = queryMaxGroupId(context, TokenDbHelper.TABLE_TOKEN);
		//逐条存入数据库中
		List<ContentValues> contentValuesList = new ArrayList<>();
		// Group ids continue after the table's maximum. Example: a maximum of 4 and three beans
		// store beans 1 and 2 as groups 5 and 6, all with the same start time.
		for (int i = 1, curIndex = maxGroupId + 1; i < tokenBeans.size(); ++i) {
			MtTokenBean tokenBean = tokenBeans.get(i);
			addTokenValues(contentValuesList, tokenBean, startTimeMills, curIndex, uploadBean);
			++curIndex;
		}
		UploadDbUtil.insertAll(context, TokenDbHelper.TABLE_TOKEN, contentValuesList);
		ANRTrace.a(55680);
	}

	public boolean isTokenBeanValid(MtTokenBean bean) {
		ANRTrace.e(55690);
		// True only when the bean is non-null, has a non-empty order list and holds at least one
		// provider item.
		boolean valid = bean == null || bean.getOrder() == null || bean.getOrder().isEmpty()
				|| (bean.getMtyun() == null && bean.getQiniu() == null) ?
				false : true;
		ANRTrace.a(55690);
		return valid;
	}

	/**
	 * A pair read from a cursor row so its group can be deleted later; deleteGroups uses only
	 * groupId.
	 */
	private class GroupSequence {
		int groupId;
		int sequence;

		public GroupSequence(int groupId, int sequence) {
			this.groupId = groupId;
			this.sequence = sequence;
		}

		public int getGroupId() {
			ANRTrace.e(55613);
			int groupId = this.groupId;
			ANRTrace.a(55613);
			return groupId;
		}

		public int getSequence() {
			ANRTrace.e(55615);
			int sequence = this.sequence;
			ANRTrace.a(55615);
			return sequence;
		}

		public void setGroupId(int groupId) {
			ANRTrace.e(55614);
			this.groupId = groupId;
			ANRTrace.a(55614);
		}

		public void setSequence(int sequence) {
			ANRTrace.e(55616);
			this.sequence = sequence;
			ANRTrace.a(55616);
		}
	}
}
