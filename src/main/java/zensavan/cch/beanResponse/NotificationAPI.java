/*
 * Reply filled by Gson: status, message and a list of notification entries. Each entry holds a
 * serial number, title, details, docjson text, zone id and date. Fields without an annotation take
 * their JSON key from the field name; only zone_id is mapped explicitly.
 */
package zensavan.cch.beanResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationAPI {
    private int status;
    private String msg;
    private List<Information> information;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Information> getInformation() {
        return information;
    }

    public static class Information {
        private String sno;
        private String title;
        private String details;
        private String docjson;
        /**
         * The key is zone_id in JSON, so the annotation is needed for the camel-case field.
         */
        @SerializedName("zone_id")
        private String zoneId;
        /**
         * yyyy-MM-dd as the server sends it.
         */
        private String date;

        public String getSno() {
            return sno;
        }

        public String getTitle() {
            return title;
        }

        public String getDetails() {
            return details;
        }

        public String getDocjson() {
            return docjson;
        }

        public String getZoneId() {
            return zoneId;
        }

        public String getDate() {
            return date;
        }
    }
}
