package com.renvozo.library.hwanalytics.spm.split;

import static org.junit.Assert.assertEquals;

import com.elrovio.beautyplus.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.Map;

/** A long mids_ value keeps every id of a source under that source's midc_ key, even when the source comes back after another source. */
@RunWith(AppTestRunner.class)
public class SpmSplitterTest {

    @Test
    public void aSourceSeenAgainAfterAnotherKeepsAllItsIdsUnderOneKey() {
        Map<String, String> params = new HashMap<>();
        // 127 characters, so the value is split; the two sources alternate.
        params.put("mids_page", "p_homeBannerCarouselSection_1,p_feedRecommendationListSection_2,"
                + "p_homeBannerCarouselSection_3,p_feedRecommendationListSection_4");

        Map<String, String> result = SpmSplitter.INSTANCE.filterParams(params);

        // Each value is the code width ("1") followed by the source's ids in order.
        assertEquals("113", result.get("midc_page_homeBannerCarouselSection"));
        assertEquals("124", result.get("midc_page_feedRecommendationListSection"));
        assertEquals(2, result.size());
    }
}
