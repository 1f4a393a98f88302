// Stand-in for Android-PickerView's WheelView (com.contrarywind, not served): one column of items
// showing the current one. setCurrentItem stands for the user turning the wheel to that item, so it
// tells the wheel's listener, as the end of a scroll does.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends TextView {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private List<?> items = new ArrayList<>();
    private int currentItem;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
        currentItem = 0;
        showCurrent();
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final void setCurrentItem(int index) {
        currentItem = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        showCurrent();
        if (listener != null) listener.onItemSelected(currentItem);
    }

    private void showCurrent() {
        if (items.isEmpty()) {
            setText("");
        } else {
            Object item = items.get(currentItem);
            setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
    }
}
