/*
 * Collects the game's resource identifiers as string constants, grouped by kind in nested classes.
 * The actor group holds bare names. The text group holds plain keys. The fnt, image, particle,
 * sounds, xml, properties, atlas, pson, json, txt and tmx groups hold relative paths that use
 * forward slashes and have no leading slash. There are no methods and no mutable state: every
 * member is a static final String set from a literal, so the Java compiler copies each value into
 * the code that reads it, and callers must be recompiled after a value changes. Many base names
 * recur across groups, for example Menu in actor and Menu.pson in pson, so renaming one resource
 * usually means editing constants in several groups together.
 */
package com.zalnerex.shaw.res;

/**
 * 资源名称封装接口.
 */
public final class Le {

    /**
     * Holds names with no folder and no extension, so none of them is a file path. In every entry
     * the value equals the field name character for character, so Le.actor.Menu yields exactly
     * "Menu". Being compile-time constants, these strings can also serve as case labels in a
     * switch over a String. The names come in two styles: capitalized ones such as Menu, most of
     * them paired with a Phone-suffixed twin, and lower camel case ones such as btnBack, many of
     * which share a base name with an image file.
     */
    public static final class actor {
        /**
         * ADOver and ADOverPhone show the pairing used through the capitalized part of this block:
         * a base name, then the same name with Phone appended. Not every base has a twin. DropDie,
         * GADOver, GADPause, GADWin and PropIntroduce appear alone, and DiamondListElement appears
         * only in its Phone form. The pson group lists each base name once with a .pson extension.
         * No group here lists a file named after a Phone form.
         */
        public static final String ADOver = "ADOver";
        public static final String ADOverPhone = "ADOverPhone";
        public static final String ADPause = "ADPause";
        public static final String ADPausePhone = "ADPausePhone";
        public static final String ADWin = "ADWin";
        public static final String ADWinPhone = "ADWinPhone";
        public static final String BuyDiamond = "BuyDiamond";
        public static final String BuyDiamondPhone = "BuyDiamondPhone";
        public static final String Choose = "Choose";
        public static final String ChoosePhone = "ChoosePhone";
        /**
         * Only the Phone form of this name exists in the group, while its pson entry is
         * DiamondListElement.pson without the suffix. Appending .pson to this value gives
         * DiamondListElementPhone.pson, which no constant lists, so the suffix has to come off
         * before the two are matched.
         */
        public static final String DiamondListElementPhone = "DiamondListElementPhone";
        public static final String DropDie = "DropDie";
        /**
         * GADOver, GADPause and GADWin have no Phone twin, unlike ADOver, ADPause and ADWin above,
         * but each has its own .pson entry. The lower-case adover, adpause and adwin further down
         * are different strings. They match image files adover.png, adpause.png and adwin.png, so
         * a case-sensitive comparison never confuses them with ADOver and the others.
         */
        public static final String GADOver = "GADOver";
        public static final String GADPause = "GADPause";
        public static final String GADWin = "GADWin";
        public static final String GameUI = "GameUI";
        public static final String GameUIPhone = "GameUIPhone";
        public static final String GetFreeDiamond = "GetFreeDiamond";
        public static final String GetFreeDiamondPhone = "GetFreeDiamondPhone";
        public static final String LvChoose = "LvChoose";
        public static final String LvChoosePhone = "LvChoosePhone";
        public static final String Menu = "Menu";
        public static final String MenuPhone = "MenuPhone";
        public static final String Over = "Over";
        public static final String OverPhone = "OverPhone";
        public static final String PointElement = "PointElement";
        public static final String PointElementPhone = "PointElementPhone";
        public static final String PropIntroduce = "PropIntroduce";
        public static final String PropListElement = "PropListElement";
        public static final String PropListElementPhone = "PropListElementPhone";
        public static final String Rate = "Rate";
        public static final String RatePhone = "RatePhone";
        public static final String Revive = "Revive";
        public static final String RevivePhone = "RevivePhone";
        public static final String Set = "Set";
        public static final String SetPhone = "SetPhone";
        public static final String Shop = "Shop";
        public static final String ShopPhone = "ShopPhone";
        public static final String StarUI = "StarUI";
        public static final String StarUIPhone = "StarUIPhone";
        public static final String Tip = "Tip";
        public static final String TipPhone = "TipPhone";
        public static final String ToastDiamond = "ToastDiamond";
        public static final String ToastDiamondPhone = "ToastDiamondPhone";
        public static final String Win = "Win";
        public static final String WinPhone = "WinPhone";
        /**
         * ad and ad2 have no entry with the same base name in any file group. The next names, such
         * as addi and adback, do match image files addi.png and adback.png. Because the actor
         * value drops the extension, Le.actor.adback and Le.image.adback hold different strings
         * even though their field names agree, and the two are not interchangeable.
         */
        public static final String ad = "ad";
        public static final String ad2 = "ad2";
        public static final String addi = "addi";
        public static final String adback = "adback";
        public static final String adorn = "adorn";
        public static final String adover = "adover";
        public static final String adpause = "adpause";
        public static final String advideo = "advideo";
        public static final String adwin = "adwin";
        /**
         * The matching file is background.jpg, not a PNG, so the file extension cannot be inferred
         * from an actor name. Read the full path from the image group instead of appending a
         * suffix to this value.
         */
        public static final String background = "background";
        public static final String bead = "bead";
        /**
         * Most btn names have an image file of the same base name, but the match is not complete.
         * btnBuy has no image of that name, while image has btnG, btnGet and btnLoginAward with no
         * name here. btnCancle is spelled the same way in both groups, so a rename must change the
         * actor value, the image value and the file itself together.
         */
        public static final String btnAttackDisplay = "btnAttackDisplay";
        public static final String btnAttackHidden = "btnAttackHidden";
        public static final String btnBack = "btnBack";
        public static final String btnBlank = "btnBlank";
        public static final String btnBuy = "btnBuy";
        public static final String btnCancle = "btnCancle";
        public static final String btnClose = "btnClose";
        public static final String btnContinue = "btnContinue";
        public static final String btnEvaluation = "btnEvaluation";
        public static final String btnFree = "btnFree";
        public static final String btnGo = "btnGo";
        public static final String btnGoG = "btnGoG";
        public static final String btnJump = "btnJump";
        public static final String btnLeft = "btnLeft";
        public static final String btnMenu = "btnMenu";
        public static final String btnPauseContinue = "btnPauseContinue";
        public static final String btnPauseMenu = "btnPauseMenu";
        public static final String btnPauseRestart = "btnPauseRestart";
        public static final String btnPopularize = "btnPopularize";
        public static final String btnRate = "btnRate";
        public static final String btnRestart = "btnRestart";
        public static final String btnRight = "btnRight";
        public static final String btnSet = "btnSet";
        public static final String btnShop = "btnShop";
        public static final String btnStart = "btnStart";
        public static final String btnVideo = "btnVideo";
        public static final String btnYes = "btnYes";
        public static final String closeEar = "closeEar";
        public static final String closeEarSmall = "closeEarSmall";
        /**
         * No image has exactly this base name. Image offers cloud0.png, cloud1.png and
         * scene/cloud/cloud5.png, and cloud0 on the next line is the only cloud name that appears
         * in both groups.
         */
        public static final String cloud = "cloud";
        public static final String cloud0 = "cloud0";
        /**
         * The desert_ run goes from 0 to 6 here, while image lists desert_0.png to desert_8.png,
         * so desert_7 and desert_8 exist only as files. forest_ runs from 0 to 6 and volcano_ from
         * 0 to 5 in both groups. ice_ has 0 and 1 in both. night_ has 0 to 2 here against 0 to 3
         * in image.
         */
        public static final String desert_0 = "desert_0";
        public static final String desert_1 = "desert_1";
        public static final String desert_2 = "desert_2";
        public static final String desert_3 = "desert_3";
        public static final String desert_4 = "desert_4";
        public static final String desert_5 = "desert_5";
        public static final String desert_6 = "desert_6";
        /**
         * discount1 to discount3 have no image of the same name. The discountValue1 to
         * discountValue3 names below sit inside the image range discountValue0.png to
         * discountValue4.png, and discountRect matches discountRect.png one for one.
         */
        public static final String discount1 = "discount1";
        public static final String discount2 = "discount2";
        public static final String discount3 = "discount3";
        public static final String discountRect = "discountRect";
        public static final String discountValue1 = "discountValue1";
        public static final String discountValue2 = "discountValue2";
        public static final String discountValue3 = "discountValue3";
        public static final String dollar = "dollar";
        public static final String dust0 = "dust0";
        public static final String dust1 = "dust1";
        /**
         * eagle, eagle3 and eagle4 use the same suffix pattern as self, self3 and self4 further
         * down: a bare name, then 3 and 4, with no 1 or 2. All six names also exist as PNG files
         * in image.
         */
        public static final String eagle = "eagle";
        public static final String eagle3 = "eagle3";
        public static final String eagle4 = "eagle4";
        public static final String eagleSpeed = "eagleSpeed";
        public static final String eff = "eff";
        public static final String effStar = "effStar";
        public static final String effectShadeLeft = "effectShadeLeft";
        public static final String effectShadeRight = "effectShadeRight";
        public static final String fiveStar = "fiveStar";
        public static final String floor = "floor";
        /**
         * The fnt-prefixed names in this block are not the paths of the fnt group, whose values
         * all start with fnt/ and end in .fnt. A few of them, fntLvRewardDiamond1, fntNew,
         * fntPropName and the three fntShop names, equal top-level PNG base names in image. Most,
         * such as fntAwared or fntTime, match no entry in any file group.
         */
        public static final String fntAwared = "fntAwared";
        public static final String fntBulletNum = "fntBulletNum";
        public static final String fntDiamondNum = "fntDiamondNum";
        public static final String fntDiamondPrice = "fntDiamondPrice";
        public static final String fntGameGoldNum = "fntGameGoldNum";
        public static final String fntGameStartBulletNum = "fntGameStartBulletNum";
        public static final String fntGameStartLifeNum = "fntGameStartLifeNum";
        public static final String fntGameStartTime = "fntGameStartTime";
        public static final String fntLifeNum = "fntLifeNum";
        public static final String fntLvID = "fntLvID";
        public static final String fntLvRewardDiamond1 = "fntLvRewardDiamond1";
        public static final String fntLvValue = "fntLvValue";
        public static final String fntMindDiamondNum = "fntMindDiamondNum";
        public static final String fntNew = "fntNew";
        public static final String fntOverGold = "fntOverGold";
        public static final String fntPropName = "fntPropName";
        public static final String fntShopFunction = "fntShopFunction";
        public static final String fntShopMaxTime = "fntShopMaxTime";
        public static final String fntShopPrice = "fntShopPrice";
        public static final String fntTime = "fntTime";
        public static final String fntTiming = "fntTiming";
        public static final String fntTotal = "fntTotal";
        public static final String fntWinDiamond = "fntWinDiamond";
        public static final String fntWinGold = "fntWinGold";
        public static final String forest_0 = "forest_0";
        public static final String forest_1 = "forest_1";
        public static final String forest_2 = "forest_2";
        public static final String forest_3 = "forest_3";
        public static final String forest_4 = "forest_4";
        public static final String forest_5 = "forest_5";
        public static final String forest_6 = "forest_6";
        public static final String front = "front";
        public static final String gamePause = "gamePause";
        public static final String gamename = "gamename";
        public static final String getFreeDiamondsDark = "getFreeDiamondsDark";
        public static final String getFreeDiamondsMing = "getFreeDiamondsMing";
        /**
         * Unlike most lower-case names, the group-prefixed names have no same-named entry in
         * image, pson or any other file group. They exist only as names in this class, so renaming
         * one touches no file.
         */
        public static final String groupArrayPoint = "groupArrayPoint";
        public static final String groupAwared = "groupAwared";
        public static final String groupBead = "groupBead";
        public static final String groupBtnAttack = "groupBtnAttack";
        public static final String groupBtnBuy = "groupBtnBuy";
        /**
         * groupBtnBuyDiamond0 to 3 line up by index with icoDiamond0 to 3, textDiamondNum0 to 3
         * and textDiamondPrice0 to 3 in this block. Each of these sets has exactly four members
         * numbered from 0. The image group goes one further for icoDiamond, up to icoDiamond4.png,
         * but its textDiamondNum and textDiamondPrice files also stop at 3, so a fifth index has
         * no number or price file.
         */
        public static final String groupBtnBuyDiamond0 = "groupBtnBuyDiamond0";
        public static final String groupBtnBuyDiamond1 = "groupBtnBuyDiamond1";
        public static final String groupBtnBuyDiamond2 = "groupBtnBuyDiamond2";
        public static final String groupBtnBuyDiamond3 = "groupBtnBuyDiamond3";
        public static final String groupBtnGet = "groupBtnGet";
        public static final String groupBtnJump = "groupBtnJump";
        public static final String groupBtnLeft = "groupBtnLeft";
        public static final String groupBtnMax = "groupBtnMax";
        public static final String groupBtnRight = "groupBtnRight";
        public static final String groupBuff = "groupBuff";
        public static final String groupDesert = "groupDesert";
        public static final String groupDiamond = "groupDiamond";
        public static final String groupElement = "groupElement";
        public static final String groupForest = "groupForest";
        public static final String groupGetFreeDiamond = "groupGetFreeDiamond";
        public static final String groupGetFreeDiamonds = "groupGetFreeDiamonds";
        public static final String groupGuide = "groupGuide";
        public static final String groupIce = "groupIce";
        public static final String groupList = "groupList";
        public static final String groupLose = "groupLose";
        public static final String groupLvChooseShop = "groupLvChooseShop";
        public static final String groupMain = "groupMain";
        public static final String groupMainRate = "groupMainRate";
        public static final String groupMainToast = "groupMainToast";
        public static final String groupMusic = "groupMusic";
        public static final String groupNight = "groupNight";
        public static final String groupNormalShop = "groupNormalShop";
        public static final String groupPause = "groupPause";
        public static final String groupPoint = "groupPoint";
        public static final String groupPointStar = "groupPointStar";
        public static final String groupPopOff = "groupPopOff";
        public static final String groupPopOn = "groupPopOn";
        public static final String groupReviveMain = "groupReviveMain";
        public static final String groupRewardDiamond = "groupRewardDiamond";
        public static final String groupSet = "groupSet";
        public static final String groupShopProp = "groupShopProp";
        public static final String groupSmooth = "groupSmooth";
        public static final String groupSound = "groupSound";
        public static final String groupStar = "groupStar";
        public static final String groupStarBG = "groupStarBG";
        public static final String groupStartUIMain = "groupStartUIMain";
        public static final String groupTextDiamondNum = "groupTextDiamondNum";
        public static final String groupToast = "groupToast";
        public static final String groupVolcano = "groupVolcano";
        public static final String groupWin = "groupWin";
        public static final String groupWinStars = "groupWinStars";
        /**
         * haveAD and noAD, like text3NoAD further down, are plain names here. Of the three, only
         * text3NoAD has a matching image file, text3NoAD.png.
         */
        public static final String haveAD = "haveAD";
        public static final String ice_0 = "ice_0";
        public static final String ice_1 = "ice_1";
        /**
         * Every ico name in this block has an image PNG with the same base name. Image also has
         * icoDiamond4, icoFiveCoin and icoLvStarPositive, which have no name here.
         * icoLvStarNegative is listed here without its Positive counterpart, while
         * icoStartNegative and icoStartPositive both appear.
         */
        public static final String icoCoin = "icoCoin";
        public static final String icoDiamond = "icoDiamond";
        public static final String icoDiamond0 = "icoDiamond0";
        public static final String icoDiamond1 = "icoDiamond1";
        public static final String icoDiamond2 = "icoDiamond2";
        public static final String icoDiamond3 = "icoDiamond3";
        public static final String icoLvStarNegative = "icoLvStarNegative";
        public static final String icoPlus = "icoPlus";
        public static final String icoShopBullet = "icoShopBullet";
        public static final String icoShopDiamond = "icoShopDiamond";
        public static final String icoShopJumpShoe = "icoShopJumpShoe";
        public static final String icoShopLife = "icoShopLife";
        public static final String icoShopMagnet = "icoShopMagnet";
        public static final String icoShopNiubility = "icoShopNiubility";
        public static final String icoShopRunShoe = "icoShopRunShoe";
        public static final String icoShopStarNegative = "icoShopStarNegative";
        public static final String icoShopStarPositive = "icoShopStarPositive";
        public static final String icoShopTime = "icoShopTime";
        public static final String icoStar = "icoStar";
        public static final String icoStartNegative = "icoStartNegative";
        public static final String icoStartPositive = "icoStartPositive";
        public static final String icoTime = "icoTime";
        public static final String icoTrophy = "icoTrophy";
        public static final String icoTrophyDiamond = "icoTrophyDiamond";
        public static final String imText = "imText";
        public static final String imgClose = "imgClose";
        public static final String imgLock = "imgLock";
        public static final String imgOpen = "imgOpen";
        public static final String introduceShield = "introduceShield";
        public static final String jumpl = "jumpl";
        /**
         * The five worlds named here recur across groups: levelDesert and the others here, the map
         * names below, the scene folders in image, and the map folders in tmx. Each level name
         * matches a PNG in image, such as levelDesert.png.
         */
        public static final String levelDesert = "levelDesert";
        public static final String levelForest = "levelForest";
        public static final String levelIce = "levelIce";
        public static final String levelNight = "levelNight";
        public static final String levelVolcano = "levelVolcano";
        /**
         * levelup has a pson file, levelup.pson, but no image. Each lu-prefixed name that follows,
         * from lueffectUP to luupgrade, matches a PNG of the same base name in image.
         */
        public static final String levelup = "levelup";
        public static final String lueffectUP = "lueffectUP";
        public static final String lulevelup = "lulevelup";
        public static final String lurectUp = "lurectUp";
        public static final String luuparraw = "luuparraw";
        public static final String luupgrade = "luupgrade";
        /**
         * All five map names have a pson entry, such as mapDesert_1.pson. Only mapForest_1 also
         * has files in other groups: mapForest_1.png in image and mapForest_1.txt in txt.
         */
        public static final String mapDesert_1 = "mapDesert_1";
        public static final String mapForest_1 = "mapForest_1";
        public static final String mapIce_1 = "mapIce_1";
        public static final String mapNight_1 = "mapNight_1";
        public static final String mapVolcano_1 = "mapVolcano_1";
        public static final String mask = "mask";
        public static final String movelr = "movelr";
        public static final String music = "music";
        public static final String night_0 = "night_0";
        public static final String night_1 = "night_1";
        public static final String night_2 = "night_2";
        public static final String noAD = "noAD";
        public static final String patchLeft = "patchLeft";
        public static final String patchRight = "patchRight";
        public static final String plusDiamond = "plusDiamond";
        public static final String pop = "pop";
        public static final String popOff = "popOff";
        public static final String popOn = "popOn";
        public static final String progress = "progress";
        public static final String progressBG = "progressBG";
        public static final String progressNode = "progressNode";
        public static final String propNameShield = "propNameShield";
        public static final String rectBg = "rectBg";
        public static final String rectBulletNum = "rectBulletNum";
        public static final String rectDiamondSmall = "rectDiamondSmall";
        public static final String rectGeneral = "rectGeneral";
        public static final String rectGeneralSmall = "rectGeneralSmall";
        public static final String rectGoldNum = "rectGoldNum";
        public static final String rectGreenDiamond = "rectGreenDiamond";
        public static final String rectKeyYellowLeft = "rectKeyYellowLeft";
        public static final String rectLifeNum = "rectLifeNum";
        public static final String rectMask = "rectMask";
        public static final String rectNumDiamond = "rectNumDiamond";
        public static final String rectNumbj = "rectNumbj";
        public static final String rectPointLock = "rectPointLock";
        public static final String rectPointUnlock = "rectPointUnlock";
        public static final String rectRevive = "rectRevive";
        public static final String rectSetSmall = "rectSetSmall";
        public static final String rectShopProp = "rectShopProp";
        public static final String rectShopPropSmall = "rectShopPropSmall";
        public static final String rectTotal = "rectTotal";
        public static final String rectYellow = "rectYellow";
        public static final String rectintroduce = "rectintroduce";
        /**
         * Each of scene1 to scene4 comes with a Phone twin. The pson group has scene1.pson to
         * scene4.pson, and image has scene1.jpg to scene4.jpg. These are JPEG files, so as with
         * background the extension cannot be inferred from the name.
         */
        public static final String scene1 = "scene1";
        public static final String scene1Phone = "scene1Phone";
        public static final String scene2 = "scene2";
        public static final String scene2Phone = "scene2Phone";
        public static final String scene3 = "scene3";
        public static final String scene3Phone = "scene3Phone";
        public static final String scene4 = "scene4";
        public static final String scene4Phone = "scene4Phone";
        public static final String self = "self";
        public static final String self3 = "self3";
        public static final String self4 = "self4";
        public static final String shootl = "shootl";
        public static final String skip = "skip";
        public static final String smooth = "smooth";
        public static final String sound = "sound";
        public static final String strip = "strip";
        public static final String text3NoAD = "text3NoAD";
        public static final String textCollect = "textCollect";
        public static final String textContinue = "textContinue";
        /**
         * textDiamondNum0 to 3 and textDiamondPrice0 to 3 below belong to the four-member index
         * set described for groupBtnBuyDiamond. Each also matches a PNG of the same base name in
         * image.
         */
        public static final String textDiamondNum0 = "textDiamondNum0";
        public static final String textDiamondNum1 = "textDiamondNum1";
        public static final String textDiamondNum2 = "textDiamondNum2";
        public static final String textDiamondNum3 = "textDiamondNum3";
        public static final String textDiamondPrice0 = "textDiamondPrice0";
        public static final String textDiamondPrice1 = "textDiamondPrice1";
        public static final String textDiamondPrice2 = "textDiamondPrice2";
        public static final String textDiamondPrice3 = "textDiamondPrice3";
        public static final String textFree = "textFree";
        /**
         * textHot and textMost match image PNGs of the same names. Image also holds popHot.png and
         * popMost.png, which have no name in this block.
         */
        public static final String textHot = "textHot";
        public static final String textMax = "textMax";
        public static final String textMost = "textMost";
        public static final String textRate = "textRate";
        public static final String textReviveNow = "textReviveNow";
        public static final String textTen = "textTen";
        public static final String tipBG = "tipBG";
        public static final String tipJump = "tipJump";
        public static final String tipLayer = "tipLayer";
        public static final String tipPropHelp = "tipPropHelp";
        public static final String tipSpring = "tipSpring";
        public static final String titleChooseLv = "titleChooseLv";
        public static final String titleGems = "titleGems";
        public static final String titleOver = "titleOver";
        public static final String titlePause = "titlePause";
        public static final String titleRect = "titleRect";
        public static final String titleSetting = "titleSetting";
        public static final String titleShop = "titleShop";
        public static final String titleWin = "titleWin";
        public static final String trophyStar = "trophyStar";
        /**
         * ui21 and the other ui names match image PNGs. Image adds uiText_en.png, which has no
         * name here and pairs with uiText_en.txt in the txt group.
         */
        public static final String ui21 = "ui21";
        public static final String uiBar = "uiBar";
        public static final String uiBrace = "uiBrace";
        public static final String uiTextTimestart = "uiTextTimestart";
        public static final String uiTextWorld = "uiTextWorld";
        public static final String upLeft = "upLeft";
        public static final String upRight = "upRight";
        public static final String volcano_0 = "volcano_0";
        public static final String volcano_1 = "volcano_1";
        public static final String volcano_2 = "volcano_2";
        public static final String volcano_3 = "volcano_3";
        public static final String volcano_4 = "volcano_4";
        public static final String volcano_5 = "volcano_5";
        public static final String widgetArrowDown = "widgetArrowDown";
        public static final String widgetArrowUp = "widgetArrowUp";
        public static final String widgetRing = "widgetRing";
    }


