/*
 * Part of the ERP server stand-in (see ErpServer): the group's medicine facility. Relations
 * (seed "relations"), each employee's guardians (seed "guardians", by EMPLOYE_ID), the product
 * list of the tour-plan server (seed "products"), and medicine requisitions (seed
 * "medicine_requisitions"): one row a requisition, with its prescriptions (rxList) and medicines
 * (MedList). A prescription's picture comes as base64 (the app's upload, or the seed's) and is
 * kept with storeImage; IMGURL_LNK is then the path it is served at.
 */
package net.fenvetec.erpserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

final class Medicine {
    private Medicine() {
    }

    static void register(ErpServer server) {
        for (JsonObject requisition : server.state().rows("medicine_requisitions")) {
            for (JsonElement rx : requisition.getAsJsonArray("rxList")) keepImage(server.state(), rx.getAsJsonObject());
        }
        server.route(SignIn.ERP + "api/get-relation-info", Medicine::relations);
        server.route(SignIn.ERP + "api/get-guardian-info", Medicine::guardians);
        server.route(SignIn.ERP + "api/get-medicine-requisition-info", Medicine::requisitions);
        server.route(SignIn.ERP + "api/create-medicine-request-info", Medicine::create);
        server.route("tourplan_ws/salesTarget/getProductList", request -> request.state.rows("products"));
    }

    /** The active relations (ASTATUS_FG "1"). */
    private static Object relations(Request request) {
        return SignIn.result(request.state.rows("relations", "ASTATUS_FG", "1"));
    }

    /** The guardians of empId. */
    private static Object guardians(Request request) {
        return SignIn.result(request.state.rows("guardians", "EMPLOYE_ID", request.param("empId")));
    }

    /** The requisitions of empId (of groupId's group when given), newest first. */
    private static Object requisitions(Request request) {
        JsonArray list = new JsonArray();
        String group = request.param("groupId");
        for (JsonObject requisition : request.state.rows("medicine_requisitions", "EMPLOYE_ID", request.param("empId"))) {
            if (group == null || group.equals(State.text(requisition, "GROPE_TYPE_ID"))) list.add(requisition);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) newestFirst.add(list.get(i));
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("status", 200);
        reply.addProperty("message", "Success");
        reply.add("medicine_info", newestFirst);
        return reply;
    }

    /** Stores a requisition (MedMst in the app) of a known employee for known products. */
    private static Object create(Request request) {
        JsonObject med = request.json();
        JsonObject employee = request.state.row("employees", "EMPLOYE_ID", request.param("empId"));
        JsonArray items = med.has("MedList") && med.get("MedList").isJsonArray() ? med.getAsJsonArray("MedList") : new JsonArray();
        if (employee == null) return refused("Employee not found");
        if (items.isEmpty()) return refused("No medicine in the requisition");
        String id = request.state.nextId("medicine_requisitions", "REQSMST_ID");
        JsonArray medList = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = request.state.row("products", "udProductCode", State.text(item, "udProdNo"));
            if (product == null) return refused("Unknown product " + State.text(item, "udProdNo"));
            JsonObject row = new JsonObject();
            row.addProperty("REQSMST_ID", id);
            row.add("UD_PROD_NO", product.get("udProductCode"));
            row.add("PRODUCT_NM", product.get("brandName"));
            row.add("PRODUCT_QT", item.get("productQt"));
            medList.add(row);
        }
        JsonObject rx = new JsonObject();
        rx.addProperty("REQSMST_ID", id);
        rx.add("PRES_RX_DT", med.get("prex_date"));
        rx.add("AGE_YEAR", med.get("ageYear"));
        rx.add("AGE_MONTH", med.get("ageMonth"));
        rx.add("AGE_DAY", med.get("ageDay"));
        rx.add("RELWREQ_ID", med.get("relwreqId"));
        rx.add("REQSFOR_NM", med.get("requestForName"));
        rx.add("RELWREQ_NM", med.get("relationName"));
        // One prescription row a picture; without a picture, one row holding the prescription's details.
        JsonArray rxList = new JsonArray();
        JsonArray images = med.has("rxList") && med.get("rxList").isJsonArray() ? med.getAsJsonArray("rxList") : new JsonArray();
        for (JsonElement image : images) {
            JsonObject row = rx.deepCopy();
            row.add("IMGURL_LNK", image.getAsJsonObject().get("IMGURL_LNK"));
            rxList.add(keepImage(request.state, row));
        }
        if (rxList.isEmpty()) rxList.add(rx);
        JsonObject requisition = new JsonObject();
        requisition.addProperty("REQSMST_ID", id);
        requisition.addProperty("UD_REQS_NO", String.format("MR-%04d", Long.parseLong(id)));
        requisition.add("REQSMST_DT", med.get("request_date"));
        requisition.add("EMPLOYE_ID", employee.get("EMPLOYE_ID"));
        requisition.add("EFULL_NAME", employee.get("EFULL_NAME"));
        requisition.add("REQSFOR_NM", med.get("requestForName"));
        requisition.add("RELWREQ_NM", med.get("relationName"));
        requisition.add("GROPE_TYPE_ID", med.get("gropeTypeId"));
        requisition.add("REFERENCE_ID", med.get("referenceId"));
        requisition.add("GEN_SUGGEST_FG", med.get("gen_suggest_fg"));
        requisition.add("CREATED_BY", med.get("createdBy"));
        requisition.add("rxList", rxList);
        requisition.add("MedList", medList);
        request.state.add("medicine_requisitions", requisition);
        return SignIn.result(List.of(State.text(requisition, "UD_REQS_NO")));
    }

    /** Keeps the row's base64 picture (IMGURL_LNK) and puts the path it is served at in its place. */
    private static JsonObject keepImage(State state, JsonObject rx) {
        String base64 = State.text(rx, "IMGURL_LNK");
        if (base64 != null && !base64.isEmpty()) rx.addProperty("IMGURL_LNK", state.storeImage("rx", base64));
        return rx;
    }

    private static JsonObject refused(String message) {
        JsonObject reply = SignIn.result(List.of());
        reply.addProperty("success", false);
        reply.addProperty("status", 400);
        reply.addProperty("message", message);
        return reply;
    }
}
