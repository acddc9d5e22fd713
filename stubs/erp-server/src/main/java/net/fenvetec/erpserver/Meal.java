/*
 * Part of the ERP server stand-in (see ErpServer): meals. Each employee with a meal setting (seed
 * "mealSettings": Regular, SETING_VLU 1, or Totally off, 2) has a meal on each working day of his
 * schedule, on or off as the setting says unless he asked otherwise for that day (table "meals",
 * one row an employee and day). A day can be changed until 07:23 server time that day (the app's
 * 07:31 deadline less its 8 minutes) and up to 30 days ahead.
 */
package net.fenvetec.erpserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Objects;

final class Meal {
    private static final LocalTime CUT_OFF = LocalTime.of(7, 23);
    private static final DateTimeFormatter ISO_DAY = DateTimeFormatter.ISO_LOCAL_DATE;

    private Meal() {
    }

    static void register(ErpServer server) {
        server.route(SignIn.ERP + "api/employee-meal-info", Meal::info);
        server.route(SignIn.ERP + "api/employee-meal-store", Meal::store);
        server.route(SignIn.ERP + "api/employee-ati-useting", Meal::setting);
        server.route(SignIn.ERP + "api/employee-ati-cuseting", Meal::changeSetting);
    }

    /** The employee's meals from START_DT to END_DT (yyyy-MM-dd). */
    private static Object info(Request request) {
        State state = request.state;
        String employee = request.param("EMPLOYE_ID");
        JsonObject setting = state.row("mealSettings", "EMPLOYE_ID", employee);
        JsonArray meals = new JsonArray();
        LocalDate end = LocalDate.parse(request.param("END_DT"));
        for (LocalDate day = LocalDate.parse(request.param("START_DT")); setting != null && !day.isAfter(end); day = day.plusDays(1)) {
            if (Schedules.of(state, employee, day).isEmpty()) continue;
            JsonObject asked = asked(state, employee, day);
            String on = asked != null ? State.text(asked, "REQ_STS_ID") : State.text(setting, "SETING_VLU");
            JsonObject meal = new JsonObject();
            meal.addProperty("MEALSNX_ID", employee + day.format(DateTimeFormatter.BASIC_ISO_DATE));
            meal.addProperty("EMPLOYE_ID", employee);
            meal.addProperty("MNSREQ_FOR", employee);
            meal.addProperty("MEALSNX_DT", day.atStartOfDay().format(SignIn.DATE_TIME));
            meal.add("MSNXTYP_ID", setting.get("MSNXTYP_ID"));
            meal.add("MEALSNXTYP", setting.get("MEALSNXTYP"));
            meal.addProperty("REQ_STS_ID", on);
            meal.addProperty("REQ_STATUS", "1".equals(on) ? "ON" : "OFF");
            meal.addProperty("AXN_STS_ID", day.isBefore(state.now().toLocalDate()) ? "2" : "1");
            meal.addProperty("CHGPOSS_FG", changeable(state.now(), day) ? "1" : "0");
            meal.addProperty("ANY_REMARK", asked != null ? State.text(asked, "ANY_REMARK") : "");
            meals.add(meal);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", setting != null);
        reply.add("employeeMealInfo", meals);
        return reply;
    }

    /** Turns one day's meal on (REQ_STS_ID 1) or off (2), if that day can still change. */
    private static Object store(Request request) {
        State state = request.state;
        String employee = request.param("MNSREQ_FOR");
        String on = request.param("REQ_STS_ID");
        LocalDate day = day(request.param("MEALSNX_DT"));
        boolean ok = day != null && ("1".equals(on) || "2".equals(on)) && changeable(state.now(), day)
                && state.row("mealSettings", "EMPLOYE_ID", employee) != null
                && !Schedules.of(state, employee, day).isEmpty();
        if (ok) {
            JsonObject asked = asked(state, employee, day);
            if (asked == null) {
                asked = new JsonObject();
                asked.addProperty("EMPLOYE_ID", employee);
                asked.addProperty("MEALSNX_DT", day.format(ISO_DAY));
                state.add("meals", asked);
            }
            for (String key : new String[] {"REQ_STS_ID", "REQ_PER_BY", "REQSTS_DTM", "MSNXTYP_ID", "ANY_REMARK"}) {
                asked.addProperty(key, request.param(key));
            }
        }
        return status(ok);
    }

    /** The employee's setting of the policy asked for (P_APOLICYNO, ATIAPPL_ID). */
    private static Object setting(Request request) {
        JsonArray found = new JsonArray();
        for (JsonObject row : request.state.rows("mealSettings", "EMPLOYE_ID", request.param("EMPLOYE_ID"))) {
            if (Objects.equals(request.param("P_APOLICYNO"), State.text(row, "APOLICY_NO"))
                    && Objects.equals(request.param("ATIAPPL_ID"), State.text(row, "ATIAPPL_ID"))) {
                found.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", found.size() > 0);
        reply.add("employeeUsetingInfo", found);
        return reply;
    }

    /** Changes the employee's setting (USETING_ID) to SETING_VLU: 1 Regular, 2 Totally off. */
    private static Object changeSetting(Request request) {
        JsonObject row = request.state.row("mealSettings", "USETING_ID", request.param("USETING_ID"));
        String value = request.param("SETING_VLU");
        boolean ok = row != null && State.text(row, "EMPLOYE_ID").equals(request.param("EMPLOYE_ID"))
                && ("1".equals(value) || "2".equals(value));
        if (ok) row.addProperty("SETING_VLU", value);
        return status(ok);
    }

    private static JsonObject asked(State state, String employee, LocalDate day) {
        for (JsonObject row : state.rows("meals", "EMPLOYE_ID", employee)) {
            if (day.format(ISO_DAY).equals(State.text(row, "MEALSNX_DT"))) return row;
        }
        return null;
    }

    /** After today's cut-off (today itself before it) and before 31 days from today. */
    private static boolean changeable(LocalDateTime now, LocalDate day) {
        LocalDate today = now.toLocalDate();
        LocalDate first = now.toLocalTime().isBefore(CUT_OFF) ? today : today.plusDays(1);
        return !day.isBefore(first) && day.isBefore(today.plusDays(31));
    }

    /** The day as the board (dd-MMM-yyyy) or the settings (yyyy-MM-dd) send it, or null. */
    private static LocalDate day(String text) {
        for (DateTimeFormatter format : new DateTimeFormatter[] {Schedules.DAY, ISO_DAY}) {
            try {
                return LocalDate.parse(text, format);
            } catch (DateTimeParseException | NullPointerException ignored) {
                // not this form
            }
        }
        return null;
    }

    private static JsonObject status(boolean success) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        return reply;
    }
}
