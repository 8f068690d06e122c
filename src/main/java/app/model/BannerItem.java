/*
 * Mutable holder for one banner: an int image value plus a title and a description, each readable
 * and replaceable through plain getters and setters.
 */
package app.model;

public class BannerItem {

    private int imgRes;
    private String title;
    private String description;

    public BannerItem(int imgRes, String title, String description) {
        this.imgRes = imgRes;
        this.title = title;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
