/*
 * Carries the order while it is being built: order number, total, electronic-or-print flag,
 * address JSON, send type and the goods rows. Order and Goods are Serializable, as BaseBean
 * already is. Each Goods starts as the goods-row item type, and an adapter reads that type back
 * through getItemType.
 */
package com.belvenor.zjzzp.bean;

import com.belvenor.zjzzp.ui.adapter.entity.OrderBaseEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Answer of createOrder, addSize, changeNum and setLogistics: the order as it stands.
 */
public class PreOrderBean extends BaseBean {

    private Order data;

    public Order getData() {
        return data;
    }

    public void setData(Order data) {
        this.data = data;
    }

    /**
     * Fields keep their Java defaults, null or 0, until set.
     */
    public static class Order implements Serializable {

        private String order_sn;
        /**
         * The total as text; parse it before any arithmetic.
         */
        private String pay_money; // total
        private int is_offline; // 0 electronic, 1 print
        /**
         * Parse it as AddressEntity JSON only when it is not empty.
         */
        private String address; // AddressEntity JSON, empty when unset
        private int send_type; // 1-based SendType
        /**
         * Null until set, so check it before iterating.
         */
        private List<Goods> goods_info;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public int getIs_offline() {
            return is_offline;
        }

        public void setIs_offline(int is_offline) {
            this.is_offline = is_offline;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getSend_type() {
            return send_type;
        }

        public void setSend_type(int send_type) {
            this.send_type = send_type;
        }

        public List<Goods> getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(List<Goods> goods_info) {
            this.goods_info = goods_info;
        }

        /**
         * One goods of the order. Item type 2 (goods row) unless set otherwise.
         */
        public static class Goods extends OrderBaseEntity implements Serializable {

            private int goods_id;
            private String goods_name;
            private String punch_size;
            private String hd_pixel_size;
            private String ld_pixel_size;
            private String previ_makurl; // preview image
            private String previ_prturl; // preview print image
            private String money; // price of the first copy
            /**
             * Both prices are text, so parse them before any arithmetic.
             */
            private String other_num; // price of each further copy
            /**
             * An int here, unlike the String goods_num in OrderBean.GoodsInfo, so moving a count
             * between the two needs a conversion.
             */
            private int goods_num; // copies

            /**
             * Any Goods built through this constructor starts as item type 2. An instance created
             * without running this constructor keeps OrderBaseEntity's own default instead.
             */
            public Goods() {
                setMItemType(2);
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getPunch_size() {
                return punch_size;
            }

            public void setPunch_size(String punch_size) {
                this.punch_size = punch_size;
            }

            public String getHd_pixel_size() {
                return hd_pixel_size;
            }

            public void setHd_pixel_size(String hd_pixel_size) {
                this.hd_pixel_size = hd_pixel_size;
            }

            public String getLd_pixel_size() {
                return ld_pixel_size;
            }

            public void setLd_pixel_size(String ld_pixel_size) {
                this.ld_pixel_size = ld_pixel_size;
            }

            public String getPrevi_makurl() {
                return previ_makurl;
            }

            public void setPrevi_makurl(String previ_makurl) {
                this.previ_makurl = previ_makurl;
            }

            public String getPrevi_prturl() {
                return previ_prturl;
            }

            public void setPrevi_prturl(String previ_prturl) {
                this.previ_prturl = previ_prturl;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getOther_num() {
                return other_num;
            }

            public void setOther_num(String other_num) {
                this.other_num = other_num;
            }

            public int getGoods_num() {
                return goods_num;
            }

            /**
             * Setting the count does not recompute pay_money.
             */
            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            /**
             * Returns the stored value instead of a constant, so a later setMItemType changes how
             * an adapter that reads getItemType treats this row.
             */
            @Override
            public int getItemType() {
                return getMItemType();
            }
        }
    }
}
