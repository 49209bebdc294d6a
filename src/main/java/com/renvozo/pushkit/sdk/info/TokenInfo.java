/*
 * Pairs a push channel with a device token; both fields are final, so an instance never changes
 * after construction. isDiff reports whether a new token is valid and differs from the old one.
 * equals and hashCode let instances work as map keys or set members.
 */
package com.renvozo.pushkit.sdk.info;

import android.text.TextUtils;

import com.res.ANRTrace;

public class TokenInfo {

    public final PushChannel pushChannel;
    public final String deviceToken;

    public TokenInfo(PushChannel pushChannel, String deviceToken) {
        this.pushChannel = pushChannel;
        this.deviceToken = deviceToken;
    }

    /**
     * newT counts only if its channel is non-null, the channel id passes PushChannel.isValid and
     * the token is non-empty; otherwise the result is false whatever oldT holds. With oldT null, a
     * valid newT gives true. Otherwise only the tokens are compared, so tokens "a" and "b" give
     * true whether or not the channels match.
     */
    public static boolean isDiff(TokenInfo oldT, TokenInfo newT) {
        ANRTrace.e(53529);
        boolean newInfoCorrect = newT != null && newT.pushChannel != null
                && PushChannel.isValid(newT.pushChannel.getPushChannelId())
                && !TextUtils.isEmpty(newT.deviceToken);
        if (!newInfoCorrect) {
            ANRTrace.a(53529);
            return false;
        }

        if (oldT == null) {
            ANRTrace.a(53529);
            return true;
        }

        boolean result = newT.deviceToken != null && !newT.deviceToken.equals(oldT.deviceToken);
        ANRTrace.a(53529);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        ANRTrace.e(53526);
        if (this == o) {
            ANRTrace.a(53526);
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            ANRTrace.a(53526);
            return false;
        }

        TokenInfo other = (TokenInfo)o;
        // Channels are compared by identity, not equals. Tokens match by equals, and two null
        // tokens count as equal.
        if (pushChannel != other.pushChannel) {
            ANRTrace.a(53526);
            return false;
        }
        boolean result = deviceToken != null ? deviceToken.equals(other.deviceToken) : other.deviceToken == null;
        ANRTrace.a(53526);
        return result;
    }

    @Override
    public int hashCode() {
        ANRTrace.e(53527);
        // Null fields add 0, so a null channel with a null token hashes to 0.
        int result = pushChannel != null ? pushChannel.hashCode() : 0;
        result = 31 * result + (deviceToken != null ? deviceToken.hashCode() : 0);
        ANRTrace.a(53527);
        return result;
    }

    @Override
    public String toString() {
        ANRTrace.e(53528);
        final StringBuilder sb = new StringBuilder();
        sb.append("TokenInfo{");
        sb.append("pushChannel=").append(pushChannel);
        sb.append(", deviceToken='").append(deviceToken).append('\'');
        sb.append('}');
        String result = sb.toString();
        ANRTrace.a(53528);
        return result;
    }
}
