package net.fenvetec.dil.ati_erp.workreport.model

/** The same reply as a saved work report's: `success` as a Boolean. */
typealias UpdateWorkReportResponse = DailyWorkReportReturn
