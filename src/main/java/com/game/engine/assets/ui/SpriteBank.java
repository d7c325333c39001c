/*
 * Decodes the game's sprite frames from drawable resources and keeps them in public static Bitmap
 * arrays and single Bitmap fields, one static loader per NPC set, per boss set and for the
 * boss-bar and HUD images. Each loader fills its groups in a fixed order. Before each group it
 * resets the shared cursor index to 0, then writes one result of
 * BitmapUtils.decodeRawResource(GameView.hostActivity, id) per slot, advancing index between
 * writes. A few images then pass through scaleToFit800, scaleToFit854 or transformBitmap, and some
 * also get a mirrored copy from mirrorBitmap. Array slots and single-bitmap fields stay null until
 * the loader that writes them runs, and because all loaders move the one static index, two loaders
 * must not run at the same time. loadBossBarsAndHud also takes references out of
 * com.game.screen.SpriteBank, so that class's arrays have to be filled before it is called.
 */
package com.game.engine.assets.ui;

import android.graphics.Bitmap;

import com.game.media.BitmapUtils;
import com.cyletia.timer.GameView;
import com.cyletia.timer.R;

/**
 * 精灵资源银行：按组从资源加载位图帧，存入静态数组。
 */
public class SpriteBank {

    // 各加载方法共用的写入下标
    public static int index;

