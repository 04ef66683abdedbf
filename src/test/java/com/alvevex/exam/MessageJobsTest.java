package com.alvevex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevex.exam.bean.VMessage;
import com.alvevex.exam.bean.VMsgBadge;
import com.alvevex.exam.databinding.VFragmentNoticesBinding;
import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.ui.activity.home.HtmlActivity;
import com.alvevex.exam.ui.activity.message.MsgSettingActivity;
import com.alvevex.exam.ui.activity.message.SysAnnouncementActivity;
import com.alvevex.exam.ui.activity.message.SysNoticeActivity;
import com.alvevex.exam.ui.activity.message.VNoticeDetailActivity;
import com.alvevex.exam.ui.activity.message.VTransferActivity;
import com.alvevex.exam.ui.fragment.MessageFg;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.Backend;

/** The message tab, the message lists and their detail, the message settings. */
public class MessageJobsTest extends JobTest {

    @Test
    public void messageTabCountsUnreadPerTypeAndAnAnnouncementOpensReadAndDeletes() {
        MessageFg tab = openMessageTab();
        RecyclerView badges = ((VFragmentNoticesBinding) tab.binding).vRecyclerView;
        VMsgBadge announcements = badge(badges, 2);
        assertEquals(1, announcements.getReadNotNum());
        assertEquals("系统升级公告", announcements.getText());
        assertEquals(2, badge(badges, 3).getReadNotNum());

        tapRow(badges, 2);
        SysAnnouncementActivity list = open(tab.getAttachActivity(), SysAnnouncementActivity.class);
        RecyclerView rows = list.binding.vRecyclerView;
        settle("announcements", () -> adapter(rows).getData().size() == 2);
        assertEquals("7002", message(rows, 0).getId());
        tapChild(rows, 1, R.id.sItem);
        VNoticeDetailActivity detail = open(list, VNoticeDetailActivity.class);
        assertEquals("系统升级公告", detail.binding.title.getText().toString());
        settle("7001 read", () -> stored("7001").get("isRead").getAsInt() == 1);

        tapChild(rows, 0, R.id.delete);
        settle("7002 gone", () -> adapter(rows).getData().size() == 1);
        assertNull(backend.byField("messages", "id", "7002"));

        // A refresh that finds no announcements left empties the list.
        backend.list("messages").remove(stored("7001"));
        refreshDone(rows);
        list.binding.refreshLayout.autoRefresh();
        settle("the list emptied", () -> adapter(rows).getData().isEmpty());
    }

    @Test
    public void eachTypeOpensItsListOfThisUsersMessagesAndTappingOneMarksItRead() {
        MessageFg tab = openMessageTab();
        RecyclerView badges = ((VFragmentNoticesBinding) tab.binding).vRecyclerView;

        tapRow(badges, 3);
        SysNoticeActivity notices = open(tab.getAttachActivity(), SysNoticeActivity.class);
        assertEquals(View.GONE, notices.binding.searchName.getVisibility());
        RecyclerView noticeRows = pageList(notices, 0);
        // Another user's notice (7009) stays out; newest last.
        settle("notices", () -> adapter(noticeRows).getData().size() == 2);
        assertEquals("7003", message(noticeRows, 1).getId());
        tapChild(noticeRows, 1, R.id.sItem);
        assertEquals("考试提醒", nextStarted(notices, VNoticeDetailActivity.class).getStringExtra("title"));
        settle("7003 read and shown read", () -> message(noticeRows, 1).isRead() == 1);
        assertEquals(1, stored("7003").get("isRead").getAsInt());
        // A refresh that finds no notices left empties the list.
        backend.list("messages").remove(stored("7003"));
        backend.list("messages").remove(stored("7004"));
        refreshDone(noticeRows);
        ((SmartRefreshLayout) noticeRows.getParent()).autoRefresh();
        settle("the notices emptied", () -> adapter(noticeRows).getData().isEmpty());

        tapRow(badges, 10);
        VTransferActivity orders = open(tab.getAttachActivity(), VTransferActivity.class);
        RecyclerView orderRows = pageList(orders, 0);
        settle("orders", () -> adapter(orderRows).getData().size() == 1);
        tapChild(orderRows, 0, R.id.sItem);
        assertEquals("订单支付成功", nextStarted(orders, VNoticeDetailActivity.class).getStringExtra("title"));
        settle("7005 read", () -> stored("7005").get("isRead").getAsInt() == 1);

        // Answers open at the answers tab; the left messages (sub-type 7) have their own tab.
        tapRow(badges, 1);
        SysNoticeActivity answers = open(tab.getAttachActivity(), SysNoticeActivity.class);
        assertEquals(1, answers.binding.viewPager.getCurrentItem());
        RecyclerView left = pageList(answers, 2);
        settle("left messages", () -> adapter(left).getData().size() == 1);
        assertEquals("7008", message(left, 0).getId());
        RecyclerView answerRows = pageList(answers, 1);
        // Without a sub-type the answers tab has every type 1 message, oldest first.
        settle("answers", () -> adapter(answerRows).getData().size() == 2);
        assertEquals("7007", message(answerRows, 1).getId());
        tapChild(answerRows, 1, R.id.item_click);
        assertEquals("pages/training-detail/training-detail?tabIndex=3&id=402&cId=802",
                nextStarted(answers, HtmlActivity.class).getStringExtra("url"));
        settle("7007 read", () -> stored("7007").get("isRead").getAsInt() == 1);
    }

