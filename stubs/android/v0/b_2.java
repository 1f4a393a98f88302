// Stand-in for Android-PickerView's TimePickerView (not served), under the name the code calls
// (v0.b_2): hands the date shown to the builder's listener on submit.
package v0;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;

public class b_2 extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar date;

    public b_2(Context context, ViewGroup decorView, String submitText, String cancelText,
            OnTimeSelectListener listener, Calendar date) {
        super(context, decorView, 0, null, submitText, cancelText, 0);
        this.listener = listener;
        this.date = date == null ? Calendar.getInstance() : date;
    }

    @Override
    public void E() {
        if (listener != null) listener.onTimeSelect(date.getTime(), rootView);
    }
}
