/*
 * Text template material record, stored as a Room row in TEXT_TEMPLATE_MATERIAL and parsed from
 * JSON through Gson's serialized names. Besides accessors, it derives display and download flags
 * from its integer state fields. onCompareLocal copies state from an instance passed in as the
 * local entity and reports whether the two match. Records are identified and ordered by id alone.
 * The flags treat downloadState 1 as downloaded, internalState 1 as internal and any non-zero
 * paidType as paid.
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
import com.elrovio.util.common.SortableEntity;
import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * 文字模板素材实体类
 */
@Entity(tableName = "TEXT_TEMPLATE_MATERIAL")
@TypeConverters({FileObjectConverter.class, TextTemplateConverter.class})
public final class TextTemplateMaterial implements SortableEntity<TextTemplateMaterial>, Serializable {

    // Primary key, and the only field that equals, hashCode and onSortCompare look at; it defaults
    // to an empty string rather than null.
    @PrimaryKey
    @ColumnInfo(name = "m_id")
    @SerializedName("m_id")
    @NonNull
    private String id = "";

    @ColumnInfo(name = "icon")
    @SerializedName("icon")
    @Nullable
    private String icon;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    @Nullable
    private String name;

    @ColumnInfo(name = "file")
    @SerializedName("file")
    @Nullable
    private FileObject file;

    @ColumnInfo(name = "is_new")
    @SerializedName("is_new")
    private int newState;
    @ColumnInfo(name = "is_new_time")
    @SerializedName("is_new_time")
    private long newTime;

    @ColumnInfo(name = "ended_at")
    @SerializedName("ended_at")
    private long endedAt;

    // Starts at 1. Gson keeps that value when the JSON has no download_type key, because the class
    // has a no-argument constructor.
    @ColumnInfo(name = "download_type")
    @SerializedName("download_type")
    private int downloadType = 1;

    @ColumnInfo(name = "paid_type")
    @SerializedName("paid_type")
    private int paidType;

    // sort, downloadState, config and internalState carry no SerializedName, so Gson reads and
    // writes them under their field names.
    @ColumnInfo(name = "sort")
    private int sort;

    @ColumnInfo(name = "downloadState")
    private int downloadState;

    @ColumnInfo(name = "config")
    @Nullable
    private TextTemplateConfig config;

    @ColumnInfo(name = "internalState")
    private int internalState;

    // Ignored by Room, so progress is never persisted and is 0 on every record loaded from the
    // database.
    @Ignore
    private int downloadProgress;


    public final void setId(@NonNull String id){
        ANRTrace.e(26386);
        this.id=id;
        ANRTrace.a(26386);
    }

    @NonNull
    public final String getId(){
        ANRTrace.e(26385);
        String id=this.id;
        ANRTrace.a(26385);
        return id;
    }

    public final void setIcon(@Nullable String icon){
        ANRTrace.e(26388);
        this.icon=icon;
        ANRTrace.a(26388);
    }

    @Nullable
    public final String getIcon(){
        ANRTrace.e(26387);
        String icon=this.icon;
        ANRTrace.a(26387);
        return icon;
    }

    public final void setName(@Nullable String name){
        ANRTrace.e(26390);
        this.name=name;
        ANRTrace.a(26390);
    }

    @Nullable
    public final String getName(){
        ANRTrace.e(26389);
        String name=this.name;
        ANRTrace.a(26389);
        return name;
    }

    public final void setFile(@Nullable FileObject file){
        ANRTrace.e(26392);
        this.file=file;
        ANRTrace.a(26392);
    }

    @Nullable
    public final FileObject getFile(){
        ANRTrace.e(26391);
        FileObject file=this.file;
        ANRTrace.a(26391);
        return file;
    }

    public final void setNewState(int newState){
        ANRTrace.e(26394);
        this.newState=newState;
        ANRTrace.a(26394);
    }

    public final int getNewState(){
        ANRTrace.e(26393);
        int newState=this.newState;
        ANRTrace.a(26393);
        return newState;
    }

    public final void setNewTime(long newTime){
        ANRTrace.e(26396);
        this.newTime=newTime;
        ANRTrace.a(26396);
    }

    public final long getNewTime(){
        ANRTrace.e(26395);
        long newTime=this.newTime;
        ANRTrace.a(26395);
        return newTime;
    }

