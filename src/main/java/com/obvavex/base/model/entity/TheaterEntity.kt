/*
 * Holds a section's name, text, background and compilations, and picks its layout by comparing
 * styleType.
 */
package com.obvavex.base.model.entity

data class TheaterEntity(
    var name: String?="",
    var introduce:String?="",
    var backgroundUrl:String?="",
    var styleType:String?="",
    var compilationsDTOList:List<Compilation>?=null
):IEntity{
    /**
     * Each check is an exact string match, so a null or unknown styleType makes all three false.
     */
    fun isTreeStyle():Boolean{
        return styleType=="STYLE_25"
    }
    fun isPlayStyle():Boolean{
        return styleType=="STYLE_24"
    }

    fun isRecommendStyle():Boolean{
        return styleType=="STYLE_47"
    }
}
