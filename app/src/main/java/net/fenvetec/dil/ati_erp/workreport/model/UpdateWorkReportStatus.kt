package net.fenvetec.dil.ati_erp.workreport.model

/** Body of api/update-work-report, which nothing in the app sends. */
class UpdateWorkReportStatus
