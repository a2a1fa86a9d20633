package com.quasanex.app.huov8.view;

/**
 * 买家须知: the buyer-notice dialog shown before paying for a listing; the seller notice's dialog
 * with the buyer's title and notes. Its Listener is SaleHintDialogUtil.Listener.
 */
public class BuyHintDialogUtil extends SaleHintDialogUtil {

    @Override
    protected String title() {
        return "买家须知";
    }

    @Override
    protected String desc() {
        // Each rule ends with \n so the three rules show on separate lines.
        return "1、付款成功后,该小号立即转入您的账号名下;\n" +
                "2、交易完成后,不支持退款;\n" +
                "3、请在付款前仔细核对商品的区服、角色、价格及截图等信息。";
    }
}
