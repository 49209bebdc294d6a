/*
 * Keeps the editing state of one montage material in a lazily created singleton. prepareMaterial
 * loads the material's personal data, adjustment parameters and user record, and keeps clones of
 * them as a saved baseline. Setters change the live copies and record per-key reload paths.
 * buildReloadCommands turns those paths and the adjustment deltas into semicolon-separated command
 * strings. saveMaterial stores the user record and adjust config on the calling thread, then
 * copies files and writes personal data on a background task while a loading dialog shows.
 * restoreSavedState reverts the live copies to the baseline. Most getters and setters dereference
 * personalData, userRecord or adjustParams, so prepareMaterial has to succeed before they are
 * used.
 */
package com.elrovio.camera.montage.bean;

import android.app.Activity;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.elrovio.camera.montage.MontageArPaths;
import com.elrovio.camera.montage.MontageConfigManager;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.MainThread2;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.FileUtils;
import com.elrovio.util.NamedTask;
import com.elrovio.widget.LoadingDialog;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.webview.utils.GsonUtils;
import com.res.ANRTrace;
import app.core.context.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.http.util.TextUtils;

/**
 * Obtained only through getInstance; the private constructor leaves every field at its declared
 * default until prepareMaterial runs.
 */
public class MontageStateManager {
    /**
     * Skin bucket strings: a skin level of 4 or less maps to a low bucket, anything above maps to
     * SKIN_BUCKET_HIGH.
     */
    public static final String SKIN_BUCKET_LOW = "0";
    public static final String SKIN_BUCKET_HIGH = "4";
    /**
     * Marks selectedIndex as having no skin chosen; restoreSavedState and resetState both return
     * to this value.
     */
    private static final int NO_SELECTION = -1;
    private static MontageStateManager INSTANCE;
    /**
     * Has the same value as SKIN_BUCKET_LOW; getSkinBucket returns this one, while
     * getCachedSkinBucket returns SKIN_BUCKET_LOW.
     */
    public static final String SKIN_BUCKET_LOW_ALT = "0";
    /**
     * These cached values are copied from personalData in prepareMaterial (restoreSavedState
     * refreshes all but isGirl); the setters never update them, so they reflect the state at load
     * time.
     */
    private int skinLevelType;
    private boolean isGirl;
    private int eyeType;
    private int mouthType;
    private int shyType;
    /**
     * When set at save time, both cloth colours are reset to 255 per channel and the base body
     * assets are copied into the material.
     */
    private boolean hasChanges;

    /**
     * Live copies that the setters change; the saved* fields below are clones taken in
     * prepareMaterial and are only read again to restore.
     */
    private MontagePersonalDataBean personalData;
    private MontageAdjustParamsBean adjustParams;
    private UserRecordBean userRecord;
    private MontagePersonalDataBean savedPersonalData;
    private MontageAdjustParamsBean savedAdjustParams;
    private UserRecordBean savedUserRecord;
    private long materialId;
    private boolean isLoading;
    /**
     * Drives the two skin commands at the head of buildReloadCommands and makes saveMaterial
     * persist the current skin level.
     */
    private boolean needsSkinReset;
    /**
     * saveMaterial does nothing unless this is true.
     */
    private boolean dirty;
    /**
     * Only the emptiness of these two sets is exposed through hasActiveKeys and hasAlternateKeys.
     */
    private SparseBooleanArray activeKeys = new SparseBooleanArray();
    private SparseBooleanArray alternateKeys = new SparseBooleanArray();
    /**
     * Part id to the on-disk part path, filled in prepareMaterial and cleared by restore, reset
     * and a finished save.
     */
    private SparseArray<String> materialPaths = new SparseArray<String>();
    /**
     * Holds one path per key; setAssetPaths decides which string is kept.
     */
    private SparseArray<String> assetPaths = new SparseArray<String>();

    /**
     * Pending replacements: source paths keyed by part id (main) or accessory id (secondary). They
     * are turned into RELOAD commands for preview and copied into the material on save.
     */
    private SparseArray<String> mainReloadPaths = new SparseArray<String>();
    private SparseArray<String> secondaryReloadPaths = new SparseArray<String>();

    private int selectedIndex = NO_SELECTION;

