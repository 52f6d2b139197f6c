/*
 * Static publishing limits that are not final, so they can be changed at run time: two time bounds
 * (10*60*1000 = 600000 and 3*1000 = 3000), width and length caps of 10000, an image byte cap of
 * 15000000 and a video cap of 300000000.
 */
package com.dalrodex.zmrapp.util;

public class PicGlobalParams {

    /**
     * publish_time_max大小
     */
    public static long publish_time_max = 10 * 60 * 1000;
    /**
     * publish_time_min大小
     */
    public static long publish_time_min = 3 * 1000;
    /**
     * 发布图片宽高
     */
    public static long publish_pic_max_size_w = 10*1000;//10K
    public static long publish_pic_max_size_l = 10*1000;//10K
    /**
     * 发布图片大小
     */
    public static long publish_pic_max_byte = 15 * 1000 * 1000;

    /**
     * 发布视频大小
     */
    public static long publish_video_data_max = 300 * 1000 * 1000;
}
