/*
 * Public float fields hold positions and sizes that the screens read directly, and the setters
 * only write them in pairs, with no checks or scaling of their own. A value is whatever the caller
 * stored last. A field that no caller sets keeps Java's default of 0.0f, so a screen that reads a
 * slot nobody filled draws at the origin or at zero size.
 */
package com.game.media;

/**
 * Plain holder of layout positions and cell sizes, already scaled to the screen. Each setter
 * stores two values; each screen uses only the slots it needs.
 */
public final class BoardLayout {
    // Digit strips: origin, cell size, cost row origin and cell size, level cell size, offset.
    // Shop, renderer, result screen.
    public float originX, originY, cellWidth, cellHeight, costX, costCellWidth, costCellHeight, costY, offsetX, offsetY;
    public float levelCellWidth, levelCellHeight;

    // Result screen (PlayScene)
    public float rowY0, rowY1, pivotX, pivotY, gradeWidth, gradeHeight;
    /**
     * None of these fields has a setter: callers assign them one by one, and any left unassigned
     * reads as 0.0f.
     */
    public float posX, posY, gradeX, gradeY, goldX, goldY, goldCellWidth, goldCellHeight, halfWidth;

    // Endless result screen (totalX/totalY also used by PlayScene)
    public float digitsX, digitsY, totalX, totalY, digitW, digitH, totalW, totalH, bestX, bestY;

    // Memory board
    public float cursorX, cursorY, column1X, column2X, column3X, column4X, column5X;
    public float row1Y, row2Y, row3Y, frameStepX, frameStepY;

    /**
     * Each setter overwrites both of its fields together, so calling it again replaces the earlier
     * pair rather than adding to it.
     */
    public void setOrigin(float x, float y) {
        this.originX = x;
        this.originY = y;
    }

    public void setCellSize(float width, float height) {
        this.cellWidth = width;
        this.cellHeight = height;
    }

    /**
     * The cost row keeps its own origin and cell size, apart from the main strip, so setting
     * either row never moves the other.
     */
    public void setCostOrigin(float x, float y) {
        this.costX = x;
        this.costY = y;
    }

    public void setCostCellSize(float width, float height) {
        this.costCellWidth = width;
        this.costCellHeight = height;
    }

    public void setLevelCellSize(float width, float height) {
        this.levelCellWidth = width;
        this.levelCellHeight = height;
    }

    public void setOffset(float x, float y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    /**
     * Stores two vertical positions only; no x goes with them.
     */
    public void setRowYs(float y0, float y1) {
        this.rowY0 = y0;
        this.rowY1 = y1;
    }

    public void setPivot(float x, float y) {
        this.pivotX = x;
        this.pivotY = y;
    }

    public void setGradeSize(float width, float height) {
        this.gradeWidth = width;
        this.gradeHeight = height;
    }

    /**
     * The endless result's digits, total and best each keep their own position, and the digits and
     * total each keep their own size, so moving one never shifts the others.
     */
    public void setDigitsPosition(float x, float y) {
        this.digitsX = x;
        this.digitsY = y;
    }

    public void setTotalPosition(float x, float y) {
        this.totalX = x;
        this.totalY = y;
    }

    public void setDigitSize(float width, float height) {
        this.digitW = width;
        this.digitH = height;
    }

    public void setTotalSize(float width, float height) {
        this.totalW = width;
        this.totalH = height;
    }

    public void setBestPosition(float x, float y) {
        this.bestX = x;
        this.bestY = y;
    }

    public void setCursor(float x, float y) {
        this.cursorX = x;
        this.cursorY = y;
    }

    /**
     * Columns are stored as bare x values; the rows that pair with them come from
     * setColumn5AndRow1 and setRows2And3.
     */
    public void setColumns1And2(float x1, float x2) {
        this.column1X = x1;
        this.column2X = x2;
    }

    public void setColumns3And4(float x3, float x4) {
        this.column3X = x3;
        this.column4X = x4;
    }

    /**
     * The arguments differ in kind: the first is the fifth column's x, the second the first row's
     * y. Swapping them puts a vertical position into a column.
     */
    public void setColumn5AndRow1(float x5, float y1) {
        this.column5X = x5;
        this.row1Y = y1;
    }

    public void setRows2And3(float y2, float y3) {
        this.row2Y = y2;
        this.row3Y = y3;
    }

    /**
     * Stores two distances, not a position.
     */
    public void setFrameStep(float x, float y) {
        this.frameStepX = x;
        this.frameStepY = y;
    }
}
