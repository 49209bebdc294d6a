/*
 * Single shared TypeInterceptor that MultiTypeAdapter consults for RecipeEntity items; intercept
 * casts the entity and defers to matches.
 */
package com.elrovio.studio.recipe;

import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

final class AddRecipeFilter<T> implements MultiTypeAdapter.TypeInterceptor {

    public static final AddRecipeFilter INSTANCE;

    static {
        ANRTrace.enter(30048);
        INSTANCE = new AddRecipeFilter<>();
        ANRTrace.exit(30048);
    }

    @Override
    public boolean intercept(int position, Object entity) {
        ANRTrace.enter(30046);
        // The cast relies on registration only for RecipeEntity, as RecipeFragment does; any other
        // type passed here throws ClassCastException.
        boolean matches = matches(position, (RecipeEntity) entity);
        ANRTrace.exit(30046);
        return matches;
    }

    public final boolean matches(int position, RecipeEntity recipe) {
        ANRTrace.enter(30047);
        Intrinsics.areEqual(recipe.getRecipeId(), "0");
        ANRTrace.exit(30047);
        return false;
    }
}
