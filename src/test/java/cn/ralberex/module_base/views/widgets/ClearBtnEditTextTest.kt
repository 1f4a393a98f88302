/*
 * Checks that ClearBtnEditText shows its clear button only while text is present after editing is
 * turned off and on again, and that an inputType attribute and setBtnWidth reach the inner
 * EditText and button.
 */
package cn.ralberex.module_base.views.widgets

import android.app.Activity
import android.text.InputType
import android.view.View
import cn.ralberex.module_base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClearBtnEditTextTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aFieldEnabledAgainShowsItsClearButtonOnlyWhileItHasText() {
        val field = ClearBtnEditText(activity)
        field.disableEditing()
        field.enableEditing()
        // Empty text hides the button and any text shows it.
        field.setText("")
        assertEquals(View.GONE, field.clearButton.visibility)
        field.setText("13800000001")
        assertEquals(View.VISIBLE, field.clearButton.visibility)
    }

    @Test
    fun theEmailInputTypeAndTheButtonWidthAreTheOnesGiven() {
        // The inputType attribute is passed as the raw value 5.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.inputType, "5").build()
        val field = ClearBtnEditText(activity, attrs)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, field.editText.inputType)
        // The width is applied exactly as given to the button's layout params.
        field.setBtnWidth(48)
        assertEquals(48, field.clearButton.layoutParams.width)
    }
}
