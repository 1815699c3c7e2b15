package zensavan.cch.beanResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProdByCat {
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
        private String id;
        private String name;
        /**
         * A JSON array, as text, of objects whose "url" is a path under the media folder.
         */
        @SerializedName("img_url")
        private String imgUrl;
        private String mrp;
        private String price;
        @SerializedName("short_desc")
        private String shortDesc;
        /**
         * A JSON object, as text, with the "size" and "color" options.
         */
        private String attribute;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMrp() {
            return mrp;
        }

        public String getPrice() {
            return price;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public String getAttribute() {
            return attribute;
        }
    }
}
