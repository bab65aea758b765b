package appserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: the in-memory records of {@link AppServer}, read by Gson from
 * seed.json beside this file and then changed by the requests. Field names follow the client's
 * entity classes where a record is handed out as one.
 */
class Data {
    Version version;
    Map<String, String> contacts;
    List<Game> games = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Gift> gifts = new ArrayList<>();
    List<Good> goods = new ArrayList<>();
    List<User> users = new ArrayList<>();

    static class Version { String version; String name; }

    static class Game {
        String id, game_name, game_desc, g_type, baoming, addtime, sale;
        /** The styles the game list filters on (style_type); sent as gard_type. */
        List<String> tags = new ArrayList<>();
        /** Listed under game_type "3" too. */
        boolean community;
        int show_type, hot, is_sale;
        boolean h5() { return "h5game".equals(g_type); }
    }

    static class Banner { String gid; }

    static class Gift {
        String id, gid, title, content;
        /** Card codes not yet handed out. */
        List<String> cards = new ArrayList<>();
        /** username to the card code claimed. */
        Map<String, String> claimed = new LinkedHashMap<>();
    }

    /** kind (the shop's kind radios): 1 goods, 2 virtual, 3 coupon (gives {@link #coupon}). */
    static class Good {
        String id, name, goods_desc;
        int kind, pint, allnum;
        Coupon coupon;
    }

    /** A CouponlogBean; in the shop, expire is the number of days a bought coupon stays valid. */
    static class Coupon {
        String limit_game_name, name, title, tips, expire, money, limit_money;
    }

    /** A CoinListBean. */
    static class Coin {
        String id, uid, create_time, change_coin, user_coin, description, pid = "", type, operator = "system";
    }

    static class User {
        String id, username, password, nicheng, mobile = "", realname, idcard;
        int coin, score, adult;
        List<Coin> coins = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        /** ScoreBean maps, newest first. */
        List<Map<String, String>> scores = new ArrayList<>();
        /** game id to the epoch second of the last visit to its play page, newest last. */
        LinkedHashMap<String, Long> visits = new LinkedHashMap<>();
        String signDate;
        int signDays;
    }
}
