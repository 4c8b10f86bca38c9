/*
 * Drives a cash-out screen with four parts: a header showing the balance and the withdrawals left,
 * a grid of cash-out amounts, a list of pending withdrawals with countdowns, and a paged list of
 * merge cards filtered by four toggle tabs. Data comes from ApiClient callbacks and from EventBus
 * events, which are delivered only between onCreateView and onDestroyView. The fragment shares
 * MainActivity.withdrawalDataList with other code and changes it in place: it removes expired or
 * withdrawn entries and counts down expireTime. delayCheckType chooses which card type every
 * reload asks for. setUserVisibleHint can run before the view exists, so that path and its
 * callbacks check that binding is initialized before using it.
 */
package com.bytedance.volc.voddemo.smallvideo

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.user.prefs.PreferenceCache
import app.user.toast.ToastUtil
import app.user.data.UserDataStore
import app.click.context.AppContext
import app.dialog.common.CloseWxClickListener
import app.dialog.BindingWxDialog
import app.dialog.widget.CashDownTimeUtils
import app.dialog.DelayWithdrawDialog
import app.dialog.NineRewardDialog
import app.dialog.RuleDialog
import app.dialog.WithdrawalDialog
import app.dialog.widget.rule.DelayedRuleClick
import app.dialog.widget.rule.DelayedRuleDialog
import app.api.service.client.ApiClient
import app.net.api.client.DelayWithdrawCallable
import app.net.api.client.DelayWithdrawContinuation
import app.click.data.remote.api.callback.CardsCallback
import app.net.api.client.callback.DelayWithdrawCallback
import app.net.api.user.callback.UserInfoCallback
import app.net.api.client.callback.WithdrawCallback
import app.wallet.net.listener.WithdrawListListener
import app.wallet.net.util.json.LuckDataConverter
import bolts.Task
import com.app.application.VodApp
import com.calrolin.meme.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.bytedance.volc.voddemo.home.MainActivity
import com.bytedance.volc.voddemo.settings.adapter.AttentionAdapter
import com.bytedance.volc.voddemo.settings.adapter.DelayCashAdapter
import com.bytedance.volc.voddemo.settings.adapter.GetWithdrawalAdapter
import com.bytedance.volc.voddemo.settings.adapter.SettingGetCashAdapter
import com.bytedance.volc.voddemo.utils.RightCalculateUtil
import com.torteren.stepcount.databinding.FragmentGetCashBinding
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yd.make.mi.event.ClickWithdrawlBtnEvent
import com.yd.make.mi.event.DelayWithDrawSuccessEvent
import com.yd.make.mi.event.DelayWithdrawEvent
import com.yd.make.mi.event.HomeTopMoneyEvent
import com.yd.make.mi.event.RefreshDownTickEvent
import com.yd.make.mi.event.RefreshDownTime
import com.yd.make.mi.event.WeatherBindEvent
import com.yd.make.mi.event.WithDrawalResultEvent
import com.yd.make.mi.model.VCashOut
import com.yd.make.mi.model.VLuckWithdrawal
import com.yd.make.mi.model.VMergeCard
import com.yd.make.mi.model.VUserInfo
import com.yd.make.mi.model.VWithdrawal
import com.yd.make.mi.model.result.IBaseData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.Callable

class GetCashFragment : Fragment() {
    /**
     * Handler on the main looper. It posts UI updates from any thread, runs the delayed steps of
     * the delay-withdraw dialog, and its callback drives the cashCurPb counter.
     */
    private val myHandler: Handler

    lateinit var binding: FragmentGetCashBinding

    /**
     * Only setUserVisibleHint sets this. filterCashData and refreshTimeTickEvent return at once
     * while it is false, so the grid rebuild and the countdown work happen only while the page is
     * visible.
     */
    var isGetCashVisible = false

    // 赋值被忽略，该字段始终为 null
    var cashDownTimeUtils: CashDownTimeUtils? = null
        set(value) {}

    private var attentionAdapter: AttentionAdapter? = null

    /**
     * The one message code the handler callback reacts to; any other message passes through
     * untouched.
     */
    private val CASH_PB_MSG = 3001

    /**
     * Target value for cashCurPb. refreshGetChanceView sets it from
     * UserDataStore.getQuestionNum().
     */
    private var curQuestionNum = 0

    var settingGetCashAdapter: SettingGetCashAdapter? = null

    private var getWithdrawalAdapter: GetWithdrawalAdapter? = null

    var delayCashAdapter: DelayCashAdapter? = null

    private var dialogNineReward: NineRewardDialog? = null

    var mDialogActivityRule: RuleDialog? = null

    var mDialogDelayedRule: DelayedRuleDialog? = null

    /**
     * 当前进度值
     */
    private var cashCurPb = 0

    /**
     * Step added to cashCurPb on each tick. Example with a target of 12: the value goes 0 → 5 → 10
     * → 15, then the next message sees 15 ≥ 12 and clamps it to 12.
     */
    private var cashSpeed = 5

    private var dialogDelayWithdraw: DelayWithdrawDialog? = null

    var dialogWithdrawal: WithdrawalDialog? = null


    init {
        // Each CASH_PB_MSG raises cashCurPb by cashSpeed and posts itself again 100 ms later,
        // until the value reaches curQuestionNum. At that point it is clamped and the loop stops,
        // because nothing is posted again.
        myHandler = Handler(Looper.getMainLooper(), Handler.Callback { message ->
            if (message?.what == CASH_PB_MSG) {
                if (cashCurPb < curQuestionNum) {
                    cashCurPb += cashSpeed
                    // message.target is this same handler, so the loop keeps going on the main
                    // looper.
                    message.target!!.sendEmptyMessageDelayed(CASH_PB_MSG, 100)
                } else {
                    cashCurPb = curQuestionNum
                }
            }
            // Returning false marks the message as not consumed, so Handler.handleMessage also
            // gets it.
            false
        })
    }

