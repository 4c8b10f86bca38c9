package com.bytedance.volc.voddemo.smallvideo

import android.Manifest
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.core.util.common.AppContext
import app.screen.util.metrics.DensityUtil
import app.dialog.WithdrawDelayDialog
import app.user.prefs.PreferenceCache
import app.user.types.DelayListTypeToken
import app.wallet.net.data.json.convert.LuckDataConverter
import com.bytedance.volc.voddemo.base.BaseAdapter
import com.bytedance.volc.voddemo.home.MainActivity
import com.bytedance.volc.voddemo.smallvideo.pager.RecyclerViewPagerListener
import com.bytedance.volc.voddemo.videoview.VOLCVideoView
import com.torteren.stepcount.databinding.FragmentSmallVideoBinding
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import com.yd.make.mi.event.VideoFinishEvent
import com.yd.make.mi.event.WithDrawalResultEvent
import com.yd.make.mi.model.VContentItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SmallVideoFragment : Fragment(), RecyclerViewPagerListener, View.OnClickListener {
    companion object {
        private const val SCROLL_NEXT = 3002

        @JvmStatic
        fun isShop(): Boolean {
            return true
        }
    }

    @JvmField
    var isFragmentShow = false

    lateinit var binding: FragmentSmallVideoBinding
    private var mAdapter: BaseAdapter<VContentItem>? = null
    private var mCurrentVContentItem: VContentItem? = null
    private var mLastPosition = -1
    private var mCurrentVideoView: VOLCVideoView? = null
    private var dialogWithdrawalHasDelay: WithdrawDelayDialog? = null


    override fun onInitComplete() {}

    fun showFingerView() {
        if (isShop()){
            return
        }
        if (binding.rewardAnimation == null) {
            return
        }
        // An already visible animation is not repositioned or restarted.
        if (binding.rewardAnimation.visibility == View.VISIBLE) {
            return
        }
        val vContentItem = mCurrentVContentItem ?: return
        var dp = 65f
        val hasAnswered = vContentItem.isAnswerOneRight
        binding.rewardAnimation.visibility = View.VISIBLE
        // The top margin is 65dp, or 6dp once the first answer was right; dpToPx converts it for
        // the current density.
        if (hasAnswered) dp = 6f
        val topMargin = DensityUtil.dpToPx(dp).toInt()
        var params =
            binding.rewardAnimation.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = topMargin
        binding.rewardAnimation.layoutParams = params
        if (!binding.rewardAnimation.isAnimating()) {
            binding.rewardAnimation.playAnimation()
        }
    }

    fun tryShowDelayDialog() {
        myHandler?.postDelayed({
            // The check runs inside the 200 ms delay because the fragment may have been detached
            // or hidden, or the dialog opened, before the runnable fires.
            if (!isAdded || activity == null || !isFragmentShow || dialogWithdrawalHasDelay?.isShowing == true) return@postDelayed
            var delayList: List<*>? = MainActivity.forwardDelayList
            // A null or empty in-memory list falls back to the JSON cached under
            // "PERCENT_DELAY_ID"; an empty cached string skips parsing.
            if (delayList == null || delayList.isEmpty()) {

                val infoStr: String = PreferenceCache.instance().getString("PERCENT_DELAY_ID", "")
                var list: ArrayList<*>? = null
                if (!TextUtils.isEmpty(infoStr)) {
                    val type = DelayListTypeToken().type
                    list = LuckDataConverter.fromJson(infoStr, type) as ArrayList<*>?
                }
                // A null parse result becomes an empty list, and an empty list leaves delayList
                // unchanged.
                if (list == null) {
                    list = ArrayList<Any?>()
                }
                if(list.isNotEmpty()){
                    delayList = list
                }
            }
            if (delayList != null && delayList.isNotEmpty() && !MainActivity.needShowNotifyPer) {
                // The dialog is built only when both storage permissions are already granted.
                if (AppContext.hasPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) && AppContext.hasPermission(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    dialogWithdrawalHasDelay = WithdrawDelayDialog.Builder(requireActivity()).apply {
                                withWithdrawList(delayList)
                            }.build()

                }
            } else {
                // With no delay entries, or while needShowNotifyPer is set, the flag is cleared
                // here, so a later call can get past the check above.
                MainActivity.needShowNotifyPer = false
            }
        }, 200)
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    fun videoFinish(videoFinishEvent: VideoFinishEvent?) {
        if (videoFinishEvent == null){
            return
        }
        val finishVid = videoFinishEvent.vid
        // With no current item the finish event is ignored.
        val curVContentItem   = mCurrentVContentItem?:return
        val curVid = curVContentItem.vid
        if (AppContext.isEmptyString(finishVid) ||AppContext.isEmptyString(curVid) ){
            return
        }
        if (finishVid != curVid){
        }
    }

    fun videoViewAudioMute(isMute:Boolean){
        mCurrentVideoView?.let{
            it.mute(isMute)
            TTVideoEngineLog.d("momomoney","videoViewAudioMute->mCurrentVideoView.mute()  ")
        }

    }

    fun widthToNext(){
        mAdapter?.let {
            val all = it.all
            if(all!= null && all.size > 0){
                // mLastPosition starts at -1 for no page yet, so it is bounds-checked before
                // indexing.
                if (mLastPosition >= 0 && mLastPosition < all.size){
                    val item = all[mLastPosition]
                    item?.let { model->
                        val answerState = model.answerState
                        if (answerState == 1 || answerState == 1){
                            // Pending SCROLL_NEXT messages are removed first so only one is
                            // queued; obj carries the page position.
                            myHandler!!.removeMessages(SCROLL_NEXT)
                            val message = Message.obtain()
                            message.what = SCROLL_NEXT
                            message.obj = mLastPosition
                            myHandler!!.sendMessage(message)
                        }
                    }
                }
            }
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    /**
     * Every withdrawal result refreshes the top cash, right task and day cash displays on the main
     * thread.
     */
    fun withDrawalResult(result:WithDrawalResultEvent?){
        setTopCurCashTv()
        refreshRightTask()
        refreshRightDayCash()
    }

}
