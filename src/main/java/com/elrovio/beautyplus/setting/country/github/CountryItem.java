package com.elrovio.beautyplus.setting.country.github;

import com.renvozo.countrylocation.LocationBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * One row of the country list: the country's shown name, its index letter (the first letter of the
 * name's pinyin, A to Z, or # for anything else) and the location it stands for.
 */
public class CountryItem {

    private final LocationBean location;
    private final String name;
    private final String pinyin;
    private final String index;

    public CountryItem(LocationBean location) {
        this.location = location;
        String shown = location.getCountry();
        // Falls back to the English name when there is no shown name. If both are missing the name
        // is "", its pinyin is "" and the index is "#".
        if (shown == null || shown.isEmpty()) {
            shown = location.getCountry_en();
        }
        this.name = shown == null ? "" : shown;
        this.pinyin = PinyinHelper.getPinyin(this.name);
        // Text that is not Chinese is kept as it is: "France" gives "F". A name starting with a
        // digit or symbol fails the A to Z check and gets "#".
        String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase(Locale.ENGLISH);
        this.index = first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#";
    }

    /** The rows for the locations, ordered by index letter and then by pinyin, # last (as the side bar). */
    public static List<CountryItem> fromLocations(List<LocationBean> locations) {
        // Null locations are skipped, so the result can be shorter than the input.
        List<CountryItem> items = new ArrayList<>(locations.size());
        for (LocationBean location : locations) {
            if (location != null) {
                items.add(new CountryItem(location));
            }
        }
        // "#" is handled first because '#' sorts before 'A' by character code and would otherwise
        // head the list. Rows with the same letter sort by pinyin, ignoring case.
        Collections.sort(items, new Comparator<CountryItem>() {
            @Override
            public int compare(CountryItem a, CountryItem b) {
                boolean aOther = "#".equals(a.index);
                boolean bOther = "#".equals(b.index);
                if (aOther != bOther) {
                    return aOther ? 1 : -1;
                }
                int byIndex = a.index.compareTo(b.index);
                return byIndex != 0 ? byIndex : a.pinyin.compareToIgnoreCase(b.pinyin);
            }
        });
        return items;
    }

    public LocationBean getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }
}
