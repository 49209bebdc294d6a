/*
 * Describes one downloadable text font as a Gson model through the serialized names and as a Room
 * row through the column names, with the FileObject stored through the listed type converter.
 * Identity depends on id alone, in equals, hashCode and onSortCompare. onCompareLocal copies state
 * from a stored copy into this one and reports whether the two match, while the predicates and the
 * path builder read the integer state fields. downloadProgress and isSystemFont are not columns,
 * so after a database load they hold their defaults until they are set.
 */
package com.elrovio.studio.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.elrovio.repository.FileObject;
import com.elrovio.repository.FileObjectConverter;
import com.elrovio.repository.child.TextFontRepository;
import com.elrovio.util.common.SortableEntity;
import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;

@Entity(tableName = "TEXT_FRONT_MATERIAL")
@TypeConverters({FileObjectConverter.class})
public final class TextFontMaterial implements SortableEntity<TextFontMaterial>, Serializable {

    // Primary key, and the only field that equals and hashCode use.
    @SerializedName("m_id")
    @PrimaryKey
    @ColumnInfo(name = "m_id")
    @NonNull
    private String id = "";

    @SerializedName("icon")
    @Nullable
    @ColumnInfo(name = "icon")
    private String icon;

    @SerializedName("name")
    @Nullable
    @ColumnInfo(name = "name")
    private String name;

    @SerializedName("file")
    @Nullable
    @ColumnInfo(name = "file")
    private FileObject file;

    // Zero means no "new" mark, and any other value lets needShowNew go on to check newTime.
    @SerializedName("is_new")
    @ColumnInfo(name = "is_new")
    private int newState;

    // Cutoff in epoch milliseconds, compared with System.currentTimeMillis in needShowNew.
    @SerializedName("is_new_time")
    @ColumnInfo(name = "is_new_time")
    private long newTime;

    @SerializedName("ended_at")
    @ColumnInfo(name = "ended_at")
    private long endedAt;

    // Starts at 1 when nothing sets it, and onCompareLocal counts it in the match.
    @SerializedName("download_type")
    @ColumnInfo(name = "download_type")
    private int downloadType = 1;

    @SerializedName("paid_type")
    @ColumnInfo(name = "paid_type")
    private int paidType;

    @ColumnInfo(name = "sort")
    private int sort;

    // Only the value 1 counts as downloaded, and every other value makes needDownload true.
    @ColumnInfo(name = "downloadState")
    private int downloadState;

    // Not a column, so it is never saved, and isDownloading needs it above zero.
    @Ignore
    private int downloadProgress;

    // 1 marks an internal font and 0 marks one that isNeedRemove reports; other values match
    // neither check. onCompareLocal overwrites it with the stored copy's value.
    @ColumnInfo(name = "internalState")
    private int internalState;

    // Not a column; when it is true, getTextFontPath returns null.
    @Ignore
    private boolean isSystemFont;

    @Nullable
    @ColumnInfo(name = "category")
    private String category;

    @Nullable
    public final String getIcon() {
        ANRTrace.e(16334);
        String icon = this.icon;
        ANRTrace.a(16334);
        return icon;
    }

    public final void setIcon(@Nullable String icon) {
        ANRTrace.e(16335);
        this.icon = icon;
        ANRTrace.a(16335);
    }

    @NonNull
    public final String getId() {
        ANRTrace.e(16332);
        String id = this.id;
        ANRTrace.a(16332);
        return id;
    }

    // The Kotlin null check throws on a null id before the field changes.
    public final void setId(@NonNull String id) {
        ANRTrace.e(16333);
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
        ANRTrace.a(16333);
    }

    @Nullable
    public final String getName() {
        ANRTrace.e(16336);
        String name = this.name;
        ANRTrace.a(16336);
        return name;
    }

    public final void setName(@Nullable String name) {
        ANRTrace.e(16337);
        this.name = name;
        ANRTrace.a(16337);
    }

    @Nullable
    public final FileObject getFile() {
        ANRTrace.e(16338);
        FileObject fileObject = this.file;
        ANRTrace.a(16338);
        return fileObject;
    }

