/*
 * Shows one play-list entry per row of a multitype list. The holder is inflated from
 * item_play_list, and each bind fills the icon, names, a formatted start time, a count, the first
 * type and a one-line text from a PlayBeanList.PlayBean. Bind also installs two click listeners
 * that capture that bean: the join view opens a chat or group depending on qq_type, and the whole
 * row opens the game detail screen by game id.
 */
package com.quasanex.app.huov8.provider;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ServiceQqGroupAdapter;
import com.quasanex.app.huov7.model.PlayBeanList;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.game.sdk.log.T;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class PlayItemViewProvider extends ItemViewProvider<PlayBeanList.PlayBean, PlayItemViewProvider.ViewHolder> {
    /**
     * All rows share one formatter. Its pattern prints month, day, hour and minute with a trailing
     * space, in the device's default time zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm ");

    @NonNull
    @Override
    protected PlayItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected PlayItemViewProvider.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so that the layout params resolve.
        final View view = inflater.inflate(R.layout.item_play_list, parent, false);
        return new PlayItemViewProvider.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull PlayItemViewProvider.ViewHolder holder, @NonNull PlayBeanList.PlayBean item) {
        bindPlayItem(holder, item);
    }

    protected void bindPlayItem(@NonNull PlayItemViewProvider.ViewHolder viewHolder, @NonNull final PlayBeanList.PlayBean playBean) {

        GlideDisplay.display(viewHolder.ivIcon,playBean.getIcon(), R.mipmap.icon_load);

        viewHolder.tvGameName.setText(playBean.getGamename());
        viewHolder.tvServer.setText(playBean.getSername());

        String time = null;
        try {
            // starttime holds seconds and Date takes milliseconds, so "90" becomes 90000 ms. A
            // null or non-numeric value makes parseLong throw, which leaves time null and the view
            // empty.
            time = dateFormat.format(new Date(Long.parseLong(playBean.getStarttime()) * 1000));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        viewHolder.tvTime.setText(TextUtils.isEmpty(time)?"":time);

        // Concatenating with "" turns the count into text; if the count were an int, passing it
        // straight to setText would treat it as a resource id.
        viewHolder.tvNum.setText(playBean.getDown_cnt()+"");
        // Only the first type is shown. With no types, the view is cleared.
        if (playBean.getType()!=null && playBean.getType().size()>0){
            viewHolder.tvType.setText(playBean.getType().get(0).getName());
        }else{
            viewHolder.tvType.setText("");
        }
        viewHolder.tvDesc.setText(playBean.getOneword());
        // A new listener is set on every bind and replaces the previous one, so a recycled row
        // always acts on the bean it currently shows.
        viewHolder.tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // qq_type "1" opens a one-to-one chat URI built from the qq number, and "2" joins
                // a group through and_key. Any other value, including null, only shows a toast,
                // and so does "2" with an empty key.
                if ("1".equals(playBean.getQq_type())){
                    String url="mqqwpa://im/chat?chat_type=wpa&uin="+ playBean.getQq();
                    v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }else if ("2".equals(playBean.getQq_type())){
                    if (!TextUtils.isEmpty(playBean.getAnd_key())){
                        ServiceQqGroupAdapter.joinQqGroup(v.getContext(), playBean.getAnd_key());
                    }else{
                        T.show(v.getContext(), "参数为空");
                    }
                }else{
                    T.show(v.getContext(), "参数为空");
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailV4Activity.start(v.getContext(), playBean.getGameid()+"");
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        RoundedImageView ivIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_server)
        TextView tvServer;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_join)
        TextView tvJoin;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
