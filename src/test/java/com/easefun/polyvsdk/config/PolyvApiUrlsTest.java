/*
 * Checks the URL templates and host lists in PolyvApiUrls and PolyvDomains: each template,
 * formatted with one id, must give an https URL on its expected host, and the host lists must keep
 * their order.
 */
package com.easefun.polyvsdk.config;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class PolyvApiUrlsTest {

    @Test
    public void templatesFillOnTheirHostsAndHostListsKeepOrder() {
        assertEquals("https://" + PolyvDomains.PLAYER_HOST + "/videojson/abc_1.json",
                String.format(PolyvApiUrls.VIDEO_JSON_URL, "abc_1"));
        assertEquals("https://" + PolyvDomains.V3_HOST + "/secure/abc_1.json",
                String.format(PolyvApiUrls.SECURE_V3_URL, "abc_1"));
        assertEquals("https://" + PolyvDomains.HLS_HOST + "/sign/abc_1.key",
                String.format(PolyvApiUrls.HLS_KEY_URL, "abc_1"));
        // The HLS2 token URL must equal the HLS token URL with only its host swapped.
        assertEquals(PolyvApiUrls.HLS_TOKEN_URL.replace(PolyvDomains.HLS_HOST, PolyvDomains.HLS2_HOST),
                PolyvApiUrls.HLS2_TOKEN_URL);
        assertEquals(Arrays.asList(PolyvDomains.PLAYER_HOST, PolyvDomains.AB_MTS_HOST,
                PolyvDomains.HLS_HOST, PolyvDomains.HW_MTS_HOST), PolyvDomains.PRIMARY_HOSTS);
        assertEquals(Arrays.asList(PolyvDomains.HLS2_HOST, PolyvDomains.V3_HOST), PolyvDomains.SECONDARY_HOSTS);
    }
}
