/*
 * Reply filled by Gson from JSON: a status plus an information object with the quote id and the
 * cart count, read from the keys qoute_id and cart_count.
 */
package zensavan.cch.beanResponse;

import com.google.gson.annotations.SerializedName;

public class AddtoCart {
    private int status;
    private Information information;

    public int getStatus() {
        return status;
    }

    public Information getInformation() {
        return information;
    }

    public static class Information {
        /**
         * The JSON key is spelled qoute_id, and the annotation must match it exactly.
         */
        @SerializedName("qoute_id")
        private String qouteId;
        @SerializedName("cart_count")
        private int cartCount;

        public String getQouteId() {
            return qouteId;
        }

        public int getCartCount() {
            return cartCount;
        }
    }
}
