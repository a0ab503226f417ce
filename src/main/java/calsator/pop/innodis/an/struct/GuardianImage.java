/*
 * Guardian bitmaps plus bullet and targeting state: single images for beaten, create, death, move
 * and standby, and two-row tables for attack, weapon and weapon effect frames.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.lang.reflect.Array;

public class GuardianImage {
    public int mAniTime;
    public Bitmap mBeaten;
    public int mBulletCnt;
    public int mBulletReady;
    public Bitmap mCreateEffect;
    public Bitmap mDeath;
    public Bitmap mDeathEffect;
    public Bitmap mMove;
    public int mMaxBulletCnt;
    public int mStep;
    public int mClick;
    public Point mTargetPos;
    public int mTargetHit;
    public Bitmap mStandby;
    public Bitmap[][] mAttackAry;
    public Bitmap[][] mWeaponAry;
    public Bitmap[][] mWeaponEffectAry;

    public GuardianImage() {
        // Array.newInstance with dimensions {2, 6} builds a Bitmap[2][6] with every cell null; the
        // cast is needed because it returns Object.
        this.mAttackAry = (Bitmap[][]) Array.newInstance(Bitmap.class, new int[]{2, 6});
        this.mBeaten = null;
        this.mCreateEffect = null;
        this.mDeath = null;
        this.mDeathEffect = null;
        this.mMove = null;
        this.mStandby = null;
        this.mWeaponAry = (Bitmap[][]) Array.newInstance(Bitmap.class, new int[]{2, 4});
        this.mWeaponEffectAry = (Bitmap[][]) Array.newInstance(Bitmap.class, new int[]{2, 2});
        this.mAniTime = 0;
        this.mBulletReady = 0;
        this.mBulletCnt = 0;
        this.mMaxBulletCnt = 0;
        this.mStep = 0;
        this.mClick = 0;
        // Starts the target at (-1, -1) instead of leaving it null, so reads of mTargetPos need no
        // null check.
        this.mTargetPos = new Point(-1, -1);
        this.mTargetHit = 0;
    }
}
