package app.wallet.net.listener

/** What WxTokenCallback is given: a WXEntryActivity.TokenListener, which holds the activity. */
interface WxTokenListener
