/*
 * Keeps the player's high scores and best sequence times in memory, backed by a private
 * SharedPreferences file. init loads every value once, using 0 for a missing score and -1 for a
 * missing time. Each setter updates its field and commits that one key at once, and
 * resetHighScores writes all the defaults back. Access goes through a lazily created singleton
 * whose methods are synchronized on that instance, so reads and writes from several threads do not
 * interleave.
 */
package com.solvelin.ldsgames_spa;

import android.content.Context;
import android.content.SharedPreferences;

public class UserData {
	
	/**
	 * Name of the preferences file; the key strings below are what is stored on disk, so renaming
	 * one leaves older saved values under the old name.
	 */
	private static final String PREFS_NAME 					= "LDSGAME_USERDATA";
	private static final String SCRIPTURE_MASTERY_BM_HIGH_SCORE		= "ScriptureMasteryBMHighScore";
	private static final String SCRIPTURE_MASTERY_DC_HIGH_SCORE		= "ScriptureMasteryDCHighScore";
	private static final String SCRIPTURE_MASTERY_NT_HIGH_SCORE		= "ScriptureMasteryNTHighScore";
	private static final String SCRIPTURE_MASTERY_OT_HIGH_SCORE		= "ScriptureMasteryOTHighScore";
	private static final String SCRIPTURE_MASTERY_ALL_HIGH_SCORE		= "ScriptureMasteryALLHighScore";
	private static final String INSPIRATIONAL_MSG_HIGH_SCORE			= "InspirationalMsgHighScore";
	private static final String PROPHET_QUOTE_HIGH_SCORE			= "ProphetQuoteHighScore";
	private static final String PROPHET_SEQUENCE_MIN_TIME			= "ProphetSequenceMinTime";
	private static final String BM_SEQUENCE_MIN_TIME			= "BMSequenceMinTime";
	private static final String OT_SEQUENCE_MIN_TIME			= "OTSequenceMinTime";
	private static final String NT_SEQUENCE_MIN_TIME			= "NTSequenceMinTime";
		
	/**
	 * In-memory copies of the stored values. Until init runs they hold Java defaults, so the float
	 * times read 0, not -1.
	 */
	private int			mBMHighScore;
	private int			mDCHighScore;
	private int			mNTHighScore;
	private int			mOTHighScore;
	private int			mALLHighScore;
	private int			mInspMsgHighScore;
	private int			mProphetQuoteHighScore;
	/**
	 * A time of -1 marks that no time has been recorded.
	 */
	private float		mProphetSequenceMinTime;
	private float		mBMSequenceMinTime;
	private float		mOTSequenceMinTime;
	private float		mNTSequenceMinTime;
	
	/**
	 * Both stay null until init runs; the same editor is reused for every write.
	 */
	private SharedPreferences mSettings;
	private SharedPreferences.Editor mEditor;
	
	private static UserData INSTANCE;
	
	/**
	 * Package-private, so code outside the package gets the object only through getInstance.
	 */
	UserData() {
	}
    
