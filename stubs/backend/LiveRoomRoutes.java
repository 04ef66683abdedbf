// Part of the backend stand-in (see Backend): the live room at work: entering and leaving,
// co-hosting, check-in, attendance and muting, the teacher's broadcast and its settings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.Backend.Fail;
import backend.Backend.Req;

import static backend.Backend.contains;
import static backend.Backend.str;

/**
 * The live courses are the "lives" list (shared with LiveRoutes); each live's room state is its
 * entry of "liveRooms" (by onlineId): the interaction settings (0 on, 1 off), the anchor and the
 * stream mix, likes, and its lists: members (attendance, mute), barrages (chat), questions
 * (messages for the teacher) and micRequests (co-host requests: 0 waiting, 1 linked, 2 refused or
 * hung up, 3 withdrawn). The teacher's fans are the users who follow them (LiveRoutes' "liveFollows").
 */
final class LiveRoomRoutes {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] SETTINGS = {"interactiveComment", "memberLin", "memberMessage", "membersCheck"};

    private final Backend backend;
    private final LiveRoutes lives;

    LiveRoomRoutes(Backend backend) {
        this.backend = backend;
        this.lives = new LiveRoutes(backend);
    }

    void register() {
        registerStudent();
        registerTeacher();
        registerBroadcast();
    }

    // ---- the student in the room ----

    private void registerStudent() {
        // Entering: the room's data; the student becomes one of its members.
        backend.on("GET", "online/app/user/online/join/online", req -> {
            JsonObject live = live(req);
            JsonObject room = room(live);
            JsonObject member = member(room, req.user, true);
            live.addProperty("lookTotal", intOf(live, "lookTotal") + 1);
            JsonObject detail = roomDetail(live, room);
            detail.addProperty("haveSign", intOf(member, "signStatus"));
            detail.addProperty("noTalk", intOf(member, "noTalk"));
            // The room's star and share poster: the user's favourite, the teacher's own record.
            detail.addProperty("isCollection", lives.mine("liveCollections", req.user, "onlineId", str(live, "id")) == null ? 0 : 1);
            JsonObject teacher = backend.byField("liveTeachers", "id", str(live, "teacherId"));
            for (String field : new String[]{"teacherName", "teacherHead"}) {
                if (teacher != null && str(detail, field) == null) detail.addProperty(field, str(teacher, field));
            }
            return detail;
        });
        // The settings the room polls, with this user's mute.
        backend.on("GET", "online/user/online/check/online/talk", req -> {
            JsonObject live = live(req);
            JsonObject room = room(live);
            JsonObject settings = new JsonObject();
            for (String field : SETTINGS) settings.addProperty(field, intOf(room, field));
            JsonObject member = member(room, req.user, false);
            settings.addProperty("noTalk", member == null ? 0 : intOf(member, "noTalk"));
            settings.addProperty("onlineStatus", intOf(live, "onlineStatus"));
            return settings;
        });
        backend.on("GET", "online/app/user/online/add/barrages/record", req -> {
            JsonObject live = live(req);
            JsonObject room = room(live);
            String text = req.required("barragesText", "不能发送空白消息");
            int type = Backend.parseInt(req.param("type"), 0);
            if (type == 0) {
                JsonObject member = member(room, req.user, false);
                if (intOf(room, "interactiveComment") == 1) throw new Fail(500, "主播已关闭评论功能");
                if (member != null && intOf(member, "noTalk") == 1) throw new Fail(500, "您已被禁言，无法发送消息");
            }
            JsonObject barrage = new JsonObject();
            barrage.addProperty("id", backend.newId());
            barrage.addProperty("onlineId", str(live, "id"));
            // The app tells its own lines by the user id its profile answers (UserInfo.userId).
            barrage.addProperty("userId", str(req.user, "tenantUserId"));
            barrage.addProperty("userName", displayName(req.user));
            barrage.addProperty("icon", str(req.user, "icon"));
            barrage.addProperty("barragesInfo", text);
            barrage.addProperty("barragesTime", secondsSinceStart(live));
            barrage.addProperty("type", type);
            array(room, "barrages").add(barrage);
            return null;
        });
        backend.on("GET", "online/app/user/online/barrages/list", req -> array(room(live(req)), "barrages"));
        backend.on("GET", "online/app/user/online/like/online", req -> {
            JsonObject live = live(req);
            int likes = Backend.parseInt(req.param("likeTotal"), 0);
            if (likes <= 0) throw new Fail(500, "点赞数不正确");
            JsonObject room = room(live);
            room.addProperty("likeNum", intOf(room, "likeNum") + likes);
            return null;
        });
        backend.on("GET", "online/app/user/online/online/student/sign", req -> {
            JsonObject live = live(req);
            JsonObject room = room(live);
            if (intOf(live, "onlineStatus") != 1) throw new Fail(500, "直播未在进行中");
            if (intOf(room, "membersCheck") == 1) throw new Fail(500, "签到未开启");
            JsonObject member = member(room, req.user, true);
            if (intOf(member, "signStatus") == 1) throw new Fail(500, "您已签到");
            member.addProperty("signStatus", 1);
            member.addProperty("onlineSignTime", now());
            return null;
        });
        backend.on("POST", "online/app/user/online/add/online/question", req -> {
            JsonObject live = live(req);
            JsonObject room = room(live);
            if (intOf(room, "memberMessage") == 1) throw new Fail(500, "留言未开启");
            JsonObject question = new JsonObject();
            question.addProperty("id", backend.newId());
            question.addProperty("onlineId", str(live, "id"));
            question.addProperty("userId", str(req.user, "id"));
            question.addProperty("questionText", req.required("questionText", "请输入留言内容"));
            question.addProperty("questionTime", now());
            array(room, "questions").add(question);
            return null;
        });
        // Co-hosting: the request, its answer as the student polls it, the hang-up.
        backend.on("GET", "online/app/user/online/create/mic/request", req -> {
            JsonObject live = live(req);
            JsonObject room = room(live);
            if (intOf(live, "onlineStatus") != 1) throw new Fail(500, "直播未在进行中");
            if (intOf(room, "memberLin") == 1) throw new Fail(500, "主播未开启连麦");
            JsonObject request = micRequest(room, req.user);
            if (request == null) {
                request = new JsonObject();
                request.addProperty("id", backend.newId());
                request.addProperty("userId", str(req.user, "id"));
                array(room, "micRequests").add(request);
            }
            request.addProperty("onlineStatus", 0);
            request.addProperty("requestTime", now());
            return null;
        });
        backend.on("GET", "online/app/user/online/check/mic/result", req -> {
            JsonObject request = micRequest(room(live(req)), req.user);
            if (request == null) throw new Fail(500, "没有连麦请求");
            return intOf(request, "onlineStatus");
        });
        backend.on("GET", "online/app/user/online/cut/mic/request", req -> {
            JsonObject request = micRequest(room(live(req)), req.user);
            if (request == null) throw new Fail(500, "没有连麦请求");
            request.addProperty("onlineStatus", intOf(request, "onlineStatus") == 1 ? 2 : 3);
            return null;
        });
    }

    // ---- the teacher's lives, fans and messages ----

    private void registerTeacher() {
        backend.on("POST", "customer/my/online/page", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject live : backend.find("lives", l -> title(l, req.user) > 0)) {
                JsonObject room = room(live);
                JsonObject item = live.deepCopy();
                item.addProperty("teacherTitle", title(live, req.user));
                item.addProperty("startType", intOf(room, "startType"));
                item.addProperty("onlineSource", intOf(room, "onlineSource"));
                item.addProperty("signTotal", count(array(room, "members"), m -> intOf(m, "signStatus") == 1));
                item.addProperty("lookNum", array(room, "members").size());
                item.addProperty("likeNum", intOf(room, "likeNum"));
                item.addProperty("returnLook", intOf(room, "returnLook"));
                item.addProperty("talkTotals", array(room, "barrages").size());
                mine.add(item);
            }
            mine.sort(Comparator.comparing((JsonObject l) -> String.valueOf(str(l, "startTime"))).reversed());
            return Backend.page(mine, req);
        });
        backend.on("POST", "customer/my/online/fans/page", req -> {
            List<JsonObject> fans = new ArrayList<>();
            for (JsonObject fan : backend.find("liveFollows", f -> isMe(str(f, "teacherId"), req.user))) {
                JsonObject user = backend.byField("users", "id", str(fan, "userId"));
                if (user == null || !contains(user, "nickName", req.param("keyParams"))) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", str(user, "id"));
                item.addProperty("nickName", str(user, "nickName"));
                item.addProperty("teacherHead", str(user, "icon"));
                item.addProperty("sex", intOf(user, "sex"));
                item.addProperty("fansTime", str(fan, "fansTime"));
                fans.add(item);
            }
            return Backend.page(fans, req);
        });
        // A new live: it is scheduled (onlineStatus 0) with the settings the form chose.
        backend.on("POST", "sys/onlineCourseInfo/add", req -> {
            String id = req.required("id", "缺少直播ID");
            if (backend.byField("lives", "id", id) != null) throw new Fail(500, "直播ID已存在");
            String name = req.required("onlineName", "请输入直播标题");
            String imageUrl = req.required("imageUrl", "请选择封面");
            String start = req.required("startTime", "请选择开播时间");
            String end = req.required("endTime", "请选择结束时间");
            if (parse(start) >= parse(end)) throw new Fail(500, "开播时间不能晚于结束时间");
            double money;
            try {
                money = Double.parseDouble(req.required("money", "请输入直播价格"));
            } catch (NumberFormatException e) {
                throw new Fail(500, "直播价格不正确");
            }
            if (money < 0) throw new Fail(500, "直播价格不正确");
            JsonObject live = new JsonObject();
            live.addProperty("id", id);
            live.addProperty("onlineName", name);
            live.addProperty("imageUrl", imageUrl);
            live.addProperty("money", money);
            live.addProperty("isFree", money == 0 ? 1 : 0);
            live.addProperty("startTime", start);
            live.addProperty("endTime", end);
            live.addProperty("onlineCode", "LR" + id);
            live.addProperty("onlineStatus", 0);
            live.addProperty("teacherId", str(req.user, "id"));
            live.addProperty("teacherName", str(req.user, "name"));
            live.addProperty("teacherHead", str(req.user, "icon"));
            live.addProperty("tenantId", str(req.user, "lastTenantId"));
            live.addProperty("playBack", Backend.parseInt(req.param("playBack"), 0));
            live.addProperty("isOpen", Backend.parseInt(req.param("isOpen"), 0));
            live.addProperty("releaseStatus", Backend.parseInt(req.param("releaseStatus"), 0));
            live.addProperty("lengthRatio", req.param("lengthRatio"));
            live.addProperty("lookTotal", 0);
            backend.list("lives").add(live);
            JsonObject room = room(live);
            for (String field : SETTINGS) room.addProperty(field, Backend.parseInt(req.param(field), 0));
            return null;
        });
        // The messages students left on my lives (one live, or all of them), newest first.
        backend.on("GET", "customer/app/my/online/online/question/list", req -> {
            String onlineId = req.param("onlineId");
            String keyword = req.param("searchCount");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject live : backend.find("lives", l -> title(l, req.user) > 0
                    && (onlineId == null || onlineId.isEmpty() || onlineId.equals(str(l, "id"))))) {
                for (JsonElement element : array(room(live), "questions")) {
                    JsonObject question = element.getAsJsonObject();
                    JsonObject user = backend.byField("users", "id", str(question, "userId"));
                    JsonObject item = question.deepCopy();
                    item.addProperty("name", user == null ? "" : str(user, "name"));
                    item.addProperty("nickName", user == null ? "" : str(user, "nickName"));
                    item.addProperty("icon", user == null ? "" : str(user, "icon"));
                    item.addProperty("teacherTitle", title(live, req.user));
                    if (contains(item, "questionText", keyword) || contains(item, "name", keyword)) found.add(item);
                }
            }
            Comparator<JsonObject> byTime = Comparator.comparing((JsonObject q) -> str(q, "questionTime"));
            found.sort("true".equals(req.param("asc")) ? byTime : byTime.reversed());
            return Backend.page(found, req);
        });
        backend.on("POST", "customer/app/my/online/write/question", req -> {
            JsonObject question = myQuestion(req);
            question.addProperty("answerText", req.required("answerText", "请输入回复内容"));
            question.addProperty("answerTime", now());
            question.addProperty("answerUserId", str(req.user, "id"));
            question.addProperty("answerName", str(req.user, "name"));
            return null;
        });
        // deleteType 1 takes back the answer; the student's message stays.
        backend.on("DELETE", "customer/app/my/online/delete/question", req -> {
            JsonObject question = myQuestion(req);
            if (!"1".equals(req.param("deleteType"))) throw new Fail(500, "删除类型不正确");
            if (!question.has("answerText")) throw new Fail(500, "该留言尚未回复");
            for (String field : new String[]{"answerText", "answerTime", "answerUserId", "answerName"}) question.remove(field);
            return null;
        });
    }

    // ---- the teacher's broadcast ----

    private void registerBroadcast() {
        backend.on("GET", "customer/my/online/join/online", req -> {
            JsonObject live = live(req);
            int title = title(live, req.user);
            if (title == 0) throw new Fail(500, "您不是该直播的讲师");
            JsonObject room = room(live);
            JsonObject detail = roomDetail(live, room);
            detail.addProperty("teacherTitle", title);
            detail.addProperty("mediaId", str(room, "mediaId"));
            JsonObject teacherSet = new JsonObject();
            teacherSet.addProperty("id", str(room, "teacherSetId"));
            detail.add("onlineTeacherSetVO", teacherSet);
            return detail;
        });
        // One endpoint for both: a scheduled live starts, a running one ends.
        backend.on("GET", "customer/app/my/online/start/end/online", req -> {
            JsonObject live = lecturersLive(req);
            JsonObject room = room(live);
            switch (intOf(live, "onlineStatus")) {
                case 0:
                    live.addProperty("onlineStatus", 1);
                    live.addProperty("actualStartTime", now());
                    return null;
                case 1:
                    live.addProperty("onlineStatus", 2);
                    live.addProperty("actualEndTime", now());
                    for (JsonElement request : array(room, "micRequests")) {
                        JsonObject r = request.getAsJsonObject();
                        if (intOf(r, "onlineStatus") < 2) r.addProperty("onlineStatus", 2);
                    }
                    return null;
                default:
                    throw new Fail(500, "直播已结束");
            }
        });
        backend.on("GET", "customer/tencent/operation/save/anchor", req -> {
            JsonObject live = lecturersLive(req);
            room(live).addProperty("anchorId", req.required("anchorId", "缺少主播ID"));
            return null;
        });
        backend.on("GET", "customer/tencent/operation/startMCUMixTranscodeByStrRoomId", req -> {
            JsonObject live = lecturersLive(req);
            if (intOf(live, "onlineStatus") != 1) throw new Fail(500, "直播未开始，无法混流");
            JsonObject room = room(live);
            room.addProperty("mixing", true);
            room.addProperty("shareType", req.param("shareType", "0"));
            return null;
        });
        backend.on("GET", "customer/tencent/operation/stopMCUMixTranscodeByStrRoomId", req -> {
            JsonObject room = room(lecturersLive(req));
            if (!room.has("mixing") || !room.get("mixing").getAsBoolean()) throw new Fail(500, "未在混流");
            room.addProperty("mixing", false);
            return null;
        });
        backend.on("GET", "customer/tencent/operation/dismissRoomByStrRoomId", req -> {
            JsonObject room = room(lecturersLive(req));
            room.addProperty("dismissed", true);
            room.remove("anchorId");
            return null;
        });
        // The settings from the popup: the teacher-setting id when the screen has it, else the live.
        backend.on("POST", "customer/my/online/set/online/type", req -> {
            JsonObject live = lecturersLive(req);
            JsonObject room = room(live);
            String settingId = req.param("id");
            if (settingId != null && !settingId.isEmpty() && !settingId.equals(str(room, "teacherSetId"))) {
                throw new Fail(500, "直播设置不存在");
            }
            for (String field : SETTINGS) {
                int value = Backend.parseInt(req.param(field), 0);
                if (value != 0 && value != 1) throw new Fail(500, "设置值不正确");
                room.addProperty(field, value);
            }
            JsonObject settings = new JsonObject();
            for (String field : SETTINGS) settings.addProperty(field, intOf(room, field));
            return settings;
        });
        // Co-host requests still open (waiting or linked).
        backend.on("POST", "customer/app/my/online/mic/page", req -> {
            JsonObject live = lecturersLive(req);
            String status = req.param("onlineStatus");
            List<JsonObject> open = new ArrayList<>();
            for (JsonElement element : array(room(live), "micRequests")) {
                JsonObject request = element.getAsJsonObject();
                int state = intOf(request, "onlineStatus");
                if (state > 1 || (status != null && !status.equals(String.valueOf(state)))) continue;
                JsonObject user = backend.byField("users", "id", str(request, "userId"));
                JsonObject item = request.deepCopy();
                item.addProperty("icon", user == null ? "" : str(user, "icon"));
                item.addProperty("name", user == null ? "" : str(user, "name"));
                item.addProperty("nickName", user == null ? "" : str(user, "nickName"));
                item.addProperty("nameAuthentication", user != null && user.has("isMaterial") && user.get("isMaterial").getAsBoolean() ? 1 : 0);
                open.add(item);
            }
            return Backend.page(open, req);
        });
        // 1 links the student; 2 refuses a waiting request or ends a link.
        backend.on("GET", "customer/app/my/online/pass/request", req -> {
            String id = req.required("id", "缺少连麦请求");
            int answer = Backend.parseInt(req.param("onlineStatus"), -1);
            if (answer != 1 && answer != 2) throw new Fail(500, "连麦状态不正确");
            for (JsonObject live : backend.find("lives", l -> title(l, req.user) > 0)) {
                JsonObject room = room(live);
                for (JsonElement element : array(room, "micRequests")) {
                    JsonObject request = element.getAsJsonObject();
                    if (!id.equals(str(request, "id"))) continue;
                    int state = intOf(request, "onlineStatus");
                    if (state > 1 || (answer == 1 && state == 1)) throw new Fail(500, "该连麦请求已处理");
                    request.addProperty("onlineStatus", answer);
                    JsonObject total = new JsonObject();
                    total.addProperty("onlineStatus", answer);
                    total.addProperty("total", count(array(room, "micRequests"), r -> intOf(r, "onlineStatus") == 0));
                    return total;
                }
            }
            throw new Fail(500, "连麦请求不存在");
        });
        backend.on("GET", "customer/my/online/online/sign/list", req -> {
            JsonObject live = live(req);
            if (title(live, req.user) == 0) throw new Fail(500, "您不是该直播的讲师");
            JsonArray members = new JsonArray();
            for (JsonElement element : array(room(live), "members")) {
                JsonObject member = element.getAsJsonObject();
                JsonObject user = backend.byField("users", "id", str(member, "userId"));
                JsonObject item = member.deepCopy();
                item.addProperty("icon", user == null ? "" : str(user, "icon"));
                item.addProperty("name", user == null ? "" : str(user, "name"));
                item.addProperty("nickName", user == null ? "" : str(user, "nickName"));
                members.add(item);
            }
            return members;
        });
        // noTalk 1 mutes, 0 lets speak: one student, or every member when no userId is sent.
        backend.on("GET", "customer/app/my/online/set/talk", req -> {
            JsonObject live = live(req);
            if (title(live, req.user) == 0) throw new Fail(500, "您不是该直播的讲师");
            String noTalk = req.param("noTalk");
            if (!"0".equals(noTalk) && !"1".equals(noTalk)) throw new Fail(500, "禁言状态不正确");
            String userId = req.param("userId");
            JsonObject room = room(live);
            boolean found = false;
            for (JsonElement element : array(room, "members")) {
                JsonObject member = element.getAsJsonObject();
                if (userId == null || userId.isEmpty() || userId.equals(str(member, "userId"))) {
                    member.addProperty("noTalk", Integer.parseInt(noTalk));
                    found = true;
                }
            }
            if (userId != null && !userId.isEmpty() && !found) throw new Fail(500, "该学员不在直播间");
            return null;
        });
    }

    // ---- helpers ----

    /** The live the request's onlineId names; -1 when it is missing, as the room reads it. */
    private JsonObject live(Req req) {
        String id = req.param("onlineId");
        JsonObject live = id == null ? null : backend.byField("lives", "id", id);
        if (live == null) throw new Fail(-1, "直播间不存在");
        return live;
    }

    /** The live, which only its lecturer may run. */
    private JsonObject lecturersLive(Req req) {
        JsonObject live = live(req);
        if (title(live, req.user) != 1 && title(live, req.user) != 3) throw new Fail(500, "您不是该直播的讲师");
        return live;
    }

    /** The user's part in a live: 1 lecturer, 2 assistant, 3 both, 0 none. */
    private static int title(JsonObject live, JsonObject user) {
        int title = 0;
        if (isMe(str(live, "teacherId"), user)) title |= 1;
        if (isMe(str(live, "assistantId"), user)) title |= 2;
        return title;
    }

    /** The app sends the user's id or, where it reads user_id, its tenant user id. */
    private static boolean isMe(String id, JsonObject user) {
        return id != null && (id.equals(str(user, "id")) || id.equals(str(user, "tenantUserId")));
    }

    /** The live's room state, made with every interaction on when the live has none yet. */
    private JsonObject room(JsonObject live) {
        String id = str(live, "id");
        JsonObject room = backend.byField("liveRooms", "onlineId", id);
        if (room == null) {
            room = new JsonObject();
            room.addProperty("onlineId", id);
            room.addProperty("teacherSetId", "S" + id);
            for (String field : SETTINGS) room.addProperty(field, 0);
            backend.list("liveRooms").add(room);
        }
        return room;
    }

    private JsonObject member(JsonObject room, JsonObject user, boolean join) {
        for (JsonElement element : array(room, "members")) {
            if (String.valueOf(str(user, "id")).equals(str(element.getAsJsonObject(), "userId"))) return element.getAsJsonObject();
        }
        if (!join) return null;
        JsonObject member = new JsonObject();
        member.addProperty("userId", str(user, "id"));
        member.addProperty("signStatus", 0);
        member.addProperty("noTalk", 0);
        member.addProperty("joinTime", now());
        array(room, "members").add(member);
        return member;
    }

    private JsonObject micRequest(JsonObject room, JsonObject user) {
        for (JsonElement element : array(room, "micRequests")) {
            if (String.valueOf(str(user, "id")).equals(str(element.getAsJsonObject(), "userId"))) return element.getAsJsonObject();
        }
        return null;
    }

    /** A message on one of the teacher's lives, by the request's id. */
    private JsonObject myQuestion(Req req) {
        String id = req.required("id", "缺少留言ID");
        for (JsonObject live : backend.find("lives", l -> title(l, req.user) > 0)) {
            for (JsonElement element : array(room(live), "questions")) {
                if (id.equals(str(element.getAsJsonObject(), "id"))) return element.getAsJsonObject();
            }
        }
        throw new Fail(500, "留言不存在");
    }

    /** What both rooms read of a live (VLiveRoomDetail). */
    private static JsonObject roomDetail(JsonObject live, JsonObject room) {
        JsonObject detail = live.deepCopy();
        for (String field : SETTINGS) detail.addProperty(field, intOf(room, field));
        for (String list : new String[]{"computerVOS", "faceVOS", "photoVOS"}) {
            if (!detail.has(list)) detail.add(list, new JsonArray());
        }
        if (!detail.has("playBackUrl")) detail.addProperty("playBackUrl", "");
        return detail;
    }

    private static JsonArray array(JsonObject object, String name) {
        if (!object.has(name)) object.add(name, new JsonArray());
        return object.getAsJsonArray(name);
    }

    private static int intOf(JsonObject object, String field) {
        return Backend.parseInt(str(object, field), 0);
    }

    private static int count(JsonArray items, java.util.function.Predicate<JsonObject> filter) {
        int count = 0;
        for (JsonElement item : items) if (filter.test(item.getAsJsonObject())) count++;
        return count;
    }

    private static String displayName(JsonObject user) {
        String nickName = str(user, "nickName");
        return nickName == null || nickName.isEmpty() ? str(user, "name") : nickName;
    }

    /** Seconds into the live (the replay's danmaku are placed by it). */
    private static int secondsSinceStart(JsonObject live) {
        String started = str(live, "actualStartTime") != null ? str(live, "actualStartTime") : str(live, "startTime");
        long start = started == null ? System.currentTimeMillis() : parse(started);
        return (int) Math.max(0, (System.currentTimeMillis() - start) / 1000);
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date());
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat(TIME, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            throw new Fail(500, "时间格式不正确: " + time);
        }
    }
}
