// Part of the backend stand-in (see Backend): the splash and home content (banners, the newest
// app version, dictionaries, news, recommendations, training catalogue, search, adding a live
// course) and what the web pages hand to the app (training photos, ratings).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import backend.Backend.Fail;

import static backend.Backend.contains;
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
        // The newest version of an app type (0 = Android): the one with the highest appCode; its
        // package lies in the object store.
        backend.open("GET", "sys/appInfo/newest", req -> {
            JsonObject version = backend.find("appVersions", v -> matches(v, "type", req.param("type"))).stream()
                    .max(Comparator.comparingInt(v -> v.get("appCode").getAsInt())).orElseThrow(() -> new Fail(500, "暂无版本信息")).deepCopy();
            version.addProperty("appUrl", backend.obsUrl() + str(version, "objectPath"));
            return version;
        });
        // Dictionaries are public: the home tab reads them before the recommendations.
        backend.open("GET", "sys/dictionary/getTypeList", req -> {
            String type = req.required("type", "缺少字典类型");
            JsonArray items = new JsonArray();
            backend.find("dictionary", d -> type.equals(str(d, "type"))).forEach(items::add);
            return items;
        });
        backend.on("GET", "av/appUserCourseInfo/goodReferralsList1", req -> {
            JsonArray likes = new JsonArray();
            backend.find("homeLikes", l -> matches(l, "tenantId", req.param("tenantId"))).forEach(likes::add);
            return likes;
        });
        registerNews();
        registerTraining();
        registerSearch();
        registerFromWebPages();
    }

    private void registerNews() {
        backend.on("GET", "sys/app/information/col/list", req -> {
            JsonObject page = Backend.page(backend.find("newsColumns", c -> tenantOf(c, req) && matches(c, "type", req.param("type"))), req);
            // The columns' page holds numbers (VColumnData), unlike the other pages.
            for (String field : new String[]{"total", "current", "size", "pages"}) page.addProperty(field, page.get(field).getAsInt());
            return page;
        });
        // Newest first, within the column when one is asked for.
        backend.on("GET", "sys/app/information/list", req -> {
            List<JsonObject> news = backend.find("news", n -> tenantOf(n, req) && matches(n, "type", req.param("type"))
                    && matches(n, "columnId", req.param("columnId")));
            news.sort(Comparator.comparing((JsonObject n) -> str(n, "createTime")).reversed());
            return Backend.page(news, req);
        });
        // Reading an article counts a look.
        backend.on("GET", "sys/app/information/get", req -> {
            JsonObject news = backend.byId("news", req.required("id", "缺少资讯id"), "资讯不存在");
            news.addProperty("lookTotal", news.get("lookTotal").getAsInt() + 1);
            return news;
        });
    }

    private void registerTraining() {
        backend.on("GET", "skills/app/train/userTrainClassify", req -> {
            JsonObject classes = new JsonObject();
            JsonArray one = new JsonArray();
            JsonArray two = new JsonArray();
            for (JsonObject c : backend.find("trainClassifies", c -> tenantOf(c, req))) {
                (c.has("parentId") ? two : one).add(c);
            }
            classes.add("oneList", one);
            classes.add("twoList", two);
            return classes;
        });
        // The second-level classes of a first-level one, each with its trainings.
        backend.on("GET", "skills/app/train/userTrainContent", req -> {
            String classifyId = req.required("classifyId", "请选择培训分类");
            JsonArray answer = new JsonArray();
            List<JsonObject> children = backend.find("trainClassifies", c -> classifyId.equals(str(c, "parentId")));
            children.sort(Comparator.comparingInt(c -> Integer.parseInt(str(c, "sort"))));
            for (JsonObject child : children) {
                JsonObject item = child.deepCopy();
                JsonArray trains = new JsonArray();
                backend.find("trains", t -> tenantOf(t, req) && str(child, "id").equals(str(t, "twoClassifyId"))).forEach(trains::add);
                item.add("trainVos", trains);
                answer.add(item);
            }
            return answer;
        });
        // The catalogue's list (second-level classes, price and order) and the search (keyParam).
        backend.on("POST", "skills/app/train/page", req -> {
            JsonArray classes = req.json().has("twoClassifyIds") ? req.json().getAsJsonArray("twoClassifyIds") : null;
            String isFree = req.param("isFree");
            String keyword = req.param("keyParam");
            List<JsonObject> trains = backend.find("trains", t -> tenantOf(t, req)
                    && (classes == null || classes.contains(t.get("twoClassifyId")))
                    && (isFree == null || isFree.equals(money(t) == 0 ? "1" : "0"))
                    && (contains(t, "trainName", keyword) || contains(t, "trainNumber", keyword)));
            String orderField = req.param("orderField");
            if (orderField != null) {
                Comparator<JsonObject> order = "price".equals(orderField)
                        ? Comparator.comparingDouble(HomeRoutes::money) : Comparator.comparing(t -> str(t, orderField));
                trains.sort("true".equals(req.param("asc")) ? order : order.reversed());
            }
            return Backend.page(trains, req);
        });
    }

    private void registerSearch() {
        // Video (courseType 0) and audio (1) courses by name or number.
        backend.on("GET", "av/appUserCourseInfo/list", req -> {
            String keyword = req.param("keyParam");
            return Backend.page(backend.find("courses", c -> tenantOf(c, req) && matches(c, "courseType", req.param("courseType"))
                    && (contains(c, "courseName", keyword) || contains(c, "courseNumber", keyword))), req);
        });
        // The live courses' list (live search too) and adding a free one are LiveRoutes'.
    }

    private void registerFromWebPages() {
        // A shop page's payment (pay/app/order/AppPayOrder) is PayRoutes'.
        // A photo (type 2) or face picture (type 1) taken during a training, as a Base64 JPEG.
        backend.on("POST", "customer/face/check/app/upload", req -> {
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(req.required("fileUrl", "图片不能为空"));
            } catch (IllegalArgumentException e) {
                throw new Fail(500, "图片格式不正确");
            }
            if (image.length < 3 || (image[0] & 0xff) != 0xff || (image[1] & 0xff) != 0xd8) throw new Fail(500, "图片格式不正确");
            JsonObject photo = new JsonObject();
            photo.addProperty("id", backend.newId());
            for (String field : new String[]{"trainId", "courseInfoId", "chapterId", "mediaInfoId", "type", "createUserId"}) {
                photo.addProperty(field, req.param(field));
            }
            photo.addProperty("size", image.length);
            backend.list("trainPhotos").add(photo);
            return str(photo, "id");
        });
        // A live course's evaluation (skills/userTrain/create/contentOnline) is LiveRoutes'.
    }

    /** A filter the request leaves out matches everything. */
    private static boolean matches(JsonObject item, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(str(item, field));
    }

    /** Content of the asked organisation, or of the user's current one. */
    private static boolean tenantOf(JsonObject item, Backend.Req req) {
        String tenantId = req.param("tenantId");
        if ((tenantId == null || tenantId.isEmpty()) && req.user != null) tenantId = str(req.user, "lastTenantId");
        return matches(item, "tenantId", tenantId);
    }

    private static double money(JsonObject item) {
        String money = str(item, "money");
        return money == null || money.isEmpty() ? 0 : Double.parseDouble(money);
    }
}
