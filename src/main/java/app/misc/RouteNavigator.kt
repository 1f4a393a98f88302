/*
 * Turns a parameter map into an ARouter navigation. The TARGET_PAGE entry becomes the route path,
 * the other entries and any URL query parameters go into a Bundle, and the postcard is launched
 * from the top Activity. The overloads below all end in navigateTo(params, requestCode, flags).
 * The result is true when the route is found, and also when an http target passes the whitelist.
 */
package app.misc

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.blankj.utilcode.util.ActivityUtils
import router.RouterHolder
import util.MapUtils
import web.UrlWhitelist

/**
 * 统一路由跳转类
 */
object RouteNavigator {

    /**
     * 跳转方法
     *
     * @param params      传进来的参数
     * @param requestCode 请求码
     * @param flags       Intent 标志位
     * @return 是否跳转成功
     */
    @JvmStatic
    fun navigateTo(
        params: Map<Any, Any>?, requestCode: Int = 0, flags: Int = 0
    ): Boolean {
        val result = booleanArrayOf(false)
        // A null map, or a missing or empty TARGET_PAGE below, returns false before any routing.
        if (params == null) {
            return result[0]
        }

        //判断目标页面参数是否为空
        val targetValue = MapUtils.getString(params, "TARGET_PAGE")
        if (TextUtils.isEmpty(targetValue)) {
            return result[0]
        }

        val targetPage = targetValue!!

        //阿里路由跳转
        var uri = Uri.parse(targetPage)

        //白名单控制
        if (!TextUtils.isEmpty(uri.scheme) && uri.scheme!!.startsWith("http")) {
            // A whitelisted http or https target returns true at once, with no route built. A
            // target that fails the check continues below and is routed by its URL path.
            if (UrlWhitelist.getInstance().check(targetPage)) {
                return true
            }
        }
        // A scheme-less target gets a scheme so it parses as a URI. For example, "/main/home?id=5"
        // gives path "/main/home" with query id=5, while "main/home" would parse "main" as the
        // host and leave the path "/home".
        if (TextUtils.isEmpty(uri.scheme)) {
            uri = Uri.parse("exampleapp://" + targetPage)
        }

        val path = uri.path
        val bundle = Bundle()

        // Keys whose string form is empty are skipped, and TARGET_PAGE itself is not copied into
        // the Bundle.
        for (entry in params.entries) {
            if (TextUtils.isEmpty(entry.key.toString())) {
                continue
            }

            val entryKey = entry.key.toString()
            if ("TARGET_PAGE" != entryKey
            ) {
                val entryValue: Any = entry.value
                if (entryValue is Boolean) {
                    bundle.putBoolean(entry.key.toString(), entryValue)
                } else if (entryValue is Int) {
                    bundle.putInt(entry.key.toString(), entryValue)
                } else if (entryValue is Long) {
                    // Long values are narrowed with toInt() and stored as Int, so the target must
                    // read them with getInt.
                    bundle.putInt(entry.key.toString(), entryValue.toInt())
                } else if (entryValue is List<*>) {
                    // A List value must be an ArrayList of Strings, because it is cast to one
                    // before being stored.
                    bundle.putStringArrayList(
                        entry.key.toString(), entryValue as ArrayList<String>?
                    )
                } else {
                    bundle.putString(entry.key.toString(), entryValue.toString())
                }
            }
        }

        //解析 url 中携带的参数
        for (key in uri.queryParameterNames) {
            // Query parameters are written after the map entries, so one with the same name
            // replaces the map value, always as a String.
            bundle.putString(key, uri.getQueryParameter(key))
        }

        val isFound = booleanArrayOf(false)
        // onFound sets isFound, and the method returns whatever isFound holds when navigation()
        // returns.
        val navigationCallback: NavigationCallback = object : NavigationCallback {
            override fun onFound(postcard: Postcard) {
                isFound[0] = true
            }

            override fun onLost(postcard: Postcard) {}

            override fun onArrival(postcard: Postcard) {}

            override fun onInterrupt(postcard: Postcard) {}
        }

        //获取 ARouter 跳转对象并设置跳转参数
        val currentActivity = ActivityUtils.getTopActivity()
        val postcard = RouterHolder.getInstance().build(path).with(bundle)

        // Caller flags are added only when they are non-zero and the postcard still reports -1 as
        // its flags.
        if (postcard.flags == -1) {
            if (flags != 0) {
                postcard.withFlags(flags)
            }
        }

        postcard.navigation(currentActivity, requestCode, navigationCallback)

        result[0] = isFound[0]
        return result[0]
    }

    /**
     * 封装的跳转方法
     *
     * @param targetPage 目标页面标识
     * @return 是否跳转成功
     */
    @JvmStatic
    fun navigate(targetPage: String): Boolean {
        if (TextUtils.isEmpty(targetPage)) {
            return false
        }
        return navigateTo(targetPage, null)
    }

    /**
     * 带title的跳转方法
     */
    @JvmStatic
    fun navigateTo(targetPage: String, title: String?): Boolean {
        val params: HashMap<Any, Any> = HashMap()
        params.put("TARGET_PAGE", targetPage.trim { it <= ' ' })

        // The title is added only when it is non-blank after trimming, yet it is stored untrimmed,
        // while the target is trimmed on the line above.
        if (title != null && title.trim { it <= ' ' }.length > 0) {
            params.put("title", title)
        }

        return navigateTo(params)
    }



    @JvmStatic
    fun navigateTo(targetPage: String, vararg paramsInfo: Pair<String, Any>, requestCode: Int = 0, flags: Int = 0): Boolean {
        val params: HashMap<Any, Any> = HashMap()
        params.put("TARGET_PAGE", targetPage)

        for (pair in paramsInfo) {
            // Pairs are added in order, so a later pair with the same key wins, and a pair keyed
            // TARGET_PAGE replaces the target.
            params.put(pair.first, pair.second)
        }

        return navigateTo(params, requestCode, flags)
    }

    @JvmStatic
    fun navigateWithParams(targetPage: String, vararg paramsInfo: Pair<String, Any>): Boolean {
        return navigateTo(targetPage, *paramsInfo)
    }

    @JvmStatic
    fun navigateWithParams(params: HashMap<Any, Any>): Boolean {
        return navigateWithRequestCode(params, 0)
    }

    // requestCode 不参与跳转，始终按 0 处理
    @JvmStatic
    fun navigateWithRequestCode(params: Map<Any, Any>?, requestCode: Int): Boolean {
        return navigateTo(params, 0, 0)
    }

    @JvmStatic
    fun navigateWithFlags(params: Map<Any, Any>?, flags: Int): Boolean {
        return navigateTo(params, 0, flags)
    }

    @JvmStatic
    fun navigateWithOptions(params: Map<Any, Any>?, requestCode: Int, flags: Int): Boolean {
        return navigateTo(params, requestCode, flags)
    }

}
