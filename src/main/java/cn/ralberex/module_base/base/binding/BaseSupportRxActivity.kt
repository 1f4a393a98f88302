/*
 * Gives activities an Rx view of their own lifecycle and sends Fragmentation-style navigation to
 * one shared delegate. Each lifecycle callback pushes an ActivityEvent into a BehaviorSubject.
 * CREATE, START and RESUME are sent after the super call, while PAUSE, STOP and DESTROY are sent
 * before it. As a result, streams bound with bindToLifecycle or bindUntilEvent end before the
 * platform tears the activity down. Fragment loading, starts, back presses and animators all pass
 * through the same SupportActivityDelegate.
 */
package cn.ralberex.module_base.base.binding

import android.os.Bundle
import android.view.MotionEvent

import androidx.annotation.CallSuper
import androidx.annotation.CheckResult

import cn.ralberex.module_base.R
import cn.ralberex.module_base.base.BaseAbstractBaseActivity

import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import me.yokeyword.fragmentation.ISupportActivity
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportActivityDelegate
import me.yokeyword.fragmentation.anim.FragmentAnimator

import app.base.ViewExtensions

abstract class BaseSupportRxActivity() : BaseAbstractBaseActivity(), LifecycleProvider<ActivityEvent>,
    ViewExtensions, ISupportActivity {

    /**
     * Built with this activity when the activity is constructed; every ISupportActivity method
     * below routes through it, and onDestroy releases it.
     */
    private val delegate = SupportActivityDelegate(this)

    override fun getSupportDelegate(): SupportActivityDelegate = delegate

    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a stream subscribed
     * mid-lifecycle still knows the current state.
     */
    private val lifecycleSubject: BehaviorSubject<ActivityEvent> = BehaviorSubject.create()

    @CheckResult
    override fun lifecycle(): Observable<ActivityEvent> {
        // hide() returns a plain Observable, so callers cannot cast it back to the subject and
        // emit fake events.
        return lifecycleSubject.hide()
    }

    @CheckResult
    override fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> {
        // The returned transformer ends the upstream the first time the given event is emitted,
        // for example PAUSE.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    @CheckResult
    override fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // RxLifecycleAndroid maps the last emitted event to its counterpart. Subscribing after
        // CREATE ends at DESTROY, and subscribing after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject)
    }

    override fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_white)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2F)
            .init()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the status-bar style is set before the base class does
        // its own creation work.
        initImmersionBar()
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(ActivityEvent.CREATE)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityEvent.START)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityEvent.RESUME)
    }

    @CallSuper
    override fun onPause() {
        // Emitted before super so that streams bound until PAUSE are disposed while the activity
        // is still fully resumed.
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
        super.onPause()
    }

    @CallSuper
    override fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP)
        super.onStop()
    }

    @CallSuper
    override fun onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        // Runs after DESTROY is emitted, so lifecycle-bound streams are cut before the delegate
        // tears down its fragment state.
        supportDelegate.onDestroy()
        super.onDestroy()
    }

    override fun loadRootFragment(containerId: Int, toFragment: ISupportFragment) {
        supportDelegate.loadRootFragment(containerId, toFragment)
    }

    override fun onBackPressedSupport() {
        supportDelegate.onBackPressedSupport()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return supportDelegate.onCreateFragmentAnimator()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun start(toFragment: ISupportFragment?) {
        supportDelegate.start(toFragment)
    }

    override fun start(toFragment: ISupportFragment?, launchMode: Int) {
        supportDelegate.start(toFragment, launchMode)
    }

    override fun post(runnable: Runnable) {
        supportDelegate.post(runnable)
    }

    override fun setFragmentAnimator(fragmentAnimator: FragmentAnimator) {
        supportDelegate.setFragmentAnimator(fragmentAnimator)
    }

    override fun getFragmentAnimator(): FragmentAnimator {
        return supportDelegate.getFragmentAnimator()
    }

    override fun onBackPressed() {
        // Back handling is left entirely to the delegate; super.onBackPressed is not called from
        // here.
        supportDelegate.onBackPressed()
    }
    
}
