// Part of the backend stand-in (see Backend): orders for examinations, training and live courses and
// the shop's, and their payment state (the payment services themselves are the stand-ins under
// stubs/com/alipay and the WeChat SDK's; they answer unpaid). An order is paid only when the
// payment service notifies the backend (pay/notify/alipay, pay/notify/wxpay: the services'
// server-to-server calls); queryByOrderSn answers from that state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.Backend.Fail;
import backend.Backend.Req;

import static backend.Backend.str;

final class PayRoutes {
    /** Examination orders, live-course orders, shop orders; any other train type is a training class. */
    private static final String EXAMINATION = "4";
    private static final String LIVE = "3";
    private static final String SHOP = "shop";

    private final Backend backend;
    private final ExaminationRoutes examinations;

    PayRoutes(Backend backend) {
        this.backend = backend;
        this.examinations = new ExaminationRoutes(backend);
    }

    void register() {
        backend.on("POST", "pay/app/order/payOrder", req -> aliPay(newOrder(req, "ALIPAY_APP")));
        backend.on("POST", "pay/app/order/payOrderByWx", req -> wxPay(newOrder(req, "WXPAY_APP")));
        // A shop page's payment (payType 10 Alipay, else WeChat Pay).
        backend.on("POST", "pay/app/order/AppPayOrder", req -> "10".equals(req.required("payType", "请选择支付方式"))
                ? aliPay(shopOrder(req, "ALIPAY_APP")) : wxPay(shopOrder(req, "WXPAY_APP")));
        backend.on("POST", "pay/app/order/queryByOrderSn", req -> {
            JsonObject order = backend.byField("payOrders", "orderSn", req.required("orderSn", "缺少订单号"));
            if (order == null || !str(order, "userId").equals(str(req.user, "tenantUserId"))) throw new Fail(500, "订单不存在");
            if (!order.get("paid").getAsBoolean()) throw new Fail(500, "订单未支付");
            return order;
        });
        // The payment services' notifications (Alipay: the order and the amount paid; WeChat Pay:
        // its prepay order, for the amount it was made with).
        backend.open("POST", "pay/notify/alipay", req -> {
            if ("TRADE_SUCCESS".equals(req.param("trade_status"))) {
                JsonObject order = backend.byField("payOrders", "orderSn", req.required("out_trade_no", "缺少订单号"));
                paid(order, new BigDecimal(req.required("total_amount", "缺少金额")), "ALIPAY_APP");
            }
            return "success";
        });
        backend.open("POST", "pay/notify/wxpay", req -> {
            if ("SUCCESS".equals(req.param("result_code"))) {
                JsonObject order = backend.byField("payOrders", "prepayId", req.required("prepay_id", "缺少预支付单"));
                paid(order, order == null ? null : new BigDecimal(str(order, "amount")), "WXPAY_APP");
            }
            return "SUCCESS";
        });
    }

    /** Alipay's order string for the order. */
    private static JsonObject aliPay(JsonObject order) {
        String content = "{\"out_trade_no\":\"" + str(order, "orderSn") + "\",\"total_amount\":\"" + str(order, "amount")
                + "\",\"subject\":\"" + str(order, "subject") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        JsonObject answer = new JsonObject();
        answer.addProperty("body", "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + URLEncoder.encode(content, StandardCharsets.UTF_8) + "&sign=stand-in");
        answer.addProperty("outTradeNo", str(order, "orderSn"));
        return answer;
    }

    /** WeChat Pay's fields for the order. */
    private static JsonObject wxPay(JsonObject order) {
        JsonObject answer = new JsonObject();
        answer.addProperty("mchId", "stand-in");
        // WeChat Pay's prepay order, which its notification names.
        order.addProperty("prepayId", "wx" + str(order, "orderSn"));
        answer.addProperty("prepayId", str(order, "prepayId"));
        answer.addProperty("nonceStr", Backend.randomToken());
        answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        answer.addProperty("sign", "stand-in");
        answer.addProperty("out_trade_no", str(order, "orderSn"));
        return answer;
    }

    /** An unpaid order for the user's shop orders awaiting payment (status 0): a shop page names no goods to the app. */
    private JsonObject shopOrder(Req req, String payType) {
        JsonArray shopOrders = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject shopOrder : backend.find("shopOrders", o -> str(req.user, "id").equals(str(o, "userId")) && "0".equals(str(o, "status")))) {
            shopOrders.add(str(shopOrder, "id"));
            total = total.add(shopOrder.get("money").getAsBigDecimal());
        }
        if (shopOrders.size() == 0) throw new Fail(500, "暂无待支付订单");
        JsonObject order = new JsonObject();
        order.addProperty("subject", "商城订单");
        order.addProperty("amount", amount(total));
        order.addProperty("trainType", SHOP);
        order.add("shopOrders", shopOrders);
        return file(order, req, payType);
    }

