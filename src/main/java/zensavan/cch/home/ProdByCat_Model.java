/*
 * Holds one category product row as plain strings, set once in the constructor and read through
 * getters only. The adapter parses img_ulr as a JSON array of objects with a url field and attr as
 * a JSON object with size and color keys. It compares price with mrp as text and shows pricearray
 * only when they differ.
 */
package zensavan.cch.home;

public class ProdByCat_Model {

    private String prod_id;
    private String prod_name;
    private String img_ulr;
    private String mrp;
    private String price;
    private String shortdesc;
    private String w_price;
    private String w_qty;
    private String attr;
    private String brand;
    private String pricearray;


    /**
     * The last parameter, pricetype, is stored as pricearray.
     */
    public ProdByCat_Model(String prod_id, String prod_name, String img_ulr,
                             String mrp, String price, String shortdesc, String w_price, String w_qty
                            ,String attr,String brand,String pricetype) {
        this.prod_id = prod_id;
        this.prod_name = prod_name;
        this.img_ulr = img_ulr;

        this.mrp = mrp;
        this.price = price;
        this.shortdesc = shortdesc;

        this.w_price = w_price;
        this.w_qty = w_qty;
        this.attr = attr;
        this.brand = brand;
        this.pricearray = pricetype;
    }

    public String getProd_id() {
        return prod_id;
    }

    public String getProd_name() {
        return prod_name;
    }

    public String getAttr() {
        return attr;
    }

    public String getBrand() {
        return brand;
    }

    public String getImg_ulr() {
        return img_ulr;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPrice() {
        return price;
    }

    public String getShortdesc() {
        return shortdesc;
    }

    public String getW_price() {
        return w_price;
    }

    public String getW_qty() {
        return w_qty;
    }

    public String getPricearray() {
        return pricearray;
    }
}
