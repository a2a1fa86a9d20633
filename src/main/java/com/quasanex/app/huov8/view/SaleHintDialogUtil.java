/*
 * Shows a notice dialog with a "read it" checkbox before a sale is submitted, and reports the
 * user's choice to a Listener. Each show call dismisses any earlier dialog, builds a fresh one
 * into the single dialog field, and fills it from title() and desc(), which subclasses can
 * override. The confirm button calls onConfirm and dismisses only once the checkbox is ticked;
 * otherwise it shows a toast and the dialog stays open. Cancel calls onCancel and then dismisses.
 */
package com.quasanex.app.huov8.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.liang530.log.T;
import com.liang530.utils.BaseAppUtil;

public class SaleHintDialogUtil {

    private Dialog dialog;

    public void show(Context context, final Listener listener){
        // An earlier dialog is dismissed first, because the field is overwritten below and would
        // otherwise lose its reference while that dialog is still on screen.
        dismiss();
        View contentView= LayoutInflater.from(context).inflate(R.layout.dialog_buy_hint, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(contentView);

        // The checkbox and the buttons are final because the anonymous listeners below capture
        // them.
        final CheckBox checkBox= (CheckBox) contentView.findViewById(R.id.cb_read);
        final TextView cancelView= (TextView) contentView.findViewById(R.id.tv_cancel);
        final TextView buyView= (TextView) contentView.findViewById(R.id.tv_buy);

        TextView descView= (TextView) contentView.findViewById(R.id.tv_desc);
        cancelView.setText("取消");
        buyView.setText("确认");

        ((TextView)contentView.findViewById(R.id.tv_title)).setText(title());
        ((CheckBox)contentView.findViewById(R.id.cb_read)).setText("  我已阅读" + title());
        descView.setText(desc());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This only changes how the button looks: deep green when checked and gray when
                // not. It fires on changes only, so the starting background comes from the layout.
                // The buy click handler checks the box again on its own.
                buyView.setBackgroundResource(isChecked?R.drawable.shape_circle_rect_green_deep:R.drawable.shape_circle_rect_gray_gray_5);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, both buttons simply dismiss the dialog.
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
                    T.show(v.getContext(),"请仔细阅读" + title() + "，并勾选");
                }else{
                    if(listener!=null){
                        listener.onConfirm();
                    }
                    dismiss();
                }
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the device width minus 30dp, so the dialog stays narrower than the screen by a
        // fixed margin.
        params.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 30f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A touch outside dismisses the dialog through the Dialog's own cancel path, which calls
        // neither onConfirm nor onCancel.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /** The notice's name: the dialog title, and the checkbox and refusal texts name it too. */
    protected String title() {
        return "卖家须知";
    }

    /**
     * Returns the body for tv_desc as one string, with the numbered rules separated by "\n".
     * Overriding it together with title() reuses the same layout and checkbox flow for another
     * notice.
     */
    protected String desc() {
        return "1、提交出售申请后,审核人员会冻结待售小号,无法登录;\n" +
                "2、若审核不通过,或者下架了出售中角色,可登录游戏重新获得该小号;\n" +
                "3、商品描述及截图等信息必须保证真实有效,如因信息严重失实导致买家投诉,平台将对您的星河账号进行封禁处理;\n" +
                "4、若小号出售成功,则该小号在游戏中所有区服的角色将会一并出售归属买家;\n" +
                "5、出售成功将收取3%手续费(最低5元),剩余收益将以云朵币形式发送至您的账号内;\n" +
                "6、为保障您的利益不受损失,建议在出售前,仔细核对小号下的所有收益是否全部领取;\n" +
                "7、交易完成后,不支持找回。";
    }

    /**
     * Can be called before show or more than once; it does nothing while no dialog has been built.
     */
    public void dismiss(){
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    /**
     * Called from the button click handlers on the UI thread, before the dialog is dismissed.
     */
    public interface Listener{
        void onConfirm();
        void onCancel();
    }
}
