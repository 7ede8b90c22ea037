/*
 * Maps every game asset to a fixed int index, so other code can refer to an asset by number rather
 * than by file name. Each category (animation, data, font, game particles, sound, spine, texture
 * atlas, tmx maps, UI particles) has three parts: a NAME array, a PATH prefix ending in a slash,
 * and int constants whose values are positions in that array. Images use one flat table,
 * imageNameStr, addressed by IMG_ constants. packNameStr splits image indices 0 to 582 into 29
 * contiguous half-open ranges, each selected by a PACK_ constant. Indices 583 to 624 fall outside
 * every range. Any edit to a list must move its constants in step, or every lookup after the
 * edited position points at the wrong file.
 */
package com.mivomex.gdxgame.core.assets;

/**
 * Interface fields are implicitly public static final, so any class that implements this interface
 * sees every constant unqualified. The int, String and boolean fields are compile-time constants
 * and are inlined into the classes that read them, so those classes must be recompiled after a
 * value here changes.
 */
public interface PAK_ASSETS {

	/**
	 * This is a compile-time constant. Any if block that tests it is settled when the reading
	 * class is compiled, not at run time.
	 */
	boolean isDebugMode=false;

	/**
	 * Holds a single entry, so the only valid index is 0. The entry carries its own extension; the
	 * category path is kept separately in ANIMATION_PATH.
	 */
	String[] ANIMATION_NAME={
		"mapobjects.json",
	};

	/**
	 * Ends in a slash, so joining it directly with an entry gives a relative path with no doubled
	 * separator, for example "animation/mapobjects.json".
	 */
	String ANIMATION_PATH="animation/";

	/**
	 * This indexes ANIMATION_NAME only. It is unrelated to PACK_MAPOBJECTS (20), which selects a
	 * row of packNameStr, even though both share the "mapobjects" name.
	 */
	int ANIMATION_MAPOBJECTS=0;

	/**
	 * The four entries sit in the order bg, range, role, task. The DATA_ constants below rely on
	 * exactly this order, so inserting a file anywhere but the end shifts every later index.
	 */
	String[] DATA_NAME={
		"bg.json",
		"range.json",
		"role.json",
		"task.json",
	};

	/**
	 * Joined with an entry this gives paths such as "data/role.json" for index DATA_ROLE (2).
	 */
	String DATA_PATH="data/";

	/**
	 * Each DATA_ value is the position of the same-named file in DATA_NAME: 0 is "bg.json", 1
	 * "range.json", 2 "role.json".
	 */
	int DATA_BG=0;

	int DATA_RANGE=1;

	int DATA_ROLE=2;

	/**
	 * The highest data index, so DATA_NAME.length is 4. Any index of 4 or more throws
	 * ArrayIndexOutOfBoundsException.
	 */
	int DATA_TASK=3;

	/**
	 * Two entries, "font.fnt" at 0 and "font.png" at 1. Only index 0 gets a constant, so the .png
	 * entry can be reached only through the literal index 1.
	 */
	String[] FONT_NAME={
		"font.fnt",
		"font.png",
	};

	/**
	 * Joined with an entry this yields "font/font.fnt" or "font/font.png".
	 */
	String FONT_PATH="font/";

	/**
	 * Points at the .fnt entry, not the .png, because the value is 0.
	 */
	int FONT_FONT=0;

	/**
	 * Holds 58 entries, indices 0 to 57, each with a ".px" extension. Every entry has a matching
	 * GAMEPARTICLE_ constant equal to its position.
	 */
	String[] GAMEPARTICLE_NAME={
		"boxbglight.px",
		"boxget.px",
		"boxtail.px",
		"double.px",
		"getcoin.px",
		"getcoin_big.px",
		"highscore.px",
		"jineng.px",
		"magnet.px",
		"p1skill.px",
		"p1skillhit.px",
		"p1superair.px",
		"p2skill.px",
		"p2skill_boom.px",
		"p7skill.px",
		"p9skill.px",
		"p9skill_boom.px",
		"petskill1.px",
		"rainbow.px",
		"s101a.px",
		"s101b.px",
		"s101c.px",
		"s101d.px",
		"s101e.px",
		"s101f.px",
		"s101g.px",
		"s101h.px",
		"s101i.px",
		"s101j.px",
		"s102a.px",
		"s102b.px",
		"s102c.px",
		"s102d.px",
		"s102e.px",
		"s102f.px",
		"s102g.px",
		"s102h.px",
		"s102i.px",
		"s102j.px",
		"s103a.px",
		"s103b.px",
		"s103c.px",
		"s103d.px",
		"s103e.px",
		"s103f.px",
		"s103g.px",
		"s103h.px",
		"s103i.px",
		"s103j.px",
		"s104a.px",
		"s104b.px",
		"s104c.px",
		"s105a.px",
		"speedup.px",
		"xiaorouhudun.px",
		"xiaorouhudun2.px",
		"yan.px",
		"zhiyuan.px",
	};

	/**
	 * The "P" is upper case, so the folder name must match that case on a case-sensitive file
	 * system.
	 */
	String GAMEPARTICLE_PATH="gameParticle/";

	/**
	 * The constant names are the file names upper-cased with the extension dropped, for example
	 * "getcoin_big.px" becomes GAMEPARTICLE_GETCOIN_BIG (5).
	 */
	int GAMEPARTICLE_BOXBGLIGHT=0;

	int GAMEPARTICLE_BOXGET=1;

	int GAMEPARTICLE_BOXTAIL=2;

	int GAMEPARTICLE_DOUBLE=3;

	int GAMEPARTICLE_GETCOIN=4;

	int GAMEPARTICLE_GETCOIN_BIG=5;

	int GAMEPARTICLE_HIGHSCORE=6;

	int GAMEPARTICLE_JINENG=7;

	int GAMEPARTICLE_MAGNET=8;

	int GAMEPARTICLE_P1SKILL=9;

	int GAMEPARTICLE_P1SKILLHIT=10;

	int GAMEPARTICLE_P1SUPERAIR=11;

	int GAMEPARTICLE_P2SKILL=12;

	int GAMEPARTICLE_P2SKILL_BOOM=13;

	int GAMEPARTICLE_P7SKILL=14;

	int GAMEPARTICLE_P9SKILL=15;

	int GAMEPARTICLE_P9SKILL_BOOM=16;

	int GAMEPARTICLE_PETSKILL1=17;

	int GAMEPARTICLE_RAINBOW=18;

	/**
	 * The s101a to s101j run occupies indices 19 to 28 in ten consecutive slots, so
	 * GAMEPARTICLE_S101A + k reaches the k-th letter for k from 0 to 9. It is a different table
	 * from IMG_S101A, which is 289.
	 */
	int GAMEPARTICLE_S101A=19;

	int GAMEPARTICLE_S101B=20;

	int GAMEPARTICLE_S101C=21;

	int GAMEPARTICLE_S101D=22;

	int GAMEPARTICLE_S101E=23;

	int GAMEPARTICLE_S101F=24;

	int GAMEPARTICLE_S101G=25;

	int GAMEPARTICLE_S101H=26;

	int GAMEPARTICLE_S101I=27;

	int GAMEPARTICLE_S101J=28;

	int GAMEPARTICLE_S102A=29;

	int GAMEPARTICLE_S102B=30;

	int GAMEPARTICLE_S102C=31;

	int GAMEPARTICLE_S102D=32;

	int GAMEPARTICLE_S102E=33;

	int GAMEPARTICLE_S102F=34;

	int GAMEPARTICLE_S102G=35;

	int GAMEPARTICLE_S102H=36;

	int GAMEPARTICLE_S102I=37;

	int GAMEPARTICLE_S102J=38;

	/**
	 * The s103 run fills 39 to 48. The s104 run that follows has only three letters, 49 to 51, and
	 * s105a stands alone at 52.
	 */
	int GAMEPARTICLE_S103A=39;

	int GAMEPARTICLE_S103B=40;

	int GAMEPARTICLE_S103C=41;

	int GAMEPARTICLE_S103D=42;

	int GAMEPARTICLE_S103E=43;

	int GAMEPARTICLE_S103F=44;

	int GAMEPARTICLE_S103G=45;

	int GAMEPARTICLE_S103H=46;

	int GAMEPARTICLE_S103I=47;

	int GAMEPARTICLE_S103J=48;

	int GAMEPARTICLE_S104A=49;

	int GAMEPARTICLE_S104B=50;

	int GAMEPARTICLE_S104C=51;

	int GAMEPARTICLE_S105A=52;

	int GAMEPARTICLE_SPEEDUP=53;

	int GAMEPARTICLE_XIAOROUHUDUN=54;

	int GAMEPARTICLE_XIAOROUHUDUN2=55;

	int GAMEPARTICLE_YAN=56;

	/**
	 * This is the last particle index, so GAMEPARTICLE_NAME.length is 58.
	 */
	int GAMEPARTICLE_ZHIYUAN=57;