    public final void setEndedAt(long endedAt){
        ANRTrace.e(26398);
        this.endedAt=endedAt;
        ANRTrace.a(26398);
    }

    public final long getEndedAt(){
        ANRTrace.e(26397);
        long endedAt=this.endedAt;
        ANRTrace.a(26397);
        return endedAt;
    }

    public final void setDownloadType(int downloadType){
        ANRTrace.e(26400);
        this.downloadType=downloadType;
        ANRTrace.a(26400);
    }

    public final int getDownloadType(){
        ANRTrace.e(26399);
        int downloadType=this.downloadType;
        ANRTrace.a(26399);
        return downloadType;
    }

    public final void setPaidType(int paidType){
        ANRTrace.e(26402);
        this.paidType=paidType;
        ANRTrace.a(26402);
    }

    public final int getPaidType(){
        ANRTrace.e(26401);
        int paidType=this.paidType;
        ANRTrace.a(26401);
        return paidType;
    }

    public final void setSort(int sort){
        ANRTrace.e(26404);
        this.sort=sort;
        ANRTrace.a(26404);
    }

    public final int getSort(){
        ANRTrace.e(26403);
        int sort=this.sort;
        ANRTrace.a(26403);
        return sort;
    }

    public final void setDownloadState(int downloadState){
        ANRTrace.e(26406);
        this.downloadState=downloadState;
        ANRTrace.a(26406);
    }

    public final int getDownloadState(){
        ANRTrace.e(26405);
        int downloadState=this.downloadState;
        ANRTrace.a(26405);
        return downloadState;
    }

    public final void setConfig(@Nullable TextTemplateConfig config){
        ANRTrace.e(26408);
        this.config=config;
        ANRTrace.a(26408);
    }

    @Nullable
    public final TextTemplateConfig getConfig(){
        ANRTrace.e(26407);
        TextTemplateConfig config=this.config;
        ANRTrace.a(26407);
        return config;
    }

    public final void setInternalState(int internalState){
        ANRTrace.e(26410);
        this.internalState=internalState;
        ANRTrace.a(26410);
    }

    public final int getInternalState(){
        ANRTrace.e(26409);
        int internalState=this.internalState;
        ANRTrace.a(26409);
        return internalState;
    }

    public final void setDownloadProgress(int downloadProgress){
        ANRTrace.e(26412);
        this.downloadProgress=downloadProgress;
        ANRTrace.a(26412);
    }

    public final int getDownloadProgress(){
        ANRTrace.e(26411);
        int downloadProgress=this.downloadProgress;
        ANRTrace.a(26411);
        return downloadProgress;
    }

    @Nullable
    public final String getUrl(){
        ANRTrace.e(26413);
        FileObject file=this.file;
        // Null when no file object is attached.
        String url=file!=null?file.getUrl():null;
        ANRTrace.a(26413);
        return url;
    }

    public final boolean needDownload(){
        ANRTrace.e(26421);
        boolean need;
        // Internal materials never need a download; any other record needs one until downloadState
        // is 1.
        if(this.downloadState!=1&&!this.isInternal()){
            need=true;
        }else{
            need=false;
        }
        ANRTrace.a(26421);
        return need;
    }

    public final boolean isInternal(){
        ANRTrace.e(26424);
        boolean internal;
        // Only 1 counts as internal, while isNeedRemove tests for 0, so a value such as 2 is
        // neither internal nor removable.
        if(this.internalState==1){
            internal=true;
        }else{
            internal=false;
        }
        ANRTrace.a(26424);
        return internal;
    }

    public final boolean isDownloading(){
        ANRTrace.e(26422);
        boolean downloading;
        // Progress above 0 counts as downloading only while downloadState is not 1; unlike
        // needDownload, this test ignores internalState.
        if(this.downloadState!=1&&this.downloadProgress>0){
            downloading=true;
        }else{
            downloading=false;
        }
        ANRTrace.a(26422);
        return downloading;
    }

    public final boolean needPaid(){
        ANRTrace.e(26423);
        boolean paid;
        // Any non-zero paidType counts as paid, not only 1; the view holder applies the same test
        // to its paid badge.
        if(this.paidType!=0){
            paid=true;
        }else{
            paid=false;
        }
        ANRTrace.a(26423);
        return paid;
    }

