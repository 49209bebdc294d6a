/*
 * A CacheStore backed by the SQLite CacheBean table, through CacheDatabaseHelper. The constructor
 * initialises the shared helper, so a store must be built before any call. save inserts an entry
 * stamped with the current time. The load methods build a SELECT that lists the newest entries
 * first, with an optional tag filter and row limit, and remove deletes by id or by tag. Every
 * database access locks this instance, so one store's operations on the helper never interleave.
 */
package com.renvozo.library.optimus.apm.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.optimus.apm.ApmClient;
import com.res.ANRTrace;

import java.util.List;

public class DatabaseCacheStore extends CacheStore {

    public DatabaseCacheStore() {
        // Each construction replaces the helper's single instance with a new one.
        CacheDatabaseHelper.init(ApmClient.getAppContext(), new CacheBeanDbCallback());
    }

    @Override
    public boolean save(String tag, byte[] data) {
        synchronized (this) {
            ANRTrace.e(55338);
            // The new entry has no id yet; insert writes the assigned rowid back onto the object,
            // but nothing here keeps it.
            CacheDatabaseHelper.insert(CacheBeanMapper.tableName, new CacheEntry(data, System.currentTimeMillis(), tag));
            ANRTrace.a(55338);
        }
        return true;
    }

    @Override
    public List<CacheEntry> loadByTag(@Nullable String tag) {
        ANRTrace.e(55340);
        List<CacheEntry> result = queryBeans(tag, -1);
        ANRTrace.a(55340);
        return result;
    }

    @Override
    public List<CacheEntry> loadByTagLimit(@Nullable String tag, int count) {
        ANRTrace.e(55339);
        List<CacheEntry> result = queryBeans(tag, count);
        ANRTrace.a(55339);
        return result;
    }

    /**
     * Example: tag "net" with count 5 builds "SELECT * FROM CacheBean WHERE tag == ? ORDER BY time
     * DESC  limit 5" with args {"net"}. A null tag drops the WHERE clause and passes null args,
     * and a count of zero or less drops the limit.
     */
    private List<CacheEntry> queryBeans(@Nullable String tag, int count) {
        synchronized (this) {
            ANRTrace.e(55341);
            StringBuilder builder = new StringBuilder("SELECT * FROM ");
            builder.append(CacheBeanMapper.tableName);
            if (tag != null) {
                builder.append(" WHERE tag == ?");
            }
            builder.append(" ORDER BY time DESC ");
            if (count > 0) {
                builder.append(" limit ");
                builder.append(count);
            }
            String[] args = tag == null ? null : new String[]{tag};
            //noinspection unchecked
            List<CacheEntry> c = CacheDatabaseHelper.query(
                    CacheBeanMapper.tableName,
                    builder.toString(),
                    args);
            ANRTrace.a(55341);
            return c;
        }
    }


    @Override
    public void remove(@NonNull CacheEntry entry) {
        synchronized (this) {
            ANRTrace.e(55343);
            StringBuilder builder = new StringBuilder();
            // Entries loaded from the table carry their positive _id and are deleted singly; an
            // entry with no id instead deletes every row that shares its tag.
            if (entry.id > 0) {
                builder.append(" _id == ? ");
                CacheDatabaseHelper.deleteRows(CacheBeanMapper.tableName, builder.toString(), new String[]{String.valueOf(entry.id)});

            } else {
                builder.append(" tag == ? ");
                CacheDatabaseHelper.deleteRows(CacheBeanMapper.tableName, builder.toString(), new String[]{entry.tag});

            }

            ANRTrace.a(55343);
        }
    }

    /**
     * 读取最近的apm缓存数据
     *
     * @return apm数据集合
     */
    @Override
    public List<CacheEntry> loadRecent() {
        synchronized (this) {
            ANRTrace.e(55342);
            // The five newest entries across all tags.
            List<CacheEntry> list = loadByTagLimit(null, 5);
            ANRTrace.a(55342);
            return list;
        }
    }
}
