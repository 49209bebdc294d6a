/*
 * Keeps a lazily built table of seven activity entries keyed by ids 800001 to 800007, each holding
 * a start time and the text it was parsed from. Every lookup goes through loadSchedules, which
 * fills the shared static map on first use under the class lock and then returns it. getDateString
 * and isExpired read entries from that map, while isActivityId and isActivityMaterial only test
 * the id range and never touch it.
 */
package com.elrovio.camera;

import com.google.gson.annotations.SerializedName;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArMaterial;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ActivitySchedule {

    /**
     * Shared by all callers and populated only while it is still empty; an initial capacity of 16
     * holds seven entries without rehashing.
     */
    private static HashMap<Long, ActivityEntry> schedules = new HashMap<Long, ActivityEntry>(16);

    /**
     * One scheduled item; the SerializedName annotations fix the JSON keys Gson uses, so renaming
     * these Java fields does not change the serialized form.
     */
    public static class ActivityEntry {
        @SerializedName("mArId")
        public long arId;

        @SerializedName("mStartTime")
        public Date startTime;

        @SerializedName("mDateString")
        public String dateString;
    }

    /**
     * Returns an empty string rather than null when the id has no entry.
     */
    public static String getDateString(long arId) {
        ActivityEntry entry = loadSchedules().get(arId);
        return entry != null ? entry.dateString : "";
    }

    /**
     * Synchronized so two threads cannot both see the map empty and fill it at once; the formatter
     * is made per call because SimpleDateFormat instances are not thread-safe.
     */
    private static synchronized HashMap<Long, ActivityEntry> loadSchedules() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            if (schedules.isEmpty()) {

                ActivityEntry entry1 = new ActivityEntry();
                entry1.arId = 800001L;
                entry1.dateString = "2018-05-31 18:00";
                // Parsed in the device's default time zone, so the resulting instant depends on
                // where the app runs.
                entry1.startTime = format.parse(entry1.dateString);
                schedules.put(800001L, entry1);

                ActivityEntry entry2 = new ActivityEntry();
                entry2.arId = 800002L;
                entry2.dateString = "2018-06-01 18:00";
                entry2.startTime = format.parse(entry2.dateString);
                schedules.put(800002L, entry2);

                ActivityEntry entry3 = new ActivityEntry();
                entry3.arId = 800003L;
                entry3.dateString = "2018-06-02 18:00";
                entry3.startTime = format.parse(entry3.dateString);
                schedules.put(800003L, entry3);

                ActivityEntry entry4 = new ActivityEntry();
                entry4.arId = 800004L;
                entry4.dateString = "2018-06-03 18:00";
                entry4.startTime = format.parse(entry4.dateString);
                schedules.put(800004L, entry4);

                ActivityEntry entry5 = new ActivityEntry();
                entry5.arId = 800005L;
                entry5.dateString = "2018-06-04 18:00";
                entry5.startTime = format.parse(entry5.dateString);
                schedules.put(800005L, entry5);

                ActivityEntry entry6 = new ActivityEntry();
                entry6.arId = 800006L;
                entry6.dateString = "2018-06-05 18:00";
                entry6.startTime = format.parse(entry6.dateString);
                schedules.put(800006L, entry6);

                ActivityEntry entry7 = new ActivityEntry();
                entry7.arId = 800007L;
                entry7.dateString = "2018-06-06 18:00";
                entry7.startTime = format.parse(entry7.dateString);
                schedules.put(800007L, entry7);

            }
        } catch (Exception ex) {
            // A parse failure keeps the entries already stored, and once at least one is stored
            // later calls no longer retry the rest.
            Debug.printThrowable(ex);
        }
        return schedules;
    }


    /**
     * 答题贴纸是否过期
     *
     * @param arId
     * @return
     */
    public static boolean isExpired(long arId) {
        ActivityEntry entry = loadSchedules().get(arId);
        // Returns true once the current time has passed the start time, e.g. one millisecond after
        // 18:00 gives now - start = 1 > 0; unknown ids and entries without a start time count as
        // not expired.
        if (entry != null && entry.startTime != null) {
            long now = System.currentTimeMillis();
            //活动是否已经结束
            return now - entry.startTime.getTime() > 0;
        }
        return false;
    }

    public static boolean isActivityId(long arId) {
        // Pure range test on the id, independent of the map: 800001 and 800007 pass, 800008 does
        // not.
        return arId >= 800001L
                && arId <= 800007L;
    }

    public static boolean isActivityMaterial(ArMaterial material) {
        // Same range test on the material's number, with a null material treated as not an
        // activity material.
        return material != null && material.getNumber() >= 800001
                && material.getNumber() <= 800007;
    }
}
