package com.elrovio.beautyplus.advert;

import java.util.ArrayList;

/** The home adverts of the advert answer, read by Gson from the same JSON as {@link AdvertCollection}. */
class FilterItem {
    /**
     * Null when the JSON has no adverts field, since Gson then leaves it unset.
     */
    ArrayList<HomeAdvert> adverts;
}