    public final void setFile(@Nullable FileObject fileObject) {
        ANRTrace.e(16339);
        this.file = fileObject;
        ANRTrace.a(16339);
    }

    public final int getNewState() {
        ANRTrace.e(16340);
        int newState = this.newState;
        ANRTrace.a(16340);
        return newState;
    }

    public final void setNewState(int newState) {
        ANRTrace.e(16341);
        this.newState = newState;
        ANRTrace.a(16341);
    }

    public final long getNewTime() {
        ANRTrace.e(16342);
        long newTime = this.newTime;
        ANRTrace.a(16342);
        return newTime;
    }

    public final void setNewTime(long newTime) {
        ANRTrace.e(16343);
        this.newTime = newTime;
        ANRTrace.a(16343);
    }

    public final long getEndedAt() {
        ANRTrace.e(16344);
        long endedAt = this.endedAt;
        ANRTrace.a(16344);
        return endedAt;
    }

    public final void setEndedAt(long endedAt) {
        ANRTrace.e(16345);
        this.endedAt = endedAt;
        ANRTrace.a(16345);
    }

    public final int getDownloadType() {
        ANRTrace.e(16346);
        int downloadType = this.downloadType;
        ANRTrace.a(16346);
        return downloadType;
    }

    public final void setDownloadType(int downloadType) {
        ANRTrace.e(16347);
        this.downloadType = downloadType;
        ANRTrace.a(16347);
    }

    public final int getPaidType() {
        ANRTrace.e(16348);
        int paidType = this.paidType;
        ANRTrace.a(16348);
        return paidType;
    }

    public final void setPaidType(int paidType) {
        ANRTrace.e(16349);
        this.paidType = paidType;
        ANRTrace.a(16349);
    }

    public final int getSort() {
        ANRTrace.e(16350);
        int sort = this.sort;
        ANRTrace.a(16350);
        return sort;
    }

    public final void setSort(int sort) {
        ANRTrace.e(16351);
        this.sort = sort;
        ANRTrace.a(16351);
    }

    public final int getDownloadState() {
        ANRTrace.e(16352);
        int downloadState = this.downloadState;
        ANRTrace.a(16352);
        return downloadState;
    }

    public final void setDownloadState(int downloadState) {
        ANRTrace.e(16353);
        this.downloadState = downloadState;
        ANRTrace.a(16353);
    }

    @Nullable
    public final String getCategory() {
        ANRTrace.e(16354);
        String category = this.category;
        ANRTrace.a(16354);
        return category;
    }

    public final void setCategory(@Nullable String category) {
        ANRTrace.e(16355);
        this.category = category;
        ANRTrace.a(16355);
    }

    public final int getInternalState() {
        ANRTrace.e(16356);
        int internalState = this.internalState;
        ANRTrace.a(16356);
        return internalState;
    }

    public final void setInternalState(int internalState) {
        ANRTrace.e(16357);
        this.internalState = internalState;
        ANRTrace.a(16357);
    }

    public final int getDownloadProgress() {
        ANRTrace.e(16358);
        int downloadProgress = this.downloadProgress;
        ANRTrace.a(16358);
        return downloadProgress;
    }

    public final void setDownloadProgress(int downloadProgress) {
        ANRTrace.e(16359);
        this.downloadProgress = downloadProgress;
        ANRTrace.a(16359);
    }

    public final boolean isSystemFont() {
        ANRTrace.e(16360);
        boolean isSystemFont = this.isSystemFont;
        ANRTrace.a(16360);
        return isSystemFont;
    }

    public final void setSystemFont(boolean isSystemFont) {
        ANRTrace.e(16361);
        this.isSystemFont = isSystemFont;
        ANRTrace.a(16361);
    }

    // Null when no file is attached or the file has no URL.
    @Nullable
    public final String getUrl() {
        ANRTrace.e(16362);
        FileObject fileObject = this.file;
        String url = fileObject != null ? fileObject.getUrl() : null;
        ANRTrace.a(16362);
        return url;
    }

