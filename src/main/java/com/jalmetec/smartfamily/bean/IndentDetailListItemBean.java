/*
 * Read-only order block for one merchant: its name plus line items holding goods name, image URL,
 * price and quantity.
 */
package com.jalmetec.smartfamily.bean;

public class IndentDetailListItemBean {
    private String merchantName;
    /**
     * Uses the fully qualified java.util.List, so the file needs no import.
     */
    private java.util.List<OrderDetailVosBean> orderDetailVos;

    public String getMerchantName() {
        return merchantName;
    }

    public java.util.List<OrderDetailVosBean> getOrderDetailVos() {
        return orderDetailVos;
    }

    public static class OrderDetailVosBean {
        private String goodsName;
        private String imageUrl;
        private String price;
        /**
         * Price and quantity are strings, so line totals need parsing first.
         */
        private String quantity;

        public String getGoodsName() {
            return goodsName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }
    }
}
