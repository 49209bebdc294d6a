/*
 * Lookup tables that map DeFocusLayer.PaintMode ordinals to small case numbers, built once when
 * the class loads. Each array has one slot per enum constant, and any mode not assigned stays 0.
 * The tables differ in which modes they map and in what order: addEraserMap leaves AiAdd at 0, and
 * addEraserAiAddMap numbers Eraser 2 and AiAdd 3. primaryMap and allModesMap hold the same values.
 */
package com.elrovio.studio.layer;

import com.res.ANRTrace;

public final class PaintModeSwitchMap {
    public static final int[] primaryMap;
    public static final int[] addEraserMap;
    public static final int[] allModesMap;
    public static final int[] addEraserAiAddMap;

    static {
        ANRTrace.enter(36788);
        // Sized from values().length, so indexing with any constant's ordinal stays in range.
        primaryMap = new int[DeFocusLayer.PaintMode.values().length];
        primaryMap[DeFocusLayer.PaintMode.Add.ordinal()] = 1;
        primaryMap[DeFocusLayer.PaintMode.AiAdd.ordinal()] = 2;
        primaryMap[DeFocusLayer.PaintMode.Eraser.ordinal()] = 3;

        addEraserMap = new int[DeFocusLayer.PaintMode.values().length];
        addEraserMap[DeFocusLayer.PaintMode.Add.ordinal()] = 1;
        // AiAdd is not assigned here, so it reads as 0 in this table.
        addEraserMap[DeFocusLayer.PaintMode.Eraser.ordinal()] = 2;

        allModesMap = new int[DeFocusLayer.PaintMode.values().length];
        allModesMap[DeFocusLayer.PaintMode.Add.ordinal()] = 1;
        allModesMap[DeFocusLayer.PaintMode.AiAdd.ordinal()] = 2;
        allModesMap[DeFocusLayer.PaintMode.Eraser.ordinal()] = 3;

        addEraserAiAddMap = new int[DeFocusLayer.PaintMode.values().length];
        addEraserAiAddMap[DeFocusLayer.PaintMode.Add.ordinal()] = 1;
        addEraserAiAddMap[DeFocusLayer.PaintMode.Eraser.ordinal()] = 2;
        addEraserAiAddMap[DeFocusLayer.PaintMode.AiAdd.ordinal()] = 3;
        ANRTrace.exit(36788);
    }
}
