/*
 * Shows a settings list: onCreateView inflates the binding, then onViewCreated fills the
 * RecyclerView with a MiSettingAdapter and moves the title down. The lifecycle and visibility
 * overrides pass each event to Tracker before the superclass handles it.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.adpater.MiSettingAdapter
import com.bytedance.applog.tracker.Tracker
import com.torteren.stepcount.databinding.ActivityMiSettingBinding
import app.util.DensityUtil

class SettingFragment : Fragment() {

    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMiSettingBinding

    /**
     * Null until onViewCreated; each new view gets a fresh adapter.
     */
    var adapter: MiSettingAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityMiSettingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = MiSettingAdapter(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // INVISIBLE still reserves the placeholder's space in the layout, unlike GONE.
        binding.placeholderView.visibility = View.INVISIBLE
        // This cast only works while titleView sits directly in a ConstraintLayout.
        val params = binding.titleView.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = DensityUtil.dpToPx(45F)
        // Setting the params again makes the view lay out anew, so the 45dp margin, converted to
        // pixels, takes effect.
        binding.titleView.layoutParams = params
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Tracker.onHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        Tracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        Tracker.onResume(this)
        super.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
