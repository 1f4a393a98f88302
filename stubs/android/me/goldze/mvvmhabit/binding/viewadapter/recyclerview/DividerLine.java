// Stand-in for MVVMHabit's DividerLine (me.goldze.mvvmhabit, not served): only its dp-to-px helper.
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import android.content.Context;

public class DividerLine {
    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
