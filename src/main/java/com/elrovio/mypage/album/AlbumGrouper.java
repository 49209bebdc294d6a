/*
 * Turns a list of album images into one flat list of date headers and images for a grid adapter,
 * grouped by day, by month, or (group type 3) by month with an extra year header. Setting either
 * the image list or the group type rebuilds the flat list at once. Position 0 is a blank head
 * item, so every position-based accessor reads items at position − 1 and getItemCount adds one.
 */
package com.elrovio.mypage.album;

import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.mypage.model.FeatureItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册分组
 */
public class AlbumGrouper {

    public static final int MODE_NONE = 0;
    public static final int MODE_DAY = 1;
    public static final int MODE_MONTH = 2;

    @CommonAlbumAdapter.SelectMode
    int state = 0;
    @AlbumImageUtils.DateDisplayMode int groupType;
    /**
     * Headers in creation order; only the last one is compared when deciding whether the next
     * image starts a new group.
     */
    private List<DateHeader> headers = new ArrayList<>();
    /**
     * Adapter content in display order, without the blank head: DateHeader and CAImageInfo objects
     * mixed.
     */
    private List<Object> items = new ArrayList<>();
    private List<CAImageInfo> images;

    Map<String, CAImageInfo> imageMap = new HashMap<>(16);
    Map<CAImageInfo, List<FeatureItem>> imageTags = new HashMap<>(16);

    public void setGroupType(@AlbumImageUtils.DateDisplayMode int groupType) {
        this.groupType = groupType;
        rebuildItems();
    }

    public void setImages(List<CAImageInfo> images) {
        this.images = images;
        rebuildItems();
    }

    /**
     * Only consecutive images are merged, so an image out of date order starts a new header even
     * if an earlier header has its date. With group type 3, two images from one month followed by
     * one from the next month of the same year give: year header, month header, image, image,
     * month header, image.
     */
    private void rebuildItems() {
        headers.clear();
        items.clear();
        if (groupType == MODE_NONE) {
            if (images != null && !images.isEmpty()) {
                items.addAll(images);
            }
            return;
        }

        if (images != null && !images.isEmpty()) {
            for (int i = 0; i < images.size(); i++) {
                CAImageInfo image = images.get(i);
                Calendar time = Calendar.getInstance();
                time.setTimeInMillis(AlbumImageUtils.toMillis(image.getModifyDate()));

                if (headers.isEmpty()) {
                    // 第一个日期标题，先把时间放进去
                    // 3：按年分组
                    if (groupType == 3) {
                        DateHeader dateHeader = new DateHeader(headers.size() + 1, time, true);
                        headers.add(dateHeader);
                        items.add(dateHeader);
                    }

                    DateHeader dateHeader = new DateHeader(headers.size() + 1, time);
                    headers.add(dateHeader);
                    items.add(dateHeader);
                    items.add(image);
                } else {
                    DateHeader lastHeader = headers.get(headers.size() - 1);
                    if (!isSameGroup(groupType, lastHeader, time)) {
                        // 添加新标题
                        // 分年的时候，如果与最后一个标题不一样年，则先加入一个标签
                        if (groupType == 3 &&
                                lastHeader.year != time.get(Calendar.YEAR)) {
                            // 添加新年份标签
                            DateHeader dateHeader = new DateHeader(1 + i + headers.size(), time, true);
                            headers.add(dateHeader);
                            items.add(dateHeader);
                        }
                        // Before this header, i images and headers.size() headers are already in
                        // items, so it lands at index i + headers.size() and its adapter position
                        // is one more; the first-image branch uses the same rule.
                        DateHeader dateHeader = new DateHeader(1 + i + headers.size(), time);
                        headers.add(dateHeader);
                        items.add(dateHeader);
                    }
                    items.add(image);
                }
            }
        }
    }

    /**
     * Year and zero-based Calendar month must match; month and type-3 grouping stop there, and
     * every other type also needs the same day of month.
     */
    private boolean isSameGroup(@AlbumImageUtils.DateDisplayMode int groupType, DateHeader lastHeader, Calendar time) {
        if (lastHeader.year != time.get(Calendar.YEAR) ||
                lastHeader.month != time.get(Calendar.MONTH)) {
            return false;
        }
        // 按月或按年分组时，同年同月即为同一组
        if (groupType == MODE_MONTH || groupType == 3) {
            return true;
        }
        // 日期
        return lastHeader.day == time.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Position must be at least 1. The index comes from indexOf on the source list, so it depends
     * on equals; a header gives -1.
     */
    public int getImageIndex(int position) {
        Object itemAt = items.get(position - 1);
        if (itemAt instanceof CAImageInfo) {
            return images.indexOf(itemAt);
        }
        return -1;
    }

    public DateHeader getHeader(int position) {
        Object itemAt = items.get(position - 1);
        if (itemAt instanceof DateHeader) {
            return ((DateHeader) itemAt);
        }
        return null;
    }

    public CAImageInfo getImage(int position) {
        Object itemAt = items.get(position - 1);
        if (itemAt instanceof CAImageInfo) {
            return (CAImageInfo) itemAt;
        }
        return null;
    }

    public List<CAImageInfo> getImages() {
        return images;
    }

    public int getItemCount() {
        // items+1，是因为前面还有一个空白头Item
        return items == null || items.isEmpty() ? 0 : items.size() + 1;
    }

    public int getItemViewType(int position) {
        if (position == 0) {
            // 冗余的头
            return 1;
        }
        // 2：日期标题，0：图片
        return items.get(position - 1) instanceof DateHeader ? 2 : 0;
    }

    /**
     * An image missing from items makes indexOf return -1, so the result is 0, the blank head's
     * position; only a null argument gives -1.
     */
    public int getPosition(CAImageInfo info) {
        if (info == null) {
            return -1;
        }
        return items == null ? -1 : items.indexOf(info) + 1;
    }

    public class DateHeader {
        int year, month, day;
        int position;
        long timeMillis;
        // 是否是年份标记项，分年显示时与上一个标题不同年时添加
        boolean sticky;

        DateHeader(int position, Calendar time) {
            this(position, time, false);
        }

        DateHeader(int position, Calendar time, boolean sticky) {
            this.position = position;
            this.timeMillis = time.getTimeInMillis();
            this.sticky = sticky;
            year = time.get(Calendar.YEAR);
            month = time.get(Calendar.MONTH);
            day = time.get(Calendar.DAY_OF_MONTH);
        }
    }
}
