// Stand-in for the building platform's server: the table of the paths utils/net/Api.java calls.
package server;

import java.util.ArrayList;
import java.util.List;

/**
 * One line a path: verb, path ({name} takes a path segment), operation, collection, then its
 * arguments.
 * <ul>
 * <li>{@code field=param} compares the record's field with the request's param (query, path,
 * form, multipart text or JSON body key); a bare {@code field} is {@code field=field}. A param the
 * request leaves out or empty is not compared. Comma-separated values match any of them.</li>
 * <li>{@code field=@userField} takes the value from the user of the request's token.</li>
 * <li>{@code field=param|@userField} takes the param, or the token's user's field where the
 * request sends 0 for it or leaves it out; update and save write it rather than compare it.</li>
 * <li>{@code field*=param}: the record's field contains the param's text.</li>
 * <li>{@code field~param} or {@code field~from-to}: the record's date (its first ten characters,
 * yyyy-MM-dd) is the day of the param, or lies between the days of from and to; the request
 * sends a time in seconds or milliseconds, or a date text.</li>
 * <li>{@code list.field=param}: a record matches when an item of its list does; the answer
 * keeps only those items.</li>
 * <li>{@code field=id} on create, where the request sends no id: the new record's id.</li>
 * <li>{@code field<collection.key~param}: the answer's field holds the 48 half hours of the
 * param's day, 1 where a record of the collection whose key is the record's id
 * (startTimestamp to endTimestamp, not cancelled: status 4 or 5) takes it, else 0.</li>
 * <li>{@code field:value} is a fixed value: compared by list/page/detail/count, written by
 * create/update/save.</li>
 * <li>{@code param=value?arg}: the arg counts only when the request's param has that value.</li>
 * <li>{@code >field} answers that field of each record found instead of the record.</li>
 * <li>{@code @field} (upload) writes the kept file's path into that field of the token's user,
 * and the fixed values with it.</li>
 * <li>{@code +flag=field} (list) answers flag 1 on the records whose field equals the request's
 * param of that name, else 0; it does not filter.</li>
 * <li>{@code #count=coll.field} (list) answers count: the records of coll whose field equals the
 * record's own field.</li>
 * <li>{@code coll.field<key=param} (create/update/save): the records of coll whose key is among the
 * param's list (ids, or objects holding the key) take the saved record's field; the others that
 * had it lose it.</li>
 * <li>{@code %field} (create): a date text sent for the field (yyyy-MM-dd HH:mm:ss) is kept as its
 * time in milliseconds, the form the lists of that collection read.</li>
 * <li>{@code !message}: a successful answer carries its message as an object (messgeCode 0,
 * succfullyMessage the ok text), the form the route's return bean reads.</li>
 * <li>{@code ->int|str|bool|list|obj|page|null|okCode|names} is the form of data the return bean reads
 * ({@code names}: one {file name: kept path} object a file). A detail with a form that finds no
 * record answers empty data of its form: [] for list, {} for obj, an empty page for page, null for
 * null; without a form, not found.</li>
 * </ul>
 * Operations: login, me, menus, code, reset, verify, list, page, detail, count, create (a key the
 * request leaves out takes the new record's id), update, save (update, or create when nothing
 * matches), delete, upload, download, control (a device command: its st goes into the state of the
 * found device's attribute of the same ep; the command is kept in deviceCommands).
 */
final class Routes {

