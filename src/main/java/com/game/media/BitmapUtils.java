package com.game.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.a.a.a.ui.GameHud;
import com.cyletia.timer.GameView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * 用于加载或转换位图的辅助类
 */
public final class BitmapUtils {
    /** 红色抗锯齿画笔 */
    public static final Paint redPaint = new Paint();

    /** Holds the width of the screen divided by two. */
    public static final int halfWidth = GameView.screenWidth / 2;

    /** Holds the scaled value of 1dp relative to the width of the screen. */
    public static final float scaledDp1 = scaleByWidth800(1.0F);

    /** Holds the scaled value of 2dp relative to the width of the screen. */
    public static final float scaledDp2 = scaleByWidth800(2.0F);

    /** Holds the scaled value of 3dp relative to the width of the screen. */
    public static final float scaledDp3 = scaleByWidth800(3.0F);

    /** Holds the scaled value of 4dp relative to the width of the screen. */
    public static final float scaledDp4 = scaleByWidth800(4.0F);

    /** Holds the scaled value of 5dp relative to the width of the screen. */
    public static final float scaledDp5 = scaleByWidth800(5.0F);

    /** Holds the scaled value of 6dp relative to the width of the screen. */
    public static final float scaledDp6 = scaleByWidth800(6.0F);

    /** Holds the scaled value of 7dp relative to the width of the screen. */
    public static final float scaledDp7 = scaleByWidth800(7.0F);

    /** Holds the scaled value of 8dp relative to the width of the screen. */
    public static final float scaledDp8 = scaleByWidth800(8.0F);


    /** Holds the scaled value of 9dp relative to the width of the screen. */
    public static final float scaledDp9 = scaleByWidth800(9.0F);


    /** Holds the scaled value of 10dp relative to the width of the screen. */
    public static final float scaledDp10 = scaleByWidth800(10.0F);

    /** Holds the scaled value of 20dp relative to the width of the screen. */
    public static final float scaledDp20 = scaleByWidth800(20.0F);

    /** Holds the scaled value of 30dp relative to the width of the screen. */
    public static final float scaledDp30 = scaleByWidth800(30.0F);


    /** Holds the scaled value of 40dp relative to the width of the screen. */
    public static final float scaledDp40 = scaleByWidth800(40.0F);

    /** Holds the scaled value of 50dp relative to the width of the screen. */
    public static final float scaledDp50 = scaleByWidth800(50.0F);

    /** Holds a rectangle that completely fills the screen. */
    public static final RectF fullRect = new RectF(0, 0, GameView.screenWidth,
            GameView.screenHeight);

    /**
     * Holds a rectangle inset by twice the scaled 50dp on the left, top and
     * right sides, reaching down to the bottom of the screen.
     */
    public static final RectF insetRect = new RectF(scaledDp50 * 2,
            scaledDp50 * 2, GameView.screenWidth - scaledDp50 * 2,
            GameView.screenHeight);

    /** Holds a rectangle that completely fills the screen. */
    public static final Rect fullBounds = new Rect(0, 0, GameView.screenWidth,
            GameView.screenHeight);

    /** Random number source. */
    private static Random random = new Random();

    /** Scales an 854x480 image to the screen. */
    public static final Matrix scaleMatrix = new Matrix();

    /** Scales an 854x480 image to the screen, mirrored horizontally. */
    public static final Matrix flipMatrix = new Matrix();

    /** Scales uniformly by the screen width relative to 800. */
    public static final Matrix uniformMatrix = new Matrix();

    static {
        redPaint.setAntiAlias(true);
        redPaint.setColor(0xFFFF0000);
        // The reference layout is 854x480. On a 1280x720 screen this scales by about 1.499
        // horizontally and 1.5 vertically.
        scaleMatrix.setScale(GameView.screenWidth / 854.0F, GameView.screenHeight / 480.0F);
        // The negative x scale mirrors around x = 0. A bitmap drawn with this matrix needs a
        // translation of about a screen width to become visible.
        flipMatrix.setScale(-GameView.screenWidth / 854.0F, GameView.screenHeight / 480.0F);
        // Both axes use the width ratio, so proportions are kept. On a 1280-wide screen the factor
        // is 1.6.
        uniformMatrix.setScale(GameView.screenWidth / 800.0F, GameView.screenWidth / 800.0F);
    }