	/**
	 * Holds 67 entries, indices 0 to 66, with mixed .ogg, .mp3 and .wav extensions. Each name
	 * includes its extension, so no extension is added when a path is built from it.
	 */
	String[] SOUND_NAME={
		"bao2.ogg",
		"bao_bouns.mp3",
		"bao_star.mp3",
		"beijingyuan1.ogg",
		"beijingyuan2.ogg",
		"bg2.ogg",
		"BGM01.ogg",
		"bianshen_baojingzhang.ogg",
		"bianshen_duoduo.ogg",
		"bianshen_kufei.ogg",
		"bianshen_ledi.ogg",
		"bianshen_xiaoai.ogg",
		"bianshen_xiaoqing.ogg",
		"bobo.mp3",
		"boxdiam.wav",
		"boxgold.wav",
		"boxrole.wav",
		"button.mp3",
		"button1.mp3",
		"button2.mp3",
		"coin1.ogg",
		"coin2.wav",
		"coin3.wav",
		"coin4.wav",
		"dog.ogg",
		"dog1.ogg",
		"duoduo2.ogg",
		"duoduo_bouns.mp3",
		"duoduo_star.mp3",
		"fanye.mp3",
		"gamebg.ogg",
		"gold.wav",
		"hua.mp3",
		"jingche.ogg",
		"kufei.ogg",
		"kufei_bouns.mp3",
		"ledi2.ogg",
		"ledi_star.mp3",
		"leidi_bouns.mp3",
		"moca.ogg",
		"new.mp3",
		"obstacledis.wav",
		"opensystem.ogg",
		"pass.ogg",
		"rankopen.ogg",
		"r_ch_die.ogg",
		"r_get_flystar.ogg",
		"r_get_fruits.ogg",
		"r_get_item.ogg",
		"r_get_star_01.ogg",
		"r_get_star_02.ogg",
		"r_get_star_03.ogg",
		"r_get_star_04.ogg",
		"r_get_star_05.ogg",
		"r_get_star_06.ogg",
		"r_jump.ogg",
		"r_jump_big.ogg",
		"r_landing_big.ogg",
		"r_second_jump_boy.ogg",
		"squat.ogg",
		"uibg.ogg",
		"u_buttom.ogg",
		"u_cancel.ogg",
		"xiaoai_bouns.mp3",
		"xiaoai_star.ogg",
		"xiaoqing.ogg",
		"xiaorou1.ogg",
	};

	/**
	 * Joined with an entry this gives paths such as "sound/coin2.wav" for SOUND_COIN2 (21).
	 */
	String SOUND_PATH="sound/";

	/**
	 * Each SOUND_ constant is the upper-cased file name without its extension, set to that file's
	 * position. For example "leidi_bouns.mp3" at position 38 becomes SOUND_LEIDI_BOUNS = 38.
	 */
	int SOUND_BAO2=0;

	int SOUND_BAO_BOUNS=1;

	int SOUND_BAO_STAR=2;

	int SOUND_BEIJINGYUAN1=3;

	int SOUND_BEIJINGYUAN2=4;

	int SOUND_BG2=5;

	/**
	 * The entry is "BGM01.ogg" with upper-case letters, unlike its neighbours. A case-sensitive
	 * file system needs the file named exactly that way.
	 */
	int SOUND_BGM01=6;

	int SOUND_BIANSHEN_BAOJINGZHANG=7;

	int SOUND_BIANSHEN_DUODUO=8;

	int SOUND_BIANSHEN_KUFEI=9;

	int SOUND_BIANSHEN_LEDI=10;

	int SOUND_BIANSHEN_XIAOAI=11;

	int SOUND_BIANSHEN_XIAOQING=12;

	int SOUND_BOBO=13;

	int SOUND_BOXDIAM=14;

	int SOUND_BOXGOLD=15;

	int SOUND_BOXROLE=16;

	int SOUND_BUTTON=17;

	int SOUND_BUTTON1=18;

	int SOUND_BUTTON2=19;

	/**
	 * The coin sounds sit at 20 to 23 but use two extensions: coin1 is .ogg, while coin2, coin3
	 * and coin4 are .wav.
	 */
	int SOUND_COIN1=20;

	int SOUND_COIN2=21;

	int SOUND_COIN3=22;

	int SOUND_COIN4=23;

	int SOUND_DOG=24;

	int SOUND_DOG1=25;

	int SOUND_DUODUO2=26;

	int SOUND_DUODUO_BOUNS=27;

	int SOUND_DUODUO_STAR=28;

	int SOUND_FANYE=29;

	int SOUND_GAMEBG=30;

	int SOUND_GOLD=31;

	int SOUND_HUA=32;

	int SOUND_JINGCHE=33;

	int SOUND_KUFEI=34;

	int SOUND_KUFEI_BOUNS=35;

	int SOUND_LEDI2=36;

	int SOUND_LEDI_STAR=37;

	int SOUND_LEIDI_BOUNS=38;

	int SOUND_MOCA=39;

	int SOUND_NEW=40;

	int SOUND_OBSTACLEDIS=41;

	int SOUND_OPENSYSTEM=42;

	int SOUND_PASS=43;

	int SOUND_RANKOPEN=44;

	int SOUND_R_CH_DIE=45;

	int SOUND_R_GET_FLYSTAR=46;

	int SOUND_R_GET_FRUITS=47;

	int SOUND_R_GET_ITEM=48;

	/**
	 * The six star pickup sounds are consecutive, 49 to 54, so SOUND_R_GET_STAR_01 + k reaches
	 * star k + 1 for k from 0 to 5.
	 */
	int SOUND_R_GET_STAR_01=49;

	int SOUND_R_GET_STAR_02=50;

	int SOUND_R_GET_STAR_03=51;

	int SOUND_R_GET_STAR_04=52;

	int SOUND_R_GET_STAR_05=53;

	int SOUND_R_GET_STAR_06=54;

	int SOUND_R_JUMP=55;

	int SOUND_R_JUMP_BIG=56;

	int SOUND_R_LANDING_BIG=57;

	int SOUND_R_SECOND_JUMP_BOY=58;

	int SOUND_SQUAT=59;

	int SOUND_UIBG=60;

	int SOUND_U_BUTTOM=61;

	int SOUND_U_CANCEL=62;

	int SOUND_XIAOAI_BOUNS=63;

	int SOUND_XIAOAI_STAR=64;

	int SOUND_XIAOQING=65;

	/**
	 * This is the last sound index, so SOUND_NAME.length is 67.
	 */
	int SOUND_XIAOROU1=66;

	/**
	 * Holds 70 entries, indices 0 to 69. Unlike the other NAME arrays these carry no file
	 * extension, so each entry names a base name rather than a single file.
	 */
	String[] SPINE_NAME={
		"baojingzhang",
		"beijingyuan",
		"bg_name",
		"card_baojingzhang",
		"card_beijingguan",
		"card_duoduo",
		"card_jiuyuanxiaoai",
		"card_kufei",
		"card_langlang",
		"card_ledi",
		"card_ledijijia",
		"card_xiaoai",
		"card_xiaoqing",
		"card_xiaorou",
		"CG",
		"coin",
		"countdown",
		"day7",
		"duoduo",
		"feixiabei",
		"finger",
		"getcard",
		"home_baojingzhang",
		"home_beijingyuan",
		"home_duoduo",
		"home_earth",
		"home_girl",
		"home_jiuyuanxiaoai",
		"home_kufei",
		"home_langlang",
		"home_ledi",
		"home_ledijijia",
		"home_xiaoai",
		"home_xiaoqing",
		"home_xiaorou",
		"huodongmoshi",
		"jiantou",
		"jiuyuanxiaoai",
		"kufei",
		"langlang",
		"ledi",
		"ledijijia",
		"loading",
		"mbox",
		"mianfeichoujiang",
		"pet1",
		"pet2",
		"pet3",
		"pet4",
		"plane",
		"s201a",
		"s202a",
		"s203a",
		"s203b",
		"s203c",
		"s203d",
		"s203e",
		"s204a",
		"s205a",
		"s206a",
		"shopbox",
		"shop_getcard",
		"start",
		"start2",
		"tongji",
		"unlockbg",
		"xianshilibao",
		"xiaoai",
		"xiaoqing",
		"xiaorou",
	};

	/**
	 * Joined with an entry this gives an extension-less path such as "spine/coin" for SPINE_COIN
	 * (15).
	 */
	String SPINE_PATH="spine/";

	/**
	 * Each SPINE_ constant is the upper-cased entry, set to its position; "baojingzhang" at 0
	 * becomes SPINE_BAOJINGZHANG.
	 */
	int SPINE_BAOJINGZHANG=0;

	int SPINE_BEIJINGYUAN=1;

	int SPINE_BG_NAME=2;

	int SPINE_CARD_BAOJINGZHANG=3;

	int SPINE_CARD_BEIJINGGUAN=4;

	int SPINE_CARD_DUODUO=5;

	int SPINE_CARD_JIUYUANXIAOAI=6;

	int SPINE_CARD_KUFEI=7;

	int SPINE_CARD_LANGLANG=8;

	int SPINE_CARD_LEDI=9;

	int SPINE_CARD_LEDIJIJIA=10;

	int SPINE_CARD_XIAOAI=11;

	int SPINE_CARD_XIAOQING=12;

	int SPINE_CARD_XIAOROU=13;

	/**
	 * The entry "CG" is upper case, so the files under that base name must match its case on
	 * case-sensitive file systems.
	 */
	int SPINE_CG=14;

	int SPINE_COIN=15;

	int SPINE_COUNTDOWN=16;

	int SPINE_DAY7=17;

	int SPINE_DUODUO=18;

	int SPINE_FEIXIABEI=19;

	int SPINE_FINGER=20;

	int SPINE_GETCARD=21;

	int SPINE_HOME_BAOJINGZHANG=22;

	int SPINE_HOME_BEIJINGYUAN=23;

	int SPINE_HOME_DUODUO=24;

	/**
	 * The home_ entries fill 22 to 34 in one run, and the card_ entries fill 3 to 13. Each run
	 * follows its own letter order, not the order of the bare character names.
	 */
	int SPINE_HOME_EARTH=25;

	int SPINE_HOME_GIRL=26;

	int SPINE_HOME_JIUYUANXIAOAI=27;

	int SPINE_HOME_KUFEI=28;

	int SPINE_HOME_LANGLANG=29;

	int SPINE_HOME_LEDI=30;

	int SPINE_HOME_LEDIJIJIA=31;

	int SPINE_HOME_XIAOAI=32;

