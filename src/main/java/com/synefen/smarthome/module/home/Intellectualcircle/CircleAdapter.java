/*
 * Binds each circle post into a recycled row: optional delete icon, tag list, author header, text,
 * media, three counters and a comment list. Media with exactly one entry whose sign is 2 is shown
 * as a video thumbnail, and everything else goes to the nine-grid layout. Taps are forwarded to
 * the listener interfaces with the row's adapter index. Listeners are attached only if they are
 * non-null when a row is bound, so they should be set before the data is shown. Each item's expand
 * flag and its cached three-comment preview live on the item itself, and toggling the flag rebinds
 * every row.
 */
package com.synefen.smarthome.module.home.Intellectualcircle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.CircleDataBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.CircleOperaView;
import com.synefen.smarthome.utils.widget.Intellectualcircle.CommentsView;
import com.synefen.smarthome.utils.widget.Intellectualcircle.NineGridTestLayout;
import com.synefen.smarthome.utils.widget.tagview.FlowTagView;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class CircleAdapter extends RcvBaseAdapter<CircleDataBean.DataBean.ListBean> {

    private OnZanClickListener zanClickListener;
    private OnCommentsListener commentsListener;
    private boolean useDelete;
    private OnDeleteListener deleteListener;
    private OnCollectionListener collectionListener;
    /**
     * Type codes passed to operaContent to pick the label text shown when a count is below one.
     */
    private final int typeCommonts = 0;
    private final int typeCollection = 1;
    private final int typeZan = 2;

    private OnMediaClickListener onMediaClickListener;

    public CircleAdapter(Context context, int resId) {
        super(context, resId);
    }

    /**
     * Replaces all four listeners together; any passed as null leaves that action without a click
     * handler on rows bound afterwards.
     */
    public void setAdapterClickListener(OnCommentsListener commentsListener,
                                        OnCollectionListener collectionListener,
                                        OnZanClickListener zanClickListener,
                                        OnMediaClickListener onMediaClickListener) {
        this.zanClickListener = zanClickListener;
        this.commentsListener = commentsListener;
        this.collectionListener = collectionListener;
        this.onMediaClickListener = onMediaClickListener;
    }

    /**
     * bindViewHolder only makes the delete icon visible while this is true and never sets it back
     * to hidden.
     */
    public void setUseDelete(boolean useDelete) {
        this.useDelete = useDelete;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, CircleDataBean.DataBean.ListBean item, final int index) {
        // When deleteListener is null, the icon is still shown but gets no click handler.
        if (useDelete) {
            ImageView deleteView = (ImageView) holder.findViewById(R.id.iv_expand_delete);
            deleteView.setVisibility(View.VISIBLE);
            if (deleteListener != null) {
                deleteView.setOnClickListener(v -> {
                    deleteListener.onDelete(deleteView, index);
                });
            }
        }
        ImageView iv_user_header = holder.findViewById(R.id.iv_user_header);
        TextView txt_user_name = holder.findViewById(R.id.txt_user_name);
        TextView txt_circle_time = holder.findViewById(R.id.txt_circle_time);
        TextView txt_circle_content = holder.findViewById(R.id.txt_circle_content);
        NineGridTestLayout layout_nine_grid = holder.findViewById(R.id.nine_image_layout);
        FrameLayout fl_vide_area = holder.findViewById(R.id.frame_video_area);
        ImageView txt_video_thumb = holder.findViewById(R.id.iv_video_thumb);
        ImageView iv_start_player = holder.findViewById(R.id.iv_player_start);
        FlowTagView flow_tag_list = holder.findViewById(R.id.flow_tag_list);
        // A recycled row keeps its tag adapter, so only the labels are swapped in; an adapter is
        // created only the first time the view is bound.
        TagLabelShowAdapter adapter = (TagLabelShowAdapter) flow_tag_list.getmAdapter();
        if (adapter == null) {
            flow_tag_list.setAdapter(new TagLabelShowAdapter(context, item.getLabelList()));
        } else {
            adapter.setDataBeanList(item.getLabelList());
        }
        if (AppCommonUtils.arrayIsEmtry(item.getLabelList())) {
            flow_tag_list.setVisibility(View.GONE);
        } else {
            flow_tag_list.setVisibility(View.VISIBLE);
        }
        LinearLayout linear_expand_area = holder.findViewById(R.id.linear_expand_area);
        FrameLayout frame_comments_area = holder.findViewById(R.id.frame_comments_area);
        TextView txt_expand_size = holder.findViewById(R.id.txt_expand_size);
        // The toggle text reflects the item's current expand flag, which survives recycling
        // because it is stored on the item.
        txt_expand_size.setText(item.isExpand() ? R.string.str_expanded_no : R.string.str_expanded);
        // The toggle appears only with more than three comments; for example, five comments show
        // three until expanded, while three or fewer show all with no toggle.
        if (item.getBoardVoList() != null && item.getBoardVoList().size() > 3) {
            linear_expand_area.setVisibility(View.VISIBLE);
            // keep the first three comments as the collapsed preview
            if (AppCommonUtils.arrayIsEmtry(item.getBoardVoList3())) {
                // The preview is built only while the cached list is empty, so later rebinds reuse
                // the same three entries.
                List<CircleDataBean.DataBean.ListBean.BoardVoListBean> listBean = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    listBean.add(item.getBoardVoList().get(i));
                }
                item.setBoardVoList3(listBean);
            }
            // Flipping the flag and calling notifyDataSetChanged rebinds all rows; the toggle
            // label and the comment list both read the flag back.
            linear_expand_area.setOnClickListener(v -> {
                item.setExpand(!item.isExpand());
                notifyDataSetChanged();
            });


        } else {
            linear_expand_area.setVisibility(View.GONE);
        }
        List<CircleDataBean.DataBean.ListBean.MediaVosBean> mediaVos = item.getMediaVos();
        // Only one entry with sign 2 takes the video path; one entry with sign 1, several entries,
        // or a null list all use the grid.
        if (mediaVos != null && mediaVos.size() == 1 && mediaVos.get(0).getSign() == 2) {
            layout_nine_grid.setVisibility(View.GONE);
            fl_vide_area.setVisibility(View.VISIBLE);
            CircleDataBean.DataBean.ListBean.MediaVosBean mediaVosBean = mediaVos.get(0);
            GlideApp.with(context).load(mediaVosBean.getSmallMediaPath()).placeholder(R.mipmap.icon_noimge).into(txt_video_thumb);
            if (onMediaClickListener != null) {
                iv_start_player.setOnClickListener(v -> {
                    // Child index is always 0 because the video path only ever holds one media
                    // entry.
                    onMediaClickListener.onMediaClick(index, 0);
                });
            }
        } else {
            layout_nine_grid.setVisibility(View.VISIBLE);
            fl_vide_area.setVisibility(View.GONE);
            // The list is passed as-is and may be null here.
            layout_nine_grid.setUrlList(mediaVos);
            if (onMediaClickListener != null) {
                layout_nine_grid.setListener(new NineGridTestLayout.OnItemPictureClickListener() {
                    @Override
                    public void onItemPictureClick(int index1, int childIndex, CircleDataBean.DataBean.ListBean.MediaVosBean mediaVosBean, List<CircleDataBean.DataBean.ListBean.MediaVosBean> mediaVosBeanList, ImageView view) {
                        LogTag.d("index" + index1 + "-->" + childIndex);
                        // Forwards the row index captured at bind time; the grid's own index1 is
                        // only logged.
                        onMediaClickListener.onMediaClick(index, childIndex);
                    }
                });
            }
        }

        CircleOperaView cir_comments_statistcs = holder.findViewById(R.id.cir_comments_statistcs);
        // Gives the label text for a zero count, otherwise the number, e.g. 0 gives the comments
        // string and 7 gives "7".
        String commontsContent = operaContent(item.getBoardCount(), typeCommonts);
        // The comment icon shows its checked state when the logged-in employee wrote any of the
        // loaded comments.
        boolean isCommentsSelf = isCommentsSelf(item.getBoardVoList());
        cir_comments_statistcs.changeIcon(isCommentsSelf ? R.mipmap.icon_comments_check : R.mipmap.icon_comments, commontsContent, isCommentsSelf);

        CircleOperaView cir_collections_statistcs = holder.findViewById(R.id.cir_collections_statistcs);
        String collectionContent = operaContent(item.getCollectionCount(), typeCollection);
        // Only an isCollection value of exactly 1 counts as collected; any other value shows the
        // unchecked icon.
        cir_collections_statistcs.changeIcon(item.getIsCollection() == 1 ? R.mipmap.icon_cellection_check : R.mipmap.icon_collection, collectionContent, item.getIsCollection() == 1);
        if (collectionListener != null) {
            cir_collections_statistcs.setOnClickListener(v -> {
                collectionListener.onCollection(index);
            });
        }

        CircleOperaView cir_zan_statistcs = holder.findViewById(R.id.cir_zan_statistcs);
        String zanContent = operaContent(item.getGiveLikeCount(), typeZan);
        cir_zan_statistcs.changeIcon(item.getIsGiveLike() == 1 ? R.mipmap.icon_zan_check : R.mipmap.icon_zan, zanContent, item.getIsGiveLike() == 1);
        if (zanClickListener != null) {
            cir_zan_statistcs.setOnClickListener(v -> {
                zanClickListener.onZan(index);
            });
        }
        CommentsView commentsView = holder.findViewById(R.id.commentView);
        // The author image is cropped to a circle, with a placeholder shown while loading or on
        // failure.
        GlideApp.with(context).load(item.getImagePath()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.icon_noimge).into(iv_user_header);
        txt_user_name.setText(TextUtils.isEmpty(item.getEmployeeName()) ? "--" : item.getEmployeeName());
        txt_circle_time.setText(item.getCreateTime());
        txt_circle_content.setText((!TextUtils.isEmpty(item.getKnowledgeInfo())) ? item.getKnowledgeInfo() : "--");
        // Visibility follows boardCount, not the list, so a count below one hides the area even if
        // comments were loaded.
        if (item.getBoardCount() < 1) {
            frame_comments_area.setVisibility(View.GONE);
        } else {
            frame_comments_area.setVisibility(View.VISIBLE);
            // An empty preview means the post has three or fewer comments, so the full list is
            // shown; otherwise the expand flag picks full list or preview.
            if (AppCommonUtils.arrayIsEmtry(item.getBoardVoList3())) {
                commentsView.setList(item.getBoardVoList());
            } else {
                if (item.isExpand()) {
                    commentsView.setList(item.getBoardVoList());
                } else {
                    commentsView.setList(item.getBoardVoList3());
                }
            }
            // Forces the comment view to redraw after its list was replaced.
            commentsView.notifyDataSetChanged();
        }

        if (commentsListener != null) {
            commentsView.setOnItemClickListener(new CommentsView.onItemClickListener() {
                @Override
                public void onItemClick(int i2, CircleDataBean.DataBean.ListBean.BoardVoListBean boardVoListBean) {
                    // destY is the row's top Y within its parent plus its height, i.e. its bottom
                    // edge; i2 is the tapped comment's position.
                    commentsListener.onComments(index, i2, (int) holder.getItemView().getY() + holder.getItemView().getHeight());
                }
            });
            cir_comments_statistcs.setOnClickListener(v -> {
                List<CircleDataBean.DataBean.ListBean.BoardVoListBean> boardVoList = item.getBoardVoList();
                // Position -1 marks a tap on the comment counter rather than on a particular
                // comment.
                commentsListener.onComments(index, -1, (int) holder.getItemView().getY() + holder.getItemView().getHeight());
            });
        }
    }


    /**
     * Scans comments in order, returning true on the first whose commentsPersonId equals the
     * static employee id in LoginBean; a null or empty list gives false.
     */
    public boolean isCommentsSelf(List<CircleDataBean.DataBean.ListBean.BoardVoListBean> boardVoListBeanList) {
        if (boardVoListBeanList == null) {
            return false;
        }
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        for (int i = 0; i < boardVoListBeanList.size(); i++) {
            if (boardVoListBeanList.get(i).getCommentsPersonId() == employeeId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts of one or more return their decimal text; a count below one with an unknown type
     * falls through and returns "0".
     */
    public String operaContent(int count, int type) {
        if (count < 1) {
            if (type == typeCommonts) {
                return context.getString(R.string.str_comments);
            } else if (type == typeCollection) {
                return context.getString(R.string.str_collection);
            } else if (type == typeZan) {
                return context.getString(R.string.str_zan);
            }
        }
        return "" + count;
    }

    public interface OnZanClickListener {
        void onZan(int index);
    }

    public interface OnCollectionListener {
        void onCollection(int index);
    }

    public interface OnCommentsListener {
        /**
         * index is the row's adapter position, position is the comment index or -1, and destY is
         * the row's bottom edge.
         */
        void onComments(int index, int position, int destY);
    }

    public interface OnDeleteListener {
        /**
         * Receives the delete icon view itself along with the row index.
         */
        void onDelete(View view, int index);
    }

    public interface OnMediaClickListener {
        /**
         * childIndex is the grid cell tapped, or 0 for the single video.
         */
        void onMediaClick(int index, int childIndex);
    }
}
