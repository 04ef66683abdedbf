// Part of the backend stand-in (see Backend): the message centre. Seed "messages" belong to a user
// (userId); newsStatus is the type (0 comment replies, 1 answers, with statusType 7 the left
// messages, 2 announcements, 3 notices, 4 reminders, 10 orders...), isRead 0 or 1.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.Backend.contains;
import static backend.Backend.str;

final class MessageRoutes {
    /**
     * The text fields the app's message bean reads as never null; absent ones are answered as "".
     * courseType, courseName, commentId and replyName stay null when absent (the app checks them).
     */
    private static final String[] TEXT_FIELDS = {"businessId", "createTime", "newsText", "newsTitle", "title",
            "content", "avatar", "img", "imgUrl", "icon", "text", "commName", "commUrl"};

    private final Backend backend;

    MessageRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        // One page of the user's messages of a type (newsStatus), sub-type (statusType) and course
        // name; by time, oldest first when asc is true.
        backend.on("GET", "exam/appUserMessage/user/message", req -> {
            List<JsonObject> found = backend.find("messages", m -> mine(m, req)
                    && matches(m, "newsStatus", req.param("newsStatus"))
                    && matches(m, "statusType", req.param("statusType"))
                    && contains(m, "courseName", req.param("courseName")));
            Comparator<JsonObject> byTime = Comparator.comparing(m -> str(m, "createTime"));
            found.sort("false".equals(req.param("asc")) ? byTime.reversed() : byTime);
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject message : found) views.add(view(message));
            return Backend.page(views, req);
        });
        // Per type: the unread count and the latest message's title and time.
        backend.on("GET", "exam/appUserMessage/get/notReadNumBytype", req -> {
            Map<Integer, JsonObject> badges = new TreeMap<>();
            for (JsonObject message : backend.find("messages", m -> mine(m, req))) {
                JsonObject badge = badges.computeIfAbsent(message.get("newsStatus").getAsInt(), type -> {
                    JsonObject created = new JsonObject();
                    created.addProperty("type", type);
                    created.addProperty("readNotNum", 0);
                    created.addProperty("createTime", "");
                    return created;
                });
                if (message.get("isRead").getAsInt() == 0) {
                    badge.addProperty("readNotNum", badge.get("readNotNum").getAsInt() + 1);
                }
                if (str(message, "createTime").compareTo(str(badge, "createTime")) > 0) {
                    badge.addProperty("createTime", str(message, "createTime"));
                    badge.addProperty("text", str(message, "newsTitle"));
                }
            }
            JsonArray answer = new JsonArray();
            badges.values().forEach(answer::add);
            return answer;
        });
        backend.on("PUT", "exam/appUserMessage/update/isRead", req -> {
            message(req).addProperty("isRead", 1);
            return true;
        });
        backend.on("PUT", "exam/appUserMessage/update/allIsRead", req -> {
            backend.find("messages", m -> mine(m, req)).forEach(m -> m.addProperty("isRead", 1));
            return true;
        });
        backend.on("POST", "exam/appUserMessage/user/delMessage", req -> {
            backend.list("messages").remove(message(req));
            return true;
        });
    }

    private static boolean mine(JsonObject message, Backend.Req req) {
        return str(req.user, "id").equals(str(message, "userId"));
    }

    /** The signed-in user's message named by the request's id, else a failure. */
    private JsonObject message(Backend.Req req) {
        String id = req.required("id", "消息id不能为空");
        JsonObject message = backend.byId("messages", id, "消息不存在");
        if (!mine(message, req)) throw new Backend.Fail(500, "消息不存在");
        return message;
    }

    /** A filter the request leaves out matches everything. */
    private static boolean matches(JsonObject item, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(str(item, field));
    }

    private static JsonObject view(JsonObject message) {
        JsonObject view = message.deepCopy();
        for (String field : TEXT_FIELDS) {
            JsonElement value = view.get(field);
            if (value == null || value.isJsonNull()) view.addProperty(field, "");
        }
        return view;
    }
}
