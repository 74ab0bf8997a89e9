// Stand-in for the app's backend, qyd part: logins, SMS codes, organisations, hazards (report,
// rectify, accept), inspection tasks, messages and uploads, answered in the {code, msg, success,
// data} envelope the app parses (code 1 = success, -2000 = token unknown).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers app requests by path from an in-memory seed, wrapping results with ok, fail or page.
 * Login, code, registration, reset, version, map and /h5/ paths run without a token; other paths
 * find the caller through the tokens map that loginReply fills, and return fail(-2000) when no
 * user is found. Handlers change seed rows in place, so new users, hazards, read marks and point
 * states last as long as this object does. newHazard starts a hazard at state 3, rectify moves it
 * to 4, and accept moves it to 5 or back to 3. Each step adds a record whose id takes the next seq
 * value, which is why rectify and accept store "r" + (seq + 1) before calling record. Unmatched
 * paths return null.
 */
class Qyd {

    private final BackendServer server;
    private final JSONObject seed;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> pushIds = new HashMap<>();
    private int seq = 100;

    Qyd(BackendServer server, JSONObject seed) {
        this.server = server;
        this.seed = seed;
    }

    private JSONArray t(String name) {
        return BackendServer.table(seed, name);
    }

    private List<JSONObject> rows(String name) {
        return BackendServer.rows(seed, name);
    }

    private JSONObject find(String table, String key, String value) {
        return BackendServer.find(seed, table, key, value);
    }

