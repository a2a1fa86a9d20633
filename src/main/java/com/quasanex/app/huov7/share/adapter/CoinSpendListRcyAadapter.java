package com.quasanex.app.huov7.share.adapter;

/**
 * Coin spend rows: as the income rows, with "-" before the coins.
 */
public class CoinSpendListRcyAadapter extends CoinIncomeListRcyAadapter {
    /**
     * Because of this prefix, every spend row starts with "-" and so is always green.
     */
    @Override
    protected String sign() {
        return "-";
    }
}
