/*
 * Renders a card of the user's games as a two-column grid of at most four entries, with an
 * all-games link that opens SaleAccountListActivity. Each bind sets up the inner RecyclerView and
 * gives it a fresh MultiTypeAdapter over the DataBean's list. That adapter is registered with a
 * DealUserPlayItemViewProvider made by its no-argument constructor, which draws each grid cell.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.ui.SaleAccountListActivity;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

public class DealUsePlayViewProvider extends ItemViewProvider<MyGameBean.DataBean,DealUsePlayViewProvider.ViewHolder> {
   private RecyclerView.LayoutManager layoutManager;
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.include_layout_use_play, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override protected void onBindViewHolder(@NonNull ViewHolder holder,@NonNull MyGameBean.DataBean dataBean) {

        Context context = holder.itemView.getContext();
        // A span count of 2 gives two columns. A second GridLayoutManager is set on the same view
        // further down, and the one set last is the one in effect.
        layoutManager = new GridLayoutManager(context, 2);
        //设置布局管理器
        holder.rvUseGame.setLayoutManager(layoutManager);

        //点击全部

        holder.tvAllGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaleAccountListActivity.start(context);
            }
        });
        RecyclerView recyclerView = holder.rvUseGame;
        // The inner grid takes no focus and has nested scrolling turned off, so it does not take
        // focus from the outer list and scrolling is left to the parent.
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setNestedScrollingEnabled(false);

        //设置布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(context,2));

        //适配器
        List<MyGameBean.DataBean.ListBean> items = dataBean.getList();
        //最多只显示前4项
        MultiTypeAdapter multiTypeAdapter ;
        // getList must not return null, since size() is called on it. With seven items,
        // subList(0,4) shows the first four as two rows of two; subList is a view backed by the
        // original list, not a copy. Three items are shown as they are.
        if(items.size()>4){
             multiTypeAdapter = new MultiTypeAdapter(items.subList(0,4));
        }else {
             multiTypeAdapter = new MultiTypeAdapter(items);
        }

        multiTypeAdapter.register(MyGameBean.DataBean.ListBean.class,
                new DealUserPlayItemViewProvider());
        recyclerView.setAdapter(multiTypeAdapter);

        multiTypeAdapter.notifyDataSetChanged();
    }



    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_all_games) TextView tvAllGames;
        @BindView(R.id.rv_use_game) RecyclerView rvUseGame;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
