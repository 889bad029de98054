package shopping.fragment.category;

/**
 * Result of the purchase dialog: confirm with the chosen SKU and terms, or cancel.
 */
public interface PurchaseCallback {

    /**
     * 确定回调
     *
     * @param skuId       商品sku id
     * @param shoufu      首付
     * @param cycle       分期
     * @param goodNumber  商品数量
     */
    void onConfirm(String skuId, double shoufu, int cycle, String goodNumber, String loanId, String merchantFee);

    //取消回调
    void onCancel();
}
