package com.ixsanor.android.apps.https

object AppUrl {
    /**
     * Mutable so the host can be switched at runtime; the const endpoint names are relative to it.
     * The system property appserver.url sets it before the pages below are built from it.
     */
    @JvmField
    var baseUrl: String = System.getProperty("appserver.url") ?: "https://www.appserver.example/appapi/"

    // 登录注册
    const val version = "version"
    const val sendsms = "sendsms"
    const val register = "register"
    const val change_mobile_bind = "change_mobile_bind"
    //第三方登录
    const val third_login = "third_login"
    const val login = "login"
    const val bind_idcard = "bind_idcard"
    //用户中心
    const val get_user = "get_user"
    const val mygame = "mygame"
    const val mylike = "mylike"
    const val shop = "shop"
    const val mycoin = "mycoin"
    const val myscore = "myscore"
    /**
     * Built once when the object initializes, so reassigning baseUrl later does not change
     * welfare, opening or ranking.
     */
    val welfare: String = baseUrl + "welfare?token="

    const val get_gift_card = "get_gift_card"
    const val Hume = "Hume"
    val opening: String=baseUrl+"opening"
    val ranking: String=baseUrl+"ranking"
    //签到
    const val signInit = "get_dosign"
    const val dosign = "dosign"


    const val mobile_bind = "mobile_bind"

    const val getmobile = "getmobile"
    const val get_game_info ="get_game_info"
    const val get_gift="get_gift"

    const val set_goods = "set_goods"
    const val get_game="get_game"
    const val get_banner="get_banner"
    //获得qq

    const val getqq = "index/getqq"
    //上传图片
    const val upload = "/file/upload"
}
