/*
 * Holds the server endpoints the app uses as compile-time string constants, each built by joining
 * one of a few base prefixes with a service path or written out in full. Many REST calls are
 * NEW_BASE_SERVER, then VERSION, then a controller path. The older chat, video, payment and door
 * services hang off WEB_INTERFACE or USERAUTH_INTERFACE, and the app's HTML pages hang off H5_URL.
 * Community-management calls and third-party pages are full literal strings. The class has no
 * methods and no mutable state; each value is a constant expression, so Java copies it into every
 * class that reads it, and a change here reaches those classes only after they are recompiled.
 */
package com.jalmetec.smartfamily.Utils;

/**
 * Every member is static final, so the values are fixed when the app is built and can't be
 * replaced at run time, for example per environment or per user.
 */
public class ServerUrlUtils {
    /**
     * Written as a full literal rather than built from BASE_IMAGE_URL, although it names the same
     * host and port, so repointing BASE_IMAGE_URL does not move this file.
     */
    public static final String TEMP_UPDATE_VERSION = "https://203.0.113.22:8888/version/appvendor/jalmetec_version.xml";
    /**
     * WEB_INTERFACE, PAYBASE, USERAUTH_INTERFACE and REGISTER_HUANXIN_BASE currently hold equal
     * strings but are separate constants, so each group of endpoints built on one of them can be
     * pointed elsewhere without touching the others.
     */
    public static final String WEB_INTERFACE = "https://203.0.113.22:8080/";
    public static final String PAYBASE = "https://203.0.113.22:8080/";
    /**
     * Root of the static web server; H5_URL, the points-rule page and the about-us page are all
     * built on it.
     */
    public static final String BASE_IMAGE_URL = "https://203.0.113.22:8888/";
    public static final String USERAUTH_INTERFACE = "https://203.0.113.22:8080/";
    /**
     * Root of the account service used by the SMS-code, login and forgot-password endpoints.
     * USERAUTH_INTERFACE already ends in a slash and this suffix begins with one, so the joined
     * value carries both characters; every URL built on baseUrl inherits that exact path.
     */
    public static final String baseUrl = USERAUTH_INTERFACE + "/userAuth/services/UserManage/";
    /**
     * A plain alias of USERAUTH_INTERFACE, so the door-log upload URL follows the account-service
     * host whenever that host changes.
     */
    public static final String BASE_UPLOADING_OPENDOOR_LOG = USERAUTH_INTERFACE;
    /**
     * Root of the versioned REST service. Endpoints append VERSION and then a path that starts
     * with a slash, so with VERSION equal to v1 the user-info path /User/getUserInfo ends up
     * directly after h5Server/v1.
     */
    public static final String NEW_BASE_SERVER = "https://203.0.113.22:8081/h5Server/";
    /**
     * Changing this single value moves every endpoint that concatenates it to another API version
     * at once; endpoints on the other bases stay where they are.
     */
    public static final String VERSION = "v1";
    /**
     * Only REGISTER_HUANXIN is built on this base.
     */
    public static final String REGISTER_HUANXIN_BASE = "https://203.0.113.22:8080/";


    //H5主页
    public static final String H5_URL = BASE_IMAGE_URL + "wisdom_yz/";
    /**
     * The H5_ constants from here on are complete absolute URLs to separate web apps and outside
     * sites. They share no Java prefix, so each must be edited on its own, even where several use
     * the same host and port and differ only in the route after the hash.
     */
    public static final String H5_ZHDW = "http://203.0.113.146:9006/#/Home";//智慧东湾
    public static final String H5_CLOUDPARKING = "https://wxhy.lebopark.com/view/thirdAuthForH5";//云停车
    /**
     * H5_YYBS and H5_BSYY hold the identical string; editing one leaves the other unchanged.
     */
    public static final String H5_YYBS = "http://203.0.113.146:9006/#/Order";
    public static final String H5_BSYY = "http://203.0.113.146:9006/#/Order";
    public static final String H5_FYCC = "http://203.0.113.156:8019/heritageMobile/page/index.html";//非遗传承
    public static final String H5_SZWHG = "http://203.0.113.156:8019/cultural";//数字文化馆
    public static final String H5_BWG = "http://203.0.113.156:8019/museumMobile/page/index.html ";//博物馆
    public static final String H5_DGDK = "http://203.0.113.156:8019/PartyNewspaper_mobile/";//党刊读刊
    /**
     * The train, coach and flight pages use one host and differ only in path, each ending in the
     * same from parameter.
     */
    public static final String H5_TRAIN = "http://m.114piaowu.com/huochepiao/?from=singlemessage";//火车票预定
    public static final String H5_CAR = "http://m.114piaowu.com/qiche/?from=singlemessage";//汽车票预定
    public static final String H5_FWZL = "https://m.anjuke.com/cd/sale/dayixian/?from=filterarea";
    public static final String H5_JZFW = "https://cd.daojia.com/";
    public static final String H5_PASQ = "http://203.0.113.148/snowProject/";
    public static final String H5_TFJY = "http://203.0.113.145/app/dayi/index.html#/CulturalEducation";
    public static final String H5_JYZP = "http://203.0.113.145/app/dayi/index.html#/Job";//就业招聘
    public static final String H5_YYGG = "http://203.0.113.152:8008/#/Appointment";//预约挂号
    public static final String H5_JKYL = "http://203.0.113.152:8008/#/Home";//健康医疗
    public static final String H5_AIRCRAFT = "http://m.114piaowu.com/jipiao/?from=singlemessage"; //机票查询
    public static final String H5_JPZZ = "http://203.0.113.152:8008/#/DiseaseAutognosis";
    public static final String H5_SZTSG = "http://203.0.113.156:8019/ebookLibrary_dayi/";//电子图书馆
    public static final String H5_RSSS = "http://www.dayi.ccoo.cn/post/ershou/";//二手、租房、卖房等
    public static final String H5_ZHDJ = "http://203.0.113.156:8019/party/";//智慧党建

