/*
 * Maps a filter group code to a channel tag: 5001 and 5002 give "NT", and every other code gives
 * "OL".
 */
package com.elrovio.statistics;

/****
 *   拍照channel 的渠道的统计类型
 * */
public class ChannelType {

    public static final String NT_TYPE = "NT";
    public static final String OL_TYPE = "OL";

    public static String typeForCode(int group) {
        if (group == 5001 || group == 5002) {
            return NT_TYPE;
        }

        return OL_TYPE;
    }

}
