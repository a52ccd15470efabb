/*
 * Pairs a template id and name with an int icon. All three are set by the only constructor and can
 * later be changed through setters.
 */
package com.belvenor.zjzzp.ui.adapter.entity;

/**
 * One clothes template of the clothes change.
 */
public class ClothesEntity {

    private String id;
    private String name;
    private int icon; // drawable id

    public ClothesEntity(String id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
