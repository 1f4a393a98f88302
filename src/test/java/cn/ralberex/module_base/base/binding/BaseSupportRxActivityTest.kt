/*
 * Drives a bare BaseSupportRxActivity subclass through its lifecycle and checks when streams bound
 * with bindToLifecycle and bindUntilEvent complete.
 */
package cn.ralberex.module_base.base.binding

import cn.ralberex.module_base.R
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseSupportRxActivityTest {
    /**
     * Any inflatable layout serves, since only lifecycle events are under test.
     */
    class Screen : BaseSupportRxActivity() {
        override fun getLayoutId() = R.layout.layout_toast_view
    }

    @Test
    fun boundStreamsCompleteAtTheirEvent() {
        val controller = Robolectric.buildActivity(Screen::class.java).create().start()
        val activity = controller.get()
        // subscribed after START: ends at the opposite event, STOP
        val toLifecycle = Observable.never<Int>().compose(activity.bindToLifecycle()).test()
        // Observable.never ends only through its binding, so completion shows the bound event
        // fired.
        val untilDestroy = Observable.never<Int>().compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).test()

        controller.resume().pause()
        // PAUSE is not the event opposite START, so the stream is still open.
        toLifecycle.assertNotComplete()
        controller.stop()
        toLifecycle.assertComplete()
        // bindUntilEvent ignores STOP and waits for DESTROY.
        untilDestroy.assertNotComplete()
        controller.destroy()
        untilDestroy.assertComplete()
    }
}
