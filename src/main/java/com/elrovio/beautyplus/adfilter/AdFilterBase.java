/*
 * Keeps a list of ad ids of type T in memory and mirrors it to a shared-preferences string under
 * prefName and prefKey. load restores the list once through the subclass's deserialize. recordId
 * adds new ids on a background task and writes the whole list back through serialize, and clear
 * empties both memory and storage. A read-write lock guards the list, so snapshot copies it while
 * writers are held off, and recordId calls made before load has run are ignored.
 */
package com.elrovio.beautyplus.adfilter;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.SharedPrefStore;
import com.elrovio.util.NamedTask;
import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 过滤器基类
 * 实现了本地的储存机制
 * 使用读写锁{@link #lock}保护数据
 */
public abstract class AdFilterBase<T> {

    protected String prefName;
    protected String prefKey;
    /**
     * recordId adds an id only when it is not already present, so recorded ids are not repeated.
     */
    private List<T> items = new ArrayList<>();
    /**
     * Set after the first restore, so later load calls skip reading storage.
     */
    private AtomicBoolean loaded = new AtomicBoolean(false);

    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public AdFilterBase(String prefName, String prefKey) {
        this.prefName = prefName;
        this.prefKey = prefKey;
    }

    private void restoreItems(Context context) {
        String serialized = SharedPrefStore.readString(context, prefName, prefKey);
        // An empty string, which clear writes, means nothing is stored, so deserialize is not
        // called.
        if (!TextUtils.isEmpty(serialized)) {
            try {
                lock.readLock().lock();
                // Any exception from deserialize is caught below and logged, leaving the in-memory
                // list unchanged.
                List<T> items = deserialize(serialized);
                if (items != null && !items.isEmpty()) {
                    this.items.addAll(items);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Debug.printThrowable("ADFilter", e);
            } finally {
                lock.readLock().unlock();
            }
        }
    }

    private void persistItems(Context context) {
        try {
            // recordId calls this while holding the write lock, so the list cannot change during
            // serialization; an empty result is not written and the previous stored value stays.
            String serialized = serialize(items);
            if (!TextUtils.isEmpty(serialized)) {
                Debug.e("ADFilter", "更新后ID=" + serialized);
                SharedPrefStore.commitString(context, prefName, prefKey, serialized);
            }
        } catch (Exception e) {
            Debug.printThrowable("ADFilter", e);
            Debug.printThrowable(e);
        }

    }

    public void clear(Context context) {
        lock.writeLock().lock();
        try {
            items.clear();
            // Storing an empty string rather than removing the key makes restoreItems treat it as
            // no data.
            SharedPrefStore.commitString(context, prefName, prefKey, "");
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 转型为待持久化的数据
     *
     * @param items 待转型的内存数据
     */
    abstract String serialize(List<T> items);


    /**
     * 在读锁下返回元素列表
     */
    public List<T> snapshot() {
        lock.readLock().lock();
        try {
            // Returns a copy, so callers can read it outside the lock.
            return new ArrayList<>(items);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 从本地存储中读取已经过滤的id，只读取一次
     */
    public void load(Context context) {
        // restoreItems catches its own exceptions, so loaded becomes true even after a failed
        // restore and later calls do not retry.
        if (!loaded.get()) {
            restoreItems(context);
            loaded.set(true);
        }
    }


    /**
     * 反序列化{@link #load(Context)}中读取的数据
     *
     * @param serialized 待反序列化的数据
     */
    abstract List<T> deserialize(String serialized);


    /**
     * 记录广告位的id,便于下次访问时直接过滤
     * 这里异步执行
     *
     * @see TaskExecutor
     */
    public void recordId(Context context, T id) {
        // Returns before scheduling when load has not run, so ids passed earlier are not kept and
        // the stored list is not overwritten by one lacking the restored ids.
        if (!loaded.get()) {
            return;
        }
        TaskExecutor.submit(new NamedTask("put ad Value") {
            @Override
            public void execute() {
                lock.writeLock().lock();
                try {
                    // Example: recording 5 twice adds and persists it once; the second task finds
                    // it and writes nothing.
                    if (!items.contains(id)) {
                        items.add(id);
                        Debug.e("ADFilter", "记录当前id=" + id);
                        persistItems(context);
                    }
                } finally {
                    lock.writeLock().unlock();
                }
            }
        });
    }
}
