// Stand-in for Android-PickerView's OptionsPickerBuilder (not served), under the name and members
// the code calls (r0.a_2): keeps what the picker needs (texts, default positions, decor view,
// custom layout); the look (colours, sizes, spacing) and dialog mode are taken and not used.
package r0;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class a_2 {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String submitText, cancelText;
    private final int[] selected = new int[3];
    private ViewGroup decorView;
    private int layoutRes;
    private CustomListener customListener;

    public a_2(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Submit text. */
    public a_2 B(String text) { submitText = text; return this; }
    /** Cancel text. */
    public a_2 j(String text) { cancelText = text; return this; }
    /** Title text. */
    public a_2 I(String text) { return this; }
    /** Colours: cancel, submit, background, centre item, outer items. */
    public a_2 i(int color) { return this; }
    public a_2 A(int color) { return this; }
    public a_2 n(int color) { return this; }
    public a_2 C(int color) { return this; }
    public a_2 D(int color) { return this; }
    /** Item text size. */
    public a_2 k(int size) { return this; }
    /** Line spacing. */
    public a_2 s(float multiplier) { return this; }
    /** Centred label. */
    public a_2 d(boolean centerLabel) { return this; }
    /** Cyclic wheels. */
    public a_2 l(boolean c1, boolean c2, boolean c3) { return this; }
    /** Cancelable outside the panel. */
    public a_2 u(boolean cancelable) { return this; }
    /** Dialog mode. */
    public a_2 e(boolean dialog) { return this; }
    /** Restore item. */
    public a_2 f(boolean restore) { return this; }

    /** The positions the wheels start at. */
    public a_2 y(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        return this;
    }

    /** The view the picker is laid over. */
    public a_2 m(ViewGroup decorView) { this.decorView = decorView; return this; }

    /** The picker's own layout, set up by the listener. */
    public a_2 r(int res, CustomListener listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    /** Builds the picker. */
    public <T> v0.a_2<T> b() {
        return new v0.a_2<>(context, decorView, layoutRes, customListener, submitText, cancelText,
                listener, selected);
    }
}
