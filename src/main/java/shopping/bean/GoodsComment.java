package shopping.bean;

/**
 * One product rating from /product/ratings. created is an epoch time as text.
 */
public class GoodsComment {
    private String userlogo;
    private String username;
    private String comment;
    private String created;

    public String getUserlogo() {
        return userlogo;
    }

    public String getUsername() {
        return username;
    }

    public String getComment() {
        return comment;
    }

    public String getCreated() {
        return created;
    }
}