    public final boolean needShowNew(){
        ANRTrace.e(26425);
        if(this.newState==0){
            ANRTrace.a(26425);
            return false;
        }else{
            long currentTime=System.currentTimeMillis();
            long newTime=this.newTime;
            boolean showNew;
            // newTime is compared with System.currentTimeMillis, so it holds epoch milliseconds. A
            // value of 0 keeps the badge on with no end, and a past time hides the badge even
            // though newState is set.
            if(newTime==0L||newTime>currentTime){
                showNew=true;
            }else{
                showNew=false;
            }

            ANRTrace.a(26425);
            return showNew;
        }
    }

    // 同步本地素材的下载状态，并比较各字段是否一致
    public boolean onCompareLocal(@NonNull TextTemplateMaterial localEntity){
        // localEntity is only read, never written; every change lands on this record.
        ANRTrace.e(26414);
        Intrinsics.checkNotNullParameter(localEntity,"localEntity");
        // The icon must match for a true result, but a mismatch does not stop the state copying
        // below.
        boolean result=Intrinsics.areEqual(icon,localEntity.icon);
        // A non-internal local copy hands over downloadState and config only when its file object
        // equals this one, so a changed file keeps this record's own download state. An internal
        // local copy always hands them over.
        if(localEntity.internalState==0){
            if(Intrinsics.areEqual(file,localEntity.file)){
                downloadState=localEntity.downloadState;
                config=localEntity.config;
            }

            result&=Intrinsics.areEqual(file,localEntity.file);
        }else {
            downloadState = localEntity.downloadState;
            config = localEntity.config;
        }

        // internalState is always taken from the local entity, whichever branch ran.
        internalState=localEntity.internalState;
        // A true result also needs name, file, newTime, newState, endedAt, downloadType, paidType
        // and sort to match. id, config, downloadState and downloadProgress are not compared. For
        // example, a record whose sort alone differs still receives the copied state but returns
        // false.
        boolean same=Intrinsics.areEqual(name,localEntity.name)&Intrinsics.areEqual(file,localEntity.file);
        boolean equal;
        if(newTime==localEntity.newTime){
            equal=true;
        }else{
            equal=false;
        }

        same&=equal;
        if(newState==localEntity.newState){
            equal=true;
        }else{
            equal=false;
        }

        same&=equal;
        if(endedAt==localEntity.endedAt){
            equal=true;
        }else{
            equal=false;
        }

        same&=equal;
        if(downloadType==localEntity.downloadType){
            equal=true;
        }else{
            equal=false;
        }

        same&=equal;
        if(paidType==localEntity.paidType){
            equal=true;
        }else{
            equal=false;
        }

        same&=equal;
        if(sort==localEntity.sort){
            equal=true;
        }else{
            equal=false;
        }

        same&=equal;
        ANRTrace.a(26414);
        return (result&same);
    }


    public int onSortCompare(@NonNull TextTemplateMaterial nextEntity){
        ANRTrace.e(26416);
        Intrinsics.checkNotNullParameter(nextEntity,"nextEntity");
        // equals compares ids, so equal ids give 0. Otherwise String.compareTo decides: "a1"
        // against "b2" gives -1, and "b2" against "a1" gives 1.
        if(this.equals(nextEntity)){
            ANRTrace.a(26416);
            return 0;
        }

        boolean before;
        if(id.compareTo(nextEntity.id)<0){
            before=true;
        }else{
            before=false;
        }

        int order;
        if(before){
            order=-1;
        }else {
            order = 1;
        }
        ANRTrace.a(26416);
        return order;
    }


    @Override
    public boolean equals(@Nullable Object other){
        ANRTrace.e(26420);
        boolean equal;
        // Identity is the id alone, matching hashCode, so two records with equal ids are equal
        // even when every other field differs.
        if(other instanceof TextTemplateMaterial&&Intrinsics.areEqual(((TextTemplateMaterial)other).id,this.id)){
            equal=true;
        }else{
            equal=false;
        }

        ANRTrace.a(26420);
        return equal;
    }

    @Override
    public int hashCode(){
        ANRTrace.e(26419);
        // Falls back to 0 if id has been set to null.
        int hashCode=this.id!=null?this.id.hashCode():0;
        ANRTrace.a(26419);
        return hashCode;
    }

    @Override
    public boolean isNeedRemove(){
        ANRTrace.e(26418);
        boolean needRemove;
        if(this.internalState==0){
            needRemove=true;
        }else{
            needRemove=false;
        }

        ANRTrace.a(26418);
        return needRemove;
    }
}
