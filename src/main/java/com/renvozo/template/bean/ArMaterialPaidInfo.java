/*
 * Records whether one material has been paid for, both as a Room row in AR_MATERIAL_PAID_INFO and
 * as an object Gson fills from JSON. JSON delivers paid_info and items as nested objects in
 * memory-only fields, and strikeBox flattens them into goodsId and the ITEMS column string.
 * isPaid() reads the IS_PAID column and treats only the value 2 as paid.
 */
package com.renvozo.template.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.renvozo.webview.utils.GsonUtils;
import com.res.ANRTrace;

import java.util.List;

@Entity(tableName = "AR_MATERIAL_PAID_INFO")
public class ArMaterialPaidInfo extends BaseBean {
    /**
     * No JSON key is declared for id; it is set through a constructor or setId.
     */
    @PrimaryKey
    @ColumnInfo(name = "_id")
    private Long id;
    @SerializedName("number")
    @ColumnInfo(name = "NUMBER")
    private int number;
    @SerializedName("category_number")
    @ColumnInfo(name = "CATEGORY_NUMBER")
    private int categoryNumber;
    /**
     * No JSON key is declared; strikeBox fills it from paid_info.goods_id when that object is
     * present.
     */
    @ColumnInfo(name = "GOODS_ID")
    private String goodsId;
    /**
     * Filled from JSON key _items, while the JSON key items goes to paidItems; strikeBox then
     * replaces this string entirely.
     */
    @SerializedName(value = "_items")
    @ColumnInfo(name = "ITEMS")
    private String items;
    /**
     * Only 2 counts as paid in isPaid(); the field is not read from JSON.
     */
    @ColumnInfo(name = "IS_PAID")
    private int isPaid;

    /**
     * Kept only in memory, so it is null on rows Room loads through the six-argument constructor.
     */
    @SerializedName("paid_info")
    @Ignore
    private PaidInfo paidInfo;
    @SerializedName("items")
    @Ignore
    private List<PaidItem> paidItems;

    @Ignore
    public ArMaterialPaidInfo() {
    }

    @Ignore
    public ArMaterialPaidInfo(Long id) {
        this.id = id;
    }

    public ArMaterialPaidInfo(Long id, int number, int categoryNumber, String goodsId, String items, int isPaid) {
        this.id = id;
        this.number = number;
        this.categoryNumber = categoryNumber;
        this.goodsId = goodsId;
        this.items = items;
        this.isPaid = isPaid;
    }

    public Long getId() {
        ANRTrace.e(24920);
        try {
            return id;
        } finally {
            ANRTrace.a(24920);
        }
    }

    public void setId(Long id) {
        ANRTrace.e(24921);
        try {
            this.id = id;
        } finally {
            ANRTrace.a(24921);
        }
    }

    public int getNumber() {
        ANRTrace.e(24922);
        try {
            return number;
        } finally {
            ANRTrace.a(24922);
        }
    }

    public void setNumber(int number) {
        ANRTrace.e(24923);
        try {
            this.number = number;
        } finally {
            ANRTrace.a(24923);
        }
    }

    public int getCategoryNumber() {
        ANRTrace.e(24924);
        try {
            return categoryNumber;
        } finally {
            ANRTrace.a(24924);
        }
    }

    public void setCategoryNumber(int categoryNumber) {
        ANRTrace.e(24925);
        try {
            this.categoryNumber = categoryNumber;
        } finally {
            ANRTrace.a(24925);
        }
    }

    public String getGoodsId() {
        ANRTrace.e(24926);
        try {
            return goodsId;
        } finally {
            ANRTrace.a(24926);
        }
    }

    public void setGoodsId(String goodsId) {
        ANRTrace.e(24927);
        try {
            this.goodsId = goodsId;
        } finally {
            ANRTrace.a(24927);
        }
    }

    public String getItems() {
        ANRTrace.e(24928);
        try {
            return items;
        } finally {
            ANRTrace.a(24928);
        }
    }

    public void setItems(String items) {
        ANRTrace.e(24929);
        try {
            this.items = items;
        } finally {
            ANRTrace.a(24929);
        }
    }

    public int getIsPaid() {
        ANRTrace.e(24930);
        try {
            return isPaid;
        } finally {
            ANRTrace.a(24930);
        }
    }

    public void setIsPaid(int isPaid) {
        ANRTrace.e(24931);
        try {
            this.isPaid = isPaid;
        } finally {
            ANRTrace.a(24931);
        }
    }

    public void strikeBox() {
        ANRTrace.e(24919);
        // Without paid_info, goodsId keeps its earlier value rather than being cleared.
        if (paidInfo != null) {
            setGoodsId(paidInfo.goodsId);
        }
        // items is always overwritten: an empty string when paidItems is null or empty, otherwise
        // paidItems as a JSON array, so any earlier _items text is lost.
        String itemsStr = "";
        if (paidItems != null && !paidItems.isEmpty()) {
            itemsStr = GsonUtils.getGson().toJson(paidItems);
        }
        setItems(itemsStr);
        ANRTrace.a(24919);
    }

    /**
     * Values 0, 1 or any other number return false; only 2 returns true.
     */
    public boolean isPaid() {
        ANRTrace.e(24932);
        try {
            return isPaid == 2;
        } finally {
            ANRTrace.a(24932);
        }
    }

    /**
     * A non-static inner class, so instances belong to an ArMaterialPaidInfo; strikeBox reads
     * goodsId directly instead of through getGoodsId2.
     */
    public class PaidInfo {
        @SerializedName("goods_id")
        private String goodsId;

        public PaidInfo(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsId2() {
            ANRTrace.e(15945);
            try {
                return goodsId;
            } finally {
                ANRTrace.a(15945);
            }
        }

        public void setGoodsId2(String goodsId) {
            ANRTrace.e(15946);
            try {
                this.goodsId = goodsId;
            } finally {
                ANRTrace.a(15946);
            }
        }
    }

    /**
     * A non-static inner class holding one paid entry; strikeBox serialises the list of these into
     * the items column.
     */
    public class PaidItem {
        @SerializedName("number")
        private int number;
        @SerializedName("sample_picture")
        private String samplePicture;

        public PaidItem(int number, String samplePicture) {
            this.number = number;
            this.samplePicture = samplePicture;
        }

        public int getNumber2() {
            ANRTrace.e(39086);
            try {
                return number;
            } finally {
                ANRTrace.a(39086);
            }
        }

        public void setNumber2(int number) {
            ANRTrace.e(39087);
            try {
                this.number = number;
            } finally {
                ANRTrace.a(39087);
            }
        }

        public String getSamplePicture() {
            ANRTrace.e(39088);
            try {
                return samplePicture;
            } finally {
                ANRTrace.a(39088);
            }
        }

        public void setSamplePicture(String samplePicture) {
            ANRTrace.e(39089);
            try {
                this.samplePicture = samplePicture;
            } finally {
                ANRTrace.a(39089);
            }
        }
    }
}