	int SPINE_HOME_XIAOQING=33;

	int SPINE_HOME_XIAOROU=34;

	int SPINE_HUODONGMOSHI=35;

	int SPINE_JIANTOU=36;

	int SPINE_JIUYUANXIAOAI=37;

	int SPINE_KUFEI=38;

	int SPINE_LANGLANG=39;

	int SPINE_LEDI=40;

	int SPINE_LEDIJIJIA=41;

	int SPINE_LOADING=42;

	int SPINE_MBOX=43;

	int SPINE_MIANFEICHOUJIANG=44;

	int SPINE_PET1=45;

	int SPINE_PET2=46;

	int SPINE_PET3=47;

	int SPINE_PET4=48;

	int SPINE_PLANE=49;

	int SPINE_S201A=50;

	int SPINE_S202A=51;

	/**
	 * The s203 variants a to e are consecutive, 52 to 56, between s202a (51) and s204a (57).
	 */
	int SPINE_S203A=52;

	int SPINE_S203B=53;

	int SPINE_S203C=54;

	int SPINE_S203D=55;

	int SPINE_S203E=56;

	int SPINE_S204A=57;

	int SPINE_S205A=58;

	int SPINE_S206A=59;

	int SPINE_SHOPBOX=60;

	int SPINE_SHOP_GETCARD=61;

	int SPINE_START=62;

	int SPINE_START2=63;

	int SPINE_TONGJI=64;

	int SPINE_UNLOCKBG=65;

	int SPINE_XIANSHILIBAO=66;

	int SPINE_XIAOAI=67;

	int SPINE_XIAOQING=68;

	/**
	 * This is the last spine index, so SPINE_NAME.length is 70.
	 */
	int SPINE_XIAOROU=69;

	/**
	 * This array is empty. A loop over it runs zero times, and any index into it throws
	 * ArrayIndexOutOfBoundsException. No TEXTUREATLAS_ index constants exist.
	 */
	String[] TEXTUREATLAS_NAME={
	};

	/**
	 * This path is declared even though TEXTUREATLAS_NAME has no entries to join it with.
	 */
	String TEXTUREATLAS_PATH="textureAtlas/";

	/**
	 * Holds 76 map files, indices 0 to 75, ordered character by character. That puts "map10_0.tmx"
	 * before "map1_0.tmx", so a map's index cannot be worked out from the numbers in its name.
	 */
	String[] TMX_NAME={
		"map10_0.tmx",
		"map10_1.tmx",
		"map11_1.tmx",
		"map11_2.tmx",
		"map12_1.tmx",
		"map12_2.tmx",
		"map13_1.tmx",
		"map13_2.tmx",
		"map14_1.tmx",
		"map14_2.tmx",
		"map15_1.tmx",
		"map16_1.tmx",
		"map17_1.tmx",
		"map18_1.tmx",
		"map19_1.tmx",
		"map1_0.tmx",
		"map1_1.tmx",
		"map1_2.tmx",
		"map20_1.tmx",
		"map21_1.tmx",
		"map21_2.tmx",
		"map22_2.tmx",
		"map23_1.tmx",
		"map24_1.tmx",
		"map25_1.tmx",
		"map26_1.tmx",
		"map27_1.tmx",
		"map28_1.tmx",
		"map29_1.tmx",
		"map2_0.tmx",
		"map2_1.tmx",
		"map30_1.tmx",
		"map31_1.tmx",
		"map32_1.tmx",
		"map33_1.tmx",
		"map34_1.tmx",
		"map35_1.tmx",
		"map36_1.tmx",
		"map37_1.tmx",
		"map38_1.tmx",
		"map39_1.tmx",
		"map3_0.tmx",
		"map3_1.tmx",
		"map40_1.tmx",
		"map41_1.tmx",
		"map42_1.tmx",
		"map43_1.tmx",
		"map44_1.tmx",
		"map45_1.tmx",
		"map46_1.tmx",
		"map47_1.tmx",
		"map48_1.tmx",
		"map49_1.tmx",
		"map4_0.tmx",
		"map4_1.tmx",
		"map4_2.tmx",
		"map50_1.tmx",
		"map51_1.tmx",
		"map52_1.tmx",
		"map53_1.tmx",
		"map54_1.tmx",
		"map55_1.tmx",
		"map56_1.tmx",
		"map57_1.tmx",
		"map58_1.tmx",
		"map5_0.tmx",
		"map5_1.tmx",
		"map6_0.tmx",
		"map6_1.tmx",
		"map7_0.tmx",
		"map7_1.tmx",
		"map8_0.tmx",
		"map8_1.tmx",
		"map8_2.tmx",
		"map9_0.tmx",
		"map9_1.tmx",
	};

	/**
	 * Joined with an entry this gives paths such as "tmx/map1_0.tmx".
	 */
	String TMX_PATH="tmx/";

	/**
	 * The first entry is map10_0, not map1_0, because of the character-by-character order of
	 * TMX_NAME.
	 */
	int TMX_MAP10_0=0;

	int TMX_MAP10_1=1;

	int TMX_MAP11_1=2;

	int TMX_MAP11_2=3;

	int TMX_MAP12_1=4;

	int TMX_MAP12_2=5;

	int TMX_MAP13_1=6;

	int TMX_MAP13_2=7;

	int TMX_MAP14_1=8;

	int TMX_MAP14_2=9;

	int TMX_MAP15_1=10;

	int TMX_MAP16_1=11;

	int TMX_MAP17_1=12;

	int TMX_MAP18_1=13;

	int TMX_MAP19_1=14;

	/**
	 * Worked example of that order: map19_1 ends the map1x run at 14, so map1_0, map1_1 and map1_2
	 * take 15, 16 and 17, and map20_1 follows at 18.
	 */
	int TMX_MAP1_0=15;

	int TMX_MAP1_1=16;

	int TMX_MAP1_2=17;

	int TMX_MAP20_1=18;

	int TMX_MAP21_1=19;

	int TMX_MAP21_2=20;

	int TMX_MAP22_2=21;

	int TMX_MAP23_1=22;

	int TMX_MAP24_1=23;

	int TMX_MAP25_1=24;

	int TMX_MAP26_1=25;

	int TMX_MAP27_1=26;

	int TMX_MAP28_1=27;

	int TMX_MAP29_1=28;

	int TMX_MAP2_0=29;

	int TMX_MAP2_1=30;

	int TMX_MAP30_1=31;

	int TMX_MAP31_1=32;

	int TMX_MAP32_1=33;

	int TMX_MAP33_1=34;

	int TMX_MAP34_1=35;

	int TMX_MAP35_1=36;

	int TMX_MAP36_1=37;

	int TMX_MAP37_1=38;

	int TMX_MAP38_1=39;

	int TMX_MAP39_1=40;

	/**
	 * map3_0 and map3_1 come after map39_1 (40) for the same reason, landing at 41 and 42.
	 */
	int TMX_MAP3_0=41;

	int TMX_MAP3_1=42;

	int TMX_MAP40_1=43;

	int TMX_MAP41_1=44;

	int TMX_MAP42_1=45;

	int TMX_MAP43_1=46;

	int TMX_MAP44_1=47;

	int TMX_MAP45_1=48;

	int TMX_MAP46_1=49;

	int TMX_MAP47_1=50;

	int TMX_MAP48_1=51;

	int TMX_MAP49_1=52;

	int TMX_MAP4_0=53;

	int TMX_MAP4_1=54;

	int TMX_MAP4_2=55;

	int TMX_MAP50_1=56;

	int TMX_MAP51_1=57;

	int TMX_MAP52_1=58;

	int TMX_MAP53_1=59;

	int TMX_MAP54_1=60;

	int TMX_MAP55_1=61;

	int TMX_MAP56_1=62;

	int TMX_MAP57_1=63;

	int TMX_MAP58_1=64;

	int TMX_MAP5_0=65;

	int TMX_MAP5_1=66;

	int TMX_MAP6_0=67;

	int TMX_MAP6_1=68;

	int TMX_MAP7_0=69;

	int TMX_MAP7_1=70;

	int TMX_MAP8_0=71;

	int TMX_MAP8_1=72;

	int TMX_MAP8_2=73;

	int TMX_MAP9_0=74;

	/**
	 * This is the last tmx index, so TMX_NAME.length is 76.
	 */
	int TMX_MAP9_1=75;

	/**
	 * Holds 21 entries, indices 0 to 20. The mixed-case names, such as "majorTV.px" and
	 * "UI_characterBG.px", must match the files exactly on case-sensitive file systems.
	 */
	String[] UIPARTICLE_NAME={
		"caidai.px",
		"choose.px",
		"majorTV.px",
		"UI_characterBG.px",
		"UI_newcha.px",
		"UI_newlight.px",
		"UI_openBG.px",
		"UI_opencard1.px",
		"UI_opencard2.px",
		"UI_selectbg.px",
		"UI_shop020EF.px",
		"UI_shop021EF.px",
		"UI_shop_box.px",
		"UI_shop_buycoin.px",
		"UI_shop_buydiamond.px",
		"UI_signEF.px",
		"UI_tips.px",
		"UI_tongji_getcoin.px",
		"UI_tongji_getstart.px",
		"UI_upgradeButton.px",
		"UI_upgradeEF.px",
	};

	/**
	 * The folder is written "UIparticle/", with a different case from "gameParticle/".
	 */
	String UIPARTICLE_PATH="UIparticle/";

	/**
	 * Each UIPARTICLE_ constant is the upper-cased name without ".px", set to its position;
	 * "UI_shop_buydiamond.px" at 14 becomes UIPARTICLE_UI_SHOP_BUYDIAMOND.
	 */
	int UIPARTICLE_CAIDAI=0;