    /**
     * Returns scaled value of given float where the reference screen height
     * is 320. NOTE: Only use this function for scaling the height.
     */
    public static final float scaleByHeight320(float value) {
        // Example: on a 720-high screen, 10 becomes 22.5.
        return value * GameView.screenHeight / 320;
    }

    public static int randomItemType() {
        // roll takes 106 values, 0..105. Values 100..105 fall through to the full 1..13 range in both
        // branches. When GameHud.endless is set, 8..9 gets the largest band, 60 of the values.
        // Otherwise 10..13 does.
        int roll = randomInRange(0, 105);
        if (GameHud.endless) {
            if (roll >= 0 && roll < 20) {
                return randomInRange(1, 6);
            } else if (roll >= 90 && roll < 100) {
                return 7;
            } else if (roll >= 30 && roll < 90) {
                return randomInRange(8, 9);
            } else if (roll >= 20 && roll < 30) {
                return randomInRange(10, 13);
            } else {
                return randomInRange(1, 13);
            }
        } else {
            if (roll >= 0 && roll < 10) {
                return randomInRange(1, 6);
            } else if (roll >= 96 && roll < 100) {
                return 7;
            } else if (roll >= 70 && roll < 96) {
                return randomInRange(8, 9);
            } else if (roll >= 10 && roll < 70) {
                return randomInRange(10, 13);
            } else {
                return randomInRange(1, 13);
            }
        }
    }

    /** Returns a random integer between min and max, both inclusive. */
    public static int randomInRange(int min, int max) {
        // The result lies in [min, max]. Example: (1, 6) gives one of six values.
        return Math.abs(random.nextInt() % (max - min + 1)) + min;
    }

    /**
     * Decodes a bitmap from the given raw resource.
     */
    public static Bitmap decodeRawResource(Context context, int resId) {
        // Read in the image using the R.raw argument.
        InputStream stream = context.getResources().openRawResource(
                resId);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only measures bounds. The second decode reads pixels from the same
        // stream with the same options.
        options.inJustDecodeBounds = true;

        // Turn down the color depth in order to conserve memory.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        options.inInputShareable = true;
        options.inPurgeable = true;

        // Decode the stream into a bitmap.
        BitmapFactory.decodeStream(stream, null, options);
        options.inJustDecodeBounds = false;
        // The bounds pass consumed the stream; rewind it so the pixel pass reads the image again.
        try {
            stream.reset();
        } catch (IOException ex) {
        }
        Bitmap retVal = BitmapFactory.decodeStream(stream, null, options);
        try {
            stream.close();
        } catch (IOException ex) {
        }

        return retVal;
    }

    /** 水平翻转图像 */
    public static Bitmap mirrorBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        int width = bitmap.getWidth();// 获得图片的宽和高
        int height = bitmap.getHeight();
        // The matrix mirrors horizontally. createBitmap shifts the result so it still starts at
        // (0, 0).
        matrix.preScale(-1, 1); // 将矩阵水平翻转
        return Bitmap
                .createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 根据matrix转换大小
     */
    public static final Bitmap transformBitmap(Bitmap bitmap, Matrix matrix) {
        Bitmap retVal = Bitmap.createBitmap(bitmap, 0, 0, bitmap
                .getWidth(), bitmap.getHeight(), matrix, true);
        // The returned bitmap is a new object. The input is passed to recycleIfRecycled.
        recycleIfRecycled(bitmap);
        return retVal;
    }

    /*
     * 读取输入流 返回字符串
     */
    public static String readStreamToString(InputStream in) {
        // A null stream gives null. A read error keeps whatever text was read before it.
        String resultStr = null;
        if (in == null) {
        } else {
            int count = 0;
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream builder = new ByteArrayOutputStream();
            try {
                while ((count = in.read(buffer)) != -1) {
                    // The chunks of up to 1024 bytes are gathered as bytes and turned into text
                    // once, using the platform default charset, so no character is split.
                    builder.write(buffer, 0, count);
                }
            } catch (IOException ex) {
            } finally {
                try {
                    in.close();
                } catch (IOException ex) {
                }
            }

            resultStr = builder.toString();
        }
        return resultStr;
    }

