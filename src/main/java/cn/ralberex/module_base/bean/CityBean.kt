/*
 * Zone record with nested district children that supplies its own picker label.
 */
package cn.ralberex.module_base.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 *区域对象
 */
data class CityBean(
    var children: List<DistrictBean> = emptyList(),
    var zoneId: Int? = null,
    var zoneName: String? = null
) : IPickerViewData
{
    override fun getPickerViewText(): String {
        // Names longer than five characters show their first five plus "..."; null shows empty.
        return if ((zoneName?.length ?: 0) > 5) zoneName?.substring(0..4) + "..." else (zoneName ?: "")
    }
}
