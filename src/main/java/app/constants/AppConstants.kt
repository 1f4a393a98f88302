/*
 * Holds the app's shared constants: event names, relative URL paths and page links, intent extra
 * and bundle keys, HTML tags added to web content, a page size and device event names. Nearly
 * every member is a const val, so the compiler copies its literal into each caller. spUserIpKey,
 * contentDetailCssTag and infoUpdateEvent are plain vals, so callers read them from the
 * AppConstants instance at runtime. @JvmField on spUserIpKey lets Java code read it as a static
 * field without a getter.
 */
package app.constants

import kotlin.jvm.JvmField

object AppConstants {

    /**
     * Event names are compared by value, so no two event constants may share the same string.
     */
    const val reloadPageEvent = "RELOAD_PAGE_EVENT"
    const val bindSignSuccessEvent = "BIND_SIGN_SUCCESS"
    const val refreshUserInfoEvent = "KEY_REFRESH_USER_INFO"
    const val refreshLocationInfoEvent = "REFRESH_LOCATION_INFO"
    const val getLocationInfoEvent = "GET_LOCATION_INFO"
    const val updateVersionEvent = "KEY_UPDATE_VERSION"

    /**
     * Each path starts and ends with a slash.
     */
    const val recommendUrlPath = "/tools/recommend/"
    const val indexesUrlPath = "/indexes/indexes/"
    const val auctionUrlPath = "/tools/auction/"

    /**
     * 用户协议
     */
    const val userAgreementUrl = "https://app.market.example/static/UserAgreement.html"

    /**
     * 隐私协议
     */
    const val privacyPolicyUrl = "https://app.market.example/static/yin.html"

    /**
     * SharedPreference User iP key
     */
    @JvmField
    val spUserIpKey = "sp_user_ip"

    /**
     * 详情css
     */
    val contentDetailCssTag = "<link rel=\"stylesheet\" href=\"file:///android_asset/css/content_detail.css\" type=\"text/css\">"
    /**
     * These tags load files from the app's bundled assets through the WebView asset file scheme,
     * so they only resolve inside a WebView.
     */
    const val jqueryScriptTag = "<script type=\"text/javascript\" src=\"file:///android_asset/js/jquery-2.1.1.min.js\"></script>"
    const val indexScriptTag = "<script type=\"text/javascript\" src=\"file:///android_asset/js/index.js\"></script>"
    /**
     * user-scalable=no turns off pinch zoom, and width=device-width sizes the page to the screen
     * width.
     */
    const val viewportMetaTag = "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\">"

    val infoUpdateEvent = "INFO_UPDATE_EVENT"

    const val refreshSearchHistoryEvent = "KEY_REFRESH_SEARCH_HISTORY"
    /**
     * Its value carries a KEY_ prefix, so it is a different key from refreshLocationInfoEvent
     * despite the similar name.
     */
    const val refreshLocationInfoEventKey = "KEY_REFRESH_LOCATION_INFO"
    const val refreshDataListEvent = "KEY_REFRESH_DATA_LIST"

    const val extraDataId = "EXTRA_DATA_ID"
    const val extraDataCode = "EXTRA_DATA_CODE"
    const val extraDataBean = "EXTRA_DATA_BEAN"
    const val extraPageType = "EXTRA_PAGE_TYPE"

    const val bundleTargetUrl = "BUNDLE_TARGET_URL"

    /**
     * Items per page; with zero-based page indexes, page 2 starts at offset 2 × 20 = 40.
     */
    const val pageSize = 20
    const val pageTypeKey = "PAGE_TYPE"
    const val pageTitleKey = "PAGE_TITLE"
    const val targetPageKey = "TARGET_PAGE"
    const val extraTargetUrl = "EXTRA_TARGET_URL"
    const val extraPageTitle = "EXTRA_PAGE_TITLE"
    const val extraKeyWord = "EXTRA_KEY_WORD"

    const val teamDept = "TEAM_DEPT"
    const val teamCompany = "TEAM_COMPANY"
    const val teamPartners = "TEAM_PARTNERS"

    const val deviceCodeSuccessEvent = "DEVICE_CODE_SUCCESS"
    const val deviceActiveSuccessEvent = "DEVICE_ACTIVE_SUCCESS"
    const val deviceStatusChangedEvent = "DEVICE_STATUS_CHANGED"
    const val deviceRangeChangedEvent = "DEVICE_RANGE_CHANGED"
    const val deviceInfoChangedEvent = "DEVICE_INFO_CHANGED"
    const val operationScanSuccessEvent = "OPERATION_SCAN_SUCCESS"

}
