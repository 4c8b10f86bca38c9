/*
 * The result type is IContentListResult, nullable like every other result here.
 */
package com.yd.make.mi.model.result

class IContentList : IObject() {
    var result: IContentListResult? = null
}
