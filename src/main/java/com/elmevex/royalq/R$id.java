/*
 * Maps each named view or resource id to a fixed int, so callers can refer to an id by name
 * instead of by raw number. Every member is a public static final int with a literal initializer.
 * That makes each one a compile-time constant: classes compiled against these names receive the
 * literal value, and the constants can serve as switch case labels. There is no other state, no
 * methods and no call order to respect. The 1249 constants are listed in ascending value order,
 * and that order also follows the sorting of their names.
 */
package com.elmevex.royalq;

/** Application-level id/view resources. */
public final class R$id {
  /**
   * The private constructor together with the final class means there are no instances and no
   * subclasses, so every constant is read statically, for example R$id.banner. The dollar sign is
   * a legal identifier character, so the type is named exactly R$id in source.
   */
  private R$id() {}

  /**
   * The leading underscore puts this name first in the listing: underscore sorts before every
   * lowercase letter, so "_ll_temp" precedes "banner". The values are not contiguous. This one is
   * 2131296278 and the next is 2131296367, a gap of 89, so no code should step from one id to the
   * next by adding one.
   */
  public static final int _ll_temp = 2131296278;

  /**
   * Each value is compared only as a whole int. Because it is a constant variable, a caller
   * compiled earlier keeps the old literal if this value is edited, and such callers must be
   * recompiled to see the change.
   */
  public static final int banner = 2131296367;

  public static final int blurView = 2131296382;

  public static final int cbAgreement = 2131296412;

  public static final int cbCheckMarket = 2131296413;

  public static final int cbGridMove = 2131296414;

  /**
   * The six module ids from cbModuleBoll to cbModuleVol run consecutively from 2131296415 to
   * 2131296420, in the alphabetical order of their suffixes: Boll, Kdj, Ma, Macd, Rsi, Vol.
   */
  public static final int cbModuleBoll = 2131296415;

  public static final int cbModuleKdj = 2131296416;

  public static final int cbModuleMa = 2131296417;

  public static final int cbModuleMacd = 2131296418;

  public static final int cbModuleRsi = 2131296419;

  public static final int cbModuleVol = 2131296420;

  public static final int cbNoAuth = 2131296421;

  public static final int cbRemindAgain = 2131296422;

  public static final int chartCandle = 2131296432;

  public static final int chartDistribution = 2131296433;

  public static final int chartStatistics = 2131296434;

  public static final int circleContainer = 2131296469;

  public static final int civHead = 2131296472;

  public static final int civHeadCircle = 2131296473;

  public static final int civHeadInstructor = 2131296474;

  public static final int civHeadOwner = 2131296475;

  public static final int divider = 2131296572;

  public static final int dividerBottom = 2131296573;

  public static final int dividerLong = 2131296574;

  public static final int dividerPosition = 2131296575;

  public static final int dividerShort = 2131296576;

  public static final int dividerTop = 2131296577;

  public static final int edtAccount = 2131296603;

  public static final int edtAddress = 2131296604;

  public static final int edtAmount = 2131296605;

  /**
   * The three answer ids run consecutively from 2131296606 to 2131296608, matching the numeric
   * suffixes 1 to 3. That happens only because the names sort in the same order as their digits.
   */
  public static final int edtAnswer1 = 2131296606;

  public static final int edtAnswer2 = 2131296607;

  public static final int edtAnswer3 = 2131296608;

  public static final int edtApiKey = 2131296609;

  public static final int edtBaseInvestment = 2131296610;

  public static final int edtContent = 2131296611;

  public static final int edtContentOther = 2131296612;

  public static final int edtCoverBack = 2131296613;

  public static final int edtCoverMulti = 2131296614;

  public static final int edtCoverMultiAi = 2131296615;

  public static final int edtCoverRate = 2131296616;

  public static final int edtCovers = 2131296617;

  public static final int edtEmail = 2131296618;

  public static final int edtEmailCode = 2131296619;

  public static final int edtFakeTicker = 2131296620;

  public static final int edtFirstAmount = 2131296621;

  public static final int edtFirstAmountAi = 2131296622;

  public static final int edtFirstOrderDelay = 2131296623;

  public static final int edtGoogleCode = 2131296624;

  public static final int edtGridCount = 2131296625;

  /**
   * Names are case-sensitive and are matched exactly. This constant is spelled edtIDNumber, while
   * the later tvIdNumber uses a different capitalization, and the two carry unrelated values,
   * 2131296626 and 2131298009.
   */
  public static final int edtIDNumber = 2131296626;

  public static final int edtInvestment = 2131296627;

  public static final int edtInviteCode = 2131296628;

  public static final int edtLeverage = 2131296629;

  /**
   * The suffix here is uppercase "AI", unlike names such as edtCoverMultiAi or edtFirstAmountAi. A
   * reference must use the exact spelling, or it will not compile.
   */
  public static final int edtLeverageAI = 2131296630;

  public static final int edtLimit = 2131296631;

  public static final int edtMaxOpenPrice = 2131296632;

  public static final int edtMovePriceUp = 2131296633;

  public static final int edtName = 2131296634;

  public static final int edtNewPassword = 2131296635;

  public static final int edtNewSmsCode = 2131296636;

  public static final int edtOldPassword = 2131296637;

  public static final int edtOpenBack = 2131296638;

  public static final int edtPassphrase = 2131296639;

  public static final int edtPassword = 2131296640;

  public static final int edtPasswordConfirm = 2131296641;

  public static final int edtPercent = 2131296642;

  public static final int edtPhone = 2131296643;

  public static final int edtPrice = 2131296644;

  public static final int edtPriceHigh = 2131296645;

  public static final int edtPriceLow = 2131296646;

  public static final int edtPriceMax = 2131296647;

  public static final int edtPriceMin = 2131296648;

  public static final int edtProfile = 2131296649;

  public static final int edtProfitBack = 2131296650;

  public static final int edtProfitRate = 2131296651;

  public static final int edtQty = 2131296652;

  public static final int edtRate = 2131296653;

  public static final int edtRatio = 2131296654;

  public static final int edtRemark = 2131296655;

  public static final int edtSearch = 2131296656;

  public static final int edtSecretKey = 2131296657;

  public static final int edtSignalValue = 2131296658;

  public static final int edtSmsCode = 2131296659;

  public static final int edtStopAmount = 2131296660;

  public static final int edtStopLoss = 2131296661;

  public static final int edtStopProfit = 2131296662;

  public static final int edtStrategyCount = 2131296663;

  public static final int edtSubProfitBack = 2131296664;

  public static final int edtTag = 2131296665;

  public static final int edtTakeProfit = 2131296666;

  public static final int edtTelegramCode = 2131296667;

  public static final int edtTradePassword = 2131296668;

  public static final int edtTradePwdConfirm = 2131296669;

  public static final int edtTriggerPrice = 2131296670;

  public static final int gridAsset = 2131296731;

  public static final int gridQuote = 2131296732;

  public static final int gridStatus = 2131296733;

  public static final int gridSymbol = 2131296734;

  public static final int gridView = 2131296735;

  public static final int gvBlacklist = 2131296741;

  public static final int gvImage = 2131296742;

  public static final int gvPicture = 2131296743;

  public static final int gvRank = 2131296744;

  public static final int gvReason = 2131296745;

  public static final int gvSymbol = 2131296746;

  public static final int gvSymbolMore = 2131296747;

  public static final int indicatorChart = 2131296774;

  public static final int isGuide = 2131296795;

  /**
   * A separate constant named iv_action exists with value 2131296981. This one is 2131296799, so
   * the camel-case and snake-case names are distinct ids, 182 apart, and are not interchangeable.
   */
  public static final int ivAction = 2131296799;

  public static final int ivActivate = 2131296800;

  public static final int ivActivateIcon = 2131296801;

  public static final int ivAdd = 2131296802;

  public static final int ivAddressAdd = 2131296803;

  public static final int ivAddressBook = 2131296804;

  public static final int ivAddressQrcode = 2131296805;

  public static final int ivAgreement = 2131296806;

  public static final int ivAiCover = 2131296807;

  public static final int ivAiFirstOrder = 2131296808;

  public static final int ivAiProfit = 2131296809;

  public static final int ivAnnounceMenu = 2131296810;

  public static final int ivApi = 2131296811;

  public static final int ivApiIcon = 2131296812;

  public static final int ivApplyStatus = 2131296813;

  public static final int ivBack = 2131296814;

  public static final int ivBackDefault = 2131296815;

  public static final int ivBalanceAsset = 2131296816;

  public static final int ivBalanceEyes = 2131296817;

  public static final int ivBalanceRefresh = 2131296818;

  public static final int ivBanner = 2131296819;

  public static final int ivBannerDefault = 2131296820;

