package com.welsalia.topon;

/**
 * Mapper of the com.welsalia.topon module, which has no data-binding layouts of its own.
 */
public class DataBinderMapperImpl extends com.welsalia.base.DataBinderMapperImpl {
}
