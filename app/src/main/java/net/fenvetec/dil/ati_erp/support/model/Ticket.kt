/*
 * Maps one ticket record from JSON through Gson. Each property is bound to a JSON key by
 * @SerializedName, and @Expose keeps it included when Gson is built to skip unannotated fields.
 * Every value is a nullable String that starts as null, so a key missing from the payload leaves
 * its property null, and numbers or dates arrive unparsed. TicketModel holds a list of these
 * records under clientInfos.
 */
package net.fenvetec.dil.ati_erp.support.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson creates and fills this class by reflection, writing each var field directly.
 */
class Ticket {
    @SerializedName("UPDATED_AT")
    @Expose
    var UPDATED_AT: String? = null

    @SerializedName("CREATED_AT")
    @Expose
    var CREATED_AT: String? = null

    @SerializedName("CT_CXL_REQ")
    @Expose
    var CT_CXL_REQ: String? = null

    /**
     * Like the other timestamps here, this is kept as the raw JSON string, and nothing in this
     * class parses it.
     */
    @SerializedName("TSTATUS_DT")
    @Expose
    var TSTATUS_DT: String? = null

    @SerializedName("RESOLUTION")
    @Expose
    var RESOLUTION: String? = null

    @SerializedName("TICKETUDID")
    @Expose
    var TICKETUDID: String? = null

    @SerializedName("UPDATED_BY")
    @Expose
    var UPDATED_BY: String? = null

    @SerializedName("CREATED_BY")
    @Expose
    var CREATED_BY: String? = null

    @SerializedName("TR_MODE_ID")
    @Expose
    var TR_MODE_ID: String? = null

    @SerializedName("CBRANCH_ID")
    @Expose
    var CBRANCH_ID: String? = null

    @SerializedName("COBUNIT_ID")
    @Expose
    var COBUNIT_ID: String? = null

    @SerializedName("COMPANY_ID")
    @Expose
    var COMPANY_ID: String? = null

    @SerializedName("CST_TITLES")
    @Expose
    var CST_TITLES: String? = null

    @SerializedName("ASTATUS_FG")
    @Expose
    var ASTATUS_FG: String? = null

    @SerializedName("CLIENTS_ID")
    @Expose
    var CLIENTS_ID: String? = null

    @SerializedName("CTICKET_ID")
    @Expose
    var CTICKET_ID: String? = null

    @SerializedName("USERDSL_NO")
    @Expose
    var USERDSL_NO: String? = null

    @SerializedName("TR_TYPE_ID")
    @Expose
    var TR_TYPE_ID: String? = null

    @SerializedName("PTGUNIT_ID")
    @Expose
    var PTGUNIT_ID: String? = null

    /**
     * TicketInfo and TicketStatus use this same key name for their fields.
     */
    @SerializedName("TKTSTUS_ID")
    @Expose
    var TKTSTUS_ID: String? = null

    @SerializedName("REFCTKT_ID")
    @Expose
    var REFCTKT_ID: String? = null

    @SerializedName("TKT_PRI_ID")
    @Expose
    var TKT_PRI_ID: String? = null

    @SerializedName("TICKETDESC")
    @Expose
    var TICKETDESC: String? = null

    @SerializedName("PROJECT_ID")
    @Expose
    var PROJECT_ID: String? = null

    @SerializedName("TICKSTATUS")
    @Expose
    var TICKSTATUS: String? = null

    @SerializedName("TICKET_GDT")
    @Expose
    var TICKET_GDT: String? = null

    @SerializedName("T_REQ_MODE")
    @Expose
    var T_REQ_MODE: String? = null

    @SerializedName("T_REQ_TYPE")
    @Expose
    var T_REQ_TYPE: String? = null

    @SerializedName("CT_REMARKS")
    @Expose
    var CT_REMARKS: String? = null

    @SerializedName("T_PRIORITY")
    @Expose
    var T_PRIORITY: String? = null

    @SerializedName("CLINT_NAME")
    @Expose
    var CLINT_NAME: String? = null

    @SerializedName("PROJT_NAME")
    @Expose
    var PROJT_NAME: String? = null

    /**
     * The property name aTTACHMENT differs from the key ATTACHMENT, and only the annotation makes
     * Gson match them.
     */
    @SerializedName("ATTACHMENT")
    @Expose
    var aTTACHMENT: String? = null

    /**
     * TICKET_ATTACHMENT arrives as a single string, not as a list of TicketAttachment objects.
     */
    @SerializedName("TICKET_ATTACHMENT")
    @Expose
    var attachments: String? = null

}
