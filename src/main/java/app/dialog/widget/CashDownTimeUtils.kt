package app.dialog.widget

/** The cash page's countdown helper; GetCashFragment only keeps a reference to one. */
class CashDownTimeUtils
