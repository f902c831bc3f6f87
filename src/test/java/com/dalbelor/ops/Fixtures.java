/*
 * Builds backend-shaped JSON strings for tests and turns them into models. dabba builds one dabba
 * object. dabbaPage, detail and questions wrap such objects in success envelopes, and document,
 * question and generic build the smaller pieces. dabbaInfo parses with GSON, which is set up with
 * the app's type adapter factory and date format, so tests read JSON the way the app does. Each
 * builder is plain string concatenation, so arguments are inserted unescaped and must not contain
 * quotes.
 */
package com.dalbelor.ops;

import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.data.remote.DalbeLorOpsService;
import com.dalbelor.ops.util.MyGsonTypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON bodies in the backend's shapes (keys are the models' accessor names), and the models read
 * from them with the app's own Gson setup.
 */
public final class Fixtures {

    /**
     * The adapter factory comes from the app, so a change there also changes how these fixtures
     * parse.
     */
    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(MyGsonTypeAdapterFactory.create())
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .create();

    private Fixtures() {
    }

    /** A dabba with owner phone 9800000000 + n, at "12.9:77.6"; altPhone and documents may be null. */
    public static String dabba(int n, String altPhone, String documents) {
        // Every n-dependent field is derived from n. For n = 1, the id is 1, unique_id "DB1", the
        // business phone "9800000001" (from "%02d" padding) and lat_long "12.91:77.61". altPhone
        // and documents are omitted from the JSON, not sent as null, when they are null. documents
        // is inserted raw, so it must already be JSON.
        return "{\"id\":" + n + ",\"unique_id\":\"DB" + n + "\",\"wd_number\":\"WD" + n + "\",\"name\":\"Dabba " + n + "\","
                + "\"created_at\":\"2026-12-01 10:00:00\","
                + "\"service_provider_plan\":{\"id\":1,\"unique_id\":\"P1\",\"speed\":\"50 Mbps\",\"download\":\"100 GB\","
                + "\"upload\":\"50 GB\",\"plan_name\":\"Basic\",\"rental\":\"500\",\"post_fup\":\"2 Mbps\"},"
                + "\"service_provider\":{\"name\":\"FiberNet\"},"
                + "\"business\":{\"id\":" + n + ",\"unique_id\":\"B" + n + "\",\"owner_name\":\"Owner " + n + "\","
                + "\"business_name\":\"Shop " + n + "\",\"phone\":\"98000000" + String.format("%02d", n) + "\","
                + (altPhone == null ? "" : "\"alternate_phone\":\"" + altPhone + "\",")
                + "\"landmark\":\"Near park\",\"address\":\"1 Main Road\",\"lat_long\":\"12.9" + n + ":77.6" + n + "\","
                + "\"locality\":\"Locality " + n + "\",\"postalcode\":\"560001\","
                + "\"location_type\":{\"location_type\":\"Retail\"}"
                + (documents == null ? "" : ",\"documents\":" + documents) + "},"
                + "\"captured_by\":{\"id\":7,\"role_id\":2,\"name\":\"Seller\",\"email\":\"s@x.in\","
                + "\"personal_mobile_number\":\"9111111111\",\"issued_mobile_number\":\"9222222222\",\"reporting_manager_id\":1},"
                + "\"status\":{\"status\":\"Out for installation\",\"code\":\"out_for_installation\"}}";
    }

    /**
     * The shortest form: no alternate phone and no documents key.
     */
    public static String dabba(int n) {
        return dabba(n, null, null);
    }

    public static DabbaInfo dabbaInfo(String json) {
        // Parsing uses the shared GSON, so a malformed fixture fails here with Gson's exception.
        return GSON.fromJson(json, DabbaInfo.class);
    }

    /** One page of the dabba list holding dabbas first..last (none when first > last). */
    public static String dabbaPage(int page, int lastPage, int total, int first, int last) {
        StringBuilder data = new StringBuilder();
        // The separator goes before every item but the first. For example, first 2 and last 4 give
        // dabbas 2, 3 and 4 joined by commas.
        for (int n = first; n <= last; n++) {
            data.append(data.length() == 0 ? "" : ",").append(dabba(n));
        }
        // page, lastPage and total are written as given and are not checked against how many items
        // were built.
        return "{\"status\":\"success\",\"message\":\"\",\"dev_message\":\"\",\"business_dabbas\":{\"current_page\":" + page
                + ",\"last_page\":" + lastPage + ",\"total\":" + total + ",\"data\":[" + data + "]}}";
    }

    public static String document(int id, String type, String path) {
        // For example, id 3 gives unique_id "DOC3". business_id is always 1.
        return "{\"id\":" + id + ",\"unique_id\":\"DOC" + id + "\",\"document_type\":\"" + type
                + "\",\"business_id\":1,\"file_path\":\"" + path + "\"}";
    }

    /** dabba-detail answer for this dabba JSON, with the given status code. */
    public static String detail(String dabbaJson, String baseUrl) {
        // base_url is inserted as given beside the dabba object.
        return "{\"status\":\"success\",\"message\":\"\",\"dev_message\":\"\",\"base_url\":\"" + baseUrl
                + "\",\"dabba\":" + dabbaJson + "}";
    }

    public static String withStatusCode(String dabbaJson, String code) {
        // This only matches the default code written by dabba, and it replaces every occurrence.
        // JSON built any other way comes back unchanged.
        return dabbaJson.replace("\"code\":\"out_for_installation\"", "\"code\":\"" + code + "\"");
    }

    /** A question; answered is null (no stored answer), 0 or 1. */
    public static String question(int id, String category, int stage, int active, Integer answered) {
        // When answered is given, the answer array holds one entry tied to business dabba "DB1"
        // and to this question's id. For example, id 5 with answered 1 adds an answer with
        // question_id 5 and answered 1.
        return "{\"id\":" + id + ",\"question\":\"Question " + id + "\",\"unique_id\":\"Q" + id + "\",\"category_code\":\""
                + category + "\",\"is_active\":" + active + ",\"stage\":" + stage
                + (answered == null ? "" : ",\"answer\":[{\"id\":1,\"business_dabba_id\":\"DB1\",\"question_id\":" + id
                + ",\"answered\":" + answered + ",\"original_question\":\"Question " + id + "\"}]") + "}";
    }

    public static String questions(String... questions) {
        // The questions are joined with commas into data, so passing none yields an empty array.
        return "{\"status\":\"success\",\"message\":\"\",\"dev_message\":\"\",\"data\":[" + String.join(",", questions) + "]}";
    }

    public static String generic(String status, String message) {
        // The message is repeated as dev_message.
        return "{\"status\":\"" + status + "\",\"message\":\"" + message + "\",\"dev_message\":\"" + message + "\"}";
    }

    public static String endpoint() {
        // Returns the endpoint property named by the service, which is null when the property is
        // not set.
        return System.getProperty(DalbeLorOpsService.ENDPOINT_PROPERTY);
    }
}
