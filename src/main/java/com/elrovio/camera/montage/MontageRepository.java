package com.elrovio.camera.montage;

import java.util.ArrayList;
import java.util.List;

import app.database.dao.MontageGroupDao;
import app.database.dao.MontageMaterialDao;

import com.renvozo.room.database.DBHelper;

/**
 * The montage groups and materials kept in the app database: what the montage view models read
 * for a gender (1 girl, 2 man, 3 both), and the server lists merged into it.
 */
public class MontageRepository {

    /**
     * Volatile, so a thread passing the first null check never sees a half-built repository.
     */
    private static volatile MontageRepository instance;

    private final MontageGroupDao groupDao;
    private final MontageMaterialDao materialDao;

    private MontageRepository() {
        groupDao = DBHelper.Companion.getDatabase().montageGroupDao();
        materialDao = DBHelper.Companion.getDatabase().montageMaterialDao();
    }

    public static MontageRepository getInstance() {
        // Double-checked: the lock is taken only while no instance exists.
        if (instance == null) {
            synchronized (MontageRepository.class) {
                if (instance == null) {
                    instance = new MontageRepository();
                }
            }
        }
        return instance;
    }

    // ================= groups =================

    /** The available groups for the gender, in their sort order. */
    public List<MontageGroup> getGroups(int gender) {
        // nonNull turns a null result into an empty list. getGroupIds, getMaterialsByCategory,
        // getMaterialsByTag and getMaterialNames return the DAO's result as is.
        return nonNull(groupDao.getAvailableByGender(gender));
    }

    public List<MontageGroup> getAllGroups() {
        return nonNull(groupDao.getAllSorted());
    }

    /** The category ids of the stored groups. */
    public List<String> getGroupIds() {
        return groupDao.getCategoryIds();
    }

    public int getGroupCount() {
        return groupDao.count();
    }

    public void insertGroups(List<MontageGroupJsonBean.MontageGroupData> groups) {
        MontageGroup[] entities = new MontageGroup[groups.size()];
        for (int i = 0; i < entities.length; i++) {
            entities[i] = toGroup(groups.get(i));
        }
        groupDao.insertGroups(entities);
    }

    public void insertGroup(MontageGroupJsonBean.MontageGroupData group) {
        groupDao.insertGroup(toGroup(group));
    }

    /** The server's version of a stored group takes its place (same id). */
    public void replaceGroup(MontageGroupJsonBean.MontageGroupData group) {
        groupDao.insertGroup(toGroup(group));
    }

    public void saveGroup(MontageGroup group) {
        groupDao.updateGroup(group);
    }

    /**
     * Sets the "new" mark of the category's groups for the gender's readers: 1 girls, 2 men,
     * 3 both.
     */
    public void updateGroupFlags(String categoryId, int state, int gender) {
        // Gender 3 sets both columns. Any other value changes nothing.
        if (gender == 1 || gender == 3) {
            groupDao.setNewGirlState(categoryId, state);
        }
        if (gender == 2 || gender == 3) {
            groupDao.setNewManState(categoryId, state);
        }
    }

    // ================= materials =================

    public List<MontageMaterialEntity> getMaterials() {
        return nonNull(materialDao.getAllMaterials());
    }

    public int getMaterialCount() {
        return materialDao.count();
    }

    public List<String> getMaterialIds() {
        return materialDao.getMaterialIds();
    }

    /** The category's shown materials for the gender. */
    public List<MontageMaterialEntity> getMaterialsByCategory(String categoryId, int gender) {
        return materialDao.queryByCategoryAndGender(categoryId, gender);
    }

    /** As getMaterialsByCategory, only the materials of the skin bucket (the last digit of their id). */
    public List<MontageMaterialEntity> getMaterialsByTag(String categoryId, String skinBucket, int gender) {
        // The leading "%" matches any start, so only the end of the id must equal the bucket.
        return materialDao.queryByCategoryAndColor(categoryId, "%" + skinBucket, gender);
    }

