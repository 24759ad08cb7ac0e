package com.dorsavik.chudachu.shopping.bean;

/**
 * The 2005 cart reply as the cart pages name it; the same JSON as GoodsCartBean.
 */
public class GoodsCartBean2 extends GoodsCartBean {
}
