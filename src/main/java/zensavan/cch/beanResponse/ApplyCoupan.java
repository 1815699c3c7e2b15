/*
 * Reply filled by Gson: status, message, new price, discount value and discount id, each read from
 * the JSON key that has the same name as its field.
 */
package zensavan.cch.beanResponse;

/**
 * Amounts come as text, possibly with thousands separators.
 */
public class ApplyCoupan {
    private int status;
    private String msg;
    private String newprice;
    private String discountvalue;
    private String discountid;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getNewprice() {
        return newprice;
    }

    public String getDiscountvalue() {
        return discountvalue;
    }

    public String getDiscountid() {
        return discountid;
    }
}