  public static final int ivBiometric = 2131296821;

  public static final int ivBlurMask = 2131296822;

  public static final int ivBottomSheetBg = 2131296823;

  public static final int ivBottomSheetClose = 2131296824;

  public static final int ivCaptchaBg = 2131296827;

  public static final int ivCaptchaThumb = 2131296828;

  public static final int ivCheckAll = 2131296829;

  public static final int ivCheckFullMode = 2131296830;

  public static final int ivCheckRealMode = 2131296831;

  public static final int ivCheckSubMode = 2131296832;

  public static final int ivChecked = 2131296833;

  public static final int ivClose = 2131296835;

  public static final int ivComment = 2131296836;

  public static final int ivComplaint = 2131296837;

  public static final int ivConfirmPwdHide = 2131296838;

  public static final int ivContact = 2131296839;

  public static final int ivContactInstructor = 2131296840;

  public static final int ivContactInviter = 2131296841;

  public static final int ivContactOwner = 2131296842;

  public static final int ivCopy = 2131296843;

  public static final int ivDayCheck = 2131296844;

  /**
   * Consecutive names do not always have consecutive values. ivDayCheck is 2131296844 and ivDelete
   * is 2131296850, so the listing skips six values here.
   */
  public static final int ivDelete = 2131296850;

  public static final int ivDelistSticky = 2131296851;

  public static final int ivDelistStop = 2131296852;

  public static final int ivDepositIcon = 2131296853;

  public static final int ivDetails = 2131296854;

  public static final int ivDevice = 2131296855;

  public static final int ivDisplay = 2131296856;

  public static final int ivDisturbMode = 2131296857;

  public static final int ivDoubt = 2131296858;

  public static final int ivDrag = 2131296859;

  public static final int ivEdit = 2131296860;

  public static final int ivEditClear = 2131296861;

  public static final int ivEmailBook = 2131296862;

  public static final int ivEmpty = 2131296864;

  public static final int ivExchange = 2131296865;

  public static final int ivExchangeLock = 2131296866;

  public static final int ivExpand = 2131296867;

  public static final int ivExpireClose = 2131296868;

  public static final int ivExpireIcon = 2131296869;

  public static final int ivExplain = 2131296870;

  public static final int ivFakeOrder = 2131296871;

  public static final int ivFilter = 2131296872;

  public static final int ivFinger = 2131296873;

  public static final int ivFront = 2131296874;

  public static final int ivFrontDefault = 2131296875;

  public static final int ivGold = 2131296876;

  public static final int ivGridRemind = 2131296877;

  public static final int ivGridSet = 2131296878;

  public static final int ivHead = 2131296879;

  public static final int ivHeadDefault = 2131296880;

  public static final int ivHighLowSwitch = 2131296881;

  public static final int ivHomePage = 2131296882;

  public static final int ivIcon = 2131296883;

  public static final int ivIconShort = 2131296884;

  /**
   * ivImage (2131296885) and the later iv_image (2131296988) differ by 103. Choosing the wrong
   * spelling yields a different id rather than a compile error, because both names are declared.
   */
  public static final int ivImage = 2131296885;

  public static final int ivInstructorAdd = 2131296886;

  public static final int ivInstructorRemove = 2131296887;

  public static final int ivInviteExchange = 2131296888;

  public static final int ivLevel = 2131296889;

  public static final int ivLock = 2131296890;

  public static final int ivLog = 2131296891;

  public static final int ivLogo = 2131296892;

  public static final int ivMarket = 2131296893;

  public static final int ivMenuCircle = 2131296894;

  public static final int ivMenuHome = 2131296895;

  public static final int ivMenuMessage = 2131296896;

  public static final int ivMenuMine = 2131296897;

  public static final int ivMenuStrategy = 2131296898;

  public static final int ivMissedClose = 2131296899;

  public static final int ivMore = 2131296900;

  public static final int ivNameEdit = 2131296901;

  public static final int ivNewPositionCover = 2131296902;

  public static final int ivNewPwdHide = 2131296903;

  public static final int ivNewVersionTip = 2131296904;

  public static final int ivNext = 2131296905;

  public static final int ivNightCheck = 2131296906;

  public static final int ivNo = 2131296907;

  public static final int ivNotification = 2131296908;

  public static final int ivNotificationUnread = 2131296909;

  public static final int ivOldPwdHide = 2131296910;

  public static final int ivOpenCover = 2131296911;

  public static final int ivOpenDouble = 2131296912;

  public static final int ivOrder = 2131296913;

  public static final int ivOrderMessage = 2131296914;

  public static final int ivPageNext = 2131296915;

  /**
   * ivPagePre and ivPagePrevious are two separate constants with adjacent values, 2131296916 and
   * 2131296917, so one name is not an alias of the other.
   */
  public static final int ivPagePre = 2131296916;

  public static final int ivPagePrevious = 2131296917;

  public static final int ivPasswordHide = 2131296918;

  public static final int ivPercentSet = 2131296919;

  public static final int ivPositionHide = 2131296920;

  public static final int ivPriceNotice = 2131296921;

  public static final int ivPriceRich = 2131296922;

  public static final int ivPriceSet = 2131296923;

  public static final int ivProfileEdit = 2131296924;

  public static final int ivPublishArticle = 2131296925;

  public static final int ivQrcode = 2131296926;

  public static final int ivQrcodeInvite = 2131296927;

  public static final int ivRaiseFallSwitch = 2131296928;

  public static final int ivRank = 2131296929;

  public static final int ivRecord = 2131296930;

  public static final int ivRefresh = 2131296931;

  public static final int ivRemind = 2131296932;

  public static final int ivRemove = 2131296933;

  /**
   * ivReturn (2131296934) has a snake-case counterpart, iv_return (2131296994), 60 higher, which
   * holds a different value.
   */
  public static final int ivReturn = 2131296934;

  public static final int ivRich = 2131296935;

  public static final int ivRiskClose = 2131296936;

  public static final int ivScan = 2131296937;

  /**
   * ivSearch (2131296938) and iv_search (2131296995) differ by 57. As with the other camel/snake
   * pairs, both names compile, so a mistyped name silently selects the other id.
   */
  public static final int ivSearch = 2131296938;

  public static final int ivSecurity = 2131296939;

  public static final int ivSecurityLog = 2131296940;

  public static final int ivSecurityLogUnread = 2131296941;

  public static final int ivSet = 2131296942;

  public static final int ivShare = 2131296943;

  public static final int ivSmsStatus = 2131296944;

  /**
   * The five star ids run consecutively from 2131296945 to 2131296949, in the same order as their
   * suffix digits 1 to 5.
   */
  public static final int ivStar1 = 2131296945;

  public static final int ivStar2 = 2131296946;

  public static final int ivStar3 = 2131296947;

  public static final int ivStar4 = 2131296948;

  public static final int ivStar5 = 2131296949;

  public static final int ivStareSet = 2131296950;

  public static final int ivStareSwitch = 2131296951;

  public static final int ivStatus = 2131296952;

  public static final int ivStopLoop = 2131296953;

  public static final int ivStrategySet = 2131296954;

  public static final int ivStroke = 2131296955;

  public static final int ivSwitch = 2131296956;

  public static final int ivSymbolAdd = 2131296957;

  public static final int ivSync = 2131296958;

  public static final int ivSyncStrategy = 2131296959;

  public static final int ivSystemCheck = 2131296960;

  public static final int ivSystemMessage = 2131296961;

  public static final int ivTabMain = 2131296962;

  public static final int ivThumb = 2131296963;

  public static final int ivTickerRemind = 2131296964;

  public static final int ivToTop = 2131296965;

  public static final int ivTradePwdHide = 2131296966;

  public static final int ivUnread = 2131296967;

  public static final int ivUnreadComment = 2131296968;

  public static final int ivUnreadLike = 2131296969;

  public static final int ivUnreadMsg = 2131296970;

  public static final int ivUpDownSwitch = 2131296971;

  public static final int ivVideo = 2131296972;

  public static final int ivWallet = 2131296973;

  public static final int ivWelt = 2131296974;

  public static final int ivWhitelist = 2131296975;

  public static final int ivWhitelistAdd = 2131296976;

  public static final int ivWhitelistDel = 2131296977;

  public static final int ivWhitelistRemove = 2131296978;

  public static final int ivWithdrawVerity = 2131296979;

  /**
   * This is the last camel-case iv constant. The snake-case iv_ names follow it because underscore
   * sorts after the uppercase letters and before the lowercase ones, so "iv_action" comes after
   * "ivZoom".
   */
  public static final int ivZoom = 2131296980;

  /**
   * The value 2131296981 is exactly one above ivZoom's 2131296980, which keeps the whole iv group
   * in ascending order across the change of naming style.
   */
  public static final int iv_action = 2131296981;

