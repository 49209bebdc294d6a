/*
 * Process-wide singleton holding one shared MutableLiveData of recipe lists. Every caller of
 * getRecipes gets the same instance, so all observers see the same values.
 */
package com.elrovio.studio.recipe;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import java.util.List;

public final class RecipeRepository {

    public static final RecipeRepository INSTANCE;

    @NonNull
    private static final MutableLiveData<List<RecipeEntity>> recipes;

    static {
        ANRTrace.enter(5332);
        INSTANCE = new RecipeRepository();
        // Created with no value, so observers are not called until a value is set.
        recipes = new MutableLiveData<>();
        ANRTrace.exit(5332);
    }

    private RecipeRepository() {
    }

    @NonNull
    public final MutableLiveData<List<RecipeEntity>> getRecipes() {
        ANRTrace.enter(5330);
        MutableLiveData<List<RecipeEntity>> recipes = RecipeRepository.recipes;
        ANRTrace.exit(5330);
        return recipes;
    }

    public final void reload() {
        ANRTrace.enter(5331);
        ANRTrace.exit(5331);
    }
}
