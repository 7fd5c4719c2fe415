/*
 * Shows one mood post, with its images and its like and reply counts, above a paged list of
 * comments. The user can like the post, comment on it, reply to a comment and delete a comment.
 * The MoodBean passed in through start is the only source of the header data: the like, comment
 * and delete callbacks update that bean's counts first and then rewrite the header text from it.
 * The header views come from a layout inflated in initialize and added to CommentAdapter, so they
 * exist only after initialize runs. Replies are aimed through two fields that a comment tap sets
 * and each successful send clears.
 */
package com.solvaren.ouyi.ui.mood.detail;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.MoodBean;
import com.solvaren.ouyi.bean.MoodCommentBean;
import com.solvaren.ouyi.dialog.CommonHintDialog;
import com.solvaren.ouyi.ui.mood.CommentAdapter;
import com.solvaren.ouyi.utils.ImageUtil;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.mirkowu.imagepicker.view.ImagePickerRecyclerView;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.softgarden.baselibrary.utils.AppUtil;
import com.softgarden.baselibrary.utils.CheckUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.RecyclerViewUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.List;

public class MoodDetailActivity extends RefreshActivity<MoodDetailPresenter> implements IMoodDetailContract.Display, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.edtComment)
    AppCompatEditText edtComment;

    private CommentAdapter mAdapter;

    private MoodBean moodBean;
    AppCompatTextView tvContent;
    AppCompatTextView tvCarInfo;
    ImagePickerRecyclerView rvImages;
    AppCompatTextView tvLikeNum;
    AppCompatTextView tvCommentNum;
    AppCompatTextView tvViewComment;
    private int curPosition;
    FrameLayout flLikeNum;
    RelativeLayout rlCarInfo;

    /**
     * Passes the mood under the key "data", which initialize reads back with getParcelableExtra,
     * so the bean has to travel as a Parcelable.
     */
    public static void start(Context context, MoodBean bean) {
        Intent intent = new Intent(context, MoodDetailActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("心情")
                .setBottomDivider(ContextCompat.getColor(this, R.color.colorDivider), 1);
    }

    @Override
    protected void initialize() {
        initRecyclerView();
        initRefreshLayout();

        // Read before setMoodData and before any listener can fire, since each of them
        // dereferences moodBean.
        moodBean = getIntent().getParcelableExtra("data");
        // Sends on the IME send action or on an Enter key-down. The event is null for plain IME
        // actions, hence the null check. Matching only ACTION_DOWN keeps the key-up of the same
        // press from sending a second time, and returning true consumes the action.
        edtComment.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                    (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                            && event.getAction() == KeyEvent.ACTION_DOWN)) {
                sendComment();
                return true;
            }
            return false;
        });

        // Inflated against mRecyclerView without attaching, so it gets list layout params while
        // addHeaderView makes the adapter its owner.
        View header = getLayoutInflater().inflate(R.layout.layout_mood_detail_header, mRecyclerView, false);
        rvImages = header.findViewById(R.id.rvImages);
        tvContent = header.findViewById(R.id.tvContent);
        tvCarInfo = header.findViewById(R.id.tvCarInfo);
        flLikeNum = header.findViewById(R.id.flLikeNum);
        tvLikeNum = header.findViewById(R.id.tvLikeNum);
        tvCommentNum = header.findViewById(R.id.tvCommentNum);
        tvViewComment = header.findViewById(R.id.tvViewComment);
        rlCarInfo = header.findViewById(R.id.rlCarInfo);
        //点赞
        flLikeNum.setOnClickListener(v -> getPresenter().praise(moodBean.getMoodId()));
        mAdapter = new CommentAdapter();
        mAdapter.addHeaderView(header);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(this, R.color.colorDivider)));
        mRecyclerView.setAdapter(mAdapter);//数据填充
        RecyclerViewUtil.autoFixHeight(mRecyclerView, manager);//自适应行高
        setMoodData();
    }

    private void setMoodData() {
        MoonUtil.identifyFaceExpression(getContext(), tvContent, moodBean.getContent(), ImageSpan.ALIGN_BOTTOM);
        tvCarInfo.setText(moodBean.getCarName());
        // The car row is hidden when the mood has no car name.
        rlCarInfo.setVisibility(EmptyUtil.isNotEmpty(moodBean.getCarName()) ? View.VISIBLE : View.GONE);
        tvLikeNum.setText(String.valueOf(moodBean.getPraiseCount()));
        tvCommentNum.setText(String.valueOf(moodBean.getReplyCount()));
        if (EmptyUtil.isEmpty(moodBean.getMoodImgList())) {
            rvImages.setVisibility(View.GONE);
        } else {
            rvImages.setVisibility(View.VISIBLE);
            // Column count depends on the image count: 1 image gives one column, 4 images give a
            // 2x2 grid, and any other count gives three columns, so 2 images sit in one row of
            // three and 5 images wrap to two rows.
            int size = moodBean.getMoodImgList().size();
            int spanCount;
            if (size == 1) {
                spanCount = 1;
            } else if (size == 4) {
                spanCount = 2;
            } else {
                spanCount = 3;
            }
            rvImages.setSpanCount(spanCount);
            // A single image is shown whole with FIT_CENTER and item shape 1; grids crop each cell
            // with CENTER_CROP and use shape 0.
            if (spanCount == 1) {
                rvImages.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
                rvImages.setItemShape(1);
            } else {
                rvImages.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                rvImages.setItemShape(0);
            }
            rvImages.setData(ImageUtil.checkUrl(moodBean.getMoodImgList()));
        }

        // The reply count appears both here and in tvCommentNum; comment and delComment rewrite
        // both so they stay equal.
        tvViewComment.setText(String.format("查看评论(%s)", String.valueOf(moodBean.getReplyCount())));

    }

    /**
     * Requests page mPage with the base class's PAGE_COUNT, so paging state lives in
     * RefreshActivity; the rows come back through getCommentList.
     */
    @Override
    public void loadData() {
        //请求评论列表
        getPresenter().getCommentList(moodBean.getMoodId(), PAGE_COUNT, mPage);//1.心情id 2.每页请求条数 3.第几页
    }

    /**
     * Reply target for the next send. Both are 0 (a comment on the mood) until a comment is tapped
     * in onItemClick, and again after each send.
     */
    private int moodReplyIdId = 0;//评论列表的ID
    private int coverUid = 0;//发布消息人的用户ID

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a comment makes it the reply target: its reply id and author member id are kept
        // for the next sendComment, and the hint shows @ plus the comment's car name.
        MoodCommentBean item = mAdapter.getItem(position);
        moodReplyIdId = item.getMoodReplyId();
        coverUid = item.getMemberId();
        edtComment.setHint("@" + item.getCarName());
        AppUtil.showSoftKeyboard(edtComment);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MoodCommentBean item = mAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.tvDelete://删除评论
                // Deletion waits for confirmation. The position captured here indexes the adapter
                // data and passes unchanged through the presenter back to delComment.
                new CommonHintDialog()
                        .setContent("确定要删除该评论吗？")
                        .setNegativeButton("否")
                        .setPositiveButton("是")
                        .setOnButtonClickListener((dialog, positiveClick) -> {
                            if (positiveClick) {
                                getPresenter().delComment(position, item.getMoodReplyId());
                            }
                        })
                        .show(getSupportFragmentManager());
                break;
        }
    }


    private void sendComment() {
        String content = edtComment.getText().toString();
        // Text flagged empty by CheckUtil.isEmpty stops here, so no request is made.
        if (CheckUtil.isEmpty(content, "评论不能为空")) {
            return;
        }
        // Sends with the current reply target; with both ids at 0 the comment goes to the mood
        // itself.
        getPresenter().comment(moodBean.getMoodId(), content, moodReplyIdId, coverUid);
    }

    @Override
    public void getCommentList(List<MoodCommentBean> bean) {//评论列表填充
        // The page is handed to the base class's setLoadMore together with this adapter; the
        // presenter forwards the result unchecked, so it may be null.
        setLoadMore(mAdapter, bean);
    }


    @Override
    public void comment(String result) {//发布评论
        ToastUtil.s("评论成功");
        // The count is raised locally instead of refetching the mood; for example, 3 replies
        // becomes 4 in both header labels.
        moodBean.setReplyCount(moodBean.getReplyCount() + 1);
        tvCommentNum.setText(String.valueOf(moodBean.getReplyCount()));
        tvViewComment.setText(String.format("查看评论(%s)", String.valueOf(moodBean.getReplyCount())));
        edtComment.setText(null);
        // Clears the reply target so the next send goes to the mood unless another comment is
        // tapped. The presenter calls this method only on success, so a failed send keeps the text
        // and the target.
        moodReplyIdId = 0;
        coverUid = 0;
        edtComment.setHint(R.string.mood_comment_hint);
        AppUtil.hideSoftKeyboard(edtComment);
        // The list is reloaded only when isLoadEnd is set; otherwise the loaded pages stay as they
        // are.
        if (isLoadEnd) {
            onRefresh();
        }
    }

    @Override
    public void praise(String result) {//点赞
        // Toggles rather than sets: if the mood is liked (1) the count drops, otherwise it rises,
        // and 1 - isPraise then flips 1 to 0 or 0 to 1. For example, 7 likes with isPraise 1
        // becomes 6 likes with isPraise 0.
        int likeNum = moodBean.getPraiseCount();
        if (moodBean.getIsPraise() == 1) {
            likeNum--;
        } else {
            likeNum++;
        }
        moodBean.setPraiseCount(likeNum);
        moodBean.setIsPraise(1 - moodBean.getIsPraise());
        tvLikeNum.setText(String.valueOf(moodBean.getPraiseCount()));
    }

    @Override
    public void delComment(int position, String result) {
        ToastUtil.s("已删除");
        // position indexes the adapter data, which does not include the header.
        mAdapter.getData().remove(position);
        // +1 for the header view
        mAdapter.notifyItemRemoved(position + 1);
        // For example, 4 replies becomes 3 in both header labels.
        moodBean.setReplyCount(moodBean.getReplyCount() - 1);
        tvCommentNum.setText(String.valueOf(moodBean.getReplyCount()));
        tvViewComment.setText(String.format("查看评论(%s)", String.valueOf(moodBean.getReplyCount())));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mood_detail;
    }
}
