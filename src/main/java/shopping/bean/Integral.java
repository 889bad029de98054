package shopping.bean;

/**
 * Member points from /member/points: points1 is the A balance, points2 the B balance.
 */
public class Integral {
    private String points1;
    private String points2;

    public String getPoints1() {
        return points1;
    }

    public String getPoints2() {
        return points2;
    }
}
