/*
 * Contract for a shop tag that supplies a non-null id and display name.
 */
package com.elrovio.store;

import androidx.annotation.NonNull;

public interface ShopTag {
    @NonNull
    String getTagId();

    @NonNull
    String getTagName();
}
