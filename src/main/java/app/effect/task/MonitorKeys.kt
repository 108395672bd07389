/*
 * Gathers the integer flags and string field names used when reporting monitoring events. These
 * cover effect and resource identity, request and error details, timings, download data, and
 * per-operation success-rate metrics. Reporting code can share these names instead of repeating
 * literals.
 */
package app.effect.task

internal object MonitorKeys {
    /**
     * The flags are plain integers, 0 for off and 1 for on, not booleans.
     */
    const val FLAG_OFF = 0
    const val FLAG_ON = 1
    /**
     * This has the same value as FLAG_ON, so the two cannot be told apart once reported.
     */
    const val FLAG_ENABLED = 1
    const val effectIdKey = "effect_id"
    const val platformSdkVersionKey = "platform_sdk_version"
    const val effectPlatformTypeKey = "effect_platform_type"
    const val resourceTypeKey = "resource_type"
    const val panelKey = "panel"
    const val categoryKey = "category"
    const val effectNameKey = "effect_name"
    const val resourceNameKey = "resource_name"
    const val isThirdPartyBusinessKey = "is_third_party_business"
    const val appIdKey = "app_id"
    const val accessKeyKey = "access_key"
    const val requestStrategyKey = "request_strategy"
    const val errorCodeKey = "error_code"
    const val errorMsgKey = "error_msg"
    const val hostIpKey = "host_ip"
    const val durationKey = "duration"
    const val modelNameKey = "model_name"
    const val sizeKey = "size"
    const val downloadUrlKey = "download_url"
    /**
     * The plural key is distinct from download_url, so a single URL and a list of URLs are
     * reported under separate fields.
     */
    const val downloadUrlsKey = "download_urls"
    const val networkTimeKey = "network_time"
    const val unzipTimeKey = "unzip_time"
    const val lruMaxSizeKey = "lru_max_size"
    const val fromCacheKey = "from_cache"
    const val jsonTimeKey = "json_time"
    const val ioTimeKey = "io_time"
    const val stackTraceKey = "stack_trace"
    const val beautifyKey = "beautify"
    const val beautifyNewKey = "beautifynew"
    const val contentKey = "content"
    /**
     * Each success-rate key names the operation it measures, such as listing, panel info, URI
     * lookup, download or unzip.
     */
    const val effectListSuccessRateKey = "effect_list_success_rate"
    const val hotListSuccessRateKey = "hot_list_success_rate"
    const val categoryListSuccessRateKey = "category_list_success_rate"
    const val panelInfoSuccessRateKey = "panel_info_success_rate"
    const val findResourceUriSuccessRateKey = "find_resource_uri_success_rate"
    const val effectResourceDownloadSuccessRateKey = "effect_resource_download_success_rate"
    const val resourceDownloadSuccessRateKey = "resource_download_success_rate"
    const val effectDownloadSuccessRateKey = "effect_download_success_rate"
    const val effectResourceUnzipSuccessRateKey = "effect_resource_unzip_success_rate"
    const val effectDownloadErrorKey = "effect_download_error"
    /**
     * Unlike the other keys, this one carries an "effectplatform_" prefix in its string value.
     */
    const val decryptFailKey = "effectplatform_decrypt_fail"
}
