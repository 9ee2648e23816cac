package com.welsalia.wechatloginpay;

/**
 * Mapper of the com.welsalia.wechatloginpay module, which has no data-binding layouts of its own.
 */
public class DataBinderMapperImpl extends com.welsalia.base.DataBinderMapperImpl {
}