    /**
     * Paths of nine .fnt files, all under fnt/. Each one has a PNG with the same base path in the
     * image group; for example, fnt/win.fnt pairs with fnt/win.png. Moving or renaming one of
     * these means moving both files and updating both constants.
     */
    public static final class fnt {
        public static final String fntBigblue = "fnt/bigblue.fnt";
        /**
         * The name shows the rule used for any path inside a folder. It takes the last folder
         * name, then the file's base name with the first letter upper-cased and the rest
         * lower-cased. So fnt/fntBegin.fnt becomes fntFntbegin, while the value keeps the original
         * camel case. The same rule produces image names such as objectPlayerbullet and
         * sceneGametole.
         */
        public static final String fntFntbegin = "fnt/fntBegin.fnt";
        public static final String fntFntlvindex = "fnt/fntLvIndex.fnt";
        public static final String fntFntstartui = "fnt/fntStartUI.fnt";
        public static final String fntGamebig = "fnt/gamebig.fnt";
        public static final String fntGamelittle = "fnt/gamelittle.fnt";
        public static final String fntShopshuzi = "fnt/shopshuzi.fnt";
        public static final String fntWin = "fnt/win.fnt";
        public static final String fntZuanshishuzi = "fnt/zuanshishuzi.fnt";
    }