    // Compares this object with localEntity while copying its internalState, and in some cases its
    // downloadState, into this object, so this instance changes even when the method returns
    // false.
    public boolean onCompareLocal(@NonNull TextFontMaterial localEntity) {
        ANRTrace.e(16363);
        Intrinsics.checkNotNullParameter(localEntity, "localEntity");
        // Single & instead of && means every comparison runs, with the same boolean result.
        boolean same = Intrinsics.areEqual(this.icon, localEntity.icon) & Intrinsics.areEqual(this.name, localEntity.name);
        // For a stored non-internal font the file also counts, and the download state is copied
        // only when the files are equal. Example: stored file A with state 1 and this file A gives
        // state 1. With this file B, this object keeps its own state and the method returns false.
        if (localEntity.internalState == 0) {
            if (Intrinsics.areEqual(this.file, localEntity.file)) {
                this.downloadState = localEntity.downloadState;
            }
            same &= Intrinsics.areEqual(this.file, localEntity.file);
        } else {
            // Any other stored font hands over its download state whatever the file is, and the
            // file is left out of the match.
            this.downloadState = localEntity.downloadState;
        }
        this.internalState = localEntity.internalState;
        boolean sameNewTime = this.newTime == localEntity.newTime;
        boolean sameNewState = this.newState == localEntity.newState;
        boolean sameEndedAt = this.endedAt == localEntity.endedAt;
        boolean sameDownloadType = this.downloadType == localEntity.downloadType;
        boolean samePaidType = this.paidType == localEntity.paidType;
        boolean sameSort = this.sort == localEntity.sort;
        boolean sameCategory = Intrinsics.areEqual(this.category, localEntity.category);
        ANRTrace.a(16363);
        // True only when icon, name, category, new state and time, end time, download type, paid
        // type and sort all match, plus the file for stored non-internal fonts.
        return sameCategory & same & sameNewTime & sameNewState & sameEndedAt & sameDownloadType & samePaidType & sameSort;
    }


    // Returns 0 for the same id, otherwise -1 or 1 by string order of the ids; for example "a1"
    // against "b2" gives -1 and the reverse gives 1.
    public int onSortCompare(@NonNull TextFontMaterial nextEntity) {
        ANRTrace.e(16365);
        Intrinsics.checkNotNullParameter(nextEntity, "nextEntity");
        if (equals(nextEntity)) {
            ANRTrace.a(16365);
            return 0;
        }
        int order = this.id.compareTo(nextEntity.id) < 0 ? -1 : 1;
        ANRTrace.a(16365);
        return order;
    }


    // Only non-internal fonts (internalState 0) are reported for removal.
    @Override
    public boolean isNeedRemove() {
        ANRTrace.e(16367);
        boolean result = this.internalState == 0;
        ANRTrace.a(16367);
        return result;
    }

    // Only the id decides equality, so two materials with different names or files but the same id
    // are equal.
    @Override
    public boolean equals(@Nullable Object obj) {
        ANRTrace.e(16369);
        boolean result = obj instanceof TextFontMaterial && Intrinsics.areEqual(((TextFontMaterial) obj).id, this.id);
        ANRTrace.a(16369);
        return result;
    }

    @Override
    public int hashCode() {
        ANRTrace.e(16368);
        // This hash is based on the id, matching equals, so equal materials hash alike in
        // hash-based collections.
        int hashCode = this.id.hashCode();
        ANRTrace.a(16368);
        return hashCode;
    }

    // Example: states 0 and 2 both give true, and only 1 gives false.
    public final boolean needDownload() {
        ANRTrace.e(16370);
        boolean result = this.downloadState != 1;
        ANRTrace.a(16370);
        return result;
    }

    // True only while the font is not downloaded and progress is above zero; progress is not
    // stored, so a freshly loaded row reports false until progress is set.
    public final boolean isDownloading() {
        ANRTrace.e(16371);
        boolean result = this.downloadState != 1 && this.downloadProgress > 0;
        ANRTrace.a(16371);
        return result;
    }

    // Any non-zero paid type counts as paid.
    public final boolean needPaid() {
        ANRTrace.e(16372);
        boolean result = this.paidType != 0;
        ANRTrace.a(16372);
        return result;
    }

