/*
 * Carries one hot category entry read from the server; with getters only, it is filled by a reader
 * that sets fields directly.
 */
package shopping.bean;

/**
 * A hot category from /product/hot-categories.
 */
public class HotCategory {
    private String cid;
    private String name;
    private String subtitle;
    private String logo;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLogo() {
        return logo;
    }
}
