package app.ar;

import com.renvozo.core.parse.MteDict;

/**
 * One part of an AR material as its configuration plist describes it: where its effect and
 * filter configurations are, and how the camera, beauty, makeup, filter, touch and sound behave
 * while it is on. -1 marks a switch the plist leaves unset.
 */
public class ConfigEntry {
    public String configPath;
    public String filterConfigPath;
    public String filterName;
    /**
     * The part's raw plist dictionary, for keys these fields don't cover.
     */
    public MteDict<Object> dict;

    /**
     * The int switches use -1 for unset, so compare with -1 before reading 0 as off.
     */
    public int arType;
    public int validRatio;
    public int sortOrder;
    public int cameraType;
    public int changeCamera;
    public int ignoreFace;
    public int specialFace;
    public int specialStaticMakeup;
    public int disableTouch;
    public int touchType;
    public int changeFilterZorder;
    public int filterOrder;
    public int filterAlpha;
    public int beautyEnabled;
    public int beautyLevelType;
    public int makeEnabled;
    public int makeupLevelType;

    /**
     * The boolean switches have no unset mark: unset and false look the same.
     */
    public boolean multiFace;
    public boolean atMusic;
    public boolean needResetBgm;
    public boolean needResetSound;
    public boolean backLightAlpha;
    public boolean needFaceLiftChange;

    public String messageType;
    public String messageWhat;
}
