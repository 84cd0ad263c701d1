/*
 * Runs ffmpeg through the libffmpeg Android wrapper to transcode video and report progress as a
 * percentage. loadFFmpeg installs the ffmpeg binary and reports the outcome through LoadCallback.
 * executeCommand, or compressVideo with its default command, then runs a command asynchronously
 * and relays failure, progress and success to a ProgressCallback. Both paths use the FFmpeg
 * singleton bound to the application context from AppConfig.
 */
package com.cytatix.operator.utils;

import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.cytatix.operator.AppConfig;

import java.util.Scanner;
import java.util.regex.Pattern;

public class VideoUtils {

    /**
     * duration is the input length in seconds; it only drives the progress percentage, and 0 turns
     * progress reports off.
     */
    public static void compressVideo(String inputPath, String outputPath, long duration, ProgressCallback progressCallback) {
        executeCommand(null, inputPath, outputPath, duration, progressCallback);
    }

    public static void executeCommand(String[] command, String inputPath, String outputPath, final long duration, final ProgressCallback progressCallback) {
        String[] finalCommand;
        if (command == null) {
            // The default command re-encodes video with libx264 at CRF 30 on the superfast preset
            // and audio as AAC, using four threads; -y overwrites an existing output file.
            finalCommand = new String[]{"-threads", "4", "-i", inputPath, "-c:v", "libx264", "-crf", "30", "-preset", "superfast", "-y", "-acodec", "aac", outputPath};
        } else {
            finalCommand = command;
        }
        try {
            FFmpeg.getInstance(AppConfig.getInstance().getContext()).execute(finalCommand, new ExecuteBinaryResponseHandler() {
                @Override
                public void onFailure(String message) {
                    progressCallback.onError(message);
                }

                @Override
                public void onProgress(String message) {
                    // read the elapsed "time=hh:mm:ss.xx" value from the ffmpeg output
                    Pattern pattern = Pattern.compile("(?<=time=)\\d+:\\d+:\\d+(?:\\.\\d+)?");
                    // Only the first time= value found in each message is used.
                    String time = new Scanner(message).findWithinHorizon(pattern, 0);
                    if (time != null) {
                        String[] split = time.split(":");
                        if (duration != 0) {
                            // Example: time=00:01:30.50 with duration 180 gives 90.5 seconds and
                            // progress 50.
                            float elapsedSeconds = (Integer.parseInt(split[0]) * 3600) + (Integer.parseInt(split[1]) * 60) + Float.parseFloat(split[2]);
                            long totalDuration = duration;
                            int progress = (int) ((elapsedSeconds / ((float) totalDuration)) * 100.0f);
                            // Clamped so a duration shorter than the encoded time never reports
                            // more than 100.
                            if (progress > 100) {
                                progress = 100;
                            }
                            progressCallback.onProgress(progress);
                        }
                    }
                }

                @Override
                public void onSuccess(String message) {
                    progressCallback.onSuccess();
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onStart() {
                }
            });
        } catch (FFmpegCommandAlreadyRunningException exception) {
            // Starting a command while another is still running fails here instead of queuing, and
            // the failure is reported through onError.
            progressCallback.onError(exception.toString());
            Log.e("VideoUtils", "FFmpegCommandAlreadyRunningException", exception);
        }
    }

    public static void loadFFmpeg(final LoadCallback loadCallback) {
        try {
            FFmpeg.getInstance(AppConfig.getInstance().getContext()).loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    loadCallback.onFailure();
                }

                @Override
                public void onSuccess() {
                    loadCallback.onSuccess();
                }

                @Override
                public void onFinish() {
                }
            });
        } catch (FFmpegNotSupportedException exception) {
            // Devices the library cannot run on are reported through onFailure, the same way as a
            // failed load.
            loadCallback.onFailure();
            Log.e("VideoUtils", "FFmpegNotSupportedException", exception);
        }
    }

    public interface LoadCallback {
        void onFailure();

        void onSuccess();
    }

    public interface ProgressCallback {
        void onError(String message);

        void onProgress(int progress);

        void onSuccess();
    }


}
