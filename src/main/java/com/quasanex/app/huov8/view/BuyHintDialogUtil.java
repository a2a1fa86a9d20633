package com.quasanex.app.huov8.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.liang530.log.T;
import com.liang530.utils.BaseAppUtil;

/**
 * 买家须知: the buyer-notice dialog shown before paying for a listing, on the dialog_buy_hint layout;
 * confirm is refused until the notice checkbox is ticked.
 */
public class BuyHintDialogUtil {

    private Dialog dialog;

    public void show(Context context, final Listener listener){
        dismiss();
        View contentView= LayoutInflater.from(context).inflate(R.layout.dialog_buy_hint, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(contentView);

        final CheckBox checkBox= (CheckBox) contentView.findViewById(R.id.cb_read);
        final TextView cancelView= (TextView) contentView.findViewById(R.id.tv_cancel);
        final TextView buyView= (TextView) contentView.findViewById(R.id.tv_buy);
        cancelView.setText("取消");
        buyView.setText("确认");

        ((TextView)contentView.findViewById(R.id.tv_title)).setText("买家须知");
        checkBox.setText("  我已阅读买家须知");
        ((TextView) contentView.findViewById(R.id.tv_desc)).setText("1、付款成功后,该小号立即转入您的账号名下;\n" +
                "2、交易完成后,不支持退款;\n" +
                "3、请在付款前仔细核对商品的区服、角色、价格及截图等信息。");
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buyView.setBackgroundResource(isChecked?R.drawable.shape_circle_rect_green_deep:R.drawable.shape_circle_rect_gray_gray_5);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onCancel();
                }
                dismiss();
            }
        });
        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!checkBox.isChecked()){
                    T.show(v.getContext(),"请仔细阅读买家须知，并勾选");
                }else{
                    if(listener!=null){
                        listener.onConfirm();
                    }
                    dismiss();
                }
            }
        });

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 30f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void dismiss(){
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    public interface Listener{
        void onConfirm();
        void onCancel();
    }
}
