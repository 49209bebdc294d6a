/*
 * Holds AR hot-ranking settings read through Gson: the outer object maps the ar_hot_rank list and
 * the ar_hot_default_use string, and each HotRankItem maps an id and a rank. Every accessor only
 * reads a field, bracketed by an ANRTrace.e and ANRTrace.a call that carry the same number.
 */
package com.elrovio.camera.ardata;

import com.elrovio.util.common.GeometryUtils;
import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.util.List;

public class ArHotConfig {
    @SerializedName("ar_hot_rank")
    private List<HotRankItem> hotRanks;
    @SerializedName("ar_hot_default_use")
    private String defaultUse;

    public List<HotRankItem> getHotRanks() {
        ANRTrace.e(18144);
        List<HotRankItem> hotRanks = this.hotRanks;
        ANRTrace.a(18144);
        return hotRanks;
    }

    public String getDefaultUse() {
        ANRTrace.e(18145);
        String defaultUse = this.defaultUse;
        ANRTrace.a(18145);
        return defaultUse;
    }

    public static final class HotRankItem {
        @SerializedName("id")
        private String itemId;

        @SerializedName("rank")
        int rank;

        /**
         * Converts the string id with GeometryUtils.parseIntOrDefault, passing 0 as the default
         * argument, so callers get an int instead of the raw string.
         */
        public int getIdAsInt() {
            ANRTrace.e(9858);
            int id = GeometryUtils.parseIntOrDefault(itemId, 0);
            ANRTrace.a(9858);
            return id;
        }

        public int getRank() {
            ANRTrace.e(9859);
            int rank = this.rank;
            ANRTrace.a(9859);
            return rank;
        }
    }
}