  /**
   * There is a gap of seven after iv_action (2131296981 to 2131296988), so the snake-case ids are
   * not packed together.
   */
  public static final int iv_image = 2131296988;

  public static final int iv_lamp = 2131296989;

  public static final int iv_return = 2131296994;

  public static final int iv_search = 2131296995;

  public static final int layoutAccount = 2131297000;

  public static final int layoutActivate = 2131297001;

  public static final int layoutAddress = 2131297002;

  public static final int layoutAdv = 2131297003;

  public static final int layoutAgreement = 2131297004;

  public static final int layoutAiCover = 2131297005;

  public static final int layoutAiCoverAi = 2131297006;

  public static final int layoutAiFirstOrder = 2131297007;

  public static final int layoutAiSet = 2131297008;

  public static final int layoutAlpha = 2131297009;

  public static final int layoutAmount = 2131297010;

  public static final int layoutApply = 2131297011;

  public static final int layoutApplyList = 2131297012;

  public static final int layoutApplyStatus = 2131297013;

  public static final int layoutArrivalTime = 2131297014;

  public static final int layoutAsset = 2131297015;

  public static final int layoutBalance = 2131297016;

  public static final int layoutBaseInvestment = 2131297017;

  public static final int layoutBind = 2131297018;

  public static final int layoutBlacklist = 2131297019;

  public static final int layoutBottom = 2131297020;

  public static final int layoutBottomSheet = 2131297021;

  public static final int layoutCertify = 2131297022;

  public static final int layoutChain = 2131297023;

  public static final int layoutChangeEmail = 2131297024;

  public static final int layoutChart = 2131297025;

  public static final int layoutCheckAll = 2131297026;

  public static final int layoutCircle = 2131297027;

  public static final int layoutCloseOrder = 2131297028;

  public static final int layoutCloseQty = 2131297029;

  public static final int layoutComment = 2131297030;

  public static final int layoutCommentTitle = 2131297031;

  public static final int layoutCompleted = 2131297032;

  public static final int layoutConfirm = 2131297033;

  /**
   * layoutContainer (2131297034) and layout_container (2131297223) are two different ids, 189
   * apart.
   */
  public static final int layoutContainer = 2131297034;

  public static final int layoutContent = 2131297035;

  public static final int layoutContentOther = 2131297036;

  public static final int layoutCount = 2131297037;

  public static final int layoutCover = 2131297038;

  public static final int layoutCoverBack = 2131297039;

  public static final int layoutCoverMultiAi = 2131297040;

  public static final int layoutCoverOrder = 2131297041;

  public static final int layoutCoverRate = 2131297042;

  public static final int layoutCoverTitleAi = 2131297043;

  public static final int layoutCreate = 2131297044;

  public static final int layoutCreateTime = 2131297045;

  public static final int layoutCreated = 2131297046;

  public static final int layoutCurrency = 2131297047;

  public static final int layoutData = 2131297048;

  public static final int layoutDay = 2131297049;

  public static final int layoutDeposit = 2131297050;

  public static final int layoutDetails = 2131297051;

  public static final int layoutDisplayCount = 2131297052;

  public static final int layoutEdit = 2131297053;

  public static final int layoutEmpty = 2131297054;

  public static final int layoutEmptyCircle = 2131297055;

  public static final int layoutEmptyComment = 2131297056;

  public static final int layoutEmptyData = 2131297057;

  public static final int layoutEmptyInstructor = 2131297058;

  public static final int layoutEmptyOrder = 2131297059;

  public static final int layoutEmptyStare = 2131297060;

  public static final int layoutEmptyStudent = 2131297061;

  public static final int layoutEmptyWarn = 2131297062;

  public static final int layoutError = 2131297063;

  public static final int layoutExchange = 2131297064;

  public static final int layoutExpand = 2131297065;

  public static final int layoutExpire = 2131297066;

  public static final int layoutFacebook = 2131297067;

  public static final int layoutFakeOrder = 2131297068;

  public static final int layoutFakeTicker = 2131297069;

  public static final int layoutFilter = 2131297070;

  public static final int layoutFirstAmount = 2131297071;

  public static final int layoutFirstAmountAi = 2131297072;

  public static final int layoutFirstDrop = 2131297073;

  public static final int layoutFirstOrderDelay = 2131297074;

  public static final int layoutFirstTrigger = 2131297075;

  public static final int layoutFontSize = 2131297076;

  public static final int layoutFrame = 2131297077;

  public static final int layoutFrequency = 2131297078;

  public static final int layoutFullMode = 2131297079;

  public static final int layoutFuture = 2131297080;

  public static final int layoutGoogleAuthenticator = 2131297081;

  public static final int layoutGoogleCode = 2131297082;

  public static final int layoutGridMove = 2131297083;

  public static final int layoutGridSet = 2131297084;

  public static final int layoutGroup = 2131297085;

  public static final int layoutGuide = 2131297086;

  public static final int layoutHead = 2131297087;

  public static final int layoutHistory = 2131297088;

  public static final int layoutIndicator = 2131297089;

  public static final int layoutInfo = 2131297090;

  public static final int layoutInstructor = 2131297091;

  public static final int layoutInstructorApply = 2131297092;

  public static final int layoutInstructorInfo = 2131297093;

  public static final int layoutInstructorReward = 2131297094;

  public static final int layoutInstructorTotal = 2131297095;

  public static final int layoutInvestment = 2131297096;

  public static final int layoutInvitation = 2131297097;

  public static final int layoutInviteCode = 2131297098;

  public static final int layoutIpAddress = 2131297099;

  public static final int layoutIpGroup = 2131297100;

  public static final int layoutJoined = 2131297101;

  public static final int layoutKDJ = 2131297102;

  public static final int layoutLanguage = 2131297103;

  public static final int layoutLevel = 2131297104;

  public static final int layoutLeverage = 2131297105;

  public static final int layoutLeverageAI = 2131297106;

  public static final int layoutLike = 2131297107;

  public static final int layoutLineTrigger = 2131297108;

  public static final int layoutLiq = 2131297109;

  public static final int layoutLong = 2131297110;

  public static final int layoutLongTitle = 2131297111;

  public static final int layoutLoopSet = 2131297112;

  public static final int layoutMA = 2131297113;

  public static final int layoutMACD = 2131297114;

  public static final int layoutManage = 2131297115;

  public static final int layoutManualSet = 2131297116;

  public static final int layoutMarket = 2131297117;

  public static final int layoutMarketShort = 2131297118;

  public static final int layoutMember = 2131297119;

  public static final int layoutMemberTeam = 2131297120;

  public static final int layoutMinAmount = 2131297121;

  public static final int layoutMissedTitle = 2131297122;

  public static final int layoutMobile = 2131297123;

  public static final int layoutNetError = 2131297124;

  public static final int layoutNickname = 2131297125;

  public static final int layoutNight = 2131297126;

  public static final int layoutNotCertified = 2131297127;

  public static final int layoutOpenBack = 2131297128;

  public static final int layoutOpenOrder = 2131297129;

  public static final int layoutOrder = 2131297130;

  public static final int layoutPage = 2131297131;

  public static final int layoutPassphrase = 2131297132;

  public static final int layoutPassphraseBind = 2131297133;

  public static final int layoutPassword = 2131297134;

  public static final int layoutPercentPreview = 2131297135;

  public static final int layoutPercentSet = 2131297136;

  public static final int layoutPersonal = 2131297137;

  public static final int layoutPivots = 2131297138;

  public static final int layoutPosition = 2131297139;

  public static final int layoutPositionClose = 2131297140;

  public static final int layoutPositionShortClose = 2131297141;

  public static final int layoutPositionSide = 2131297142;

  public static final int layoutPositionSideAi = 2131297143;

  public static final int layoutPriceRang = 2131297144;

  public static final int layoutPriceSet = 2131297145;

  public static final int layoutProfile = 2131297146;

  public static final int layoutProfit = 2131297147;

  public static final int layoutProfitBack = 2131297148;

  public static final int layoutProfitBanner = 2131297149;

  public static final int layoutProfitRate = 2131297150;

  public static final int layoutQrcode = 2131297151;

  public static final int layoutQty = 2131297152;

  public static final int layoutQuestionSet = 2131297153;

  public static final int layoutQuote = 2131297154;

  public static final int layoutQuoteVolume = 2131297155;

  public static final int layoutRate = 2131297156;

  public static final int layoutRatio = 2131297157;

  public static final int layoutRealMode = 2131297158;

  public static final int layoutRecycler = 2131297159;

  public static final int layoutRefresh = 2131297160;

  public static final int layoutRegister = 2131297161;

  public static final int layoutRemind = 2131297162;

  public static final int layoutRewardMissed = 2131297163;

