/*
 * Wraps each server call in a RpcCall or a named task, runs it on a background executor through
 * bolts Task, and hands its String result to a continuation on the UI thread. Every public method
 * follows the same path: build a request object, copy the arguments into its fields, and pass both
 * halves to send. A ResultContinuation is given the result class plus a success lambda and a
 * failure lambda. The lambdas here call through ?., so a null callback is ignored. One instance is
 * shared through the UserApi companion, and the class keeps no state between calls.
 */
package app.api.service.client

import app.ad.source.handler.AdSourceCallback
import app.ad.source.handler.BaseInfoProvider
import app.click.data.remote.api.callback.CardsCallback
import app.content.remote.api.callback.AnswerCallback
import app.content.remote.api.callback.BarrageCallback
import app.content.remote.api.callback.ContentCallback
import app.core.compose.PurchaseListener
import app.image.ImageChangeCallback
import app.net.api.client.callback.WithdrawCallback
import app.net.api.user.callback.LogReportListener
import app.net.api.user.callback.UserDeviceListener
import app.net.api.user.callback.UserInfoCallback
import app.user.data.UserDataStore
import app.wallet.net.MergeCardListCallback
import app.wallet.net.MergeCardListRequest
import app.wallet.net.PurchaseCallback
import app.wallet.net.ResultContinuation
import app.wallet.net.RpcCall
import app.wallet.net.WithdrawListCallback
import app.wallet.net.WithdrawListRequest
import app.wallet.net.listener.WithdrawListListener
import app.wallet.net.listener.WithdrawLogListener
import bolts.Continuation
import bolts.Task
import com.yd.make.mi.model.VUserDevice
import com.yd.make.mi.model.result.IACSAdSource
import com.yd.make.mi.model.result.IAnswer
import com.yd.make.mi.model.result.IBarrageList
import com.yd.make.mi.model.result.IBaseData
import com.yd.make.mi.model.result.IContentList
import com.yd.make.mi.model.result.IImgChange
import com.yd.make.mi.model.result.IUserDevice
import com.yd.make.mi.model.result.IUserInfo
import com.yd.make.mi.model.result.IWithdrawal
import com.yd.make.mi.request.AcsAcsV1AdsourceGetReq
import com.yd.make.mi.request.ContentBarrageV1ListGetReq
import com.yd.make.mi.request.ContentContentV1ListGetReq
import com.yd.make.mi.request.ImgImgV1ChangePostReq
import com.yd.make.mi.request.UserUserV1AnswerPostReq
import com.yd.make.mi.request.UserUserV1DevicePostReq
import com.yd.make.mi.request.UserUserV1InfoGetReq
import com.yd.make.mi.request.UserUserV1LogPostReq
import com.yd.make.mi.request.UserUserV1WithdrawPostReq
import com.yd.make.mi.request.model.MergeCardVo
import com.yd.make.mi.request.v3.UserUserV3MergecardPostReq
import java.util.concurrent.Callable

/**
 * The app's calls to its server. Each runs its request in the background and hands the parsed
 * answer to the callback on the UI thread.
 */
class ApiClient {

    /**
     * The first stage runs on the bolts background executor and the continuation on the UI thread
     * executor, so callbacks may touch views. The task that continueWith returns is dropped, so
     * callers cannot chain onto a call or cancel it.
     */
    private fun send(request: Callable<String?>, continuation: Continuation<String?, Any?>) {
        Task.call(request, Task.BACKGROUND_EXECUTOR).continueWith(continuation, Task.UI_THREAD_EXECUTOR)
    }

    /** Asks the server to make (or find) the user of this device. */
    fun initUserDevice(device: VUserDevice?, listener: UserDeviceListener?) {
        // The device object is sent as the raw request body rather than as separate fields. On
        // success only the result part of the answer is delivered.
        send(RpcCall { it.userUserV1DevicePost(UserUserV1DevicePostReq().apply { _requestBody = device }) },
            ResultContinuation(IUserDevice::class.java, { listener?.onSuccess(it.result) }, { listener?.onFail() }))
    }

    fun getUserInfo(userId: Long, callback: UserInfoCallback?) {
        // On success the answer's result is passed on; FetchStatusCallback reads its withdrawal
        // and merge-card counts.
        send(RpcCall { it.userUserV1InfoGet(UserUserV1InfoGetReq().apply { this.userId = userId }) },
            ResultContinuation(IUserInfo::class.java, { callback?.onSuccess(it.result) }, { callback?.onFail() }))
    }

    /** Reports an answer to video vid with the user's longest streak; the answer carries the reward. */
    fun requestAfterAnswer(userId: Long, isRight: Boolean, vid: String?, maxContinueRight: Int, callback: AnswerCallback?) {
        // Each argument is copied into the request field of the same name. A failure gives the
        // callback no detail, only onFail.
        send(RpcCall {
            it.userUserV1AnswerPost(UserUserV1AnswerPostReq().apply {
                this.userId = userId
                this.isRight = isRight
                this.vid = vid
                this.maxContinueRight = maxContinueRight
            })
        }, ResultContinuation(IAnswer::class.java, { callback?.onSuccess(it.result) }, { callback?.onFail() }))
    }

    /** One page of the merge cards; type 0 is every card, 1–4 the cash page's tabs. */
    fun getMergeCards(userId: Long, type: Int, page: Int, callback: CardsCallback?) {
        // Uses the same MergeCardListCallback as requestCount, so both lists reach a CardsCallback
        // the same way and only the request differs. All three task fields are passed, so
        // FetchPageListTask's defaults are not used here.
        send(FetchPageListTask(userId, type, page), MergeCardListCallback(callback))
    }

