/*
 * Holds one partner record (id, name, thumb, rights) as a mutable BaseModel whose accessors only
 * read or write a field between matching ANRTrace.e and ANRTrace.a calls. ProductBean carries a
 * list of these. It is a separate class from the storage PartnerBean, whose id is a String.
 */
package com.renvozo.valnovia.core.models;

import com.renvozo.valnovia.core.BaseModel;
import com.res.ANRTrace;

/**
 * Description:合作方Bean
 */
public class PartnerBean implements BaseModel {
    /**
     * Boxed, so an unset id is null rather than zero.
     */
    private Integer id;
    private String name;
    private String thumb;
    private String rights;

    public Integer getId() {
        ANRTrace.e(51608);
        Integer obj = this.id;
        ANRTrace.a(51608);
        return obj;
    }

    public String getName() {
        ANRTrace.e(51610);
        String str = this.name;
        ANRTrace.a(51610);
        return str;
    }

    public String getRights() {
        ANRTrace.e(51614);
        String str = this.rights;
        ANRTrace.a(51614);
        return str;
    }

    public String getThumb() {
        ANRTrace.e(51612);
        String str = this.thumb;
        ANRTrace.a(51612);
        return str;
    }

    public void setId(Integer num) {
        ANRTrace.e(51609);
        this.id = num;
        ANRTrace.a(51609);
    }

    public void setName(String str) {
        ANRTrace.e(51611);
        this.name = str;
        ANRTrace.a(51611);
    }

    public void setRights(String str) {
        ANRTrace.e(51615);
        this.rights = str;
        ANRTrace.a(51615);
    }

    public void setThumb(String str) {
        ANRTrace.e(51613);
        this.thumb = str;
        ANRTrace.a(51613);
    }
}