    /**
     * Volatile because the background save task clears it while other threads may poll isSaving.
     */
    private volatile boolean isSaveInProgress;
    private LoadingDialog progressDialog;

    private MontageStateManager() {
    }

    /**
     * Builds a first user record from the material's personal data without touching singleton
     * state. Accessory key "3" is stored as "-1" when the glasses type is 0 and as "0" otherwise,
     * comm type "1" is set to "0", and gender is copied over. The gender and the record's JSON are
     * then stored under the material id.
     */
    public static void createDefaultUserRecord(ArMaterial material) {

        //初始化User_tag
        MontagePersonalDataBean personalDataBean = MontageArPaths.loadPersonalData(material);

        UserRecordBean record = new UserRecordBean();

        record.setCommTypeMap(new HashMap<String, String>(16));
        record.setAccessoriesMap(new HashMap<String, String>(8));
        record.getAccessoriesMap().put(String.valueOf(3)
                , personalDataBean.getGlasses().getType() == 0 ? "-1" : "0");
        record.getCommTypeMap().put(String.valueOf(1), "0");

        record.setIsGirl(personalDataBean.isGender());//记录性别

        MontageConfigManager.setGender(material.getId(), record.isGirl());
        String json = GsonUtils.getGson().toJson(record);
        MontageConfigManager.setUserTag(String.valueOf(material.getId()), json);

    }

