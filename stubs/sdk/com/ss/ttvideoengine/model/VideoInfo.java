// Stand-in for the VOD player SDK: the stream info of a video.
package com.ss.ttvideoengine.model;

public class VideoInfo {
}
