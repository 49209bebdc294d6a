/*
 * Persists a partner record through greenDAO. The entity carries String fields id, name, thumb,
 * rights and test through test4, plus transient daoSession and myDao references. __setDaoSession
 * attaches the entity to a session and caches that session's PartnerBeanDao; delete, refresh and
 * update then hand this entity to that DAO. Calling any of those three before attaching, or after
 * detaching with null, throws DaoException. Both constructors leave the entity detached.
 */
package com.renvozo.valnovia.storage.bean;

import com.renvozo.valnovia.core.BaseModel;
import com.renvozo.valnovia.storage.bean.dao.DaoSession;
import com.renvozo.valnovia.storage.bean.dao.PartnerBeanDao;
import com.res.ANRTrace;

import org.greenrobot.greendao.DaoException;

/**
 * Description:合作方 Bean
 */
public class PartnerBean implements BaseModel {

    /**
     * A String id here, unlike the Integer id of the PartnerBean in core.models.
     */
    private String id;
    private String name;
    private String thumb;
    private String rights;
    private String test;
    private String test2;
    private String test3;
    private String test4;
    /**
     * Marked transient so Java serialization skips these session references along with the cached
     * DAO.
     */
    private transient DaoSession daoSession;
    private transient PartnerBeanDao myDao;

    /**
     * Fills every data field in parameter order but leaves daoSession and myDao null, so the
     * entity starts detached.
     */
    public PartnerBean(String id, String name, String thumb, String rights,
            String test, String test2, String test3, String test4) {
        this.id = id;
        this.name = name;
        this.thumb = thumb;
        this.rights = rights;
        this.test = test;
        this.test2 = test2;
        this.test3 = test3;
        this.test4 = test4;
    }
    /**
     * Leaves every field null.
     */
    public PartnerBean() {
    }
    public String getId() {
        ANRTrace.e(51269);
        String str = this.id;
        ANRTrace.a(51269);
        return str;
    }
    public String getName() {
        ANRTrace.e(51271);
        String str = this.name;
        ANRTrace.a(51271);
        return str;
    }
    public String getRights() {
        ANRTrace.e(51275);
        String str = this.rights;
        ANRTrace.a(51275);
        return str;
    }
    public String getTest() {
        ANRTrace.e(51280);
        String str = this.test;
        ANRTrace.a(51280);
        return str;
    }
    public String getTest2() {
        ANRTrace.e(51282);
        String str = this.test2;
        ANRTrace.a(51282);
        return str;
    }
    public String getTest3() {
        ANRTrace.e(51284);
        String str = this.test3;
        ANRTrace.a(51284);
        return str;
    }
    public String getTest4() {
        ANRTrace.e(51286);
        String str = this.test4;
        ANRTrace.a(51286);
        return str;
    }
    public String getThumb() {
        ANRTrace.e(51273);
        String str = this.thumb;
        ANRTrace.a(51273);
        return str;
    }
    public void setId(String str) {
        ANRTrace.e(51270);
        this.id = str;
        ANRTrace.a(51270);
    }
    public void setName(String str) {
        ANRTrace.e(51272);
        this.name = str;
        ANRTrace.a(51272);
    }
    public void setRights(String str) {
        ANRTrace.e(51276);
        this.rights = str;
        ANRTrace.a(51276);
    }
    /**
     * test through test4 are stored and returned as given, like the other fields.
     */
    public void setTest(String str) {
        ANRTrace.e(51281);
        this.test = str;
        ANRTrace.a(51281);
    }
    public void setTest2(String str) {
        ANRTrace.e(51283);
        this.test2 = str;
        ANRTrace.a(51283);
    }
    public void setTest3(String str) {
        ANRTrace.e(51285);
        this.test3 = str;
        ANRTrace.a(51285);
    }
    public void setTest4(String str) {
        ANRTrace.e(51287);
        this.test4 = str;
        ANRTrace.a(51287);
    }
    public void setThumb(String str) {
        ANRTrace.e(51274);
        this.thumb = str;
        ANRTrace.a(51274);
    }

    /** Attaches this entity to a DAO session, or detaches it when the session is null. */
    public void __setDaoSession(DaoSession daoSession) {
        ANRTrace.e(51288);
        this.daoSession = daoSession;
        // Caching the DAO here is what lets delete, refresh and update work; passing null clears
        // both references and detaches the entity.
        this.myDao = daoSession != null ? daoSession.getPartnerBeanDao() : null;
        ANRTrace.a(51288);
    }

    /** Entity must be attached to a DAO context. */
    public void delete() {
        ANRTrace.e(51277);
        // myDao is non-null only after __setDaoSession received a non-null session.
        if (myDao != null) {
            // Removes this entity's row through the DAO.
            myDao.delete(this);
            ANRTrace.a(51277);
        } else {
            DaoException e = new DaoException("Entity is detached from DAO context");
            // ANRTrace.a runs before the throw so the e and a pair also closes on the failing
            // path; refresh and update do the same.
            ANRTrace.a(51277);
            throw e;
        }
    }

    /**
     * Entity must be attached to a DAO context.
     */
    public void refresh() {
        ANRTrace.e(51278);
        if (myDao != null) {
            // Reloads this entity's fields from the database through the DAO, replacing values not
            // yet saved.
            myDao.refresh(this);
            ANRTrace.a(51278);
        } else {
            DaoException e = new DaoException("Entity is detached from DAO context");
            ANRTrace.a(51278);
            throw e;
        }
    }

    /**
     * Entity must be attached to a DAO context.
     */
    public void update() {
        ANRTrace.e(51279);
        if (myDao != null) {
            // Writes the current field values back through the DAO.
            myDao.update(this);
            ANRTrace.a(51279);
        } else {
            DaoException e = new DaoException("Entity is detached from DAO context");
            ANRTrace.a(51279);
            throw e;
        }
    }

}
