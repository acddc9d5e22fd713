/*
 * Gson-mapped record of one notification row, each property filled from the upper-case JSON key in
 * its annotation. Every field is a nullable String defaulting to null, so a key missing from the
 * reply stays null. Flags and times such as IS_SEEN and CREATE_TIME are kept as raw text and are
 * not parsed here.
 */
package net.fenvetec.dil.ati_erp.fragment.model

import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("NOTIFICATION_MST_ID"      ) var NOTIFICATIONMSTID   : String? = null,
    @SerializedName("FROM_USER_ID"             ) var FROMUSERID          : String? = null,
    @SerializedName("NOTIFICATION_TEXT"        ) var NOTIFICATIONTEXT    : String? = null,
    @SerializedName("CREATE_TIME"              ) var CREATETIME          : String? = null,
    @SerializedName("NOTIFICATION_CHD_ID"      ) var NOTIFICATIONCHDID   : String? = null,
    @SerializedName("TO_USER_ID"               ) var TOUSERID            : String? = null,
    @SerializedName("IS_SEEN"                  ) var ISSEEN              : String? = null,
    @SerializedName("SEEN_TIME"                ) var SEENTIME            : String? = null,
    @SerializedName("FROM_USER_NAME"           ) var FROMUSERNAME        : String? = null,
    @SerializedName("TO_USER_NAME"             ) var TOUSERNAME          : String? = null
)
