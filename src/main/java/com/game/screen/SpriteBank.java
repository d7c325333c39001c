/*
 * Decodes raw image resources into static Bitmap arrays and single Bitmap fields that other code
 * reads by index as animation frames, icons and HUD pieces. Loading is split into groups:
 * loadLevelBitmaps decodes only the group chosen by the static loadStep value, loadHudBitmaps
 * decodes the HUD, digit and combo-digit images on every call, and the static loadTransitionFrames
 * builds two transition sequences from six decodes. Each instance loader walks its arrays with the
 * shared frameIndex cursor, resetting it to 0 before each array and post-incrementing it on each
 * store. The constructor keeps the context that the instance loaders decode through, and starts a
 * CounterThread, handed this instance, only while heroHammerFrames[0] is still null. Because every
 * array is static, all instances and all readers see the same bitmaps, and reloading a group
 * replaces the references stored by the earlier load.
 */
package com.game.screen;

import android.content.Context;
import android.graphics.Bitmap;
import com.game.media.BitmapUtils;
import com.cyletia.timer.Globals;
import com.cyletia.timer.R;

/**
 * Holds no per-instance images. Every array and icon is static, so an instance adds only the
 * context its loaders decode through and its own frameIndex cursor, while the slots it writes are
 * seen by every other instance and reader.
 */
public final class SpriteBank {

    /**
     * Chooses which group loadLevelBitmaps decodes, and only 8, 24, 60, 70, 100, 110, 120 and 150
     * match a branch. Its default is 0, which matches none, so a call made before it holds one of
     * those values decodes nothing and leaves every array as it was. It is static and
     * package-private, so all instances share one value, and this class only reads it.
     */
    static int loadStep;
    /**
     * Assigned once in the constructor. loadLevelBitmaps and loadHudBitmaps pass this field to
     * every decodeRawResource call they make, so whatever context is given to the constructor is
     * the one all of their decodes use.
     */
    private Context context;

    /**
     * The context kept here is the one every instance loader decodes from. loadTransitionFrames is
     * static and decodes through Globals.context instead.
     */
    public SpriteBank(Context context) {
        this.context = context;

        // heroHammerFrames[0] stays null until the loadStep 24 branch has run. Because the arrays are
        // static, a later instance created after that branch has run starts no new CounterThread.
        if (heroHammerFrames[0] == null)
        {
            // The thread is handed this instance, and the context field is assigned above so it is
            // already set when the thread starts. Every instance built before the loadStep 24
            // branch has stored heroHammerFrames[0] starts its own thread, because the check sees
            // null for each of them.
            CounterThread counterThread = new CounterThread(this);
            counterThread.start();
        }
    }

    /**
     * Filled only by the loadStep 24 branch, with laotou0130 to laotou0137 in slots 0 to 7. Slot 0
     * also acts as the constructor's loaded test, so any change that clears it or stops storing it
     * changes whether new instances start a CounterThread.
     */
    public static final Bitmap[] heroHammerFrames = new Bitmap[8];
    /**
     * Every array's length must equal the number of frameIndex++ stores its fill makes. One store
     * too many throws ArrayIndexOutOfBoundsException at that store, and one too few leaves the
     * last slot null. The array fields are final, so a reload overwrites slots in place and anyone
     * holding the array sees the new bitmaps. This one gets laotou0001 to laotou0006 from the
     * loadStep 8 branch.
     */
    public static final Bitmap[] heroStandFrames = new Bitmap[6];
    public static final Bitmap[] comboFrames = new Bitmap[28];
    public static final Bitmap[] heroHitFrames = new Bitmap[16];
    /**
     * Nineteen slots that hold only eight distinct decoded bitmaps. Several consecutive slots
     * share one bitmap, as laid out in the loadStep 100 branch, so the slot count is not the
     * number of different images.
     */
    public static final Bitmap[] heroSkillFrames = new Bitmap[19];
    /**
     * Filled by the loadStep 150 branch in the order zuo, you, quan, wuqiqiehuan, tiao, wuqikuang,
     * and each stored bitmap is the result of scaleToFit800 on the decode. Readers that pick a
     * button by index depend on that order.
     */
    public static final Bitmap[] controlButtons = new Bitmap[6];
    /**
     * Five slots holding laotou0124 to laotou0128, filled in the same loadStep 100 call as
     * heroSkillFrames, after a fresh reset of frameIndex.
     */
    public static final Bitmap[] heroDeathFrames = new Bitmap[5];
    public static final Bitmap[] heroRunFrames = new Bitmap[8];
    public static final Bitmap[] heroJumpFrames = new Bitmap[12];
    public static final Bitmap[] heroDartFrames = new Bitmap[6];
    public static final Bitmap[] heroPipeFrames = new Bitmap[8];
    public static final Bitmap[] heroStickFrames = new Bitmap[8];
    public static final Bitmap[] heroGloveFrames = new Bitmap[11];
    /**
     * Eleven slots from laotou0081, laotou0082 and then laotou0084 to laotou0092, so 2 + 9 = 11
     * stores fill the array exactly, and laotou0083 is not among them.
     */
    public static final Bitmap[] heroNunchakuFrames = new Bitmap[11];
    public static final Bitmap[] heroPanFrames = new Bitmap[8];

