// Part of the backend stand-in (see Backend): the mine tab: profile, certificates, statistics, settings, version, help and feedback, payments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;

import backend.Backend.Fail;
import backend.Backend.Req;

import static backend.Backend.contains;
import static backend.Backend.page;
import static backend.Backend.parseInt;
import static backend.Backend.str;

final class MineRoutes {
    private final Backend backend;

    MineRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        // Points: the sum of the user's records, and today's share of it.
        backend.on("GET", "sys/integralRecord/myScores", req -> {
            String today = LocalDate.now().toString();
            int total = 0;
            int integral = 0;
            for (JsonObject record : ofUser("integralRecords", req)) {
                int score = parseInt(str(record, "score"), 0);
                total += score;
                if (String.valueOf(str(record, "createTime")).startsWith(today)) integral += score;
            }
            JsonObject scores = new JsonObject();
            scores.addProperty("total", String.valueOf(total));
            scores.addProperty("integral", String.valueOf(integral));
            return scores;
        });
        // Shop counts: favourites, footprints, addresses, and the orders by status (0 to pay, 1 to
        // send, 2 to receive, 3 to review, 4 after-sale).
        backend.on("GET", "customer/app/user/commodityStatistics/StatisticsVo", req -> {
            JsonObject counts = new JsonObject();
            counts.addProperty("colNumber", String.valueOf(ofUser("shopCollections", req).size()));
            counts.addProperty("footNum", String.valueOf(ofUser("shopFootprints", req).size()));
            counts.addProperty("addressNum", String.valueOf(ofUser("shopAddresses", req).size()));
            String[] names = {"waitPayNum", "waitconsignmentNum", "waitReceivingNum", "waitAppraiseNum", "afterSaleNum"};
            for (int status = 0; status < names.length; status++) {
                String wanted = String.valueOf(status);
                counts.addProperty(names[status], String.valueOf(ofUser("shopOrders", req).stream()
                        .filter(order -> wanted.equals(str(order, "status"))).count()));
            }
            return counts;
        });
        backend.on("GET", "customer/app/certificate/list", req -> {
            String tenantId = req.param("tenantId");
            return page(backend.find("certificates", c -> str(req.user, "id").equals(str(c, "userId"))
                    && (tenantId == null || tenantId.equals(str(c, "tenantId")))
                    && contains(c, "certificateNum", req.param("certificateNum"))), req);
        });
        // The on-site check-in of a class: the face check's outcome for the scanned media.
        backend.on("GET", "skills/faceComputerCheck/getResultByApp", req -> {
            JsonObject media = backend.byId("classMedia", req.required("mediaId", "缺少课程信息"), "课程不存在");
            String result = req.required("result", "缺少核验结果");
            JsonObject checkIn = new JsonObject();
            checkIn.addProperty("userId", str(req.user, "id"));
            checkIn.addProperty("mediaId", str(media, "id"));
            checkIn.addProperty("result", result);
            checkIn.addProperty("passed", "200".equals(result));
            backend.list("faceCheckIns").add(checkIn);
            return null;
        });
        backend.on("POST", "exam/personal/center/save/personal", req -> {
            JsonObject edits = req.json();
            for (String field : new String[]{"nickName", "sex", "birthday", "personality", "companyName", "colleges"}) {
                if (edits.has(field) && !edits.get(field).isJsonNull()) req.user.add(field, edits.get(field));
            }
            return true;
        });
        // The avatar is a file the user stored in the object store under USER_AVATOR.
        backend.on("PUT", "exam/personal/center/edit/icon", req -> {
            String icon = req.required("icon", "请上传头像");
            int root = icon.indexOf(ObjectStore.ROOT);
            String objectPath = root < 0 ? "" : icon.substring(root + ObjectStore.ROOT.length());
            if (backend.find("files", f -> objectPath.equals(str(f, "objectPath"))
                    && "USER_AVATOR".equals(str(f, "businessType"))).isEmpty()) {
                throw new Fail(500, "头像文件不存在");
            }
            req.user.addProperty("icon", icon);
            return icon;
        });
        backend.on("PUT", "exam/personal/center/add/phone", req -> {
            if (!req.required("oldPhone", "原手机号不能为空").equals(str(req.user, "phone"))) throw new Fail(500, "原手机号不正确");
            String phone = req.required("newPhone", "新手机号不能为空");
            if (!phone.matches("1\\d{10}")) throw new Fail(500, "手机号格式不正确");
            if (!String.valueOf(req.param("smsCode")).equals(backend.smsCodes.get(phone))) {
                throw new Fail(500, "验证码错误或已过期");
            }
            if (backend.byField("users", "phone", phone) != null) throw new Fail(500, "该手机号已被其他账号绑定");
            req.user.addProperty("phone", phone);
            backend.smsCodes.remove(phone);
            // The account signs in again with the new phone.
            backend.tokens.values().removeIf(str(req.user, "id")::equals);
            return true;
        });
        backend.on("GET", "sys/appHelp/list", req -> {
            List<JsonObject> helps = backend.find("helps", h -> contains(h, "helpTitle", req.param("helpTitle")));
            helps.sort(Comparator.comparingInt(h -> parseInt(str(h, "sort"), 0)));
            return page(helps, req);
        });
        // Feedback under an id from sys/id/idGenerate; the images stored under that id go with it.
        backend.on("PUT", "av/appFeedback/userAddFeedback", req -> {
            String id = req.required("id", "缺少反馈编号");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", id);
            feedback.addProperty("userId", str(req.user, "id"));
            feedback.addProperty("name", req.required("name", "请输入联系人"));
            feedback.addProperty("phone", req.required("phone", "请输入联系方式"));
            feedback.addProperty("remark", req.required("remark", "请输入反馈内容"));
            JsonArray images = new JsonArray();
            for (JsonElement file : backend.files.files(id, "FEEDBACK_DETAIL")) images.add(str(file.getAsJsonObject(), "ossPath"));
            feedback.add("images", images);
            backend.list("feedbacks").add(feedback);
            return null;
        });
    }

    /** The items of a list that belong to the signed-in user. */
    private List<JsonObject> ofUser(String name, Req req) {
        return backend.find(name, item -> str(req.user, "id").equals(str(item, "userId")));
    }
}
