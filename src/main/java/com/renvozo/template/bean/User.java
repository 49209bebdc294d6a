/*
 * Room entity for the USER table, holding one user's profile and contact data. The primary key is
 * a boxed Long and the numeric profile fields are boxed Integers, so each column can be null. Room
 * builds instances through the twelve-argument constructor, because the other two are marked
 * @Ignore. Code may still use the no-argument or id-only constructors.
 */
package com.renvozo.template.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.res.ANRTrace;

@Entity(tableName = "USER")
public class User extends BaseBean {
    @PrimaryKey
    @ColumnInfo(name = "ID")
    private Long id;
    @ColumnInfo(name = "NAME")
    private String name;
    @ColumnInfo(name = "REAL_NAME")
    private String realName;
    @ColumnInfo(name = "AVATAR")
    private String avatar;
    /**
     * Kept as a plain String; no date format is enforced here.
     */
    @ColumnInfo(name = "BIRTHDAY")
    private String birthday;
    /**
     * Integer rather than int, so an unknown gender stays null instead of 0. This class gives no
     * meaning to its values.
     */
    @ColumnInfo(name = "GENDER")
    private Integer gender;
    /**
     * Country, province and city are stored only as numeric ids, each nullable.
     */
    @ColumnInfo(name = "COUNTRY_ID")
    private Integer countryId;
    @ColumnInfo(name = "PROVINCE_ID")
    private Integer provinceId;
    @ColumnInfo(name = "CITY_ID")
    private Integer cityId;
    @ColumnInfo(name = "ACCOUNT")
    private String account;
    /**
     * Kept as a String, so leading zeros and symbols are preserved.
     */
    @ColumnInfo(name = "PHONE")
    private String phone;
    @ColumnInfo(name = "EMAIL")
    private String email;

    @Ignore
    public User(){

    }

    /**
     * Also hidden from Room; sets only the id and leaves every other field null.
     */
    @Ignore
    public User(Long id){
        this.id = id;
    }

    /**
     * The only constructor Room can use. Room binds columns to arguments by matching parameter
     * names to field names, so renaming a parameter or a field affects loading. Java callers must
     * pass the arguments in this order.
     */
    public User(Long id,String name,String realName,String avatar,String birthday,Integer gender,
                Integer countryId,Integer provinceId,Integer cityId,String account,String phone,String email) {
        this.id = id;
        this.name = name;
        this.realName = realName;
        this.avatar = avatar;
        this.birthday = birthday;
        this.gender = gender;
        this.countryId = countryId;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.account = account;
        this.phone = phone;
        this.email = email;
    }

    /**
     * Getters and setters wrap each access in paired ANRTrace.e and ANRTrace.a calls with a
     * per-method number, and do no validation or copying.
     */
    public Long getId() {
        ANRTrace.e(14167);
        Long value = this.id;
        ANRTrace.a(14167);
        return value;
    }

    public void setId(Long id) {
        ANRTrace.e(14168);
        this.id = id;
        ANRTrace.a(14168);
    }

    public String getName() {
        ANRTrace.e(14169);
        String value = this.name;
        ANRTrace.a(14169);
        return value;
    }

    public void setName(String name) {
        ANRTrace.e(14170);
        this.name = name;
        ANRTrace.a(14170);
    }

    public String getRealName() {
        ANRTrace.e(14171);
        String value = this.realName;
        ANRTrace.a(14171);
        return value;
    }

    public void setRealName(String realName) {
        ANRTrace.e(14172);
        this.realName = realName;
        ANRTrace.a(14172);
    }

    public String getAvatar() {
        ANRTrace.e(14173);
        String value = this.avatar;
        ANRTrace.a(14173);
        return value;
    }

    public void setAvatar(String avatar) {
        ANRTrace.e(14174);
        this.avatar = avatar;
        ANRTrace.a(14174);
    }

    public String getBirthday() {
        ANRTrace.e(14175);
        String value = this.birthday;
        ANRTrace.a(14175);
        return value;
    }

    public void setBirthday(String birthday) {
        ANRTrace.e(14176);
        this.birthday = birthday;
        ANRTrace.a(14176);
    }

    public Integer getGender() {
        ANRTrace.e(14177);
        Integer value = this.gender;
        ANRTrace.a(14177);
        return value;
    }

    public void setGender(Integer gender) {
        ANRTrace.e(14178);
        this.gender = gender;
        ANRTrace.a(14178);
    }

    public Integer getCountryId() {
        ANRTrace.e(14179);
        Integer value = this.countryId;
        ANRTrace.a(14179);
        return value;
    }

    public void setCountryId(Integer countryId) {
        ANRTrace.e(14180);
        this.countryId = countryId;
        ANRTrace.a(14180);
    }

    public Integer getProvinceId() {
        ANRTrace.e(14181);
        Integer value = this.provinceId;
        ANRTrace.a(14181);
        return value;
    }

    public void setProvinceId(Integer provinceId) {
        ANRTrace.e(14182);
        this.provinceId = provinceId;
        ANRTrace.a(14182);
    }

    public Integer getCityId() {
        ANRTrace.e(14183);
        Integer value = this.cityId;
        ANRTrace.a(14183);
        return value;
    }

    public void setCityId(Integer cityId) {
        ANRTrace.e(14184);
        this.cityId = cityId;
        ANRTrace.a(14184);
    }

    public String getAccount() {
        ANRTrace.e(14185);
        String value = this.account;
        ANRTrace.a(14185);
        return value;
    }

    public void setAccount(String account) {
        ANRTrace.e(14186);
        this.account = account;
        ANRTrace.a(14186);
    }

    public String getPhone() {
        ANRTrace.e(14187);
        String value = this.phone;
        ANRTrace.a(14187);
        return value;
    }

    public void setPhone(String phone) {
        ANRTrace.e(14188);
        this.phone = phone;
        ANRTrace.a(14188);
    }

    public String getEmail() {
        ANRTrace.e(14189);
        String value = this.email;
        ANRTrace.a(14189);
        return value;
    }

    /**
     * Stored exactly as given; no format check is made.
     */
    public void setEmail(String email) {
        ANRTrace.e(14190);
        this.email = email;
        ANRTrace.a(14190);
    }
}
