// Stand-in for the app's web services: the methods of personal data change requests.
package kfund.server;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The methods of personal data change requests; seed data in kfund-data-employee.properties.
 *
 * <p>Reads: the modification types, the user's name and address (user fields), the user's lists
 * SPOUSES, CHILDREN, QUALIFICATIONS, PAST_EMPLOYMENTS, and the look-up lists the pickers show.
 * The five create* methods check the request and keep it in the user's list
 * MODIFICATION_REQUESTS with the file it names, printing it on the console; the data itself
 * changes only once the request is approved, which is not done here. The upload handler
 * (Handler.ashx, multipart field "userfile") keeps each file in the shared list UPLOADS.
 */
final class EmployeeDataMethods {
    static final String REQUESTS = "MODIFICATION_REQUESTS";
    static final String UPLOADS = "UPLOADS";
    static final String SENT = "تم إرسال طلب التعديل بنجاح، رقم الطلب ";
    /** The app takes any capital R in a reply as the error marker. */
    static final String NO_SUCH_USER = "Rالمستخدم غير موجود";
    static final String MISSING = "Rالرجاء إدخال جميع الحقول المطلوبة";
    static final String BAD_DATE = "Rصيغة التاريخ غير صحيحة";
    static final String NO_SUCH_ROW = "Rالسجل المطلوب تعديله غير موجود";
    static final String NO_FILE = "Rلم يصل الملف المرفق، الرجاء إرفاقه مرة أخرى";
    static final String BAD_LEVEL = "Rالرجاء اختيار المؤهل العلمي";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/uuuu");

    private EmployeeDataMethods() {}

    static void register(Methods m) {
        m.add("getModificationTypesDataTable", c -> shared(c, "MODIFICATION_TYPES", "RESULT_MODIFICATION_TYPES"));
        m.add("getEmployeeNameAndAddressDataTable", EmployeeDataMethods::nameAndAddress);
        m.add("getEmployeeSpousesDataTable", c -> own(c, "SPOUSES"));
        m.add("getEmployeeChildrenDataTable", c -> own(c, "CHILDREN"));
        m.add("getEmployeeQualificationsDataTable", c -> own(c, "QUALIFICATIONS"));
        m.add("getPreviousEmplymentsDatatable", c -> own(c, "PAST_EMPLOYMENTS"));
        m.add("getSpouseStatusDataTable", c -> shared(c, "SPOUSE_STATUSES", "RESULT_TABLE"));
        m.add("getChildDisabilityTypesDataTable", c -> shared(c, "DISABILITY_TYPES", "RESULT_TABLE"));
        m.add("getEducationalLevelsDataTable", c -> shared(c, "EDUCATIONAL_LEVELS", "RESULTS_TABLE"));
        m.add("getMajorsByEducationalLevelDataTable", EmployeeDataMethods::majors);
        m.add("getGradeDataTable", c -> shared(c, "GRADES", "RESULT_TABLE"));
        m.add("getGovernmentalJobDataTable", c -> shared(c, "GOVERNMENTAL_JOBS", "RESULT_TABLE"));
        m.add("createEmployeeInfoModificationRequest", c -> create(c, null, null, "files",
                "_arabicEmployeeName", "_englishEmployeeName"));
        m.add("createEmployeeAddressModificationRequest", c -> create(c, null, null, "bytes",
                "_phone1", "_city", "_block", "_street"));
        m.add("createEmployeeSpouseModificationRequest", c -> create(c, "SPOUSES", "_spouseId", "bytes",
                "_spouseArabicName", "_spouseEnglishName", "_spouseCivilID", "_spouseBirthDateText",
                "_spouseStatus", "_statusDateText"));
        m.add("createEmployeeChildrenModificationRequest", c -> create(c, "CHILDREN", "_childId", "bytes",
                "_childArabicName", "_childEnglishName", "_childCivilID", "_childBirthDateText"));
        m.add("createEmployeeQualificationModificationRequest", c -> create(c, "QUALIFICATIONS",
                "_qualificationId", "bytes", "_educationalLevel", "_graduationDateText"));
        m.add("createEmployeePreviousEmploymentModificationRequest", c -> create(c, "PAST_EMPLOYMENTS", "_peId",
                "bytes", "_arabicEmployerName", "_englishEmployerName", "_joinDateText"));
        m.add("Handler.ashx", EmployeeDataMethods::upload);
    }

    /** A shared look-up list as a DataTable of rows named rowName. */
    static Answer shared(Call c, String list, String rowName) {
        return Answer.dataTable(rowName, Answer.copy(c.store().list(list)));
    }

    /** One of the signed-in user's lists (RESULT_TABLE rows); none for an unknown user. */
    static Answer own(Call c, String list) {
        c.param("USERNAME");
        Store.User u = c.user();
        return Answer.dataTable("RESULT_TABLE", u == null ? List.of() : Answer.copy(u.list(list)));
    }

    /** getEmployeeNameAndAddressDataTable?USERNAME: one RESULT_TABLE row from the user's fields. */
    static Answer nameAndAddress(Call c) {
        c.param("USERNAME");
        Store.User u = c.user();
        if (u == null) return Answer.dataTable("RESULT_TABLE", List.of());
        Map<String, String> row = new LinkedHashMap<>();
        row.put("arabicEmployeeName", u.get("arabicName"));
        row.put("englishEmployeeName", u.get("englishName"));
        for (String f : new String[] {"phone1", "phone2", "city", "block", "street", "avenue", "building"}) {
            row.put(f, u.get(f, ""));
        }
        return Answer.dataTable("RESULT_TABLE", row);
    }

