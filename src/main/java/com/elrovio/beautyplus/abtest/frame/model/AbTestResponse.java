package com.elrovio.beautyplus.abtest.frame.model;

import com.elrovio.beautyplus.abtest.model.AbTestItem;

import java.util.List;

/**
 * The A/B test server's answer, parsed from JSON: the experiments running for this user.
 */
public class AbTestResponse {

    /**
     * Has no initializer, so it is null when the answer set no list.
     */
    public List<AbTestItem> items;
}
