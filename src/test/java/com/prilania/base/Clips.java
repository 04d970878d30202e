package com.prilania.base;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Test clips made with ffmpeg, and pixels and streams read back from its outputs.
 */
public final class Clips {

    private Clips() {
    }

    /** Runs a program and returns its standard output; fails on a non-zero exit. */
    public static byte[] run(String... command) throws IOException, InterruptedException {
        // Standard error is discarded so a chatty program cannot fill that pipe and stall. Input
        // comes from /dev/null so ffmpeg never waits for a key.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD)
                .redirectInput(new File("/dev/null")).start();
        byte[] out;
        try (InputStream in = process.getInputStream()) {
            // All of the output is read before waitFor. Otherwise a full pipe would block the
            // child and the wait would never end.
            out = in.readAllBytes();
        }
        if (process.waitFor() != 0) {
            throw new IOException("failed: " + String.join(" ", command));
        }
        return out;
    }

    /** A 2 s clip of the lavfi video source (320x240 unless it says), with a tone as its audio. */
    public static String make(File dir, String name, String videoSource) throws Exception {
        File file = new File(dir, name);
        // -y overwrites an earlier file of the same name. -t 2 and -shortest keep the clip at 2 s.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", videoSource, "-f", "lavfi", "-i", "sine=frequency=440:duration=2",
                "-t", "2", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", file.getPath());
        return file.getAbsolutePath();
    }

    /** Left half red, right half blue. */
    public static String halves(File dir) throws Exception {
        // The blue box covers x 160 to 319, so the colour changes at x 160.
        return make(dir, "halves.mp4", "color=red:s=320x240:d=2,drawbox=x=160:y=0:w=160:h=240:color=blue:t=fill");
    }

    /** The frame at the given time as RGB bytes, with its size. */
    public static Frame frame(String path, String time) throws Exception {
        // Prints a line such as "320x240".
        String[] size = new String(run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height", "-of", "csv=p=0:s=x", path)).trim().split("x");
        // Writes one frame of width*height*3 bytes to standard output.
        byte[] rgb = run("ffmpeg", "-v", "error", "-ss", time, "-i", path, "-frames:v", "1", "-f", "rawvideo",
                "-pix_fmt", "rgb24", "-");
        return new Frame(Integer.parseInt(size[0]), Integer.parseInt(size[1]), rgb);
    }

    /** The codec types of the file's streams, such as "video,audio". */
    public static String streams(String path) throws Exception {
        return new String(run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of",
                "csv=p=0", path)).trim().replace("\n", ",");
    }

    public static final class Frame {
        public final int width;
        public final int height;
        private final byte[] rgb;

        Frame(int width, int height, byte[] rgb) {
            this.width = width;
            this.height = height;
            this.rgb = rgb;
        }

        /** The pixel as 0xRRGGBB. */
        public int pixel(int x, int y) {
            // Three bytes per pixel, row by row. Pixel (10, 2) of a 320-wide frame starts at
            // (2*320 + 10)*3 = 1950.
            int i = (y * width + x) * 3;
            return (rgb[i] & 0xff) << 16 | (rgb[i + 1] & 0xff) << 8 | (rgb[i + 2] & 0xff);
        }

        /** Whether the pixel is near the colour, within a tolerance per channel. */
        public boolean near(int x, int y, int color) {
            int p = pixel(x, y);
            // Shifts 0, 8 and 16 compare blue, green and red.
            for (int shift = 0; shift <= 16; shift += 8) {
                // The tolerance of 60 absorbs the colour drift of lossy libx264 and yuv420p
                // encoding.
                if (Math.abs((p >> shift & 0xff) - (color >> shift & 0xff)) > 60) {
                    return false;
                }
            }
            return true;
        }
    }
}
