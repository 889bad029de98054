package shopping.bean;

/**
 * One mall category as listed by /product/categories. depth "1" marks a top category; a child
 * names its parent in parent_id.
 */
public class Category {
    private String cid;
    private String parent_id;
    private String depth;
    private String name;

    public String getCid() {
        return cid;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getDepth() {
        return depth;
    }

    public String getName() {
        return name;
    }
}