  public static final int layoutRisk = 2131297164;

  public static final int layoutRp = 2131297165;

  public static final int layoutRunning = 2131297166;

  public static final int layoutService = 2131297167;

  public static final int layoutSet = 2131297168;

  public static final int layoutShare = 2131297169;

  public static final int layoutShareContent1 = 2131297170;

  public static final int layoutShareContent2 = 2131297171;

  public static final int layoutShareContent3 = 2131297172;

  public static final int layoutShareSlogan = 2131297173;

  public static final int layoutShort = 2131297174;

  public static final int layoutShortTitle = 2131297175;

  public static final int layoutStarStrategy = 2131297176;

  public static final int layoutStare = 2131297177;

  public static final int layoutStartPrice = 2131297178;

  public static final int layoutStep = 2131297179;

  public static final int layoutStopLoss = 2131297180;

  public static final int layoutStopProfit = 2131297181;

  public static final int layoutStrategy = 2131297182;

  public static final int layoutStrategyMode = 2131297183;

  public static final int layoutStudentTitle = 2131297184;

  public static final int layoutSubCover = 2131297185;

  public static final int layoutSubMode = 2131297186;

  public static final int layoutSubProfitBack = 2131297187;

  public static final int layoutSubProfitBackEdt = 2131297188;

  public static final int layoutSuspendBuy = 2131297189;

  public static final int layoutSuspendRemind = 2131297190;

  public static final int layoutSymbol = 2131297191;

  public static final int layoutSymbolShort = 2131297192;

  public static final int layoutSync = 2131297193;

  public static final int layoutSystem = 2131297194;

  public static final int layoutTab = 2131297195;

  public static final int layoutTakeProfit = 2131297196;

  public static final int layoutTech = 2131297197;

  public static final int layoutTelegram = 2131297198;

  public static final int layoutTheme = 2131297199;

  public static final int layoutTicker = 2131297200;

  public static final int layoutTimeframe = 2131297201;

  public static final int layoutTitle = 2131297202;

  public static final int layoutToday = 2131297203;

  public static final int layoutTradePassword = 2131297204;

  public static final int layoutTradePwd = 2131297205;

  public static final int layoutTradeSet = 2131297206;

  public static final int layoutTransfer = 2131297207;

  public static final int layoutTrigger = 2131297208;

  public static final int layoutTriggerCover = 2131297209;

  public static final int layoutTriggerPrice = 2131297210;

  public static final int layoutTriggerProfit = 2131297211;

  public static final int layoutTwitter = 2131297212;

  public static final int layoutTxId = 2131297213;

  /**
   * layoutUnBind (2131297214) and layoutUnbind (2131297215) differ only in the case of one letter.
   * They are separate constants with adjacent values, so the exact capitalization decides which id
   * a caller gets.
   */
  public static final int layoutUnBind = 2131297214;

  public static final int layoutUnbind = 2131297215;

  public static final int layoutUserRights = 2131297216;

  public static final int layoutVersionUpdate = 2131297217;

  public static final int layoutWarn = 2131297218;

  public static final int layoutWebsite = 2131297219;

  public static final int layoutWhitelist = 2131297220;

  public static final int layoutWithdraw = 2131297221;

  public static final int layoutYoutube = 2131297222;

  /**
   * This constant sorts after layoutYoutube for the same underscore-versus-uppercase reason as the
   * iv_ names. Its value is 2131297223, one above layoutYoutube's 2131297222.
   */
  public static final int layout_container = 2131297223;

  public static final int listSetting = 2131297236;

  public static final int listStrategy = 2131297237;

  public static final int llMenuCircle = 2131297242;

  public static final int llMenuHome = 2131297243;

  public static final int llMenuMessage = 2131297244;

  public static final int llMenuMine = 2131297245;

  public static final int llMenuStrategy = 2131297246;

  /**
   * It follows llMenuStrategy (2131297246) with value 2131297249, after a gap of three, because
   * "ll_" sorts after "llM".
   */
  public static final int ll_risk_type = 2131297249;

  public static final int mainContainer = 2131297264;

  public static final int navigationBar = 2131297363;

  /**
   * number (2131297391) and numberPassword (2131297393) are plain int ids here, two apart. They
   * carry no behaviour of their own.
   */
  public static final int number = 2131297391;

  public static final int numberPassword = 2131297393;

  public static final int pbCandle = 2131297424;

  public static final int priceMargin = 2131297450;

  public static final int progressBar = 2131297451;

  public static final int progressLoading = 2131297452;

  public static final int rbAdmin = 2131297459;

  public static final int rbAiSet = 2131297460;

  public static final int rbAll = 2131297461;

  public static final int rbArithmetic = 2131297462;

  public static final int rbArticleAll = 2131297463;

  public static final int rbArticleEssence = 2131297464;

  public static final int rbBoth = 2131297465;

  public static final int rbBuy = 2131297466;

  /**
   * The five content ids run consecutively from 2131297467 to 2131297471, in suffix order 1 to 5.
   */
  public static final int rbContent1 = 2131297467;

  public static final int rbContent2 = 2131297468;

  public static final int rbContent3 = 2131297469;

  public static final int rbContent4 = 2131297470;

  public static final int rbContent5 = 2131297471;

  public static final int rbFree = 2131297472;

  public static final int rbFuture = 2131297473;

  public static final int rbLong = 2131297474;

  public static final int rbManualSet = 2131297475;

  public static final int rbMonth = 2131297476;

  public static final int rbNotSell = 2131297477;

  public static final int rbOwner = 2131297478;

  public static final int rbPaid = 2131297479;

  /**
   * The four percentage ids are ordered by the text of their names, not by the numbers in them.
   * rbPercentage100 gets the lowest value, 2131297480, and then 25, 50 and 75 get 2131297481 to
   * 2131297483. Any code that assumes ascending ids mean ascending percentages would therefore put
   * 100 first.
   */
  public static final int rbPercentage100 = 2131297480;

  public static final int rbPercentage25 = 2131297481;

  public static final int rbPercentage50 = 2131297482;

  public static final int rbPercentage75 = 2131297483;

  public static final int rbPrice = 2131297484;

  public static final int rbProfit = 2131297485;

  public static final int rbProfitRate = 2131297486;

  public static final int rbRate = 2131297487;

  public static final int rbRatio = 2131297488;

  public static final int rbRecharge = 2131297489;

  public static final int rbRunning = 2131297490;

  public static final int rbSell = 2131297491;

  public static final int rbShort = 2131297492;

  public static final int rbSms = 2131297493;

  public static final int rbSpot = 2131297494;

  public static final int rbStare = 2131297495;

  public static final int rbStopped = 2131297496;

  public static final int rbStrategy = 2131297497;

  public static final int rbTelegram = 2131297498;

  public static final int rbTicker = 2131297499;

  public static final int rbWeek = 2131297500;

  public static final int rbWithdraw = 2131297501;

  public static final int recyclerChain = 2131297515;

  public static final int recyclerChildComment = 2131297516;

  public static final int recyclerComment = 2131297517;

  public static final int recyclerCommon = 2131297518;

  public static final int recyclerCoverAi = 2131297519;

  public static final int recyclerCreated = 2131297520;

  public static final int recyclerExchange = 2131297521;

  public static final int recyclerFirstAmount = 2131297522;

  public static final int recyclerFuture = 2131297523;

  public static final int recyclerGridLong = 2131297524;

  public static final int recyclerGridShort = 2131297525;

  public static final int recyclerHead = 2131297526;

  public static final int recyclerJoined = 2131297527;

  public static final int recyclerMA = 2131297528;

  public static final int recyclerManage = 2131297529;

  public static final int recyclerMemberTeam = 2131297530;

  public static final int recyclerMore = 2131297531;

  public static final int recyclerOrderBuy = 2131297532;

  public static final int recyclerOrderSell = 2131297533;

  public static final int recyclerPivots = 2131297534;

  public static final int recyclerQuote = 2131297535;

  public static final int recyclerRemind = 2131297536;

  public static final int recyclerSearchHistory = 2131297537;

  public static final int recyclerSignal = 2131297538;

  public static final int recyclerSpot = 2131297539;

  public static final int recyclerStare = 2131297540;

  public static final int recyclerStudent = 2131297541;

  public static final int recyclerSubPosition = 2131297542;

  public static final int recyclerTag = 2131297543;

  public static final int recyclerTagShort = 2131297544;

  public static final int recyclerTech = 2131297545;

  public static final int recyclerTicker = 2131297546;

  public static final int recyclerUsed = 2131297547;

  public static final int recyclerView = 2131297548;

  public static final int recyclerWarn = 2131297549;

  public static final int rgAsset = 2131297556;

  public static final int rgContent = 2131297557;

