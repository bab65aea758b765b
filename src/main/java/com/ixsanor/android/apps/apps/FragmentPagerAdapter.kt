package com.ixsanor.android.apps.apps

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Pages added with addFragment. Only the current page is resumed, so a BaseFragment's first
 * onFragmentResume comes when its page is shown.
 */
class FragmentPagerAdapter<F : Fragment>(manager: FragmentManager) :
    androidx.fragment.app.FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<F>()

    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager)

    /** Pages inside a fragment live in its child fragment manager. */
    constructor(fragment: Fragment) : this(fragment.childFragmentManager)

    fun addFragment(fragment: F) {
        fragments.add(fragment)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
