// Stand-in for FinishDetailDialogFragment of Tencent's TUILiveRoom demo module (never published):
// the summary shown when a broadcast ends, read from the arguments the anchor's room puts in.
package com.tencent.liteav.liveroom.ui.anchor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class FinishDetailDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String detail = "直播时长：" + args.getString("live_total_time", "")
                + "\n获赞数：" + args.getString("anchor_heart_count", "")
                + "\n观众数：" + args.getString("total_audience_count", "");
        return new AlertDialog.Builder(getActivity())
                .setTitle("直播已结束")
                .setMessage(detail)
                .setPositiveButton("确定", null)
                .create();
    }
}
