/*
 * Displays each game category as a single text row labelled with the category's type name. A tap
 * on a row is forwarded, with that category object, to the listener given at construction. Rows do
 * no view lookups because the inflated root is itself the text view.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameClassifyListModel;

import me.drakeet.multitype.ItemViewProvider;

public class SearchTypeViewBinder extends ItemViewProvider<GameClassifyListModel.GameClassify,SearchTypeViewBinder.ViewHolder> {

    /**
     * Set through the constructor; taps are ignored while it is null.
     */
    private IOnClickListener clickListener;

    public SearchTypeViewBinder(IOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected SearchTypeViewBinder.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_search_type, parent, false);
        return new SearchTypeViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameClassifyListModel.GameClassify item) {
        bindType(holder, item);
    }

    protected void bindType(@NonNull ViewHolder holder, @NonNull final GameClassifyListModel.GameClassify type) {
        ((TextView)holder.itemView).setText(type.getTypename());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, and each bind sets a fresh listener, so a
                // recycled row reports the category it currently shows.
                if (clickListener!=null) {
                    clickListener.onItemClick(type);
                }
            }
        });
    }

    /**
     * The field uses this interface without a type argument, so onItemClick receives the category
     * as an unchecked item.
     */
    public interface IOnClickListener<T> {
        public void onItemClick(T item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
