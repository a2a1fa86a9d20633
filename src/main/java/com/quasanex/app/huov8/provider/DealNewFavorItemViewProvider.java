/*
 * Shows one favorited deal listing in a MultiType list and lets the user remove it from favorites.
 * bindItem fills in the image, title, description, game name and price. A tap on the row opens the
 * goods detail page, and a tap on the cancel area calls cancelFavor. cancelFavor posts operation
 * "2" with the listing id to the collect endpoint. On code 200 it refreshes the layout given to
 * the constructor, so the list reloads from the server.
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
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov8.model.AccountOperationFavorRequestBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.ui.GoodsDetailActivity;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;

import me.drakeet.multitype.ItemViewProvider;

public class DealNewFavorItemViewProvider extends ItemViewProvider {

    /**
     * Set once by the constructor and refreshed after each successful cancel.
     */
    private BaseRefreshLayout refreshLayout;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Items must be ShopListBean.DataBean.ListBean; other types fail the cast.
        bindItem((ViewHolder) holder, (ShopListBean.DataBean.ListBean) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    public DealNewFavorItemViewProvider(BaseRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_deal_favor, parent, false);
        return new ViewHolder(root);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull final ShopListBean.DataBean.ListBean item) {
        final Context context = holder.itemView.getContext();
        // Only the first image is shown; a null or empty list falls back to the loading icon.
        if (item.getImage() != null && item.getImage().size() > 0) {
            // The placeholder shows the loading icon until the image arrives.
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
        // The price text is a yuan sign followed by total_price exactly as the bean returns it.
        holder.tvTotalPrice.setText("¥" + item.getTotal_price());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsDetailActivity.start(context, item.getId());
            }
        });

        // The cancel area handles its own click, so a tap there sends the request instead of
        // opening the detail page.
        holder.ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelFavor(view.getContext(), item.getId());
            }
        });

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
        @BindView(R.id.ll_cancel)
        LinearLayout ll_cancel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Serializes the id and the operation to JSON, builds the request params from it, then posts
     * them asynchronously; the outcome arrives in the callback.
     */
    public void cancelFavor(final Context context, int id) {
        AccountOperationFavorRequestBean accountOperationFavorRequestBean = new AccountOperationFavorRequestBean();
        // The id is sent as a string, e.g. 57 becomes "57".
        accountOperationFavorRequestBean.setId(id+"");
        // "2" is the operation value this provider sends to cancel a favorite.
        accountOperationFavorRequestBean.setOperation("2");

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(accountOperationFavorRequestBean));
        // The callback takes the auth key from the same params builder, which ties it to this
        // request's parameters.
        HttpCallbackDecode<ResultBean> callBack = new HttpCallbackDecode<ResultBean>(context, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(ResultBean data) {
                handleSuccess(data);
            }

            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                // This overload receives the code and message, and it is the path that reports the
                // outcome.
                handleResult(data, code, msg);
            }

            // Has an empty body: the single-argument success path shows nothing and refreshes
            // nothing.
            public void handleSuccess(ResultBean data) {
            }

            public void handleResult(ResultBean data, String code, String msg) {
                // Only code "200" counts as cancelled; any other code shows the server message
                // after the "操作失败" prefix.
                if ("200".equals(code)) {
                    T.show(context, "已取消收藏");
                    // Reloads the whole list rather than removing the single row.
                    refreshLayout.refresh();
                } else {
                    T.show(context, "操作失败 " + msg);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failed request gets the same prefix, followed by the failure message.
                T.show(context, "操作失败 " + msg);
            }

        };
        callBack.setShowTs(true);
        callBack.setLoadingCancel(false);
        // A loading indicator the user cannot dismiss stays up until the request finishes.
        callBack.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("deal/account/operation_collect"), httpParamsBuild.getHttpParams(), callBack);

    }

}
