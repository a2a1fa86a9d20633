/*
 * Renders game categories as single-line TextView chips built in code, and tracks one selected
 * index. A tap moves the selection, redraws every chip, posts the event as sticky so that screens
 * subscribing later still receive the latest type, and then tells the listener the new position.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liang530.utils.BaseAppUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.GameTypeSelectEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Game-type chips; the selected one is orange. A tap selects it and posts a sticky
 * GameTypeSelectEvent with its type id (null for "全部游戏"), which the game lists follow.
 */
public class GameTypeTabAdapter extends RecyclerView.Adapter<GameTypeTabAdapter.ViewHolder> {
    private final List<GameClassifyListModel.GameClassify> gameClassifies;
    private final OnItemSelectedListener listener;
    /**
     * Index of the highlighted chip; it starts at 0, so the first category is selected until
     * changed.
     */
    private int selectPosition;

    public GameTypeTabAdapter(List<GameClassifyListModel.GameClassify> gameClassifies, OnItemSelectedListener listener) {
        this.gameClassifies = gameClassifies;
        this.listener = listener;
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        // A full refresh is needed because both the old and the new chip change colour.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int margin = BaseAppUtil.dip2px(parent.getContext(), 4);
        // Chips fill the cell width at a fixed 30dp height, with 4dp margins on every side.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseAppUtil.dip2px(parent.getContext(), 30));
        lp.setMargins(margin, margin, margin, margin);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GameClassifyListModel.GameClassify classify = gameClassifies.get(position);
        TextView textView = (TextView) holder.itemView;
        boolean selected = position == selectPosition;
        textView.setText(classify.getTypename());
        textView.setBackgroundResource(selected ? R.color.orange : R.color.bg_comm);
        textView.setTextColor(textView.getResources().getColor(selected ? R.color.white : R.color.text_black));
        textView.setOnClickListener(v -> {
            // The adapter position is read at tap time because the position passed to bind can be
            // stale after the list changes; the captured classify comes from bind time.
            int pos = holder.getAdapterPosition();
            setSelectPosition(pos);
            EventBus.getDefault().postSticky(new GameTypeSelectEvent(classify.getTypeid()));
            // The listener runs after the event is posted, so subscribers already hold the new
            // type id when it is called.
            listener.onItemSelected(pos);
        });
    }

    @Override
    public int getItemCount() {
        return gameClassifies.size();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
