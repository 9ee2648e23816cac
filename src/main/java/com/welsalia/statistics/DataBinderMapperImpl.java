package com.welsalia.statistics;

/**
 * Mapper of the com.welsalia.statistics module, which has no data-binding layouts of its own.
 */
public class DataBinderMapperImpl extends com.welsalia.base.DataBinderMapperImpl {
}
