/*
 * Reuses the video picker's grid and query for image media instead, and sends the picked image on
 * to picture editing.
 */
package com.solvaren.ouyi.ui.shortVideo.selectVideoPicture;

import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.bean.VideoEditBean;
import com.solvaren.ouyi.ui.shortVideo.PictureEditActivity;

/**
 * 上传——本机图片，选中后作为图片作品进入图片编辑
 */
public class SelectPictureFragment extends SelectVideoFragment {

    public static SelectPictureFragment newInstance(VideoEditBean videoEditBean) {
        // Goes through the shared withBean helper, so the bean is stored under the same key the
        // parent reads.
        return withBean(new SelectPictureFragment(), videoEditBean);
    }

    @Override
    protected Uri getContentUri() {
        // Swapping this URI is all it takes for the parent's query to list images.
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // videoPath is cleared and the image path stored as coverPath, the reverse of the video
        // picker, so the bean carries one source only.
        videoEditBean.videoPath = null;
        videoEditBean.coverPath = (String) adapter.getItem(position);
        PictureEditActivity.start(getActivity(), videoEditBean);
    }
}