    /**
     * Image files by relative path, mostly .png with a few .jpg. Top-level files are named by
     * their base name alone. Files in a folder are named by the folder rule described in the fnt
     * group. As a result, the same file name in two folders gets two distinct constants: q1.png
     * becomes both sceneDesertQ1 and sceneForestQ1.
     */
    public static final class image {
        public static final String adback = "adback.png";
        public static final String addi = "addi.png";
        public static final String adover = "adover.png";
        public static final String adpause = "adpause.png";
        public static final String advideo = "advideo.png";
        public static final String adwin = "adwin.png";
        /**
         * The only JPEG entries are background.jpg, bgLevelChoose.jpg, scene1.jpg to scene4.jpg
         * and the tile.jpg in each world folder. JPEG has no alpha channel, so none of these files
         * can carry transparency; an image that needs it must be a PNG and get a new value here.
         */
        public static final String background = "background.jpg";
        public static final String bead = "bead.png";
        public static final String bgLevelChoose = "bgLevelChoose.jpg";
        public static final String btnAttackDisplay = "btnAttackDisplay.png";
        public static final String btnAttackHidden = "btnAttackHidden.png";
        public static final String btnBack = "btnBack.png";
        public static final String btnBlank = "btnBlank.png";
        public static final String btnCancle = "btnCancle.png";
        public static final String btnClose = "btnClose.png";
        public static final String btnContinue = "btnContinue.png";
        public static final String btnEvaluation = "btnEvaluation.png";
        public static final String btnFree = "btnFree.png";
        /**
         * btnG, btnGet and btnLoginAward have no actor name with the same spelling. btnGoG, a few
         * lines below, appears in both groups.
         */
        public static final String btnG = "btnG.png";
        public static final String btnGet = "btnGet.png";
        public static final String btnGo = "btnGo.png";
        public static final String btnGoG = "btnGoG.png";
        public static final String btnJump = "btnJump.png";
        public static final String btnLeft = "btnLeft.png";
        public static final String btnLoginAward = "btnLoginAward.png";
        public static final String btnMenu = "btnMenu.png";
        public static final String btnPauseContinue = "btnPauseContinue.png";
        public static final String btnPauseMenu = "btnPauseMenu.png";
        public static final String btnPauseRestart = "btnPauseRestart.png";
        public static final String btnPopularize = "btnPopularize.png";
        public static final String btnRate = "btnRate.png";
        public static final String btnRestart = "btnRestart.png";
        public static final String btnRight = "btnRight.png";
        public static final String btnSet = "btnSet.png";
        public static final String btnShop = "btnShop.png";
        public static final String btnStart = "btnStart.png";
        public static final String btnVideo = "btnVideo.png";
        public static final String btnYes = "btnYes.png";
        public static final String bulletYanwu = "bulletYanwu.png";
        public static final String closeEar = "closeEar.png";
        public static final String closeEarSmall = "closeEarSmall.png";
        public static final String cloud0 = "cloud0.png";
        public static final String cloud1 = "cloud1.png";
        /**
         * The file sits in scene/cloud, but the name uses only the last folder, cloud, followed by
         * Cloud5. The scene/ parent is dropped the same way for sceneDesert and the other world
         * folders below.
         */
        public static final String cloudCloud5 = "scene/cloud/cloud5.png";
        public static final String desert_0 = "desert_0.png";
        public static final String desert_1 = "desert_1.png";
        public static final String desert_2 = "desert_2.png";
        public static final String desert_3 = "desert_3.png";
        public static final String desert_4 = "desert_4.png";
        public static final String desert_5 = "desert_5.png";
        public static final String desert_6 = "desert_6.png";
        public static final String desert_7 = "desert_7.png";
        public static final String desert_8 = "desert_8.png";
        public static final String discountRect = "discountRect.png";
        public static final String discountValue0 = "discountValue0.png";
        public static final String discountValue1 = "discountValue1.png";
        public static final String discountValue2 = "discountValue2.png";
        public static final String discountValue3 = "discountValue3.png";
        public static final String discountValue4 = "discountValue4.png";
        public static final String dollar = "dollar.png";
        public static final String dust0 = "dust0.png";
        public static final String dust1 = "dust1.png";
        public static final String eagle = "eagle.png";
        public static final String eagle3 = "eagle3.png";
        public static final String eagle4 = "eagle4.png";
        public static final String eagleSpeed = "eagleSpeed.png";
        public static final String eff = "eff.png";
        public static final String effRound = "effRound.png";
        public static final String effStar = "effStar.png";
        public static final String effectShadeLeft = "effectShadeLeft.png";
        public static final String effectShadeRight = "effectShadeRight.png";
        public static final String fiveStar = "fiveStar.png";
        /**
         * flag1.png at the top level and object/flag.png further down are separate files with
         * separate constants, flag1 and objectFlag. Editing one does not touch the other.
         */
        public static final String flag1 = "flag1.png";
        /**
         * The fnt/ PNGs starting here match the .fnt paths in the fnt group one to one. The
         * fntLvRewardDiamond, fntNew, fntPropName and fntShop entries listed among them are
         * top-level PNGs that only share the prefix; they are not in the fnt/ folder.
         */
        public static final String fntBigblue = "fnt/bigblue.png";
        public static final String fntFntbegin = "fnt/fntBegin.png";
        public static final String fntFntlvindex = "fnt/fntLvIndex.png";
        public static final String fntFntstartui = "fnt/fntStartUI.png";
        public static final String fntGamebig = "fnt/gamebig.png";
        public static final String fntGamelittle = "fnt/gamelittle.png";
        /**
         * fntLvRewardDiamond has an unnumbered file plus files 1 to 5, six in all. The actor group
         * names only fntLvRewardDiamond1.
         */
        public static final String fntLvRewardDiamond = "fntLvRewardDiamond.png";
        public static final String fntLvRewardDiamond1 = "fntLvRewardDiamond1.png";
        public static final String fntLvRewardDiamond2 = "fntLvRewardDiamond2.png";
        public static final String fntLvRewardDiamond3 = "fntLvRewardDiamond3.png";
        public static final String fntLvRewardDiamond4 = "fntLvRewardDiamond4.png";
        public static final String fntLvRewardDiamond5 = "fntLvRewardDiamond5.png";
        public static final String fntNew = "fntNew.png";
        public static final String fntPropName = "fntPropName.png";
        public static final String fntShopFunction = "fntShopFunction.png";
        public static final String fntShopMaxTime = "fntShopMaxTime.png";
        public static final String fntShopPrice = "fntShopPrice.png";
        public static final String fntShopshuzi = "fnt/shopshuzi.png";
        public static final String fntWin = "fnt/win.png";
        public static final String fntZuanshishuzi = "fnt/zuanshishuzi.png";
        public static final String forest_0 = "forest_0.png";
        public static final String forest_1 = "forest_1.png";
        public static final String forest_2 = "forest_2.png";
        public static final String forest_3 = "forest_3.png";
        public static final String forest_4 = "forest_4.png";
        public static final String forest_5 = "forest_5.png";
        public static final String forest_6 = "forest_6.png";
        public static final String gamePause = "gamePause.png";
        public static final String gamename = "gamename.png";
        public static final String getFreeDiamondsDark = "getFreeDiamondsDark.png";
        public static final String getFreeDiamondsMing = "getFreeDiamondsMing.png";
        public static final String hill0 = "hill0.png";
        /**
         * The '$' in hill0$1 is a legal Java identifier character, and the value keeps it in the
         * file name hill0$1.png. The compiler also uses '$' in the binary names of nested classes,
         * such as Le$image, but that does not clash with a field name.
         */
        public static final String hill0$1 = "hill0$1.png";
        public static final String hill1 = "hill1.png";
        public static final String ice_0 = "ice_0.png";
        public static final String ice_1 = "ice_1.png";
        public static final String icoCoin = "icoCoin.png";
        public static final String icoDiamond = "icoDiamond.png";
        public static final String icoDiamond0 = "icoDiamond0.png";
        public static final String icoDiamond1 = "icoDiamond1.png";
        public static final String icoDiamond2 = "icoDiamond2.png";
        public static final String icoDiamond3 = "icoDiamond3.png";
        public static final String icoDiamond4 = "icoDiamond4.png";
        public static final String icoFiveCoin = "icoFiveCoin.png";
        public static final String icoLvStarNegative = "icoLvStarNegative.png";
        public static final String icoLvStarPositive = "icoLvStarPositive.png";
        public static final String icoPlus = "icoPlus.png";
        public static final String icoShopBullet = "icoShopBullet.png";
        public static final String icoShopDiamond = "icoShopDiamond.png";
        public static final String icoShopJumpShoe = "icoShopJumpShoe.png";
        public static final String icoShopLife = "icoShopLife.png";
        public static final String icoShopMagnet = "icoShopMagnet.png";
        public static final String icoShopNiubility = "icoShopNiubility.png";
        public static final String icoShopRunShoe = "icoShopRunShoe.png";
        public static final String icoShopStarNegative = "icoShopStarNegative.png";
        public static final String icoShopStarPositive = "icoShopStarPositive.png";
        public static final String icoShopTime = "icoShopTime.png";
        public static final String icoStar = "icoStar.png";
        public static final String icoStartNegative = "icoStartNegative.png";
        public static final String icoStartPositive = "icoStartPositive.png";
        public static final String icoTime = "icoTime.png";
        public static final String icoTrophy = "icoTrophy.png";
        public static final String icoTrophyDiamond = "icoTrophyDiamond.png";
        public static final String imText = "imText.png";
        public static final String imgClose = "imgClose.png";
        public static final String imgLock = "imgLock.png";
        public static final String imgOpen = "imgOpen.png";
        /**
         * The seven introduce PNGs and the seven propName PNGs below share the same suffixes:
         * Bullet, Jump, Life, Magnet, Shield, Speed and Time. The two sets stay in step by suffix.
         * The actor group names only the Shield member of each set.
         */
        public static final String introduceBullet = "introduceBullet.png";
        public static final String introduceJump = "introduceJump.png";
        public static final String introduceLife = "introduceLife.png";
        public static final String introduceMagnet = "introduceMagnet.png";
        public static final String introduceShield = "introduceShield.png";
        public static final String introduceSpeed = "introduceSpeed.png";
        public static final String introduceTime = "introduceTime.png";
        public static final String jumpl = "jumpl.png";
        public static final String levelDesert = "levelDesert.png";
        public static final String levelForest = "levelForest.png";
        public static final String levelIce = "levelIce.png";
        public static final String levelNight = "levelNight.png";
        public static final String levelVolcano = "levelVolcano.png";
        /**
         * loading/loading.png shares its base path with loading/loading.txt in the txt group. The
         * objects, uiText_en and mapForest_1 PNGs pair with a TXT of the same base path in the
         * same way.
         */
        public static final String loadingLoading = "loading/loading.png";
        public static final String lueffectUP = "lueffectUP.png";
        public static final String lulevelup = "lulevelup.png";
        public static final String lurectUp = "lurectUp.png";
        public static final String luuparraw = "luuparraw.png";
        public static final String luupgrade = "luupgrade.png";
        public static final String mapForest_1 = "mapForest_1.png";
        public static final String mask = "mask.png";
        public static final String movelr = "movelr.png";
        public static final String music = "music.png";
        public static final String night_0 = "night_0.png";
        public static final String night_1 = "night_1.png";
        public static final String night_2 = "night_2.png";
        public static final String night_3 = "night_3.png";
        /**
         * The object/ folder holds brickdat16 to 18 and a da series whose numbers are not
         * contiguous. It runs from 0 to 22, then 30, 31, 33, 34, 35, 39, 40 and 41, plus the
         * variants da15_0, da39_1 and da41_1. A loop that builds object/daN for consecutive N
         * would reach paths that no constant lists, so refer to these files through the constants
         * rather than by counting.
         */
        public static final String objectBrickdat16 = "object/brickdat16.png";
        public static final String objectBrickdat17 = "object/brickdat17.png";
        public static final String objectBrickdat18 = "object/brickdat18.png";
        public static final String objectDa0 = "object/da0.png";
        public static final String objectDa1 = "object/da1.png";
        public static final String objectDa10 = "object/da10.png";
        public static final String objectDa11 = "object/da11.png";
        public static final String objectDa12 = "object/da12.png";
        public static final String objectDa13 = "object/da13.png";
        public static final String objectDa14 = "object/da14.png";
        public static final String objectDa15 = "object/da15.png";
        public static final String objectDa15_0 = "object/da15_0.png";
        public static final String objectDa16 = "object/da16.png";
        public static final String objectDa17 = "object/da17.png";
        public static final String objectDa18 = "object/da18.png";
        public static final String objectDa19 = "object/da19.png";
        public static final String objectDa2 = "object/da2.png";
        public static final String objectDa20 = "object/da20.png";
        public static final String objectDa21 = "object/da21.png";
        public static final String objectDa22 = "object/da22.png";
        public static final String objectDa3 = "object/da3.png";
        public static final String objectDa30 = "object/da30.png";
        public static final String objectDa31 = "object/da31.png";
        public static final String objectDa33 = "object/da33.png";
        public static final String objectDa34 = "object/da34.png";
        public static final String objectDa35 = "object/da35.png";
        public static final String objectDa39 = "object/da39.png";
        public static final String objectDa39_1 = "object/da39_1.png";
        public static final String objectDa4 = "object/da4.png";
        public static final String objectDa40 = "object/da40.png";
        public static final String objectDa41 = "object/da41.png";
        public static final String objectDa41_1 = "object/da41_1.png";
        public static final String objectDa5 = "object/da5.png";
        public static final String objectDa6 = "object/da6.png";
        public static final String objectDa7 = "object/da7.png";
        public static final String objectDa8 = "object/da8.png";
        public static final String objectDa9 = "object/da9.png";
        public static final String objectEff0 = "object/eff0.png";
        public static final String objectEff1 = "object/eff1.png";
        public static final String objectEff2 = "object/eff2.png";
        public static final String objectFlag = "object/flag.png";
        /**
         * g0 to g9 are contiguous. Only g0, g3 and g7 have an over variant.
         */
        public static final String objectG0 = "object/g0.png";
        public static final String objectG0over = "object/g0over.png";
        public static final String objectG1 = "object/g1.png";
        public static final String objectG2 = "object/g2.png";
        public static final String objectG3 = "object/g3.png";
        public static final String objectG3over = "object/g3over.png";
        public static final String objectG4 = "object/g4.png";
        public static final String objectG5 = "object/g5.png";
        public static final String objectG6 = "object/g6.png";
        public static final String objectG7 = "object/g7.png";
        public static final String objectG7over = "object/g7over.png";
        public static final String objectG8 = "object/g8.png";
        public static final String objectG9 = "object/g9.png";
        /**
         * object/playerBullet.png, playerBullet0.png and playerBullet1.png become
         * objectPlayerbullet, objectPlayerbullet0 and objectPlayerbullet1 under the casing rule.
         * The capital B of Bullet is lost in the names but kept in the values, which must match
         * the file names exactly.
         */
        public static final String objectPlayerbullet = "object/playerBullet.png";
        public static final String objectPlayerbullet0 = "object/playerBullet0.png";
        public static final String objectPlayerbullet1 = "object/playerBullet1.png";
        /**
         * object/role.png and spine/role.png are distinct files named objectRole and spineRole.
         */
        public static final String objectRole = "object/role.png";
        /**
         * objects.png sits at the top level beside the object/ folder, which is a different
         * location. Its text partner is objects.txt in the txt group.
         */
        public static final String objects = "objects.png";
        public static final String omygod = "omygod.png";
        /**
         * particle/snow.png, speed.png and star.png share base paths with snow.particle,
         * speed.particle and star.particle in the particle group. particle.png, ribbon1.png and
         * speedlr.png have no .particle partner. cuantianhou, speedleft, speedright and upgrade
         * have no PNG of their own name.
         */
        public static final String particleParticle = "particle/particle.png";
        public static final String particleRibbon1 = "particle/ribbon1.png";
        public static final String particleSnow = "particle/snow.png";
        public static final String particleSpeed = "particle/speed.png";
        public static final String particleSpeedlr = "particle/speedlr.png";
        public static final String particleStar = "particle/star.png";
        public static final String patchLeft = "patchLeft.png";
        public static final String patchRight = "patchRight.png";
        public static final String plusDiamond = "plusDiamond.png";
        public static final String pop = "pop.png";
        public static final String popHot = "popHot.png";
        public static final String popMost = "popMost.png";
        public static final String popOff = "popOff.png";
        public static final String popOn = "popOn.png";
        public static final String progress = "progress.png";
        public static final String progressBG = "progressBG.png";
        public static final String progressNode = "progressNode.png";
        public static final String propNameBullet = "propNameBullet.png";
        public static final String propNameJump = "propNameJump.png";
        public static final String propNameLife = "propNameLife.png";
        public static final String propNameMagnet = "propNameMagnet.png";
        public static final String propNameShield = "propNameShield.png";
        public static final String propNameSpeed = "propNameSpeed.png";
        public static final String propNameTime = "propNameTime.png";
        public static final String rectBulletNum = "rectBulletNum.png";
        public static final String rectDiamondSmall = "rectDiamondSmall.png";
        public static final String rectGeneral = "rectGeneral.png";
        public static final String rectGeneralSmall = "rectGeneralSmall.png";
        public static final String rectGoldNum = "rectGoldNum.png";
        public static final String rectGreenDiamond = "rectGreenDiamond.png";
        public static final String rectKeyYellowLeft = "rectKeyYellowLeft.png";
        public static final String rectLifeNum = "rectLifeNum.png";
        public static final String rectMask = "rectMask.png";
        public static final String rectNumDiamond = "rectNumDiamond.png";
        public static final String rectNumbj = "rectNumbj.png";
        public static final String rectPointLock = "rectPointLock.png";
        public static final String rectPointUnlock = "rectPointUnlock.png";
        public static final String rectRevive = "rectRevive.png";
        public static final String rectSetSmall = "rectSetSmall.png";
        public static final String rectShopProp = "rectShopProp.png";
        public static final String rectShopPropSmall = "rectShopPropSmall.png";
        public static final String rectTotal = "rectTotal.png";
        public static final String rectYellow = "rectYellow.png";
        public static final String rectintroduce = "rectintroduce.png";
        public static final String scene1 = "scene1.jpg";
        public static final String scene2 = "scene2.jpg";
        public static final String scene3 = "scene3.jpg";
        public static final String scene4 = "scene4.jpg";
        /**
         * Each of the five world folders under scene/ holds forestTiled.png, tile.jpg and a run of
         * q images starting at q1. Desert has q1 to q5, Forest and Volcano have q1 to q4, and Ice
         * and Night have q1 to q6. The forestTiled file appears in every world folder, not only in
         * sceneForest.
         */
        public static final String sceneDesertForesttiled = "scene/sceneDesert/forestTiled.png";
        public static final String sceneDesertQ1 = "scene/sceneDesert/q1.png";
        public static final String sceneDesertQ2 = "scene/sceneDesert/q2.png";
        public static final String sceneDesertQ3 = "scene/sceneDesert/q3.png";
        public static final String sceneDesertQ4 = "scene/sceneDesert/q4.png";
        public static final String sceneDesertQ5 = "scene/sceneDesert/q5.png";
        public static final String sceneDesertTile = "scene/sceneDesert/tile.jpg";
        public static final String sceneForestForesttiled = "scene/sceneForest/forestTiled.png";
        public static final String sceneForestQ1 = "scene/sceneForest/q1.png";
        public static final String sceneForestQ2 = "scene/sceneForest/q2.png";
        public static final String sceneForestQ3 = "scene/sceneForest/q3.png";
        public static final String sceneForestQ4 = "scene/sceneForest/q4.png";
        public static final String sceneForestTile = "scene/sceneForest/tile.jpg";
        /**
         * The value keeps GameTole with two capitals, while the field name reads sceneGametole. A
         * file lookup on a case-sensitive file system or archive needs the value exactly as
         * written, so fix the casing in the value, not in the name.
         */
        public static final String sceneGametole = "scene/GameTole.png";
        public static final String sceneIceForesttiled = "scene/sceneIce/forestTiled.png";
        public static final String sceneIceQ1 = "scene/sceneIce/q1.png";
        public static final String sceneIceQ2 = "scene/sceneIce/q2.png";
        public static final String sceneIceQ3 = "scene/sceneIce/q3.png";
        public static final String sceneIceQ4 = "scene/sceneIce/q4.png";
        public static final String sceneIceQ5 = "scene/sceneIce/q5.png";
        public static final String sceneIceQ6 = "scene/sceneIce/q6.png";
        public static final String sceneIceTile = "scene/sceneIce/tile.jpg";
        public static final String sceneNightForesttiled = "scene/sceneNight/forestTiled.png";
        public static final String sceneNightQ1 = "scene/sceneNight/q1.png";
        public static final String sceneNightQ2 = "scene/sceneNight/q2.png";
        public static final String sceneNightQ3 = "scene/sceneNight/q3.png";
        public static final String sceneNightQ4 = "scene/sceneNight/q4.png";
        public static final String sceneNightQ5 = "scene/sceneNight/q5.png";
        public static final String sceneNightQ6 = "scene/sceneNight/q6.png";
        public static final String sceneNightTile = "scene/sceneNight/tile.jpg";
        public static final String scenePoint = "scenePoint.png";
        public static final String scenePointH = "scenePointH.png";
        public static final String sceneVolcanoForesttiled = "scene/sceneVolcano/forestTiled.png";
        public static final String sceneVolcanoQ1 = "scene/sceneVolcano/q1.png";
        public static final String sceneVolcanoQ2 = "scene/sceneVolcano/q2.png";
        public static final String sceneVolcanoQ3 = "scene/sceneVolcano/q3.png";
        public static final String sceneVolcanoQ4 = "scene/sceneVolcano/q4.png";
        public static final String sceneVolcanoTile = "scene/sceneVolcano/tile.jpg";
        public static final String self = "self.png";
        public static final String self3 = "self3.png";
        public static final String self4 = "self4.png";
        public static final String shootl = "shootl.png";
        public static final String skip = "skip.png";
        public static final String smooth = "smooth.png";
        public static final String sound = "sound.png";
        /**
         * spine/role.png, spine/role.atlas in the atlas group and spine/role.json in the json
         * group share one base path, and all three constants are named spineRole. Because they
         * live in different nested classes, callers tell them apart as Le.image.spineRole,
         * Le.atlas.spineRole and Le.json.spineRole. A bare static import of two of them in one
         * file would be ambiguous.
         */
        public static final String spineRole = "spine/role.png";
        public static final String stone1 = "stone1.png";
        public static final String stone2 = "stone2.png";
        public static final String strip = "strip.png";
        public static final String text3NoAD = "text3NoAD.png";
        public static final String textCollect = "textCollect.png";
        public static final String textContinue = "textContinue.png";
        public static final String textDiamondNum0 = "textDiamondNum0.png";
        public static final String textDiamondNum1 = "textDiamondNum1.png";
        public static final String textDiamondNum2 = "textDiamondNum2.png";
        public static final String textDiamondNum3 = "textDiamondNum3.png";
        public static final String textDiamondPrice0 = "textDiamondPrice0.png";
        public static final String textDiamondPrice1 = "textDiamondPrice1.png";
        public static final String textDiamondPrice2 = "textDiamondPrice2.png";
        public static final String textDiamondPrice3 = "textDiamondPrice3.png";
        public static final String textFree = "textFree.png";
        public static final String textHot = "textHot.png";
        public static final String textMax = "textMax.png";
        public static final String textMost = "textMost.png";
        public static final String textRate = "textRate.png";
        public static final String textReviveNow = "textReviveNow.png";
        public static final String textTen = "textTen.png";
        public static final String tipBG = "tipBG.png";
        public static final String tipJump = "tipJump.png";
        public static final String tipLayer = "tipLayer.png";
        public static final String tipPropHelp = "tipPropHelp.png";
        public static final String tipSpring = "tipSpring.png";
        public static final String titleChooseLv = "titleChooseLv.png";
        public static final String titleGems = "titleGems.png";
        public static final String titleOver = "titleOver.png";
        public static final String titlePause = "titlePause.png";
        public static final String titleRect = "titleRect.png";
        public static final String titleSetting = "titleSetting.png";
        public static final String titleShop = "titleShop.png";
        public static final String titleWin = "titleWin.png";
        public static final String tree1 = "tree1.png";
        public static final String tree2 = "tree2.png";
        public static final String tree3 = "tree3.png";
        public static final String trophyStar = "trophyStar.png";
        public static final String ui21 = "ui21.png";
        public static final String uiBar = "uiBar.png";
        public static final String uiBrace = "uiBrace.png";
        public static final String uiTextTimestart = "uiTextTimestart.png";
        public static final String uiTextWorld = "uiTextWorld.png";
        public static final String uiText_en = "uiText_en.png";
        public static final String upLeft = "upLeft.png";
        public static final String upRight = "upRight.png";
        public static final String volcano_0 = "volcano_0.png";
        public static final String volcano_1 = "volcano_1.png";
        public static final String volcano_2 = "volcano_2.png";
        public static final String volcano_3 = "volcano_3.png";
        public static final String volcano_4 = "volcano_4.png";
        public static final String volcano_5 = "volcano_5.png";
        public static final String widgetArrowDown = "widgetArrowDown.png";
        public static final String widgetArrowUp = "widgetArrowUp.png";
        public static final String widgetRing = "widgetRing.png";
        /**
         * yanwu.png and bulletYanwu.png are separate top-level files, and neither has an actor
         * name.
         */
        public static final String yanwu = "yanwu.png";
    }


