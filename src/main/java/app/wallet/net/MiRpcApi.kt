package app.wallet.net

import com.alipay.mobile.framework.service.annotation.OperationType
import com.yd.make.mi.request.AcsAcsV1AdsourceGetReq
import com.yd.make.mi.request.ContentBarrageV1ListGetReq
import com.yd.make.mi.request.ContentContentV1ListGetReq
import com.yd.make.mi.request.UserUserV1AnswerPostReq
import com.yd.make.mi.request.ImgImgV1ChangePostReq
import com.yd.make.mi.request.UserUserV1DevicePostReq
import com.yd.make.mi.request.UserUserV1InfoGetReq
import com.yd.make.mi.request.UserUserV1LogPostReq
import com.yd.make.mi.request.UserUserV1LuckdrawPostReq
import com.yd.make.mi.request.UserUserV1WithdrawPostReq
import com.yd.make.mi.request.UserUserV1WithdrawlistGetReq
import com.yd.make.mi.request.UserUserV1WithdrawlogGetReq
import com.yd.make.mi.request.UserUserV1WxbindPostReq
import com.yd.make.mi.request.v3.UserUserV3CardlistGetReq
import com.yd.make.mi.request.v3.UserUserV3DelaywithdrawPostReq
import com.yd.make.mi.request.v3.UserUserV3MergecardPostReq
import com.yd.make.mi.request.v3.UserUserV3MergecardlistGetReq

/**
 * The server's operations, called through MPRpc.getRpcProxy. Each returns the answer's JSON.
 */
interface MiRpcApi {

    @OperationType("com.yd.make.mi.user.v1.device.post")
    fun userUserV1DevicePost(req: UserUserV1DevicePostReq): String?

    @OperationType("com.yd.make.mi.user.v1.info.get")
    fun userUserV1InfoGet(req: UserUserV1InfoGetReq): String?

    @OperationType("com.yd.make.mi.user.v1.answer.post")
    fun userUserV1AnswerPost(req: UserUserV1AnswerPostReq): String?

    @OperationType("com.yd.make.mi.user.v3.cardlist.get")
    fun userUserV3CardlistGet(req: UserUserV3CardlistGetReq): String?

    @OperationType("com.yd.make.mi.user.v3.mergecardlist.get")
    fun userUserV3MergecardlistGet(req: UserUserV3MergecardlistGetReq): String?

    @OperationType("com.yd.make.mi.user.v3.mergecard.post")
    fun userUserV3MergecardPost(req: UserUserV3MergecardPostReq): String?

    @OperationType("com.yd.make.mi.user.v3.buymergecard.post")
    fun userUserV3BuymergecardPost(req: UserUserV3MergecardPostReq): String?

    @OperationType("com.yd.make.mi.user.v3.delaywithdraw.post")
    fun userUserV3DelaywithdrawPost(req: UserUserV3DelaywithdrawPostReq): String?

    @OperationType("com.yd.make.mi.user.v1.withdrawlist.get")
    fun userUserV1WithdrawlistGet(req: UserUserV1WithdrawlistGetReq): String?

    @OperationType("com.yd.make.mi.user.v1.withdraw.post")
    fun userUserV1WithdrawPost(req: UserUserV1WithdrawPostReq): String?

    @OperationType("com.yd.make.mi.user.v1.luckdraw.post")
    fun userUserV1LuckdrawPost(req: UserUserV1LuckdrawPostReq): String?

    @OperationType("com.yd.make.mi.user.v1.withdrawlog.get")
    fun userUserV1WithdrawlogGet(req: UserUserV1WithdrawlogGetReq): String?

    @OperationType("com.yd.make.mi.user.v1.log.post")
    fun userUserV1LogPost(req: UserUserV1LogPostReq): String?

    @OperationType("com.yd.make.mi.user.v1.wxbind.post")
    fun userUserV1WxbindPost(req: UserUserV1WxbindPostReq): String?

    @OperationType("com.yd.make.mi.content.v1.list.get")
    fun contentContentV1ListGet(req: ContentContentV1ListGetReq): String?

    @OperationType("com.yd.make.mi.content.v1.barrage.get")
    fun contentBarrageV1ListGet(req: ContentBarrageV1ListGetReq): String?

    @OperationType("com.yd.make.mi.img.v1.change.post")
    fun imgImgV1ChangePost(req: ImgImgV1ChangePostReq): String?

    @OperationType("com.yd.make.mi.acs.v1.adsource.get")
    fun acsAcsV1AdsourceGet(req: AcsAcsV1AdsourceGetReq): String?
}
