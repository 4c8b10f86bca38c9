/*
 * Process-wide mutable flags. @JvmField exposes each one to Java as a plain static field, with no
 * synchronisation.
 */
package app.config.global

/** Switches the code reads; all off. */
object AppConfig {
    @JvmField var showSealDialog = false
    @JvmField var blockSealDialog = false
    @JvmField var disableSettingTab = false
    @JvmField var adHidden = false
    @JvmField var enabled = false
    @JvmField var taskRefreshDisabled = false
}
