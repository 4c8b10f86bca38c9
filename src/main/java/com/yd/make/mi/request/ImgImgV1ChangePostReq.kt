/*
 * userId and mode default to 0; image stays null until set.
 */
package com.yd.make.mi.request

class ImgImgV1ChangePostReq {
    var userId: Long = 0
    var image: String? = null
    var mode = 0
}