  public static final int rgFeeType = 2131297558;

  public static final int rgFilterArticle = 2131297559;

  public static final int rgPercentage = 2131297560;

  public static final int rgPermission = 2131297561;

  public static final int rgPositionSide = 2131297562;

  public static final int rgPrice = 2131297563;

  public static final int rgRank = 2131297564;

  public static final int rgRecord = 2131297565;

  public static final int rgRemind = 2131297566;

  public static final int rgSellAll = 2131297567;

  public static final int rgSet = 2131297568;

  public static final int rgSide = 2131297569;

  public static final int rgSms = 2131297570;

  public static final int rgStatistics = 2131297571;

  public static final int rgStatus = 2131297572;

  public static final int rgTicker = 2131297573;

  public static final int rgType = 2131297574;

  public static final int rowPosition = 2131297588;

  public static final int rowPositionTitle = 2131297589;

  public static final int sbCaptcha = 2131297598;

  /**
   * status_bar (2131297686) and status_bar1 (2131297687) are distinct adjacent ids. The trailing
   * digit is simply part of the name.
   */
  public static final int status_bar = 2131297686;

  public static final int status_bar1 = 2131297687;

  /**
   * These two snake-case names keep their long lowercase prefix as it stands. Their values,
   * 2131297689 and 2131297690, continue the ascending order after status_bar1.
   */
  public static final int statusbarutil_fake_status_bar_view = 2131297689;

  public static final int statusbarutil_translucent_view = 2131297690;

  public static final int switcherAnnounce = 2131297705;

  public static final int switcherProfit = 2131297706;

  public static final int tabBill = 2131297707;

  public static final int tabBillOrder = 2131297708;

  public static final int tabCircle = 2131297709;

  public static final int tabExchange = 2131297710;

  public static final int tabGrid = 2131297711;

  public static final int tabLayout = 2131297713;

  public static final int tabMarket = 2131297714;

  public static final int tabNotification = 2131297716;

  public static final int tabRank = 2131297717;

  public static final int tabSubPosition = 2131297718;

  public static final int tabTeamBill = 2131297719;

  /**
   * text (2131297736) and textPassword (2131297739) are independent int constants three apart,
   * like number and numberPassword above.
   */
  public static final int text = 2131297736;

  public static final int textPassword = 2131297739;

  public static final int titleDivider = 2131297760;

  public static final int titleFloat = 2131297762;

  public static final int tool_bar = 2131297772;

  public static final int tvAboutUs = 2131297786;

  public static final int tvAccount = 2131297787;

  public static final int tvAccountTitle = 2131297788;

  public static final int tvAction = 2131297789;

  public static final int tvActionMA = 2131297790;

  public static final int tvActionTech = 2131297791;

  public static final int tvActivate = 2131297792;

  public static final int tvActivateDesc = 2131297793;

  public static final int tvActivateTitle = 2131297794;

  public static final int tvAdd = 2131297795;

  public static final int tvAddAddress = 2131297796;

  public static final int tvAddBlacklist = 2131297797;

  public static final int tvAddQuote = 2131297798;

  public static final int tvAddStrategy = 2131297799;

  public static final int tvAddress = 2131297800;

  public static final int tvAddressManage = 2131297801;

  public static final int tvAdv = 2131297802;

  public static final int tvAgreement = 2131297803;

  public static final int tvAlpha = 2131297805;

  public static final int tvAmount = 2131297806;

  /**
   * The five amount ids run consecutively from 2131297807 to 2131297811, after tvAmount at
   * 2131297806. Because "tvAmount" is a prefix of the numbered names, it sorts first and takes the
   * value just below them.
   */
  public static final int tvAmount1 = 2131297807;

  public static final int tvAmount2 = 2131297808;

  public static final int tvAmount3 = 2131297809;

  public static final int tvAmount4 = 2131297810;

  public static final int tvAmount5 = 2131297811;

  public static final int tvAmountAsset = 2131297812;

  public static final int tvAmountAssetAi = 2131297813;

  public static final int tvAmountRemaining = 2131297814;

  public static final int tvAmountShort = 2131297815;

  public static final int tvAmountTitle = 2131297816;

  public static final int tvAmountTitleShort = 2131297817;

  public static final int tvAnnualFee = 2131297818;

  public static final int tvApiBind = 2131297819;

  public static final int tvApiDesc = 2131297820;

  public static final int tvApiError = 2131297821;

  public static final int tvApiKey = 2131297822;

  public static final int tvApiKeyTitle = 2131297823;

  public static final int tvApiTitle = 2131297824;

  public static final int tvApply = 2131297825;

  public static final int tvApplyNum = 2131297826;

  public static final int tvArea = 2131297827;

  public static final int tvAreaCode = 2131297828;

  public static final int tvArrivalAmount = 2131297829;

  public static final int tvArrivalAmountConfirm = 2131297830;

  public static final int tvArrivalTime = 2131297831;

  public static final int tvArticleNum = 2131297832;

  public static final int tvAsset = 2131297833;

  public static final int tvAssetTitle = 2131297834;

  public static final int tvAssets = 2131297835;

  public static final int tvAuthor = 2131297836;

  public static final int tvAvailableBalance = 2131297837;

  public static final int tvAvgPrice = 2131297838;

  public static final int tvAvgPriceLong = 2131297839;

  public static final int tvAvgPriceShort = 2131297840;

  public static final int tvAvgPriceTitle = 2131297841;

  public static final int tvAvgPriceTitleShort = 2131297842;

  public static final int tvBalance = 2131297843;

  public static final int tvBalanceRp = 2131297844;

  public static final int tvBalanceTitle = 2131297845;

  public static final int tvBaseAsset = 2131297846;

  public static final int tvBaseInvestment = 2131297847;

  public static final int tvBaseInvestmentAsset = 2131297848;

  public static final int tvBaseInvestmentError = 2131297849;

  public static final int tvBaseInvestmentTitle = 2131297850;

  public static final int tvBind = 2131297851;

  public static final int tvBottomSheetContent = 2131297852;

  public static final int tvBottomSheetTitle = 2131297853;

  public static final int tvBuyCount = 2131297854;

  public static final int tvBuyCountMA = 2131297855;

  public static final int tvBuyCountTech = 2131297856;

  public static final int tvCancel = 2131297857;

  public static final int tvCancelCloseOrder = 2131297858;

  public static final int tvCancelCoverOrder = 2131297859;

  public static final int tvCard = 2131297860;

  public static final int tvChain = 2131297861;

  public static final int tvChainName = 2131297862;

  public static final int tvChange24 = 2131297863;

  public static final int tvChangeMobile = 2131297864;

  public static final int tvChangePassword = 2131297865;

  public static final int tvCheckAll = 2131297866;

  public static final int tvChooseCircle = 2131297867;

  public static final int tvCircleApply = 2131297868;

  public static final int tvCircleMembers = 2131297869;

  public static final int tvCircleName = 2131297870;

  public static final int tvClear = 2131297871;

  public static final int tvCloseOrderPrice = 2131297872;

  public static final int tvCloseOrderQty = 2131297873;

  public static final int tvClosePosition = 2131297874;

  public static final int tvCloseRateEstimate = 2131297875;

  public static final int tvCode = 2131297876;

  public static final int tvComment = 2131297877;

  public static final int tvCommentTitle = 2131297878;

  public static final int tvCommunity = 2131297879;

  public static final int tvCondition = 2131297880;

  public static final int tvConditions = 2131297881;

  public static final int tvConfirm = 2131297882;

  public static final int tvConfirmAi = 2131297883;

  public static final int tvConfirmCreate = 2131297884;

  public static final int tvConfirmSync = 2131297885;

  public static final int tvConnectExchange = 2131297886;

  public static final int tvContactInstructor = 2131297887;

  public static final int tvContactOwner = 2131297888;

  public static final int tvContent = 2131297889;

  public static final int tvContentQuote = 2131297890;

  public static final int tvCopy = 2131297891;

  public static final int tvCountError = 2131297893;

  public static final int tvCover = 2131297894;

  public static final int tvCoverAmount = 2131297895;

  public static final int tvCoverAmountTitleAi = 2131297896;

  public static final int tvCoverBack = 2131297897;

  public static final int tvCoverIndex = 2131297898;

  public static final int tvCoverMax = 2131297899;

  public static final int tvCoverMaxAi = 2131297900;

  public static final int tvCoverOrderAmount = 2131297901;

  public static final int tvCoverOrderAmountTitle = 2131297902;

  public static final int tvCoverOrderPrice = 2131297903;

  public static final int tvCoverPrice = 2131297904;

  public static final int tvCoverPriceTitle = 2131297905;

  public static final int tvCoverRate = 2131297906;

  public static final int tvCoverRateTitle = 2131297907;

