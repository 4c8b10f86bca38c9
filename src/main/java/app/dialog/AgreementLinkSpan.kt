/*
 * Clickable span that forwards a tap on the agreement text to the protocol dialog's listener
 * through onAgreement.
 */
package app.dialog

import android.text.style.ClickableSpan
import android.view.View

/**
 * The user-agreement twin of PrivacyLinkSpan. Does nothing when args or its listener is null.
 */
class AgreementLinkSpan(protected val args: ProtocolDialog.Args?) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (args?.listener != null)
            args.listener?.onAgreement()
    }

}
