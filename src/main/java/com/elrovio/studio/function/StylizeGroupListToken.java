/*
 * Captures the generic list-of-groups type so Gson can parse JSON into StylizeGroup elements.
 */
package com.elrovio.studio.function;

import com.elrovio.studio.bean.StylizeGroup;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StylizeGroupListToken extends TypeToken<List<? extends StylizeGroup>> {
    StylizeGroupListToken() {}
}
