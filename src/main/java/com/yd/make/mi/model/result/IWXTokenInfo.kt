/*
 * The result nests a Token whose two nullable strings keep their snake_case names.
 */
package com.yd.make.mi.model.result

class IWXTokenInfo : IObject() {
    var result: Token? = null

    class Token {
        var access_token: String? = null
        var openid: String? = null
    }
}
