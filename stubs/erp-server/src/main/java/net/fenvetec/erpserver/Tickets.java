/*
 * Part of the ERP server stand-in (see ErpServer): support tickets. An employee raises tickets for
 * the clients they look after (seed "ticket_clients", keyed by EMPLOYE_ID) against the clients'
 * projects ("ticket_projects"); "tickets" holds ids only, and each list joins in the names of the
 * client, project, priority, status, type and mode. Uploaded attachments are kept as images and
 * served under UPLOADS/ATTACHMENT/, where the app loads them.
 */
package net.fenvetec.erpserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Tickets {
    static final String ATTACHMENTS = SignIn.ERP + "UPLOADS/ATTACHMENT";
    private static final Map<String, String[]> NAMES = Map.of(
            "CLIENTS_ID", new String[] {"ticket_clients", "CLINT_NAME"},
            "PROJECT_ID", new String[] {"ticket_projects", "PROJT_NAME"},
            "TKT_PRI_ID", new String[] {"ticket_priorities", "T_PRIORITY"},
            "TKTSTUS_ID", new String[] {"ticket_statuses", "TICKSTATUS"},
            "TR_TYPE_ID", new String[] {"ticket_types", "T_REQ_TYPE"},
            "TR_MODE_ID", new String[] {"ticket_modes", "T_REQ_MODE"});

    private Tickets() {
    }

    static void register(ErpServer server) {
        server.route(SignIn.ERP + "api/clientWiseTicketList", Tickets::list);
        server.route(SignIn.ERP + "api/ticket-lookup", Tickets::lookup);
        server.route(SignIn.ERP + "api/submitTicketAttachmentEmail", Tickets::submit);
        server.route(SignIn.ERP + "api/ticket-email-send", Tickets::mail);
    }

    /** The clients the signed-in user (SAUSERS_ID) raises tickets for. */
    private static List<JsonObject> clients(Request request) {
        JsonObject user = request.state.row("employees", "SAUSERS_ID", request.param("SAUSERS_ID"));
        return user == null ? List.of() : request.state.rows("ticket_clients", "EMPLOYE_ID", State.text(user, "EMPLOYE_ID"));
    }

    /** The tickets of the user's clients, newest first, with the names of what they refer to. */
    private static List<JsonObject> tickets(Request request) {
        List<JsonObject> tickets = new ArrayList<>();
        for (JsonObject client : clients(request)) {
            for (JsonObject ticket : request.state.rows("tickets", "CLIENTS_ID", State.text(client, "CLIENTS_ID"))) {
                JsonObject row = ticket.deepCopy();
                NAMES.forEach((id, name) -> {
                    JsonObject named = request.state.row(name[0], id, State.text(ticket, id));
                    row.add(name[1], named == null ? null : named.get(name[1]));
                });
                tickets.add(row);
            }
        }
        tickets.sort((a, b) -> Long.compare(Long.parseLong(State.text(b, "CTICKET_ID")), Long.parseLong(State.text(a, "CTICKET_ID"))));
        return tickets;
    }

    private static Object list(Request request) {
        JsonObject model = new JsonObject();
        model.addProperty("success", true);
        model.add("clientInfos", ErpServer.GSON.toJsonTree(tickets(request)));
        return List.of(model);
    }

    /** The user's clients with their projects, earlier tickets as titles, and the ticket lookups. */
    private static Object lookup(Request request) {
        JsonArray clients = new JsonArray();
        JsonArray projects = new JsonArray();
        for (JsonObject client : clients(request)) {
            JsonObject row = client.deepCopy();
            row.remove("EMPLOYE_ID");
            clients.add(row);
            request.state.rows("ticket_projects", "CLIENTS_ID", State.text(client, "CLIENTS_ID")).forEach(projects::add);
        }
        JsonArray titles = new JsonArray();
        for (JsonObject ticket : tickets(request)) {
            JsonObject title = new JsonObject();
            for (String key : new String[] {"CTICKET_ID", "CST_TITLES", "PROJECT_ID"}) title.add(key, ticket.get(key));
            titles.add(title);
        }
        JsonObject info = new JsonObject();
        info.add("clientInfos", clients);
        info.add("projectInfos", projects);
        info.add("ticketTitleInfos", titles);
        info.add("ticketPriorityInfos", ErpServer.GSON.toJsonTree(request.state.rows("ticket_priorities")));
        info.add("ticketTypeInfos", ErpServer.GSON.toJsonTree(request.state.rows("ticket_types")));
        info.add("ticketModeInfos", ErpServer.GSON.toJsonTree(request.state.rows("ticket_modes")));
        info.add("ticketStatusInfos", ErpServer.GSON.toJsonTree(request.state.rows("ticket_statuses")));
        return List.of(info);
    }

    private static String id(JsonObject body, String part, String key) {
        JsonElement value = body.get(part);
        return value != null && value.isJsonObject() ? State.text(value.getAsJsonObject(), key) : null;
    }

    /**
     * Stores a ticket of one of the user's clients (userCode: the employee) against a project of that
     * client, with its attachments. Refused without such a project or without a description.
     */
    private static Object submit(Request request) {
        JsonObject body = request.json();
        JsonObject user = request.state.row("employees", "EMPLOYE_ID", request.param("userCode"));
        String clientId = id(body, "clients", "CLIENTS_ID");
        JsonObject client = request.state.row("ticket_clients", "CLIENTS_ID", clientId);
        JsonObject project = request.state.row("ticket_projects", "PROJECT_ID", id(body, "projects", "PROJECT_ID"));
        String description = request.param("ticketDescString");
        JsonObject reply = new JsonObject();
        if (user == null || client == null || !State.text(user, "EMPLOYE_ID").equals(State.text(client, "EMPLOYE_ID"))
                || project == null || !clientId.equals(State.text(project, "CLIENTS_ID"))
                || description == null || description.isBlank()) {
            reply.addProperty("status", false);
            reply.addProperty("success", false);
            return reply;
        }
        String ticketId = request.state.nextId("tickets", "CTICKET_ID");
        List<String> names = new ArrayList<>();
        JsonElement attachments = body.get("attatchments");
        if (attachments != null && attachments.isJsonArray()) {
            for (JsonElement attachment : attachments.getAsJsonArray()) {
                String path = request.state.storeImage(ATTACHMENTS, State.text(attachment.getAsJsonObject(), "Attachment"));
                names.add(path.substring(ATTACHMENTS.length() + 1));
            }
        }
        JsonObject ticket = new JsonObject();
        ticket.addProperty("CTICKET_ID", ticketId);
        ticket.addProperty("TICKETUDID", String.format("TKT-%04d", Long.parseLong(ticketId)));
        ticket.addProperty("CLIENTS_ID", clientId);
        ticket.addProperty("PROJECT_ID", State.text(project, "PROJECT_ID"));
        ticket.addProperty("CST_TITLES", request.param("ticketTitleString"));
        ticket.addProperty("TICKETDESC", description);
        ticket.addProperty("TKT_PRI_ID", id(body, "ticketPriority", "TKT_PRI_ID"));
        ticket.addProperty("PRIORITY_WHY", request.param("ticketPriorityString"));
        ticket.addProperty("TKTSTUS_ID", request.param("TKTSTUS_ID"));
        ticket.addProperty("TR_TYPE_ID", id(body, "ticketType", "TR_TYPE_ID"));
        ticket.addProperty("TR_MODE_ID", id(body, "ticketMode", "TR_MODE_ID"));
        ticket.addProperty("REFCTKT_ID", id(body, "ticketTitle", "refctkt_id"));
        ticket.addProperty("TICKET_GDT", request.state.now().format(SignIn.DATE_TIME));
        ticket.addProperty("COMPANY_ID", request.param("COMPANY_ID"));
        ticket.addProperty("CREATED_BY", State.text(user, "EMPLOYE_ID"));
        ticket.addProperty("TICKET_ATTACHMENT", names.isEmpty() ? null : String.join(",", names));
        request.state.add("tickets", ticket);
        reply.addProperty("status", true);
        reply.addProperty("success", true);
        reply.addProperty("ticketId", ticketId);
        reply.addProperty("Title", State.text(ticket, "CST_TITLES"));
        return reply;
    }

    /** Mails a stored ticket to its client: the mail is recorded in "ticket_mails". */
    private static Object mail(Request request) {
        JsonObject ticket = request.state.row("tickets", "CTICKET_ID", request.param("CTICKET_ID"));
        JsonObject reply = new JsonObject();
        reply.addProperty("success", String.valueOf(ticket != null));
        if (ticket != null) {
            JsonObject client = request.state.row("ticket_clients", "CLIENTS_ID", State.text(ticket, "CLIENTS_ID"));
            JsonObject mail = new JsonObject();
            mail.add("CTICKET_ID", ticket.get("CTICKET_ID"));
            mail.add("MAIL_TO", client.get("CLINTEMAIL"));
            mail.addProperty("SUBJECT", State.text(ticket, "TICKETUDID") + ": " + State.text(ticket, "CST_TITLES"));
            mail.addProperty("SENT_AT", request.state.now().format(SignIn.DATE_TIME));
            request.state.add("ticket_mails", mail);
        }
        return reply;
    }
}
