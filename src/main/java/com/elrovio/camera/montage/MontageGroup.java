/*
 * A Room entity for one row of the MONTAGE_GROUP_ENTITY table, holding a montage group's id,
 * category, icon URL, name and integer flags for type, order, availability, gender and per-gender
 * "new" markers. Room builds rows through the eight-argument constructor and fills newForGirl and
 * newForMan through their setters. builtIn and selected are marked @Ignore, so they are never
 * stored and come back false on every row read from the database. MontageItemAdapter reads these
 * fields to choose an icon, a red dot and the selection state.
 */
package com.elrovio.camera.montage;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "MONTAGE_GROUP_ENTITY")
public class MontageGroup {

    /**
     * Room requires a String primary key to be non-null, so the id must be set before the row is
     * inserted.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    private String id;

    @ColumnInfo(name = "category_id")
    private String categoryId;

    @ColumnInfo(name = "icon_url")
    private String iconUrl; //图标地址

    @ColumnInfo(name = "group_name")
    private String name;    //分组名

    @ColumnInfo(name = "group_type")
    private int type; //分组类型

    @ColumnInfo(name = "group_sort")
    private int sort; //序号

    @ColumnInfo(name = "group_is_available")
    private int available; //是否可用

    @ColumnInfo(name = "group_gender")
    private int gender; //性别

    /**
     * When true, the adapter shows a bundled drawable and skips loading iconUrl.
     */
    @Ignore
    private boolean builtIn;

    /**
     * The adapter shows the red dot only when this equals 1 and the gender code is 1, so any other
     * value hides it.
     */
    @ColumnInfo(name = "group_is_new_girl")
    private int newForGirl;  //给女生是否是新的

    @ColumnInfo(name = "group_is_new_man")
    private int newForMan;  //给男生是否是新的

    /**
     * This is UI-only state; MontageItemAdapter.selectGroup sets it true on at most one group.
     */
    @Ignore
    private boolean selected;

    /**
     * Room builds rows with this constructor because the no-argument one is ignored; newForGirl
     * and newForMan start at 0 until their setters run.
     */
    public MontageGroup(@NonNull String id, String categoryId, String name, String iconUrl, int type, int sort, int available, int gender) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.iconUrl = iconUrl;
        this.type = type;
        this.sort = sort;
        this.available = available;
        this.gender = gender;
    }

    @Ignore
    public MontageGroup() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }


    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public int getNewForGirl() {
        return newForGirl;
    }

    public void setNewForGirl(int newForGirl) {
        this.newForGirl = newForGirl;
    }

    public int getNewForMan() {
        return newForMan;
    }

    public void setNewForMan(int newForMan) {
        this.newForMan = newForMan;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public boolean getBuiltIn() {
        return builtIn;
    }

    public void setBuiltIn(boolean builtIn) {
        this.builtIn = builtIn;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
