/*
 * Inflates item_search_data rows for SearchBean items; convert sets nothing, so each row shows
 * only what the layout itself holds.
 */
package com.alvevex.exam.ui.adapter.part2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part2.SearchBean;

public class SearchDataAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

    public SearchDataAdapter() {
        super(R.layout.item_search_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean item) {

    }
}
