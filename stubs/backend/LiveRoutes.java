// Part of the backend stand-in (see Backend): live courses: the hub, search, detail, buying,
// favourites, follows, evaluations, materials, replays and study time.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import backend.Backend.Fail;
import backend.Backend.Req;

import static backend.Backend.parseInt;
import static backend.Backend.str;

/**
 * Seed keys: lives (the courses), liveTeachers, liveMembers (a user's added or bought courses),
 * liveFollows, liveCollections, liveEvaluations, liveStudyRecords; liveCaptchas holds the image
 * codes issued. The room at work (entering it, chat, sign-in, co-hosting) is LiveRoomRoutes'.
 */
final class LiveRoutes {
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final Backend backend;

    LiveRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        // The live service's user signature, for the signed-in user only.
        backend.on("GET", "customer/tencent/operation/getUserSig", req -> {
            String userId = req.required("userId", "用户ID不能为空");
            if (!userId.equals(str(req.user, "id"))) throw new Fail(500, "用户ID与登录用户不一致");
            JsonObject sig = new JsonObject();
            sig.addProperty("sdkAppId", "1400654519");
            sig.addProperty("userSig", "sig-" + userId + "-" + Backend.randomToken());
            sig.addProperty("secretKey", "");
            return sig;
        });

        backend.on("POST", "online/app/user/online/part/page", req -> Backend.page(lives(req), req));
        // Recommended: the five most watched of the list, in the order asked.
        backend.on("POST", "online/app/user/online/five/online", req -> {
            List<JsonObject> items = lives(req);
            List<JsonObject> top = new ArrayList<>(items);
            top.sort(Comparator.comparingInt((JsonObject l) -> parseInt(str(l, "lookTotal"), 0)).reversed());
            List<JsonObject> five = top.subList(0, Math.min(5, top.size()));
            items.removeIf(l -> !five.contains(l));
            return Backend.page(items, req);
        });

        backend.on("GET", "online/app/user/online/user/online/details", req -> detail(live(req), req.user));

        // Adding a free course; a paid one is bought (PayRoutes).
        backend.on("GET", "online/app/user/online/add/online/course", req -> {
            JsonObject live = live(req);
            if (!free(live)) throw new Fail(500, "该课程为付费课程，请先购买");
            if (bought(req.user, live)) throw new Fail(500, "您已加入该课程");
            enrol(req.user, str(live, "id"), "add");
            return true;
        });

        // collectType "0" collects, "1" cancels.
        backend.on("GET", "online/app/user/online/collect/cancel", req -> {
            JsonObject live = live(req);
            String userId = str(req.user, "id");
            JsonObject found = mine("liveCollections", req.user, "onlineId", str(live, "id"));
            String type = req.required("collectType", "缺少收藏类型");
            if ("0".equals(type)) {
                if (found != null) throw new Fail(500, "您已收藏该课程");
                JsonObject collection = new JsonObject();
                collection.addProperty("userId", userId);
                collection.addProperty("onlineId", str(live, "id"));
                collection.addProperty("collectTime", now());
                backend.list("liveCollections").add(collection);
            } else if ("1".equals(type)) {
                if (found == null) throw new Fail(500, "您未收藏该课程");
                backend.list("liveCollections").remove(found);
            } else {
                throw new Fail(500, "收藏类型不正确");
            }
            return true;
        });

        // isFocus "0" follows the teacher, "1" unfollows.
        backend.on("GET", "online/app/user/online/teacher/focus", req -> {
            JsonObject live = live(req);
            String teacherId = req.required("teacherId", "讲师ID不能为空");
            if (backend.byField("liveTeachers", "id", teacherId) == null) throw new Fail(500, "讲师不存在");
            JsonObject found = mine("liveFollows", req.user, "teacherId", teacherId);
            String isFocus = req.required("isFocus", "缺少关注类型");
            if ("0".equals(isFocus)) {
                if (found != null) throw new Fail(500, "您已关注该讲师");
                JsonObject follow = new JsonObject();
                follow.addProperty("userId", str(req.user, "id"));
                follow.addProperty("teacherId", teacherId);
                follow.addProperty("fansTime", now());
                backend.list("liveFollows").add(follow);
            } else if ("1".equals(isFocus)) {
                if (found == null) throw new Fail(500, "您未关注该讲师");
                backend.list("liveFollows").remove(found);
            } else {
                throw new Fail(500, "关注类型不正确");
            }
            return detail(live, req.user);
        });

