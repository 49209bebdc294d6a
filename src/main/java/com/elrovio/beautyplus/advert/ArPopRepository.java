package com.elrovio.beautyplus.advert;

import com.elrovio.beautyplus.advert.popup.ArPopupGuideData;

/**
 * Store of the AR pop-up guides: finds the guide of an AR material, saves a newly fetched set and
 * drops a guide once it has been shown.
 */
public interface ArPopRepository {

    /**
     * The guide for this AR material.
     */
    ArPopWindowBean findByMaterialNumber(int materialNumber);

    void saveCollection(ArPopupGuideData saved);

    /**
     * Called once a guide is shown, so it is not shown again.
     */
    void removePopWindow(ArPopWindowBean bean);
}