	int UIPARTICLE_CHOOSE=1;

	int UIPARTICLE_MAJORTV=2;

	int UIPARTICLE_UI_CHARACTERBG=3;

	int UIPARTICLE_UI_NEWCHA=4;

	int UIPARTICLE_UI_NEWLIGHT=5;

	int UIPARTICLE_UI_OPENBG=6;

	int UIPARTICLE_UI_OPENCARD1=7;

	int UIPARTICLE_UI_OPENCARD2=8;

	int UIPARTICLE_UI_SELECTBG=9;

	int UIPARTICLE_UI_SHOP020EF=10;

	int UIPARTICLE_UI_SHOP021EF=11;

	int UIPARTICLE_UI_SHOP_BOX=12;

	int UIPARTICLE_UI_SHOP_BUYCOIN=13;

	int UIPARTICLE_UI_SHOP_BUYDIAMOND=14;

	int UIPARTICLE_UI_SIGNEF=15;

	int UIPARTICLE_UI_TIPS=16;

	int UIPARTICLE_UI_TONGJI_GETCOIN=17;

	int UIPARTICLE_UI_TONGJI_GETSTART=18;

	int UIPARTICLE_UI_UPGRADEBUTTON=19;

	/**
	 * This is the last UI particle index, so UIPARTICLE_NAME.length is 21.
	 */
	int UIPARTICLE_UI_UPGRADEEF=20;

	/**
	 * PACK_ values are row numbers in packNameStr, not image indices. PACK_BG1 = 0 selects the row
	 * {"0", "4", "bg1"}.
	 */
	int PACK_BG1=0;

	/**
	 * The rows follow the same name order as packNameStr, so "bg10" sits between "bg1" and "bg2"
	 * at row 1.
	 */
	int PACK_BG10=1;

	/**
	 * Row 2 covers image indices 8 to 11, and imageNameStr holds bg801 to bg804 there. Which
	 * images a pack contains is decided only by the numbers in its row, never by the digits in a
	 * file name.
	 */
	int PACK_BG2=2;

	int PACK_BG3=3;

	int PACK_BG4=4;

	int PACK_BG5=5;

	int PACK_BG6=6;

	int PACK_BG7=7;

	int PACK_BG8=8;

	int PACK_BG9=9;

	/**
	 * Row 10 spans 40 to 113, the widest range after mapobjects: 73 images, IMG_CHARACTER001
	 * through IMG_CHARACTER073.
	 */
	int PACK_CHARACTER=10;

	int PACK_DAILY=11;

	int PACK_FUHUO=12;

	int PACK_GUANGGAO=13;

	int PACK_GUANQIA=14;

	int PACK_HDMS=15;

	int PACK_HDSELEMENT=16;

	int PACK_HDXZ=17;

	int PACK_JIFEI=18;

	int PACK_MAIN=19;

	/**
	 * Row 20 spans 278 to 405, 127 images. It is unrelated to ANIMATION_MAPOBJECTS, which is 0 in
	 * a different table.
	 */
	int PACK_MAPOBJECTS=20;

	int PACK_OPEN=21;

	int PACK_PLAY=22;

	int PACK_RENWU=23;

	int PACK_SHEZHI=24;

	int PACK_SHOP=25;

	int PACK_TUICHU=26;

	int PACK_TUJIAN=27;

	/**
	 * This is the last row, so packNameStr.length is 29 and valid PACK_ values are 0 to 28.
	 */
	int PACK_ZANTING=28;

	/**
	 * Each row is {start, end, name}, with start and end held as decimal strings that must be
	 * parsed before use as numbers. Ranges are half-open: "bg1" spans 0 to 4, meaning indices 0 to
	 * 3, because the next row starts at 4. Each start equals the previous end, so the rows tile 0
	 * to 582 with no gap or overlap, and the final end of 583 leaves indices 583 to 624 outside
	 * every pack.
	 */
	String[][] packNameStr={
		{ "0", "4", "bg1" },
		{ "4", "8", "bg10" },
		{ "8", "12", "bg2" },
		{ "12", "16", "bg3" },
		{ "16", "20", "bg4" },
		{ "20", "24", "bg5" },
		{ "24", "28", "bg6" },
		{ "28", "32", "bg7" },
		{ "32", "36", "bg8" },
		{ "36", "40", "bg9" },
		{ "40", "113", "character" },
		{ "113", "121", "daily" },
		{ "121", "131", "fuhuo" },
		{ "131", "152", "guanggao" },
		{ "152", "158", "guanqia" },
		{ "158", "199", "hdms" },
		{ "199", "218", "hdselement" },
		{ "218", "224", "hdxz" },
		{ "224", "249", "jifei" },
		{ "249", "278", "main" },
		{ "278", "405", "mapobjects" },
		{ "405", "447", "open" },
		{ "447", "480", "play" },
		{ "480", "519", "renwu" },
		{ "519", "523", "shezhi" },
		{ "523", "546", "shop" },
		{ "546", "551", "tuichu" },
		{ "551", "578", "tujian" },
		{ "578", "583", "zanting" },
	};

	/**
	 * IMG_ constants are declared in name order, not value order. This first one is 278, the start
	 * of the mapobjects range, while IMG_BG1001 = 0 is declared further down.
	 */
	int IMG_0329=278;

	int IMG_101227=279;

	int IMG_111136=280;

	int IMG_134712=281;

	int IMG_134712B=282;

	int IMG_135209=283;

	int IMG_135415A=284;

	int IMG_135415B=285;

	int IMG_165835=286;

	int IMG_170708=287;

	int IMG_409=288;

	/**
	 * The b1 to b8 images sit at 583 to 590, past the last pack end of 583, so no packNameStr row
	 * includes them.
	 */
	int IMG_B1=583;

	int IMG_B2=584;

	int IMG_B3=585;

	int IMG_B4=586;

	int IMG_B5=587;

	int IMG_B6=588;

	int IMG_B7=589;

	int IMG_B8=590;

	int IMG_BAOJINGZHANG=591;

	/**
	 * Index 0 is the first entry of imageNameStr, "bg1001.png", and falls in row PACK_BG1 (0 to
	 * 4).
	 */
	int IMG_BG1001=0;

	int IMG_BG1002=1;

	int IMG_BG1003=2;

	int IMG_BG1004=3;

	int IMG_BG101=4;

	int IMG_BG102=5;

	int IMG_BG103=6;

	int IMG_BG104=7;

	/**
	 * bg201 is 32, inside PACK_BG8's range of 32 to 36. The digits in the name do not pick the
	 * pack.
	 */
	int IMG_BG201=32;

	int IMG_BG202=33;

	int IMG_BG203=34;

	int IMG_BG204=35;

	int IMG_BG301=24;

	int IMG_BG302=25;

	int IMG_BG303=26;

	int IMG_BG304=27;

	int IMG_BG401=16;

	int IMG_BG402=17;

	int IMG_BG403=18;

	int IMG_BG404=19;

	int IMG_BG501=20;

	int IMG_BG502=21;

	int IMG_BG503=22;

	int IMG_BG504=23;

	int IMG_BG601=12;

	int IMG_BG602=13;

	int IMG_BG603=14;

	int IMG_BG604=15;

	int IMG_BG701=28;

	int IMG_BG702=29;

	int IMG_BG703=30;

	int IMG_BG704=31;

	/**
	 * bg801 is 8, inside PACK_BG2's range of 8 to 12.
	 */
	int IMG_BG801=8;

	int IMG_BG802=9;

	int IMG_BG803=10;

	int IMG_BG804=11;

	int IMG_BG901=36;

	int IMG_BG902=37;

	int IMG_BG903=38;

	int IMG_BG904=39;

	int IMG_BLACK=592;

	int IMG_BLACKCOVER=593;

	int IMG_BLACKCOVER2=594;

	/**
	 * The character images fill 40 to 112 without gaps, ending one before the range end of 113.
	 */
	int IMG_CHARACTER001=40;

	int IMG_CHARACTER002=41;

	int IMG_CHARACTER003=42;

	int IMG_CHARACTER004=43;

	int IMG_CHARACTER004B=44;

	int IMG_CHARACTER005=45;

	int IMG_CHARACTER006=46;

	int IMG_CHARACTER007=47;

	/**
	 * No IMG_CHARACTER008 exists and character004b takes 44, so a character number does not equal
	 * its offset from 40. For example, character009 is 48, not 48 + 1.
	 */
	int IMG_CHARACTER009=48;

	int IMG_CHARACTER010=49;

	int IMG_CHARACTER011=50;

	int IMG_CHARACTER012=51;

	int IMG_CHARACTER013=52;

	int IMG_CHARACTER014=53;

	int IMG_CHARACTER015=54;

	int IMG_CHARACTER016=55;

	int IMG_CHARACTER017=56;

	int IMG_CHARACTER018=57;

	int IMG_CHARACTER019=58;

	int IMG_CHARACTER020=59;

	int IMG_CHARACTER021=60;

	int IMG_CHARACTER022=61;

	int IMG_CHARACTER023=62;

	int IMG_CHARACTER024=63;

	int IMG_CHARACTER025=64;

	int IMG_CHARACTER026=65;

	int IMG_CHARACTER027=66;

	int IMG_CHARACTER028=67;

	int IMG_CHARACTER029=68;

	int IMG_CHARACTER030=69;

	int IMG_CHARACTER031=70;

	int IMG_CHARACTER032=71;

	int IMG_CHARACTER033=72;

	int IMG_CHARACTER034=73;

	int IMG_CHARACTER035=74;

	int IMG_CHARACTER036=75;

	int IMG_CHARACTER037=76;

	int IMG_CHARACTER038=77;

	int IMG_CHARACTER039=78;

	int IMG_CHARACTER040=79;

