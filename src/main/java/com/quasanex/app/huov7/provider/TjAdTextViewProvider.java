/*
 * Renders a recommendation row with a rotating text view of ads and a "more" link. bindItem turns
 * each AdImage of the item into an AdEntity tagged with its list index as text. A click on a
 * rotating text parses that tag back to the index, and the AdImage's type picks the screen to
 * open: "1" a web page, "2" game detail, "3" gift detail, "4" coupon detail, while any other type
 * does nothing. The more link always opens the game list screen.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brioal.adtextviewlib.entity.AdEntity;
import com.brioal.adtextviewlib.view.ADTextView;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.ui.BWGameListActivity;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class TjAdTextViewProvider extends ItemViewProvider {
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The list must map TjAdText items to this provider; any other item type fails these casts
        // with ClassCastException.
        bindItem((ViewHolder) holder, (TjAdText)item);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        return createViewHolder(inflater, root);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent lets the row's layout params resolve, while false leaves attaching the
        // row to RecyclerView.
        final View root = inflater.inflate(R.layout.item_recommand_ad_text, parent, false);
        return new ViewHolder(root);
    }

    protected void bindItem(@NonNull final ViewHolder holder, @NonNull TjAdText item) {
        List<AdEntity> list = new ArrayList<>();
        final List<AdImage> adImages = item.getAdTextList();
        // getAdTextList must not return null; for three entries the tags are "0", "1" and "2",
        // matching their positions in adImages.
        for (int i=0;i<adImages.size();i++){
            AdImage adImage = adImages.get(i);
            // 以下标作为点击回调的标识
            list.add(new AdEntity(adImage.getName(),"",i+""));
        }
        // With no entries the ad view is left untouched, so a recycled holder keeps the texts and
        // listener from its earlier bind.
        if(list.size() > 0){
            holder.adTextview.setTexts(list);
            // The listener captures this bind's adImages, so each tag resolves against the same
            // list that produced the displayed texts.
            holder.adTextview.setOnItemClickListener(new ADTextView.OnItemClickListener() {
                @Override
                public void onClick(String s) {
                    // The tag is always the index string built above, so parseInt returns a valid
                    // position in adImages.
                    int position  = Integer.parseInt(s);
                    AdImage image =  adImages.get(position);

                    // Types are compared as strings with the constant first, so a null type
                    // matches no branch and the click is ignored.
                    if ("1".equals(image.getType())) {
                        // The web page opens with an empty title and the entry's url.
                        WebViewActivity.start(holder.itemView.getContext(),"",image.getUrl());
                        return;
                    }
                    if ("2".equals(image.getType())){
                        // String concatenation turns the target into text whatever its type.
                        GameDetailV4Activity.start(holder.itemView.getContext(),""+image.getTarget());
                        return;
                    }
                    if ("3".equals(image.getType())){
                        GiftDetailActivity.start(holder.itemView.getContext(),""+image.getTarget());
                        return;
                    }
                    if ("4".equals(image.getType())){
                        CouponDetailActivity.start(holder.itemView.getContext(),"" + image.getTarget());
                        return;
                    }
                }
            });
            holder.adTextview.setInterval(5000);
        }

        // Set on every bind, whether or not there are ad entries.
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BWGameListActivity.start(v.getContext());
            }
        });
    }

    /**
     * Fields stay non-private so the ButterKnife binding for this holder can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad_textview)
        ADTextView adTextview;
        @BindView(R.id.tv_more)
        TextView tvMore;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