    @Test
    public void theNoticesAreBuiltAgainWhenTheScreenIsRecreated() {
        MessageFg tab = openMessageTab();
        tapRow(((VFragmentNoticesBinding) tab.binding).vRecyclerView, 3);
        Intent intent = nextStarted(tab.getAttachActivity(), SysNoticeActivity.class);
        ActivityController<SysNoticeActivity> notices = Robolectric.buildActivity(SysNoticeActivity.class, intent).setup();
        RecyclerView rows = pageList(notices.get(), 0);
        settle("notices", () -> adapter(rows).getData().size() == 2);
        notices.recreate();
        RecyclerView again = pageList(notices.get(), 0);
        settle("notices again", () -> adapter(again).getData().size() == 2);
    }

    @Test
    public void noticesComeTenAPageAndLoadingMoreBringsTheNext() {
        for (int i = 0; i < 11; i++) {
            JsonObject notice = stored("7004").deepCopy();
            notice.addProperty("id", "71" + (10 + i));
            notice.addProperty("createTime", "2026-11-" + (10 + i) + " 08:00:00");
            backend.list("messages").add(notice);
        }
        MessageFg tab = openMessageTab();
        tapRow(((VFragmentNoticesBinding) tab.binding).vRecyclerView, 3);
        SysNoticeActivity notices = open(tab.getAttachActivity(), SysNoticeActivity.class);
        RecyclerView rows = pageList(notices, 0);
        settle("the first ten", () -> adapter(rows).getData().size() == 10);
        assertEquals("7110", message(rows, 0).getId());
        refreshDone(rows);
        ((SmartRefreshLayout) notices.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle("all thirteen", () -> adapter(rows).getData().size() == 13);
        assertEquals("7003", message(rows, 12).getId());
    }

    @Test
    public void theAnswersSearchFiltersByCourseNameAndAFailedDeleteKeepsTheRow() {
        MessageFg tab = openMessageTab();
        tapRow(((VFragmentNoticesBinding) tab.binding).vRecyclerView, 0);
        SysNoticeActivity answers = open(tab.getAttachActivity(), SysNoticeActivity.class);
        RecyclerView comments = pageList(answers, 0);
        RecyclerView answerRows = pageList(answers, 1);
        assertEquals(View.VISIBLE, answers.binding.searchName.getVisibility());
        settle("comments", () -> adapter(comments).getData().size() == 1);
        settle("answers", () -> adapter(answerRows).getData().size() == 2);
        refreshDone(comments);
        refreshDone(answerRows);

        answers.binding.searchName.setText("安全");
        answers.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle("no comment on 安全", () -> adapter(comments).getData().isEmpty());
        settle("the 安全 answer", () -> adapter(answerRows).getData().size() == 1);
        refreshDone(comments);
        answers.binding.searchName.setText("电工");
        answers.binding.searchName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle("the 电工 comment", () -> adapter(comments).getData().size() == 1);

        backend.list("messages").remove(stored("7006"));
        tapChild(comments, 0, R.id.delete);
        waitForToast("删除失败");
        assertEquals(1, adapter(comments).getData().size());
    }

    @Test
    public void messageSettingsStoreEachSwitchAndClearAllMarksEveryMessageRead() {
        MessageFg tab = openMessageTab();
        RecyclerView badges = ((VFragmentNoticesBinding) tab.binding).vRecyclerView;
        tap(((BaseQuickAdapter<?, ?>) badges.getAdapter()).getHeaderLayout().getChildAt(0));
        MsgSettingActivity settings = open(tab.getAttachActivity(), MsgSettingActivity.class);
        RecyclerView switches = settings.binding.vRecyclerView;
        settle("switches", () -> switches.getChildCount() == 9);
        tap(switchAt(switches, 2));
        assertTrue(MMKV.defaultMMKV().getBoolean("MSG_SETTINGS_NOTICE_QUESTION", false));
        tap(switchAt(switches, 2));
        assertFalse(MMKV.defaultMMKV().getBoolean("MSG_SETTINGS_NOTICE_QUESTION", true));
        tap(switchAt(switches, 8));
        MsgSettingActivity again = Robolectric.buildActivity(MsgSettingActivity.class).setup().get();
        settle("switches again", () -> again.binding.vRecyclerView.getChildCount() == 9);
        assertTrue(switchAt(again.binding.vRecyclerView, 8).isChecked());
        tap(settings.binding.sysSet);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(settings).getNextStartedActivity().getAction());

        // Clear all, confirmed, marks every message of this user read; the tab's counts follow.
        tap(settings.binding.tvClearAll);
        tap(settings.findViewById(R.id.ok));
        settle("badges cleared", () -> badge(badges, 3).getReadNotNum() == 0);
        assertTrue(backend.find("messages", m -> "1001".equals(Backend.str(m, "userId")))
                .stream().allMatch(m -> m.get("isRead").getAsInt() == 1));
        assertEquals(0, stored("7009").get("isRead").getAsInt());
    }