    static final String TABLE = """
        # 登录、忘记密码、个人信息
        POST   /api/v1/user/login-child                                        login  users
        GET    /api/v1/user/app/child/queryApply                               detail users id >applyStatus
        GET    /user/m/saas/employee-info/send-ver-code                        code   users
        PUT    /user/m/saas/employee-info/reset-password                       reset  users
        GET    /user/m/saas/employee-app/employee                              me     users
        PUT    /user/m/saas/employee-app/update-employee                       update users id=@id !message ->int
        POST   /user/m/saas/employee-app/image-upload                          upload files @imagePath ->str
        GET    /user/m/saas/employee-app/send-phone-code                       code   users
        GET    /user/m/saas/employee-app/phone-code-verify                     verify users mobilePhone=phone
        GET    /user/m/saas/employee-app/send-email-code                       code   users
        GET    /user/m/saas/employee-app/email-code-verify                     verify users email=email
        POST   /user/m/saas/employee-info/login-app-statistics                  create loginStats employeeId=@id ->int
        GET    /user/m/saas/employee-address-book/info                         detail users employeeId
        GET    /user/m/saas/employee-app/author-info                           detail users id=employeeId|@id
        POST   /user/m/saas/employee-app/face-authorization                    upload files @faceAuthorImage collectionStatus:2 ->str
        GET    /user/m/saas/employee-attendance/attendance-list                list   attendance employeeId=@employeeId month

        # 首页框架：菜单、应用、消息数、待办、天气、建筑概况、光荣榜、版本
        GET    /api/v1/user/app/menu/tree-app/get-first-menus                  menus  menus
        GET    /api/v1/user/app/menu/tree-app/get-second-menus                 menus  menus
        GET    /tenementplatformmgn/o/saas/tree-app/get-first-menus            list   permissions
        GET    /tenementplatformmgn/o/saas/tree-app/get-app-tree-menus         list   permissions
        GET    /user/o/saas/tree-app/get-four-tree                             list   permissions
        GET    /user/m/saas/app-index/app-info                                 detail apps id=@appID
        GET    /user/m/saas/app-index/index                                    detail apps id=@appID
        GET    /user/m/saas/app-index/integral-config                          detail apps id=appId >integralConfig
        GET    /user/m/saas/park/get-park-config                               detail parks applicationId
        GET    /api/v1/deviceBase/app/message/unread-total/{employeeId}        count  messages employeeId ifRead:0
        GET    /api/v1/deviceBase/app/wo/wo-order                              list   backlog employeeId=id
        GET    /user/m/saas/app-index/order-send-menu                          list   orderSendMenu
        GET    /user/m/saas/app-index/today-calendar                           list   calendar employeeId=@employeeId
        GET    /user/m/saas/app-index/day-info                                 list   calendar employeeId=@employeeId day
        GET    /api/v1/user/app/weather/now/{buildId}                          detail weather buildId
        POST   /api/v1/deviceBase/app/wo/build                                 detail buildingOverview buildId
        GET    /api/v1/analysis/app/elec/Seven                                 list   elecStats buildId
        POST   /api/v1/deviceBase/app/wo/maintain-analyze-employee             list   honorRoll buildId
        GET    /api/v1/user/open/app-info/getApp                               list   versions
        GET    /user/m/saas/app-info/get-version/{verCode}                     detail versions
        GET    /files/{name}                                                   download files
        GET    /user/o/saas/integral/add-login-integral                        create integral employeeId=@employeeId integralType:1 time ->int

        # 消息、公告、新闻
        POST   /api/v1/deviceBase/app/message/list                             page   messages employeeId type
        GET    /tenementplatformmgn/o/saas/message-info/message-list/v2        page   messages employeeId=@id
        GET    /user/o/saas/message-info/get-message                           detail messages id=messageId
        GET    /api/v1/deviceBase/app/message/read/{employeeId}/{messageId}    update messages employeeId id=messageId ifRead:1 ->bool
        DELETE /api/v1/deviceBase/app/message/clear/{employeeId}               delete messages employeeId ->bool
        GET    /api/v1/deviceBase/app/notice/find/existence/notices            count  notices id=messageId ->bool
        GET    /user/o/saas/operation-notice-info/notice-list                  page   notices
        GET    /user/c/saas/news-info/app/max/news                             list   news
        GET    /user/c/saas/news-info/app/news                                 list   news
        GET    /user/c/saas/news-info/app/one/news                             detail news id=Id

        # 工单
        POST   /user/m/saas/order/create                                       create workOrders createId=createUser|@id assignUid=assignUid|@id %createTime ->int
        PUT    /user/m/saas/order/update-maintenance-state                     update workOrders id=orderId ->int
        POST   /user/m/saas/order/history                                      page   workOrders orderSource=orderSources productId=deviceTypes maintenanceType=maintenanceTypes
        POST   /user/m/saas/order/repair-order-history                         page   workOrders
        POST   /api/v1/deviceBase/app/find/assign                              page   workOrders assignUid=@id productId orderSource maintenanceState
        POST   /api/v1/deviceBase/app/find/create                              page   workOrders type=1?createId=userId type=2?assignUid=userId type=3?assignUid=userId type=4?maintenanceState:1 sourceType=1?orderSource:4 sourceType=2?orderSource:1,2,3 maintenanceState orderSource productId abnormal
        GET    /api/v1/deviceBase/app/list/woOrder/detail                      detail workOrders id=orderId
        GET    /user/list/woOrder/detail                                       detail workOrders id
        GET    /user/m/saas/order/get-deviceId-order-list                      page   deviceOrders deviceId
        GET    /user/m/saas/workorder-app/area-exists                          count  workOrders id=orderId areaId ->bool
        GET    /user/m/saas/workorder-app/query-workorder                      count  workOrders id=orderId deviceId ->bool
        PUT    /user/m/saas/workorder-app/update-workorder                     update workOrders id ->int
        POST   /user/m/saas/workorder-app/update-workorder-image               upload files ->str
        GET    /user/m/saas/order/order-is-me                                  count  workOrders id=orderId assignUid=employeeId ->bool
        POST   /user/m/saas/order/order-sign-in                                upload files ->int
        POST   /user/o/saas/maintenance-info/distributionOrder                 update workOrders id ->int
        POST   /api/v1/deviceBase/app/state                                    update workOrders id maintenanceState:3 ->int
        POST   /api/v1/deviceBase/app/save/break-down-order                    create workOrders createId=@id ->int
        POST   /api/v1/deviceBase/app/handleOrder                              create orderHandles ->int
        PUT    /user/m/saas/order/update-isRead                                update workOrders id=orderId isRead:1 ->int
        PUT    /tenementplatformmgn/m/saas/order/update-accompany-employee     update workOrders id=orderId ->int
        GET    /user/m/saas/order/break-down-info                              detail breakDowns id=breakDownId
        GET    /user/m/saas/order/type                                         detail orderTypes
        GET    /user/l/saas/device-info/area-devicetype                        detail orderTypes
        GET    /user/m/saas/order/current-depart-employees                     page   users
        GET    /user/m/saas/order/department-employee-list                     page   users
        GET    /user/o/saas/maintenance-task-app/task                          list   maintainTasks date
        GET    /user/o/saas/maintenance-task-app/index-task                    list   maintainPlans
        GET    /api/v1/analysis/app/reason                                     list   reasons problemType=reason buildId
        GET    /api/v1/analysis/app/reason/string                              detail reasons problemType=reason buildId >description
        GET    /api/v1/analysis/app/operationalAdvice                          detail reasons problemType=reason buildId >advice
        POST   /api/v1/file/fdfs/upload/batch                                  upload files ->str
        POST   /user/file/fdfs/upload                                          upload files ->str

        # 日报工单（提交的工单）
        GET    /user/m/saas/app/daily-report-info/order-history                page   dailyReports
        GET    /user/m/saas/app/daily-report-info/my-orders                    page   dailyReports createUser=@id
        GET    /user/m/saas/app/daily-report-info/order-executor-history       detail dailyReports id=orderId ->obj
        GET    /user/m/saas/app/daily-report-info/order-executor               detail dailyReports id
        POST   /user/m/saas/app/daily-report-info/update-order                 update dailyReports id currentExecutor=currentExecutor|@id ->int
        PUT    /user/m/saas/app/daily-report-info/order-transfer               update dailyReports id=orderId ->int

        # 安防告警
        POST   /tenementplatformmgn/m/sass/security/order/create-order         create securityOrders createUser=createUser|@id ->str
        GET    /tenementplatformmgn/m/sass/security/order/search-alarm-type    list   securityAlarmTypes >name
        GET    /tenementplatformmgn/m/sass/security/order/handler-employee     detail securityHandlers alarmType
        GET    /tenementplatformmgn/m/sass/security/order/security-order-info  detail securityOrders id=orderId
        PUT    /tenementplatformmgn/m/sass/security/order/security-order-success  update securityOrders id=orderId ->int
        GET    /user/m/sass/security/order/order-history                       detail securityOrders id=orderId

        # 建筑、空间、设备
        GET    /api/v1/deviceBase/app/select-space-tree                        list   spaces buildingId
        GET    /api/v1/deviceBase/app/wo/list                                  list   spaceTypes buildId
        GET    /user/m/saas/workorder-app/area-device-all                      detail areaDevices areaId
        GET    /user/l/saas/device-info/device-info-for-app                    list   areaDevices areaId deviceListForAppVos.productCategoryId=deviceType deviceListForAppVos.runningStatus=status
        GET    /user/m/saas/project-management/get-device-status-list          page   devices physicsLocation=areaId runningStatus
        POST   /api/v1/deviceBase/app/select-device-status                     detail devices id=deviceId
        POST   /api/v1/deviceBase/app/select-device                            page   devices buildingId productId spaceId
        GET    /user/m/saas/device-app/query-device                            detail devices id=deviceId
        GET    /api/v1/deviceBase/app/list-all-category-by-building            list   deviceCategories buildingId
        GET    /user/m/product-foreign/select-productCategory-all              list   productCategories
        GET    /user/m/saas/project-management/get-area-list                   list   areas
        GET    /user/l/saas/tenant-platform-department/departmenttree          list   departments
        GET    /user/m/saas/project-management/get-applicationId-device-list   page   deviceAlarms
        GET    /user/m/saas/project-management/get-handle-order-info           page   handleInfo
        POST   /user/m/saas/project-management/app-overview                    detail projectOverview
        GET    /user/m/saas/project-management/energy                          detail energy type
        GET    /user/m/saas/work-station/workstation-status                    detail workstations id=workStationLocationId >status
        GET    /api/v1/analysis/app/kpi/area/temp                              list   areaTemps buildId
        GET    /api/v1/analysis/app/kpi/InFloor/temp                           list   floorTemps spaceId updateTime~updateTime
        GET    /tenementplatformmgn/m/saas/monitor-log/person-info             detail temperaturePersons id

        # 网关、房间、场景、红外（开关指令写入设备的状态，其余下发的指令只记下）
        GET    /deviceBase/scene-mode/all                                      list   scenes gatewayId sceneModel
        GET    /deviceBase/scene-mode/device-action/all                        list   sceneDeviceActions gatewayId
        GET    /deviceBase/scene-mode/invoke/{sceneModeId}                     create deviceCommands sceneModeId ->int
        GET    /deviceBase/scene-mode/del                                      delete scenes id=sceneModeId ->int
        GET    /deviceBase/scene-mode/detail                                   detail scenes id=sceneModeId
        POST   /deviceBase/scene-mode/edit                                     save   scenes sceneModeId ->int
        GET    /deviceBase/scene-mode/enable                                   update scenes id=sceneModeId enable=true?ifEnable:1 enable=false?ifEnable:0 ->int
        GET    /deviceBase/lib/icon/scene/all                                  list   sceneIcons
        DELETE /deviceBase/gateway/delete-device                               delete gatewayDevices id=deviceInfoId ->int
        DELETE /deviceBase/gateway/delete-gateway                              delete gateways employeeGateWayRelationId ->int
        DELETE /deviceBase/room/delete-room                                    delete rooms id=roomId ->int
        POST   /deviceBase/gateway/add-gateway                                 create gateways employeeGateWayRelationId employeeId=employeeId|@employeeId ->int
        POST   /deviceBase/room/operation-room                                 save   rooms roomId gatewayDevices.roomId<deviceInfoId=deviceInfoIds ->int
        PUT    /deviceBase/gateway/update-device-name                          update gatewayDevices id=deviceInfoId ->int
        PUT    /deviceBase/gateway/update-gateway-device-relation              update gateways gateWayId employeeId=employeeId|@employeeId gatewayDevices.gateWayId<deviceInfoId=gateWayDeviceLists ->int
        PUT    /deviceBase/gateway/update-gateway                              update gateways employeeGateWayRelationId employeeId=employeeId|@employeeId ->int
        GET    /deviceBase/gateway/select-device-datail-info                   detail gatewayDevices id=deviceInfoId
        GET    /deviceBase/gateway/select-gateway-list                         list   gateways employeeId=employeeId|@employeeId
        GET    /deviceBase/gateway/select-device-info                          list   gatewayDevices id=deviceInfoId
        GET    /deviceBase/gateway/select-device-list-by-gatewayId             list   gatewayDevices gateWayId
        GET    /deviceBase/gateway/select-device-info-list                     list   gatewayDevices employeeId=@employeeId +checked=gateWayId
        GET    /deviceBase/room/select-bind-device-list                        list   gatewayDevices gateWayId +checked=roomId
        GET    /deviceBase/room/select-device-list-by-roomid                   list   gatewayDevices roomId
        GET    /deviceBase/room/select-room-list                               list   rooms gateWayId #deviceCount=gatewayDevices.roomId
        POST   /deviceBase/common/issued/device-control/port                   control gatewayDevices id=deviceId ->int
        POST   /deviceBase/inle/study                                          create infrared ->str
        POST   /deviceBase/inle/study-again                                    update infrared id=inleCodeLibId ->str
        GET    /deviceBase/inle/get-list                                       list   infrared deviceInfoId
        POST   /deviceBase/inle/update-name                                    update infrared id=inleCodeLibId ->str
        POST   /deviceBase/inle/control                                        create deviceCommands ->str

        # 优化控制、报表
        GET    /api/v1/analysis/app/ctrl/rules/{buildingId}                    list   ctrlRules buildingId
        GET    /api/v1/analysis/app/ctrl/result-analysis/{buildId}/{ruleId}    detail ctrlAnalysis ruleId
        GET    /api/v1/analysis/app/ctrl/chart-init/{ruleId}                   detail ctrlCharts ruleId
        POST   /api/v1/analysis/app/ctrl/chart-data                            list   ctrlChartData ruleId groupName deviceId
        GET    /api/v1/analysis/app/ctrl/menu-left/{buildId}                   list   ctrlMenus buildId
        GET    /tenementplatformmgn/m/saas/report/order/statistics/month       detail reports name:order-statistics-month date~startTimeUnx-endTimeUnx
        GET    /tenementplatformmgn/m/saas/report/order/statistics/week        detail reports name:order-statistics-week date~startTimeUnx-endTimeUnx
        GET    /tenementplatformmgn/m/saas/report/order/statistics/day         detail reports name:order-statistics-day date~todayUnx
        GET    /tenementplatformmgn/m/saas/report/order/source/month           detail reports name:order-source-month date~startTimeUnx-endTimeUnx >items ->list
        GET    /tenementplatformmgn/m/saas/report/order/source/week            detail reports name:order-source-week date~startTimeUnx-endTimeUnx >items ->list
        GET    /tenementplatformmgn/m/saas/report/order/source/day             detail reports name:order-source-day date~todayUnx >items ->list
        GET    /tenementplatformmgn/m/saas/report/order/response-time/month    detail reports name:order-response-time-month date~startTimeUnx-endTimeUnx ->obj
        GET    /tenementplatformmgn/m/saas/report/order/response-time/week     detail reports name:order-response-time-week date~startTimeUnx-endTimeUnx ->obj
        GET    /tenementplatformmgn/m/saas/report/energy/water-amount/month    detail reports name:water-amount-month date~startTimeUnx-endTimeUnx
        GET    /tenementplatformmgn/m/saas/report/energy/water-amount/week     detail reports name:water-amount-week date~startTimeUnx-endTimeUnx
        GET    /tenementplatformmgn/m/saas/report/energy/water-amount/day      detail reports name:water-amount-day date~todayUnx
        GET    /tenementplatformmgn/m/saas/report/energy/electricity-amount/month  detail reports name:electricity-amount-month date~startTimeUnx-endTimeUnx
        GET    /tenementplatformmgn/m/saas/report/energy/electricity-amount/week   detail reports name:electricity-amount-week date~startTimeUnx-endTimeUnx
        GET    /tenementplatformmgn/m/saas/report/energy/electricity-amount/day    detail reports name:electricity-amount-day date~todayUnx
        GET    /tenementplatformmgn/m/saas/report/energy/price/month           detail reports name:energy-price-month date~startTimeUnx-endTimeUnx
        GET    /tenementplatformmgn/m/saas/report/energy/price/week            detail reports name:energy-price-week date~startTimeUnx-endTimeUnx
        GET    /tenementplatformmgn/m/saas/report/energy/price/day             detail reports name:energy-price-day date~todayUnx
        GET    /tenementplatformmgn/m/saas/report/running/compliance-rate/month  detail reports name:compliance-rate-month
        GET    /tenementplatformmgn/m/saas/report/running/compliance-rate/week   detail reports name:compliance-rate-week
        GET    /tenementplatformmgn/m/saas/report/running/compliance-rate/day    detail reports name:compliance-rate-day
        GET    /tenementplatformmgn/m/saas/report/running/comfort/month        detail reports name:comfort-month
        GET    /tenementplatformmgn/m/saas/report/running/comfort/week         detail reports name:comfort-week
        GET    /tenementplatformmgn/m/saas/report/running/comfort/day          detail reports name:comfort-day
        GET    /tenementplatformmgn/m/saas/report/running/device/month         detail reports name:running-device-month
        GET    /tenementplatformmgn/m/saas/report/running/device/week          detail reports name:running-device-week
        GET    /tenementplatformmgn/m/saas/report/running/device/day           detail reports name:running-device-day
        GET    /tenementplatformmgn/m/saas/report/running/device/tab           detail reports name:running-device-tab >items
        GET    /tenementplatformmgn/d/saas/trouble/failure-analysis            detail reports name:failure-analysis period date~timestamp ->obj
        GET    /tenementplatformmgn/d/saas/trouble/failure-comparison          detail reports name:failure-comparison date~timestamp >items ->list
        GET    /tenementplatformmgn/d/saas/trouble/most-failure-interpretation detail reports name:most-failure-interpretation date~timestamp ->null
        GET    /tenementplatformmgn/d/saas/trouble/day-failure-detail          detail reports name:day-failure-detail date~timestamp ->page

        # 访客、停车、会议室、积分、通讯录、反馈
        POST   /user/m/saas/app/visitor-info/add-visitor                       create visitors createUser=@id ->str
        GET    /user/m/saas/app/visitor-info/visitor-list                      page   visitors subjectType completeStatus createUser=createUser|@id
        GET    /user/m/saas/app/visitor-info/get-visitor                       detail visitors id
        POST   /user/o/saas/parking-space/parking-list                         page   parking type authorizationState parkingLot
        POST   /user/o/saas/parking-space/submit-apply                         create parking createUser=createUser|@id ->int
        GET    /user/o/saas/meeting-room/search-list                           page   meetingRooms roomName*=keyword timelineArray<reservations.meetingRoomId~searchDay
        POST   /user/o/saas/meeting-room-reservation/reservation               create reservations reservationUserId=reservationUserId|@id status:1 isMe:1 ->okCode
        GET    /user/o/saas/meeting-room-reservation/reservation-list          page   reservations status type=1?reservationUserId=userId|@id topic*=keyword
        GET    /user/o/saas/meeting-room-reservation/reservation-time-rule     detail reservations id=reservationId >timeRule
        GET    /user/o/saas/meeting-room-reservation/reservation-cancel        update reservations id=reservationId status:4 ->okCode
        GET    /user/o/saas/meeting-room-reservation/reservation-detail        detail reservations id=reservationId
        GET    /user/o/saas/integral/select-my-integral                        page   integral employeeId=@employeeId status
        GET    /user/o/saas/integral/select-integral-level                     detail integralLevels employeeId=@employeeId
        GET    /user/o/saas/integral/select-rank-integral                      detail integralRanks appId
        GET    /user/m/saas/employee-address-book                              page   users employeeZhName=keyword
        GET    /user/m/saas/employee-address-book/app-address-book             page   users
        GET    /user/m/saas/employee-address-book/new-app-address-book         detail addressBook departmentId employeeId
        POST   /user/m/saas/feedback-app/add-feedback                          create feedback createUser=@id ->int
        PUT    /user/m/saas/feedback-app/upload-feedback-images                upload files ->list

        # 知识圈
        POST   /user/o/saas/knowledge-info/insert-label                        create labels employeeId=employeeId|@id knowledgeLabelId=id ->obj
        GET    /user/o/saas/knowledge-info/label-for-employee                  list   labels employeeId=employeeId|@id
        GET    /user/o/saas/knowledge-info/select-info                         page   knowledge sceneList.sceneId=sceneId sign=2?employeeId=employeeId|@id sign=3?collectedBy=employeeId|@id
        GET    /user/o/saas/knowledge-info/select-knowledge-board              list   comments knowledgeBaseId
        DELETE /user/o/saas/knowledge-info/delete-label                        delete labels id=knowledgeLabelId ->int
        DELETE /user/o/saas/knowledge-info/delete                              delete knowledge knowledgeBaseId ->int
        POST   /user/o/saas/knowledge-info/give-like                           create likes employeeId=employeeId|@id ->int
        POST   /user/o/saas/knowledge-info/collection                          create collections employeeId=employeeId|@id ->int
        POST   /user/o/saas/knowledge-info/comments                            create comments commentsPersonId=commentsPersonId|@id ->int
        PUT    /user/o/saas/knowledge-info/upload-knowledge-media              upload files ->names
        PUT    /user/o/saas/knowledge-info/upate-media-path                    update knowledge id ->int
        POST   /user/o/saas/knowledge-info/insert                              create knowledge employeeId=employeeId|@id employeeName=@employeeZhName knowledgeBaseId=id ->int
        """;

