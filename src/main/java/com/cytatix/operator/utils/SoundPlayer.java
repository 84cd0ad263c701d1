package com.cytatix.operator.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;

import app.res.values.ResRaw;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 短音频播放器
 */

public class SoundPlayer {

    /**
     * Singleton. init must run before loadSound or any playback, since soundPool and soundMap are
     * null until then.
     */
    private static SoundPlayer instance;

    private Context context;
    private HashMap<String, SoundItem> soundMap;
    private SoundPool soundPool;
    private float volume = 1;

    // 到时停止当前音频并播放队列中的下一个
    private Handler handler = new Handler();
    /**
     * SoundPool reports no completion, so each clip is ended by this timer after its listed
     * duration.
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
        if (!pendingQueue.isEmpty()) {
            SoundItem soundItem = soundMap.get(pendingQueue.poll());
            if (soundItem != null) {
                // Plays at priority 1, with no loop, at normal rate.
                currentStreamId = soundPool.play(soundItem.soundId, volume, volume, 1, 0, 1.0f);
                playing = true;
                // After duration milliseconds, this stream stops and the next queued key plays.
                handler.postDelayed(stopRunnable, soundItem.duration);
            }
        }
    }

    public void loadSound(String key, int resourceId, int duration) {
        // SoundPool loads asynchronously, so a sound played right after init may be silent.
        SoundItem item = new SoundItem(soundPool.load(context, resourceId, 1), duration);
        soundMap.put(key, item);
    }

    public void init(Context context) {
        this.context = context;

        // SoundPool.Builder exists only from API 21, so older releases use the constructor.
        if (Build.VERSION.SDK_INT <= 20) {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        } else {
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(2)
                    .build();
        }

        soundMap = new HashMap<>();
        playing = false;

        // Durations are in milliseconds and should match each clip. Too short cuts the clip off,
        // and too long leaves a gap before the next one.
        loadSound("0", ResRaw.zero, 378);
        loadSound("1", ResRaw.one, 360);
        loadSound("2", ResRaw.two, 342);
        loadSound("3", ResRaw.three, 386);
        loadSound("4", ResRaw.four, 414);
        loadSound("5", ResRaw.five, 373);
        loadSound("6", ResRaw.six, 378);
        loadSound("7", ResRaw.seven, 386);
        loadSound("8", ResRaw.eight, 342);
        loadSound("9", ResRaw.nine, 396);

        loadSound("shi", ResRaw.shi, 396);
        loadSound("bai", ResRaw.bai, 342);
        loadSound("qian", ResRaw.qian, 378);
        loadSound("wan", ResRaw.wan, 342);
        loadSound("yi", ResRaw.yi, 324);
        loadSound("yuan", ResRaw.yuan, 378);
        loadSound("dot", ResRaw.dot, 360);

        loadSound("receipt_succeed", ResRaw.receipt_succeed, 1500);
        loadSound("successful_receipt", ResRaw.successful_receipt, 1500);
        loadSound("new_cloud_order", ResRaw.new_cloud_order, 3140);
        loadSound("sale_order_sound", ResRaw.sale_order_sound, 3140);
        loadSound("tourist_voice", ResRaw.tourist_voice, 3000);
        loadSound("pay_cloud_order", ResRaw.pay_cloud_order, 3140);

        loadSound("receipt_succeed_lepi", ResRaw.receipt_succeed_lepi, 1500);
        loadSound("new_cloud_order_lepi", ResRaw.new_cloud_order_lepi, 3140);
        loadSound("sale_order_sound_lepi", ResRaw.sale_order_sound_lepi, 3140);
        loadSound("pay_cloud_order_lepi", ResRaw.pay_cloud_order_lepi, 3140);

        loadSound("show_payment_code", ResRaw.show_payment_code, 3000);
        loadSound("customers_scan_code", ResRaw.customers_scan_code, 3000);
    }

    /**
     * Appends to the queue. Playback starts only when nothing is playing; otherwise the new sounds
     * follow the current chain.
     */
    public void enqueueSounds(List<String> soundNames) {
        for (int i = 0, count = soundNames.size(); i < count; i++) {
            String name = soundNames.get(i);
            pendingQueue.add(name);
        }
        if (!playing) {
            playNextInQueue();
        }
    }

    /**
     * Clears the queue and cuts off the current sound before playing this one.
     */
    public void playSound(String soundName) {
        stopPlayback();
        pendingQueue.add(soundName);
        playNextInQueue();
    }

    public void stopPlayback() {
        handler.removeCallbacks(stopRunnable);
        pendingQueue.clear();
        soundPool.stop(currentStreamId);
        playing = false;
    }

    /**
     * soundId is the id returned by SoundPool.load. duration is in milliseconds.
     */
    private final class SoundItem {
        public int soundId;
        public int duration;

        public SoundItem(int soundId, int duration) {
            this.soundId = soundId;
            this.duration = duration;
        }
    }
}
