package com.alvevex.exam.util;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alvevex.exam.bean.part2.DownloadBean;
import com.alvevex.exam.bean.part2.TrainScreenBean;
import com.alvevex.exam.ui.component.QuestionWidget;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: validation, request maps, files, cache, dates and labels.
 */
public class ExamUtil {

    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    private static long lastClickTime;
    private static long lastClickTime2;

    /**
     * Receives the picked time, formatted as TIME_PATTERN (type 0) or yyyy-MM-dd (other types).
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(String time);
    }

    /**
     * The non-null fields of the bean, its superclasses included, keyed by field name.
     */
    public static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        if (bean == null) return map;
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    if (value != null) map.put(field.getName(), value);
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return map;
    }

    /**
     * True when called again within one second of the previous call.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }

    /**
     * True when called again within two seconds of the previous call; kept apart from isFastClick.
     */
    public static boolean isFastClick2() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime2 < 2000;
        lastClickTime2 = now;
        return fast;
    }

    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * An 18-character id with a valid birth date and check character, or a 15-digit id.
     */
    public static boolean isChinaIdCardLegal(String id) {
        if (id == null) return false;
        if (Pattern.matches("^[1-9]\\d{14}$", id)) return isDate("19" + id.substring(6, 12));
        if (!Pattern.matches("^[1-9]\\d{16}[\\dXx]$", id) || !isDate(id.substring(6, 14))) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date != null && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The current time as TIME_PATTERN.
     */
    public static String getTime() {
        return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * Milliseconds for a TIME_PATTERN date; 0 when it is empty or does not parse.
     */
    public static long dateToStamp(String time) {
        if (TextUtils.isEmpty(time)) return 0;
        try {
            Date date = new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Type 0 asks for a date and then a time; any other type asks for the date alone.
     */
    public static void initTimePickerMethod(Context context, int type, OnTimeSelectListener listener) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, day) -> {
            calendar.set(year, month, day);
            if (type != 0) {
                listener.onTimeSelect(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime()));
                return;
            }
            new TimePickerDialog(context, (timeView, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                listener.onTimeSelect(new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).format(calendar.getTime()));
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Size of the internal and external cache folders, e.g. "0KB", "12.50KB" or "3.20MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        double kb = size / 1024d;
        if (kb < 1) return "0KB";
        if (kb < 1024) return String.format(Locale.CHINA, "%.2fKB", kb);
        double mb = kb / 1024d;
        if (mb < 1024) return String.format(Locale.CHINA, "%.2fMB", mb);
        return String.format(Locale.CHINA, "%.2fGB", mb / 1024d);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) deleteDir(child);
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteDir(File file) {
        if (file == null || !file.exists()) return false;
        if (file.isDirectory()) deleteContents(file);
        return file.delete();
    }

    /**
     * The files directly inside the folder (sub-folders are skipped), newest first. fileType is
     * the extension.
     */
    public static List<DownloadBean> getAllFiles(String dirPath) {
        List<DownloadBean> list = new ArrayList<>();
        File[] files = new File(dirPath).listFiles(File::isFile);
        if (files == null) return list;
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            DownloadBean bean = new DownloadBean();
            bean.setFileName(name);
            bean.setFilePath(file.getPath());
            bean.setFileType(dot < 0 ? "" : name.substring(dot + 1));
            list.add(bean);
        }
        return list;
    }

    /**
     * Takes an extension ("png") or a MIME type ("image/png").
     */
    public static boolean isImage(String fileType) {
        if (TextUtils.isEmpty(fileType)) return false;
        String type = fileType.toLowerCase(Locale.ROOT);
        if (type.startsWith(".")) type = type.substring(1);
        return type.startsWith("image") || IMAGE_TYPES.contains(type);
    }

    /**
     * The face photo file in the app's internal files folder.
     */
    public static File getSaveFaceFile(Context context) {
        return new File(context.getFilesDir(), "face.jpg");
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Price filter options in screen_price order (all, free, paid): getId is the isFree value,
     * null for all, "1" for free and "0" for paid.
     */
    public static List<TrainScreenBean> getPriceScreenBeans(String[] items) {
        String[] isFree = {null, "1", "0"};
        List<TrainScreenBean> list = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            TrainScreenBean bean = new TrainScreenBean();
            bean.setName(items[i]);
            bean.setId(i < isFree.length ? isFree[i] : null);
            list.add(bean);
        }
        return list;
    }

    /**
     * Sort options in screen_sort order (default, newest, price rising, price falling): getType is
     * the orderField and getSort the asc flag, both null for the default order.
     */
    public static List<TrainScreenBean> getSortScreenBeans(String[] items) {
        String[][] orders = {{null, null}, {"createTime", "false"}, {"price", "true"}, {"price", "false"}};
        List<TrainScreenBean> list = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            TrainScreenBean bean = new TrainScreenBean();
            bean.setName(items[i]);
            if (i < orders.length) {
                bean.setType(orders[i][0]);
                bean.setSort(orders[i][1]);
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * Label for an exam's isExam code, as listed on ExamListBean.ExamItemBean.
     */
    public static String getExamStatusStr(Integer status) {
        if (status == null) return "";
        switch (status) {
            case 1:
                return "即将开始";
            case 2:
                return "进行中";
            case 3:
                return "已结束";
            case 4:
                return "做答中";
            case 5:
                return "不在应考范围内";
            case 6:
                return "超过考试时间";
            case 7:
                return "不在考试组织中";
            case 8:
                return "提交试卷";
            case 9:
                return "请先提交重考的试卷";
            case 10:
                return "已有最新重考考试";
            default:
                return "";
        }
    }

    /**
     * Sign-up button text for a rule's buyStatus: 3, 6 and 7 may sign up, 5 is awaiting payment.
     */
    public static String handInStatusString(int buyStatus) {
        switch (buyStatus) {
            case 0:
                return "审核中";
            case 1:
                return "已报名";
            case 2:
                return "报名失败";
            case 4:
                return "缴费超时";
            case 5:
                return "去缴费";
            case 3:
            case 6:
                return "立即报名";
            case 7:
                return "重新报名";
            default:
                return "报名已结束";
        }
    }

    /**
     * Course type label: 0 video, 1 audio, 2 training, 3 live.
     */
    public static String type2String(int courseType) {
        switch (courseType) {
            case 0:
                return "视频";
            case 1:
                return "音频";
            case 2:
                return "培训";
            case 3:
                return "直播";
            default:
                return "";
        }
    }

    public static String removeHtml(String content) {
        return QuestionWidget.removeHtml(content);
    }

    public static String removeHtml_P(String content) {
        return QuestionWidget.removeHtml_P(content);
    }
}
