// Stand-in for MultiType 2.x's MultiTypeAdapter (me.drakeet.multitype, not served by any registry):
// one view type per registered item class.
package me.drakeet.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<?> items;
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewProvider> providers = new ArrayList<>();

    public MultiTypeAdapter(List<?> items) {
        this.items = items;
    }

    public <T> void register(Class<? extends T> clazz, ItemViewProvider<T, ?> provider) {
        int i = classes.indexOf(clazz);
        if (i >= 0) {
            providers.set(i, provider);
        } else {
            classes.add(clazz);
            providers.add(provider);
        }
        provider.adapter = this;
    }

    /** No global pool is registered anywhere in this app, so there is nothing to copy. */
    public void applyGlobalMultiTypePool() {
    }

    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> c = items.get(position).getClass();
        int i = classes.indexOf(c);
        for (int j = 0; i < 0 && j < classes.size(); j++) {
            if (classes.get(j).isAssignableFrom(c)) i = j;
        }
        // The library throws its own ProviderNotFoundException here, not IllegalStateException.
        if (i < 0) throw new IllegalStateException("No ItemViewProvider registered for " + c.getName());
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return providers.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        providers.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }
}
