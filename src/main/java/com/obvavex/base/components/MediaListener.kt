package com.obvavex.base.components

/**
 * 播放器监听器
 */
interface MediaListener
