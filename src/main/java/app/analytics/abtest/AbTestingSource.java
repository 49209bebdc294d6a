/*
 * Defines the contract for A/B test sources together with two value types. AbConfig holds a
 * version string and an array of AbCode, each pairing a code with a count. AbConfig is parsed from
 * JSON shaped as {"version": ..., "ab_codes": [{"code": ..., "count": ...}]}, and any missing or
 * mistyped key throws JSONException. toCodeString renders the codes in the comma-separated form
 * that AbTestingProvider.applyCodes splits and parses.
 */
package app.analytics.abtest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.res.ANRTrace;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ab测试数据来源
 */
public interface AbTestingSource {
    final class AbCode {
        private final int code;
        private final int count;

        AbCode(int code, int count) {
            this.code = code;
            this.count = count;
        }

        /**
         * Both keys are required and must be integers; otherwise getInt throws JSONException.
         */
        AbCode(JSONObject json) throws JSONException {
            this(json.getInt("code"), json.getInt("count"));
        }

        /**
         * A null or empty array yields a zero-length array rather than null; one bad element
         * throws and discards the whole result.
         */
        static AbCode[] parseArray(@Nullable JSONArray array) throws JSONException {
            ANRTrace.e(55214);
            if (array == null || array.length() == 0) {
                ANRTrace.a(55214);
                return new AbCode[0];
            }

            AbCode[] codes = new AbCode[array.length()];

            for (int i = 0; i < array.length(); i++) {
                codes[i] = new AbCode(array.getJSONObject(i));
            }

            ANRTrace.a(55214);
            return codes;
        }

        /**
         * Static read of the code used by toCodeString; returns the same value as getCode.
         */
        static int codeOf(AbCode code) {
            ANRTrace.e(55217);
            int value = code.code;
            ANRTrace.a(55217);
            return value;
        }

        public int getCode() {
            ANRTrace.e(55215);
            int value = code;
            ANRTrace.a(55215);
            return value;
        }

        public int getCount() {
            ANRTrace.e(55216);
            int value = count;
            ANRTrace.a(55216);
            return value;
        }
    }

    /**
     * The constructor stores the codes array reference it is given, and getCodes returns that same
     * reference.
     */
    final class AbConfig {
        private final String version;
        private final AbCode[] codes;

        AbConfig(String version, @NonNull AbCode... codes) {
            this.version = version;
            this.codes = codes;
        }

        /**
         * A missing "version" or "ab_codes" throws, while an empty "ab_codes" array gives a config
         * with zero codes.
         */
        AbConfig(JSONObject json) throws JSONException {
            this(
                json.getString("version"),
                AbCode.parseArray(json.getJSONArray("ab_codes"))
            );
        }

        public String getVersion() {
            ANRTrace.e(55249);
            String value = version;
            ANRTrace.a(55249);
            return value;
        }

        public AbCode[] getCodes() {
            ANRTrace.e(55250);
            AbCode[] value = codes;
            ANRTrace.a(55250);
            return value;
        }

        /**
         * Returns null rather than an empty string when there are no codes; counts are dropped,
         * e.g. codes 3, 15, 8 give "3,15,8" with no trailing comma.
         */
        public String toCodeString() {
            ANRTrace.e(55251);
            if (codes.length == 0) {
                ANRTrace.a(55251);
                return null;
            }

            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < codes.length; i++) {
                builder.append(AbCode.codeOf(codes[i]));

                if (i + 1 < codes.length) {
                    builder.append(',');
                }
            }

            String result = builder.toString();
            ANRTrace.a(55251);
            return result;
        }
    }

    /**
     * 是否启用
     *
     * @return 是否启用
     */
    boolean isEnabled();

    /**
     * 应用Ab测试代码
     *
     * @param codeString Ab测试代码
     */
    @WorkerThread
    void applyCodes(@Nullable String codeString);

    /**
     * 加载Ab测试配置
     *
     * @return Ab测试配置
     */
    @Nullable
    @WorkerThread
    AbConfig loadConfig();
}
