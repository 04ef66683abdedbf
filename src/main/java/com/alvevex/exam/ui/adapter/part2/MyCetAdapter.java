/*
 * Fills each certificate row with its name, its prefixed number and its creation time, then loads
 * the certificate picture from its URL into the row's ImageView.
 */
package com.alvevex.exam.ui.adapter.part2;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part2.MyCetBean;

public class MyCetAdapter extends BaseQuickAdapter<MyCetBean, BaseViewHolder> {

    public MyCetAdapter() {
        super(R.layout.item_my_cet);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCetBean myCetBean) {
        holder.setText(R.id.name, myCetBean.getCertificateName())
                .setText(R.id.number, "证书编号：" + myCetBean.getCertificateNum())
                .setText(R.id.time, "获得日期：" + myCetBean.getCreateTime());
        // Glide is tied to the adapter's context, so the request follows that context's lifecycle,
        // and each bind of a recycled row starts a new load into the same view.
        Glide.with(getContext()).load(myCetBean.getCertificateUrl()).into((ImageView) holder.getView(R.id.image));
    }
}
