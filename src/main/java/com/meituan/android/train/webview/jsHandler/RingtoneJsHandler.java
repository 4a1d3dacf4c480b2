/*
 * Plays an online ringtone from a URL sent by a web page, repeating it a requested number of
 * times. exec reads "loop" (default 0) and "ringurl" (default empty), and playRingtoneImpl skips
 * playback when the URL is empty. initMediaPlayer reuses one MediaPlayer per handler: it resets it
 * and sets the source and listeners. playRingtoneImpl then prepares the player asynchronously, and
 * onPrepared starts playback. soundCount is shared between setup and the completion listener to
 * count replays, and onDestroy releases the player.
 */
package com.meituan.android.train.webview.jsHandler;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.trafficayers.webview.jsHandler.TrafficJsHandler;

import java.io.IOException;

/**
 * 播放铃声
 * jsHandlerArgs为json串 
 * {loop: 1, ringurl: ringtone.mp3}
 * loop 铃声的循环次数，-1 为无限循环
 * ringurl  在线铃声的url，如果无此参数，则不播放
 */
public class RingtoneJsHandler extends TrafficJsHandler {


    /**
     * Created on first play and reused for later ones until onDestroy releases it.
     */
    private MediaPlayer mSoundPlayer;
    /**
     * Replays done so far for a finite loop; set back to 0 on each setup that is not endless.
     */
    private int soundCount;

    @Override
    public void exec() {
        JsonObject json = getJsArgsJsonObject();
        if (json != null) {
            int loop = json.has("loop") && !json.get("loop").isJsonNull() ? json.get("loop").getAsInt() : 0;
            String ringurl = json.has("ringurl") && !json.get("ringurl").isJsonNull() ? json.get("ringurl").getAsString()
                    : "";
            playRingtoneImpl(loop, ringurl);
        }
    }


    /**
     * @param loop     循环次数
     * @param ringUrl: 播放的铃声 url
     */
    public void playRingtoneImpl(int loop, String ringUrl) {
        if (!TextUtils.isEmpty(ringUrl)) {
            try {
                this.initMediaPlayer(loop, ringUrl);
                // prepareAsync returns at once; playback begins only in the onPrepared listener
                // once the stream is ready.
                this.mSoundPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * 初始化播放器并设置播放回调
     *
     * @throws IOException
     * @throws IllegalStateException
     */
    private void initMediaPlayer(final int loop, String ringUrl) throws IOException, IllegalStateException {
        if (null == mSoundPlayer) {
            mSoundPlayer = new MediaPlayer();
        }
        // reset returns a reused player to the idle state, which setDataSource requires.
        mSoundPlayer.reset();
        mSoundPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        mSoundPlayer.setDataSource(ringUrl);
        // A value of -1 loops without end through setLooping; any other value counts replays in
        // the completion listener.
        if (loop == -1) {
            mSoundPlayer.setLooping(true);
        } else {
            soundCount = 0;
        }
        mSoundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Total plays are loop + 1. With loop 1, the first completion sees soundCount 0 <
                // 1, bumps it to 1 and restarts; the second sees 1 < 1 false and stops. A loop of
                // 0, or a negative value other than -1, plays once.
                if (loop != -1) {
                    if (soundCount < loop) {
                        soundCount++;
                        mediaPlayer.start();
                    }
                }
            }
        });
        mSoundPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
        mSoundPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Returning false makes MediaPlayer go on to call the completion listener after
                // this error.
                mediaPlayer.reset();
                return false;
            }
        });
    }


    private void release() {
        if (this.mSoundPlayer != null) {
            this.mSoundPlayer.release();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after the base teardown, when the handler is destroyed with its
        // page.
        this.release();
    }
}