    //公共接口，除了app和app管理端共用的接口。
    public static final String VEDIO_LIST = NEW_BASE_SERVER + VERSION + "/Device/getDeviceBaseInfoList";//获取视频分类列表
    public static final String URL_VIDEO_GETNVRLIST = WEB_INTERFACE + "h5clientserver/services/nvrBaseInfoServer/queryNvrBaseInfoPageList";//视频一级列表
    public static final String URL_VIDEO_TWOLEVELLIST = WEB_INTERFACE + "h5clientserver/services/nvrBaseInfoServer/queryNvrSecondPageList";//视频二级列表
    public static final String URL_VIDEO_THREELEVELLIST = WEB_INTERFACE + "h5clientserver/services/nvrFacilityGalleryServer/queryGalleryList";//视频三级列表
    /**
     * The chat-room endpoints all share one service path on WEB_INTERFACE. Member lookup,
     * blacklist and manager add or remove are separate paths on the same room-user service, with
     * the path segments spelled as written.
     */
    public static final String GET_CHATLIST = WEB_INTERFACE + "emchatServer/services/iMChatRoomServer/findChatRoomList";  //获取聊天室列表
    public static final String GET_CHATROOM_MEMBERINFO = WEB_INTERFACE + "emchatServer/services/iMChatRoomUserServer/getNickName";//获取群成员信息
    public static final String CHATROOM_BLACKLIST = WEB_INTERFACE + "emchatServer/services/iMChatRoomUserServer/findBlackUserList"; //黑名单
    public static final String CHATROOM_MANAGERLIST = WEB_INTERFACE + "emchatServer/services/iMChatRoomUserServer/findOwnerList";//管理员列表
    public static final String CHATROOM_ADDBLACKUSER = WEB_INTERFACE + "emchatServer/services/iMChatRoomUserServer/addBlackUser";//添加黑名单
    public static final String CHATROOM_REMOVEBLACKUSER = WEB_INTERFACE + "emchatServer/services/iMChatRoomUserServer/romoveBlackUser";//将此人退出黑名单
    public static final String CHATROOM_SETMAMAGER = WEB_INTERFACE + "emchatServer/services/iMChatRoomUserServer/addfitOwner";//设为管理员
    public static final String CHATROOM_REMOVEMAMAGER = WEB_INTERFACE + "emchatServer/services/iMChatRoomUserServer/removefitOwner";//取消管理员
    /**
     * Built on REGISTER_HUANXIN_BASE rather than WEB_INTERFACE, although it uses the same service
     * path as the chat endpoints above, so chat-user registration can be repointed separately from
     * the room endpoints.
     */
    public static final String REGISTER_HUANXIN = REGISTER_HUANXIN_BASE + "emchatServer/services/iMUserServer/findOrAddIMUser";
    /**
     * FOR_GET_URL and CODE_LOGIN_URL resolve to the same SMS-code endpoint, and SELF_GET_URL and
     * TOKEN_URL to the same login endpoint. They are distinct constants, so callers that read
     * different names still reach one server path.
     */
    public static final String FOR_GET_URL = baseUrl + "getShortMessageCode";//获取短信验证码
    public static final String CODE_LOGIN_URL = baseUrl + "getShortMessageCode";//使用验证码登接口
    public static final String SELF_GET_URL = baseUrl + "doLogin";//使用账号密码登录接口
    public static final String REPLACE_GET_URL = baseUrl + "doForgetPasswordUpdatePassword";//找回密码
    public static final String TOKEN_URL = baseUrl + "doLogin";//登录
    public static final String USEINFO_URL = NEW_BASE_SERVER + VERSION + "/User/getUserInfo";//用户信息
    /**
     * AGREE_URL, ADVERT, XQING and the two trial pages are static pages under H5_URL, not REST
     * calls.
     */
    public static final String AGREE_URL = H5_URL + "Policy.html";
    public static final String ADVERT = H5_URL + "ShowAdvert.html";
    /**
     * Ends with the primeid key and an equals sign, so the caller appends the product id directly;
     * id 42 yields a URL ending ShowPrime.html?primeid=42.
     */
    public static final String XQING = H5_URL + "ShowPrime.html?primeid=";//商品详情
    //体验页面
    public static final String EXTERNAL = H5_URL + "ShowExternalAdv.html";//外部页面
    public static final String INSIDE = H5_URL + "ShowInternalAdv.html";//内部页面

