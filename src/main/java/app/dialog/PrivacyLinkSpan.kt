/*
 * Clickable text span that passes a tap to the protocol listener's onPrivacy, when one is set.
 */
package app.dialog

import android.text.style.ClickableSpan
import android.view.View

class PrivacyLinkSpan(protected val args: ProtocolDialog.Args?) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (args?.listener != null)
            args.listener?.onPrivacy()
    }

}
