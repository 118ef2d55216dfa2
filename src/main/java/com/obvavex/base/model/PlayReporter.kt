package com.obvavex.base.model

/**
 * Play and error reports go through AppApi.
 */
typealias PlayReporter = AppApi
