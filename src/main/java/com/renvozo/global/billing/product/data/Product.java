/*
 * Holds a billing product's display and pricing data and carries it between Android components as
 * a Parcelable. Instances come from ProductBuilder or from a Parcel through CREATOR. build() picks
 * SubsProduct when the type is exactly "subs" and Product otherwise. writeToParcel and the Parcel
 * constructor share one fixed field order, which SubsProduct extends by appending its own fields,
 * so both sides must change together. Each price exists twice: as a display string and as a long
 * count of millionths of a currency unit.
 */
package com.renvozo.global.billing.product.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.res.ANRTrace;

/**
 * 商品信息
 */
public class Product implements Parcelable {
    /**
     * 商品ID
     */
    protected String productId;
    /**
     * 商品类型，例如 subs
     */
    protected String type;
    /**
     * 价格
     */
    protected String price;
    /**
     * 价格，单位为百万分之一货币单位
     */
    protected long priceAmountMicros;

    /**
     * 优惠前价格
     */
    protected String originalPrice;
    /**
     * 优惠前价格，单位为百万分之一货币单位
     */
    protected long originalPriceMicros;
    /**
     * 货币代号
     */
    protected String priceCurrencyCode;
    /**
     * 商品显示的名字
     */
    protected String title;
    /**
     * 商品简要描述
     */
    protected String description;


    /**
     * Reads fields in exactly the order writeToParcel writes them: four strings, then the two
     * micro amounts, then three strings. This is not the declaration order, and any mismatch
     * shifts every later value. SubsProduct calls this first and then reads its own fields from
     * the same Parcel.
     */
    protected Product(Parcel in) {
        productId = in.readString();
        type = in.readString();
        price = in.readString();
        originalPrice = in.readString();
        priceAmountMicros = in.readLong();
        originalPriceMicros = in.readLong();
        priceCurrencyCode = in.readString();
        title = in.readString();
        description = in.readString();
    }

    /**
     * Rebuilds only the base fields and always yields a plain Product. A parcel written by
     * SubsProduct carries extra trailing fields that only SubsProduct.CREATOR reads.
     */
    public static final Creator<Product> CREATOR;

    static {
        ANRTrace.e(50915);
        CREATOR = new Creator<Product>() {
            @Override
            public Product createFromParcel(Parcel in) {
                ANRTrace.e(51107);
                Product product = new Product(in);
                ANRTrace.a(51107);
                return product;
            }

            @Override
            public Product[] newArray(int size) {
                // Every slot of the returned array starts null; no Product objects are created
                // here.
                ANRTrace.e(51108);
                Product[] products = new Product[size];
                ANRTrace.a(51108);
                return products;
            }
        };
        ANRTrace.a(50915);
    }

    /**
     * Copies only the nine base fields from the builder's package-private fields. The subscription
     * fields the builder also holds are ignored here and are read only by SubsProduct's
     * constructor.
     */
    public Product(ProductBuilder builder) {
        productId = builder.productId;
        type = builder.type;
        price = builder.price;
        priceAmountMicros = builder.priceAmountMicros;
        originalPrice = builder.originalPrice;
        originalPriceMicros = builder.originalPriceMicros;
        priceCurrencyCode = builder.priceCurrencyCode;
        title = builder.title;
        description = builder.description;
    }

    /**
     * 获取商品描述
     */
    public String getDescription() {
        ANRTrace.e(50911);
        String description = this.description;
        ANRTrace.a(50911);
        return description;
    }

    /**
     * 获取商品优惠前价格
     */
    public String getOriginalPrice() {
        ANRTrace.e(50907);
        String originalPrice = this.originalPrice;
        ANRTrace.a(50907);
        return originalPrice;
    }

    /**
     * 获取商品优惠前价格，单位为百万分之一货币单位
     */
    public long getOriginalPriceMicros() {
        ANRTrace.e(50908);
        long originalPriceMicros = this.originalPriceMicros;
        ANRTrace.a(50908);
        return originalPriceMicros;
    }

    /**
     * 获取商品价格
     */
    public String getPrice() {
        ANRTrace.e(50905);
        String price = this.price;
        ANRTrace.a(50905);
        return price;
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        ANRTrace.e(50913);
        ANRTrace.a(50913);
        return 0;
    }

    /**
     * 获取商品价格，单位为百万分之一货币单位
     */
    public long getPriceAmountMicros() {
        // Example: a value of 1,990,000 stands for 1.99 units of the currency in
        // priceCurrencyCode.
        ANRTrace.e(50906);
        long priceAmountMicros = this.priceAmountMicros;
        ANRTrace.a(50906);
        return priceAmountMicros;
    }

    /**
     * 获取货币代号
     */
    public String getPriceCurrencyCode() {
        ANRTrace.e(50909);
        String priceCurrencyCode = this.priceCurrencyCode;
        ANRTrace.a(50909);
        return priceCurrencyCode;
    }

    /**
     * 获取商品ID
     */
    public String getProductId() {
        ANRTrace.e(50903);
        String productId = this.productId;
        ANRTrace.a(50903);
        return productId;
    }

    /**
     * 获取商品标题
     */
    public String getTitle() {
        ANRTrace.e(50910);
        String title = this.title;
        ANRTrace.a(50910);
        return title;
    }

    /**
     * 获取商品类型
     */
    public String getType() {
        ANRTrace.e(50904);
        String type = this.type;
        ANRTrace.a(50904);
        return type;
    }

