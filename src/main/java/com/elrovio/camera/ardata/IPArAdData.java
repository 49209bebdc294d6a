/*
 * Carries an ad slot's settings (slot id, slot types, on/off switch, mode and a list of platforms,
 * each with its own ad ids) as a Serializable bean whose field names double as JSON keys. Values
 * go in through setters and come back out through getters, while toString renders the whole tree
 * as JSON with the shared Gson from GsonUtils. Every accessor wraps its body in an ANRTrace.e and
 * ANRTrace.a call with the same number, and new accessors should keep that pairing.
 */
package com.elrovio.camera.ardata;

import com.renvozo.webview.utils.GsonUtils;
import com.res.ANRTrace;

import java.io.Serializable;
import java.util.List;

public final class IPArAdData implements Serializable {

    private String ad_slot_id;
    /**
     * This field is set through setAdSlotTypes but has no getter here, so its value leaves the
     * object only through toString's JSON or Java serialization.
     */
    private List<String> ad_slot_types;
    private boolean ad_switch;
    private int mode;
    private List<Platform> platforms;

    public String getAdSlotId() {
        ANRTrace.e(4676);
        String ad_slot_id = this.ad_slot_id;
        ANRTrace.a(4676);
        return ad_slot_id;
    }


    public boolean getAdSwitch() {
        ANRTrace.e(4679);
        boolean ad_switch = this.ad_switch;
        ANRTrace.a(4679);
        return ad_switch;
    }


    public int getMode() {
        ANRTrace.e(4681);
        int mode = this.mode;
        ANRTrace.a(4681);
        return mode;
    }

    public List<Platform> getPlatforms() {
        ANRTrace.e(4683);
        List<Platform> platforms = this.platforms;
        ANRTrace.a(4683);
        return platforms;
    }


    public void setAdSlotId(String ad_slot_id) {
        ANRTrace.e(4677);
        this.ad_slot_id = ad_slot_id;
        ANRTrace.a(4677);
    }

    public void setAdSlotTypes(List<String> ad_slot_types) {
        ANRTrace.e(4678);
        this.ad_slot_types = ad_slot_types;
        ANRTrace.a(4678);
    }

    public void setAdswitch(boolean ad_switch) {
        ANRTrace.e(4680);
        this.ad_switch = ad_switch;
        ANRTrace.a(4680);
    }

    public void setMode(int mode) {
        ANRTrace.e(4682);
        this.mode = mode;
        ANRTrace.a(4682);
    }

    public void setPlatforms(List<Platform> platforms) {
        ANRTrace.e(4684);
        this.platforms = platforms;
        ANRTrace.a(4684);
    }

    /**
     * Platform is a non-static inner class, so each instance has to be created against an
     * enclosing IPArAdData instance. Its fields have setters only.
     */
    public final class Platform implements Serializable{

        private String type;

        private String platform;

        private int show_times;

        private String test_id;

        private List<AdId> ad_ids;

        public void setPlatform(String platform){
            ANRTrace.e(41884);
            this.platform = platform;
            ANRTrace.a(41884);
        }

        public void setShowimes(int show_times){
            ANRTrace.e(41886);
            this.show_times = show_times;
            ANRTrace.a(41886);
        }

        public void setTestId(String test_id){
            ANRTrace.e(41887);
            this.test_id = test_id;
            ANRTrace.a(41887);
        }

        public void setAdIds(List<AdId> ad_ids){
            ANRTrace.e(41888);
            this.ad_ids = ad_ids;
            ANRTrace.a(41888);
        }


        public void setType(String type){
            ANRTrace.e(41885);
            this.type = type;
            ANRTrace.a(41885);
        }
    }

    /**
     * AdId is also a non-static inner class that needs an enclosing IPArAdData. It holds one ad id
     * string for a platform's ad_ids list.
     */
    public final class AdId implements Serializable{

        private String ad_id;

        public void setAdId(String ad_id){
            ANRTrace.e(17045);
            this.ad_id = ad_id;
            ANRTrace.a(17045);
        }

        public String getAdId(){
            ANRTrace.e(17046);
            String ad_id = this.ad_id;
            ANRTrace.a(17046);
            return ad_id;
        }
    }

    @Override
    public String toString() {
        ANRTrace.e(4685);
        // Gson walks every field, including the nested platforms and their ad ids, so the output
        // follows the JSON shape that the field names define.
        String s = GsonUtils.getGson().toJson(this);
        ANRTrace.a(4685);
        return s;
    }
}
