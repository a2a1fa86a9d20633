/*
 * Shows a game's photo URLs as image cells and opens ShowPicVPActivity when one is tapped. The
 * constructor receives the whole URL list, which goes to the viewer along with the tapped holder's
 * position. The adapter's items must therefore be in the same order as photoUrls.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.liang530.photopicker.ShowPicVPActivity;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class GoodsGamePhotoViewProvider extends ItemViewProvider<String, GoodsGamePhotoViewProvider.ViewHolder> {

    private List<String> photoUrls;

    public GoodsGamePhotoViewProvider(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_game_photo, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String photoUrl) {
        final Context context = holder.itemView.getContext();

        // The holder's itemView itself is cast to ImageView, so the root of item_game_photo must
        // be an ImageView or the cast throws.
        Glide.with(context).load(photoUrl).into((ImageView) holder.itemView);

        //点击图片预览
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not at bind. The cast requires photoUrls to be
                // an ArrayList; otherwise the click throws ClassCastException.
                ShowPicVPActivity.start(context, (ArrayList<String>) photoUrls, holder.getPosition(),false);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
