/*
 * Part of the ERP server stand-in (see ErpServer): the month list, monthly attendance (seed
 * "attendance": one day's punches, DAYS_AGO before the server date), schedules by month with their
 * breaks (seed "shift_breaks"), photo attendance events (seed "event_types": which event may
 * follow which, AFTER) and the day's client visits (seed "client_visits", DAYS_AHEAD of the
 * server date).
 */
package net.fenvetec.erpserver;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class Attendance {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMM,yy", Locale.US);
    private static final String LATE = "#D32F2F";
    private static final String IN_TIME = "#388E3C";

    private Attendance() {
    }

    static void register(ErpServer server) {
        server.route(SignIn.ERP + "month-list", Attendance::months);
        server.route(SignIn.ERP + "api/employee-attendance", Attendance::month);
        server.route(SignIn.ERP + "api/employee-schedule", Attendance::schedules);
        server.route(SignIn.ERP + "api/schedule-details", Attendance::breaks);
        server.route(SignIn.ERP + "api/view-event-info", Attendance::history);
        server.route(SignIn.ERP + "api/get-event-info", Attendance::nextEvents);
        server.route(SignIn.ERP + "api/create-event-info", Attendance::createEvent);
        server.route(SignIn.ERP + "api/get-client-visit-info", Attendance::visits);
    }

    /** The twelve months of the server date's year, January first. */
    private static Object months(Request request) {
        List<JsonObject> months = new ArrayList<>();
        LocalDate first = request.state.now().toLocalDate().withDayOfYear(1);
        for (LocalDate start = first; start.getYear() == first.getYear(); start = start.plusMonths(1)) {
            JsonObject month = new JsonObject();
            month.addProperty("MONTH_YEAR", start.format(MONTH).toUpperCase(Locale.US));
            month.addProperty("START_DATE", start.atStartOfDay().format(SignIn.DATE_TIME));
            month.addProperty("ENDTO_DATE", start.plusMonths(1).minusDays(1).atStartOfDay().format(SignIn.DATE_TIME));
            months.add(month);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("monthList", ErpServer.GSON.toJsonTree(months));
        return reply;
    }

    /** The employee's attended days from START_DT to END_DT, latest first, judged against the shift. */
    private static Object month(Request request) {
        String employee = request.param("EMPLOYE_ID");
        LocalDate from = LocalDate.parse(request.param("START_DT"));
        LocalDate to = LocalDate.parse(request.param("END_DT"));
        LocalDate today = request.state.now().toLocalDate();
        JsonObject shift = request.state.row("shifts", "EMPLOYE_ID", employee);
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject punch : request.state.rows("attendance", "EMPLOYE_ID", employee)) {
            LocalDate date = today.minusDays(Long.parseLong(State.text(punch, "DAYS_AGO")));
            if (date.isBefore(from) || date.isAfter(to)) continue;
            LocalTime in = LocalTime.parse(State.text(punch, "IN"));
            LocalTime out = LocalTime.parse(State.text(punch, "OUT"));
            boolean late = shift != null && in.isAfter(time(shift, "EWS_SFM_TM"));
            boolean early = shift != null && out.isBefore(time(shift, "EWS_ETO_TM"));
            long stay = ChronoUnit.MINUTES.between(in, out);
            boolean shortDay = shift != null && stay < 60 * Long.parseLong(State.text(shift, "SHIFT_HOUR"));
            JsonObject day = new JsonObject();
            day.addProperty("EMPLOYE_ID", employee);
            day.addProperty("ATEDNCE_DT", date.atStartOfDay().format(SignIn.DATE_TIME));
            day.addProperty("ATEDNCE_DH", date.format(DateTimeFormatter.ofPattern("dd")));
            day.addProperty("ATEDNCE_DY", date.format(DateTimeFormatter.ofPattern("EEE", Locale.US)));
            day.addProperty("ATEDNCE_MN", date.format(DateTimeFormatter.ofPattern("MMM", Locale.US)));
            day.addProperty("ATEDNCE_YY", String.valueOf(date.getYear()));
            day.addProperty("WKGPL_NAME", shift == null ? null : State.text(shift, "P_WKGPLNAME"));
            day.addProperty("A_IIN_TIME", in.format(TIME));
            day.addProperty("A_OUT_TIME", out.format(TIME));
            day.addProperty("OFCSTAYDUR", String.format("%02d:%02d", stay / 60, stay % 60));
            day.addProperty("EARN_POINT", late || early ? "-1" : "1");
            day.addProperty("CF_LATEENT", late ? LATE : IN_TIME);
            day.addProperty("CF_EIPEXIT", early ? LATE : IN_TIME);
            day.addProperty("CF_OFIETNF", shortDay ? LATE : IN_TIME);
            days.add(day);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("empAttendanceList", ErpServer.GSON.toJsonTree(days));
        return reply;
    }

    /** The employee's schedule of each day from START_DT to END_DT: past (P), today (C) or upcoming (U). */
    private static Object schedules(Request request) {
        LocalDate today = request.state.now().toLocalDate();
        List<JsonObject> rows = new ArrayList<>();
        LocalDate to = LocalDate.parse(request.param("END_DT"));
        for (LocalDate day = LocalDate.parse(request.param("START_DT")); !day.isAfter(to); day = day.plusDays(1)) {
            for (JsonObject row : Schedules.of(request.state, request.param("EMPLOYE_ID"), day)) {
                row.addProperty("EWSCHED_DT", day.atStartOfDay().format(SignIn.DATE_TIME));
                row.addProperty("EWSCHD_DTM", time(row, "EWS_SFM_TM").format(TIME) + " - " + time(row, "EWS_ETO_TM").format(TIME));
                row.addProperty("CLINT_ABBR", State.text(row, "P_WKGPLNAME"));
                row.addProperty("EMPSCED_ST", day.isBefore(today) ? "P" : day.isAfter(today) ? "U" : "C");
                rows.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("empScheduleList", ErpServer.GSON.toJsonTree(rows));
        return reply;
    }

    /** The breaks of a scheduled shift (WKSHIFTID). */
    private static Object breaks(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        if (request.param("EMPSCEDID") != null) {
            for (JsonObject pause : request.state.rows("shift_breaks", "WKSHIFT_ID", request.param("WKSHIFTID"))) {
                JsonObject row = pause.deepCopy();
                row.addProperty("SKDBL_DTM", time(pause, "SBL_SFM_TM").format(TIME) + " - " + time(pause, "SBL_ETO_TM").format(TIME));
                rows.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("breakList", ErpServer.GSON.toJsonTree(rows));
        return reply;
    }

    /** The employee's attendance events from SFRMST_DT to SENDTO_DT. */
    private static Object history(Request request) {
        LocalDate from = LocalDate.parse(request.param("SFRMST_DT"));
        LocalDate to = LocalDate.parse(request.param("SENDTO_DT"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject event : request.state.rows("attendance_events", "EMPLOYE_ID", request.param("EMPLOYE_ID"))) {
            LocalDate date = LocalDate.parse(State.text(event, "AREC_DATE"));
            if (date.isBefore(from) || date.isAfter(to)) continue;
            JsonObject row = event.deepCopy();
            row.addProperty("A_REC_TYPE", State.text(event, "AREC_TYPE"));
            row.addProperty("A_REC_DTTM", State.text(event, "AREC_DTTM"));
            rows.add(row);
        }
        return SignIn.result(rows);
    }

    /** The events that may follow the last one done (EVNT_TYPE; 0 = none yet). */
    private static Object nextEvents(Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject type : request.state.rows("event_types")) {
            if (Arrays.asList(State.text(type, "AFTER").split(",")).contains(request.param("EVNT_TYPE"))) {
                JsonObject row = type.deepCopy();
                row.remove("AFTER");
                rows.add(row);
            }
        }
        return SignIn.result(rows);
    }

    /** Stores an attendance event as sent, its photo (P_AREC_LIMG, base64) kept and served at AREC_LIMG. */
    private static Object createEvent(Request request) {
        if (request.state.row("employees", "EMPLOYE_ID", request.param("EMPLOYE_ID")) == null) {
            JsonObject reply = SignIn.result(List.of());
            reply.addProperty("success", false);
            reply.addProperty("message", "Unknown employee");
            return reply;
        }
        JsonObject event = request.json().deepCopy();
        String photo = State.text(event, "P_AREC_LIMG");
        event.remove("P_AREC_LIMG");
        event.addProperty("ATENREQ_ID", request.state.nextId("attendance_events", "ATENREQ_ID"));
        event.addProperty("AREC_LIMG", photo == null || photo.isEmpty() ? null : request.state.storeImage("attendance", photo));
        request.state.add("attendance_events", event);
        return SignIn.result(List.of(event));
    }

    /** The employee's client visits of the server date. */
    private static Object visits(Request request) {
        LocalDate today = request.state.now().toLocalDate();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject visit : request.state.rows("client_visits", "EMPLOYE_ID", request.param("EMPLOYE_ID"))) {
            if (!"0".equals(State.text(visit, "DAYS_AHEAD"))) continue;
            JsonObject row = visit.deepCopy();
            row.addProperty("VISIT_DATE", today.toString());
            rows.add(row);
        }
        JsonObject reply = SignIn.result(List.of());
        reply.remove("result");
        reply.add("client_visit_info", ErpServer.GSON.toJsonTree(rows));
        return reply;
    }

    /** A time of day held as seconds since midnight. */
    private static LocalTime time(JsonObject row, String key) {
        return LocalTime.ofSecondOfDay(Long.parseLong(State.text(row, key)));
    }
}
