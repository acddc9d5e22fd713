/*
 * Part of the ERP server stand-in (see ErpServer): leave balances and applications, the leave
 * preview computed from the employee's schedule, leave plans, absents (listed, requested, turned
 * into leave) and today's activity log. Seed dates that must stay near today are written as days
 * from the clock's today ("-3", "30") and become dates when first asked for.
 */
package net.fenvetec.erpserver;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Leave {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("h.mm a", Locale.US);
    private static final Set<String> DATES = Set.of("LAV_REQ_DT", "RLSTART_DT", "RLENDTO_DT", "PLN_REQ_DT",
            "PLSTART_AT", "PLENDTO_AT", "ABS_SFM_DT", "ABS_ETO_DT", "ACTY_DATE");
    private static final String[] SUMS = {"NOF_LALLOC", "NOF_TLACHV", "LAV_ENJOYD", "LAV_APPRVD", "CUR_LAVBCE"};

    private Leave() {
    }

    static void register(ErpServer server) {
        Map<String, ErpServer.Handler> paths = Map.of(
                "api/leave-banlance", Leave::balance,
                "api/leave-information-preview", Leave::preview,
                "api/add-leave-type-app", Leave::apply,
                "api/get-employee-leave-info", r -> SignIn.result(r.state.rows("leavePlans", "EMPLOYE_ID", r.param("EMPLOYE_ID"))),
                "api/get-absent-info", Leave::absents,
                "api/employee-absent-request", Leave::requestAbsent,
                "api/get-employee-status", Leave::activityLog);
        paths.forEach((path, handler) -> server.route(SignIn.ERP + path, request -> {
            dateSeed(request.state);
            return handler.handle(request);
        }));
    }

    /** The employee's balance per leave type, with a "Total" row, and the employee's applications. */
    private static Object balance(Request request) {
        String employee = request.param("EMPLOYE_ID");
        List<JsonObject> applications = request.state.rows("leaveApplications", "EMPLOYE_ID", employee);
        applications.sort(Comparator.comparing((JsonObject a) -> State.text(a, "RLSTART_DT")).reversed());
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "true");
        reply.add("leaveBalenceList", ErpServer.GSON.toJsonTree(balances(request.state, employee)));
        reply.add("leavAppStatus", ErpServer.GSON.toJsonTree(applications));
        return reply;
    }

    /**
     * Per type: days enjoyed (started by today), approved and still to come, and the balance left
     * of what was achieved after every application, pending ones too.
     */
    private static List<JsonObject> balances(State state, String employee) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject total = new JsonObject();
        total.addProperty("LTYPE_NAME", "Total");
        for (JsonObject allocation : state.rows("leaveAllocations", "EMPLOYE_ID", employee)) {
            double enjoyed = 0, approved = 0, used = 0;
            for (JsonObject a : state.rows("leaveApplications", "EMPLOYE_ID", employee)) {
                if (!State.text(allocation, "LEAVETP_ID").equals(State.text(a, "LEAVETP_ID"))) continue;
                double days = number(State.text(a, "NOFLC_DAYS"));
                used += days;
                if (!day(State.text(a, "RLSTART_DT")).isAfter(state.now().toLocalDate())) enjoyed += days;
                else if ("Approved".equals(State.text(a, "LEV_APPR_STA"))) approved += days;
            }
            JsonObject row = allocation.deepCopy();
            row.addProperty("LAV_ENJOYD", text(enjoyed));
            row.addProperty("LAV_APPRVD", text(approved));
            row.addProperty("CUR_LAVBCE", text(number(State.text(allocation, "NOF_TLACHV")) - used));
            for (String sum : SUMS) {
                total.addProperty(sum, text(number(State.text(total, sum)) + number(State.text(row, sum))));
            }
            list.add(row);
        }
        if (!list.isEmpty()) list.add(total);
        return list;
    }

    /**
     * The working days (days the employee's schedule has, or Sunday to Thursday without a shift)
     * from the requested start to end: the first and last of them, their count (halved for "H",
     * at most 1 for "S"), and the requested times, else the shift's, in seconds.
     */
    private static Object preview(Request request) {
        String employee = request.param("CREATED_BY");
        String type = request.param("LAPPTYP_ID");
        LocalDate start = day(request.param("RLSTART_DT"));
        LocalDate end = request.param("RLENDTO_DT") == null ? start : day(request.param("RLENDTO_DT"));
        List<LocalDate> working = new ArrayList<>();
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            if (works(request.state, employee, d)) working.add(d);
        }
        double days = working.size() * ("H".equals(type) ? 0.5 : 1);
        if ("S".equals(type)) days = Math.min(days, 1);
        JsonObject shift = request.state.row("shifts", "EMPLOYE_ID", employee);
        LocalDate first = working.isEmpty() ? start : working.get(0);
        LocalDate last = working.isEmpty() ? end : working.get(working.size() - 1);
        long offDays = end.toEpochDay() - start.toEpochDay() + 1 - working.size();
        JsonObject reply = new JsonObject();
        reply.addProperty("success", days > 0);
        reply.addProperty("actualStartDate", first.atStartOfDay().format(SignIn.DATE_TIME));
        reply.addProperty("actualStartTime", seconds(request.param("RLSTART_TM"), shift, "EWS_SFM_TM"));
        reply.addProperty("actualEndDate", last.atStartOfDay().format(SignIn.DATE_TIME));
        reply.addProperty("actualEndTime", seconds(request.param("RLENDTO_TM"), shift, "EWS_ETO_TM"));
        reply.addProperty("leaveCalculatedDays", text(days));
        reply.addProperty("leaveStatusFlag", days > 0 ? "1" : "0");
        reply.addProperty("leaveExt", working.size() + " working day(s), " + offDays + " off day(s) not counted");
        return reply;
    }

    /**
     * Stores the application when its type has balance for its days; one made from an absent
     * (P_REQFRMTYP "A") also needs that absent to be the employee's and open, and closes it.
     */
    private static Object apply(Request request) {
        JsonObject application = request.json().deepCopy();
        String employee = State.text(application, "EMPLOYE_ID");
        double days = number(State.text(application, "NOFLC_DAYS"));
        JsonObject balance = balances(request.state, employee).stream()
                .filter(b -> State.text(application, "LEAVETP_ID") != null
                        && State.text(application, "LEAVETP_ID").equals(State.text(b, "LEAVETP_ID")))
                .findFirst().orElse(null);
        JsonObject absent = "A".equals(State.text(application, "P_REQFRMTYP"))
                ? request.state.row("absents", "ABSENCE_ID", State.text(application, "P_REQFRM_ID")) : null;
        boolean ok = balance != null && days > 0 && days <= number(State.text(balance, "CUR_LAVBCE"))
                && (absent == null ? !"A".equals(State.text(application, "P_REQFRMTYP"))
                        : employee.equals(State.text(absent, "EMPLOYE_ID")) && "1".equals(State.text(absent, "ABSNTST_FG")));
        if (ok) {
            String id = request.state.nextId("leaveApplications", "LAV_APP_ID");
            application.addProperty("LAV_APP_ID", id);
            for (String column : List.of("LAV_REQ_DT", "RLSTART_DT", "RLENDTO_DT")) {
                application.addProperty(column, day(State.text(application, column)).atStartOfDay().format(SignIn.DATE_TIME));
            }
            application.addProperty("LEV_APPR_STA", "Pending");
            request.state.add("leaveApplications", application);
            if (absent != null) {
                absent.addProperty("ABSNTST_FG", "0");
                absent.addProperty("ABSNT_STUS", "Leave applied");
                absent.addProperty("LAV_APP_ID", id);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", String.valueOf(ok));
        return reply;
    }

    /** The employee's absents starting within ABSSFM_DT to ABSETO_DT, latest first. */
    private static Object absents(Request request) {
        LocalDate from = day(request.param("ABSSFM_DT"));
        LocalDate to = day(request.param("ABSETO_DT"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject absent : request.state.rows("absents", "EMPLOYE_ID", request.param("EMPLOYE_ID"))) {
            LocalDate start = day(State.text(absent, "ABS_SFM_DT"));
            if (!start.isBefore(from) && !start.isAfter(to)) list.add(absent);
        }
        list.sort(Comparator.comparing((JsonObject a) -> State.text(a, "ABS_SFM_DT")).reversed());
        return SignIn.result(list);
    }

    /** Stores the employee's absent request for ABSENCE_DT, as requested (not to be turned into leave). */
    private static Object requestAbsent(Request request) {
        JsonObject absent = request.json().deepCopy();
        if (request.state.row("employees", "EMPLOYE_ID", State.text(absent, "EMPLOYE_ID")) == null) {
            JsonObject reply = SignIn.result(List.of());
            reply.addProperty("success", false);
            return reply;
        }
        String date = day(State.text(absent, "ABSENCE_DT")).atStartOfDay().format(SignIn.DATE_TIME);
        absent.addProperty("ABSENCE_ID", request.state.nextId("absents", "ABSENCE_ID"));
        absent.addProperty("ABS_SFM_DT", date);
        absent.addProperty("ABS_ETO_DT", date);
        absent.addProperty("ABSNTST_FG", "0");
        absent.addProperty("ABSNT_STUS", "Requested");
        request.state.add("absents", absent);
        return SignIn.result(List.of(absent));
    }

    /**
     * What the employee's activity log holds for P_EMPSTS_DT (dd-MMM-yyyy): its entries, and the
     * attendance events (daily activity, client visits) sent that day.
     */
    private static Object activityLog(Request request) {
        LocalDate date = day(request.param("P_EMPSTS_DT"));
        String employee = request.param("EMPLOYE_ID");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject entry : request.state.rows("activityLog", "EMPLOYE_ID", employee)) {
            if (day(State.text(entry, "ACTY_DATE")).equals(date)) list.add(entry);
        }
        for (JsonObject event : request.state.rows("attendance_events", "EMPLOYE_ID", employee)) {
            if (!date.toString().equals(State.text(event, "AREC_DATE"))) continue;
            JsonObject type = request.state.row("event_types", "EVNTYPE_ID", State.text(event, "AREC_TYPE"));
            JsonObject entry = new JsonObject();
            entry.addProperty("ACTVITY_ID", State.text(event, "ATENREQ_ID"));
            entry.addProperty("EMPLOYE_ID", employee);
            entry.addProperty("ACTYPES_ID", State.text(event, "AREC_TYPE"));
            entry.addProperty("ACTYPES_NM", type == null ? "Client Visit" : State.text(type, "EVNTYPE_NM"));
            entry.addProperty("ACTY_TMDUR", State.text(event, "AREC_DTTM"));
            list.add(entry);
        }
        return SignIn.result(list);
    }

    /** Turns the seed's day offsets in date columns into dates, from the clock's today. */
    private static void dateSeed(State state) {
        for (String table : List.of("leaveApplications", "leavePlans", "absents", "activityLog")) {
            for (JsonObject row : state.rows(table)) {
                for (String column : DATES) {
                    String value = State.text(row, column);
                    if (value != null && value.matches("-?\\d+")) {
                        LocalDate date = state.now().toLocalDate().plusDays(Long.parseLong(value));
                        row.addProperty(column, date.atStartOfDay().format(SignIn.DATE_TIME));
                    }
                }
            }
        }
    }

    private static boolean works(State state, String employee, LocalDate date) {
        if (state.row("shifts", "EMPLOYE_ID", employee) != null) return !Schedules.of(state, employee, date).isEmpty();
        return date.getDayOfWeek() != DayOfWeek.FRIDAY && date.getDayOfWeek() != DayOfWeek.SATURDAY;
    }

    /** A date as the app sends it: yyyy-MM-dd (with or without a time) or dd-MMM-yyyy. */
    private static LocalDate day(String text) {
        return text.matches("\\d{4}-\\d{2}-\\d{2}.*") ? LocalDate.parse(text.substring(0, 10)) : LocalDate.parse(text, Schedules.DAY);
    }

    /** A time such as "1.31 PM" in seconds of the day; else (none, or a placeholder) the shift's column. */
    private static String seconds(String time, JsonObject shift, String column) {
        if (time != null && time.matches("\\d{1,2}\\.\\d{2} [AP]M")) return String.valueOf(LocalTime.parse(time, TIME).toSecondOfDay());
        return shift == null ? "" : State.text(shift, column);
    }

    private static double number(String text) {
        return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    private static String text(double number) {
        return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
    }
}
