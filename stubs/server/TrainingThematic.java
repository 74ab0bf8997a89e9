// Stand-in for the app's backend, training-module part: thematic topics (专题学习) listed by role with
// the user's enrolment, free orders (a paid one is left to the billing stand-in, which answers unpaid),
// the topic's question bank, exam and practice papers and certificates; accident training plans; and
// the signature saves, stored on the records they sign. Registered in Training's constructor.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class TrainingThematic implements Training.Part {
    /** Accident training records among useTcHours carry this rtype (the module's id is 20100012). */
    private static final int ACCIDENT = 12;
    private final Training t;

    TrainingThematic(Training t) {
        this.t = t;
    }

    @Override
    public Object handle(BackendServer.Req r, String path) {
        switch (path) {
            case "course/specTrainAd/list":
                return topics(r);
            case "app/spec/buy":
                return freeOrder(r);
            case "course/question/findForT":
                return questions(r);
            case "app/twoCateAdId":
                return Training.okRows(t.rows("twoCateAds"), r);
            case "course/userStCourse/findForT":
                return courses(r);
            case "course/userStcHour/findByCond":
                return enrolments(r);
            case "course/userStcHour/modMark": {
                JSONObject usch = t.find("userStcHours", "sn", r.p("sn"));
                if (usch == null || !usch.getString("userId").equals(r.p("userId"))) {
                    return Training.fail(1, "学习记录不存在");
                }
                usch.put("mark", r.i("mark", 0));
                return Training.ok(null);
            }
            case "course/userStcHour/checkExamTime":
                return examTime(r);
            case "course/userStcHour/finishChSign":
                return sign(t.find("userStcHours", "sn", r.p("sn")), r.p("signPicUrl"));
            case "course/userStCert/find": {
                for (JSONObject c : t.rows("userStCerts")) {
                    if (String.valueOf(r.p("userId")).equals(c.getString("userId")) && String.valueOf(r.p("stId")).equals(c.getString("stId"))) {
                        return Training.ok(c);
                    }
                }
                return Training.fail(9004, "请先完善证书信息");
            }
            case "course/userPaper/listTest":
                return papers(r);
            case "course/userPaper/specTCert": {
                JSONObject cert = certificate(enrolment(r.p("userId"), r.p("stId")), null);
                return cert == null ? Training.fail(1, "您还未通过考试，暂无证书") : Training.ok(cert);
            }
            case "app/spec/toSpecTCert":
            case "app/spec/toSpecTCertNew":
            case "app/spec/certSn":
            case "app/spec/certJSSn":
                return certPage(r);
            case "course/useTcHour/findAccidentForT":
                return accidentPlans(r);
            case "course/useTcHour/addAccident":
                return addAccident(r);
            case "app/course/uploadSignFromApp": {
                JSONObject rec = t.find("useTcHours", "sn", r.p("sn"));
                return rec != null ? signFinished(rec, upload(r, "signImg")) : sign(t.find("userStcHours", "sn", r.p("sn")), upload(r, "signImg"));
            }
            case "app/paper/reSign":
                return sign(t.find("userPapers", "sn", r.p("sn")), upload(r, "psignImg"));
            case "course/userViolationTraining/saveSign":
                return signFinished(t.find("violationTrainings", "sn", r.p("sn")), r.p("signPicUrl"));
            default:
        }
        if (path.startsWith("course/specTrain/findStDesc/")) {
            JSONObject topic = t.find("specTrains", "stId", path.substring(path.lastIndexOf('/') + 1));
            return topic == null ? Training.fail(1, "专题不存在") : Training.ok(topic.getString("stDesc"));
        }
        return null;
    }

    /** The user's current (not reset) enrolment in the topic, or null. */
    private JSONObject enrolment(String userId, String stId) {
        for (JSONObject usch : t.rows("userStcHours")) {
            if (usch.getString("userId").equals(userId) && usch.getString("stId").equals(stId) && usch.getIntValue("mark") == 1) {
                return usch;
            }
        }
        return null;
    }

    /** 0 still learning, 1 every course learnt (not signed), 2 signed. */
    private int finishMark(JSONObject usch) {
        if (usch == null) {
            return 0;
        }
        if (usch.getString("signPicUrl") != null) {
            return 2;
        }
        List<JSONObject> courses = Training.select(t.rows("userStCourses"), "uschSn", usch.getString("sn"));
        for (JSONObject c : courses) {
            if (c.getIntValue("mark") != 1 && c.getIntValue("finishMark") != 1) {
                return 0;
            }
        }
        return courses.isEmpty() ? 0 : 1;
    }

    /** A topic as the screens read it: its icon (a stored file) as iconUrl and iconUrl2. */
    private JSONObject topicView(JSONObject topic) {
        JSONObject o = topic.clone();
        o.remove("courses");
        o.remove("icon");
        o.put("iconUrl", topic.getString("icon") == null ? null : t.url(topic.getString("icon")));
        o.put("iconUrl2", o.get("iconUrl"));
        return o;
    }

    /** The topics for the role the request names (eeMark, headMark or saMark "1"), each with the user's enrolment. */
    private Object topics(BackendServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject topic : t.rows("specTrains")) {
            boolean role = false;
            for (String mark : new String[]{"eeMark", "headMark", "saMark"}) {
                role |= "1".equals(r.p(mark)) && topic.getIntValue(mark) == 1;
            }
            if (!role || (topic.getString("adId") != null && !topic.getString("adId").equals(r.p("adId")))) {
                continue;
            }
            JSONObject usch = enrolment(r.p("userId"), topic.getString("stId"));
            JSONObject o = topicView(topic);
            o.put("userId", r.p("userId"));
            o.put("uschSn", usch == null ? null : usch.get("sn"));
            o.put("payMark", usch == null ? 0 : usch.getIntValue("payMark"));
            o.put("checkMark", usch == null ? 0 : usch.getIntValue("checkMark"));
            o.put("signPicUrl", usch == null ? null : usch.getString("signPicUrl"));
            o.put("finishMark", finishMark(usch));
            out.add(o);
        }
        return Training.okRows(out, r);
    }

    /**
     * app/spec/buy: an order that costs nothing (amount 0 for a topic whose learning is free, or a topic of price 0)
     * is recorded: the user joins the topic, or its exam is opened. Anything else is a payment: null, so the
     * billing stand-in answers it (unpaid).
     */
    private Object freeOrder(BackendServer.Req r) {
        JSONObject topic = t.find("specTrains", "stId", r.p("stId"));
        if (topic == null || t.find("users", "userId", r.p("userId")) == null) {
            return null;
        }
        double amount;
        try {
            amount = Double.parseDouble(r.p("amount"));
        } catch (Exception e) {
            return null;
        }
        JSONObject usch = enrolment(r.p("userId"), topic.getString("stId"));
        double due = usch == null && topic.getIntValue("chargeMark") != 2 ? 0 : topic.getDoubleValue("price");
        if (amount != 0 || due != 0) {
            return null;
        }
        if (usch != null) {
            usch.put("payMark", 1);
            return Training.ok(usch);
        }
        usch = new JSONObject(true);
        usch.put("sn", ++t.seq);
        usch.put("userId", r.p("userId"));
        usch.put("orgId", r.p("orgId"));
        usch.put("stId", topic.get("stId"));
        usch.put("mark", 1);
        usch.put("payMark", topic.getDoubleValue("price") == 0 ? 1 : 0);
        usch.put("checkMark", 0);
        usch.put("signPicUrl", null);
        usch.put("creationDate", System.currentTimeMillis());
        t.t("userStcHours").add(usch);
        for (Object tcSn : topic.getJSONArray("courses")) {
            t.studyRecord("userStCourses", "uschSn", usch, tcSn);
        }
        return Training.ok(usch);
    }

    /** The topic's question bank (rtype = stId), by question type (examType) and words of the question (name). */
    private Object questions(BackendServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject q : Training.select(t.rows("questions"), "stId", String.valueOf(r.p("rtype")))) {
            if ((r.p("examType") == null || r.p("examType").equals(q.getString("qtype")))
                    && (r.p("name") == null || q.getString("questionDesc").contains(r.p("name")))) {
                out.add(q);
            }
        }
        return Training.okRows(out, r);
    }

    /** The courses of an enrolment (sn) or of the user's current one in the topic (rtype), with their names and lengths. */
    private Object courses(BackendServer.Req r) {
        JSONObject usch = r.p("sn") != null ? t.find("userStcHours", "sn", r.p("sn")) : enrolment(r.p("userId"), r.p("rtype"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : usch == null ? new ArrayList<JSONObject>() : Training.select(t.rows("userStCourses"), "uschSn", usch.getString("sn"))) {
            JSONObject o = c.clone();
            JSONObject course = t.find("courses", "tcSn", c.get("tcSn"));
            o.put("courseName", course.getString("courseName"));
            o.put("courseLength", course.get("courseLength"));
            out.add(o);
        }
        return Training.okRows(out, r);
    }

    /** The user's enrolments (mark 12: all of them, else those of that mark) with their topic; finishMark 1 learnt, 2 signed. */
    private Object enrolments(BackendServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject usch : Training.select(t.rows("userStcHours"), "userId", String.valueOf(r.p("userId")))) {
            if (r.i("mark", 12) != 12 && r.i("mark", 12) != usch.getIntValue("mark")) {
                continue;
            }
            JSONObject o = topicView(t.find("specTrains", "stId", usch.get("stId")));
            o.putAll(usch);
            o.put("orgName", t.find("orgs", "orgId", usch.get("orgId")).getString("orgName"));
            o.put("finishMark", finishMark(usch));
            out.add(o);
        }
        return Training.okRows(out, r);
    }

    /** The exam is open once the topic's course minutes are all read: allowMark 1, else the minutes still to read. */
    private Object examTime(BackendServer.Req r) {
        JSONObject usch = enrolment(r.p("userId"), r.p("stId"));
        if (usch == null) {
            return Training.fail(1, "您还未参加该专题学习");
        }
        double left = 0;
        for (JSONObject c : Training.select(t.rows("userStCourses"), "uschSn", usch.getString("sn"))) {
            left += Math.max(0, t.find("courses", "tcSn", c.get("tcSn")).getDoubleValue("courseLength") - c.getDoubleValue("readLength"));
        }
        JSONObject d = new JSONObject(true);
        d.put("allowMark", left == 0 ? 1 : 0);
        d.put("min", (int) Math.ceil(left));
        return Training.ok(d);
    }

    /** The user's exam (topMark 0) or practice (topMark 1) papers of the topic (rtype) since the enrolment (sn, or the current one). */
    private Object papers(BackendServer.Req r) {
        JSONObject usch = r.p("sn") != null ? t.find("userStcHours", "sn", r.p("sn")) : enrolment(r.p("userId"), r.p("rtype"));
        JSONObject topic = t.find("specTrains", "stId", r.p("rtype"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject up : t.rows("userPapers")) {
            if (usch != null && topic != null && up.getString("userId").equals(usch.getString("userId")) && topic.getString("stId").equals(up.getString("stId"))
                    && up.getIntValue("topMark") == r.i("topMark", 0) && up.getLongValue("creationDate") >= usch.getLongValue("creationDate")) {
                JSONObject o = up.clone();
                // a passed exam of a topic that needs no review (tCheckMark 0) is approved at once (checkMark 3)
                if (!o.containsKey("checkMark")) {
                    o.put("checkMark", up.getIntValue("passMark") == 1 && topic.getIntValue("tCheckMark") == 0 ? 3 : 0);
                }
                out.add(o);
            }
        }
        return Training.okRows(out, r);
    }

    /** The certificate of an enrolment: its passed exam (uqpSn, or the latest), the person, the organisation and the topic; null if none. */
    private JSONObject certificate(JSONObject usch, String uqpSn) {
        JSONObject passed = null;
        for (JSONObject up : usch == null ? new ArrayList<JSONObject>() : Training.select(t.rows("userPapers"), "userId", usch.getString("userId"))) {
            if (usch.getString("stId").equals(up.getString("stId")) && up.getIntValue("topMark") == 0 && up.getIntValue("passMark") == 1
                    && up.getLongValue("creationDate") >= usch.getLongValue("creationDate") && (uqpSn == null || uqpSn.equals(up.getString("sn")))) {
                passed = up;
            }
        }
        if (passed == null) {
            return null;
        }
        JSONObject topic = t.find("specTrains", "stId", usch.get("stId"));
        JSONObject u = t.userView(t.find("users", "userId", usch.get("userId")));
        JSONObject org = t.find("orgs", "orgId", usch.get("orgId"));
        JSONObject division = org == null ? null : t.find("divisions", "adId", org.get("adId"));
        JSONObject d = new JSONObject(true);
        d.put("certNo", topic.getString("stId") + "-" + usch.getString("sn"));
        d.put("certName", topic.getString("certName"));
        d.put("stName", topic.getString("stName"));
        d.put("chNo", topic.getIntValue("chNo"));
        for (String k : new String[]{"userName", "idcNo", "userMobile", "photoUrl"}) {
            d.put(k, u.get(k));
        }
        d.put("orgName", org == null ? null : org.getString("orgName"));
        d.put("adName", division == null ? null : division.getString("adName"));
        d.put("signPicUrl", usch.getString("signPicUrl") != null ? usch.getString("signPicUrl") : passed.getString("signPicUrl"));
        d.put("score", passed.getIntValue("score"));
        d.put("beginDate", usch.getLongValue("creationDate"));
        d.put("endDate", passed.getLongValue("creationDate"));
        return d;
    }

    /** The certificate web page: by enrolment (usch / uschSn, and the exam uqpSn) or by user, organisation and topic. */
    private String certPage(BackendServer.Req r) {
        String sn = r.p("usch") != null ? r.p("usch") : r.p("uschSn");
        JSONObject usch = sn != null ? t.find("userStcHours", "sn", sn) : enrolment(r.p("userId"), r.p("stId"));
        JSONObject d = certificate(usch, r.p("uqpSn"));
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>证书</title></head><body>");
        if (d == null) {
            sb.append("<p>暂无证书：专题考试合格后颁发</p>");
        } else {
            sb.append("<h3>").append(d.getString("certName")).append("</h3><p>证书编号：").append(d.getString("certNo"))
                    .append("</p><p>").append(d.getString("userName")).append("（身份证号 ").append(d.getString("idcNo")).append("），")
                    .append(d.getString("orgName")).append("，完成").append(d.getString("stName")).append(d.getIntValue("chNo"))
                    .append("学时，考试成绩").append(d.getIntValue("score")).append("分，考试合格。</p>");
            if (d.getString("signPicUrl") != null && !d.getString("signPicUrl").isEmpty()) { // an unsigned paper answers ""
                sb.append("<img alt=\"签名\" src=\"").append(d.getString("signPicUrl")).append("\"/>");
            }
        }
        return sb.append("</body></html>").toString();
    }

    /** The organisation's accident training plans, each with the user's record of it (sn 0 while not applied for). */
    private Object accidentPlans(BackendServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject plan : Training.select(t.rows("accidentPlans"), "orgId", String.valueOf(r.p("orgId")))) {
            JSONObject rec = accidentRecord(r.p("userId"), plan);
            JSONObject o = rec != null ? rec.clone() : new JSONObject(true);
            if (rec == null) {
                o.put("sn", 0);
                o.put("otpSn", plan.get("otpSn"));
                o.put("qpSn", plan.get("qpSn"));
                o.put("setChLength", plan.get("setChLength"));
                o.put("actualChLength", 0);
                o.put("finishMark", 0);
                o.put("checkMark", 0);
            }
            o.put("planName", plan.getString("planName"));
            out.add(o);
        }
        return Training.okRows(out, r);
    }

    private JSONObject accidentRecord(String userId, JSONObject plan) {
        for (JSONObject utch : t.rows("useTcHours")) {
            if (utch.getIntValue("rtype") == ACCIDENT && utch.getString("userId").equals(userId) && utch.getString("otpSn").equals(plan.getString("otpSn"))) {
                return utch;
            }
        }
        return null;
    }

    /** Applies for an accident plan: a study record with the plan's courses; answers its sn. */
    private Object addAccident(BackendServer.Req r) {
        JSONObject plan = null;
        for (JSONObject p : Training.select(t.rows("accidentPlans"), "otpSn", String.valueOf(r.p("otpSn")))) {
            plan = p.getString("orgId").equals(r.p("orgId")) ? p : plan;
        }
        if (plan == null || t.find("users", "userId", r.p("userId")) == null) {
            return Training.fail(1, "培训计划不存在");
        }
        JSONObject utch = accidentRecord(r.p("userId"), plan);
        if (utch != null) {
            return Training.ok(utch.get("sn"));
        }
        utch = new JSONObject(true);
        utch.put("sn", ++t.seq);
        utch.put("userId", r.p("userId"));
        utch.put("orgId", r.p("orgId"));
        utch.put("rtype", ACCIDENT);
        utch.put("otpSn", plan.get("otpSn"));
        utch.put("chName", plan.getString("planName"));
        utch.put("setChLength", plan.get("setChLength"));
        utch.put("actualChLength", 0);
        utch.put("miNo", plan.getJSONArray("courses").size());
        utch.put("finishMark", 0);
        utch.put("checkMark", 0);
        utch.put("payMark", 1);
        utch.put("qpSn", plan.get("qpSn"));
        utch.put("creationDate", System.currentTimeMillis());
        t.t("useTcHours").add(utch);
        for (Object tcSn : plan.getJSONArray("courses")) {
            t.userCourse(utch, "utchSn", tcSn).put("otpSn", plan.get("otpSn"));
        }
        return Training.ok(utch.get("sn"));
    }

    /** Keeps the uploaded signature image of that form field; its URL, or null if none came. */
    private String upload(BackendServer.Req r, String field) {
        return r.fileData.containsKey(field) ? t.url(t.server.storeFile(r.fileNames.get(field), r.fileData.get(field))) : null;
    }

    /** Stores the signature on the record it signs; answers its URL. */
    private static Object sign(JSONObject record, String signPicUrl) {
        if (record == null || signPicUrl == null) {
            return Training.fail(1, "签名保存失败");
        }
        record.put("signPicUrl", signPicUrl);
        return Training.ok(signPicUrl);
    }

    /** Signs a study record or violation training; a finished one (finishMark 1) is signed now (2). */
    private static Object signFinished(JSONObject record, String signPicUrl) {
        Object reply = sign(record, signPicUrl);
        if (record != null && signPicUrl != null && record.getIntValue("finishMark") == 1) {
            record.put("finishMark", 2);
        }
        return reply;
    }
}