  public static final int tvCoverRateTitleAi = 2131297908;

  public static final int tvCoverShowAi = 2131297909;

  public static final int tvCoverStatus = 2131297910;

  public static final int tvCoverTitle = 2131297911;

  public static final int tvCoverTitleAi = 2131297912;

  public static final int tvCovers = 2131297913;

  public static final int tvCoversTitle = 2131297914;

  public static final int tvCreate = 2131297915;

  public static final int tvCreateAt = 2131297916;

  public static final int tvCreateGroup = 2131297917;

  public static final int tvCreateOtherSide = 2131297918;

  public static final int tvCreateOwner = 2131297919;

  public static final int tvCreateRemind = 2131297920;

  public static final int tvCreateRobot = 2131297921;

  public static final int tvCreateTime = 2131297922;

  public static final int tvCurrency = 2131297923;

  public static final int tvCurrencyPrice = 2131297924;

  public static final int tvCurrencySelect = 2131297925;

  public static final int tvCurrencyTitle = 2131297926;

  public static final int tvDate = 2131297927;

  public static final int tvDateFilter = 2131297928;

  public static final int tvDeleteAccount = 2131297930;

  public static final int tvDelistStop = 2131297931;

  public static final int tvDelisting = 2131297932;

  public static final int tvDepositDesc = 2131297933;

  public static final int tvDepositRemind = 2131297934;

  public static final int tvDepositTitle = 2131297935;

  public static final int tvDesc = 2131297936;

  public static final int tvDetail = 2131297937;

  public static final int tvDevice = 2131297938;

  public static final int tvDisbandGroup = 2131297939;

  public static final int tvDiscontinue = 2131297940;

  public static final int tvDisplayCount = 2131297941;

  public static final int tvDownload = 2131297943;

  public static final int tvEdit = 2131297944;

  public static final int tvEmaAction = 2131297945;

  public static final int tvEmaValue = 2131297946;

  public static final int tvEmail = 2131297947;

  public static final int tvEmailCodeSend = 2131297948;

  public static final int tvEmailCodeTitle = 2131297949;

  public static final int tvEmailNotReceive = 2131297950;

  public static final int tvEmailTitle = 2131297951;

  public static final int tvEmpty = 2131297952;

  public static final int tvEmptyInstructor = 2131297953;

  public static final int tvEndTime = 2131297954;

  public static final int tvEnterGroup = 2131297955;

  public static final int tvError = 2131297956;

  public static final int tvEssence = 2131297957;

  public static final int tvEssenceNum = 2131297958;

  public static final int tvEstimateMargin = 2131297959;

  public static final int tvEstimateProfitPrice = 2131297960;

  public static final int tvExchange = 2131297961;

  public static final int tvExecutedAmount = 2131297962;

  public static final int tvExecutedQty = 2131297963;

  public static final int tvExit = 2131297964;

  public static final int tvExpand = 2131297965;

  public static final int tvExpireDate = 2131297966;

  public static final int tvExpireMessage = 2131297967;

  public static final int tvExpireMore = 2131297968;

  public static final int tvExpireRenew = 2131297969;

  public static final int tvFall = 2131297970;

  public static final int tvFeaturesSync = 2131297971;

  public static final int tvFeaturesTrade = 2131297972;

  public static final int tvFee = 2131297973;

  public static final int tvFeeAmount = 2131297974;

  public static final int tvFeeType = 2131297975;

  public static final int tvFeedback = 2131297976;

  public static final int tvFibonacciValue = 2131297977;

  public static final int tvFinishCycle = 2131297978;

  public static final int tvFirstAmount = 2131297979;

  public static final int tvFirstOrderDelayTitle = 2131297980;

  public static final int tvFloatWindow = 2131297982;

  public static final int tvFontSize = 2131297983;

  public static final int tvForgetPassword = 2131297984;

  public static final int tvForward = 2131297985;

  public static final int tvFrequency = 2131297986;

  public static final int tvFromUser = 2131297987;

  public static final int tvFuelFee = 2131297988;

  public static final int tvFundingFee = 2131297989;

  public static final int tvFuture = 2131297990;

  public static final int tvGetInstructor = 2131297992;

  public static final int tvGetStart = 2131297993;

  public static final int tvGoogleAuth = 2131297994;

  public static final int tvGoogleCode = 2131297995;

  public static final int tvGridCount = 2131297996;

  public static final int tvGridCountError = 2131297997;

  public static final int tvGridIndex = 2131297998;

  public static final int tvGridIndexShort = 2131297999;

  public static final int tvGridProfit = 2131298000;

  public static final int tvGridSet = 2131298001;

  public static final int tvHedgedCount = 2131298002;

  public static final int tvHedgedProfit = 2131298003;

  public static final int tvHelp = 2131298004;

  public static final int tvHighPrice = 2131298005;

  public static final int tvId = 2131298008;

  public static final int tvIdNumber = 2131298009;

  public static final int tvImageOption = 2131298011;

  public static final int tvIndex1 = 2131298012;

  public static final int tvIndex2 = 2131298013;

  public static final int tvIndicatorTime = 2131298014;

  public static final int tvInfoName = 2131298015;

  public static final int tvInstructor = 2131298016;

  public static final int tvInstructorAdd = 2131298017;

  public static final int tvInstructorLogo = 2131298018;

  public static final int tvInvestment = 2131298020;

  public static final int tvInvestmentError = 2131298021;

  public static final int tvInvestmentTitle = 2131298022;

  public static final int tvInviteCode = 2131298024;

  public static final int tvInviteDesc = 2131298025;

  public static final int tvInviteExchange = 2131298026;

  public static final int tvInviter = 2131298029;

  public static final int tvIpAddress = 2131298030;

  public static final int tvIpGroup = 2131298031;

  public static final int tvIpLocation = 2131298032;

  public static final int tvIpRemind = 2131298033;

  public static final int tvItem = 2131298034;

  public static final int tvJoinGroup = 2131298035;

  public static final int tvKDJ = 2131298036;

  public static final int tvLanguage = 2131298037;

  public static final int tvLastPrice = 2131298038;

  public static final int tvLastPriceShort = 2131298039;

  public static final int tvLengthLimit = 2131298040;

  public static final int tvLevel = 2131298041;

  public static final int tvLeverage = 2131298042;

  /**
   * tvLeverage (2131298042) and tvLeverage1 (2131298043) are separate ids, and the suffixed name
   * sorts directly after its prefix.
   */
  public static final int tvLeverage1 = 2131298043;

  public static final int tvLeverageTitle = 2131298044;

  public static final int tvLeverageTitleAI = 2131298045;

  public static final int tvLike = 2131298046;

  public static final int tvLikeNum = 2131298047;

  public static final int tvLimitDesc = 2131298048;

  public static final int tvLineTrigger = 2131298049;

  public static final int tvLiqPrice = 2131298050;

  public static final int tvLoading = 2131298051;

  public static final int tvLocation = 2131298052;

  public static final int tvLogin = 2131298053;

  public static final int tvLogout = 2131298054;

  public static final int tvLoop = 2131298055;

  public static final int tvLoopAi = 2131298056;

  public static final int tvLoopShort = 2131298057;

  public static final int tvLossAmount = 2131298058;

  public static final int tvLossAmountTitle = 2131298059;

  public static final int tvLowPrice = 2131298060;

  /**
   * Capitalization changes the sort position. tvMACD (2131298061) precedes tvMaAction (2131298062)
   * because uppercase "A" sorts before lowercase "a".
   */
  public static final int tvMACD = 2131298061;

  public static final int tvMaAction = 2131298062;

  public static final int tvMaBuyCount = 2131298063;

  public static final int tvMaNeutralCount = 2131298064;

  public static final int tvMaSellCount = 2131298065;

  public static final int tvMargin = 2131298066;

  public static final int tvMarginTitle = 2131298067;

  public static final int tvMarketPrice = 2131298069;

  public static final int tvMaxInvestment = 2131298070;

  public static final int tvMaxInvestmentTitle = 2131298071;

  public static final int tvMaxOccupy = 2131298072;

  public static final int tvMaxOpenPriceTitle = 2131298073;

  public static final int tvMemberNum = 2131298075;

  public static final int tvMemberNumToday = 2131298076;

  public static final int tvMemberNumTotal = 2131298077;

  public static final int tvMemberTitle = 2131298078;

  public static final int tvMenuCircle = 2131298079;

  public static final int tvMenuHome = 2131298080;

  public static final int tvMenuMessage = 2131298081;

  public static final int tvMenuMine = 2131298082;

  public static final int tvMenuStrategy = 2131298083;

  public static final int tvMessage = 2131298084;

  public static final int tvMigrating = 2131298086;

  public static final int tvMinAmount = 2131298087;

