package f.k.animal;

import com.renvozo.mtobjdetect.MTAnimalData;

/**
 * A camera node that wants the cats and dogs found in the frame (AnimalDetectionManager runs the
 * detector only while one asks for it). The detector's names pass to the node's names.
 */
public interface AnimalDataListener {

    boolean needAnimalData();

    /**
     * first and second get the width and height passed to onAnimalDataAvailable.
     */
    void onAnimalData(MTAnimalData data, int first, int second);

    /**
     * Implement needAnimalData and onAnimalData; these two defaults only pass the detector's calls
     * on.
     */
    default boolean isAnimalDetectionRequired() {
        return needAnimalData();
    }

    default void onAnimalDataAvailable(MTAnimalData data, int width, int height) {
        onAnimalData(data, width, height);
    }
}
