package app.user

/** The video SDK's start, which VodApp runs once the agreement is accepted. */
class VodSdkManager {

    /** Sets nothing up: SmallVideoFragment sets the video engine's strategies when it is created. */
    fun init() {
    }

    companion object {
        @JvmField
        var instance: VodSdkManager? = null
    }
}
