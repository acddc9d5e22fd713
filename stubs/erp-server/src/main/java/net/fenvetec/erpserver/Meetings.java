/*
 * Part of the ERP server stand-in (see ErpServer): meetings, their members and the QR check-in.
 * A seeded meeting (seed "meetings") is placed relative to the server's clock: it starts
 * START_MIN minutes from now and ends END_MIN minutes from now, so its date, times and status
 * (P past, C ongoing, U upcoming) are computed on every request. Members (seed
 * "meeting_members") take their name, designation and e-mail from the employees; EVFC_ST_FG "1"
 * marks one checked in.
 */
package net.fenvetec.erpserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class Meetings {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    private Meetings() {
    }

    static void register(ErpServer server) {
        server.route(SignIn.ERP + "api/get-meeting-all-info", Meetings::ofMember);
        server.route(SignIn.ERP + "api/get-meeting-participant-info", Meetings::members);
        server.route(SignIn.ERP + "api/check-meeting", Meetings::checkIn);
    }

    /** The meetings of P_MEMBERSID held from P_MTGSFM_DT to P_MTGETO_DT (dd-MMM-yyyy). */
    private static Object ofMember(Request request) {
        LocalDate from = LocalDate.parse(request.param("P_MTGSFM_DT"), Schedules.DAY);
        LocalDate to = LocalDate.parse(request.param("P_MTGETO_DT"), Schedules.DAY);
        LocalDateTime now = request.state.now();
        JsonArray list = new JsonArray();
        for (JsonObject member : request.state.rows("meeting_members", "MEMBERS_ID", request.param("P_MEMBERSID"))) {
            JsonObject meeting = request.state.row("meetings", "MEETING_ID", State.text(member, "MEETING_ID"));
            LocalDateTime start = now.plusMinutes(meeting.get("START_MIN").getAsLong());
            LocalDateTime end = now.plusMinutes(meeting.get("END_MIN").getAsLong());
            if (start.toLocalDate().isBefore(from) || start.toLocalDate().isAfter(to)) continue;
            JsonObject row = meeting.deepCopy();
            row.remove("START_MIN");
            row.remove("END_MIN");
            row.addProperty("MEETING_DT", start.format(SignIn.DATE_TIME));
            row.addProperty("START_TIME", start.format(TIME));
            row.addProperty("ENDTO_TIME", end.format(TIME));
            row.addProperty("MEETING_ST", end.isBefore(now) ? "P" : start.isAfter(now) ? "U" : "C");
            list.add(row);
        }
        return reply(true, "Success", list, new JsonArray());
    }

    /** The members of MEETING_ID, with their designation and e-mail. */
    private static Object members(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject member : request.state.rows("meeting_members", "MEETING_ID", request.param("MEETING_ID"))) {
            JsonObject employee = request.state.row("employees", "EMPLOYE_ID", State.text(member, "MEMBERS_ID"));
            JsonObject row = member.deepCopy();
            row.add("MEMBERS_NM", employee.get("EFULL_NAME"));
            row.add("DESIG_NAME", employee.get("DESIG_NAME"));
            row.add("MBR_HEMAIL", employee.get("OFIE_EMAIL"));
            row.add("MMOBILE_NO", employee.get("CMOBILE_NO"));
            list.add(row);
        }
        return reply(true, "Success", new JsonArray(), list);
    }

    /** Marks MEMBERS_ID present in MEETING_ID, if the meeting is known and they are a member of it. */
    private static Object checkIn(Request request) {
        JsonObject meeting = request.state.row("meetings", "MEETING_ID", request.param("MEETING_ID"));
        if (meeting == null) return reply(false, "Meeting not found", new JsonArray(), new JsonArray());
        JsonObject member = null;
        for (JsonObject row : request.state.rows("meeting_members", "MEETING_ID", request.param("MEETING_ID"))) {
            if (State.text(row, "MEMBERS_ID").equals(request.param("MEMBERS_ID"))) member = row;
        }
        if (member == null) return reply(false, "You are not a member of this meeting", new JsonArray(), new JsonArray());
        member.addProperty("EVFC_ST_FG", "1");
        return reply(true, "Attendance recorded: " + State.text(meeting, "MEETING_NM"), new JsonArray(), new JsonArray());
    }

    /** MeetingResponse in the app: success, status, message, meeting_info, members_info. */
    private static JsonObject reply(boolean success, String message, JsonArray meetings, JsonArray members) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("status", success ? 200 : 404);
        reply.addProperty("message", message);
        reply.add("meeting_info", meetings);
        reply.add("members_info", members);
        return reply;
    }
}
