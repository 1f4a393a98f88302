// Stand-in for Fragmentation's e_2 (not served), under the name the code calls (e_2): the type of
// the fragments that SupportActivityDelegate shows; each is an androidx Fragment.
package me.yokeyword.fragmentation;

public interface e_2 {
}
