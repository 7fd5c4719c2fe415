/*
 * Holds a list of HomeVideoBean entries named musicList, null until setMusicList runs.
 */
package com.solvaren.ouyi.bean;

import java.util.List;

public class MusicVideoListBean {

    private List<HomeVideoBean> musicList;

    public List<HomeVideoBean> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<HomeVideoBean> musicList) {
        this.musicList = musicList;
    }
}
