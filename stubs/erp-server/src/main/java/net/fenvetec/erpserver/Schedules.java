/*
 * Part of the ERP server stand-in (see ErpServer): work schedules, made from each employee's
 * shift (seed "shifts"): one row a day, none on the shift's weekly day off.
 */
package net.fenvetec.erpserver;

import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Schedules {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US);

    private Schedules() {
    }

    static void register(ErpServer server) {
        server.route(SignIn.ERP + "api/get-employee-schedule", Schedules::day);
    }

    /** The employee's schedule of one day (P_EWSCHEDDT, dd-MMM-yyyy). */
    private static Object day(Request request) {
        LocalDate date = LocalDate.parse(request.param("P_EWSCHEDDT"), DAY);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("empScheduleList", ErpServer.GSON.toJsonTree(of(request.state, request.param("EMPLOYE_ID"), date)));
        return reply;
    }

    /** The employee's schedule rows on that date: none on a day off or without a shift. */
    static List<JsonObject> of(State state, String employeeId, LocalDate date) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject shift = state.row("shifts", "EMPLOYE_ID", employeeId);
        if (shift == null || date.getDayOfWeek() == DayOfWeek.valueOf(State.text(shift, "DAY_OFF"))) return rows;
        JsonObject row = shift.deepCopy();
        row.remove("DAY_OFF");
        row.addProperty("EWSCHED_DT", date.format(DAY));
        row.addProperty("EMPSCED_ID", employeeId + date.format(DateTimeFormatter.BASIC_ISO_DATE));
        rows.add(row);
        return rows;
    }
}
