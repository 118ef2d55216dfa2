/*
 * Mutable UI model of compilations, texts and an optional View, with its kind given by an Int
 * type.
 */
package com.obvavex.base.model.entity

import android.view.View

/**
 * isBannerAd is declared in the body, so equals and hashCode ignore it, while copy() recomputes it
 * from the copied type.
 */
data class TrendCategory(
    var type:Int=0,
   var  compilation: Compilation?=null,
   var name:String="",
    var introduce:String="",
    var backgroundUrl:String="",
    var classification:String?="",
   var view:View?=null,
    var listCompilation:List<Compilation>?=null,
    var recommendCompilation:List<Compilation>?=null,
    var styleType:String?="",
    var compilationsDTOList:List<Compilation>?=null
):IEntity{
    // Fixed at construction from the initial type
    val isBannerAd:Boolean = type==4
}
