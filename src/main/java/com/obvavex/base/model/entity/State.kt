/*
 * Two states that Gson matches in JSON by the exact names UPDATING and NEW.
 */
package com.obvavex.base.model.entity

import com.google.gson.annotations.SerializedName

enum class State {
    @SerializedName("UPDATING")
    UPDATING,
    @SerializedName("NEW")
    NEW;
}
