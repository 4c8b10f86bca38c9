package app.user

/** The video SDK's start, which VodApp runs once the agreement is accepted. */
class VodSdkManager {

    /** The stand-in video engine (stubs/) needs no set-up, so there is nothing to start. */
    fun init() {
    }

    companion object {
        @JvmField
        var instance: VodSdkManager? = null
    }
}
