// Stand-in for Fragmentation's ISupportActivity (me.yokeyword.fragmentation, not served), with the
// members BaseSupportRxActivity takes over; loadRootFragment and start are SupportActivity's in the
// library.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    void loadRootFragment(int containerId, ISupportFragment toFragment);

    void start(ISupportFragment toFragment);

    void start(ISupportFragment toFragment, int launchMode);

    void post(Runnable runnable);

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    FragmentAnimator onCreateFragmentAnimator();

    void onBackPressedSupport();
}
