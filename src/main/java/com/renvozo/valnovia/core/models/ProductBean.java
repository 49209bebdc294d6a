/*
 * Groups a partner list and a material list into one product payload, reached through
 * ProductListBean.getData. The getters return the stored list references themselves, so a change a
 * caller makes to a returned list shows up here.
 */
package com.renvozo.valnovia.core.models;

import com.renvozo.valnovia.core.BaseModel;
import com.res.ANRTrace;

import java.util.List;

/**
 * Description:产品Bean
 */
public class ProductBean implements BaseModel {
    /**
     * Either list stays null until its setter runs; nothing here creates an empty list.
     */
    private List<PartnerBean> partners;
    private List<MaterialBean> materials;

    public List<MaterialBean> getMaterials() {
        ANRTrace.e(51206);
        List<MaterialBean> list = this.materials;
        ANRTrace.a(51206);
        return list;
    }

    public List<PartnerBean> getPartners() {
        ANRTrace.e(51204);
        List<PartnerBean> list = this.partners;
        ANRTrace.a(51204);
        return list;
    }

    public void setMaterials(List<MaterialBean> list) {
        ANRTrace.e(51207);
        this.materials = list;
        ANRTrace.a(51207);
    }

    public void setPartners(List<PartnerBean> list) {
        ANRTrace.e(51205);
        this.partners = list;
        ANRTrace.a(51205);
    }
}
