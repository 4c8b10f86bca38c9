/*
 * Two ClickableSpans that only restyle their text. onClick is empty in both, so a tap on either
 * span does nothing by itself.
 */
package com.other.ui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * The look of the privacy title in the consent text: link colour, no underline. The tap itself is
 * PrivacyLinkSpan's.
 */
class PrivacyClickSpan : ClickableSpan() {
    override fun onClick(widget: View) {}

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#FF3D7EFF")
        // Overriding without super drops ClickableSpan's default link colour and underline, so
        // only the colour set here applies.
        ds.isUnderlineText = false
    }
}

/** The same look for the user-agreement title; the tap is AgreementLinkSpan's. */
class AgreementClickSpan : ClickableSpan() {
    override fun onClick(widget: View) {}

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#FF3D7EFF")
        ds.isUnderlineText = false
    }
}
