/*
 * Result callback of the after-answer request; onSuccess may still receive a null answer.
 */
package app.content.remote.api.callback

import com.yd.make.mi.model.VAnswer

/** Answer of the after-answer request. */
interface AnswerCallback {
    fun onSuccess(answer: VAnswer?)
    fun onFail()
}
