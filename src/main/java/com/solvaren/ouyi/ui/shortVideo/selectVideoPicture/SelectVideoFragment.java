/*
 * Lists local media files in a four-column grid, newest first, and on a tap writes the chosen path
 * into the shared edit bean and opens the next screen. The bean arrives through the arguments
 * bundle and is read in initEventAndData; the list is filled by a content-provider query in
 * lazyLoad. SelectPictureFragment changes only the URI and the tap step.
 */
package com.solvaren.ouyi.ui.shortVideo.selectVideoPicture;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.VideoEditBean;
import com.solvaren.ouyi.ui.shortVideo.VideoCutActivity;
import com.solvaren.ouyi.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.widget.GridDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传——本机视频，选中后进入裁剪
 */
public class SelectVideoFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Read from the arguments and changed in place by onItemClick before it is handed to the next
     * screen.
     */
    protected VideoEditBean videoEditBean;
    private BaseRVAdapter<String> mAdapter;

    public static SelectVideoFragment newInstance(VideoEditBean videoEditBean) {
        return withBean(new SelectVideoFragment(), videoEditBean);
    }

    /**
     * Generic so a subclass instance comes back with its own type; the bean is stored under the
     * key "data" that initEventAndData reads.
     */
    static <F extends SelectVideoFragment> F withBean(F fragment, VideoEditBean videoEditBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", videoEditBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_video_picture;
    }

    @Override
    protected void initEventAndData() {
        videoEditBean = getArguments().getParcelable("data");
        RecyclerView recyclerView = getView().findViewById(R.id.mRecyclerView);
        mAdapter = new BaseRVAdapter<String>(R.layout.item_select_video_picture) {
            @Override
            public void onBindVH(BaseRVHolder holder, String path, int position) {
                ImageUtil.load((ImageView) holder.getView(R.id.ivCover), path);
            }
        };
        mAdapter.setOnItemClickListener(this);
        // The divider's column count of 4 must match the grid's span count below.
        recyclerView.addItemDecoration(new GridDivider(4, DisplayUtil.dip2px(getContext(), 2.0F), false));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Overridden to list images instead of videos.
     */
    protected Uri getContentUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected void lazyLoad() {
        List<String> paths = new ArrayList<>();
        // Only the file path column is requested, ordered by date added descending;
        // try-with-resources closes the cursor even when reading throws, and a null cursor leaves
        // the list empty.
        try (Cursor cursor = getContext().getContentResolver().query(getContentUri(),
                new String[]{MediaStore.MediaColumns.DATA}, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Index 0 is the DATA column, the only one in the projection.
                paths.add(cursor.getString(0));
            }
        }
        mAdapter.setNewData(paths);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // coverPath is cleared so only the video path goes on to the cut screen.
        videoEditBean.videoPath = mAdapter.getItem(position);
        videoEditBean.coverPath = null;
        VideoCutActivity.start(getActivity(), videoEditBean);
    }
}
