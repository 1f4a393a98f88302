/*
 * Collects route path strings for screens and fragments, grouped by their leading module segment:
 * /home, /mine, /login, /base or /app. Every value is a const val, so the compiler copies its
 * literal into each use, and it can be passed as an annotation argument. The Chinese comment above
 * each constant names the screen it leads to. The values are plain strings that nothing checks, so
 * a typo produces a different route instead of a compile error.
 */
package app.constants

/**
 * Reading a member costs no runtime work, because the literal is copied into each caller. This
 * also means callers must be recompiled after a value changes.
 */
object RouteConstants {

    /**
     * 出售详情
     */
    const val saleDetailRoute = "/home/fragent/sale_detail"

    /**
     * 资讯详情
     */
    const val infoDetailRoute = "/home/fragent/info_detail"

    /**
     * 拍卖详情
     */
    const val auctionDetailRoute = "/home/fragent/auction_detail"

    /**
     * 工具详情
     */
    const val itemDetailRoute = "/home/fragent/item_detail"

    /**
     * 工人详情
     */
    const val workerDetailRoute = "/home/item/worker/detail"

    /**
     * 汽车列表
     */
    const val carListRoute = "/home/fragment/item/car"

    /**
     * 工人列表
     */
    const val workerListRoute = "/home/fragment/item/worker"

    /**
     * 拍卖列表
     */
    const val auctionListRoute = "/home/fragment/item/auction"

    /**
     * 工具列表
     */
    const val toolListRoute = "/home/fragment/item/tool"

    /**
     * 搜索历史记录
     */
    const val searchHistoryRoute = "/home/search_history_list"

    /**
     * 搜索结果
     */
    const val searchResultRoute = "/home/search_result"

    /**
     * 二维码扫描
     */
    const val qrcodeScanRoute = "/base/qrcode_scan"

    /**
     * web 页
     */
    const val webRoute = "/base/common/web"

    /**
     * 视频播放
     */
    const val videoPlayerRoute = "/base/common/video_player"

    /**
     * 首页
     */
    const val mainPageRoute = "/app/page/main"

    /**
     * 我的
     */
    const val mineFragmentRoute = "/mine/fragment"

    /**
     * 个人信息
     */
    const val userInfoRoute = "/mine/user_info"

    /**
     * 发布列表
     */
    const val publishListRoute = "/mine/publish_list"

    /**
     * vip 权益
     */
    const val vipPowerRoute = "/mine/vip_power"

    /**
     * 设置
     */
    const val settingRoute = "/mine/setting"

    /**
     * 设置手机号码
     */
    const val settingPhoneRoute = "/mine/setting/phone"

    /**
     * 设置密码
     */
    const val passwordRoute = "/mine/password"

    /**
     * 客服
     */
    const val customerServiceRoute = "/mine/customer_service"

    /**
     * 撤销
     */
    const val revokedRoute = "/mine/revoked"

    /**
     * 撤销Form
     */
    const val revokedFormRoute = "/mine/revoked_form"

    /**
     * 登录
     */
    const val loginHomeRoute = "/login/home"

    /**
     * 注册
     */
    const val registerRoute = "/login/register"

    /**
     * 忘记密码
     */
    const val forgetPasswordRoute = "/login/forget_password"

    /**
     * 资讯列表
     */
    const val homeListRoute = "/home/fragment/list"

    /**
     * 出售列表
     */
    const val saleListRoute = "/home/fragment/sale_list"

    /**
     * 推荐列表
     */
    const val recommendListRoute = "/home/fragment/recommend_list"

    /**
     * 发布首页
     */
    const val publishHomeRoute = "/home/fragment/publish_home"

    /**
     * 发布Form
     */
    const val publishFormRoute = "/home/fragment/publish_form"

    /**
     * 发布指南
     */
    const val publishGuideRoute = "/home/fragment/publish_guide"

    /**
     * 发布详情
     */
    const val publishDetailRoute = "/home/fragment/publish_detail"

    /**
     * 公司详情
     */
    const val companyDetailRoute = "/home/fragment/company_detail"

}
