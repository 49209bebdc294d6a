/*
 * Builds a fixed list of four frame loaders for ids 1000 to 1003, each titled with its id, pointed
 * at a folder named after that id, enabled and given the same type value, in ascending id order.
 */
package puzzle.frame;

import com.elrovio.puzzle.patchedworld.layout.PatchWorldLoader;
import com.res.ANRTrace;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 返回集成相框编辑的界面风格工厂
 */
public class FrameFactory {

    /**
     * Same id as the first entry that createFrames puts in its list.
     */
    public static final String defaultFrameId = "1000";
    /**
     * Parent folder for every frame id, so on a system whose separator is "/" the first frame's
     * folder path is frame/1000.
     */
    private static final String frameDir = "frame";

    /**
     * 返回相框列表数据
     */
    public static List<PatchWorldLoader> createFrames() {
        ANRTrace.begin(26866);
        PatchWorldLoader frame0 = new PatchWorldLoader();
        frame0.setTitle("1000");
        frame0.setFolderPath(frameDir + File.separator + "1000");
        frame0.setEnabled(true);
        frame0.setType(1009);
        PatchWorldLoader frame1 = new PatchWorldLoader();
        frame1.setTitle("1001");
        frame1.setFolderPath(frameDir + File.separator + "1001");
        frame1.setEnabled(true);
        frame1.setType(1009);
        PatchWorldLoader frame2 = new PatchWorldLoader();
        frame2.setTitle("1002");
        frame2.setFolderPath(frameDir + File.separator + "1002");
        frame2.setEnabled(true);
        frame2.setType(1009);
        PatchWorldLoader frame3 = new PatchWorldLoader();
        frame3.setTitle("1003");
        frame3.setFolderPath(frameDir + File.separator + "1003");
        frame3.setEnabled(true);
        frame3.setType(1009);

        // List order is insertion order, frame0 to frame3, so index 0 holds the frame whose title
        // equals defaultFrameId.
        List<PatchWorldLoader> frames = new ArrayList<>();
        frames.add(frame0);
        frames.add(frame1);
        frames.add(frame2);
        frames.add(frame3);
        ANRTrace.end(26866);
        return frames;
    }

}
