// Part of the backend stand-in (see Backend): examination plans, sign-up, orders and their records.
// Plans ("examTasks") belong to a tenant and a class and carry their rules (the specs one signs up
// for, each with its price); a sign-up ("examSigns") is one user's registration for one rule, with
// its review state (plans with examine 0 are reviewed), its payment state (PayRoutes marks it paid)
// and, once the exam is arranged, its arrangements, scores and online-study progress.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import backend.Backend.Fail;
import backend.Backend.Req;

import static backend.Backend.str;

final class ExaminationRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Backend backend;

    ExaminationRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.on("GET", "examination/app/examTask/classify", req -> {
            JsonArray classes = new JsonArray();
            backend.find("examinationClassifies", c -> str(c, "tenantId").equals(req.param("tenantId"))).forEach(classes::add);
            return classes;
        });
        backend.on("POST", "examination/app/examTask/page", req -> {
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject task : backend.find("examTasks", t -> str(t, "tenantId").equals(req.param("tenantId"))
                    && matches(t, "examinationClassifyId", req.param("examinationClassifyId"))
                    && Backend.contains(t, "taskName", req.param("keyParam")))) {
                JsonObject plan = plan(task, req.user);
                if (matches(plan, "signStatus", req.param("signStatus"))) plans.add(plan);
            }
            return Backend.page(plans, req);
        });
        backend.on("GET", "examination/app/examTask/details", req -> {
            JsonObject task = backend.byId("examTasks", req.required("id", "缺少考务计划"), "考务计划不存在");
            JsonObject plan = plan(task, req.user);
            JsonArray rules = new JsonArray();
            for (JsonElement element : task.getAsJsonArray("rules")) {
                JsonObject rule = element.getAsJsonObject().deepCopy();
                rule.addProperty("examTaskId", str(task, "id"));
                rule.addProperty("buyStatus", ruleBuyStatus(task, rule, req.user));
                rules.add(rule);
            }
            plan.add("ruleVOList", rules);
            return plan;
        });
        backend.on("POST", "examination/app/examTask/create/sign", this::signUp);
        backend.on("POST", "customer/app/my/examTask/page", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject sign : signsOf(req.user)) {
                JsonObject task = backend.byId("examTasks", str(sign, "examTaskId"), "考务计划不存在");
                if (!matches(task, "tenantId", req.param("tenantId")) || !Backend.contains(task, "taskName", req.param("keyParam"))) continue;
                JsonObject row = mine(task, sign, req.user);
                if (req.param("status") == null || req.param("status").equals(group(row.get("buyStatus").getAsInt()))) mine.add(row);
            }
            return Backend.page(mine, req);
        });
        backend.on("GET", "customer/app/my/examTask/exam/arrange", req -> {
            JsonObject sign = registered(req);
            JsonObject record = person(sign, req.user);
            record.addProperty("examRegistrationNum", str(sign, "examRegistrationNum"));
            JsonArray infos = new JsonArray();
            for (JsonElement element : arrangements(sign)) {
                JsonObject info = element.getAsJsonObject().deepCopy();
                info.remove("testScores");
                info.remove("cheatingType");
                infos.add(info);
            }
            record.add("infoVOS", infos);
            return record;
        });
        backend.on("GET", "customer/app/my/examTask/exam/grade", req -> {
            JsonArray grades = new JsonArray();
            for (JsonElement element : arrangements(registered(req))) {
                JsonObject grade = element.getAsJsonObject().deepCopy();
                // Scores not yet published read as pending (-1).
                if (!grade.has("testScores")) grade.addProperty("testScores", "-1");
                grades.add(grade);
            }
            return grades;
        });
        backend.on("GET", "customer/app/my/examTask/exam/sign/record", req -> {
            JsonObject sign = latestSign(req.user, req.required("examTaskId", "缺少考务计划"));
            if (sign == null) throw new Fail(500, "未找到报名记录");
            JsonObject record = person(sign, req.user);
            JsonObject task = backend.byId("examTasks", str(sign, "examTaskId"), "考务计划不存在");
            record.addProperty("id", str(sign, "id"));
            record.addProperty("signCode", str(sign, "signCode"));
            record.addProperty("ruleName", str(rule(task, str(sign, "examTaskRuleId")), "examName"));
            record.addProperty("registrationTime", str(sign, "registrationTime"));
            // The record's status: 1 registered, 3 failed, 0 in progress.
            int buyStatus = buyStatus(task, sign);
            record.addProperty("status", buyStatus == 1 ? 1 : "2".equals(group(buyStatus)) ? 3 : 0);
            record.add("payStatus", sign.get("payStatus"));
            record.addProperty("remark", str(sign, "remark"));
            if (sign.has("examineVOS")) record.add("examineVOS", sign.get("examineVOS"));
            return record;
        });
        backend.on("POST", "customer/app/my/examTask/online/exam/train", req -> {
            JsonObject sign = registered(req);
            JsonObject task = backend.byId("examTasks", str(sign, "examTaskId"), "考务计划不存在");
            JsonObject progress = sign.has("onlineProgress") ? sign.getAsJsonObject("onlineProgress") : new JsonObject();
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement element : task.has("onlineItems") ? task.getAsJsonArray("onlineItems") : new JsonArray()) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                JsonObject done = progress.has(str(item, "id")) ? progress.getAsJsonObject(str(item, "id")) : new JsonObject();
                if (Backend.parseInt(str(item, "businessType"), 0) == 0) {
                    item.addProperty("contentPercentage", Backend.parseInt(str(done, "contentPercentage"), 0));
                    item.addProperty("overContent", done.has("overContent") ? str(done, "overContent") : "0/" + str(item, "contentTotal"));
                    item.addProperty("studyTimeValue", str(done, "studyTimeValue"));
                } else {
                    item.addProperty("answerDurationTimeValue", done.has("answerDurationTimeValue") ? str(done, "answerDurationTimeValue") : "未答题");
                    item.addProperty("postStatus", postStatus(item, done));
                }
                items.add(item);
            }
            return Backend.page(items, req);
        });
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** True when the time (yyyy-MM-dd HH:mm:ss) has passed. */
    static boolean passed(String time) {
        return time != null && time.compareTo(now()) < 0;
    }

    /** A filter the request leaves out matches everything. */
    private static boolean matches(JsonObject item, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(str(item, field));
    }

    /** A plan as the lists read it: counts, sign-up state, lowest price, the user's state. */
    private JsonObject plan(JsonObject task, JsonObject user) {
        JsonObject plan = task.deepCopy();
        plan.remove("rules");
        plan.remove("onlineItems");
        plan.addProperty("signTotal", String.valueOf(backend.find("examSigns", s -> str(task, "id").equals(str(s, "examTaskId"))
                && !"2".equals(group(buyStatus(task, s)))).size()));
        plan.addProperty("signStatus", passed(str(task, "stopTime")) ? 1 : 0);
        double lowest = Double.MAX_VALUE;
        for (JsonElement rule : task.getAsJsonArray("rules")) lowest = Math.min(lowest, rule.getAsJsonObject().get("examPrice").getAsDouble());
        plan.addProperty("examPrice", task.getAsJsonArray("rules").size() == 0 ? 0 : lowest);
        // The list's state of the user: 0 in progress, 1 registered, 2 failed, 6 not signed up.
        JsonObject sign = latestSign(user, str(task, "id"));
        plan.addProperty("buyStatus", sign == null ? 6 : Integer.parseInt(group(buyStatus(task, sign))));
        return plan;
    }

    /**
     * A rule's state for the user on the detail page: 0 reviewing, 1 registered, 4 payment timed
     * out, 5 to pay, 7 rejected (may sign up again), 6 may sign up, null when sign-up has ended.
     */
    private Integer ruleBuyStatus(JsonObject task, JsonObject rule, JsonObject user) {
        JsonObject sign = latestSign(user, str(task, "id"));
        if (sign != null && str(rule, "id").equals(str(sign, "examTaskRuleId"))) {
            int state = buyStatus(task, sign);
            return state == 3 ? 7 : state;
        }
        if (passed(str(task, "stopTime"))) return null;
        return sign == null || buyStatus(task, sign) == 3 ? 6 : null;
    }

    /**
     * A sign-up's state: 0 reviewing, 1 registered (paid or free), 3 rejected in review, 4 payment
     * timed out, 5 waiting for payment.
     */
    static int buyStatus(JsonObject task, JsonObject sign) {
        if (task.get("examine").getAsInt() == 0) {
            int status = sign.get("status").getAsInt();
            if (status == 0) return 0;
            if (status == 1) return 3;
        }
        int payStatus = sign.get("payStatus").getAsInt();
        if (payStatus != 0) return 1;
        return passed(str(task, "payStopTime")) ? 4 : 5;
    }

    /** The filter group of a state: "0" signing up, "1" registered, "2" failed. */
    private static String group(int buyStatus) {
        return buyStatus == 0 || buyStatus == 5 ? "0" : buyStatus == 1 ? "1" : "2";
    }

    private List<JsonObject> signsOf(JsonObject user) {
        return backend.find("examSigns", s -> str(user, "tenantUserId").equals(str(s, "userId")));
    }

    /** The user's newest sign-up for a plan, or null. */
    JsonObject latestSign(JsonObject user, String examTaskId) {
        JsonObject latest = null;
        for (JsonObject sign : signsOf(user)) {
            if (examTaskId.equals(str(sign, "examTaskId"))) latest = sign;
        }
        return latest;
    }

    /** The user's sign-up for the request's plan, which must have succeeded. */
    private JsonObject registered(Req req) {
        JsonObject sign = latestSign(req.user, req.required("examTaskId", "缺少考务计划"));
        JsonObject task = sign == null ? null : backend.byId("examTasks", str(sign, "examTaskId"), "考务计划不存在");
        if (sign == null || buyStatus(task, sign) != 1) throw new Fail(500, "您尚未报名成功");
        return sign;
    }

    private static JsonArray arrangements(JsonObject sign) {
        return sign.has("arrangements") ? sign.getAsJsonArray("arrangements") : new JsonArray();
    }

    static JsonObject rule(JsonObject task, String ruleId) {
        for (JsonElement element : task.getAsJsonArray("rules")) {
            if (str(element.getAsJsonObject(), "id").equals(ruleId)) return element.getAsJsonObject();
        }
        throw new Fail(500, "考试规格不存在");
    }

    /**
     * The candidate's details as the records show them (sex 0 male, 1 female, 2 unknown): those the
     * sign-up sent, else the user's profile.
     */
    private JsonObject person(JsonObject sign, JsonObject user) {
        JsonObject task = backend.byId("examTasks", str(sign, "examTaskId"), "考务计划不存在");
        JsonObject record = new JsonObject();
        record.addProperty("taskName", str(task, "taskName"));
        record.addProperty("taskNum", str(task, "taskNum"));
        record.addProperty("userName", sign.has("userName") ? str(sign, "userName") : str(user, "materialName"));
        record.addProperty("userCard", sign.has("userCard") ? str(sign, "userCard") : str(user, "materialIdCard"));
        record.addProperty("userPhone", sign.has("userPhone") ? str(sign, "userPhone") : str(user, "materialPhone"));
        record.addProperty("userSex", sign.has("userSex") ? sign.get("userSex").getAsInt() : user.has("sex") ? user.get("sex").getAsInt() : 2);
        return record;
    }

    /** A row of my examinations: the plan as the lists read it, with the user's sign-up for one rule. */
    private JsonObject mine(JsonObject task, JsonObject sign, JsonObject user) {
        JsonObject rule = rule(task, str(sign, "examTaskRuleId"));
        JsonObject row = plan(task, user);
        row.addProperty("examTaskId", str(task, "id"));
        row.addProperty("examTaskRuleId", str(rule, "id"));
        row.addProperty("examName", str(rule, "examName"));
        row.add("examPrice", rule.get("examPrice"));
        for (String field : new String[]{"payStatus", "payTime", "registrationTime", "auditTime", "status"}) {
            row.add(field, sign.has(field) ? sign.get(field) : null);
        }
        row.addProperty("buyStatus", buyStatus(task, sign));
        return row;
    }

    /** An exam item's state: 1 not started, 2 open, 3 ended (0 when the user never took it and it ended). */
    private static int postStatus(JsonObject item, JsonObject done) {
        if (!passed(str(item, "examOpenTime"))) return 1;
        if (!passed(str(item, "examEndTime"))) return 2;
        return done.has("answerDurationTimeValue") ? 3 : 0;
    }

    /**
     * A sign-up for one rule of an open plan, under the id the app had generated (its attachments
     * are filed under that id). A rejected sign-up may be made again.
     */
    private Object signUp(Req req) {
        JsonObject task = backend.byId("examTasks", req.required("examTaskId", "缺少考务计划"), "考务计划不存在");
        JsonObject rule = rule(task, req.required("examTaskRuleId", "请选择考试规格"));
        String id = req.required("id", "缺少报名编号");
        if (!str(req.user, "tenantUserId").equals(req.param("userId"))) throw new Fail(500, "用户信息不一致");
        if (!req.user.get("isMaterial").getAsBoolean()) throw new Fail(500, "请先实名认证");
        if (passed(str(task, "stopTime"))) throw new Fail(500, "报名已截止");
        JsonObject previous = latestSign(req.user, str(task, "id"));
        if (previous != null && buyStatus(task, previous) != 3) throw new Fail(500, "您已报名该考务计划");
        int signed = backend.find("examSigns", s -> str(task, "id").equals(str(s, "examTaskId")) && !"2".equals(group(buyStatus(task, s)))).size();
        if (signed >= Backend.parseInt(str(task, "personNum"), Integer.MAX_VALUE)) throw new Fail(500, "报名人数已满");
        if (backend.byField("examSigns", "id", id) != null) throw new Fail(500, "报名编号重复");
        JsonObject sign = new JsonObject();
        sign.addProperty("id", id);
        sign.addProperty("signCode", "BM" + id);
        sign.addProperty("examTaskId", str(task, "id"));
        sign.addProperty("examTaskRuleId", str(rule, "id"));
        sign.addProperty("userId", str(req.user, "tenantUserId"));
        sign.addProperty("remark", req.param("remark", ""));
        for (String field : new String[]{"userName", "userCard", "userPhone", "userSex"}) {
            if (req.param(field) != null) sign.add(field, req.json().get(field));
        }
        sign.addProperty("registrationTime", now());
        // Reviewed plans start in review (status 0); free rules need no payment (payStatus 2).
        if (task.get("examine").getAsInt() == 0) sign.addProperty("status", 0);
        sign.addProperty("payStatus", rule.get("examPrice").getAsDouble() == 0 ? 2 : 0);
        backend.list("examSigns").add(sign);
        return null;
    }
}
