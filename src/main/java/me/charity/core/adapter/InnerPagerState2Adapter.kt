package me.charity.core.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 pages made of a fixed list of fragments, hosted by an activity or, as child
 * fragments, by a fragment.
 */
class InnerPagerState2Adapter : FragmentStateAdapter {

    constructor(activity: FragmentActivity) : super(activity)

    constructor(fragment: Fragment) : super(fragment)

    private val fragments = ArrayList<Fragment>()

    fun setFragments(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
