/*
 * Sends answer reports through ApiClient and keeps UserDataStore in step with the reply. The
 * question count and the reward from a successful reply are stored before the listener hears of
 * it. One shared instance is reached through getInstance.
 */
package com.bytedance.volc.voddemo.smallvideo.net

import app.api.service.client.ApiClient
import app.content.remote.api.callback.AnswerCallback
import app.user.data.UserDataStore
import com.yd.make.mi.model.VAnswer

/**
 * The feed's requests to the server.
 */
class RequestManager private constructor() {

    interface AfterAnswerResultListener {
        fun onFinish(event: AfterAnswerEvent)
    }

    /**
     * Reports the user's answer to video vid and stores the count and cash it earned; the listener gets the server's
     * result, or a null model on failure.
     */
    fun requestAfterAnswer(isRight: Boolean, vid: String?, maxContinueRight: Int, listener: AfterAnswerResultListener?) {
        // The user id is read from UserDataStore at call time, not when the manager is made.
        ApiClient.getInstance().requestAfterAnswer(UserDataStore.getUserId(), isRight, vid, maxContinueRight,
            object : AnswerCallback {
                override fun onSuccess(answer: VAnswer?) {
                    // A success with a null answer stores nothing and still reaches the listener
                    // with a null model, as a failure does.
                    if (answer != null) {
                        UserDataStore.setQuestionNum(answer.num)
                        // Rounds the new balance to two decimals. For example, 1.23 + 0.456 =
                        // 1.686, times 100 is 168.6, rounded to 169, divided by 100 gives 1.69.
                        UserDataStore.setCash(Math.round((UserDataStore.getCashBalance() + answer.rewardCash) * 100.0) / 100.0)
                    }
                    listener?.onFinish(AfterAnswerEvent(answer))
                }

                override fun onFail() {
                    listener?.onFinish(AfterAnswerEvent(null))
                }
            })
    }

    companion object {
        private val instance = RequestManager()

        @JvmStatic
        fun getInstance(): RequestManager = instance
    }
}
