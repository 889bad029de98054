package shopping.bean;

/**
 * The Weibo user reply; id is the Weibo uid.
 */
public class SinaUser {
    private long id;

    public long getId() {
        return id;
    }
}
