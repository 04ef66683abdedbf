/*
 * Feeds a banner in which each page is a list of training categories laid out as a five-column
 * grid. onCreateHolder inflates the page and stores the parent's context, which onBindView later
 * needs for the grid's layout manager, so binding relies on a holder having been created first.
 * Each bind builds a new TrainClassAdapter over that page's list and passes taps to one listener
 * with the tapped category and its index within the page.
 */
package com.alvevex.exam.ui.adapter.part2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.part2.TrainClassBean;

import java.util.List;

public class TrainHeaderBannerAdapter extends BannerAdapter<List<TrainClassBean>, TrainHeaderBannerAdapter.HeaderViewHolder> {

    /**
     * Taken from the parent in onCreateHolder and null until the first holder has been created.
     */
    private Context mContext;
    private OnBannerInnerClickListener bannerInnerClickListener;

    public TrainHeaderBannerAdapter(List<List<TrainClassBean>> datas) {
        super(datas);
    }
    public void setBannerInnerClickListener(OnBannerInnerClickListener bannerInnerClickListener) {
        this.bannerInnerClickListener = bannerInnerClickListener;
    }


    @Override
    public HeaderViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_header_banner, parent, false);
        return new HeaderViewHolder(itemView);
    }

    @Override
    public void onBindView(HeaderViewHolder holder, List<TrainClassBean> data, int position, int size) {
        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        TrainClassAdapter classAdapter = new TrainClassAdapter(data);
        holder.recyclerView.setAdapter(classAdapter);
        // Nested scrolling is turned off so the grid does not scroll on its own inside the banner
        // page.
        holder.recyclerView.setHasFixedSize(true);
        holder.recyclerView.setNestedScrollingEnabled(false);
        classAdapter.setOnItemClickListener((adapter, view, p) -> {
            if (bannerInnerClickListener != null) {
                // p is the index within this page's list, not across all pages; with five columns,
                // a tap on the first cell of the second row gives 5.
                bannerInnerClickListener.onBannerInnerClick(data.get(p), p);
            }
        });
    }


    /**
     * Holds the page's inner RecyclerView, looked up once for each inflated page.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.class_data);
        }
    }

    public interface OnBannerInnerClickListener {
        void onBannerInnerClick(TrainClassBean childBean, int position);
    }
}
