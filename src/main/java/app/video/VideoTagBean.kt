/*
 * Tag text with a mutable selected flag. Equality compares both fields.
 */
package app.video

data class VideoTagBean(
    val tag: String,
    var isSelected: Boolean
)
