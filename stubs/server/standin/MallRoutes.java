package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Routes of the mall browsing: categories, goods lists, brands, special sections, the home
 *  feed's ads, goods detail, reviews and hot keywords, all computed from catalogue-mall.json. */
final class MallRoutes {

    private MallRoutes() {
    }

    static void register(final BackEnd b) {
        // the category tree: {code:1, data:[{cid, parent_id, depth, name}]}
        b.route("/product/categories", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                List<Object> data = BackEnd.list();
                for (JsonElement e : b.catalogue.getAsJsonArray("categories")) {
                    JsonObject cat = e.getAsJsonObject();
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("cid", s(cat, "cid"));
                    m.put("parent_id", s(cat, "parent_id"));
                    m.put("depth", s(cat, "depth"));
                    m.put("name", s(cat, "name"));
                    data.add(m);
                }
                return BackEnd.mall(data);
            }
        });
        // goods of a category (cid, its sub-categories too), a brand (bid), a keyword (key) or the
        // recommended ones (rec=1), one page (page from 1, psize): a bare array
        b.route("/product/list", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                List<Object> found = BackEnd.list();
                for (JsonObject p : products(b)) {
                    if (!c.p("cid").isEmpty() && !inCategory(b, s(p, "cid"), c.p("cid"))
                            || !c.p("bid").isEmpty() && !c.p("bid").equals(s(p, "brand_id"))
                            || !c.p("key").isEmpty() && !s(p, "name").toLowerCase().contains(c.p("key").toLowerCase())
                            || "1".equals(c.p("rec")) && !"1".equals(s(p, "rec"))) {
                        continue;
                    }
                    found.add(goods(p));
                }
                return page(found, c);
            }
        });
        // the brands that have goods in a category (all brands without cid): a bare array
        b.route("/brand/list", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                List<Object> found = BackEnd.list();
                for (JsonElement e : b.catalogue.getAsJsonArray("brands")) {
                    JsonObject brand = e.getAsJsonObject();
                    for (JsonObject p : products(b)) {
                        if (s(p, "brand_id").equals(s(brand, "brand_id"))
                                && (c.p("cid").isEmpty() || inCategory(b, s(p, "cid"), c.p("cid")))) {
                            found.add(brand(brand));
                            break;
                        }
                    }
                }
                return found;
            }
        });
        b.route("/brand/hot", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                List<Object> found = BackEnd.list();
                for (JsonElement e : b.catalogue.getAsJsonArray("brands")) {
                    if ("1".equals(s(e.getAsJsonObject(), "hot"))) {
                        found.add(brand(e.getAsJsonObject()));
                    }
                }
                return found;
            }
        });
        b.route("/product/hot-categories", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                List<Object> found = BackEnd.list();
                for (JsonElement e : b.catalogue.getAsJsonArray("categories")) {
                    JsonObject cat = e.getAsJsonObject();
                    if ("1".equals(s(cat, "hot"))) {
                        Map<String, Object> m = new LinkedHashMap<String, Object>();
                        m.put("cid", s(cat, "cid"));
                        m.put("name", s(cat, "name"));
                        m.put("subtitle", s(cat, "subtitle"));
                        m.put("logo", s(cat, "logo"));
                        found.add(m);
                    }
                }
                return found;
            }
        });
        // the home feed's ad slots: a bare array of {ad_id, listorder, photo, product_id, title}
        for (final String slot : new String[]{"mobile-banners", "mobile-boutiques", "mobile-third-ads"}) {
            b.route("/ad/" + slot, new BackEnd.Route() {
                public Object answer(BackEnd.Call c) {
                    List<Object> found = BackEnd.list();
                    for (JsonElement e : b.catalogue.getAsJsonObject("ads").getAsJsonArray(slot)) {
                        JsonObject ad = e.getAsJsonObject();
                        Map<String, Object> m = new LinkedHashMap<String, Object>();
                        m.put("ad_id", s(ad, "ad_id"));
                        m.put("listorder", s(ad, "listorder"));
                        m.put("photo", "http://img.mallservice.example/ad/" + s(ad, "ad_id") + ".jpg");
                        m.put("product_id", ad.get("product_id").getAsInt());
                        m.put("title", s(ad, "title"));
                        found.add(m);
                    }
                    return found;
                }
            });
        }
        // the special sections of a special tab (specid), each with its goods:
        // {code:1, data:[{ad_id, title, imgsrc, products:[{photo, name, fenqi_per, fenqi_num, product_id}]}]}
        b.route("/mall/special-sections", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                List<Object> found = BackEnd.list();
                for (JsonElement e : b.catalogue.getAsJsonArray("specialSections")) {
                    JsonObject section = e.getAsJsonObject();
                    if (!s(section, "specid").equals(c.p("specid"))) {
                        continue;
                    }
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("ad_id", s(section, "ad_id"));
                    m.put("title", s(section, "title"));
                    m.put("imgsrc", "http://img.mallservice.example/ad/" + s(section, "ad_id") + ".jpg");
                    m.put("products", sectionGoods(b, section, c.p("bid")));
                    found.add(m);
                }
                return BackEnd.mall(page(found, c));
            }
        });
        // all goods of one special section (adid): {code:1, state, message, backurl, data:[...]}
        b.route("/mall/special-products", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                JsonObject section = null;
                for (JsonElement e : b.catalogue.getAsJsonArray("specialSections")) {
                    if (s(e.getAsJsonObject(), "ad_id").equals(c.p("adid"))) {
                        section = e.getAsJsonObject();
                    }
                }
                Map<String, Object> m = BackEnd.mall(section == null ? BackEnd.list()
                        : page(sectionGoods(b, section, ""), c));
                m.put("backurl", "");
                return m;
            }
        });
        // one product: {code:1, data:{...}}, or {code:0, message} when there is none
        b.route("/product", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                JsonObject p = product(b, c.p("id"));
                if (p == null) {
                    Map<String, Object> m = BackEnd.mall(null);
                    m.put("code", 0);
                    m.put("message", "商品不存在");
                    return m;
                }
                return BackEnd.mall(detail(b, p));
            }
        });
        // one page of a product's reviews, newest first: a bare array
        b.route("/product/ratings", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                List<Object> found = BackEnd.list();
                for (JsonElement e : b.catalogue.getAsJsonArray("comments")) {
                    JsonObject r = e.getAsJsonObject();
                    if (s(r, "product_id").equals(c.p("id"))) {
                        Map<String, Object> m = new LinkedHashMap<String, Object>();
                        m.put("userlogo", s(r, "userlogo"));
                        m.put("username", s(r, "username"));
                        m.put("comment", s(r, "comment"));
                        m.put("created", s(r, "created"));
                        found.add(m);
                    }
                }
                return page(found, c);
            }
        });
        // the product's pages for the web views: 3 = pictures and text, 2 = parameters
        BackEnd.Route page = new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                JsonObject p = product(b, c.p("id"));
                if (p == null) {
                    return "<html><body>商品不存在</body></html>";
                }
                String body = c.path.endsWith("2")
                        ? "<table><tr><td>品牌</td><td>" + brandName(b, s(p, "brand_id")) + "</td></tr></table>"
                        : "<h3>" + s(p, "name") + "</h3><img src=\"http://img.mallservice.example/p/" + s(p, "product_id") + "-1.jpg\">";
                return "<html><body>" + body + "</body></html>";
            }
        };
        b.route("/product/mobile-detail2", page);
        b.route("/product/mobile-detail3", page);
        // the search page's hot keywords: {code:1, data:["..."]}
        b.route("/product/hot-keywords", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                return BackEnd.mall(b.catalogue.getAsJsonArray("hotKeywords"));
            }
        });
    }

    static String s(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static List<JsonObject> products(BackEnd b) {
        List<JsonObject> out = new java.util.ArrayList<JsonObject>();
        for (JsonElement e : b.catalogue.getAsJsonArray("products")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The catalogue's product by id, or null. */
    static JsonObject product(BackEnd b, String id) {
        for (JsonObject p : products(b)) {
            if (s(p, "product_id").equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** Whether category cid is category parent or one of its children. */
    static boolean inCategory(BackEnd b, String cid, String parent) {
        if (cid.equals(parent)) {
            return true;
        }
        for (JsonElement e : b.catalogue.getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject();
            if (s(cat, "cid").equals(cid)) {
                return s(cat, "parent_id").equals(parent);
            }
        }
        return false;
    }

    static String brandName(BackEnd b, String brandId) {
        for (JsonElement e : b.catalogue.getAsJsonArray("brands")) {
            if (s(e.getAsJsonObject(), "brand_id").equals(brandId)) {
                return s(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    static JsonObject loan(BackEnd b, String id) {
        for (JsonElement e : b.catalogue.getAsJsonArray("loans")) {
            if (s(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String photo(JsonObject p) {
        return "http://img.mallservice.example/p/" + s(p, "product_id") + "-1.jpg";
    }

    /** A list row: {product_id, name, price, price1, photo, logo, sku_attr}. */
    static Map<String, Object> goods(JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("product_id", s(p, "product_id"));
        m.put("name", s(p, "name"));
        m.put("price", s(p, "price"));
        m.put("price1", s(p, "price1"));
        m.put("photo", photo(p));
        m.put("logo", photo(p));
        m.put("sku_attr", s(p, "sku_attr"));
        return m;
    }

    static Map<String, Object> brand(JsonObject brand) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("brand_id", s(brand, "brand_id"));
        m.put("name", s(brand, "name"));
        m.put("logo", s(brand, "logo"));
        return m;
    }

    /** The monthly amount of the full price over the product's instalments, before any down payment. */
    static String monthly(JsonObject p) {
        double price = Double.parseDouble(s(p, "price"));
        return String.format("%.2f", price / p.get("instalments").getAsInt());
    }

    /** The goods of a special section, of brand bid when it is given. */
    static List<Object> sectionGoods(BackEnd b, JsonObject section, String bid) {
        List<Object> out = BackEnd.list();
        for (JsonElement id : section.getAsJsonArray("products")) {
            JsonObject p = product(b, id.getAsString());
            if (p == null || !bid.isEmpty() && !bid.equals(s(p, "brand_id"))) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("photo", photo(p));
            m.put("name", s(p, "name"));
            m.put("fenqi_per", monthly(p));
            m.put("fenqi_num", s(p, "instalments"));
            m.put("product_id", p.get("product_id").getAsInt());
            out.add(m);
        }
        return out;
    }

    /** The goods detail the app's GoodDetail reads. */
    static Map<String, Object> detail(BackEnd b, JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (String name : new String[]{"product_id", "name", "price", "price1", "shoufu", "sales", "sku_attr", "stock", "cid"}) {
            m.put(name, s(p, name));
        }
        for (String name : new String[]{"is_instalment", "allow_instalment", "is_fixed", "instalments"}) {
            m.put(name, p.get(name).getAsInt());
        }
        m.put("shoufu_min_ratio", p.get("shoufu_min_ratio").getAsDouble());
        m.put("shoufu_max_ratio", p.get("shoufu_max_ratio").getAsDouble());
        m.put("logo", photo(p));
        m.put("brand", brandName(b, s(p, "brand_id")));
        Map<String, Object> fenqi = new LinkedHashMap<String, Object>();
        fenqi.put("fenqi_price", monthly(p));
        fenqi.put("fenqi", s(p, "instalments"));
        List<Object> fenqis = BackEnd.list();
        fenqis.add(fenqi);
        m.put("fenqi", fenqis);
        m.put("loan", loan(b, s(p, "loan_id")));
        List<Object> photos = BackEnd.list();
        for (int i = 1; i <= 3; i++) {
            Map<String, Object> photo = new LinkedHashMap<String, Object>();
            photo.put("url", "http://img.mallservice.example/p/" + s(p, "product_id") + "-" + i + ".jpg");
            photos.add(photo);
        }
        m.put("photos", photos);
        m.put("colors", p.get("colors"));
        m.put("skus", p.get("skus"));
        return m;
    }

    /** One page (page from 1, psize, 10 by default) of the list; all of it when the call asks for no page. */
    static List<Object> page(List<Object> all, BackEnd.Call c) {
        if (c.p("page").isEmpty()) {
            return all;
        }
        int page = Math.max(1, Integer.parseInt(c.p("page")));
        int size = c.p("psize").isEmpty() ? 10 : Integer.parseInt(c.p("psize"));
        int from = Math.min(all.size(), (page - 1) * size);
        return new java.util.ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
