/*
 * Stand-in for the Easemob helpdesk demo's ChatTrackInfo (model package), which no registry serves:
 * the item card (title, price, description, picture, link) sent to customer service.
 */
package easemob.helpdeskdemo.model;

import java.io.Serializable;

public class ChatTrackInfo implements Serializable {
    private String title;
    private String price;
    private String description;
    private String imageUrl;
    private String itemUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDesc(String desc) {
        this.description = desc;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    @Override
    public String toString() {
        return title + " " + description + " " + price;
    }
}
