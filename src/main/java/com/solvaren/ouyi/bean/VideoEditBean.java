/*
 * Carries the inputs of a video edit between Android components as a Parcelable: the chosen music
 * and challenge, the background audio, video and cover paths, and the duration. writeToParcel and
 * the Parcel constructor must handle the six fields in the same order. CREATOR is how the platform
 * rebuilds an instance from a Parcel.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoEditBean implements Parcelable {

    public MusicBean musicBean;

    /**
     * bgm路径
     */
    public String bgmPath;

    public ChallengeBean challengeBean;

    /**
     * 视频路径
     */
    public String videoPath;

    /**
     * 封面路径
     */
    public String coverPath;

    /**
     * 时长
     */
    public long durationMs;

    public VideoEditBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format: the Parcel constructor reads back in exactly this
        // sequence, so adding or moving a field means changing both.
        dest.writeParcelable(this.musicBean, flags);
        dest.writeString(this.bgmPath);
        dest.writeParcelable(this.challengeBean, flags);
        dest.writeString(this.videoPath);
        dest.writeString(this.coverPath);
        dest.writeLong(this.durationMs);
    }

    protected VideoEditBean(Parcel in) {
        this.musicBean = in.readParcelable(MusicBean.class.getClassLoader());
        this.bgmPath = in.readString();
        this.challengeBean = in.readParcelable(ChallengeBean.class.getClassLoader());
        this.videoPath = in.readString();
        this.coverPath = in.readString();
        this.durationMs = in.readLong();
    }

    public static final Creator<VideoEditBean> CREATOR = new Creator<VideoEditBean>() {
        @Override
        public VideoEditBean createFromParcel(Parcel source) {
            return new VideoEditBean(source);
        }

        @Override
        public VideoEditBean[] newArray(int size) {
            return new VideoEditBean[size];
        }
    };
}
