package com.ixsanor.android.apps.entitys

/**
 * Every field is non-null with no default, so all thirteen values must be supplied when
 * constructing one.
 */
data class GameInfoBean(
        //游戏id
        var id: String,
        //游戏图标
        var icon: String,
        //游戏视频
        var mp4: String,
        //游戏名称
        var game_name: String,
        //游戏副标题
        var game_desc: String,
        //游戏类型
        var gard_type: String,
        //游戏下载地址
        var down_url: String,
        //游戏地址
        var play_url: String,
        //游戏图片
        var game_pic: String,
        //游戏介绍
        var html: String,
        var g_type: String,
        //游戏报名链接
        var baoming: String,
        var show_type: Int
)
