/*
 * Holds the server address, the API method names sent to it and the local download folder as
 * static string constants, with no methods. URLS and BASEURL come from the shop.server system
 * property, which is read once when the class is first initialised, so setting the property later
 * does not change them. Most other entries are literal method names of the form module.action,
 * grouped by prefixes such as user, goods, order, cart, pintuan and video. FILE_PATH is the folder
 * DownloadManager writes into.
 */
package com.velrenia.hehemei.network;

import android.os.Environment;

public class HttpUrls {
    /**
     * Base for API requests. URLS is the same host without the api path; the system property
     * shop.server points both at another host.
     */
    public static final String URLS = System.getProperty("shop.server", "https://shop.example");
    /**
     * With no property set, this is the default host followed by /api. A property value that ends
     * in a slash yields a double slash before api.
     */
    public static final String BASEURL = URLS + "/api";
    /**
     * SETTING is a path beginning with a slash, not a dotted module.action name like the entries
     * below.
     */
    public static final String SETTING = "/common/jshopconf";
    /**
     * INEDX and INEDXNEW are two different methods of the pages module despite their matching
     * comments, and changing one does not affect the other.
     */
    public static final String INEDX = "pages.getpageconfig";  //首页
    public static final String INEDXNEW = "pages.get_pages_data";  //首页

