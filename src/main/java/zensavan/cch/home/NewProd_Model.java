/*
 * Holds one new-product entry as plain strings: img_ulr carries JSON array text that the adapter
 * parses for an image url, and extra1 carries the price.
 */
package zensavan.cch.home;

public class NewProd_Model {
    private String prod_id;
    private String prod_name;
    private String img_ulr;
    private String extra1;

    /**
     * The fourth argument, price, is stored as extra1, which has a getter but no setter.
     */
    public NewProd_Model(String productid, String name, String imgurl,String price)
    {
        this.prod_id = productid;
        this.prod_name = name;
        this.img_ulr = imgurl;
        this.extra1 = price;
    }

    public String getProd_id() {
        return prod_id;
    }

    public void setProd_id(String prod_id) {
        this.prod_id = prod_id;
    }

    public String getProd_name() {
        return prod_name;
    }

    public void setProd_name(String prod_name) {
        this.prod_name = prod_name;
    }

    public String getImg_ulr() {
        return img_ulr;
    }

    public void setImg_ulr(String img_ulr) {
        this.img_ulr = img_ulr;
    }



    public String getExtra1() {
        return extra1;
    }
}
