/*
 * Holds a response body parsed with Gson, with a list under "media_info_list" whose entries each
 * carry a "media_data" string.
 */
package com.elrovio.aieditor;

import com.google.gson.annotations.SerializedName;
import com.renvozo.template.bean.BaseBean;
import com.res.ANRTrace;

import java.util.List;

public class AiEditorRespone extends BaseBean {
    @SerializedName("media_info_list")
    private List<MediaInfo> mResult;

    /**
     * Returns the stored list as it is, which stays null when the JSON has no "media_info_list".
     */
    public List<MediaInfo> getResult() {
        ANRTrace.e(39633);
        List<MediaInfo> list = mResult;
        ANRTrace.a(39633);
        return list;
    }

    public void setResult(List<MediaInfo> result) {
        ANRTrace.e(39634);
        mResult = result;
        ANRTrace.a(39634);
    }

    /**
     * One entry of that list, with its "media_data" value kept as a plain string.
     */
    public class MediaInfo {
        @SerializedName("media_data")
        private String mediaData;

        public String getMediaData() {
            ANRTrace.e(8129);
            String str = mediaData;
            ANRTrace.a(8129);
            return str;
        }

        public void setMediaData(String mediaData) {
            ANRTrace.e(8130);
            this.mediaData = mediaData;
            ANRTrace.a(8130);
        }
    }
}