        // The replay's resume point: where the user's last replay record stopped, in seconds; from
        // a training, of the training's media, as text.
        backend.on("GET", "online/user/online/firstRecord/{onlineId}", req -> resumePoint(req.user, "courseInfoId", str(live(req), "id")));
        backend.on("GET", "skills/userLearningRecord/firstRecord/{mediaInfoId}",
                req -> String.valueOf(resumePoint(req.user, "mediaInfoId", req.param("mediaInfoId"))));

        // A study record: a live visit (start and end) or a replay (with learningTime, the
        // position reached; a known id updates that record). Answers the record's id.
        backend.on("POST", "online/user/online/add/learn/record", req -> {
            JsonObject live = byId(req.required("courseInfoId", "课程ID不能为空"));
            long start = time(req.required("learnStartTime", "缺少开始时间"));
            long end = time(req.required("learnEndTime", "缺少结束时间"));
            if (end < start) throw new Fail(500, "结束时间早于开始时间");
            JsonObject record = req.param("id") == null ? null
                    : mine("liveStudyRecords", req.user, "id", req.param("id"));
            if (record == null) {
                record = new JsonObject();
                record.addProperty("id", backend.newId());
                record.addProperty("userId", str(req.user, "id"));
                record.addProperty("courseInfoId", str(live, "id"));
                record.addProperty("learnStartTime", req.param("learnStartTime"));
                backend.list("liveStudyRecords").add(record);
            }
            record.addProperty("learnEndTime", req.param("learnEndTime"));
            record.addProperty("studySeconds", (end - time(str(record, "learnStartTime"))) / 1000);
            if (req.param("learningTime") != null) {
                record.addProperty("learningTime", parseInt(req.param("learningTime"), 0));
                record.addProperty("isEnd", parseInt(req.param("isEnd"), 0));
            }
            for (String field : new String[]{"tenantId", "courseChapterId", "mediaInfoId"}) {
                if (req.param(field) != null) record.addProperty(field, req.param(field));
            }
            return str(record, "id");
        });

