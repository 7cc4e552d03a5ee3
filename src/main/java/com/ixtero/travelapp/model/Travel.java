package com.ixtero.travelapp.model;

/**
 * One site of a grid: its icon (a drawable id), name and address.
 */
public class Travel {
    private int icon;
    private String name;
    private String url;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