    /**
     * Eight slots, filled by loadNpcSet1 with npc10001 to npc10008 in that order, so slot k holds
     * npc1000(k+1); for example slot 7 is npc10008. The array reference is final and allocated
     * when the class loads, so only its slots change. A second call of loadNpcSet1 assigns new
     * decode results to the same slots.
     */
    public static final Bitmap[] npcFrames10001=new Bitmap[8];
    /**
     * Four slots for npc10010 to npc10013. The number of decode lines for this group in
     * loadNpcSet1 must match this length: a fifth write would throw
     * ArrayIndexOutOfBoundsException, and a missing one would leave a null slot for drawing code
     * to trip over.
     */
    public static final Bitmap[] npcFrames10010=new Bitmap[4];
    /**
     * Four slots for npc10015 to npc10018, written by loadNpcSet1 after npcFrames10010.
     */
    public static final Bitmap[] npcFrames10015=new Bitmap[4];
    /**
     * Three slots for npc10020, npc10021 and npc10022. Like the other groups, the array is named
     * after its first drawable and holds consecutive drawable numbers from there.
     */
    public static final Bitmap[] npcFrames10020=new Bitmap[3];
    public static final Bitmap[] npcFrames10024=new Bitmap[3];
    public static final Bitmap[] npcFrames10027=new Bitmap[2];
    /**
     * Each filled slot holds the bitmap returned by scaleToFit800, not the raw decode, so drawing
     * code sees the scaled size for ft1 and ft2.
     */
    public static final Bitmap[] flameFrames=new Bitmap[6];
    public static final Bitmap[] flameFramesMirrored=new Bitmap[6]; // flameFrames 的镜像
    /**
     * Fills the six npc100xx groups and then the two flame arrays. Inside a group each statement
     * stores the decode at slot index and then advances index. The last write of an NPC group
     * skips the increment, but that does no harm, because every group starts with its own reset.
     */
    public static void loadNpcSet1(){
        index=0;
        // Every decode in this class passes the value GameView.hostActivity holds at the time of
        // the call as the context. No loader checks that value itself, so it must be set before
        // any loader runs.
        npcFrames10001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10001);index++;
        npcFrames10001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10002);index++;
        npcFrames10001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10003);index++;
        npcFrames10001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10004);index++;
        npcFrames10001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10005);index++;
        npcFrames10001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10006);index++;
        npcFrames10001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10007);index++;
        npcFrames10001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10008);
        // The reset is what makes npcFrames10010 start at slot 0. Without it, index would still be
        // 7 from the previous group, and the first write would hit slot 7 of a four-slot array and
        // throw ArrayIndexOutOfBoundsException.
        index=0;
        npcFrames10010[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10010);index++;
        npcFrames10010[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10011);index++;
        npcFrames10010[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10012);index++;
        npcFrames10010[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10013);
        index=0;
        npcFrames10015[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10015);index++;
        npcFrames10015[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10016);index++;
        npcFrames10015[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10017);index++;
        npcFrames10015[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10018);
        index=0;
        // Trace: index is 0, 1 and 2 for npc10020, npc10021 and npc10022, and it is left at 2
        // because the last write has no increment.
        npcFrames10020[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10020);index++;
        npcFrames10020[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10021);index++;
        npcFrames10020[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10022);
        index=0;
        npcFrames10024[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10024);index++;
        npcFrames10024[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10025);index++;
        npcFrames10024[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10026);
        index=0;
        // Two-frame group, npc10027 then npc10028, leaving index at 1 before the flame reset.
        npcFrames10027[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10027);index++;
        npcFrames10027[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc10028);
        // Each frame is scaled first and then mirrored, so `flameFramesMirrored[i]` always has the
        // same size as `flameFrames[i]`. Only slots 0 and 1 are written here; slots 2..5 of both
        // arrays stay null.
        index=0;
        // The raw ft1 decode is only passed through to scaleToFit800. No field here keeps it, so
        // slot 0 and its mirror both derive from the scaled result.
        flameFrames[index]= BitmapUtils.scaleToFit800(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.ft1));
        flameFramesMirrored[index]=BitmapUtils.mirrorBitmap(flameFrames[index]);index++;
        flameFrames[index]= BitmapUtils.scaleToFit800(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.ft2));
        // The two increments leave index at 3 when the method returns. Every loader in this class
        // resets index to 0 before its first write, so that leftover value does not change what
        // any of them stores.
        flameFramesMirrored[index]=BitmapUtils.mirrorBitmap(flameFrames[index]);index++;index++;
    }

    /**
     * Single slot for npc20010. npcFrames20010Set[0] is filled from the same drawable by a
     * separate decode call, so the two fields hold the results of two different calls.
     */
    public static final Bitmap[] npcFrames20010=new Bitmap[1];
    /**
     * Eight slots for npc20001 to npc20008, filled second in loadNpcSet2 even though this array is
     * declared after npcFrames20010.
     */
    public static final Bitmap[] npcFrames20001=new Bitmap[8];
    /**
     * Twelve slots, npc20010 through npc20021, so slot k holds drawable 20010+k; for example slot
     * 11 is npc20021.
     */
    public static final Bitmap[] npcFrames20010Set=new Bitmap[12];
    public static final Bitmap[] npcFrames20023=new Bitmap[2];
    public static final Bitmap[] npcFrames20026=new Bitmap[5];
    /**
     * Fills the five set-2 groups in this order: npcFrames20010, npcFrames20001,
     * npcFrames20010Set, npcFrames20023, npcFrames20026. Groups whose last write skips index++
     * leave index one below their length, and the others leave it equal to their length. Neither
     * matters, because each group resets first. On return index is 4.
     */
    public static void loadNpcSet2(){
        index=0;
        npcFrames20010[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20010);
        index=0;
        // index runs 0 to 7 over npc20001 to npc20008. It stays at 7 after the eighth write
        // because that line has no increment.
        npcFrames20001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20001);index++;
        npcFrames20001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20002);index++;
        npcFrames20001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20003);index++;
        npcFrames20001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20004);index++;
        npcFrames20001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20005);index++;
        npcFrames20001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20006);index++;
        npcFrames20001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20007);index++;
        npcFrames20001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20008);

        // The reset is required here. index is 7 from the previous group, so without it npc20010
        // would land in slot 7, and the fifth write would throw at slot 12 of this twelve-slot
        // array.
        index=0;
        npcFrames20010Set[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20010);index++;
        npcFrames20010Set[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20011);index++;
        npcFrames20010Set[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20012);index++;
        npcFrames20010Set[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20013);index++;
        npcFrames20010Set[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20014);index++;
        npcFrames20010Set[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20015);index++;
        npcFrames20010Set[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20016);index++;
        npcFrames20010Set[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20017);index++;
        npcFrames20010Set[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20018);index++;
        npcFrames20010Set[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20019);index++;
        npcFrames20010Set[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20020);index++;
        npcFrames20010Set[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20021);

        index=0;
        // Two frames, npc20023 and npc20024. Here the last write is followed by index++, leaving
        // index at 2, which equals the array length. Only the next reset keeps that value from
        // being used as a slot.
        npcFrames20023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20023);index++;
        npcFrames20023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20024);index++;

        index=0;
        // Five frames, npc20026 to npc20030. Slot 4 gets npc20030, and index ends at 4 because the
        // last write has no increment.
        npcFrames20026[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20026);index++;
        npcFrames20026[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20027);index++;
        npcFrames20026[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20028);index++;
        npcFrames20026[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20029);index++;
        npcFrames20026[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc20030);
    }

    /**
     * Single slot for npc30010. The first slot of npcFrames30010Set is filled from the same
     * drawable by its own decode call.
     */
    public static final Bitmap[] npcFrames30010 = new Bitmap[1];
    public static final Bitmap[] npcFrames30001 = new Bitmap[8];
    /**
     * Eleven slots, one fewer than npcFrames20010Set: npc30010 through npc30020. Code that reuses
     * set-2 indexing and reaches slot 11 on this array would throw ArrayIndexOutOfBoundsException.
     */
    public static final Bitmap[] npcFrames30010Set = new Bitmap[11];
    public static final Bitmap[] npcFrames30022 = new Bitmap[5];
    public static final Bitmap[] npcFrames30027 = new Bitmap[2];
    /**
     * Same order and cursor pattern as loadNpcSet2. The large group has eleven frames here, and
     * the last two groups are npcFrames30022 with five frames and npcFrames30027 with two. On
     * return index is 2.
     */
    public static void loadNpcSet3() {
        index = 0;
        npcFrames30010[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30010);
        index = 0;
        npcFrames30001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30001);index++;
        npcFrames30001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30002);index++;
        npcFrames30001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30003);index++;
        npcFrames30001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30004);index++;
        npcFrames30001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30005);index++;
        npcFrames30001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30006);index++;
        npcFrames30001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30007);index++;
        npcFrames30001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30008);
        // index is 7 after npcFrames30001, so this reset keeps the eleven writes below at slots 0
        // to 10.
        index = 0;
        npcFrames30010Set[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30010);index++;
        npcFrames30010Set[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30011);index++;
        npcFrames30010Set[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30012);index++;
        npcFrames30010Set[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30013);index++;
        npcFrames30010Set[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30014);index++;
        npcFrames30010Set[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30015);index++;
        npcFrames30010Set[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30016);index++;
        npcFrames30010Set[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30017);index++;
        npcFrames30010Set[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30018);index++;
        npcFrames30010Set[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30019);index++;
        npcFrames30010Set[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30020);
        index = 0;
        // Five frames, npc30022 to npc30026, ending with index at 4.
        npcFrames30022[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30022);index++;
        npcFrames30022[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30023);index++;
        npcFrames30022[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30024);index++;
        npcFrames30022[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30025);index++;
        npcFrames30022[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30026);
        index = 0;
        // The final increment leaves index at 2, the array length, when loadNpcSet3 returns.
        npcFrames30027[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30027);index++;
        npcFrames30027[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc30028);index++;
    }

    /**
     * Single slot for npc40001. loadNpcSet4 fills the set-4 groups in the order 40001, 40002,
     * 40007, 40010, 40016, which is not the order of these declarations.
     */
    public static final Bitmap[] npcFrames40001=new Bitmap[1];
    /**
     * Seven slots, npc40016 to npc40022, written last among the set-4 frame groups and just before
     * the zd2 pair.
     */
    public static final Bitmap[] npcFrames40016=new Bitmap[7];
    /**
     * Four slots, npc40002 to npc40005. This group starts at npc40002 because npc40001 goes to its
     * own single-slot array.
     */
    public static final Bitmap[] npcFrames40002=new Bitmap[4];
    public static final Bitmap[] npcFrames40007=new Bitmap[2];
    public static final Bitmap[] npcFrames40010=new Bitmap[5];
    /**
     * Besides the NPC groups, this also sets `zd2Source` and its mirror `zd2Mirrored`. Those two
     * fields stay null until this method runs.
     */
    public static void loadNpcSet4(){
		// npcFrames40001 writes only slot 0 and does not advance index, so the next group's reset
		// finds index already at 0. The reset is kept so that the groups do not depend on each
		// other.
		index=0;
		npcFrames40001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40001);

		index=0;
		// Four writes, npc40002 to npc40005, each followed by index++, so index is 4 (the array
		// length) before the reset.
		npcFrames40002[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40002);index++;
		npcFrames40002[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40003);index++;
		npcFrames40002[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40004);index++;
		npcFrames40002[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40005);index++;
		
		index=0;
		// npc40007 goes to slot 0 and npc40008 to slot 1. There is no final increment, so index is
		// 1 afterwards.
		npcFrames40007[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40007);index++;
		npcFrames40007[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40008);
		
		index=0;
		// Five writes, npc40010 to npc40014, leaving index at 5.
		npcFrames40010[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40010);index++;
		npcFrames40010[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40011);index++;
		npcFrames40010[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40012);index++;
		npcFrames40010[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40013);index++;
		npcFrames40010[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40014);index++;

		index=0;
		// Seven writes, npc40016 to npc40022, into the seven-slot array. The last index++ leaves
		// index at 7, and that value remains when the method returns.
		npcFrames40016[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40016);index++;
		npcFrames40016[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40017);index++;
		npcFrames40016[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40018);index++;
		npcFrames40016[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40019);index++;
		npcFrames40016[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40020);index++;
		npcFrames40016[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40021);index++;
		npcFrames40016[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc40022);index++;

		// Scaled before mirroring, so `zd2Mirrored` matches the scaled size. `zd1Mirrored` in
		// `loadNpcSet7` is mirrored from an unscaled decode.
		zd2Source = BitmapUtils.scaleToFit800(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zd2));
		// This has to follow the zd2Source assignment. mirrorBitmap reads zd2Source, so in the
		// other order it would get null on a first call, or the bitmap from a previous call on a
		// repeat.
		zd2Mirrored = BitmapUtils.mirrorBitmap(zd2Source);
	}

    public static final Bitmap[] npcFrames50012=new Bitmap[4];
    /**
     * Eight slots for npc50003 to npc50010. The group starts at npc50003: npc50001 goes to
     * npcFrames50001, and npc50002 is not loaded by this class.
     */
    public static final Bitmap[] npcFrames50003=new Bitmap[8];
    public static final Bitmap[] npcFrames50025=new Bitmap[5];

    /**
     * Single slot for npc50001, written first in loadNpcSet5.
     */
    public static final Bitmap[] npcFrames50001=new Bitmap[1];
    public static final Bitmap[] npcFrames50016=new Bitmap[5];
    public static final Bitmap[] npcFrames50021=new Bitmap[3];

    /**
     * Fills npcFrames50001 and then the 50003, 50012, 50016, 50021 and 50025 groups, in ascending
     * drawable order. Every multi-frame group ends with index++, so after each one index equals
     * its length (8, 4, 5, 3, 5), and it is 5 on return.
     */
    public static void loadNpcSet5(){
        index=0;
        npcFrames50001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity,R.drawable.npc50001);

        index=0;
        // index goes from 0 to 7 for npc50003 to npc50010. After the eighth write it is 8, one
        // past this array's end, and only the reset below keeps the next group from starting
        // there.
        npcFrames50003[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50003);index++;
        npcFrames50003[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50004);index++;
        npcFrames50003[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50005);index++;
        npcFrames50003[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50006);index++;
        npcFrames50003[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50007);index++;
        npcFrames50003[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50008);index++;
        npcFrames50003[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50009);index++;
        npcFrames50003[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50010);index++;

        index=0;
        // Four frames, npc50012 to npc50015. If this group's reset were removed, the first write
        // would go to slot 8 of a four-slot array and throw.
        npcFrames50012[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50012);index++;
        npcFrames50012[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50013);index++;
        npcFrames50012[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50014);index++;
        npcFrames50012[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50015);index++;

        index=0;
        // Five frames, npc50016 to npc50020. Slot 4 is npc50020.
        npcFrames50016[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50016);index++;
        npcFrames50016[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50017);index++;
        npcFrames50016[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50018);index++;
        npcFrames50016[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50019);index++;
        npcFrames50016[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50020);index++;

        index=0;
        // Three frames, npc50021 to npc50023.
        npcFrames50021[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50021);index++;
        npcFrames50021[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50022);index++;
        npcFrames50021[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50023);index++;

        index=0;
        // Five frames, npc50025 to npc50029. Its last increment leaves index at 5 when loadNpcSet5
        // returns.
        npcFrames50025[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50025);index++;
        npcFrames50025[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50026);index++;
        npcFrames50025[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50027);index++;
        npcFrames50025[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50028);index++;
        npcFrames50025[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc50029);index++;
    }

    /**
     * Nine slots, npc60001 to npc60009, the largest set-6 group. Slot 8 is npc60009.
     */
    public static final Bitmap[] npcFrames60001=new Bitmap[9];
    public static final Bitmap[] npcFrames60011=new Bitmap[4];
    public static final Bitmap[] npcFrames60016=new Bitmap[5];
    public static final Bitmap[] npcFrames60022=new Bitmap[2];
    /**
     * Seven slots, npc60025 to npc60031.
     */
    public static final Bitmap[] npcFrames60025=new Bitmap[7];
    public static final Bitmap[] npcFrames60032=new Bitmap[3];

    /**
     * Fills six groups in ascending drawable order, with 9, 4, 5, 2, 7 and 3 frames. Every write
     * here is followed by index++, so each group leaves index at its own length, and the method
     * returns with index at 3.
     */
    public static void loadNpcSet6(){
        index=0;
        // Trace: the writes use slots 0 through 8, and the ninth increment leaves index at 9,
        // equal to the array length.
        npcFrames60001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60001);index++;
        npcFrames60001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60002);index++;
        npcFrames60001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60003);index++;
        npcFrames60001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60004);index++;
        npcFrames60001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60005);index++;
        npcFrames60001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60006);index++;
        npcFrames60001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60007);index++;
        npcFrames60001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60008);index++;
        npcFrames60001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60009);index++;

        index=0;
        // Four frames, npc60011 to npc60014. The reset above matters because index was 9.
        npcFrames60011[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60011);index++;
        npcFrames60011[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60012);index++;
        npcFrames60011[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60013);index++;
        npcFrames60011[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60014);index++;

        index=0;
        // Five frames, npc60016 to npc60020.
        npcFrames60016[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60016);index++;
        npcFrames60016[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60017);index++;
        npcFrames60016[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60018);index++;
        npcFrames60016[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60019);index++;
        npcFrames60016[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60020);index++;

        index=0;
        // Two frames, npc60022 and npc60023.
        npcFrames60022[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60022);index++;
        npcFrames60022[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60023);index++;

        index=0;
        // Seven writes, npc60025 to npc60031, exactly filling the seven-slot array.
        npcFrames60025[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60025);index++;
        npcFrames60025[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60026);index++;
        npcFrames60025[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60027);index++;
        npcFrames60025[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60028);index++;
        npcFrames60025[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60029);index++;
        npcFrames60025[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60030);index++;
        npcFrames60025[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60031);index++;

        index=0;
        // Three frames, npc60032 to npc60034, leaving index at 3.
        npcFrames60032[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60032);index++;
        npcFrames60032[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60033);index++;
        npcFrames60032[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc60034);index++;
    }

    /**
     * Eight slots, npc70001 to npc70008, filled first by loadNpcSet7.
     */
    public static final Bitmap[] npcFrames70001=new Bitmap[8];
    /**
     * Two slots, npc70010 and npc70011. The single-slot npcFrames70010 below is filled from
     * npc70010 by a separate decode.
     */
    public static final Bitmap[] npcFrames70010Alt=new Bitmap[2];
    /**
     * Six slots, npc70013 to npc70018.
     */
    public static final Bitmap[] npcFrames70013=new Bitmap[6];
    /**
     * Eight slots, npc70020 to npc70027.
     */
    public static final Bitmap[] npcFrames70020=new Bitmap[8];

    public static final Bitmap[] npcFrames70010=new Bitmap[1];

    /**
     * The 8a, 8b and plain 8 group families have the same sizes slot for slot: 8, 4, 9, 2, 8 and
     * 3. One index scheme therefore fits all three, as long as a size changed in one family is
     * changed in the other two.
     */
    public static final Bitmap[] npcFrames8a0001=new Bitmap[8];
    public static final Bitmap[] npcFrames8a0009=new Bitmap[4];
    public static final Bitmap[] npcFrames8a0013=new Bitmap[9];
    public static final Bitmap[] npcFrames8a0022=new Bitmap[2];
    public static final Bitmap[] npcFrames8a0024=new Bitmap[8];
    public static final Bitmap[] npcFrames8a0032=new Bitmap[3];

    /**
     * Filled by loadNpcSet8b from the npc8b drawables, with the same shapes as the 8a groups.
     */
    public static final Bitmap[] npcFrames8b0001=new Bitmap[8];
    public static final Bitmap[] npcFrames8b0009=new Bitmap[4];
    public static final Bitmap[] npcFrames8b0013=new Bitmap[9];
    public static final Bitmap[] npcFrames8b0022=new Bitmap[2];
    public static final Bitmap[] npcFrames8b0024=new Bitmap[8];
    public static final Bitmap[] npcFrames8b0032=new Bitmap[3];

    /**
     * Filled by loadNpcSet8c from npc80001 to npc80034, with the same six shapes as the 8a and 8b
     * groups.
     */
    public static final Bitmap[] npcFrames80001=new Bitmap[8];
    public static final Bitmap[] npcFrames80009=new Bitmap[4];
    public static final Bitmap[] npcFrames80013=new Bitmap[9];
    public static final Bitmap[] npcFrames80022=new Bitmap[2];
    public static final Bitmap[] npcFrames80024=new Bitmap[8];
    public static final Bitmap[] npcFrames80032=new Bitmap[3];

    /**
     * zd1Source and zd1Mirrored are written together at the end of loadNpcSet7, and zd2Source and
     * zd2Mirrored at the end of loadNpcSet4. Both fields of a pair stay null until the matching
     * loader has run.
     */
    public static Bitmap zd1Source;
    public static Bitmap zd2Source;

    public static Bitmap zd1Mirrored;
	public static Bitmap zd2Mirrored;
	
    /**
     * Also sets `zd1Source` and `zd1Mirrored`. The npc70010 drawable is decoded twice: once into
     * `npcFrames70010Alt[0]` and once into `npcFrames70010[0]`.
     */
    public static void loadNpcSet7()
	{
		// In set 7 each index++ sits on its own statement. Every group ends with an increment, so
		// index equals the group length (8, 2, 6, 8) before each reset.
		index = 0;
		npcFrames70001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70001);
		index++;
		npcFrames70001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70002);
		index++;
		npcFrames70001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70003);
		index++;
		npcFrames70001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70004);
		index++;
		npcFrames70001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70005);
		index++;
		npcFrames70001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70006);
		index++;
		npcFrames70001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70007);
		index++;
		npcFrames70001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70008);
		index++;
		// index is 8 here. Without this reset the first npc70010 write would go past the two-slot
		// npcFrames70010Alt.
		index=0;
		npcFrames70010Alt[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70010);
		index++;
		npcFrames70010Alt[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70011);
		index++;
		index=0;
		// Six frames, npc70013 to npc70018, in slots 0 to 5.
		npcFrames70013[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70013);index++;
		npcFrames70013[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70014);index++;
		npcFrames70013[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70015);index++;
		npcFrames70013[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70016);index++;
		npcFrames70013[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70017);index++;
		npcFrames70013[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70018);index++;
		index=0;
		// Eight frames, npc70020 to npc70027. Slot 7 is npc70027.
		npcFrames70020[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70020);index++;
		npcFrames70020[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70021);index++;
		npcFrames70020[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70022);index++;
		npcFrames70020[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70023);index++;
		npcFrames70020[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70024);index++;
		npcFrames70020[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70025);index++;
		npcFrames70020[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70026);index++;
		npcFrames70020[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70027);index++;
		index=0;
		// Written last in loadNpcSet7, after all four multi-frame groups. It fills only slot 0 and
		// does not advance index, so index is 0 when the method returns.
		npcFrames70010[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc70010);
		zd1Source = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zd1);
		// mirrorBitmap gets the unscaled zd1Source, so zd1Mirrored has the decoded size. The order
		// matters: swapping these two lines would mirror null, or a stale bitmap on a repeat call.
		zd1Mirrored=BitmapUtils.mirrorBitmap(zd1Source);
	}
	
	/**
	 * Fills the six 8a groups with npc8a0001 to npc8a0034 in ascending order. Each write is
	 * followed by index++ on its own line, so after each group index equals its length (8, 4, 9,
	 * 2, 8, 3), and it is 3 on return.
	 */
	public static void loadNpcSet8a()
	{
		index=0;
		npcFrames8a0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0001);
		index++;
		npcFrames8a0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0002);
		index++;
		npcFrames8a0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0003);
		index++;
		npcFrames8a0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0004);
		index++;
		npcFrames8a0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0005);
		index++;
		npcFrames8a0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0006);
		index++;
		npcFrames8a0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0007);
		index++;
		npcFrames8a0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0008);
		index++;
		// Without this reset index would be 8, and the first npc8a0009 write would throw on the
		// four-slot npcFrames8a0009.
		index=0;
		npcFrames8a0009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0009);
		index++;
		npcFrames8a0009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0010);
		index++;
		npcFrames8a0009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0011);
		index++;
		npcFrames8a0009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0012);
		index++;
		// Nine frames, the largest 8a group. Slot k holds npc8a drawable 0013+k, so slot 8 is
		// npc8a0021.
		index=0;
		npcFrames8a0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0013);
		index++;
		npcFrames8a0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0014);
		index++;
		npcFrames8a0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0015);
		index++;
		npcFrames8a0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0016);
		index++;
		npcFrames8a0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0017);
		index++;
		npcFrames8a0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0018);
		index++;
		npcFrames8a0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0019);
		index++;
		npcFrames8a0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0020);
		index++;
		npcFrames8a0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0021);
		index++;
		index=0;
		npcFrames8a0022[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0022);
		index++;
		npcFrames8a0022[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0023);
		index++;
		index=0;
		// Eight frames, npc8a0024 to npc8a0031.
		npcFrames8a0024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0024);
		index++;
		npcFrames8a0024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0025);
		index++;
		npcFrames8a0024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0026);
		index++;
		npcFrames8a0024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0027);
		index++;
		npcFrames8a0024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0028);
		index++;
		npcFrames8a0024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0029);
		index++;
		npcFrames8a0024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0030);
		index++;
		npcFrames8a0024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0031);
		index++;
		index=0;
		npcFrames8a0032[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0032);
		index++;
		npcFrames8a0032[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0033);
		index++;
		npcFrames8a0032[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8a0034);
		index++;
	}
	/**
	 * Same sequence and cursor pattern as loadNpcSet8a, with the npc8b drawables and the
	 * npcFrames8b arrays. On return index is 3.
	 */
	public static void loadNpcSet8b()
	{
		index=0;
		npcFrames8b0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0001);
		index++;
		npcFrames8b0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0002);
		index++;
		npcFrames8b0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0003);
		index++;
		npcFrames8b0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0004);
		index++;
		npcFrames8b0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0005);
		index++;
		npcFrames8b0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0006);
		index++;
		npcFrames8b0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0007);
		index++;
		npcFrames8b0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0008);
		index++;
		index=0;
		npcFrames8b0009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0009);
		index++;
		npcFrames8b0009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0010);
		index++;
		npcFrames8b0009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0011);
		index++;
		npcFrames8b0009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0012);
		index++;
		index=0;
		// Nine frames, npc8b0013 to npc8b0021, in slots 0 to 8.
		npcFrames8b0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0013);
		index++;
		npcFrames8b0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0014);
		index++;
		npcFrames8b0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0015);
		index++;
		npcFrames8b0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0016);
		index++;
		npcFrames8b0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0017);
		index++;
		npcFrames8b0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0018);
		index++;
		npcFrames8b0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0019);
		index++;
		npcFrames8b0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0020);
		index++;
		npcFrames8b0013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0021);
		index++;
		index=0;
		npcFrames8b0022[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0022);
		index++;
		npcFrames8b0022[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0023);
		index++;
		index=0;
		npcFrames8b0024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0024);
		index++;
		npcFrames8b0024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0025);
		index++;
		npcFrames8b0024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0026);
		index++;
		npcFrames8b0024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0027);
		index++;
		npcFrames8b0024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0028);
		index++;
		npcFrames8b0024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0029);
		index++;
		npcFrames8b0024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0030);
		index++;
		npcFrames8b0024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0031);
		index++;
		index=0;
		npcFrames8b0032[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0032);
		index++;
		npcFrames8b0032[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0033);
		index++;
		npcFrames8b0032[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc8b0034);
		index++;
	}
	/**
	 * Same sequence as loadNpcSet8a and loadNpcSet8b, using npc80001 to npc80034 and the
	 * npcFrames800xx arrays.
	 */
	public static void loadNpcSet8c()
	{
		index=0;
		npcFrames80001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80001);
		index++;
		npcFrames80001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80002);
		index++;
		npcFrames80001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80003);
		index++;
		npcFrames80001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80004);
		index++;
		npcFrames80001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80005);
		index++;
		npcFrames80001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80006);
		index++;
		npcFrames80001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80007);
		index++;
		npcFrames80001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80008);
		index++;
		index=0;
		npcFrames80009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80009);
		index++;
		npcFrames80009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80010);
		index++;
		npcFrames80009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80011);
		index++;
		npcFrames80009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80012);
		index++;
		index=0;
		// Nine frames, npc80013 to npc80021. The reset above it clears the 4 left by
		// npcFrames80009.
		npcFrames80013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80013);
		index++;
		npcFrames80013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80014);
		index++;
		npcFrames80013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80015);
		index++;
		npcFrames80013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80016);
		index++;
		npcFrames80013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80017);
		index++;
		npcFrames80013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80018);
		index++;
		npcFrames80013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80019);
		index++;
		npcFrames80013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80020);
		index++;
		npcFrames80013[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80021);
		index++;
		index=0;
		npcFrames80022[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80022);
		index++;
		npcFrames80022[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80023);
		index++;
		index=0;
		npcFrames80024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80024);
		index++;
		npcFrames80024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80025);
		index++;
		npcFrames80024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80026);
		index++;
		npcFrames80024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80027);
		index++;
		npcFrames80024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80028);
		index++;
		npcFrames80024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80029);
		index++;
		npcFrames80024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80030);
		index++;
		npcFrames80024[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80031);
		index++;
		index=0;
		npcFrames80032[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80032);
		index++;
		npcFrames80032[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80033);
		index++;
		npcFrames80032[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.npc80034);
		index++;
	}

    /**
     * Each boss set declares seven groups of the same shapes in this order: 8, 1, 7, 8, 1, 3 and 4
     * slots. The loaders fill them in a different order: 0001, 0009, 0018, 0023, 0004, 0037, 0040.
     */
    public static final Bitmap[] bossFrames10023=new Bitmap[8];
    /**
     * Single slot holding boss10004. That drawable is also stored in bossFrames10001[3] by an
     * earlier, separate decode call.
     */
    public static final Bitmap[] bossFrames10004=new Bitmap[1];
    /**
     * Seven slots, boss10001 to boss10007.
     */
    public static final Bitmap[] bossFrames10001=new Bitmap[7];
    public static final Bitmap[] bossFrames10009=new Bitmap[8];
    public static final Bitmap[] bossFrames10040=new Bitmap[1];
    public static final Bitmap[] bossFrames10037=new Bitmap[3];
    public static final Bitmap[] bossFrames10018=new Bitmap[4];
    /**
     * Each boss set fills seven groups and then its `bossIconN` image. Groups 0004 and 0040 hold a
     * single frame each.
     */
    public static void loadBossSet1(){
        index=0;
        // index runs 0 to 6 over boss10001 to boss10007, and it ends at 7, the array length,
        // because every write here is followed by index++.
        bossFrames10001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10001);index++;
        bossFrames10001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10002);index++;
        bossFrames10001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10003);index++;
        bossFrames10001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10004);index++;
        bossFrames10001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10005);index++;
        bossFrames10001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10006);index++;
        bossFrames10001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10007);index++;

        index=0;
        // Eight frames, boss10009 to boss10016, leaving index at 8.
        bossFrames10009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10009);index++;
        bossFrames10009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10010);index++;
        bossFrames10009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10011);index++;
        bossFrames10009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10012);index++;
        bossFrames10009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10013);index++;
        bossFrames10009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10014);index++;
        bossFrames10009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10015);index++;
        bossFrames10009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10016);index++;

        index=0;
        // Four frames, boss10018 to boss10021.
        bossFrames10018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10018);index++;
        bossFrames10018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10019);index++;
        bossFrames10018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10020);index++;
        bossFrames10018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10021);index++;

        index=0;
        // Eight frames, boss10023 to boss10030.
        bossFrames10023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10023);index++;
        bossFrames10023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10024);index++;
        bossFrames10023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10025);index++;
        bossFrames10023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10026);index++;
        bossFrames10023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10027);index++;
        bossFrames10023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10028);index++;
        bossFrames10023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10029);index++;
        bossFrames10023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10030);index++;

        index=0;
        // A separate decode of boss10004, the same drawable as slot 3 of bossFrames10001.
        bossFrames10004[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10004);index++;

        index=0;
        // Three frames, boss10037 to boss10039.
        bossFrames10037[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10037);index++;
        bossFrames10037[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10038);index++;
        bossFrames10037[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10039);index++;
        index=0;
        bossFrames10040[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss10040);index++;
        // `bossIcon1` is left unscaled, while `bossIcon2` and `bossIcon5` go through
        // `scaleToFit854`.
        bossIcon1=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.bosstubiao1);
    }

    /**
     * Null until loadBossSet1 runs. After that it holds the bosstubiao1 decode as returned.
     */
    public static Bitmap bossIcon1;

    public static final Bitmap[] bossFrames20023=new Bitmap[8];
    public static final Bitmap[] bossFrames20004=new Bitmap[1];
    public static final Bitmap[] bossFrames20001=new Bitmap[7];
    public static final Bitmap[] bossFrames20009=new Bitmap[8];
    public static final Bitmap[] bossFrames20040=new Bitmap[1];
    public static final Bitmap[] bossFrames20037=new Bitmap[3];
    public static final Bitmap[] bossFrames20018=new Bitmap[4];

    /**
     * Same group order and cursor pattern as loadBossSet1, on the set-2 arrays, ending with
     * bossIcon2. index is 1 when the icon is decoded and when the method returns.
     */
    public static void loadBossSet2(){
        index=0;
        bossFrames20001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20001);index++;
        bossFrames20001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20002);index++;
        bossFrames20001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20003);index++;
        bossFrames20001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20004);index++;
        bossFrames20001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20005);index++;
        bossFrames20001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20006);index++;
        bossFrames20001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20007);index++;

        index=0;
        bossFrames20009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20009);index++;
        bossFrames20009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20010);index++;
        bossFrames20009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20011);index++;
        bossFrames20009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20012);index++;
        bossFrames20009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20013);index++;
        bossFrames20009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20014);index++;
        bossFrames20009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20015);index++;
        bossFrames20009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20016);index++;

        index=0;
        bossFrames20018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20018);index++;
        bossFrames20018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20019);index++;
        bossFrames20018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20020);index++;
        bossFrames20018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20021);index++;

        index=0;
        bossFrames20023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20023);index++;
        bossFrames20023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20024);index++;
        bossFrames20023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20025);index++;
        bossFrames20023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20026);index++;
        bossFrames20023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20027);index++;
        bossFrames20023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20028);index++;
        bossFrames20023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20029);index++;
        bossFrames20023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20030);index++;

        index=0;
        // A second, separate decode of boss20004 for the single-frame group. bossFrames20001[3]
        // comes from the same drawable.
        bossFrames20004[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20004);index++;

        index=0;
        bossFrames20037[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20037);index++;
        bossFrames20037[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20038);index++;
        bossFrames20037[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20039);index++;

        index=0;
        bossFrames20040[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss20040);index++;
        
        // The decoded bosstubiao2 goes straight into scaleToFit854, and only the returned bitmap
        // is kept.
        bossIcon2=BitmapUtils.scaleToFit854(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.bosstubiao2));
    }

    public static Bitmap bossIcon2;

    public static final Bitmap[] bossFrames30023=new Bitmap[8];
    public static final Bitmap[] bossFrames30004=new Bitmap[1];
    public static final Bitmap[] bossFrames30001=new Bitmap[7];
    /**
     * Seven slots instead of the eight that the 0009 group has in the other boss sets, holding
     * boss30009 to boss30015. Code that uses index 7 on this array, as it may on bossFrames10009,
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static final Bitmap[] bossFrames30009=new Bitmap[7];
    public static final Bitmap[] bossFrames30040=new Bitmap[1];
    public static final Bitmap[] bossFrames30037=new Bitmap[3];
    public static final Bitmap[] bossFrames30018=new Bitmap[4];

    /**
     * Five slots, zd0001 to zd0005, filled only by loadBossSet3. They stay null if only the other
     * boss sets have been loaded.
     */
    public static final Bitmap[] zdFrames0001=new Bitmap[5];

    /**
     * Same order as the other boss loaders, except that the 0009 group has seven frames. After the
     * icon, zdFrames0001 is filled as well. On return index is 5.
     */
    public static void loadBossSet3(){
        index=0;
        bossFrames30001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30001);index++;
        bossFrames30001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30002);index++;
        bossFrames30001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30003);index++;
        bossFrames30001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30004);index++;
        bossFrames30001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30005);index++;
        bossFrames30001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30006);index++;
        bossFrames30001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30007);index++;

		index=0;
		// index runs 0 to 6 and ends at 7, equal to this seven-slot array's length.
		bossFrames30009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30009);index++;
		bossFrames30009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30010);index++;
		bossFrames30009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30011);index++;
		bossFrames30009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30012);index++;
		bossFrames30009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30013);index++;
		bossFrames30009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30014);index++;
		bossFrames30009[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30015);index++;

		index = 0;
        bossFrames30018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30018);index++;
        bossFrames30018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30019);index++;
        bossFrames30018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30020);index++;
        bossFrames30018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30021);index++;

        index=0;
        bossFrames30023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30023);index++;
        bossFrames30023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30024);index++;
        bossFrames30023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30025);index++;
        bossFrames30023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30026);index++;
        bossFrames30023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30027);index++;
        bossFrames30023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30028);index++;
        bossFrames30023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30029);index++;
        bossFrames30023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30030);index++;

        index=0;
        bossFrames30004[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30004);index++;
		
		index = 0;
		bossFrames30037[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30037);index++;
		bossFrames30037[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30038);index++;
		bossFrames30037[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30039);index++;
		
		index = 0;
		bossFrames30040[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss30040);index++;
		// bossIcon3 is stored as decoded, with no scaling step, the same as bossIcon4.
		bossIcon3=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.bosstubiao3);
		// The reset is required: index is 1 after the single bossFrames30040 write. Without it
		// zd0001 would go to slot 1, and the zd0005 write would throw at slot 5.
		index=0;
		zdFrames0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zd0001);index++;
		zdFrames0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zd0002);index++;
		zdFrames0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zd0003);index++;
		zdFrames0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zd0004);index++;
		zdFrames0001[index] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zd0005);index++;
    }
    /**
     * Null until loadBossSet3 runs.
     */
    public static Bitmap bossIcon3;

    public static final Bitmap[] bossFrames40023=new Bitmap[8];
    public static final Bitmap[] bossFrames40004=new Bitmap[1];
    public static final Bitmap[] bossFrames40001=new Bitmap[7];
    public static final Bitmap[] bossFrames40009=new Bitmap[8];
    public static final Bitmap[] bossFrames40040=new Bitmap[1];
    public static final Bitmap[] bossFrames40037=new Bitmap[3];
    public static final Bitmap[] bossFrames40018=new Bitmap[4];

    /**
     * Same order and shapes as loadBossSet1, on the set-4 arrays, ending with an unscaled
     * bossIcon4.
     */
    public static void loadBossSet4(){
        index=0;
        bossFrames40001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40001);index++;
        bossFrames40001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40002);index++;
        bossFrames40001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40003);index++;
        bossFrames40001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40004);index++;
        bossFrames40001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40005);index++;
        bossFrames40001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40006);index++;
        bossFrames40001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40007);index++;

        index=0;
        bossFrames40009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40009);index++;
        bossFrames40009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40010);index++;
        bossFrames40009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40011);index++;
        bossFrames40009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40012);index++;
        bossFrames40009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40013);index++;
        bossFrames40009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40014);index++;
        bossFrames40009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40015);index++;
        bossFrames40009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40016);index++;

        index=0;
        bossFrames40018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40018);index++;
        bossFrames40018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40019);index++;
        bossFrames40018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40020);index++;
        bossFrames40018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40021);index++;

        index=0;
        bossFrames40023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40023);index++;
        bossFrames40023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40024);index++;
        bossFrames40023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40025);index++;
        bossFrames40023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40026);index++;
        bossFrames40023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40027);index++;
        bossFrames40023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40028);index++;
        bossFrames40023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40029);index++;
        bossFrames40023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40030);index++;

        index=0;
        // A separate decode of boss40004. bossFrames40001[3] comes from the same drawable.
        bossFrames40004[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40004);index++;

        index=0;
        bossFrames40037[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40037);index++;
        bossFrames40037[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40038);index++;
        bossFrames40037[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40039);index++;

        index=0;
        bossFrames40040[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss40040);index++;
        // Written after all seven groups, so bossIcon4 stays null if a decode earlier in the
        // method throws.
        bossIcon4=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.bosstubiao4);
    }
    public static Bitmap bossIcon4;

    public static final Bitmap[] bossFrames50023=new Bitmap[8];
    public static final Bitmap[] bossFrames50004=new Bitmap[1];
    public static final Bitmap[] bossFrames50001=new Bitmap[7];
    public static final Bitmap[] bossFrames50009=new Bitmap[8];
    public static final Bitmap[] bossFrames50040=new Bitmap[1];
    public static final Bitmap[] bossFrames50037=new Bitmap[3];
    public static final Bitmap[] bossFrames50018=new Bitmap[4];

    /**
     * Same order and shapes as loadBossSet1, on the set-5 arrays. Its icon goes through
     * scaleToFit854, like bossIcon2.
     */
    public static void loadBossSet5(){
        index=0;
        bossFrames50001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50001);index++;
        bossFrames50001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50002);index++;
        bossFrames50001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50003);index++;
        bossFrames50001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50004);index++;
        bossFrames50001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50005);index++;
        bossFrames50001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50006);index++;
        bossFrames50001[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50007);index++;

        index=0;
        bossFrames50009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50009);index++;
        bossFrames50009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50010);index++;
        bossFrames50009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50011);index++;
        bossFrames50009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50012);index++;
        bossFrames50009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50013);index++;
        bossFrames50009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50014);index++;
        bossFrames50009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50015);index++;
        bossFrames50009[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50016);index++;

        index=0;
        bossFrames50018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50018);index++;
        bossFrames50018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50019);index++;
        bossFrames50018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50020);index++;
        bossFrames50018[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50021);index++;

        index=0;
        bossFrames50023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50023);index++;
        bossFrames50023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50024);index++;
        bossFrames50023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50025);index++;
        bossFrames50023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50026);index++;
        bossFrames50023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50027);index++;
        bossFrames50023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50028);index++;
        bossFrames50023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50029);index++;
        bossFrames50023[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50030);index++;

        index=0;
        // A separate decode of boss50004, the same drawable as bossFrames50001[3].
        bossFrames50004[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50004);index++;

        index=0;
        bossFrames50037[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50037);index++;
        bossFrames50037[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50038);index++;
        bossFrames50037[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50039);index++;

        index=0;
        bossFrames50040[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.boss50040);index++;
        
        // Only the scaleToFit854 result is kept; the raw bosstubiao5 decode is not stored in any
        // field.
        bossIcon5=BitmapUtils.scaleToFit854(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.bosstubiao5));
    }
    
    public static Bitmap bossIcon5;

    /**
     * Slot 0 holds bossxuekuang as decoded. Slot 1 holds bossxue after transformBitmap with the
     * shared BitmapUtils.scaleMatrix, so only slot 1 goes through that matrix.
     */
    public static final Bitmap[] bossBloodFrames=new Bitmap[2];
    /**
     * Holds the same Bitmap objects as com.game.screen.SpriteBank.slashFrames[0] and [1], not
     * copies. Recycling a bitmap through either array affects both.
     */
    public static final Bitmap[] npcSlashFrames=new Bitmap[2];
    /**
     * Shares the Bitmap objects of com.game.screen.SpriteBank.healFrames[0] to [6], one reference
     * per slot.
     */
    public static final Bitmap[] npcHealFrames=new Bitmap[7];
    /**
     * Two slots, hx1 and hx2, each holding only its scaleToFit854 result.
     */
    public static final Bitmap[] hxFrames=new Bitmap[2];
    /**
     * Six slots filled in order from image_78, image_83, image_86, image_89, image_92 and
     * image_95.
     */
    public static final Bitmap[] imageFrames78=new Bitmap[6];
    public static Bitmap windSource;
    public static Bitmap windMirrored;
    /**
     * Null until loadBossBarsAndHud runs. After that it holds the scaleToFit854 result for hx3.
     */
    public static Bitmap hx3Image;
    /**
     * Must run after `com.game.screen.SpriteBank` has filled `slashFrames` (at least 2 entries) and
     * `healFrames` (at least 7 entries). The shared arrays take references to those
     * bitmaps; nothing is decoded for them.
     */
    public static void loadBossBarsAndHud(){
        // The cursor is also used here for the copied references, so every group below still
        // starts from its own reset.
        index=0;
        bossBloodFrames[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.bossxuekuang);
        // Java evaluates the array index expression before the right-hand side. So index+=1 first
        // makes index 1, and the transformed bossxue lands in slot 1, not slot 0. The copy lines
        // below depend on the same left-to-right order.
        bossBloodFrames[index+=1]=BitmapUtils.transformBitmap(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.bossxue),BitmapUtils.scaleMatrix);
        index=0;
        // For the same reason each `[index+=1]` line copies source slot i into target slot i, for
        // example the second line copies `slashFrames[1]` into `npcSlashFrames[1]`.
        npcSlashFrames[index]=com.game.screen.SpriteBank.slashFrames[index];
        npcSlashFrames[index+=1]=com.game.screen.SpriteBank.slashFrames[index];
        index=0;
        // Slots 0..6 copy `healFrames[0..6]`. The extra increment after slot 6 is discarded
        // by the reset that follows.
        npcHealFrames[index]=com.game.screen.SpriteBank.healFrames[index];
        // Trace for the six lines from here: each left side raises index by one before the read,
        // so these lines write slots 1 to 6 from healFrames[1] to healFrames[6], and index is 6
        // before the extra increment.
        npcHealFrames[index+=1]=com.game.screen.SpriteBank.healFrames[index];
        npcHealFrames[index+=1]=com.game.screen.SpriteBank.healFrames[index];
        npcHealFrames[index+=1]=com.game.screen.SpriteBank.healFrames[index];
        npcHealFrames[index+=1]=com.game.screen.SpriteBank.healFrames[index];
        npcHealFrames[index+=1]=com.game.screen.SpriteBank.healFrames[index];
        npcHealFrames[index+=1]=com.game.screen.SpriteBank.healFrames[index];
        index++;

        // index is 7 here after the heal copies. Without this reset the first image write would
        // throw on the six-slot imageFrames78.
        index=0;
        // Every write is followed by index++, so index ends at 6, the array length.
        imageFrames78[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.image_78); index++;
        imageFrames78[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.image_83); index++;
        imageFrames78[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.image_86); index++;
        imageFrames78[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.image_89); index++;
        imageFrames78[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.image_92); index++;
        imageFrames78[index]= BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.image_95); index++;

        // `windSource` is replaced by its scaled version before mirroring. So both `windSource`
        // and `windMirrored` hold the scaled size, and the unscaled decode is no longer referenced
        // from here.
        windSource=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.image_wind);
        windSource=BitmapUtils.scaleToFit854(windSource);
        windMirrored=BitmapUtils.mirrorBitmap(windSource);

        index=0;
        // The slot first holds the raw hx1 decode. The next statement replaces it with the
        // scaleToFit854 result, so after the pair only the scaled bitmap remains in the array.
        hxFrames[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hx1);
        // index++ comes after the scaling, so both statements of the pair use the same slot.
        // Moving it between them would pass slot 1, still null on a first call, to scaleToFit854
        // instead of the hx1 decode.
        hxFrames[index]=BitmapUtils.scaleToFit854(hxFrames[index]); index++;
        hxFrames[index]=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hx2);
        hxFrames[index]=BitmapUtils.scaleToFit854(hxFrames[index]); index++;

        // Decode first, then replace with the scaleToFit854 result, so hx3Image ends up holding
        // only the scaled bitmap, like windSource.
        hx3Image=BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hx3);
        hx3Image=BitmapUtils.scaleToFit854(hx3Image);
    }
}
