/*
 * Part of the ERP server stand-in (see ErpServer): daily work reports. Each employee's tasks
 * (seed "workTasks"), the periods each ran (seed "taskTimes"; one task runs at a time per
 * employee), the report form's lists, and the day's reports it would mail ("sentReports").
 * Seed dates given as numbers are hours from the server's clock, made dates when first read.
 */
package net.fenvetec.erpserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

final class WorkReports {
    private static final DateTimeFormatter FORM_DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US);
    private static final List<String> DATES = List.of("WASSIGN_DT", "WRKFCST_DT", "UPDATED_DT", "START_TIME", "ENDTO_TIME");

    private WorkReports() {
    }

    static void register(ErpServer server) {
        route(server, "emp-wise-task-list", WorkReports::list);
        route(server, "get-task-start-stop-status", WorkReports::status);
        route(server, "emp-work-report-start-stop", WorkReports::startStop);
        route(server, "delete-task", WorkReports::delete);
        route(server, "daily-work-report-form", WorkReports::form);
        route(server, "get-project-wise-task-title", WorkReports::titles);
        route(server, "sister-concern-client-info", WorkReports::clientPlaces);
        route(server, "save-daily-work-report-form", WorkReports::save);
        route(server, "update-daily-work-report", WorkReports::update);
        route(server, "emp-work-report-send-email", WorkReports::sendEmail);
    }

    private static void route(ErpServer server, String path, ErpServer.Handler handler) {
        server.route(SignIn.ERP + "api/" + path, request -> {
            dated(request.state);
            return handler.handle(request);
        });
    }

    private static void dated(State state) {
        for (String table : List.of("workTasks", "taskTimes")) {
            for (JsonObject row : state.rows(table)) {
                for (String key : DATES) {
                    JsonElement value = row.get(key);
                    if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                        row.addProperty(key, state.now().plusHours(value.getAsLong()).format(SignIn.DATE_TIME));
                    }
                }
            }
        }
    }

    /**
     * The employee's open tasks and those reported on today (todayTask), the latter alone
     * (completeTask), and the receivers of the day's report mail.
     */
    private static Object list(Request request) {
        State state = request.state;
        String employeeId = request.param("USEREMP_ID");
        JsonArray today = new JsonArray();
        JsonArray complete = new JsonArray();
        for (JsonObject task : state.rows("workTasks", "EMPLOYE_ID", employeeId)) {
            boolean reportedToday = today(state, State.text(task, "UPDATED_DT"));
            if (reportedToday || !"100".equals(State.text(task, "TCOMPL_PCT"))) today.add(view(state, task));
            if (reportedToday) complete.add(view(state, task));
        }
        JsonObject employee = new JsonObject();
        employee.addProperty("EMPLOYE_ID", employeeId);
        JsonObject reply = reply(true);
        reply.add("emp_info", employee);
        reply.add("email_info", emailInfo(state, employeeId));
        reply.add("completeTask", complete);
        reply.add("todayTask", today);
        return reply;
    }

    /** To the supervisor, CC the employee's report CCs (seed "reportCc"). */
    private static JsonObject emailInfo(State state, String employeeId) {
        JsonObject employee = state.row("employees", "EMPLOYE_ID", employeeId);
        JsonObject supervisor = employee == null ? null : state.row("employees", "EMPLOYE_ID", State.text(employee, "SUPERVISOR_ID"));
        JsonObject to = new JsonObject();
        if (supervisor != null) {
            to.addProperty("RPERSON_ID", State.text(supervisor, "EMPLOYE_ID"));
            to.addProperty("OFIE_EMAIL_TO", State.text(supervisor, "OFIE_EMAIL"));
        }
        JsonArray cc = new JsonArray();
        for (JsonObject row : state.rows("reportCc", "EMPLOYE_ID", employeeId)) {
            JsonObject person = new JsonObject();
            person.addProperty("RCPNEMP_ID", State.text(row, "RCPNEMP_ID"));
            person.addProperty("OFIE_EMAIL_CC", name(state, "employees", "EMPLOYE_ID", State.text(row, "RCPNEMP_ID"), "OFIE_EMAIL"));
            cc.add(person);
        }
        JsonObject info = new JsonObject();
        info.add("email_to", to);
        info.add("email_cc", cc);
        info.add("email_bcc", new JsonArray());
        return info;
    }

    /** A task as the list shows it: the names of what it refers to, and its periods (TIME). */
    private static JsonObject view(State state, JsonObject task) {
        JsonObject row = task.deepCopy();
        row.addProperty("PROJT_NAME", name(state, "workProjects", "PROJECT_ID", State.text(task, "PROJECT_ID"), "PROJT_NAME"));
        row.addProperty("ASSIGN_EMP", name(state, "employees", "EMPLOYE_ID", State.text(task, "ASSIGN_BY"), "EFULL_NAME"));
        row.addProperty("REQUEST_BY", name(state, "employees", "EMPLOYE_ID", State.text(task, "REQ_BY"), "EFULL_NAME"));
        row.addProperty("WRKSTATION", name(state, "workPlaces", "workPlaceId", State.text(task, "WORKSTATION_ID"), "workPlaceName"));
        row.addProperty("WKGPL_NAME", name(state, "clientWorkPlaces", "EMPWPLC_ID", State.text(task, "EMPWPLC_ID"), "WKGPL_NAME"));
        row.addProperty("TSK_TTL_NM", name(state, "taskCategories", "TSK_TTL_ID", State.text(task, "TSK_TTL_ID"), "TSK_TTL_NM"));
        row.addProperty("T_PRIORITY", name(state, "taskPriorities", "TSK_PRI_ID", State.text(task, "REQ_PRI_ID"), "TSK_PRI"));
        JsonArray time = new JsonArray();
        state.rows("taskTimes", "PDWREPS_ID", State.text(task, "PDWREPS_ID")).forEach(period -> time.add(period.deepCopy()));
        row.add("TIME", time);
        return row;
    }

    private static Object status(Request request) {
        JsonObject running = running(request.state, request.param("EMPLOYE_ID"));
        JsonObject reply = reply(true);
        reply.addProperty("task_status", running == null ? "0" : "1");
        reply.addProperty("task_id", running == null ? "" : State.text(running, "PDWREPS_ID"));
        reply.addProperty("message", running == null ? "No task is running" : "A task is running");
        return reply;
    }

    /** STATUS is the task's present flag: "1" (running) stops it, else it starts. */
    private static Object startStop(Request request) {
        JsonObject task = own(request.state, request.param("EMPLOYE_ID"), request.param("PDWREPS_ID"));
        if (task == null) return message(false, "Task not found");
        if ("1".equals(request.param("STATUS"))) stop(request.state, task);
        else start(request.state, task);
        return message(true, "1".equals(State.text(task, "CURSTAT_FG")) ? "Task started" : "Task stopped");
    }

    /** Starts the task; the employee's task running until now stops. */
    private static void start(State state, JsonObject task) {
        if ("1".equals(State.text(task, "CURSTAT_FG"))) return;
        JsonObject running = running(state, State.text(task, "EMPLOYE_ID"));
        if (running != null) stop(state, running);
        task.addProperty("CURSTAT_FG", "1");
        JsonObject period = new JsonObject();
        period.addProperty("PDWREPS_ID", State.text(task, "PDWREPS_ID"));
        period.addProperty("START_TIME", state.now().format(SignIn.DATE_TIME));
        period.add("ENDTO_TIME", JsonNull.INSTANCE);
        state.add("taskTimes", period);
    }

    private static void stop(State state, JsonObject task) {
        task.addProperty("CURSTAT_FG", "0");
        for (JsonObject period : state.rows("taskTimes", "PDWREPS_ID", State.text(task, "PDWREPS_ID"))) {
            if (State.text(period, "ENDTO_TIME") == null) period.addProperty("ENDTO_TIME", state.now().format(SignIn.DATE_TIME));
        }
    }

    /** Removes one of the employee's tasks, only one never started and at 0 %. */
    private static Object delete(Request request) {
        JsonObject task = own(request.state, request.param("EMPLOYE_ID"), request.param("taskID"));
        boolean untouched = task != null && "0".equals(State.text(task, "TCOMPL_PCT"))
                && request.state.rows("taskTimes", "PDWREPS_ID", State.text(task, "PDWREPS_ID")).isEmpty();
        if (untouched) request.state.remove("workTasks", task);
        return message(untouched, untouched ? "Task removed" : "Only a task with no time and 0 % can be removed");
    }

    /** The report form's lists; the reporting persons are the employee's supervisor and the employee. */
    private static Object form(Request request) {
        State state = request.state;
        JsonObject employee = state.row("employees", "EMPLOYE_ID", request.param("EMPLOYE_ID"));
        JsonArray persons = new JsonArray();
        JsonArray projects = new JsonArray();
        if (employee != null) {
            for (JsonObject person : Arrays.asList(state.row("employees", "EMPLOYE_ID", State.text(employee, "SUPERVISOR_ID")), employee)) {
                if (person == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("EMPLOYE_ID", State.text(person, "EMPLOYE_ID"));
                row.addProperty("EFULL_NAME", State.text(person, "EFULL_NAME"));
                persons.add(row);
            }
            state.rows("workProjects", "COMPANY_ID", State.text(employee, "COMPANY_ID")).forEach(projects::add);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", String.valueOf(employee != null));
        reply.add("task_priority", array(state, "taskPriorities"));
        reply.add("working_place", array(state, "workPlaces"));
        reply.add("category_title", array(state, "taskCategories"));
        reply.add("reporting_person", persons);
        reply.add("professional_projects", projects);
        return reply;
    }

    /** The titles of the employee's tasks in the project. */
    private static Object titles(Request request) {
        JsonArray titles = new JsonArray();
        for (JsonObject task : request.state.rows("workTasks", "EMPLOYE_ID", request.param("EMPLOYE_ID"))) {
            if (!Objects.equals(State.text(task, "PROJECT_ID"), request.param("PROJECT_ID"))) continue;
            JsonObject title = new JsonObject();
            title.addProperty("PDWREPS_ID", State.text(task, "PDWREPS_ID"));
            title.addProperty("TASK_TITLE", State.text(task, "TASK_TITLE"));
            titles.add(title);
        }
        JsonObject reply = reply(true);
        reply.add("task_title", titles);
        return reply;
    }

    /** The sister concerns' or clients' work places of a station (EMPWPLC_ID holds the station's id). */
    private static Object clientPlaces(Request request) {
        JsonArray places = new JsonArray();
        request.state.rows("clientWorkPlaces", "WKGPLTP_ID", request.param("EMPWPLC_ID")).forEach(places::add);
        JsonObject reply = reply(true);
        reply.add("sisterConcernClientInfo", places);
        return reply;
    }

    /** Stores a new task (dates dd-MM-yyyy), started at once when CURSTAT_FG is "1". */
    private static Object save(Request request) {
        State state = request.state;
        String employeeId = request.param("EMPLOYE_ID");
        String title = request.param("taskTittle");
        if (state.row("employees", "EMPLOYE_ID", employeeId) == null || title == null || title.isBlank()) return reply(false);
        JsonObject task = new JsonObject();
        task.addProperty("PDWREPS_ID", state.nextId("workTasks", "PDWREPS_ID"));
        task.addProperty("EMPLOYE_ID", employeeId);
        task.addProperty("TASK_TITLE", title);
        task.addProperty("TASK_DESCR", request.param("taskDetails"));
        task.addProperty("PROJECT_ID", request.param("prjectName"));
        task.addProperty("TSK_TTL_ID", request.param("TSK_TTL_ID"));
        task.addProperty("ASSIGN_BY", request.param("assignBy"));
        task.addProperty("REQ_BY", request.param("reqBy"));
        task.addProperty("REQ_PRI_ID", request.param("REQ_PRI_ID"));
        task.addProperty("WORKSTATION_ID", request.param("workStation"));
        task.addProperty("EMPWPLC_ID", request.param("EMPWPLC_ID"));
        task.addProperty("REF_TASK_ID", request.param("ref_task_title"));
        task.addProperty("TSK_REMKS", request.param("TSK_REMKS"));
        task.addProperty("DURATION", request.param("TSK_DUR_DAY") + "d " + request.param("DURATION_HOUR") + "h "
                + request.param("DURATION_MIN") + "m");
        task.addProperty("TCOMPL_PCT", "0");
        task.addProperty("PCOMPL_PCT", "0");
        task.addProperty("CURSTAT_FG", "0");
        task.addProperty("WASSIGN_DT", day(request.param("fromDate"), FORM_DAY));
        task.addProperty("WRKFCST_DT", day(request.param("toDate"), FORM_DAY));
        state.add("workTasks", task);
        if ("1".equals(request.param("CURSTAT_FG"))) start(state, task);
        return reply(true);
    }

    /** Reports progress on one of the employee's tasks (never below what it was, at most 100 %). */
    private static Object update(Request request) {
        State state = request.state;
        JsonObject task = own(state, request.param("createdby"), request.param("task_id"));
        int percent = Integer.parseInt(request.param("TCOMPL_PCT"));
        if (task == null || percent < Integer.parseInt(State.text(task, "TCOMPL_PCT")) || percent > 100) return reply(false);
        if (!today(state, State.text(task, "UPDATED_DT"))) task.addProperty("PCOMPL_PCT", State.text(task, "TCOMPL_PCT"));
        task.addProperty("TCOMPL_PCT", String.valueOf(percent));
        task.addProperty("UPDATED_DT", state.now().format(SignIn.DATE_TIME));
        for (String key : List.of("TASK_TITLE", "TASK_DESCR", "START_TIME", "ENDTO_TIME", "FDO_REASON", "TSK_TTL_ID", "EMPWPLC_ID")) {
            task.addProperty(key, request.param(key));
        }
        task.addProperty("WORKSTATION_ID", request.param("WRKSTATION"));
        task.addProperty("WRKFCST_DT", day(request.param("WRKFCST_DT"), Schedules.DAY));
        JsonArray problems = task.has("FACING_PROBLEMS") ? task.getAsJsonArray("FACING_PROBLEMS") : new JsonArray();
        if (request.json().has("facing_problem")) problems.addAll(request.json().getAsJsonArray("facing_problem"));
        task.add("FACING_PROBLEMS", problems);
        return reply(true);
    }

    /** Records the mail of the day's report: to and cc as the app sends them, the tasks reported today. */
    private static Object sendEmail(Request request) {
        State state = request.state;
        String employeeId = request.param("employe_id");
        JsonArray tasks = new JsonArray();
        for (JsonObject task : state.rows("workTasks", "EMPLOYE_ID", employeeId)) {
            if (today(state, State.text(task, "UPDATED_DT"))) tasks.add(State.text(task, "PDWREPS_ID"));
        }
        JsonObject info = request.json().has("email_info") ? request.json().getAsJsonObject("email_info") : new JsonObject();
        if (tasks.isEmpty() || !info.has("email_to")) return reply(false);
        JsonArray cc = new JsonArray();
        if (info.has("email_cc")) info.getAsJsonArray("email_cc").forEach(person -> cc.add(person.getAsJsonObject().get("OFIE_EMAIL_CC")));
        JsonObject mail = new JsonObject();
        mail.addProperty("EMPLOYE_ID", employeeId);
        mail.addProperty("FROM", request.param("USER_EMAIL"));
        mail.add("TO", info.getAsJsonObject("email_to").get("OFIE_EMAIL_TO"));
        mail.add("CC", cc);
        mail.add("TASKS", tasks);
        mail.addProperty("SENT_DT", state.now().format(SignIn.DATE_TIME));
        state.add("sentReports", mail);
        return reply(true);
    }

    private static JsonObject running(State state, String employeeId) {
        return state.rows("workTasks", "EMPLOYE_ID", employeeId).stream()
                .filter(task -> "1".equals(State.text(task, "CURSTAT_FG"))).findFirst().orElse(null);
    }

    private static JsonObject own(State state, String employeeId, String taskId) {
        JsonObject task = state.row("workTasks", "PDWREPS_ID", taskId);
        return task != null && State.text(task, "EMPLOYE_ID").equals(employeeId) ? task : null;
    }

    private static String name(State state, String table, String key, String value, String nameKey) {
        JsonObject row = state.row(table, key, value);
        return row == null ? null : State.text(row, nameKey);
    }

    private static JsonArray array(State state, String table) {
        JsonArray rows = new JsonArray();
        state.rows(table).forEach(rows::add);
        return rows;
    }

    private static boolean today(State state, String dateTime) {
        return dateTime != null && dateTime.startsWith(state.now().toLocalDate().toString());
    }

    private static String day(String text, DateTimeFormatter format) {
        return LocalDate.parse(text, format).atStartOfDay().format(SignIn.DATE_TIME);
    }

    private static JsonObject reply(boolean success) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        return reply;
    }

    private static JsonObject message(boolean success, String message) {
        JsonObject reply = reply(success);
        reply.addProperty("message", message);
        return reply;
    }
}
