package com.alvevex.exam.ui.adapter;

import android.widget.ImageView;

import com.alvevex.exam.R;
import com.alvevex.exam.bean.Tenant;
import com.alvevex.exam.util.glide.CircleGlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Tenants to log in to, in the drawer's tenant row: title, icon and a mark on the selected one.
 */
public class LoginSelectAdapter extends BaseQuickAdapter<Tenant, BaseViewHolder> {

    public LoginSelectAdapter(List<Tenant> data) {
        super(R.layout.v_item_drawer_menu_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tenant item) {
        holder.setText(R.id.tvTitle, item.getTitle())
                .setGone(R.id.select, !item.isSelected());
        CircleGlideUtils.loadImage(item.getIcon(), holder.<ImageView>getView(R.id.ivIcon));
    }
}
