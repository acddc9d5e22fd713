/*
 * Pairs a success value kept as a String with a nullable list of news entries.
 */
package net.fenvetec.dil.atiess.hr.model

class LatestNewsInfoReturn {

    var success: String? = null
    var news: List<LatestNewsInfo>? = null
}