    /**
     * Reads TABLE into routes; a line it can't read stops the start with its text.
     */
    static List<Route> load() {
        List<Route> routes = new ArrayList<>();
        for (String line : TABLE.split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] words = line.split("\\s+");
            if (words.length < 4) throw new IllegalArgumentException("route line: " + line);
            Route route = new Route(words[0], words[1], words[2], words[3]);
            for (int i = 4; i < words.length; i++) route.addArg(words[i]);
            routes.add(route);
        }
        return routes;
    }

    /**
     * One line of the table.
     */
    static final class Route {
        final String verb;
        final String path;
        final String[] segments;
        final String op;
        final String collection;
        final List<Arg> args = new ArrayList<>();
        String form;
        String pick;
        String userField;
        final List<Arg> marks = new ArrayList<>();
        final List<Arg> counts = new ArrayList<>();
        final List<String[]> links = new ArrayList<>();
        String[] slots;
        boolean messageObject;
        final List<String> millis = new ArrayList<>();

        Route(String verb, String path, String op, String collection) {
            this.verb = verb;
            this.path = path;
            this.segments = path.substring(1).split("/");
            this.op = op;
            this.collection = collection;
        }

        void addArg(String word) {
            if (word.startsWith("->")) {
                form = word.substring(2);
            } else if (word.startsWith(">")) {
                pick = word.substring(1);
            } else if (word.startsWith("%")) {
                millis.add(word.substring(1));
            } else if (word.equals("!message")) {
                messageObject = true;
            } else if (word.startsWith("@")) {
                userField = word.substring(1);
            } else if (word.contains("<") && word.contains("~")) {
                slots = word.split("[<.~]");
            } else if (word.startsWith("+")) {
                marks.add(Arg.parse(word.substring(1)));
            } else if (word.startsWith("#")) {
                counts.add(Arg.parse(word.substring(1)));
            } else if (word.contains("<")) {
                links.add(word.split("[.<=]"));
            } else {
                args.add(Arg.parse(word));
            }
        }

        /**
         * The path's {name} segments with the request's values, or null when the path differs.
         */
        java.util.Map<String, String> match(String verb, String[] requestSegments) {
            if (!this.verb.equals(verb) || requestSegments.length != segments.length) return null;
            java.util.Map<String, String> vars = new java.util.HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String seg = segments[i];
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    vars.put(seg.substring(1, seg.length() - 1), requestSegments[i]);
                } else if (!seg.equals(requestSegments[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    /**
     * One argument: field with either a request param, a field of the token's user or a fixed
     * value.
     */
    static final class Arg {
        String field;
        String param;
        String userField;
        String orUserField;
        String value;
        String when;
        String whenValue;
        String to;
        boolean contains;
        boolean dated;

        static Arg parse(String word) {
            Arg arg = new Arg();
            int q = word.indexOf('?');
            if (q > 0) {
                arg.when = word.substring(0, word.indexOf('='));
                arg.whenValue = word.substring(word.indexOf('=') + 1, q);
                word = word.substring(q + 1);
            }
            int tilde = word.indexOf('~');
            if (tilde > 0) {
                arg.field = word.substring(0, tilde);
                String[] span = word.substring(tilde + 1).split("-");
                arg.param = span[0];
                arg.to = span.length > 1 ? span[1] : null;
                arg.dated = true;
                return arg;
            }
            int colon = word.indexOf(':');
            int eq = word.indexOf('=');
            if (colon > 0 && (eq < 0 || colon < eq)) {
                arg.field = word.substring(0, colon);
                arg.value = word.substring(colon + 1);
            } else if (eq > 0) {
                arg.field = word.substring(0, eq);
                String from = word.substring(eq + 1);
                if (from.startsWith("@")) arg.userField = from.substring(1);
                else arg.param = from;
                int or = from.indexOf("|@");
                if (or > 0) {
                    arg.param = from.substring(0, or);
                    arg.orUserField = from.substring(or + 2);
                }
            } else {
                arg.field = word;
                arg.param = word;
            }
            arg.contains = arg.field.endsWith("*");
            if (arg.contains) arg.field = arg.field.substring(0, arg.field.length() - 1);
            return arg;
        }
    }
}
