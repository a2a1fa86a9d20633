/*
 * Shows one account listing with its status label and, optionally, edit controls. The three
 * constructors choose the behaviour. showEditFlag toggles the edit frame. editMode 1 shows the
 * edit button for items with status 2 or 5. useEventBus routes row taps through a GoodsDetailEvent
 * instead of starting the detail page. Tapping edit fetches the listing by id and opens the
 * sell-account editor filled in from the response.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.event.GoodsDetailEvent;
import com.quasanex.app.huov8.model.ShopAccountDetailBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.ui.ChoiceSaleAccountActivity;
import com.quasanex.app.huov8.ui.GoodsDetailActivity;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class DealNewSaleItemViewProvider extends ItemViewProvider {

    /**
     * Read on every bind to show or hide flEdit for all rows alike.
     */
    private boolean showEditFlag;
    /**
     * False unless the boolean-pair constructor sets it; then row taps post events instead of
     * navigating.
     */
    private boolean useEventBus;
    /**
     * Stays 0 unless the int constructor sets it; only 1 enables the edit button for each status.
     */
    private int editMode;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((ViewHolder) holder, (ShopListBean.DataBean.ListBean) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    public DealNewSaleItemViewProvider(boolean showEditFlag) {
        this.showEditFlag = showEditFlag;
    }

    public DealNewSaleItemViewProvider(boolean showEditFlag, int editMode) {
        this.showEditFlag = showEditFlag;
        this.editMode = editMode;
    }

    public DealNewSaleItemViewProvider(boolean showEditFlag, boolean useEventBus) {
        this.showEditFlag = showEditFlag;
        this.useEventBus = useEventBus;
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_sale_out, parent, false);
        return new ViewHolder(root);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull final ShopListBean.DataBean.ListBean item) {
        final Context context = holder.itemView.getContext();
        // Only the first image is used, with the loading icon as placeholder and as fallback for a
        // null or empty list.
        if (item.getImage() != null && item.getImage().size() > 0) {
            Glide.with(context).load(item.getImage().get(0))
                    .placeholder(R.mipmap.icon_load)
                    .into(holder.ivIcon);
        } else {
            Glide.with(context).load(R.mipmap.icon_load)
                    .into(holder.ivIcon);
        }
        holder.tvTitle.setText(item.getTitle());
        holder.tvDescription.setText(item.getDescription());
        holder.tvGameName.setText(item.getGamename());
        holder.tvTotalPrice.setText("¥" + item.getTotal_price());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting leaves the id to whatever subscriber handles GoodsDetailEvent; otherwise
                // the detail page starts directly.
                if (useEventBus) {
                    EventBus.getDefault().post(new GoodsDetailEvent(item.getId()));
                } else {
                    GoodsDetailActivity.start(context, item.getId());
                }

            }
        });

        // Worked case: editMode 1 with status 5 shows the edit button, while status 3, or editMode
        // 0, hides it.
        if (editMode == 1) {
            switch (item.getStatus()) {
                case 2:
                case 5:
                    holder.llEdit.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.llEdit.setVisibility(View.GONE);
            }
        } else {
            // Hidden here as well because rows are recycled; otherwise a VISIBLE button from a
            // previous item would stay.
            holder.llEdit.setVisibility(View.GONE);
        }

        holder.flEdit.setVisibility(showEditFlag ? View.VISIBLE : View.GONE);
        // Set even when the button is hidden; a GONE view receives no clicks, so it fires only
        // when shown.
        holder.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Fetches the listing by id, and the editor is then filled from this response
                // rather than from the list item.
                HttpParams params = AppApi.getCommonHttpParams("deal/account/read");
                params.put("id", item.getId());
                // Here "this" is the click listener, which is passed to NetRequest.request.
                NetRequest.request(this).setParams(params).execute(AppApi.getUrl("deal/account/read"), new HttpJsonCallBackDialog<ShopAccountDetailBean>() {
                    @Override
                    public void onDataSuccess(ShopAccountDetailBean data) {
                        // Any code other than "200" leaves the editor closed.
                        if ("200".equals(data.getCode())) {
                            // The leading 1 is passed as given. The price string is parsed to a
                            // float, e.g. "99.5" becomes 99.5f. The image list is cast to
                            // ArrayList.
                            ChoiceSaleAccountActivity.launchEdit(context, 1, data.getData().getMg_mem_id(), data.getData().getId(), data.getData().getGameid() + "", data.getData().getGamename(), data.getData().getMem_id() + "", data.getData().getNickname(), data.getData().getServername(),
                                    Float.parseFloat(data.getData().getTotal_price()), data.getData().getTitle(), data.getData().getDescription(), (ArrayList<String>) data.getData().getImage());

                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String errorEvent) {

                    }
                });

            }
        });

        // tv_status is looked up on each bind rather than held in the ViewHolder.
        TextView statusTV = (TextView) holder.itemView.findViewById(R.id.tv_status);
        setStatusText(statusTV, item.getStatus());
    }

    /**
     * Maps statuses 1 to 5 to labels for under review, listed, delisted, sold and review failed.
     * Any other value sets an empty string, so a recycled row keeps no stale label.
     */
    private void setStatusText(TextView textView, int status) {
        String statusStr = "";
        if (1 == status) {
            statusStr = "审核中";
        } else if (2 == status) {
            statusStr = "已上架";
        } else if (3 == status) {
            statusStr = "已下架";
        } else if (4 == status) {
            statusStr = "已出售";
        } else if (5 == status) {
            statusStr = "审核失败";
        }
        textView.setText(statusStr);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.fl_edit)
        FrameLayout flEdit;
        @BindView(R.id.ll_edit)
        LinearLayout llEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