    /** An unpaid order for what the request names, at the backend's own price. */
    private JsonObject newOrder(Req req, String payType) {
        String trainType = req.required("trainType", "缺少订单类型");
        String trainSn = req.required("trainSn", "缺少商品");
        String trainClassId = req.param("trainClassId");
        JsonObject order = new JsonObject();
        if (LIVE.equals(trainType)) {
            JsonObject live = backend.byId("lives", trainSn, "课程不存在");
            if (LiveRoutes.free(live)) throw new Fail(500, "免费课程无需购买");
            if (!backend.find("liveMembers", c -> trainSn.equals(str(c, "onlineId"))
                    && str(req.user, "id").equals(str(c, "userId"))).isEmpty()) {
                throw new Fail(500, "您已购买该课程");
            }
            order.addProperty("subject", str(live, "onlineName"));
            order.addProperty("amount", amount(live.get("money").getAsBigDecimal()));
        } else if (trainClassId == null) {
            throw new Fail(500, "缺少规格");
        } else if (EXAMINATION.equals(trainType)) {
            JsonObject task = backend.byId("examTasks", trainSn, "考务计划不存在");
            JsonObject sign = examinations.latestSign(req.user, trainSn);
            if (sign == null || !trainClassId.equals(str(sign, "examTaskRuleId"))) throw new Fail(500, "请先报名");
            int state = ExaminationRoutes.buyStatus(task, sign);
            if (state == 4) throw new Fail(500, "缴费已截止");
            if (state != 5) throw new Fail(500, state == 1 ? "该报名无需缴费" : "报名审核未通过，暂不能缴费");
            order.addProperty("signId", str(sign, "id"));
            order.addProperty("subject", str(task, "taskName"));
            order.addProperty("amount", amount(ExaminationRoutes.rule(task, trainClassId).get("examPrice").getAsBigDecimal()));
        } else {
            JsonObject trainClass = backend.byId("trainClasses", trainClassId, "班级不存在");
            if (!trainSn.equals(str(trainClass, "trainId"))) throw new Fail(500, "班级不属于该培训");
            order.addProperty("subject", str(trainClass, "trainName"));
            order.addProperty("amount", amount(trainClass.get("money").getAsBigDecimal()));
        }
        order.addProperty("trainType", trainType);
        order.addProperty("trainSn", trainSn);
        order.addProperty("trainClassId", trainClassId);
        return file(order, req, payType);
    }

    /** The order, unpaid, among the others under a new number. */
    private JsonObject file(JsonObject order, Req req, String payType) {
        order.addProperty("orderSn", "P" + backend.newId());
        order.addProperty("userId", str(req.user, "tenantUserId"));
        order.addProperty("tenantId", req.param("tenantId"));
        order.addProperty("payType", payType);
        order.addProperty("paid", false);
        order.addProperty("createTime", ExaminationRoutes.now());
        backend.list("payOrders").add(order);
        return order;
    }

    private static String amount(BigDecimal price) {
        return price.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A payment service's word that the order is paid: the order and what it buys are marked paid. */
    private void paid(JsonObject order, BigDecimal amount, String payType) {
        if (order == null) throw new Fail(500, "订单不存在");
        if (!payType.equals(str(order, "payType")) || amount.compareTo(new BigDecimal(str(order, "amount"))) != 0) {
            throw new Fail(500, "支付金额与订单不符");
        }
        if (order.get("paid").getAsBoolean()) return;
        order.addProperty("paid", true);
        order.addProperty("payTime", ExaminationRoutes.now());
        if (LIVE.equals(str(order, "trainType"))) {
            LiveRoutes.enrol(backend, backend.byField("users", "tenantUserId", str(order, "userId")), str(order, "trainSn"), "buy");
        } else if (EXAMINATION.equals(str(order, "trainType"))) {
            JsonObject sign = backend.byField("examSigns", "id", str(order, "signId"));
            sign.addProperty("payStatus", 1);
            sign.addProperty("payTime", str(order, "payTime"));
        } else if (SHOP.equals(str(order, "trainType"))) {
            // Paid, the shop orders wait to be sent (status 1).
            for (JsonElement id : order.getAsJsonArray("shopOrders")) backend.byField("shopOrders", "id", id.getAsString()).addProperty("status", "1");
        } else {
            JsonObject student = new JsonObject();
            student.addProperty("userId", str(order, "userId"));
            student.addProperty("trainId", str(order, "trainSn"));
            student.addProperty("trainClassId", str(order, "trainClassId"));
            backend.list("trainStudents").add(student);
        }
    }
}
