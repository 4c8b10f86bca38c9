/*
 * Handles a merge result for ComposeCardDialog: both outcomes clear composing and notify its
 * listener, and success also dismisses the dialog and stores ownedCount minus neededCount.
 */
package app.dialog

import app.core.compose.ComposeListener
import app.user.data.UserDataStore

/**
 * 合成结果回调
 * */
class ComposeResultCallback(val dialog: ComposeCardDialog,
    val ownedCount: Int,
    val neededCount: Int
) : ComposeListener
{
    override fun onFail() {
        dialog.composing = false
        dialog.listener?.onFail()
    }

    override fun onSuccess() {
        dialog.composing = false
        dialog.dismiss()
        dialog.listener?.onSuccess()
        // Example: 5 owned and 2 needed records 3. A negative difference records nothing.
        val v = ownedCount - neededCount
        if (v>=0){
            UserDataStore.setMergeCardNum(v)
        }
    }
}
