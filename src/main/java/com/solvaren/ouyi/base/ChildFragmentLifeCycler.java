/*
 * Declares four callbacks that tell a child when its parent fragment becomes visible or invisible,
 * with separate first-time variants.
 */
package com.solvaren.ouyi.base;

public interface ChildFragmentLifeCycler {

    /**
     * 父Fragment不可见
     */
    void onParentFragmentInvisible();

    /**
     * 父fragment可见
     */
    void onParentFragmentVisible();
    /**
     * 父Fragment第一次可见
     */
    void onParentFragmentFirstVisible();

    /**
     * 父Fragment第一次不可见
     */
    void onParentFragmentFirstInvisible();
}