    public final boolean isInternal() {
        ANRTrace.e(16373);
        boolean result = this.internalState == 1;
        ANRTrace.a(16373);
        return result;
    }

    // Returns false at once when newState is 0, without reading the clock.
    public final boolean needShowNew() {
        ANRTrace.e(16374);
        boolean result = false;
        if (this.newState == 0) {
            ANRTrace.a(16374);
            return false;
        }
        // Example: newState 1 with newTime a minute ahead gives true, and newTime a minute in the
        // past gives false.
        long currentTimeMillis = System.currentTimeMillis();
        // A new time of 0 keeps the "new" mark without expiry
        if (this.newTime == 0 || this.newTime > currentTimeMillis) {
            result = true;
        }
        ANRTrace.a(16374);
        return result;
    }

    /**
     * Returns null for system fonts; internal fonts use the bundled relative path,
     * others the repository's font directory. Non-ttf files resolve to an .otf path.
     */
    @Nullable
    public final String getTextFontPath() {
        ANRTrace.e(16375);
        if (this.isSystemFont) {
            ANRTrace.a(16375);
            return null;
        }
        StringBuilder sb;
        // Internal fonts resolve to a relative path made of artext/text_font/ and the id, with no
        // base directory.
        if (isInternal()) {
            StringBuilder dirBuilder = new StringBuilder();
            dirBuilder.append("artext/text_font/");
            dirBuilder.append(this.id);
            String fontDir = dirBuilder.toString();
            FileObject fileObject = this.file;
            String url;
            // The suffix test is case-sensitive and looks only at the end of the URL, so "x.TTF"
            // or a URL with a query after ttf resolves to text.otf; a missing file or URL also
            // gives .otf.
            if (fileObject != null && (url = fileObject.getUrl()) != null && StringsKt.endsWith(url, "ttf", false)) {
                sb = new StringBuilder();
                sb.append(fontDir);
                sb.append("/text.ttf");
                String path = sb.toString();
                ANRTrace.a(16375);
                return path;
            }
            sb = new StringBuilder();
            sb.append(fontDir);
            sb.append("/text.otf");
            String path = sb.toString();
            ANRTrace.a(16375);
            return path;
        } else {
            FileObject fileObject = this.file;
            String url;
            if (fileObject != null && (url = fileObject.getUrl()) != null && StringsKt.endsWith(url, "ttf", false)) {
                sb = new StringBuilder();
                // No separator is added, so the id goes straight after whatever getFontDir
                // returns.
                sb.append(TextFontRepository.INSTANCE.getFontDir());
                sb.append(this.id);
                sb.append("/text.ttf");
                String path = sb.toString();
                ANRTrace.a(16375);
                return path;
            }
            sb = new StringBuilder();
            sb.append(TextFontRepository.INSTANCE.getFontDir());
            sb.append(this.id);
            sb.append("/text.otf");
            String path = sb.toString();
            ANRTrace.a(16375);
            return path;
        }
    }

    // Maps the category name to its BP category code; unknown or missing categories use 0006
    @NonNull
    public final String getOriCategory() {
        // The default code is set before the checks, so a null category and every unlisted name
        // return it.
        ANRTrace.e(16376);
        String oriCategory = "BP_cat_FON_0006";
        if (this.category != null) {
            String category = this.category;
            if (category != null) {
                // The switch on hashCode is followed by equals, which keeps the match exact and
                // case-sensitive, so "korean" gets the default code.
                switch (category.hashCode()) {
                    case -2041773788:
                        if (category.equals("Korean")) {
                            oriCategory = "BP_cat_FON_0005";
                            break;
                        }
                        break;
                    case -688086063:
                        if (category.equals("Japanese")) {
                            oriCategory = "BP_cat_FON_0004";
                            break;
                        }
                        break;
                    case 60895824:
                        if (category.equals("English")) {
                            oriCategory = "BP_cat_FON_0003";
                            break;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        ANRTrace.a(16376);
        return oriCategory;
    }
}
