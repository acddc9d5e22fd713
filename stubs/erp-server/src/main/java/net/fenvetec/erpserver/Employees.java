/* Part of the ERP server stand-in (see ErpServer): the employee list of a company. */
package net.fenvetec.erpserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Employees {
    private Employees() {
    }

    static void register(ErpServer server) {
        server.route(SignIn.ERP + "api/all-employee", Employees::ofCompany);
    }

    /** The employees of the asker's company (COMPANY_ID), without their passwords. */
    private static Object ofCompany(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject employee : request.state.rows("employees", "COMPANY_ID", request.param("COMPANY_ID"))) {
            JsonObject contact = employee.deepCopy();
            contact.remove("PASSWORD");
            list.add(contact);
        }
        JsonObject photoPath = new JsonObject();
        photoPath.addProperty("path_name", "photos/");
        JsonObject reply = new JsonObject();
        reply.addProperty("success", String.valueOf(list.size() > 0));
        reply.add("empList", list);
        reply.add("emp_photo_path", photoPath);
        return reply;
    }
}
