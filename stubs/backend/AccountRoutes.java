// Part of the backend stand-in (see Backend): sign-in, SMS codes, passwords, real-name
// verification with its face-page stand-in, the profile read, and organisations (tenants).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Backend.Fail;
import backend.Backend.Req;

import static backend.Backend.str;

final class AccountRoutes {
    private final Backend backend;

    AccountRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.open("GET", "sys/sms", this::sendSms);
        backend.open("POST", "sys/login/appSms", req -> {
            String phone = req.required("username", "请输入手机号");
            checkSms(phone, req.param("smsCode"));
            JsonObject user = backend.byField("users", "phone", phone);
            if (user == null) user = newUser(phone);
            return login(user, null);
        });
        backend.open("POST", "sys/login/appPerfectSms", req -> {
            String phone = req.required("username", "请输入手机号");
            checkSms(phone, req.param("smsCode"));
            JsonObject user = backend.byField("users", "phone", phone);
            if (user == null) user = newUser(phone);
            setPassword(user, req.param("psWord"), req.param("psWord1"));
            if (req.param("idCard") != null) {
                user.addProperty("idCard", req.param("idCard"));
                user.addProperty("name", req.required("name", "请输入姓名"));
            }
            user.addProperty("isUserInfo", true);
            return login(user, null);
        });
        backend.open("POST", "sys/login/operationApp", req -> {
            String username = req.required("username", "请输入账号");
            JsonObject user = backend.byField("users", "phone", username);
            if (user == null) user = backend.byField("users", "idCard", username);
            if (user == null || str(user, "password") == null || !str(user, "password").equals(req.param("password"))) {
                throw new Fail(500, "账号或密码错误");
            }
            return login(user, null);
        });
        backend.open("PUT", "sys/phonePassword", req -> {
            String phone = req.required("phone", "请输入手机号");
            checkSms(phone, req.param("smsCode"));
            JsonObject user = backend.byField("users", "phone", phone);
            if (user == null) throw new Fail(500, "该手机号未注册");
            setPassword(user, req.param("password"), req.param("password1"));
            return true;
        });
        backend.open("POST", "sys/retrieveUser", req -> {
            JsonObject user = backend.byField("users", "phone", req.required("phone", "请输入手机号"));
            if (user == null) throw new Fail(500, "该手机号未注册");
            user.addProperty("deregistering", false);
            return null;
        });
        backend.on("GET", "exam/user/personal", req -> req.user.get("isMaterial").getAsBoolean());
        backend.on("GET", "exam/personal/center/personal", req -> userInfo(req.user));
        backend.on("PUT", "sys/appIdCardPw", req -> {
            String old = str(req.user, "password");
            if (old != null && !old.equals(req.param("oldPw"))) throw new Fail(500, "原密码错误");
            setPassword(req.user, req.param("newPw"), req.param("newPw1"));
            return true;
        });
        backend.on("PUT", "exam/personal/center/add/idCard", req -> {
            if (!req.required("oldIdCard", "请输入原身份证号").equals(str(req.user, "idCard"))) {
                throw new Fail(500, "原身份证号不正确");
            }
            req.user.addProperty("idCard", req.required("newIdCard", "请输入新身份证号"));
            return null;
        });
        backend.on("POST", "customer/face/check/identity", req -> {
            String name = req.required("name", "请输入姓名");
            String idCard = req.required("idcode", "请输入身份证号");
            if (!idCard.matches("\\d{17}[\\dXx]")) throw new Fail(500, "身份证号码格式不正确");
            if (!backend.find("users", u -> idCard.equalsIgnoreCase(str(u, "materialIdCard"))
                    && !u.equals(req.user)).isEmpty()) {
                throw new Fail(500, "该身份证已被其他账号认证");
            }
            return null;
        });
        backend.on("POST", "customer/face/check/realFaceCheck", req -> faceOrder(req));
        backend.on("POST", "customer/face/check/app/realFaceCheck", req -> faceOrder(req));
        backend.open("GET", "face/h5", req -> new Backend.Page("<html><body>人脸核身<script>location.href='"
                + req.param("url", "/") + "?code=0&orderNo=" + req.required("orderNo", "orderNo") + "';</script></body></html>"));
        backend.on("GET", "customer/face/check/sucess/updateUserInfo", req -> {
            JsonObject order = backend.byField("faceOrders", "orderNo", req.required("bizId", "缺少订单号"));
            if (order == null || !str(order, "userId").equals(str(req.user, "id"))) throw new Fail(500, "核身订单不存在");
            req.user.addProperty("isMaterial", true);
            req.user.addProperty("materialName", str(order, "name"));
            req.user.addProperty("materialIdCard", str(order, "idcode"));
            req.user.addProperty("materialPhone", str(req.user, "phone"));
            return null;
        });
        backend.on("PUT", "sys/tenantUser/clearRealName", req -> {
            if (!str(req.user, "tenantUserId").equals(req.param("tenantUserId"))) throw new Fail(500, "用户不存在");
            req.user.addProperty("isMaterial", false);
            for (String field : new String[]{"materialName", "materialIdCard", "materialPhone"}) req.user.remove(field);
            return "";
        });
        backend.on("GET", "sys/getUserTenant", req -> {
            JsonArray tenants = new JsonArray();
            for (JsonElement id : req.user.getAsJsonArray("tenantIds")) {
                tenants.add(backend.byId("tenants", id.getAsString(), "机构不存在"));
            }
            return tenants;
        });
        backend.on("GET", "sys/switchTenant", req -> {
            String tenantId = req.required("tenantId", "请选择机构");
            if (!memberOf(req.user, tenantId)) throw new Fail(500, "您不是该机构的成员");
            return login(req.user, tenantId);
        });
        backend.on("PUT", "sys/updateUserInfoTenant", req -> {
            JsonObject tenant = backend.byField("tenants", "tenantCode", req.required("tenanCode", "请输入机构码"));
            if (tenant == null) throw new Fail(500, "机构码不存在");
            if (!memberOf(req.user, str(tenant, "id"))) req.user.getAsJsonArray("tenantIds").add(str(tenant, "id"));
            return null;
        });
    }

    private Object sendSms(Req req) {
        String phone = req.required("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail(500, "手机号格式不正确");
        String code = Backend.randomDigits(6);
        backend.smsCodes.put(phone, code);
        // The SMS gateway's delivery: the code reaches the phone's owner, not the app.
        System.out.println("[sms] to " + phone + ": your code is " + code);
        JsonObject sent = new JsonObject();
        sent.addProperty("deviceId", req.param("deviceId", "app"));
        return sent;
    }

    private void checkSms(String phone, String code) {
        if (code == null || !code.equals(backend.smsCodes.get(phone))) throw new Fail(500, "验证码错误或已过期");
    }

    private static void setPassword(JsonObject user, String password, String repeat) {
        if (password == null || password.length() < 6) throw new Fail(500, "密码长度不能少于6位");
        if (!password.equals(repeat)) throw new Fail(500, "两次输入的密码不一致");
        user.addProperty("password", password);
    }

    private static boolean memberOf(JsonObject user, String tenantId) {
        for (JsonElement id : user.getAsJsonArray("tenantIds")) {
            if (id.getAsString().equals(tenantId)) return true;
        }
        return false;
    }

    /** A first SMS sign-in makes the account; its details come in CompleteInfoActivity. */
    private JsonObject newUser(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("id", backend.newId());
        user.addProperty("tenantUserId", backend.newId());
        user.addProperty("phone", phone);
        user.addProperty("nickName", "用户" + phone.substring(7));
        user.addProperty("isUserInfo", false);
        user.addProperty("isMaterial", false);
        user.addProperty("isCompleteMaterial", 0);
        JsonArray tenants = new JsonArray();
        tenants.add(str(backend.list("tenants").get(0).getAsJsonObject(), "id"));
        user.add("tenantIds", tenants);
        backend.list("users").add(user);
        return user;
    }

    /** LoginBean: a new token, the flags the app routes by, the user's organisations. */
    private JsonObject login(JsonObject user, String tenantId) {
        if (user.has("deregistering") && user.get("deregistering").getAsBoolean()) {
            throw new Fail(-2, "该账号正在注销中");
        }
        if (tenantId != null) user.addProperty("lastTenantId", tenantId);
        JsonObject bean = new JsonObject();
        bean.addProperty("accessToken", backend.issueToken(user));
        bean.addProperty("expiresIn", "86400");
        bean.addProperty("id", str(user, "id"));
        bean.addProperty("tenantUserId", str(user, "tenantUserId"));
        bean.add("isMaterial", user.get("isMaterial"));
        bean.addProperty("isPsword", str(user, "password") == null);
        bean.add("isUserInfo", user.get("isUserInfo"));
        bean.add("isCompleteMaterial", user.get("isCompleteMaterial"));
        JsonArray tenants = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("tenantIds")) {
            tenants.add(backend.byId("tenants", id.getAsString(), "机构不存在"));
        }
        bean.add("tenantVOS", tenants);
        String last = str(user, "lastTenantId");
        JsonObject tenant = last != null ? backend.byField("tenants", "id", last) : null;
        if (tenant != null) {
            bean.add("tenant", tenant);
            bean.add("lastTenant", tenant);
            bean.add("menuPower", tenant.get("menuPower"));
        }
        JsonObject vo = new JsonObject();
        for (String field : new String[]{"id", "name", "nickName", "icon", "isHaveOnline"}) vo.add(field, user.get(field));
        bean.add("userVo", vo);
        return bean;
    }

    /** UserInfo as the profile screens read it. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("tenantIds");
        // The app stores userId under user_id, where sign-in puts tenantUserId.
        info.addProperty("userId", str(user, "tenantUserId"));
        int sex = user.has("sex") ? user.get("sex").getAsInt() : 2;
        info.addProperty("sexStr", sex == 0 ? "男" : sex == 1 ? "女" : "保密");
        return info;
    }

    /** A face-check order: the URL of the face page stand-in, which ends on code=0&orderNo. */
    private Object faceOrder(Req req) {
        JsonObject order = new JsonObject();
        String orderNo = "F" + backend.newId();
        order.addProperty("orderNo", orderNo);
        order.addProperty("userId", str(req.user, "id"));
        order.addProperty("name", req.param("name"));
        order.addProperty("idcode", req.param("idcode"));
        order.addProperty("faceType", req.param("faceType"));
        backend.list("faceOrders").add(order);
        JsonObject answer = new JsonObject();
        answer.addProperty("bizId", orderNo);
        answer.addProperty("url", backend.url() + "face/h5?orderNo=" + orderNo + "&url=" + req.param("url", "/"));
        return answer;
    }
}
