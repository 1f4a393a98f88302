// Stand-in for Android-PickerView's TimePickerBuilder (not served), under the name and members the
// code calls (r0.b_2): keeps the texts, the columns shown, the date shown and the decor view; the
// range, labels and look are taken and not used.
package r0;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class b_2 {
    private final Context context;
    private final OnTimeSelectListener listener;
    private String submitText, cancelText;
    private Calendar date;
    /** Year, month, day, hour, minute, second: the library's default shows the date. */
    private boolean[] type = {true, true, true, false, false, false};
    private ViewGroup decorView;

    public b_2(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Columns shown. */
    public b_2 J(boolean[] type) { this.type = type; return this; }
    /** Cancel text. */
    public b_2 j(String text) { cancelText = text; return this; }
    /** Submit text. */
    public b_2 A(String text) { submitText = text; return this; }
    /** Title size. */
    public b_2 H(int size) { return this; }
    /** Cancelable outside the panel. */
    public b_2 v(boolean cancelable) { return this; }
    /** Cyclic wheels. */
    public b_2 e(boolean cyclic) { return this; }
    /** Title text. */
    public b_2 I(String text) { return this; }
    /** Colours: cancel, submit, background, title bar, centre item. */
    public b_2 i(int color) { return this; }
    public b_2 z(int color) { return this; }
    public b_2 n(int color) { return this; }
    public b_2 B(int color) { return this; }
    public b_2 C(int color) { return this; }
    /** The date shown. */
    public b_2 l(Calendar date) { this.date = date; return this; }
    /** Range. */
    public b_2 x(Calendar start, Calendar end) { return this; }
    /** Unit labels. */
    public b_2 r(String y, String mo, String d, String h, String mi, String s) { return this; }
    /** Centred label. */
    public b_2 d(boolean centerLabel) { return this; }
    /** Dialog mode. */
    public b_2 f(boolean dialog) { return this; }
    /** The view the picker is laid over. */
    public b_2 m(ViewGroup decorView) { this.decorView = decorView; return this; }

    /** Builds the picker. */
    public v0.b_2 b() {
        return new v0.b_2(context, decorView, submitText, cancelText, listener, date, type);
    }
}