	int IMG_CHARACTER041=80;

	int IMG_CHARACTER042=81;

	int IMG_CHARACTER043=82;

	int IMG_CHARACTER044=83;

	int IMG_CHARACTER045=84;

	int IMG_CHARACTER046=85;

	int IMG_CHARACTER047=86;

	int IMG_CHARACTER048=87;

	int IMG_CHARACTER049=88;

	int IMG_CHARACTER050=89;

	int IMG_CHARACTER051=90;

	int IMG_CHARACTER052=91;

	int IMG_CHARACTER053=92;

	int IMG_CHARACTER054=93;

	int IMG_CHARACTER055=94;

	int IMG_CHARACTER056=95;

	int IMG_CHARACTER057=96;

	int IMG_CHARACTER058=97;

	int IMG_CHARACTER059=98;

	int IMG_CHARACTER060=99;

	int IMG_CHARACTER061=100;

	int IMG_CHARACTER062=101;

	int IMG_CHARACTER063=102;

	int IMG_CHARACTER064=103;

	int IMG_CHARACTER065=104;

	int IMG_CHARACTER066=105;

	int IMG_CHARACTER067=106;

	int IMG_CHARACTER068=107;

	int IMG_CHARACTER069=108;

	int IMG_CHARACTER070=109;

	int IMG_CHARACTER071=110;

	int IMG_CHARACTER072=111;

	int IMG_CHARACTER073=112;

	int IMG_CHARACTERBG=595;

	/**
	 * The daily images fill 113 to 120 and include the extra daily002b at 115, for eight entries
	 * in the daily range (113 to 121).
	 */
	int IMG_DAILY001=113;

	int IMG_DAILY002=114;

	int IMG_DAILY002B=115;

	int IMG_DAILY003=116;

	int IMG_DAILY004=117;

	int IMG_DAILY005=118;

	int IMG_DAILY006=119;

	int IMG_DAILY007=120;

	/**
	 * The fuhuo images fill 121 to 130, exactly the ten slots of the fuhuo range (121 to 131).
	 */
	int IMG_FUHUO001=121;

	int IMG_FUHUO002=122;

	int IMG_FUHUO003=123;

	int IMG_FUHUO004=124;

	int IMG_FUHUO005=125;

	int IMG_FUHUO006=126;

	int IMG_FUHUO007=127;

	int IMG_FUHUO008=128;

	int IMG_FUHUO009=129;

	int IMG_FUHUO010=130;

	/**
	 * The guanggao entries are in character order, so guanggao11 (132) comes before guanggao2
	 * (139). The range 131 to 152 holds 21 images.
	 */
	int IMG_GUANGGAO1=131;

	int IMG_GUANGGAO11=132;

	int IMG_GUANGGAO12=133;

	int IMG_GUANGGAO14=134;

	int IMG_GUANGGAO16=135;

	int IMG_GUANGGAO17=136;

	int IMG_GUANGGAO18=137;

	int IMG_GUANGGAO19=138;

	int IMG_GUANGGAO2=139;

	int IMG_GUANGGAO20=140;

	int IMG_GUANGGAO21=141;

	int IMG_GUANGGAO22=142;

	int IMG_GUANGGAO23=143;

	int IMG_GUANGGAO24=144;

	int IMG_GUANGGAO25=145;

	int IMG_GUANGGAO3=146;

	int IMG_GUANGGAO4=147;

	int IMG_GUANGGAO5=148;

	int IMG_GUANGGAO6=149;

	int IMG_GUANGGAO8=150;

	int IMG_GUANGGAO9=151;

	/**
	 * Only guanqia001, 002 and 013 to 016 fall in the guanqia range of 152 to 158, six images.
	 */
	int IMG_GUANQIA001=152;

	int IMG_GUANQIA002=153;

	/**
	 * guanqia003 to guanqia012 are 596 to 605, past the last pack end of 583. Loading the guanqia
	 * pack by its range does not include them.
	 */
	int IMG_GUANQIA003=596;

	int IMG_GUANQIA004=597;

	int IMG_GUANQIA005=598;

	int IMG_GUANQIA006=599;

	int IMG_GUANQIA007=600;

	int IMG_GUANQIA008=601;

	int IMG_GUANQIA009=602;

	int IMG_GUANQIA010=603;

	int IMG_GUANQIA011=604;

	int IMG_GUANQIA012=605;

	/**
	 * guanqia013 follows guanqia002 directly at 154 because 003 to 012 were placed outside the
	 * pack.
	 */
	int IMG_GUANQIA013=154;

	int IMG_GUANQIA014=155;

	int IMG_GUANQIA015=156;

	int IMG_GUANQIA016=157;

	/**
	 * The hdbg images are 606 to 615, outside every pack range. Their order is by character, so
	 * hdbg10 (607) comes before hdbg2 (608).
	 */
	int IMG_HDBG1=606;

	int IMG_HDBG10=607;

	int IMG_HDBG2=608;

	int IMG_HDBG3=609;

	int IMG_HDBG4=610;

	int IMG_HDBG5=611;

	int IMG_HDBG6=612;

	int IMG_HDBG7=613;

	int IMG_HDBG8=614;

	int IMG_HDBG9=615;

	/**
	 * The hdms images fill the whole range 158 to 199, 41 entries.
	 */
	int IMG_HDMS01=158;

	int IMG_HDMS02=159;

	int IMG_HDMS03=160;

	int IMG_HDMS04=161;

	int IMG_HDMS05=162;

	int IMG_HDMS06=163;

	int IMG_HDMS07=164;

	int IMG_HDMS08=165;

	int IMG_HDMS09=166;

	int IMG_HDMS10=167;

	int IMG_HDMS11=168;

	int IMG_HDMS12=169;

	int IMG_HDMS13=170;

	int IMG_HDMS14=171;

	int IMG_HDMS15=172;

	int IMG_HDMS16=173;

	int IMG_HDMS17=174;

	int IMG_HDMS18=175;

	int IMG_HDMS19=176;

	int IMG_HDMS20=177;

	int IMG_HDMS21=178;

	int IMG_HDMS22=179;

	int IMG_HDMS23=180;

	int IMG_HDMS24=181;

	int IMG_HDMS25=182;

	int IMG_HDMS26=183;

	int IMG_HDMS27=184;

	int IMG_HDMS28=185;

	int IMG_HDMS29=186;

	int IMG_HDMS30=187;

	int IMG_HDMS31=188;

	int IMG_HDMS32=189;

	int IMG_HDMS33=190;

	int IMG_HDMS34=191;

	int IMG_HDMS35=192;

	int IMG_HDMS36=193;

	int IMG_HDMS37=194;

	int IMG_HDMS38=195;

	int IMG_HDMS39=196;

	int IMG_HDMS40=197;

	int IMG_HDMS41=198;

	/**
	 * The hdselement entries are in character order (1, 10 to 19, then 2 to 9), filling 199 to
	 * 217.
	 */
	int IMG_HDSELEMENT1=199;

	int IMG_HDSELEMENT10=200;

	int IMG_HDSELEMENT11=201;

	int IMG_HDSELEMENT12=202;

	int IMG_HDSELEMENT13=203;

	int IMG_HDSELEMENT14=204;

	int IMG_HDSELEMENT15=205;

	int IMG_HDSELEMENT16=206;

	int IMG_HDSELEMENT17=207;

	int IMG_HDSELEMENT18=208;

	int IMG_HDSELEMENT19=209;

	int IMG_HDSELEMENT2=210;

	int IMG_HDSELEMENT3=211;

	int IMG_HDSELEMENT4=212;

	int IMG_HDSELEMENT5=213;

	int IMG_HDSELEMENT6=214;

	int IMG_HDSELEMENT7=215;

	int IMG_HDSELEMENT8=216;

	int IMG_HDSELEMENT9=217;

	/**
	 * hdxz1 to hdxz4 are .jpg files at 218 to 221. Together with xuanze001 and 002 they make up
	 * the six-slot hdxz range (218 to 224).
	 */
	int IMG_HDXZ1=218;

	int IMG_HDXZ2=219;

	int IMG_HDXZ3=220;

	int IMG_HDXZ4=221;

	/**
	 * xuanze001 belongs to the hdxz pack by index even though its name differs.
	 */
	int IMG_XUANZE001=222;

	int IMG_XUANZE002=223;

	/**
	 * The jifei range of 224 to 249 holds jifei1 to 17 (224 to 240) in character order, then eight
	 * jifeijuese images (241 to 248).
	 */
	int IMG_JIFEI1=224;

	int IMG_JIFEI10=225;

	int IMG_JIFEI11=226;

	int IMG_JIFEI12=227;

	int IMG_JIFEI13=228;

	int IMG_JIFEI14=229;

	int IMG_JIFEI15=230;

	int IMG_JIFEI16=231;

	int IMG_JIFEI17=232;

	int IMG_JIFEI2=233;

	int IMG_JIFEI3=234;

	int IMG_JIFEI4=235;

	int IMG_JIFEI5=236;

	int IMG_JIFEI6=237;

	int IMG_JIFEI7=238;

	int IMG_JIFEI8=239;

	int IMG_JIFEI9=240;

	int IMG_JIFEIJUESE01=241;

	int IMG_JIFEIJUESE02=242;

	int IMG_JIFEIJUESE03=243;

	/**
	 * jifeijuese05 directly follows 03 at 244 because no 04 entry exists.
	 */
	int IMG_JIFEIJUESE05=244;

	int IMG_JIFEIJUESE06=245;

	int IMG_JIFEIJUESE07=246;

	int IMG_JIFEIJUESE08=247;

	int IMG_JIFEIJUESE09=248;

	/**
	 * The jifeijueseBG images sit at 616 to 619, outside every pack, unlike the jifeijuese images
	 * in the jifei range.
	 */
	int IMG_JIFEIJUESEBG0=616;

