/*
 * Declares a bean type that has no fields or methods.
 */
package com.dorsavik.chudachu.shopping.bean;

public class GoodResultName {
}
