/*
 * Single shared gateway between mosaic data and the local database DAO obtained from DBHelper.
 * Writes take MosaicJsonBean items, convert each through toRecord into a MosaicLocalEntity, then
 * insert or update it; reads pass DAO lists straight through. Each method wraps its work in
 * ANRTrace.enter/exit with its own id.
 */
package com.elrovio.beautymain.data;

import com.renvozo.library.util.Debug.Debug;
import com.renvozo.room.database.DBHelper;
import com.res.ANRTrace;

import app.database.dao.MosaicLocalDao;

import java.util.ArrayList;
import java.util.List;

public class MosaicRepository {
    private MosaicLocalDao dao;

    private static MosaicRepository instance;

    private MosaicRepository() {
        // The DAO is fetched once here and reused by every call on the single instance.
        dao = DBHelper.Companion.getDatabase().mosaicLocalDao();
    }

    public static MosaicRepository getInstance() {
        ANRTrace.enter(21046);
        // The first call creates the instance inside the class lock; the inner null check stops
        // two racing threads from both constructing one.
        if (instance == null) {
            synchronized (MosaicRepository.class) {
                if (instance == null) {
                    instance = new MosaicRepository();
                }
            }
        }
        MosaicRepository repository = instance;
        ANRTrace.exit(21046);
        return repository;
    }

    public List<MosaicLocalEntity> getAllRecords() {
        ANRTrace.enter(21047);
        List<MosaicLocalEntity> list = dao.listActiveMosaics();
        ANRTrace.exit(21047);
        return list;
    }

    public List<String> getNames() {
        ANRTrace.enter(21048);
        List<String> list = dao.keys();
        ANRTrace.exit(21048);
        return list;
    }

    public void saveAll(List<MosaicJsonBean.MosaicItem> list) {
        ANRTrace.enter(21050);
        // Items are inserted one call at a time; an exception stops the loop with earlier items
        // already passed to insertMosaic, and a null list throws before any insert.
        for(MosaicJsonBean.MosaicItem item : list) {
            save(item);
        }
        ANRTrace.exit(21050);
    }

    public void save(MosaicJsonBean.MosaicItem item) {
        ANRTrace.enter(21051);
        MosaicLocalEntity record = toRecord(item);
        dao.insertMosaic(record);
        ANRTrace.exit(21051);
    }

    public void update(MosaicLocalEntity record) {
        ANRTrace.enter(21053);
        dao.updateMosaic(record);
        ANRTrace.exit(21053);
    }

    public void updateFromJson(MosaicJsonBean.MosaicItem item) {
        ANRTrace.enter(21052);
        // The entity is built fresh from the item, so any field toRecord does not set carries its
        // default into the update.
        MosaicLocalEntity record = toRecord(item);
        dao.updateMosaic(record);
        ANRTrace.exit(21052);
    }

    /**
     * Copies field by field; note getMId goes to mosaicId, getName to mosaicName and getIcon to
     * mosaicThumbnail.
     */
    private MosaicLocalEntity toRecord(MosaicJsonBean.MosaicItem item) {
        ANRTrace.enter(21055);
        MosaicLocalEntity record = new MosaicLocalEntity();
        record.setMosaicId(item.getMId());
        record.setFile(item.getFile());
        record.setDownloadType(item.getDownloadType());
        record.setGoodsId(item.getGoodsId());
        record.setIsAvailable(item.getIsAvailable());
        record.setIsPaid(item.getIsPaid());
        record.setSort(item.getSort());
        record.setMaterialMd5(item.getMaterialMd5());
        record.setMosaicName(item.getName());
        record.setPaidIcon(item.getPaidIcon());
        record.setStatus(item.getStatus());
        record.setMosaicThumbnail(item.getIcon());
        ANRTrace.exit(21055);
        return record;
    }

    public List<MosaicLocalEntity> getRecordList() {
        ANRTrace.enter(21049);
        // Runs the same DAO query as getAllRecords.
        List<MosaicLocalEntity> list = dao.listActiveMosaics();
        ANRTrace.exit(21049);
        return list;
    }

    /**
     * @return 付费马赛克背景的 goodsId，出现异常时返回空 list
     */
    public List<String> getAllNames(){
        ANRTrace.enter(21054);
        List<String> list;
        try {
            list = dao.listPaidGoodsIds();
        } catch (Exception e) {
            Debug.printException(e);
            ANRTrace.exit(21054);
            return new ArrayList<String>();
        }
        ANRTrace.exit(21054);
        return list;
    }
}
