/*
 * Binds each HomeVideoBean into a list item holding a PLVideoTextureView player, picking a
 * user-video layout or an ad layout from the item's isAdvertisement flag. Both bind paths end in
 * handlerVideoRefresh, which sets up the player and stores the media path as the video view's tag,
 * so startCurVideoView can reload it later. A shared isLocalRefreshing flag is raised by
 * notifyItemRefresh or notifyAllRefresh and cleared by the next detach. While it is raised, a
 * rebind skips player setup and a detach skips stopping playback. mCurViewHolder is the holder
 * that the start, pause and stop controls act on; it is set on attach, by local-refresh binds and
 * by callers.
 */
package com.solvaren.ouyi.ui.main.recommond;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.ADBean;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.FileUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.solvaren.ouyi.widget.LoveView;
import com.solvaren.ouyi.widget.MusicBoxView;
import com.solvaren.ouyi.widget.ProgressLineView;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;

import java.util.List;

public class HomeVideoAdapter extends BaseRVAdapter<HomeVideoBean> {
    /**
     * Logged-in user's id, re-read from SPManager on every setNewData and compared with each
     * item's memberId to hide the follow button on the user's own videos.
     */
    private int uid;
    /**
     * True from a notify*Refresh call until the next onViewDetachedFromWindow; it is one boolean,
     * so only one detach is absorbed per refresh.
     */
    private boolean isLocalRefreshing;
    /**
     * When true, the mSpace view is shown in every item; otherwise it is hidden.
     */
    private boolean isHome;
    /**
     * Target of startCurVideoView, pauseCurVideoView and stopCurVideoView; null until the first
     * attach or setCurViewHolder call, and each of those methods then does nothing.
     */
    private BaseRVHolder mCurViewHolder;

    public HomeVideoAdapter(boolean isHome) {
        super(R.layout.item_home_video);
        this.isHome = isHome;
    }

