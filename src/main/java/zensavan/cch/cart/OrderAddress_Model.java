/*
 * Holds one address row for OrderAddress_Adapter; the fields are set once in the constructor and
 * have no setters. It carries the id, name, phone, the display text already joined by
 * OrderAddress, email, pincode and the default id.
 */
package zensavan.cch.cart;

/**
 * One saved address of the user; default_add is the id of the user's default address, the same on
 * every row.
 */
public class OrderAddress_Model {
    private String address_id;
    private String addrs_fullname;
    private String addrs_phone;
    /**
     * Joined and split into lines by OrderAddress, so it can be shown as it is.
     */
    private String fulladdress;
    private String email;
    private String pincode;
    /**
     * A row is the default when this value equals its own address_id.
     */
    private String default_add;

    public OrderAddress_Model(String address_id, String addrs_fullname, String addrs_phone, String fulladdress,
                              String email, String pincode, String default_add) {
        this.address_id = address_id;
        this.addrs_fullname = addrs_fullname;
        this.addrs_phone = addrs_phone;
        this.fulladdress = fulladdress;
        this.email = email;
        this.pincode = pincode;
        this.default_add = default_add;
    }

    public String getaddress_id() {
        return address_id;
    }

    public String getaddrs_fullname() {
        return addrs_fullname;
    }

    public String getaddrs_phone() {
        return addrs_phone;
    }

    public String getfulladdress() {
        return fulladdress;
    }

    public String getEmail() {
        return email;
    }

    public String getPincode() {
        return pincode;
    }

    public String getDefault_add() {
        return default_add;
    }
}