    /**
     * Builds the cash-out grid list. It parses the configured amounts, puts one entry in front for
     * each distinct amount in the shared withdrawal list, and places the expired withdrawal first
     * of all. The finished list reaches the adapter on the UI thread through FilterCashCallable.
     */
    private fun filterCashData() {
        if (!isAdded) {
            return
        }
        if (!isGetCashVisible) {
            return
        }
        // Parsing and merging run on the bolts background executor. The adapter is touched only
        // through the Task.call on UI_THREAD_EXECUTOR further down.
        Task.callInBackground(object : Callable<Void?> {
            override fun call(): Void? {

                try {
                    // The in-memory JSON wins. The preferences cache is read only when it is null
                    // or empty.
                    var allSetting: String? = VodApp.CASH_OUTS_JSON_DESC
                    if (TextUtils.isEmpty(allSetting)) {
                        allSetting = PreferenceCache.getInstance().getString("APP_CASH_OUTS_JSON", "")
                    }
                    val withdrawalDataList = MainActivity.withdrawalDataList
                    if (allSetting.isNullOrEmpty()) {
                        return null
                    }

                    // 只解析 JSON 数组格式的内容
                    if (!allSetting.contains("[")) {
                        return null
                    }

                    // A parse that returns null leaves cashSettingList null, and the whole merge
                    // is skipped with the adapter untouched.
                    val cashSettingArr = LuckDataConverter.fromJson(
                        allSetting,
                        FilterCashType().type
                    ) as Array<VCashOut>?

                    val cashSettingList = cashSettingArr?.toMutableList()

                    // Maps each withdraw amount to the id of the first withdrawal seen with that
                    // amount. The map comes from mutableMapOf, so its iteration order is insertion
                    // order.
                    val idByCash = mutableMapOf<Double, Long>()

                    if (cashSettingList != null) {
                        // The loop below overwrites this on every match, so when several entries
                        // have isExplain == 1, the last one wins.
                        var expireEntity: VLuckWithdrawal.ResultDTO.UserWithdrawDTO? = null
                        if (withdrawalDataList != null) {
                            for (withdrawalEntity in withdrawalDataList) {
                                if (1 == withdrawalEntity.isExplain) {//如果是失效数据
                                    expireEntity = withdrawalEntity
                                }
                            }
                        }

                        //过滤带过期时间的重复提现金额
                        if (withdrawalDataList != null) {
                            for (withdrawalEntity in withdrawalDataList) {
                                // Only the first id per amount is kept, and the expired entry
                                // itself is skipped by id. Example: (id 7, 0.3), (id 9, 0.3), (id
                                // 11, 1.0, expired) gives {0.3 → 7}.
                                if (idByCash[withdrawalEntity.withdrawCash] == null) {
                                    if (expireEntity == null || expireEntity.id != withdrawalEntity.id) {
                                        idByCash[withdrawalEntity.withdrawCash] = withdrawalEntity.id
                                    }
                                }
                            }
                        }

                        for (mutableEntry in idByCash) {
                            var entryCash = mutableEntry.key
                            var entryId = mutableEntry.value
                            var needAddEntity = true
                            // Any amount equal to the expired one is dropped here, so that amount
                            // appears only once: as the expired entry added below.
                            if ((expireEntity != null && entryCash == expireEntity.withdrawCash)) {
                                needAddEntity = false
                            }
                            if (needAddEntity) {
                                var currentCashSetting = VCashOut()
                                currentCashSetting.cash = entryCash
                                currentCashSetting.id = entryId
                                // Each entry is inserted at index 0, which reverses the map order.
                                // A map ordered 0.3, 0.5 makes the list start 0.5, 0.3, followed
                                // by the parsed settings.
                                cashSettingList.add(0, currentCashSetting)
                            }
                        }

                        // Inserted last at index 0, so when present the expired entry always heads
                        // the grid. isExpire copies isExplain, which the loop above matched as 1.
                        if (expireEntity != null) {
                            val entity = VCashOut()
                            entity.cash = expireEntity.withdrawCash
                            entity.id = expireEntity.id
                            entity.isExpire = expireEntity.isExplain
                            cashSettingList.add(0, entity)
                        }
                        // Before onViewCreated the adapter is null, and the merged list is
                        // discarded.
                        if (settingGetCashAdapter != null) {
                            Task.call(FilterCashCallable(settingGetCashAdapter!!, cashSettingList), Task.UI_THREAD_EXECUTOR)
                        }
                    }
                } catch (e: Exception) {
                    // 解析失败时保持原列表不变
                }
                return null
            }
        })
    }

    var delayCheckType = 0//点击4个最上面的按钮的时候，存储type的值
    private var oldDelayCheckType = 0

    /**
     * One page counter per tab. Every fresh load of a first page resets the counters to 1.
     */
    var allTypePage = 1
    var canWithdrawTypePage = 1
    var canMargeTypePage = 1
    var waitWithdrawTypePage = 1
    var timeOutTypePage = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGetCashBinding.inflate(inflater)
        // Registered here so that the @Subscribe methods below receive events while the view
        // exists; onDestroyView unregisters.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        // Unregistering here pairs with the register in onCreateView. EventBus throws when an
        // object is registered twice, so the pairs must stay balanced across view re-creation.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapters are created again each time the view is created, so state from a previous
        // view is not kept.
        settingGetCashAdapter = SettingGetCashAdapter()
        binding.thirdRecycler.adapter = settingGetCashAdapter

