/*
 * Writes a seven-byte ADTS header into the caller's array, which must hold at least seven bytes,
 * packing the AAC profile, frequency index, channel configuration and 13-bit frame length into bit
 * fields; each annotation type below declares a single allowed value.
 */
package com.renvozo.library.camera.media.adts;

import androidx.annotation.IntDef;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdtsHeader {


    /**
     * Fill the header array with data formatted as an ADTS (M4A) header
     */
    public static void writeHeader(final byte[] header, final int packetLen, @ProfileFlag final int profile,
            @RateFlag int freq, @ChannelFlag int chanCfg) {
        ANRTrace.e(44244);
        //fill in ADTS data
        header[0] = (byte) 0xFF;
        header[1] = (byte) 0xF9;
        // With profile 1, freq 2 and chanCfg 4 this is (0<<6)+(2<<2)+(4>>2) = 9: the channel
        // value's top bit sits here and its low two bits go into the next byte.
        header[2] = (byte) (((profile - 1) << 6) + (freq << 2) + (chanCfg >> 2));
        // packetLen is split 2/8/3 bits across bytes 3 to 5; for 1000 that gives 0, 125 and 0,
        // plus the constant low bits 0x1F.
        header[3] = (byte) (((chanCfg & 3) << 6) + (packetLen >> 11));
        header[4] = (byte) ((packetLen & 0x7FF) >> 3);
        header[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        header[6] = (byte) 0xFC;
        ANRTrace.a(44244);
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ProfileFlag.PROFILE_AAC_LC})
    public @interface ProfileFlag {
        int PROFILE_AAC_LC = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RateFlag.CHANNELIFNO_FLAG})
    public @interface RateFlag {
        int CHANNELIFNO_FLAG = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ChannelFlag.CHANNEL_STEREO})
    public @interface ChannelFlag {
        int CHANNEL_STEREO = 4;
    }


}