	int IMG_JIFEIJUESEBG1=617;

	int IMG_JIFEIJUESEBG2=618;

	int IMG_JIFEIJUESEBG3=619;

	/**
	 * logo, sky, the two xiaoroulibao images and zg are 620 to 624, the tail of imageNameStr
	 * outside any pack.
	 */
	int IMG_LOGO=620;

	int IMG_SKY=621;

	int IMG_XIAOROULIBAO1=622;

	int IMG_XIAOROULIBAO2=623;

	int IMG_ZG=624;

	/**
	 * The major, tehuilibao, time, tips and tongji001 images fill 249 to 277, which is the row
	 * named "main" (249 to 278).
	 */
	int IMG_MAJOR001=249;

	int IMG_MAJOR002=250;

	int IMG_MAJOR003=251;

	int IMG_MAJOR004=252;

	int IMG_MAJOR005=253;

	int IMG_MAJOR006=254;

	int IMG_MAJOR007=255;

	int IMG_MAJOR008=256;

	int IMG_MAJOR009=257;

	int IMG_MAJOR010=258;

	int IMG_MAJOR011=259;

	int IMG_MAJOR012=260;

	int IMG_MAJOR013=261;

	int IMG_MAJOR014=262;

	int IMG_MAJOR015=263;

	int IMG_MAJOR016=264;

	int IMG_MAJOR017=265;

	int IMG_MAJOR018=266;

	int IMG_MAJOR019=267;

	int IMG_MAJOR020=268;

	int IMG_MAJOR021=269;

	int IMG_TEHUILIBAO=270;

	int IMG_TIME01=271;

	int IMG_TIME02=272;

	int IMG_TIME03=273;

	int IMG_TIME04=274;

	int IMG_TIME05=275;

	int IMG_TIPS=276;

	/**
	 * 277 is the last index of the "main" row, whose end is 278.
	 */
	int IMG_TONGJI001=277;

	/**
	 * The s101 to s9999 images continue the mapobjects range from 289 up to 404, after the eleven
	 * numeric-named images at 278 to 288.
	 */
	int IMG_S101A=289;

	int IMG_S101B=290;

	int IMG_S101C=291;

	int IMG_S101D=292;

	int IMG_S101E=293;

	int IMG_S101F=294;

	int IMG_S101G=295;

	int IMG_S101H=296;

	int IMG_S101I=297;

	int IMG_S101J=298;

	int IMG_S102A=299;

	int IMG_S102B=300;

	int IMG_S102C=301;

	int IMG_S102D=302;

	int IMG_S102E=303;

	int IMG_S102F=304;

	int IMG_S102G=305;

	int IMG_S102H=306;

	int IMG_S102I=307;

	int IMG_S102J=308;

	int IMG_S103A=309;

	int IMG_S103B=310;

	int IMG_S103C=311;

	int IMG_S103D=312;

	int IMG_S103E=313;

	int IMG_S103F=314;

	int IMG_S103G=315;

	int IMG_S103H=316;

	int IMG_S103I=317;

	int IMG_S103J=318;

	int IMG_S104A=319;

	int IMG_S104B=320;

	int IMG_S104C=321;

	int IMG_S105A=322;

	int IMG_S1A=323;

	int IMG_S1B=324;

	int IMG_S1C=325;

	int IMG_S1D=326;

	int IMG_S1E=327;

	int IMG_S1F=328;

	int IMG_S1G=329;

	int IMG_S1H=330;

	int IMG_S1I=331;

	int IMG_S1J=332;

	int IMG_S1K=333;

	/**
	 * s201a to s206a are 334 to 343. Their SPINE_ counterparts are 50 to 59, a separate table.
	 */
	int IMG_S201A=334;

	int IMG_S202A=335;

	int IMG_S203A=336;

	int IMG_S203B=337;

	int IMG_S203C=338;

	int IMG_S203D=339;

	int IMG_S203E=340;

	int IMG_S204A=341;

	int IMG_S205A=342;

	int IMG_S206A=343;

	int IMG_S2A=344;

	int IMG_S2B=345;

	int IMG_S2C=346;

	int IMG_S2D=347;

	int IMG_S2E=348;

	int IMG_S2F=349;

	int IMG_S2G=350;

	int IMG_S2H=351;

	int IMG_S2I=352;

	int IMG_S2J=353;

	int IMG_S3A=354;

	int IMG_S3B=355;

	int IMG_S3C=356;

	int IMG_S3D=357;

	int IMG_S3E=358;

	int IMG_S3F=359;

	int IMG_S3G=360;

	int IMG_S3H=361;

	int IMG_S3I=362;

	int IMG_S3J=363;

	int IMG_S401A=364;

	int IMG_S402A=365;

	int IMG_S403A=366;

	int IMG_S404A=367;

	int IMG_S405A=368;

	int IMG_S406A=369;

	int IMG_S407A=370;

	int IMG_S408A=371;

	int IMG_S409A=372;

	int IMG_S410A=373;

	int IMG_S411A=374;

	int IMG_S412A=375;

	int IMG_S413A=376;

	int IMG_S414A=377;

	int IMG_S414B=378;

	int IMG_S414C=379;

	int IMG_S414D=380;

	int IMG_S415A=381;

	int IMG_S415B=382;

	int IMG_S415C=383;

	int IMG_S415D=384;

	int IMG_S416A=385;

	int IMG_S417A=386;

	int IMG_S418A=387;

	int IMG_S419A=388;

	int IMG_S4A=389;

	int IMG_S4B=390;

	int IMG_S4C=391;

	int IMG_S4D=392;

	int IMG_S4E=393;

	int IMG_S4F=394;

	int IMG_S4G=395;

	int IMG_S4H=396;

	int IMG_S4I=397;

	int IMG_S4J=398;

	int IMG_S501A=399;

	int IMG_S502A=400;

	int IMG_S503A=401;

	int IMG_S504A=402;

	int IMG_S9998A=403;

	/**
	 * 404 is the last index in the mapobjects range, whose end is 405.
	 */
	int IMG_S9999A=404;

	/**
	 * The open images fill 405 to 446, the 42 slots of the open range (405 to 447).
	 */
	int IMG_OPEN001=405;

	int IMG_OPEN002=406;

	int IMG_OPEN003=407;

	int IMG_OPEN004=408;

	int IMG_OPEN005=409;

	int IMG_OPEN006=410;

	int IMG_OPEN007=411;

	int IMG_OPEN008=412;

	int IMG_OPEN009=413;

	int IMG_OPEN010=414;

	int IMG_OPEN011=415;

	int IMG_OPEN012=416;

	int IMG_OPEN013=417;

	int IMG_OPEN014=418;

	int IMG_OPEN015=419;

	int IMG_OPEN016=420;

	int IMG_OPEN017=421;

	int IMG_OPEN018=422;

	/**
	 * The names switch from three digits (open018) to two (open19). The indices stay consecutive
	 * at 422 and 423.
	 */
	int IMG_OPEN19=423;

	int IMG_OPEN20=424;

	int IMG_OPEN21=425;

	int IMG_OPEN22=426;

	int IMG_OPEN23=427;

	int IMG_OPEN24=428;

	int IMG_OPEN25=429;

	int IMG_OPEN26=430;

	int IMG_OPEN27=431;

	int IMG_OPEN28=432;

	int IMG_OPEN29=433;

	int IMG_OPEN30=434;

	int IMG_OPEN31=435;

	int IMG_OPEN32=436;

	int IMG_OPEN33=437;

	int IMG_OPEN34=438;

	int IMG_OPEN35=439;

	int IMG_OPEN36=440;

	int IMG_OPEN37=441;

	int IMG_OPEN38=442;

	int IMG_OPEN39=443;

	int IMG_OPEN40=444;

	int IMG_OPEN41=445;

	int IMG_OPEN42=446;

	/**
	 * The play range starts at play002 (447). There is no play001, and play012 and play013 are
	 * also absent.
	 */
	int IMG_PLAY002=447;

	int IMG_PLAY003=448;

	int IMG_PLAY004=449;

	int IMG_PLAY005=450;

	int IMG_PLAY006=451;

	int IMG_PLAY007=452;

	int IMG_PLAY008=453;

	int IMG_PLAY009=454;

	int IMG_PLAY010=455;

	int IMG_PLAY011=456;

	int IMG_PLAY014=457;

	int IMG_PLAY015=458;

	int IMG_PLAY016=459;

	int IMG_PLAY017=460;

	int IMG_PLAY018=461;

	int IMG_PLAY019=462;

	int IMG_PLAY020=463;

	int IMG_PLAY021=464;

	int IMG_PLAY022=465;

	int IMG_PLAY023=466;

	int IMG_PLAY024=467;

	/**
	 * play1 to play9 use one or two digits and sit after play024, at 468 to 479 in character
	 * order, so play10 (469) precedes play2 (472).
	 */
	int IMG_PLAY1=468;

	int IMG_PLAY10=469;

	int IMG_PLAY11=470;

	int IMG_PLAY12=471;

	int IMG_PLAY2=472;

	int IMG_PLAY3=473;

	int IMG_PLAY4=474;

	int IMG_PLAY5=475;

	int IMG_PLAY6=476;

	int IMG_PLAY7=477;

	int IMG_PLAY8=478;

	int IMG_PLAY9=479;

	/**
	 * The renwu images fill 480 to 518, all 39 slots of the renwu range (480 to 519).
	 */
	int IMG_RENWU001=480;

	int IMG_RENWU002=481;

	int IMG_RENWU003=482;

	int IMG_RENWU004=483;

	int IMG_RENWU005=484;

	int IMG_RENWU006=485;

	int IMG_RENWU007=486;

