package cache

import com.amap.api.location.AMapLocation

/**
 * The last fix and the list filters chosen on the home tabs: region, merchant type (store code)
 * and category (classify code). Kept in memory, so they last as long as the app's process.
 */
object LocationCache {
    /**
     * Null until setLocation gives a fix, and again after clear(). Readers must handle the no-fix
     * case.
     */
    private var location: AMapLocation? = null
    private var province = ""
    private var city = ""
    private var district = ""
    /**
     * Each filter is "" until chosen, so the getters never return null.
     */
    private var storeCode = ""
    private var classifyCode = ""

    fun setLocation(location: AMapLocation?) {
        this.location = location
    }

    fun getLocation(): AMapLocation? = location

    fun setProvince(province: String) {
        this.province = province
    }

    fun setCity(city: String) {
        this.city = city
    }

    fun setDistrict(district: String) {
        this.district = district
    }

    fun setStoreCode(code: String) {
        storeCode = code
    }

    fun setClassifyCode(code: String) {
        classifyCode = code
    }

    fun getProvince(): String = province

    fun getCity(): String = city

    fun getDistrict(): String = district

    fun getStoreCode(): String = storeCode

    fun getClassifyCode(): String = classifyCode

    /** Province, city and district as one text. */
    fun getAddress(): String = province + city + district

    /**
     * Returns to the start state: no fix and every text empty, so getAddress gives "".
     */
    fun clear() {
        location = null
        province = ""
        city = ""
        district = ""
        storeCode = ""
        classifyCode = ""
    }
}
