/*
 * Plays spoken clips such as digits, number units and order prompts one after another through a
 * single SoundPool. SoundPool reports no end of playback, so each clip is registered with a fixed
 * length in milliseconds, and a Handler callback stops it after that time and starts the next
 * queued name. init must run before any other call, since it creates the pool and the clip map.
 */
package com.cytatix.operator.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;

import com.branovo.operator.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 短音频播放器
 */

public class SoundPlayer {

    private static SoundPlayer instance;

    private Context context;
    private HashMap<String, SoundItem> soundMap;
    private SoundPool soundPool;
    private float volume = 1;

    // 到时停止当前音频并播放队列中的下一个
    private Handler handler = new Handler();
    /**
     * Kept as one instance so removeCallbacks in stopPlayback can cancel the pending stop.
     */
    private Runnable stopRunnable = SoundPlayer.this::stopAndPlayNext;

    private Queue<String> pendingQueue = new LinkedList<>();
    private boolean playing;
    private int currentStreamId;

    public static synchronized SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    private SoundPlayer() {
    }

    private void stopAndPlayNext() {
        soundPool.stop(currentStreamId);
        playNextInQueue();
    }

    private void playNextInQueue() {
        // Names with no loaded clip are skipped until one plays; if the queue runs out, playing
        // stays false so the next enqueue starts at once.
        playing = false;
        while (!pendingQueue.isEmpty()) {
            SoundItem soundItem = soundMap.get(pendingQueue.poll());
            if (soundItem != null) {
                currentStreamId = soundPool.play(soundItem.soundId, volume, volume, 1, 0, 1.0f);
                playing = true;
                handler.postDelayed(stopRunnable, soundItem.duration);
                return;
            }
        }
    }

    public void loadSound(String key, int resourceId, int duration) {
        // SoundPool.load works in the background, so a clip played right after init may not sound
        // yet; duration is how long the clip holds the queue before the next one starts.
        SoundItem item = new SoundItem(soundPool.load(context, resourceId, 1), duration);
        soundMap.put(key, item);
    }

    public void init(Context context) {
        this.context = context;

        // API 20 and below use the old constructor with one stream; newer versions use the Builder
        // with two streams.
        if (Build.VERSION.SDK_INT <= 20) {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        } else {
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(2)
                    .build();
        }

        soundMap = new HashMap<>();
        playing = false;

        loadSound("0", R.raw.zero, 378);
        loadSound("1", R.raw.one, 360);
        loadSound("2", R.raw.two, 342);
        loadSound("3", R.raw.three, 386);
        loadSound("4", R.raw.four, 414);
        loadSound("5", R.raw.five, 373);
        loadSound("6", R.raw.six, 378);
        loadSound("7", R.raw.seven, 386);
        loadSound("8", R.raw.eight, 342);
        loadSound("9", R.raw.nine, 396);

        loadSound("shi", R.raw.shi, 396);
        loadSound("bai", R.raw.bai, 342);
        loadSound("qian", R.raw.qian, 378);
        loadSound("wan", R.raw.wan, 342);
        loadSound("yi", R.raw.yi, 324);
        loadSound("yuan", R.raw.yuan, 378);
        loadSound("dot", R.raw.dot, 360);

        loadSound("receipt_succeed", R.raw.receipt_succeed, 1500);
        loadSound("successful_receipt", R.raw.successful_receipt, 1500);
        loadSound("new_cloud_order", R.raw.new_cloud_order, 3140);
        loadSound("sale_order_sound", R.raw.sale_order_sound, 3140);
        loadSound("tourist_voice", R.raw.tourist_voice, 3000);
        loadSound("pay_cloud_order", R.raw.pay_cloud_order, 3140);

        loadSound("receipt_succeed_lepi", R.raw.receipt_succeed_lepi, 1500);
        loadSound("new_cloud_order_lepi", R.raw.new_cloud_order_lepi, 3140);
        loadSound("sale_order_sound_lepi", R.raw.sale_order_sound_lepi, 3140);
        loadSound("pay_cloud_order_lepi", R.raw.pay_cloud_order_lepi, 3140);

        loadSound("show_payment_code", R.raw.show_payment_code, 3000);
        loadSound("customers_scan_code", R.raw.customers_scan_code, 3000);
    }

    public void enqueueSounds(List<String> soundNames) {
        for (int i = 0, count = soundNames.size(); i < count; i++) {
            String name = soundNames.get(i);
            pendingQueue.add(name);
        }
        // While a clip plays, new names just wait for the stop callback to pick them up; for
        // example ["1", "bai", "yuan"] plays three clips starting 360 and then 342 ms apart.
        if (!playing) {
            playNextInQueue();
        }
    }

    public void playSound(String soundName) {
        // Cuts off the current clip and drops everything queued, so this clip plays next on its
        // own.
        stopPlayback();
        pendingQueue.add(soundName);
        playNextInQueue();
    }

    public void stopPlayback() {
        // The pending stop callback is removed first so it cannot start a queued clip after the
        // queue is cleared.
        handler.removeCallbacks(stopRunnable);
        pendingQueue.clear();
        soundPool.stop(currentStreamId);
        playing = false;
    }

    private final class SoundItem {
        public int soundId;
        public int duration;

        public SoundItem(int soundId, int duration) {
            this.soundId = soundId;
            this.duration = duration;
        }
    }
}