	int IMG_RENWU008=487;

	int IMG_RENWU009=488;

	int IMG_RENWU010=489;

	int IMG_RENWU011=490;

	int IMG_RENWU012=491;

	int IMG_RENWU013=492;

	int IMG_RENWU014=493;

	int IMG_RENWU015=494;

	int IMG_RENWU016=495;

	int IMG_RENWU017=496;

	int IMG_RENWU018=497;

	int IMG_RENWU019=498;

	int IMG_RENWU020=499;

	int IMG_RENWU021=500;

	int IMG_RENWU022=501;

	int IMG_RENWU023=502;

	int IMG_RENWU024=503;

	int IMG_RENWU025=504;

	int IMG_RENWU026=505;

	int IMG_RENWU027=506;

	int IMG_RENWU028=507;

	int IMG_RENWU029=508;

	int IMG_RENWU030=509;

	int IMG_RENWU031=510;

	int IMG_RENWU032=511;

	int IMG_RENWU033=512;

	int IMG_RENWU034=513;

	int IMG_RENWU035=514;

	int IMG_RENWU036=515;

	int IMG_RENWU037=516;

	int IMG_RENWU038=517;

	int IMG_RENWU039=518;

	/**
	 * The shezhi range is 519 to 523, four images.
	 */
	int IMG_SHEZHI001=519;

	int IMG_SHEZHI002=520;

	int IMG_SHEZHI003=521;

	int IMG_SHEZHI004=522;

	/**
	 * The shop range starts at shop002 (523). It skips shop001 and shop023 to 026 and ends with
	 * shop28 at 545.
	 */
	int IMG_SHOP002=523;

	int IMG_SHOP003=524;

	int IMG_SHOP004=525;

	int IMG_SHOP005=526;

	int IMG_SHOP006=527;

	int IMG_SHOP007=528;

	int IMG_SHOP008=529;

	int IMG_SHOP009=530;

	int IMG_SHOP010=531;

	int IMG_SHOP011=532;

	int IMG_SHOP012=533;

	int IMG_SHOP013=534;

	int IMG_SHOP014=535;

	int IMG_SHOP015=536;

	int IMG_SHOP016=537;

	int IMG_SHOP017=538;

	int IMG_SHOP018=539;

	int IMG_SHOP019=540;

	int IMG_SHOP020=541;

	int IMG_SHOP021=542;

	int IMG_SHOP022=543;

	int IMG_SHOP027=544;

	int IMG_SHOP28=545;

	/**
	 * The out images fill 546 to 550, which is the row named "tuichu".
	 */
	int IMG_OUT001=546;

	int IMG_OUT002=547;

	int IMG_OUT003=548;

	int IMG_OUT004=549;

	int IMG_OUT005=550;

	/**
	 * The tujian images start at tujian000, so tujian k is at 551 + k for k from 0 to 26.
	 */
	int IMG_TUJIAN000=551;

	int IMG_TUJIAN001=552;

	int IMG_TUJIAN002=553;

	int IMG_TUJIAN003=554;

	int IMG_TUJIAN004=555;

	int IMG_TUJIAN005=556;

	int IMG_TUJIAN006=557;

	int IMG_TUJIAN007=558;

	int IMG_TUJIAN008=559;

	int IMG_TUJIAN009=560;

	int IMG_TUJIAN010=561;

	int IMG_TUJIAN011=562;

	int IMG_TUJIAN012=563;

	int IMG_TUJIAN013=564;

	int IMG_TUJIAN014=565;

	int IMG_TUJIAN015=566;

	int IMG_TUJIAN016=567;

	int IMG_TUJIAN017=568;

	int IMG_TUJIAN018=569;

	int IMG_TUJIAN019=570;

	int IMG_TUJIAN020=571;

	int IMG_TUJIAN021=572;

	int IMG_TUJIAN022=573;

	int IMG_TUJIAN023=574;

	int IMG_TUJIAN024=575;

	int IMG_TUJIAN025=576;

	int IMG_TUJIAN026=577;

	/**
	 * The three loadingbar images sit at 578 to 580 inside the row named "zanting" (578 to 583),
	 * ahead of zanting001 and 002.
	 */
	int IMG_LOADINGBAR1=578;

	int IMG_LOADINGBAR2=579;

	int IMG_LOADINGBAR3=580;

	int IMG_ZANTING001=581;

	/**
	 * 582 is the last image inside any pack, one before the final end of 583.
	 */
	int IMG_ZANTING002=582;

	/**
	 * Equals imageNameStr.length (625). Valid image indices run from 0 to 624.
	 */
	int IMG_LEN=625;