    /** getMajorsByEducationalLevelDataTable?USERNAME&_educationalLevel: the level's majors (all if empty). */
    static Answer majors(Call c) {
        String level = c.param("_educationalLevel", "");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> m : c.store().list("MAJORS")) {
            if (!level.isEmpty() && !level.equals(m.get("EDUCATIONAL_LEVEL"))) continue;
            Map<String, String> r = new LinkedHashMap<>();
            r.put("majorName", m.get("majorName"));
            r.put("majorTypeCode", m.get("majorTypeCode"));
            rows.add(r);
        }
        return Answer.dataTable("RESULTS_TABLE", rows);
    }

    /**
     * A create* request: the required fields must be filled, dates dd/MM/yyyy, an id (edit) must
     * name one of the user's rows of that list, a named file must have been uploaded. Kept in the
     * user's MODIFICATION_REQUESTS and printed; answered with a string (an "R" text when refused).
     */
    static Answer create(Call c, String list, String idParam, String fileParam, String... required) throws Exception {
        Store.User u = c.user();
        if (u == null) return Answer.string(NO_SUCH_USER);
        for (String p : required) {
            String v = c.param(p).trim();
            if (v.isEmpty() || v.equals("null")) return Answer.string(MISSING);
        }
        for (Map.Entry<String, String> p : c.params().entrySet()) {
            if (p.getKey().endsWith("DateText") || p.getKey().equals("_childDisabilityDate")) {
                if (!p.getValue().trim().isEmpty() && !isDate(p.getValue().trim())) return Answer.string(BAD_DATE);
            }
        }
        if (c.method().equalsIgnoreCase("createEmployeeQualificationModificationRequest")
                && find(c.store().list("EDUCATIONAL_LEVELS"), "EDUCATIONAL_LEVEL", c.param("_educationalLevel")) == null) {
            return Answer.string(BAD_LEVEL);
        }
        String id = idParam == null ? "" : c.param(idParam).trim();
        if (!id.isEmpty() && find(u.list(list), "id", id) == null) return Answer.string(NO_SUCH_ROW);
        String file = c.param(fileParam, "").trim();
        Map<String, String> upload = file.isEmpty() ? null : find(c.store().list(UPLOADS), "file", file);
        if (!file.isEmpty() && upload == null) return Answer.string(NO_FILE);

        Map<String, String> request = new LinkedHashMap<>();
        request.put("requestId", c.store().newId());
        request.put("method", c.method());
        request.put("mode", idParam == null ? "change" : id.isEmpty() ? "add" : "edit");
        for (Map.Entry<String, String> p : c.params().entrySet()) {
            if (!Call.USER_PARAMS.contains(p.getKey()) && !p.getKey().equalsIgnoreCase(fileParam)) {
                request.put(p.getKey(), p.getValue());
            }
        }
        request.put("file", file);
        request.put("fileSize", upload == null ? "" : upload.get("size"));
        request.put("status", "pending");
        u.list(REQUESTS).add(request);
        System.out.println("change request of " + u.login() + ": " + request);
        System.out.flush();
        return Answer.string(SENT + request.get("requestId"));
    }

    /** Handler.ashx: a multipart POST whose part "userfile" carries the file; kept under its file name. */
    static Answer upload(Call c) {
        byte[] body = c.body();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int eol = text.indexOf("\r\n");
        if (!c.httpMethod().equalsIgnoreCase("POST") || !text.startsWith("--") || eol < 0) {
            return Answer.text(400, "Expected a multipart POST");
        }
        String delimiter = "\r\n" + text.substring(0, eol);
        for (int part = eol + 2; part < text.length(); ) {
            int headersEnd = text.indexOf("\r\n\r\n", part);
            if (headersEnd < 0) break;
            int end = text.indexOf(delimiter, headersEnd + 4);
            if (end < 0) break;
            String headers = text.substring(part, headersEnd);
            Matcher name = Pattern.compile("(?i)name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            if (name.find() && name.group(1).equals("userfile") && file.find() && !file.group(1).isEmpty()) {
                byte[] data = new byte[end - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, data, 0, data.length);
                List<Map<String, String>> uploads = c.store().list(UPLOADS);
                uploads.removeIf(r -> file.group(1).equals(r.get("file")));
                Map<String, String> row = new LinkedHashMap<>();
                row.put("file", file.group(1));
                row.put("size", Integer.toString(data.length));
                row.put("data", Base64.getEncoder().encodeToString(data));
                uploads.add(row);
                System.out.println("file received: " + file.group(1) + " (" + data.length + " bytes)");
                System.out.flush();
                return Answer.text(200, file.group(1));
            }
            part = end + delimiter.length() + 2;
        }
        return Answer.text(400, "No userfile part");
    }

    /** The first row whose field has the value, or null. */
    static Map<String, String> find(List<Map<String, String>> rows, String field, String value) {
        for (Map<String, String> r : rows) {
            if (value.equals(r.get(field))) return r;
        }
        return null;
    }

    static boolean isDate(String s) {
        try {
            LocalDate.parse(s, DATE);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}
