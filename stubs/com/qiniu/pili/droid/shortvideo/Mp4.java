// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * The files this stand-in writes: an MP4 skeleton (ftyp, moov with mvhd and one visual trak
 * header, empty mdat) that carries a duration and a frame size and no frames. Reading takes the
 * same two facts from any MP4.
 */
final class Mp4 {
    private static final int[] IDENTITY = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};

    private Mp4() {
    }

    /**
     * The real SDK records playable video, but this file holds only headers: there are no sample
     * tables and mdat is empty, so a player finds a duration and a frame size but no frames. The
     * mvhd timescale is 1000, so the duration field counts milliseconds, and 3500 ms is written as
     * 3500. The tkhd width and height are 16.16 fixed-point numbers, so a width of 720 is stored
     * as 720 << 16.
     */
    static void write(String path, long durationMs, int width, int height) throws IOException {
        ByteArrayOutputStream mvhd = new ByteArrayOutputStream();
        DataOutputStream m = new DataOutputStream(mvhd);
        m.writeInt(0);
        m.writeLong(0);
        m.writeInt(1000);
        m.writeInt((int) durationMs);
        m.writeInt(0x10000);
        m.writeShort(0x100);
        m.write(new byte[10]);
        for (int v : IDENTITY) m.writeInt(v);
        m.write(new byte[24]);
        m.writeInt(2);
        ByteArrayOutputStream tkhd = new ByteArrayOutputStream();
        DataOutputStream t = new DataOutputStream(tkhd);
        t.writeInt(3);
        t.writeLong(0);
        t.writeInt(1);
        t.writeInt(0);
        t.writeInt((int) durationMs);
        t.write(new byte[16]);
        for (int v : IDENTITY) t.writeInt(v);
        t.writeInt(width << 16);
        t.writeInt(height << 16);
        ByteArrayOutputStream ftyp = new ByteArrayOutputStream();
        new DataOutputStream(ftyp).writeBytes("isom\0\0\2\0isomiso2mp41");
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(box("ftyp", ftyp.toByteArray()));
            out.write(box("moov", concat(box("mvhd", mvhd.toByteArray()),
                    box("trak", box("tkhd", tkhd.toByteArray())))));
            out.write(box("mdat", new byte[0]));
        }
    }

    static void copy(String from, String to) throws IOException {
        File file = new File(to);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        }
    }

    /** {durationMs, width, height}; zeros for what the file does not tell. */
    static long[] read(String path) {
        long[] info = new long[3];
        if (path == null) return info;
        try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
            scan(f, 0, f.length(), info);
        } catch (IOException ignored) {
        }
        return info;
    }

    private static void scan(RandomAccessFile f, long start, long end, long[] info) throws IOException {
        for (long pos = start; pos + 8 <= end; ) {
            f.seek(pos);
            long size = f.readInt() & 0xffffffffL;
            byte[] type = new byte[4];
            f.readFully(type);
            String name = new String(type, "ISO-8859-1");
            int header = 8;
            if (size == 1) {
                size = f.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header) return;
            if (name.equals("moov") || name.equals("trak")) {
                scan(f, pos + header, pos + size, info);
            } else if (name.equals("mvhd")) {
                boolean v1 = f.readInt() >>> 24 == 1;
                f.skipBytes(v1 ? 16 : 8);
                long timescale = f.readInt() & 0xffffffffL;
                long duration = v1 ? f.readLong() : f.readInt() & 0xffffffffL;
                if (timescale > 0) info[0] = duration * 1000 / timescale;
            } else if (name.equals("tkhd") && info[1] == 0) {
                f.seek(pos + size - 8);
                info[1] = f.readInt() >>> 16;
                info[2] = f.readInt() >>> 16;
            }
            pos += size;
        }
    }

    private static byte[] box(String type, byte[] payload) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(payload.length + 8);
        d.writeBytes(type);
        d.write(payload);
        return out.toByteArray();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
