package com.renvozo.libmtsns.Facebook.page;

/**
 * The Facebook user as their profile gives them: id, name, gender ("1" male, "0" female), link,
 * and location (its page id, city and country).
 */
public class FacebookUser {
    public String id;
    public String name;
    /**
     * Kept as the string "1" or "0", not as a number.
     */
    public String gender;
    public String link;
    public String addressId;
    public String city;
    public String country;
}
