/*
 * Holds the montage editor's state for the UI. It loads groups from MontageRepository for the
 * current gender code and builds per-group material lists with synthetic leading entries. It also
 * downloads material zips and builds text commands of the form "RELOAD;PART;path/" or
 * "COLOR;FACE;...". Building a command also records the choice in the MontageStateManager
 * singleton. Results reach observers through LiveData. Name-keyed caches sit on top of the shared
 * groups list. The commands list is a single instance that every build method clears first, so a
 * returned list is emptied by the next build call.
 */
package com.elrovio.camera.montage;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.camera.montage.bean.MontageStateManager;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.material.DownloadQueue;
import com.elrovio.material.download.callback.BatchDownloader;
import com.elrovio.material.download.callback.DownloadCallback;
import com.elrovio.material.download.callback2.ZipDownloadTask;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.renvozo.library.util.net.NetworkUtils;

import app.settings.CameraConfig2;
import app.settings.SubscribeManager;
import app.core.context.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MontageViewModel extends AndroidViewModel {

    private MontageRepository montageRepository;
    private MutableLiveData<List<MontageGroup>> groupsLiveData = new MutableLiveData<>();
    private MutableLiveData<MontageMaterialEntity> selectedLiveData = new MutableLiveData<>();
    private MutableLiveData<MontageMaterialEntity> materialLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> showLiveData = new MutableLiveData<>();
    private MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    /**
     * Download queue used both to run material downloads and to skip a URL that is already queued
     * or running.
     */
    private DownloadQueue materialFilter;
    private List<MontageGroup> groups;

    /**
     * Material ids from findMaterialIdsByPrefix("05", 2), filled lazily on the first
     * findCodeByPrefix call while empty.
     */
    private List<String> codes;
    private List<String> commands;
    /**
     * Filled only while empty, so the repository is queried once until the list is cleared.
     */
    private List<String> selectedCodes;
    private HashMap<String, Integer> indexCache = new HashMap<>(16);
    private HashMap<String, Integer> typeCache = new HashMap<>(16);
    /**
     * Material lists keyed by group name, including the synthetic entries added by loadMaterials.
     */
    private HashMap<String, List<MontageMaterialEntity>> materialCache = new HashMap<>(16);
    private int currentIndex;
    private boolean ready;

    public MontageViewModel(@NonNull Application application) {
        super(application);
        materialFilter = new DownloadQueue();
        montageRepository = MontageRepository.getInstance();
        groups = new ArrayList<>();
        codes = new ArrayList<>();
        commands = new ArrayList<>();
        selectedCodes = new ArrayList<>();
    }

    private BottomFunction currentFunction = BottomFunction.AR;

    public BottomFunction getCurrentFunction() {
        return currentFunction;
    }

    public void setCurrentFunction(BottomFunction currentFunction) {
        this.currentFunction = currentFunction;
    }

    public MutableLiveData<Boolean> getShowLiveData() {
        return this.showLiveData;
    }

    public void setShowLiveData(MutableLiveData<Boolean> showLiveData) {
        this.showLiveData = showLiveData;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public MutableLiveData<String> getMessageLiveData() {
        return messageLiveData;
    }

    public MutableLiveData<MontageMaterialEntity> getSelectedLiveData() {
        return selectedLiveData;
    }

    public MutableLiveData<List<MontageGroup>> getGroupsLiveData() {
        return groupsLiveData;
    }

    public List<MontageGroup> getGroups() {
        return groups;
    }

    public MutableLiveData<MontageMaterialEntity> getMaterialLiveData() {
        return materialLiveData;
    }

    /**
     * Caches are cleared before groups is refilled so later lookups rebuild from the new list. The
     * same groups instance is posted, and postValue allows calling from a background thread.
     */
    public void reloadGroups() {
        codes.clear();
        materialCache.clear();
        typeCache.clear();
        groups.clear();
        syncSelectedMaterials();
        groups.addAll(montageRepository.getGroups(MontageStateManager.getInstance().getGenderCode()));
        groupsLiveData.postValue(groups);
    }

    private void syncSelectedMaterials() {
        // Runs on TaskExecutor; the selected ids are loaded only when the list is empty, then each
        // is marked not watched in CameraConfig2.
        TaskExecutor.execute(new NamedTask("") {
            @Override
            public void execute() {
                if(selectedCodes.size()==0)
                selectedCodes.addAll(montageRepository.getMaterialIdsForGroup(MontageStateManager.getInstance().getGenderCode()));
                for (String code : selectedCodes) {
                    CameraConfig2.setWatched(code, false);
                }
            }
        });
    }

    int getCurrentIndex() {
        return currentIndex;
    }

    void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Out-of-range or empty input is ignored. Gender code 1 clears the newForGirl flag, any other
     * code clears newForMan. The repository is updated in the background only when a flag actually
     * changed from 1 to 0.
     */
    public void clearRedDot(int index) {
        if(groups==null||groups.isEmpty()||index<0||index>=groups.size())return;
        final MontageStateManager stateManager = MontageStateManager.getInstance();
        boolean needUpdateState = false;
        if (stateManager.getGenderCode() == 1) {
            if (groups.get(index).getNewForGirl() == 1) {
                groups.get(index).setNewForGirl(0);
                needUpdateState = true;
            }

        } else {
            if (groups.get(index).getNewForMan() == 1) {
                groups.get(index).setNewForMan(0);
                needUpdateState = true;
            }
        }
        if (needUpdateState) {
            TaskExecutor.execute(new NamedTask("UPDATE-GROUP-RED-DOT-STATE") {
                @Override
                public void execute() {
                    // groups.get(index) is evaluated when the task runs, so it reads whatever
                    // group sits at that index at that time.
                    montageRepository.updateGroupFlags(groups.get(index).getName(), 0, stateManager.getGenderCode());
                }
            });
            return;
        }

    }


    /**
     * On a cache miss the scan caches every group it passes up to the match, so later lookups of
     * those names hit the cache. Returns -1 when no group has that name.
     */
    public Integer getGroupType(String groupName) {
        if (typeCache.get(groupName) != null) {

            return typeCache.get(groupName);
        }
        for (int i = 0; i < groups.size(); i++) {
            typeCache.put(groups.get(i).getName(), groups.get(i).getType());
            if (groups.get(i).getName().equals(groupName)) {

                return groups.get(i).getType();
            }
        }
        return -1;
    }

    /**
     * Same caching scheme as getGroupType but storing list positions. groupName must be non-null
     * on a cache miss because equals is called on it.
     */
    public Integer getGroupIndex(String groupName) {

        if (indexCache.get(groupName) != null) {

            return indexCache.get(groupName);
        }


        for (int i = 0; i < groups.size(); i++) {
            indexCache.put(groups.get(i).getName(), i);
            if (groupName.equals(groups.get(i).getName())) {

                return i;
            }
        }
        return -1;
    }


    /**
     * Returns the name of the first group whose type matches, or null if none does.
     */
    private String findGroupName(int type) {
        for (MontageGroup group : groups) {
            if (type == group.getType()) {

                return group.getName();
            }
        }
        return null;
    }

    /**
     * Builds an id prefix: "0", then the adjust slot count, then the skin bucket. Types 6 and 7
     * add "0" plus a two-digit feature index. Type 4 adds the index plus "01". For example, with
     * slot count 3, bucket 2 and type 6 index 5, the key is "032005". The index read is written
     * back through setFeatureType as a side effect.
     */
    private String buildMaterialKey(int type) {

        StringBuilder key = new StringBuilder();
        MontageStateManager stateManager = MontageStateManager.getInstance();
        key.append("0").append(MontageConfigManager.getAdjustSlotCount(type)).append(stateManager.getSkinBucket());
        switch (type) {

            case 7:
                key.append("0");
                int currentIndex = stateManager.getFeatureIndex(7);
                // index is always written with two digits
                if (currentIndex < 10) {
                    key.append("0").append(currentIndex);

                } else {
                    key.append(currentIndex);
                }
                stateManager.setFeatureType(7, currentIndex);
                break;
            case 6:
                key.append("0");
                currentIndex = stateManager.getFeatureIndex(6);
                if (currentIndex < 10) {
                    key.append("0").append(currentIndex);
                } else {
                    key.append(currentIndex);
                }
                stateManager.setFeatureType(6, currentIndex);
                break;

            case 4:
                currentIndex = stateManager.getFeatureIndex(4);

                key.append(currentIndex).append("01");
                stateManager.setFeatureType(4, currentIndex);
                break;
            default:
                break;

        }


        return key.toString();
    }

    /**
     * Reads the feature index back out of a material id laid out like buildMaterialKey's output.
     * Type 4 takes the single digit at position 3. Other types read positions 4–5: "032012" gives
     * 12, while "032005" has '0' at position 4 and so gives 5. Ids that are too short or
     * non-numeric there throw.
     */
    private int parseIndex(@MontageConfigManager.MontagePartId int type, String value) {

        int index;
        if (type == 4) {


            index = Integer.parseInt(value.charAt(3) + "");
        } else {
            if (Integer.parseInt(value.charAt(4) + "") > 0) {
                index = Integer.parseInt(value.substring(4, 6));
            } else {
                index = Integer.parseInt(value.charAt(5) + "");
            }
        }
        return index;
    }


    /**
     * Returns the first cached code starting with prefix, or null when none matches.
     */
    public String findCodeByPrefix(String prefix) {
        if(codes.size()==0)
            codes.addAll(montageRepository.findMaterialIdsByPrefix("05", 2));
        for (String code : codes) {
            if (code.startsWith(prefix)) {
                return code;
            }
        }
        return null;
    }


    /**
     * The cache is consulted only when forceUpdate is true; otherwise the repository is always
     * queried and the cache entry overwritten.
     */
    public List<MontageMaterialEntity> loadMaterials(String groupName, boolean forceUpdate) {
        MontageStateManager stateManager = MontageStateManager.getInstance();
        List<MontageMaterialEntity> entities = null;
        if (forceUpdate)
            entities = materialCache.get(groupName);
        if (entities != null && entities.size() != 0) {

            return entities;
        }
        int type = getGroupType(groupName);


        // Types 7, 6 and 4 are fetched by tag together with the skin bucket; every other type is
        // fetched by category.
        if (type == 7 || type == 6 || type == 4) {
            entities = montageRepository.getMaterialsByTag(groupName, stateManager.getSkinBucket(), stateManager.getGenderCode());
        } else {

            entities = montageRepository.getMaterialsByCategory(groupName, stateManager.getGenderCode());
        }


        // A null or empty result is returned as is and is not cached.
        if (entities == null || entities.size() <= 0) {

            return entities;
        }

        for (MontageGroup group : groups) {
            if (group.getName().equals(groupName)) {
                // A synthetic entry with state 101 is placed ahead of the repository items; its
                // loaded and enabled flags come from the state manager depending on the group
                // type.
                MontageMaterialEntity emptyMaterial = new MontageMaterialEntity();

                emptyMaterial.setState(101);
                emptyMaterial.setCategoryId(groupName);
                // For type 8 the synthetic entry uses material type 3 and follows hasGlasses.
                // Every other entry is marked loaded only when the state manager reports its
                // accessory id as the current one.
                if (group.getType() == 8) {

                    boolean enabled = stateManager.hasGlasses();
                    emptyMaterial.setLoaded(enabled);
                    emptyMaterial.setEnabled(enabled);
                    emptyMaterial.setMaterialType(3);
                    emptyMaterial.setFilePath(stateManager.getMaterialPath(8));
                    for (MontageMaterialEntity e : entities) {
                        if (e.getMaterialType() != 3) {
                            if (stateManager.isAccessoryEqual(e.getMaterialType(), e.getMaterialId())) {
                                e.setLoaded(true);

                            } else {
                                e.setLoaded(false);
                            }
                        }

                    }

                } else if (group.getType() == 11) {
                    emptyMaterial.setMaterialType(entities.get(0).getMaterialType());
                    emptyMaterial.setLoaded(stateManager.hasMole());
                    emptyMaterial.setEnabled(stateManager.hasMole());
                    emptyMaterial.setFilePath(stateManager.getMaterialPath(type));
                } else if (group.getType() == 12) {
                    emptyMaterial.setMaterialType(entities.get(0).getMaterialType());
                    emptyMaterial.setLoaded(stateManager.hasFreckle());
                    emptyMaterial.setEnabled(stateManager.hasFreckle());
                    emptyMaterial.setFilePath(stateManager.getMaterialPath(type));
                } else if (group.getType() == 9) {

                    emptyMaterial.setMaterialType(entities.get(0).getMaterialType());
                    emptyMaterial.setLoaded(stateManager.hasMustache());
                    emptyMaterial.setEnabled(stateManager.hasMustache());
                    emptyMaterial.setFilePath(stateManager.getMaterialPath(type));
                } else if (group.getType() == 13) {

                    emptyMaterial.setMaterialType(entities.get(0).getMaterialType());
                    emptyMaterial.setLoaded(stateManager.hasFg());
                    emptyMaterial.setEnabled(stateManager.hasFg());
                    emptyMaterial.setFilePath(stateManager.getMaterialPath(type));
                } else {

                    // For types without a dedicated flag, the synthetic entry is always loaded and
                    // its enabled flag is left unchanged.
                    emptyMaterial.setMaterialType(entities.get(0).getMaterialType());
                    emptyMaterial.setLoaded(true);
                    emptyMaterial.setFilePath(stateManager.getMaterialPath(type));
                }


                emptyMaterial.setId(group.getId());

                // The repository list must be mutable, since entries are inserted at index 0.
                entities.add(0, emptyMaterial);


                // Supported parts get a further state-100 entry in front of the state-101 entry.
                if (MontageConfigManager.isSupportedPart(type)) {
                    MontageMaterialEntity feature = new MontageMaterialEntity();
                    feature.setState(100);
                    entities.add(0, feature);
                }
                if (type == 2) {

                    // Inserting at index 0 while counting down leaves the six tone entries in
                    // order 0..5 at the head of the list. The resulting order for type 2 is the
                    // tones, then the state-100 entry if the part is supported, then the state-101
                    // entry, then the repository items.
                    for (int i = 5; i >= 0; i--) {
                        MontageMaterialEntity tone = new MontageMaterialEntity();
                        tone.setMaterialType(99);
                        tone.setState(102);
                        // The progress field carries the resolved color integer for this tone.
                        tone.setProgress(getApplication().getResources().getColor(colorResIds[i]));
                        tone.setCustomPath(MontageConfigManager.getSkinTypes()[i]);
                        tone.setCategoryId(groupName);
                        boolean loaded;
                        // A tone is shown loaded only when its skin type equals the state
                        // manager's selected index.
                        if (stateManager.getSelectedIndex() == MontageConfigManager.getSkinTypes()[i]) {
                            loaded = true;
                        } else {
                            loaded = false;
                        }
                        tone.setLoaded(loaded);
                        entities.add(0, tone);
                    }
                } else if (type == 10) {

                    // Type 10 gets one extra leading entry with state 104 and material id "1000".
                    MontageMaterialEntity modernEntity = new MontageMaterialEntity();
                    modernEntity.setCategoryId(groupName);
                    modernEntity.setMaterialType(entities.get(0).getMaterialType());
                    modernEntity.setState(104);
                    modernEntity.setMaterialId("1000");

                    entities.add(0, modernEntity);
                }


                break;
            }
        }
        materialCache.put(groupName, entities);


        return entities;
    }

    void downloadMaterial(MontageMaterialEntity material) {
        // Returns silently when the network is unavailable or the URL is already queued or running
        // in materialFilter.
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext()) || materialFilter.isUrlQueued(material.getFileUrl()) || materialFilter.isUrlRunning(material.getFileUrl())) {
            return;
        }
        AnalyticsAgent2.logSingleParamEvent("arrequestdownload", "AR素材ID", "M" + material.getMaterialId());
        new BatchDownloader.TaskBatchBuilder()
                .addTask(new ZipDownloadTask(material.getFileUrl(), MontageConfigManager.getSingleMaterialDir() + material.getFileName(true), true, material.getRootDir()), materialFilter, null).build(new DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                // Each callback mutates and re-posts the same material object: 100 and selected on
                // success, -1 and unselected on error.
                material.setDownloadProgress(100);
                material.setSelected(true);
                materialLiveData.postValue(material);
                AnalyticsAgent2.logSingleParamEvent("ardownload", "AR素材ID", "M" + material.getMaterialId());
            }

            @Override
            public void onError(Exception e) {

                material.setDownloadProgress(-1);
                material.setSelected(false);
                materialLiveData.postValue(material);
            }

            @Override
            public void onProgress(int progress) {
                material.setDownloadProgress(progress);
                materialLiveData.postValue(material);
            }
        });
    }

    /**
     * Six color resource ids; entry i pairs with MontageConfigManager.getSkinTypes()[i] when
     * building tone entries.
     */
    private final int[] colorResIds = new int[]{2131100177, 2131100178, 2131100179, 2131100180, 2131100181, 2131100182};

    /**
     * Builds a single "RELOAD;<name>;<path>/" command. The path is the entry's filePath for
     * state-updating entries and its localPath otherwise. An entry that is not loaded uses a clear
     * chart path for types 9, 11, 12 and 13, and an accessory chart path for the rest.
     */
    public List<String> buildReloadCommand(MontageMaterialEntity materialEntity) {
        int accessoryType = getGroupType(materialEntity.getCategoryId());

        StringBuilder command = new StringBuilder();
        commands.clear();
        command.append("RELOAD;");
        String finalPath;
        String finalM;
        if (materialEntity.isStateUpdating()) {

            if (accessoryType == 9 ||
                    accessoryType == 12 ||
                    accessoryType == 11 ||
                    accessoryType == 13) {
                if (materialEntity.isLoaded()) {
                    finalPath = materialEntity.getFilePath();
                } else {
                    finalPath = MontageConfigManager.getClearChartPath(accessoryType);
                }
            } else {
                if (materialEntity.isLoaded()) {
                    finalPath = materialEntity.getFilePath();
                } else {
                    finalPath = MontageConfigManager.getAccessoryChartPath(materialEntity.getMaterialType());
                }
            }
            // The recorded material id is "0" for a loaded state-updating entry, the real id for
            // other loaded entries, and null when not loaded.
            if (materialEntity.isLoaded()) {
                finalM = "0";
            } else {
                finalM = null;
            }
        } else {
            if (accessoryType == 9 ||
                    accessoryType == 12 ||
                    accessoryType == 11 || accessoryType == 13) {
                if (materialEntity.isLoaded()) {
                    finalPath = materialEntity.getLocalPath();
                } else {
                    finalPath = MontageConfigManager.getClearChartPath(accessoryType);
                }
            } else {
                if (materialEntity.isLoaded()) {
                    finalPath = materialEntity.getLocalPath();
                } else {
                    finalPath = MontageConfigManager.getAccessoryChartPath(materialEntity.getMaterialType());
                }
            }
            if (materialEntity.isLoaded()) {
                finalM = materialEntity.getMaterialId();
            } else {
                finalM = null;
            }
        }

        // Type 8 stores its path and id per material type under the secondary slot. Other types
        // store them per group type as the main reload path. For example, an unloaded mole (type
        // 11) sends the clear chart path, records null and turns hasMole off.
        if (accessoryType == 8) {

            MontageStateManager.getInstance().setSecondaryReloadPath(materialEntity.getMaterialType(), finalPath);
            MontageStateManager.getInstance().setAccessory(materialEntity.getMaterialType(), finalM);
            command.append(MontageConfigManager.getAccessoryName(materialEntity.getMaterialType()));
            if (materialEntity.getMaterialType() == 3) {
                MontageStateManager.getInstance().setGlassesEnabled(materialEntity.isLoaded());
            }

        } else {


            MontageStateManager manager = MontageStateManager.getInstance();
            manager.setMainReloadPath(accessoryType, finalPath);
            manager.setCommType(materialEntity.getCategoryId(), finalM);
            command.append(MontageConfigManager.getPartName(accessoryType));
            // Feature parts keep the state manager's current value for state-updating entries;
            // otherwise the index is parsed from the material id.
            if (accessoryType == 6 || accessoryType == 4 || accessoryType == 7) {
                if (materialEntity.isStateUpdating()) {
                    manager.setFeatureType(accessoryType, manager.getFeatureValue(accessoryType));
                } else {

                    manager.setFeatureType(accessoryType, parseIndex(accessoryType, materialEntity.getMaterialId()));
                }
            } else {
                if (accessoryType == 1) {
                    manager.setHasChanges(!materialEntity.isStateUpdating());
                } else if (accessoryType == 9) {
                    manager.setMustacheEnabled(materialEntity.isLoaded());
                } else if (accessoryType == 12) {
                    manager.setHasFreckle(materialEntity.isLoaded());
                } else if (accessoryType == 11) {
                    manager.setHasMole(materialEntity.isLoaded());
                } else if (accessoryType == 13) {
                    manager.setHasFg(materialEntity.isLoaded());
                }
            }
        }

        command.append(";").append(finalPath).append(File.separator);

        commands.add(command.toString());


        return commands;
    }


    /**
     * The first two commands are always the face colour and face skin reload. For skin level 3
     * these begin "COLOR;FACE;3,3,3" and then "RELOAD;FACESKIN;" with that level's chart path.
     */
    public List<String> buildFaceSkinCommands(@MontageConfigManager.MontageSkinChartId int skinLevel) {
        MontageStateManager stateManager = MontageStateManager.getInstance();
        stateManager.setNeedsSkinReset(true);
        commands.clear();
        String code = MontageConfigManager.getSkinTypeCode(skinLevel);
        // isSameType compares the new level's type code with the cached skin bucket. It decides
        // whether state-updating entries stay enabled in applyMaterialSelection.
        boolean isSameType = code.equals(stateManager.getCachedSkinBucket());
        String color = new StringBuilder().append("COLOR;FACE;").append(skinLevel).append(",").append(skinLevel).append(",").append(skinLevel).toString();
        StringBuilder reloadCommand = new StringBuilder();
        reloadCommand.append(color);
        commands.add(reloadCommand.toString());

        reloadCommand.delete(0, reloadCommand.length());
        reloadCommand.append("RELOAD;FACESKIN;").append(MontageConfigManager.getNumChartPath(skinLevel)).append(File.separator);
        commands.add(reloadCommand.toString());


        // The comparison uses the old level, so it must run before setSkinLevel overwrites it.
        boolean isSameLevel = code.equals(MontageConfigManager.getSkinTypeCode(stateManager.getSkinLevel()));
        stateManager.setSkinLevel(skinLevel);
        stateManager.setSecondaryReloadPath(99, MontageConfigManager.getNumChartPath(skinLevel));


        // When the old and new levels map to the same type code, only the two skin commands are
        // returned.
        if (isSameLevel) {

            return commands;
        }

        // Otherwise brow (6), feature (7) and type 4 materials are reselected to match the new
        // skin key, each adding at most one RELOAD command.
        List<MontageMaterialEntity> materialsBrow = loadMaterials(findGroupName(6), false);
        applyMaterialSelection(materialsBrow, buildMaterialKey(6), isSameType);
        if (stateManager.getGenderCode() == 1) {
            List<MontageMaterialEntity> materialsFeature = loadMaterials(findGroupName(7), false);
            applyMaterialSelection(materialsFeature, buildMaterialKey(7), isSameType);
        } else {

            // For gender codes other than 1, the type 7 material is taken from the prefix-matched
            // code list and reloaded as SHYS instead of from the group's material list.
            String typeCode = buildMaterialKey(7);
            String featureTypeId = findCodeByPrefix(typeCode);

            String filePath = MontageConfigManager.getSingleMaterialDir() + featureTypeId;
            String finalCommand = new StringBuilder().append("RELOAD;SHYS;").append(filePath).append(File.separator).toString();
            MontageStateManager.getInstance().setMainReloadPath(7, filePath);

            commands.add(finalCommand);

        }
        List<MontageMaterialEntity> materials = loadMaterials(findGroupName(4), false);
        applyMaterialSelection(materials, buildMaterialKey(4), isSameType);


        return commands;
    }

    /**
     * Iterates in list order, so the synthetic leading entries from loadMaterials are handled
     * before the repository items. State-updating entries are unloaded and enabled only when
     * isSameType holds. The first default-state entry whose id starts with typeCode is loaded,
     * emits a RELOAD command and updates the state manager. The break ends the scan at that match,
     * leaving later entries unchanged.
     */
    private void applyMaterialSelection(List<MontageMaterialEntity> entities, String typeCode, boolean isSameType) {
        for (MontageMaterialEntity entity : entities) {
            if (entity.isStateUpdating()) {
                entity.setEnabled(isSameType);
                entity.setLoaded(false);
            } else {
                if (entity.isStateDefault() && entity.getMaterialId().startsWith(typeCode)) {
                    entity.setLoaded(true);
                    StringBuilder command = new StringBuilder();
                    command.append("RELOAD").append(";")
                            .append(MontageConfigManager.getPartName(getGroupType(entity.getCategoryId())))
                            .append(";").append(entity.getLocalPath());
                    MontageStateManager.getInstance().setMainReloadPath(getGroupType(entity.getCategoryId()), entity.getLocalPath());
                    MontageStateManager.getInstance().setCommType(entity.getCategoryId(), entity.getMaterialId());
                    command.append(File.separator);
                    commands.add(command.toString());
                    break;
                }
            }

        }
    }


    public void reportAdjustClick(MontageMaterialEntity materialEntity) {
        // Ready-state or unloaded entries produce no event.
        if (materialEntity.isStateReady() || !materialEntity.isLoaded()) {
            return;
        }

        String type = materialEntity.getCategoryId();
        String material = "0";
        // Expired entries report their custom path, updating entries "0", default entries their
        // material id; any other state sends nothing.
        if (materialEntity.isStateExpired()) {
            material = String.valueOf(materialEntity.getCustomPath());
        } else if (materialEntity.isStateUpdating()) {
            material = "0";
        } else if (materialEntity.isStateDefault()) {
            material = materialEntity.getMaterialId();
        } else {
            return;
        }
        Map map = new HashMap(4);
        map.put("类别", type);
        map.put("素材", material);
        map.put("性别", MontageStateManager.getInstance().getGenderLabel());
        AnalyticsAgent2.logEventInternal("montage_adjust_clk", map);
    }

    public boolean canApply(MontageMaterialEntity currentMaterial) {
        // Returns true only for a paid (paid == 1), not-loaded material when the subscription
        // feature is off, the user is not subscribed, and the goods id is neither purchased nor
        // watched.
        return currentMaterial != null && currentMaterial.getPaid() == 1 && !currentMaterial.isLoaded() && !SubscribeManager.isSubFeatureEnabled() && !SubscribeManager.isSubscribed() && !CameraConfig2.isPurchased(currentMaterial.getGoodsId()) && !CameraConfig2.isWatched(currentMaterial.getGoodsId());
    }
}
