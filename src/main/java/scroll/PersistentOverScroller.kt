/*
 * Extends OverScroller so that a vertical fling with velocity below -200 can be carried on by a
 * PersistentRecyclerView once it ends. The constructor uses reflection to fetch the inner
 * mScrollerY object and its mDuration field. fling then posts a main-thread message that fires
 * after that duration. When it fires, flingPersistent reads the remaining velocity and, if it is
 * still below -200, passes its negation to the recycler's fling. cancelPending drops any pending
 * message.
 */
package scroll

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.view.animation.Interpolator
import android.widget.OverScroller

import cn.ralberex.module_base.views.widgets.coordinator.PersistentRecyclerView

import java.lang.reflect.Field

class PersistentOverScroller constructor(context: Context,
                                         interpolator: Interpolator? = null,
                                         persistentProvider: () -> PersistentRecyclerView?) :
        OverScroller(context, interpolator) {

    ///RecyclerView对OverScroller的封装，将滑动的效果传递到RecyclerView
    private val recyclerProvider: () -> PersistentRecyclerView?


    ///获取mScrollerY
    private var scrollerY: Any

    ///获取mDuration
    private var durationField: Field

    ///处理事件
    private val handler: Handler

    init {
        recyclerProvider = persistentProvider
        val scrollerYField = OverScroller::class.java.getDeclaredField("mScrollerY")
        scrollerYField.isAccessible = true
        // mScrollerY is read only once here, so every later read of mDuration and mCurrVelocity
        // goes to this same inner object.
        scrollerY = scrollerYField.get(this)
        durationField = scrollerY.javaClass.getDeclaredField("mDuration")
        durationField.isAccessible = true
        // Returning false also lets the Handler's own handleMessage run; every message on this
        // handler triggers flingPersistent.
        handler = Handler(Looper.getMainLooper()) {
            flingPersistent()
            return@Handler false
        }
    }

    private fun getRefreshRate(context: Context): Float {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        return display.refreshRate
    }


    private fun getCurrVelocityY(): Int {
        val currVelocityField = scrollerY.javaClass.getDeclaredField("mCurrVelocity")
        currVelocityField.isAccessible = true
        val velocity = currVelocityField.get(scrollerY)
        // toInt truncates toward zero, so -350.7 becomes -350.
        return (velocity as Float).toInt()
    }


    fun flingPersistent() {
        val y = getCurrVelocityY()
        ///临界值
        if (y < -200) {
            // Negating turns -350 into 350 for the recycler's vertical fling.
            recyclerProvider()?.fling(0, -y);
        }
    }

    ///修改以适配overscroller的fling要使用在需要持续fling的地方
    override fun fling(
        startX: Int, startY: Int,
        velocityX: Int, velocityY: Int,
        minX: Int, maxX: Int, minY: Int,
        maxY: Int, overX: Int, overY: Int
    ) {
        super.fling(
            startX,
            startY,
            velocityX,
            velocityY,
            minX,
            maxX,
            minY,
            maxY,
            overX,
            overY
        )

        ///临界值
        if (velocityY < -200) {
            val duration = durationField.get(scrollerY) as Int
            // The delay is in milliseconds, so a duration of 800 runs flingPersistent 800 ms after
            // the fling starts.
            handler.sendEmptyMessageDelayed(1, duration.toLong())
        }
    }

    /**
     * This also removes a pending fling handoff, so flingPersistent does not run for it.
     */
    fun cancelPending() {
        //取消所有事件
        handler.removeCallbacksAndMessages(null)
    }

}