    /**
     * ultimateFrames and ultimateHintFrames are both filled by the loadStep 110 branch, together
     * with attackEffectFrames and skillIcons, so all four become ready in the same call.
     */
    public static final Bitmap[] ultimateFrames = new Bitmap[9];
    public static final Bitmap[] ultimateHintFrames = new Bitmap[7];

    public static final Bitmap[] attackEffectFrames = new Bitmap[6];
    /**
     * Ten icons stored in a fixed order by the loadStep 110 branch, with fbiao in slot 0 and
     * quantoutubiao in slot 9. Code that picks an icon by number depends on that order, so
     * inserting an icon in the middle shifts every later slot.
     */
    public static final Bitmap[] skillIcons = new Bitmap[10];

    /**
     * Only slot 0, uikuang, is stored as decoded. Slots 1 to 14 hold scaleToFit800 results. These
     * fifteen are written by loadHudBitmaps on every call rather than by a loadStep branch.
     */
    public static final Bitmap[] hudFrames = new Bitmap[15];
    /**
     * Slots 0 to 9 hold shuzi0 to shuzi9 in order, so slot n holds the resource whose name ends in
     * n. Slot 10 holds qiantubiao, which makes eleven stores for eleven slots.
     */
    public static final Bitmap[] digitImages = new Bitmap[11];
    public static final Bitmap[] comboDigitImages = new Bitmap[2];

    /**
     * Two slots holding ditx0001 in slot 0 and ditx0004 in slot 1, so slot numbers do not follow
     * the resource numbering.
     */
    public static final Bitmap[] groundEffectFrames = new Bitmap[2];
    /**
     * Scaled with scaleToFit480, unlike the control buttons in the same branch, which use
     * scaleToFit800.
     */
    public static final Bitmap[] npcHealthBarFrames = new Bitmap[2];
    /**
     * criticalFrames, slashFrames, chargeFrames, healFrames, dizzyFrames, glowFrames and
     * heroFaintFrames are all filled by the loadStep 150 branch.
     */
    public static final Bitmap[] criticalFrames = new Bitmap[5];
    public static final Bitmap[] slashFrames = new Bitmap[2];
    public static final Bitmap[] chargeFrames = new Bitmap[2];
    public static final Bitmap[] healFrames = new Bitmap[7];
    public static final Bitmap[] dizzyFrames = new Bitmap[5];
    public static final Bitmap[] glowFrames = new Bitmap[2];
    public static final Bitmap[] heroFaintFrames = new Bitmap[8];

