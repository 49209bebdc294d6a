/*
 * Declares operations only: business records and images are looked up by material id or number,
 * and pop-window records and their files by a pop-window id.
 */
package com.elrovio.beautyplus.advert;

import androidx.annotation.NonNull;

/**
 * Storage of AR business records, pop-window records and their images.
 */
public interface ArResourceManager {

    void deleteArResource(int materialId);

    void saveArBusiness(ArBusinessBean push);

    ArBusinessBean loadArBusiness(int materialId);

    /**
     * Takes a non-null bean, unlike saveArBusiness.
     */
    void saveArBusinessByMaterial(@NonNull ArBusinessBean bean);

    ArPopWindowBean loadArPopWindow(int id);

    String getArImagePath(int materialNumber, String resourceUrl);

    void savePopWindow(@NonNull ArPopWindowBean bean);

    void deleteArPopWindowFiles(int id);

    void savePopWindowIfPathValid(@NonNull ArPopWindowBean bean);
}
