// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

import java.util.ArrayList;
import java.util.List;

/** A recording kept by tag: its settings and its section files. */
public class PLDraft {
    final String tag;
    final PLCameraSetting camera;
    final PLMicrophoneSetting microphone;
    final PLVideoEncodeSetting videoEncode;
    final PLAudioEncodeSetting audioEncode;
    final PLFaceBeautySetting faceBeauty;
    final PLRecordSetting record;
    final List<Long> durations;
    final List<String> files;

    PLDraft(String tag, PLCameraSetting camera, PLMicrophoneSetting microphone, PLVideoEncodeSetting videoEncode,
            PLAudioEncodeSetting audioEncode, PLFaceBeautySetting faceBeauty, PLRecordSetting record,
            List<Long> durations, List<String> files) {
        this.tag = tag;
        this.camera = camera;
        this.microphone = microphone;
        this.videoEncode = videoEncode;
        this.audioEncode = audioEncode;
        this.faceBeauty = faceBeauty;
        this.record = record;
        this.durations = new ArrayList<>(durations);
        this.files = new ArrayList<>(files);
    }

    public PLCameraSetting getCameraSetting() {
        return camera;
    }

    public PLMicrophoneSetting getMicrophoneSetting() {
        return microphone;
    }

    public PLVideoEncodeSetting getVideoEncodeSetting() {
        return videoEncode;
    }

    public PLAudioEncodeSetting getAudioEncodeSetting() {
        return audioEncode;
    }

    public PLFaceBeautySetting getFaceBeautySetting() {
        return faceBeauty;
    }

    public PLRecordSetting getRecordSetting() {
        return record;
    }

    public int getSectionCount() {
        return durations.size();
    }

    public long getSectionDuration(int index) {
        return durations.get(index);
    }
}
