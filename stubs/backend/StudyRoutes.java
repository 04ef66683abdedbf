// Part of the backend stand-in (see Backend): the study tab, my courses and study records.
// Courses ("studyCourses") belong to an organisation; a user's progress in one ("userCourses")
// gives its state: nothing learnt yet is not started, all of it is finished, else in progress.
// The lists show the organisation the user last switched to.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import backend.Backend.Req;

import static backend.Backend.contains;
import static backend.Backend.page;
import static backend.Backend.str;

final class StudyRoutes {
    /** isEnd as the app sends it: 0 in progress, 1 not started, 2 finished (3 or none: all). */
    static final String IN_PROGRESS = "0", NOT_STARTED = "1", FINISHED = "2";

    private final Backend backend;

    StudyRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        // My courses by state (the study tab's "全部" link) and the mine area's course lists.
        backend.on("GET", "exam/userStudy/study/page", req -> page(myCourses(req, req.param("courseType")), req));
        // The mine area's lists ask for live courses (courseType 3) as 4.
        backend.on("GET", "exam/appUserCollection/study/page", req -> page(myCourses(req, "4".equals(req.param("courseType")) ? "3" : req.param("courseType")), req));
        backend.on("GET", "exam/userStudy/study/recordPage", req -> page(records(req), req));
        backend.on("GET", "exam/appUserCollection/study/recordPage", req -> page(records(req), req));
        // My practice: the practice papers the user handed in, newest first unless asc=true.
        backend.on("GET", "exam/appUserCollection/user/exercise", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject practice : backend.find("practiceRecords", p -> mine(p, req))) {
                JsonObject row = practice.deepCopy();
                JsonObject course = backend.byField("studyCourses", "id", str(practice, "trainId"));
                if (course != null) {
                    for (String field : new String[]{"trainName", "trainNumber", "courseName", "courseNumber", "deptName", "imageUrl"}) row.add(field, course.get(field));
                }
                if (named(row, req.param("courseName")) || contains(row, "mediaName", req.param("courseName"))) rows.add(row);
            }
            Comparator<JsonObject> byTime = Comparator.comparing(p -> str(p, "createTime"));
            rows.sort("true".equals(req.param("asc")) ? byTime : byTime.reversed());
            return page(rows, req);
        });
        // Favourites: the kind is collectionType (0 video, 1 audio, 2 training, 4 live); links use businessId.
        backend.on("GET", "exam/appUserCollection/user/collection", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject collection : backend.find("collections", c -> mine(c, req)
                    && matches(c, "collectionType", req.param("courseType")))) {
                JsonObject row = course(str(collection, "businessId"));
                row.remove("courseType");
                for (Map.Entry<String, JsonElement> field : collection.entrySet()) row.add(field.getKey(), field.getValue());
                if (named(row, req.param("courseName"))) rows.add(row);
            }
            return page(rows, req);
        });
    }

    /** The user's courses of the current organisation, in the state asked for, found by name or number. */
    private List<JsonObject> myCourses(Req req, String courseType) {
        String isEnd = req.param("isEnd");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject progress : backend.find("userCourses", p -> str(p, "userId").equals(str(req.user, "id")))) {
            JsonObject row = course(str(progress, "courseId"));
            if (!tenantOf(req).equals(str(row, "tenantId"))) continue;
            for (Map.Entry<String, JsonElement> field : progress.entrySet()) row.add(field.getKey(), field.getValue());
            row.remove("courseId");
            boolean stateWanted = !IN_PROGRESS.equals(isEnd) && !NOT_STARTED.equals(isEnd) && !FINISHED.equals(isEnd)
                    || state(row).equals(isEnd);
            if (stateWanted && matches(row, "courseType", courseType) && named(row, req.param("courseName"))) rows.add(row);
        }
        return rows;
    }

    /** A course's state from the share of its content the user has learnt. */
    private static String state(JsonObject row) {
        double percentage = Double.parseDouble(str(row, "contentPercentage"));
        return percentage <= 0 ? NOT_STARTED : percentage >= 100 ? FINISHED : IN_PROGRESS;
    }

    /** The user's study sessions, of one course when courseId is given, latest first. */
    private List<JsonObject> records(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : backend.find("studyRecords", r -> str(r, "userId").equals(str(req.user, "id"))
                && matches(r, "courseId", req.param("courseId")))) {
            JsonObject row = record.deepCopy();
            row.addProperty("courseName", str(course(str(record, "courseId")), "courseName"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "learnStartTime")).reversed());
        return rows;
    }

    /** A copy of the course with this id: the fields every list row shows. */
    private JsonObject course(String id) {
        return backend.byId("studyCourses", id, "课程不存在").deepCopy();
    }

    private boolean mine(JsonObject item, Req req) {
        return str(item, "userId").equals(str(req.user, "id")) && tenantOf(req).equals(str(item, "tenantId"));
    }

    /** The organisation the user works in now: the last one switched to. */
    private static String tenantOf(Req req) {
        return str(req.user, "lastTenantId");
    }

    /** A filter the request leaves out matches everything. */
    private static boolean matches(JsonObject item, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(str(item, field));
    }

    /** The search key matches a course's or training's name or number. */
    private static boolean named(JsonObject row, String keyword) {
        if (keyword == null || keyword.isEmpty()) return true;
        for (String field : new String[]{"courseName", "trainName", "courseNumber", "trainNumber"}) {
            if (str(row, field) != null && str(row, field).contains(keyword)) return true;
        }
        return false;
    }
}
