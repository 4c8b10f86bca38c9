/*
 * Supplies a two-page pager: page 0 is a SmallVideoFragment and page 1 a SettingFragment. Both are
 * built once, when the adapter is constructed, and are handed out by index.
 */
package com.bytedance.volc.voddemo.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bytedance.volc.voddemo.smallvideo.SettingFragment
import com.bytedance.volc.voddemo.smallvideo.SmallVideoFragment

class VPAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(i: Int): Fragment {
        return fragments[i]
    }

    var fragments: Array<Fragment>

    init {
        fragments = arrayOf(SmallVideoFragment(),
                SettingFragment())
    }
}
