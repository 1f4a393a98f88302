package com.galnevo.module_home.ui

import amap.device.LocationDevice
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.misc.AppManager
import app.misc.CacheConfig
import backend.BackendRule
import backend.login
import backend.opened
import cache.CategoryCache
import cache.LocationCache
import com.amap.api.location.AMapLocation
import com.contrarywind.view.WheelView
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.bean.RecommendInfoData
import com.chad.library.adapter.base.BaseQuickAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Clears what the home screens keep between runs: filters, location listeners, the fix. */
fun resetHome() {
    LocationCache.clear()
    CategoryCache.setCategory("")
    // Clearing the fix as well keeps a location set by one test from reaching the next.
    AppManager.stopLocation()
    LocationDevice.fix = null
}

/** Registers [mobile] and leaves its session as the login screen does; returns its token header. */
fun BackendRule.signIn(mobile: String): String {
    login(mobile)
    return CacheConfig.userTokenCache.value
}

/** Publishes a post as the user of [token]: title, option, region "province/city/district", category index. */
fun BackendRule.post(token: String, title: String, option: String, region: String = "江苏省/苏州市/张家港市", category: String = "0") {
    // The region needs exactly three parts; with fewer, the destructuring throws.
    val (province, city, district) = region.split("/")
    val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("image", "a.png", byteArrayOf(1, 2).toRequestBody("image/png".toMediaType()))
        .apply {
            mapOf("title" to title, "option" to option, "province" to province, "city" to city,
                "district" to district, "category" to category).forEach { (k, v) -> addFormDataPart(k, v) }
        }.build()
    val request = Request.Builder().url(url + "indexes/indexes/").header("Authorization", token).post(body).build()
    // A failed publish stops the setup, with the server's answer as the message.
    OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.body!!.string() } }
}

/**
 * Only province, city and district are set, and the screens show them joined, e.g. 江苏省苏州市张家港市.
 */
fun fix(province: String, city: String, district: String) = AMapLocation("gps").apply {
    this.province = province
    this.city = city
    this.district = district
}

/** A plain activity ([screen], a new one unless given) showing [fragment], as the main screen would. */
fun <F : Fragment> host(
    fragment: F,
    screen: ActivityController<AppCompatActivity> = opened(Robolectric.buildActivity(AppCompatActivity::class.java).setup())
): F {
    // commitNow makes the fragment's view exist before this returns, so its binding can be read at
    // once.
    screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    idle()
    return fragment
}

/**
 * Moves the main looper's clock on by one second and runs whatever falls due.
 */
fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Taps [view] after the click throttle has passed. */
fun tap(view: View) {
    idle()
    view.performClick()
    // The second idle runs what the click posted before the caller checks the result.
    idle()
}

/**
 * A list with no adapter yet counts as 0, so waits can poll before the screen sets it.
 */
fun RecyclerView.count() = adapter?.itemCount ?: 0

/** The titles the list shows. */
fun RecyclerView.titles(): List<String?> = (adapter as BaseQuickAdapter<*, *>).data.map {
    (it as? NewsInfoData)?.title ?: (it as? RecommendInfoData)?.title ?: it as? String
}

fun RecyclerView.tapRow(position: Int) {
    idle()
    // The row must be laid out; a row off screen has no holder, and the !! throws.
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}

/**
 * Collects depth-first, the view itself before its children.
 */
fun <T : View> View.all(type: Class<T>): List<T> =
    (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

/** Turns the open picker's wheels to [positions] and confirms, as a user would. */
fun Activity.pick(vararg positions: Int) {
    val wheels = window.decorView.all(WheelView::class.java)
    // Positions go to the wheels in tree order, and more positions than wheels throws.
    positions.forEachIndexed { i, p -> wheels[i].setCurrentItem(p) }
    val submit = window.decorView.findViewById<View>(cn.ralberex.module_base.R.id.btnSubmit)
        ?: window.decorView.all(TextView::class.java).last { it.text == "确定" }
    tap(submit)
}
