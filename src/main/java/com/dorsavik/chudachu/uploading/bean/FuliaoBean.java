/*
 * Reuses ZhuliaoBean's two string fields and accessors without adding any.
 */
package com.dorsavik.chudachu.uploading.bean;

public class FuliaoBean extends ZhuliaoBean {
}