    public static void drawBitmapTransformed(Bitmap bitmap, Canvas c,
            float x, float y, float px, float py, float scaleX, float scaleY,
            Paint paint) {
        // The scale to the 854x480 reference is applied first. That makes the pivot px, py and the
        // position x, y screen pixels.
        Matrix matrix = new Matrix(scaleMatrix);
        matrix.postTranslate(-px, -py);
        matrix.postScale(scaleX, scaleY);
        // A rotation of 0 degrees leaves the matrix unchanged.
        matrix.postRotate(0);
        matrix.postTranslate(x, y);
        c.drawBitmap(bitmap, matrix, paint);
    }

    public static void drawClipped(Canvas canvas, Paint paint, float x,
            float y, float width, float height, float cell, Bitmap image) {
        canvas.save();
        // Only the clip window x..x+width, y..y+height shows. The save/restore pair keeps the clip
        // from affecting later drawing.
        canvas.clipRect(x, y, x + width, y + height);
        // cell shifts the image left by cell times width, so cell 1 shows the image's second
        // width-sized strip. The vertical offset is always 0.
        canvas.drawBitmap(image, x - width * cell, y - height * 0, paint);
        canvas.restore();
    }

    public static void drawBitmapWithMatrix(Canvas c, Paint paint,
            Matrix matrix, Bitmap bitmap) {
        c.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * 将bitmap的src区域绘制到dst矩形中
     */
    public static void drawBitmapScaled(Canvas canvas, Rect src, RectF dst,
            Bitmap bitmap) {
        canvas.drawBitmap(bitmap, src, dst, null);
    }

    public static void clearRecycled(Bitmap bitmaps[]) {
        // A null array is ignored. Entries handled here are set to null in place.
        if (bitmaps == null) {
            return;
        }
        for (int i = 0; i < bitmaps.length; i++) {
            if (bitmaps[i] != null && bitmaps[i].isRecycled()) {
                bitmaps[i].recycle();
                bitmaps[i] = null;
            }
        }
    }

    /**
     * 随机概率
     */
    public static boolean isChance(int chance) {
        // roll takes 101 values, 0..100. chance 50 gives true for 51 of them, and chance 100 or
        // more always gives true. chance 0 still gives true when roll is 0.
        int roll = randomInRange(0, 100);
        if (roll <= chance) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true if the two rectangles overlap.
     */
    public static boolean rectsOverlap(RectF r1, RectF r2) {
        return r1.contains(r2) || RectF.intersects(r1, r2);
    }

    public static float[] scaleToScreenPair(float x, float y) {
        // x is measured against an 800-wide reference and y against a 480-high reference. Example:
        // (400, 240) maps to the screen centre.
        return new float[] { GameView.screenWidth * x / 800,
                GameView.screenHeight * y / 480 };
    }

    /**
     * 将由 0/1 组成的字符串转换成 int 数组
     */

    public static final int[] parseBinaryString(String binaryString) {
        final int[] values = new int[binaryString.length()];
        for (int i = 0; i < values.length; i++) {
            // Any character other than '0' counts as 1. Example: "10a0" gives [1, 0, 1, 0].
            values[i] = binaryString.charAt(i) != '0' ? 1 : 0;
        }
        return values;
    }

    /**
     * 将字符串数组解析为 int 数组
     */

    public static final int[] parseIntArray(String[] numbers) {
        final int[] values = new int[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            // A non-numeric entry throws NumberFormatException and no array is returned.
            values[i] = Integer.parseInt(numbers[i]);
        }
        return values;
    }

    /**
     * 将int 数组转化为 boolean 数组
     */

    public static final boolean[] toBooleanArray(int[] values) {
        final boolean[] flags = new boolean[values.length];
        for (int i = 0; i < values.length; i++) {
            flags[i] = values[i] != 0;
        }
        return flags;
    }

    /**
     * Returns scaled value of given float where the reference screen width
     * is 480. NOTE: Only use this function for scaling the width.
     */
    public static final float scaleByWidth480(float value) {
        return value * GameView.screenWidth / 480;
    }

    /**
     * 以 } 分割字符串，再将每段按 | 分割后加入列表
     */
    public static ArrayList parseRecords(String str) {
        // The raw input and every record go to standard output.
        System.out.println(str);
        final ArrayList values = new ArrayList();
        // 以花括号分割字符串
        String[] records = str.split("\\}");
        for (int i = 0; i < records.length; i++) {
            // 再次分析以 竖线|分割的字符串
            String[] params = records[i].split("\\|");
            values.add(params);
            System.out.println(records[i] + "i===" + i);
        }
        return values;

    }

    public static void recycleIfRecycled(Bitmap bitmap) {
        if (bitmap != null && bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * The result is always 6 digits, most significant first, with leading zeros. Example: 4072
     * gives [0, 0, 4, 0, 7, 2].
     */
    public static int[] digitsPadded6(int number) {
        int[] digits = new int[6];
        // A negative number lands in digits[5] unchanged.
        if (number < 10) {
            digits[5] = number;
        } else if (number >= 10 && number < 100) {
            digits[4] = number / 10;
            digits[5] = number % 10;
        } else if (number >= 100 && number < 1000) {
            digits[3] = number / 100;
            digits[4] = (number % 100) / 10;
            digits[5] = number % 10;
        } else if (number >= 1000 && number < 10000) {
            digits[2] = number / 1000;
            digits[3] = (number % 1000) / 100;
            digits[4] = (number % 100) / 10;
            digits[5] = number % 10;
        } else if (number >= 10000 && number <= 99999) {
            digits[1] = number / 10000;
            digits[2] = (number % 10000) / 1000;
            digits[3] = (number % 1000) / 100;
            digits[4] = (number % 100) / 10;
            digits[5] = number % 10;
        } else if (number >= 100000 && number <= 999999) {
            digits[0] = number / 100000;
            digits[1] = (number % 100000) / 10000;
            digits[2] = (number % 10000) / 1000;
            digits[3] = (number % 1000) / 100;
            digits[4] = (number % 100) / 10;
            digits[5] = number % 10;
        } else {
            // Numbers above 999999 are shown as 999999.
            digits[0] = digits[1] = digits[2] = digits[3] = digits[4] = digits[5] = 9;
        }
        return digits;
    }

    /**
     * Returns scaled value of given float where the reference screen height
     * is 480. NOTE: Only use this function for scaling the height.
     */
    public static final float scaleByHeight480(float value) {
        return value * GameView.screenHeight / 480;
    }

    public static Bitmap enlargeBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        int width = bitmap.getWidth();// 获得图片的宽和高
        int height = bitmap.getHeight();
        // The factor is a fixed 1.4 whatever the screen size. A 100x50 image becomes 140x70.
        matrix.setScale(1.4f, 1.4f); // 放大 1.4 倍
        return Bitmap
                .createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Turns the given number into a set of digits from right to left and stores
     * them in an array.
     */
    public static int[] digitsReversed6(int number) {
        // The array holds least significant digit first, and its length equals the digit count.
        // Example: 4072 gives [2, 7, 0, 4].
        int[] digits;
        if (number < 10) {
            digits = new int[1];
            digits[0] = number;
        } else if (number >= 10 && number < 100) {
            digits = new int[2];
            digits[1] = number / 10;
            digits[0] = number % 10;
        } else if (number >= 100 && number < 1000) {
            digits = new int[3];
            digits[2] = number / 100;
            digits[1] = (number % 100) / 10;
            digits[0] = number % 10;
        } else if (number >= 1000 && number < 10000) {
            digits = new int[4];
            digits[3] = number / 1000;
            digits[2] = (number % 1000) / 100;
            digits[1] = (number % 100) / 10;
            digits[0] = number % 10;
        } else if (number >= 10000 && number <= 99999) {
            digits = new int[5];
            digits[4] = number / 10000;
            digits[3] = (number % 10000) / 1000;
            digits[2] = (number % 1000) / 100;
            digits[1] = (number % 100) / 10;
            digits[0] = number % 10;
        } else if (number >= 100000 && number <= 999999) {
            digits = new int[6];
            digits[5] = number / 100000;
            digits[4] = (number % 100000) / 10000;
            digits[3] = (number % 10000) / 1000;
            digits[2] = (number % 1000) / 100;
            digits[1] = (number % 100) / 10;
            digits[0] = number % 10;
        } else {
            // Numbers above 999999 give six 9s.
            digits = new int[6];
            digits[0] = digits[1] = digits[2] = digits[3] = digits[4] = digits[5] = 9;
        }
        return digits;
    }

    /**
     * Returns scaled value of given float where the reference screen width
     * is 800. NOTE: Only use this function for scaling the width.
     */
    public static final float scaleByWidth800(float value) {
        return value * GameView.screenWidth / 800;
    }

    public static Matrix createScaleMatrix(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // This stretches the bitmap to the whole screen. The two axes scale independently, so
        // proportions change unless the aspect ratios match.
        matrix.setScale(GameView.screenWidth / width, GameView.screenHeight
                / height);
        return matrix;
    }

    /**
     * Splits the given number into three digits from left to right, padded
     * with leading zeros.
     */
    public static int[] digitsPadded3(int number) {
        // The result is always 3 digits, most significant first. Example: 7 gives [0, 0, 7].
        // Numbers of 1000 or more give [9, 9, 9].
        int[] digits;
        if (number < 10) {
            digits = new int[3];
            digits[2] = number;
        } else if (number >= 10 && number < 100) {
            digits = new int[3];
            digits[1] = number / 10;
            digits[2] = number % 10;
        } else if (number >= 100 && number < 1000) {
            digits = new int[3];
            digits[0] = number / 100;
            digits[1] = (number % 100) / 10;
            digits[2] = number % 10;
        } else {
            digits = new int[3];
            digits[0] = digits[1] = digits[2] = 9;
        }
        return digits;
    }

    /**
     * Returns scaled value of given float where the reference screen width
     * is 854. NOTE: Only use this function for scaling the width.
     */
    public static final float scaleByWidth854(float value) {
        return value * GameView.screenWidth / 854;
    }

    public static final Matrix createPostScaleMatrix(Bitmap bitmap) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleH = (GameView.screenWidth / 800.0F);
        float scaleV = (GameView.screenHeight / 480.0f);
        // (scaleH * width) / width equals scaleH apart from rounding, so the matrix does not depend on
        // the bitmap's size.
        matrix.postScale((scaleH * width) / width, (scaleV * height) / height); // 长和宽放大缩小的比例

        return matrix;

    }

    /**
     * Fits the given bitmap into the screen. 800_480px is default.
     */
    public static final Bitmap scaleToFit800(Bitmap bitmap) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // On an exact 800x480 screen the same bitmap object is returned unscaled.
        if (GameView.screenWidth != 800
                || GameView.screenHeight != 480) {
            float scaleH = (GameView.screenWidth / 800.0F);
            float scaleV = (GameView.screenHeight / 480.0f);
            matrix.postScale((scaleH * width) / width, (scaleV * height) / height);
            Bitmap source = bitmap;
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height,
                    matrix, true);
            // After scaling, the caller receives a new bitmap. The input is passed to
            // recycleIfRecycled.
            recycleIfRecycled(source);
        }
        return bitmap;

    }

    /**
     * Fits the given bitmap into the screen. 854_480px is default.
     */
    public static final Bitmap scaleToFit854(Bitmap bitmap) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // On an exact 854x480 screen the same bitmap object is returned unscaled.
        if (GameView.screenWidth != 854
                || GameView.screenHeight != 480) {
            float scaleH = (GameView.screenWidth / 854.0F);
            float scaleV = (GameView.screenHeight / 480.0f);
            matrix.postScale((scaleH * width) / width, (scaleV * height) / height);
            Bitmap source = bitmap;
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height,
                    matrix, true);
            recycleIfRecycled(source);
        }
        return bitmap;
    }

    /**
     * Scales the given bitmap uniformly to the screen. 480_320px is default.
     */
    public static final Bitmap scaleToFit480(Bitmap bitmap) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The smaller of width/480 and height/320 is used on both axes, so proportions are kept.
        // On 1280x720 that is 2.667 against 2.25, giving 2.25.
        float newWidth = (GameView.screenWidth / 480.0f) * width;
        float newHeight = (GameView.screenHeight / 320.0f) * height;
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        // 取最小的进行缩放
        if (scaleWidth > scaleHeight) {
            matrix.postScale(scaleHeight, scaleHeight);
        } else {
            matrix.postScale(scaleWidth, scaleWidth);
        }
        // 得到新的图片
        Bitmap retval = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height,
                matrix, true);
        // At a scale of 1 createBitmap hands back the source itself, which is then kept.
        if (retval != bitmap) {
            bitmap.recycle();
        }
        return retval;
    }
}
