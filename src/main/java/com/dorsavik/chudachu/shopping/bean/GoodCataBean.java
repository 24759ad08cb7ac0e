package com.dorsavik.chudachu.shopping.bean;

/**
 * Older name of the 1068 goods list: the same reply as ALLGoodsBean (callers keep their
 * goodCataBean variables as ALLGoodsBean), so it only takes its shape.
 */
public class GoodCataBean extends ALLGoodsBean {
}