    /**
     * Paths of the seven .particle files, all under particle/. Image files in the same folder are
     * listed in the image group, not here, so a change to the folder has to update both groups.
     */
    public static final class particle {
        public static final String particleCuantianhou = "particle/cuantianhou.particle";
        public static final String particleSnow = "particle/snow.particle";
        public static final String particleSpeed = "particle/speed.particle";
        public static final String particleSpeedleft = "particle/speedleft.particle";
        public static final String particleSpeedright = "particle/speedright.particle";
        public static final String particleStar = "particle/star.particle";
        public static final String particleUpgrade = "particle/upgrade.particle";
    }

    /**
     * Paths under sounds/ with no extension, unlike every other file group. The format of a sound
     * file cannot be read off this class, and renaming a file on disk changes only the part after
     * sounds/.
     */
    public static final class sounds {
        public static final String biu = "sounds/biu";
        public static final String brickBroken = "sounds/brickBroken";
        public static final String btn = "sounds/btn";
        public static final String bullethit = "sounds/bullethit";
        public static final String collisionSpring = "sounds/collisionSpring";
        public static final String collisionSunkens = "sounds/collisionSunkens";
        public static final String fireworks = "sounds/fireworks";
        public static final String gameBG = "sounds/gameBG";
        public static final String gameover = "sounds/gameover";
        public static final String gamewin = "sounds/gamewin";
        public static final String gear = "sounds/gear";
        /**
         * Eight get names share their suffix with an icoShop image: getBullet, getDiamond,
         * getJumpShoe, getLife, getMagnet, getNiubility, getRunShoe and getTime. getCoin02,
         * getGravity and getTreasureChest have no such counterpart.
         */
        public static final String getBullet = "sounds/getBullet";
        public static final String getCoin02 = "sounds/getCoin02";
        public static final String getDiamond = "sounds/getDiamond";
        public static final String getGravity = "sounds/getGravity";
        public static final String getJumpShoe = "sounds/getJumpShoe";
        public static final String getLife = "sounds/getLife";
        public static final String getMagnet = "sounds/getMagnet";
        public static final String getNiubility = "sounds/getNiubility";
        public static final String getRunShoe = "sounds/getRunShoe";
        public static final String getTime = "sounds/getTime";
        public static final String getTreasureChest = "sounds/getTreasureChest";
        public static final String goldDrop = "sounds/goldDrop";
        public static final String headCollision = "sounds/headCollision";
        public static final String jump = "sounds/jump";
        public static final String jumpBuff = "sounds/jumpBuff";
        public static final String magnet = "sounds/magnet";
        public static final String menuBG = "sounds/menuBG";
        public static final String playerHurt = "sounds/playerHurt";
        public static final String remindTime = "sounds/remindTime";
        public static final String spawnPoints = "sounds/spawnPoints";
        public static final String starHit = "sounds/starHit";
        public static final String touchGround = "sounds/touchGround";
        public static final String trampleMonster = "sounds/trampleMonster";
        public static final String upgrade = "sounds/upgrade";
        public static final String woodHide = "sounds/woodHide";
    }

