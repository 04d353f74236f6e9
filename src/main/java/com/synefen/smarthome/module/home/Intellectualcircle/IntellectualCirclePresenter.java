/*
 * Drives the circle feed screen. It keeps the paged list of posts, loads pages through the model,
 * and applies the results of like, collection, comment and delete actions to that list in place
 * before asking the fragment to redraw through showCircleData. pageNum is shared state: it starts
 * at 1, and each successful load increments it. Page 1 clears the list, so a caller that wants a
 * fresh first page must set pageNum to 1 before calling getCirclePageData. circleDatas stays null
 * until getCirclePageData has run once, and the position-based methods index into it without
 * bounds checks, so they need indexes that are valid for the current list.
 */
package com.synefen.smarthome.module.home.Intellectualcircle;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.CircleDataBean;
import com.synefen.smarthome.module.user.mycircle.MyCircleActivity;
import com.synefen.smarthome.module.user.sendcircle.SendCircleActivity;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IntellectualCirclePresenter extends BaseFragmentPresenter<IntellectualCircleModel, IntellectualCircleFragment> {

    /**
     * Next 1-based page to request. It is public so the fragment can reset it to 1 for a refresh.
     */
    public int pageNum = 1;
    private int pageSize = 10;
    /**
     * Passed unchanged to every page request and never changed in the code shown.
     */
    private int sign = 1;

    /**
     * The list backing the feed. It is created on the first load and changed in place by every
     * action method below.
     */
    private List<CircleDataBean.DataBean.ListBean> circleDatas;
    private PreviewImageWindow previewImageWindow;//图片大图查看弹窗
    private VideoPlayerWindow videoWindow;

    /**
     * Returns the live list, not a copy, so any change a caller makes becomes presenter state. It
     * returns null before the first load.
     */
    public List<CircleDataBean.DataBean.ListBean> getCircleDatas() {
        return circleDatas;
    }

    /**
     * 显示评论窗口
     *
     * @param showView
     * @param viewY          需要滚动到顶部的距离
     * @param parentPosition 在大列表的index
     * @param boardPosition  回复谁的index,小于0则是直接回复
     */
    public void showCommentsWindow(View showView, int viewY, int parentPosition, int boardPosition) {
        View commentsView = LayoutInflater.from(activity).inflate(R.layout.dialog_input_comments, null);
        EditText edtInpCommons = commentsView.findViewById(R.id.edt_inpt_commons);
        Button button = commentsView.findViewById(R.id.but_send_content);
        LinearLayout commentLayout = commentsView.findViewById(R.id.dialog_layout_comment);
        // The popup that holds the comment input; both send paths below dismiss it.
        ForwardPopWindow forwardPopWindow = showMatchParentPopWindow(showView, commentsView);
        // Showing the keyboard and scrolling the list happen 400 ms after the popup is shown. They
        // run in onComplete, which the timer reaches right after its single emission.
        Observable.timer(400, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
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

                    @Override
                    public void onComplete() {
                        KeyboardUtil.showInput(edtInpCommons, activity);
                        context.recyToTargetPosition(viewY, commentLayout);
                    }
                });
        // When the text is empty the popup stays open. Otherwise the comment is posted, the
        // keyboard is hidden and the popup is dismissed. In both cases the method returns false,
        // so the editor action is not consumed.
        edtInpCommons.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String content = edtInpCommons.getText().toString();
                LogTag.d("输出edtInpCommons" + edtInpCommons.getText());
                if (TextUtils.isEmpty(content)) {
                    return false;
                }

                commentsCircle(parentPosition, boardPosition, content);
                KeyboardUtil.hideInput(activity);
                forwardPopWindow.dissmiss();
                return false;
            }
        });

        // The send button repeats the editor-action path, except that nothing is returned.
        button.setOnClickListener(view -> {
            String content = edtInpCommons.getText().toString();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            commentsCircle(parentPosition, boardPosition, content);
            KeyboardUtil.hideInput(activity);
            forwardPopWindow.dissmiss();
        });
    }

    /**
     * Opens a small popup menu next to showView with three entries: post a new circle, my circles
     * and my collections.
     */
    public void showMoreWindow(View showView) {

        View moreView = LayoutInflater.from(activity).inflate(R.layout.window_cirlce_more, null);
        LinearLayout linearFaCircle = moreView.findViewById(R.id.linear_fa_circle);
        LinearLayout linearMyCircle = moreView.findViewById(R.id.linear_my_circle);
        LinearLayout linearMyCollect = moreView.findViewById(R.id.linear_my_collect);
        DisplayMetrics metrics = new DisplayMetrics();

        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //设置弹窗效果图大小
        int popWidth = (metrics.widthPixels) / 8 * 3;

        ForwardPopWindow popWindow = showWrapPopWindowBack(showView, moreView, popWidth);

        linearFaCircle.setOnClickListener(view -> {
            popWindow.dissmiss();
            context.startActivity(new Intent(activity, SendCircleActivity.class));
        });

        // The same MyCircleActivity serves both lists. The circleType extra selects "circleMy"
        // here and "circleCollection" below.
        linearMyCircle.setOnClickListener(view -> {
            popWindow.dissmiss();
            Intent intent = new Intent(activity, MyCircleActivity.class);
            intent.putExtra("circleType", "circleMy");
            context.startActivity(intent);
        });

        linearMyCollect.setOnClickListener(view -> {
            popWindow.dissmiss();
            Intent intent = new Intent(activity, MyCircleActivity.class);
            intent.putExtra("circleType", "circleCollection");
            context.startActivity(intent);
        });
    }


    public void getCirclePageData() {
        if (circleDatas == null) {
            circleDatas = new ArrayList<>();
        }

        int appId = LoginBean.EmployeeBean.getAppID();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        int sceneId = LoginBean.EmployeeBean.getSceneId();

        // Only the first page shows the blocking loading dialog, so later pages load without it.
        if (pageNum == 1) {
            showLoadingDialog();
        }

        // Captures the page this request asked for. If pageNum changes while the request is in
        // flight, for example when a refresh resets it to 1 while page 3 is loading, the late
        // page-3 result is dropped. A dropped result also skips the dialog and refresh cleanup in
        // this callback.
        final int requestPage = pageNum;
        model.getCirclePageData(pageNum, pageSize, appId, employeeId, sign, sceneId, circleDataBean -> {

            if (context == null) return;
            if (requestPage != pageNum) return;
            List<CircleDataBean.DataBean.ListBean> list = circleDataBean.getData().getList();
            if (list != null) {
                // Page 1 replaces the list contents; any later page appends to them.
                if (pageNum == 1) {
                    circleDatas.clear();
                }
                circleDatas.addAll(list);
                // Scans the whole list after each page, but the isSort flag skips posts already
                // handled, so each post's media are sorted at most once. Posts with zero or one
                // media item are never sorted or flagged.
                for (int i = 0; i < circleDatas.size(); i++) {
                    CircleDataBean.DataBean.ListBean listBean = circleDatas.get(i);
                    if (!listBean.isSort() && !AppCommonUtils.arrayIsEmtry(listBean.getMediaVos()) && listBean.getMediaVos().size() > 1) {
                        Collections.sort(listBean.getMediaVos(), new SortMediaFunction());
                        listBean.setSort(true);
                    }
                }
                context.showCircleData();
            }
            // An empty page shows the "no more data" toast, but pageNum is still incremented
            // below. So after an empty page 3, the next request asks for page 4.
            if (AppCommonUtils.arrayIsEmtry(list)) {
                ToastUtil.showShort(context.getString(R.string.str_no_more_data));
            }
            pageNum++;
            removeLoadingDialog();
            context.closeRefresh();
        }, objectBaseResponsceBean -> {
            showFailMsg(objectBaseResponsceBean);
            if (context != null) context.closeRefresh();
        }, value -> {
            showErrorMsg();
            if (context != null) context.closeRefresh();
        });

    }

    /**
             * 处理点赞请求
             * @param position
     */
    public void zanCircleData(int position) {
        String knowledgeBaseId = getCircleDatas().get(position).getKnowledgeBaseId();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        // Flips the current like state: a post liked (1) sends 0, and any other value sends 1. The
        // same value is stored locally when the request succeeds.
        int mark = getCircleDatas().get(position).getIsGiveLike() == 1 ? 0 : 1;
        int appId = LoginBean.EmployeeBean.getAppID();
        int sceneId = LoginBean.EmployeeBean.getSceneId();

        showLoadingDialog();

        model.zanCircleData(knowledgeBaseId, employeeId, mark, appId, sceneId, integerBaseResponsceBean -> {
            removeLoadingDialog();
            // The like count comes from the server's integer payload rather than being adjusted
            // locally by plus or minus one.
            getCircleDatas().get(position).setGiveLikeCount(integerBaseResponsceBean.getData());
            getCircleDatas().get(position).setIsGiveLike(mark);
            context.showCircleData();
            ToastUtil.showShort(integerBaseResponsceBean.getMessage() + "");
        }, objectBaseResponsceBean -> {
            showFailMsg(objectBaseResponsceBean);
            if (context != null) context.closeRefresh();
        }, value -> {
            showErrorMsg();
            if (context != null) context.closeRefresh();
        });

    }

    /**
     * 收藏
     *
     * @param position
     */
    public void collectCircleData(int position) {
        String knowledgeBaseId = getCircleDatas().get(position).getKnowledgeBaseId();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        // Flips the collection state with the same 1 → 0, otherwise → 1 rule used for likes.
        int mark = getCircleDatas().get(position).getIsCollection() == 1 ? 0 : 1;
        int appId = LoginBean.EmployeeBean.getAppID();
        int sceneId = LoginBean.EmployeeBean.getSceneId();

        showLoadingDialog();

        model.collectCircleData(knowledgeBaseId, employeeId, mark, appId, sceneId, integerBaseResponsceBean -> {
            removeLoadingDialog();
            getCircleDatas().get(position).setCollectionCount(integerBaseResponsceBean.getData());
            getCircleDatas().get(position).setIsCollection(mark);
            context.showCircleData();
            ToastUtil.showShort(integerBaseResponsceBean.getMessage() + "");
        }, objectBaseResponsceBean -> {
            showFailMsg(objectBaseResponsceBean);
            if (context != null) context.closeRefresh();
        }, value -> {
            showErrorMsg();
            if (context != null) context.closeRefresh();
        });

    }

    /**
     * 回复评论
     *
     * @param position      点击位置
     * @param boardPosition 回复谁的index,小于0则是直接回复
     * @param content       回复内容
     */
    public void commentsCircle(int position, int boardPosition, String content) {
        final CircleDataBean.DataBean.ListBean listBean = circleDatas.get(position);
        String knowledgeBaseId = listBean.getKnowledgeBaseId(); //圈子id
        int commentsPersonId = LoginBean.EmployeeBean.getEmployeeId();//自身评论的id
        int appId = LoginBean.EmployeeBean.getAppID();
        int sceneId = LoginBean.EmployeeBean.getSceneId();
        String commentsPersonName = LoginBean.EmployeeBean.getEmployeeZhName();
        // These defaults are sent for a top-level comment: a null name and id 0.
        String replyPersonName = null;
        int replyPersonId = 0;
        // A non-negative boardPosition indexes into the post's current comment list and picks the
        // person being replied to.
        if (boardPosition >= 0) {
            //说明是回复别人的。
            CircleDataBean.DataBean.ListBean.BoardVoListBean boardVoListBean = listBean.getBoardVoList().get(boardPosition);
            replyPersonId = boardVoListBean.getCommentsPersonId();
            replyPersonName = boardVoListBean.getCommentsPersonName();
        }

        // Posts the comment, then fetches the post's full comment list and swaps it in, rather
        // than inserting the new comment locally. A failure in either step only shows a message,
        // and nothing is redrawn.
        model.commonetsCircle(knowledgeBaseId, commentsPersonId, replyPersonId, commentsPersonName, replyPersonName
                , content, appId, sceneId, dataIntegerBaseResponsceBean -> {
                    model.getCommonetsList(knowledgeBaseId, circleCommentsBean -> {

                        List<CircleDataBean.DataBean.ListBean.BoardVoListBean> boardVoListBeans = circleCommentsBean.getData();

                        if (boardVoListBeans == null) return;

                        // The comment count is set to the size of the fetched list. For example,
                        // five comments returned gives a boardCount of 5.
                        circleDatas.get(position).setBoardCount(boardVoListBeans.size());

                        // The old list is emptied in place before the new one is set, so any other
                        // holder of that list reference also sees it empty.
                        if (!AppCommonUtils.arrayIsEmtry(circleDatas.get(position).getBoardVoList())) {
                            circleDatas.get(position).getBoardVoList().clear();
                        }

                        circleDatas.get(position).setBoardVoList(boardVoListBeans);
                        context.showCircleData();

                    }, objectBaseResponsceBean -> {
                        showFailMsg(objectBaseResponsceBean);
                    }, value -> {
                        showErrorMsg();
                    });

                }, objectBaseResponsceBean -> {
                    showFailMsg(objectBaseResponsceBean);
                }, value -> {
                    showErrorMsg();
                });
    }

    /**
     * 删除圈子
     *
     * @param knowledgeBaseId
     */
    public void removeCircle(String knowledgeBaseId) {
        // Removes only the first post whose id matches and then redraws. When nothing matches, the
        // list is left unchanged and no redraw happens. Each list item's id must be non-null for
        // the equals call.
        if (TextUtils.isEmpty(knowledgeBaseId)) return;
        List<CircleDataBean.DataBean.ListBean> lists = getCircleDatas();
        if (AppCommonUtils.arrayIsEmtry(lists)) return;
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getKnowledgeBaseId().equals(knowledgeBaseId)) {
                lists.remove(i);
                context.showCircleData();
                return;
            }
        }
    }

    public void showUserWindow(View parentView, int parentIndex, int startIndex) {
        List<CircleDataBean.DataBean.ListBean.MediaVosBean> mediaVos = circleDatas.get(parentIndex).getMediaVos();
        // A media sign of 2 opens the video player. Any other value opens the image previewer.
        if (mediaVos.get(startIndex).getSign() == 2) {
            //说明点击视频
            if (videoWindow == null) {
                videoWindow = new VideoPlayerWindow();
            }
            // full(true) is called before a window opens, and each window receives a callback that
            // calls full(false) when it closes.
            full(true);
            videoWindow.showPlayerWindow(activity, parentView, mediaVos.get(startIndex).getSmallMediaPath(), mediaVos.get(startIndex).getMediaPath(), () -> full(false));

        } else {
            //说明点击图片
            //把图片弄对应
            if (previewImageWindow == null) {
                previewImageWindow = new PreviewImageWindow();
            }
            full(true);
            // Builds one URL for every media item of the post, so the indexes in the list line up
            // with startIndex. An item with an empty original path falls back to its thumbnail.
            List<String> contentPicList = new ArrayList<>();
            for (int i = 0; i < mediaVos.size(); i++) {
                CircleDataBean.DataBean.ListBean.MediaVosBean mediaVosBean = mediaVos.get(i);
                String url = mediaVosBean.getMediaPath();
                if (TextUtils.isEmpty(mediaVosBean.getMediaPath())) {
                    //说明没有原图，用缩略图
                    url = mediaVosBean.getSmallMediaPath();
                }
                contentPicList.add(url);
                LogTag.d("原图地址：" + url);
            }
            previewImageWindow.showPreviewImage(activity, parentView, contentPicList, startIndex, () -> full(false));
        }
    }


    /**
     * Orders media by ascending getSort value. Because it returns the raw difference, the order is
     * correct only while that difference fits in an int.
     */
    public class SortMediaFunction implements Comparator<CircleDataBean.DataBean.ListBean.MediaVosBean> {

        @Override
        public int compare(CircleDataBean.DataBean.ListBean.MediaVosBean mediaVosBean, CircleDataBean.DataBean.ListBean.MediaVosBean t1) {
            return mediaVosBean.getSort() - t1.getSort();
        }
    }
}
