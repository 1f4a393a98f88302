/*
 * Shows a three-level province, city and district option picker over an Activity, built from a
 * JSON asset, and reports the choice. showPicker calls loadRegionData, which reads the asset with
 * readAssetText, parses it with parseDistricts and rebuilds the parallel provinces, cities and
 * areas lists. It then preselects the positions matching the given names and shows the picker. On
 * confirm, the picker callback goes to onAreaPicked, which reads the beans at the chosen positions
 * from those same lists, writes a joined name into the target TextView and notifies the listener
 * set by setSelectionListener. All state lives in the singleton object, so the lists and the
 * listener are shared across calls.
 */
package address.picker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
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
import cache.LocationCache
import org.json.JSONArray
import eventbus.EventBus
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object RegionPicker2: ViewExtensions {

    /**
     * The picker is kept in a field so the submit and cancel handlers inside the layout callback
     * can reach the instance being built, and each showPicker call replaces it.
     */
    @SuppressLint("StaticFieldLeak")
    private lateinit var optionsPickerView: OptionsPickerView<Any>

    /**
     * The listener stays set across showPicker calls until it is replaced.
     */
    private var listener: SelectionListener? = null
    var provinces = ArrayList<DistrictBean>()
    val cities = ArrayList<ArrayList<CityBean>>()
    val areas = ArrayList<ArrayList<ArrayList<DistrictBean>>>()


    @SuppressLint("SetTextI18n")
    fun showPicker(
        context: Activity,
        et: TextView?,
        province: String = "",
        city: String = "",
        area: String = ""
    ): RegionPicker2 {
        // These stay 0 unless a name matches, so unmatched or empty names select the first entry
        // at each level.
        var provinceIndex = 0
        var cityIndex = 0
        var areaIndex = 0
        loadRegionData(context)
        if (province.isNotEmpty()) {
            // Each list is walked backwards from its end, and after previous() returns an element,
            // nextIndex() is that element's index, so a match at position 3 gives 3. Because the
            // search starts at the end and stops at the first hit, duplicate names resolve to the
            // last one.
            val index = provinces.listIterator(provinces.size)
            while (index.hasPrevious()) {
                if (index.previous().zoneName == province.orDefault()) {
                    provinceIndex = index.nextIndex()
                    break
                }
            }

            if (provinceIndex < 0) provinceIndex = 0

            // The city and area searches run only inside the province and city already chosen, so
            // a city name is matched only under its own province.
            val indexCity = cities[provinceIndex].listIterator(cities[provinceIndex].size)
            while (indexCity.hasPrevious()) {
                if (indexCity.previous().zoneName == city.orDefault()) {
                    cityIndex = indexCity.nextIndex()
                    break
                }
            }

            if (cityIndex < 0) cityIndex = 0
            val indexArea = areas[provinceIndex][cityIndex].listIterator(areas[provinceIndex][cityIndex].size)
            while (indexArea.hasPrevious()) {
                if (indexArea.previous().zoneName == area.orDefault()) {
                    areaIndex = indexArea.nextIndex()
                    break
                }
            }
            if (areaIndex < 0) areaIndex = 0

        }

        //条件选择器初始化，自定义布局
        optionsPickerView = OptionsPickerBuilder(context) { option1, option2, option3, v ->
            //返回的分别是三个级别的选中位置
            onAreaPicked(et, option1, option2, option3, v)
        }
            .setLayoutRes(
                R.layout.pickerview_custom_options
            ) { v: View ->
                v.findViewById<Button>(R.id.btnSubmit).let {
                    v.findViewById<TextView>(R.id.tvLocation).let { tvLocation ->
                        //刷新当前位置
                        v.findViewById<TextView>(R.id.tvRefresh).let { tvRefresh ->
                            v.findViewById<Button>(R.id.btnCancel).let { btnCancel ->
                                v.findViewById<RelativeLayout>(R.id.rlLocationInfo).let { rlLocationInfo ->
                                    rlLocationInfo.viewGone()
                                }
                                // Submit calls returnData() before dismiss(), so the selection is delivered
                                // through the callback before the picker closes.
                                it.setOnClick {
                                    optionsPickerView.returnData()
                                    optionsPickerView.dismiss()
                                }

                                btnCancel.setOnClick {
                                    optionsPickerView.dismiss()
                                }
                                tvLocation.text = "当前位置："+LocationCache.getAddress()

                                // The location text is filled once, when the layout is inflated,
                                // and the refresh button posts this TextView on the
                                // REFRESH_LOCATION_INFO channel so that a subscriber can update
                                // it.
                                tvRefresh.setOnClick {
                                    EventBus.get<View>("REFRESH_LOCATION_INFO")
                                        .post(tvLocation)
                                }
                            }
                        }
                    }
                }
            }
            .setCancelColor(context.getColor2(R.color.color_999999))
            .setSubmitColor(context.getColor2(R.color.color_31b16c))
            .setBgColor(context.getColor2(R.color.color_white))
            .setTextColorCenter(context.getColor2(R.color.color_333333))
            .setTextColorOut(context.getColor2(R.color.color_999999))
            .setContentTextSize(16)
            .setLineSpacingMultiplier(2f)
            .setSelectOptions(provinceIndex, cityIndex, areaIndex)
            .setDecorView(context.window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .build()


        //将地址信息加载到选择器中
        optionsPickerView.setPicker(
            provinces.toList(),
            cities.toList(),
            areas.toList()
        )
        optionsPickerView.show()


        // Returning the object lets callers chain setSelectionListener, which works because the
        // listener is read only when a choice is confirmed.
        return this
    }

    private fun onAreaPicked(et: TextView?, option1: Int, option2: Int, option3: Int, v: View?) {
        // option1..option3 index the same nested lists given to setPicker(), so they stay in range only
        // while those lists are unchanged.
        val provinceBean = provinces[option1]
        val cityBean = cities[option1][option2]
        val areaBean = areas[option1][option2][option3]
        // A "全部" entry cuts the text off at the level above it, with no separators: province A and
        // city "全部" give A, and province A, city B and area "全部" give AB.
        val s = if (provinceBean.zoneName == "全部") {
            "全部"
        } else {
            if (cityBean.zoneName == "全部"){
                provinceBean.zoneName
            }else{
                if (areaBean.zoneName == "全部"){
                provinceBean.zoneName + cityBean.zoneName
            }else{
                    provinceBean.zoneName + cityBean.zoneName + areaBean.zoneName
            }
            }
        }
        et?.text = s
        // The listener receives all three beans, even when some of them are "全部" entries.
        listener?.onSelected(provinceBean, cityBean, areaBean)
    }

    /**
     * Lines are joined without newline separators, which JSON tolerates, and on IOException the
     * partial or empty text read so far is returned.
     */
    fun readAssetText(fileName: String, context: Context): String {
        val stringBuilder = StringBuilder("")
        try {
            val manager = context.assets
            val br = BufferedReader(InputStreamReader(manager.open(fileName)))
            // use closes the reader, and with it the asset stream, also when reading fails.
            br.use {
            var line: String? = ""
            while (br.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    fun loadRegionData(context: Context) {
        // This runs on every showPicker call, so the asset is read and parsed again each time the
        // picker opens.
        val apiResult = readAssetText("common_district.json", context)
        val tempDistrict = parseDistricts(apiResult)
        // provinces is replaced here, and cities and areas are built again to match it.
        provinces = tempDistrict
        cities.clear()
        areas.clear()

        for (i in tempDistrict.indices) {
            val cityLists = ArrayList<CityBean>()
            val districtLists = ArrayList<ArrayList<DistrictBean>>()
            // Entry i of cities and areas matches provinces[i], and entry j of areas[i]
            // matches city j, so picker positions map straight to beans.
            cityLists.addAll(tempDistrict[i].children)
            for (j in tempDistrict[i].children.indices) {
                val districtBeans = ArrayList<DistrictBean>()
                districtBeans.addAll(tempDistrict[i].children[j].children)
                districtLists += districtBeans
            }
            cities += cityLists
            areas += districtLists
        }
    }

    /**
     * Each array element is turned into a DistrictBean through Gson. Any exception stops parsing
     * and keeps the entries already added, so a malformed asset gives a short or empty list
     * instead of an error.
     */
    fun parseDistricts(result: String) = ArrayList<DistrictBean>().apply {
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(
                    data.optJSONObject(i).toString(),
                    DistrictBean::class.java
                )
                add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is called from onAreaPicked after the TextView has been updated.
     */
    interface SelectionListener {
        fun onSelected(province: DistrictBean, city: CityBean, area: DistrictBean)
    }

    fun setSelectionListener(listener: SelectionListener) {
        this.listener = listener
    }
}
