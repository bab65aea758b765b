package com.ixsanor.android.apps;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int buttonColor = 2130903186;
    public static final int cornerRadius = 2130903353;
    public static final int maxProgress = 2130903786;
    public static final int minProgress = 2130903800;
    public static final int progress = 2130903899;
    public static final int progressBackColor = 2130903900;
    public static final int progressColor = 2130903903;
    public static final int progressMargin = 2130903904;
  }

  public static final class color {
    private color() {}

    public static final int black=2131034158;
    public static final int color_222328=2131034174;
    public static final int color_949293=2131034175;
    public static final int color_blue=2131034176;
    public static final int color_btn=2131034177;
    public static final int common_accent_color=2131034178;
    public static final int common_accent_colors=2131034179;
    public static final int common_button_disable_color=2131034180;
    public static final int common_button_pressed_color=2131034181;
    public static final int common_icon_color=2131034182;
    public static final int common_line_color=2131034183;
    public static final int common_primary_color=2131034184;
    public static final int common_primary_dark_color=2131034185;

    /** 公用文本颜色
     */
    public static final int common_text_color=2131034186;
    public static final int common_text_hint_color=2131034187;
    public static final int common_window_background_color=2131034188;
    public static final int line=2131034237;
    public static final int line_title=2131034238;
    public static final int panda=2131034707;
    public static final int tab_checked_color=2131034731;
    public static final int tab_unchecked_color=2131034732;
    public static final int transparent=2131034738;
    public static final int white=2131034745;
  }

  public static final class dimen {
    private dimen() {}

    public static final int dimen_120_dp=2131099793;
    public static final int dimen_124_dp=2131099794;
    public static final int dimen_127_dp=2131099795;
    public static final int dimen_15_dp=2131099796;
    public static final int dimen_16_dp=2131099797;
    public static final int dimen_171_dp=2131099798;
    public static final int dimen_187_dp=2131099799;
    public static final int dimen_188_dp=2131099800;
    public static final int dimen_21_dp=2131099801;
    public static final int dimen_22_dp=2131099802;
    public static final int dimen_315_dp=2131099803;
    public static final int dimen_48_dp=2131099804;
    public static final int dimen_50_dp=2131099805;
    public static final int dimen_82_dp=2131099806;
    public static final int dimen_8_dp=2131099807;
    public static final int dp_0_1=2131099810;
    public static final int dp_0_5=2131099811;
    public static final int dp_1=2131099812;
    public static final int dp_10=2131099813;
    public static final int dp_100=2131099814;
    public static final int dp_101=2131099815;
    public static final int dp_102=2131099816;
    public static final int dp_103=2131099817;
    public static final int dp_104=2131099818;
    public static final int dp_105=2131099819;
    public static final int dp_106=2131099820;
    public static final int dp_107=2131099821;
    public static final int dp_108=2131099822;
    public static final int dp_109=2131099823;
    public static final int dp_11=2131099824;
    public static final int dp_110=2131099825;
    public static final int dp_111=2131099826;
    public static final int dp_112=2131099827;
    public static final int dp_113=2131099828;
    public static final int dp_114=2131099829;
    public static final int dp_115=2131099830;
    public static final int dp_116=2131099831;
    public static final int dp_117=2131099832;
    public static final int dp_118=2131099833;
    public static final int dp_119=2131099834;
    public static final int dp_12=2131099835;
    public static final int dp_120=2131099836;
    public static final int dp_121=2131099837;
    public static final int dp_122=2131099838;
    public static final int dp_123=2131099839;
    public static final int dp_124=2131099840;
    public static final int dp_125=2131099841;
    public static final int dp_126=2131099842;
    public static final int dp_127=2131099843;
    public static final int dp_128=2131099844;
    public static final int dp_129=2131099845;
    public static final int dp_13=2131099846;
    public static final int dp_130=2131099847;
    public static final int dp_131=2131099848;
    public static final int dp_132=2131099849;
    public static final int dp_133=2131099850;
    public static final int dp_134=2131099851;
    public static final int dp_135=2131099852;
    public static final int dp_136=2131099853;
    public static final int dp_137=2131099854;
    public static final int dp_138=2131099855;
    public static final int dp_139=2131099856;
    public static final int dp_14=2131099857;
    public static final int dp_140=2131099858;
    public static final int dp_141=2131099859;
    public static final int dp_142=2131099860;
    public static final int dp_143=2131099861;
    public static final int dp_144=2131099862;
    public static final int dp_145=2131099863;
    public static final int dp_146=2131099864;
    public static final int dp_147=2131099865;
    public static final int dp_148=2131099866;
    public static final int dp_149=2131099867;
    public static final int dp_15=2131099868;
    public static final int dp_150=2131099869;
    public static final int dp_151=2131099870;
    public static final int dp_152=2131099871;
    public static final int dp_153=2131099872;
    public static final int dp_154=2131099873;
    public static final int dp_155=2131099874;
    public static final int dp_156=2131099875;
    public static final int dp_157=2131099876;
    public static final int dp_158=2131099877;
    public static final int dp_159=2131099878;
    public static final int dp_16=2131099879;
    public static final int dp_160=2131099880;
    public static final int dp_161=2131099881;
    public static final int dp_162=2131099882;
    public static final int dp_163=2131099883;
    public static final int dp_164=2131099884;
    public static final int dp_165=2131099885;
    public static final int dp_166=2131099886;
    public static final int dp_167=2131099887;
    public static final int dp_168=2131099888;
    public static final int dp_169=2131099889;
    public static final int dp_17=2131099890;
    public static final int dp_170=2131099891;
    public static final int dp_171=2131099892;
    public static final int dp_172=2131099893;
    public static final int dp_173=2131099894;
    public static final int dp_174=2131099895;
    public static final int dp_175=2131099896;
    public static final int dp_176=2131099897;
    public static final int dp_177=2131099898;
    public static final int dp_178=2131099899;
    public static final int dp_179=2131099900;
    public static final int dp_18=2131099901;
    public static final int dp_180=2131099902;
    public static final int dp_181=2131099903;
    public static final int dp_182=2131099904;
    public static final int dp_183=2131099905;
    public static final int dp_184=2131099906;
    public static final int dp_185=2131099907;
    public static final int dp_186=2131099908;
    public static final int dp_187=2131099909;
    public static final int dp_188=2131099910;
    public static final int dp_189=2131099911;
    public static final int dp_19=2131099912;
    public static final int dp_190=2131099913;
    public static final int dp_191=2131099914;
    public static final int dp_192=2131099915;
    public static final int dp_193=2131099916;
    public static final int dp_194=2131099917;
    public static final int dp_195=2131099918;
    public static final int dp_196=2131099919;
    public static final int dp_197=2131099920;
    public static final int dp_198=2131099921;
    public static final int dp_199=2131099922;
    public static final int dp_1_5=2131099923;
    public static final int dp_2=2131099924;
    public static final int dp_20=2131099925;
    public static final int dp_200=2131099926;
    public static final int dp_201=2131099927;
    public static final int dp_202=2131099928;
    public static final int dp_203=2131099929;
    public static final int dp_204=2131099930;
    public static final int dp_205=2131099931;
    public static final int dp_206=2131099932;
    public static final int dp_207=2131099933;
    public static final int dp_208=2131099934;
    public static final int dp_209=2131099935;
    public static final int dp_21=2131099936;
    public static final int dp_210=2131099937;
    public static final int dp_211=2131099938;
    public static final int dp_212=2131099939;
    public static final int dp_213=2131099940;
    public static final int dp_214=2131099941;
    public static final int dp_215=2131099942;
    public static final int dp_216=2131099943;
    public static final int dp_217=2131099944;
    public static final int dp_218=2131099945;
    public static final int dp_219=2131099946;
    public static final int dp_22=2131099947;
    public static final int dp_220=2131099948;
    public static final int dp_221=2131099949;
    public static final int dp_222=2131099950;
    public static final int dp_223=2131099951;
    public static final int dp_224=2131099952;
    public static final int dp_225=2131099953;
    public static final int dp_226=2131099954;
    public static final int dp_227=2131099955;
    public static final int dp_228=2131099956;
    public static final int dp_229=2131099957;
    public static final int dp_23=2131099958;
    public static final int dp_230=2131099959;
    public static final int dp_231=2131099960;
    public static final int dp_232=2131099961;
    public static final int dp_233=2131099962;
    public static final int dp_234=2131099963;
    public static final int dp_235=2131099964;
    public static final int dp_236=2131099965;
    public static final int dp_237=2131099966;
    public static final int dp_238=2131099967;
    public static final int dp_239=2131099968;
    public static final int dp_24=2131099969;
    public static final int dp_240=2131099970;
    public static final int dp_241=2131099971;
    public static final int dp_242=2131099972;
    public static final int dp_243=2131099973;
    public static final int dp_244=2131099974;
    public static final int dp_245=2131099975;
    public static final int dp_246=2131099976;
    public static final int dp_247=2131099977;
    public static final int dp_248=2131099978;
    public static final int dp_249=2131099979;
    public static final int dp_25=2131099980;
    public static final int dp_250=2131099981;
    public static final int dp_251=2131099982;
    public static final int dp_252=2131099983;
    public static final int dp_253=2131099984;
    public static final int dp_254=2131099985;
    public static final int dp_255=2131099986;
    public static final int dp_256=2131099987;
    public static final int dp_257=2131099988;
    public static final int dp_258=2131099989;
    public static final int dp_259=2131099990;
    public static final int dp_26=2131099991;
    public static final int dp_260=2131099992;
    public static final int dp_261=2131099993;
    public static final int dp_262=2131099994;
    public static final int dp_263=2131099995;
    public static final int dp_264=2131099996;
    public static final int dp_265=2131099997;
    public static final int dp_266=2131099998;
    public static final int dp_267=2131099999;
    public static final int dp_268=2131100000;
    public static final int dp_269=2131100001;
    public static final int dp_27=2131100002;
    public static final int dp_270=2131100003;
    public static final int dp_271=2131100004;
    public static final int dp_272=2131100005;
    public static final int dp_273=2131100006;
    public static final int dp_274=2131100007;
    public static final int dp_275=2131100008;
    public static final int dp_276=2131100009;
    public static final int dp_277=2131100010;
    public static final int dp_278=2131100011;
    public static final int dp_279=2131100012;
    public static final int dp_28=2131100013;
    public static final int dp_280=2131100014;
    public static final int dp_281=2131100015;
    public static final int dp_282=2131100016;
    public static final int dp_283=2131100017;
    public static final int dp_284=2131100018;
    public static final int dp_285=2131100019;
    public static final int dp_286=2131100020;
    public static final int dp_287=2131100021;
    public static final int dp_288=2131100022;
    public static final int dp_289=2131100023;
    public static final int dp_29=2131100024;
    public static final int dp_290=2131100025;
    public static final int dp_291=2131100026;
    public static final int dp_292=2131100027;
    public static final int dp_293=2131100028;
    public static final int dp_294=2131100029;
    public static final int dp_295=2131100030;
    public static final int dp_296=2131100031;
    public static final int dp_297=2131100032;
    public static final int dp_298=2131100033;
    public static final int dp_299=2131100034;
    public static final int dp_2_5=2131100035;
    public static final int dp_3=2131100036;
    public static final int dp_30=2131100037;
    public static final int dp_300=2131100038;
    public static final int dp_301=2131100039;
    public static final int dp_302=2131100040;
    public static final int dp_303=2131100041;
    public static final int dp_304=2131100042;
    public static final int dp_305=2131100043;
    public static final int dp_306=2131100044;
    public static final int dp_307=2131100045;
    public static final int dp_308=2131100046;
    public static final int dp_309=2131100047;
    public static final int dp_31=2131100048;
    public static final int dp_310=2131100049;
    public static final int dp_311=2131100050;
    public static final int dp_312=2131100051;
    public static final int dp_313=2131100052;
    public static final int dp_314=2131100053;
    public static final int dp_315=2131100054;
    public static final int dp_316=2131100055;
    public static final int dp_317=2131100056;
    public static final int dp_318=2131100057;
    public static final int dp_319=2131100058;
    public static final int dp_32=2131100059;
    public static final int dp_320=2131100060;
    public static final int dp_321=2131100061;
    public static final int dp_322=2131100062;
    public static final int dp_323=2131100063;
    public static final int dp_324=2131100064;
    public static final int dp_325=2131100065;
    public static final int dp_326=2131100066;
    public static final int dp_327=2131100067;
    public static final int dp_328=2131100068;
    public static final int dp_329=2131100069;
    public static final int dp_33=2131100070;
    public static final int dp_330=2131100071;
    public static final int dp_331=2131100072;
    public static final int dp_332=2131100073;
    public static final int dp_333=2131100074;
    public static final int dp_334=2131100075;
    public static final int dp_335=2131100076;
    public static final int dp_336=2131100077;
    public static final int dp_337=2131100078;
    public static final int dp_338=2131100079;
    public static final int dp_339=2131100080;
    public static final int dp_34=2131100081;
    public static final int dp_340=2131100082;
    public static final int dp_341=2131100083;
    public static final int dp_342=2131100084;
    public static final int dp_343=2131100085;
    public static final int dp_344=2131100086;
    public static final int dp_345=2131100087;
    public static final int dp_346=2131100088;
    public static final int dp_347=2131100089;
    public static final int dp_348=2131100090;
    public static final int dp_349=2131100091;
    public static final int dp_35=2131100092;
    public static final int dp_350=2131100093;
    public static final int dp_351=2131100094;
    public static final int dp_352=2131100095;
    public static final int dp_353=2131100096;
    public static final int dp_354=2131100097;
    public static final int dp_355=2131100098;
    public static final int dp_356=2131100099;
    public static final int dp_357=2131100100;
    public static final int dp_358=2131100101;
    public static final int dp_359=2131100102;
    public static final int dp_36=2131100103;
    public static final int dp_360=2131100104;
    public static final int dp_365=2131100105;
    public static final int dp_37=2131100106;
    public static final int dp_370=2131100107;
    public static final int dp_38=2131100108;
    public static final int dp_39=2131100109;
    public static final int dp_3_5=2131100110;
    public static final int dp_4=2131100111;
    public static final int dp_40=2131100112;
    public static final int dp_400=2131100113;
    public static final int dp_41=2131100114;
    public static final int dp_410=2131100115;
    public static final int dp_42=2131100116;
    public static final int dp_422=2131100117;
    public static final int dp_43=2131100118;
    public static final int dp_44=2131100119;
    public static final int dp_45=2131100120;
    public static final int dp_46=2131100121;
    public static final int dp_47=2131100122;
    public static final int dp_472=2131100123;
    public static final int dp_48=2131100124;
    public static final int dp_49=2131100125;
    public static final int dp_4_5=2131100126;
    public static final int dp_5=2131100127;
    public static final int dp_50=2131100128;
    public static final int dp_500=2131100129;
    public static final int dp_51=2131100130;
    public static final int dp_52=2131100131;
    public static final int dp_53=2131100132;
    public static final int dp_54=2131100133;
    public static final int dp_55=2131100134;
    public static final int dp_56=2131100135;
    public static final int dp_57=2131100136;
    public static final int dp_58=2131100137;
    public static final int dp_59=2131100138;
    public static final int dp_6=2131100139;
    public static final int dp_60=2131100140;
    public static final int dp_600=2131100141;
    public static final int dp_61=2131100142;
    public static final int dp_62=2131100143;
    public static final int dp_63=2131100144;
    public static final int dp_64=2131100145;
    public static final int dp_640=2131100146;
    public static final int dp_65=2131100147;
    public static final int dp_66=2131100148;
    public static final int dp_67=2131100149;
    public static final int dp_68=2131100150;
    public static final int dp_69=2131100151;
    public static final int dp_7=2131100152;
    public static final int dp_70=2131100153;
    public static final int dp_71=2131100154;
    public static final int dp_72=2131100155;
    public static final int dp_720=2131100156;
    public static final int dp_73=2131100157;
    public static final int dp_74=2131100158;
    public static final int dp_75=2131100159;
    public static final int dp_76=2131100160;
    public static final int dp_77=2131100161;
    public static final int dp_78=2131100162;
    public static final int dp_79=2131100163;
    public static final int dp_8=2131100164;
    public static final int dp_80=2131100165;
    public static final int dp_81=2131100166;
    public static final int dp_82=2131100167;
    public static final int dp_83=2131100168;
    public static final int dp_84=2131100169;
    public static final int dp_85=2131100170;
    public static final int dp_86=2131100171;
    public static final int dp_87=2131100172;
    public static final int dp_88=2131100173;
    public static final int dp_89=2131100174;
    public static final int dp_9=2131100175;
    public static final int dp_90=2131100176;
    public static final int dp_91=2131100177;
    public static final int dp_92=2131100178;
    public static final int dp_93=2131100179;
    public static final int dp_94=2131100180;
    public static final int dp_95=2131100181;
    public static final int dp_96=2131100182;
    public static final int dp_97=2131100183;
    public static final int dp_98=2131100184;
    public static final int dp_99=2131100185;
    public static final int dp_m_1=2131100186;
    public static final int dp_m_10=2131100187;
    public static final int dp_m_12=2131100188;
    public static final int dp_m_2=2131100189;
    public static final int dp_m_20=2131100190;
    public static final int dp_m_30=2131100191;
    public static final int dp_m_5=2131100192;
    public static final int dp_m_60=2131100193;
    public static final int dp_m_8=2131100194;
    public static final int sp_10=2131100612;
    public static final int sp_11=2131100613;
    public static final int sp_12=2131100614;
    public static final int sp_13=2131100615;
    public static final int sp_14=2131100616;
    public static final int sp_15=2131100617;
    public static final int sp_16=2131100618;
    public static final int sp_17=2131100619;
    public static final int sp_18=2131100620;
    public static final int sp_19=2131100621;
    public static final int sp_20=2131100622;
    public static final int sp_21=2131100623;
    public static final int sp_22=2131100624;
    public static final int sp_23=2131100625;
    public static final int sp_24=2131100626;
    public static final int sp_25=2131100627;
    public static final int sp_28=2131100628;
    public static final int sp_30=2131100629;
    public static final int sp_32=2131100630;
    public static final int sp_34=2131100631;
    public static final int sp_36=2131100632;
    public static final int sp_38=2131100633;
    public static final int sp_40=2131100634;
    public static final int sp_42=2131100635;
    public static final int sp_48=2131100636;
    public static final int sp_6=2131100637;
    public static final int sp_7=2131100638;
    public static final int sp_8=2131100639;
    public static final int sp_9=2131100640;

    /** 字体共通设置dimen
     */
    public static final int text_size_24=2131100654;
  }

  public static final class drawable {
    private drawable() {}

    public static final int arrows_left_ic=2131165270;
    public static final int checked_ck=2131165301;
    public static final int checked_un=2131165302;
    public static final int find_game_item_bg=2131165308;
    public static final int ic_btn_login=2131165314;
    public static final int logo_ic=2131165331;
    public static final int selector_check=2131165373;
    public static final int selector_chongzhi=2131165374;
    public static final int selector_chongzhi_txt=2131165375;
    public static final int selector_find_game_bg=2131165376;
    public static final int selector_find_game_check=2131165377;
    public static final int selector_find_game_drawable=2131165378;
    public static final int selector_find_game_drawable_un=2131165379;
    public static final int selector_find_game_item_bg=2131165380;
    public static final int selector_find_game_txt=2131165381;
    public static final int selector_home=2131165382;
    public static final int selector_home_txt=2131165383;
    public static final int shape_10dp_write=2131165385;
    public static final int shape_15dp_black=2131165386;
    public static final int shape_15dp_orange=2131165387;
    public static final int shape_2dp_gary=2131165388;
    public static final int shape_2dp_orange=2131165389;
    public static final int shape_6dp_write=2131165390;
    public static final int shape_bg=2131165391;
    public static final int shape_one=2131165392;
    public static final int shape_round_ffeed=2131165393;
    public static final int shape_two=2131165394;
    public static final int shape_two1=2131165395;
    public static final int trans_gray_corner_15dp=2131165401;
  }

  public static final class id {
    private id() {}

    public static final int appbarlayout=2131230810;
    public static final int banner=2131230837;
    public static final int bottom_group=2131230849;
    public static final int btnDown=2131230854;
    public static final int btnMoneyChanger=2131230855;
    public static final int btnPlay=2131230856;
    public static final int btnStar=2131230857;
    public static final int btn_login=2131230861;
    public static final int btn_logins=2131230862;
    public static final int btn_re=2131230864;
    public static final int ck_agree=2131230888;
    public static final int contact=2131230898;
    public static final int container=2131230899;
    public static final int edit_idcard=2131230950;
    public static final int edit_password=2131230951;
    public static final int edit_pwd=2131230952;
    public static final int edit_realname=2131230954;
    public static final int edit_username=2131230955;
    public static final int etSearch=2131230961;
    public static final int gamePager=2131230980;
    public static final int groupChange=2131230988;
    public static final int homePager=2131230998;
    public static final int img_clear_idcard=2131231008;
    public static final int img_clear_real=2131231009;
    public static final int img_head=2131231010;
    public static final int img_hot=2131231011;
    public static final int img_setting=2131231012;
    public static final int img_tz=2131231013;
    public static final int img_wqd=2131231014;
    public static final int img_xin=2131231015;
    public static final int img_xz=2131231016;
    public static final int img_yan=2131231017;
    public static final int img_yqd=2131231018;
    public static final int included=2131231023;
    public static final int ivBack=2131231034;
    public static final int ivDownload=2131231035;
    public static final int ivGameIcon=2131231036;
    public static final int ivImage=2131231037;
    public static final int ivMsg=2131231038;
    public static final int ivPic=2131231039;
    public static final int ivPictt=2131231040;
    public static final int ivSao=2131231041;
    public static final int iv_avatar=2131231043;
    public static final int layoutCenter=2131231054;
    public static final int layoutGame=2131231055;
    public static final int layoutItem=2131231056;
    public static final int layoutMoneyChanger=2131231057;
    public static final int layoutSgin=2131231058;
    public static final int layoutUn=2131231059;
    public static final int lin_bind=2131231064;
    public static final int ll_integral=2131231071;
    public static final int ll_integrals=2131231072;
    public static final int ll_loading=2131231073;
    public static final int ll_platform=2131231074;
    public static final int mRecyclerView=2131231081;
    public static final int mVideo=2131231082;
    public static final int mWebView=2131231083;
    public static final int proBtn=2131231195;
    public static final int proBtnAPP=2131231196;
    public static final int proBtnDownLoad=2131231197;
    public static final int proBtnH5=2131231198;
    public static final int ral_sign_in=2131231204;
    public static final int rbtnAPP=2131231206;
    public static final int rbtnAll=2131231207;
    public static final int rbtnCard=2131231208;
    public static final int rbtnChuanqi=2131231209;
    public static final int rbtnGuaji=2131231210;
    public static final int rbtnH5=2131231211;
    public static final int rbtnHot=2131231212;
    public static final int rbtnImitate=2131231213;
    public static final int rbtnNew=2131231214;
    public static final int rbtnQuan=2131231215;
    public static final int rbtnRecommend=2131231216;
    public static final int rbtnRole=2131231217;
    public static final int rbtnRound=2131231218;
    public static final int rbtnShiwu=2131231219;
    public static final int rbtnSong=2131231220;
    public static final int rbtnTactics=2131231221;
    public static final int rbtnXuni=2131231222;
    public static final int rbtv=2131231205;
    public static final int rcyGameType=2131231223;
    public static final int rcyGames=2131231224;
    public static final int rcyImage=2131231225;
    public static final int rcyLike=2131231226;
    public static final int rcy_sign=2131231227;
    public static final int refreshLayout=2131231230;
    public static final int rel_community=2131231231;
    public static final int rel_game=2131231232;
    public static final int rel_home=2131231233;
    public static final int rel_mine=2131231234;
    public static final int rel_welfare=2131231235;
    public static final int rlayoutCennter=2131231246;
    public static final int rlayoutChange=2131231247;
    public static final int rlayoutCift=2131231248;
    public static final int rlayoutClearCache=2131231249;
    public static final int rlayoutHeader=2131231250;
    public static final int rlayoutQuan=2131231251;
    public static final int rlayoutRename=2131231252;
    public static final int rlayoutRenew=2131231253;
    public static final int rlayoutScroe=2131231254;
    public static final int rycDownloaded=2131231259;
    public static final int rycGardType=2131231260;
    public static final int rycList=2131231261;
    public static final int rycScore=2131231262;
    public static final int ryc_hot=2131231263;
    public static final int title=2131231363;
    public static final int tv1=2131231379;
    public static final int tv2=2131231380;
    public static final int tv3=2131231381;
    public static final int tv4=2131231382;
    public static final int tvAccount=2131231383;
    public static final int tvAddtime=2131231384;
    public static final int tvAgree=2131231385;
    public static final int tvAllnum=2131231386;
    public static final int tvCache=2131231387;
    public static final int tvCancel=2131231388;
    public static final int tvCode=2131231389;
    public static final int tvCoin=2131231390;
    public static final int tvConfirm=2131231391;
    public static final int tvDesc=2131231392;
    public static final int tvDonwload=2131231393;
    public static final int tvDouyin=2131231394;
    public static final int tvFirst=2131231395;
    public static final int tvGame=2131231396;
    public static final int tvGameMsg=2131231397;
    public static final int tvGameName=2131231398;
    public static final int tvGameStatus=2131231399;
    public static final int tvGameType=2131231400;
    public static final int tvGameType1=2131231401;
    public static final int tvGameType2=2131231402;
    public static final int tvGameType3=2131231403;
    public static final int tvHotMore=2131231404;
    public static final int tvKind=2131231405;
    public static final int tvLogenTime=2131231406;
    public static final int tvMobile=2131231407;
    public static final int tvMoneyChangeer=2131231408;
    public static final int tvNewMore=2131231409;
    public static final int tvOut=2131231410;
    public static final int tvPhoneNum=2131231411;
    public static final int tvPlatform=2131231412;
    public static final int tvPolicy=2131231413;
    public static final int tvPrivacy=2131231414;
    public static final int tvQQ=2131231415;
    public static final int tvRebate=2131231416;
    public static final int tvRename=2131231417;
    public static final int tvScale=2131231418;
    public static final int tvScore=2131231419;
    public static final int tvScoreInit=2131231420;
    public static final int tvScroe=2131231421;
    public static final int tvShow=2131231422;
    public static final int tvSignDays=2131231423;
    public static final int tvTime=2131231424;
    public static final int tvTitle=2131231425;
    public static final int tvUserAgreement=2131231426;
    public static final int tvUsers=2131231427;
    public static final int tvVersion=2131231428;
    public static final int tvVisiblity=2131231429;
    public static final int tvWX=2131231430;
    public static final int tvWelfare=2131231431;
    public static final int tvXieyi=2131231432;
    public static final int tvZanwu=2131231433;
    public static final int tv_1=2131231434;
    public static final int tv_2=2131231435;
    public static final int tv_bind_phone=2131231436;
    public static final int tv_code=2131231438;
    public static final int tv_community=2131231439;
    public static final int tv_data_time=2131231442;
    public static final int tv_forget_pwd=2131231445;
    public static final int tv_game=2131231446;
    public static final int tv_game1=2131231447;
    public static final int tv_game2=2131231448;
    public static final int tv_game3=2131231449;
    public static final int tv_game4=2131231450;
    public static final int tv_game5=2131231451;
    public static final int tv_game6=2131231452;
    public static final int tv_game7=2131231453;
    public static final int tv_game8=2131231454;
    public static final int tv_home=2131231455;
    public static final int tv_juan=2131231457;
    public static final int tv_kefu=2131231458;
    public static final int tv_kefu1=2131231459;
    public static final int tv_logout=2131231460;
    public static final int tv_mine=2131231461;
    public static final int tv_my_game=2131231462;
    public static final int tv_one=2131231463;
    public static final int tv_phone_authentication=2131231465;
    public static final int tv_real_name=2131231468;
    public static final int tv_realnames=2131231469;
    public static final int tv_register=2131231470;
    public static final int tv_sign=2131231473;
    public static final int tv_submit=2131231474;
    public static final int tv_tip=2131231477;
    public static final int tv_title=2131231478;
    public static final int tv_user_phone=2131231479;
    public static final int tv_username=2131231480;
    public static final int tv_users=2131231481;
    public static final int view1=2131231493;
    public static final int viewLine=2131231494;
    public static final int view_pager=2131231496;
    public static final int voucher=2131231497;
  }

  public static final class integer {
    private integer() {}

    public static final int activity_anim_duration=2131296258;

    /**  发送验证码时的长度 
     */
    public static final int sms_code_length=2131296302;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main=2131427374;
    public static final int authentication_activity=2131427381;
    public static final int cift_cennter_activity=2131427385;
    public static final int common_loading_dialog=2131427386;
    public static final int community_fragment=2131427387;
    public static final int copy_activity=2131427388;
    public static final int couponlog_activity=2131427389;
    public static final int dialog_download=2131427405;
    public static final int dialog_first_login=2131427406;
    public static final int downloaded_activity=2131427407;
    public static final int forget_pwd_activity=2131427408;
    public static final int game_change_fragment=2131427409;
    public static final int game_detail_activity=2131427410;
    public static final int game_fragment=2131427411;
    public static final int game_recommend_fragment=2131427412;
    public static final int header_no_pwd_bar=2131427413;
    public static final int home_banner=2131427414;
    public static final int home_change_fragment=2131427415;
    public static final int home_fragment=2131427416;
    public static final int item_app_h5=2131427417;
    public static final int item_cift=2131427418;
    public static final int item_coin=2131427419;
    public static final int item_detail_img=2131427420;
    public static final int item_detail_you_like=2131427421;
    public static final int item_download_old=2131427422;
    public static final int item_findgame_type=2131427423;
    public static final int item_game_type=2131427434;
    public static final int item_gard_type=2131427424;
    public static final int item_home_banner=2131427425;
    public static final int item_home_hotgame=2131427426;
    public static final int item_home_new=2131427427;
    public static final int item_money_changer=2131427428;
    public static final int item_my_game=2131427429;
    public static final int item_scroe=2131427430;
    public static final int item_sign_in=2131427431;
    public static final int item_voucher_list=2131427435;
    public static final int layout_game_detail_msg=2131427432;
    public static final int layout_home_header=2131427433;
    public static final int login_activity=2131427437;
    public static final int mine_fragment=2131427455;
    public static final int money_changer_activity=2131427456;
    public static final int my_game_activity=2131427486;
    public static final int my_integral_activity=2131427487;
    public static final int one_click_login_activity=2131427494;
    public static final int paly_game_activitys=2131427495;
    public static final int phone_authentication_activity=2131427496;
    public static final int platform_coin_activity=2131427497;
    public static final int platform_coin_desc_activity=2131427498;
    public static final int privacy_agreement_activity=2131427499;
    public static final int register_activity=2131427500;
    public static final int scan_empower_activity=2131427501;
    public static final int search_activity=2131427502;
    public static final int setting_activity=2131427506;
    public static final int setting_login_pwd_activity=2131427507;
    public static final int signin_activity=2131427508;
    public static final int top_header=2131427525;
    public static final int welcome_activity=2131427527;
    public static final int welfare_fragment=2131427528;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int anniu=2131558400;
    public static final int arrow_up=2131558401;
    public static final int back_white=2131558402;
    public static final int banner_down=2131558403;
    public static final int banner_top_left=2131558404;
    public static final int bi_top=2131558405;
    public static final int cbj=2131558406;
    public static final int chazhaogame=2131558407;
    public static final int chongzhi_on=2131558408;
    public static final int chongzhi_un=2131558409;
    public static final int clear=2131558410;
    public static final int dikuang=2131558411;
    public static final int douyin_ic=2131558412;
    public static final int download_ic_top=2131558413;
    public static final int et_search_bg=2131558414;
    public static final int game_header=2131558415;
    public static final int game_pic=2131558416;
    public static final int head_bg=2131558417;
    public static final int header_ic=2131558418;
    public static final int home_ck_un=2131558419;
    public static final int hot_game_bg=2131558420;
    public static final int hot_game_ic=2131558421;
    public static final int hot_icon=2131558422;
    public static final int ic_1=2131558423;
    public static final int ic_2=2131558424;
    public static final int ic_3=2131558425;
    public static final int ic_4=2131558426;
    public static final int ic_5=2131558427;
    public static final int ic_6=2131558428;
    public static final int ic_7=2131558429;
    public static final int ic_8=2131558430;
    public static final int ic_back=2131558431;
    public static final int ic_btn=2131558432;
    public static final int ic_btns=2131558433;
    public static final int ic_community_un=2131558434;
    public static final int ic_community_unn=2131558435;
    public static final int ic_game_on=2131558436;
    public static final int ic_game_un=2131558437;
    public static final int ic_home_on=2131558438;
    public static final int ic_home_un=2131558439;
    public static final int ic_jifen=2131558440;
    public static final int ic_launcher=2131558441;
    public static final int ic_launcher_round=2131558442;
    public static final int ic_manjian=2131558443;
    public static final int ic_me_on=2131558444;
    public static final int ic_me_un=2131558445;
    public static final int ic_pingtaibi=2131558446;
    public static final int ic_qd=2131558447;
    public static final int ic_setting=2131558448;
    public static final int ic_tongzhi=2131558449;
    public static final int ic_tou=2131558450;
    public static final int ic_unbtn=2131558451;
    public static final int ic_welf=2131558452;
    public static final int ic_welfare_on=2131558453;
    public static final int ic_welfare_un=2131558454;
    public static final int ic_xh=2131558455;
    public static final int ic_xiazai=2131558456;
    public static final int ic_y=2131558457;
    public static final int ic_zheko=2131558458;
    public static final int jfsc=2131558459;
    public static final int jifen_bg=2131558460;
    public static final int jifen_teishi=2131558461;
    public static final int jifen_top=2131558462;
    public static final int jifendui=2131558463;
    public static final int jifenqiandao=2131558464;
    public static final int lbzx=2131558465;
    public static final int logo_ic=2131558466;
    public static final int mine_bg=2131558467;
    public static final int mine_game=2131558468;
    public static final int more_right=2131558469;
    public static final int msg_ic=2131558470;
    public static final int new_game_bolder=2131558471;
    public static final int new_game_pic=2131558472;
    public static final int on_line_ic=2131558473;
    public static final int pc_pic=2131558474;
    public static final int qd_bg=2131558475;
    public static final int qdtb=2131558476;
    public static final int qiandao=2131558477;
    public static final int qiandao_db=2131558478;
    public static final int qiandaoguize=2131558479;
    public static final int qq_ic=2131558480;
    public static final int qq_ics=2131558481;
    public static final int radio_home_ck_ed=2131558482;
    public static final int right_arrow=2131558483;
    public static final int round_bg_yellow=2131558484;
    public static final int sao_pic=2131558485;
    public static final int search_ic=2131558486;
    public static final int search_orange=2131558487;
    public static final int shiming=2131558488;
    public static final int shoujirenzheng=2131558489;
    public static final int si_un=2131558490;
    public static final int sign_home_pic=2131558491;
    public static final int sign_icon=2131558492;
    public static final int sign_on=2131558493;
    public static final int sign_un=2131558494;
    public static final int wancshiming=2131558495;
    public static final int weixin_play=2131558496;
    public static final int wodejifen=2131558497;
    public static final int writ_xian=2131558498;
    public static final int wx_ic=2131558499;
    public static final int wx_ics=2131558500;
    public static final int xiazaijilu=2131558501;
    public static final int yan=2131558502;
    public static final int yqd=2131558503;
    public static final int zhifubao_pay=2131558504;
    public static final int zhongxin=2131558505;
    public static final int zuanzhong_an=2131558506;
  }

  public static final class string {
    private string() {}

    /** This app's name
     */
    public static final int app_name=2131755063;

    public static final int app_register=2131755064;

    /** 公用的String
     */
    public static final int common_network_error=2131755094;
    public static final int common_no_more_data=2131755095;
  }

  public static final class style {
    private style() {}

    /** Base application theme.
     */
    public static final int AppTheme=2131820554;

    public static final int FullScreenTheme=2131820825;
    public static final int HorizontalLineStyle=2131820826;
    public static final int MyCheckBox=2131820846;
    public static final int SplashTheme=2131820911;
    public static final int radio_find_game=2131821580;
    public static final int radio_home=2131821581;
  }

  public static final class styleable {
    private styleable() {}

    /** Attributes that can be used with a ProgressButton.
         @see #ProgressButton_buttonColor
         @see #ProgressButton_cornerRadius
         @see #ProgressButton_maxProgress
         @see #ProgressButton_minProgress
         @see #ProgressButton_progress
         @see #ProgressButton_progressBackColor
         @see #ProgressButton_progressColor
         @see #ProgressButton_progressMargin
     */
    public static final int[] ProgressButton={
      2130903186, 2130903353, 2130903786, 2130903800,
      2130903899, 2130903900, 2130903903, 2130903904
    };

    /**
      <p>This symbol is the offset where the {@link R.attr#buttonColor}
      attribute's value can be found in the {@link #ProgressButton} array.
    */
    public static final int ProgressButton_buttonColor=0;
    /**
      <p>This symbol is the offset where the {@link R.attr#cornerRadius}
      attribute's value can be found in the {@link #ProgressButton} array.
    */
    public static final int ProgressButton_cornerRadius=1;
    /**
      <p>This symbol is the offset where the {@link R.attr#maxProgress}
      attribute's value can be found in the {@link #ProgressButton} array.
    */
    public static final int ProgressButton_maxProgress=2;
    /**
      <p>This symbol is the offset where the {@link R.attr#minProgress}
      attribute's value can be found in the {@link #ProgressButton} array.
    */
    public static final int ProgressButton_minProgress=3;
    /**
      <p>This symbol is the offset where the {@link R.attr#progress}
      attribute's value can be found in the {@link #ProgressButton} array.
    */
    public static final int ProgressButton_progress=4;
    /**
      <p>This symbol is the offset where the {@link R.attr#progressBackColor}
      attribute's value can be found in the {@link #ProgressButton} array.
    */
    public static final int ProgressButton_progressBackColor=5;
    /**
      <p>This symbol is the offset where the {@link R.attr#progressColor}
      attribute's value can be found in the {@link #ProgressButton} array.
    */
    public static final int ProgressButton_progressColor=6;
    /**
      <p>This symbol is the offset where the {@link R.attr#progressMargin}
      attribute's value can be found in the {@link #ProgressButton} array.
    */
    public static final int ProgressButton_progressMargin=7;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules=2131951616;
    public static final int data_extraction_rules=2131951617;
    public static final int file_paths=2131951618;
    public static final int filepaths=2131951619;
    public static final int network_security_config=2131951621;
  }
}
