/*
 * Holds one product detail read from a server reply; with getters only and no setters, it can be
 * filled only by a reader that sets fields directly. Serializable on the outer class and on each
 * nested entity lets the whole graph go into a Bundle; the list objects a reader creates must be
 * serializable too, or writing fails. A list absent from the reply stays null, so callers check
 * before iterating.
 */
package shopping.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Product detail from /product. It travels in fragment arguments, so it and its parts are
 * Serializable. Prices and stock are text; the down-payment ratios are fractions (0.1 = 10 %).
 */
public class GoodDetail implements Serializable {
    private String name;
    private String price;
    private String price1;
    private List<FenqiEntity> fenqi;
    /**
     * is_instalment, allow_instalment and is_fixed are ints, so a missing value reads as 0.
     */
    private int is_instalment;
    private int allow_instalment;
    private String shoufu;
    private String sales;
    private String sku_attr;
    private String logo;
    private String brand;
    private String stock;
    private String cid;
    private int is_fixed;
    /**
     * With price 2000, a ratio of 0.1 gives a down payment of 200 and 0.5 gives 1000.
     */
    private double shoufu_min_ratio;
    private double shoufu_max_ratio;
    /**
     * A single count held as an int, while LoanEntity keeps its instalment list as text.
     */
    private int instalments;
    /**
     * LoanEntity is Serializable, so the loan plan travels with the detail.
     */
    private LoanEntity loan;
    private List<PhotosEntity> photos;
    private List<ColorsEntity> colors;
    private List<SkusEntity> skus;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice1() {
        return price1;
    }

    public List<FenqiEntity> getFenqi() {
        return fenqi;
    }

    public int getIs_instalment() {
        return is_instalment;
    }

    public int getAllow_instalment() {
        return allow_instalment;
    }

    public String getShoufu() {
        return shoufu;
    }

    public String getSales() {
        return sales;
    }

    public String getSku_attr() {
        return sku_attr;
    }

    public String getLogo() {
        return logo;
    }

    public String getBrand() {
        return brand;
    }

    public String getStock() {
        return stock;
    }

    public String getCid() {
        return cid;
    }

    public int getIs_fixed() {
        return is_fixed;
    }

    public double getShoufu_min_ratio() {
        return shoufu_min_ratio;
    }

    public double getShoufu_max_ratio() {
        return shoufu_max_ratio;
    }

    public int getInstalments() {
        return instalments;
    }

    public LoanEntity getLoan() {
        return loan;
    }

    public List<PhotosEntity> getPhotos() {
        return photos;
    }

    public List<ColorsEntity> getColors() {
        return colors;
    }

    public List<SkusEntity> getSkus() {
        return skus;
    }

    /** One instalment plan: fenqi_price per period for fenqi periods. */
    public static class FenqiEntity implements Serializable {
        /**
         * Both values are text; any arithmetic on them must parse them first.
         */
        private String fenqi_price;
        private String fenqi;

        public String getFenqi_price() {
            return fenqi_price;
        }

        public String getFenqi() {
            return fenqi;
        }
    }

    /** One banner photo. */
    public static class PhotosEntity implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /** One colour choice with its picture. */
    public static class ColorsEntity implements Serializable {
        private String pic;
        private String name;

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }
    }

    /** One option (SKU) with its own price and stock; stock "0" means sold out. */
    public static class SkusEntity implements Serializable {
        /**
         * Text here while GoodsList.ItemsEntity keeps sku_id as an int, so copying it there means
         * parsing it.
         */
        private String sku_id;
        private String price;
        private String stock;
        private String attrnames;

        public String getSku_id() {
            return sku_id;
        }

        public String getPrice() {
            return price;
        }

        public String getStock() {
            return stock;
        }

        public String getAttrnames() {
            return attrnames;
        }
    }
}
