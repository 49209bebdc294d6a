/*
 * Gathers the four segmentation model paths from ImageSegmentExecutor into a list in a fixed
 * order.
 */
package com.elrovio.material;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public class ImageSegmentNames {

    public static List<String> getModelNames() {
        ANRTrace.enter(13016);
        String deeplab = ImageSegmentExecutor.getIronManMark1Path();
        String seg = ImageSegmentExecutor.getIronManMark2Path();
        String lip = ImageSegmentExecutor.getSpiderManMark1Path();
        String fashionpose = ImageSegmentExecutor.getSpiderManMark2Path();
        // A new list is built on each call, so a caller can change it without affecting other
        // callers.
        ArrayList<String> names = new ArrayList();
        names.add(deeplab);
        names.add(seg);
        names.add(lip);
        names.add(fashionpose);
        ANRTrace.exit(13016);
        return names;
    }
}
