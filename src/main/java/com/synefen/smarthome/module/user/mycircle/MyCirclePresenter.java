/*
 * Drives a screen that lists the user's own posts or saved posts, loaded page by page. It keeps
 * the list in circleDatas, the same list the activity reads through getCircleDatas. Each user
 * action goes through the model with one success callback and two failure callbacks. The success
 * callbacks change the list in place and then call context.showCircleData to redraw. The
 * index-based methods read circleDatas, which is first created in getCirclePageData, so a page
 * must be loaded before they run.
 */
package com.synefen.smarthome.module.user.mycircle;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.DeleteCircleEventBean;
import com.synefen.smarthome.bean.responcebean.CircleDataBean;
import com.synefen.smarthome.module.user.sendcircle.OperaWindow;
import com.synefen.smarthome.module.user.sendcircle.VideoPlayerWindow;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.KeyboardUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.synefen.smarthome.utils.widget.popwindow.PreviewImageWindow;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的动态Presenter
 */

public class MyCirclePresenter extends BasePresenter<MyCircleModel, MyCircleActivity> {

    /**动态列表类型*/
    private String circleType;
    /**
     * The next page to ask for. It starts at 1 and goes up by one after each page result that is
     * kept. While it is 1, a load shows the loading dialog and clears the old list. It is public,
     * so the activity can set it back to 1.
     */
    public int pageNum=1;
    private int pageSize=10;
    /**
     * Created on the first getCirclePageData call and then only changed in place. The getter
     * returns this same object, not a copy.
     */
    private List<CircleDataBean.DataBean.ListBean> circleDatas;
    private VideoPlayerWindow  videoWindow;
    private PreviewImageWindow previewImageWindow;
    /**
     * The list kind sent with each page request. getCirclePageData sets it to 3 when circleType is
     * "circleCollection" and to 2 otherwise, so the starting value of 1 is never sent.
     */
    private int sign=1;
    /**
     * Made on first use and reused for every later delete confirmation.
     */
    private OperaWindow operaWindow;

    public List<CircleDataBean.DataBean.ListBean> getCircleDatas() {
        return circleDatas;
    }

    public String getCircleType() {
        return circleType;
    }

    public void setCircleType(String circleType) {
        this.circleType = circleType;
    }