    /**
     * These single icons stay null until the loadStep 70 branch assigns them. Callers must not draw
     * them before that.
     */
    public static Bitmap specialIcon = null;
    /**
     * Nine slots filled by loadStep 150. wq02 supplies two images, wq02_1 in slot 1 and wq02_2 in
     * slot 2, so slot 0 holds wq01 and, from slot 3 on, slot n holds wq0n, ending with wq08 in
     * slot 8.
     */
    public static final Bitmap[] weaponFrames = new Bitmap[9];    //武器动画
    /**
     * Unlike weaponFrames, this array is filled by the loadStep 120 branch rather than 150, so the
     * two weapon arrays become ready at different steps. The field is not final, so the four-slot
     * array it refers to can be replaced as a whole by assignment.
     */
    public static Bitmap[] weaponEffectFrames = new Bitmap[4];  // 武器使用特效
    /**
     * Six slots holding dj1 to dj6 in order, filled by the loadStep 150 branch.
     */
    public static final Bitmap[] itemFrames = new Bitmap[6];  // 物品动画
    /**
     * transitionCloseFrames and transitionOpenFrames are written only by loadTransitionFrames,
     * never by the instance loaders, so both stay entirely null until that static method has run.
     */
    public static final Bitmap[] transitionCloseFrames = new Bitmap[8];
    public static final Bitmap[] transitionOpenFrames = new Bitmap[12];
    /**
     * Despite the HUD in its name, this array is filled by the loadStep 150 branch and not by
     * loadHudBitmaps, so calling loadHudBitmaps leaves it untouched.
     */
    public static final Bitmap[] hudEffectFrames = new Bitmap[11];

    public static Bitmap emptyBloodIcon = null; // 空血条图片
    public static Bitmap fullPowerIcon = null; // 全蓝能量图片
    public static Bitmap noticeLeftIcon = null; // 指示向左提示图片
    public static Bitmap noticeRightIcon = null; // 指示向右提示图片

    /**
     * Write cursor shared by every array fill in both instance loaders. Each fill sets it to 0 and
     * post-increments it per store, so afterwards it equals the number stored. After
     * loadHudBitmaps it ends at 2 from comboDigitImages, and after the loadStep 150 branch it ends
     * at 6 from itemFrames. It belongs to the instance, while the arrays it indexes are static.
     */
    public int frameIndex;

    // Decoded frames are shared between the two sequences instead of being loaded twice
    static void loadTransitionFrames() {
        // This decode must come first, because slots 7 of transitionCloseFrames and 0 and 1 of
        // transitionOpenFrames copy its reference.
        transitionCloseFrames[6] = BitmapUtils.decodeRawResource(Globals.context, R.drawable.qjm0004);
        // Six decodes supply all 20 slots of the two arrays, and every other slot holds a
        // reference to one of those six Bitmap objects. Recycling or replacing one of them
        // therefore affects several slots in both arrays at once. Slots 6 and 7 here both hold
        // qjm0004, so the close sequence ends with that image twice.
        transitionCloseFrames[7] = transitionCloseFrames[6];
        transitionOpenFrames[0] = transitionCloseFrames[6];
        transitionOpenFrames[1] = transitionCloseFrames[6];
        // From here each decode fills an even open slot and the next line copies it into the
        // following odd slot, so the open sequence runs qjm0004, qjm0004, qjm0005, qjm0005, and so
        // on in pairs up to qjm0009.
        transitionOpenFrames[2] = BitmapUtils.decodeRawResource(Globals.context, R.drawable.qjm0005);
        transitionOpenFrames[3] = transitionOpenFrames[2];
        transitionOpenFrames[4] = BitmapUtils.decodeRawResource(Globals.context, R.drawable.qjm0006);
        transitionOpenFrames[5] = transitionOpenFrames[4];
        transitionOpenFrames[6] = BitmapUtils.decodeRawResource(Globals.context, R.drawable.qjm0007);
        transitionOpenFrames[7] = transitionOpenFrames[6];
        transitionOpenFrames[8] = BitmapUtils.decodeRawResource(Globals.context, R.drawable.qjm0008);
        transitionOpenFrames[9] = transitionOpenFrames[8];
        // qjm0009 is the last decode and lands in slot 10. Its copy into slot 11 is made only at
        // the end of the method, after the close slots have been filled.
        transitionOpenFrames[10] = BitmapUtils.decodeRawResource(Globals.context, R.drawable.qjm0009);
        // These reads need transitionOpenFrames slots 5, 7 and 9 already set. Moving them above the open
        // block would copy nulls into transitionCloseFrames.
        transitionCloseFrames[0] = transitionOpenFrames[9];
        // Traced through, close holds qjm0008, qjm0008, qjm0007, qjm0007, qjm0006, qjm0006,
        // qjm0004, qjm0004. That is the open images in reverse pairs, leaving out qjm0005 and
        // qjm0009, because it reads the odd open slots 9, 7 and 5.
        transitionCloseFrames[1] = transitionOpenFrames[9];
        transitionCloseFrames[2] = transitionOpenFrames[7];
        transitionCloseFrames[3] = transitionOpenFrames[7];
        transitionCloseFrames[4] = transitionOpenFrames[5];
        transitionCloseFrames[5] = transitionOpenFrames[5];
        // Slot 11 copies slot 10, so this line must stay after the qjm0009 decode. Slot 11 is null
        // until it runs.
        transitionOpenFrames[11] = transitionOpenFrames[10];
    }

