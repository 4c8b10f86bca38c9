package app.dialog

import app.core.compose.ComposeListener
import app.user.data.UserDataStore
import kotlin.jvm.internal.Ref

/**
 * 合成结果回调
 * */
class ComposeResultCallback(val dialog: ComposeCardDialog,
    val startCount: Ref.IntRef,
    val endCount: Ref.IntRef
) : ComposeListener
{
    // On failure the dialog stays open and only the flag is reset before the listener is told.
    override fun onFail() {
        dialog.composing = false
        dialog.listener?.onFail()
    }

    override fun onSuccess() {
        dialog.composing = false
        dialog.dismiss()
        dialog.listener?.onSuccess()
        // Both refs are read when success arrives, not when this callback is built. Example: start
        // 5 and end 2 records 3. A negative difference records nothing.
        val v = startCount.element - endCount.element
        if (v>=0){
            UserDataStore.setMergeCardNum(v)
        }
    }
}
