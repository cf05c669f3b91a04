/*
 * Declares the server's HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation, and each method returns an RxJava 2 Observable of the server's HttpResult
 * envelope wrapped around a typed bean. With Retrofit's RxJava call adapter, nothing is sent until
 * the Observable is subscribed. Identifiers go into the URL through @Path, filters and paging
 * through @Query, and writes take a prebuilt okhttp RequestBody, so each caller chooses the body
 * encoding. Calls cover SMS codes, registration and login, tasks and their child tasks, wallet,
 * recharge, withdrawal, membership, sign-in and invites.
 */
package com.dranerio.cn.common;

import com.dranerio.cn.bean.ApplyBean;
import com.dranerio.cn.bean.BannerBean;
import com.dranerio.cn.bean.ExampleBean;
import com.dranerio.cn.bean.ShareBean;
import com.dranerio.cn.bean.TaskBean;
import com.dranerio.cn.bean.TaskDetailsBean;
import com.dranerio.cn.bean.TaskNameBean;
import com.dranerio.cn.bean.UnTaskBean;
import com.dranerio.cn.bean.alipayBean;
import com.dranerio.cn.bean.creatTaskBean;
import com.dranerio.cn.bean.helpBean;
import com.dranerio.cn.bean.imageBean;
import com.dranerio.cn.bean.inviteBean;
import com.dranerio.cn.bean.inviteRecordBean;
import com.dranerio.cn.bean.loginBean;
import com.dranerio.cn.bean.myOrderBean;
import com.dranerio.cn.bean.myTaskBean;
import com.dranerio.cn.bean.mybTaskBean;
import com.dranerio.cn.bean.payBean;
import com.dranerio.cn.bean.signBean;
import com.dranerio.cn.bean.takeBean;
import com.dranerio.cn.bean.takeRecordBean;
import com.dranerio.cn.bean.taskPomissonBean;
import com.dranerio.cn.bean.unSubBean;
import com.dranerio.cn.bean.userInfoBean;
import com.dranerio.cn.bean.userVipBean;
import com.dranerio.cn.bean.versionBean;
import com.dranerio.cn.bean.vipInfoBean;
import com.dranerio.cn.bean.walletBean;
import com.dranerio.cn.bean.walletRecordBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface httpApi {

    /**
     * 发布任务-查询发布权限
     */
    @GET("/task/checkCreateTask")
    Observable<HttpResult<taskPomissonBean>> checkVip(@Query("taskType") String taskType);

    /**
     * 查询驳回的子任务是否可重新提交
     */
    @GET("/task/checkRejectValid/{taskMainId}/{taskChildId}")
    Observable<HttpResult<String>> checkCommit(@Path("taskMainId") String taskMainId,
                                               @Path("taskChildId") String taskChildId);

    /**
     * 发送短信验证码
     */
    @GET("/sms/getPhoneVerifyCode/{phoneNumber}/{type}")
    Observable<HttpResult<String>> getSmsCode(@Path("phoneNumber") String phoneNumber,
                                              @Path("type") String type);

    /**
     * 验证短信验证码
     */
    @GET("/sms/checkPhoneVerifyCode/{phoneNumber}/{verifyCode}")
    Observable<HttpResult<String>> verifySmsCode(@Path("phoneNumber") String phoneNumber,
                                                 @Path("verifyCode") String verifyCode);

    /**
     * 首页-banner
     */
    @GET("/banner")
    Observable<HttpResult<List<BannerBean>>> banner();

    /**
     * 首页-今日最新任务列表
     */

    @GET("/task/homepage/list")
    Observable<HttpResult<List<TaskBean>>> taskList(@Query("pageSize") int pageSize,
                                                    @Query("currentPage") int currentPage,
                                                    @Query("taskType") String taskType,
                                                    @Query("notInTaskMainIdList") List<String> notInTaskMainIdList);

    /**
     * Carousel variant of the home list. It parses the same TaskBean list type as taskList but
     * sends no paging, type or exclusion parameters, so the server alone decides what comes back.
     */
    @GET("/task/homepage/list/carousel")
    Observable<HttpResult<List<TaskBean>>> taskListThree();

    /**
     * 任务详情
     */
    @GET("/task/getDetail/{taskId}")
    Observable<HttpResult<TaskDetailsBean>> taskDetails(@Path("taskId") String taskId);


    /**
     * 任务终止
     */
    @PUT("/task/close/{taskMainId}")
    Observable<HttpResult<String>> closeTask(@Path("taskMainId") String taskMainId);


    /**
     * 不感兴趣
     */
    @GET("/task/getNextTask")
    Observable<HttpResult<TaskDetailsBean>> changeNext();

    /**
     * 客户端版本
     */
    @GET("/system/apkVersion")
    Observable<HttpResult<versionBean>> version();

    /**
     * 退出
     */
    @POST("/user/logout")
    Observable<HttpResult<Object>> logout();

    /**
     * 设置用户信息
     */
    @PUT("/user/info")
    Observable<HttpResult<String>> setUserInfo(@Body RequestBody body);

    /**
     * 获取用户信息
     */
    @GET("/user/info")
    Observable<HttpResult<userInfoBean>> userInfo();

    /**
     * 账号 重复性检查
     */
    @GET("/user/checkPhone")
    Observable<HttpResult<Boolean>> checkPhone(@Query("phoneNumber") String phoneNumber);

    /**
     * openid
     */
    @GET("/user/checkRegister")
    Observable<HttpResult<Boolean>> checkRegister(@Query("openId") String openId);

    /**
     * 注册
     */
    @POST("user/register")
    Observable<HttpResult<loginBean>> register(@Body RequestBody body);

    /**
     * 登录
     */
    @POST("user/login")
    Observable<HttpResult<loginBean>> login(@Body RequestBody body);

    /**
     * 图片上传
     */
    @POST("/photo/upload")
    Observable<HttpResult<String>> uploadImage(@Body RequestBody body);

    /**
     * 获取未提交和未审核任务详情
     */
    @GET("/task/getUnsubmitAndUnauditDetail")
    Observable<HttpResult<UnTaskBean>> getUnTaskInfo();

    /**
     * 获取未提交和未审核任务数量
     */
    @GET("/task/getUnsubmitNumAndUnauditNum")
    Observable<HttpResult<unSubBean>> getTaskNum();

    /**
     * 最新任务名称昵称列表
     */
    @GET("/task/getAllActive")
    Observable<HttpResult<List<TaskNameBean>>> getTaskList();


    /**
     * 获取钱包信息
     */
    @GET("/user/wallet/info")
    Observable<HttpResult<walletBean>> walletInfo();

    /**
     * 填写邀请码
     */
    @PUT("/user/inviteCode/{inviteCode}")
    Observable<HttpResult<String>> inviteCode(@Path("inviteCode") String inviteCode);

    /**
     * 获取会员信息
     */
    @GET("/user/member")
    Observable<HttpResult<userVipBean>> getUserVip();

    /**
     * Looks up membership terms for a level, period and unit, all sent as query strings. A null
     * argument drops that parameter from the URL rather than sending it empty.
     */
    @GET("/user/member/condition")
    Observable<HttpResult<vipInfoBean>> getVipInfo(@Query("level") String level, @Query("period") String period,
                                                   @Query("unit") String unit);

    /**
     * Hits the same path and parses the same vipInfoBean reply as checkGoldBean1, with only the
     * goldBean query.
     */
    @GET("/task/checkGoldBean")
    Observable<HttpResult<vipInfoBean>> checkGoldBean(@Query("goldBean") String goldBean);

    /**
     * Differs from checkGoldBean only by the extra type query. Passing null for type leaves it
     * out, which makes the request identical to checkGoldBean's.
     */
    @GET("/task/checkGoldBean")
    Observable<HttpResult<vipInfoBean>> checkGoldBean1(@Query("goldBean") String goldBean, @Query("type") String type);

    /**
     * 充值
     */
    @POST("/user/wallet/recharge/commit")
    Observable<HttpResult<payBean>> recharge(@Body RequestBody body);

    /**
     * 充值结果
     */
    @POST("/alipay/result")
    Observable<HttpResult<String>> payResult(@Body RequestBody body);

    /**
     * 开通vip
     */
    @PUT("/user/member")
    Observable<HttpResult<String>> openVip(@Body RequestBody body);

    /**
     * 获取支付宝账号
     */
    @GET("/user/wallet/withdraw/account")
    Observable<HttpResult<alipayBean>> getAlipay();

    /**
     * Reads withdrawal amount figures into a takeBean. It shares the /user/wallet/withdraw prefix
     * with the account getter and setter but is a separate path, so it needs its own call.
     */
    @GET("/user/wallet/withdraw/withdrawAmount")
    Observable<HttpResult<takeBean>> getMaxAmount();

    /**
     * 设置支付宝账号
     */
    @PUT("/user/wallet/withdraw/account")
    Observable<HttpResult<String>> setPayAccount(@Body RequestBody body);

    /**
     * 提交提现
     */
    @POST("/user/wallet/withdraw/withdraw")
    Observable<HttpResult<String>> takeMoney(@Body RequestBody body);

    /**
     * 提现记录
     */
    @GET("/user/wallet/withdraw/withdraw/record")
    Observable<HttpResult<List<takeRecordBean>>> takeRecord();

    /**
     * Paged wallet history. Because pageSize and currentPage are primitive ints, both are always
     * in the query: walletRecord(20, 1) requests /user/wallet/record?pageSize=20&currentPage=1.
     * takeRecord, by contrast, has no paging parameters.
     */
    @GET("/user/wallet/record")
    Observable<HttpResult<List<walletRecordBean>>> walletRecord(@Query("pageSize") int pageSize,
                                                                @Query("currentPage") int currentPage);

    /**
     * 文案/客服微信/反馈
     */
    @GET("/dictionary")
    Observable<HttpResult<List<ShareBean>>> share(@Query("type") String type, @Query("code") String code);

    /**
     * 签到
     */
    @POST("/user/sign")
    Observable<HttpResult<signBean>> sign();

    /**
     * 签到列表
     */
    @GET("/user/sign")
    Observable<HttpResult<signBean>> signList();

    /**
     * 邀请记录
     */
    @GET("/user/inviteList")
    Observable<HttpResult<List<inviteRecordBean>>> inviteRecord(@Query("pageSize") int pageSize,
                                                                @Query("currentPage") int currentPage);

    /**
     * 新手钱包帮助
     */
    @GET("/user/activity")
    Observable<HttpResult<List<helpBean>>> walletHelp();

    /**
     * 获取示例图片
     */
    @GET("/task/getDefaultExampleImg")
    Observable<HttpResult<ExampleBean>> getExampleImage();

    /**
     * 创建任务
     */
    @POST("task/create")
    Observable<HttpResult<creatTaskBean>> createTask(@Body RequestBody body);

    /**
     * 我的任务列表
     */
    @GET("task/myTasks")
    Observable<HttpResult<List<myTaskBean>>> getMyTask(@Query("pageSize") int pageSize,
                                                       @Query("currentPage") int currentPage);

    /**
     * 子任务列表
     */
    @GET("task/listChildTask")
    Observable<HttpResult<List<mybTaskBean>>> getBMyTask(@Query("pageSize") int pageSize,
                                                         @Query("currentPage") int currentPage,
                                                         @Query("taskStatusList") List<String> taskStatusList,
                                                         @Query("taskMainId") String taskMainId);


    /**
     * 获取邀请奖励
     */
    @GET("/user/queryInviteGoldBeanNum")
    Observable<HttpResult<List<inviteBean>>> getInviteGold();


    /**
     * 提交任务
     */
    @POST("/task/submit")
    Observable<HttpResult<ApplyBean>> submitTask(@Body RequestBody body);


    /**
     * 任务申请
     */
    @POST("/task/apply")
    Observable<HttpResult<ApplyBean>> applyTask(@Body RequestBody body);
    /**
     * 任务申诉
     */
    @POST("/task/appeal")
    Observable<HttpResult<String>> appeal(@Body RequestBody body);

    /**
     * 放弃任务
     */
    @POST("/task/giveup")
    Observable<HttpResult<ApplyBean>> giveup(@Body RequestBody body);

    /**
     * 审核任务通过
     */
    @PUT("/task/auditChildTask")
    Observable<HttpResult<String>> taskPass(@Body RequestBody body);

    /**
     * 举报
     */
    @POST("/task/report")
    Observable<HttpResult<String>> report(@Body RequestBody body);

    /**
     * 查询发布者提交的子任务截图
     */
    @GET("/task/queryTakeTaskByTakeId/{taskTakeId}")
    Observable<HttpResult<imageBean>> queryImage(@Path("taskTakeId") String taskTakeId);

    /**
     * 领取邀请金币
     */
    @PUT("/user/getInviteGoldBean/{inviteGoldBeanId}")
    Observable<HttpResult<Object>> commitGold(@Path("inviteGoldBeanId") String inviteGoldBeanId);

    /**
     * 置顶
     */
    @PUT("/task/top")
    Observable<HttpResult<Object>> taskTop(@Body RequestBody body);

    /**
     * 任务提交领取-表头筛选
     */
    @GET("/task/myTakeTasks")
    Observable<HttpResult<List<myOrderBean>>> myOrderList(@Query("progressStatusList") List<String> progressStatusList,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("currentPage") int currentPage);

    /**
     * 提现
     */
    @POST("/user/wallet/withdraw")
    Observable<HttpResult<String>> withdraw(@Body RequestBody body);


}