    /**
     * Decodes only the group selected by loadStep. It is meant to be called once per group value,
     * and calling it again re-decodes and replaces that group's bitmaps.
     */
    public final void loadLevelBitmaps() {
        // This test is a separate if rather than part of the else-if chain below. It still matches
        // alone, because loadStep cannot equal both 8 and a later value.
        if (loadStep == 8) {
            // Six decodes for the six slots, laotou0001 to laotou0006 in order, leaving frameIndex
            // at 6.
            frameIndex = 0;
            heroStandFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0001);
            heroStandFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0002);
            heroStandFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0003);
            heroStandFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0004);
            heroStandFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0005);
            heroStandFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0006);
        }

        // Starts the else-if chain, so from here at most one branch runs per call, picked by
        // loadStep. This branch is the only one that stores heroHammerFrames[0], the slot the
        // constructor tests.
        if (loadStep == 24) {
            frameIndex = 0;
            heroHammerFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0130);
            heroHammerFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0131);
            heroHammerFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0132);
            heroHammerFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0133);
            heroHammerFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0134);
            heroHammerFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0135);
            heroHammerFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0136);
            heroHammerFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0137);
        } else if (loadStep == 60) {
            frameIndex = 0;
            // The 12 combo images are followed by the same 16 hero images that loadStep 70 puts in
            // heroHitFrames. That makes 12 + 16 = 28 slots, the length of comboFrames. The two
            // groups decode those images separately rather than sharing them.
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.lianji0138);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.lianji0139);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.lianji0140);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.lianji0141);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.lianji0142);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.lianji0143);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.lianji0144);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.lianji0145);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.lianji0146);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.lianji0147);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.lianji0148);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.lianji0149);

            // frameIndex is 12 here after the twelve lianji stores, so laotou0017 goes to slot 12
            // and the run ends with laotou0032 in slot 27.
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0017);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0018);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0019);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0020);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0021);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0022);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0023);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0024);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0025);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0026);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0027);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0028);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0029);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0030);
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0031);
            // frameIndex ends at 28, the length of comboFrames, so one more store in this branch
            // would throw ArrayIndexOutOfBoundsException.
            comboFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0032);
        } else if (loadStep == 70) {
            frameIndex = 0;
            // heroHitFrames takes the same laotou0017 to laotou0032 range as comboFrames slots 12
            // to 27, so slot n here matches comboFrames slot n + 12; for example, slot 0 and
            // comboFrames slot 12 both come from laotou0017.
            heroHitFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0017);
            heroHitFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0018);
            heroHitFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0019);
            heroHitFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0020);
            heroHitFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0021);
            heroHitFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0022);
            heroHitFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0023);
            heroHitFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0024);
            heroHitFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0025);
            heroHitFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0026);
            heroHitFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0027);
            heroHitFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0028);
            heroHitFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0029);
            heroHitFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0030);
            heroHitFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0031);
            heroHitFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0032);

            // These five icons are only set in this branch, so loadStep 70 must have run before any
            // of them are drawn.
            specialIcon = BitmapUtils.decodeRawResource(context, R.drawable.cuizi_zhong);
            emptyBloodIcon = BitmapUtils.decodeRawResource(context, R.drawable.empty_blood);
            fullPowerIcon = BitmapUtils.decodeRawResource(context, R.drawable.full_power);
            noticeLeftIcon = BitmapUtils.decodeRawResource(context, R.drawable.notice_toleft);
            // After this branch frameIndex is still 16 from heroHitFrames, because the five icons
            // are plain fields and never use the cursor.
            noticeRightIcon = BitmapUtils.decodeRawResource(context, R.drawable.notice_toright);
        } else if (loadStep == 100) {
            // The copies below read fixed indices that must match where frameIndex stood when
            // those frames were stored. Slot 1 holds laotou0116 and repeats in slot 2, slot 3
            // holds laotou0117 and fills slots 4 to 6, slot 10 holds laotou0121 and fills 11 to
            // 14, and slot 15 holds laotou0122 and fills 16 to 18. Inserting a store earlier in
            // the list would shift frameIndex, and these fixed reads would then repeat the wrong
            // frame.
            frameIndex = 0;
            heroSkillFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0115);
            heroSkillFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0116);
            // The left index is evaluated first, so frameIndex++ picks slot 2 and then the fixed
            // read of slot 1 copies the laotou0116 reference stored just above.
            heroSkillFrames[frameIndex++] = heroSkillFrames[1];
            heroSkillFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0117);
            heroSkillFrames[frameIndex++] = heroSkillFrames[3];
            heroSkillFrames[frameIndex++] = heroSkillFrames[3];
            heroSkillFrames[frameIndex++] = heroSkillFrames[3];
            heroSkillFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0118);
            heroSkillFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0119);
            heroSkillFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0120);
            heroSkillFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0121);
            heroSkillFrames[frameIndex++] = heroSkillFrames[10];
            heroSkillFrames[frameIndex++] = heroSkillFrames[10];
            heroSkillFrames[frameIndex++] = heroSkillFrames[10];
            heroSkillFrames[frameIndex++] = heroSkillFrames[10];
            heroSkillFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0122);
            heroSkillFrames[frameIndex++] = heroSkillFrames[15];
            heroSkillFrames[frameIndex++] = heroSkillFrames[15];
            // After this store frameIndex is 19, exactly the array length. Eight decodes,
            // laotou0115 to laotou0122, supply all 19 slots.
            heroSkillFrames[frameIndex++] = heroSkillFrames[15];

            // The reset is needed because heroDeathFrames starts a new array in the same branch.
            // Without it the first store would target index 19 of a five-slot array and throw
            // ArrayIndexOutOfBoundsException.
            frameIndex = 0;
            heroDeathFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0124);
            heroDeathFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0125);
            heroDeathFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0126);
            heroDeathFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0127);
            heroDeathFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0128);
        } else if (loadStep == 110) {
            // Four arrays in one call: 9 ultimate frames, 7 hint frames, 6 attack effects and 10
            // icons, for 32 decodes, each fill starting from its own reset of frameIndex.
            frameIndex = 0;
            // dazhao0001 goes to slot 0 and dazhao0009 to slot 8, so slot n holds the resource
            // numbered n + 1.
            ultimateFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dazhao0001);
            ultimateFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dazhao0002);
            ultimateFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dazhao0003);
            ultimateFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dazhao0004);
            ultimateFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dazhao0005);
            ultimateFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dazhao0006);
            ultimateFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dazhao0007);
            ultimateFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dazhao0008);
            ultimateFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dazhao0009);

            frameIndex = 0;
            // dazhaotishi01 to dazhaotishi07 fill slots 0 to 6 in order, matching the seven-slot
            // array.
            ultimateHintFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dazhaotishi01);
            ultimateHintFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dazhaotishi02);
            ultimateHintFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dazhaotishi03);
            ultimateHintFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dazhaotishi04);
            ultimateHintFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dazhaotishi05);
            ultimateHintFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dazhaotishi06);
            ultimateHintFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dazhaotishi07);

            frameIndex = 0;
            // gjtx0001 to gjtx0006 fill the six attack-effect slots in order, so slot n holds the
            // resource numbered n + 1.
            attackEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.gjtx0001);
            attackEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.gjtx0002);
            attackEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.gjtx0003);
            attackEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.gjtx0004);
            attackEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.gjtx0005);
            attackEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.gjtx0006);

            frameIndex = 0;
            skillIcons[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.fbiao);
            skillIcons[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.gunzitubiao);
            skillIcons[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.shuangjieguntubiao);
            skillIcons[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.feibiaotubiao);
            skillIcons[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.gangguantubiao);
            skillIcons[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.guotubiao);
            skillIcons[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.shoutaotubiao);
            skillIcons[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.qianzitubiao);
            skillIcons[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.cuizitubiao);
            skillIcons[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.quantoutubiao);
        } else if (loadStep == 120) {
            // The largest group. Nine arrays are filled in one call, 8 + 12 + 6 + 8 + 8 + 11 + 11
            // + 8 + 4 = 76 decodes, and each array starts from its own reset of frameIndex.
            frameIndex = 0;
            heroRunFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0050);
            heroRunFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0051);
            heroRunFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0052);
            heroRunFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0053);
            heroRunFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0054);
            heroRunFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0055);
            heroRunFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0056);
            heroRunFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0057);

            frameIndex = 0;
            // Twelve stores, laotou0068 to laotou0079, match the twelve slots of heroJumpFrames.
            heroJumpFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0068);
            heroJumpFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0069);
            heroJumpFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0070);
            heroJumpFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0071);
            heroJumpFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0072);
            heroJumpFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0073);
            heroJumpFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0074);
            heroJumpFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0075);
            heroJumpFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0076);
            heroJumpFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0077);
            heroJumpFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0078);
            heroJumpFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0079);

            frameIndex = 0;
            // The dart frames, laotou0034 to laotou0039, are decoded after the jump frames even
            // though their resource numbers are lower. Slot order inside each array follows the
            // listing, and the order between arrays does not matter because each has its own
            // reset.
            heroDartFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0034);
            heroDartFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0035);
            heroDartFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0036);
            heroDartFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0037);
            heroDartFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0038);
            heroDartFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0039);

            frameIndex = 0;
            // laotou0059 to laotou0066 fill the eight pipe slots, and the stick frames that follow
            // use laotou0041 to laotou0048.
            heroPipeFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0059);
            heroPipeFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0060);
            heroPipeFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0061);
            heroPipeFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0062);
            heroPipeFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0063);
            heroPipeFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0064);
            heroPipeFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0065);
            heroPipeFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0066);

            frameIndex = 0;
            heroStickFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0041);
            heroStickFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0042);
            heroStickFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0043);
            heroStickFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0044);
            heroStickFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0045);
            heroStickFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0046);
            heroStickFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0047);
            heroStickFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0048);

            frameIndex = 0;
            // laotou0094 to laotou0104 make eleven stores for the eleven glove slots.
            heroGloveFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0094);
            heroGloveFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0095);
            heroGloveFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0096);
            heroGloveFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0097);
            heroGloveFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0098);
            heroGloveFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0099);
            heroGloveFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0100);
            heroGloveFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0101);
            heroGloveFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0102);
            heroGloveFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0103);
            heroGloveFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0104);

            frameIndex = 0;
            // The images listed here are not consecutive, and heroNunchakuFrames fills from index 0
            // in this listed order.
            heroNunchakuFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0081);
            heroNunchakuFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0082);
            heroNunchakuFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0084);
            heroNunchakuFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0085);
            heroNunchakuFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0086);
            heroNunchakuFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0087);
            heroNunchakuFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0088);
            heroNunchakuFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0089);
            heroNunchakuFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0090);
            heroNunchakuFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0091);
            heroNunchakuFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0092);

            frameIndex = 0;
            // laotou0150 to laotou0157 fill the eight pan slots in order.
            heroPanFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0150);
            heroPanFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0151);
            heroPanFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0152);
            heroPanFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0153);
            heroPanFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0154);
            heroPanFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0155);
            heroPanFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0156);
            heroPanFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0157);

            //武器使用特效
            frameIndex = 0;
            // Four stores, wuqi_effect1 to wuqi_effect4, for the four-slot array. After this
            // frameIndex ends the branch at 4.
            weaponEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.wuqi_effect1);
            weaponEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.wuqi_effect2);
            weaponEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.wuqi_effect3);
            weaponEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.wuqi_effect4);
        } else if (loadStep == 150) {
            // The loadStep 150 group covers thirteen arrays. Only the control buttons, the NPC bar
            // frames and four hudEffectFrames slots are scaled, and the rest are stored as
            // decoded.
            frameIndex = 0;
            // Each decode is passed straight into scaleToFit800 and only that result is stored, so
            // no field keeps the decoded image before scaling.
            controlButtons[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.zuo));
            controlButtons[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.you));
            controlButtons[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.quan));
            controlButtons[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.wuqiqiehuan));
            controlButtons[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.tiao));
            controlButtons[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.wuqikuang));

            frameIndex = 0;
            groundEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.ditx0001);
            // ditx0004 goes to slot 1 directly after ditx0001 in slot 0.
            groundEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.ditx0004);

            frameIndex = 0;
            // Both NPC bar frames go through scaleToFit480, so their stored size follows that
            // helper rather than the raw resource.
            npcHealthBarFrames[frameIndex++] = BitmapUtils.scaleToFit480 (BitmapUtils.decodeRawResource(context, R.drawable.npc_xc_1));
            npcHealthBarFrames[frameIndex++] = BitmapUtils.scaleToFit480 (BitmapUtils.decodeRawResource(context, R.drawable.npc_xc_2));

            frameIndex = 0;
            // boji0001 to boji0005 fill the five critical slots in order.
            criticalFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.boji0001);
            criticalFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.boji0002);
            criticalFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.boji0003);
            criticalFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.boji0004);
            criticalFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.boji0005);

            frameIndex = 0;
            slashFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.cx1);
            slashFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.cx2);

            frameIndex = 0;
            chargeFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.ct1);
            chargeFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.ct2);

            frameIndex = 0;
            // Seven stores starting at huixue0003, so slot n holds the resource numbered n + 3,
            // ending with huixue0009 in slot 6.
            healFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.huixue0003);
            healFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.huixue0004);
            healFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.huixue0005);
            healFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.huixue0006);
            healFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.huixue0007);
            healFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.huixue0008);
            healFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.huixue0009);

            frameIndex = 0;
            // xunyun0001 to xunyun0005 fill the five dizzy slots, and glowFrames then takes
            // guang0001 and guang0002.
            dizzyFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.xunyun0001);
            dizzyFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.xunyun0002);
            dizzyFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.xunyun0003);
            dizzyFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.xunyun0004);
            dizzyFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.xunyun0005);

            frameIndex = 0;
            glowFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.guang0001);
            glowFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.guang0002);

            frameIndex = 0;
            // Slot layout traced through the cursor: 0 baojizi, 1 zmyj, 2 synpc, 3 jl1, 4 nl1, 5
            // to 7 jianglifen0 to jianglifen2, 8 jinyi001, 9 daojisi, 10 daojishishuzi.
            hudEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.baojizi);
            hudEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.zmyj);
            hudEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.synpc);
            hudEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.jl1);
            hudEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.nl1);
            // Slots 5, 6, 7 and 10 are stored as scaleToFit854 results, while the other seven
            // slots keep the decoded size.
            hudEffectFrames[frameIndex++] = BitmapUtils.scaleToFit854 (BitmapUtils.decodeRawResource(context, R.drawable.jianglifen0));
            hudEffectFrames[frameIndex++] = BitmapUtils.scaleToFit854 (BitmapUtils.decodeRawResource(context, R.drawable.jianglifen1));
            hudEffectFrames[frameIndex++] = BitmapUtils.scaleToFit854 (BitmapUtils.decodeRawResource(context, R.drawable.jianglifen2));

            // frameIndex is 8 here, so jinyi001 goes to slot 8 and daojisi to slot 9.
            hudEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.jinyi001);
            hudEffectFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.daojisi);

            // This last store leaves frameIndex at 11, the length of hudEffectFrames.
            hudEffectFrames[frameIndex++] = BitmapUtils.scaleToFit854 (BitmapUtils.decodeRawResource(context, R.drawable.daojishishuzi));


            frameIndex = 0;
            // laotou0106 to laotou0113 fill the eight faint slots in order.
            heroFaintFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0106);
            heroFaintFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0107);
            heroFaintFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0108);
            heroFaintFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0109);
            heroFaintFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0110);
            heroFaintFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0111);
            heroFaintFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0112);
            heroFaintFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.laotou0113);

            frameIndex = 0;
            // weaponFrames is reloaded here on each loadStep 150 call, separately from
            // weaponEffectFrames, which the loadStep 120 branch fills.
            weaponFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.wq01);
            weaponFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.wq02_1);
            weaponFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.wq02_2);
            weaponFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.wq03);
            weaponFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.wq04);
            weaponFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.wq05);
            weaponFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.wq06);
            weaponFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.wq07);
            weaponFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.wq08);

            frameIndex = 0;
            // dj1 to dj6 fill the six item slots, and frameIndex ends the method at 6 for this
            // branch.
            itemFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dj1);
            itemFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dj2);
            itemFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dj3);
            itemFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dj4);
            itemFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dj5);
            itemFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.dj6);
        }
    }

    /**
     * Unlike loadLevelBitmaps, this runs with no loadStep check. Every call re-decodes all HUD
     * images, the digits and the combo images.
     */
    public final void loadHudBitmaps() {
        // No group selection here. Calling this on any instance rewrites hudFrames, digitImages
        // and comboDigitImages for every reader, and frameIndex ends at 2 after the last fill.
        frameIndex = 0;
        // uikuang is the only hudFrames entry stored as decoded. The remaining fourteen go through
        // scaleToFit800.
        hudFrames[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.uikuang);
        hudFrames[frameIndex++] = BitmapUtils.scaleToFit800(BitmapUtils.decodeRawResource(context, R.drawable.xuetiao));
        hudFrames[frameIndex++] = BitmapUtils.scaleToFit800(BitmapUtils.decodeRawResource(context, R.drawable.shopandzan));
        hudFrames[frameIndex++] = BitmapUtils.scaleToFit800(BitmapUtils.decodeRawResource(context, R.drawable.shengyinkai));
        hudFrames[frameIndex++] = BitmapUtils.scaleToFit800(BitmapUtils.decodeRawResource(context, R.drawable.shengyinguan));
        hudFrames[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.nengliangtiao));
        hudFrames[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.yiny));
        hudFrames[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.shuzixiao));
        hudFrames[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.shuzida));
        hudFrames[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.hgang));
        hudFrames[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.weishiyong));
        hudFrames[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.shangxian));
        hudFrames[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.shuzihongxiao));
        hudFrames[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.lugan));
        hudFrames[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.laotoutouxiang));

        frameIndex = 0;
        // Slot order follows the digit in each resource name, shuzi0 in slot 0 through shuzi9 in
        // slot 9.
        digitImages[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.shuzi0);
        digitImages[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.shuzi1);
        digitImages[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.shuzi2);
        digitImages[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.shuzi3);
        digitImages[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.shuzi4);
        digitImages[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.shuzi5);
        digitImages[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.shuzi6);
        digitImages[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.shuzi7);
        digitImages[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.shuzi8);
        digitImages[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.shuzi9);
        // Slot 10, after the ten digits, holds qiantubiao, and frameIndex reaches 11, the array
        // length.
        digitImages[frameIndex++] = BitmapUtils.decodeRawResource(context, R.drawable.qiantubiao);

        frameIndex = 0;
        // Both combo images are stored as scaleToFit800 results, with lianjishuzi in slot 0 and
        // douhit in slot 1.
        comboDigitImages[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.lianjishuzi));
        comboDigitImages[frameIndex++] = BitmapUtils.scaleToFit800 (BitmapUtils.decodeRawResource(context, R.drawable.douhit));
    }
}