    /**
     * The only XML path, player.xml, which sits at the top level with no folder.
     */
    public static final class xml {
        public static final String player = "player.xml";
    }

    /**
     * Plain keys with no folder and no extension; each value equals its field name. Six of them,
     * bullet, jump, life, magnet, niubility and time, also appear as suffixes of shop icon names
     * in image, while run, set and uitime do not.
     */
    public static final class text {
        public static final String bullet = "bullet";
        public static final String jump = "jump";
        public static final String life = "life";
        public static final String magnet = "magnet";
        public static final String niubility = "niubility";
        public static final String run = "run";
        public static final String set = "set";
        public static final String time = "time";
        public static final String uitime = "uitime";
    }

    /**
     * Three language files under text/: the base language.properties plus _en and _zh variants.
     * The names follow the base-name-plus-locale-suffix convention used by
     * java.util.ResourceBundle, under which the unsuffixed file is the fallback when no
     * locale-specific file matches.
     */
    public static final class properties {
        public static final String textLanguage = "text/language.properties";
        public static final String textLanguage_en = "text/language_en.properties";
        public static final String textLanguage_zh = "text/language_zh.properties";
    }

    /**
     * The single atlas path. It shares both its base path and its field name with the spine
     * entries in image and json.
     */
    public static final class atlas {
        public static final String spineRole = "spine/role.atlas";
    }

