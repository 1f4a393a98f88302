/*
 * Shows a three-level province, city and district picker dialog built from a bundled JSON asset,
 * and reports the chosen region as text and through a listener. showPicker loads the asset and
 * reshapes it into parallel province, city and district lists held in this object. It preselects
 * the indices that match the given names, then builds the picker, whose custom layout is wired by
 * setupPickerView. On submit the picker passes three indices to onPickerSelected, which reads them
 * back from the same lists. The object is a singleton, so the lists, the picker and the listener
 * are shared by every caller.
 */
package address.picker

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.ViewExtensions
import cn.ralberex.module_base.R
import cn.ralberex.module_base.bean.CityBean
import cn.ralberex.module_base.bean.DistrictBean
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import app.misc.AppManager
import cache.LocationCache
import eventbus.EventBus
import permission.PermissionCallback
import permission.PermissionUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONArray

object RegionPicker : ViewExtensions {

    /**
     * The indices point into provinces, cities[province] and districts[province][city], so they
     * only match the lists built by the last loadRegionData. The first "全部" level found ends the
     * text: a "全部" province gives "全部", a "全部" city gives only the province name, and a "全部"
     * district gives province plus city. Otherwise the three names are joined with no separator.
     */
    fun onPickerSelected(tvInfo: TextView?, province: Int, city: Int, district: Int, v: View?) {
        val provinceBean = provinces[province]
        val cityBean = cities[province][city]
        val districtBean = districts[province][city][district]
        val result = when {
            provinceBean.zoneName == "全部" -> "全部"
            cityBean.zoneName == "全部" -> provinceBean.zoneName
            districtBean.zoneName == "全部" -> provinceBean.zoneName + cityBean.zoneName
            else -> provinceBean.zoneName + cityBean.zoneName + districtBean.zoneName
        }
        tvInfo?.text = result
        // The listener gets the beans as stored, including the inserted "全部" and empty-name
        // entries.
        selectionListener?.onRegionSelected(provinceBean, cityBean, districtBean)
    }

    /**
     * Runs while build() inflates the custom layout, before optionsPickerView is assigned; the
     * button lambdas read that field only when clicked, after showPicker has set it.
     */
    fun setupPickerView(activity: Activity, v: View) {
        val btnSubmit = v.findViewById<Button>(R.id.btnSubmit)
        val tvLocation = v.findViewById<TextView>(R.id.tvLocation)
        val tvRefresh = v.findViewById<TextView>(R.id.tvRefresh)
        val btnCancel = v.findViewById<Button>(R.id.btnCancel)
        val rlLocationInfo = v.findViewById<RelativeLayout>(R.id.rlLocationInfo)

        // Location is started only when both permissions are granted; a denial leaves the cached
        // address text as it is.
        PermissionUtils.withActivity(activity)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .request(object : PermissionCallback {
                override fun onDenied(deniedList: List<String>, doNotAskAgain: Boolean) {}

                override fun onGranted(grantedList: List<String>, isAll: Boolean) =
                    onLocationGranted(activity, tvLocation, grantedList.toMutableList(), isAll)
            })

        btnSubmit.setOnClickNoDelay {
            // Submit calls returnData() before dismiss(), so the selection callback is triggered before the
            // picker is closed.
            optionsPickerView.returnData()
            optionsPickerView.dismiss()
        }
        btnCancel.setOnClickNoDelay { optionsPickerView.dismiss() }
        // Shows the address cached when the layout is built; a refresh tap posts the TextView on
        // the event bus instead of reading the cache again.
        tvLocation.text = "当前位置：" + LocationCache.getAddress()
        tvRefresh.setOnClickNoDelay {
            EventBus.get<View>("REFRESH_LOCATION_INFO").post(tvLocation)
        }
    }

