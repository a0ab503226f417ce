/*
 * Keeps the endless-mode ranking list in memory and paging state for showing it. The constructor
 * loads the list from the app-private file rank_data.dat. addInfiniteModeRecord inserts a score in
 * rank order and saves the whole list again. Each record is stored as a long time, an int level
 * and a long score, after a leading version int. A tab index and a per-tab page index are kept
 * separately from the records and clamped to the per-tab page counts in mMaxPageCntAry.
 */
package calsator.pop.innodis.an;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// ロンキングデータを保持するクラス
class RankData {
	// ロンキングデータ種別の数
    public static final int MAX_TAB_CNT = 2;
	// ロンキングデータ種別毎の最大ページ数
	private static final int[] mMaxPageCntAry = {
							7,		// エンドレスモード
							2,
	};
	
	// ===========
	// メンバー変数
	// ===========
	// コンテンツ
	private Context mContext = null;
	// エンドレスモードのロンキングデータ
	private List<InfiniteModeRecord> mInfiniteModeRecordAry = new ArrayList<InfiniteModeRecord>();
	// ロンキングデータ種別のインデックス
	private int mTabNo = 0;
	// ロンキングデータ種別毎のページのインデックス
	private int[] mPageNoAry = new int[MAX_TAB_CNT];
	
	// =================
	// コンストラクター
	// =================
	public RankData(Context context) {
		mContext = context;

		// ロンキングを読み込む
		read();
	}

	// =========
	// 読み込み
	// =========
	private void read() {
		FileInputStream iStream = null;
		
		try {
			// When the file does not exist yet, the list stays empty and nothing else is read.
			iStream = mContext.openFileInput("rank_data.dat");
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return;
		}
		
		DataInputStream inStream = new DataInputStream(iStream);
	
		long	prev_score = 0;
		try {
			// Any version other than 1 or 2 loads no records, but the stream is still closed
			// below.
			int	version = inStream.readInt();
			if (version == 2) {
				while (inStream.available() >= 12) {
					long m = inStream.readLong();
					int l = inStream.readInt();
					long s = inStream.readLong();
	
					// Records with a score of zero or less are dropped on load.
					if (s > 0) {
						mInfiniteModeRecordAry.add(new InfiniteModeRecord(m, l, s));
					}
				}
			} else if (version == 1) {
				// 旧形式では直前と同じスコアのレコードを読み飛ばす
				while (inStream.available() >= 12) {
					long m = inStream.readLong();
					int l = inStream.readInt();
					long s = inStream.readLong();
	
					// Only a score equal to the record just read is skipped, so scores 500, 500,
					// 300 load as 500, 300, while 500, 300, 500 keeps all three.
					if (prev_score == s) {
						continue;
					}
					prev_score = s;
					
					if (s > 0) {
						mInfiniteModeRecordAry.add(new InfiniteModeRecord(m, l, s));
					}
				}
			}
			inStream.close();
		} catch (IOException e) {
			e.printStackTrace();
			// Records read before the error stay in the list.
			try { inStream.close(); } catch (IOException e2) { }
		}
	}

	// =========
	// 書き込み
	// =========
	private void write() {
		FileOutputStream oStream = null;
		
		try {
			// The list goes to a temporary file first and is renamed over rank_data.dat only after
			// the stream closes without an exception, so a failed write leaves the previous file
			// untouched.
			oStream = mContext.openFileOutput("rank_data.dat.tmp", Context.MODE_PRIVATE);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return;
		}
		
		DataOutputStream outStream = new DataOutputStream(oStream);

		try {
			// Always writes version 2, so a version-1 file is converted the first time a score is
			// saved.
			outStream.writeInt(2);
			for (int i = 0; i < mInfiniteModeRecordAry.size(); ++i) {
				outStream.writeLong(mInfiniteModeRecordAry.get(i).getTime());
				outStream.writeInt(mInfiniteModeRecordAry.get(i).getLevel());
				outStream.writeLong(mInfiniteModeRecordAry.get(i).getScore());
			}
			outStream.close();
			mContext.getFileStreamPath("rank_data.dat.tmp").renameTo(mContext.getFileStreamPath("rank_data.dat"));
		} catch (IOException e) {
			e.printStackTrace();
			try { outStream.close(); } catch (IOException e2) { }
		}
	}

