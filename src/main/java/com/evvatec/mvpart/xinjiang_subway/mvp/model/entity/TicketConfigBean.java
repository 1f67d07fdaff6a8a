/*
 * Serializable holder of three strings: two show flags and a banner URL. The flags are kept as
 * text, not booleans, and the URL is stored without any format check.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.model.entity;

import java.io.Serializable;

public class TicketConfigBean implements Serializable {

    private String onlyShowBuyTicketIn;
    private String showBuyTicketIn;
    private String buyTicketBannerUrl;

    public String getOnlyShowBuyTicketIn() {
        return onlyShowBuyTicketIn;
    }

    public void setOnlyShowBuyTicketIn(String onlyShowBuyTicketIn) {
        this.onlyShowBuyTicketIn = onlyShowBuyTicketIn;
    }

    public String getShowBuyTicketIn() {
        return showBuyTicketIn;
    }

    public void setShowBuyTicketIn(String showBuyTicketIn) {
        this.showBuyTicketIn = showBuyTicketIn;
    }

    public String getBuyTicketBannerUrl() {
        return buyTicketBannerUrl;
    }

    public void setBuyTicketBannerUrl(String buyTicketBannerUrl) {
        this.buyTicketBannerUrl = buyTicketBannerUrl;
    }
}