    /**
     * Paths of the .pson files, all at the top level. Each base name also appears in the actor
     * group, either as is or, for DiamondListElement, only with the Phone suffix. No file for a
     * Phone name is listed here.
     */
    public static final class pson {
        public static final String ADOver = "ADOver.pson";
        public static final String ADPause = "ADPause.pson";
        public static final String ADWin = "ADWin.pson";
        public static final String BuyDiamond = "BuyDiamond.pson";
        public static final String Choose = "Choose.pson";
        public static final String DiamondListElement = "DiamondListElement.pson";
        public static final String DropDie = "DropDie.pson";
        public static final String GADOver = "GADOver.pson";
        public static final String GADPause = "GADPause.pson";
        public static final String GADWin = "GADWin.pson";
        public static final String GameUI = "GameUI.pson";
        public static final String GetFreeDiamond = "GetFreeDiamond.pson";
        public static final String LvChoose = "LvChoose.pson";
        public static final String Menu = "Menu.pson";
        public static final String Over = "Over.pson";
        public static final String PointElement = "PointElement.pson";
        public static final String PropIntroduce = "PropIntroduce.pson";
        public static final String PropListElement = "PropListElement.pson";
        public static final String Rate = "Rate.pson";
        public static final String Revive = "Revive.pson";
        public static final String Set = "Set.pson";
        public static final String Shop = "Shop.pson";
        public static final String StarUI = "StarUI.pson";
        public static final String Tip = "Tip.pson";
        public static final String ToastDiamond = "ToastDiamond.pson";
        public static final String Win = "Win.pson";
        /**
         * levelup, the five map entries and scene1 to scene4 close the group. They are the only
         * pson names that start in lower case, matching the lower-case actor names levelup,
         * mapDesert_1 and the others.
         */
        public static final String levelup = "levelup.pson";
        public static final String mapDesert_1 = "mapDesert_1.pson";
        public static final String mapForest_1 = "mapForest_1.pson";
        public static final String mapIce_1 = "mapIce_1.pson";
        public static final String mapNight_1 = "mapNight_1.pson";
        public static final String mapVolcano_1 = "mapVolcano_1.pson";
        public static final String scene1 = "scene1.pson";
        public static final String scene2 = "scene2.pson";
        public static final String scene3 = "scene3.pson";
        public static final String scene4 = "scene4.pson";
    }

