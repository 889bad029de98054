/*
 * Holds one store review as a mutable bean: an id, the comment text, created and updated values,
 * the reviewer's name and logo, and four separate ratings. Each field is read and written through
 * a matching getter and setter with no checks. Every field, ratings and timestamps included, is a
 * String, so any number or date must be parsed by the caller, and a field that was never set reads
 * as null.
 */
package shopping.bean;

public class StoreComment {

    private String rating_id;

    private String comment;
    /**
     * Created and updated are kept as the text received, not parsed, so ordering or formatting
     * them needs a conversion first.
     */
    private String created;
    private String updated;
    private String userlogo;
    private String username;
    /**
     * The four rating fields are independent Strings; nothing here combines them into an overall
     * score.
     */
    private String service_attitude_rating;
    private String service_speed_rating;
    private String service_quality_rating;
    private String env_rating;


    public void setRating_id(String rating_id) {
        this.rating_id = rating_id;
    }


    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUserlogo(String userlogo) {
        this.userlogo = userlogo;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setService_attitude_rating(String service_attitude_rating) {
        this.service_attitude_rating = service_attitude_rating;
    }

    public void setService_speed_rating(String service_speed_rating) {
        this.service_speed_rating = service_speed_rating;
    }

    public void setService_quality_rating(String service_quality_rating) {
        this.service_quality_rating = service_quality_rating;
    }

    public void setEnv_rating(String env_rating) {
        this.env_rating = env_rating;
    }

    public String getRating_id() {
        return rating_id;
    }


    public String getComment() {
        return comment;
    }

    public String getCreated() {
        return created;
    }

    public String getUpdated() {
        return updated;
    }

    public String getUserlogo() {
        return userlogo;
    }

    public String getUsername() {
        return username;
    }

    public String getService_attitude_rating() {
        return service_attitude_rating;
    }

    public String getService_speed_rating() {
        return service_speed_rating;
    }

    public String getService_quality_rating() {
        return service_quality_rating;
    }

    public String getEnv_rating() {
        return env_rating;
    }
}
