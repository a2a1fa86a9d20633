/*
 * Renders one start-server game row in a multitype RecyclerView list. onCreateViewHolder inflates
 * the row layout into a ViewHolder whose fields ButterKnife fills. onBindViewHolder casts the item
 * to StartServerGameBean and writes its details into that holder, including a start time that
 * arrives as a string of epoch seconds and is formatted by one SimpleDateFormat kept on the
 * provider. Clicking the row opens the game detail screen for that bean.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class StartServerGameListProvider extends ItemViewProvider {

    /**
     * One formatter reused for every row; it uses the device's default time zone and locale, and
     * the pattern ends in a space.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm ");


    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        return createViewHolder( inflater, root);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull final Object item) {
        // The list must map StartServerGameBean items to this provider; any other item type fails
        // these casts with ClassCastException.
        bindItem((ViewHolder) holder, (StartServerGameBean) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent lets the row's layout params resolve, while false leaves attaching the
        // row to RecyclerView.
        final View root = inflater.inflate(R.layout.item_start_server_list_item, parent, false);
        return new ViewHolder(root);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull final StartServerGameBean bean) {

        // Set again on each bind so a recycled holder opens the game of its current bean, which
        // the listener captures.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailV4Activity.start(v.getContext(),bean.getGameid());
            }
        });

        GlideDisplay.display(holder.ivGameImg, bean.getIcon(), R.mipmap.icon_load);
        holder.tvGameName.setText(bean.getGamename());
        holder.tvGameSize.setText(bean.getSize());
        holder.tvOneword.setText(bean.getOneword());
        String formatStr = null;
        // Seconds become milliseconds, e.g. "1500" gives 1500000 ms; a null or non-numeric start
        // time throws NumberFormatException and leaves formatStr null.
        try {
            // 开服时间以秒为单位
            formatStr =  dateFormat.format(new Date(Long.parseLong(bean.getStarttime()) * 1000L));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A null formatStr shows as empty text, so a bad start time blanks the field rather than
        // keeping a recycled row's old time.
        holder.tvTimeInfo.setText(formatStr);
        holder.tvServerInfo.setText(bean.getSername());

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_img)
        RoundedImageView ivGameImg;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_size)
        TextView tvGameSize;
        @BindView(R.id.tv_oneword)
        TextView tvOneword;
        @BindView(R.id.tv_time_info)
        TextView tvTimeInfo;
        @BindView(R.id.tv_server_info)
        TextView tvServerInfo;
        @BindView(R.id.tv_enter)
        TextView tvEnter;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.game_list_item)
        RelativeLayout gameListItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
