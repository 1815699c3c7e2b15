/*
 * Holds one notification for display: id, title, subtitle, an image value, zone id and a date
 * string. The constructor sets them once and getters read them back, though the public fields can
 * also be written directly.
 */
package zensavan.cch.Notification;

public class Noti_Model {
    public String title;
    public String subtitle;
    public String id;
    public String Image;
    public String zoneid;
    public String date;
    /**
     * Arguments arrive as id first, then title and subtitle.
     */
    public Noti_Model(String id, String mtitle, String msubtitle, String image, String zoneid,String date) {
        this.title = mtitle;
        this.subtitle = msubtitle;
        this.id = id;
        this.Image = image;
        this.zoneid = zoneid;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public String getZoneid() {
        return zoneid;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return Image;
    }

    public String getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
