package com.game.media;

/**
 * Plain holder of the hint bubble's flash and label sizes and offsets, already scaled to the
 * screen.
 */
public final class LayoutRects {
    /**
     * Fields stay 0 until a caller fills them; this class computes nothing itself.
     */
    public float flashSrcWidth, flashSrcHeight, labelWidth, labelHeight, flashRight, flashBottom;
    public float leftLabelStart, leftLabelEnd, rightLabelStart, rightLabelEnd;
}
