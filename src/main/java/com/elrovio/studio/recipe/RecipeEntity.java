/*
 * Room-mapped recipe row pairing a primary-key id with its JSON text; both fields are non-null and
 * start as empty strings.
 */
package com.elrovio.studio.recipe;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeEntity {

    /**
     * Primary key. The id "0" is drawn by RecipeViewHolder with a fixed label and icon instead of
     * its id text.
     */
    @NonNull
    @ColumnInfo(name = "recipeId")
    @PrimaryKey
    private String recipeId;

    @NonNull
    @ColumnInfo(name = "json")
    private String json;

    @Ignore
    public RecipeEntity() {
        this.recipeId = "";
        this.json = "";
    }

    public RecipeEntity(@NonNull String recipeId, @NonNull String recipeJson) {
        Intrinsics.checkNotNullParameter(recipeId, "recipeId");
        Intrinsics.checkNotNullParameter(recipeJson, "recipeJson");
        // Fields are first set to empty strings and then overwritten, so after construction they
        // hold the checked arguments.
        this.recipeId = "";
        this.json = "";
        this.recipeId = recipeId;
        this.json = recipeJson;
    }

    @NonNull
    public final String getRecipeId() {
        ANRTrace.enter(16053);
        String recipeId = this.recipeId;
        ANRTrace.exit(16053);
        return recipeId;
    }

    @NonNull
    public final String getJson() {
        ANRTrace.enter(16055);
        String json = this.json;
        ANRTrace.exit(16055);
        return json;
    }

    public final void setRecipeId(@NonNull String str) {
        ANRTrace.enter(16054);
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.recipeId = str;
        ANRTrace.exit(16054);
    }

    public final void setJson(@NonNull String str) {
        ANRTrace.enter(16056);
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.json = str;
        ANRTrace.exit(16056);
    }
}