    /** The ids of the gender's materials whose id starts with the prefix. */
    public List<String> findMaterialIdsByPrefix(String prefix, int gender) {
        // The trailing "%" matches any rest, so only ids starting with the prefix match.
        return nonNull(materialDao.getMaterialIdsByType(prefix + "%", gender));
    }

    /** The goods ids of the gender's paid materials. */
    public List<String> getMaterialIdsForGroup(int gender) {
        return nonNull(materialDao.getPaidGoodsIdsByGender(gender));
    }

    /** The goods ids of every paid material, as a purchase restore matches them. */
    public List<String> getMaterialNames() {
        return materialDao.getPaidGoodsIds();
    }

    /** Materials of the first sync: none is marked new. */
    public void insertMaterials(List<MontageMaterialJsonBean.MontageMaterialData> materials) {
        MontageMaterialEntity[] entities = new MontageMaterialEntity[materials.size()];
        for (int i = 0; i < entities.length; i++) {
            // false: a first sync marks nothing new.
            entities[i] = toMaterial(materials.get(i), false);
        }
        materialDao.insertMaterials(entities);
    }

    /** A material the server added later: marked new for the gender it is for. */
    public void insertMaterial(MontageMaterialJsonBean.MontageMaterialData material) {
        materialDao.insertMaterial(toMaterial(material, true));
    }

    /**
     * The server's version of a stored material: the stored row takes the server's fields and
     * keeps its own id and "new" marks.
     */
    public void replaceMaterial(MontageMaterialJsonBean.MontageMaterialData material, MontageMaterialEntity entity) {
        // The entity's own row id and its newGirl/newMan marks are never touched. An update rather
        // than an insert keeps them.
        entity.setMaterialId(material.getMaterialId());
        entity.setCategoryId(material.getCategoryId());
        entity.setMaterialName(material.getName());
        entity.setIconUrl(material.getIconUrl());
        entity.setFileUrl(material.getFileUrl());
        entity.setMd5(material.getFileMd5());
        entity.setMaterialType(material.getType());
        entity.setSort(material.getSort());
        entity.setDownloadType(material.getDownloadType());
        entity.setStatus(material.getStatus());
        entity.setAvailable(material.getIsAvailable());
        entity.setGender(material.getGender());
        entity.setPaid(material.getIsPaid());
        entity.setGoodsId(material.getGoodsId());
        entity.setSampleUrl(material.getPaidIcon());
        entity.setLimitVersion(material.getVrsionLimit());
        materialDao.updateMaterial(entity);
    }

    public void saveMaterial(MontageMaterialEntity entity) {
        materialDao.updateMaterial(entity);
    }

    private static MontageGroup toGroup(MontageGroupJsonBean.MontageGroupData data) {
        // The server's groups carry no gender: each is for both.
        return new MontageGroup(data.getId(), data.getCategoryId(), data.getName(), data.getIcon(),
                data.getType(), data.getSort(), data.isAvailable(), 3);
    }

    private static MontageMaterialEntity toMaterial(MontageMaterialJsonBean.MontageMaterialData data, boolean markNew) {
        int gender = data.getGender();
        // With markNew, gender 2 gives newGirl 0 and newMan 1, and gender 3 gives 1 and 1. Without
        // it both are 0.
        int newGirl = markNew && (gender == 1 || gender == 3) ? 1 : 0;
        int newMan = markNew && (gender == 2 || gender == 3) ? 1 : 0;
        return new MontageMaterialEntity(data.getId(), data.getMaterialId(), data.getCategoryId(), data.getName(),
                data.getIconUrl(), data.getFileUrl(), data.getFileMd5(), data.getType(), data.getSort(),
                data.getDownloadType(), data.getStatus(), data.getIsAvailable(), gender, newGirl, newMan,
                data.getIsPaid(), data.getGoodsId(), data.getPaidIcon(), data.getVrsionLimit());
    }

    private static <T> List<T> nonNull(List<T> list) {
        // A fresh list on each null, so callers may add to it.
        return list != null ? list : new ArrayList<>();
    }
}