  public static final int tvMineGroup = 2131298088;

  public static final int tvMineStrategyTemp = 2131298089;

  public static final int tvMineSync = 2131298090;

  public static final int tvMode = 2131298091;

  public static final int tvModeShort = 2131298092;

  public static final int tvMore = 2131298093;

  public static final int tvMovePriceUp = 2131298094;

  public static final int tvMovePriceUpError = 2131298095;

  public static final int tvMute = 2131298096;

  public static final int tvName = 2131298097;

  public static final int tvNameCircle = 2131298098;

  public static final int tvNameInstructor = 2131298099;

  public static final int tvNameOwner = 2131298100;

  public static final int tvNameStrategy = 2131298101;

  public static final int tvNetworkSet = 2131298102;

  public static final int tvNeutralCountMA = 2131298103;

  public static final int tvNeutralCountTech = 2131298104;

  public static final int tvNewPositionCoverTitle = 2131298105;

  public static final int tvNewSmsCodeSend = 2131298106;

  public static final int tvNewVersion = 2131298107;

  public static final int tvNext = 2131298108;

  public static final int tvNickname = 2131298109;

  public static final int tvNo = 2131298110;

  public static final int tvNoInviteCode = 2131298111;

  public static final int tvNode = 2131298112;

  public static final int tvNotApplied = 2131298113;

  public static final int tvNotSellRemind = 2131298114;

  public static final int tvNotice = 2131298115;

  /**
   * The ten digit ids run consecutively from 2131298116 to 2131298125, so tvNumber0 + 9 equals
   * tvNumber9 and tvNumber0 + 10 equals tvNumberTotal (2131298126). Any arithmetic over these ids
   * depends on that adjacency holding, and the listing shows gaps elsewhere.
   */
  public static final int tvNumber0 = 2131298116;

  public static final int tvNumber1 = 2131298117;

  public static final int tvNumber2 = 2131298118;

  public static final int tvNumber3 = 2131298119;

  public static final int tvNumber4 = 2131298120;

  public static final int tvNumber5 = 2131298121;

  public static final int tvNumber6 = 2131298122;

  public static final int tvNumber7 = 2131298123;

  public static final int tvNumber8 = 2131298124;

  public static final int tvNumber9 = 2131298125;

  public static final int tvNumberTotal = 2131298126;

  public static final int tvNumbers = 2131298127;

  public static final int tvOpenBack = 2131298128;

  public static final int tvOpenBackTitle = 2131298129;

  public static final int tvOpenBuy = 2131298130;

  public static final int tvOption1 = 2131298131;

  public static final int tvOption2 = 2131298132;

  public static final int tvOrderNo = 2131298133;

  public static final int tvOrderTime = 2131298134;

  public static final int tvOwnerName = 2131298135;

  public static final int tvPage = 2131298136;

  public static final int tvPass = 2131298137;

  public static final int tvPassed = 2131298138;

  public static final int tvPassphrase = 2131298139;

  public static final int tvPassphraseTitle = 2131298140;

  public static final int tvPassphraseTitleBind = 2131298141;

  public static final int tvPaste = 2131298142;

  public static final int tvPause = 2131298143;

  public static final int tvPercentDown = 2131298144;

  public static final int tvPercentRich = 2131298145;

  public static final int tvPerpetual = 2131298146;

  public static final int tvPhone = 2131298147;

  public static final int tvPhoneTitle = 2131298148;

  public static final int tvPhoto = 2131298149;

  public static final int tvPositionAssetAmount = 2131298150;

  public static final int tvPositionAssetAmountTitle = 2131298151;

  public static final int tvPositionAvgPrice = 2131298152;

  public static final int tvPositionAvgPriceTitle = 2131298153;

  public static final int tvPositionQty = 2131298154;

  public static final int tvPositionRateEstimate = 2131298155;

  public static final int tvPositionSide = 2131298156;

  public static final int tvPositionSideAi = 2131298157;

  public static final int tvPostComment = 2131298158;

  public static final int tvPrecautions = 2131298159;

  public static final int tvPrice = 2131298160;

  public static final int tvPriceHighError = 2131298161;

  public static final int tvPriceLowError = 2131298162;

  /**
   * tvPriceRang (2131298163), tvPriceRang1 (2131298164) and tvPriceRange (2131298166) are three
   * distinct constants. Spelling decides which id is used.
   */
  public static final int tvPriceRang = 2131298163;

  public static final int tvPriceRang1 = 2131298164;

  public static final int tvPriceRangTitle = 2131298165;

  public static final int tvPriceRange = 2131298166;

  public static final int tvPriceTitle = 2131298167;

  public static final int tvProfile = 2131298168;

  public static final int tvProfileMore = 2131298169;

  public static final int tvProfit = 2131298170;

  public static final int tvProfitBack = 2131298171;

  public static final int tvProfitClose = 2131298172;

  public static final int tvProfitCount = 2131298173;

  public static final int tvProfitCount1 = 2131298174;

  public static final int tvProfitCount24 = 2131298175;

  public static final int tvProfitCountTitle = 2131298176;

  public static final int tvProfitDay = 2131298177;

  public static final int tvProfitDayPrice = 2131298178;

  public static final int tvProfitPer = 2131298179;

  public static final int tvProfitPrice = 2131298180;

  public static final int tvProfitPriceTitle = 2131298181;

  public static final int tvProfitRate = 2131298182;

  public static final int tvProfitRate7d = 2131298183;

  public static final int tvProfitRateAi = 2131298184;

  public static final int tvProfitRateEstimate = 2131298185;

  public static final int tvProfitRateRang = 2131298186;

  public static final int tvProfitShort = 2131298187;

  public static final int tvProfitShortClose = 2131298188;

  public static final int tvProfitTitle = 2131298189;

  public static final int tvProfitTitleClose = 2131298190;

  public static final int tvProfitTitleShort = 2131298191;

  public static final int tvProfitTitleShortClose = 2131298192;

  public static final int tvProfitToday = 2131298193;

  public static final int tvProfitTodayPrice = 2131298194;

  public static final int tvProfitTotal = 2131298195;

  public static final int tvProfitTotalPrice = 2131298196;

  public static final int tvProfitTotalTitle = 2131298197;

  public static final int tvProgress = 2131298198;

  public static final int tvPushPermission = 2131298199;

  public static final int tvQty = 2131298200;

  public static final int tvQtyError = 2131298201;

  public static final int tvQtyLong = 2131298202;

  public static final int tvQtyPer = 2131298203;

  public static final int tvQtyPerTitle = 2131298204;

  public static final int tvQtyShort = 2131298205;

  public static final int tvQtyTitle = 2131298206;

  public static final int tvQtyTitleShort = 2131298207;

  /**
   * The three question ids run consecutively from 2131298208 to 2131298210, matching the answer
   * ids declared earlier one for one by suffix, though their values are unrelated.
   */
  public static final int tvQuestion1 = 2131298208;

  public static final int tvQuestion2 = 2131298209;

  public static final int tvQuestion3 = 2131298210;

  public static final int tvQuestionSet = 2131298211;

  public static final int tvQuoteAsset = 2131298213;

  public static final int tvQuoteTitle = 2131298214;

  public static final int tvQuoteVolume = 2131298215;

  public static final int tvRaise = 2131298216;

  public static final int tvRandom = 2131298217;

  public static final int tvRankRemind = 2131298218;

  public static final int tvRankTitle = 2131298219;

  public static final int tvRate = 2131298220;

  public static final int tvReadAll = 2131298221;

  public static final int tvRealMode = 2131298222;

  public static final int tvRealNameAuth = 2131298223;

  public static final int tvRecharge = 2131298224;

  public static final int tvRefresh = 2131298225;

  public static final int tvRegister = 2131298226;

  public static final int tvReject = 2131298227;

  public static final int tvRejected = 2131298228;

  public static final int tvRemark = 2131298229;

  public static final int tvRemind = 2131298230;

  public static final int tvRemind1 = 2131298231;

  public static final int tvRemind2 = 2131298232;

  public static final int tvRemind3 = 2131298233;

  public static final int tvRemindConfirm = 2131298234;

  public static final int tvRenew = 2131298235;

  public static final int tvReplace = 2131298236;

  public static final int tvReply = 2131298237;

  public static final int tvReset = 2131298239;

  public static final int tvRewardMissed = 2131298240;

  public static final int tvRewardTitle = 2131298241;

  public static final int tvRiskAlert = 2131298242;

  public static final int tvRiskType = 2131298243;

  public static final int tvRiskTypeAi = 2131298244;

  public static final int tvRobotName = 2131298245;

  public static final int tvRobotRemind = 2131298246;

  public static final int tvRobotUrl = 2131298247;

  public static final int tvRole = 2131298248;

