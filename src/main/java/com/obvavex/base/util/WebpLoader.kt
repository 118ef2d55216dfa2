/*
 * Loads an image resource into an ImageView through Glide and, when the result is an animated
 * WebP, sets how many times it loops. The request uses the Glide WebP integration: CenterInside is
 * applied to plain drawables and, wrapped in WebpDrawableTransformation, to WebpDrawable frames.
 * WebpRequestListener receives the decoded drawable, applies the loop count and then calls
 * calculateDuration. That method reaches private Glide fields by reflection to add up the frame
 * delays.
 */
package com.obvavex.base.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obvavex.base.library.AppUtils
import java.lang.reflect.InvocationTargetException

object WebpLoader {
    /**
     * 应用循环次数到Drawable
     */
    private fun setLoopCount(drawable: WebpDrawable, loopCount: Int) {
        drawable.setLoopCount(loopCount)
    }
    
    /**
     * Holds the loop count for a single request. A new instance is created on each loadWebp call.
     */
    class WebpRequestListener(private val loopCount: Int) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide carry on with its usual failure handling for the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Only an animated webp has a loop count; any other drawable is shown as it is.
            val webpDrawable = resource as? WebpDrawable ?: return false
            // 应用循环次数
            WebpLoader.setLoopCount(webpDrawable, loopCount)
            WebpLoader.calculateDuration(webpDrawable)
            // Returning false lets Glide still set the drawable on the ImageView once the loop
            // count has been applied.
            return false
        }
    }

    /**
     * Follows WebpDrawable.state to its frameLoader, then to that loader's gifDecoder, and calls
     * the decoder's getDelay for each frame. Three frames of 100, 100 and 200 ms give 400, which
     * is one pass of the animation whatever the loop count. The field and method names must match
     * the Glide WebP integration in use; otherwise a reflection exception is printed and 0 is
     * returned.
     */
    private fun calculateDuration(drawable: Drawable): Int {
        // This cast throws for any drawable that is not a WebpDrawable, which is why the listener
        // filters with as? before calling this.
        val webpDrawable = drawable as WebpDrawable
        try {
            val frameWebpStateField = WebpDrawable::class.java.getDeclaredField("state")
            frameWebpStateField.isAccessible = true
            val frameWebpState = frameWebpStateField.get(webpDrawable)

            // The nested state class is looked up by its binary name, in which $ separates the
            // outer class from the inner one.
            val frameLoaderField =
                Class.forName("com.bumptech.glide.integration.webp.decoder.WebpDrawable\$WebpState")
                    .getDeclaredField("frameLoader")
            frameLoaderField.isAccessible = true
            val frameLoader = frameLoaderField.get(frameWebpState)

            val gifDecoderField =
                WebpFrameLoader::class.java.getDeclaredField("gifDecoder")
            gifDecoderField.isAccessible = true
            val gifDecoder = gifDecoderField.get(frameLoader)

            val getDelayMethod = GifDecoder::class.java.getDeclaredMethod("getDelay", Int::class.java)
            getDelayMethod.isAccessible = true
            val gifFrameCount = webpDrawable.getFrameCount()
            var duration = 0
            for (j in 0..<gifFrameCount) {
                val delay = getDelayMethod.invoke(gifDecoder, j) as Int
                duration += delay
            }
            return duration
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // Reached only after one of the caught reflection errors. Any other exception, such as a
        // failed cast, still propagates to the caller.
        return 0
    }

    /**
     * 加载WebP动画到指定ImageView
     * @param imageView 目标显示控件
     * @param imgRes 图片资源ID
     * @param loopCount 循环次数
     */
    fun loadWebp(imageView: ImageView, imgRes: Int, loopCount: Int) {
        val drawableTransform = CenterInside()
        // 配置Glide加载选项
        val loadListener =
            WebpDrawableTransformation(
                drawableTransform
            )
        // Nothing is loaded unless a current activity exists and reports isActive. The request is
        // then bound to that activity through Glide.with, and a call made with no active activity
        // is dropped.
        if (AppUtils.getCurrentActivity() != null &&
            AppUtils.getCurrentActivity()?.isActive == true
        ) {
            // optionalTransform applies each transformation only to the resource types it supports
            // and skips the others instead of failing the load.
            Glide.with(AppUtils.getCurrentActivity()!!)
                .load(imgRes)
                .addListener(WebpRequestListener(loopCount))
                .optionalTransform(drawableTransform)
                .optionalTransform(WebpDrawable::class.java, loadListener)
                .skipMemoryCache(true)
                .into(imageView)
        }
    }
}
