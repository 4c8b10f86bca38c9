package app.user.toast

import android.widget.Toast
import app.click.context.AppContext
import app.user.data.UserDataStore
import com.yd.make.mi.model.VUserDevice

object ToastUtil {

    @JvmStatic
    fun showToast(message: String?) {
        Toast.makeText(AppContext.context, message, Toast.LENGTH_SHORT).show()
    }

    /** The device's user as InitUserTask sends it to the server. */
    @JvmStatic
    fun initUserInfo(): VUserDevice = VUserDevice().apply {
        userId = UserDataStore.getUserId()
        name = UserDataStore.getNickName()
        img = UserDataStore.getUserHeadUrl()
        unionId = UserDataStore.getUnionId()
        thirdId = UserDataStore.getThirdId()
        registerTime = AppContext.getRegisterTime().toString()
    }
}
