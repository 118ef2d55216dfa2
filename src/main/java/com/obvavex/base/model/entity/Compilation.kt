/*
 * Holds one drama series as parsed from JSON and turns its fields into display text and view
 * state: episode counts, watch progress, a badge, tag labels and an update-schedule message.
 * Several fields use alternate JSON key names, so either spelling fills the same property. The
 * label methods share one rule through getLabelList, where tagClassifyDTOList takes precedence
 * over labels. addCompilationSate and addLabel write straight into views the caller passes in,
 * while the other members return values.
 */
package com.obvavex.base.model.entity

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.nex3z.flowlayout.FlowLayout
import com.obvavex.base.R
import com.obvavex.base.library.AppUtils
import com.obvavex.base.util.DateUtil
import com.obvavex.base.util.ShapeUtil
import com.obvavex.view.ss.SuperTextView
import java.util.ArrayList
import java.util.Date

@Keep
data class Compilation(
    val fakeId: String,
    val id: Long,
    var alreadyWatchSequence: Int,
    @SerializedName(alternate = ["coverImg"], value = "coverImgUrl") val coverImgUrl: String,
    @SerializedName(
        alternate = ["shareCoverImg"],
        value = "shareCover"
    ) val shareCover: String,
    val introduce: String,
    @SerializedName(alternate = ["followed"], value = "subscribe") var subscribe: Boolean,
    val title: String,
    val userLatestPlayTime: Long,
    val goodsLocks: List<GoodsLock>?,
    var episodicDramas: List<Episode>,
    var videoResponseDTO: Video?,
    val appFollowUpNum: Long,
    @SerializedName(alternate = ["playNum"], value = "appPlayNum")
    val appPlayNum: Long,
    @SerializedName(
        alternate = ["totalEpisodes"],
        value = "totalOfEpisodes"
    ) val totalOfEpisodes: Int,
    @SerializedName(
        alternate = ["updatedEpisodes"],
        value = "updateOfEpisodes"
    ) val updateOfEpisodes: Int,
    val appCompilationsTagType: State?,
    val autoPublishConfigDTO: AutoPublishConfigDTO?,
    val tagClassifyDTOList: List<TagClassifyDTO>?,
    val labels: List<String>?,
    var isSelected: Boolean? = false,
    val ranking: Int,
    val rankType: Int,
    val rankValue: String,
    val icpNumber:String?,
    val alias: String,
    val searchType: Int,
    val icon:IconEntity?
):IEntity{
    /**
     * Returns alias only when isAlias sees searchType 2; any other searchType gives title.
     */
    fun getSearchTitle():String{
        if(isAlias()) return alias
        return title
    }
    fun isAlias():Boolean{
        return searchType == 2
    }
    /**
     * alreadyWatchSequence counts from zero, and -1 or less means nothing watched, so 0 gives 1, 4
     * gives 5 and -1 gives 1.
     */
    val watchNum: Int get() =  if(alreadyWatchSequence > -1) 1 + alreadyWatchSequence else 1
    val dateWatch: String get() = DateUtil.long2StrDay(userLatestPlayTime)
    val dayUpdateTime: String
        get() = autoPublishConfigDTO?.run {
            DateUtil.date2Str(
                DateUtil.str2Date(this.beginTime), "HH:mm"
            )
        } ?: ""

    // Describes when the next batch of episodes is published, relative to today
    val dayUpdateDateTime: String
        get() = autoPublishConfigDTO?.run {
            // offset of the publish time within its own day
            val startOffset = DateUtil.str2Date(this.beginTime).time - DateUtil.str2Date(
                DateUtil.long2StrDay(
                    DateUtil.str2Date(
                        this.beginTime
                    ).time
                ), "yyyy-MM-dd"
            ).time
            // All comparisons below use milliseconds measured against the current clock at the
            // moment the getter runs, so the text changes from one read to the next.
            val startTime = DateUtil.str2Date(this.beginTime).time
            // time already passed today
            val todayElapsed = System.currentTimeMillis() - DateUtil.str2Date(DateUtil.currentDate(), "yyyy-MM-dd").time
            // Positive while beginTime is still ahead; this value and startTime minus now in the
            // next branch are the same quantity.
            val untilStart = DateUtil.str2Date(this.beginTime).time - System.currentTimeMillis()
            val day = 1000L * 60 * 60 * 24
            // One day plus the publish time of day marks the end of tomorrow's publish slot, so
            // with a 20:00 slot this is 44 hours.
            val dayPlusOffset = day + startOffset
            // With a 20:00 slot: 3 days ahead exceeds 44h and shows the full date; at 10:00 with
            // beginTime tomorrow, untilStart is 34h, between 20h and 44h, and shows 明日; at 10:00
            // with beginTime today, 10h elapsed is less than 20h and shows 今日; otherwise
            // tomorrow's date is shown.
            if (untilStart > dayPlusOffset) {
                "${DateUtil.date2Str(DateUtil.str2Date(this.beginTime), "MM月dd日 HH:mm")} 继续更新${this.publishNum}集"
            } else if (startOffset < startTime - System.currentTimeMillis() &&
                startTime - System.currentTimeMillis() < dayPlusOffset
            ) {
                "${DateUtil.date2Str(DateUtil.str2Date(this.beginTime), "MM月dd日")} 明日 ${DateUtil.date2Str(DateUtil.str2Date(this.beginTime), "HH:mm")}继续更新${this.publishNum}集"
            } else if (todayElapsed < startOffset) {
                "${DateUtil.date2Str(Date(System.currentTimeMillis()), "MM月dd日")} 今日 ${
                    DateUtil.date2Str(
                        DateUtil.str2Date(
                            this.beginTime
                        ), "HH:mm"
                    )
                }继续更新${this.publishNum}集"
            } else {
                "${DateUtil.date2Str(Date(System.currentTimeMillis() + day), "MM月dd日")}  明日 ${
                    DateUtil.date2Str(
                        DateUtil.str2Date(
                            this.beginTime
                        ), "HH:mm"
                    )
                }继续更新${this.publishNum}集"
            }
        } ?: ""

    /**
     * True only when exactly one lock exists and its releaseWay is "VIP"; a null list, an empty
     * list or several locks give false.
     */
    fun isVip(): Boolean = goodsLocks != null && goodsLocks.size == 1 && goodsLocks[0].releaseWay == "VIP"
    fun isUpdate(): Boolean = appCompilationsTagType?.name == "UPDATING"
    fun isNew(): Boolean = appCompilationsTagType?.name == "NEW"
    /**
     * A series that is still updating reports its released count, while any other series reports
     * its planned total.
     */
    fun getGetTotalNumber(): Int = if(isUpdate()) updateOfEpisodes else totalOfEpisodes
    /**
     * Any rankType other than 1 or 2, including 0, falls back to the new-rank tip image.
     */
    fun getRankTip(): Int{
        return when(rankType){
            1-> R.mipmap.home_hot_rank_tip
            2-> R.mipmap.home_hot_search_tip
            else-> R.mipmap.home_new_rank_tip
        }
    }

    /**
     * Both lists are rebuilt from episodicDramas on every read, so changes to episodicDramas show
     * up on the next access.
     */
    val unlocks: List<Episode> get() = ArrayList<Episode>().apply { episodicDramas.forEach { if(it.needUnLock) add(it) } }
    val locksKCoin: List<Episode> get() = ArrayList<Episode>().apply { episodicDramas.forEach { if(it.lockEpisode !=null ) add(it) } }
    /**
     * Always uses totalOfEpisodes, even while updating, unlike getGetTotalNumber.
     */
    val showNumberText:String get()= "全${totalOfEpisodes}集"
   /**
    * Badge priority is server icon text, then VIP, then updating, then new, and with none of these
    * the badge is hidden; Color.parseColor throws IllegalArgumentException if icon.color is not a
    * valid color string.
    */
   fun addCompilationSate(textView: SuperTextView) {
    if(icon != null && !icon.text.isBlank()){
        textView.visibility = View.VISIBLE
        textView.text = icon.text
        textView.setColorNormal(Color.parseColor(icon.color))
    }
    else{
        if(isVip()) {
            textView.visibility = View.VISIBLE
            textView.text = "VIP"
            textView.setColorNormal(AppUtils.getColor(R.color.color_FEC355))
        } else{
            if(isUpdate()){
                textView.visibility = View.VISIBLE
                textView.text = "更新中"
                textView.setColorNormal(AppUtils.getColor(R.color.color_5473FF))
            }
            else {
                if(isNew()) {
                    textView.visibility = View.VISIBLE
                    textView.text = "新剧"
                    textView.setColorNormal(AppUtils.getColor(R.color.ff3000))
                }
                else textView.visibility = View.GONE
            }
        }
    }
    }
    /**
     * Joins the first split labels with " / ", so ["A","B","C"] with split 2 gives "A / B", and
     * split 0 gives "".
     */
    fun getLabel(split :Int = 2 ):String{
        var label = ""
        if(tagClassifyDTOList.isNullOrEmpty() && labels.isNullOrEmpty()) return label
        val labelList = getLabelList()
        labelList.forEachIndexed { index, it ->
            if(index < split) {
                label = if(index == 0){
                    "$it"
                }else{
                    "${label } / $it"
                }
            }
        }
        return label
    }
    /**
     * Labels are used only when tagClassifyDTOList is null or empty, so the two sources are never
     * merged.
     */
    fun getLabelList():List<String>{
        val labelList = mutableListOf<String>()
        if(tagClassifyDTOList.isNullOrEmpty().not()) {
            tagClassifyDTOList?.forEach { labelList.add(it.name) }
        }
        else{
            if(labels.isNullOrEmpty().not()) labelList.addAll(labels!!)
    }
        return labelList
    }
    fun addLabel(flowLayout: FlowLayout){
        // With neither source present, the layout is hidden and left untouched.
        if(tagClassifyDTOList.isNullOrEmpty() && labels.isNullOrEmpty()) {
            flowLayout.visibility = View.GONE
            return
            }
        else{
            flowLayout.visibility = View.VISIBLE
            getLabelList().forEachIndexed { index, s ->
                if(index < 4){
                    // The current activity serves as the view context, so this must run while an
                    // activity is available.
                    val textView = TextView(AppUtils.getCurrentActivity()).apply {
                        val appUtils = AppUtils
                        setPadding(appUtils.dpToPx(6F), appUtils.dpToPx(1F), appUtils.dpToPx(6F), appUtils.dpToPx(1F))
                        gravity = Gravity.CENTER
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F)
                        background = ShapeUtil.createGradientDrawable(3F, colors = intArrayOf(ShapeUtil.parseColor("#F3F3F3")))
                        setTextColor(appUtils.getColor(R.color.color_949494))
                        text = s
                    }
                    // Views are appended without removing existing children, so each call adds to
                    // whatever the layout already holds.
                    flowLayout.addView(textView)

                }
            }

        }
    }
}
