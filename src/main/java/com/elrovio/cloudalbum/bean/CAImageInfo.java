/*
 * Holds one album image's path, content Uri, size, modify date and editing, selection and upload
 * flags, and passes it between Android components as a Parcelable. The static helpers build
 * instances from provider ImageInfo records and search or compare lists of them. Those helpers
 * rely on equals, which treats two instances as the same image when their image paths match, and
 * hashCode follows the same path rule so instances behave consistently in hash-based collections.
 * The Parcel constructor and writeToParcel read and write the fields in one fixed order, so a new
 * field must be added at the same position in both.
 */
package com.elrovio.cloudalbum.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.album.provider.ImageInfo;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public class CAImageInfo implements Parcelable,Cloneable {

    /**
     * Marker for "not set"; rowId starts at this value, so a rowId of -1 means setRowId has not
     * been called.
     */
    public static final int INVALID_VALUE = -1;
    public static final long DEFAULT_LARGE_VALUE = 10000;

    private String name;
    private long rowId = INVALID_VALUE;
    private String imagePath;
    private String displayName;
    private Uri imageUri;
    private String tag;
    private int index;
    // 选中的标记
    private boolean selected;
    // 是否被编辑过
    private boolean edited;
    // 是否被锁定
    private boolean locked;
    // 排序时的顺序
    private int sortOrder;
    // 图片的缩放比例
    private float scale;
    /**
     * Stored and parcelled exactly as given, with no copy made on set or get; a clone shares the
     * same array with its original.
     */
    private float[] matrix;
    private long modifyDate;
    private String extra;
    // 图片的宽度
    private int width;
    // 图片的高度
    private int height;

    private boolean uploaded;

    public CAImageInfo() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so reordering one method without the other shifts every later value into the wrong
     * field. A matrix written as null comes back as null.
     */
    protected CAImageInfo(Parcel parcel) {
        name = parcel.readString();
        rowId = parcel.readLong();
        imagePath = parcel.readString();
        displayName = parcel.readString();
        imageUri = parcel.readParcelable(Uri.class.getClassLoader());
        tag = parcel.readString();
        index = parcel.readInt();
        selected = parcel.readByte() != 0;
        edited = parcel.readByte() != 0;
        locked = parcel.readByte() != 0;
        sortOrder = parcel.readInt();
        scale = parcel.readFloat();
        matrix = parcel.createFloatArray();
        modifyDate = parcel.readLong();
        extra = parcel.readString();
        width = parcel.readInt();
        height = parcel.readInt();
        uploaded = parcel.readByte() != 0;
    }

    /**
     * The Parcelable contract needs this static field; the system uses it to rebuild instances
     * from a Parcel and to allocate typed arrays.
     */
    public static final Creator<CAImageInfo> CREATOR;

    static {
        ANRTrace.e(24708);
        CREATOR = new Creator<CAImageInfo>() {
            @Override
            public CAImageInfo createFromParcel(Parcel in) {
                ANRTrace.e(15953);
                CAImageInfo info = new CAImageInfo(in);
                ANRTrace.a(15953);
                return info;
            }

            @Override
            public CAImageInfo[] newArray(int size) {
                ANRTrace.e(15954);
                // The array holds only nulls of the requested size; the caller fills it.
                CAImageInfo[] infos = new CAImageInfo[size];
                ANRTrace.a(15954);
                return infos;
            }
        };
        ANRTrace.a(24708);
    }

    /**
     * 将ImageInfo列表转换为CAImageInfo列表，跳过没有图片路径的项
     */
    public static List<CAImageInfo> fromImageInfoList(List<ImageInfo> imageInfoList) {
        // Never returns null: a null or empty input yields a new empty list. Only path, modify
        // date, Uri, width and height are copied, and every other field keeps its default, such as
        // rowId -1. Example: inputs with paths "a.jpg", null and "b.jpg" give a two-item list in
        // that order.
        ANRTrace.e(24702);
        List<CAImageInfo> imagePathInfoList = new ArrayList<>();
        if(imageInfoList == null || imageInfoList.isEmpty()) {
            ANRTrace.a(24702);
            return imagePathInfoList;
        }
        for (ImageInfo imageInfo : imageInfoList) {
            if(TextUtils.isEmpty(imageInfo.getImagePath())){
                continue;
            }
            CAImageInfo imagePathInfo = new CAImageInfo();
            imagePathInfo.setImagePath(imageInfo.getImagePath());
            imagePathInfo.setModifyDate(imageInfo.getModifyDate());
            imagePathInfo.setImageUri(imageInfo.getImageUri());
            imagePathInfo.setWidth(imageInfo.getWidth());
            imagePathInfo.setHeight(imageInfo.getHeight());
            imagePathInfoList.add(imagePathInfo);
        }
        ANRTrace.a(24702);
        return imagePathInfoList;
    }

    /**
     * Linear scan that returns the first element whose path equals imagePath exactly, so the match
     * is case-sensitive. It returns null for a null list, a null or empty path, or no match.
     */
    public static CAImageInfo findByImagePath(String imagePath,
                                              List<CAImageInfo> list) {
        ANRTrace.e(24703);
        if(list == null || TextUtils.isEmpty(imagePath)){
            ANRTrace.a(24703);
            return null;
        }
        for (CAImageInfo imageInfo : list) {
            if (imagePath.equals(imageInfo.getImagePath())) {
                ANRTrace.a(24703);
                return imageInfo;
            }
        }
        ANRTrace.a(24703);
        return null;
    }

    /**
     * Compares item by item in order, so the same images in a different order count as unequal.
     * Two null lists, or the same list object, are equal; a single null list is not. Items are
     * compared through equals, that is, by image path whenever the second item has one.
     */
    public static boolean areListsEqual(List<CAImageInfo> list1, List<CAImageInfo> list2) {
        ANRTrace.e(24704);
        if (list1 == list2) {
            ANRTrace.a(24704);
            return true;
        }
        if (list1 == null || list2 == null) {
            ANRTrace.a(24704);
            return false;
        }
        if (list1.size() != list2.size()) {
            ANRTrace.a(24704);
            return false;
        }
        for (int i = 0; i < list1.size(); i++) {
            CAImageInfo imageInfo1 = list1.get(i);
            CAImageInfo imageInfo2 = list2.get(i);
            // The same reference, including both being null, is equal without calling equals.
            if (imageInfo1 == imageInfo2) {
                continue;
            }
            // 调用重写的equals
            if (!imageInfo1.equals(imageInfo2)) {
                ANRTrace.a(24704);
                return false;
            }
        }
        ANRTrace.a(24704);
        return true;
    }

    public void setHeight(int height) {
        ANRTrace.e(24694);
        this.height = height;
        ANRTrace.a(24694);
    }

    public void setModifyDate(long aLongDate) {
        ANRTrace.e(24689);
        this.modifyDate = aLongDate;
        ANRTrace.a(24689);
    }

    public void setExtra(String extra) {
        ANRTrace.e(24697);
        this.extra = extra;
        ANRTrace.a(24697);
    }

    public void setName(String name) {
        ANRTrace.e(24673);
        this.name = name;
        ANRTrace.a(24673);
    }

    public void setImagePath(String imagePath) {
        ANRTrace.e(24665);
        this.imagePath = imagePath;
        ANRTrace.a(24665);
    }

    public void setScale(float scale) {
        ANRTrace.e(24687);
        this.scale = scale;
        ANRTrace.a(24687);
    }

    public void setTag(String tag) {
        ANRTrace.e(24677);
        this.tag = tag;
        ANRTrace.a(24677);
    }

    public void setImageUri(Uri imageUri) {
        ANRTrace.e(24668);
        this.imageUri = imageUri;
        ANRTrace.a(24668);
    }

    public void setDisplayName(String displayName) {
        ANRTrace.e(24667);
        this.displayName = displayName;
        ANRTrace.a(24667);
    }

    public void setEdited(boolean edited) {
        ANRTrace.e(24679);
        this.edited = edited;
        ANRTrace.a(24679);
    }

    public void setSelected(boolean selected) {
        ANRTrace.e(24671);
        this.selected = selected;
        ANRTrace.a(24671);
    }

    public void setLocked(boolean locked) {
        ANRTrace.e(24685);
        this.locked = locked;
        ANRTrace.a(24685);
    }

    public void setSortOrder(int sortOrder) {
        ANRTrace.e(24681);
        this.sortOrder = sortOrder;
        ANRTrace.a(24681);
    }

    public void setWidth(int width) {
        ANRTrace.e(24693);
        this.width = width;
        ANRTrace.a(24693);
    }

    public float[] getMatrix() {
        ANRTrace.e(24695);
        float[] matrix = this.matrix;
        ANRTrace.a(24695);
        return matrix;
    }

    public long getRowId() {
        ANRTrace.e(24674);
        long rowId = this.rowId;
        ANRTrace.a(24674);
        return rowId;
    }

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(24707);
        Object obj = super.clone();
        ANRTrace.a(24707);
        return obj;
    }

    public int getIndex() {
        ANRTrace.e(24682);
        int index = this.index;
        ANRTrace.a(24682);
        return index;
    }

    @Override
    public int describeContents() {
        ANRTrace.e(24705);
        ANRTrace.a(24705);
        return 0;
    }

    public int getHeight() {
        ANRTrace.e(24692);
        int height = this.height;
        ANRTrace.a(24692);
        return height;
    }

    @Override
    public boolean equals(Object obj) {
        ANRTrace.e(24700);
        if (obj instanceof CAImageInfo) {
            CAImageInfo objInfo = (CAImageInfo) obj;
            if (!TextUtils.isEmpty(objInfo.getImagePath())) {
                boolean b = objInfo.getImagePath().equals(getImagePath());
                ANRTrace.a(24700);
                return b;
            }
        }
        boolean b = super.equals(obj);
        ANRTrace.a(24700);
        return b;
    }

    public long getModifyDate() {
        ANRTrace.e(24688);
        long modifyDate = this.modifyDate;
        ANRTrace.a(24688);
        return modifyDate;
    }

    public String getExtra() {
        ANRTrace.e(24690);
        String extra = this.extra;
        ANRTrace.a(24690);
        return extra;
    }

    @Override
    public int hashCode() {
        ANRTrace.e(24701);
        // Hash on the image path, matching equals; without a path, identity hash.
        int hashCode = TextUtils.isEmpty(getImagePath()) ? super.hashCode() : getImagePath().hashCode();
        ANRTrace.a(24701);
        return hashCode;
    }

    public String getName() {
        ANRTrace.e(24672);
        String name = this.name;
        ANRTrace.a(24672);
        return name;
    }

    public String getImagePath() {
        ANRTrace.e(24664);
        String imagePath = this.imagePath;
        ANRTrace.a(24664);
        return imagePath;
    }

    public float getScale() {
        ANRTrace.e(24686);
        float scale = this.scale;
        ANRTrace.a(24686);
        return scale;
    }

    public String getTag() {
        ANRTrace.e(24676);
        String tag = this.tag;
        ANRTrace.a(24676);
        return tag;
    }

    public Uri getImageUri() {
        ANRTrace.e(24669);
        Uri imageUri = this.imageUri;
        ANRTrace.a(24669);
        return imageUri;
    }

    public String getDisplayName() {
        ANRTrace.e(24666);
        String displayName = this.displayName;
        ANRTrace.a(24666);
        return displayName;
    }

    public int getSortOrder() {
        ANRTrace.e(24680);
        int sortOrder = this.sortOrder;
        ANRTrace.a(24680);
        return sortOrder;
    }

    public int getWidth() {
        ANRTrace.e(24691);
        int width = this.width;
        ANRTrace.a(24691);
        return width;
    }

    /** Whether the file is a GIF, told by its name's extension. */
    public boolean isGif() {
        String path = getImagePath();
        // Lower-casing with Locale.ROOT keeps the check independent of the device language, so
        // "IMG.GIF" also counts as a GIF. A null path gives false, and only the name is checked,
        // not the file contents.
        return path != null && path.toLowerCase(java.util.Locale.ROOT).endsWith(".gif");
    }

    public boolean isEdited() {
        ANRTrace.e(24678);
        boolean edited = this.edited;
        ANRTrace.a(24678);
        return edited;
    }

    public boolean isUploaded() {
        ANRTrace.e(24698);
        boolean uploaded = this.uploaded;
        ANRTrace.a(24698);
        return uploaded;
    }

    public boolean isLocked() {
        ANRTrace.e(24684);
        boolean locked = this.locked;
        ANRTrace.a(24684);
        return locked;
    }

    public boolean isSelected() {
        ANRTrace.e(24670);
        boolean selected = this.selected;
        ANRTrace.a(24670);
        return selected;
    }

    public void setMatrix(float[] matrix) {
        ANRTrace.e(24696);
        this.matrix = matrix;
        ANRTrace.a(24696);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ANRTrace.e(24706);
        parcel.writeString(name);
        parcel.writeLong(rowId);
        parcel.writeString(imagePath);
        parcel.writeString(displayName);
        parcel.writeParcelable(imageUri, i);
        parcel.writeString(tag);
        parcel.writeInt(index);
        parcel.writeInt(selected ? 1 : 0);
        parcel.writeInt(edited ? 1 : 0);
        parcel.writeInt(locked ? 1 : 0);
        parcel.writeInt(sortOrder);
        parcel.writeFloat(scale);
        parcel.writeFloatArray(matrix);
        parcel.writeLong(modifyDate);
        parcel.writeString(extra);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(uploaded ? 1 : 0);
        ANRTrace.a(24706);
    }

    public void setRowId(long rowId) {
        ANRTrace.e(24675);
        this.rowId = rowId;
        ANRTrace.a(24675);
    }

    public void setIndex(int index) {
        ANRTrace.e(24683);
        this.index = index;
        ANRTrace.a(24683);
    }

    public void setUploaded(boolean uploaded) {
        ANRTrace.e(24699);
        this.uploaded = uploaded;
        ANRTrace.a(24699);
    }
}