    @Override
    public void setNewData(@Nullable List<HomeVideoBean> data) {
        // uid is read before the data is handed to the base class, so binds for the new list
        // compare against the current user.
        uid = SPManager.getUid();
        super.setNewData(data);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, HomeVideoBean item, int position) {

        // The item view's tag holds the position as it was at bind time.
        holder.itemView.setTag(position);
        holder.setVisible(R.id.mSpace, isHome)
                .addOnClickListener(R.id.mTvChallenge)
                .addOnClickListener(R.id.mIvHeader)
                .addOnClickListener(R.id.mTvFollow)
                .addOnClickListener(R.id.tvCarInfo)
                .addOnClickListener(R.id.llLike)
                .addOnClickListener(R.id.mTvShare)
                .addOnClickListener(R.id.mTvInvite)
                .addOnClickListener(R.id.mTvMusic)
                .addOnClickListener(R.id.mFlMusicBox)
                .addOnClickListener(R.id.mTvAdDetail);
        LoveView loveView = holder.getView(R.id.mLoveView);
        PLVideoTextureView videoView = holder.getView(R.id.mVideoView);
        ImageView ivStartPlay = holder.getView(R.id.ivStartPlay);
        ivStartPlay.setVisibility(View.GONE);
        // The listener is replaced on each bind, so its callbacks capture this holder's video view
        // and bound position. A double tap reports the love view as a child click; a single tap
        // toggles between playing and paused and shows the play icon only while paused.
        loveView.setOnDoubleClickLoveListener(new LoveView.OnDoubleClickLoveListener() {
            @Override
            public void onDoubleClickLove() {
                setOnItemChildClickListener(loveView, position);
            }

            @Override
            public void onClick() {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    videoView.pause();
                    ivStartPlay.setVisibility(View.VISIBLE);
                } else {
                    ivStartPlay.setVisibility(View.GONE);
                    videoView.start();
                }
            }
        });
        // Only isAdvertisement == 1 takes the ad path; every other value binds as a user video.
        if (item.getIsAdvertisement() == 1) {
            onBindADData(holder, item, position);
        } else {
            onBindVideoData(holder, item, position);
        }

    }

    /**
     * Fills a recycled holder from a user video, first restoring every view an earlier ad bind may
     * have hidden.
     */
    private void onBindVideoData(BaseRVHolder holder, HomeVideoBean item, int position) {
        PLVideoTextureView videoView = holder.getView(R.id.mVideoView);
        MusicBoxView musicCoverView = holder.getView(R.id.mIvMusicCover);
        ImageView coverView = holder.getView(R.id.ivCover);

        // Images are loaded before handlerVideoRefresh attaches coverView as the player's cover.
        ImageUtil.loadNoHolder(coverView, item.getVideoImgUrl());
        ImageUtil.loadHeader(holder.getView(R.id.mIvHeader), item.getHeadPortrait());
        ImageUtil.load(musicCoverView, item.getMusicImgUrl());

        // The music cover animates only when musicLibraryId is nonzero; the media URL goes through
        // ImageUtil.checkUrl before it reaches the player.
        handlerVideoRefresh(holder, videoView, musicCoverView, coverView, ImageUtil.checkUrl(item.getMediaUrl()), item.getMusicLibraryId() != 0);
        // These unconditional resets must come before the data-dependent setVisible calls below,
        // which then hide tvCity, tvChallengeTag and mTvFollow when the data calls for it.
        holder.setVisible(R.id.mTvAdDetail, false)
                .setVisible(R.id.tvAge, true)
                .setVisible(R.id.tvHeight, true)
                .setVisible(R.id.tvCity, true)
                .setVisible(R.id.mTvChallenge, true)
                .setVisible(R.id.tvChallengeTag, true)
                .setVisible(R.id.mTvInvite, true)
                .setVisible(R.id.mTvFollow, true);
        // Age comes from the birthday through DateUtil.getYear with a "岁" suffix, and height gets
        // "cm". The car row shows only with a non-empty car name, and ivCarAuth shows for any
        // examineStatus other than 2.
        holder.setText(R.id.tvAge, DateUtil.getYear(item.getBirthdayTime()) + "岁")
                .setText(R.id.tvHeight, item.getHeight() + "cm")
                .setText(R.id.tvCity, item.getDomicile())
                .setVisible(R.id.tvCity, EmptyUtil.isNotEmpty(item.getDomicile()))
                .setText(R.id.tvCarInfo, item.getCarName())
                .setVisible(R.id.rlCarInfo, EmptyUtil.isNotEmpty(item.getCarName()))
                .setVisible(R.id.ivCarAuth, item.getExamineStatus() != 2);
        // Follow shows only when isFollow is 0 and the author is not the current user; memberId
        // equal to uid hides it even if isFollow is 0. With isFabulous 1 the like count turns pink
        // and llLike is selected; otherwise the count is white.
        holder.setText(R.id.mTvNickName, item.getNickName())
                .setText(R.id.mTvChallenge, item.getActivityName())
                .setVisible(R.id.tvChallengeTag, EmptyUtil.isNotEmpty(item.getActivityName()))
                .setText(R.id.mTvContent, item.getContent())
                .setVisible(R.id.mTvContent, EmptyUtil.isNotEmpty(item.getContent()))
                .setText(R.id.mTvMusic, item.getMusicName())
                .setVisible(R.id.mTvMusic, item.getMusicLibraryId() != 0)
                .setVisible(R.id.mFlMusicBox, item.getMusicLibraryId() != 0)
                .setVisible(R.id.mTvFollow, item.getIsFollow() == 0 && uid != item.getMemberId())
                .setText(R.id.mTvShare, String.valueOf(item.getShareCount()))
                .setText(R.id.mTvLike, String.valueOf(item.getPraiseCount()))
                .setTextColor(R.id.mTvLike, ContextUtil.getColor(item.getIsFabulous() == 1 ? R.color.colorPink : R.color.colorWhite));
        holder.getView(R.id.llLike).setSelected(item.getIsFabulous() == 1);
    }

    /**
     * Hides the profile, challenge, car, invite and follow views and shows the ad detail button,
     * then fills the shared slots from the ADBean.
     */
    private void onBindADData(BaseRVHolder holder, HomeVideoBean item, int position) {
        holder
                .setVisible(R.id.mTvAdDetail, true)
                .setVisible(R.id.tvAge, false)
                .setVisible(R.id.tvHeight, false)
                .setVisible(R.id.tvCity, false)
                .setVisible(R.id.mTvChallenge, false)
                .setVisible(R.id.tvChallengeTag, false)
                .setVisible(R.id.rlCarInfo, false)
                .setVisible(R.id.ivCarAuth, false)
                .setVisible(R.id.mTvInvite, false)
                .setVisible(R.id.mTvFollow, false);
        ADBean adBean = item.getAdvertisementVo();
        // With no ad payload, the visibility is reset and the stored path and texts are cleared.
        // Images and the player keep whatever an earlier bind left in this recycled holder.
        if (adBean != null) {
            PLVideoTextureView videoView = holder.getView(R.id.mVideoView);
            ImageView coverView = holder.getView(R.id.ivCover);
            MusicBoxView musicCoverView = holder.getView(R.id.mIvMusicCover);

            ImageUtil.loadNoHolder(coverView, adBean.getCoverimgUrl());
            // The ad's title image goes in the avatar slot, and its title goes in the nickname
            // text below.
            ImageUtil.loadHeader(holder.getView(R.id.mIvHeader), adBean.getTitleUrl());
            ImageUtil.load(musicCoverView, adBean.getMusicImgUrl());

            handlerVideoRefresh(holder, videoView, musicCoverView,
                    coverView, ImageUtil.checkUrl(adBean.getVideoUrl()),
                    adBean.getMusicLibraryId() != 0);


            holder.setText(R.id.mTvNickName, adBean.getTitle())
                    .setText(R.id.mTvContent, adBean.getContent())
                    .setVisible(R.id.mTvContent, EmptyUtil.isNotEmpty(adBean.getContent()))
                    .setText(R.id.mTvMusic, adBean.getMusicName())
                    .setVisible(R.id.mTvMusic, adBean.getMusicLibraryId() != 0)
                    .setVisible(R.id.mFlMusicBox, adBean.getMusicLibraryId() != 0)
                    .setText(R.id.mTvShare, String.valueOf(adBean.getShareCount()))
                    .setText(R.id.mTvLike, String.valueOf(adBean.getPraiseCount()))
                    .setTextColor(R.id.mTvLike, ContextUtil.getColor(adBean.getIsFabulous() == 1 ? R.color.colorPink : R.color.colorWhite));
            holder.getView(R.id.llLike).setSelected(adBean.getIsFabulous() == 1);
        } else {
            // Blanks the path tag that startCurVideoView reads back, so a later start uses an
            // empty path instead of the previous item's.
            holder.setTag(R.id.mVideoView, "");
            holder.setText(R.id.mTvNickName, "")
                    .setVisible(R.id.mTvContent, false)
                    .setVisible(R.id.mTvMusic, false)
                    .setVisible(R.id.mFlMusicBox, false)
                    .setText(R.id.mTvShare, "")
                    .setText(R.id.mTvLike, "");
        }
    }


    /**
     * On a normal bind this fully configures the player: path, fresh AVOptions, fit-parent aspect,
     * cover, buffering indicator, looping, and a listener that hides the cover. During a local
     * refresh the player is left as it is and the holder only becomes current.
     */
    private void handlerVideoRefresh(BaseRVHolder holder, PLVideoTextureView videoView, MusicBoxView musicCoverView, ImageView coverView, String path, boolean isHasMusic) {
        ProgressLineView progressLineView = holder.getView(R.id.mProgressLineView);
        if (!isLocalRefreshing) {
            L.d("VideoView", " !isLocalRefreshing");
            if (isHasMusic) {
                musicCoverView.startAnim();//开始背景封面动画
            }

            videoView.setVideoPath(path);
            videoView.setAVOptions(createAVOptions());
            videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
            videoView.setCoverView(coverView);
            videoView.setBufferingIndicator(progressLineView);
            videoView.setLooping(true);
            videoView.setOnInfoListener((what, extra) -> {
                // 3: first video frame rendered, hide the cover
                if (what == 3) {
                    coverView.setVisibility(View.GONE);
                }
            });
            // The progress line is shown on every full setup and is then driven as the player's
            // buffering indicator.
            progressLineView.setVisibility(View.VISIBLE);

        } else {
            // The rebound holder becomes current, so the play controls keep acting on the item
            // being refreshed.
            this.mCurViewHolder = holder;
            L.d("VideoView", " isLocal");
        }
        // Written in both branches so the tag always holds the latest bound path.
        holder.setTag(R.id.mVideoView, path);
    }


    /**
     * The flag is set before notifying, so the rebind updates texts and counts without resetting a
     * playing video.
     */
    public void notifyItemRefresh(int position) {
        isLocalRefreshing = true;
        notifyItemChanged(position);
    }

    /**
     * Same as notifyItemRefresh for every item; the single flag is still cleared by the first
     * detach that follows.
     */
    public void notifyAllRefresh() {
        isLocalRefreshing = true;
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(BaseRVHolder holder) {
        // Whichever holder attaches last becomes the current one.
        mCurViewHolder = holder;
        L.d("VideoView", "onViewAttachedToWindow" + holder.toString());
    }

    @Override
    public void onViewDetachedFromWindow(BaseRVHolder holder) {
        L.d("VideoView", "onViewDetachedFromWindow  1111" + holder.toString());
        // A normal detach stops playback and hides the play icon, and any exception from the
        // player is printed and swallowed. During a local refresh, playback is kept and the flag
        // is cleared.
        if (!isLocalRefreshing) {
            PLVideoTextureView videoView = holder.getView(R.id.mVideoView);
            if (videoView != null) {
                try {
                    videoView.stopPlayback();
                    holder.getView(R.id.ivStartPlay).setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            isLocalRefreshing = false;
        }
    }


    public void setCurViewHolder(BaseRVHolder holder) {
        mCurViewHolder = holder;
    }

    public BaseRVHolder getCurViewHolder() {
        return mCurViewHolder;
    }

    /**
     * Acts only if a current holder exists and its player is not already playing. It stops, sets
     * the path saved in the view's tag, starts, then hides the play icon.
     */
    public void startCurVideoView() {
        if (mCurViewHolder != null) {
            PLVideoTextureView videoView = mCurViewHolder.getView(R.id.mVideoView);
            L.d("HomeFragment", "startCurVideoView 222 videoView != null" + (videoView != null));
            if (videoView != null) {
                if (!videoView.isPlaying()) {
                    L.d("VideoView", "startCurVideoView");
                    String path = (String) videoView.getTag();
                    L.d("startCurVideoView", "videoView.getTag() path" + path);
                    videoView.stopPlayback();
                    videoView.setVideoPath(path);
                    videoView.start();
                    mCurViewHolder.setVisible(R.id.ivStartPlay, false);
                }
            }
        }
    }

    /**
     * Pauses the current player and shows the play icon so a tap can resume it.
     */
    public void pauseCurVideoView() {
        if (mCurViewHolder != null) {
            PLVideoTextureView videoView = mCurViewHolder.getView(R.id.mVideoView);
            if (videoView != null) {
                videoView.pause();
                mCurViewHolder.setVisible(R.id.ivStartPlay, true);
            }
            L.d("VideoView", "pauseCurVideoView()");
        }
    }

    /**
     * Stops the current player and shows the cover image again; the info listener set in
     * handlerVideoRefresh hides it once a frame is rendered.
     */
    public void stopCurVideoView() {
        if (mCurViewHolder != null) {
            PLVideoTextureView videoView = mCurViewHolder.getView(R.id.mVideoView);
            if (videoView != null) {
                videoView.stopPlayback();
                mCurViewHolder.setVisible(R.id.ivCover, true);
                mCurViewHolder.setVisible(R.id.ivStartPlay, false);
            }
            L.d("VideoView", "stopCurVideoView()");
        }
    }

    /**
     * Builds a new option set on each call and is static so it can be used without an adapter.
     * Player caching writes into FileUtil's video cache directory with the "mp4" extension.
     */
    public static AVOptions createAVOptions() {
        AVOptions options = new AVOptions();
        options.setInteger("timeout", 10000);

        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 0);

        //MEDIA_CODEC_AUTO(不优化)、MEDIA_CODEC_HW_DECODE（硬解码优化）、MEDIA_CODEC_SW_DECODE（软解码优化）
        options.setInteger(AVOptions.KEY_MEDIACODEC, 0);

        options.setInteger(AVOptions.KEY_PREFER_FORMAT, 2);
        options.setInteger(AVOptions.KEY_LOG_LEVEL, 5);
        options.setString(AVOptions.KEY_CACHE_DIR, FileUtil.getVideoCacheDir().getAbsolutePath());
        options.setString(AVOptions.KEY_CACHE_EXT, "mp4");

        return options;
    }


}
