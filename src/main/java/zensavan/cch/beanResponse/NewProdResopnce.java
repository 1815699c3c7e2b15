/*
 * Reply filled by Gson: status, message and a list of new products, each with id, name, image JSON
 * text and price. HomeActivity turns each entry into a NewProd_Model.
 */
package zensavan.cch.beanResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewProdResopnce {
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
        /**
         * The price stays as the text the server sent; nothing here parses it as a number.
         */
        private String price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPrice() {
            return price;
        }
    }
}
