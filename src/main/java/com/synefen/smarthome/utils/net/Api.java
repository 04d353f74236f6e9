/*
 * Declares, for Retrofit, the HTTP calls the app makes to its backend: work orders, employee
 * accounts and verification codes, devices, gateways, rooms, scenes, visitors, messages, menus and
 * permissions, the knowledge feed, security alarms, period reports, meeting rooms, points and
 * news. Retrofit builds each request from the method's annotations alone, so those annotations are
 * the whole contract and the methods share no state. Callers build any RequestBody or part map
 * themselves, subscribe to the returned Observable and read the decoded bean. The streaming
 * download instead hands back a raw Call whose ResponseBody the caller reads and closes. Every
 * fixed path starts with a slash, so it resolves against the host root of the configured base URL
 * and drops any path the base URL carries.
 */
package com.synefen.smarthome.utils.net;

import com.synefen.calendar.librarycalendar.data.PassRecordBean;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.FailureBean;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.bean.model.EnergyAnaluysisReportBean;
import com.synefen.smarthome.bean.model.OperationalAnaluysisReportBean;
import com.synefen.smarthome.bean.model.OperationalAnaluysisTabReportBean;
import com.synefen.smarthome.bean.model.SecurityAlarmBean;
import com.synefen.smarthome.bean.model.SecurityAlarmDataBean;
import com.synefen.smarthome.bean.model.SecurityAlarmSendBean;
import com.synefen.smarthome.bean.model.VisitorBean;
import com.synefen.smarthome.bean.model.WorkOrderReportBean;
import com.synefen.smarthome.bean.model.WorkOrderReportListBean;
import com.synefen.smarthome.bean.responcebean.AllSceneIconListBean;
import com.synefen.smarthome.bean.responcebean.AllSceneInDeviceListBean;
import com.synefen.smarthome.bean.responcebean.AllSceneModeBean;
import com.synefen.smarthome.bean.responcebean.AppDeviceErrorListBean;
import com.synefen.smarthome.bean.responcebean.AppInfoBean;
import com.synefen.smarthome.bean.responcebean.AppNewsDetailBean;
import com.synefen.smarthome.bean.responcebean.AppNewsListBean;
import com.synefen.smarthome.bean.responcebean.ApplicationEquipListBean;
import com.synefen.smarthome.bean.responcebean.AreaAllBean;
import com.synefen.smarthome.bean.responcebean.AreaDetailBean;
import com.synefen.smarthome.bean.responcebean.BreakDownInfoBean;
import com.synefen.smarthome.bean.responcebean.BuildingInfoBean;
import com.synefen.smarthome.bean.responcebean.BuildingInfoTopBean;
import com.synefen.smarthome.bean.responcebean.CircleCommentsBean;
import com.synefen.smarthome.bean.responcebean.CircleDataBean;
import com.synefen.smarthome.bean.responcebean.ContactListBean;
import com.synefen.smarthome.bean.responcebean.ControlStrategyPushBean;
import com.synefen.smarthome.bean.responcebean.ControlStrategyPushMainBean;
import com.synefen.smarthome.bean.responcebean.DataBooleanBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.DataStringBean;
import com.synefen.smarthome.bean.responcebean.DayInfoBean;
import com.synefen.smarthome.bean.responcebean.DeviceEquipListBean;
import com.synefen.smarthome.bean.responcebean.DevicesManagerBean;
import com.synefen.smarthome.bean.responcebean.DevicesTypeListStringBean;
import com.synefen.smarthome.bean.responcebean.DodayCalendarBean;
import com.synefen.smarthome.bean.responcebean.EnergyBean;
import com.synefen.smarthome.bean.responcebean.EquipmentDetailFBean;
import com.synefen.smarthome.bean.responcebean.EquipmentGatewayDetailBean;
import com.synefen.smarthome.bean.responcebean.EquipmentRecodFBean;
import com.synefen.smarthome.bean.responcebean.EquipmentTypeBean;
import com.synefen.smarthome.bean.responcebean.FaceInfoBean;
import com.synefen.smarthome.bean.responcebean.FailureAnalysisBean;
import com.synefen.smarthome.bean.responcebean.FailureComparisonBean;
import com.synefen.smarthome.bean.responcebean.GatewayCheckEquipListBean;
import com.synefen.smarthome.bean.responcebean.GatewayListBean;
import com.synefen.smarthome.bean.responcebean.HandleInfoListBean;
import com.synefen.smarthome.bean.responcebean.HonorRollBean;
import com.synefen.smarthome.bean.responcebean.InfraredListBean;
import com.synefen.smarthome.bean.responcebean.LabelCreateBean;
import com.synefen.smarthome.bean.responcebean.LabelDataBean;
import com.synefen.smarthome.bean.responcebean.MaintainBean;
import com.synefen.smarthome.bean.responcebean.MesageListBean;
import com.synefen.smarthome.bean.responcebean.MesageNewListBean;
import com.synefen.smarthome.bean.responcebean.MessageDetailBean;
import com.synefen.smarthome.bean.responcebean.MettingDetailBean;
import com.synefen.smarthome.bean.responcebean.MettingListBean;
import com.synefen.smarthome.bean.responcebean.MettingSearchListBean;
import com.synefen.smarthome.bean.responcebean.MyInteragralLevelBean;
import com.synefen.smarthome.bean.responcebean.MyIntragralListBean;
import com.synefen.smarthome.bean.responcebean.MySubmittedListBean;
import com.synefen.smarthome.bean.responcebean.NoticeListBean;
import com.synefen.smarthome.bean.responcebean.NowBean;
import com.synefen.smarthome.bean.responcebean.OneMeanBean;
import com.synefen.smarthome.bean.responcebean.OptimalControlDataBean;
import com.synefen.smarthome.bean.responcebean.OrderSendMenuBean;
import com.synefen.smarthome.bean.responcebean.OtherInfoBean;
import com.synefen.smarthome.bean.responcebean.ParkConfigBean;
import com.synefen.smarthome.bean.responcebean.PermissionTabBean;
import com.synefen.smarthome.bean.responcebean.PlanDateBean;
import com.synefen.smarthome.bean.responcebean.ProjectOverviewBean;
import com.synefen.smarthome.bean.responcebean.QueryWorkerBean;
import com.synefen.smarthome.bean.responcebean.ReasonBean;
import com.synefen.smarthome.bean.responcebean.SceneDetailBean;
import com.synefen.smarthome.bean.responcebean.SecondMeanBean;
import com.synefen.smarthome.bean.responcebean.SmartHomeBean;
import com.synefen.smarthome.bean.responcebean.SortListBean;
import com.synefen.smarthome.bean.responcebean.SpaceListBean;
import com.synefen.smarthome.bean.responcebean.SpaceTypeListBean;
import com.synefen.smarthome.bean.responcebean.StatisticAnalysisData1Bean;
import com.synefen.smarthome.bean.responcebean.StatisticAnalysisDataBean;
import com.synefen.smarthome.bean.responcebean.SubmittedWorkerDetailBean;
import com.synefen.smarthome.bean.responcebean.TemperatureBean;
import com.synefen.smarthome.bean.responcebean.TemperatureDetailDataBean;
import com.synefen.smarthome.bean.responcebean.TodayBacklogBean;
import com.synefen.smarthome.bean.responcebean.TruckParkListBean;
import com.synefen.smarthome.bean.responcebean.UnreadMessageBean;
import com.synefen.smarthome.bean.responcebean.UpdateAppBean;
import com.synefen.smarthome.bean.responcebean.UpdateResponceBean;
import com.synefen.smarthome.bean.responcebean.VersionBean;
import com.synefen.smarthome.bean.responcebean.VisitorListBean;
import com.synefen.smarthome.bean.responcebean.WorkerAreaBean;
import com.synefen.smarthome.bean.responcebean.WorkerDetailBean;
import com.synefen.smarthome.bean.responcebean.WorkerNewDetailBean;
import com.synefen.smarthome.bean.responcebean.WorkerResultoperListBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.bean.responcebean.isCurrentHoldBean;
import com.synefen.smarthome.bean.responcebean.updateWorkerReadStateBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Api {

    /**
     * 创建工单
     */
    @POST("/user/m/saas/order/create")
    Observable<DataIntegerBean> createNewWorker(@Body RequestBody body);

    /**
     * 工单评论,评分
     */
    @PUT("/user/m/saas/order/update-maintenance-state")
    Observable<DataIntegerBean> updateMaintenanceState(@Body RequestBody body);


    /**
     * 查询工单历史列表
     */
    @POST("/user/m/saas/order/history")
    Observable<WorkerListBean> getWorkerHistoryList(@Body RequestBody body);

    /**
     * 查询报修工单历史列表
     */
    @POST("/user/m/saas/order/repair-order-history")
    Observable<WorkerListBean> repairOrderHistory(@Body RequestBody body);

    /**
     * 查询工单待办list
     */
    @POST("/api/v1/deviceBase/app/find/assign")
    Observable<Object> getWorkerOrderList(@Body RequestBody body);

    /**
     * 查询已创建工单
     */
    @POST("/api/v1/deviceBase/app/find/create")
    Observable<Object> getWorkerOrderCreateList(@Body RequestBody body);

    /**
     * 查询一个工单的详情信息
     */
    @GET("/api/v1/deviceBase/app/list/woOrder/detail")
    Observable<WorkerNewDetailBean> getWorkerDetail(@Query("orderId") String orderId);

    /**
     * 查询一个工单的详情信息(旧接口)
     */
    @Deprecated
    @GET("/user/list/woOrder/detail")
    Observable<WorkerDetailBean> getWorkerOrderDetail(@Query("id") int id);

    /**
     * 查询待办工单
     */
    @GET("/api/v1/deviceBase/app/wo/wo-order")
    Observable<TodayBacklogBean> getTodayBacklog(@Query("id") String orderId);

    /**
     * 查询已提交工单历史
     */
    @GET("/user/m/saas/app/daily-report-info/order-history")
    Observable<MySubmittedListBean> getOrderSubmitHistory(@Query("appId") int appId,
                                                          @Query("employeeId") int employeeId,
                                                          @Query("pageNum") int pageNum,
                                                          @Query("pageSize") int pageSize);

    /**
     * 我提交的工单
     */
    @GET("/user/m/saas/app/daily-report-info/my-orders")
    Observable<MySubmittedListBean> mySubmittedOrders(@Query("appId") int appId,
                                                      @Query("employeeId") int employeeId,
                                                      @Query("pageNum") int pageNum,
                                                      @Query("pageSize") int pageSize);

    /**
     * 提交工单的权限
     */
    @GET("/user/m/saas/app-index/order-send-menu")
    Observable<OrderSendMenuBean> getOrderSendMenu(@Query("employeeId") int employeeId);

    /**
     * 查询楼宇的空间树
     */
    @GET("/api/v1/deviceBase/app/select-space-tree")
    Observable<SpaceListBean> getSpace(@Query("buildingId") String id);

    /**
     * 分配工单
     */
    @POST("/user/o/saas/maintenance-info/distributionOrder")
    Observable<DataIntegerBean> distributionOrder(@Body RequestBody body);

    /**
     * 当前部门的员工列表
     */
    @GET("/user/m/saas/order/current-depart-employees")
    Observable<ContactListBean> getCurrentDepartEmployees(@QueryMap Map<String, Object> map);

    /**
     * 部门员工列表
     */
    @GET("/user/m/saas/order/department-employee-list")
    Observable<ContactListBean> getNewEmployeeInfoList(@QueryMap Map<String, Object> map);

    /**
     * 查询设备的工单历史
     */
    @GET("/user/m/saas/order/get-deviceId-order-list")
    Observable<EquipmentRecodFBean> getEquipRecodList(@Query("deviceId") String deviceId,
                                                      @Query("pageNum") int pageNum,
                                                      @Query("pageSize") int pageSize);

    /**
     * 查看维保详情 传参userId  date
     */
    @GET("/user/o/saas/maintenance-task-app/task")
    Observable<MaintainBean> getMaintainDetail(@Query("userId") int userId,
                                               @Query("date") String date);

    /**
     * 查询区域下的全部设备
     */
    @GET("/user/m/saas/workorder-app/area-device-all")
    Observable<AreaDetailBean> getAreaEquipDetail(@Query("areaId") String areaId, @Query("appId") int applicationType);

    /**
     * 查询区域是否存在
     */
    @GET("/user/m/saas/workorder-app/area-exists")
    Observable<QueryWorkerBean> workerGetArea(@Query("areaId") String areaId,
                                              @Query("orderId") String orderId);

    /**
     * 根据设备id和工单id查询工单
     */
    @GET("/user/m/saas/workorder-app/query-workorder")
    Observable<QueryWorkerBean> workerGetEquip(@Query("deviceId") String deviceId,
                                               @Query("orderId") String orderId);

    /**
     * 更新工单
     */
    @PUT("/user/m/saas/workorder-app/update-workorder")
    Observable<DataIntegerBean> updateWorkerMsg(@Body RequestBody body);

    /**
     * 查询工单是否由当前用户处理
     */
    @GET("/user/m/saas/order/order-is-me")
    Observable<isCurrentHoldBean> isCurrentHold(@QueryMap Map<String, Object> map);

    /**
     * 重置密码
     */
    @PUT("/user/m/saas/employee-info/reset-password")
    Observable<DataIntegerBean> resetPassword(@Body RequestBody body);

    /**
     * 查询区域设备类型
     */
    @GET("/user/l/saas/device-info/area-devicetype")
    Observable<WorkerTypeBean> queryAreaDevice(@Query("userId") Integer body, @Query("appId") String id);

    /**
     * 工单类型
     */
    @GET("/user/m/saas/order/type")
    Observable<WorkerTypeBean> getEquipType(@Query("appId") int appId, @Query("employeeId") int employeeId);

    /**
     * 获取员工信息
     */
    @GET("/user/m/saas/employee-app/employee")
    Observable<Object> getUserInfo(@Query("employeeId") int employeeId);

    /**
     * 上传头像
     *
     * @param partMap parts
     */
    @Multipart
    @POST("/user/m/saas/employee-app/image-upload")
    Observable<Object> uploadFileUrl(@Query("employeeId") int employeeId,
                                     @PartMap Map<String, RequestBody> partMap);

    /**
     * 工单签到
     *
     * @param partMap parts
     */
    @Multipart
    @POST("/user/m/saas/order/order-sign-in")
    Observable<Object> uploadFileUrlForWorkerSign(@Part("orderId") RequestBody orderId,
                                                  @Part("status") RequestBody status,
                                                  @PartMap Map<String, RequestBody> partMap);


    /**
     * 更新员工信息
     */
    @PUT("/user/m/saas/employee-app/update-employee")
    Observable<UpdateResponceBean> updateUserInfo(@Body RequestBody body);

    /**
     * 发送短信验证码
     */
    @GET("/user/m/saas/employee-app/send-phone-code")
    Observable<QueryWorkerBean> sendPhoneCode(@Query("phone") String id);

    /**
     * 忘记密码
     */
    @GET("/user/m/saas/employee-info/send-ver-code")
    Observable<QueryWorkerBean> sendForgetPhoneCode(@Query("phone") String id);

    /**
     * 短信验证码验证是否验证成功
     */
    @GET("/user/m/saas/employee-app/phone-code-verify")
    Observable<DataIntegerBean> phoneCodeVertify(@Query("id") int id,
                                                 @Query("phone") String phone,
                                                 @Query("code") String code, @Query("roleId") int appId);

    /**
     * 发送邮件验证码
     */
    @GET("/user/m/saas/employee-app/send-email-code")
    Observable<QueryWorkerBean> sendEmailCode(@Query("email") String id);

    /**
     * 获取版本信息
     */
    @GET("/user/m/saas/app-info/get-version/{verCode}")
    Observable<VersionBean> getVersionMsg(@Path("verCode") int version);

    /**
     * 用户是否活跃,是否点击或登录app
     */
    @POST("/user/m/saas/employee-info/login-app-statistics")
    Observable<Object> userIsActive(@Body RequestBody body);

    /**
     * 登录
     */
    @POST("/api/v1/user/login-child")
    Observable<Object> login(@Body RequestBody body);

    /**
     * 查询登录申请
     */
    @GET("/api/v1/user/app/child/queryApply")
    Observable<DataIntegerBean> checkLoginForUser(@Query("id") String id);

    /**
     * 设备列表
     */
    @GET("/user/l/saas/device-info/device-info-for-app")
    Observable<DeviceEquipListBean> deviceListForApp(@Query("userId") Integer userId,
                                                     @Query("appId") int appId,
                                                     @Query("areaId") String areaId,
                                                     @Query("deviceType") String deviceType,
                                                     @Query("status") String status,
                                                     @Query("pageNum") int pageIndex,
                                                     @Query("pageSize") int pageSize);

    /**
     * 园区设备运行状态列表
     */
    @GET("/user/m/saas/project-management/get-device-status-list")
    Observable<ApplicationEquipListBean> deviceAppListForApp(@Query("applicationId") int applicationId,
                                                             @Query("areaId") String areaId,
                                                             @Query("deviceType") String deviceType,
                                                             @Query("runningStatus") String runningStatus,
                                                             @Query("pageNum") int pageNum,
                                                             @Query("pageSize") int pageSize);

    /**
     * 查询设备状态详情
     */
    @POST("/api/v1/deviceBase/app/select-device-status")
    Observable<EquipmentDetailFBean> getEquipmentDetail(@Body RequestBody body);

    /**
     * 设备管理列表
     */
    @POST("/api/v1/deviceBase/app/select-device")
    Observable<DevicesManagerBean> getDevicesManager(@Body RequestBody body);

    /**
     * 新增访客
     */
    @POST("/user/m/saas/app/visitor-info/add-visitor")
    Observable<DataStringBean> getAddVisitor(@Body RequestBody body);

    /**
     * 访客列表
     */
    @GET("/user/m/saas/app/visitor-info/visitor-list")
    Observable<VisitorListBean> getVisitorList(
            @Query("pageSize") Integer pageSize,
            @Query("pageNum") Integer pageNum,
            @Query("subjectType") Integer subjectType,
            @Query("completeStatus") Integer completeStatus,
            @Query("appId") Integer appId,
            @Query("createUser") Integer createUser,
            @Query("searchContext") String searchContext);

    /**
     * 获取一个访客的详细信息
     */
    @GET("/user/m/saas/app/visitor-info/get-visitor")
    Observable<VisitorBean.VisitorRequestBean> getVisitorInfo(@Query("id") String vid);

    /**
     * 获取启动页面的数据
     */
    @GET("/user/m/saas/app-index/app-info")
    Observable<AppInfoBean> getAppDetailUser(@Query("employeeId") int id);

    /**
     * 楼宇信息
     */
    @POST("/api/v1/deviceBase/app/wo/build")
    Observable<BuildingInfoTopBean> getBuildingInfo(@Body RequestBody body);

    /**
     * 停车场设备列表
     */
    @POST("/user/o/saas/parking-space/parking-list")
    Observable<TruckParkListBean> getParkingList(@Body RequestBody body);

    /**
     * 7天用电量接口 传buildId
     */
    @GET("/api/v1/analysis/app/elec/Seven")
    Observable<BuildingInfoBean> getElecSeven(@Query("buildId") String id);

    /**
     * 日和星期接口
     */
    @GET("/user/m/saas/app-index/day-info")
    Observable<DayInfoBean> getDayInfo(@QueryMap Map<String, Object> options);

    /**
     * 今日日程
     */
    @GET("/user/m/saas/app-index/today-calendar")
    Observable<DodayCalendarBean> getTodayCalendar(@QueryMap Map<String, Object> options);

    /**
     * 按楼宇获取所有设备类别
     */
    @GET("/api/v1/deviceBase/app/list-all-category-by-building")
    Observable<DevicesTypeListStringBean> getDeviceAccount(@Query("buildingId") String id);

    /**
     * 首页数据接口
     */
    @GET("/user/m/saas/app-index/index")
    Observable<Object> selAllIndex(@Query("appId") int appId, @Query("employeeId") int employeeId);

    /**
     * 下载文件
     *
     * @param fileUrl
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFileUrl(@Url String fileUrl);

    /**
     * 园区上面的设备问题
     */
    @GET("/user/m/saas/project-management/get-applicationId-device-list")
    Observable<AppDeviceErrorListBean> getapplicationIdDeviceList(
            @Query("applicationId") int appId,
            @Query("pageNum") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * 工单处理信息
     */
    @GET("/user/m/saas/project-management/get-handle-order-info")
    Observable<HandleInfoListBean> gethandleOrderInfo(
            @Query("appId") int appId,
            @Query("pageNum") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * 项目概览
     */
    @POST("/user/m/saas/project-management/app-overview")
    Observable<ProjectOverviewBean> overviewProject(@Body RequestBody body);

    /**
     * 反馈和建议
     */
    @POST("/user/m/saas/feedback-app/add-feedback")
    Observable<Object> uploadFeedback(@Body RequestBody body);

    /**
     * 反馈和建议, 处理图片和音频部分
     */
    @Multipart
    @PUT("/user/m/saas/feedback-app/upload-feedback-images")
    Observable<Object> uploadFeedbackOnlyFile(@PartMap Map<String, RequestBody> partMap);


    /**
     * 运营公告列表
     */
    @GET("/user/o/saas/operation-notice-info/notice-list")
    Observable<NoticeListBean> getNoticeList(@Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize,
                                             @Query("appId") int applicationId);

    //天气
    @GET("/api/v1/user/app/weather/now/{buildId}")
    Observable<NowBean> getNow(@Path("buildId") String buildId);

    /**
     * app更新接口
     */
    @GET("/api/v1/user/open/app-info/getApp")
    Observable<UpdateAppBean> getAppVersion();

    /**
     * 考勤记录
     */
    @GET("/user/m/saas/employee-attendance/attendance-list")
    Observable<PassRecordBean> getAttendanceList(@Query("appId") int appId,
                                                 @Query("employeeId") int employeeId,
                                                 @Query("month") String month);

    /**
     * 授权记录
     */
    @GET("/user/m/saas/employee-app/author-info")
    Observable<FaceInfoBean> getAuthorInfo(@Query("appId") int appId,
                                           @Query("employeeId") int employeeId);

    /**
     * 人脸授权
     */
    @Multipart
    @POST("/user/m/saas/employee-app/face-authorization")
    Observable<DataStringBean> uploadFaceAuthorization(@Query("employeeId") int employeeId,
                                                       @Query("appId") int appId,
                                                       @PartMap Map<String, RequestBody> partMap);

    /**
     * 获取联系人列表
     */
    @GET("/user/m/saas/employee-address-book")
    Observable<ContactListBean> getEmployeeInfoList(@Query("pageNum") int pageNum,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("appId") int appId,
                                                    @Query("applicationId") int applicationId,
                                                    @Query("employeeId") int employeeId,
                                                    @Query("keyword") String keyword);

    /**
     * 通讯录
     */
    @GET("/user/m/saas/employee-address-book")
    Observable<ContactListBean> getContactList(@Query("pageNum") int pageNum,
                                               @Query("pageSize") int pageSize,
                                               @Query("applicationId") int applicationId,
                                               @Query("employeeId") int employeeId,
                                               @Query("keyword") String keyword);

    /**
     * 新通讯录
     */
    @GET("/user/m/saas/employee-address-book/new-app-address-book")
    Observable<ContactListBean> getNewAppAddressBook(@QueryMap Map<String, Object> options);

    /**
     * 获取我的联系人列表
     */
    @GET("/user/m/saas/employee-address-book/app-address-book")
    Observable<ContactListBean> getEmployeeInfoList1(@Query("pageNum") int pageNum,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("appId") int appId,
                                                    @Query("applicationId") int applicationId,
                                                    @Query("employeeId") int employeeId,
                                                    @Query("keyword") String keyword);

    /**
     * 根据条件获取消息列表
     *
     * @param body
     */
    @POST("/api/v1/deviceBase/app/message/list")
    Observable<MesageNewListBean> getMessageList(@Body RequestBody body);

    /**
     * 消息列表
     */
    @GET("/tenementplatformmgn/o/saas/message-info/message-list/v2")
    Observable<MesageListBean> getMessageLists(@QueryMap Map<String, Object> options);

    /**
     * 消息详情
     */
    @GET("/user/o/saas/message-info/get-message")
    Observable<MessageDetailBean> getMessage(@Query("messageId") String messageId);

    /**
     * 未读消息数
     *
     * @param employeeId
     */
    @GET("/api/v1/deviceBase/app/message/unread-total/{employeeId}")
    Observable<UnreadMessageBean> getUnreadTotal(@Path("employeeId") String employeeId);

    /**
     * 设置消息已读
     *
     * @param messageId
     */
    @GET("/api/v1/deviceBase/app/message/read/{employeeId}/{messageId}")
    Observable<DataBooleanBean> updateMsgStatus(@Path("employeeId") String employeeId,
                                                @Path("messageId") String messageId);

    /**
     * 清空消息
     *
     * @param employeeId
     */
    @DELETE("/api/v1/deviceBase/app/message/clear/{employeeId}")
    Observable<DataBooleanBean> deleteAllMsg(@Path("employeeId") String employeeId);

    /**
     * 是否存在通知
     *
     * @param messageId
     */
    @GET("/api/v1/deviceBase/app/notice/find/existence/notices")
    Observable<DataBooleanBean> existenceNotices(@Query("messageId") String messageId);

    /**
     * 获取所有场景模式列表
     */
    @GET("/deviceBase/scene-mode/all")
    Observable<AllSceneModeBean> allSceneMode(@Query("employeeId") int employeeId,
                                              @Query("gatewayId") String gatewayId,
                                              @Query("sceneModel") Integer sceneModel);

    /**
     * 获取所有场景设备行为列表
     */
    @GET("/deviceBase/scene-mode/device-action/all")
    Observable<AllSceneInDeviceListBean> allDeviceAction(@Query("employeeId") int employeeId,
                                                         @Query("gatewayId") String gatewayId,
                                                         @Query("sceneId") String sceneId,
                                                         @Query("filterType") int filterType);

    /**
     * 执行场景模式
     */
    @GET("/deviceBase/scene-mode/invoke/{sceneModeId}")
    Observable<DataIntegerBean> enableOneClickGoMode(@Path("sceneModeId") String sceneModeId);

    /**
     * sceneModeId
     */
    @GET("/deviceBase/scene-mode/del")
    Observable<DataIntegerBean> delSceneMode(@Query("sceneModeId") String id);

    /**
     * sceneModeId
     */
    @GET("/deviceBase/scene-mode/detail")
    Observable<SceneDetailBean> detailSceneMode(@Query("sceneModeId") String id);

    /**
     * 编辑场景模式
     */
    @POST("/deviceBase/scene-mode/edit")
    Observable<DataIntegerBean> editSceneMode(@Body RequestBody body);

    /**
     * sceneModeId,enable
     *
     * @param sceneModeId,enable
     */
    @GET("/deviceBase/scene-mode/enable")
    Observable<DataIntegerBean> enableSceneMode(@Query("sceneModeId") String sceneModeId,
                                                @Query("enable") boolean enable);


    /**
     * 获取所有场景icon
     */
    @GET("/deviceBase/lib/icon/scene/all")
    Observable<AllSceneIconListBean> sceneAllIcon();

    /**
     * deviceInfoId
     *
     * @param deviceInfoId
     */
    @DELETE("/deviceBase/gateway/delete-device")
    Observable<DataIntegerBean> deleteTargetDevice(@Query("deviceInfoId") String deviceInfoId);

    /**
     * employeeGateWayRelationId
     *
     * @param employeeGateWayRelationId
     */
    @DELETE("/deviceBase/gateway/delete-gateway")
    Observable<DataIntegerBean> deleteTargetGateway(@Query("employeeGateWayRelationId") String employeeGateWayRelationId);

    /**
     * roomId
     */
    @DELETE("/deviceBase/room/delete-room")
    Observable<DataIntegerBean> deleteRoomList(@Query("roomId") String roomId);

    /**
     * 添加网关
     */
    @POST("/deviceBase/gateway/add-gateway")
    Observable<DataIntegerBean> addGateway(@Body RequestBody body);

    /**
     * 房间添加设备
     */
    @POST("/deviceBase/room/operation-room")
    Observable<DataIntegerBean> addDeviceToRoom(@Body RequestBody body);

    /**
     * PUT of a caller-built body to the gateway rename endpoint. The RequestBody's own media type
     * becomes the Content-Type header, because nothing here adds one, so a JSON payload must be
     * created with a JSON media type or the server receives it labelled otherwise. A null body
     * throws IllegalArgumentException at call time rather than sending an empty request. Only a
     * 2xx reply is decoded into DataIntegerBean; other statuses surface through the Observable's
     * error path, so subscribers that ignore onError lose those failures silently.
     */
    @PUT("/deviceBase/gateway/update-device-name")
    Observable<DataIntegerBean> updateDeviceName(@Body RequestBody body);

    /**
     * PUT to the gateway-device relation endpoint, sharing the /deviceBase/gateway prefix with the
     * add, delete, select and rename calls, so all of them reach the same service through one base
     * URL. The body is passed through unchanged, with no field or form encoding, and its media
     * type sets the Content-Type header. The reply decodes into the same DataIntegerBean as the
     * other gateway writes, so any change to that class changes how every one of those replies is
     * read.
     */
    @PUT("/deviceBase/gateway/update-gateway-device-relation")
    Observable<DataIntegerBean> updateGatewayDeviceRelation(@Body RequestBody body);

    /**
     * Updates a gateway with PUT, while creating one uses the POST add-gateway call and removing
     * one uses DELETE with the relation id as a query parameter and no body. Like the other writes
     * in this group it takes a raw RequestBody, so the caller alone decides the payload's format
     * and media type. A null body throws before any request is built, and a non-2xx reply reaches
     * onError instead of a DataIntegerBean.
     */
    @PUT("/deviceBase/gateway/update-gateway")
    Observable<DataIntegerBean> updateGateway(@Body RequestBody body);

    /**
     * 设备详细信息
     *
     * @param equipId
     */
    @GET("/deviceBase/gateway/select-device-datail-info")
    Observable<EquipmentGatewayDetailBean> selectDeviceDatailInfo(@Query("deviceInfoId") String equipId);

    /**
     * employeeId网关列表
     */
    @GET("/deviceBase/gateway/select-gateway-list")
    Observable<GatewayListBean> getGatewayListAll(@Query("employeeId") int employeeId);

    /**
     * deviceInfoId查询的设备信息
     *
     * @param equipId
     */
    @GET("/deviceBase/gateway/select-device-info")
    Observable<GatewayCheckEquipListBean> selectDeviceInfo(@Query("deviceInfoId") String equipId);

    /**
     * gateWayid查询的设备列表
     *
     * @param gateWayId
     */
    @GET("/deviceBase/gateway/select-device-list-by-gatewayId")
    Observable<GatewayCheckEquipListBean> selectDeviceInfoListByGatewayId(@Query("gateWayId") String gateWayId);

    /**
     * gateWayid查询的设备列表
     *
     * @param gateWayId
     */
    @GET("/deviceBase/gateway/select-device-info-list")
    Observable<GatewayCheckEquipListBean> selectDeviceInfoList(@Query("gateWayId") String gateWayId);

    /**
     * 房间绑定的设备列表
     */
    @GET("/deviceBase/room/select-bind-device-list")
    Observable<GatewayCheckEquipListBean> selectBindDeviceList(@Query("roomId") String roomId,
                                                               @Query("gateWayId") String gateWayId);

    /**
     * roomId查询的设备列表
     */
    @GET("/deviceBase/room/select-device-list-by-roomid")
    Observable<GatewayCheckEquipListBean> selectBindDeviceListbyRoomid(@Query("roomId") String roomId);

    /**
     * gateWayId, employeeId 查询房间列表
     */
    @GET("/deviceBase/room/select-room-list")
    Observable<SmartHomeBean> selectRoomList(@Query("gateWayId") String gateWayId,
                                             @Query("employeeId") int employeeId);

    /**
     * 控制设备状态
     */
    @POST("/deviceBase/common/issued/device-control/port")
    Observable<DataIntegerBean> portDeviceControl(@Body RequestBody body);


    /**
     * 获取设备品目分类
     */
    @GET("/user/m/product-foreign/select-productCategory-all")
    Observable<EquipmentTypeBean> getUserEquipTypeList(@Query("appId") int appId);

    /**
     * 区域列表
     */
    @GET("/user/m/saas/project-management/get-area-list")
    Observable<AreaAllBean> getAreaListAll(@Query("appId") int userId);

    /**
     * 部门树
     */
    @GET("/user/l/saas/tenant-platform-department/departmenttree")
    Observable<WorkerAreaBean> getDepartmenttree(@Query("companyId") int userId);

    /**
     * First call of the /deviceBase/inle group: a POST whose RequestBody the caller builds,
     * returning DataStringBean. The study-again, update-name and control calls below use the same
     * POST-with-body shape and the same reply type, while get-list is the only one that takes a
     * query parameter (deviceInfoId) and decodes into InfraredListBean. Because four of the five
     * share DataStringBean, a change to that class alters how all four replies are decoded.
     */
    @POST("/deviceBase/inle/study")
    Observable<DataStringBean> getInfrafdedstudy(@Body RequestBody body);

    /**
     * 红外重新学习
     */
    @POST("/deviceBase/inle/study-again")
    Observable<DataStringBean> getInfrafdedstudyAgain(@Body RequestBody body);

    /**
     * 红外列表
     */
    @GET("/deviceBase/inle/get-list")
    Observable<InfraredListBean> getInfrafdedList(@Query("deviceInfoId") String deviceInfoId);

    /**
     * 红外改名
     */
    @POST("/deviceBase/inle/update-name")
    Observable<DataStringBean> getUpdateName(@Body RequestBody body);

    /**
     * 红外控制
     */
    @POST("/deviceBase/inle/control")
    Observable<DataStringBean> getInfrafdedControl(@Body RequestBody body);


    /**
     * 获取底部4个按钮的权限
     */
    @GET("/user/o/saas/tree-app/get-four-tree")
    Observable<PermissionTabBean> getFourTree(@Query("tenementRoleId") int userId);

    /**
     * 获取权限菜单
     */
    @GET("/tenementplatformmgn/o/saas/tree-app/get-first-menus")
    Observable<PermissionTabBean> getFirstMenus();

    /**
     * 获取权限菜单
     *
     * @param options
     */
    @GET("/api/v1/user/app/menu/tree-app/get-first-menus")
    Observable<OneMeanBean> getNewFirstMenus(@QueryMap Map<String, Object> options);


    /**
     * 获取权限菜单下的子节点
     *
     * @param options
     */
    @GET("/api/v1/user/app/menu/tree-app/get-second-menus")
    Observable<SecondMeanBean> getNewSecondMenus(@QueryMap Map<String, Object> options);

    /**
     * 获取权限菜单下的子节点
     *
     * @param options
     */
    @GET("/tenementplatformmgn/o/saas/tree-app/get-app-tree-menus")
    Observable<PermissionTabBean> getAppTreeMenus(@QueryMap Map<String, Object> options);

    /**
     * 获取空间类型列表
     *
     * @param id
     */
    @GET("/api/v1/deviceBase/app/wo/list")
    Observable<SpaceTypeListBean> getSpaceTypeList(@Query("buildId") String id);

    /**
     * 维保计划
     *
     * @param startDate,endDate
     */
    @GET("/user/o/saas/maintenance-task-app/index-task")
    Observable<PlanDateBean> getWeibaoPlanList(@Query("startDate") String startDate,
                                               @Query("endDate") String endDate,
                                               @Query("employeeId") int employeeId);

    /**
     * 人员上下线
     */
    @POST("/api/v1/deviceBase/app/state")
    Observable<DataIntegerBean> UpdateWorkerStatus(@Body RequestBody body);


    /**
     * 提交车位申请
     */
    @POST("/user/o/saas/parking-space/submit-apply")
    Observable<DataIntegerBean> getSubmitApply(@Body RequestBody body);

    /**
     * 工位状态
     */
    @GET("/user/m/saas/work-station/workstation-status")
    Observable<DataIntegerBean> getWorkstationStatus(@Query("workStationLocationId") String workStationLocationId,
                                                     @Query("userId") int userId);

    /**
     * 创建数据看板
     *
     * @param body
     */
    @POST("/user/o/saas/knowledge-info/insert-label")
    Observable<LabelCreateBean> createNewLabel(@Body RequestBody body);

    /**
     * 查询知识库访问人员所关联的标签
     */
    @GET("/user/o/saas/knowledge-info/label-for-employee")
    Observable<LabelDataBean> getSelfLabel(@Query("employeeId") int id);

    /**
     * 查询对应看板下的数据
     */
    @GET("/user/o/saas/knowledge-info/select-info")
    Observable<CircleDataBean> getCirclePageData(@Query("pageNum") int pageNum,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("appId") int appId,
                                                 @Query("employeeId") int employeeId,
                                                 @Query("sign") int sign,
                                                 @Query("sceneId") int sceneId);

    /**
     * 数据圈根据条件查询评论列表
     */
    @GET("/user/o/saas/knowledge-info/select-knowledge-board")
    Observable<CircleCommentsBean> getCommonetsList(@Query("knowledgeBaseId") String id);

    /**
     * 删除看板
     */
    @DELETE("/user/o/saas/knowledge-info/delete-label")
    Observable<DataIntegerBean> deleteLabel(@Query("knowledgeLabelId") String id);

    /**
     * 删除数据圈内容
     */
    @DELETE("/user/o/saas/knowledge-info/delete")
    Observable<DataIntegerBean> deleteCiecleItem(@Query("knowledgeBaseId") String id);

    /**
     * 数据圈点赞
     */
    @POST("/user/o/saas/knowledge-info/give-like")
    Observable<DataIntegerBean> zanCircleData(@Body RequestBody body);

    /**
     * 数据圈收藏
     */
    @POST("/user/o/saas/knowledge-info/collection")
    Observable<DataIntegerBean> collectCircleData(@Body RequestBody body);

    /**
     * 数据圈评论
     */
    @POST("/user/o/saas/knowledge-info/comments")
    Observable<DataIntegerBean> commonetsCircle(@Body RequestBody body);

    /**
     * 数据圈上传媒体文件
     */
    @Multipart
    @PUT("/user/o/saas/knowledge-info/upload-knowledge-media")
    Observable<Object> uploadFileForCircle(@PartMap Map<String, RequestBody> partMap);

    /**
     * 数据圈,更新上传视频的接口
     */
    @PUT("/user/o/saas/knowledge-info/upate-media-path")
    Observable<DataIntegerBean> updateMediaPath(@Body RequestBody body);

    /**
     * 发送数据圈
     */
    @POST("/user/o/saas/knowledge-info/insert")
    Observable<DataIntegerBean> sendCircleContent(@Body RequestBody body);


    /**
     * 工单执行人历史
     */
    @GET("/user/m/saas/app/daily-report-info/order-executor-history")
    Observable<WorkerResultoperListBean> getOrderExecutorHistory(@Query("orderId") String orderId);


    /**
     * 安防工单历史
     */
    @GET("/user/m/sass/security/order/order-history")
    Observable<WorkerResultoperListBean> getSecurityOrderExecutorHistory(@Query("orderId") String orderId);

    /**
     * 创建安防告警工单
     */
    @POST("/tenementplatformmgn/m/sass/security/order/create-order")
    Observable<SecurityAlarmSendBean> createSecurityAlarmOrder(@Body RequestBody body);

    /**
     * 安防告警类型
     */
    @GET("/tenementplatformmgn/m/sass/security/order/search-alarm-type")
    Observable<SecurityAlarmBean> getSecurityAlarmType(@Query("appId") int appId);

    /**
     * 安防告警处理人
     */
    @GET("/tenementplatformmgn/m/sass/security/order/handler-employee")
    Observable<SecurityAlarmDataBean> getSecurityAlarmHandlerEmployee(@Query("appId") int appId,
                                                                      @Query("alarmType") String alarmType);

    /**
     * 安防工单详情
     */
    @GET("/tenementplatformmgn/m/sass/security/order/security-order-info")
    Observable<WorkerDetailBean> getSecurityAlarmInfoDetail(@Query("orderId") int orderId);

    /**
     * 安防工单完成
     */
    @PUT("/tenementplatformmgn/m/sass/security/order/security-order-success")
    Observable<DataIntegerBean> updateSecurityOrder(@QueryMap Map<String, Object> map);

    /**
     * 创建报修工单
     */
    @POST("/api/v1/deviceBase/app/save/break-down-order")
    Observable<DataIntegerBean> createRepairOrder(@Body RequestBody body);

    /**
     * 获取故障原因
     */
    @GET("/api/v1/analysis/app/reason")
    Observable<ReasonBean> getReason(@QueryMap Map<String, Object> options);

    /**
     * 获取故障原因string
     */
    @GET("/api/v1/analysis/app/reason/string")
    Observable<DataStringBean> getReasonStr(@QueryMap Map<String, Object> options);

    /**
     * 运营建议
     */
    @GET("/api/v1/analysis/app/operationalAdvice")
    Observable<DataStringBean> getOperationalAdvice(@QueryMap Map<String, Object> options);

    /**
     * 处理工单
     */
    @POST("/api/v1/deviceBase/app/handleOrder")
    Observable<DataIntegerBean> goHandleOrder(@Body RequestBody body);

    /**
     * 上传工单图片
     */
    @Multipart
    @POST("/user/m/saas/workorder-app/update-workorder-image")
    Observable<DataStringBean> updateWorkorderImage(@PartMap Map<String, RequestBody> partMap);

    /**
     * 查看区域温度
     *
     * @param areaId 楼宇ID
     */
    @GET("/api/v1/analysis/app/kpi/area/temp")
    Observable<TemperatureBean> getAreaTemp(@Query("buildId") String areaId);

    /**
     * 楼层温度
     */
    @GET("/api/v1/analysis/app/kpi/InFloor/temp")
    Observable<TemperatureDetailDataBean> getInFloorTemp(@QueryMap Map<String, Object> map);

    /**
     * 控制策略规则
     */
    @GET("/api/v1/analysis/app/ctrl/rules/{buildingId}")
    Observable<ControlStrategyPushBean> getCSPRules(@Path("buildingId") String buildingId);

    /**
     * 控制策略结果分析
     */
    @GET("/api/v1/analysis/app/ctrl/result-analysis/{buildId}/{ruleId}")
    Observable<ControlStrategyPushMainBean> getCSPAnalysis(@Path("buildId") String buildId,
                                                           @Path("ruleId") String ruleId);

    /**
     * 控制策略图表初始化
     */
    @GET("/api/v1/analysis/app/ctrl/chart-init/{ruleId}")
    Observable<StatisticAnalysisData1Bean> getChartInit(@Path("ruleId") String ruleId);

    /**
     * 控制策略图表数据
     */
    @POST("/api/v1/analysis/app/ctrl/chart-data")
    Observable<OptimalControlDataBean> getChartData(@Body RequestBody body);

    /**
     * 控制策略左侧菜单
     */
    @GET("/api/v1/analysis/app/ctrl/menu-left/{buildId}")
    Observable<StatisticAnalysisDataBean> getMenuLeft(@Path("buildId") String buildId);

    /**
     * 维修人员排行
     */
    @POST("/api/v1/deviceBase/app/wo/maintain-analyze-employee")
    Observable<HonorRollBean> getHonorRoll(@Body RequestBody body);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/order/statistics/month")
    Observable<WorkOrderReportBean> getStatisticsMonth(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/order/statistics/week")
    Observable<WorkOrderReportBean> getStatisticsWeek(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/order/statistics/day")
    Observable<WorkOrderReportBean> getStatisticsDay(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/energy/water-amount/month")
    Observable<EnergyAnaluysisReportBean> getWaterAmountMonth(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/energy/water-amount/week")
    Observable<EnergyAnaluysisReportBean> getWaterAmountWeek(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/energy/water-amount/day")
    Observable<EnergyAnaluysisReportBean> getWaterAmountDay(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/order/source/month")
    Observable<WorkOrderReportListBean> getSourceMonth(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/order/source/week")
    Observable<WorkOrderReportListBean> getSourceWeek(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/order/source/day")
    Observable<WorkOrderReportListBean> getSourceDay(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/running/compliance-rate/month")
    Observable<OperationalAnaluysisReportBean> getComplianceRateMonth(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/running/compliance-rate/week")
    Observable<OperationalAnaluysisReportBean> getComplianceRateWeek(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/running/compliance-rate/day")
    Observable<OperationalAnaluysisReportBean> getComplianceRateDay(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/running/comfort/month")
    Observable<OperationalAnaluysisReportBean> getRunningComfortMonth(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/running/comfort/week")
    Observable<OperationalAnaluysisReportBean> getRunningComfortWeek(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/running/comfort/day")
    Observable<OperationalAnaluysisReportBean> getRunningComfortDay(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/running/device/month")
    Observable<OperationalAnaluysisReportBean> getRunningDeviceMonth(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/running/device/week")
    Observable<OperationalAnaluysisReportBean> getRunningDeviceWeek(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/running/device/day")
    Observable<OperationalAnaluysisReportBean> getRunningDeviceDay(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/energy/electricity-amount/month")
    Observable<EnergyAnaluysisReportBean> getElectricityAmountMonth(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/energy/electricity-amount/week")
    Observable<EnergyAnaluysisReportBean> getElectricityAmountWeek(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/energy/electricity-amount/day")
    Observable<EnergyAnaluysisReportBean> getElectricityAmountDay(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/energy/price/month")
    Observable<EnergyAnaluysisReportBean> getEnergyPriceMonth(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/energy/price/week")
    Observable<EnergyAnaluysisReportBean> getEnergyPriceWeek(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/energy/price/day")
    Observable<EnergyAnaluysisReportBean> getEnergyPriceDay(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/running/device/tab")
    Observable<OperationalAnaluysisTabReportBean> getRunningDeviceTab(@QueryMap Map<String, Object> map);


    /**
     * get接口
     */
    @GET("/user/m/saas/project-management/energy")
    Observable<EnergyBean> getEnergy(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/d/saas/trouble/failure-analysis")
    Observable<FailureAnalysisBean> getFailureaAnalysis(@Query("timestamp") long timestamp,
                                                        @Query("appId") int appId,
                                                        @Query("period") int period);

    /**
     * Sends every map entry as one query parameter, so the caller's keys and values decide the
     * whole query string. Values are turned into strings by Retrofit's string converter, which by
     * default uses toString, so a Long timestamp of 1700000000000 goes out as 1700000000000 with
     * no formatting. The getFailureaAnalysis call above takes timestamp, appId and period as
     * separate typed parameters; this one and the two below take a map instead, where a missing
     * key is simply not sent. A null key or value in the map throws IllegalArgumentException.
     */
    @GET("/tenementplatformmgn/d/saas/trouble/failure-comparison")
    Observable<FailureComparisonBean> getmostFailureComparison(@QueryMap Map<String, Object> map);

    /**
     * GET with a query map, decoding into FailureBean, the same type the day-failure detail call
     * below uses, so both replies must fit one shape and a change to FailureBean affects both. Map
     * entries are appended in the map's iteration order, which matters only to servers that read
     * repeated or ordered parameters; an empty map sends the bare path with no query string.
     */
    @GET("/tenementplatformmgn/d/saas/trouble/most-failure-interpretation")
    Observable<FailureBean> getmostFailureInterpretation(@QueryMap Map<String, Object> map);

    /**
     * Reads the day-level failure detail, with its query built entirely from the caller's map, the
     * same way as the two calls above. Since FailureBean is shared with the interpretation call,
     * the same decoding rules and null checks apply: null map keys or values throw before sending,
     * and a non-2xx status reaches onError rather than producing a FailureBean.
     */
    @GET("/tenementplatformmgn/d/saas/trouble/day-failure-detail")
    Observable<FailureBean> getDayFailureDetail(@QueryMap Map<String, Object> map);


    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/order/response-time/month")
    Observable<WorkOrderReportBean> getResponseTimeMonth(@QueryMap Map<String, Object> map);

    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/report/order/response-time/week")
    Observable<WorkOrderReportBean> getResponseTimeWeek(@QueryMap Map<String, Object> map);


    /**
     * 更新提交的工单
     */
    @Multipart
    @POST("/user/m/saas/app/daily-report-info/update-order")
    Observable<DataIntegerBean> uploadSubmitWorker(@PartMap Map<String, RequestBody> partMap,
                                                   @Part("currentStatus") RequestBody status,
                                                   @Part("currentNote") RequestBody body,
                                                   @Part("id") RequestBody orderId,
                                                   @Part("currentExecutor") RequestBody executor);

    /**
     * 转交提交的工单
     */
    @FormUrlEncoded
    @PUT("/user/m/saas/app/daily-report-info/order-transfer")
    Observable<DataIntegerBean> transferSubmitOrder(@Field("orderId") String orderId,
                                                    @Field("appId") String appId,
                                                    @Field("toUserId") String toUserId);

    /**
     * 更新陪同人员
     */
    @PUT("/tenementplatformmgn/m/saas/order/update-accompany-employee")
    Observable<DataIntegerBean> updateAccompanyEmployee(@Body RequestBody body);

    /**
     * 批量上传图片
     */
    @Multipart
    @POST("/api/v1/file/fdfs/upload/batch")
    Observable<DataStringBean> uploadWorkerImageLists(@PartMap Map<String, RequestBody> partMap);

    /**
     * 上传工单图片
     */
    @Multipart
    @POST("/user/file/fdfs/upload")
    Observable<BaseResponsceBean> uploadWorkerImagelist(@PartMap Map<String, RequestBody> partMap,
                                                        @Part("appId") RequestBody appId,
                                                        @Part("createUser") RequestBody createUser,
                                                        @Part("orderId") RequestBody orderId);

    /**
     * 获取详细维保信息(已提交)
     */
    @GET("/user/m/saas/app/daily-report-info/order-executor")
    Observable<SubmittedWorkerDetailBean> getSubmitWorkerDetail(@Query("id") String orderId);

    /**
     * 可预定会议室列表查询
     */
    @GET("/user/o/saas/meeting-room/search-list")
    Observable<MettingListBean> searchMettingList(@Query("pageSize") int pageSize,
                                                  @Query("pageNum") int pageNum,
                                                  @Query("applicationId") int applicationId,
                                                  @Query("userId") int userId,
                                                  @Query("searchDay") long searchDay,
                                                  @Query("keyword") String keyword);

    /**
     * 会议室预定接口
     */
    @POST("/user/o/saas/meeting-room-reservation/reservation")
    Observable<DataIntegerBean> searchSeservation(@Body RequestBody body);

    /**
     * 历史预定列表查询
     */
    @GET("/user/o/saas/meeting-room-reservation/reservation-list")
    Observable<MettingSearchListBean> searchReservationList(@Query("pageSize") int pageSize,
                                                            @Query("pageNum") int pageNum,
                                                            @Query("type") int type,
                                                            @Query("status") Integer status,
                                                            @Query("userId") long userId,
                                                            @Query("keyword") String keyword);

    /**
     * 可预定时段查询
     */
    @GET("/user/o/saas/meeting-room-reservation/reservation-time-rule")
    Observable<DataStringBean> searchReservationTimerule(@Query("reservationId") String reservationId);

    /**
     * 取消预定接口
     */
    @GET("/user/o/saas/meeting-room-reservation/reservation-cancel")
    Observable<DataIntegerBean> searchReservationCancel(@Query("reservationId") String reservationId);

    /**
     * 设置工单已读
     */
    @PUT("/user/m/saas/order/update-isRead")
    Observable<updateWorkerReadStateBean> updateWorkerReadState(@Query("orderId") int orderId);


    /**
     * 会议室预定详情
     */
    @GET("/user/o/saas/meeting-room-reservation/reservation-detail")
    Observable<MettingDetailBean> searchReservationDetail(@Query("reservationId") String reservationId);

    /**
     * 我的积分明细
     */
    @GET("/user/o/saas/integral/select-my-integral")
    Observable<MyIntragralListBean> selMyInteragralList(@Query("pageNum") int pageNum,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("userId") int userId,
                                                        @Query("status") int status);

    /**
     * 获取自己的级别以及头像积分
     */
    @GET("/user/o/saas/integral/select-integral-level")
    Observable<MyInteragralLevelBean> selMyInteragralLevel(@Query("userId") int userId);

    /**
     * 获取公司的排行榜
     */
    @GET("/user/o/saas/integral/select-rank-integral")
    Observable<SortListBean> selRankIntegral(@Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize,
                                             @Query("userId") int userId,
                                             @Query("companyId") int companyId);

    /**
     * 获取公司的排行榜
     */
    @GET("/user/o/saas/integral/select-rank-integral")
    Observable<SortListBean> selRankIntegral(@Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize,
                                             @Query("userId") int userId,
                                             @Query("companyId") int companyId,
                                             @Query("appId") int applicationId);

    /**
     * 获取其他人的详细信息
     */
    @GET("/user/m/saas/employee-address-book/info")
    Observable<OtherInfoBean> getOtherUserInfo(@Query("employeeId") int userId);

    /**
     * 停车场配置
     */
    @GET("/user/m/saas/park/get-park-config")
    Observable<ParkConfigBean> getParkConfig(@Query("applicationId") int applicationId);


    /**
     * 新闻列表
     */
    @GET("/user/c/saas/news-info/app/max/news")
    Observable<AppNewsListBean> getNewsForList(@Query("CreateId") int applicationId);

    /**
     * 首页新闻
     */
    @GET("/user/c/saas/news-info/app/news")
    Observable<AppNewsListBean> getNewsForhome(@Query("CreateId") int applicationId);

    /**
     * 新闻详情
     */
    @GET("/user/c/saas/news-info/app/one/news")
    Observable<AppNewsDetailBean> getNewsForDetail(@Query("Id") int applicationId);

    /**
     * 邮件验证码校验
     */
    @GET("/user/m/saas/employee-app/email-code-verify")
    Observable<DataIntegerBean> emailCodeVertify(@Query("id") int id,
                                                 @Query("email") String email,
                                                 @Query("code") String code,
                                                 @Query("roleId") int userId);

    /**
     * get接口
     */
    @GET("/user/m/saas/order/break-down-info")
    Observable<BreakDownInfoBean> getBreakDownInfo(@Query("breakDownId") int breakDownId);


    /**
     * get接口
     */
    @GET("/tenementplatformmgn/m/saas/monitor-log/person-info")
    Observable<com.synefen.smarthome.bean.responcebean.small.TemperatureBean> getTemperaturePersonInfo(@Query("id") String id,
                                                                                                        @Query("appId") String appId,
                                                                                                        @Query("userType") String userType);

    /**
     * 查询设备信息
     */
    @GET("/user/m/saas/device-app/query-device")
    Observable<Object> getDeviceInfomation(@Query("deviceId") String deviceId, @Query("appId") String appId);

    /**
     * get接口
     *
     * @param employeeID
     */
    @GET("/user/m/saas/app-index/integral-config")
    Observable<DataStringBean> getIntegralConfig(@Query("appId") int employeeID);

    /**
     * 登录积分
     */
    @GET("/user/o/saas/integral/add-login-integral")
    Observable<BaseResponsceBean> addIntegral(@Query("userId") int userId,
                                              @Query("time") String time,
                                              @Query("appId") int appId);


}
