/*
 * Drives each ApiClient request family against a local StandInServer and checks both the parsed
 * results and the server state they leave behind. The families are user device, user info,
 * answers, merge cards, withdrawals, content pages, image change and ad source. Every call goes
 * through answer, which turns a listener pair into one value, waits on the main looper and checks
 * which thread delivered the callback. Most tests first make a fresh user with newUser, so every
 * count starts from a new account. The setup registers the RPC interceptor before pointing MPRpc
 * at the server.
 */
package app.api.service.client

import android.app.Application
import android.os.Looper
import app.click.context.AppContext
import app.click.data.remote.api.callback.CardsCallback
import app.content.remote.api.callback.AnswerCallback
import app.content.remote.api.callback.ContentCallback
import app.image.ImageChangeCallback
import app.net.api.client.DelayWithdrawCallable
import app.net.api.client.RpcRequestInterceptor
import app.net.api.client.callback.WithdrawCallback
import app.net.api.user.callback.UserDeviceListener
import app.net.api.user.callback.UserInfoCallback
import app.ad.source.handler.AdSourceCallback
import app.wallet.net.MergeCardCallback
import app.wallet.net.MergeCardRequest
import app.wallet.net.ResultContinuation
import app.wallet.net.listener.MergeCallback
import app.wallet.net.listener.WithdrawListListener
import app.wallet.net.listener.WithdrawLogListener
import bolts.Task
import com.alipay.mobile.framework.LauncherApplicationAgent
import com.alipay.mobile.framework.service.annotation.OperationType
import com.alipay.mobile.framework.service.common.RpcService
import com.bytedance.volc.voddemo.home.MainActivity
import com.mpaas.mgs.adapter.api.MPRpc
import com.yd.make.mi.model.VAnswer
import com.yd.make.mi.model.VContentItem
import com.yd.make.mi.model.VImageChange
import com.yd.make.mi.model.VLuckWithdrawal
import com.yd.make.mi.model.VMergeCard
import com.yd.make.mi.model.VUserDevice
import com.yd.make.mi.model.VUserInfo
import com.yd.make.mi.model.VUserWithdrawlLog
import com.yd.make.mi.model.VWithdrawal
import com.yd.make.mi.model.acs.adsource.VACSAdSource
import com.yd.make.mi.model.result.IBaseData
import com.yd.make.mi.model.result.IObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer
import testsupport.idleUntil

