package shopping.bean;

/**
 * Invite QR code reply: pic is the image URL.
 */
public class InviteZxing {
    private String pic;

    public String getPic() {
        return pic;
    }
}
