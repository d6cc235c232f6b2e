/*
 * Describes one order-detail group as a three-level tree. The group holds a name, an int service
 * flag and a list of cart entries, and each cart entry holds ids, a quantity string and one
 * goods-info object with a name, prices and integral settings. Only position has a setter, so it
 * is the one value callers can change on an existing object.
 */
package com.jalmetec.smartfamily.bean;

import java.util.List;

public class OrderDetailRVItemBean {
    private String name;
    private int isService;
    /**
     * Never assigned here, so it is null rather than empty until filled; check for null before
     * iterating.
     */
    private List<ShoppingCartVosBean> shoppingCartVos;
    private int position;

    public String getName() {
        return name;
    }

    public int getIsService() {
        return isService;
    }

    public List<ShoppingCartVosBean> getShoppingCartVos() {
        return shoppingCartVos;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static class ShoppingCartVosBean {
        private String id;
        private String goodsId;
        /**
         * Quantity is kept as a string, not a number, so convert it before doing arithmetic.
         */
        private String quantity;
        private GoodsInfoVoBean goodsInfoVo;

        public String getId() {
            return id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getQuantity() {
            return quantity;
        }

        public GoodsInfoVoBean getGoodsInfoVo() {
            return goodsInfoVo;
        }

        public static class GoodsInfoVoBean {
            private String goodsName;
            private String memberPrice;
            private String goodsIntrade;
            private int isIntegral;
            private int returnIntegration;
            private int integralDeduction;

            public String getGoodsName() {
                return goodsName;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public String getGoodsIntrade() {
                return goodsIntrade;
            }

            public int getIsIntegral() {
                return isIntegral;
            }

            public int getReturnIntegration() {
                return returnIntegration;
            }

            public int getIntegralDeduction() {
                return integralDeduction;
            }

        }
    }

}
