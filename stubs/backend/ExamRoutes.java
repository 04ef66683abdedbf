// Part of the backend stand-in (see Backend): practice papers, online exams, questions and scoring.
// Seed data: "papers" (questions with their right answers), "exams" (times given in hours from now,
// so an exam stays in progress, upcoming or ended on any day) and "examineeRecords" (one attempt of
// a user: its answers by answer-sheet id, hand-in and score). An answer-sheet id is the record id and
// the question id joined by "-".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import backend.Backend.Fail;
import backend.Backend.Req;

import static backend.Backend.str;

final class ExamRoutes {
    private static final long HOUR = 3600_000L;
    /** Detail status: 1 not started, 2 in progress, 4 ended. */
    private static final int NOT_STARTED = 1, IN_PROGRESS = 2, ENDED = 4;

    private final Backend backend;

    ExamRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        // The lists: postStatus 3 all, 0 in progress, 1 ended, 2 not started; time (ms) keeps the
        // exams of that day; tenantId keeps one organisation's, else the user's organisations'.
        backend.on("POST", "exam/appExam/appUser/list2", req -> {
            int wanted = Backend.parseInt(req.param("postStatus"), 3);
            String tenantId = req.param("tenantId");
            String name = req.param("examName");
            String time = req.param("time");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject exam : backend.find("exams", e -> tenantId == null || tenantId.isEmpty()
                    ? req.user.getAsJsonArray("tenantIds").contains(e.get("tenantId")) : tenantId.equals(str(e, "tenantId")))) {
                int status = status(exam);
                if (wanted == 0 && status != IN_PROGRESS || wanted == 1 && status != ENDED || wanted == 2 && status != NOT_STARTED) continue;
                if (!Backend.contains(exam, "examName", name)) continue;
                if (time != null && !time.isEmpty() && !sameDay(exam, Long.parseLong(time))) continue;
                items.add(listItem(exam, req.user));
            }
            items.sort(Comparator.comparing(item -> str(item, "examOpenTime")));
            return Backend.page(items, req);
        });
        backend.on("GET", "exam/appExam/app/details2/{id}", req -> detail(exam(req.param("id")), req.user));
        backend.on("GET", "exam/exam/ranking/list", req -> ranking(exam(req.param("id"))));
        backend.on("GET", "exam/exam/getExamStatus/{examineeRecordId}", req -> {
            JsonObject record = record(req.param("examineeRecordId"), req.user);
            JsonObject exam = exam(str(record, "examId"));
            if (bool(record, "forced")) return "1";
            if (bool(exam, "paused")) return "2";
            if (!bool(record, "handedIn") && !bool(record, "makeup") && status(exam) == ENDED) throw new Fail(500, "考试已结束");
            return "0";
        });
        backend.on("GET", "exam/exam/answer/list/{examineeRecordId}", req -> {
            JsonObject record = record(req.param("examineeRecordId"), req.user);
            JsonObject exam = exam(str(record, "examId"));
            if (bool(record, "handedIn")) throw new Fail(500, "您已交卷，不能再次作答");
            if (bool(exam, "paused")) throw new Fail(500, "考试已暂停，请稍后再试");
            if (!record.has("startTime")) record.addProperty("startTime", System.currentTimeMillis());
            JsonArray questions = new JsonArray();
            for (JsonElement element : paper(str(exam, "paperId")).getAsJsonArray("questions")) {
                JsonObject question = element.getAsJsonObject().deepCopy();
                question.remove("rightAnswer");
                question.addProperty("id", str(record, "id") + "-" + str(question, "id"));
                question.addProperty("isLabel", labels(record).contains(new JsonPrimitive(str(question, "id"))) ? 1 : 0);
                questions.add(question);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("examineeRecordId", str(record, "id"));
            entry.add("asVs", questions);
            return entry;
        });
        backend.on("POST", "exam/exam/submit/answer", req -> answer(req, false));
        backend.on("POST", "skills/userTrainExercise/submit/answer", req -> answer(req, true));
        backend.on("PUT", "exam/exam/label", req -> {
            String sheetId = req.required("answerSheetId", "缺少答题卡id");
            JsonObject record = sheetRecord(sheetId, req.user);
            JsonArray labels = labels(record);
            if (!labels.remove(new JsonPrimitive(sheetId))) labels.add(sheetId);
            return null;
        });
        // "0" when every question has an answer, else the number still open.
        backend.on("GET", "exam/exam/isFinish", req -> {
            JsonObject record = record(req.required("examineeRecordId", "缺少考试记录id"), req.user);
            int open = 0;
            for (JsonElement question : paperOf(record).getAsJsonArray("questions")) {
                String answer = str(answers(record), sheetId(record, question.getAsJsonObject()));
                if (answer == null || answer.isEmpty()) open++;
            }
            return String.valueOf(open);
        });
        backend.on("POST", "exam/exam/cross/paper", req -> handIn(req, false));
        backend.on("POST", "skills/userTrainExercise/cross/paper", req -> handIn(req, true));
        backend.on("GET", "exam/exam/getOwnScore", req -> {
            JsonObject record = record(req.required("examineeRecordId", "缺少考试记录id"), req.user);
            if (Backend.parseInt(str(exam(str(record, "examId")), "scoreIsShow"), 0) != 1) throw new Fail(500, "本场考试不公布成绩");
            return bool(record, "handedIn") ? str(record, "score") : "";
        });
        backend.on("GET", "exam/exam/userTime/{examineeRecordId}", req -> {
            JsonObject remaining = new JsonObject();
            remaining.addProperty("remainingTime", remainingSeconds(record(req.param("examineeRecordId"), req.user)));
            return remaining;
        });
        // A makeup: a new record, allowed after a handed-in attempt while makeups are left.
        backend.on("GET", "exam/exam/exam/bkExam", req -> {
            JsonObject exam = exam(req.required("examId", "缺少考试id"));
            List<JsonObject> records = records(exam, req.user);
            if (Backend.parseInt(str(exam, "isBkExam"), 0) != 1) throw new Fail(500, "本场考试不支持补考");
            if (records.isEmpty() || !bool(records.get(records.size() - 1), "handedIn")) throw new Fail(500, "请先提交本次考试的试卷");
            if (records.size() > Backend.parseInt(str(exam, "bkExamNumber"), 0)) throw new Fail(500, "补考次数已用完");
            JsonObject record = newRecord(exam, req.user);
            record.addProperty("makeup", true);
            JsonObject bean = new JsonObject();
            bean.addProperty("id", str(record, "id"));
            bean.addProperty("examInfoId", str(exam, "id"));
            bean.addProperty("examinationPaperId", str(exam, "paperId"));
            bean.addProperty("cuttingNumber", Backend.parseInt(str(exam, "cutScreenNumber"), 0));
            bean.addProperty("joinExamNumber", records.size() + 1);
            return bean;
        });
        // A screen switch during the exam; the answer is the switches left.
        backend.on("GET", "exam/appExam/app/getCutting/{id}", req -> {
            JsonObject record = record(req.param("id"), req.user);
            record.addProperty("cutScreens", Backend.parseInt(str(record, "cutScreens"), 0) + 1);
            return Math.max(0, Backend.parseInt(str(exam(str(record, "examId")), "cutScreenNum"), 0) - record.get("cutScreens").getAsInt());
        });
        // An anti-cheating photo (an object-store URL) kept with the record.
        backend.on("GET", "exam/appExam/phone/take", req -> {
            JsonObject record = record(req.required("examineeRecordId", "缺少考试记录id"), req.user);
            if (!record.has("photos")) record.add("photos", new JsonArray());
            record.getAsJsonArray("photos").add(req.required("url", "缺少照片地址"));
            return null;
        });
        // The exam profile (InfoActivity); every field is needed.
        backend.on("POST", "exam/personal/center/save/perfect", req -> {
            String[][] fields = {{"workName", "请输入您的单位名称"}, {"jobName", "请输入您的职位"}, {"colleges", "请输入您的毕业院校"}, {"email", "请输入您的邮箱"}};
            for (String[] field : fields) req.required(field[0], field[1]);
            if (!req.param("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(500, "邮箱格式不正确");
            JsonObject area = req.json().get("area") instanceof JsonObject ? req.json().getAsJsonObject("area") : null;
            if (area == null || str(area, "aid") == null) throw new Fail(500, "请选择您的地区");
            for (String[] field : fields) req.user.addProperty(field[0], req.param(field[0]));
            req.user.add("area", area);
            if (req.param("companyName") != null) req.user.addProperty("companyName", req.param("companyName"));
            req.user.addProperty("isCompleteMaterial", 1);
            return true;
        });
    }

    // ---- exams ----

    private JsonObject exam(String id) {
        return backend.byId("exams", id, "考试不存在");
    }

    private JsonObject paper(String id) {
        return backend.byId("papers", id, "试卷不存在");
    }

    private static long open(JsonObject exam) {
        return System.currentTimeMillis() + (long) (exam.get("opensInHours").getAsDouble() * HOUR);
    }

    private static long end(JsonObject exam) {
        return System.currentTimeMillis() + (long) (exam.get("closesInHours").getAsDouble() * HOUR);
    }

    private static int status(JsonObject exam) {
        return exam.get("opensInHours").getAsDouble() > 0 ? NOT_STARTED : exam.get("closesInHours").getAsDouble() > 0 ? IN_PROGRESS : ENDED;
    }

    /** Whether the exam is open on the day of time (ms). */
    private static boolean sameDay(JsonObject exam, long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        return open(exam) < start + 24 * HOUR && end(exam) >= start;
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private JsonObject listItem(JsonObject exam, JsonObject user) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"id", "examName", "examCoverUrl", "deptName", "answerDurationTime"}) item.add(field, exam.get(field));
        fillTimes(item, exam);
        item.addProperty("tenantName", str(backend.byId("tenants", str(exam, "tenantId"), "机构不存在"), "name"));
        item.addProperty("testScores", String.valueOf(totalScore(paper(str(exam, "paperId")))));
        int status = status(exam);
        item.addProperty("postStatus", status);
        List<JsonObject> records = records(exam, user);
        JsonObject last = records.isEmpty() ? null : records.get(records.size() - 1);
        item.addProperty("examineeRecordId", last == null ? null : str(last, "id"));
        // 1 upcoming, 2 open, 3 ended, 4 answering (ExamUtil.getExamStatusStr).
        boolean answering = last != null && last.has("startTime") && !bool(last, "handedIn");
        item.addProperty("isExam", answering ? 4 : status == NOT_STARTED ? 1 : status == IN_PROGRESS ? 2 : 3);
        return item;
    }

    private void fillTimes(JsonObject item, JsonObject exam) {
        item.addProperty("examOpenTime", format(open(exam)));
        item.addProperty("examEndTime", format(end(exam)));
        item.addProperty("examTime", format(open(exam)) + " ~ " + format(end(exam)));
        item.addProperty("answerTime", str(exam, "answerDurationTime") + "分钟");
    }

    /** ExamDetailBean for this user; an open exam gets the user's record on first view. */
    private JsonObject detail(JsonObject exam, JsonObject user) {
        JsonObject detail = exam.deepCopy();
        detail.remove("opensInHours");
        detail.remove("closesInHours");
        fillTimes(detail, exam);
        detail.addProperty("tenantName", str(backend.byId("tenants", str(exam, "tenantId"), "机构不存在"), "name"));
        detail.addProperty("testScores", String.valueOf(totalScore(paper(str(exam, "paperId")))));
        int status = status(exam);
        detail.addProperty("postStatus", status);
        List<JsonObject> records = records(exam, user);
        if (records.isEmpty() && status != NOT_STARTED) records.add(newRecord(exam, user));
        JsonObject last = records.isEmpty() ? null : records.get(records.size() - 1);
        int joined = 0;
        for (JsonObject record : records) if (record.has("startTime") || bool(record, "handedIn")) joined++;
        detail.addProperty("joinExamNumber", joined);
        detail.addProperty("examineeRecordId", last == null ? null : str(last, "id"));
        // isExam: 0 not begun, 1 handed in, 4 answering (the screen offers to continue).
        detail.addProperty("isExam", last == null || !last.has("startTime") && !bool(last, "handedIn") ? 0 : bool(last, "handedIn") ? 1 : 4);
        if (last != null && last.has("startTime") && !bool(last, "handedIn")) detail.addProperty("remainingTime", remainingSeconds(last));
        JsonObject handed = null;
        for (JsonObject record : records) if (bool(record, "handedIn")) handed = record;
        if (handed != null) {
            JsonObject vo = new JsonObject();
            vo.addProperty("examineeRecordId", str(handed, "id"));
            vo.addProperty("score", str(handed, "score"));
            vo.addProperty("markingStatus", bool(handed, "marked") ? 1 : 0);
            vo.addProperty("markingType", hasSubjective(paper(str(exam, "paperId"))) ? 1 : 0);
            detail.add("examineeRecordVo", vo);
        }
        return detail;
    }

    private JsonArray ranking(JsonObject exam) {
        List<JsonObject> best = new ArrayList<>();
        for (JsonObject record : backend.find("examineeRecords", r -> str(exam, "id").equals(str(r, "examId")) && bool(r, "handedIn"))) {
            JsonObject same = null;
            for (JsonObject other : best) if (str(other, "userId").equals(str(record, "userId"))) same = other;
            if (same == null || score(record) > score(same)) {
                best.remove(same);
                best.add(record);
            }
        }
        best.sort((a, b) -> Double.compare(score(b), score(a)));
        JsonArray rankings = new JsonArray();
        for (JsonObject record : best) {
            JsonObject user = backend.byId("users", str(record, "userId"), "用户不存在");
            String phone = str(user, "phone");
            JsonObject rank = new JsonObject();
            rank.addProperty("rankings", String.valueOf(rankings.size() + 1));
            rank.addProperty("name", str(user, "name"));
            rank.addProperty("phone", phone.substring(0, 3) + "****" + phone.substring(7));
            rank.addProperty("testScores", str(record, "score"));
            rank.addProperty("markingStatus", bool(record, "marked") ? 1 : 0);
            rank.addProperty("markingType", hasSubjective(paper(str(exam, "paperId"))) ? 1 : 0);
            rankings.add(rank);
        }
        return rankings;
    }

    // ---- records, answers and scores ----

    private List<JsonObject> records(JsonObject exam, JsonObject user) {
        return backend.find("examineeRecords", r -> str(exam, "id").equals(str(r, "examId")) && str(user, "id").equals(str(r, "userId")));
    }

    private JsonObject newRecord(JsonObject exam, JsonObject user) {
        JsonObject record = new JsonObject();
        record.addProperty("id", "R" + backend.newId());
        record.addProperty("examId", str(exam, "id"));
        record.addProperty("userId", str(user, "id"));
        record.add("answers", new JsonObject());
        backend.list("examineeRecords").add(record);
        return record;
    }

    /** The user's record with this id, else a failure. */
    private JsonObject record(String id, JsonObject user) {
        JsonObject record = backend.byField("examineeRecords", "id", id);
        if (record == null || !str(user, "id").equals(str(record, "userId"))) throw new Fail(500, "考试记录不存在");
        return record;
    }

    private JsonObject sheetRecord(String sheetId, JsonObject user) {
        int dash = sheetId.indexOf('-');
        JsonObject record = record(dash < 0 ? sheetId : sheetId.substring(0, dash), user);
        for (JsonElement question : paperOf(record).getAsJsonArray("questions")) {
            if (sheetId.equals(sheetId(record, question.getAsJsonObject()))) return record;
        }
        throw new Fail(500, "试题不存在");
    }

    private JsonObject paperOf(JsonObject record) {
        return paper(record.has("paperId") ? str(record, "paperId") : str(exam(str(record, "examId")), "paperId"));
    }

    private static String sheetId(JsonObject record, JsonObject question) {
        return str(record, "id") + "-" + str(question, "id");
    }

    private static JsonObject answers(JsonObject record) {
        if (!record.has("answers")) record.add("answers", new JsonObject());
        return record.getAsJsonObject("answers");
    }

    private static JsonArray labels(JsonObject record) {
        if (!record.has("labels")) record.add("labels", new JsonArray());
        return record.getAsJsonArray("labels");
    }

    /** One answer of an exam or (practice) a practice paper, kept until the hand-in. */
    private Object answer(Req req, boolean practice) {
        String sheetId = req.required("id", "缺少试题id");
        JsonObject record = sheetRecord(sheetId, req.user);
        if (bool(record, "practice") != practice) throw new Fail(500, "试题不存在");
        if (bool(record, "handedIn")) throw new Fail(500, "您已交卷，不能再作答");
        if (!practice && !bool(record, "makeup") && status(exam(str(record, "examId"))) == ENDED) throw new Fail(500, "考试已结束");
        answers(record).addProperty(sheetId, req.param("answerResult", ""));
        if (!record.has("startTime")) record.addProperty("startTime", System.currentTimeMillis());
        return null;
    }

    /** The hand-in: objective questions scored from the answers; HandInBean {score, saScore, examTime}. */
    private Object handIn(Req req, boolean practice) {
        JsonObject record = record(req.required("examineeRecordId", "缺少考试记录id"), req.user);
        if (bool(record, "practice") != practice) throw new Fail(500, "考试记录不存在");
        if (bool(record, "handedIn")) throw new Fail(500, "试卷已提交，请勿重复交卷");
        double score = 0;
        JsonObject paper = paperOf(record);
        for (JsonElement element : paper.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            if (right(question, str(answers(record), sheetId(record, question)))) score += question.get("examScores").getAsDouble();
        }
        String text = score == Math.rint(score) ? String.valueOf((long) score) : String.valueOf(score);
        long used = System.currentTimeMillis() - (record.has("startTime") ? record.get("startTime").getAsLong() : System.currentTimeMillis());
        record.addProperty("handedIn", true);
        record.addProperty("score", text);
        record.addProperty("marked", !hasSubjective(paper));
        record.addProperty("cheatingType", req.param("cheatingType", "0"));
        record.addProperty("submitType", req.param("submitType", "0"));
        JsonObject bean = new JsonObject();
        bean.addProperty("score", text);
        bean.addProperty("saScore", hasSubjective(paper) ? "" : "0");
        bean.addProperty("examTime", used / 60000 + "分" + used / 1000 % 60 + "秒");
        return bean;
    }

    /**
     * Whether the answer is right: choices compare as sets of letters ("A,C" = "C,A"), true/false
     * and fill-in as text; an essay (type 3) waits for marking and scores nothing here.
     */
    private static boolean right(JsonObject question, String answer) {
        if (answer == null || answer.trim().isEmpty() || question.get("type").getAsInt() == 3) return false;
        String expected = str(question, "rightAnswer");
        if (question.get("type").getAsInt() == 1) {
            return new TreeSet<>(Arrays.asList(expected.split(","))).equals(new TreeSet<>(Arrays.asList(answer.replace(" ", "").split(","))));
        }
        return expected.equals(answer.trim());
    }

    private static boolean hasSubjective(JsonObject paper) {
        for (JsonElement question : paper.getAsJsonArray("questions")) {
            if (question.getAsJsonObject().get("type").getAsInt() == 3) return true;
        }
        return false;
    }

    private static double totalScore(JsonObject paper) {
        double total = 0;
        for (JsonElement question : paper.getAsJsonArray("questions")) total += question.getAsJsonObject().get("examScores").getAsDouble();
        return total;
    }

    private int remainingSeconds(JsonObject record) {
        JsonObject exam = exam(str(record, "examId"));
        long started = record.has("startTime") ? record.get("startTime").getAsLong() : System.currentTimeMillis();
        long left = started + exam.get("answerDurationTime").getAsLong() * 60_000L - System.currentTimeMillis();
        if (!bool(record, "makeup")) left = Math.min(left, end(exam) - System.currentTimeMillis());
        return (int) Math.max(0, left / 1000);
    }

    private static double score(JsonObject record) {
        return Double.parseDouble(str(record, "score"));
    }

    private static boolean bool(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() && object.get(field).getAsBoolean();
    }
}
