/*
 * Mutable name holder. Each constructor sets the name plus, optionally, a path or an int resource
 * id, leaving the rest 0 or null.
 */
package com.solvaren.ouyi.bean;

public class ItemBean {
    public ItemBean(String name) {
        this.name=name;
    }
    public ItemBean(String name,String path) {
        this.name=name;
        this.path=path;
    }
    public ItemBean(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }
    public int resId;
    public String name;
    public String path;
}
