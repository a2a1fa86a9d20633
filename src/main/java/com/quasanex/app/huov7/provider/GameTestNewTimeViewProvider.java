/*
 * Turns a GameTestNewTime group key into a header label, choosing the server-opening or the test
 * wording by the flag given to the constructor. The header is a plain orange TextView built in
 * code.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameTestNewTime;

import me.drakeet.multitype.ItemViewProvider;

/**
 * Group header of the grouped lists: key "1" today, "2" upcoming, "3" earlier; server opening
 * (true) or test games (false).
 */
public class GameTestNewTimeViewProvider extends ItemViewProvider<GameTestNewTime, GameTestNewTimeViewProvider.ViewHolder> {
    /**
     * Indexed by key minus 1, so "1", "2" and "3" map to index 0, 1 and 2.
     */
    private static final String[] SERVER = {"今日开服", "即将开服", "已开服"};
    private static final String[] TEST = {"今日测试", "即将测试", "已测试"};
    private final boolean isServer;

    public GameTestNewTimeViewProvider(boolean isServer) {
        this.isServer = isServer;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        // The padding values are raw pixels, not dp.
        textView.setPadding(24, 16, 24, 16);
        textView.setTextColor(parent.getResources().getColor(R.color.orange));
        return new ViewHolder(textView);
    }

    /**
     * Example: key "2" with isServer true gives index 1 and the label 即将开服. A key outside 1 to 3
     * throws ArrayIndexOutOfBoundsException, and a non-numeric key throws NumberFormatException.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameTestNewTime time) {
        ((TextView) holder.itemView).setText((isServer ? SERVER : TEST)[Integer.parseInt(time.getKey()) - 1]);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
