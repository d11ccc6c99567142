/*
 * Holds the push message codes as String constants so that handlers can compare them with equals
 * or a String switch. Most are short numeric strings, some are six digits, and the rest are letter
 * codes.
 */
package com.soldenia.push.business;

/**
 * 推送消息类型
 * 长度为3的为咨询消息
 */
public class PushBusinessCode {

    /**
     * Codes are matched as whole strings, so "2" and "3" never match longer codes that begin with
     * the same digit.
     */
    public static final String EXAMINE_PASS = "2";//认证通过
    public static final String EXAMINE_FAILED = "3";//认证失败
    public static final String AGREE_FRIEND_APPLY = "312";//添加好友申请通过

    /**
     * Four digits long, so "1001" is not equal to the three-digit "100" even though it starts with
     * it, and it is not a consultation code.
     */
    public static final String DELETE_FRIEND = "1001";//删除好友


    /***
     * 在线咨询
     */
    public static final String VIDEO_ORDER = "100";//音视频新建订单推送

    public static final String PHOTO_ORDER = "110";//图文新建订单推送

    public static final String VIDEO_ASK = "200";//音视频新建订单推送

    public static final String PHOTO_ASK = "210";//图文新建订单推送

    public static final String NEW_APPLY = "300";//新增转接订单推送

    public static final String VIDEO_ORDER_ACCEPT = "101";//音视频订单被接单推送

    public static final String PHOTO_ORDER_ACCEPT = "111";//图文咨询被接单推送

    public static final String VIDEO_ASK_ACCEPT = "201";//音视频订单被接单推送

    public static final String PHOTO_ASK_ACCEPT = "211";//图文咨询被接单推送

    public static final String EXPERT_CHANGE = "301";//专家协同申请发起推送

    public static final String VIDEO_ORDER_REMIND = "103";//音视频订单提醒-预约提醒
    public static final String VIDEO_START_REMIND = "104";//音视频订单提醒-开始提醒
    public static final String VIDEO_ORDER_DISTRIBUTED = "105";//音视频订单分配

    public static final String PHOTO_ORDER_DISTRIBUTED = "115";//图文订单分配

    public static final String REPORT_HAVE_SUBMIT = "302";//报告已提交

    public static final String ORDER_OUT = "303";//临期未接提醒

    public static final String REMIND_EXPERT_SUBMIT = "304";//提醒专家提交

    public static final String AUTH_RESULT = "305";//用户认证结果通知

    public static final String ACCOUNT_ENTRY = "306";//账户入账通知

    public static final String WITHDRAW_DEPOSIT = "307";//提现申请通知

    public static final String WITHDRAW_RESULT = "308";//提现结果

    public static final String SCHEDULE_UPDATE = "309";//排班申请处理结果通知

    public static final String FRIEND_REQUEST = "310";//好友申请通知

    public static final String REGISTRATION = "311";//入驻申请处理结果通知

    public static final String VIDEO_DISTRIBUTION_CONSU_OK = "125";//音视频抢单通知

    public static final String OTHER= "1000";//系统消息

    //消息分类    type
    public static final String NOTICE_TYPE = "701";


    /**
     * The six CLC_APPLY_ERMOTE codes each start with "100" and are six characters long, so a
     * length-3 check does not treat them as consultation codes.
     */
    public static final String CLC_APPLY_ERMOTE_1 = "100100";

    public static final String CLC_APPLY_ERMOTE_2 = "100101";

    public static final String CLC_APPLY_ERMOTE_3 = "100111";

    public static final String CLC_APPLY_ERMOTE_4 = "100104";

    public static final String CLC_APPLY_ERMOTE_5 = "100105";

    public static final String CLC_APPLY_ERMOTE_6 = "100110";

    /**
     * This and "202" below are also three characters long, so a length check alone would group
     * them with the consultation codes.
     */
    public static final String REMIND_EXPERT_WRITE_REPORT = "808";//自动超时未填写同意医生


    public static final String CHECK_CONSU_PRESEN = "202";        //查看处方消息提醒
    /**
     * The module and level markers are letter strings and are compared case-sensitively by equals,
     * so "jkgl" would not match.
     */
    public static final String SERVICE_PKG = "JKGL";    // JKGL 健康管理模块

    public static final String ZXZX = "ZXZX";           //    ZXZX 在线咨询子模块 一级

    public static final String OFFLINE = "offline";    //     下线    二级

    /**
     * These codes are three digits like the consultation codes above, so a length check alone
     * cannot tell them apart.
     */
    public static final String REFERR_DETAIL_CODE = "500";     //问诊详情
    public static final String ONLINE_CONSU_CODE = "426";     //问诊提醒
    public static final String CONSU_PUSH_106 = "106";                  //音视频新建订单推送106
    /**
     * 字段值
     */
    public static final String CONSU_TIMEOUTMSG_CODE = "xzxwz_sfzwhftx";//未处理提醒
    /**
     * These lowercase codes are field values carried inside a message, not codes that pick a
     * message type.
     */
    public static final String FOLLOW_UP_ACTION_CODE = "sfjh";//接会事件
    public static final String FOLLOW_UP_CREATE_LIST = "sjsc";//是否生成随访表
    public static final String WAIT_TO_REVIEW_DOCTOR_ACTION_CODE = "shtg";//同意医生事件
    public static final String WAIT_TO_REVIEW_ACTION_CODE = "dsh";//待审核事件
    public static final String APPLY_REFUNDED_DOCTOR_ACTION_CODE = "ytk";//医生移除同意 同意日志移除，同意列表隐藏
    public static final String TEAM_REFERRAL_CODE ="xzxwz_yszztx";//转诊通知


}