    /**
     * A finishing or null activity leaves progressDialog untouched, so the dismiss paths have to
     * handle a null dialog.
     */
    private void showProgressDialog(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            progressDialog = new LoadingDialog.LoadingDialogBuilder(activity).create();
            progressDialog.show();
        }
    }

    /**
     * An empty stored tag yields a new record with empty maps, and gender true is recorded for the
     * material. Otherwise the JSON is parsed and the parsed gender is recorded.
     */
    public static UserRecordBean loadUserRecord(long materialId) {
        //从user_tag取数据
        String json = MontageConfigManager.getUserTag(String.valueOf(materialId));
        UserRecordBean record = null;

        if (TextUtils.isEmpty(json)) {
            record = new UserRecordBean();

            record.setCommTypeMap(new HashMap<String, String>(16));
            record.setAccessoriesMap(new HashMap<String, String>(8));

            MontageConfigManager.setGender(materialId, true);
        } else {
            record = GsonUtils.getGson().fromJson(json, UserRecordBean.class);
            MontageConfigManager.setGender(materialId, record.isGirl());
        }

        return record;

    }

    /**
     * Traced per type: 2 gives ["SCALE_X;<name>;<scale>"], 3 gives SCALE_Y, 5 gives MOVE_Y and 6
     * gives MOVE_X. Type 4 gives two commands, X then Y; for example scale 1.2 yields
     * ["SCALE_X;<name>;1.2", "SCALE_Y;<name>;1.2"]. Any other type produces a single command with
     * no verb, "<name>;<scale>".
     */
    public static List<String> buildTransformCommands(int aadjType, int partId, double scale) {
        List<String> cmdlist = new ArrayList<>();
        StringBuilder cmd = new StringBuilder();
        switch (aadjType) {
            default:
                break;
            case 2:
                cmd.append("SCALE_X;");
                break;

            case 3:
                cmd.append("SCALE_Y;");
                break;

            case 4:
                cmd.append("SCALE_X;");
                cmd.append(MontageConfigManager.getPartName(partId)).append(";").append(scale);
                cmdlist.add(cmd.toString());
                // The buffer is emptied so the Y command does not carry the X text already added
                // to the list.
                cmd.delete(0, cmd.length());
                cmd.append("SCALE_Y;");
                break;

            case 6:
                cmd.append("MOVE_X;");
                break;

            case 5:
                cmd.append("MOVE_Y;");
                break;
        }
        // Shared tail: every case, including default, ends by appending the part name and scale
        // and adding the command.
        cmd.append(MontageConfigManager.getPartName(partId)).append(";").append(scale);
        cmdlist.add(cmd.toString());
        return cmdlist;
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls still create one
     * instance.
     */
    public static MontageStateManager getInstance() {
        if (INSTANCE == null) {
            synchronized (MontageStateManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MontageStateManager();
                }
            }
        }
        return INSTANCE;
    }

    private void setPersonalData(MontagePersonalDataBean personalData) {
        this.personalData = personalData;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Returns false on any failure, including unparseable stored adjust config. isLoading stays
     * true only for the duration of this call.
     */
    public boolean prepareMaterial(ArMaterial material) {
        try {
            isLoading = true;
            materialId = material.getId();
            int size = MontageConfigManager.PART_IDS.length;
            for (int i = 0; i < size; i++) {
                // Part id 8 gets the glasses path; every other id in PART_IDS gets its generic
                // part path.
                if (MontageConfigManager.PART_IDS[i] == 8) {
                    materialPaths.put(MontageConfigManager.PART_IDS[i], MontageArPaths.getGlassesPath(material));
                } else {
                    materialPaths.put(MontageConfigManager.PART_IDS[i], MontageArPaths.getPartPath(MontageConfigManager.PART_IDS[i], material));
                }
            }

            clearFlags();

            setPersonalData(MontageArPaths.loadPersonalData(material));
            // The clone is the baseline for restoreSavedState, so later edits to personalData do
            // not reach it.
            savedPersonalData = (MontagePersonalDataBean) personalData.clone();
            skinLevelType = personalData.getSkinlevel().getType();
            isGirl = personalData.isGender();

            eyeType = personalData.getEye().getType();
            mouthType = personalData.getMouth().getType();
            shyType = personalData.getShy().getType();

            hasChanges = false;
            // Selection starts from the skin stored for this material, not NO_SELECTION.
            selectedIndex = MontageConfigManager.getMaterialSkin(String.valueOf(material.getId()));
            String adjustConfig = MontageConfigManager.getSuitAdjustConfig(String.valueOf(material.getId()));
            userRecord = loadUserRecord(material.getId());
            // With no stored config, defaults are derived from personal data and persisted
            // immediately, so the next load takes the parse branch.
            if (TextUtils.isEmpty(adjustConfig)) {
                adjustParams = MontageAdjustParamsBean.fixAdjustParamsBeanIfAbsent(null, personalData);
                String json = GsonUtils.getGson().toJson(adjustParams, MontageAdjustParamsBean.class);
                MontageConfigManager.setSuitAdjustConfig(material.getId(), json);
            } else {
                adjustParams = GsonUtils.fromJson6(adjustConfig, MontageAdjustParamsBean.class);
                // Stored config that does not parse is erased before returning false, so a retry
                // falls into the default branch above.
                if (adjustParams == null) {
                    MontageConfigManager.setSuitAdjustConfig(material.getId(), null);
                    isLoading = false;
                    return false;
                } else {
                    // The return value is not used here; the parsed object itself stays in
                    // adjustParams.
                    MontageAdjustParamsBean.fixAdjustParamsBeanIfAbsent(adjustParams, personalData);
                }
            }
            savedAdjustParams = (MontageAdjustParamsBean) adjustParams.clone();
            savedUserRecord = (UserRecordBean) userRecord.clone();
        } catch (Exception e) {
            isLoading = false;
            return false;
        }
        isLoading = false;
        return true;
    }

    /**
     * A missing or empty stored value never matches; otherwise the stored string must equal value
     * exactly.
     */
    public boolean isAccessoryEqual(@MontageConfigManager.MontageAccessoryId int partId, String value) {
        return !(TextUtils.isEmpty(userRecord.getAccessoriesMap().get(String.valueOf(partId))))
                && value.equals(userRecord.getAccessoriesMap().get(String.valueOf(partId)));
    }

    public boolean hasAlternateKeys() {
        return (alternateKeys.size() > 0);
    }

    public boolean hasActiveKeys() {
        return (activeKeys.size() > 0);
    }

    public boolean hasFg() {
        return personalData.isHasFg();
    }

    public boolean hasFreckle() {
        return personalData.isHasFreckle();
    }

    /**
     * Type 0 means no glasses; setGlassesEnabled writes 1 or 0, matching this test.
     */
    public boolean hasGlasses() {
        return !(personalData.getGlasses().getType() == 0);
    }

    public boolean hasMole() {
        return personalData.isHasMole();
    }

    public boolean hasMustache() {
        return !(personalData.getMustache().getType() == 0);
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isSaving() {
        return isSaveInProgress;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void showSavingDialog(Activity activity) {
        showProgressDialog(activity);
    }

    /**
     * Needs adjustParams to be non-null because the summary reads it. The gender argument comes
     * from the cached isGirl, not the live personal data.
     */
    public void reportAdjustSave(ArMaterial material) {
        Map<String, String> arguments = new HashMap<>(8);
        arguments.put("类别+素材ID", getCategoryName(material.getId()));
        arguments.put("性别", getGenderLabel());
        arguments.put("脸型调整", buildFaceAdjustSummary());
        AnalyticsAgent2.logEventInternal("montage_adjust_save", arguments);
    }

    /**
     * Keys are the decimal string of the id, the same form isAccessoryEqual reads.
     */
    public void setAccessory(@MontageConfigManager.MontageAccessoryId int partId, String value) {
        userRecord.getAccessoriesMap().put(String.valueOf(partId), value);
    }

    public void setCommType(String tabId, String commType) {
        userRecord.getCommTypeMap().put(tabId, commType);
    }


    /**
     * Clones the baselines again so they stay untouched for later restores; requires a successful
     * prepareMaterial first. materialPaths is also cleared, so getMaterialPath returns null until
     * the next prepareMaterial. activeKeys, alternateKeys, assetPaths, isGirl and needsSkinReset
     * are left as they are.
     */
    public void restoreSavedState() {
        setPersonalData((MontagePersonalDataBean) savedPersonalData.clone());
        adjustParams = (MontageAdjustParamsBean) savedAdjustParams.clone();
        userRecord = (UserRecordBean) savedUserRecord.clone();

        materialPaths.clear();

        secondaryReloadPaths.clear();
        mainReloadPaths.clear();

        skinLevelType = personalData.getSkinlevel().getType();
        eyeType = personalData.getEye().getType();
        mouthType = personalData.getMouth().getType();
        shyType = personalData.getShy().getType();

        hasChanges = false;
        selectedIndex = NO_SELECTION;
        dirty = false;
    }

    /**
     * The config and user record are written on the calling thread. The file copies and the
     * personal-data write run in a background task, which clears the reload maps and
     * isSaveInProgress when it finishes. A null material or a clean state only resets the flag.
     */
    public void saveMaterial(Activity activity, final ArMaterial material) {
        isSaveInProgress = true;
        if (material != null && dirty) {
            if (hasChanges) {
                personalData.getClothcolor().setCloth_b(255);
                personalData.getClothcolor().setCloth_g(255);
                personalData.getClothcolor().setCloth_r(255);

                personalData.getClothcolor().setCloth_b2(255);
                personalData.getClothcolor().setCloth_g2(255);
                personalData.getClothcolor().setCloth_r2(255);
            }

            if (needsSkinReset) {
                MontageConfigManager.setMaterialSkin(String.valueOf(material.getId()), personalData.getSkinlevel().getType());
            }

            String json = GsonUtils.getGson().toJson(userRecord, UserRecordBean.class);
            MontageConfigManager.setUserTag(String.valueOf(material.getId()), json);

            // Runs before serialization, so the stored config already includes whatever it
            // changes.
            adjustParams.saveCurrentToLast();
            String string = GsonUtils.getGson().toJson(adjustParams, MontageAdjustParamsBean.class);
            MontageConfigManager.setSuitAdjustConfig(material.getId(), string);

            reportAdjustSave(material);

            // The dialog is created through a main-thread post, while the background task starts
            // right after and does not wait for it.
            MainThread2.runOnMainThread(new ShowProgressTask(this, activity));

            TaskExecutor.execute(new NamedTask("SaveMontageMaterial") {
                // closes the progress dialog if it is still showing
                private void dismissProgressDialog() {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }

                @Override
                public void execute() {


                    int len = MontageStateManager.this.mainReloadPaths.size();
                    for (int i = 0; i < len; i++) {
                        int key = MontageStateManager.this.mainReloadPaths.keyAt(i);
                        String path = MontageStateManager.this.mainReloadPaths.get(key);
                        String desPath = MontageArPaths.getPartPath(key, material);
                        // Skips null sources and sources that already are the destination. Paths
                        // containing the base chart folder name are copied from the app assets,
                        // others as directories on disk.
                        if (path != null && !desPath.equals(path)) {
                            String partName = MontageConfigManager.getPartName(key);

                            if (path.contains("montage_skin_base_chart")) {
                                FileUtils.copyAssets(AppContext.getContext(), path, desPath);
                            } else {
                                FileUtils.copyDirectory(path, desPath);
                            }
                        }
                    }

                    len = MontageStateManager.this.secondaryReloadPaths.size();
                    for (int i = 0; i < len; i++) {
                        int key = MontageStateManager.this.secondaryReloadPaths.keyAt(i);
                        String path = MontageStateManager.this.secondaryReloadPaths.get(key);
                        String desPath = MontageArPaths.getAccessoryPath(key, material);
                        if (path != null && !desPath.equals(path)) {
                            String accessoryName = MontageConfigManager.getAccessoryName(key);
                            if (path.contains("montage_skin_base_chart")) {
                                FileUtils.copyAssets(AppContext.getContext(), path, desPath);
                            } else {
                                FileUtils.copyDirectory(path, desPath);
                            }
                        }
                        // Accessory id 4 resets the hat colour to 255 per channel whether or not a
                        // copy happened; the personal data is written after this loop, so the
                        // reset is persisted.
                        if (key == 4) {
                            MontageStateManager.this.personalData.getHatcolor().setHat_b(255);
                            MontageStateManager.this.personalData.getHatcolor().setHat_g(255);
                            MontageStateManager.this.personalData.getHatcolor().setHat_r(255);
                        }
                    }

                    // Written after both copy loops so changes made during them are included.
                    if (personalData != null) {
                        String json = GsonUtils.getGson().toJson(personalData);
                        String personalDataPath = MontageArPaths.getPersonalInfoPath(material);
                        com.renvozo.library.storage.FileUtils.createFileIfAbsent(personalDataPath);
                        com.renvozo.library.storage.FileUtils.writeTextFile(json, personalDataPath);
                    }

                    if (MontageStateManager.this.hasChanges) {
                        FileUtils.copyAssets(AppContext.getContext(), "montage_skin_base_chart/body", MontageArPaths.getBodyPath(material));
                    }

                    // The dismissal is posted before the maps are cleared, and isSaveInProgress
                    // turns false only after the clearing.
                    MainThread2.getMainHandler().post(new DismissProgressTask(this));

                    MontageStateManager.this.secondaryReloadPaths.clear();
                    MontageStateManager.this.mainReloadPaths.clear();
                    MontageStateManager.this.materialPaths.clear();
                    isSaveInProgress = false;
                }

                public void dismissProgress() {
                    dismissProgressDialog();
                }
            });
        } else {
            isSaveInProgress = false;
        }
    }

    /**
     * Key 99 is stored and copied on save, but buildReloadCommands never emits a command for it.
     */
    public void setSecondaryReloadPath(int key, String value) {
        secondaryReloadPaths.put(key, value);
    }

    public void setHasChanges(boolean hasChanges) {
        this.hasChanges = hasChanges;
    }

    public void setNeedsSkinReset(boolean needsSkinReset) {
        this.needsSkinReset = needsSkinReset;
    }

    public void setHasFg(boolean hasFg) {
        personalData.setHasFg(hasFg);
    }

    public void setHasFreckle(boolean hasFreckle) {
        personalData.setHasFreckle(hasFreckle);
    }

    public void setGlassesEnabled(boolean mGlasses) {
        personalData.getGlasses().setType(mGlasses ? 1 : 0);
    }

    public void setHasMole(boolean hasMole) {
        personalData.setHasMole(hasMole);
    }

    public void setMustacheEnabled(boolean mustache) {
        personalData.getMustache().setType(mustache ? 1 : 0);
    }

    /**
     * Only part ids 4, 6 and 7 map to eye, mouth and shy; other ids are ignored. The cached types
     * read by getFeatureValue are not updated.
     */
    public void setFeatureType(@MontageConfigManager.MontagePartId int part, int value) {
        switch (part) {
            case 4:
                personalData.getEye().setType(value);
                break;
            case 6:
                personalData.getMouth().setType(value);
                break;
            case 7:
                personalData.getShy().setType(value);
                break;
        }
    }

    /**
     * The two flags are independent: each one adds the key to its own set when true and removes it
     * when false.
     */
    public void setActiveKey(@MontageConfigManager.MontagePartId int key, boolean hasActiveKey, boolean isAlternateKey) {
        if (isAlternateKey) {
            alternateKeys.put(key, true);
        } else {
            alternateKeys.delete(key);
        }
        if (hasActiveKey) {
            activeKeys.put(key, hasActiveKey);
        } else {
            activeKeys.delete(key);
        }
    }

    public void setMainReloadPath(int key, String value) {
        mainReloadPaths.put(key, value);
    }

    /**
     * Drops the live data but not userRecord or the saved clones. Until prepareMaterial runs
     * again, any getter or setter that reads personalData throws a NullPointerException.
     */
    public void resetState() {

        secondaryReloadPaths.clear();
        mainReloadPaths.clear();
        materialPaths.clear();
        personalData = null;
        adjustParams = null;
        selectedIndex = -1;
        dirty = false;
    }

    public void clearFlags() {
        activeKeys.clear();
        alternateKeys.clear();
        assetPaths.clear();
    }

    public void setSkinLevel(int skinLevel) {
        personalData.getSkinlevel().setType(skinLevel);
    }

    public MontageAdjustParamsBean getAdjustParams() {
        return adjustParams;
    }

    /**
     * A SparseArray keeps one value per key, so when the set has several non-empty strings the
     * last one iterated wins, and HashSet iteration order is unspecified. A null or empty set
     * removes the key; a set of only empty strings leaves the previous entry in place.
     */
    public void setAssetPaths(@MontageConfigManager.MontagePartId int key, HashSet<String> value) {
        if (value != null && !value.isEmpty()) {
            for (String itx : value) {
                if (TextUtils.isEmpty(itx)) {
                    continue;
                }
                assetPaths.put(key, itx);
            }
        } else {
            assetPaths.delete(key);
        }
    }

    /**
     * Order of the output: the two skin commands, then part reloads, then accessory reloads, then
     * geometry transforms. For example skin level 3 starts with "COLOR;FACE;3,3,3" followed by
     * "RELOAD;FACESKIN;<chart path>/".
     */
    public List<String> buildReloadCommands() {
        StringBuilder buffer = new StringBuilder();
        List<String> commands = new ArrayList<>();

        if (needsSkinReset) {
            buffer.append("COLOR;FACE;").append(getSkinLevel()).append(",").append(getSkinLevel()).append(",").append(getSkinLevel());
            commands.add(buffer.toString());
            buffer.delete(0, buffer.length());
            buffer.append("RELOAD;FACESKIN;");
            buffer.append(MontageConfigManager.getNumChartPath(getSkinLevel()));
            buffer.append(File.separator);
            commands.add(buffer.toString());
        }
        int size = mainReloadPaths.size();
        for (int i = 0; i < size; i++) {
            int key = mainReloadPaths.keyAt(i);
            String value = mainReloadPaths.get(key);
            if (value != null) {
                String partName = MontageConfigManager.getPartName(key);
                buffer.delete(0, buffer.length());
                buffer.append("RELOAD;").append(partName).append(";").append(value).append(File.separator);

                // With a skin reset, parts 7, 4 and 6 are each inserted at index 2, right after
                // the skin commands. keyAt visits keys in ascending order, so 4, then 6, then 7
                // are inserted and they end up ordered 7, 6, 4.
                if ((key == 7 || key == 4 || key == 6) && needsSkinReset) {
                    commands.add(2, buffer.toString());
                } else {
                    commands.add(buffer.toString());
                }
            }
        }

        size = secondaryReloadPaths.size();
        for (int i = 0; i < size; i++) {
            int key = secondaryReloadPaths.keyAt(i);
            String value = secondaryReloadPaths.get(key);
            if (value != null && key != 99) {
                String accessoryName = MontageConfigManager.getAccessoryName(key);
                buffer.delete(0, buffer.length());
                buffer.append("RELOAD;").append(accessoryName).append(";").append(value).append(File.separator);
                commands.add(buffer.toString());
            }
        }

        // Scales are compared as current/last ratios against exactly 1.0 and offsets as current
        // minus last against exactly 0. For example eye scale 1.2 over last 1.0 gives a ratio of
        // 1.2 and emits SCALE_X and SCALE_Y for part 4. A last factor of 0 gives Infinity or NaN,
        // neither equal to 1.0, so a command is still emitted.
        if (adjustParams != null) {

            double scaleFactor = adjustParams.noseParams.scaleFactor / adjustParams.noseParams.lastScaleFactor;
            if (scaleFactor != 1.0) {
                // Nose parameters are addressed as part id 909.
                commands.addAll(buildTransformCommands(4, 909, scaleFactor));
            }

            scaleFactor = adjustParams.eyeParams.scaleFactor / adjustParams.eyeParams.lastScaleFactor;
            if (scaleFactor != 1.0) {
                commands.addAll(buildTransformCommands(4, 4, scaleFactor));
            }

            scaleFactor = adjustParams.eyeBrowsParams.scaleFactor / adjustParams.eyeBrowsParams.lastScaleFactor;
            if (scaleFactor != 1.0) {
                commands.addAll(buildTransformCommands(4, 5, scaleFactor));
            }

            scaleFactor = adjustParams.mouthParams.scaleFactor / adjustParams.mouthParams.lastScaleFactor;
            if (scaleFactor != 1.0) {
                commands.addAll(buildTransformCommands(4, 6, scaleFactor));
            }

            // face height uses the absolute factor, not the ratio to the last value
            scaleFactor = adjustParams.faceParams.scaleFactorY;
            if (scaleFactor != 1.0) {
                commands.addAll(buildTransformCommands(3, 2, scaleFactor));
            }

            // The variable now holds an offset delta, not a scale; type 5 emits MOVE_Y and type 6
            // emits MOVE_X.
            scaleFactor = adjustParams.eyeBrowsParams.yOffset - adjustParams.eyeBrowsParams.lastYOffset;
            if (scaleFactor != 0) {
                commands.addAll(buildTransformCommands(5, 5, scaleFactor));
            }

            scaleFactor = adjustParams.eyeParams.yOffset - adjustParams.eyeParams.lastYOffset;
            if (scaleFactor != 0) {
                commands.addAll(buildTransformCommands(5, 4, scaleFactor));
            }

            scaleFactor = adjustParams.faceParams.scaleFactorX / adjustParams.faceParams.lastScaleFactorX;
            if (scaleFactor != 1.0) {
                commands.addAll(buildTransformCommands(2, 2, scaleFactor));
            }

            scaleFactor = adjustParams.mouthParams.yOffset - adjustParams.mouthParams.lastYOffset;
            if (scaleFactor != 0) {
                commands.addAll(buildTransformCommands(5, 6, scaleFactor));
            }

            scaleFactor = adjustParams.noseParams.yOffset - adjustParams.noseParams.lastYOffset;
            if (scaleFactor != 0) {
                commands.addAll(buildTransformCommands(5, 909, scaleFactor));
            }

            scaleFactor = adjustParams.eyeBrowsParams.xOffset - adjustParams.eyeBrowsParams.lastXOffset;
            if (scaleFactor != 0) {
                commands.addAll(buildTransformCommands(6, 5, scaleFactor));
            }

            scaleFactor = adjustParams.eyeParams.xOffset - adjustParams.eyeParams.lastXOffset;
            if (scaleFactor != 0) {
                commands.addAll(buildTransformCommands(6, 4, scaleFactor));
            }
        }

        return commands;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public long getMaterialId() {
        return materialId;
    }

    /**
     * Returns the types cached by prepareMaterial or restoreSavedState, so edits made through
     * setFeatureType are not reflected; getFeatureIndex reads the live data. Unknown parts return
     * 0.
     */
    public int getFeatureValue(@MontageConfigManager.MontagePartId int part) {
        switch (part) {
            case 4:
                return this.eyeType;
            case 6:
                return this.mouthType;
            case 7:
                return this.shyType;
        }
        return 0;
    }

    public String getMaterialPath(@MontageConfigManager.MontagePartId int key) {
        return materialPaths.get(key);
    }

    /**
     * Uses the cached skin level: level 4 gives SKIN_BUCKET_LOW and level 5 gives
     * SKIN_BUCKET_HIGH.
     */
    public String getCachedSkinBucket() {
        return skinLevelType <= 4 ? SKIN_BUCKET_LOW : SKIN_BUCKET_HIGH;
    }

    /**
     * 1 for girl, 2 otherwise, based on the gender cached in prepareMaterial.
     */
    public int getGenderCode() {
        return isGirl ? 1 : 2;
    }

    public String getGenderLabel() {
        return (isGirl) ? "女" : "男";
    }

    /**
     * Reads the live type modulo 100, so a type of 203 yields 3. Other ids yield 0.
     */
    public int getFeatureIndex(@MontageConfigManager.MontagePartId int switchId) {
        switch (switchId) {
            case 4:
                return personalData.getEye().getType() % 100;
            case 6:
                return personalData.getMouth().getType() % 100;
            case 7:
                return personalData.getShy().getType() % 100;
        }
        return 0;
    }

    public SparseArray<String> getAssetPaths() {
        return assetPaths;
    }

    public MontagePersonalDataBean getPersonalData() {
        return personalData;
    }

    /**
     * Same bucketing as getCachedSkinBucket, but it reads the live skin level, so it changes after
     * setSkinLevel.
     */
    public String getSkinBucket() {
        return personalData.getSkinlevel().getType() <= 4 ? SKIN_BUCKET_LOW_ALT : SKIN_BUCKET_HIGH;
    }

    public int getSkinLevel() {
        return personalData.getSkinlevel().getType();
    }

    /**
     * The id is not used; every call returns the same name.
     */
    public static String getCategoryName(long categoryId) {
        return "Montage";
    }

    /**
     * Scale factors are reported as whole percentages and offsets are multiplied by 5 or 10; each
     * product is cast to int, which truncates toward zero. For example a face scaleFactorY of 1.25
     * gives 125, and an eye yOffset of 1.5 gives 7.
     */
    private String buildFaceAdjustSummary() {
        StringBuilder result = new StringBuilder();
        result.append("肤色:").append(getSkinLevel()).append(",");
        result.append("脸长:").append((int) (adjustParams.faceParams.scaleFactorY * 100)).append(",");
        result.append("脸宽:").append((int) (adjustParams.faceParams.scaleFactorX * 100)).append(",");

        result.append("眼睛大小:").append((int) (adjustParams.eyeParams.scaleFactor * 100)).append(",");
        result.append("眼睛高度:").append((int) (adjustParams.eyeParams.yOffset * 5)).append(",");
        result.append("眼睛距离:").append((int) (adjustParams.eyeParams.xOffset * 10)).append(",");
        result.append("眉毛浓密:").append((int) (adjustParams.eyeBrowsParams.scaleFactor * 100)).append(",");
        result.append("眉毛高度:").append((int) (adjustParams.eyeBrowsParams.yOffset * 5)).append(",");
        result.append("眉毛距离:").append((int) (adjustParams.eyeBrowsParams.xOffset * 10)).append(",");
        result.append("嘴巴大小:").append((int) (adjustParams.mouthParams.scaleFactor * 100)).append(",");
        result.append("嘴巴高度:").append((int) (adjustParams.mouthParams.yOffset * 10)).append(",");
        result.append("鼻子大小:").append((int) (adjustParams.noseParams.scaleFactor * 100)).append(",");
        result.append("鼻子高度:").append((int) (adjustParams.noseParams.yOffset * 10));
        return result.toString();
    }

    /** Shows the saving dialog on the main thread. */
    private static final class ShowProgressTask implements Runnable {
        /**
         * Static nested class, so it reaches the dialog only through the manager it holds.
         */
        private final MontageStateManager manager;
        private final Activity activity;

        ShowProgressTask(MontageStateManager manager, Activity activity) {
            this.manager = manager;
            this.activity = activity;
        }

        @Override
        public void run() {
            manager.showSavingDialog(activity);
        }
    }

    /**
     * Posted by the save task once its files are written: closes the saving dialog on the main
     * thread.
     */
    private final class DismissProgressTask implements Runnable {
        DismissProgressTask(NamedTask saveTask) {
        }

        @Override
        public void run() {
            // The dialog can be null when the activity was finishing, or when it was already
            // dismissed.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }
}
