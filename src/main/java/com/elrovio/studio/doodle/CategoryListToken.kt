/*
 * Gives Gson the full ArrayList<DoodleCategory> type for parsing category JSON arrays.
 */
package com.elrovio.studio.doodle

import com.google.gson.reflect.TypeToken

internal class CategoryListToken : TypeToken<ArrayList<DoodleCategory>>()
