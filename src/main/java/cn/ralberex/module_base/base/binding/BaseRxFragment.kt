/*
 * Each lifecycle callback pushes its FragmentEvent into one subject, which lifecycle() exposes and
 * the bind methods use to end streams. Events on the way up are sent after the superclass call and
 * those on the way down before it, so a stream ending at PAUSE, STOP or DESTROY_VIEW stops before
 * the superclass tears that state down.
 */
package cn.ralberex.module_base.base.binding

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Fragment that reports its lifecycle steps to RxLifecycle, so streams can end with it, and calls
 * onVisible each time it comes into view (resumed while shown, or shown again after hiding).
 */
abstract class BaseRxFragment : Fragment(), LifecycleProvider<FragmentEvent> {
    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a stream bound late
     * still learns the current step.
     */
    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()

    open fun onVisible() {}

    /**
     * hide() hands out the events without exposing the subject, so callers can't push events of
     * their own.
     */
    override fun lifecycle(): Observable<FragmentEvent> = lifecycleSubject.hide()

    override fun <T : Any?> bindUntilEvent(event: FragmentEvent): LifecycleTransformer<T> =
        RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    /**
     * Ends the stream at the step that undoes the latest one: a stream bound after CREATE_VIEW
     * stops at DESTROY_VIEW, one bound after RESUME at PAUSE.
     */
    override fun <T : Any?> bindToLifecycle(): LifecycleTransformer<T> =
        RxLifecycleAndroid.bindFragment(lifecycleSubject)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)
        if (!isHidden) {
            onVisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment while it is paused calls nothing here; the next onResume then calls
        // onVisible once, because the fragment is no longer hidden.
        if (!hidden && isResumed) {
            onVisible()
        }
    }

    override fun onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
    }

    override fun onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    override fun onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }
}
