// Stand-in for Fragmentation's SupportActivityDelegate (me.yokeyword.fragmentation, not served), with
// the members BaseSupportRxActivity calls, over the activity's androidx FragmentManager: the root
// fragment goes into its container, start puts a fragment over it on the back stack (launch modes
// are not told apart), onBackPressed / onBackPressedSupport pop the stack or finish the activity,
// onDestroy ends it.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {
    private final ISupportActivity support;
    private final FragmentActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentAnimator fragmentAnimator;
    private int containerId;

    public SupportActivityDelegate(ISupportActivity support) {
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        this.containerId = containerId;
        Fragment fragment = (Fragment) toFragment;
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, 0);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        Fragment fragment = (Fragment) toFragment;
        FragmentAnimator anim = getFragmentAnimator();
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(anim.enter, anim.exit, anim.popEnter, anim.popExit)
                .replace(containerId, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        // Every resource of this animator is 0, so start plays no transition; Fragmentation's own
        // delegate returns a vertical slide animator here.
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) fragmentAnimator = support.onCreateFragmentAnimator();
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    public void onBackPressed() {
        // Goes straight to the activity; Fragmentation first offers the back press to the top
        // fragment's onBackPressedSupport, calling this only if no fragment takes it.
        support.onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
