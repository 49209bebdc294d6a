/*
 * Keeps AR material groups, materials and paid-info records in the shared database through three
 * DAOs behind one lazily created process-wide instance. Most writes hold a static lock for their
 * table, so a lookup followed by deletes cannot interleave with other locked writes to that table.
 * Reads catch DAO exceptions and fall back: an empty list for groups and materials, and null for a
 * single material or for paid info. Some deletions are handed to TaskExecutor and return at once;
 * the rest run on the calling thread and are marked for worker threads.
 */
package app.template.store;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.room.database.DBHelper;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.renvozo.template.bean.ArMaterialPaidInfo;

import app.database.dao.ArMaterialDao;
import app.database.dao.ArMaterialGroupDao;
import app.database.dao.ArMaterialPaidInfoDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * description: 用于缓存AR素材信息
 */
public class ArMaterialCache {

    /**
     * Volatile so that a thread skipping the lock in getInstance never sees a partly constructed
     * instance.
     */
    private static volatile ArMaterialCache instance;
    private ArMaterialGroupDao groupDao;
    private ArMaterialDao materialDao;
    private ArMaterialPaidInfoDao paidInfoDao;
    /**
     * One static lock per table, shared by every caller, so work on groups never waits on work on
     * materials or paid info.
     */
    private final static Object groupLock = new Object();
    private final static Object materialLock = new Object();
    private final static Object paidInfoLock = new Object();

    private ArMaterialCache(Context context) {
        materialDao = DBHelper.INSTANCE.getDatabase().arMaterialDao();
        groupDao = DBHelper.INSTANCE.getDatabase().arMaterialGroupDao();
        paidInfoDao = DBHelper.INSTANCE.getDatabase().arMaterialPaidInfoDao();
    }

    /**
     * Double-checked locking: the outer check keeps later calls lock-free, and the inner check
     * stops two threads that both saw null from building two instances; the context only reaches
     * the constructor on the first call.
     */
    public static ArMaterialCache getInstance(Context context) {
        if (instance == null) {
            synchronized (ArMaterialCache.class) {
                if (instance == null) {
                    instance = new ArMaterialCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the calling thread and removes all material rows and then all group rows one at a
     * time, holding only one table lock at once; paid-info rows are kept, and a null list from
     * getAll deletes nothing.
     */
    public void clearAll() {
        synchronized (materialLock) {
            List<ArMaterial> list = materialDao.getAll();
            if (null != list) {
                for (ArMaterial el : list) {
                    materialDao.delete(el);
                }
            }
        }

        synchronized (groupLock) {
            List<ArMaterialGroup> list = groupDao.getAll();
            if (null != list) {
                for (ArMaterialGroup el : list) {
                    groupDao.delete(el);
                }
            }
        }
    }

    @UiThread
    public void deleteMaterial(final int materialId) {
        // The lookup and delete run later on TaskExecutor, so the row may still exist when this
        // returns; an unknown id does nothing.
        TaskExecutor.execute(new NamedTask("deleteArMaterialSync") {
            @Override
            public void execute() {
                synchronized (materialLock) {
                    ArMaterial material = materialDao.findById(materialId);
                    if (material != null) {
                        materialDao.delete(material);
                    }
                }
            }
        });
    }

    public void deleteGroupsNotIn(final Set<Integer> ids) {
        // A null or empty set deletes nothing, so an empty id set never reaches getAllNotIn.
        if (ids == null || ids.isEmpty()) {
            return;
        }
        TaskExecutor.execute(new NamedTask("deleteArMaterialGroupsNotInIds") {
            @Override
            public void execute() {
                // The query and the deletions share groupLock, so a concurrent saveGroups or
                // deleteGroups cannot run between them.
                synchronized (groupLock) {
                    List<ArMaterialGroup> list = groupDao.getAllNotIn(ids);
                    if (null != list) {
                        for (ArMaterialGroup el : list) {
                            groupDao.delete(el);
                        }
                    }
                }
            }
        });
    }

    @WorkerThread
    public void deleteGroups(List<ArMaterialGroup> groups) {
        // A null list is ignored.
        if (groups != null) {
            synchronized (groupLock) {
                for (ArMaterialGroup group : groups) {
                    groupDao.delete(group);
                }
            }
        }
    }

    @WorkerThread
    public void deletePaidInfos(List<ArMaterialPaidInfo> infos) {
        if (infos != null) {
            for (ArMaterialPaidInfo info : infos) {
                paidInfoDao.delete(info);
            }
        }
    }

    @WorkerThread
    public void deleteMaterials(List<ArMaterial> materials) {
        synchronized (materialLock) {
            for (ArMaterial material : materials) {
                materialDao.delete(material);
            }
        }
    }

    @Nullable
    @WorkerThread
    public ArMaterial getMaterial(int materialId) {
        // A DAO failure is logged and returned as null, so callers cannot tell a failed query from
        // an id with no row.
        try {
            return materialDao.findById(materialId);
        } catch (Exception e) {
            Debug.printException(e);
            return null;
        }
    }

    @WorkerThread
    public List<ArMaterialGroup> getGroups() {
        // A failure is logged and yields a new empty list.
        try {
            return groupDao.getAll();
        } catch (Exception e) {
            Debug.printException(e);
            return new ArrayList<>();
        }
    }

    @WorkerThread
    public List<ArMaterialPaidInfo> getPaidInfos() {
        List<ArMaterialPaidInfo> infos = null;
        try {
            infos = paidInfoDao.getAll();
        } catch (Exception e) {
            Debug.printException(e);
        }
        // A failed query and an empty table both yield null, never an empty list, unlike getGroups
        // and getMaterials, so callers must null-check.
        if (infos == null || infos.isEmpty()) {
            return null;
        } else {
            return infos;
        }
    }

    @WorkerThread
    public List<ArMaterial> getMaterials() {
        try {
            return materialDao.getAll();
        } catch (Exception e) {
            Debug.printException(e);
            return new ArrayList<>();
        }
    }

    @WorkerThread
    public void saveGroups(List<ArMaterialGroup> groups) {
        synchronized (groupLock) {
            try {
                // The whole list goes to the DAO as one array; an exception, including one from a
                // null list, is logged and swallowed, so the caller sees no error.
                groupDao.insertAll(groups.toArray(new ArMaterialGroup[]{}));
            } catch (Exception e) {
                Debug.logException(e);
            }
        }
    }

    @WorkerThread
    public void savePaidInfos(List<ArMaterialPaidInfo> infos) {
        synchronized (paidInfoLock) {
            // There is no try here, so a DAO exception or a null list reaches the caller.
            paidInfoDao.insertAll(infos.toArray(new ArMaterialPaidInfo[]{}));
        }
    }

    @WorkerThread
    public void saveMaterials(List<ArMaterial> materials) {
        synchronized (materialLock) {
            try {
                // As in saveGroups, failures are swallowed after printing, so the caller cannot
                // tell whether the rows were stored.
                materialDao.insertAll(materials.toArray(new ArMaterial[]{}));
            } catch (Exception e) {
                Debug.printException(e);
            }
        }
    }
}
