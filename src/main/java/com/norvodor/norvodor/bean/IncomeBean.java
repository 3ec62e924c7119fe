package com.norvodor.norvodor.bean;

/**
 * One sample point of the chart demos: its trade date (yyyyMMdd), value and the text shown for it.
 */
public class IncomeBean {
    /**
     * In yyyyMMdd form, so comparing the text gives the same order as comparing the dates.
     */
    private String tradeDate;
    private double value;
    /**
     * Display text set on its own; nothing here derives it from value.
     */
    private String showValue;

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getShowValue() {
        return showValue;
    }

    public void setShowValue(String showValue) {
        this.showValue = showValue;
    }
}
