/*
 * Part of the ERP server stand-in (see ErpServer): movements (field visits). A movement is saved
 * for its employee and one more for each companion; it then waits for each supervisor up the
 * employee's chain in turn (NXT_PVF_BY) and is approved (MOVTREC_ID given) once the last one has
 * passed it. A returned one ("R") goes back to its employee, whose edit submits it again. Rows keep
 * ids; names are joined from the employees and the movement lookups when listed.
 */
package net.fenvetec.erpserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Movements {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
    private static final Map<String, String> STATUS = Map.of("P", "Pending", "R", "Returned", "A", "Approved");

    private Movements() {
    }

    static void register(ErpServer server) {
        server.route(SignIn.ERP + "employee-movement", Movements::lookups);
        server.route(SignIn.ERP + "api/employee-month-wise-movement", Movements::ofMonths);
        server.route(SignIn.ERP + "api/save-employee-movement-new", Movements::save);
        server.route(SignIn.ERP + "api/employee-movement-save-new", Movements::addCompanion);
        server.route(SignIn.ERP + "api/employee-hierarchy", Movements::hierarchy);
    }

    /** What a new movement is chosen from: titles, start points, clients and their projects. */
    private static Object lookups(Request request) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "true");
        reply.add("movementTitle", ErpServer.GSON.toJsonTree(request.state.rows("movementTitles")));
        reply.add("movementStartVisit", ErpServer.GSON.toJsonTree(request.state.rows("movementStartVisits")));
        reply.add("clients", ErpServer.GSON.toJsonTree(request.state.rows("movementClients")));
        reply.add("projects", ErpServer.GSON.toJsonTree(request.state.rows("movementProjects")));
        return reply;
    }

    /** The movements starting between P_MOVTSF_DT and P_MOVTET_DT that are the user's or wait in the user's chain. */
    private static Object ofMonths(Request request) {
        String user = request.param("P_EMPLOYEID");
        LocalDate from = LocalDate.parse(request.param("P_MOVTSF_DT"));
        LocalDate to = LocalDate.parse(request.param("P_MOVTET_DT"));
        JsonArray list = new JsonArray();
        for (JsonObject row : movements(request.state)) {
            String owner = State.text(row, "EMPLOYE_ID");
            LocalDate day = LocalDateTime.parse(State.text(row, "MOVT_SF_DT"), SignIn.DATE_TIME).toLocalDate();
            if ((owner.equals(user) || chain(request.state, owner).contains(user)) && !day.isBefore(from) && !day.isAfter(to)) {
                list.add(shown(request.state, row));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "true");
        reply.add("empMovementList", list);
        return reply;
    }

    /**
     * Without P_MVTREQSID: a new movement of P_MVTREQSBY, submitted to the first supervisor. With it:
     * the employee's edit of a returned movement (submitted again), or the next approver's, which
     * passes the movement on.
     */
    private static Object save(Request request) {
        State state = request.state;
        String id = request.param("P_MVTREQSID");
        String by = request.param("P_PERFORMBY");
        JsonObject row;
        if (id == null || id.isEmpty()) {
            String owner = request.param("P_MVTREQSBY");
            id = state.nextId("movements", "MVT_REQ_ID");
            row = new JsonObject();
            row.addProperty("MVT_REQ_ID", id);
            row.addProperty("MOVEMNT_ID", "0");
            row.addProperty("MOVTREC_ID", "0");
            row.addProperty("RECSHOW_FG", "1");
            row.addProperty("EMPLOYE_ID", owner);
            row.addProperty("MVTREQS_BY", owner);
            for (String[] key : new String[][] {{"MOVTTTL_ID", "P_MOVTTTLID"}, {"CLIENTS_ID", "P_CLIENTSID"},
                    {"PROJECT_ID", "P_PROJECTID"}, {"VISTFRM_ID", "P_VISTFRMID"}}) {
                row.addProperty(key[0], request.param(key[1]));
            }
            if (state.row("employees", "EMPLOYE_ID", owner) == null || !edit(row, request)) return saved(null);
            row.addProperty("MVTREQS_DT", day(request.param("P_MVTREQSDT")));
            submit(state, row);
            state.add("movements", row);
        } else {
            row = movement(state, id, request.param("P_EMPLOYEID"));
            boolean returned = row != null && State.text(row, "EMPLOYE_ID").equals(by) && "R".equals(State.text(row, "MOVEMNT_ST"));
            boolean approving = row != null && by != null && by.equals(State.text(row, "NXT_PVF_BY"))
                    && "0".equals(State.text(row, "MOVTREC_ID"));
            if (!(returned || approving) || !edit(row, request)) return saved(null);
            if (returned) {
                submit(state, row);
            } else {
                row.addProperty("PRV_AVF_BY", by);
                forward(state, row, by);
            }
        }
        return saved(id);
    }

    /** The movement P_MVTREQSID for one more employee, a companion of its employee. */
    private static Object addCompanion(Request request) {
        State state = request.state;
        JsonObject header = state.row("movements", "MVT_REQ_ID", request.param("P_MVTREQSID"));
        String companion = request.param("P_EMPLOYEID");
        JsonObject reply = new JsonObject();
        boolean ok = header != null && State.text(header, "MVTREQS_BY").equals(request.param("P_PERFORMBY"))
                && state.row("employees", "EMPLOYE_ID", companion) != null
                && movement(state, State.text(header, "MVT_REQ_ID"), companion) == null;
        if (ok) {
            JsonObject row = header.deepCopy();
            try {
                row.addProperty("MOVT_SF_DT", day(request.param("P_MOVTSF_DT")));
                row.addProperty("MOVT_STIME", seconds(request.param("P_MOVTSTIME")));
                row.addProperty("EMPLOYE_ID", companion);
                submit(state, row);
                state.add("movements", row);
            } catch (RuntimeException e) {
                ok = false;
            }
        }
        reply.addProperty("success", String.valueOf(ok));
        reply.addProperty("message", ok ? "Saved" : "Not saved");
        return reply;
    }

    /** The approvers of a movement (P_MOVTRECID, P_EMPLOYEID), each with its state: A, P, R or none yet. */
    private static Object hierarchy(Request request) {
        State state = request.state;
        JsonObject row = movement(state, request.param("P_MOVTRECID"), request.param("P_EMPLOYEID"));
        JsonArray list = new JsonArray();
        if (row != null) {
            List<String> chain = chain(state, State.text(row, "EMPLOYE_ID"));
            boolean returned = "R".equals(State.text(row, "MOVEMNT_ST"));
            int reached = !"0".equals(State.text(row, "MOVTREC_ID")) ? chain.size()
                    : chain.indexOf(State.text(row, returned ? "PRV_AVF_BY" : "NXT_PVF_BY"));
            for (int i = 0; i < chain.size(); i++) {
                JsonObject approver = state.row("employees", "EMPLOYE_ID", chain.get(i));
                JsonObject level = new JsonObject();
                for (String key : List.of("EMPLOYE_ID", "EFULL_NAME", "EMPL_PHOTO", "DEPRT_NAME")) level.add(key, approver.get(key));
                level.add("ORGNM_ROLE", approver.get("DESIG_NAME"));
                level.addProperty("ORG_LVL_ID", String.valueOf(i + 1));
                level.addProperty("MVTALVL_ST", i < reached ? "A" : i > reached ? "" : returned ? "R" : "P");
                list.add(level);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", String.valueOf(!list.isEmpty()));
        reply.add("movementApprovalList", list);
        return reply;
    }

    /** Takes the editable fields; false, taking none, when a date or a time doesn't read. */
    private static boolean edit(JsonObject row, Request request) {
        try {
            String from = day(request.param("P_MOVTSF_DT"));
            String to = day(request.param("P_MOVTET_DT"));
            String start = seconds(request.param("P_MOVTSTIME"));
            String end = seconds(request.param("P_MOVTETIME"));
            row.addProperty("MOVT_SF_DT", from);
            row.addProperty("MOVT_ET_DT", to);
            row.addProperty("MOVT_STIME", start);
            row.addProperty("MOVT_ETIME", end);
        } catch (RuntimeException e) {
            return false;
        }
        row.addProperty("MOVT_DESCR", request.param("P_MOVTDESCR"));
        row.addProperty("MOVT_LADDR", request.param("P_MOVTLADDR"));
        return true;
    }

    /** Sends the movement to its employee's first supervisor. */
    private static void submit(State state, JsonObject row) {
        row.addProperty("MOVEMNT_ST", "P");
        row.addProperty("PRV_AVF_BY", "");
        forward(state, row, State.text(row, "EMPLOYE_ID"));
    }

    /** To the supervisor of {@code from}; approved when there is none. */
    private static void forward(State state, JsonObject row, String from) {
        String next = supervisor(state, from);
        if (next.isEmpty()) {
            row.addProperty("MOVTREC_ID", state.nextId("movements", "MOVTREC_ID"));
            row.addProperty("MOVEMNT_ST", "A");
        }
        row.addProperty("NXT_PVF_BY", next);
    }

    /** The supervisors above the employee, nearest first. */
    private static List<String> chain(State state, String employeeId) {
        List<String> chain = new ArrayList<>();
        for (String s = supervisor(state, employeeId); !s.isEmpty() && !chain.contains(s); s = supervisor(state, s)) chain.add(s);
        return chain;
    }

    private static String supervisor(State state, String employeeId) {
        JsonObject employee = state.row("employees", "EMPLOYE_ID", employeeId);
        String supervisor = employee == null ? null : State.text(employee, "SUPERVISOR_ID");
        return supervisor == null ? "" : supervisor;
    }

    private static JsonObject movement(State state, String id, String employeeId) {
        for (JsonObject row : movements(state)) {
            if (State.text(row, "MVT_REQ_ID").equals(id) && State.text(row, "EMPLOYE_ID").equals(employeeId)) return row;
        }
        return null;
    }

    /** The movement rows; seeded ones, which name a DAY of the month, are dated in the server's month. */
    private static List<JsonObject> movements(State state) {
        for (JsonObject row : state.rows("movements")) {
            if (row.has("DAY")) {
                String day = state.now().toLocalDate().withDayOfMonth(row.remove("DAY").getAsInt()).atStartOfDay().format(SignIn.DATE_TIME);
                for (String key : List.of("MOVT_SF_DT", "MOVT_ET_DT", "MVTREQS_DT")) row.addProperty(key, day);
            }
        }
        return state.rows("movements");
    }

    /** The row as the app lists it: with the employee's and the lookups' names, and its status as text. */
    private static JsonObject shown(State state, JsonObject row) {
        JsonObject shown = row.deepCopy();
        JsonObject employee = state.row("employees", "EMPLOYE_ID", State.text(row, "EMPLOYE_ID"));
        for (String key : List.of("EFULL_NAME", "EMPL_PHOTO", "COMPANY_ID", "CBRANCH_ID", "COBUNIT_ID", "PTGUNIT_ID")) {
            shown.add(key, employee.get(key));
        }
        shown.addProperty("MVTTL_NAME", name(state, "movementTitles", "OMTITLE_ID", State.text(row, "MOVTTTL_ID"), "OMTTL_NAME"));
        shown.addProperty("CLINT_NAME", name(state, "movementClients", "CLIENTS_ID", State.text(row, "CLIENTS_ID"), "CLINT_NAME"));
        shown.addProperty("PROJT_NAME", name(state, "movementProjects", "PROJECT_ID", State.text(row, "PROJECT_ID"), "PROJT_NAME"));
        shown.addProperty("MOVTST_TXT", STATUS.get(State.text(row, "MOVEMNT_ST")));
        return shown;
    }

    private static String name(State state, String table, String key, String id, String nameKey) {
        JsonObject row = state.row(table, key, id);
        return row == null ? null : State.text(row, nameKey);
    }

    private static JsonObject saved(String id) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", String.valueOf(id != null));
        reply.addProperty("movementRequestId", id);
        return reply;
    }

    /** A yyyy-MM-dd date as the rows hold it. */
    private static String day(String date) {
        return LocalDate.parse(date).atStartOfDay().format(SignIn.DATE_TIME);
    }

    /** A time as the app shows it ("9:00 AM") in seconds from midnight, as the rows hold it. */
    private static String seconds(String time) {
        return String.valueOf(LocalTime.parse(time.trim(), TIME).toSecondOfDay());
    }
}
