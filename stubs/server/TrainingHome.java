// Stand-in for the app's backend, training-module part (served under /jyb/): the module home and
// profile (modules by organisation, the individual price check, the contact phone, daily sign-in
// points, the mobile function mark, the promotion registration page) and the learning records
// with their courses and photos.
package server;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class TrainingHome implements Training.Part {

    private final Training t;

    TrainingHome(Training t) {
        this.t = t;
    }

    @Override
    public Object handle(BackendServer.Req r, String path) {
        String tail = path.substring(path.lastIndexOf('/') + 1);
        switch (path) {
            case "sys/mobileModule/queryFromT": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject m : t.rows("modules")) {
                    for (JSONObject om : Training.select(t.rows("orgModules"), "orgId", String.valueOf(r.p("orgId")))) {
                        if (m.getString("moduleId").equals(om.getString("moduleId"))) {
                            out.add(m);
                        }
                    }
                }
                return Training.okRows(out, r);
            }
            case "sys/trainingIndvPrice/check": {
                return Training.ok(t.indvPrice(String.valueOf(r.p("adId")), r.p("ftId")));
            }
            case "course/useTcHour/list":
                return Training.okRows(records(r.p("userId"), r.p("orgId")), r);
            case "wx/toReg":
                return registerPage(r.i("uoSn", 0));
            default:
        }
        if (path.startsWith("sys/config/findContact/")) {
            JSONObject c = t.find("orgContacts", "orgId", tail);
            JSONObject d = new JSONObject(true);
            d.put("contactPhone", c == null ? null : c.getString("contactPhone"));
            return Training.ok(d);
        }
        if (path.startsWith("sys/orgExtraFunction/findMobileFuMark/")) {
            JSONObject u = t.find("users", "userId", tail);
            int mark = 0;
            for (Object m : u == null ? new ArrayList<>() : u.getJSONArray("orgs")) {
                JSONObject f = t.find("orgExtraFunctions", "orgId", ((JSONObject) m).getString("orgId"));
                mark = Math.max(mark, f == null ? 0 : f.getIntValue("mobileFuMark"));
            }
            return Training.ok(mark);
        }
        if (path.startsWith("user/userPoint/judeSignIn/")) {
            return Training.ok(signedToday(tail) ? 1 : 0);
        }
        if (path.startsWith("user/userPoint/signInForT/")) {
            JSONObject u = t.find("users", "userId", tail);
            if (u == null || signedToday(tail)) {
                return Training.fail(1, u == null ? "用户不存在" : "今日已签到");
            }
            int points = t.find("pointRules", "rule", "signIn").getIntValue("pointNo");
            JSONObject s = new JSONObject(true);
            s.put("userId", tail);
            s.put("signDate", today());
            s.put("pointNo", points);
            t.t("userSignIns").add(s);
            u.put("userPoint", u.getIntValue("userPoint") + points);
            JSONObject d = new JSONObject(true);
            d.put("pointNo", points);
            d.put("curPointNo", u.getIntValue("userPoint"));
            return Training.ok(d);
        }
        return null;
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    private boolean signedToday(String userId) {
        for (JSONObject s : Training.select(t.rows("userSignIns"), "userId", userId)) {
            if (today().equals(s.getString("signDate"))) {
                return true;
            }
        }
        return false;
    }

    /** The user's study-hour records in the organisation, each with its courses (listCourse) and face photos. */
    private List<JSONObject> records(String userId, String orgId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject h : Training.select(t.rows("useTcHours"), "userId", String.valueOf(userId))) {
            if (orgId != null && !orgId.equals(h.getString("orgId"))) {
                continue;
            }
            JSONObject o = h.clone();
            // a record starts on the first day of its month unless it keeps its own date
            o.putIfAbsent("creationDate", Training.millis(h.getString("statYm") + "-01", "yyyy-MM-dd"));
            List<JSONObject> courses = new ArrayList<>();
            for (JSONObject uc : Training.select(t.rows("userCourses"), "utchSn", h.getString("sn"))) {
                JSONObject c = uc.clone();
                JSONObject course = t.find("courses", "tcSn", uc.get("tcSn"));
                c.put("courseName", course == null ? null : course.getString("courseName"));
                c.put("courseLength", course == null ? 0 : course.getIntValue("courseLength"));
                // the last study time, else the date the course was given with its record
                Long studied = Training.millis(uc.getString("lastStudyTime"), "yyyyMMddHHmmss");
                c.putIfAbsent("creationDate", studied != null ? studied : o.get("creationDate"));
                courses.add(c);
            }
            o.put("listCourse", courses);
            o.put("photoList", Training.photos(Training.select(t.rows("userCourses"), "utchSn", h.getString("sn"))));
            out.add(o);
        }
        return out;
    }

    /** The page a promotion QR code opens: registration with the organisation of that member (uoSn). */
    private String registerPage(int uoSn) {
        String orgName = null;
        for (JSONObject u : t.rows("users")) {
            for (Object m : u.getJSONArray("orgs")) {
                if (((JSONObject) m).getIntValue("uoSn") == uoSn && uoSn != 0) {
                    orgName = t.find("orgs", "orgId", ((JSONObject) m).getString("orgId")).getString("orgName");
                }
            }
        }
        return "<html><head><meta charset=\"utf-8\"><title>注册</title></head><body>"
                + (orgName == null ? "<p>推广码无效</p>" : "<h3>注册加入" + orgName + "</h3>")
                + "</body></html>";
    }
}
