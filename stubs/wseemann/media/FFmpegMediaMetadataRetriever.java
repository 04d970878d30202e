/*
 * Stand-in for FFmpegMediaMetadataRetriever, whose served build is native Android code that
 * cannot load here: reads the first video stream's width, height and rotation (when the file has
 * one) with the machine's own ffprobe program.
 */
package wseemann.media;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FFmpegMediaMetadataRetriever {

    private final Map<String, String> metadata = new HashMap<>();

    public void setDataSource(String path) {
        metadata.clear();
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", "stream=width,height:stream_tags=rotate:stream_side_data=rotation",
                    "-of", "default=noprint_wrappers=1", path)
                    .redirectErrorStream(true).redirectInput(new File("/dev/null")).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            Integer rotation = null;
            String line;
            while ((line = reader.readLine()) != null) {
                String[] pair = line.split("=", 2);
                if (pair.length < 2) {
                    continue;
                }
                if (pair[0].equals("width")) {
                    metadata.put("video_width", pair[1]);
                } else if (pair[0].equals("height")) {
                    metadata.put("video_height", pair[1]);
                } else if (pair[0].equals("TAG:rotate")) {
                    rotation = Integer.parseInt(pair[1]);
                } else if (pair[0].equals("rotation")) {
                    // the display matrix turns counter-clockwise, the rotate tag clockwise
                    rotation = -Integer.parseInt(pair[1]);
                }
            }
            if (process.waitFor() != 0 || !metadata.containsKey("video_width")) {
                throw new IllegalArgumentException("No video in " + path);
            }
            if (rotation != null) {
                metadata.put("rotate", String.valueOf((rotation % 360 + 360) % 360));
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Only video_width, video_height and rotate are ever set here. The library also gives keys
     * such as duration, which yield null in this stub.
     */
    public String extractMetadata(String key) {
        return metadata.get(key);
    }

    /** Nothing stays open here once setDataSource has returned. */
    public void release() {
        metadata.clear();
    }
}
