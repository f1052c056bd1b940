/*
 * Names the hosts the SDK talks to and groups them into two lists. Both lists use double-brace
 * initialisation, so each is an anonymous ArrayList subclass. The final keyword fixes only the
 * reference, and the contents stay mutable.
 */
package com.easefun.polyvsdk.config;

import java.util.ArrayList;
import java.util.List;

/**
 * 域名配置常量类
 */
public class PolyvDomains {

    public static final String PLAYER_HOST = "alpha.vodsite.example";

    public static final String AB_MTS_HOST = "alpha.mediacdn.example";

    public static final String HLS_HOST = "beta.mediacdn.example";
    public static final String HW_MTS_HOST = "gamma.mediacdn.example";

    public static final String HLS2_HOST = "delta.mediacdn.example";
    public static final String V3_HOST = "beta.vodsite.example";

    public static final ArrayList<String> PRIMARY_HOSTS = new ArrayList<String>() {{
        add(PLAYER_HOST);
        add(AB_MTS_HOST);
        add(HLS_HOST);
        add(HW_MTS_HOST);
    }};

    public static final List<String> SECONDARY_HOSTS = new ArrayList<String>() {{
        add(HLS2_HOST);
        add(V3_HOST);
    }};
}
