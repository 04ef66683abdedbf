// Part of the backend stand-in (see Backend): the splash and home content (banners, news,
// recommendations, training catalogue, search).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.Backend.str;

final class HomeRoutes {
    private final Backend backend;

    HomeRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        // Splash (bannerType 1, itemValue 0), home top and middle (2, 3), news (itemValue 12).
        backend.open("GET", "customer/rpc/userBanner/bannerImages", req -> {
            JsonArray banners = new JsonArray();
            backend.find("banners", b -> matches(b, "bannerType", req.param("bannerType"))
                    && matches(b, "itemValue", req.param("itemValue"))
                    && matches(b, "tenantId", req.param("tenantId"))).forEach(banners::add);
            return banners;
        });
    }

    /** A filter the request leaves out matches everything. */
    private static boolean matches(JsonObject item, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(str(item, field));
    }
}
