// Stand-in for AndroidPicker WheelPicker's (com.github.gzuliyujiang.wheelpicker) sex option, written from this app's call sites.
package com.github.gzuliyujiang.wheelpicker.entity;

public class SexEntity {
    private final String id;
    private final String name;

    public SexEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
