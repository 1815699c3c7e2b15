/*
 * Holds a city together with its pincode and area lists. The constructor stores the given lists by
 * reference, and the getters return those same objects.
 */
package zensavan.cch.cart;

import java.util.ArrayList;

public class cityList_model {
    String city;
    ArrayList<String> pincode;
    ArrayList<String> area;

    public cityList_model(String city,ArrayList<String> pincode,ArrayList<String> area) {
        this.city = city;
        this.pincode = pincode;
        this.area=area;
    }

    public ArrayList<String> getPincode() {
        return pincode;
    }

    public ArrayList<String> getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }
}
