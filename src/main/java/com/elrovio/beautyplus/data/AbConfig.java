/*
 * Gson model of an A/B configuration: a list of codes with counts, plus version, last-access and
 * timeout values, read from snake_case JSON keys through @SerializedName. Only the code list has
 * an accessor, and each accessor sits between an ANRTrace.begin and end call that use the same
 * number.
 */
package com.elrovio.beautyplus.data;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.util.List;

public class AbConfig {

    @SerializedName(value = "ab_codes")
    private List<AbCode> abCodes;
    @SerializedName(value = "version")
    private String version;
    @SerializedName(value = "last_access")
    private long lastAccess;
    @SerializedName(value = "timeout")
    private long timeout;

    /**
     * Returns the deserialized list as it is. Gson leaves it null when the JSON has no "ab_codes"
     * key.
     */
    public List<AbCode> getAbCodes() {
        ANRTrace.begin(6462);
        List<AbCode> codes = abCodes;
        ANRTrace.end(6462);
        return codes;
    }

    /**
     * One entry of ab_codes, pairing a code with its count. Its setters allow entries to be built
     * in code as well as by Gson.
     */
    public static final class AbCode {

        @SerializedName(value = "code")
        private int code;
        @SerializedName(value = "count")
        private int count;

        public int getCode() {
            ANRTrace.begin(12474);
            int code = this.code;
            ANRTrace.end(12474);
            return code;
        }

        public int getCount() {
            ANRTrace.begin(12475);
            int count = this.count;
            ANRTrace.end(12475);
            return count;
        }

        public void setCode(int code) {
            ANRTrace.begin(12476);
            this.code = code;
            ANRTrace.end(12476);
        }

        public void setCount(int count) {
            ANRTrace.begin(12477);
            this.count = count;
            ANRTrace.end(12477);
        }
    }
}