    //广告接口
    public static final String ADVERTISEMENT = NEW_BASE_SERVER + VERSION + "/Advert/getAdvertisementList";
    //登录日志
    public static final String LOGINLOG = NEW_BASE_SERVER + VERSION + "/User/insertUserLoginLogData";
    //用户上传数据分析
    public static final String ACTIONANALYSIS = NEW_BASE_SERVER + VERSION + "/User/insertUserReportData";
    //公共接口，除了app和app管理端共用的接口。
    public static final String URL_RECOMMENT = NEW_BASE_SERVER + VERSION + "/Recommend/getRecommendInfo";//清单集合
    public static final String URL_RECOMMENT_CONTENT = H5_URL + "ShowRecommend.html";//推荐内容获取h5页面
    /**
     * The password check and the resource booking are separate endpoints on the same Reservation
     * controller.
     */
    public static final String URL_IFBID = NEW_BASE_SERVER + VERSION + "/Reservation/ifBid";//校验预约密码
    public static final String URL_RESOURCEBID = NEW_BASE_SERVER + VERSION + "/Reservation/resourceBid";//资源预定
    public static final String URL_CONVENIENCE_LIST = NEW_BASE_SERVER + VERSION + "/ConServices/getConvenienceServicesList";//获取便民服务列表
    public static final String URL_SERVICEDERAIL = H5_URL + "ShowConvenience.html";//便民服务详情h5页面
    public static final String CONSULTATION = NEW_BASE_SERVER + VERSION + "/ConServices/getOnlineConsultList";//在线咨询列表
    public static final String URL_RESERVATIONRESOURCE_LIST = NEW_BASE_SERVER + VERSION + "/Reservation/queryReservationResourceList";//资源列表
    public static final String URL_RESERVATIONDIRECTOR_LIST = NEW_BASE_SERVER + VERSION + "/Reservation/queryReservationDirectorList";//资源目录
    public static final String URL_RESERVATIONRECORD_LIST = NEW_BASE_SERVER + VERSION + "/Reservation/queryReservationRecordList";//预定记录列表
    public static final String URL_CANCEL_RESERVATION_LIST = NEW_BASE_SERVER + VERSION + "/Reservation/updateReservationRecordStatus";//取消预约和取消支付
    public static final String URL_ME_TIANNENGTICKET = NEW_BASE_SERVER + VERSION + "/Coupon/queryCouponPageList";//获得优惠券
    /**
     * Built on the alias BASE_UPLOADING_OPENDOOR_LOG, while the visitor-pass, open-key and LingID
     * lookups below use USERAUTH_INTERFACE directly. All four currently resolve to the same door
     * service.
     */
    public static final String UPLOADING_OPENDOOR_LOG = BASE_UPLOADING_OPENDOOR_LOG + "tc-opendoor/services/opendoorLogServer/insertOpendoorLog"; //上传开门日志
    public static final String GET_VISITOR_QR_URL = USERAUTH_INTERFACE + "tc-opendoor/services/visitorServer/getVisitorPassport";  //获取访客二维码
    public static final String GET_USER_OPEN_DOOR_KEYS_URL = USERAUTH_INTERFACE + "tc-opendoor/services/ownerServer/getOpenKey";  //获取app用户开门密钥
    public static final String GET_USER_OPEN_DOOR_LINGID_URL = USERAUTH_INTERFACE + "tc-opendoor/services/ownerServer/getLinglingId";  //LingID
    public static final String RECEIVECOUPON = NEW_BASE_SERVER + VERSION + "/Coupon/receiveCoupon";//领取优惠券
    public static final String UNRECEIVECOUPON = NEW_BASE_SERVER + VERSION + "/Coupon/getUnReceiveCoupon";//获取未领取的优惠券
    public static final String PREFERENTIALUSE = NEW_BASE_SERVER + VERSION + "/Coupon/useCoupon";//使用优惠券
    /**
     * Payment endpoints are spread over two bases with equal current values: GOPAY and SERVER_URL
     * use USERAUTH_INTERFACE, while PAY_URL, PAY, WXPAY, WXISZFBPAY and both status checks use
     * WEB_INTERFACE.
     */
    public static final String GOPAY = USERAUTH_INTERFACE + "wisdomREST/pay/aliPayDryCleanse";//支付宝支付
    public static final String INSERTCLICKLOG = USERAUTH_INTERFACE + "/h5clientserver/services/shoppingServer/insertClickLog";//点击日志
    //获取电话
    public static final String PHONE = "h5clientserver/services/complainServer/getDeptPhone";
    // 商圈
    public static final String BUSINESS = NEW_BASE_SERVER + VERSION + "/Shop/getRefinementGoodsTop";//精选商品
    /**
     * Checks the status of a bill payment, which is a different path from PAY_STATUS_URL further
     * down.
     */
    public static final String PAYFEES_STATUS_URL = WEB_INTERFACE + "/wisdomREST/pay/checkAlipayBillStatus"; //支付宝账单状态查询
    public static final String PAY_URL = WEB_INTERFACE + "wisdomREST/pay/aliPay";
    public static final String PAY = WEB_INTERFACE + "wisdomREST/multiplePay/pay";//组合支付
    //分类
    public static final String CLASSIFICATION = NEW_BASE_SERVER + VERSION + "/Complain/getTaskTypeList";
    /**
     * The goods detail, add-to-cart, category and goods-list endpoints all sit on the Shop
     * controller of the versioned server.
     */
    public static final String COMMODITYDETAILS = NEW_BASE_SERVER + VERSION + "/Shop/getGoodInfoDetail";
    public static final String JOIN = NEW_BASE_SERVER + VERSION + "/Shop/addShoppingCart";
    public static final String LEIBIE = NEW_BASE_SERVER + VERSION + "/Shop/getGoodsCategories";
    public static final String LIEBIAO = NEW_BASE_SERVER + VERSION + "/Shop/getGoodInfos";
    public static final String WXPAY = WEB_INTERFACE + "wisdomREST/wx/weixinPay";
    public static final String WXISZFBPAY = WEB_INTERFACE + "wisdomREST/bill/pay";
    /**
     * Creates a dry-cleaning order on the Dry controller rather than through the shared Order
     * endpoints.
     */
    public static final String GENERATE = NEW_BASE_SERVER + VERSION + "/Dry/createDryOrder";
    /**
     * A relative page path carrying a query parameter name but no host, so a base such as H5_URL
     * has to be put in front of it before use.
     */
    public static final String COMMENT = "ShowSpecialGood.html?goodid";
    //确认支付宝支付状态
    public static final String PAY_STATUS_URL = WEB_INTERFACE + "/wisdomREST/pay/checkAlipayStatus";
    //查询用户实时消息列表
    public static final String NEWS = NEW_BASE_SERVER + VERSION + "/Notice/getNoticeList";
    //消息主页查询是否有消息
    public static final String NOTICE = NEW_BASE_SERVER + VERSION + "/Notice/getUnReadingNoticeCount";
    /**
     * The two meal-inventory endpoints differ only in the do prefix of the final path segment on
     * the User controller.
     */
    public static final String MEALINVENTORY = NEW_BASE_SERVER + VERSION + "/User/mealInventory";
    public static final String DOMEALINVENTORY = NEW_BASE_SERVER + VERSION + "/User/doMealInventory";
    /**
     * The community-management endpoints from here to YDJ_MANAGER_LIST are full literal URLs on
     * one separate host rather than being built from YDJBASE_SERVER, so moving that host means
     * editing each string. Most sit under one management app path; the user-info and token calls
     * use two other paths on the same host.
     */
    public static final String UNBINDCOMP = "https://manager.portal.example/community.manage-app/communityClient/app/unbindComp";//解绑小区
    public static final String SWITCHCOMPEXT = "https://manager.portal.example/community.manage-app/communityClient/app/switchCompExt";//切换小区
    public static final String PLATFORMSID = "https://manager.portal.example/eldf-portal-web/auth/pfUserInfo";//通过平台获取用户信息
    public static final String BOUNDCOMMUNITY = "https://manager.portal.example/community.manage-app/communityClient/app/bindedComp";//获取已绑定小区
    public static final String SCANADDCOMP = "https://manager.portal.example/community.manage-app/communityClient/app/scanAddComp";//扫码绑定小区
    public static final String BINDUPLOAD = "https://manager.portal.example/community.manage-app/communityClient/app/clientBindUpload";//绑定设备
    public static final String PSWEMERGENCY = "https://manager.portal.example/community.manage-app/communityClient/app/viewEmergPwdOnetimePwd";//获取紧急密码
    public static final String PSWMANAGE = "https://manager.portal.example/community.manage-app/communityClient/app/onetimePwd";//获取动态密码
    public static final String PSWLIST = "https://manager.portal.example/community.manage-app/communityClient/app/onetimePwdRecord";//动态密码记录
    public static final String CALLLOG = "https://manager.portal.example/community.manage-app/communityClient/app/openDoorLog";//开门记录
    /**
     * KEYLIST checks keys, while KEYMANAGEEDITSAVE and EDITSAVE write key settings and privileges
     * back to the same management app.
     */
    public static final String KEYLIST = "https://manager.portal.example/community.manage-app/communityClient/app/checkKey";//卡
    public static final String KEYMANAGEEDITSAVE = "https://manager.portal.example/community.manage-app/communityClient/app/keyManageEditSave";//卡
    public static final String EDITSAVE = "https://manager.portal.example/community.manage-app/communityClient/app/modifyKeyPrivilege";//保存
    public static final String YDJSID = "https://manager.portal.example/eldf-portal-web/auth/getAppUserInfo";//平台接口
    public static final String YDJTOKENT = "https://manager.portal.example/eldf-sso/oauth/token";//平台接口
    public static final String YDJ_OPTICALIMAGE_LIST = "https://manager.portal.example/community.manage-app/communityClient/app/unitVideoListExt";//光电影像
    public static final String YDJ_DOORKEEPER_LIST = "https://manager.portal.example/community.manage-app/communityClient/app/doorKeeperListExt";//主控机
    public static final String YDJ_MANAGER_LIST = "https://manager.portal.example/community.manage-app/communityClient/app/adminListExt";//管理机
    /**
     * Unlike the other bases, this one has no trailing slash, so any path appended to it must
     * begin with one.
     */
    public static final String YDJBASE_SERVER = "https://manager.portal.example";
    //干洗
    public static final String DRYCLEANINGHOME = NEW_BASE_SERVER + VERSION + "/Dry/dryIndexCleanseClassifyVoList";
    public static final String TOPASSORTMENT = NEW_BASE_SERVER + VERSION + "/Dry/dryCleanseClassifyVoList";
    public static final String STAGECLASSIFICATION = NEW_BASE_SERVER + VERSION + "/Dry/getSecondDryCleanseClassify";//二级
    public static final String SECONDLEVEL = NEW_BASE_SERVER + VERSION + "/Dry/getServicesInfoByClassifyId";//三级
    /**
     * TOTAL and ORDERDETAILS are the same shopping-cart URL under two names, so changing one
     * doesn't change the other.
     */
    public static final String TOTAL = NEW_BASE_SERVER + VERSION + "/Shop/getShoppingCarts";//合计
    public static final String DRYDETAILS = NEW_BASE_SERVER + VERSION + "/Dry/getOrderDetail";//干洗详情
    public static final String ORDERDETAILS = NEW_BASE_SERVER + VERSION + "/Shop/getShoppingCarts";//订单详情
    public static final String ORDERDELIST = NEW_BASE_SERVER + VERSION + "/Dry/getOrderList";//订单列表
    public static final String CANCEL = NEW_BASE_SERVER + VERSION + "/Dry/updateOrderStatus";//订单取消
    //获取开门日志
    public static final String GETCALLLOG = "https://manager.portal.example/community.manage-app/communityClient/app/getCallLog";
    public static final String SERVER_URL = USERAUTH_INTERFACE + "wisdomREST/pay/aliPayBill";//订单拉起支付宝支付后确认支付状态
    //获取开门日志详情
    public static final String PENDOORDETAILLOG = "https://manager.portal.example/community.manage-app/communityClient/app/openDoorDetailLog";
    /**
     * The share page for points uses H5_URL, so it moves with the other app pages.
     */
    public static final String URL_INTERGRAL_SHARE = H5_URL + "ShareReg.html";//分享h5
    //意见反馈
    public static final String ADDFEEDBACK = NEW_BASE_SERVER + VERSION + "/Feedback/addUserFeedback";//提交反馈
    public static final String LISTFEEDBACK = NEW_BASE_SERVER + VERSION + "/Feedback/getUserFeedbackList";//反馈列表
    public static final String FEEDBACKDETAILS = NEW_BASE_SERVER + VERSION + "/Feedback/getUserfeedbackDetail";//反馈详情
    /**
     * Built from BASE_IMAGE_URL with the wisdom_yz folder written out, which currently equals
     * H5_URL plus the file name. It is not tied to H5_URL, so it won't follow a change to that
     * prefix.
     */
    public static final String TIANNENGCONTENT_URL = BASE_IMAGE_URL + "wisdom_yz/aboutus.html";//关于我们
    //平台说明申明
    public static final String XY = H5_URL + "orderagreement.html";
    //天气
    public static final String URL_TIANQI = NEW_BASE_SERVER + VERSION + "/Weather/getCityWeather";
    //社区活动
    public static final String URL_COMMUNITYACTIVITIES_LIST = NEW_BASE_SERVER + VERSION + "/CommunityActivities/getCommunityActivities";//活动列表
    public static final String URL_COMMUNITYACTIVITIES_MYLIST = NEW_BASE_SERVER + VERSION + "/CommunityActivities/getMyCommunityActivities";//我的活动
    public static final String URL_ACTIVITIES_DETAIL = NEW_BASE_SERVER + VERSION + "/CommunityActivities/expandActivitieDetail";//活动详情
    /**
     * REGISTRATIONDETAILS points to the same path as URL_ACTIVITIES_DETAIL, not to the sign-up
     * detail path in URL_SIGNUP_DETAIL.
     */
    public static final String REGISTRATIONDETAILS = NEW_BASE_SERVER + VERSION + "/CommunityActivities/expandActivitieDetail";//报名详情
    public static final String URL_ACTIVITIES_ADDCOMMENT = NEW_BASE_SERVER + VERSION + "/CommunityActivities/addActivitiesComments";//活动评论
    public static final String URL_ACTIVITIES_WEB = H5_URL + "ShowActivity.html";//活动h5
    public static final String URL_SIGNUP_DETAIL = NEW_BASE_SERVER + VERSION + "/CommunityActivities/expandSingUpDetail";//报名详情
    public static final String URL_SIGNUP_SUBMIT = NEW_BASE_SERVER + VERSION + "/CommunityActivities/mySingUp";//提交报名
    public static final String URL_SIGNUP_WEB = H5_URL + "ShowSignUp.html";//报名h5
    public static final String URL_VOTE_LISTDATA = NEW_BASE_SERVER + VERSION + "/CommunityActivities/expandVoteDetail";//投票详情
    public static final String URL_VOTE_SUBMIT = NEW_BASE_SERVER + VERSION + "/CommunityActivities/vote";//投票
    //特色旅游
    public static final String URL_FEATURETOUR_LIST = NEW_BASE_SERVER + VERSION + "/Tourism/QueryResult";
    public static final String URL_FEATURETOUR_CONTENT = H5_URL + "ShowTourist.html";
    //邻里圈
    public static final String URL_NEIGHBOR_LIST = NEW_BASE_SERVER + VERSION + "/Coterie/getCoterieCategorys";//圈子列表
    public static final String URL_NEIGHBOR_JOINCOTERIE = NEW_BASE_SERVER + VERSION + "/Coterie/joinCoterie";//加入圈子
    public static final String URL_NEIGHBOR_QUITCOTERIE = NEW_BASE_SERVER + VERSION + "/Coterie/quitCoterie";//退出圈子
    public static final String URL_NEIGHBOR_ADDTALK = NEW_BASE_SERVER + VERSION + "/Coterie/addCoteriePostings";//发帖
    /**
     * The same picture-upload URL also appears as URL_SUBMITREPAIRS_PHOTO and
     * URL_MYCAR_UPLOADLICENSEPHOTO, so one server path serves neighbourhood posts, repair reports
     * and licence photos.
     */
    public static final String URL_NEIGHBOR_ADDPHOTO = NEW_BASE_SERVER + VERSION + "/foundation/upLoadPic";//上传图片
    public static final String URL_NEIGHBOR_TALKCONTENT = H5_URL + "ShowNeighbourhood.html";//帖子内容h5
    //报修
    public static final String URL_SUBMITREPAIRS_CONTENT = NEW_BASE_SERVER + VERSION + "/Complain/submitComplain";//提交报修
    public static final String URL_SUBMITREPAIRS_PHOTO = NEW_BASE_SERVER + VERSION + "/foundation/upLoadPic";//上传图片
    public static final String URL_RECORDE_REPAIRS = NEW_BASE_SERVER + VERSION + "/Complain/getComplainInfo";//报修记录
    public static final String URL_RECORDE_REPAIRS_DETAIL = NEW_BASE_SERVER + VERSION + "/Complain/getComplainInfoDetail";//报修详情
    public static final String URL_REPAIRS_SUBMITEVALUATE = NEW_BASE_SERVER + VERSION + "/Complain/submitEvaluate";//提交评价
    /**
     * The order endpoints use the Order controller, except the refundability check, which sits on
     * the Integral controller; the refund and refund-progress views are pages under H5_URL.
     */
    public static final String URL_ALLINDENT_ALLLIST = NEW_BASE_SERVER + VERSION + "/Order/getMyOrder";//获取全部订单
    public static final String URL_ALLINDENT_INDENTDETAIL = NEW_BASE_SERVER + VERSION + "/Order/getOrderDetail";//订单详情
    public static final String URL_ALLINDENT_CANCELINDENT = NEW_BASE_SERVER + VERSION + "/Order/cancelOrder";//取消订单
    public static final String URL_ALLINDENT_REFUND = H5_URL + "refundment.html";//退款
    public static final String URL_ALLINDENT_REFUNDPROGRESS = H5_URL + "ApplyRefundSchedule.html";//退款进度
    public static final String URL_ALLINDENT_APPLYREFUND = NEW_BASE_SERVER + VERSION + "/Order/addOrderRefundment";
    public static final String URL_ALLINDENT_LOOKEVALUATE = NEW_BASE_SERVER + VERSION + "/Order/viewMyComment";//查看评价
    public static final String URL_ALLINDENT_EVALUATE = NEW_BASE_SERVER + VERSION + "/Order/addOrderComment";//评价
    public static final String URL_ALLINDENT_ISCANREFUND = NEW_BASE_SERVER + VERSION + "/Integral/isrefund";//是否可退款
    //水电费查询
    public static final String URL_PAYFEES_LIST = NEW_BASE_SERVER + VERSION + "/Fee/getMyCharges";
    //我的房屋
    public static final String URL_MYHOUSE_CHECK = NEW_BASE_SERVER + VERSION + "/User/userAuditByOwner";//未添加房屋验证
    public static final String URL_MYHOUSE_LIST = NEW_BASE_SERVER + VERSION + "/User/getMyHouseAuditList";//房屋列表
    public static final String URL_MYHOUSE_ADD = NEW_BASE_SERVER + VERSION + "/User/userAuthenticationByOwer";//房屋添加
    public static final String URL_MYHOUSE_DELETE = NEW_BASE_SERVER + VERSION + "/User/delAuthentication";//房屋删除
    //我的车庫
    public static final String URL_MYCAR_CARLIST = NEW_BASE_SERVER + VERSION + "/Car/queryRegistrationList";//车辆列表
    public static final String URL_MYCAR_ADDCAR = NEW_BASE_SERVER + VERSION + "/Car/addCarOwnerRegistration";//添加车辆
    public static final String URL_MYCAR_UPLOADLICENSEPHOTO = NEW_BASE_SERVER + VERSION + "/foundation/upLoadPic";//行驶证上传

