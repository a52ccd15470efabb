/*
 * Holds one order: its number, creation time in unix seconds, pay status, total as text,
 * electronic-or-print flag, address JSON, 1-based send type and goods list. Time() and status()
 * turn the raw time and pay status into display text on each call and keep no cache. GoodsInfo
 * holds one goods row and reports, as its adapter item type, whatever mItemType it inherits from
 * OrderBaseEntity.
 */
package com.belvenor.zjzzp.bean;

import com.belvenor.zjzzp.enums.PayStatus;
import com.belvenor.zjzzp.ui.adapter.entity.OrderBaseEntity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One order as orderList and orderinfo return it.
 */
public class OrderBean {

    private String order_sn;
    private long create_time; // unix seconds
    private int pay_status; // PayStatus value
    private String pay_money; // total, e.g. "19.90"
    private int is_offline; // GoodsType value: 0 electronic, 1 print
    /**
     * Parse it as AddressEntity JSON only when it is not empty.
     */
    private String address; // AddressEntity JSON, empty when unset
    private int send_type; // 1-based SendType
    /**
     * Null until set, so check it before iterating.
     */
    private List<GoodsInfo> goods_info;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    /**
     * Seconds, not milliseconds; Time() does the conversion.
     */
    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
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

    public List<GoodsInfo> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<GoodsInfo> goods_info) {
        this.goods_info = goods_info;
    }

    /**
     * create_time as "yyyy-MM-dd HH:mm:ss".
     */
    public String Time() {
        // Multiplies the seconds by 1000L to get the milliseconds Date expects. For example, 86400
        // becomes 86400000, one day after the epoch. The text uses the device's default time zone
        // and locale. A new SimpleDateFormat is built on each call because that formatter is not
        // thread-safe and must not be shared.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(create_time * 1000L));
    }

    /**
     * The text of pay_status.
     */
    public String status() {
        // Passes the raw int to PayStatus.Status, which decides the text for any code, including
        // an unknown one.
        return PayStatus.Status(pay_status);
    }

    /**
     * One goods of an order; item type 0 (OrderDetailAdapter).
     */
    public static class GoodsInfo extends OrderBaseEntity {

        private String order_sn;
        private String goods_name;
        private String punch_size;
        private String ld_pixel_size;
        private String money; // price of the first copy
        private String other_num; // price of each further copy
        /**
         * money and other_num are prices as text, and goods_num is a count as text. Parse all
         * three before any sum.
         */
        private String goods_num; // copies
        private String previ_makurl; // preview image
        private String previ_prturl; // preview print image
        private String down_makurl; // download image
        private String down_prturl; // download print image

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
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

        public String getLd_pixel_size() {
            return ld_pixel_size;
        }

        public void setLd_pixel_size(String ld_pixel_size) {
            this.ld_pixel_size = ld_pixel_size;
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

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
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

        public String getDown_makurl() {
            return down_makurl;
        }

        public void setDown_makurl(String down_makurl) {
            this.down_makurl = down_makurl;
        }

        public String getDown_prturl() {
            return down_prturl;
        }

        public void setDown_prturl(String down_prturl) {
            this.down_prturl = down_prturl;
        }

        /**
         * Returns the value last passed to setMItemType. Unlike PreOrderBean.Goods, GoodsInfo has
         * no constructor that sets one, so a fresh GoodsInfo has OrderBaseEntity's default.
         */
        @Override
        public int getItemType() {
            return getMItemType();
        }
    }
}
