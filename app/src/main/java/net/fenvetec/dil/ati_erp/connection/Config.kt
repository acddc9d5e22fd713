/*
 * Constants for the server address, notification setup and the compressed image folder.
 */
package net.fenvetec.dil.ati_erp.connection

object Config {
    /**
     * URL followed by web forms the prefix the contacts adapter puts before photo paths.
     */
    const val URL = "http://203.0.113.10/"
    const val web = "ATI-ERP2/"

    const val CHANNEL_ID = "notification_channel"
    const val NOTIFICATION_ID = 0
    const val NOTIFICATION_ID_BIG_IMAGE = 1

    const val PUSH_NOTIFICATION = "pushNotification"

    // Image Path
    const val IMAGE_DIRECTORY_COMPRESSED="ATI_ERP/Compressed"


}
