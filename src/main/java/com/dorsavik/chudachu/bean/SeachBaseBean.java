/*
 * A class with no fields or methods; its instances carry no data.
 */
package com.dorsavik.chudachu.bean;

public class SeachBaseBean {
}
