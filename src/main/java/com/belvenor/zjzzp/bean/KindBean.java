/*
 * Lists the kinds of goods. Each Data entry pairs a server id and type_name with a local drawable
 * id in iconId. Data extends AHomeBaseEntity and is Serializable, so one entry can be shown
 * through that base type and can also be serialized.
 */
package com.belvenor.zjzzp.bean;

import com.example.aphotoprocess.ui.home.AHomeBaseEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Answer of showtypes: the kinds (scenes) of goods.
 */
public class KindBean extends BaseBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data extends AHomeBaseEntity implements Serializable {

        private int id;
        private String type_name;
        private int iconId; // local drawable id

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public int getIconId() {
            return iconId;
        }

        /**
         * iconId stays 0 until set, and nothing in this class fills it.
         */
        public void setIconId(int iconId) {
            this.iconId = iconId;
        }
    }
}