	/**
	 * Each position i holds the file for the IMG_ constant whose value is i, extension included
	 * (.png or .jpg). The entries are grouped by pack range rather than sorted overall, and the
	 * unpacked images follow from index 583. The array reference is final, but its elements can
	 * still be reassigned, and every user shares this one array.
	 */
	String[] imageNameStr={
		"bg1001.png",
		"bg1002.png",
		"bg1003.png",
		"bg1004.png",
		"bg101.png",
		"bg102.png",
		"bg103.png",
		"bg104.png",
		"bg801.png",
		"bg802.png",
		"bg803.png",
		"bg804.png",
		"bg601.png",
		"bg602.png",
		"bg603.png",
		"bg604.png",
		"bg401.png",
		"bg402.png",
		"bg403.png",
		"bg404.png",
		"bg501.png",
		"bg502.png",
		"bg503.png",
		"bg504.png",
		"bg301.png",
		"bg302.png",
		"bg303.png",
		"bg304.png",
		"bg701.png",
		"bg702.png",
		"bg703.png",
		"bg704.png",
		"bg201.png",
		"bg202.png",
		"bg203.png",
		"bg204.png",
		"bg901.png",
		"bg902.png",
		"bg903.png",
		"bg904.png",
		"character001.png",
		"character002.png",
		"character003.png",
		"character004.png",
		"character004b.png",
		"character005.png",
		"character006.png",
		"character007.png",
		"character009.png",
		"character010.png",
		"character011.png",
		"character012.png",
		"character013.png",
		"character014.png",
		"character015.png",
		"character016.png",
		"character017.png",
		"character018.png",
		"character019.png",
		"character020.png",
		"character021.png",
		"character022.png",
		"character023.png",
		"character024.png",
		"character025.png",
		"character026.png",
		"character027.png",
		"character028.png",
		"character029.png",
		"character030.png",
		"character031.png",
		"character032.png",
		"character033.png",
		"character034.png",
		"character035.png",
		"character036.png",
		"character037.png",
		"character038.png",
		"character039.png",
		"character040.png",
		"character041.png",
		"character042.png",
		"character043.png",
		"character044.png",
		"character045.png",
		"character046.png",
		"character047.png",
		"character048.png",
		"character049.png",
		"character050.png",
		"character051.png",
		"character052.png",
		"character053.png",
		"character054.png",
		"character055.png",
		"character056.png",
		"character057.png",
		"character058.png",
		"character059.png",
		"character060.png",
		"character061.png",
		"character062.png",
		"character063.png",
		"character064.png",
		"character065.png",
		"character066.png",
		"character067.png",
		"character068.png",
		"character069.png",
		"character070.png",
		"character071.png",
		"character072.png",
		"character073.png",
		"daily001.png",
		"daily002.png",
		"daily002b.png",
		"daily003.png",
		"daily004.png",
		"daily005.png",
		"daily006.png",
		"daily007.png",
		"fuhuo001.png",
		"fuhuo002.png",
		"fuhuo003.png",
		"fuhuo004.png",
		"fuhuo005.png",
		"fuhuo006.png",
		"fuhuo007.png",
		"fuhuo008.png",
		"fuhuo009.png",
		"fuhuo010.png",
		"guanggao1.png",
		"guanggao11.png",
		"guanggao12.png",
		"guanggao14.png",
		"guanggao16.png",
		"guanggao17.png",
		"guanggao18.png",
		"guanggao19.png",
		"guanggao2.png",
		"guanggao20.png",
		"guanggao21.png",
		"guanggao22.png",
		"guanggao23.png",
		"guanggao24.png",
		"guanggao25.png",
		"guanggao3.png",
		"guanggao4.png",
		"guanggao5.png",
		"guanggao6.png",
		"guanggao8.png",
		"guanggao9.png",
		"guanqia001.png",
		"guanqia002.png",
		"guanqia013.png",
		"guanqia014.png",
		"guanqia015.png",
		"guanqia016.png",
		"hdms01.png",
		"hdms02.png",
		"hdms03.png",
		"hdms04.png",
		"hdms05.png",
		"hdms06.png",
		"hdms07.png",
		"hdms08.png",
		"hdms09.png",
		"hdms10.png",
		"hdms11.png",
		"hdms12.png",
		"hdms13.png",
		"hdms14.png",
		"hdms15.png",
		"hdms16.png",
		"hdms17.png",
		"hdms18.png",
		"hdms19.png",
		"hdms20.png",
		"hdms21.png",
		"hdms22.png",
		"hdms23.png",
		"hdms24.png",
		"hdms25.png",
		"hdms26.png",
		"hdms27.png",
		"hdms28.png",
		"hdms29.png",
		"hdms30.png",
		"hdms31.png",
		"hdms32.png",
		"hdms33.png",
		"hdms34.png",
		"hdms35.png",
		"hdms36.png",
		"hdms37.png",
		"hdms38.png",
		"hdms39.png",
		"hdms40.png",
		"hdms41.png",
		"hdselement1.png",
		"hdselement10.png",
		"hdselement11.png",
		"hdselement12.png",
		"hdselement13.png",
		"hdselement14.png",
		"hdselement15.png",
		"hdselement16.png",
		"hdselement17.png",
		"hdselement18.png",
		"hdselement19.png",
		"hdselement2.png",
		"hdselement3.png",
		"hdselement4.png",
		"hdselement5.png",
		"hdselement6.png",
		"hdselement7.png",
		"hdselement8.png",
		"hdselement9.png",
		"hdxz1.jpg",
		"hdxz2.jpg",
		"hdxz3.jpg",
		"hdxz4.jpg",
		"xuanze001.png",
		"xuanze002.png",
		"jifei1.png",
		"jifei10.png",
		"jifei11.png",
		"jifei12.png",
		"jifei13.png",
		"jifei14.png",
		"jifei15.png",
		"jifei16.png",
		"jifei17.png",
		"jifei2.png",
		"jifei3.png",
		"jifei4.png",
		"jifei5.png",
		"jifei6.png",
		"jifei7.png",
		"jifei8.png",
		"jifei9.png",
		"jifeijuese01.png",
		"jifeijuese02.png",
		"jifeijuese03.png",
		"jifeijuese05.png",
		"jifeijuese06.png",
		"jifeijuese07.png",
		"jifeijuese08.png",
		"jifeijuese09.png",
		"major001.png",
		"major002.png",
		"major003.png",
		"major004.png",
		"major005.png",
		"major006.png",
		"major007.png",
		"major008.png",
		"major009.png",
		"major010.png",
		"major011.png",
		"major012.png",
		"major013.png",
		"major014.png",
		"major015.png",
		"major016.png",
		"major017.png",
		"major018.png",
		"major019.png",
		"major020.png",
		"major021.png",
		"tehuilibao.png",
		"time01.png",
		"time02.png",
		"time03.png",
		"time04.png",
		"time05.png",
		"tips.png",
		"tongji001.png",
		"0329.png",
		"101227.png",
		"111136.png",
		"134712.png",
		"134712b.png",
		"135209.png",
		"135415a.png",
		"135415b.png",
		"165835.png",
		"170708.png",
		"409.png",
		"s101a.png",
		"s101b.png",
		"s101c.png",
		"s101d.png",
		"s101e.png",
		"s101f.png",
		"s101g.png",
		"s101h.png",
		"s101i.png",
		"s101j.png",
		"s102a.png",
		"s102b.png",
		"s102c.png",
		"s102d.png",
		"s102e.png",
		"s102f.png",
		"s102g.png",
		"s102h.png",
		"s102i.png",
		"s102j.png",
		"s103a.png",
		"s103b.png",
		"s103c.png",
		"s103d.png",
		"s103e.png",
		"s103f.png",
		"s103g.png",
		"s103h.png",
		"s103i.png",
		"s103j.png",
		"s104a.png",
		"s104b.png",
		"s104c.png",
		"s105a.png",
		"s1a.png",
		"s1b.png",
		"s1c.png",
		"s1d.png",
		"s1e.png",
		"s1f.png",
		"s1g.png",
		"s1h.png",
		"s1i.png",
		"s1j.png",
		"s1k.png",
		"s201a.png",
		"s202a.png",
		"s203a.png",
		"s203b.png",
		"s203c.png",
		"s203d.png",
		"s203e.png",
		"s204a.png",
		"s205a.png",
		"s206a.png",
		"s2a.png",
		"s2b.png",
		"s2c.png",
		"s2d.png",
		"s2e.png",
		"s2f.png",
		"s2g.png",
		"s2h.png",
		"s2i.png",
		"s2j.png",
		"s3a.png",
		"s3b.png",
		"s3c.png",
		"s3d.png",
		"s3e.png",
		"s3f.png",
		"s3g.png",
		"s3h.png",
		"s3i.png",
		"s3j.png",
		"s401a.png",
		"s402a.png",
		"s403a.png",
		"s404a.png",
		"s405a.png",
		"s406a.png",
		"s407a.png",
		"s408a.png",
		"s409a.png",
		"s410a.png",
		"s411a.png",
		"s412a.png",
		"s413a.png",
		"s414a.png",
		"s414b.png",
		"s414c.png",
		"s414d.png",
		"s415a.png",
		"s415b.png",
		"s415c.png",
		"s415d.png",
		"s416a.png",
		"s417a.png",
		"s418a.png",
		"s419a.png",
		"s4a.png",
		"s4b.png",
		"s4c.png",
		"s4d.png",
		"s4e.png",
		"s4f.png",
		"s4g.png",
		"s4h.png",
		"s4i.png",
		"s4j.png",
		"s501a.png",
		"s502a.png",
		"s503a.png",
		"s504a.png",
		"s9998a.png",
		"s9999a.png",
		"open001.png",
		"open002.png",
		"open003.png",
		"open004.png",
		"open005.png",
		"open006.png",
		"open007.png",
		"open008.png",
		"open009.png",
		"open010.png",
		"open011.png",
		"open012.png",
		"open013.png",
		"open014.png",
		"open015.png",
		"open016.png",
		"open017.png",
		"open018.png",
		"open19.png",
		"open20.png",
		"open21.png",
		"open22.png",
		"open23.png",
		"open24.png",
		"open25.png",
		"open26.png",
		"open27.png",
		"open28.png",
		"open29.png",
		"open30.png",
		"open31.png",
		"open32.png",
		"open33.png",
		"open34.png",
		"open35.png",
		"open36.png",
		"open37.png",
		"open38.png",
		"open39.png",
		"open40.png",
		"open41.png",
		"open42.png",
		"play002.png",
		"play003.png",
		"play004.png",
		"play005.png",
		"play006.png",
		"play007.png",
		"play008.png",
		"play009.png",
		"play010.png",
		"play011.png",
		"play014.png",
		"play015.png",
		"play016.png",
		"play017.png",
		"play018.png",
		"play019.png",
		"play020.png",
		"play021.png",
		"play022.png",
		"play023.png",
		"play024.png",
		"play1.png",
		"play10.png",
		"play11.png",
		"play12.png",
		"play2.png",
		"play3.png",
		"play4.png",
		"play5.png",
		"play6.png",
		"play7.png",
		"play8.png",
		"play9.png",
		"renwu001.png",
		"renwu002.png",
		"renwu003.png",
		"renwu004.png",
		"renwu005.png",
		"renwu006.png",
		"renwu007.png",
		"renwu008.png",
		"renwu009.png",
		"renwu010.png",
		"renwu011.png",
		"renwu012.png",
		"renwu013.png",
		"renwu014.png",
		"renwu015.png",
		"renwu016.png",
		"renwu017.png",
		"renwu018.png",
		"renwu019.png",
		"renwu020.png",
		"renwu021.png",
		"renwu022.png",
		"renwu023.png",
		"renwu024.png",
		"renwu025.png",
		"renwu026.png",
		"renwu027.png",
		"renwu028.png",
		"renwu029.png",
		"renwu030.png",
		"renwu031.png",
		"renwu032.png",
		"renwu033.png",
		"renwu034.png",
		"renwu035.png",
		"renwu036.png",
		"renwu037.png",
		"renwu038.png",
		"renwu039.png",
		"shezhi001.png",
		"shezhi002.png",
		"shezhi003.png",
		"shezhi004.png",
		"shop002.png",
		"shop003.png",
		"shop004.png",
		"shop005.png",
		"shop006.png",
		"shop007.png",
		"shop008.png",
		"shop009.png",
		"shop010.png",
		"shop011.png",
		"shop012.png",
		"shop013.png",
		"shop014.png",
		"shop015.png",
		"shop016.png",
		"shop017.png",
		"shop018.png",
		"shop019.png",
		"shop020.png",
		"shop021.png",
		"shop022.png",
		"shop027.png",
		"shop28.png",
		"out001.png",
		"out002.png",
		"out003.png",
		"out004.png",
		"out005.png",
		"tujian000.png",
		"tujian001.png",
		"tujian002.png",
		"tujian003.png",
		"tujian004.png",
		"tujian005.png",
		"tujian006.png",
		"tujian007.png",
		"tujian008.png",
		"tujian009.png",
		"tujian010.png",
		"tujian011.png",
		"tujian012.png",
		"tujian013.png",
		"tujian014.png",
		"tujian015.png",
		"tujian016.png",
		"tujian017.png",
		"tujian018.png",
		"tujian019.png",
		"tujian020.png",
		"tujian021.png",
		"tujian022.png",
		"tujian023.png",
		"tujian024.png",
		"tujian025.png",
		"tujian026.png",
		"loadingbar1.png",
		"loadingbar2.png",
		"loadingbar3.png",
		"zanting001.png",
		"zanting002.png",
		"b1.jpg",
		"b2.jpg",
		"b3.jpg",
		"b4.jpg",
		"b5.png",
		"b6.jpg",
		"b7.jpg",
		"b8.jpg",
		"baojingzhang.png",
		"black.jpg",
		"blackcover.png",
		"blackcover2.png",
		"characterbg.jpg",
		"guanqia003.png",
		"guanqia004.png",
		"guanqia005.png",
		"guanqia006.png",
		"guanqia007.png",
		"guanqia008.png",
		"guanqia009.png",
		"guanqia010.png",
		"guanqia011.png",
		"guanqia012.png",
		"hdbg1.jpg",
		"hdbg10.jpg",
		"hdbg2.jpg",
		"hdbg3.jpg",
		"hdbg4.jpg",
		"hdbg5.jpg",
		"hdbg6.jpg",
		"hdbg7.jpg",
		"hdbg8.jpg",
		"hdbg9.jpg",
		"jifeijueseBG0.png",
		"jifeijueseBG1.png",
		"jifeijueseBG2.png",
		"jifeijueseBG3.png",
		"logo.png",
		"sky.jpg",
		"xiaoroulibao1.png",
		"xiaoroulibao2.png",
		"zg.jpg",
	};
}
