// Stand-in for the VOD player SDK: a surface the app lends for pre-rendering a video.
package com.ss.ttvideoengine.strategy.prerender;

public interface PreRenderSurfaceHolder {
}