  public static final int tvRoundProfit = 2131298249;

  public static final int tvRunTime = 2131298250;

  public static final int tvSave = 2131298251;

  public static final int tvScore = 2131298252;

  public static final int tvSearch = 2131298253;

  public static final int tvSecret = 2131298254;

  public static final int tvSecretKey = 2131298255;

  public static final int tvSecretKeyTitle = 2131298256;

  public static final int tvSecretTitle = 2131298257;

  public static final int tvSecurityCenter = 2131298258;

  public static final int tvSecurityTitle = 2131298259;

  public static final int tvSecurityUnavailable = 2131298260;

  public static final int tvSellCount = 2131298261;

  public static final int tvSellCountMA = 2131298262;

  public static final int tvSellCountTech = 2131298263;

  public static final int tvSellRemind = 2131298264;

  public static final int tvSend = 2131298265;

  public static final int tvSetParamAi = 2131298267;

  public static final int tvSetting = 2131298268;

  public static final int tvShare = 2131298269;

  public static final int tvShareTitle = 2131298270;

  public static final int tvSide = 2131298271;

  public static final int tvSignalAdd = 2131298273;

  public static final int tvSize = 2131298274;

  public static final int tvSmaAction = 2131298275;

  public static final int tvSmaValue = 2131298276;

  public static final int tvSmsCode = 2131298277;

  public static final int tvSmsCodeFee = 2131298278;

  public static final int tvSmsCodeSend = 2131298279;

  public static final int tvSpeed = 2131298280;

  public static final int tvStarBill = 2131298281;

  public static final int tvStartCondition = 2131298282;

  public static final int tvStartConditionTitle = 2131298283;

  public static final int tvStartCount = 2131298284;

  public static final int tvStartPrice = 2131298285;

  public static final int tvStartTime = 2131298286;

  public static final int tvStartTrigger = 2131298287;

  public static final int tvStatus = 2131298288;

  public static final int tvStatusRemind = 2131298289;

  public static final int tvStatusRunning = 2131298290;

  public static final int tvStatusTitle = 2131298291;

  /**
   * tvStep1 to tvStep3 run consecutively from 2131298292 to 2131298294. The separate viewLineStep1
   * and viewLineStep2 sit much later, at 2131298451 and 2131298452.
   */
  public static final int tvStep1 = 2131298292;

  public static final int tvStep2 = 2131298293;

  public static final int tvStep3 = 2131298294;

  public static final int tvStopAmount = 2131298295;

  public static final int tvStopAmountTitle = 2131298296;

  public static final int tvStopCount = 2131298297;

  public static final int tvStopLoss = 2131298298;

  public static final int tvStopLossError = 2131298299;

  public static final int tvStopProfit = 2131298300;

  public static final int tvStopProfitError = 2131298301;

  public static final int tvStopTrigger = 2131298302;

  public static final int tvStrategy = 2131298303;

  public static final int tvStrategyCount = 2131298304;

  public static final int tvStrategyId = 2131298305;

  public static final int tvStrategyLoop = 2131298306;

  public static final int tvStrategyMigrate = 2131298307;

  public static final int tvStrategyMode = 2131298308;

  public static final int tvStrategyTempSet = 2131298309;

  public static final int tvStrategyTitle = 2131298310;

  public static final int tvSubProfitBack = 2131298311;

  public static final int tvSuspendRemind = 2131298312;

  public static final int tvSymbol = 2131298313;

  public static final int tvSymbolShort = 2131298314;

  public static final int tvSymbolTitle = 2131298315;

  public static final int tvSync = 2131298316;

  public static final int tvSyncOpen = 2131298317;

  public static final int tvSyncStatus = 2131298318;

  public static final int tvTabCreate = 2131298319;

  public static final int tvTag = 2131298320;

  public static final int tvTakeProfit = 2131298322;

  public static final int tvTakeProfitBack = 2131298323;

  public static final int tvTakeProfitError = 2131298324;

  public static final int tvTakeProfitRate = 2131298325;

  public static final int tvTeamBill = 2131298327;

  public static final int tvTechnicalAction = 2131298331;

  public static final int tvTechnicalBuyCount = 2131298332;

  public static final int tvTechnicalNeutralCount = 2131298333;

  public static final int tvTechnicalSellCount = 2131298334;

  public static final int tvTelegram = 2131298335;

  public static final int tvTelegramCode = 2131298336;

  public static final int tvTelegramCodeSend = 2131298337;

  public static final int tvTelegramTitle = 2131298338;

  public static final int tvThemeMode = 2131298339;

  public static final int tvTime = 2131298340;

  /**
   * tvTime1 to tvTime5 run consecutively from 2131298341 to 2131298345, and tvTimeMore follows at
   * 2131298346.
   */
  public static final int tvTime1 = 2131298341;

  public static final int tvTime2 = 2131298342;

  public static final int tvTime3 = 2131298343;

  public static final int tvTime4 = 2131298344;

  public static final int tvTime5 = 2131298345;

  public static final int tvTimeMore = 2131298346;

  public static final int tvTimeframe = 2131298347;

  public static final int tvTitle = 2131298348;

  public static final int tvTotalBuyCount = 2131298349;

  public static final int tvTotalFloatProfit = 2131298350;

  public static final int tvTotalFloatProfitTitle = 2131298351;

  public static final int tvTotalInvestment = 2131298352;

  public static final int tvTotalInvestmentTitle = 2131298353;

  public static final int tvTotalNeutralCount = 2131298354;

  public static final int tvTotalNum = 2131298355;

  public static final int tvTotalProfit = 2131298356;

  public static final int tvTotalProfitRate = 2131298357;

  public static final int tvTotalProfitTitle = 2131298358;

  public static final int tvTotalReward = 2131298359;

  public static final int tvTotalSellCount = 2131298360;

  public static final int tvTrade = 2131298361;

  public static final int tvTradeCycle = 2131298362;

  public static final int tvTradeId = 2131298363;

  public static final int tvTradePassword = 2131298364;

  public static final int tvTradePasswordSet = 2131298365;

  public static final int tvTradePwdNotSet = 2131298366;

  public static final int tvTradeSet = 2131298367;

  public static final int tvTransfer = 2131298368;

  public static final int tvTriggerAmount = 2131298369;

  public static final int tvTriggerPrice = 2131298370;

  public static final int tvTriggerPriceError = 2131298371;

  public static final int tvTriggerPriceShort = 2131298372;

  public static final int tvTriggerPriceTitle = 2131298373;

  public static final int tvTriggerPriceTitleShort = 2131298374;

  public static final int tvTriggerSingle = 2131298375;

  public static final int tvTriggerStatus = 2131298376;

  public static final int tvTrustDevice = 2131298377;

  public static final int tvTxId = 2131298378;

  public static final int tvType = 2131298379;

  public static final int tvUnBind = 2131298380;

  public static final int tvUnlockFeatures = 2131298381;

  public static final int tvUpdateNum = 2131298384;

  public static final int tvUserRights = 2131298386;

  public static final int tvValue = 2131298387;

  public static final int tvVersion = 2131298388;

  public static final int tvView = 2131298389;

  public static final int tvVolume = 2131298390;

  public static final int tvWaiting = 2131298391;

  public static final int tvWhitelistLimit = 2131298392;

  public static final int tvWhitelistLock = 2131298393;

  public static final int tvWithdraw = 2131298394;

  public static final int tvWithdrawTime = 2131298395;

  public static final int tvYear = 2131298396;

  /**
   * This is the first of two snake-case tv names, placed after tvYear by the underscore sorting
   * rule. Its value, 2131298409, skips twelve values after tvYear's 2131298396.
   */
  public static final int tv_error_refresh = 2131298409;

  public static final int tv_text = 2131298427;

  public static final int viewAddressBook = 2131298448;

  public static final int viewBg = 2131298449;

  public static final int viewBottom = 2131298450;

  public static final int viewLineStep1 = 2131298451;

  public static final int viewLineStep2 = 2131298452;

  public static final int viewTimeBase = 2131298455;

  public static final int viewTop = 2131298456;

  public static final int viewpager = 2131298463;

  public static final int webFrame = 2131298470;

  public static final int webView = 2131298471;

  /**
   * The four zxing_ names keep their snake-case form. The group is not contiguous: 2131298489 is
   * followed by 2131298498.
   */
  public static final int zxing_barcode_scanner = 2131298488;

  public static final int zxing_barcode_surface = 2131298489;

  public static final int zxing_status_view = 2131298498;

  /**
   * This is the largest value in the class, 2131298499. It lies 2221 above the smallest
   * (2131296278) and 16185148 below Integer.MAX_VALUE, so every id here is a positive int.
   */
  public static final int zxing_viewfinder_view = 2131298499;
}
