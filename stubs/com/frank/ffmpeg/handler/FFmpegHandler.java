/*
 * Stand-in for the FFmpeg library's handler (the library is not served): runs the command with
 * the machine's own ffmpeg program and reports its output lines, its progress and its exit code.
 */
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegHandler {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(\\.\\d+)?)");

    public FFmpegHandler(Handler handler) {
    }

    /**
     * Runs the command on the calling thread; the progress is the share of the first input's
     * duration that ffmpeg reports done, out of 100.
     */
    public void executeSync(String[] commands, OnHandleListener listener) {
        listener.onBegin();
        int result = -1;
        String last = "";
        try {
            Process process = new ProcessBuilder(commands).redirectErrorStream(true)
                    .redirectInput(new File("/dev/null")).start();
            Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            double duration = 0;
            int c;
            while ((c = reader.read()) != -1) {
                if (c != '\n' && c != '\r') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) {
                    continue;
                }
                last = line.toString();
                line.setLength(0);
                listener.onMsg(last);
                Matcher matcher = DURATION.matcher(last);
                if (duration == 0 && matcher.find()) {
                    duration = seconds(matcher);
                }
                matcher = TIME.matcher(last);
                if (duration > 0 && matcher.find()) {
                    listener.onProgress((int) Math.min(100, seconds(matcher) * 100 / duration), 100);
                }
            }
            result = process.waitFor();
        } catch (IOException e) {
            last = String.valueOf(e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            last = "interrupted";
        }
        listener.onEnd(result, last);
    }

    private static double seconds(Matcher matcher) {
        return Integer.parseInt(matcher.group(1)) * 3600 + Integer.parseInt(matcher.group(2)) * 60
                + Double.parseDouble(matcher.group(3));
    }
}
