/*
 * Static wrapper around one SoundPool that holds the 23 deer calls, keyed 1 to 23 in the same
 * order as the activity's call names. initSounds creates the pool, map and audio manager, and
 * loadSounds fills the map. playSound plays one entry at a level scaled from the music stream, and
 * cleanup releases everything. All state is static, so callers must run initSounds before the
 * other methods, and again after cleanup.
 */
package com.calmemex.deerhuntingcalls;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundM {

	/**
	 * Only getInstance sets this; every other member is static and works without it.
	 */
	private static SoundM _instance;
	private static Context mContext;
	private static SoundPool mSoundPool;
	private static AudioManager mAudioManager;
	private static HashMap<Integer, Integer> mSoundPoolMap;

	private SoundM() {

	}

	// Multithread Singleton
	public static synchronized SoundM getInstance() {
		if (_instance == null)
			_instance = new SoundM();
		return _instance;
	}

	public static void initSounds(Context theContext) {

		mContext = theContext;
		// At most four streams can sound at once, on the music stream; the last argument is the
		// sample-rate quality.
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mAudioManager = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);

	}

	public static void addSound(int Index, int SoundID) {
		// Maps a caller's index to the pool's sample id; reusing an index replaces the earlier id
		// in the map.
		mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
	}

	public static void loadSounds() {

		// Keys run 1 to 23 while the resource file numbers skip some values, so the key, not the
		// file name, is what playSound must receive.
		mSoundPoolMap.put(1, mSoundPool.load(mContext, R.raw.deer_1_contactcall,
				1));
		mSoundPoolMap.put(2, mSoundPool.load(mContext, R.raw.deer_2_doegrunt, 1));
		mSoundPoolMap.put(3, mSoundPool.load(mContext, R.raw.deer_3_doebleat, 1));
		mSoundPoolMap.put(4, mSoundPool.load(mContext, R.raw.deer_4_doewarningcough,
				1));
		mSoundPoolMap.put(5, mSoundPool.load(mContext, R.raw.deer_5_buckgrunt, 1));
		mSoundPoolMap.put(6, mSoundPool.load(mContext, R.raw.deer_6_buckdominantgrunt,
				1));
		mSoundPoolMap.put(7, mSoundPool.load(mContext, R.raw.deer_7_buckbawl, 1));
		mSoundPoolMap.put(8, mSoundPool.load(mContext, R.raw.deer_8_bucksnort, 1));
		mSoundPoolMap.put(9, mSoundPool.load(mContext, R.raw.deer_9_bucksfighting,
				1));
		mSoundPoolMap.put(10, mSoundPool.load(mContext, R.raw.deer_10_breedingbellow,
				1));
		mSoundPoolMap.put(11, mSoundPool.load(mContext, R.raw.deer_11_estrusbleat,
				1));
		mSoundPoolMap.put(12, mSoundPool.load(mContext, R.raw.deer_12_tendingrunts,
				1));
		mSoundPoolMap.put(13, mSoundPool.load(mContext, R.raw.deer_13_ragengrunt, 1));
		mSoundPoolMap.put(14, mSoundPool.load(mContext, R.raw.deer_14_sparring, 1));
		mSoundPoolMap.put(15, mSoundPool.load(mContext, R.raw.deer_15_fawndistress1,
				1));
		mSoundPoolMap.put(16, mSoundPool.load(mContext, R.raw.deer_17_hurtfawn1, 1));
		mSoundPoolMap
				.put(17, mSoundPool.load(mContext, R.raw.deer_20_fawnbleat, 1));
		mSoundPoolMap.put(18, mSoundPool.load(mContext, R.raw.deer_21_bleat1, 1));
		mSoundPoolMap.put(19, mSoundPool.load(mContext, R.raw.deer_22_bleat2, 1));
		mSoundPoolMap.put(20, mSoundPool.load(mContext, R.raw.deer_23_bleat3, 1));
		mSoundPoolMap.put(21, mSoundPool.load(mContext, R.raw.deer_24_bleat4, 1));
		mSoundPoolMap.put(22, mSoundPool.load(mContext, R.raw.deer_25_bleat5, 1));
		mSoundPoolMap.put(23, mSoundPool.load(mContext, R.raw.deer_26_wheeze, 1));

	}

	public static void playSound(int index, float speed) {

		// Pausing all active streams first means a new call cuts off any call already playing.
		stopSound();
		float streamVolumeCurrent = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Scales the sample to the user's stream level. For example, 10 of 15 gives about 0.67 for
		// both channels.
		float volume = streamVolumeCurrent / streamVolumeMax;
		// An index with no map entry yields null, which throws when unboxed to int. The call uses
		// priority 1, no loop, and speed as the playback rate.
		mSoundPool.play(mSoundPoolMap.get(index), volume, volume, 1, 0, speed);

	}

	public static void stopSound() {
		mSoundPool.autoPause();
	}

	public static void cleanup() {

		mSoundPool.release();
		// With the pool nulled, any later call other than initSounds throws until the pool is
		// rebuilt.
		mSoundPool = null;
		mSoundPoolMap.clear();
		mAudioManager.unloadSoundEffects();
		mContext = null;
		_instance = null;

	}
}