        // Evaluations of a course: reviewType 0 good (4-5 stars), 1 middle (3), 2 bad (1-2).
        backend.on("GET", "sys/courseMediaComment/online/list", req -> {
            String onlineId = req.required("courseInfoId", "课程ID不能为空");
            String reviewType = req.param("reviewType");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject evaluation : backend.find("liveEvaluations", e -> onlineId.equals(str(e, "onlineId"))
                    && (reviewType == null || reviewType.isEmpty() || reviewType.equals(String.valueOf(reviewType(e))))
                    && !reported(e, req.user))) {
                items.add(evaluationRow(evaluation, req.user));
            }
            Comparator<JsonObject> order = "comment_up".equals(req.param("orderField"))
                    ? Comparator.comparingInt(e -> e.get("commentUp").getAsInt())
                    : Comparator.comparing(e -> str(e, "createTime"));
            items.sort("true".equals(req.param("asc")) ? order : order.reversed());
            return Backend.page(items, req);
        });
        backend.on("GET", "skills/userTrain/content/count/{id}", req -> {
            String onlineId = str(live(req.param("id")), "id");
            int[] counts = new int[3];
            List<JsonObject> all = backend.find("liveEvaluations", e -> onlineId.equals(str(e, "onlineId")));
            for (JsonObject evaluation : all) counts[reviewType(evaluation)]++;
            JsonObject count = new JsonObject();
            count.addProperty("allReview", all.size());
            count.addProperty("goodReview", counts[0]);
            count.addProperty("middleReview", counts[1]);
            count.addProperty("badReview", counts[2]);
            count.addProperty("isReview", evaluationOf(req.user, onlineId) == null ? 0 : 1);
            count.addProperty("yesOrNo", 0);
            return count;
        });
        // Likes or takes back the like.
        backend.on("GET", "skills/userTrain/content/like/{id}", req -> {
            JsonObject evaluation = backend.byId("liveEvaluations", req.param("id"), "评价不存在");
            JsonArray likes = evaluation.has("likes") ? evaluation.getAsJsonArray("likes") : new JsonArray();
            evaluation.add("likes", likes);
            JsonPrimitive me = new JsonPrimitive(str(req.user, "id"));
            if (!likes.remove(me)) likes.add(me);
            return true;
        });
        backend.on("GET", "skills/app/reviewReport/add/{id}", req -> {
            JsonObject evaluation = backend.byId("liveEvaluations", req.param("id"), "评价不存在");
            if (reported(evaluation, req.user)) throw new Fail(500, "您已举报过该评价");
            if (str(req.user, "id").equals(str(evaluation, "userId"))) throw new Fail(500, "不能举报自己的评价");
            JsonArray reports = evaluation.has("reports") ? evaluation.getAsJsonArray("reports") : new JsonArray();
            reports.add(str(req.user, "id"));
            evaluation.add("reports", reports);
            return true;
        });
        // The user's own evaluation of a course.
        backend.on("GET", "online/app/user/online/getContent", req -> {
            JsonObject evaluation = evaluationOf(req.user, str(live(req.param("id")), "id"));
            if (evaluation == null) throw new Fail(500, "您还未评价该课程");
            return evaluationRow(evaluation, req.user);
        });
        // Writing one: once per user and course, 1-5 stars, after the live (ended or replay).
        backend.on("POST", "skills/userTrain/create/contentOnline", req -> {
            JsonObject live = live(req.required("onlineCourseId", "课程ID不能为空"));
            int status = parseInt(str(live, "onlineStatus"), 0);
            if (status != 2 && status != 3) throw new Fail(500, "直播结束后才能评价");
            if (evaluationOf(req.user, str(live, "id")) != null) throw new Fail(500, "您已评价过该课程");
            int grade = parseInt(req.required("grade", "请选择评分"), 0);
            if (grade < 1 || grade > 5) throw new Fail(500, "请选择评分");
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("id", backend.newId());
            evaluation.addProperty("onlineId", str(live, "id"));
            evaluation.addProperty("trainId", req.param("trainId"));
            evaluation.addProperty("userId", str(req.user, "id"));
            evaluation.addProperty("userName", str(req.user, "nickName"));
            evaluation.addProperty("headUrl", str(req.user, "icon"));
            evaluation.addProperty("grade", grade);
            evaluation.addProperty("commentText", req.required("commentText", "请输入评价内容"));
            evaluation.addProperty("createTime", now());
            backend.list("liveEvaluations").add(evaluation);
            return true;
        });

        // The teachers the user follows, by name.
        backend.on("POST", "customer/app/my/online/focus/teacher/page", req -> {
            String name = req.param("nickName");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject follow : backend.find("liveFollows", f -> str(req.user, "id").equals(str(f, "userId")))) {
                JsonObject teacher = backend.byField("liveTeachers", "id", str(follow, "teacherId"));
                if (teacher == null || !Backend.contains(teacher, "teacherName", name)) continue;
                JsonObject row = teacher.deepCopy();
                row.addProperty("fansTime", str(follow, "fansTime"));
                items.add(row);
            }
            return Backend.page(items, req);
        });

        // The image code of the attendance checks, one per user at a time.
        backend.on("GET", "exam/captcha", req -> {
            String code = Backend.randomDigits(4);
            JsonObject captcha = backend.byField("liveCaptchas", "userId", str(req.user, "id"));
            if (captcha == null) {
                captcha = new JsonObject();
                captcha.addProperty("userId", str(req.user, "id"));
                backend.list("liveCaptchas").add(captcha);
            }
            captcha.addProperty("code", code);
            JsonObject image = new JsonObject();
            image.addProperty("image", "data:image/png;base64," + png(code));
            return image;
        });
        backend.on("GET", "exam/captcha/getCaptcha", req -> {
            String code = req.required("validCode", "请输入验证码");
            JsonObject captcha = backend.byField("liveCaptchas", "userId", str(req.user, "id"));
            if (captcha == null || !code.equalsIgnoreCase(str(captcha, "code"))) throw new Fail(500, "验证码错误");
            backend.list("liveCaptchas").remove(captcha);
            return true;
        });
    }

    // ---- the courses ----

    /** The course named by the request's onlineId, else -1 "直播间不存在" (the app's missing room). */
    private JsonObject live(Req req) {
        return live(req.param("onlineId"));
    }

    private JsonObject live(String id) {
        JsonObject live = backend.byField("lives", "id", id);
        if (live == null) throw new Fail(-1, "直播间不存在");
        return live;
    }

    private JsonObject byId(String id) {
        JsonObject live = backend.byField("lives", "id", id);
        if (live == null) throw new Fail(500, "课程不存在");
        return live;
    }

    /** The organisation's courses as cards, filtered and sorted as the list request asks. */
    private List<JsonObject> lives(Req req) {
        String tenantId = req.param("tenantId", str(req.user, "lastTenantId"));
        // The live hub sends keyParams, the home search keyParam.
        String key = req.param("keyParams", req.param("keyParam"));
        String status = req.param("onlineStatus");
        boolean focus = "1".equals(req.param("isFocus"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject live : backend.find("lives", l -> tenantId.equals(str(l, "tenantId"))
                && (status == null || status.isEmpty() || status.equals(str(l, "onlineStatus")))
                && (!focus || mine("liveFollows", req.user, "teacherId", str(l, "teacherId")) != null))) {
            JsonObject card = card(live, req.user);
            if (key == null || key.isEmpty() || Backend.contains(card, "onlineName", key)
                    || Backend.contains(card, "onlineCode", key) || Backend.contains(card, "teacherName", key)) {
                items.add(card);
            }
        }
        Comparator<JsonObject> order = "lookTotal".equals(req.param("orderField"))
                ? Comparator.comparingInt(l -> parseInt(str(l, "lookTotal"), 0))
                : Comparator.comparing(l -> String.valueOf(str(l, "startTime")));
        items.sort("false".equals(req.param("asc")) ? order.reversed() : order);
        return items;
    }

    /** Where the user's last replay record with this field's value stopped, in seconds (0 without one). */
    private int resumePoint(JsonObject user, String field, String value) {
        JsonObject last = null;
        for (JsonObject record : backend.find("liveStudyRecords", r -> value.equals(str(r, field))
                && str(user, "id").equals(str(r, "userId")) && r.has("learningTime"))) {
            if (last == null || str(record, "learnEndTime").compareTo(str(last, "learnEndTime")) >= 0) last = record;
        }
        return last == null ? 0 : last.get("learningTime").getAsInt();
    }

    /** A course as the lists show it: with its teacher and whether the user has it. */
    private JsonObject card(JsonObject live, JsonObject user) {
        JsonObject card = live.deepCopy();
        JsonObject teacher = backend.byField("liveTeachers", "id", str(live, "teacherId"));
        if (teacher != null) {
            card.addProperty("teacherName", str(teacher, "teacherName"));
            card.addProperty("teacherHead", str(teacher, "teacherHead"));
            card.addProperty("teacherCode", str(teacher, "teacherCode"));
        }
        if (!card.has("lookTotal")) card.addProperty("lookTotal", 0);
        if (!card.has("money")) card.addProperty("money", 0);
        card.addProperty("isBuy", bought(user, live) ? 1 : 0);
        // The app reads isFocus as "not followed" when it is 1 (setFollowState(!isFocus.ifYesOrNo())).
        card.addProperty("isFocus", mine("liveFollows", user, "teacherId", str(live, "teacherId")) == null ? 1 : 0);
        return card;
    }

    /** A course's detail for the user: the card, favourite, study time and progress, recommendations. */
    private JsonObject detail(JsonObject live, JsonObject user) {
        JsonObject detail = card(live, user);
        String id = str(live, "id");
        detail.addProperty("isCollection", mine("liveCollections", user, "onlineId", id) == null ? 0 : 1);
        detail.addProperty("isComment", evaluationOf(user, id) == null ? 0 : 1);
        long seconds = 0;
        for (JsonObject record : backend.find("liveStudyRecords", r -> id.equals(str(r, "courseInfoId"))
                && str(user, "id").equals(str(r, "userId")))) {
            seconds += record.has("studySeconds") ? record.get("studySeconds").getAsLong() : 0;
        }
        detail.addProperty("learnTime", seconds / 60 + "分钟");
        long length = live.has("endTime") && live.has("startTime")
                ? (time(str(live, "endTime")) - time(str(live, "startTime"))) / 1000 : 0;
        detail.addProperty("overPart", String.valueOf(length <= 0 ? 0 : seconds * 100 / length));
        JsonArray courseMedia = new JsonArray();
        for (JsonObject other : backend.find("lives", l -> !id.equals(str(l, "id"))
                && String.valueOf(str(live, "tenantId")).equals(str(l, "tenantId")))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(other, "id"));
            row.addProperty("businessId", str(other, "id"));
            row.addProperty("courseName", str(other, "onlineName"));
            row.addProperty("courseType", 3);
            row.addProperty("imageUrl", String.valueOf(str(other, "imageUrl")));
            row.addProperty("money", other.has("money") ? other.get("money").getAsDouble() : 0);
            row.addProperty("referralsCourseNumber", String.valueOf(parseInt(str(other, "lookTotal"), 0)));
            row.addProperty("sort", courseMedia.size());
            courseMedia.add(row);
        }
        detail.add("courseMedia", courseMedia);
        return detail;
    }

    static boolean free(JsonObject live) {
        return !live.has("money") || live.get("money").getAsDouble() <= 0;
    }

    private boolean bought(JsonObject user, JsonObject live) {
        return mine("liveMembers", user, "onlineId", str(live, "id")) != null;
    }

    /** Puts the course among the user's courses (added when free, bought when paid). */
    static void enrol(Backend backend, JsonObject user, String onlineId, String how) {
        JsonObject course = new JsonObject();
        course.addProperty("userId", str(user, "id"));
        course.addProperty("onlineId", onlineId);
        course.addProperty("how", how);
        course.addProperty("time", now());
        backend.list("liveMembers").add(course);
    }

    private void enrol(JsonObject user, String onlineId, String how) {
        enrol(backend, user, onlineId, how);
    }

    /** The user's entry of a list whose field is value, or null. */
    JsonObject mine(String list, JsonObject user, String field, String value) {
        List<JsonObject> found = backend.find(list, item -> String.valueOf(value).equals(str(item, field))
                && str(user, "id").equals(str(item, "userId")));
        return found.isEmpty() ? null : found.get(0);
    }

    // ---- evaluations ----

    private static int reviewType(JsonObject evaluation) {
        int grade = evaluation.get("grade").getAsInt();
        return grade >= 4 ? 0 : grade == 3 ? 1 : 2;
    }

    private JsonObject evaluationOf(JsonObject user, String onlineId) {
        return mine("liveEvaluations", user, "onlineId", onlineId);
    }

    private static boolean reported(JsonObject evaluation, JsonObject user) {
        return evaluation.has("reports") && evaluation.getAsJsonArray("reports").contains(new JsonPrimitive(str(user, "id")));
    }

    /** An evaluation as the app reads it; isLike is 0 when the user likes it (the app flips it so). */
    private static JsonObject evaluationRow(JsonObject evaluation, JsonObject user) {
        JsonObject row = evaluation.deepCopy();
        JsonArray likes = evaluation.has("likes") ? evaluation.getAsJsonArray("likes") : new JsonArray();
        row.remove("likes");
        row.remove("reports");
        row.addProperty("commentUp", likes.size());
        row.addProperty("isLike", likes.contains(new JsonPrimitive(str(user, "id"))) ? 0 : 1);
        row.addProperty("userGrade", str(evaluation, "grade"));
        row.addProperty("commentType", reviewType(evaluation));
        row.addProperty("courseInfoId", str(evaluation, "onlineId"));
        row.addProperty("isMy", str(user, "id").equals(str(evaluation, "userId")) ? "1" : "0");
        return row;
    }

    // ---- helpers ----

    static String now() {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new java.util.Date());
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat(TIME, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            throw new Fail(500, "时间格式不正确: " + text);
        }
    }

    /** Segments a-g of each digit, as 7-segment displays light them. */
    private static final String[] SEGMENTS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};

    /** The code drawn as seven-segment digits in a PNG (no fonts needed), Base64. */
    private static String png(String code) {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 100, 40);
        graphics.setColor(Color.DARK_GRAY);
        for (int i = 0; i < code.length(); i++) {
            int x = 10 + i * 22;
            for (char segment : SEGMENTS[code.charAt(i) - '0'].toCharArray()) {
                switch (segment) {
                    case 'a': graphics.fillRect(x, 6, 14, 3); break;
                    case 'b': graphics.fillRect(x + 12, 6, 3, 14); break;
                    case 'c': graphics.fillRect(x + 12, 19, 3, 14); break;
                    case 'd': graphics.fillRect(x, 31, 14, 3); break;
                    case 'e': graphics.fillRect(x, 19, 3, 14); break;
                    case 'f': graphics.fillRect(x, 6, 3, 14); break;
                    default: graphics.fillRect(x, 18, 14, 3); break;
                }
            }
        }
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
