/*
 * Checks that PersistentOverScroller passes a fast fling on to the list's fling listener only once
 * that fling's duration has run out.
 */
package scroll

import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ralberex.module_base.views.widgets.coordinator.PersistentRecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PersistentOverScrollerTest {

    @Test
    fun aFastUpwardFlingIsHandedOnWhenItsDurationEnds() {
        val context = RuntimeEnvironment.getApplication()
        val list = PersistentRecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        val handed = mutableListOf<Pair<Int, Int>>()
        list.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int) = handed.add(velocityX to velocityY)
        }
        // The scroller gets the list to hand flings to through this lambda.
        val scroller = PersistentOverScroller(context) { list }

        scroller.fling(0, 0, 0, 150, 0, 0, -100000, 100000, 0, 0)
        scroller.fling(0, 0, 0, -3000, 0, 0, -100000, 100000, 0, 0)
        // Neither fling is passed on at once. After ten seconds of looper time, exactly one call
        // arrives with (0, 3000): the later fling's -3000 with its sign reversed, and nothing from
        // the 150 fling.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Pair<Int, Int>>(), handed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(listOf(0 to 3000), handed)
    }
}
