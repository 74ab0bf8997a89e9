// Stand-in for the app's backend, training-module part (served under /jyb/): logins, SMS codes,
// organisation settings, modules, user info and head photos, study time, exams scored from the
// stored questions, face comparison (a stand-in: a taken picture matches a head photo) and a billing stand-in
// that answers unpaid. Envelope {result, code, msg, data, rows, total}; code 0 = success.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class Training {

    private static final List<String> PAYMENTS = Arrays.asList("app/spec/buy", "app/spec/userBuyStQp", "wx/recharge", "wx/buyVIP",
            "wx/buyEeExamVip", "app/course/buyUvtForApp", "app/course/buyPreForApp", "app/course/buyMt", "app/meet/buy",
            "course/userViolationTraining/userBuyVt", "course/useTcHour/userBuyPreJobTCh", "sys/firmBill/buyMVedio");
    private static final List<String> STUDY = Arrays.asList("course/userCourse/save", "course/userCourse/saveForAUser",
            "course/userCourse/saveForAUserNew", "course/userCourse/saveRe", "course/userCourse/saveReGov", "course/userCourse/savePreJob",
            "course/userCourse/saveRePJob", "course/userCourse/addForCustom", "course/userCourse/saveAccident",
            "course/userCourse/addForRisk", "course/userStCourse/save", "course/userViolationTCourse/finish");
    private static final List<String> APPLY = Arrays.asList("course/userPaper/applyPractice", "course/userPaper/applyExam",
            "course/userPaper/applyMt", "course/userPaper/applyMtPre", "course/userPaper/applyPracPre", "course/userPaper/appleMu",
            "course/userPaper/addUserQuePaper");
    private static final List<String> PAGING = Arrays.asList("firstIndex", "pageSize", "photoList");

    final BackendServer server;
    final JSONObject seed;
    long seq = 90000;
    /** Parts of this API kept in files of their own (Training*.java); each answers null for a path that is not its. */
    private final List<Part> parts = new ArrayList<>();

    interface Part {
        Object handle(BackendServer.Req r, String path);
    }

    Training(BackendServer server, JSONObject seed) {
        this.server = server;
        this.seed = seed;
        parts.add(new TrainingHome(this));
        parts.add(new TrainingThematic(this));
        parts.add(new TrainingExams(this));
        parts.add(new TrainingViolation(this));
    }

    JSONArray t(String name) {
        return BackendServer.table(seed, name);
    }

    List<JSONObject> rows(String name) {
        return BackendServer.rows(seed, name);
    }

    JSONObject find(String table, String key, Object value) {
        return BackendServer.find(seed, table, key, value);
    }

    static JSONObject ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("result", true);
        o.put("code", 0);
        o.put("msg", "操作成功");
        o.put("data", data);
        o.put("rows", null);
        o.put("total", null);
        return o;
    }

    static JSONObject okRows(List<JSONObject> all, BackendServer.Req r) {
        int first = Math.max(1, r.i("firstIndex", 1));
        int size = r.i("pageSize", 1000);
        JSONObject o = ok(null);
        int from = Math.min(all.size(), first - 1);
        o.put("rows", new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(1, size)))));
        o.put("total", all.size());
        return o;
    }

    static JSONObject fail(int code, String msg) {
        JSONObject o = ok(null);
        o.put("result", false);
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }

    /** The password as the app sends it: utils.MD5.encodeByMd5AndSalt when present, else plain MD5 hex. */
    static String encodePwd(String plain) {
        try {
            Method m = Class.forName("com.garsalix.drivertransport.utils.MD5").getMethod("encodeByMd5AndSalt", String.class);
            return (String) m.invoke(null, plain);
        } catch (Exception ignored) {
            try {
                byte[] d = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
                return String.format("%032x", new BigInteger(1, d));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.port() + "/fastdfs/" + path;
    }

    byte[] fileAt(String url) {
        if (url == null) {
            return null;
        }
        int i = url.indexOf("/fastdfs/");
        return server.files.get(i >= 0 ? url.substring(i + "/fastdfs/".length()) : url);
    }

    /** Called when the qyd side registers a person with an organisation for training. */
    void enrol(JSONObject qydOrg, JSONObject person) {
        JSONObject org = find("orgs", "creditCode", qydOrg.getString("creditCode"));
        if (org == null || person.getString("cardCode") == null) {
            return;
        }
        JSONObject u = find("users", "idcNo", person.getString("cardCode"));
        if (u == null) {
            u = new JSONObject(true);
            u.put("userId", "u" + (++seq));
            u.put("userAccount", person.getString("mobile"));
            u.put("userMobile", person.getString("mobile"));
            u.put("userName", person.getString("name"));
            u.put("idcNo", person.getString("cardCode"));
            u.put("sex", "1".equals(person.getString("sex")) ? "M" : "F"); // the module reads M / F, the qyd part 1 (男) / 2
            u.put("orgs", new JSONArray());
            t("users").add(u);
        }
        if (member(u, org.getString("orgId")) == null) {
            JSONObject m = new JSONObject(true);
            m.put("orgId", org.getString("orgId"));
            m.put("userMark", 1);
            m.put("eeMark", 1);
            u.getJSONArray("orgs").add(m);
        }
    }

    JSONObject member(JSONObject user, String orgId) {
        for (Object o : user.getJSONArray("orgs")) {
            if (((JSONObject) o).getString("orgId").equals(orgId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    JSONObject userView(JSONObject u) {
        JSONObject o = u.clone();
        o.remove("userPwd");
        o.remove("pwdHash");
        o.remove("orgs");
        o.put("photoUrl", u.getString("photo") == null ? null : url(u.getString("photo")));
        o.remove("photo");
        return o;
    }

    JSONObject orgView(JSONObject u, JSONObject m) {
        JSONObject o = find("orgs", "orgId", m.getString("orgId")).clone();
        o.putAll(m);
        o.put("userId", u.getString("userId"));
        o.put("userName", u.getString("userName"));
        o.put("userMobile", u.getString("userMobile"));
        o.put("idcNo", u.getString("idcNo"));
        return o;
    }

    private Object loginReply(JSONObject u) {
        JSONObject d = new JSONObject(true);
        d.put("userId", u.getString("userId"));
        d.put("userName", u.getString("userName"));
        d.put("lastLoginDate", u.get("lastLoginDate"));
        u.put("lastLoginDate", Qyd.now());
        d.put("onlineId", BackendServer.newToken());
        JSONArray orgs = new JSONArray();
        for (Object m : u.getJSONArray("orgs")) {
            orgs.add(orgView(u, (JSONObject) m));
        }
        d.put("cur_userOrg", orgs);
        return ok(d);
    }

    private JSONObject userByMobile(String mobile) {
        for (JSONObject u : rows("users")) {
            if (mobile != null && (mobile.equals(u.getString("userMobile")) || mobile.equals(u.getString("userAccount")))) {
                return u;
            }
        }
        return null;
    }

    Object handle(BackendServer.Req r, String path) {
        for (Part part : parts) {
            Object reply = part.handle(r, path);
            if (reply != null) {
                return reply;
            }
        }
        if (PAYMENTS.contains(path)) {
            return fail(1, "支付未完成");
        }
        if (STUDY.contains(path)) {
            return study(r, path);
        }
        if (APPLY.contains(path)) {
            return applyPaper(r, path);
        }
        switch (path) {
            case "user/userAccount/loginForApp": {
                JSONObject u = userByMobile(r.p("userAccount"));
                if (u == null) {
                    u = find("users", "idcNo", r.p("userAccount"));
                }
                if (u == null || r.p("userPwd") == null) {
                    return fail(1, "账号或密码错误");
                }
                String expected = u.getString("pwdHash") != null ? u.getString("pwdHash") : encodePwd(u.getString("userPwd"));
                return expected.equals(r.p("userPwd")) ? loginReply(u) : fail(1, "账号或密码错误");
            }
            case "sys/vcode/send":
                if (r.p("mobile") == null || !r.p("mobile").matches("1\\d{10}")) {
                    return fail(1, "手机号格式不正确");
                }
                BackendServer.issueCode(r.p("mobile"));
                return ok(null);
            case "user/userAccount/loginByVCode": {
                JSONObject u = userByMobile(r.p("userMobile"));
                if (u == null) {
                    return fail(1, "该手机号未注册");
                }
                return BackendServer.useCode(r.p("userMobile"), r.p("vcode")) ? loginReply(u) : fail(1, "验证码错误");
            }
            case "user/userAccount/updatePwd": {
                JSONObject u = r.p("userId") != null ? find("users", "userId", r.p("userId")) : userByMobile(r.p("mobile"));
                if (u == null || r.p("userPwd") == null) {
                    return fail(1, "用户不存在");
                }
                if (r.p("userId") == null && !BackendServer.useCode(r.p("mobile"), r.p("vcode"))) {
                    return fail(1, "验证码错误");
                }
                u.put("pwdHash", r.p("userPwd"));
                return ok(null);
            }
            case "sys/userOrg/findForFgnAPP": {
                JSONObject org = find("orgs", "creditCode", r.p("name"));
                JSONObject u = find("users", "idcNo", r.p("idcNo"));
                JSONObject m = org == null || u == null ? null : member(u, org.getString("orgId"));
                return m == null ? fail(1, "未找到您所在的企业信息") : ok(orgView(u, m));
            }
            case "user/userOrg/findByUserId": {
                JSONObject u = find("users", "userId", r.p("userId"));
                if (u == null) {
                    return fail(1, "用户不存在");
                }
                List<JSONObject> out = new ArrayList<>();
                for (Object m : u.getJSONArray("orgs")) {
                    out.add(orgView(u, (JSONObject) m));
                }
                return okRows(out, r);
            }
            case "user/userAccount/userInfo": {
                JSONObject u = find("users", "userId", r.p("userId"));
                return u == null ? fail(1, "用户不存在") : ok(userView(u));
            }
            case "wx/uploadOfHeadPhoto": {
                JSONObject u = find("users", "userId", r.p("userId"));
                if (u == null || !r.fileData.containsKey("headPhoto")) {
                    return fail(1, "上传失败");
                }
                u.put("photo", server.storeFile(r.fileNames.get("headPhoto"), r.fileData.get("headPhoto")));
                return ok(url(u.getString("photo")));
            }
            case "upload": {
                if (r.fileData.isEmpty()) {
                    return fail(1, "没有上传文件");
                }
                String k = r.fileNames.keySet().iterator().next();
                return ok(url(server.storeFile(r.fileNames.get(k), r.fileData.get(k))));
            }
            case "app/compareFace": {
                JSONObject f = faceCheck(fileAt(r.p("imgPath")), fileAt(r.p("headImg")));
                return f == null ? ok(r.p("imgPath")) : f;
            }
            case "app/course/upload": {
                if (r.p("headImgStr") == null) {
                    return fail(1, "没有上传照片");
                }
                byte[] img = Base64.getMimeDecoder().decode(r.p("headImgStr"));
                String u = url(server.storeFile("snap.jpg", img));
                JSONObject f = r.i("faceRecgMark", 0) != 0 ? faceCheck(img, fileAt(r.p("photoUrl"))) : null;
                if (f != null) {
                    f.put("data", u);
                    return f;
                }
                return ok(u);
            }
            case "course/userQpQuestion/list":
            case "course/userQpQuestion/doneList": {
                boolean done = path.endsWith("doneList");
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject q : rows("userQuestions")) {
                    if (q.getString("upSn").equals(r.p("sn")) && (!done || q.getString("userOption") != null)) {
                        JSONObject o = q.clone();
                        if (!done) {
                            o.remove("rightMark");
                        }
                        out.add(o);
                    }
                }
                return okRows(out, r);
            }
            case "course/userQpQuestion/update": {
                JSONObject q = find("userQuestions", "sn", r.p("sn"));
                if (q == null || r.p("userOption") == null) {
                    return fail(1, "试题不存在");
                }
                JSONObject paper = find("userPapers", "sn", q.getString("upSn"));
                if (paper.getIntValue("state") != 0) {
                    return fail(1, "考试已结束");
                }
                q.put("userOption", r.p("userOption"));
                q.put("rightMark", r.p("userOption").equals(q.getString("rightOption")) ? 1 : 0);
                return ok(null);
            }
            case "user/userAccount/updateIdcNo":
            case "user/userAccount/updateUser2":
            case "sys/userAccount/updateAddNation": {
                JSONObject u = find("users", "userId", r.p("userId"));
                if (u == null) {
                    return fail(1, "用户不存在");
                }
                for (String k : r.params.keySet()) {
                    if (!"userId".equals(k) && r.p(k) != null) {
                        u.put(k, r.p(k));
                    }
                }
                return ok(userView(u));
            }
            case "course/userCourse/setUserRelearn": {
                JSONObject uc = find("userCourses", "sn", r.p("utcSn"));
                if (uc == null) {
                    return fail(1, "学习记录不存在");
                }
                uc.put("readLength", 0);
                uc.put("finishMark", 0);
                uc.put("mark", 0);
                return ok(uc);
            }
            case "course/userCourse/modLevel": {
                JSONObject uc = find("userCourses", "sn", r.p("sn"));
                if (uc == null) {
                    return fail(1, "学习记录不存在");
                }
                uc.put("evaluationLevel", r.p("evaluationLevel"));
                return ok(uc);
            }
            case "course/userTcQA/add": {
                if (find("userCourses", "sn", r.p("utcSn")) == null || r.p("qaDesc") == null) {
                    return fail(1, "请输入内容");
                }
                JSONObject qa = new JSONObject(true);
                qa.put("sn", ++seq);
                qa.put("utcSn", r.p("utcSn"));
                qa.put("qaUserMark", r.p("qaUserMark"));
                qa.put("qaDesc", r.p("qaDesc"));
                qa.put("createTime", Qyd.now());
                t("userTcQAs").add(qa);
                return ok(qa);
            }
            case "course/useTcHour/updatePayMark": {
                JSONObject utch = find("useTcHours", "sn", r.p("sn"));
                JSONObject org = utch == null ? null : find("orgs", "orgId", utch.getString("orgId"));
                if (org == null) {
                    return fail(1, "学时不存在");
                }
                // a purchase: a pre-job hour (pjtMark 1) costs the organisation's pre-job price; a month the organisation's price,
                // or for a fee-charging organisation (feeType 2) the region's individual price
                double price = utch.getIntValue("pjtMark") == 1 ? org.getDoubleValue("pjtPrice")
                        : org.getIntValue("feeType") == 2 ? indvPrice(org.getString("adId"), org.getString("ftId")) : org.getDoubleValue("mtPrice");
                if (price > 0) {
                    return fail(1, "支付未完成");
                }
                utch.put("payMark", r.i("payMark", 0));
                return ok(utch);
            }
            case "sys/userQuestionnaire/findDetail": {
                // the user's own items of the questionnaire of this plan (relSn), copied from the questionnaire's items on first look
                List<JSONObject> items = new ArrayList<>();
                for (JSONObject item : select(rows("userQuestionnaireItems"), "relSn", String.valueOf(r.p("relSn")))) {
                    if (String.valueOf(r.p("userId")).equals(item.getString("userId"))) {
                        items.add(item);
                    }
                }
                if (items.isEmpty()) {
                    for (JSONObject q : rows("questionnaireItems")) {
                        JSONObject item = q.clone();
                        item.put("sn", ++seq);
                        item.put("relSn", r.p("relSn"));
                        item.put("userId", r.p("userId"));
                        t("userQuestionnaireItems").add(item);
                        items.add(item);
                    }
                }
                JSONObject d = new JSONObject(true);
                d.put("relSn", r.p("relSn"));
                d.put("uqItemList", items);
                return ok(d);
            }
            case "sys/userQuestionnaireItem/modBySn": {
                JSONObject item = find("userQuestionnaireItems", "sn", r.p("sn"));
                if (item == null) {
                    return fail(1, "题目不存在");
                }
                item.put("userOption", r.p("userOption"));
                return ok(null);
            }
            case "course/userPaper/listMtForT": {
                // the user's papers of one paper (sn) in one plan (stsSn), formal (rtype 1) or practice (2)
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject up : rows("userPapers")) {
                    if (up.getString("userId").equals(r.p("userId")) && up.getString("qpSn").equals(r.p("sn"))
                            && String.valueOf(up.get("utchSn")).equals(r.p("stsSn")) && r.p("rtype").equals(up.getString("rtype"))) {
                        JSONObject o = up.clone();
                        o.put("finishMark", up.getIntValue("state"));
                        out.add(o);
                    }
                }
                return okRows(out, r);
            }
            case "app/paper/finishForT":
            case "app/paper/finishMtForT":
            case "app/spec/finishForT":
                return finishPaper(r);
            default:
        }
        String tail = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("course/paper/")) {
            JSONObject p = find("papers", "qpSn", tail);
            return p == null ? fail(1, "试卷不存在") : ok(p);
        }
        if (path.startsWith("course/course/")) {
            JSONObject c = find("courses", "tcSn", tail);
            return c == null ? fail(1, "课程不存在") : ok(c);
        }
        if (path.equals("app/course/content")) {
            // the page a course's web view shows: its name and text
            JSONObject c = find("courses", "tcSn", r.p("sn"));
            return c == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + c.getString("courseName") + "</title></head><body><h3>"
                    + c.getString("courseName") + "</h3><p>" + c.getString("summary") + "</p></body></html>";
        }
        if (path.startsWith("course/question/")) {
            return okRows(select(rows("questions"), "tcSn", tail), r);
        }
        if (path.startsWith("course/userTcPhoto/findTc/") || path.startsWith("course/userVtcPhoto/findByUvtcSn/")
                || path.startsWith("course/userStcPhoto/findByUsCourseSn/")) {
            return okRows(photos(select(rows("userCourses"), "sn", tail)), r);
        }
        if (path.startsWith("course/userTcPhoto/find/")) {
            return okRows(photos(select(rows("userCourses"), "utchSn", tail)), r);
        }
        if (path.startsWith("course/userVtcPhoto/findByUvtSn/")) {
            return okRows(photos(select(rows("userCourses"), "uvtSn", tail)), r);
        }
        if (path.startsWith("course/userQpPhoto/")) {
            return okRows(photos(select(rows("userPapers"), "sn", tail)), r);
        }
        if (path.startsWith("course/userViolationTCourse/query/")) {
            List<JSONObject> groups = new ArrayList<>();
            JSONObject vt = find("violationTrainings", "sn", tail);
            if (vt != null) {
                JSONObject type = find("violationTypes", "sn", vt.get("vtSn"));
                JSONObject g = new JSONObject(true);
                g.put("vttSn", vt.get("vtSn"));
                g.put("vttName", type == null ? vt.getString("violationDesc") : type.getString("vttName"));
                JSONArray list = new JSONArray();
                for (JSONObject uc : select(rows("userCourses"), "uvtSn", tail)) {
                    JSONObject o = uc.clone();
                    JSONObject course = find("courses", "tcSn", uc.get("tcSn"));
                    o.put("courseName", course == null ? null : course.getString("courseName"));
                    o.put("ttName", course == null ? null : course.getString("courseName"));
                    o.put("readLength", course == null ? 0 : course.get("courseLength"));
                    o.put("havedLength", uc.get("readLength"));
                    o.put("vttSn", g.get("vttSn"));
                    o.put("vttName", g.get("vttName"));
                    list.add(o);
                }
                g.put("courseList", list);
                groups.add(g);
            }
            return okRows(groups, r);
        }
        if (path.startsWith("sys/vehicleOrg/getVehicles/") || path.startsWith("vehicle/vehicleOrg/getVehicles/")) {
            return okRows(select(rows("vehicles"), "userId", tail), r);
        }
        if (path.equals("sys/userVip/check") || path.equals("sys/firmAccount/userMtCost")) {
            return fail(1, "未开通");
        }
        if (path.startsWith("sys/firmBill/findState/")) {
            JSONObject o = ok(0);
            o.put("msg", "未支付");
            return o;
        }
        return generic(r, path);
    }

    static List<JSONObject> select(List<JSONObject> all, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : all) {
            if (value.equals(o.getString(key))) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * Face comparison, an outside service, as a stand-in: null (a match) for two pictures; no head photo answers code 1,
     * a taken file that is no picture code 3.
     */
    static JSONObject faceCheck(byte[] taken, byte[] head) {
        if (head == null) {
            return fail(1, "未上传个人头像");
        }
        return picture(taken) && picture(head) ? null : fail(3, "人脸比对未通过");
    }

    /** The price an individual of this region and part-time type pays; 0 when none is set. */
    double indvPrice(String adId, String ftId) {
        for (JSONObject p : select(rows("trainingIndvPrices"), "adId", adId)) {
            if (p.getString("ftId").equals(ftId)) {
                return p.getDoubleValue("price");
            }
        }
        return 0;
    }

    /** Whether the file decodes as an image. */
    static boolean picture(byte[] file) {
        try {
            return file != null && ImageIO.read(new ByteArrayInputStream(file)) != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** Keeps a face photo {url, snapTime} with a study or exam record; answers it. */
    static JSONObject addPhoto(JSONObject record, String url, String snapTime) {
        JSONObject photo = new JSONObject(true);
        photo.put("url", url);
        photo.put("snapTime", snapTime);
        if (record.getJSONArray("photoList") == null) {
            record.put("photoList", new JSONArray());
        }
        record.getJSONArray("photoList").add(photo);
        return photo;
    }

    /** A new study record of course tcSn in that table for the owner's user, linked to the owner (its sn) by key. */
    JSONObject studyRecord(String table, String key, JSONObject owner, Object tcSn) {
        JSONObject c = new JSONObject(true);
        c.put("sn", ++seq);
        c.put(key, owner.get("sn"));
        c.put("userId", owner.get("userId"));
        c.put("orgId", owner.get("orgId"));
        c.put("tcSn", tcSn);
        c.put("readLength", 0);
        c.put("finishMark", 0);
        c.put("mark", 0);
        t(table).add(c);
        return c;
    }

    /** A new userCourses record of course tcSn under the owner (study hours or a violation training), with its own utcSn and otcSn. */
    JSONObject userCourse(JSONObject owner, String key, Object tcSn) {
        JSONObject uc = studyRecord("userCourses", key, owner, tcSn);
        uc.put("utcSn", uc.get("sn"));
        uc.put("otcSn", tcSn);
        return uc;
    }

    /** The time of a date text in that pattern, in milliseconds; null for none or an unreadable one. */
    static Long millis(String text, String pattern) {
        try {
            return text == null ? null : new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    /** The face photos kept with these study or exam records, as {url, snapTime}. */
    static List<JSONObject> photos(List<JSONObject> records) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : records) {
            JSONArray list = rec.getJSONArray("photoList");
            for (int i = 0; list != null && i < list.size(); i++) {
                Object p = list.get(i);
                out.add(p instanceof JSONObject ? (JSONObject) p : JSONObject.parseObject(String.valueOf(p)));
            }
        }
        return out;
    }

    /** Lists or a single record from seed "tables": path -> {from, map, as}; request fields filter the stored records. */
    private Object generic(BackendServer.Req r, String path) {
        JSONObject spec = seed.getJSONObject("tables").getJSONObject(path);
        if (spec == null) {
            return null;
        }
        JSONObject map = spec.getJSONObject("map");
        JSONObject all = spec.getJSONObject("all");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : rows(spec.getString("from"))) {
            boolean match = true;
            for (String k : r.params.keySet()) {
                String field = map != null && map.containsKey(k) ? map.getString(k) : k;
                boolean mapped = map != null && map.containsKey(k);
                if (!PAGING.contains(k) && r.p(k) != null && (all == null || !r.p(k).equals(all.getString(k)))
                        && (rec.containsKey(field) || mapped) && !r.p(k).equals(rec.getString(field))) {
                    match = false;
                }
            }
            if (match) {
                JSONObject o = rec.containsKey("userPwd") ? userView(rec) : rec.clone();
                JSONObject course = rec.containsKey("tcSn") ? find("courses", "tcSn", rec.get("tcSn")) : null;
                if (course != null) {
                    for (Map.Entry<String, Object> e : course.entrySet()) {
                        o.putIfAbsent(e.getKey(), e.getValue());
                    }
                }
                JSONObject user = rec.containsKey("userPwd") ? null : find("users", "userId", rec.get("userId"));
                if (user != null) {
                    o.putIfAbsent("userName", user.getString("userName"));
                }
                out.add(o);
            }
        }
        if ("data".equals(spec.getString("as"))) {
            return out.isEmpty() ? fail(1, "没有找到记录") : ok(out.get(0));
        }
        return okRows(out, r);
    }

    /** The notice web page opened from the work bench: notices of the organisation with credit code blNo. */
    String noticePage(BackendServer.Req r) {
        JSONObject org = find("orgs", "creditCode", r.p("blNo"));
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>通知</title></head><body>");
        if (org == null) {
            sb.append("<p>未找到企业信息</p>");
        } else {
            sb.append("<h3>").append(org.getString("orgName")).append("</h3>");
            for (JSONObject n : rows("notices")) {
                if (n.getString("orgId").equals(org.getString("orgId"))) {
                    sb.append("<div><h4>").append(n.getString("title")).append("</h4><p>").append(n.getString("content"))
                            .append("</p><small>").append(n.getString("createTime")).append("</small></div>");
                }
            }
        }
        return sb.append("</body></html>").toString();
    }

    private Object study(BackendServer.Req r, String path) {
        String key = r.p("utcSn") != null ? r.p("utcSn") : r.p("uschSn") != null ? r.p("uschSn") : r.p("sn");
        JSONObject uc = path.startsWith("course/userStCourse/") ? find("userStCourses", "sn", r.p("sn")) : find("userCourses", "sn", key);
        if (uc == null && r.p("tcSn") != null) {
            for (JSONObject c : rows("userCourses")) {
                if (c.getString("userId").equals(r.p("userId")) && c.getString("tcSn").equals(r.p("tcSn"))
                        && String.valueOf(c.get("utchSn")).equals(String.valueOf(r.p("utchSn")))) {
                    uc = c;
                }
            }
            if (uc == null && find("courses", "tcSn", r.p("tcSn")) != null && r.p("userId") != null) {
                uc = new JSONObject(true);
                uc.put("sn", ++seq);
                uc.put("userId", r.p("userId"));
                uc.put("orgId", r.p("orgId"));
                uc.put("utchSn", r.p("utchSn"));
                uc.put("tcSn", r.p("tcSn"));
                uc.put("utcSn", uc.get("sn"));
                uc.put("otcSn", r.p("tcSn"));
                uc.put("readLength", 0);
                uc.put("finishMark", 0);
                t("userCourses").add(uc);
            }
        }
        if (uc == null) {
            return fail(1, "学习记录不存在");
        }
        double sent = 0;
        try {
            sent = Double.parseDouble(r.p("readLength"));
        } catch (Exception ignored) {
        }
        JSONObject course = find("courses", "tcSn", uc.get("tcSn"));
        double len = course == null ? 0 : course.getDoubleValue("courseLength");
        // each save sends the whole clock, which starts from the stored time; but the elective screen (CourseDetailsActivity),
        // which names neither record nor plan course (utcSn and otcSn 0), starts its clock at 0 and sends that session's minutes (added up to the course length)
        boolean session = "0".equals(r.p("utcSn")) && "0".equals(r.p("otcSn"));
        double read = session ? Math.min(uc.getDoubleValue("readLength") + sent, len) : Math.max(uc.getDoubleValue("readLength"), sent);
        uc.put("readLength", read == Math.rint(read) ? (Object) (long) read : read);
        uc.put("finishMark", read >= len || r.i("finishMark", r.i("mark", 0)) == 1 ? 1 : 0);
        uc.put("mark", uc.get("finishMark"));
        uc.put("studyState", uc.get("finishMark"));
        uc.putIfAbsent("creationDate", System.currentTimeMillis());
        if (r.json.containsKey("photoList")) {
            // a save sends an entry with an empty url for a photo not taken: only the taken ones are kept
            JSONArray taken = new JSONArray();
            for (Object p : r.json.getJSONArray("photoList")) {
                String url = p instanceof JSONObject ? ((JSONObject) p).getString("url") : null;
                if (url != null && !url.isEmpty()) {
                    taken.add(p);
                }
            }
            uc.put("photoList", taken);
        }
        uc.put("lastStudyTime", Qyd.now());
        JSONObject reply = uc.clone();
        JSONObject utch = find("useTcHours", "sn", uc.get("utchSn"));
        if (utch != null) {
            double total = 0;
            for (JSONObject c : rows("userCourses")) {
                if (String.valueOf(c.get("utchSn")).equals(utch.getString("sn"))) {
                    total += c.getDoubleValue("readLength");
                }
            }
            utch.put("actualChLength", (int) total);
            utch.put("finishMark", total >= utch.getIntValue("setChLength") ? 1 : 0);
            reply.put("finishMark", utch.getIntValue("finishMark") == 0 ? 0 : path.endsWith("saveForAUserNew") ? 1 : utch.get("qpSn") == null ? 2 : path.endsWith("savePreJob") ? 1 : 3);
        }
        if (uc.get("uvtSn") != null) {
            boolean all = true;
            for (JSONObject c : rows("userCourses")) {
                if (String.valueOf(uc.get("uvtSn")).equals(String.valueOf(c.get("uvtSn"))) && c.getIntValue("finishMark") == 0) {
                    all = false;
                }
            }
            JSONObject vt = find("violationTrainings", "sn", uc.get("uvtSn"));
            if (vt != null && all) {
                vt.put("finishMark", 1);
            }
            reply.put("uvtfinishMark", all ? 1 : uc.getIntValue("finishMark") == 1 ? 2 : 0);
        }
        if (uc.get("uschSn") != null) {
            // a thematic save answers 1 (go and sign) once every course of the hour is done
            boolean all = true;
            for (JSONObject c : select(rows("userStCourses"), "uschSn", uc.getString("uschSn"))) {
                all &= c.getIntValue("mark") == 1;
            }
            reply.put("finishMark", all ? 1 : 0);
        }
        // the re-study saves answer only the record's sn (their callers parse bean.CheckBean, data Integer)
        return path.contains("/saveRe") ? ok(uc.get("sn")) : ok(reply);
    }

    private Object applyPaper(BackendServer.Req r, String path) {
        JSONObject old = r.p("oldSn") == null ? null : find("userPapers", "sn", r.p("oldSn"));
        String userId = old != null ? old.getString("userId") : r.p("userId");
        String qpSn = old != null ? old.getString("qpSn") : r.p("qpSn");
        if (qpSn == null && r.p("utchSn") != null) {
            JSONObject utch = find("useTcHours", "sn", r.p("utchSn"));
            qpSn = utch == null ? null : utch.getString("qpSn");
        }
        if (qpSn == null) {
            // a thematic exam names its topic as rtype, a practice test as stId; each topic has an exam (topMark 0) and a practice paper (topMark 1)
            String stId = r.p("stId") != null ? r.p("stId") : r.p("rtype");
            for (JSONObject p : rows("papers")) {
                if (qpSn == null && (stId == null || stId.equals(p.getString("stId"))) && p.getIntValue("topMark") == (path.endsWith("applyPractice") ? 1 : 0)) {
                    qpSn = p.getString("qpSn");
                }
            }
        }
        JSONObject paper = find("papers", "qpSn", qpSn);
        if (paper == null || find("users", "userId", userId) == null) {
            return fail(1, "没有可参加的考试");
        }
        int used = 0;
        for (JSONObject up : rows("userPapers")) {
            if (up.getString("userId").equals(userId) && up.getString("qpSn").equals(qpSn)
                    && String.valueOf(up.get("utchSn")).equals(String.valueOf(r.p("utchSn")))) {
                used++;
            }
        }
        if (used >= paper.getIntValue("testTimes")) {
            return fail(1, "考试次数已用完");
        }
        JSONObject up = paper.clone();
        up.remove("questions");
        up.put("sn", ++seq);
        up.put("userId", userId);
        up.put("orgId", old != null ? old.getString("orgId") : r.p("orgId"));
        up.put("utchSn", r.p("utchSn"));
        up.put("state", 0);
        up.put("score", 0);
        up.put("passMark", 0);
        up.put("testNo", paper.getIntValue("testTimes") - used - 1);
        up.put("mark", 0);
        up.put("signPicUrl", ""); // unsigned until a signature is stored
        up.put("creationDate", System.currentTimeMillis());
        up.put("rtype", path.contains("Prac") ? 2 : 1);
        t("userPapers").add(up);
        int no = 0;
        for (Object qs : paper.getJSONArray("questions")) {
            JSONObject q = find("questions", "sn", qs);
            JSONObject uq = q.clone();
            uq.put("qSn", q.get("sn"));
            uq.put("sn", ++seq);
            uq.put("upSn", up.get("sn"));
            uq.put("seqNo", ++no);
            uq.put("userOption", null);
            t("userQuestions").add(uq);
        }
        // applyMt's callers read data as the new paper's Integer sn
        return ok(path.endsWith("/applyMt") ? up.get("sn") : up);
    }

    private Object finishPaper(BackendServer.Req r) {
        JSONObject up = find("userPapers", "sn", r.p("sn"));
        if (up == null) {
            return fail(1, "试卷不存在");
        }
        if (up.getIntValue("state") == 0) {
            int score = 0;
            for (JSONObject q : rows("userQuestions")) {
                if (q.getString("upSn").equals(up.getString("sn")) && q.getIntValue("rightMark") == 1) {
                    score += q.getIntValue("score");
                }
            }
            up.put("score", score);
            up.put("passMark", score >= up.getIntValue("passScore") ? 1 : 0);
            up.put("state", 1);
            up.put("mark", 1);
            up.put("finishMark", 1);
            up.put("finishTime", Qyd.now());
            for (Map.Entry<String, byte[]> f : r.fileData.entrySet()) {
                up.put("signPicUrl", url(server.storeFile(r.fileNames.get(f.getKey()), f.getValue())));
            }
        }
        return ok(up);
    }
}