	// エンドレスモードのロンキングデータとして追加する
	public void addInfiniteModeRecord(int level, long score) {
		// Scores of zero or less are ignored and the file is not rewritten.
		if (score > 0) {
			// 時間を取得
			long milliseconds = System.currentTimeMillis();
			// A negative level stores a time of 0 instead of the current time.
			if (level < 0) {
				milliseconds = 0;
			}
	
			// 順位を判定
			int	i;
			// Stops at the first record with a lower score, or an equal score with a lower level,
			// keeping the list in descending score order. For example, adding 500 at level 5 to
			// [900 L3, 500 L2] inserts at index 1. A tie on both score and level goes after the
			// existing record.
			for (i = 0; i < mInfiniteModeRecordAry.size(); ++i) {
				InfiniteModeRecord r = mInfiniteModeRecordAry.get(i);
				if (r == null) {
					break;
				} else if (r.getScore() < score) {
					break;
				} else if ((r.getScore() == score) && (r.getLevel() < level)) {
					break;
				}
			}
			mInfiniteModeRecordAry.add(i, new InfiniteModeRecord(milliseconds ,level, score));
			// Trims from the end to Def.RANK_INFINITE_MODE_RECORD_COUNT. A score below every kept
			// record is therefore added and removed at once, yet the file is still rewritten.
			while (mInfiniteModeRecordAry.size() > Def.RANK_INFINITE_MODE_RECORD_COUNT) {
				mInfiniteModeRecordAry.remove(mInfiniteModeRecordAry.size() - 1);
			}
			
			// ロンキングを書き込む
			write();
		}
	}

	// ===============================
	// ロンキングデータ種別を取得する
	// ===============================
	public int getTabNo()
	{
		return mTabNo;
	}

	// =============================
	// ロンキングデータ種別を設定する
	// =============================
	public void setTabNo(int tab_no) {
		// Out-of-range tab numbers are ignored, which keeps mTabNo a valid index for mPageNoAry
		// and mMaxPageCntAry.
		if (tab_no >= 0 && tab_no < MAX_TAB_CNT) {
			mTabNo = tab_no;
		}
	}

	// =================================
	// 現在のロンキングデータのページ番号を取得する
	// =================================
	public int getPageNo() {
		return mPageNoAry[mTabNo];
	}

	// =================================
	// エンドレスモードのハイスコアを取得する
	// =================================
	public long getHighScoreOfInfiniteMode() {
		// Returns 0 when no record exists; otherwise index 0 holds the highest score because of
		// the insertion order.
		return mInfiniteModeRecordAry.size() > 0 ? mInfiniteModeRecordAry.get(0).getScore() : 0;
	}

	// =================================
	// エンドレスモードのロンキングデータを取得する
	// =================================
	public InfiniteModeRecord getInfiniteModeRecord(int rank) {
		return (rank >= 0 && rank < mInfiniteModeRecordAry.size()) ? mInfiniteModeRecordAry.get(rank) : null;
	}

	// ========================
	// 現在のページを１つ進める
	// ========================
	public void pageDown() {
		++mPageNoAry[mTabNo];
		// Clamps to the last page. For tab 0 with 7 pages, page 6 stays at 6.
		if (mPageNoAry[mTabNo] >= mMaxPageCntAry[mTabNo]) {
			mPageNoAry[mTabNo] = mMaxPageCntAry[mTabNo] - 1;
		}
	}

	// ========================
	// 現在のページを１つ戻す
	// ========================
	public void pageUp() {
		--mPageNoAry[mTabNo];
		if (mPageNoAry[mTabNo] < 0) {
			mPageNoAry[mTabNo] = 0;
		}
	}

	//========================================
	// エンドレスモードのロンキングデータクラス
	//========================================
	class InfiniteModeRecord {
		long mMilliseconds = 0;									// プレイ日付
		int mLevel = 0;											// レベル
		long mScore = 0;										// スコア

		// コンストラクタ
		public InfiniteModeRecord(long milliseconds, int level, long score) {
			mMilliseconds = milliseconds;
			mLevel = level;
			mScore = score;
		}

		// 時間を取得する
		public long getTime() {
			return mMilliseconds;
		}
	
		// レベルを取得する
		public int getLevel() {
			return mLevel;
		}

		// スコアを取得する
		public long getScore() {
			return mScore;
		}
	}
}
