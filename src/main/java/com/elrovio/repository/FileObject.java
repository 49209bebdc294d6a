/*
 * Holds a file's id, URL and size as a serializable value, and the SerializedName annotations map
 * these to the JSON keys "m_id", "url" and "file_size" for Gson. Each getter and setter wraps its
 * field access in an ANRTrace start/end pair, with the end in a finally block so the trace closes
 * even on an early return. Equality and hashing both use all three fields, so objects compare and
 * hash by content.
 */
package com.elrovio.repository;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Objects;

public final class FileObject implements Serializable {
    @SerializedName("file_size")
    private long fileSize;
    /**
     * Stays null when the JSON has no "m_id" key, because Gson leaves absent fields at their
     * default.
     */
    @SerializedName("m_id")
    @Nullable
    private String id;
    @SerializedName("url")
    @Nullable
    private String url;

    public final long getFileSize() {
        try {
            ANRTrace.start(34111);
            return this.fileSize;
        } finally {
            ANRTrace.end(34111);
        }
    }

    @Nullable
    public final String getId() {
        try {
            ANRTrace.start(34107);
            return this.id;
        } finally {
            ANRTrace.end(34107);
        }
    }

    @Nullable
    public final String getUrl() {
        try {
            ANRTrace.start(34109);
            return this.url;
        } finally {
            ANRTrace.end(34109);
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        try {
            ANRTrace.start(34114);
            // Intrinsics.areEqual is null-safe, so two objects whose id and url are both null are
            // equal when their sizes match.
            return obj instanceof FileObject && Intrinsics.areEqual(((FileObject) obj).id, this.id) && Intrinsics.areEqual(((FileObject) obj).url, this.url) && ((FileObject) obj).fileSize == this.fileSize;
        } finally {
            ANRTrace.end(34114);
        }
    }

    @Override
    public int hashCode() {
        try {
            ANRTrace.start(34113);
            // Based on id, url and file size, matching equals, so equal objects hash alike.
            return Objects.hash(this.id, this.url, this.fileSize);
        } finally {
            ANRTrace.end(34113);
        }
    }

    public final void setFileSize(long j) {
        try {
            ANRTrace.start(34112);
            this.fileSize = j;
        } finally {
            ANRTrace.end(34112);
        }
    }

    public final void setId(@Nullable String str) {
        try {
            ANRTrace.start(34108);
            this.id = str;
        } finally {
            ANRTrace.end(34108);
        }
    }

    public final void setUrl(@Nullable String str) {
        try {
            ANRTrace.start(34110);
            this.url = str;
        } finally {
            ANRTrace.end(34110);
        }
    }
}