    /**
     * When only part of the permissions is granted, isAll is false and nothing is started.
     */
    fun onLocationGranted(activity: Activity, tvLocation: TextView, permissions: MutableList<String>, isAll: Boolean) {
        if (isAll) {
            AppManager.initLocation(activity, false)
            EventBus.get<View>("GET_LOCATION_INFO").post(tvLocation)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showPicker(
        context: Activity,
        tvInfo: TextView?,
        province: String = "",
        city: String = "",
        area: String = ""
    ): RegionPicker {
        // The indices default to 0, so empty or unmatched names open the picker at the first entry
        // of each level.
        var provinceIndex = 0
        var cityIndex = 0
        var districtIndex = 0
        // Reloads the asset on every call, so the "全部" entries are inserted into freshly parsed
        // beans rather than piling up.
        loadRegionData(context)

        if (province.isNotEmpty()) {
            // Scanning from the end with break picks the last matching name; if the province is
            // not found, provinceIndex stays 0 and the city and district searches use the first
            // province's lists.
            for (i in provinces.indices.reversed()) {
                if (provinces[i].zoneName == province.orDefault()) {
                    provinceIndex = i
                    break
                }
            }
            // These searches run on lists that already hold the inserted entries, so the indices
            // line up with what the picker shows; a city that came first in the asset sits at
            // index 1, after "全部".
            for (i in cities[provinceIndex].indices.reversed()) {
                if (cities[provinceIndex][i].zoneName == city.orDefault()) {
                    cityIndex = i
                    break
                }
            }
            for (i in districts[provinceIndex][cityIndex].indices.reversed()) {
                if (districts[provinceIndex][cityIndex][i].zoneName == area.orDefault()) {
                    districtIndex = i
                    break
                }
            }
        }

        optionsPickerView = OptionsPickerBuilder(context) { options1, options2, options3, v ->
            onPickerSelected(tvInfo, options1, options2, options3, v)
        }
            .setLayoutRes(R.layout.pickerview_custom_options) { v: View -> setupPickerView(context, v) }
            .setCancelColor(context.getColor2(R.color.color_999999))
            .setSubmitColor(context.getColor2(R.color.color_31b16c))
            .setBgColor(context.getColor2(R.color.color_white))
            .setTextColorCenter(context.getColor2(R.color.color_333333))
            .setTextColorOut(context.getColor2(R.color.color_999999))
            .setContentTextSize(16)
            .setLineSpacingMultiplier(2f)
            .setSelectOptions(provinceIndex, cityIndex, districtIndex)
            .setDecorView(context.window.decorView.findViewById(android.R.id.content))
            .build()

        // toList passes new outer lists, but the inner lists are the ones held here.
        optionsPickerView.setPicker(provinces.toList(), cities.toList(), districts.toList())
        optionsPickerView.show()
        return this
    }

    /**
     * Lines are joined without line breaks, which JSON tolerates; on IOException the text read so
     * far is returned, possibly empty, and parseRegions then yields an empty list.
     */
    private fun readAssetFile(fileName: String, context: Context): String {
        val stringBuilder = StringBuilder()
        try {
            val assets = context.assets
            val reader = BufferedReader(InputStreamReader(assets.open(fileName)))
            reader.use {
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * Each array element is turned back into a string and mapped by Gson to a DistrictBean; any
     * failure stops the loop and returns the regions collected before it.
     */
    fun parseRegions(result: String): ArrayList<DistrictBean> {
        val regions = ArrayList<DistrictBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val obj = data.optJSONObject(i)
                val region = gson.fromJson(obj.toString(), DistrictBean::class.java)
                regions.add(region)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return regions
    }

    /**
     * For a province at index 1 whose cities are A (district a1) and B (b1, b2), cities becomes
     * [全部, A, B] and districts becomes [[""], [全部, a1], [全部, b1, b2]] when the new 全部 city has no
     * children; the province at index 0 keeps its asset lists as they are.
     */
    private fun loadRegionData(context: Context) {
        provinces = parseRegions(readAssetFile("district.json", context))
        // cities and districts are reused vals, so they are cleared to stay aligned with the newly
        // parsed provinces.
        cities.clear()
        districts.clear()
        for (i in provinces.indices) {
            val cityList = ArrayList<CityBean>()
            val areaList = ArrayList<ArrayList<DistrictBean>>()
            // Provinces after the first get a leading "全部" city; each of their cities gets a
            // leading district entry, which is empty under that "全部" city.
            if (i != 0) {
                provinces[i].children.add(0, CityBean(zoneName = "全部"))
            }
            cityList.addAll(provinces[i].children)
            for (c in provinces[i].children.indices) {
                val cityAreaList = ArrayList<DistrictBean>()
                if (i != 0) {
                    if (c == 0) {
                        cityAreaList.add(DistrictBean(zoneName = ""))
                    } else {
                        cityAreaList.add(DistrictBean(zoneName = "全部"))
                    }
                }
                cityAreaList.addAll(provinces[i].children[c].children)
                areaList.add(cityAreaList)
            }
            cities.add(cityList)
            districts.add(areaList)
        }
    }

    /**
     * Assigned by each showPicker call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    @SuppressLint("StaticFieldLeak")
    private lateinit var optionsPickerView: OptionsPickerView<Any>

    /**
     * The listener stays on the singleton across later showPicker calls until it is replaced;
     * showPicker returns this, so this call can be chained after it.
     */
    fun setOnRegionSelectedListener(listener: RegionSelectionListener) {
        selectionListener = listener
    }

    interface RegionSelectionListener {
        fun onRegionSelected(provinceBean: DistrictBean, cityBean: CityBean, districtBean: DistrictBean)
    }

    private var selectionListener: RegionSelectionListener? = null
    /**
     * The three lists are parallel: cities[i] holds the cities of provinces[i], and
     * districts[i][c] holds the districts of cities[i][c].
     */
    private var provinces = ArrayList<DistrictBean>()
    private val cities = ArrayList<ArrayList<CityBean>>()
    private val districts = ArrayList<ArrayList<ArrayList<DistrictBean>>>()
}