    /**
     * Three JSON paths. lvDiamond.json and props.json sit at the top level, and spine/role.json
     * sits beside the other spineRole files.
     */
    public static final class json {
        public static final String lvDiamond = "lvDiamond.json";
        public static final String props = "props.json";
        public static final String spineRole = "spine/role.json";
    }

    /**
     * Four text files, each sharing its base path with a PNG in the image group: loading/loading,
     * mapForest_1, objects and uiText_en.
     */
    public static final class txt {
        public static final String loadingLoading = "loading/loading.txt";
        public static final String mapForest_1 = "mapForest_1.txt";
        public static final String objects = "objects.txt";
        public static final String uiText_en = "uiText_en.txt";
    }

    /**
     * Paths of the 100 .tmx maps, 20 per world in five folders under map/ whose names carry the
     * numbers 1 to 5. Each name joins the folder name with the file name under the casing rule;
     * for example, map/MAP_3_Ice/ice7.tmx becomes MAP_3_IceIce7. The .tmx extension is the XML map
     * format of the Tiled map editor.
     */
    public static final class tmx {
        /**
         * Within each world the entries are listed in text order of their names, so forest10 to
         * forest19 come before forest2, and forest20 comes before forest3. The set itself has no
         * gaps: every world has files 1 to 20.
         */
        public static final String MAP_1_ForestForest1 = "map/MAP_1_Forest/forest1.tmx";
        public static final String MAP_1_ForestForest10 = "map/MAP_1_Forest/forest10.tmx";
        public static final String MAP_1_ForestForest11 = "map/MAP_1_Forest/forest11.tmx";
        public static final String MAP_1_ForestForest12 = "map/MAP_1_Forest/forest12.tmx";
        public static final String MAP_1_ForestForest13 = "map/MAP_1_Forest/forest13.tmx";
        public static final String MAP_1_ForestForest14 = "map/MAP_1_Forest/forest14.tmx";
        public static final String MAP_1_ForestForest15 = "map/MAP_1_Forest/forest15.tmx";
        public static final String MAP_1_ForestForest16 = "map/MAP_1_Forest/forest16.tmx";
        public static final String MAP_1_ForestForest17 = "map/MAP_1_Forest/forest17.tmx";
        public static final String MAP_1_ForestForest18 = "map/MAP_1_Forest/forest18.tmx";
        public static final String MAP_1_ForestForest19 = "map/MAP_1_Forest/forest19.tmx";
        public static final String MAP_1_ForestForest2 = "map/MAP_1_Forest/forest2.tmx";
        public static final String MAP_1_ForestForest20 = "map/MAP_1_Forest/forest20.tmx";
        public static final String MAP_1_ForestForest3 = "map/MAP_1_Forest/forest3.tmx";
        public static final String MAP_1_ForestForest4 = "map/MAP_1_Forest/forest4.tmx";
        public static final String MAP_1_ForestForest5 = "map/MAP_1_Forest/forest5.tmx";
        public static final String MAP_1_ForestForest6 = "map/MAP_1_Forest/forest6.tmx";
        public static final String MAP_1_ForestForest7 = "map/MAP_1_Forest/forest7.tmx";
        public static final String MAP_1_ForestForest8 = "map/MAP_1_Forest/forest8.tmx";
        public static final String MAP_1_ForestForest9 = "map/MAP_1_Forest/forest9.tmx";
        /**
         * Desert is folder 2 here, yet it sorts before Forest in the alphabetic lists of other
         * groups, such as levelDesert before levelForest in actor. A world index taken from one of
         * those lists does not equal the folder number used in these paths.
         */
        public static final String MAP_2_DesertDesert1 = "map/MAP_2_Desert/desert1.tmx";
        public static final String MAP_2_DesertDesert10 = "map/MAP_2_Desert/desert10.tmx";
        public static final String MAP_2_DesertDesert11 = "map/MAP_2_Desert/desert11.tmx";
        public static final String MAP_2_DesertDesert12 = "map/MAP_2_Desert/desert12.tmx";
        public static final String MAP_2_DesertDesert13 = "map/MAP_2_Desert/desert13.tmx";
        public static final String MAP_2_DesertDesert14 = "map/MAP_2_Desert/desert14.tmx";
        public static final String MAP_2_DesertDesert15 = "map/MAP_2_Desert/desert15.tmx";
        public static final String MAP_2_DesertDesert16 = "map/MAP_2_Desert/desert16.tmx";
        public static final String MAP_2_DesertDesert17 = "map/MAP_2_Desert/desert17.tmx";
        public static final String MAP_2_DesertDesert18 = "map/MAP_2_Desert/desert18.tmx";
        public static final String MAP_2_DesertDesert19 = "map/MAP_2_Desert/desert19.tmx";
        public static final String MAP_2_DesertDesert2 = "map/MAP_2_Desert/desert2.tmx";
        public static final String MAP_2_DesertDesert20 = "map/MAP_2_Desert/desert20.tmx";
        public static final String MAP_2_DesertDesert3 = "map/MAP_2_Desert/desert3.tmx";
        public static final String MAP_2_DesertDesert4 = "map/MAP_2_Desert/desert4.tmx";
        public static final String MAP_2_DesertDesert5 = "map/MAP_2_Desert/desert5.tmx";
        public static final String MAP_2_DesertDesert6 = "map/MAP_2_Desert/desert6.tmx";
        public static final String MAP_2_DesertDesert7 = "map/MAP_2_Desert/desert7.tmx";
        public static final String MAP_2_DesertDesert8 = "map/MAP_2_Desert/desert8.tmx";
        public static final String MAP_2_DesertDesert9 = "map/MAP_2_Desert/desert9.tmx";
        /**
         * Ice is folder 3, and its files run ice1 to ice20 in the same text order as the other
         * worlds.
         */
        public static final String MAP_3_IceIce1 = "map/MAP_3_Ice/ice1.tmx";
        public static final String MAP_3_IceIce10 = "map/MAP_3_Ice/ice10.tmx";
        public static final String MAP_3_IceIce11 = "map/MAP_3_Ice/ice11.tmx";
        public static final String MAP_3_IceIce12 = "map/MAP_3_Ice/ice12.tmx";
        public static final String MAP_3_IceIce13 = "map/MAP_3_Ice/ice13.tmx";
        public static final String MAP_3_IceIce14 = "map/MAP_3_Ice/ice14.tmx";
        public static final String MAP_3_IceIce15 = "map/MAP_3_Ice/ice15.tmx";
        public static final String MAP_3_IceIce16 = "map/MAP_3_Ice/ice16.tmx";
        public static final String MAP_3_IceIce17 = "map/MAP_3_Ice/ice17.tmx";
        public static final String MAP_3_IceIce18 = "map/MAP_3_Ice/ice18.tmx";
        public static final String MAP_3_IceIce19 = "map/MAP_3_Ice/ice19.tmx";
        public static final String MAP_3_IceIce2 = "map/MAP_3_Ice/ice2.tmx";
        public static final String MAP_3_IceIce20 = "map/MAP_3_Ice/ice20.tmx";
        public static final String MAP_3_IceIce3 = "map/MAP_3_Ice/ice3.tmx";
        public static final String MAP_3_IceIce4 = "map/MAP_3_Ice/ice4.tmx";
        public static final String MAP_3_IceIce5 = "map/MAP_3_Ice/ice5.tmx";
        public static final String MAP_3_IceIce6 = "map/MAP_3_Ice/ice6.tmx";
        public static final String MAP_3_IceIce7 = "map/MAP_3_Ice/ice7.tmx";
        public static final String MAP_3_IceIce8 = "map/MAP_3_Ice/ice8.tmx";
        public static final String MAP_3_IceIce9 = "map/MAP_3_Ice/ice9.tmx";
        /**
         * Night is folder 4, with night1 to night20. Its scene folder in image, sceneNight, holds
         * six q images, as sceneIce does.
         */
        public static final String MAP_4_NightNight1 = "map/MAP_4_Night/night1.tmx";
        public static final String MAP_4_NightNight10 = "map/MAP_4_Night/night10.tmx";
        public static final String MAP_4_NightNight11 = "map/MAP_4_Night/night11.tmx";
        public static final String MAP_4_NightNight12 = "map/MAP_4_Night/night12.tmx";
        public static final String MAP_4_NightNight13 = "map/MAP_4_Night/night13.tmx";
        public static final String MAP_4_NightNight14 = "map/MAP_4_Night/night14.tmx";
        public static final String MAP_4_NightNight15 = "map/MAP_4_Night/night15.tmx";
        public static final String MAP_4_NightNight16 = "map/MAP_4_Night/night16.tmx";
        public static final String MAP_4_NightNight17 = "map/MAP_4_Night/night17.tmx";
        public static final String MAP_4_NightNight18 = "map/MAP_4_Night/night18.tmx";
        public static final String MAP_4_NightNight19 = "map/MAP_4_Night/night19.tmx";
        public static final String MAP_4_NightNight2 = "map/MAP_4_Night/night2.tmx";
        public static final String MAP_4_NightNight20 = "map/MAP_4_Night/night20.tmx";
        public static final String MAP_4_NightNight3 = "map/MAP_4_Night/night3.tmx";
        public static final String MAP_4_NightNight4 = "map/MAP_4_Night/night4.tmx";
        public static final String MAP_4_NightNight5 = "map/MAP_4_Night/night5.tmx";
        public static final String MAP_4_NightNight6 = "map/MAP_4_Night/night6.tmx";
        public static final String MAP_4_NightNight7 = "map/MAP_4_Night/night7.tmx";
        public static final String MAP_4_NightNight8 = "map/MAP_4_Night/night8.tmx";
        public static final String MAP_4_NightNight9 = "map/MAP_4_Night/night9.tmx";
        /**
         * Volcano is folder 5, the last world, with volcano1 to volcano20.
         */
        public static final String MAP_5_VolcanoVolcano1 = "map/MAP_5_Volcano/volcano1.tmx";
        public static final String MAP_5_VolcanoVolcano10 = "map/MAP_5_Volcano/volcano10.tmx";
        public static final String MAP_5_VolcanoVolcano11 = "map/MAP_5_Volcano/volcano11.tmx";
        public static final String MAP_5_VolcanoVolcano12 = "map/MAP_5_Volcano/volcano12.tmx";
        public static final String MAP_5_VolcanoVolcano13 = "map/MAP_5_Volcano/volcano13.tmx";
        public static final String MAP_5_VolcanoVolcano14 = "map/MAP_5_Volcano/volcano14.tmx";
        public static final String MAP_5_VolcanoVolcano15 = "map/MAP_5_Volcano/volcano15.tmx";
        public static final String MAP_5_VolcanoVolcano16 = "map/MAP_5_Volcano/volcano16.tmx";
        public static final String MAP_5_VolcanoVolcano17 = "map/MAP_5_Volcano/volcano17.tmx";
        public static final String MAP_5_VolcanoVolcano18 = "map/MAP_5_Volcano/volcano18.tmx";
        public static final String MAP_5_VolcanoVolcano19 = "map/MAP_5_Volcano/volcano19.tmx";
        public static final String MAP_5_VolcanoVolcano2 = "map/MAP_5_Volcano/volcano2.tmx";
        public static final String MAP_5_VolcanoVolcano20 = "map/MAP_5_Volcano/volcano20.tmx";
        public static final String MAP_5_VolcanoVolcano3 = "map/MAP_5_Volcano/volcano3.tmx";
        public static final String MAP_5_VolcanoVolcano4 = "map/MAP_5_Volcano/volcano4.tmx";
        public static final String MAP_5_VolcanoVolcano5 = "map/MAP_5_Volcano/volcano5.tmx";
        public static final String MAP_5_VolcanoVolcano6 = "map/MAP_5_Volcano/volcano6.tmx";
        public static final String MAP_5_VolcanoVolcano7 = "map/MAP_5_Volcano/volcano7.tmx";
        public static final String MAP_5_VolcanoVolcano8 = "map/MAP_5_Volcano/volcano8.tmx";
        public static final String MAP_5_VolcanoVolcano9 = "map/MAP_5_Volcano/volcano9.tmx";
    }

}
