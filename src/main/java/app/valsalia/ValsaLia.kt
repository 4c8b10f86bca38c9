/*
 * Data holder for three nullable strings, each defaulting to null.
 */
package app.valsalia

data class ValsaLia(
    var cip: String? = null,
    var cid:String? = null,
    var cname:String? = null

)
