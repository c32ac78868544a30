package com.elmetor.ui.viewmodel;

/** One subscription plan of the config; Gson fills it. */
public class Subscription {
    private int id;
    private String name;
    private String productName;
    /**
     * Integer, unlike the int fields, so a price missing from the config stays null instead of 0.
     * Check it before unboxing.
     */
    private Integer price;
    private Integer salePrice;
    private int planTime;
    private int type;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getSalePrice() {
        return salePrice;
    }

    public int getPlanTime() {
        return planTime;
    }

    public int getType() {
        return type;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
