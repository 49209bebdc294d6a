/*
 * Holds the parsed form of a JSON response: a list of montage group entries under the "data" key,
 * plus an update string. Gson fills the fields by reflection, both classes implement Serializable
 * so instances can go through Java serialization, and the inner entry class exposes each field
 * through a getter and setter.
 */
package com.elrovio.camera.montage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MontageGroupJsonBean implements Serializable {

    /**
     * Gson reads the JSON key "data" into this field because the key differs from the field name.
     */
    @SerializedName("data")
    private List<MontageGroupData> montageGroupData;
    /**
     * With no annotation, Gson matches this field to the key "update" by its name under the
     * default naming policy.
     */
    private String update;

    public List<MontageGroupData> getMontageGroupData() {
        return montageGroupData;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    /**
     * One list entry; its snake_case fields match JSON keys by name, and the accessors present
     * them under camel-case names.
     */
    public class MontageGroupData implements Serializable {
        private String category_id;
        private int anime_me_type;
        private int is_available;
        private String _id;
        private String file;
        private String name;
        private String icon;
        private int sort;

        public String getCategoryId() {
            return category_id;
        }

        public String getFIle() {
            return file;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public int getType() {
            return anime_me_type;
        }

        /**
         * Returns the raw integer read from is_available, not a boolean.
         */
        public int isAvailable() {
            return is_available;
        }

        public void setCategoryId(String category_id) {
            this.category_id = category_id;
        }

        public void setFilel(String file) {
            this.file = file;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String _id) {
            this._id = _id;
        }

        public void setIsAvailable(int is_available) {
            this.is_available = is_available;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setType(int anime_me_type) {
            this.anime_me_type = anime_me_type;
        }
    }
}
