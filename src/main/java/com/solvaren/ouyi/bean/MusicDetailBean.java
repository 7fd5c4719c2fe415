/*
 * Wraps one MusicBean as musicDetail; it stays null until setMusicDetail runs.
 */
package com.solvaren.ouyi.bean;

/**
 * 功能描述：音乐详情
 */
public class MusicDetailBean {
    private MusicBean musicDetail;
    public MusicBean getMusicDetail() {
        return musicDetail;
    }

    public void setMusicDetail(MusicBean musicDetailBean) {
        this.musicDetail = musicDetailBean;
    }
}
