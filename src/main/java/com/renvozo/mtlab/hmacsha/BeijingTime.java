/*
 * Returns the current time in whole seconds since the epoch via a zoned Calendar, falling back to
 * the system clock if that throws.
 */
package com.renvozo.mtlab.hmacsha;

import java.util.Calendar;
import java.util.TimeZone;

public class BeijingTime {
    public static long getBeijingTimeSeconds(){
        long second = 0;
        try {
            Calendar cd = java.util.Calendar.getInstance(TimeZone.getTimeZone("Asia/Beijing"));
            second = cd.getTimeInMillis()/1000;
        }catch (Exception e){
            e.printStackTrace();
            second = System.currentTimeMillis()/1000;
        }


        return second;
    }
}
