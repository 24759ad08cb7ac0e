/*
 * Holds five int ids, all set by the only constructor in the order cde_id, cn_id, cct_id, cp_id,
 * cta_id, and changeable afterwards through setters. There is no no-argument constructor, so every
 * instance needs all five values. Because all five are int, swapping two arguments still compiles
 * without error.
 */
package com.dorsavik.chudachu.foodmemu.bean;

public class LabelToBean {
    private int cde_id;
    private int cn_id;
    private int cct_id;
    private int cp_id;
    private int cta_id;

    public int getCde_id() {
        return cde_id;
    }

    public void setCde_id(int cde_id) {
        this.cde_id = cde_id;
    }

    public int getCn_id() {
        return cn_id;
    }

    public void setCn_id(int cn_id) {
        this.cn_id = cn_id;
    }

    public int getCct_id() {
        return cct_id;
    }

    public void setCct_id(int cct_id) {
        this.cct_id = cct_id;
    }

    public int getCp_id() {
        return cp_id;
    }

    public void setCp_id(int cp_id) {
        this.cp_id = cp_id;
    }

    public int getCta_id() {
        return cta_id;
    }

    public void setCta_id(int cta_id) {
        this.cta_id = cta_id;
    }

    public LabelToBean(int cde_id, int cn_id, int cct_id, int cp_id, int cta_id) {
        this.cde_id = cde_id;
        this.cn_id = cn_id;
        this.cct_id = cct_id;
        this.cp_id = cp_id;
        this.cta_id = cta_id;

    }
}