        // The cash-out amounts are laid out in three columns.
        binding.thirdRecycler.layoutManager = GridLayoutManager(activity, 3)

        getWithdrawalAdapter = GetWithdrawalAdapter(activity)

        binding.fourthRecycler.adapter = getWithdrawalAdapter
        binding.fourthRecycler.layoutManager = LinearLayoutManager(activity)
        binding.fourthRecycler.itemAnimator = DefaultItemAnimator()

        delayCashAdapter = DelayCashAdapter(activity)
        // The cast assumes the host is MainActivity. Tab 0 is the page that onGoAnswer sends the
        // user to.
        delayCashAdapter?.setLinstent(object : DelayCashAdapter.OnEventListener {
            override fun onGoAnswer() {
                if (activity != null) {
                    var mainActivity = activity as MainActivity
                    mainActivity.switchFragment(0)
                }
            }

        })
        binding.secondRecycler.adapter = delayCashAdapter
        binding.secondRecycler.isNestedScrollingEnabled = false
        binding.secondRecycler.layoutManager = LinearLayoutManager(activity)
        binding.secondRecycler.itemAnimator = DefaultItemAnimator()
        // After a merge that changes the balance, the header is shown with two decimals and the
        // first page of the current tab (delayCheckType) is reloaded through
        // CardsAfterMergeCallback.
        delayCashAdapter?.setMargeListener(fun(isBalance: Boolean) {
            if (isBalance) {
                binding.headerTitle.text = String.format("%.2f", UserDataStore.getCashBalance())
                ApiClient.getInstance().getMergeCards(
                    UserDataStore.getUserId(),
                    delayCheckType,
                    1,
                    CardsAfterMergeCallback(this@GetCashFragment)
                )
            }
        })
        // Called right after the adapters are set up; it uses binding without a check, relying on
        // onCreateView having assigned it.
        userLoginUI()



        attentionAdapter = AttentionAdapter(activity)
        binding.firstRecycler.adapter = attentionAdapter
        binding.firstRecycler.layoutManager = LinearLayoutManager(activity)

        binding.thirdIcon.setOnClickListener(RuleOneClickListener(binding.thirdIcon, 800L, this))
        binding.headerIcon.setOnClickListener(RuleTwoClickListener(binding.headerIcon, 800L, this))
        // Shows the raw toString value, which is overwritten further down with two decimals: 1.5
        // becomes "1.50".
        binding.headerTitle.text = UserDataStore.getCashBalance().toString()

        binding.ruleText.setOnClickListener(WithdrawListClickListener(binding.ruleText, 800L, this))
        binding.backIcon.setOnClickListener(HomeTabClickListener(binding.backIcon, 800L, this))
        binding.fourthIcon.setOnClickListener(OpenSettingClickListener(binding.fourthIcon, 800L, this))
        binding.closeIcon.setOnClickListener(BindWxClickListener(binding.closeIcon, 800L, this))
        binding.footerText.setOnClickListener(BindWxTextClickListener(binding.footerText, 800L, this))
        binding.noteText.setOnClickListener(WithdrawClickListener(binding.noteText, 800L, this))
        binding.firstTitle.setOnClickListener(MoreDelayCashClickListener(binding.firstTitle, 800L, this))
        binding.secondTitle.setOnClickListener(CollapseDelayCashClickListener(binding.secondTitle, 800L, this))
        radioButtonClick()
        // Opens the delayed-cash rule dialog unless the last one is still showing. Each other
        // click builds a new dialog.
        binding.firstIcon.setOnClickListener { clickedView ->
            Tracker.onClick(clickedView)
            //延迟兑现规则说明
            if (mDialogDelayedRule != null) {
                if (mDialogDelayedRule!!.isShowing) {
                    return@setOnClickListener
                }
            }
            val delayedRuleDialogBuilder = DelayedRuleDialog.Builder()
            delayedRuleDialogBuilder.activity = activity
            val fullScreenDialog = DelayedRuleDialog(delayedRuleDialogBuilder.getActivity()!!)
            fullScreenDialog.binding.ruleTextView.text = fullScreenDialog.ruleText
            fullScreenDialog.binding.confirmButton.setOnClickListener(
                DelayedRuleClick(
                    fullScreenDialog,
                    delayedRuleDialogBuilder
                )
            )
            // The dialog is shown only when the builder's activity is a non-finishing Activity.
            // The field is assigned either way, so setUserVisibleHint(false) can dismiss it.
            if (delayedRuleDialogBuilder.getActivity() is Activity) {
                val ownerActivity = delayedRuleDialogBuilder.getActivity() as Activity
                if (!ownerActivity.isFinishing) {
                    fullScreenDialog.show()
                    fullScreenDialog.setCanceledOnTouchOutside(true)
                }
            }
            mDialogDelayedRule = fullScreenDialog
        }
        // Stores the withdrawals left and the merge card count from the server, then refreshes the
        // header count. A failure still refreshes it from the stored values.
        ApiClient.getInstance().getUserInfo(
            UserDataStore.getUserId(),
            object : UserInfoCallback {
                override fun onSuccess(t: VUserInfo?) {
                    if (t != null) {
                        UserDataStore.setResidueWithdrawNum(t.getResidueWithdrawNum())
                        UserDataStore.setMergeCardNum(t.getMergeCardNum())
                        refreshWithdrawTime()
                    }
                }

                override fun onFail() {
                    refreshWithdrawTime()
                }
            }
        )
        // Loads the first page of type 0, all cards. A non-empty result resets the other tabs'
        // pages, replaces the adapter list (true) and sets the expand/collapse titles. An empty
        // result or a failure resets allTypePage and hides the section.
        ApiClient.getInstance().getMergeCards(
            UserDataStore.getUserId(),
            0,
            1,
            object : CardsCallback {
                override fun onSuccess(t: List<VMergeCard>?) {
                    if (t != null && t.isNotEmpty()) {
                        canWithdrawTypePage = 1
                        canMargeTypePage = 1
                        waitWithdrawTypePage = 1
                        timeOutTypePage = 1

                        binding.firstContainer?.visibility = View.VISIBLE
                        delayCashAdapter?.setAdapterData(t, true)
                        showMoreAndUp()
                        showDelayNoData(false)

                    } else {
                        allTypePage = 1
                        binding.firstContainer?.visibility = View.GONE
                    }
                }

                override fun onFail() {
                    allTypePage = 1
                    binding.firstContainer?.visibility = View.GONE
                }
            })
        ApiClient.getInstance().getWithdrawalList(
                UserDataStore.getUserId(),
        object : WithdrawListListener {
            // t is not used. The header and adapter follow whatever
            // MainActivity.withdrawalDataList holds when this callback runs.
            override fun onSuccess(t: List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>?) {
                val withdrawalDataList = MainActivity.withdrawalDataList
                if (withdrawalDataList != null && withdrawalDataList.isNotEmpty()) {
                    binding.headerContainer?.visibility = View.VISIBLE

                    getWithdrawalAdapter?.setAdapterData(MainActivity.withdrawalDataList)
                }
            }

            override fun onFail() {

            }

        })
        // On first creation this returns at once unless setUserVisibleHint(true) has already run.
        filterCashData()