/** Each call family through ApiClient against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    private val api = ApiClient.getInstance()
    /**
     * A private marker for onFail. It is compared with assertSame, so a failure can never be
     * mistaken for null or for any real success value.
     */
    private val failed = Any()

    @Before
    fun startServer() {
        AppContext.context = RuntimeEnvironment.getApplication()
        // as VodApp does once the framework is up
        LauncherApplicationAgent.getInstance().microApplicationContext.findServiceByInterface<RpcService>(RpcService::class.java.name)
            .addRpcInterceptor(OperationType::class.java, RpcRequestInterceptor())
        // The value StandInServer.start(0) returns becomes the port in the URL. The interceptor
        // above is already in place before any request is made.
        System.setProperty(MPRpc.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0))
    }

    @After
    fun stopServer() = StandInServer.stop()

    /** Waits for the answer on the UI thread: the value given to onSuccess, or `failed` for onFail. */
    private fun <T> answer(call: (onSuccess: (T) -> Unit, onFail: () -> Unit) -> Unit): Any? {
        // Unit means no callback has arrived yet. Because Unit differs from null, a success that
        // carries null still ends the wait.
        var result: Any? = Unit
        // Success must arrive on the main looper; a callback on any other thread fails the test
        // here.
        call({ assertSame(Looper.getMainLooper(), Looper.myLooper()); result = it }, { result = failed })
        idleUntil { result !== Unit }
        return result
    }

    /**
     * Casting the answer to VUserDevice makes a failed or null registration fail the test at once.
     */
    private fun newUser(): Long = (answer<VUserDevice?> { ok, fail ->
        api.initUserDevice(VUserDevice(), object : UserDeviceListener {
            override fun onSuccess(vUserDevice: VUserDevice?) = ok(vUserDevice)
            override fun onFail() = fail()
        })
    } as VUserDevice).userId

    private fun cards(userId: Long, type: Int) = answer<List<VMergeCard>?> { ok, fail ->
        api.getMergeCards(userId, type, 1, object : CardsCallback {
            override fun onSuccess(cards: List<VMergeCard>?) = ok(cards)
            override fun onFail() = fail()
        })
    } as List<VMergeCard>

    /**
     * Returns the raw answer, so callers can either cast it to VUserInfo or compare it with
     * failed.
     */
    private fun userInfo(userId: Long) = answer<VUserInfo?> { ok, fail ->
        api.getUserInfo(userId, object : UserInfoCallback {
            override fun onSuccess(userInfo: VUserInfo?) = ok(userInfo)
            override fun onFail() = fail()
        })
    }

    @Test
    fun answersCountInTheUserInfoAndAnUnknownUserFails() {
        val userId = newUser()
        val reward = answer<VAnswer?> { ok, fail ->
            api.requestAfterAnswer(userId, true, "v1", 4, object : AnswerCallback {
                override fun onSuccess(answer: VAnswer?) = ok(answer)
                override fun onFail() = fail()
            })
        } as VAnswer
        assertEquals(1, reward.num)
        val info = userInfo(userId) as VUserInfo
        // The reward's cash shows up as the user's cash, within 0.001.
        assertEquals(reward.rewardCash, info.cash, 0.001)
        // stageNum matches the 4 passed to requestAfterAnswer.
        assertEquals(4, info.stageNum)
        assertEquals(3, info.residueWithdrawNum)
        // An id 1000 above a fresh user is treated as unknown, so the call reaches onFail.
        assertSame(failed, userInfo(userId + 1000))
    }

    @Test
    fun mergeTakesTheCardsAndAMergeCardEach() {
        val userId = newUser()
        val mergeable = cards(userId, 1)
        // A new user starts with three mergeable type-1 cards and one type-4 card; the later
        // checks count from this state.
        assertEquals(listOf(5, 5, 5), mergeable.map { it.status })
        assertEquals(listOf(1), cards(userId, 4).map { it.status })
        val candidates = answer<List<VMergeCard>?> { ok, fail ->
            api.requestCount(userId, mergeable[0].id, object : CardsCallback {
                override fun onSuccess(cards: List<VMergeCard>?) = ok(cards)
                override fun onFail() = fail()
            })
        } as List<VMergeCard>
        // requestCount for the first card returns two candidates, and the first of them is merged
        // in below.
        assertEquals(2, candidates.size)
        val merged = answer<IBaseData?> { ok, fail ->
            Task.call(MergeCardRequest(userId, mergeable[0].id, listOf(candidates[0].id)), Task.BACKGROUND_EXECUTOR)
                .continueWith(MergeCardCallback(object : MergeCallback {
                    override fun onSuccess(data: IBaseData?) = ok(data)
                    override fun onFail() = fail()
                }), Task.UI_THREAD_EXECUTOR)
        }
        assertTrue(merged is IBaseData)
        // After the merge, two of the three type-1 cards remain, with cash 0.5 and then 0.4, and
        // mergeCardNum is then 0.
        assertEquals(listOf(0.5, 0.4), cards(userId, 1).map { it.cash })
        assertEquals(0, (userInfo(userId) as VUserInfo).mergeCardNum)
    }

    @Test
    fun withdrawalsChangeTheRecordsAndTheCount() {
        val userId = newUser()
        // WithdrawListListener has only onSuccess, so the fail function is ignored here.
        val open = answer<List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>?> { ok, _ ->
            api.getWithdrawalList(userId, object : WithdrawListListener {
                override fun onSuccess(list: List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>?) = ok(list)
            })
        } as List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO>
        // Loading the list also fills MainActivity.withdrawalDataList with the two open
        // withdrawals.
        assertEquals(2, MainActivity.withdrawalDataList.size)
        val withdraw = { id: Long ->
            answer<VWithdrawal?> { ok, fail ->
                api.withdraw(userId, id, object : WithdrawCallback {
                    override fun onSuccess(vWithdrawal: VWithdrawal?) = ok(vWithdrawal)
                    override fun onFail() = fail()
                })
            }
        }
        assertTrue(withdraw(open[0].id) is VWithdrawal)
        // Withdrawing the same id a second time fails.
        assertSame(failed, withdraw(open[0].id))
        val card = cards(userId, 4).single()
        // DelayWithdrawCallable runs synchronously and returns the raw response text, which is
        // checked for a quoted "200".
        assertTrue(DelayWithdrawCallable(userId, card.id).call()!!.contains("\"200\""))
        val records = answer<List<VUserWithdrawlLog>?> { ok, fail ->
            api.submitRecord(userId, 1, object : WithdrawLogListener {
                override fun onSuccess(logs: List<VUserWithdrawlLog>?) = ok(logs)
                override fun onFail() = fail()
            })
        } as List<*>
        assertEquals(2, records.size)
        // A fresh user has 3 withdrawals left, as the first test shows; the immediate withdrawal
        // and the delayed one bring that down to 1.
        assertEquals(1, (userInfo(userId) as VUserInfo).residueWithdrawNum)
    }

    @Test
    fun contentPagesAndThePageAfterTheLast() {
        val page = { n: Int ->
            answer<List<VContentItem>?> { ok, fail ->
                api.requestContentList(n, object : ContentCallback {
                    override fun onSuccess(contentResult: List<VContentItem>?) = ok(contentResult)
                    override fun onFail() = fail()
                })
            } as List<VContentItem>
        }
        val first = page(1)
        assertEquals(10, first.size)
        assertTrue(first[0].question.isNotEmpty() && first[0].answerOne != first[0].answerTwo)
        // Page 14 lies past the last page and yields an empty list rather than a failure.
        assertEquals(0, page(14).size)
    }

    @Test
    fun imageChangeAnswersFromThePictureAndAdSlotsGetTheirCodeId() {
        val change = { image: String ->
            answer<VImageChange?> { ok, fail ->
                api.changeImage(image, 1, object : ImageChangeCallback {
                    override fun onImageChanged(change: VImageChange?) = ok(change)
                    override fun onFail(code: Int) = fail()
                })
            } as VImageChange
        }
        // A non-empty image comes back unchanged, while an empty one yields status 50200.
        assertEquals("iVBORw0KGgo=", change("iVBORw0KGgo=").image)
        assertEquals(50200, change("").status)
        val source = answer<VACSAdSource?> { ok, fail ->
            api.requestAdSource("SPLASH_HOT", object : AdSourceCallback {
                override fun onAdSourceLoaded(adSource: VACSAdSource?) = ok(adSource)
                override fun onError() = fail()
            })
        } as VACSAdSource
        // The SPLASH_HOT ad source holds exactly one source entry, and that entry has a code id.
        assertTrue(source.sourceInfoList.single().codeId.isNotEmpty())
    }

    @Test
    fun brokenAnswerFailsAndNoServerGivesNull() {
        val broken = answer<IObject> { ok, fail ->
            Task.forResult<String?>("<html>").continueWith(ResultContinuation(IObject::class.java, ok, { fail() }), Task.UI_THREAD_EXECUTOR)
        }
        assertSame(failed, broken)
        // With the server stopped, DelayWithdrawCallable returns null rather than throwing.
        StandInServer.stop()
        assertNull(DelayWithdrawCallable(1L, 1L).call())
    }
}
