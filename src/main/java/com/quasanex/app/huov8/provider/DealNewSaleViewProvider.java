/*
 * Renders the header of the latest-sale list, whose only control opens a dialog for choosing the
 * sort order. A choice updates sortType, relabels the button and posts a SortEvent through
 * EventBus for subscribers to react to. bindTopBean only wires the click listener; it sets no
 * text.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.event.SortEvent;
import com.quasanex.app.huov8.model.NewSaleTopBean;
import com.quasanex.app.huov8.view.ChangeSortDialog;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class DealNewSaleViewProvider extends ItemViewProvider {

    /**
     * Shared by every header this provider binds, and passed to the next dialog that opens. Starts
     * at 2, DealFragment's default price_asc.
     */
    private int sortType = 2;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The header item carries no data, so topBean is not used beyond the cast.
        bindTopBean((ViewHolder) holder, (NewSaleTopBean) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.include_layout_latest_sale, parent, false);
        return new ViewHolder(root);
    }

    protected void bindTopBean(@NonNull final ViewHolder holder, @NonNull NewSaleTopBean topBean) {
        final Context context = holder.itemView.getContext();
        holder.tvChangeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sortType is read when the user taps, not when the row is bound.
                ChangeSortDialog changeSortDialog = ChangeSortDialog.newInstance(sortType);
                changeSortDialog.setListener(new ChangeSortDialog.IChangeSortListener() {
                    @Override
                    public void onSortChanged(int type, String sortName) {
                        sortType = type;
                        // Only the tapped header is relabelled; a newly bound header shows its
                        // layout's text until the next choice.
                        holder.tvChangeType.setText(sortName);
                        // The event carries the type code, not the display name.
                        EventBus.getDefault().post(new SortEvent(type));
                    }
                });
                // The row's context must be a FragmentActivity, or the cast throws; the empty tag
                // is passed as given.
                changeSortDialog.show(((FragmentActivity)context).getSupportFragmentManager(),"");
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_change_type)
        TextView tvChangeType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