    /** The cards that can be merged into cardId. */
    fun requestCount(userId: Long, cardId: Long, callback: CardsCallback?) {
        // The request is keyed by cardId instead of by a type and a page.
        send(MergeCardListRequest(userId, cardId), MergeCardListCallback(callback))
    }

    /** Buys buyNum merge props with the user's cash and merges cardIds into mergeId: the server does both or refuses. */
    fun purchaseMerge(userId: Long, mergeId: Long, cardIds: List<Long>, buyNum: Int, listener: PurchaseListener?) {
        // Goes through the v3 buy-merge endpoint with a MergeCardVo body, and the merge target
        // travels in the field isMergeId. PurchaseCallback, not ResultContinuation, maps the
        // answer to the listener.
        send(RpcCall {
            it.userUserV3BuymergecardPost(UserUserV3MergecardPostReq().apply {
                _requestBody = MergeCardVo().apply {
                    this.userId = userId
                    isMergeId = mergeId
                    ids = cardIds
                    this.buyNum = buyNum
                }
            })
        }, PurchaseCallback(listener))
    }

    /** The time-limited withdrawals; the red dot is left to the caller. */
    fun getWithdrawalList(userId: Long, listener: WithdrawListListener?) {
        send(WithdrawListRequest(userId), WithdrawListCallback(false, listener))
    }

    /** Takes up the time-limited withdrawal id. */
    fun withdraw(userId: Long, id: Long, callback: WithdrawCallback?) {
        // Both ids go into the request fields, and the result part of the withdrawal answer
        // reaches onSuccess.
        send(RpcCall {
            it.userUserV1WithdrawPost(UserUserV1WithdrawPostReq().apply {
                this.userId = userId
                this.id = id
            })
        }, ResultContinuation(IWithdrawal::class.java, { callback?.onSuccess(it.result) }, { callback?.onFail() }))
    }

    /** One page of the user's withdrawal records. */
    fun submitRecord(userId: Long, page: Int, listener: WithdrawLogListener?) {
        // Pairs FetchBalanceTask with FetchBalanceContinuation, a ResultContinuation fixed to the
        // withdrawal-log type. This gives the same shape as the inline calls, with named classes
        // instead of lambdas.
        send(FetchBalanceTask(userId, page), FetchBalanceContinuation(listener))
    }

    fun requestContentList(page: Int, callback: ContentCallback?) {
        // Only the result's list is passed on, so a null result arrives as a null list rather than
        // as a failure.
        send(RpcCall { it.contentContentV1ListGet(ContentContentV1ListGetReq().apply { this.page = page }) },
            ResultContinuation(IContentList::class.java, { callback?.onSuccess(it.result?.list) }, { callback?.onFail() }))
    }

    fun requestBarrageList(params: String?, callback: BarrageCallback?) {
        // params is sent as one string, unchanged, so the caller has to build any structure inside
        // it.
        send(RpcCall { it.contentBarrageV1ListGet(ContentBarrageV1ListGetReq().apply { this.params = params }) },
            ResultContinuation(IBarrageList::class.java, { callback?.onSuccess(it.result) }, { callback?.onFail() }))
    }

    fun reportUserLog(
        userId: Long, adId: String?, vid: String?, time: Long, level: Int, indexNum: Int, contentIndex: Int,
        listener: LogReportListener?
    ) {
        // The seven fields are copied one to one, and time is passed as given with no unit
        // conversion. Success passes the whole IBaseData rather than a result part, which lets
        // RequestAdCallback read its code.
        send(RpcCall {
            it.userUserV1LogPost(UserUserV1LogPostReq().apply {
                this.userId = userId
                this.adId = adId
                this.vid = vid
                this.time = time
                this.level = level
                this.indexNum = indexNum
                this.contentIndex = contentIndex
            })
        }, ResultContinuation(IBaseData::class.java, { listener?.onSuccess(it) }, { listener?.onFail() }))
    }

    /** Sends the Base64 picture with the mode chosen; the answer's status is left to the callback. */
    fun changeImage(image: String?, mode: Int, callback: ImageChangeCallback?) {
        // userId is not a parameter here; it comes from UserDataStore inside the request lambda.
        // On failure onFail is called with 0, because no error code is available at this point.
        send(RpcCall {
            it.imgImgV1ChangePost(ImgImgV1ChangePostReq().apply {
                this.userId = UserDataStore.getUserId()
                this.image = image
                this.mode = mode
            })
        }, ResultContinuation(IImgChange::class.java, { callback?.onImageChanged(it.result) }, { callback?.onFail(0) }))
    }

    /** The config of one ad slot. */
    fun requestAdSource(adSource: String, callback: AdSourceCallback?) {
        // commonInfo is filled from BaseInfoProvider in every ad-source request, so the slot name
        // is the only field that tells two requests apart.
        send(RpcCall {
            it.acsAcsV1AdsourceGet(AcsAcsV1AdsourceGetReq().apply {
                this.commonInfo = BaseInfoProvider.getBaseInfo()
                this.adSource = adSource
            })
        }, ResultContinuation(IACSAdSource::class.java, { callback?.onAdSourceLoaded(it.result) }, { callback?.onError() }))
    }

    /**
     * The companion is named so that Java can call ApiClient.UserApi.getInstance(), as
     * AdSourceLoader does. It creates the single client once.
     */
    companion object UserApi {
        private val client = ApiClient()

        @JvmStatic
        fun getInstance(): ApiClient = client
    }
}