        // The tab choice is not kept when the view is re-created; reloads go back to type 0.
        delayCheckType = 0
        if (this::binding.isInitialized) {
            binding.headerTitle?.text = String.format("%.2f", UserDataStore.getCashBalance())
            binding.amountText?.visibility = View.VISIBLE
            binding.amountText?.text = "Lv." + UserDataStore.getLevelNum()
        }
        refreshGetChanceView()
    }

    /**
     * Each of the four buttons is a toggle. Clicking the selected filter again clears the group
     * and reloads all cards (type 0, page 1). Clicking another one selects its type, resets that
     * tab's page to 1 and loads it. Button types: optionRadioTwo 4, optionRadioFour 1,
     * optionRadioThree 2, optionRadioOne 3.
     */
    private fun radioButtonClick() {
        // 设置可提现按钮的点击事件
        binding.optionRadioTwo.setOnClickListener { view ->
            Tracker.onClick(view)
            // Second click on the active filter: back to all cards.
            if (delayCheckType == 4) {
                delayCheckType = 0
                binding.tabGroup.clearCheck()
                ApiClient.getInstance().getMergeCards(UserDataStore.getUserId(), 0, 1, AllCardsFromCanWithdrawTabCallback(this))

            } else {
                canWithdrawTypePage = 1
                delayCheckType = 4
                ApiClient.getInstance().getMergeCards(UserDataStore.getUserId(), 4, canWithdrawTypePage, CanWithdrawCardsTabCallback(this))
            }
        }

        // 设置可合成按钮的点击事件
        binding.optionRadioFour.setOnClickListener {  view ->
            Tracker.onClick(view)
            if (delayCheckType == 1) {
                delayCheckType = 0
                binding.tabGroup.clearCheck()
                ApiClient.getInstance().getMergeCards(UserDataStore.getUserId(), 0, 1, AllCardsFromCanMergeTabCallback(this))

            } else {
                canMargeTypePage = 1
                delayCheckType = 1
                ApiClient.getInstance().getMergeCards(UserDataStore.getUserId(), 1, canMargeTypePage, CanMergeCardsTabCallback(this))

            }

        }

        // 设置提现中按钮的点击事件
        binding.optionRadioThree.setOnClickListener { view ->
            Tracker.onClick(view)
            if (delayCheckType == 2) {
                delayCheckType = 0
                binding.tabGroup.clearCheck()
                ApiClient.getInstance().getMergeCards(UserDataStore.getUserId(), 0, 1, AllCardsFromWaitWithdrawTabCallback(this))

            } else {
                waitWithdrawTypePage = 1
                delayCheckType = 2
                ApiClient.getInstance().getMergeCards(UserDataStore.getUserId(), 2, waitWithdrawTypePage, WaitWithdrawCardsTabCallback(this))

            }

        }

        // 设置已过期按钮的点击事件
        binding.optionRadioOne.setOnClickListener {  view ->
            Tracker.onClick(view)
            if (delayCheckType == 3) {
                delayCheckType = 0
                binding.tabGroup.clearCheck()
                ApiClient.getInstance().getMergeCards(UserDataStore.getUserId(), 0, 1, AllCardsFromTimeOutTabCallback(this))

            } else {
                timeOutTypePage = 1
                delayCheckType = 3
                ApiClient.getInstance().getMergeCards(UserDataStore.getUserId(), 3, timeOutTypePage, TimeOutCardsTabCallback(this))

            }

        }
    }

    /**
     * 刷新倒计时数据
     */
    private fun refreshDownTimeView() {
        // Removes finished countdowns from the shared list in place, then rebinds the adapter with
        // the remaining entries. A null or empty list hides the header.
        if (!this::binding.isInitialized) {
            return
        }
        val withdrawalDataList = MainActivity.withdrawalDataList
        if (withdrawalDataList == null || withdrawalDataList.isEmpty()) {
            binding.headerContainer.visibility = View.GONE
        } else {
            binding.headerContainer.visibility = View.VISIBLE
            val iter = withdrawalDataList.iterator()
            // Removal goes through the iterator, because removing inside a for-each over the same
            // list would throw ConcurrentModificationException. Example: expireTime 5, 0, -1 keeps
            // only the 5.
            while (iter.hasNext()) {
                val next = iter.next()
                if (next != null) {
                    if (next.expireTime <= 0) {
                        iter.remove()
                    }
                }
            }
            getWithdrawalAdapter?.setAdapterData(withdrawalDataList)
        }
    }

    /**
     * Works out how many more questions lead to the next cash tier. Example: total 100, answered
     * 30 gives 70 left. With thresholds "10,40,80,120" and 25 right answers, the gaps are -15, 15,
     * 55 and 95. The smallest positive gap below 70 is 15, so the text shows 15.
     */
    private fun refreshGetChanceView() {
        if (!this::binding.isInitialized) {
            return
        }
        curQuestionNum = UserDataStore.getQuestionNum()
        var passCurrent = UserDataStore.getQuestionRightNum()
        var leftCount = UserDataStore.getTotalQuestionCount() - curQuestionNum


        var everyDayListNumberContent = UserDataStore.getEveryDayListNumber()
        var everyDayListNumber = everyDayListNumberContent.split(",")
        // The thresholds are used only when the setting splits into exactly four parts; otherwise
        // leftCount stays total minus answered.
        if (everyDayListNumber.size == 4) {
            for (rangeNum in everyDayListNumber) {
                var rangeNumTemp = AppContext.parseInt(rangeNum) - passCurrent
                if (rangeNumTemp > 0 && leftCount > rangeNumTemp) {
                    leftCount = rangeNumTemp
                }
            }
        }

        // Zero or negative, as when every question is answered, falls back to 20.
        if (leftCount <= 0) {
            leftCount = 20
        }
        binding.balanceText.setText(resources.getString(R.string.range_num_to_cash, leftCount.toString()))
    }

    /**
     * Can run before the view exists, which is why binding is checked throughout. Becoming visible
     * reloads user info, cards and withdrawals, rebuilds the grid and header, and clears the
     * withdraw red dot. Becoming hidden stops the card animations and dismisses open rule dialogs.
     */
    override fun setUserVisibleHint(visible: Boolean) {
        Tracker.setUserVisibleHint(this, visible)
        super.setUserVisibleHint(visible)
        isGetCashVisible = visible
        if (visible) {
            ApiClient.getInstance().getUserInfo(
                UserDataStore.getUserId(),
                object : UserInfoCallback {
                    override fun onSuccess(t: VUserInfo?) {
                        if (t != null) {
                            UserDataStore.setResidueWithdrawNum(t.getResidueWithdrawNum())
                            UserDataStore.setMergeCardNum(t.getMergeCardNum())
                            refreshWithdrawTime()
                        }
                    }

                    override fun onFail() {
                        refreshWithdrawTime()
                    }
                }
            )
            // Same first-page load as in onViewCreated, guarded for a missing view.
            // delayCashAdapter is null before onViewCreated, so the list update is skipped then.
            ApiClient.getInstance().getMergeCards(
                UserDataStore.getUserId(),
                0,
                1,
                object : CardsCallback {
                    override fun onSuccess(t: List<VMergeCard>?) {
                        if (t != null && t.isNotEmpty()) {

                            canWithdrawTypePage = 1
                            canMargeTypePage = 1
                            waitWithdrawTypePage = 1
                            timeOutTypePage = 1
                            if (this@GetCashFragment::binding.isInitialized) {
                                binding.firstContainer?.visibility = View.VISIBLE
                            }
                            delayCashAdapter?.setAdapterData(t, true)
                            showMoreAndUp()
                            showDelayNoData(false)

                        } else {
                            allTypePage = 1
                            if (this@GetCashFragment::binding.isInitialized) {
                                binding.firstContainer?.visibility = View.GONE
                            }
                       }
                    }

                    override fun onFail() {
                        allTypePage = 1
                        if (this@GetCashFragment::binding.isInitialized) {
                            binding.firstContainer?.visibility = View.GONE
                        }
                   }
                })
            ApiClient.getInstance().getWithdrawalList(
                UserDataStore.getUserId(),
                object : WithdrawListListener {
                    override fun onSuccess(t: List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>?) {
                        // Unlike onViewCreated, this checks t and only shows the header; the
                        // adapter is not rebound here.
                        if (t != null && t.isNotEmpty()) {
                            if (this@GetCashFragment::binding.isInitialized) {
                                binding.headerContainer?.visibility = View.VISIBLE
                            }
                        }
                    }

                    override fun onFail() {

                    }
                }
            )
            if (this::binding.isInitialized) {
                refreshDownTimeView()
                refreshGetChanceView()
                // The header is hidden whatever refreshDownTimeView decided. It shows again only
                // when the withdrawal callback above reports a non-empty list.
                binding.headerContainer?.visibility = View.GONE
            }
            // isGetCashVisible was set to true just above, so the grid is actually rebuilt this
            // time.
            filterCashData()

            delayCheckType = 0
            if (this::binding.isInitialized) {
                binding.headerTitle?.text = String.format("%.2f", UserDataStore.getCashBalance())
                binding.amountText?.visibility = View.VISIBLE
                binding.amountText?.text = "Lv." + UserDataStore.getLevelNum()
            }
            // Clears the red-dot flag, then asks MainActivity to update its tip. The cast assumes
            // that host.
            MainActivity.showWithdrawRed = false
            if (activity != null) {
                var mainActivity = activity as MainActivity
                mainActivity.withdrawTipIsShow()
            }
        } else {
            if (delayCashAdapter != null) {
                // Resets the tick counter and cancels every running card animator, so nothing
                // animates while the page is hidden.
                delayCashAdapter!!.times = 0L
                val animMap = delayCashAdapter!!.animMap
                if (animMap != null && !animMap.isEmpty()) {
                    for ((_, value) in delayCashAdapter!!.animMap) {
                        value.cancel()
                    }
                }
            }
            if (cashDownTimeUtils != null) {
                throw NullPointerException()
            }
            if (this::binding.isInitialized) {
                binding.tabGroup?.clearCheck()
            }
            // The dialogs are dismissed and their references dropped, so the next click builds new
            // ones.
            if (mDialogActivityRule != null) {
                if (mDialogActivityRule!!.isShowing) {
                    mDialogActivityRule!!.dismiss()
                }
                mDialogActivityRule = null
            }
            if (mDialogDelayedRule != null) {
                if (mDialogDelayedRule!!.isShowing) {
                    mDialogDelayedRule!!.dismiss()
                }
                mDialogDelayedRule = null
            }
        }
    }

    /**
     * 更新列表
     */
    fun refreshAllRecycler() {
        // Uses binding without a check, so call it only while the view exists. A non-empty list
        // rebinds the adapter but does not make the header visible.
        filterCashData()
        val withdrawalDataList = MainActivity.withdrawalDataList
        if (withdrawalDataList == null || withdrawalDataList.isEmpty()) {
            binding.headerContainer.visibility = View.GONE
        } else {
            getWithdrawalAdapter?.setAdapterData(withdrawalDataList);
        }

    }

    /** The user info from the server was stored (LoginInfoCallback, through ApplyUserInfoTask): the header cash and the withdrawals left follow. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTopCash(event: HomeTopMoneyEvent?) {
        // Events arrive only after onCreateView has both assigned binding and registered, so
        // binding is set here.
        binding.headerTitle.text = String.format("%.2f", UserDataStore.getCashBalance())
        refreshWithdrawTime()
    }

    /**
     * Removes every adapter entry whose id matches the event. If any were removed, the header
     * hides when the list is now empty; otherwise the adapter is rebound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDownList(refreshDownTime: RefreshDownTime) {
        val id = refreshDownTime.id
        if (getWithdrawalAdapter != null) {
            val dataList = getWithdrawalAdapter!!.adapterList
            var isRefresh = false
            if (dataList != null) {
                val iter = dataList.iterator()
                while (iter.hasNext()) {
                    val next = iter.next()
                    if (next != null) {
                        if (next.id == id) {
                            iter.remove()
                            isRefresh = true
                        }
                    }
                }
                if (isRefresh) {
                    if (getWithdrawalAdapter != null) {
                        val adapterList = getWithdrawalAdapter!!.adapterList
                        if (adapterList == null || adapterList.isEmpty()) {
                            binding.headerContainer.visibility = View.GONE
                        } else {
                            getWithdrawalAdapter!!.notifyDataSetChanged()
                        }
                    }

                }
            }
        }
    }

    /**
     * 刷新头像
     */
    fun refreshAV() {
        if (!isAdded) {
            return
        }
        if (!this::binding.isInitialized) {
            return
        }
        // The head URL is used only when WX bind info is present.
        var headUrl = ""
        if (!AppContext.isEmptyString(UserDataStore.getWxBindInfo())) {
            headUrl = UserDataStore.getUserHeadUrl()
        }
        binding.amountText?.visibility = View.VISIBLE
        binding.cashButtonIcon?.visibility = View.VISIBLE
        binding.amountText?.text = "Lv." + UserDataStore.getLevelNum()
        val value = UserDataStore.getMedalLevel()
        // Maps the medal level to its drawable resource through RightCalculateUtil.
        var medal = RightCalculateUtil.medalByLevel(value)
        binding.cashButtonIcon?.setImageResource(medal)
        val closeIcon = binding.closeIcon
        if (closeIcon != null) {
            val requestOptions = RequestOptions.circleCropTransform()
            requestOptions.placeholder(R.drawable.user_portrait).error(R.drawable.user_portrait)
            // A separate circle-cropped load of the default portrait. The main request falls back
            // to it when its own load fails.
            val errorRequest = Glide.with(this)
                .load(R.drawable.user_portrait)
                .apply(RequestOptions().circleCrop())
            Glide.with(this)
                .load(headUrl)
                .apply(requestOptions)
                .error(errorRequest)
                .into(closeIcon)
        }
    }

    fun refreshTimeTickEvent(refreshDownTickEvent: RefreshDownTickEvent?) {
        if (!isAdded) {
            return
        }
        if (!isGetCashVisible) {
            return
        }
        filterCashData()

        val withdrawalDataList = MainActivity.withdrawalDataList
        if (withdrawalDataList == null || withdrawalDataList.isEmpty()) {
            binding.headerContainer.visibility = View.GONE
        } else {
            // Each clock tick takes one second off every countdown; binds only show it.
            withdrawalDataList.forEach { it.expireTime -= 1 }
            getWithdrawalAdapter?.setAdapterData(withdrawalDataList)
        }

        if (delayCashAdapter != null) {
            // Card expiry counts down by one per call, just like the withdrawal countdowns above.
            delayCashAdapter!!.adapterList.forEach { it.expiryTime -= 1 }
            // Wraps to 0 at Long.MAX_VALUE instead of overflowing to Long.MIN_VALUE.
            if (delayCashAdapter!!.times < Long.MAX_VALUE) {
                delayCashAdapter!!.times = delayCashAdapter!!.times + 1
            } else {
                delayCashAdapter!!.times = 0
            }
            delayCashAdapter!!.notifyDataSetChanged()
        }

    }

    private fun refreshWithdrawTime() {
        if (!isAdded) {
            return
        }
        // Posted to the main-looper handler, so the text is set on the main thread whichever
        // thread called this.
        myHandler.post {
            val withdrawTimeLeft = UserDataStore.getWithdrawTimeLeft()
            binding.fourthTitle?.text = withdrawTimeLeft.toString()
        }
    }

    private fun pbAnim(progressBar: ProgressBar, progress: Int) {
        // Animates the bar from 0 up to progress over 800 ms, speeding up toward the end, setting
        // the value on each frame.
        val countdownAnimator = ValueAnimator.ofInt(0, progress)
        countdownAnimator.duration = 800
        countdownAnimator.interpolator = AccelerateInterpolator()
        countdownAnimator.addUpdateListener { animation ->
            progressBar.progress = animation.animatedValue as Int
        }
        countdownAnimator.start()
    }

    /**
     * 0..8 gives 4, 9..96 gives 8, and everything else gives 20, including negatives. Examples: 5
     * → 4, 50 → 8, 97 → 20, -1 → 20.
     */
    private fun getTaskNextStage(curStage: Int): Int {
        when (curStage) {
            in 0..8 -> {
                return 4
            }

            in 9..96 -> {
                return 8
            }

            else -> return 20
        }

    }

    /**
     * Without WX bind info, the id is parked in SmallVideoFragment.isToWithdraw and the bind
     * dialog opens instead of withdrawing. With bind info, the parked id is cleared and the
     * request is sent. Both results reach MainActivity.withDrawalResult, with a null VWithdrawal
     * on failure.
     */
    fun goToWithdrawal(id: Long) {

        if (AppContext.isEmptyString(UserDataStore.getWxBindInfo())) {
            SmallVideoFragment.isToWithdraw = id
            var controlDialog = BindingWxDialog.Args()
            controlDialog.activity = activity
            // activity!! throws if the fragment is detached when this runs.
            var bindingWxDialog = BindingWxDialog(controlDialog.activity!!)
            bindingWxDialog.binding.btnBind.setOnClickListener(app.dialog.common.BindWxClickListener(bindingWxDialog, controlDialog))
            bindingWxDialog.binding.btnClose.setOnClickListener(CloseWxClickListener(controlDialog, bindingWxDialog))
            if (controlDialog.activity is Activity) {
                val ownerActivity = controlDialog.activity as Activity
                if (!ownerActivity.isFinishing) {
                    bindingWxDialog.show()
                }
            }
            return
        } else {
            SmallVideoFragment.isToWithdraw = 0L
        }

        // The entry leaves the shared list before the request is sent; the failure branch here
        // does not put it back.
        var iterator = MainActivity.withdrawalDataList.iterator()
        while (iterator.hasNext()) {
            var dataInfo = iterator.next()
            if (dataInfo != null && id == dataInfo.id) {
                iterator.remove()
            }
        }

        ApiClient.getInstance().withdraw(
            UserDataStore.getUserId(),
            id,
            object : WithdrawCallback {
                override fun onSuccess(t: VWithdrawal?) {
                    if (activity != null) {
                        if (activity is MainActivity) {
                            (activity as MainActivity).withDrawalResult(WithDrawalResultEvent(t, id))
                        }
                    }

                }

                override fun onFail() {
                    if (activity != null) {
                        if (activity is MainActivity) {
                            (activity as MainActivity).withDrawalResult(WithDrawalResultEvent(null, id))
                        }
                    }
                }
            })


    }

    /**
     * true shows the empty state and hides the list and both titles. false shows the list but
     * leaves the titles for showMoreAndUp to set.
     */
    fun showDelayNoData(isShow: Boolean) {
        if (isShow) {
            binding.noDataText?.visibility = View.VISIBLE
            binding.secondIcon?.visibility = View.VISIBLE
            binding.secondRecycler?.visibility = View.GONE
            binding.secondTitle?.visibility = View.GONE
            binding.firstTitle?.visibility = View.GONE
        } else {
            binding.noDataText?.visibility = View.GONE
            binding.secondIcon?.visibility = View.GONE
            binding.secondRecycler?.visibility = View.VISIBLE
        }
    }

    /**
     * Picks title visibility from the card count. Below 10: all hidden. Exactly 10: firstTitle
     * only. Above 10 and not a multiple of 10, such as 15: secondTitle only. 20, 30 and so on:
     * both titles plus the mask.
     */
    fun showMoreAndUp() {
        if (delayCashAdapter != null) {
            var adapterList = delayCashAdapter?.adapterList
            if (adapterList != null) {
                var size = adapterList.size
                if (size < 10) {
                    binding.secondTitle?.visibility = View.GONE
                    binding.firstTitle?.visibility = View.GONE
                    binding.maskView?.visibility = View.GONE

                } else if (size > 10 && size % 10 != 0) {
                    binding.secondTitle?.visibility = View.VISIBLE
                    binding.firstTitle?.visibility = View.GONE
                    binding.maskView?.visibility = View.GONE

                } else if (size == 10) {
                    binding.secondTitle?.visibility = View.GONE
                    binding.firstTitle?.visibility = View.VISIBLE
                    binding.maskView?.visibility = View.GONE

                } else {
                    binding.secondTitle?.visibility = View.VISIBLE
                    binding.firstTitle?.visibility = View.VISIBLE
                    binding.maskView?.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Returns when there is no logged-in user id or WX is already bound. Otherwise it shows a
     * toast when WX is missing, or sends a SendAuth request with the snsapi_userinfo scope.
     */
    fun bingWX() {
        val userId = UserDataStore.getUserId()
        if (userId <= 0) {
            return
        }
        if (!AppContext.isEmptyString(UserDataStore.getWxBindInfo())) {
            return
        }

        var wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", false);
        if (wxapi == null || !wxapi.isWXAppInstalled()) {
            ToastUtil.showToast(getString(R.string.string_no_install_wx))
        } else {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            wxapi.sendReq(req)
        }

    }

    /**
     * The as? cast makes a host other than MainActivity skip the avatar refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weatherBindStatus(event: WeatherBindEvent) {
        userLoginUI()

        (activity as? MainActivity)?.refreshAv()

    }

    /**
     * Shows the nickname only when WX is bound; otherwise the not-logged-in string. Called from
     * onViewCreated without a binding check.
     */
    fun userLoginUI() {
        val userName = if (!AppContext.isEmptyString(UserDataStore.getWxBindInfo())) {
            UserDataStore.getNickName()
        } else {
            AppContext.context.getString(R.string.string_user_no_login)
        }
        binding.footerText?.setText(userName)

        val level = UserDataStore.getMedalLevel()
        binding.amountText?.visibility = View.VISIBLE
        var headUrl = ""
        if (!AppContext.isEmptyString(UserDataStore.getWxBindInfo())) {
            headUrl = UserDataStore.getUserHeadUrl()
        }
        // Below medal level 4 the level text is hidden. From level 4 up, the medal icon is set and
        // shown. The text itself is set either way.
        if (level < 4) {
            binding.amountText?.visibility = View.GONE
        } else {
            val value = UserDataStore.getMedalLevel()
            var medal = RightCalculateUtil.medalByLevel(value)
            binding.cashButtonIcon?.setImageResource(medal)
            binding.cashButtonIcon?.visibility = View.VISIBLE
        }

        binding.amountText?.text = "Lv." + UserDataStore.getLevelNum()
        val requestOptions = RequestOptions.circleCropTransform()
        requestOptions.placeholder(R.drawable.user_portrait).error(R.drawable.user_portrait)
        val errorRequest = Glide.with(this)
            .load(R.drawable.user_portrait)
            .apply(RequestOptions().circleCrop())

        Glide.with(this)
            .load(headUrl)
            .apply(requestOptions)
            .error(errorRequest)
            .into(binding.closeIcon)
    }

    /**
     * Reloads the first page of the current tab. On success every page counter resets, even for an
     * empty result, which shows the no-data state. A failure changes nothing. User info is
     * refreshed in parallel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun delayWithdraw(event: DelayWithDrawSuccessEvent?) {
        ApiClient.getInstance().getMergeCards(
            UserDataStore.getUserId(),
            delayCheckType,
            1,
            object : CardsCallback {
                override fun onSuccess(t: List<VMergeCard>?) {
                    allTypePage = 1
                    canWithdrawTypePage = 1
                    canMargeTypePage = 1
                    waitWithdrawTypePage = 1
                    timeOutTypePage = 1
                    if (t != null && t.isNotEmpty()) {
                        binding.firstContainer?.visibility = View.VISIBLE
                        delayCashAdapter?.setAdapterData(t, true)
                        showDelayNoData(false)

                    } else {
                        showDelayNoData(true)
                    }
                    showMoreAndUp()
                }

                override fun onFail() {

                }

            })
        ApiClient.getInstance().getUserInfo(
            UserDataStore.getUserId(),
            object : UserInfoCallback {
                override fun onSuccess(t: VUserInfo?) {
                    if (t != null) {
                        UserDataStore.setResidueWithdrawNum(t.getResidueWithdrawNum())
                        UserDataStore.setMergeCardNum(t.getMergeCardNum())
                        refreshWithdrawTime()
                    }
                }

                override fun onFail() {
                    refreshWithdrawTime()
                }
            }
        )
    }

    /**
     * Each lifecycle override reports to Tracker before delegating to super.
     */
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


    /**
     * EventBus tells this overload from the one above by the event type. The dialog opens at once,
     * the request runs on the background executor, and the continuation runs on the UI thread. The
     * result shows 2 s after the callback and the dialog closes 4 s after it. Success also reloads
     * the current tab through DelayWithdrawCallback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun delayWithdraw(event: DelayWithdrawEvent?) {
        if (event != null) {
            val id = event.id
            if (activity != null) {
                dialogDelayWithdraw = DelayWithdrawDialog.DelayWithdrawBuilder(activity!!).show()
                val userId = UserDataStore.getUserId()
                val callback = object : DelayWithdrawCallback {
                    override fun onFail() {
                        myHandler.postDelayed({ dialogDelayWithdraw?.showResult(false) }, 2000L)
                        myHandler.postDelayed({ dialogDelayWithdraw?.dismiss() }, 4000L)
                    }

                    override fun onSuccess(data: IBaseData?) {
                        myHandler.postDelayed({ dialogDelayWithdraw?.showResult(true) }, 2000L)
                        myHandler.postDelayed({ dialogDelayWithdraw?.dismiss() }, 4000L)
                        ApiClient.getInstance().getMergeCards(
                            UserDataStore.getUserId(),
                            delayCheckType,
                            1,
                            com.bytedance.volc.voddemo.smallvideo.DelayWithdrawCallback(this@GetCashFragment)
                        )
                    }
                }
                // 后台执行延迟提现请求，结果回到主线程处理
                Task.call(DelayWithdrawCallable(userId, id), Task.BACKGROUND_EXECUTOR)
                    .continueWith(DelayWithdrawContinuation(callback), Task.UI_THREAD_EXECUTOR)
                // The parked id is cleared as soon as the request is queued, before any result
                // arrives.
                SmallVideoFragment.isToWithdraw = 0L
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clickWithdrawlBtn(event: ClickWithdrawlBtnEvent?) {
        // A null event is ignored; otherwise the WX bind check and the withdraw happen in
        // goToWithdrawal.
        event?.let { goToWithdrawal(it.id) }
    }

}
