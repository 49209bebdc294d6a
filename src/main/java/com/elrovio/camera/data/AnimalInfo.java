/*
 * Plain holder for a face count, a person count and an MTAnimalData reference, each set and read
 * through its own setter and getter; the counts start at zero and the reference at null.
 */
package com.elrovio.camera.data;

import com.renvozo.mtobjdetect.MTAnimalData;

public class AnimalInfo {
    private int faceCount;
    private int personCount;
    private MTAnimalData animalData;

    public MTAnimalData getAnimalData() {
        return animalData;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public int getPersonCount() {
        return personCount;
    }

    public void setAnimalData(MTAnimalData data) {
        this.animalData = data;
    }

    public void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }
}
