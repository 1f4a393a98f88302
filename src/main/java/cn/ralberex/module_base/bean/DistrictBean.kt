package cn.ralberex.module_base.bean

import com.contrarywind.interfaces.IPickerViewData

data class DistrictBean(
    var children: ArrayList<CityBean> = ArrayList(),
    var zoneId: Int? = null,
    var zoneName: String? = null
) : IPickerViewData {
    override fun getPickerViewText(): String {
        // A null zoneName shows as empty; names over five characters keep five and gain "...".
        return if ((zoneName?.length ?: 0) > 5) {
            "${zoneName?.substring(0..4)}..."
        } else {
            zoneName ?: ""
        }
    }
}
