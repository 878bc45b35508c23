/*
 * Keeps one MediaPlayer for bound clients and plays looped tracks from a URI list the client
 * supplies through MusicBinder.setUri. musicPlayer stops and resets the player, loads the chosen
 * track, prepares it asynchronously and starts looping once prepared. curPage and isFirst record
 * the last requested index and whether any track has been requested yet.
 */
package com.zentelix.stopcry;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;
import java.util.ArrayList;

public class MusicService extends Service {

	/** 音乐播放器 */
	private MediaPlayer mediaPlayer;

	/** 当前播放 */
	private int curPage;

	/** 音乐Uri数组 */
	private ArrayList<Uri> rawList;
	
	private boolean isFirst ;
	
	
	/** 图片位置改变MediaPlayer改变播放uri */
	class MusicBinder extends Binder {

		/**
		 * 获得当前Service正在播放的图片位置
		 */
		public int getCurPage() {
			return curPage;
		}

		/**
		 * 返回是否还未播放过音乐
		 */
		public boolean isFirst(){
			return isFirst;
		}
		
		/**
		 * Media是否正在播放
		 */
		public boolean isPlaying() {
			return mediaPlayer.isPlaying();
		}

		/**
		 * 播放音乐
		 */
		public void musicPlay(int position) {
			musicPlayer(position);
		}
		
		/**
		 * 暂停
		 */
		public void pause() {
			mediaPlayer.pause();
		}
		
		public void setCurPage(int position) {
			curPage = position;
		}
		
		/**
		 * 设置uri
		 */
		public void setUri(ArrayList<Uri> uri) {
			// Stores the caller's list reference itself. It must be set before musicPlay, and each
			// position passed in must be below its size.
			rawList = uri;
		}
		
		public void start(){
			mediaPlayer.start();
		}
		
		public void stop() {
			mediaPlayer.stop();
		}
	}

	/** 初始化MediaPlayer */
	private void initMusicPlayer() {
		mediaPlayer = new MediaPlayer();
		isFirst = true;
	}

	/**
	 * play音乐播放
	 */
	private void musicPlayer(int position) {

		curPage = position;
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(this, rawList.get(position));
			mediaPlayer.prepareAsync();
			// Once preparation finishes, playback starts with looping on, so a track repeats until
			// it is paused or replaced.
			mediaPlayer.setOnPreparedListener(new OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {

					mediaPlayer.start();
					mediaPlayer.setLooping(true);
				}
			});

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {

			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// isFirst clears even if loading failed, so later plays go through the activity's page
		// comparison.
		isFirst = false;
	}

	@Override
	public IBinder onBind(Intent intent) {

		return new MusicBinder();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initMusicPlayer();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the player when the service is destroyed; the binder must not be used after that.
		mediaPlayer.release();
	}

}
