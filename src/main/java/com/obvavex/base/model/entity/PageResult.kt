package com.obvavex.base.model.entity

/**
 * 分页数据
 */
class PageResult<T : Any> : BaseResult() {

    var data: List<T>? = null

    /**
     * Not a real end-of-pages check: any non-empty page counts as more, so paging stops only on a
     * null or empty page.
     */
    val hasMore: Boolean
        get() = data.isNullOrEmpty().not()

    /**
     * Unlike hasMore, this also requires isSuccess, so a failed response with stale data reads
     * as empty.
     */
    val notEmpty: Boolean
        get() = isSuccess && data.isNullOrEmpty().not()
}
