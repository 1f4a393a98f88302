// Stand-in for Fragmentation's FragmentAnimator (me.yokeyword.fragmentation.anim, not served): the
// animation resources of a fragment transaction (0: none).
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
    public int enter;
    public int exit;
    public int popEnter;
    public int popExit;
}