    /**
     * Java treats these literal constants as compile-time constants and inlines them into the
     * classes that use them. After changing one, every class that uses it must be recompiled.
     * URLS, BASEURL and FILE_PATH are computed at run time and are not inlined.
     */
    public static final String INEDXTYPE = "goods.getlist";  //首页分类列表
    public static final String IMAGEUPLOAD = "images.upload";  //图片上传
    public static final String GETUSERINFO = "user.info";  //获用户信息
    public static final String SETHEADIMG = "user.changeavatar";  //更换头像
    public static final String SETUSERINFO = "user.editinfo";  //设置用户信息
    public static final String SETPWD = "user.editpwd";  //设置密码
    public static final String USERPOINT = "user.getuserpoint";  //获取用户的积分
    public static final String GOODSTYPE = "categories.getallcat";  //获取海淘类目
    public static final String GROUP = "group.getlist";  //团购列表
    public static final String SECKILLGOODSSPECDETAIL = "group.getproductinfo";  //秒杀商品详情规格
    /**
     * PINTUAN and GROUPNOW hold the identical string. They are separate constants, so an edit to
     * one leaves the other unchanged.
     */
    public static final String PINTUAN = "pintuan.group_list_now";  //拼团list
    /**
     * The spelling getdetial is part of the method name the server receives, and
     * GOODSSECKILLDETAIL uses it too, so altering either string changes the request.
     */
    public static final String GOODSDETAIL = "goods.getdetial";  //商品详情
    public static final String GOODSSPECDETAIL = "goods.getproductinfo";   //获取商品规格
    public static final String SHIPADDRESS = "user.getarealist";   //获取地区列表
    public static final String DEFULTSHIP = "user.getuserdefaultship";   //获取默认地址
    public static final String PAYTYPE = "payments.getlist";   //获取支付方式
    public static final String DEFULTSTORE = "store.getdefaultstore";   //获取默认自提点
    public static final String CREATORDER = "order.create";   //创建订单
    public static final String GETORDER = "order.getorderlist";   //获取订单列表
    public static final String GETORDERDETAIL = "order.details";   //订单详情
    public static final String GOODSPARAMS ="goods.getgoodsparams";  //商品参数
    public static final String GOODSSGRPUPDETAIL = "pintuan.goodsinfo";   //拼团参数
    public static final String GOODSSECKILLDETAIL = "group.getgoodsdetial";  //秒杀商品详情
    public static final String ORDERDCANCLE = "order.cancel";  //取消订单
    public static final String COUPONGOODS = "coup.get_goods_list"; //商品优惠券
    public static final String FORGETPWD = "user.forgetpwd"; //忘记密码
    public static final String USERSMSLOGIN = "user.smslogin"; //短信登录
    /**
     * SENDSMS, USERSMSLOGIN and INTEGRALSMS are three separate user methods, and none is an alias
     * of another.
     */
    public static final String SENDSMS = "user.sms"; //发送短信
    public static final String USERLOGIN = "user.login"; //登录
    public static final String ORDERNUMS = "order.getorderstatusnum"; //订单状态数量
    public static final String GETCERT = "cart.getlist"; //获取购物车
    public static final String EDITSHIP = "user.editship"; //编辑收货地址
    public static final String LOGISTICS = "order.logisticbyapi"; //物流信息
    public static final String GOODSCERTADD = "cart.add"; //添加到购物车
    public static final String GOODSCERTNUMS = "cart.getnumber"; //购物车数量
    public static final String GROUPMY = "pintuan.group_participate_in_list"; //拼团我的
    public static final String GROUPNOW = "pintuan.group_list_now"; //拼团即将参团
    public static final String GROUPNEWS = "pages.group_news"; //拼团动态
    public static final String ATTERSALE = "order.addaftersales"; //发起售后
    public static final String ATTERSALELIST = "order.aftersaleslist"; //售后列表
    public static final String AFTERSALEDETAIL = "order.aftersalesinfo"; //售后详情
    public static final String ORDERTEAM = "pintuan.pintuanteam"; //拼团人数
    public static final String SHIPLIST = "user.getusership";    //收货地址列表
    public static final String SHIPFORID = "user.getshipdetail";    //根据ID获取地址的信息
    public static final String BANKCARD = "user.getbankcardlist";    //银行卡列表
    public static final String BANKTYPE = "user.getbankcardorganization";    //银行卡型号
    public static final String ADDBANK = "user.addbankcard";    //添加银行卡
    public static final String BANKCARDDEFULT = "user.getdefaultbankcard";    //获取默认银行卡
    public static final String SETDEFAULTCARD = "user.setdefaultbankcard";    //设置默认银行卡
    public static final String DELCARD = "user.removebankcard";    //删除银行卡
    public static final String GETUSERCFOOT = "user.goodsbrowsing";
    public static final String GETUSERCOLLECT = "user.goodscollectionlist";    //用户收藏
    public static final String GOODSFOOT = "user.addgoodsbrowsing";    //添加足迹
    public static final String GOODSCOLLECT = "user.goodscollection";    //商品收藏
    /**
     * CNSSEND, SENDVIP, SENDVIPED and SENDVIPLIST have three dotted parts under giving with a
     * shared GivingLevel suffix, unlike the two-part names elsewhere. Each is sent exactly as
     * written.
     */
    public static final String CNSSEND = "giving.candy.GivingLevel";    //赠送消费能量
    public static final String PAY = "user.pay";    //支付
    public static final String VIP = "user.rise_user_level";    //提交商家审核
    public static final String SENDVIP = "giving.giving.GivingLevel";    //赠送能量
    public static final String SENDVIPED = "giving.gave.GivingLevel";
    public static final String MESSAGE = "user.notice_detail";    //通知详情
    public static final String MSGLIST = "user.notice_list";    //商家审核通知列表
    public static final String SENDVIPLIST = "giving.search.GivingLevel";    //赠送能量列表
    public static final String SHARE = "user.share";    //分享好友树
    public static final String USERCASH = "user.cash";    //提现
    public static final String BALANCE = "user.balancelist";    //余额明细
    public static final String CASHLIST = "user.cashlist";    //提现记录
    public static final String POOLMONEY = "pool.welfare_info";    //惠购奖池
    public static final String POOLPASSSHAREINFO = "pool.share_info";    //惠购奖池通过转赠红包的记录总和
    public static final String POOLPASSORDER = "pool.welfare_list";    //惠购奖池获取用户通过订单获取的红包记录
    public static final String POOLPASSSHARELIST = "pool.share_list";    //惠购奖池获取用户通过转赠红包的记录
    public static final String POOLMONEYRULE = "pool.welfare_rules";    //惠购奖池规则
    public static final String POOLSHARERULE = "pool.share_rules";    //转赠红包规则
    public static final String TEAMINVITELIST = "user.zhi_list";    //好友直邀列表
    public static final String HASFRIEND = "user.recommend";    //推荐用户
    public static final String TEAMLEIJI = "user.team_reward";    //团队长累计奖励
    public static final String TEAMLEVEL = "user.team_type";    //团队等级
    public static final String TEAM = "user.myteam";    //团队奖励
    public static final String TEAMMEMBERLIST = "user.share_user";    //团队成员列表
    /**
     * GROUPHITSORY and GROUPDETAIL belong to the pintuan prefix, as do GROUPMY, GROUPNOW and
     * ORDERTEAM, even though their names start with GROUP. GROUP and the SECKILL constants use the
     * group prefix instead.
     */
    public static final String GROUPHITSORY = "pintuan.group_list_history";
    public static final String GROUPDETAIL = "pintuan.group_history_detail";
    public static final String WITHDRAWSTATUS = "user.personal_status";    //判断是否提交个人资料
    public static final String WITHDRAWUPLOAD = "user.personal_information";    //提交个人资料
    public static final String WAITINCOME = "user.waiting_income";    //待结算收入
    /**
     * COUPON, COUPONDEL and COUPONGOODS use the coup prefix, while GETCOUPON uses coupon. These
     * are distinct module names, so the strings cannot be swapped.
     */
    public static final String COUPON = "coup.get_list";    //优惠券列表
    public static final String COUPONDEL = "coup.del_coup";    //优惠券删除
    public static final String INVOICE = "user.myinvoicelist";    //发票列表
    public static final String WRITEEVALUATE = "user.orderevaluate";    //提交评价
    public static final String ORDERSTATUS = "user.order_status";    //订单状态
    /**
     * VIDEOPAY is in the video module, apart from PAY in user, and the two are different server
     * methods.
     */
    public static final String VIDEOPAY = "video.video_pay";    //视频支付
    public static final String VIDEODETAIL = "video.video_detail";    //视频详情
    public static final String WRITECOMMENT = "video.add_comment";    //发表评论
    public static final String VIDEOCOMMENT = "video.comment";    //评论
    public static final String VIDEOLIST = "video.get_list_video";    //视频列表
    public static final String VIDEOMEMBER = "video.get_video_member";    //会员套餐
    public static final String VIDEOHISTOYR = "video.watch_info";    //观看记录
    public static final String VIDEOINEDX = "video.index";    //首页
    public static final String SHIPREMOVE = "user.removeship";    //删除地址
    public static final String SETCERTNUMS = "cart.setnums";    //修改购物车数量
    public static final String EDLCERT = "cart.del";    //购物车删除
    public static final String MEMBERLEVEL = "user.member_level";    //用户等级
    public static final String INTEGRAL = "user.userpointlog";    //积分记录
    public static final String MYVIPDETAIL = "user.yuan_rise_level";    //晋升条件
    public static final String INTEGRALSENDLIST = "points.search";    //积分赠送记录
    public static final String INTEGRALSMS = "user.check_sms";    //检查短信
    public static final String SENDINTEGRAL = "points.give";    //赠送积分
    public static final String INTEGRALTOMONEY = "user.points_bal";    //兑换余额
    public static final String GROUPDZIDONG = "pintuan.auto_group_goods_list";    //自动拼团的商品列表
    public static final String GROUPDZIDONGCREAT = "pintuan.auto_group_add_goods";    //添加自动拼团商品
    /**
     * UPGOODS, like the source and articles entries, uses camel case inside the method name, and
     * that case is sent exactly as written.
     */
    public static final String UPGOODS = "goods.buyUpGoodsList";
    /**
     * public final static has the same meaning as the public static final used above.
     */
    public final static String GOODSCOMMENT = "goods.getgoodscomment";    //获取评论
    public final static String POINTS = "points.goods_list"; //积分商品
    public final static String STORELIST = "store.getstorelist";    //自提点列表
    public final static String NOTICE = "notice.noticeInfo"; //许可证和声明
    public final static String GETCOUPON = "coupon.getcoupon"; //商家提交审核时领取优惠券
    public final static String GOODSBAG = "goods.bag"; //商品礼包
    public final static String ORDERDSHOUHUO= "order.confirm"; //确认收货
    public final static String AREAORDERLIST= "user.agent_order_list"; //区域中心订单列表
    public final static String AREAORDERDETAIL= "user.agent_info"; //区域中心详情


    public final static String SOURCETYPE = "source.source_type"; //教培分类
    public final static String SOURCELIST = "source.source_list"; //教培列表
    public final static String SOURCEDETAIL = "source.getSourceDetail"; //教培详情
    public final static String MYINVITE = "user.myinvite"; //邀请好友
    public final static String AGREELIST = "articles.getArticleList"; //协议列表
    public final static String ARTICLES = "articles.getArticleDetail"; //协议详情
    public final static String BALANCETYPE = "user.get_type"; //余额明细type

    /**
     * Computed once at class initialisation from the external storage root. It ends in a slash, so
     * a file name can be appended directly. DownloadManager passes it to FileCallback and to new
     * File as the target directory. Changing it moves where new downloads land but does not move
     * existing files.
     */
    public final static String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hhm/"; //文件地址
}
