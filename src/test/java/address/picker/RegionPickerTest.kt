/*
 * Robolectric tests for RegionPicker2's province lists and for DistrictBean's label in the picker
 * wheel.
 */
package address.picker

import android.app.Activity
import android.widget.TextView
import cn.ralberex.module_base.bean.DistrictBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegionPickerTest {

    @Test
    fun reopeningThePickerKeepsOneCityAndAreaListPerProvince() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Shows the picker twice, so a second showing must not add another set of city and area
        // lists.
        repeat(2) { RegionPicker2.showPicker(activity, TextView(activity)) }
        assertEquals(RegionPicker2.provinces.size, RegionPicker2.cities.size)
        assertEquals(RegionPicker2.provinces.size, RegionPicker2.areas.size)
    }

    @Test
    fun wheelNamesAreCutAfterFiveAndAMissingNameIsEmpty() {
        // A six-character name is cut to its first five characters plus three dots, and a bean
        // without a name shows empty text.
        assertEquals("内蒙古自治...", DistrictBean(zoneName = "内蒙古自治区").pickerViewText)
        assertEquals("", DistrictBean().pickerViewText)
    }
}
