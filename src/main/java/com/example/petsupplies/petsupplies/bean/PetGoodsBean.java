/*
 * Carries one goods record as mutable fields, with a getter and setter per field and no other
 * logic. Every setter stores its argument unchanged, with no range or null check, so negative
 * counts, negative prices or null strings pass through. The int and double fields read 0 and the
 * String fields read null until set. MyTuangouBean holds lists of these records.
 */
package com.example.petsupplies.petsupplies.bean;

public class PetGoodsBean {


    /**
     * Plain int, 0 until set; nothing here keeps it consistent with any other count field.
     */
    private int sum;
    private int id;
    private String goods_title;
    private String goods_logo;
    /**
     * The stock, sale and other package counts are independent ints, and nothing here ties one to
     * another; for example, stock is not lowered when sale rises.
     */
    private int package_stock;
    private int package_sale;
    /**
     * Prices are doubles, so they carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004, and
     * sums of prices should be rounded before display or comparison.
     */
    private double market_price;
    private double selling_price;
    private int package_pl;
    private int package_ok;
    /**
     * Both active_time values are kept as raw Strings; nothing here parses them or checks their
     * order against each other.
     */
    private String active_time_b;
    private String active_time_d;
    private String active_cc;
    private String active_img;
    /**
     * The text fields from goods_pir to groupa are stored as given and read null until set.
     */
    private String goods_pir;
    private String goods_shul;
    private String goods_spec;
    private String groupa;
    /**
     * postage, list_id, status and jifen are plain ints with no set of valid values defined here;
     * each is 0 until set.
     */
    private int postage;
    private int list_id;
    private int status;
    private int jifen;

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getActive_img() {
        return active_img;
    }

    public void setActive_img(String active_img) {
        this.active_img = active_img;
    }

    public String getGoods_shul() {
        return goods_shul;
    }

    public void setGoods_shul(String goods_shul) {
        this.goods_shul = goods_shul;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getGroupa() {
        return groupa;
    }

    public void setGroupa(String groupa) {
        this.groupa = groupa;
    }

    public int getJifen() {
        return jifen;
    }

    public void setJifen(int jifen) {
        this.jifen = jifen;
    }

    public int getList_id() {
        return list_id;
    }

    public void setList_id(int list_id) {
        this.list_id = list_id;
    }

    public int getPostage() {
        return postage;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getGoods_logo() {
        return goods_logo;
    }

    public void setGoods_logo(String goods_logo) {
        this.goods_logo = goods_logo;
    }



    public int getPackage_stock() {
        return package_stock;
    }

    public void setPackage_stock(int package_stock) {
        this.package_stock = package_stock;
    }

    public int getPackage_sale() {
        return package_sale;
    }

    public void setPackage_sale(int package_sale) {
        this.package_sale = package_sale;
    }

    public double getMarket_price() {
        return market_price;
    }

    public void setMarket_price(double market_price) {
        this.market_price = market_price;
    }

    /**
     * Returns the stored double as is, with no rounding or currency formatting.
     */
    public double getSelling_price() {
        return selling_price;
    }

    public void setSelling_price(double selling_price) {
        this.selling_price = selling_price;
    }

    public int getPackage_pl() {
        return package_pl;
    }

    public void setPackage_pl(int package_pl) {
        this.package_pl = package_pl;
    }

    public int getPackage_ok() {
        return package_ok;
    }

    public void setPackage_ok(int package_ok) {
        this.package_ok = package_ok;
    }

    public String getActive_time_b() {
        return active_time_b;
    }

    public void setActive_time_b(String active_time_b) {
        this.active_time_b = active_time_b;
    }

    public String getActive_time_d() {
        return active_time_d;
    }

    public void setActive_time_d(String active_time_d) {
        this.active_time_d = active_time_d;
    }

    public String getActive_cc() {
        return active_cc;
    }

    public void setActive_cc(String active_cc) {
        this.active_cc = active_cc;
    }

    public String getGoods_pir() {
        return goods_pir;
    }

    public void setGoods_pir(String goods_pir) {
        this.goods_pir = goods_pir;
    }
}
