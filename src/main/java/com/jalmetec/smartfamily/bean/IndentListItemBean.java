/*
 * Holds one order record as plain data: order-level values, several loosely typed parts, and a
 * list of nested OrderDetailVosBean line items. Both classes implement Serializable, so
 * serializing an order also serializes its line-item list and whatever objects sit in the
 * Object-typed fields. Those objects must themselves be serializable for serialization to succeed.
 * Setters only store the given reference and getters return it, with no checks or conversion. The
 * two toString methods build a readable dump in which the outer one calls the inner one for each
 * line item.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Money values are kept as strings and no relation between them is enforced here. Setting
 * totalMoney to "100" and discountMoney to "10" leaves payAmount at whatever was last set,
 * possibly null. Any sum or comparison needs parsing by the caller.
 */
public class IndentListItemBean implements Serializable{
    private static final String TAG = "sjc----------";
    private String id;//订单id
    private String orderNumber;//编号
    private String userId;//用户id
    private String addressId;//用户地址
    /**
     * status and orderstatusName are stored independently, so setting one never updates the other;
     * a caller that changes one must set both to keep them in step.
     */
    private String status;//'状态'
    private String totalMoney;//总金额
    private String discountMoney;//折扣的金额
    private String payAmount;//真正实付的钱
    private String remarks;//备注
    private String createTime;//创建时间
    private String editTime;//更新时间
    private String isDelete;//'是否删除'
    /**
     * orderaddressid is held apart from addressId with no consistency check between the two; each
     * keeps exactly what its own setter was given.
     */
    private String orderaddressid;
    private String orderstatusName;//'状态名称'
    private String isrefund;//申请退货
    /**
     * The element type is not declared, so callers must check and cast each element themselves.
     * For serialization to succeed every element must be serializable.
     */
    private List<Object> merchantVos;
    /**
     * These Object fields accept any value and stay null until set. A reader must test the runtime
     * type with instanceof before casting, or a ClassCastException follows.
     */
    private Object sendAddressVo;//发货地址
    private Object userRelationId;
    private Object isNeedInvoice;//是否需要发票
    private Object orderInvoiceVo;//订单发票信息
    private Object orderExpressDetailVo;//订单物流详情

    /**
     * Stays null until setOrderDetailVos is called; the same list reference is kept and handed
     * back, so edits through either side change this order.
     */
    private List<OrderDetailVosBean> orderDetailVos;//订单商品列表
    //订单商品列表
    public static class OrderDetailVosBean  implements Serializable {
        /**
         * A line item keeps every value as a string, and nothing checks that totalPrice matches
         * quantity times price. For quantity "2" and price "5", the bean holds whatever totalPrice
         * was set, not a computed "10".
         */
        private String id;//商品订单详情id
        private String goodsCommentId;//评价ID
        private String merchantId;//商户id
        private String orderNumber;//订单编号
        private String goodsName;//商品名称
        private String imageUrl;//图片地址
        private String goodsType;//商品分类
        private String goodsId;//商品id
        private String quantity;//购买数量
        private String price;//单价
        private String totalPrice;//总金额
        private String createTime;//创建时间
        private String isDelete;//'是否删除'
        /**
         * level and content have no range or length check; any value, null included, is kept and
         * printed unchanged by toString.
         */
        private String level;
        private String content;

        /**
         * Each setter stores its argument as given, null included, with no trimming or validation;
         * a later call simply overwrites the earlier value.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setGoodsCommentId(String goodsCommentId) {
            this.goodsCommentId = goodsCommentId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Getters return the stored String references; since String is immutable, a caller cannot
         * change the bean through the returned value.
         */
        public String getId() {
            return id;
        }