    /**
     * 呼出发评论窗口
     * @param itemView
     * @param listItem
     */
    public void showCommentsWindow(View itemView, int listItem, int parentIndex, int position) {

        //加载评论窗口布局
        View popView = LayoutInflater.from(context).inflate(R.layout.dialog_input_comments, null);
        EditText edtInpCommons =  popView.findViewById(R.id.edt_inpt_commons);
        Button butSendContent = popView.findViewById(R.id.but_send_content);
        LinearLayout dialogLayoutComment= popView.findViewById(R.id.dialog_layout_comment);

        // The returned popup is kept so that both send paths can dismiss it after a comment is
        // sent.
        ForwardPopWindow forwardPopWindow = showWrapParentPopWindow(itemView, popView);
        /**延时弹键盘*/
        Observable.timer(400,TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Long aLong) {
                    }
                    @Override
                    public void onError(Throwable e) {

                    }

                    // The timer sends one value after 400 ms and then completes. The keyboard and
                    // scroll run in onComplete on the main thread, which gives the popup time to
                    // show first.
                    @Override
                    public void onComplete() {
                        //显示键盘
                        KeyboardUtil.showInput(edtInpCommons,context);
                        //滚动到指定条目
                        ((MyCircleActivity)context).recyToTargetPosition(listItem,dialogLayoutComment);
                    }
                });

        /**编辑框点击回车*/
        edtInpCommons.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Runs on any editor action. It returns false in every case, so the system's own
            // handling still follows.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    //回车键监听
                String comments = edtInpCommons.getText().toString();
                LogTag.d("输出edtInpCommons"+edtInpCommons.getText());
                // Empty text sends nothing and leaves the popup open.
                if (TextUtils.isEmpty(comments)){
                  return false;
                }
                // parentIndex picks the post and position picks the comment being answered. A
                // negative position makes this a top-level comment, as commentsCircle shows.
                commentsCircle(parentIndex,position,comments);
                KeyboardUtil.hideInput(context);
                forwardPopWindow.dissmiss();
                    return false;
            }
        });

        /**发送按钮*/
        butSendContent.setOnClickListener(view -> {
            // Same path as the editor action: empty text is ignored, otherwise the comment is
            // sent, the keyboard is hidden and the popup is closed.
            String comments = edtInpCommons.getText().toString();
            if (TextUtils.isEmpty(comments)){
                return;
            }
                commentsCircle(parentIndex,position,comments);
                KeyboardUtil.hideInput(context);
                forwardPopWindow.dissmiss();
        });

    }

    /***展示操作窗口*/
    public void showOpeareWindow(View view, int listItem) {

        View  listWindow = LayoutInflater.from(context).inflate(R.layout.window_ciecle_opera, null);

        ForwardPopWindow forwardPopWindow1= new ForwardPopWindow.PopupWindowBuilder(context)
                .setView(listWindow)
                .size(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();

        // Integer division runs before the multiply. A 90 px wide, 50 px tall anchor gives 90/9*6
        // = 60 and 50/5*2 = 20, so the menu moves 60 px left and 20 px up.
        forwardPopWindow1.showAsDropDown(view,-(view.getWidth()/9*6),-(view.getHeight()/5*2),1);
        LinearLayout linearDeleteCircle = listWindow.findViewById(R.id.linear_delete_circle);
        linearDeleteCircle.setOnClickListener(view1 -> {
            //加载删除窗口

            forwardPopWindow1.dissmiss();
            // The menu is dismissed first. The confirm window is then anchored to the same view
            // that opened the menu.
            showDeleteSureWindow(view,listItem);

        });

    }
    /**展示确认删除窗口*/
    public void showDeleteSureWindow(View itemView, int listItem) {
        if (operaWindow==null){
            operaWindow = new OperaWindow(context);
        }
        // Shows a single "delete" option. Choosing it calls deleteCiecleItem with the captured
        // index.
        operaWindow.showAlbanWindow(itemView,new String[]{context.getString(R.string.str_delete)}
                ,null,
                new OperaWindow.OneCallBackListener() {
                    @Override
                    public void onCall() {

                        deleteCiecleItem(listItem);
                    }
                },null);

    }

    /**获取动态分页数据*/
    public void getCirclePageData() {

        if(circleDatas==null){
            circleDatas = new ArrayList<>();
        }
        int appID= LoginBean.EmployeeBean.getAppID();
        int employeeId= LoginBean.EmployeeBean.getEmployeeId();
        int sceneId= LoginBean.EmployeeBean.getSceneId();

        // Only the first page shows the loading dialog. Later pages rely on the refresh control,
        // which closeRefresh stops.
        if (pageNum==1){
            showLoadingDialog();
        }

        //获取我的动态

        if ("circleCollection".equals(circleType)){
            //收藏
            sign=3;
        }else {
            sign=2;
        }

        // Records which page this request was for, so a late reply can be told apart.
        final int requestPage = pageNum;
        model.getCirclePageData(pageNum,pageSize, appID,employeeId,sign,sceneId, circleRecBean -> {
            if (context==null) return;
            // Drops a reply if pageNum has changed since the request. Example: page 2 is
            // requested, then pageNum is set to 1 and page 1 is loaded; when the page 2 reply
            // arrives, 2 != 1 and it is ignored.
            if (requestPage != pageNum) return;
            List<CircleDataBean.DataBean.ListBean> listCircleData = circleRecBean.getData().getList();
            // A null list leaves the data as it was. The screen is still redrawn, the toast still
            // shows and pageNum still goes up.
            if (listCircleData!=null){
                if (pageNum==1){
                    circleDatas.clear();
                }
                //获取成功
                circleDatas.addAll(listCircleData);
            }
            context.showCircleData();
            // An empty or missing page shows the "no more data" toast. pageNum is still raised
            // here.
            if (AppCommonUtils.arrayIsEmtry(listCircleData)){
                ToastUtil.showShort(context.getString(R.string.str_no_more_data));
            }
            pageNum++;
            removeLoadingDialog();
            context.closeRefresh();
        }, responseError -> {
            if (context==null) return;
            showFailMsg(responseError);
            context.closeRefresh();
        }, throwable -> {
            if (context==null) return;
            showErrorMsg();
            context.closeRefresh();
        });


    }

    public void zanCircleData(int listItem) {
       //点赞
        String knowledgeBaseId  = getCircleDatas().get(listItem).getKnowledgeBaseId();
        int employeeId= LoginBean.EmployeeBean.getEmployeeId();

        int appID= LoginBean.EmployeeBean.getAppID();
        int sceneId= LoginBean.EmployeeBean.getSceneId();

        int newGiveState;
        // A like state of 1 becomes 0. Any other value becomes 1. This new state is sent to the
        // server.
        if (getCircleDatas().get(listItem).getIsGiveLike()==1){
            //当前已经点赞
            newGiveState=0;
        }else {
            //当前没有点赞赞
            newGiveState=1;
        }
        showLoadingDialog();
        model.zanCircleData(knowledgeBaseId,employeeId, newGiveState,appID,sceneId, circleRecBean -> {
            if (context==null) return;
            //点赞后刷新条目
            removeLoadingDialog();
            // The server's data field is taken as the new like count. The local state is only
            // changed after success, so a failed request leaves the item as it was.
            getCircleDatas().get(listItem).setGiveLikeCount(circleRecBean.getData()); //点赞条目
            getCircleDatas().get(listItem).setIsGiveLike(newGiveState); //修改赞的状态
            context.showCircleData();
            ToastUtil.showShort(circleRecBean.getMessage()+"");
        }, responseError -> {
            if (context==null) return;
            showFailMsg(responseError);
            context.closeRefresh();
        }, throwable -> {
            if (context==null) return;
            showErrorMsg();
            context.closeRefresh();
        });



    }

    /**
     * 收藏
     */
    public void collectCircleData(int listItem) {
        //收藏
        String knowledgeBaseId  = getCircleDatas().get(listItem).getKnowledgeBaseId();
        int employeeId= LoginBean.EmployeeBean.getEmployeeId();
        int newColState;
        // The same toggle as likes: 1 becomes 0, anything else becomes 1.
        if (getCircleDatas().get(listItem).getIsCollection()==1){
            //当前已经收藏
            newColState=0;
        }else {
            //当前没有收藏
            newColState=1;
        }
        int appID= LoginBean.EmployeeBean.getAppID();
        int sceneId= LoginBean.EmployeeBean.getSceneId();

        showLoadingDialog();
        model.collectCircleData(knowledgeBaseId,employeeId, newColState,appID,sceneId, circleRecBean -> {
            if (context==null) return;
            //收藏后刷新条目
            removeLoadingDialog();
            // The server's data field becomes the new saved count, and the saved state changes
            // only after success.
            getCircleDatas().get(listItem).setCollectionCount(circleRecBean.getData()); //收藏数
            getCircleDatas().get(listItem).setIsCollection(newColState); //修改收藏状态
            context.showCircleData();
            ToastUtil.showShort(circleRecBean.getMessage()+"");

        }, responseError -> {
            if (context==null) return;
            showFailMsg(responseError);
            context.closeRefresh();
        }, throwable -> {
            if (context==null) return;
            showErrorMsg();
            context.closeRefresh();
        });
    }

    /**
     * 提交评论
     * @param childIndex
     */
    public void commentsCircle(int parentIndex, int childIndex , String comments) {
        /**获取用户的信息*/ String commentsPersonNmae = LoginBean.EmployeeBean.getEmployeeZhName();

       //获取knowlegeBaseId
       CircleDataBean.DataBean.ListBean listDataBean = circleDatas.get(parentIndex);
       String knowledgeBaseId  =listDataBean.getKnowledgeBaseId();

       int commentsPersonId= LoginBean.EmployeeBean.getEmployeeId();
       int appID= LoginBean.EmployeeBean.getAppID();
       int sceneId= LoginBean.EmployeeBean.getSceneId();

       // Stays null and 0 for a top-level comment. They are only filled from the chosen comment's
       // author when this is a reply.
       String backCommentsPersonName=null;
       int backCommentsPersonId=0;

       // childIndex indexes this post's boardVoList. A value of 0 or more replies to that
       // comment's author.
       if (childIndex>=0){//点击了子条目回复1级回复
           CircleDataBean.DataBean.ListBean.BoardVoListBean boardVoListBean = listDataBean.getBoardVoList().get(childIndex);
           backCommentsPersonId=boardVoListBean.getCommentsPersonId();
           backCommentsPersonName=boardVoListBean.getCommentsPersonName();
       }

        model.commonetsCircle(knowledgeBaseId,commentsPersonId
                ,backCommentsPersonId,commentsPersonNmae
                ,backCommentsPersonName
                ,comments, appID, sceneId, circleRecBean -> {
                    //评论成功后刷新评论列表
                    model.getCommonetsList(knowledgeBaseId, commentsRecBean -> {

                        List<CircleDataBean.DataBean.ListBean.BoardVoListBean> commentsData = commentsRecBean.getData();
                        if (context==null) return;
                        // The comment count is set from the size of the fetched list.
                        getCircleDatas().get(parentIndex).setBoardCount(commentsData.size());

                        // The old list object is emptied before it is replaced, so anything still
                        // holding that object sees it empty.
                        if (!AppCommonUtils.arrayIsEmtry(getCircleDatas().get(parentIndex).getBoardVoList())){
                            getCircleDatas().get(parentIndex).getBoardVoList().clear();
                        }
                        getCircleDatas().get(parentIndex).setBoardVoList(commentsData);
                        if (context==null) return;
                        context.showCircleData();
                    }, responseError -> {
                        showFailMsg(responseError);
                    }, throwable -> {
                        showErrorMsg();
                    });
        }, responseError -> {
            showFailMsg(responseError);
        }, throwable -> {
            showErrorMsg();
        });

    }

    /**请求删除某个条目*/
    private void deleteCiecleItem(int position) {

        // An out-of-range index does nothing, and no request is sent.
        if (position<0||position>=getCircleDatas().size()){
            return;
        }
        String knowledgeBaseId=getCircleDatas().get(position).getKnowledgeBaseId();
        model.deleteCiecleItem(knowledgeBaseId,updtateCircleDataRecBean -> {

            if (context==null) return;
            // Removes the post by its id, not by the old index. The list may have changed while
            // the request was running. Only the first match is removed.
            for (int i = 0; i < getCircleDatas().size(); i++) {
                if (TextUtils.equals(knowledgeBaseId, getCircleDatas().get(i).getKnowledgeBaseId())) {
                    getCircleDatas().remove(i);
                    break;
                }
            }
            context.showCircleData();
            ToastUtil.showShort(updtateCircleDataRecBean.getMessage()+"");

            //发送删除事件
            EventBus.getDefault().post(new DeleteCircleEventBean(knowledgeBaseId));
        }, responseError -> {

            showFailMsg(responseError);
        }, throwable -> {
            showErrorMsg();
        });
    }

    /**
     * 展示一个图片或者视频
     * @param view
     * @param listItem
     */
    public void showUserWindow(View view, int listItem, int childIndex) {

        // listItem picks the post and childIndex picks which media entry was tapped.
        List<CircleDataBean.DataBean.ListBean.MediaVosBean> mediaVos = getCircleDatas().get(listItem).getMediaVos();

            /*判断是否为视频*/
        if (mediaVos.get(childIndex).getSign()==2){
            if (videoWindow==null){
                //初始化播放窗口
                videoWindow = new VideoPlayerWindow();
            }
            // full(true) runs before the window opens. full(false) is handed to the window as its
            // callback.
            full(true);
            /**展示视频窗口*/
            videoWindow.showPlayerWindow(context, view, mediaVos.get(childIndex).getSmallMediaPath(),mediaVos.get(childIndex).getMediaPath(), () -> full(false));

        }else {

            if (previewImageWindow==null){
                previewImageWindow = new PreviewImageWindow();
            }
            full(true);

            //设置图片数据源
            /**储存原始数据*/
            List<String>      imageUrls = new ArrayList<>();
            // Every media entry is added in order, so childIndex still points at the tapped entry
            // in imageUrls.
            for (int i = 0; i < mediaVos.size(); i++) {

                CircleDataBean.DataBean.ListBean.MediaVosBean mediaVosBean = mediaVos.get(i);
                String url = mediaVosBean.getMediaPath();
                // An empty full-size path falls back to the small one.
                if (TextUtils.isEmpty(mediaVosBean.getMediaPath())){
                    url = mediaVosBean.getSmallMediaPath();
                }
                imageUrls.add(url);
                LogTag.d("原图地址："+url);
            }
            // Opens the preview on all the URLs, starting at childIndex. full(false) is the
            // callback, as with the video window.
            previewImageWindow.showPreviewImage(context, view, imageUrls,childIndex, () -> full(false));
        }

    }



}