    static JSONObject ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", 1);
        o.put("msg", "操作成功");
        o.put("success", true);
        o.put("data", data);
        return o;
    }

    static JSONObject fail(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("success", false);
        o.put("data", null);
        return o;
    }

    static JSONObject page(List<JSONObject> list, int page, int pageSize) {
        if (page < 1) {
            page = 1;
        }
        if (pageSize < 1) {
            pageSize = 10;
        }
        JSONObject o = new JSONObject(true);
        o.put("totalCount", list.size());
        o.put("pageSize", pageSize);
        o.put("totalPage", (list.size() + pageSize - 1) / pageSize);
        o.put("currPage", page);
        int from = Math.min(list.size(), (page - 1) * pageSize);
        o.put("list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize))));
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /** Decodes a value the app AES-encoded (AES/ECB/PKCS5Padding over Base64), as com.dalvino.qyd.util.AES does. */
    static String aesDecrypt(String base64, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    Object handle(BackendServer.Req r) {
        String p = r.path;
        switch (p) {
            case "/auth/api/loginForApp.do":
                return loginPassword(r);
            case "/auth/api/mobile/loginApp.do":
                return loginCode(r);
            case "/api/enterprise/sys/sysorg/sendMobileCode":
                return sendCode(r.p("phone"), "zhuce");
            case "/sys/system-admin/api/person/sendMobileCode":
                return sendCode(r.p("mobile"), "wjmm");
            case "/auth/api/mobile/code.do":
                return sendCode(r.p("phone"), "denglu");
            case "/api/enterprise/sys/sysorg/saveAPPPerson":
                return register(r);
            case "/api/enterprise/sys/sysuser/updatePasswordByMobile":
                return resetPassword(r);
            case "/sys/system-admin/api/app/version/android/latest": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject v : rows("versions")) {
                    if ((r.p("appName") == null || r.p("appName").equals(v.getString("appName")))
                            && (r.p("channel") == null || r.p("channel").equals(v.getString("channelName")))) {
                        out.add(v);
                    }
                }
                out.sort((a, b) -> Float.compare(b.getFloatValue("serverVersion"), a.getFloatValue("serverVersion")));
                return ok(out);
            }
            default:
        }
        if (p.equals("/ws/geocoder/v1/") || p.equals("/ws/place/v1/search")) {
            return map(r, p.startsWith("/ws/geocoder"));
        }
        if (p.startsWith("/h5/")) {
            return "<html><body><p>" + p.substring(4) + "</p></body></html>";
        }
        JSONObject me = r.token == null ? null : find("users", "id", tokens.get(r.token));
        if (me == null) {
            return fail(-2000, "登录已过期，请重新登录");
        }
        String id = p.substring(p.lastIndexOf('/') + 1);
        switch (p) {
            case "/utils/common/loginInfo":
                return loginInfo(me);
            case "/sys/system-admin/api/carousel/list": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject b : rows("banners")) {
                    if (b.getIntValue("enable") == 1 && (r.p("source") == null || r.p("source").equals(b.getString("useType")))) {
                        out.add(b);
                    }
                }
                return ok(out);
            }
            case "/api/enterprise/wechat/sysOrg/listEnterprise": {
                List<JSONObject> out = new ArrayList<>();
                for (Object o : me.getJSONArray("orgs")) {
                    JSONObject m = (JSONObject) o;
                    JSONObject e = new JSONObject(true);
                    e.put("orgId", m.getString("oid"));
                    e.put("orgName", orgName(m.getString("oid")));
                    e.put("isDefaultOrg", m.getIntValue("isdefaultorg"));
                    out.add(e);
                }
                return ok(out);
            }
            case "/api/enterprise/sys/sysOrg/getHidSelectOrg": {
                List<JSONObject> out = new ArrayList<>();
                for (Object o : me.getJSONArray("orgs")) {
                    JSONObject e = new JSONObject(true);
                    e.put("orgId", ((JSONObject) o).getString("oid"));
                    e.put("orgName", orgName(e.getString("orgId")));
                    out.add(e);
                }
                return ok(out);
            }
            case "/api/enterprise/wechat/sysOrg/setDefaultEnterprise":
                return setDefault(me, r.p("orgId"));
            case "/api/enterprise/sysn/registerEnterpriseAndPerson":
                return enterpriseAndPerson(r);
            case "/api/enterprise/enterprise/sync/getGirdForUrl":
                return ok("http://127.0.0.1:" + server.port() + seed.getString("girdPath") + "?personId=" + me.getString("id") + "&routeUri=");
            case "/sys/system-admin/userMessagePush/addUserMessagePush":
                pushIds.put(me.getString("id"), r.p("registrationId"));
                return ok(null);
            case "/sys/system-admin/userMessageRecord/noReadNum": {
                int n = 0;
                for (JSONObject m : rows("messages")) {
                    if (me.getString("id").equals(m.getString("userId")) && m.getIntValue("isRead") == 0) {
                        n++;
                    }
                }
                return ok(n);
            }
            case "/sys/system-admin/userMessageRecord/recordlist": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject m : rows("messages")) {
                    if (me.getString("id").equals(m.getString("userId"))) {
                        out.add(pick(m, "id", "sendId", "title", "templateId", "sendTime", "isRead"));
                    }
                }
                return ok(page(out, r.i("page", 1), r.i("pageSize", 10)));
            }
            case "/sys/system-admin/userMessageTemplate/getInfo": {
                for (JSONObject m : rows("messages")) {
                    if (m.getString("sendId").equals(r.p("sendId")) && me.getString("id").equals(m.getString("userId"))) {
                        m.put("isRead", 1);
                        return ok(pick(m, "messageType", "title", "content", "urlPath"));
                    }
                }
                return fail(0, "消息不存在");
            }
            case "/api/enterprise/sys/homepage/queryMsgNotification": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject n : rows("notifications")) {
                    JSONObject o = pick(n, "id", "dataType", "dataTypeName", "name", "publishTime");
                    boolean read = n.getJSONArray("readBy").contains(me.getString("id"));
                    o.put("userId", me.getString("id"));
                    o.put("readState", read ? "1" : "0");
                    o.put("readStateName", read ? "已读" : "未读");
                    out.add(o);
                }
                return ok(page(out, r.i("page", 1), 10));
            }
            case "/api/enterprise/sys/homepage/infoMsgNotification": {
                JSONObject n = find("notifications", "id", r.p("id"));
                if (n == null) {
                    return fail(0, "通知不存在");
                }
                if (!n.getJSONArray("readBy").contains(me.getString("id"))) {
                    n.getJSONArray("readBy").add(me.getString("id"));
                }
                JSONObject o = n.clone();
                o.remove("readBy");
                o.put("readState", 1);
                o.put("readStateName", "已读");
                return ok(o);
            }
            case "/utils/common/selectDictDataByUnionCode": {
                JSONArray d = seed.getJSONObject("dicts").getJSONArray(r.p("dictUnionCode"));
                return ok(d == null ? new JSONArray() : d);
            }
            case "/api/enterprise/info/range/listOrgRangeByOrgId": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject g : rows("ranges")) {
                    if (g.getString("organ").equals(r.p("orgId"))) {
                        out.add(g);
                    }
                }
                return ok(out);
            }
            case "/api/enterprise/enterinfo/sysperson/queryPersonList":
                return ok(page(persons(r.p("orgId"), r.p("keyWord")), 1, r.i("pageSize", 10)));
            case "/api/hid/hid/hidrectifyfieldcfglink/getListByUserOrgId": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject c : rows("fieldCfg")) {
                    if (r.p("orgId") == null || r.p("orgId").equals(c.getString("orgId"))) {
                        out.add(c);
                    }
                }
                return ok(out);
            }
            case "/api/hid/hid/inspPoint/table": {
                List<JSONObject> out = new ArrayList<>();
                String kw = r.p("keywords");
                for (JSONObject c : rows("inspPoints")) {
                    if (c.getString("organId").equals(r.p("orgId")) && (r.p("range") == null || r.p("range").equals(c.getString("range")))
                            && (kw == null || c.getString("content").contains(kw))) {
                        out.add(c);
                    }
                }
                return ok(page(out, 1, 1000));
            }
            case "/utils/file/v1/upload":
                return upload(r);
            case "/api/hid/hid/hidrectify/taskList":
                return taskList(me, r);
            case "/api/hid/hid/hidrectify/table":
                return hidTable(me, r);
            case "/api/hid/hid/hidrectify/levelStatis": {
                int general = 0, major = 0;
                for (JSONObject h : rows("hazards")) {
                    if (h.getString("organId").equals(r.p("orgId"))) {
                        if ("1".equals(h.getString("level"))) {
                            major++;
                        } else {
                            general++;
                        }
                    }
                }
                JSONObject o = new JSONObject(true);
                o.put("generalHid", general);
                o.put("majorHid", major);
                return ok(o);
            }
            case "/api/hid/hid/hidtask/taskStatistics":
                return taskStatistics(r);
            case "/api/hid/hid/hidtask/table":
                return hidTask(r);
            case "/api/hid/hid/hidtaskpoint/pointPage": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject pt : rows("points")) {
                    if (pt.getString("taskId").equals(r.p("taskId"))) {
                        JSONObject o = pt.clone();
                        o.put("taskPointStateName", pointStateName(pt.getString("taskPointState")));
                        JSONObject h = find("hazards", "id", pt.getString("rectifyId"));
                        o.put("rectifyInfo", h == null ? null : h.getString("name"));
                        out.add(o);
                    }
                }
                return ok(page(out, r.i("page", 1), r.i("pageSize", 10)));
            }
            case "/api/hid/hid/hidtask/examineNormal": {
                if (r.p("ids") == null) {
                    return fail(0, "请选择检查项");
                }
                for (String pid : r.p("ids").split(",")) {
                    JSONObject pt = find("points", "id", pid.trim());
                    if (pt != null) {
                        pt.put("taskPointState", "1");
                        pt.put("taskPointStatus", "2");
                        pt.put("taskPointStatusName", "已检查");
                        pt.put("checkUser", me.getString("id"));
                    }
                }
                return ok(null);
            }
            case "/api/hid/hid/hidtask/examineUnnormal": {
                JSONObject pt = find("points", "id", r.p("taskPoint"));
                if (pt == null) {
                    return fail(0, "检查项不存在");
                }
                JSONObject h = newHazard(me, r.json);
                pt.put("taskPointState", "2");
                pt.put("taskPointStatus", "2");
                pt.put("taskPointStatusName", "已检查");
                pt.put("rectifyId", h.getString("id"));
                return ok(h.getString("id"));
            }
            case "/api/hid/hid/hidrectify/save":
                return ok(newHazard(me, r.json).getString("id"));
            case "/api/hid/hid/hidreport/save":
                return rectify(me, r);
            case "/api/hid/hid/hidissue/save": {
                JSONObject h = find("hazards", "id", r.p("rectifyId"));
                if (h == null || r.p("dutyUser") == null) {
                    return fail(0, "参数错误");
                }
                h.put("dutyUser", r.p("dutyUser"));
                if (r.p("dueTime") != null) {
                    h.put("dueTime", r.p("dueTime"));
                }
                record(h, me, 1, "下发整改", null);
                return ok(null);
            }
            case "/api/hid/hid/hidreport/appointCheckUser": {
                JSONObject h = find("hazards", "id", r.p("rectifyId"));
                if (h == null || r.p("checkUser") == null) {
                    return fail(0, "参数错误");
                }
                h.put("checkUser", r.p("checkUser"));
                record(h, me, 4, "指定验收人", null);
                return ok(null);
            }
            case "/api/hid/hid/hidcheck/save":
                return accept(me, r);
            case "/api/risk/ris/rismajorevent/queryRisMajorEventList": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject e : rows("risEvents")) {
                    if (e.getString("orgId").equals(r.p("orgId")) && (r.p("proCate") == null || r.p("proCate").equals(e.getString("proCate")))
                            && (r.p("eventName") == null || e.getString("eventName").contains(r.p("eventName")))
                            && (r.p("reportTimeFrom") == null || e.getString("reportTime").compareTo(r.p("reportTimeFrom")) >= 0)
                            && (r.p("reportTimeTo") == null || e.getString("reportTime").compareTo(r.p("reportTimeTo")) <= 0)) {
                        out.add(e);
                    }
                }
                return ok(page(out, r.i("page", 1), 10));
            }
            default:
        }
        if (p.startsWith("/api/hid/hid/hidrectify/info/")) {
            JSONObject h = find("hazards", "id", id);
            return h == null ? fail(0, "隐患不存在") : ok(view(h, me));
        }
        if (p.startsWith("/api/hid/hid/hidtaskpoint/info/")) {
            JSONObject pt = find("points", "id", id);
            if (pt == null) {
                return fail(0, "检查项不存在");
            }
            JSONObject o = pt.clone();
            o.put("taskPointStateName", pointStateName(pt.getString("taskPointState")));
            JSONObject h = find("hazards", "id", pt.getString("rectifyId"));
            JSONObject info = h == null ? null : flat(h, me);
            if (info != null) {
                info.put("fileIdList", h.getJSONArray("fileIdList"));
                info.put("filePathList", h.getJSONArray("filePathList"));
            }
            o.put("rectifyInfo", info);
            return ok(o);
        }
        if (p.startsWith("/api/risk/ris/rismajorevent/infoRisMajorEvent/")) {
            JSONObject e = find("risEvents", "id", id);
            return e == null ? fail(0, "事件不存在") : ok(e);
        }
        return null;
    }

    /** Stand-in for the map web service: reverse geocoding and nearby search over the seeded places. */
    private Object map(BackendServer.Req r, boolean geocoder) {
        String loc = geocoder ? r.p("location") : r.p("boundary");
        double radius = 1000;
        if (loc != null && loc.startsWith("nearby(")) {
            String[] a = loc.substring(7, loc.length() - 1).split(",");
            loc = a[0] + "," + a[1];
            radius = Double.parseDouble(a[2]);
        }
        JSONObject o = new JSONObject(true);
        if (loc == null || !loc.matches("-?[\\d.]+,-?[\\d.]+")) {
            o.put("status", 310);
            o.put("message", "请求参数信息有误");
            return o;
        }
        double lat = Double.parseDouble(loc.split(",")[0]), lng = Double.parseDouble(loc.split(",")[1]);
        String kw = r.p("keyword");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject poi : rows("pois")) {
            JSONObject l = poi.getJSONObject("location");
            double dLat = Math.toRadians(l.getDoubleValue("lat") - lat), dLng = Math.toRadians(l.getDoubleValue("lng") - lng);
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(l.getDoubleValue("lat"))) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            double dist = 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
            if (dist <= radius && (kw == null || poi.getString("title").contains(kw) || poi.getString("address").contains(kw))) {
                JSONObject x = poi.clone();
                x.put("_distance", Math.round(dist * 10) / 10.0);
                found.add(x);
            }
        }
        found.sort((a, b) -> Double.compare(a.getDoubleValue("_distance"), b.getDoubleValue("_distance")));
        int size = 10, index = 1;
        String opts = r.p("poi_options");
        if (opts != null) {
            for (String kv : opts.split(";")) {
                if (kv.startsWith("page_size=")) {
                    size = Integer.parseInt(kv.substring(10));
                } else if (kv.startsWith("page_index=")) {
                    index = Integer.parseInt(kv.substring(11));
                }
            }
        }
        size = r.i("page_size", size);
        index = r.i("page_index", index);
        List<JSONObject> page = found.subList(Math.min(found.size(), (index - 1) * size), Math.min(found.size(), index * size));
        o.put("status", 0);
        o.put("message", "query ok");
        o.put("request_id", BackendServer.newToken());
        if (geocoder) {
            JSONObject res = new JSONObject(true);
            res.put("address", found.isEmpty() ? "" : found.get(0).getString("address"));
            res.put("pois", new ArrayList<>(page));
            o.put("result", res);
        } else {
            o.put("count", found.size());
            o.put("data", new ArrayList<>(page));
        }
        return o;
    }

    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            o.put(k, src.get(k));
        }
        return o;
    }

    private String orgName(String oid) {
        JSONObject o = find("orgs", "oid", oid);
        return o == null ? null : o.getString("oname");
    }

    private String personName(String pid) {
        JSONObject u = find("users", "id", pid);
        return u == null ? null : u.getString("name");
    }

    private boolean inOrg(JSONObject user, String oid) {
        for (Object o : user.getJSONArray("orgs")) {
            if (((JSONObject) o).getString("oid").equals(oid)) {
                return true;
            }
        }
        return false;
    }

    // ---- accounts ----

    private JSONObject userByPhone(String phone) {
        for (JSONObject u : rows("users")) {
            if (phone != null && (phone.equals(u.getString("mobile")) || phone.equals(u.getString("userName")))) {
                return u;
            }
        }
        return null;
    }

    private Object loginPassword(BackendServer.Req r) {
        String key = seed.getString("aesKey");
        String name = r.p("userName") == null ? null : aesDecrypt(r.p("userName"), key);
        String pwd = r.p("password") == null ? null : aesDecrypt(r.p("password"), key);
        JSONObject u = userByPhone(name);
        if (u == null || u.getString("password") == null || !u.getString("password").equals(pwd)) {
            return fail(0, "用户名或密码错误");
        }
        return loginReply(u);
    }

    private Object loginCode(BackendServer.Req r) {
        JSONObject u = userByPhone(r.p("mobile"));
        if (u == null) {
            return fail(0, "该手机号未注册");
        }
        if (!BackendServer.useCode(r.p("mobile"), r.p("verification"))) {
            return fail(0, "验证码错误");
        }
        return loginReply(u);
    }

    private Object loginReply(JSONObject u) {
        String token = BackendServer.newToken();
        tokens.put(token, u.getString("id"));
        JSONObject d = new JSONObject(true);
        d.put("token", token);
        d.put("personId", u.getString("id"));
        d.put("realName", u.getString("name"));
        d.put("userName", u.getString("userName"));
        JSONArray orgs = new JSONArray();
        for (Object o : u.getJSONArray("orgs")) {
            JSONObject m = (JSONObject) o;
            JSONObject org = find("orgs", "oid", m.getString("oid"));
            JSONObject e = new JSONObject(true);
            e.put("oid", m.getString("oid"));
            e.put("oname", org.getString("oname"));
            e.put("isdefaultorg", m.getString("isdefaultorg"));
            e.put("isadmin", m.getString("isadmin"));
            e.put("regionCode", org.getString("regionCode"));
            e.put("parentorgid", org.getString("parentorgid"));
            e.put("istoplevel", org.getString("istoplevel"));
            orgs.add(e);
        }
        d.put("orgList", orgs);
        d.put("personAudit", new JSONArray());
        return ok(d);
    }

    private Object loginInfo(JSONObject u) {
        JSONObject person = new JSONObject(true);
        for (String k : new String[]{"id", "name", "mobile", "cardCode", "cardType", "sex", "post", "email", "address"}) {
            person.put(k, u.get(k));
        }
        person.put("state", 1);
        JSONObject info = new JSONObject(true);
        info.put("personInfo", person);
        info.put("userName", u.getString("userName"));
        info.put("id", u.getString("id"));
        JSONArray orgs = new JSONArray();
        for (Object o : u.getJSONArray("orgs")) {
            JSONObject e = new JSONObject(true);
            e.put("oid", ((JSONObject) o).getString("oid"));
            e.put("oname", orgName(e.getString("oid")));
            orgs.add(e);
        }
        info.put("orgList", orgs);
        info.put("roleList", u.getJSONArray("roles"));
        JSONObject d = new JSONObject(true);
        d.put("userInfo", info);
        d.put("permissions", t("permissions"));
        return ok(d);
    }

    private Object sendCode(String phone, String type) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(0, "手机号格式不正确");
        }
        boolean known = userByPhone(phone) != null;
        if ("zhuce".equals(type) && known) {
            return fail(0, "该手机号已注册");
        }
        if (!"zhuce".equals(type) && !known) {
            return fail(0, "该手机号未注册");
        }
        BackendServer.issueCode(phone);
        return ok(null);
    }

    private Object register(BackendServer.Req r) {
        String mobile = r.p("mobile");
        String pwd = r.p("password") == null || r.p("nameKey") == null ? null : aesDecrypt(r.p("password"), r.p("nameKey"));
        if (mobile == null || pwd == null || pwd.isEmpty()) {
            return fail(0, "参数错误");
        }
        if (userByPhone(mobile) != null) {
            return fail(0, "该手机号已注册");
        }
        if (!BackendServer.useCode(mobile, r.p("verification"))) {
            return fail(0, "验证码错误");
        }
        JSONObject u = new JSONObject(true);
        u.put("id", "p" + (++seq));
        u.put("userName", mobile);
        u.put("mobile", mobile);
        u.put("password", pwd);
        u.put("name", mobile);
        u.put("orgs", new JSONArray());
        u.put("roles", new JSONArray());
        t("users").add(u);
        return ok(null);
    }

    private Object resetPassword(BackendServer.Req r) {
        JSONObject u = userByPhone(r.p("mobile"));
        String pwd = r.p("password") == null || r.p("codeKey") == null ? null : aesDecrypt(r.p("password"), r.p("codeKey"));
        if (u == null) {
            return fail(0, "该手机号未注册");
        }
        if (pwd == null || pwd.isEmpty()) {
            return fail(0, "参数错误");
        }
        if (!BackendServer.useCode(r.p("mobile"), r.p("verification"))) {
            return fail(0, "验证码错误");
        }
        u.put("password", pwd);
        tokens.values().removeIf(u.getString("id")::equals);
        return ok(null);
    }

    private Object setDefault(JSONObject me, String oid) {
        if (!inOrg(me, oid)) {
            return fail(0, "不属于该企业");
        }
        for (Object o : me.getJSONArray("orgs")) {
            JSONObject m = (JSONObject) o;
            m.put("isdefaultorg", m.getString("oid").equals(oid) ? "1" : "0");
        }
        return ok(null);
    }

    private Object enterpriseAndPerson(BackendServer.Req r) {
        JSONObject u = find("users", "id", r.p("personId"));
        JSONObject org = find("orgs", "oid", r.p("orgId"));
        if (u == null || org == null || !inOrg(u, org.getString("oid"))) {
            return fail(0, "人员或企业不存在");
        }
        server.trainingEnrol(org, u);
        JSONObject d = new JSONObject(true);
        d.put("uniformSocialCreditCode", org.getString("creditCode"));
        d.put("cardCode", u.getString("cardCode"));
        d.put("mobile", u.getString("mobile"));
        return ok(d);
    }

    private List<JSONObject> persons(String oid, String keyWord) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : rows("users")) {
            if (inOrg(u, oid) && (keyWord == null || u.getString("name").contains(keyWord))) {
                JSONObject o = new JSONObject(true);
                for (String k : new String[]{"id", "name", "mobile", "cardCode", "sex", "departName", "postName"}) {
                    o.put(k, u.get(k));
                }
                o.put("sexName", "1".equals(u.getString("sex")) ? "男" : "女");
                out.add(o);
            }
        }
        return out;
    }

    private Object upload(BackendServer.Req r) {
        if (!r.fileData.containsKey("file")) {
            return fail(0, "没有上传文件");
        }
        String name = r.fileNames.get("file");
        byte[] bytes = r.fileData.get("file");
        String path = server.storeFile(name, bytes);
        JSONObject d = new JSONObject(true);
        d.put("id", "f" + path.substring(path.indexOf('/') + 1, path.lastIndexOf('.') > 0 ? path.lastIndexOf('.') : path.length()));
        d.put("filePath", path);
        d.put("fileName", name);
        d.put("fileSize", bytes.length);
        d.put("fileType", name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1) : "");
        d.put("relatedField", r.p("relatedField"));
        d.put("relatedTable", r.p("relatedTable"));
        d.put("relatedType", r.p("relatedType"));
        d.put("createTime", now());
        d.put("state", 1);
        t("files").add(d);
        return ok(d);
    }

    private JSONArray paths(JSONArray fileIds) {
        JSONArray out = new JSONArray();
        if (fileIds != null) {
            for (Object id : fileIds) {
                JSONObject f = find("files", "id", String.valueOf(id));
                if (f != null) {
                    out.add(f.getString("filePath"));
                }
            }
        }
        return out;
    }

    // ---- hazards ----

    private static final String[] STATE_NAMES = {"", "待上报", "待审核", "待整改", "待验收", "已完成"};

    private JSONObject newHazard(JSONObject me, JSONObject p) {
        JSONObject h = new JSONObject(true);
        h.put("id", "h" + (++seq));
        for (String k : new String[]{"organId", "code", "taskPoint", "type", "name", "discription", "address", "areaCode", "gcj02Lng",
                "gcj02Lat", "level", "findTime", "dutyUser", "dueTime"}) {
            h.put(k, p.get(k));
        }
        h.put("areaId", p.get("areaCode"));
        h.put("dataSource", p.getString("taskPoint") == null ? 1 : 2);
        h.put("createUser", me.getString("id"));
        h.put("createTime", now());
        h.put("state", 3);
        h.put("checkState", 0);
        h.put("reportState", 1);
        JSONArray ids = p.getJSONArray("fileIdList");
        h.put("fileIdList", ids == null ? new JSONArray() : ids);
        h.put("filePathList", paths(ids));
        h.put("recordList", new JSONArray());
        t("hazards").add(0, h);
        record(h, me, 0, "上报隐患", ids);
        return h;
    }

    private void record(JSONObject h, JSONObject me, int type, String situation, JSONArray fileIds) {
        JSONObject rec = new JSONObject(true);
        rec.put("id", "r" + (++seq));
        rec.put("type", type);
        rec.put("situation", situation);
        rec.put("time", now());
        rec.put("createPersonId", me.getString("id"));
        rec.put("createUserName", me.getString("name"));
        rec.put("dutyUser", h.getString("dutyUser"));
        rec.put("dutyUserName", personName(h.getString("dutyUser")));
        rec.put("checkUser", h.getString("checkUser"));
        rec.put("checkUserName", personName(h.getString("checkUser")));
        rec.put("dueTime", h.getString("dueTime"));
        rec.put("state", String.valueOf(h.getIntValue("state")));
        rec.put("personFileIdList", fileIds == null ? new JSONArray() : fileIds);
        rec.put("personFilePathList", paths(fileIds));
        h.getJSONArray("recordList").add(rec);
    }

    private Object rectify(JSONObject me, BackendServer.Req r) {
        JSONObject h = find("hazards", "id", r.p("rectifyId"));
        if (h == null) {
            return fail(0, "隐患不存在");
        }
        if (h.getIntValue("state") != 3) {
            return fail(0, "该隐患不在整改状态");
        }
        JSONArray ids = r.json.getJSONArray("fileIdList");
        h.put("measure", r.p("measure"));
        h.put("cost", r.p("cost"));
        h.put("checkUser", r.p("checkUser"));
        h.put("reportFileIdList", ids == null ? new JSONArray() : ids);
        h.put("reportFilePathList", paths(ids));
        h.put("reportRecordId", "r" + (seq + 1));
        h.put("state", 4);
        h.put("checkState", 0);
        record(h, me, 2, "整改完成", ids);
        return ok(null);
    }

    private Object accept(JSONObject me, BackendServer.Req r) {
        JSONObject h = find("hazards", "id", r.p("rectifyId"));
        if (h == null) {
            return fail(0, "隐患不存在");
        }
        if (h.getIntValue("state") != 4) {
            return fail(0, "该隐患不在验收状态");
        }
        JSONArray ids = r.json.getJSONArray("fileIdList");
        boolean pass = "1".equals(r.p("state"));
        h.put("comment", r.p("comment"));
        h.put("checkTime", now());
        h.put("checkFileIdList", ids == null ? new JSONArray() : ids);
        h.put("checkFilePathList", paths(ids));
        h.put("checkRecordId", "r" + (seq + 1));
        h.put("checkState", pass ? 1 : 2);
        h.put("state", pass ? 5 : 3);
        record(h, me, 3, pass ? "验收通过" : "验收不通过", ids);
        return ok(null);
    }

    /** A hazard as the detail screens read it, with names and what the caller may do (operationState). */
    private JSONObject view(JSONObject h, JSONObject me) {
        JSONObject o = h.clone();
        int state = h.getIntValue("state");
        o.put("stateName", state < STATE_NAMES.length ? STATE_NAMES[state] : "");
        o.put("levelName", "1".equals(h.getString("level")) ? "重大隐患" : "一般隐患");
        int cs = h.getIntValue("checkState");
        o.put("checkStateName", cs == 1 ? "验收通过" : cs == 2 ? "验收不通过" : "未验收");
        o.put("dutyUserName", personName(h.getString("dutyUser")));
        o.put("checkUserName", personName(h.getString("checkUser")));
        o.put("createUserName", personName(h.getString("createUser")));
        JSONArray dict = seed.getJSONObject("dicts").getJSONArray("DM_YHLBDM");
        for (Object d : dict) {
            if (((JSONObject) d).getString("id").equals(h.getString("code"))) {
                o.put("codeName", ((JSONObject) d).getString("label"));
            }
        }
        JSONObject range = find("ranges", "id", h.getString("areaId"));
        o.put("dutyAreaName", range == null ? null : range.getString("typeName"));
        String pid = me.getString("id");
        boolean act = (state == 3 && pid.equals(h.getString("dutyUser"))) || (state == 4 && cs == 0 && pid.equals(h.getString("checkUser")));
        o.put("operationState", act ? 1 : 0);
        return o;
    }

    /** The list form: file lists joined into one string, the record list left out. */
    private JSONObject flat(JSONObject h, JSONObject me) {
        JSONObject o = view(h, me);
        o.remove("recordList");
        for (String k : new ArrayList<>(o.keySet())) {
            if (o.get(k) instanceof JSONArray) {
                StringBuilder sb = new StringBuilder();
                for (Object x : o.getJSONArray(k)) {
                    sb.append(sb.length() > 0 ? "," : "").append(x);
                }
                o.put(k, sb.toString());
            }
        }
        o.put("operationState", String.valueOf(o.get("operationState")));
        return o;
    }

    private boolean mine(JSONObject h, String pid) {
        return pid.equals(h.getString("createUser")) || pid.equals(h.getString("dutyUser")) || pid.equals(h.getString("checkUser"));
    }

    private Object taskList(JSONObject me, BackendServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject h : rows("hazards")) {
            if (h.getString("organId").equals(r.p("orgId"))) {
                JSONObject v = flat(h, me);
                if ("1".equals(v.getString("operationState"))) {
                    out.add(v);
                }
            }
        }
        return ok(page(out, r.i("page", 1), 10));
    }

    private Object hidTable(JSONObject me, BackendServer.Req r) {
        boolean get = "GET".equals(r.method);
        String pid = me.getString("id");
        String searchType = r.p("searchType");
        String state = r.p("state");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject h : rows("hazards")) {
            if (!h.getString("organId").equals(r.p("orgId"))) {
                continue;
            }
            if ("4".equals(searchType) && !mine(h, pid) || "2".equals(searchType) && !pid.equals(h.getString("dutyUser"))
                    || "3".equals(searchType) && !pid.equals(h.getString("checkUser"))) {
                continue;
            }
            int st = h.getIntValue("state");
            if ("11".equals(state) ? !(st == 4 && h.getIntValue("checkState") == 0) : state != null && !state.equals(String.valueOf(st))) {
                continue;
            }
            if (r.p("level") != null && !r.p("level").equals(h.getString("level"))
                    || r.p("codes") != null && !r.p("codes").contains(String.valueOf(h.getString("code")))
                    || r.p("findTime") != null && String.valueOf(h.getString("findTime")).compareTo(r.p("findTime")) < 0
                    || r.p("dueTime") != null && String.valueOf(h.getString("dueTime")).compareTo(r.p("dueTime")) > 0) {
                continue;
            }
            if (get) {
                JSONObject v = view(h, me);
                v.remove("recordList");
                out.add(v);
            } else {
                out.add(flat(h, me));
            }
        }
        return ok(page(out, r.i("page", 1), 10));
    }

    private Object taskStatistics(BackendServer.Req r) {
        int find = 0, finish = 0, waiting = 0, checking = 0, handle = 0, should = 0;
        String from = r.p("startTime"), to = r.p("endTime");
        for (JSONObject h : rows("hazards")) {
            String ft = String.valueOf(h.getString("findTime"));
            if (!h.getString("organId").equals(r.p("orgId")) || from != null && ft.compareTo(from) < 0 || to != null && ft.compareTo(to + "~") > 0) {
                continue;
            }
            find++;
            int st = h.getIntValue("state");
            if (st == 5) {
                finish++;
            } else if (st == 4) {
                checking++;
            } else {
                waiting++;
            }
            if (st >= 4) {
                handle++;
            }
        }
        for (JSONObject pt : rows("points")) {
            JSONObject task = find("tasks", "id", pt.getString("taskId"));
            if (task != null && task.getString("orgId").equals(r.p("orgId"))) {
                should++;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("findHid", find);
        o.put("finishHid", finish);
        o.put("waitHid", waiting);
        o.put("checkingHid", checking);
        o.put("handleHid", handle);
        o.put("shouldCheck", should);
        o.put("finishChance", find == 0 ? 0 : Math.round(finish * 10000.0 / find) / 100.0);
        o.put("hidChance", find == 0 ? 0 : Math.round(handle * 10000.0 / find) / 100.0);
        return ok(o);
    }

    private static String pointStateName(String s) {
        return "1".equals(s) ? "合格" : "2".equals(s) ? "不合格" : "未检查";
    }

    private Object hidTask(BackendServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject task : rows("tasks")) {
            if (!task.getString("orgId").equals(r.p("orgId")) || r.p("hidType") != null && !r.p("hidType").equals(task.getString("hidType"))) {
                continue;
            }
            int total = 0, checked = 0, scene = 0;
            for (JSONObject pt : rows("points")) {
                if (pt.getString("taskId").equals(task.getString("id"))) {
                    total++;
                    if (pt.getString("taskPointState") != null && !"0".equals(pt.getString("taskPointState"))) {
                        checked++;
                    }
                    if ("2".equals(pt.getString("taskPointState"))) {
                        scene++;
                    }
                }
            }
            JSONObject o = task.clone();
            o.put("totalPointNum", String.valueOf(total));
            o.put("checkedPointNum", String.valueOf(checked));
            o.put("sceneHidNum", String.valueOf(scene));
            o.put("taskStatus", checked == total ? 2 : checked > 0 ? 1 : 0);
            o.put("taskStatusName", checked == total ? "已完成" : checked > 0 ? "进行中" : "未开始");
            out.add(o);
        }
        return ok(page(out, r.i("page", 1), 10));
    }
}
