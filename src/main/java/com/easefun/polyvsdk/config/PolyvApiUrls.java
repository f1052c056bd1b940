/*
 * Holds the endpoint templates the SDK builds requests from, as plain string constants with no
 * methods. Each %s marks where a caller-supplied value goes. In QOS_URL, VIEW_V2_URL,
 * RTAS_VIEW_URL and PPT_ZIP_EXIST_URL it follows the path with no separator, so the substituted
 * text is appended exactly as given. Hosts are written out literally rather than taken from
 * PolyvDomains, so a domain change has to be made in both places.
 */
package com.easefun.polyvsdk.config;

/**
 * API URL 配置常量类
 */
public class PolyvApiUrls {

    public static final String VIDEO_JSON_URL = "https://alpha.vodsite.example/videojson/%s.json";
    public static final String SECURE_V3_URL = "https://beta.vodsite.example/secure/%s.json";
    public static final String SECURE_PLAYER_URL = "https://alpha.vodsite.example/secure/%s.json";
    /**
     * Holds the same template as SECURE_V3_URL, but as a separate constant, so editing one leaves
     * the other unchanged.
     */
    public static final String SECURE_V3_ALT_URL = "https://beta.vodsite.example/secure/%s.json";

    // ==================== Token 相关 ====================
    public static final String HLS_TOKEN_URL = "https://beta.mediacdn.example/service/v1/token";
    public static final String HLS2_TOKEN_URL = "https://delta.mediacdn.example/service/v1/token";
    public static final String CREATE_CHILD_TOKEN_URL = "https://beta.mediacdn.example/service/v2/token/create-child";

    public static final String EXAM_URL = "https://gamma.vodsite.example/uc/exam/get?vid=%s";
    public static final String EXAM_LOG_SAVE_URL = "https://gamma.vodsite.example/uc/examlog/save";
    public static final String QOS_URL = "https://epsilon.mediacdn.example/qos%s";
    public static final String VIEW_V2_URL = "https://epsilon.mediacdn.example/v2/view%s";
    public static final String RTAS_VIEW_URL = "https://zeta.mediacdn.example/v2/view%s";

    public static final String ELOG_STORE_URL = "https://delta.vodsite.example/v2/elog/%s/store";
    public static final String CHANNEL_ELOG_URL = "https://delta.vodsite.example/live/v2/channels/%s/elog";

    public static final String PPT_ZIP_EXIST_URL = "https://delta.vodsite.example/v2/video/ppt/zip/exist%s";
    public static final String PPT_JSON_URL = "https://alpha.vodsite.example/pptjson/%s.js";

    // ==================== HLS 密钥相关 ====================
    public static final String HLS_KEY_URL = "https://beta.mediacdn.example/sign/%s.key";
}
