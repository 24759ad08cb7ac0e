package com.dorsavik.chudachu.uploading.bean;

public class FuliaoBean {
    String name;
    String yongliang;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYongliang() {
        return yongliang;
    }

    public void setYongliang(String yongliang) {
        this.yongliang = yongliang;
    }
}
