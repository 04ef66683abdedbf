// Part of the backend stand-in (see Backend): orders for examinations and training, and their
// payment state (the payment services themselves are the stand-ins under stubs/com/alipay and
// the WeChat SDK's; they answer unpaid).
package backend;

import com.google.gson.JsonObject;

import backend.Backend.Fail;
import backend.Backend.Req;

import static backend.Backend.str;

/**
 * Seed key payOrders: {orderSn, userId, tenantId, trainSn, trainType, payWay, money, payStatus}.
 * payStatus stays 0 (unpaid): only the payment service's notice would set it to 1, and no such
 * service runs here (a test may set it, standing in for that notice). The order query then
 * delivers what was bought.
 */
final class PayRoutes {
    private final Backend backend;

    PayRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.on("POST", "pay/app/order/payOrderByWx", req -> {
            JsonObject order = order(req, "WXPAY_APP");
            JsonObject answer = new JsonObject();
            answer.addProperty("mchId", "1900000109");
            answer.addProperty("prepayId", "wx" + Backend.randomToken());
            answer.addProperty("nonceStr", Backend.randomToken());
            answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            answer.addProperty("sign", Backend.randomToken());
            answer.addProperty("out_trade_no", str(order, "orderSn"));
            return answer;
        });
        backend.on("POST", "pay/app/order/payOrder", req -> {
            JsonObject order = order(req, "ALIPAY_APP");
            JsonObject answer = new JsonObject();
            answer.addProperty("body", "app_id=2021000000000000&out_trade_no=" + str(order, "orderSn")
                    + "&total_amount=" + str(order, "money"));
            answer.addProperty("outTradeNo", str(order, "orderSn"));
            return answer;
        });
        // Succeeds only for a paid order of the user's; the goods are then delivered (once).
        backend.on("POST", "pay/app/order/queryByOrderSn", req -> {
            JsonObject order = backend.byField("payOrders", "orderSn", req.required("orderSn", "订单号不能为空"));
            if (order == null || !str(req.user, "id").equals(str(order, "userId"))) throw new Fail(500, "订单不存在");
            if (!"1".equals(str(order, "payStatus"))) throw new Fail(500, "订单未支付");
            if (!order.has("delivered")) {
                order.addProperty("delivered", true);
                if ("3".equals(str(order, "trainType"))) LiveRoutes.enrol(backend, req.user, str(order, "trainSn"), "buy");
            }
            return order;
        });
    }

    /** A new unpaid order for what the request names, at its price. */
    private JsonObject order(Req req, String payWay) {
        String trainType = req.required("trainType", "订单类型不能为空");
        String trainSn = req.required("trainSn", "购买内容不能为空");
        JsonObject order = new JsonObject();
        if ("3".equals(trainType)) {
            JsonObject live = backend.byField("lives", "id", trainSn);
            if (live == null) throw new Fail(500, "课程不存在");
            if (LiveRoutes.free(live)) throw new Fail(500, "免费课程无需购买");
            if (!backend.find("liveMembers", c -> trainSn.equals(str(c, "onlineId"))
                    && str(req.user, "id").equals(str(c, "userId"))).isEmpty()) {
                throw new Fail(500, "您已购买该课程");
            }
            order.addProperty("money", live.get("money").getAsDouble());
            order.addProperty("goodsName", str(live, "onlineName"));
        } else {
            throw new Fail(500, "不支持的订单类型");
        }
        order.addProperty("orderSn", "PO" + backend.newId());
        order.addProperty("userId", str(req.user, "id"));
        order.addProperty("tenantId", req.param("tenantId"));
        order.addProperty("trainSn", trainSn);
        order.addProperty("trainType", trainType);
        order.addProperty("payWay", payWay);
        order.addProperty("payStatus", 0);
        order.addProperty("createTime", LiveRoutes.now());
        backend.list("payOrders").add(order);
        return order;
    }
}
