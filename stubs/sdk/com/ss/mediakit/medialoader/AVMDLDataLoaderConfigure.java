// Stand-in for the VOD player SDK: settings of the media data loader.
package com.ss.mediakit.medialoader;

public class AVMDLDataLoaderConfigure {
}
