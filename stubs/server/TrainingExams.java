// Stand-in for the app's backend, training-module part (served under /jyb/): the checks before an
// elective course opens (checkPlan, check180313) and the face photos taken during an exam
// (app/paper/uploadPaperImg), kept with the user's paper and compared with the head photo.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;

class TrainingExams implements Training.Part {
    private final Training t;

    TrainingExams(Training t) {
        this.t = t;
    }

    @Override
    public Object handle(BackendServer.Req r, String path) {
        switch (path) {
            case "course/userCourse/checkPlan":
                // an elective counts toward the month's plan (setYm) of that organisation
                for (JSONObject utch : t.rows("useTcHours")) {
                    if (utch.getString("userId").equals(r.p("userId")) && utch.getString("orgId").equals(r.p("orgId"))
                            && utch.getString("statYm").equals(r.p("setYm"))) {
                        return Training.ok(utch.get("sn"));
                    }
                }
                return Training.fail(2813, "您本月没有学习计划");
            case "course/userCourse/check180313": {
                // readInterval: seconds that must pass between two studies of one course
                if (t.find("courses", "tcSn", r.p("tcSn")) == null) {
                    return Training.fail(1812, "课程不存在");
                }
                long now = System.currentTimeMillis();
                for (JSONObject uc : t.rows("userCourses")) {
                    Long studied = Training.millis(uc.getString("lastStudyTime"), "yyyyMMddHHmmss");
                    if (uc.getString("userId").equals(r.p("userId")) && uc.getString("tcSn").equals(r.p("tcSn"))
                            && studied != null && now - studied < r.i("readInterval", 0) * 1000L) {
                        return Training.fail(1812, "两次学习本课程的间隔不能少于" + r.p("readInterval") + "秒");
                    }
                }
                return Training.ok(null);
            }
            case "app/paper/uploadPaperImg": {
                JSONObject up = t.find("userPapers", "sn", r.p("sn"));
                if (up == null || !r.fileData.containsKey("userPImg")) {
                    return Training.fail(3, "试卷不存在");
                }
                byte[] img = r.fileData.get("userPImg");
                String url = t.url(t.server.storeFile(r.fileNames.get("userPImg"), img));
                if (r.i("faceRecgMark", 0) != 0) {
                    byte[] head = t.fileAt(r.p("photoUrl"));
                    if (head == null) {
                        return Training.fail(1, "没有上传个人头像");
                    }
                    if (!Arrays.equals(img, head)) {
                        return Training.fail(3, "人脸比对未通过");
                    }
                }
                Training.addPhoto(up, url, r.p("snapTime"));
                return Training.ok(url);
            }
            default:
                return null;
        }
    }
}