    private MessageFg openMessageTab() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((ViewGroup) main.binding.bottomMenu).getChildAt(2));
        MessageFg tab = (MessageFg) main.getSupportFragmentManager().findFragmentByTag(MessageFg.class.getName());
        RecyclerView badges = ((VFragmentNoticesBinding) tab.binding).vRecyclerView;
        settle("badges", () -> adapter(badges).getData().size() == 5);
        return tab;
    }

    private JsonObject stored(String id) {
        return backend.byField("messages", "id", id);
    }

    @SuppressWarnings("unchecked")
    private static <T> BaseQuickAdapter<T, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<T, ?>) list.getAdapter();
    }

    private static VMessage message(RecyclerView list, int position) {
        return (VMessage) adapter(list).getData().get(position);
    }

    private static VMsgBadge badge(RecyclerView badges, int type) {
        for (Object badge : adapter(badges).getData()) {
            if (((VMsgBadge) badge).getType() == type) return (VMsgBadge) badge;
        }
        throw new AssertionError("no badge of type " + type);
    }

    /** The list of the view pager's page at index (FragmentStateAdapter tags its pages "f" + position). */
    /** The list's pull-to-refresh takes the next load once its finishing animation is over. */
    private static void refreshDone(RecyclerView list) {
        settle("the refresh to end", () -> ((SmartRefreshLayout) list.getParent()).getState() == RefreshState.None);
    }

    private static RecyclerView pageList(Activity screen, int index) {
        FragmentManager pages = ((FragmentActivity) screen).getSupportFragmentManager();
        settle("page " + index, () -> pages.findFragmentByTag("f" + index) != null
                && pages.findFragmentByTag("f" + index).getView() != null);
        return pages.findFragmentByTag("f" + index).getView().findViewById(R.id.vRecyclerView);
    }

    private static View holderView(RecyclerView list, int position) {
        int adapterPosition = position + adapter(list).getHeaderLayoutCount();
        settle("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(adapterPosition) != null;
        });
        return list.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    /** Taps the message tab's row of a type. */
    private static void tapRow(RecyclerView badges, int type) {
        List<?> data = adapter(badges).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((VMsgBadge) data.get(i)).getType() == type) {
                tap(holderView(badges, i));
                return;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    private static void tapChild(RecyclerView list, int position, int viewId) {
        tap(holderView(list, position).findViewById(viewId));
    }

    private static Switch switchAt(RecyclerView switches, int position) {
        return holderView(switches, position).findViewById(R.id.vSwitch);
    }
}
