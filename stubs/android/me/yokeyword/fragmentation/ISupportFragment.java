// Stand-in for Fragmentation's ISupportFragment (me.yokeyword.fragmentation, not served): the type of
// the fragments that SupportActivityDelegate shows; each is an androidx Fragment.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
