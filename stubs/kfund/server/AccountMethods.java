/*
 * Stand-in for the app's web services (the real ASMX services can't be had): the shell and
 * account methods (app update, log-in, one-time token, password change, employee photo).
 */
package kfund.server;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

/** AppUpdate, Login, verifyToken, ChangePassWord and the photo route "&lt;user&gt;.png". */
final class AccountMethods {
    static final String LOGIN_FAILED = "اسم المستخدم أو كلمة المرور غير صحيحة";
    static final String PASSWORD_CHANGED = "تم تغيير كلمة المرور بنجاح";
    /** The app takes any capital R in a reply as the error marker. */
    static final String NO_SUCH_USER = "Rالمستخدم غير موجود";
    static final String EMPTY_PASSWORD = "Rكلمة المرور الجديدة فارغة";

    /** The user fields the log-in answer carries, in order. */
    static final String[] LOGIN_FIELDS = {"arabicName", "englishName", "phoneNumber", "designationName",
            "totalalerts", "empPhotoURL"};
    static final String[] LOGIN_FLAGS = {"isSupervisor", "isDirector", "isTrainingSupervisor"};

    private AccountMethods() {}

    static void register(Methods m) {
        m.add("AppUpdate", AccountMethods::appUpdate);
        m.add("Login", AccountMethods::login);
        m.add("verifyToken", AccountMethods::verifyToken);
        m.add("ChangePassWord", AccountMethods::changePassword);
        m.addPattern("(?i)(.+)\\.png", AccountMethods::photo);
    }

    /** AppUpdate?channel&AppVersion -> resultTable(forceUpdate, errorMessage). */
    static Answer appUpdate(Call c) {
        c.param("channel");
        String sent = c.param("AppVersion");
        Store s = c.store();
        Map<String, String> row = new LinkedHashMap<>();
        if (compareVersions(sent, s.app("latestVersion", "0")) >= 0) {
            row.put("forceUpdate", "false");   // "true" with no message would leave the splash stuck
            row.put("errorMessage", "");
        } else {
            row.put("forceUpdate", Boolean.toString("true".equalsIgnoreCase(s.app("forceUpdate", "false"))));
            row.put("errorMessage", s.app("updateMessage", ""));
        }
        return Answer.dataTable("resultTable", row);
    }

    /** Login?USERNAME&PASSWORD -> resultTable(isValidUser, isError, errorMsg, the user's fields). */
    static Answer login(Call c) {
        Store.User u = c.store().user(c.param("USERNAME"));
        String password = c.param("PASSWORD");
        Map<String, String> row = new LinkedHashMap<>();
        boolean valid = u != null && password.equals(u.get("password"));
        row.put("isValidUser", Boolean.toString(valid));
        row.put("isError", Boolean.toString(!valid));
        row.put("errorMsg", valid ? "" : LOGIN_FAILED);
        if (valid) {
            for (String f : LOGIN_FIELDS) row.put(f, u.get(f));   // a missing field is left out
            // Glide fetches the photo itself, past kfund.server: the same path on this server
            row.computeIfPresent("empPhotoURL", (k, v) -> c.store().app("selfUrl", "") + URI.create(v).getRawPath());
            for (String f : LOGIN_FLAGS) row.put(f, Boolean.toString(u.flag(f)));
        }
        return Answer.dataTable("resultTable", row);
    }

    /** verifyToken?LOGIN_NAME&TOKEN -> boolean: TOKEN is the user's one-time code (then used up). */
    static Answer verifyToken(Call c) {
        Store.User u = c.store().user(c.param("LOGIN_NAME"));
        String token = c.param("TOKEN");
        return Answer.bool(u != null && c.store().useCode(u, token));
    }

    /** ChangePassWord?USERNAME&PASSWORD -> string: Arabic success text, or an "R" error. */
    static Answer changePassword(Call c) {
        Store.User u = c.store().user(c.param("USERNAME"));
        String password = c.param("PASSWORD");
        if (u == null) return Answer.string(NO_SUCH_USER);
        if (password.isEmpty()) return Answer.string(EMPTY_PASSWORD);
        u.set("password", password);
        return Answer.string(PASSWORD_CHANGED);
    }

    /** &lt;user&gt;.png -> a placeholder photo for a known user; 404 otherwise. */
    static Answer photo(Call c, Matcher m) throws Exception {
        Store.User u = c.store().user(m.group(1));
        if (u == null) return Answer.text(404, "No photo: " + c.method());
        return Answer.bytes("image/png", Photos.png(u.login()));
    }

    /** Compares dotted versions part by part as numbers ("4.4" < "4.10"); missing parts are 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? number(x[i]) : 0;
            long q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    /** The leading digits of a part ("10-beta" -> 10); none -> 0. */
    private static long number(String part) {
        int end = 0;
        String t = part.trim();
        while (end < t.length() && end < 18 && Character.isDigit(t.charAt(end))) end++;
        return end == 0 ? 0 : Long.parseLong(t.substring(0, end));
    }
}
