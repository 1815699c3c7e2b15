/*
 * Reply filled by Gson with the user's saved addresses: status and msg at the top, then an
 * information object with the address list, the default address id and the delivery slots.
 * OrderAddress walks the address list to build its rows and copies the default id into each row.
 */
package zensavan.cch.beanResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAddress {
    /**
     * OrderAddress treats 1 as success; any other value makes it show msg instead.
     */
    private int status;
    private String msg;
    private Information information;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Information getInformation() {
        return information;
    }

    public static class Information {
        /**
         * Maps the JSON key address_details. If the key is missing, Gson leaves the field null.
         */
        @SerializedName("address_details")
        private List<AddressDetail> addressDetails;
        /**
         * The address id of the user's default address.
         */
        private String detaultaddress;
        /**
         * The delivery slots offered, as the text shown.
         */
        private List<String> deliverytime;

        public List<AddressDetail> getAddressDetails() {
            return addressDetails;
        }

        public String getDetaultaddress() {
            return detaultaddress;
        }

        public List<String> getDeliverytime() {
            return deliverytime;
        }
    }

    public static class AddressDetail {
        /**
         * Only address_id needs its own mapping. Each unannotated field below is read from the
         * JSON key with its own name, so renaming a field breaks the mapping.
         */
        @SerializedName("address_id")
        private String addressId;
        private String fullname;
        private String email;
        private String address1;
        private String address2;
        private String area;
        private String city;
        private String state;
        /**
         * OrderAddress uses pincode twice: at the end of the joined address text, and as its own
         * model field that is sent back when saving the default.
         */
        private String pincode;
        private String phone;
        private String businessname;
        private String gst;
        private String anynote;

        public String getAddressId() {
            return addressId;
        }

        public String getFullname() {
            return fullname;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress1() {
            return address1;
        }

        public String getAddress2() {
            return address2;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getPincode() {
            return pincode;
        }

        public String getPhone() {
            return phone;
        }

        public String getBusinessname() {
            return businessname;
        }

        public String getGst() {
            return gst;
        }

        public String getAnynote() {
            return anynote;
        }
    }
}
