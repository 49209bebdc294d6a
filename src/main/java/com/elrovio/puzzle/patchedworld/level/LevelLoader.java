/*
 * Builds the list of PatchWorldLoader pieces for a level, each with a folder path under
 * puzzle/3001 and a title of the form level-piece. Level 1 returns a fixed list of four pieces,
 * higher levels get five generated pieces, and levels of zero or less get an empty list.
 */
package com.elrovio.puzzle.patchedworld.level;

import com.elrovio.puzzle.patchedworld.layout.PatchWorldLoader;
import com.res.ANRTrace;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LevelLoader {
    private static final String folderPrefix = "puzzle/3001";
    private static final String zipPrefix = "zip30019";

    public List<PatchWorldLoader> loadLevel(int level) {
        ANRTrace.begin(20516);
        List<PatchWorldLoader> pieces = new ArrayList<>();
        // Zero and negative levels yield an empty but still mutable list rather than null.
        if (level <= 0) {
            ANRTrace.end(20516);
            return pieces;
        } else if (level == 1) {
            pieces.addAll(defaultLevelPieces());
            ANRTrace.end(20516);
            return pieces;
        } else {
            for (int piece = 1; piece <= 5; piece++) {
                PatchWorldLoader loader = new PatchWorldLoader();
                StringBuilder builder = new StringBuilder();
                builder.append(folderPrefix);
                String str = File.separator;
                builder.append(str);
                builder.append(zipPrefix);
                // Appends 0, the level, 0, 0 and the piece number as decimal text. Level 3, piece
                // 2 gives puzzle/3001/zip3001903002 on Android, titled 3-2. A two-digit level such
                // as 12 makes the name one digit longer, zip30019012002 for piece 2.
                builder.append(0);
                builder.append(level);
                builder.append(0);
                builder.append(0);
                builder.append(piece);
                loader.setFolderPath(builder.toString());
                StringBuilder titleBuilder = new StringBuilder();
                titleBuilder.append(level);
                titleBuilder.append("-");
                titleBuilder.append(piece);
                loader.setTitle(titleBuilder.toString());
                pieces.add(loader);
            }
            ANRTrace.end(20516);
            return pieces;
        }
    }

    /**
     * Fixed pieces for level 1, titled 1-1 to 1-4. Their folder names are literals and do not
     * follow the pattern built in loadLevel.
     */
    public List<PatchWorldLoader> defaultLevelPieces() {
        ANRTrace.begin(20517);
        PatchWorldLoader piece1 = new PatchWorldLoader();
        StringBuilder builder1 = new StringBuilder();
        builder1.append(folderPrefix);
        String str = File.separator;
        builder1.append(str);
        builder1.append("zip3001902001");
        piece1.setFolderPath(builder1.toString());
        piece1.setTitle("1-1");
        PatchWorldLoader piece2 = new PatchWorldLoader();
        StringBuilder builder2 = new StringBuilder();
        builder2.append(folderPrefix);
        builder2.append(str);
        builder2.append("zip3001902002");
        piece2.setFolderPath(builder2.toString());
        piece2.setTitle("1-2");
        PatchWorldLoader piece3 = new PatchWorldLoader();
        StringBuilder builder3 = new StringBuilder();
        builder3.append(folderPrefix);
        builder3.append(str);
        builder3.append("zip3001904001");
        piece3.setFolderPath(builder3.toString());
        piece3.setTitle("1-3");
        PatchWorldLoader piece4 = new PatchWorldLoader();
        StringBuilder builder4 = new StringBuilder();
        builder4.append(folderPrefix);
        builder4.append(str);
        builder4.append("zip3001909001");
        piece4.setFolderPath(builder4.toString());
        piece4.setTitle("1-4");
        List<PatchWorldLoader> pieces = new ArrayList<>();
        pieces.add(piece1);
        pieces.add(piece2);
        pieces.add(piece3);
        pieces.add(piece4);
        ANRTrace.end(20517);
        return pieces;
    }
}
