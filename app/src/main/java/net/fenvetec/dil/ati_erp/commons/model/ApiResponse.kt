package net.fenvetec.dil.ati_erp.commons.model

/**
 * The server's common reply: whether it succeeded, an HTTP-like status, a message and the rows.
 */
class ApiResponse<T> {
    var success: Boolean = false
    var status: Int = 0
    var message: String? = null
    var result: List<T>? = null
}