        public String getGoodsCommentId() {
            return goodsCommentId;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getPrice() {
            return price;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public String getLevel() {
            return level;
        }

        public String getContent() {
            return content;
        }

        @Override
        public String toString() {
            // Each value is wrapped in single quotes and string concatenation turns a null field
            // into the text null. An item with only id "7" and goodsName "Tea" set prints as
            // OrderDetailVosBean{id='7', goodsCommentId='null', merchantId='null', ...
            // goodsName='Tea', ...}.
            return "OrderDetailVosBean{" +
                    "id='" + id + '\'' +
                    ", goodsCommentId='" + goodsCommentId + '\'' +
                    ", merchantId='" + merchantId + '\'' +
                    ", orderNumber='" + orderNumber + '\'' +
                    ", goodsName='" + goodsName + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", goodsType='" + goodsType + '\'' +
                    ", goodsId='" + goodsId + '\'' +
                    ", quantity='" + quantity + '\'' +
                    ", price='" + price + '\'' +
                    ", totalPrice='" + totalPrice + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", isDelete='" + isDelete + '\'' +
                    ", level='" + level + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }

    /**
     * Setters assign the reference directly. setMerchantVos and setOrderDetailVos keep the
     * caller's own list rather than a copy, so later changes the caller makes to that list show
     * through this order.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setOrderaddressid(String orderaddressid) {
        this.orderaddressid = orderaddressid;
    }

    public void setOrderstatusName(String orderstatusName) {
        this.orderstatusName = orderstatusName;
    }

    public void setIsrefund(String isrefund) {
        this.isrefund = isrefund;
    }

    public void setMerchantVos(List<Object> merchantVos) {
        this.merchantVos = merchantVos;
    }

    public void setSendAddressVo(Object sendAddressVo) {
        this.sendAddressVo = sendAddressVo;
    }

    public void setUserRelationId(Object userRelationId) {
        this.userRelationId = userRelationId;
    }

    public void setIsNeedInvoice(Object isNeedInvoice) {
        this.isNeedInvoice = isNeedInvoice;
    }

    public void setOrderInvoiceVo(Object orderInvoiceVo) {
        this.orderInvoiceVo = orderInvoiceVo;
    }

    public void setOrderExpressDetailVo(Object orderExpressDetailVo) {
        this.orderExpressDetailVo = orderExpressDetailVo;
    }

    public void setOrderDetailVos(List<OrderDetailVosBean> orderDetailVos) {
        this.orderDetailVos = orderDetailVos;
    }

    public String getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getUserId() {
        return userId;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEditTime() {
        return editTime;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getOrderaddressid() {
        return orderaddressid;
    }

    public String getOrderstatusName() {
        return orderstatusName;
    }

    public String getIsrefund() {
        return isrefund;
    }

    /**
     * Returns the stored list itself, or null if it was never set; callers must check for null
     * before iterating and must cast each element.
     */
    public List<Object> getMerchantVos() {
        return merchantVos;
    }

    public Object getSendAddressVo() {
        return sendAddressVo;
    }

    public Object getUserRelationId() {
        return userRelationId;
    }

    public Object getIsNeedInvoice() {
        return isNeedInvoice;
    }

    public Object getOrderInvoiceVo() {
        return orderInvoiceVo;
    }

    public Object getOrderExpressDetailVo() {
        return orderExpressDetailVo;
    }

    /**
     * Returns the stored list or null; iterating without a null check throws NullPointerException
     * for an order whose line items were never set.
     */
    public List<OrderDetailVosBean> getOrderDetailVos() {
        return orderDetailVos;
    }

    @Override
    public String toString() {
        // Object fields and merchantVos are quoted and printed through their own toString, or as
        // null. orderDetailVos is left unquoted: with the standard list types its toString prints
        // each element, so every OrderDetailVosBean.toString appears inline within square
        // brackets.
        return "IndentListItemBean{" +
                "id='" + id + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", userId='" + userId + '\'' +
                ", addressId='" + addressId + '\'' +
                ", status='" + status + '\'' +
                ", totalMoney='" + totalMoney + '\'' +
                ", discountMoney='" + discountMoney + '\'' +
                ", payAmount='" + payAmount + '\'' +
                ", remarks='" + remarks + '\'' +
                ", createTime='" + createTime + '\'' +
                ", editTime='" + editTime + '\'' +
                ", isDelete='" + isDelete + '\'' +
                ", orderaddressid='" + orderaddressid + '\'' +
                ", orderstatusName='" + orderstatusName + '\'' +
                ", isrefund='" + isrefund + '\'' +
                ", merchantVos='" + merchantVos + '\'' +
                ", sendAddressVo='" + sendAddressVo + '\'' +
                ", userRelationId='" + userRelationId + '\'' +
                ", isNeedInvoice='" + isNeedInvoice + '\'' +
                ", orderInvoiceVo='" + orderInvoiceVo + '\'' +
                ", orderExpressDetailVo='" + orderExpressDetailVo + '\'' +
                ", orderDetailVos=" + orderDetailVos +
                '}';
    }
}