	/**
	 * Created on first call; synchronized on the class, so two threads cannot each create an
	 * instance.
	 */
	public synchronized static UserData getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new UserData();
		}
		return INSTANCE;
	}
        
    /**
     * Must run before any setter, which would otherwise throw NullPointerException on the null
     * editor. Later calls are ignored, so the first context's preferences stay in use.
     */
    public synchronized void init(Context pContext) {
		
    	if(mSettings == null) {
    		mSettings = pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    		mEditor = mSettings.edit();
    	
    		mBMHighScore			= mSettings.getInt(SCRIPTURE_MASTERY_BM_HIGH_SCORE, 0);
    		mDCHighScore			= mSettings.getInt(SCRIPTURE_MASTERY_DC_HIGH_SCORE, 0);
    		mNTHighScore			= mSettings.getInt(SCRIPTURE_MASTERY_NT_HIGH_SCORE, 0);
    		mOTHighScore			= mSettings.getInt(SCRIPTURE_MASTERY_OT_HIGH_SCORE, 0);
    		mALLHighScore			= mSettings.getInt(SCRIPTURE_MASTERY_ALL_HIGH_SCORE, 0);
    		mInspMsgHighScore		= mSettings.getInt(INSPIRATIONAL_MSG_HIGH_SCORE, 0);
    		mProphetQuoteHighScore	= mSettings.getInt(PROPHET_QUOTE_HIGH_SCORE, 0);
    		// -1 is the no-time marker that isThereHighScores and resetHighScores also rely on.
    		mProphetSequenceMinTime	= mSettings.getFloat(PROPHET_SEQUENCE_MIN_TIME, -1);
    		mBMSequenceMinTime		= mSettings.getFloat(BM_SEQUENCE_MIN_TIME, -1);
    		mOTSequenceMinTime		= mSettings.getFloat(OT_SEQUENCE_MIN_TIME, -1);
    		mNTSequenceMinTime		= mSettings.getFloat(NT_SEQUENCE_MIN_TIME, -1);
    	}
	}

    public synchronized boolean isThereHighScores() {
    	
    	// True if any score differs from 0 or any time from -1. On a fresh install every key is
    	// missing, init loads 0s and -1s, and the result is false. The exact float comparison
    	// holds because -1 is stored and read back unchanged.
    	return (mBMHighScore != 0 		|| mDCHighScore != 0 			|| mNTHighScore != 0 		|| mOTHighScore != 0 || 
    		mALLHighScore != 0 			|| mInspMsgHighScore != 0 		|| mProphetQuoteHighScore != 0 || 
    		mProphetSequenceMinTime != -1.0f || mBMSequenceMinTime != -1.0f 	|| mOTSequenceMinTime != -1.0f || mNTSequenceMinTime != -1.0f);
    }
    
    public synchronized int getMaxBMHighScore() {
    	return mBMHighScore;
    }
    
    public synchronized int getMaxDCHighScore() {
    	return mDCHighScore;
    }
    
    public synchronized int getMaxNTHighScore() {
    	return mNTHighScore;
    }
    
    public synchronized int getMaxOTHighScore() {
    	return mOTHighScore;
    }
    
    public synchronized int getMaxALLHighScore() {
    	return mALLHighScore;
    }
    
    public synchronized int getMaxInspMsgHighScore() {
    	return mInspMsgHighScore;
    }
    
    public synchronized int getMaxProphetQuoteHighScore() {
    	return mProphetQuoteHighScore;
    }
    
    /**
     * Returns -1 when no time has been recorded.
     */
    public synchronized float getProphetSequenceMinTime() {
    	return mProphetSequenceMinTime;
    }
    
    public synchronized float getBMSequenceMinTime() {
    	return mBMSequenceMinTime;
    }
    
    public synchronized float getOTSequenceMinTime() {
    	return mOTSequenceMinTime;
    }
    
    public synchronized float getNTSequenceMinTime() {
    	return mNTSequenceMinTime;
    }
    
    /**
     * Stores the score as given, with no comparison against the old one, so a caller keeping a
     * best score must compare first. commit writes synchronously before returning.
     */
    public synchronized void setHighScore_BM(int score) {
    	mBMHighScore = score;
    	mEditor.putInt(SCRIPTURE_MASTERY_BM_HIGH_SCORE, mBMHighScore);
    	mEditor.commit();
    }
    
    public synchronized void setHighScore_DC(int score) {
    	mDCHighScore = score;
    	mEditor.putInt(SCRIPTURE_MASTERY_DC_HIGH_SCORE, mDCHighScore);
    	mEditor.commit();
    }
    
    public synchronized void setHighScore_NT(int score) {
    	mNTHighScore = score;
    	mEditor.putInt(SCRIPTURE_MASTERY_NT_HIGH_SCORE, mNTHighScore);
    	mEditor.commit();
    }
    
    public synchronized void setHighScore_OT(int score) {
    	mOTHighScore = score;
    	mEditor.putInt(SCRIPTURE_MASTERY_OT_HIGH_SCORE, mOTHighScore);
    	mEditor.commit();
    }
    
    public synchronized void setHighScore_ALL(int score) {
    	mALLHighScore = score;
    	mEditor.putInt(SCRIPTURE_MASTERY_ALL_HIGH_SCORE, mALLHighScore);
    	mEditor.commit();
    }
        
    public synchronized void setInspMsgHighScore(int score) {
    	mInspMsgHighScore = score;
    	mEditor.putInt(INSPIRATIONAL_MSG_HIGH_SCORE, mInspMsgHighScore);
    	mEditor.commit();
    }
    
    public synchronized void setProphetQuoteHighScore(int score) {
    	mProphetQuoteHighScore = score;
    	mEditor.putInt(PROPHET_QUOTE_HIGH_SCORE, mProphetQuoteHighScore);
    	mEditor.commit();
    }
    
    /**
     * Time setters follow the same pattern: the value replaces the stored one whether or not it is
     * lower.
     */
    public synchronized void setProphetSequenceMinTime(float time) {
    	mProphetSequenceMinTime = time;
    	mEditor.putFloat(PROPHET_SEQUENCE_MIN_TIME, mProphetSequenceMinTime);
    	mEditor.commit();
    }
    
    public synchronized void setBMSequenceMinTime(float time) {
    	mBMSequenceMinTime = time;
    	mEditor.putFloat(BM_SEQUENCE_MIN_TIME, mBMSequenceMinTime);
    	mEditor.commit();
    }
    
    public synchronized void setOTSequenceMinTime(float time) {
    	mOTSequenceMinTime = time;
    	mEditor.putFloat(OT_SEQUENCE_MIN_TIME, mOTSequenceMinTime);
    	mEditor.commit();
    }
    
    public synchronized void setNTSequenceMinTime(float time) {
    	mNTSequenceMinTime = time;
    	mEditor.putFloat(NT_SEQUENCE_MIN_TIME, mNTSequenceMinTime);
    	mEditor.commit();
    }
    
    /**
     * Sets each field back to its default and puts that same value under every key, leaving the
     * keys present rather than removed.
     */
    public synchronized void resetHighScores(){
    	
    	// reset the settings
    	mBMHighScore			= 0;
    	mDCHighScore			= 0;
    	mNTHighScore			= 0;
    	mOTHighScore			= 0;
    	mALLHighScore			= 0;
    	mInspMsgHighScore		= 0;
    	mProphetQuoteHighScore	= 0;
    	mProphetSequenceMinTime = -1.0f;
    	mBMSequenceMinTime		= -1.0f;
    	mOTSequenceMinTime		= -1.0f;
    	mNTSequenceMinTime		= -1.0f;
    	
    	// update datastore
    	mEditor.putInt(SCRIPTURE_MASTERY_BM_HIGH_SCORE,mBMHighScore);
    	mEditor.putInt(SCRIPTURE_MASTERY_DC_HIGH_SCORE, mDCHighScore);
    	mEditor.putInt(SCRIPTURE_MASTERY_NT_HIGH_SCORE, mNTHighScore);
    	mEditor.putInt(SCRIPTURE_MASTERY_OT_HIGH_SCORE, mOTHighScore);
    	mEditor.putInt(SCRIPTURE_MASTERY_ALL_HIGH_SCORE, mALLHighScore);
        mEditor.putInt(INSPIRATIONAL_MSG_HIGH_SCORE, mInspMsgHighScore);
        mEditor.putInt(PROPHET_QUOTE_HIGH_SCORE, mProphetQuoteHighScore);
        mEditor.putFloat(PROPHET_SEQUENCE_MIN_TIME, mProphetSequenceMinTime);
        mEditor.putFloat(BM_SEQUENCE_MIN_TIME, mBMSequenceMinTime);
        mEditor.putFloat(OT_SEQUENCE_MIN_TIME, mOTSequenceMinTime);
        mEditor.putFloat(NT_SEQUENCE_MIN_TIME, mNTSequenceMinTime);
    	// A single commit after all the puts saves the whole reset in one write.
    	mEditor.commit();
    }    
}
