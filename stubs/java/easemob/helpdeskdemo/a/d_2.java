/*
 * Stand-in for the Easemob helpdesk demo's item card (easemob.helpdeskdemo.a.d_2, the name the app's
 * code writes), which no registry serves: a(title), b(price), c(description), d(picture),
 * e(link), sent to customer service.
 */
package easemob.helpdeskdemo.a;

import java.io.Serializable;

public class d_2 implements Serializable {
    private String title;
    private String price;
    private String description;
    private String imageUrl;
    private String itemUrl;

    public void a(String title) {
        this.title = title;
    }

    public void b(String price) {
        this.price = price;
    }

    public void c(String description) {
        this.description = description;
    }

    public void d(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void e(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    @Override
    public String toString() {
        return title + " " + description + " " + price;
    }
}
