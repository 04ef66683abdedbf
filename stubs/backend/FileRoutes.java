// Part of the backend stand-in (see Backend): files kept in the object store (ObjectStore) and
// filed under a business id and type: new ids, the upload callback and the lists of files.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.Backend.Fail;

import static backend.Backend.str;

public final class FileRoutes {
    private final Backend backend;

    FileRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.on("POST", "sys/huaweiyunObs/callback", req -> {
            String fileUrl = req.required("fileUrl", "缺少文件地址");
            int root = fileUrl.indexOf(ObjectStore.ROOT);
            String objectPath = root < 0 ? "" : fileUrl.substring(root + ObjectStore.ROOT.length());
            if (!backend.store.objects.containsKey(objectPath)) throw new Fail(500, "文件未上传");
            JsonObject file = new JsonObject();
            for (String field : new String[]{"businessId", "businessType", "fileName", "fileExt", "fileType", "fileSize"}) {
                file.addProperty(field, req.param(field));
            }
            file.addProperty("objectPath", objectPath);
            file.addProperty("createUserId", str(req.user, "id"));
            backend.list("files").add(file);
            return fileUrl;
        });
        // Ids the app asks for before it files something under them.
        backend.on("GET", "sys/id/idGenerate", req -> backend.newId());
        backend.on("GET", "sys/huaweiyunObs/path", req -> files(req.param("businessId"), req.param("businessType")));
    }

    /** The files of a business id (and type, when given), each with its download URL as ossPath. */
    public JsonArray files(String businessId, String businessType) {
        JsonArray answer = new JsonArray();
        for (JsonObject file : backend.find("files", f -> String.valueOf(businessId).equals(str(f, "businessId"))
                && (businessType == null || businessType.equals(str(f, "businessType"))))) {
            JsonObject copy = file.deepCopy();
            copy.remove("content");
            copy.addProperty("ossPath", backend.obsUrl() + str(file, "objectPath"));
            answer.add(copy);
        }
        return answer;
    }
}
