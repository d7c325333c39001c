/*
 * Plays short click effects through a SoundPool and one looping background track through a shared
 * MediaPlayer. init must run first: it stores the context that every later MediaPlayer.create
 * uses, loads the two click samples and prepares the menu track without starting it. playEffect
 * turns a type code into a click, a track swap on a new thread, or a stop. Each track method holds
 * the class lock while it replaces the shared player.
 */
package com.game.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.cyletia.timer.R;

/**
 * 音乐播放管理器类
 */
public final class SoundPlayer {
    /**
     * The single background player; each track method stops and releases it before building the
     * next, so a swap never leaves the old track playing.
     */
    public static MediaPlayer mediaPlayer;
    private static SoundPool soundPool;
    private static Context context;
    /**
     * Gates only the two clicks in playEffect; the music tracks ignore it.
     */
    public static boolean soundEnabled = true;

    /** 背景音乐音量 */
    public static float musicVolume = 0.4F;
    
    /** 音效音量 */
    public static float effectVolume = 0.8F;
    
    public static void init(Context context) {
        SoundPlayer.context = context;
        // Up to three effects can sound at once; the last argument, source quality, is 0.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        // 加载菜单按键音效
        soundPool.load(context, R.raw.anxia_caidan, 0);
        // 加载选关按键音效
        soundPool.load(context, R.raw.anxia_xuanguan, 0);

        // Passing false prepares the looping menu track without starting it; a later
        // playMenuMusic(true), as StartMenuMusicTask does, starts it.
        playMenuMusic(false);
    }

    /**
     * Types 0 and 1 play clicks, 12 and 13 swap the track on a new thread so the caller does not
     * wait for MediaPlayer.create, 14 stops the current track, and any other value does nothing.
     */
    public static void playEffect(int type) {
        switch (type) {
        case 0:
            // 菜单按键音效
            if (soundEnabled) {
                // Sample ID 1 stands for the menu click loaded first in init; both channels use
                // effectVolume, with priority 0, no loop and normal rate.
                soundPool.play(1, effectVolume, effectVolume, 0, 0, 1.0F);
            }
            break;

        case 1:
            // 选关按键音效
            if (soundEnabled) {
                soundPool.play(2, effectVolume, effectVolume, 0, 0, 1.0F);
            }
            break;

        // 傍晚游戏音乐
        case 12:
            new Thread(new PlayMusicTask()).start();
            break;

        // 重新播放起始菜单音乐并单曲循环
        case 13:
            new Thread(new StartMenuMusicTask()).start();
            break;

        case 14:
            // Needs init to have run, since init is what creates mediaPlayer.
            mediaPlayer.stop();
            break;

        default:
            break;
        }
    }
    
    /**
     * 循环播放起始菜单音乐
     * 
     * @param autoStart 是否立即开始播放
     */
    public static synchronized void playMenuMusic(boolean autoStart) {
        // Both branches build the same looping player. The else branch first stops and releases
        // the previous track so two tracks never overlap.
        if(mediaPlayer == null){
            mediaPlayer = MediaPlayer.create(context, R.raw.bj_kaishicaidan);
            mediaPlayer.setLooping(true);
            if(autoStart){
                mediaPlayer.start();
            }
            mediaPlayer.setVolume(musicVolume, musicVolume);
        }else{
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(context, R.raw.bj_kaishicaidan);
            mediaPlayer.setLooping(true);
            if(autoStart){
                mediaPlayer.start();
            }
            mediaPlayer.setVolume(musicVolume, musicVolume);
        }
    }
    
    /**
     * 白天游戏音乐
     */
    public static synchronized void playDayMusic() {
        // Unlike playMenuMusic, both branches start the track at once.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, R.raw.bj_baitian);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
            mediaPlayer.setVolume(musicVolume, musicVolume);
        } else {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(context, R.raw.bj_baitian);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
            mediaPlayer.setVolume(musicVolume, musicVolume);
        }
    }

    /**
     * 傍晚游戏音乐
     */
    public static synchronized void playEveningMusic() {
        if(mediaPlayer == null){
            mediaPlayer = MediaPlayer.create(context, R.raw.bj_wansahng);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
            mediaPlayer.setVolume(musicVolume, musicVolume);
        }else{
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(context, R.raw.bj_wansahng);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
            mediaPlayer.setVolume(musicVolume, musicVolume);
        }
    }
}