    //身份验证
    public static final String URL_INDENTITYCHECK_LIST = NEW_BASE_SERVER + VERSION + "/User/userAuthentication";
    public static final String URL_INDENTITYCHECK_ADDCAR = NEW_BASE_SERVER + VERSION + "/User/getUserAuditList";
    public static final String URL_INDENTITYCHECK_ALLCOMMUNITY = NEW_BASE_SERVER + VERSION + "/User/getCommunitysByParam";
    /**
     * Takes a community and returns its buildings, so the building list depends on a community
     * having been chosen first.
     */
    public static final String URL_INDENTITYCHECK_BULIDING = NEW_BASE_SERVER + VERSION + "/User/getBuildingByCommunityId";//根据社区获取楼宇信息
    public static final String URL_INDENTITYCHECK_LOOK = NEW_BASE_SERVER + VERSION + "/User/selectUserAudit";//查看人员信息
    //订单
    public static final String URL_ORDERDETAIL_SUBMIT = NEW_BASE_SERVER + VERSION + "/Order/placeAnOrder";//提交订单
    public static final String URL_ORDERDETAIL_UPDATEGOODSNUM = NEW_BASE_SERVER + VERSION + "/Shop/updateShoppingCart";//修改数量
    public static final String URL_ORDERDETAIL_TICKET = NEW_BASE_SERVER + VERSION + "/Order/nowBuy";//立即预订
    public static final String URL_ORDERDETAIL_DELETEGOODS = NEW_BASE_SERVER + VERSION + "/Shop/delShoppingCart";//删除
    /**
     * Returns the pickup addresses, kept apart from the user's own shipping addresses below.
     */
    public static final String SINCESOME = NEW_BASE_SERVER + VERSION + "/Order/getPickAddress";//自提地址
    //收货地址
    public static final String URL_SHIPPINGADDRESS_ADD = NEW_BASE_SERVER + VERSION + "/OrderAddress/addMyAddress";//添加收货地址
    public static final String URL_SHIPPINGADDRESS_AMEND = NEW_BASE_SERVER + VERSION + "/OrderAddress/updateMyAddress";//编辑收货地址
    public static final String URL_SHIPPINGADDRESS_DEFAULT = NEW_BASE_SERVER + VERSION + "/OrderAddress/modifyMyAddress";//设为默认地址
    public static final String URL_SHIPPINGADDRESS_LIST = NEW_BASE_SERVER + VERSION + "/OrderAddress/getMyAddress";
    public static final String URL_SHIPPINGADDRESS_DELETE = NEW_BASE_SERVER + VERSION + "/OrderAddress/delMyAddress";
    //积分
    public static final String URL_INTERGRAL_CREDITSRULE = BASE_IMAGE_URL + "wisdom_yz/integralrule.html";//兑换规则
    public static final String URL_INTERGRAL_CREADITSDETAIL = NEW_BASE_SERVER + VERSION + "/Integral/getIntegralDetail";//查看积分明细
    public static final String URL_INTERGRAL_GETMYINTEGRAL = NEW_BASE_SERVER + VERSION + "/Integral/getMyIntegral";//我的积分
    /**
     * MYPOINTS duplicates URL_INTERGRAL_GETMYINTEGRAL, and SIGN and SIGNRECORD duplicate the two
     * sign-in URLs above; each pair must be edited together to keep them equal.
     */
    public static final String MYPOINTS = NEW_BASE_SERVER + VERSION + "/Integral/getMyIntegral";//我的积分
    public static final String URL_INTERGRAL_CREADITS = NEW_BASE_SERVER + VERSION + "/Integral/normalIntegralCalc";//查看积分兑换详情
    public static final String URL_INTERGRAL_CREADITSSIGN = NEW_BASE_SERVER + VERSION + "/Sing/doSign";//签到
    public static final String URL_INTERGRAL_CREADITSRECORD = NEW_BASE_SERVER + VERSION + "/Sing/getMySign";//签到记录
    public static final String SIGN = NEW_BASE_SERVER + VERSION + "/Sing/doSign";//签到
    public static final String SIGNRECORD = NEW_BASE_SERVER + VERSION + "/Sing/getMySign";//签到记录
    //个人中心
    public static final String URL_MYSETTING_ADDRESSLIST = NEW_BASE_SERVER + VERSION + "/User/getResidenceCommunitys";//加载常住地址
    public static final String URL_MYSETTING_AMENDADDRESS = NEW_BASE_SERVER + VERSION + "/User/updateUserBaseInfo";//修改常住地址
    /**
     * Writes the account-service path out again after USERAUTH_INTERFACE instead of using baseUrl,
     * so editing baseUrl does not move the password-change endpoint.
     */
    public static final String URL_MYSETTING_AMENDPWD = USERAUTH_INTERFACE + "/userAuth/services/UserManage/doUpdatePassword";//修改密码

    //充值
    public static final String RECHARGE = USERAUTH_INTERFACE + "/wisdomREST/accountBalance/recharge";
    //充值卡充值
    public static final String RECHARGEABLECARD = NEW_BASE_SERVER + VERSION + "/Coupon/couponRecharge";
    //余额金额统计
    public static final String MONEYSUM = NEW_BASE_SERVER + VERSION + "/accountBalance/calculateBalance";
    //余额支付
    public static final String BALANCEPAYMENT = USERAUTH_INTERFACE + "/wisdomREST/accountBalance/balancePay";
    // 我的账户
    public static final String ACCOUNT = NEW_BASE_SERVER + VERSION + "/accountBalance/getUserBalance";
    //账户记录
    public static final String ACCOUNTRECORD = NEW_BASE_SERVER + VERSION + "/accountBalance/getUserBalanceHistory";
}
