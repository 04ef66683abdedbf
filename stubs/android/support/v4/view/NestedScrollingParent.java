// Stand-in for the support library's android.support.v4.view.NestedScrollingParent (not served:
// only Google's repository has it). SmartRefreshLayout 2.x, as published, names this pre-AndroidX
// interface as a supertype; the compiler needs it to see SmartRefreshLayout at all.
package android.support.v4.view;

public interface NestedScrollingParent {
}
