// Stand-in for the app's backend, training-module part kept in a file of its own: pre-job plans and
// violation trainings ordered free (a paid one is left to Training's billing stand-in, unpaid), the
// violation course's timed photos, lookups by the credit-repair ids, the organisation's orders (free
// ones recorded, paid ones unpaid), administration plans joined by the user, the organisation's plans
// and the region's course supermarket, certificate details, the monthly audit's list and its
// unfinished learners and the statistics computed from the stored study hours.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class TrainingViolation implements Training.Part {
    private static final String[] CREDIT_REPAIR = {"discreditId", "discreditType", "discreditContent", "depName", "scoreEducId"};
    private final Training t;

    TrainingViolation(Training t) {
        this.t = t;
    }

    @Override
    public Object handle(BackendServer.Req r, String path) {
        switch (path) {
            case "app/course/buyPreForApp":
                return buyPrejob(r);
            case "course/userViolationTraining/userBuyVt":
            case "course/userViolationTraining/addForT":
            case "course/userViolationTraining/applyByDiscreditId":
            case "course/userViolationTraining/applyByScoreEducId":
                return applyViolation(r);
            case "course/userViolationTraining/addOrgVt":
                return payViolationFromOrg(r);
            case "course/userViolationTraining/findById": {
                String key = r.p("discreditId") != null ? "discreditId" : "scoreEducId";
                List<JSONObject> found = r.p(key) == null ? new ArrayList<>() : Training.select(t.rows("violationTrainings"), key, r.p(key));
                return Training.okRows(found, r);
            }
            case "course/userVtcPhoto/add": {
                JSONObject uc = t.find("userCourses", "sn", r.p("uvtcSn"));
                if (uc == null || r.p("url") == null) {
                    return Training.fail(1, "学习记录不存在");
                }
                return Training.ok(Training.addPhoto(uc, r.p("url"), r.p("snapTime")));
            }
            case "course/adTrainingPlan/findByCondForUser":
                return adminPlans(r);
            case "course/adTrainingPlan/findByOrgIdUserIdForApp":
                return orgPlans(r);
            case "course/adTrainingCourse/findByCondForT":
                return regionCourses(r);
            case "course/useTcHour/addAdminS":
                return joinAdminPlan(r);
            case "course/userCourse/checkAdPlan": {
                JSONObject u = t.find("users", "userId", r.p("userId"));
                return u == null || t.member(u, r.p("orgId")) == null ? Training.fail(1, "您不是该企业的从业人员") : Training.ok(0);
            }
            case "course/userStCert/save":
                return saveCertDetails(r);
            case "course/orgStatT/queryUnUserForT":
                return unfinishedLearners(r);
            case "course/useTcHour/findByFilterForT":
                return auditList(r);
            case "course/useTcHour/monthStat":
            case "course/userCourse/monthStat":
                return monthStat(r, path.startsWith("course/useTcHour/"));
            default:
                return null;
        }
    }

    /** A pre-job plan bought at the organisation's price: free, it becomes the user's pre-job hours with the plan's courses. */
    private Object buyPrejob(BackendServer.Req r) {
        JSONObject org = t.find("orgs", "orgId", r.p("orgId"));
        JSONObject plan = t.find("pjtPlans", "ippvSn", r.p("ippvSn"));
        if (org == null || plan == null || t.find("users", "userId", r.p("userId")) == null) {
            return Training.fail(1, "岗前培训计划不存在");
        }
        if (org.getDoubleValue("pjtPrice") > 0) {
            return null;
        }
        JSONObject h = hour(r.p("userId"), org.getString("orgId"), 1, plan.getString("verDesc"), plan);
        h.put("pjtMark", 1);
        h.put("otpSn", plan.get("otpSn"));
        h.put("ippvSn", plan.get("ippvSn"));
        h.put("qpSn", plan.get("qpSn"));
        for (Object tcSn : plan.getJSONArray("courses")) {
            t.userCourse(h, "utchSn", tcSn).put("otpSn", plan.get("otpSn"));
        }
        return Training.ok(h.get("sn"));
    }

    /** A violation training applied for (also against a credit-repair record): only a free one is created, with its type's courses. */
    private Object applyViolation(BackendServer.Req r) {
        JSONObject org = t.find("orgs", "orgId", r.p("orgId"));
        JSONObject type = t.find("violationTypes", "sn", r.p("vttSn"));
        if (org == null || type == null || t.find("users", "userId", r.p("userId")) == null) {
            return Training.fail(1, "违章培训种类不存在");
        }
        if (org.getDoubleValue("vtPirce") > 0) {
            return Training.fail(1, "支付未完成");
        }
        JSONObject vt = new JSONObject(true);
        vt.put("sn", ++t.seq);
        vt.put("userId", r.p("userId"));
        vt.put("orgId", org.getString("orgId"));
        vt.put("adId", org.getString("adId"));
        vt.put("vtSn", type.get("sn"));
        vt.put("violationDesc", r.p("violationDesc") != null ? r.p("violationDesc") : type.getString("vttName"));
        vt.put("plateNo", r.p("plateNo"));
        vt.put("creationDate", System.currentTimeMillis());
        vt.put("payMark", 1);
        vt.put("finishMark", 0);
        vt.put("checkMark", 0);
        vt.put("spotCheckMark", 0);
        vt.put("signPicUrl", null);
        for (String k : CREDIT_REPAIR) {
            vt.put(k, r.p(k));
        }
        t.t("violationTrainings").add(vt);
        for (JSONObject c : Training.select(t.rows("violationTypeCourses"), "vttSn", type.getString("sn"))) {
            t.userCourse(vt, "uvtSn", c.get("tcSn"));
        }
        return Training.ok(vt.get("sn"));
    }

    /** An unpaid violation training ordered by its organisation: a free one is marked paid, a paid one stays unpaid. */
    private Object payViolationFromOrg(BackendServer.Req r) {
        JSONObject vt = t.find("violationTrainings", "sn", r.p("sn"));
        JSONObject org = vt == null ? null : t.find("orgs", "orgId", vt.getString("orgId"));
        if (org == null) {
            return Training.fail(1, "违章培训不存在");
        }
        double price = org.getDoubleValue("vtPirce");
        if (vt.getIntValue("payMark") == 0) {
            if (price > 0) {
                return Training.fail(1, "支付未完成");
            }
            vt.put("payMark", 1);
        }
        return Training.ok(vt.get("sn"));
    }

    /** The administration's plans for the user's region, each with the user's own hours of it (utchSn 0: not joined). */
    private Object adminPlans(BackendServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject plan : t.rows("adTrainingPlans")) {
            if (matches(plan, r, "adId") && matches(plan, r, "ftId") && matches(plan, r, "rtype")) {
                out.add(withUserHour(plan, r.p("userId")));
            }
        }
        return Training.okRows(out, r);
    }

    /** The plans (rtype) for the organisation's region and trade, each with the user's hours of it and its courses (creationDate 0: not studied by the user). */
    private Object orgPlans(BackendServer.Req r) {
        JSONObject org = t.find("orgs", "orgId", r.p("orgId"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject plan : t.rows("adTrainingPlans")) {
            if (org != null && org.getString("adId").equals(plan.getString("adId")) && org.getString("ftId").equals(plan.getString("ftId"))
                    && matches(plan, r, "rtype")) {
                JSONObject o = withUserHour(plan, r.p("userId"));
                JSONArray courses = new JSONArray();
                for (JSONObject c : Training.select(t.rows("adTrainingCourses"), "atpSn", plan.getString("sn"))) {
                    JSONObject item = course(c);
                    JSONObject uc = null;
                    for (JSONObject studied : Training.select(t.rows("userCourses"), "atcSn", c.getString("sn"))) {
                        uc = studied.getString("userId").equals(r.p("userId")) ? studied : uc;
                    }
                    item.put("creationDate", uc == null ? 0 : uc.getLongValue("creationDate"));
                    courses.add(item);
                }
                o.put("courseList", courses);
                out.add(o);
            }
        }
        return Training.okRows(out, r);
    }

    /**
     * The course supermarket of a region (queryWay 1, by adId): the courses of the region's plans, each once.
     * The sn the caller sends along (3, always) is not a row of the table, so it narrows nothing here.
     */
    private Object regionCourses(BackendServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        List<String> listed = new ArrayList<>();
        for (JSONObject c : t.rows("adTrainingCourses")) {
            JSONObject plan = t.find("adTrainingPlans", "sn", c.get("atpSn"));
            if (plan != null && plan.getString("adId").equals(r.p("adId")) && !listed.contains(c.getString("tcSn"))) {
                listed.add(c.getString("tcSn"));
                JSONObject o = course(c);
                o.put("adId", plan.getString("adId"));
                out.add(o);
            }
        }
        return Training.okRows(out, r);
    }

    /** A plan's course with the course's name and length. */
    private JSONObject course(JSONObject planCourse) {
        JSONObject o = planCourse.clone();
        JSONObject course = t.find("courses", "tcSn", planCourse.get("tcSn"));
        o.put("courseName", course.getString("courseName"));
        o.put("courseLength", course.get("courseLength"));
        return o;
    }

    private Object joinAdminPlan(BackendServer.Req r) {
        JSONObject plan = t.find("adTrainingPlans", "sn", r.p("atpSn"));
        if (plan == null || t.find("users", "userId", r.p("userId")) == null) {
            return Training.fail(1, "学习计划不存在");
        }
        JSONObject h = userHour(r.p("userId"), plan.get("sn"));
        if (h == null) {
            h = hour(r.p("userId"), r.p("orgId"), plan.getIntValue("rtype"), plan.getString("planName"), plan);
            h.put("atpSn", plan.get("sn"));
            for (JSONObject c : Training.select(t.rows("adTrainingCourses"), "atpSn", plan.getString("sn"))) {
                JSONObject uc = t.userCourse(h, "utchSn", c.get("tcSn"));
                uc.put("atpSn", plan.get("sn"));
                uc.put("atcSn", c.get("sn"));
            }
        }
        return Training.ok(h.get("sn"));
    }

    private Object saveCertDetails(BackendServer.Req r) {
        if (t.find("users", "userId", r.p("userId")) == null || r.p("stId") == null) {
            return Training.fail(1, "用户不存在");
        }
        JSONObject cert = null;
        for (JSONObject c : Training.select(t.rows("userStCerts"), "userId", r.p("userId"))) {
            cert = r.p("stId").equals(c.getString("stId")) ? c : cert;
        }
        if (cert == null) {
            cert = new JSONObject(true);
            cert.put("sn", ++t.seq);
            t.t("userStCerts").add(cert);
        }
        for (String k : r.params.keySet()) {
            cert.put(k, r.p(k));
        }
        return Training.ok(cert);
    }

    /**
     * The organisation's study hours of a month (setYm) for the audit, filtered as the audit screen's choices mean: rtype,
     * finishMark 1 unfinished (stored 0) or 2 finished, mark 0 audited, 1 passed or 2 failed (checkMark), pjtMark, and
     * the learner's name containing name; rtype 12, finishMark 12 and mark -1 are all.
     */
    private Object auditList(BackendServer.Req r) {
        int finish = r.i("finishMark", 12);
        int mark = r.i("mark", -1);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject h : Training.select(t.rows("useTcHours"), "orgId", String.valueOf(r.p("orgId")))) {
            JSONObject u = t.find("users", "userId", h.get("userId"));
            String name = u == null ? "" : u.getString("userName");
            if ((r.p("setYm") == null || r.p("setYm").equals(h.getString("statYm"))) && (r.i("rtype", 12) == 12 || matches(h, r, "rtype"))
                    && (finish == 12 || (finish == 1) == (h.getIntValue("finishMark") == 0))
                    && (mark == -1 || (mark == 0 ? h.getIntValue("checkMark") != 0 : h.getIntValue("checkMark") == mark))
                    && r.i("pjtMark", h.getIntValue("pjtMark")) == h.getIntValue("pjtMark") && (r.p("name") == null || name.contains(r.p("name")))) {
                JSONObject o = h.clone();
                o.put("userName", name);
                out.add(o);
            }
        }
        return Training.okRows(out, r);
    }

    /** Members of the organisation with study hours of a month from beginTime to endTime (yyyy-MM) still unfinished. */
    private Object unfinishedLearners(BackendServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : t.rows("users")) {
            boolean unfinished = false;
            for (JSONObject h : Training.select(t.rows("useTcHours"), "userId", u.getString("userId"))) {
                String ym = h.getString("statYm");
                unfinished |= String.valueOf(r.p("orgId")).equals(h.getString("orgId")) && h.getIntValue("finishMark") == 0 && ym != null
                        && (r.p("beginTime") == null || ym.compareTo(r.p("beginTime")) >= 0) && (r.p("endTime") == null || ym.compareTo(r.p("endTime")) <= 0);
            }
            if (unfinished && t.member(u, r.p("orgId")) != null) {
                out.add(t.userView(u));
            }
        }
        return Training.okRows(out, r);
    }

    /**
     * The organisation's figures over the lastMonthNo months that end with its latest month of study hours: hours
     * passed, failed and awaiting audit, hours (or courses) finished in their own month or made up later, and per
     * month the hours passed (or the minutes read).
     */
    private Object monthStat(BackendServer.Req r, boolean byHour) {
        List<JSONObject> hours = Training.select(t.rows("useTcHours"), "orgId", String.valueOf(r.p("orgId")));
        String last = "";
        for (JSONObject h : hours) {
            last = h.getString("statYm") != null && h.getString("statYm").compareTo(last) > 0 ? h.getString("statYm") : last;
        }
        String first = last.isEmpty() ? "" : YearMonth.parse(last).minusMonths(r.i("lastMonthNo", 12) - 1).toString();
        int madeUpNo = 0;
        int onTimeNo = 0;
        int passed = 0;
        int failed = 0;
        int waiting = 0;
        Map<String, Double> perMonth = new TreeMap<>();
        for (JSONObject h : hours) {
            String ym = h.getString("statYm");
            if (ym == null || ym.compareTo(first) < 0) {
                continue;
            }
            perMonth.putIfAbsent(ym, 0.0);
            List<JSONObject> courses = Training.select(t.rows("userCourses"), "utchSn", h.getString("sn"));
            int chNo = h.getIntValue("chNo");
            boolean finished = h.getIntValue("finishMark") > 0;
            if (byHour) {
                passed += h.getIntValue("checkMark") == 1 ? chNo : 0;
                failed += h.getIntValue("checkMark") == 2 ? chNo : 0;
                waiting += h.getIntValue("checkMark") == 0 && finished ? chNo : 0;
                boolean late = madeUp(ym, courses);
                madeUpNo += finished && late ? chNo : 0;
                onTimeNo += finished && !late ? chNo : 0;
                perMonth.merge(ym, h.getIntValue("checkMark") == 1 ? chNo : 0.0, Double::sum);
            } else {
                for (JSONObject c : courses) {
                    boolean done = c.getIntValue("finishMark") == 1;
                    boolean late = madeUp(ym, Collections.singletonList(c));
                    madeUpNo += done && late ? 1 : 0;
                    onTimeNo += done && !late ? 1 : 0;
                    perMonth.merge(ym, c.getDoubleValue("readLength"), Double::sum);
                }
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("muNo", madeUpNo);
        d.put("notMuNo", onTimeNo);
        if (byHour) {
            d.put("passCheckNo", passed);
            d.put("notPassCheckNo", failed);
            d.put("notCheckNo", waiting);
        }
        JSONArray stats = new JSONArray();
        for (Map.Entry<String, Double> e : perMonth.entrySet()) {
            JSONObject s = new JSONObject(true);
            s.put("statYm", e.getKey());
            s.put(byHour ? "chNo" : "readLength", e.getValue());
            stats.add(s);
        }
        d.put("statList", stats);
        return Training.ok(d);
    }

    /** Whether any of these courses was last studied in a month after ym (yyyy-MM), i.e. made up later. */
    private static boolean madeUp(String ym, List<JSONObject> courses) {
        for (JSONObject c : courses) {
            String at = c.getString("lastStudyTime");
            if (at != null && at.length() >= 6 && (at.substring(0, 4) + "-" + at.substring(4, 6)).compareTo(ym) > 0) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(JSONObject rec, BackendServer.Req r, String key) {
        return r.p(key) == null || r.p(key).equals(rec.getString(key));
    }

    /** A copy of the plan with the user's own hours of it (utchSn 0: not joined). */
    private JSONObject withUserHour(JSONObject plan, String userId) {
        JSONObject o = plan.clone();
        JSONObject h = userHour(userId, plan.get("sn"));
        o.put("utchSn", h == null ? 0 : h.get("sn"));
        o.put("finishMark", h == null ? 0 : h.get("finishMark"));
        return o;
    }

    /** The user's study hours of this administration plan, or null. */
    private JSONObject userHour(String userId, Object atpSn) {
        for (JSONObject h : Training.select(t.rows("useTcHours"), "userId", String.valueOf(userId))) {
            if (String.valueOf(atpSn).equals(h.getString("atpSn"))) {
                return h;
            }
        }
        return null;
    }

    /** New study hours of this month for the user, named and sized as the plan they come from. */
    private JSONObject hour(String userId, String orgId, int rtype, String chName, JSONObject plan) {
        JSONObject h = new JSONObject(true);
        h.put("sn", ++t.seq);
        h.put("userId", userId);
        h.put("orgId", orgId);
        h.put("rtype", rtype);
        h.put("pjtMark", 0);
        h.put("chName", chName);
        h.put("chNo", plan.getIntValue("chNo") == 0 ? 1 : plan.getIntValue("chNo"));
        h.put("statYm", YearMonth.now().toString());
        h.put("setChLength", plan.get("setChLength"));
        h.put("actualChLength", 0);
        h.put("finishMark", 0);
        h.put("payMark", 1);
        h.put("checkMark", 0);
        h.put("creationDate", System.currentTimeMillis());
        t.t("useTcHours").add(h);
        return h;
    }
}