    /**
     * Lists all nine base fields. A null string prints as null inside the quotes, and the micro
     * amounts print as raw longs, e.g. 1990000.
     */
    @Override
    public String toString() {
        ANRTrace.e(50912);
        String s = "Product{" +
                "productId='" + productId + '\'' +
                ", type='" + type + '\'' +
                ", price='" + price + '\'' +
                ", price_amount_micros=" + priceAmountMicros +
                ", original_price='" + originalPrice + '\'' +
                ", original_price_micros=" + originalPriceMicros +
                ", price_currency_code='" + priceCurrencyCode + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                '}';
        ANRTrace.a(50912);
        return s;
    }

    /**
     * Writes four strings, then two longs, then three strings, matching the Parcel constructor.
     * SubsProduct appends its fields after this call returns. flags is not used here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ANRTrace.e(50914);
        dest.writeString(productId);
        dest.writeString(type);
        dest.writeString(price);
        dest.writeString(originalPrice);
        dest.writeLong(priceAmountMicros);
        dest.writeLong(originalPriceMicros);
        dest.writeString(priceCurrencyCode);
        dest.writeString(title);
        dest.writeString(description);
        ANRTrace.a(50914);
    }

    /**
     * Collects values through chained setters; each stores its argument and returns this, so a
     * later call for the same field replaces an earlier one. It also carries subscription-only
     * fields so that one builder can produce either class. Fields never set stay null or 0, and
     * Product and SubsProduct read them directly as package-private fields.
     */
    public static class ProductBuilder {
        String productId;
        String type;
        String price;
        long priceAmountMicros;
        String priceCurrencyCode;
        String freeTrialPeriod;
        String subscriptionPeriod;
        String originalPrice;
        long originalPriceMicros;
        String title;
        String description;

        /**
         * These three, like freeTrialPeriod and subscriptionPeriod, reach an object only when
         * build() yields a SubsProduct.
         */
        long introductoryAmountPrice;
        String introductoryPricePeriod;
        int introductoryPriceCycles;

        public Product build() {
            ANRTrace.e(51028);
            // TextUtils.equals is case-sensitive and accepts null. "subs" gives a SubsProduct,
            // while "SUBS", "inapp" or an unset type give a plain Product that drops the
            // subscription fields.
            if (TextUtils.equals("subs", type)) {
                SubsProduct product = new SubsProduct(this);
                ANRTrace.a(51028);
                return product;
            }
            Product product = new Product(this);
            ANRTrace.a(51028);
            return product;
        }

        public ProductBuilder setDescription(String description) {
            ANRTrace.e(51024);
            this.description = description;
            ANRTrace.a(51024);
            return this;
        }

        public ProductBuilder setFreeTrialPeriod(String freeTrialPeriod) {
            ANRTrace.e(51021);
            this.freeTrialPeriod = freeTrialPeriod;
            ANRTrace.a(51021);
            return this;
        }

        public ProductBuilder setIntroductoryAmountPrice(long introductoryAmountPrice) {
            ANRTrace.e(51026);
            this.introductoryAmountPrice = introductoryAmountPrice;
            ANRTrace.a(51026);
            return this;
        }

        public ProductBuilder setIntroductoryPriceCycles(int introductoryPriceCycles) {
            ANRTrace.e(51027);
            this.introductoryPriceCycles = introductoryPriceCycles;
            ANRTrace.a(51027);
            return this;
        }

        public ProductBuilder setIntroductoryPricePeriod(String introductoryPricePeriod) {
            ANRTrace.e(51025);
            this.introductoryPricePeriod = introductoryPricePeriod;
            ANRTrace.a(51025);
            return this;
        }

        public ProductBuilder setOriginalPrice(String originalPrice) {
            ANRTrace.e(51017);
            this.originalPrice = originalPrice;
            ANRTrace.a(51017);
            return this;
        }

        public ProductBuilder setOriginalPriceMicros(long originalPriceMicros) {
            ANRTrace.e(51018);
            this.originalPriceMicros = originalPriceMicros;
            ANRTrace.a(51018);
            return this;
        }

        public ProductBuilder setPrice(String price) {
            ANRTrace.e(51016);
            this.price = price;
            ANRTrace.a(51016);
            return this;
        }

        public ProductBuilder setPriceAmountMicros(long priceAmountMicros) {
            ANRTrace.e(51019);
            this.priceAmountMicros = priceAmountMicros;
            ANRTrace.a(51019);
            return this;
        }

        public ProductBuilder setPriceCurrencyCode(String priceCurrencyCode) {
            ANRTrace.e(51020);
            this.priceCurrencyCode = priceCurrencyCode;
            ANRTrace.a(51020);
            return this;
        }

        public ProductBuilder setProductId(String productId) {
            ANRTrace.e(51014);
            this.productId = productId;
            ANRTrace.a(51014);
            return this;
        }

        public ProductBuilder setSubscriptionPeriod(String subscriptionPeriod) {
            ANRTrace.e(51022);
            this.subscriptionPeriod = subscriptionPeriod;
            ANRTrace.a(51022);
            return this;
        }

        public ProductBuilder setTitle(String title) {
            ANRTrace.e(51023);
            this.title = title;
            ANRTrace.a(51023);
            return this;
        }

        public ProductBuilder setType(String type) {
            ANRTrace.e(51015);
            this.type = type;
            ANRTrace.a(51015);
            return this;
        }
    }

}
