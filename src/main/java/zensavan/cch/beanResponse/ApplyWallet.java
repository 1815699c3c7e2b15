package zensavan.cch.beanResponse;

/**
 * Amounts come as text, possibly with thousands separators; wallatepply is the amount taken from
 * the wallet.
 */
public class ApplyWallet {
    private int status;
    private String msg;
    private String newprice;
    private String wallatepply;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getNewprice() {
        return newprice;
    }

    public String getWallatepply() {
        return wallatepply;
    }
}
